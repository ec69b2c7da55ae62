// Stand-in for com.stfalcon.imageviewer.loader.ImageLoader (StfalconImageViewer, JitPack only, not served by
// Maven Central): fills one page's ImageView with one image.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
