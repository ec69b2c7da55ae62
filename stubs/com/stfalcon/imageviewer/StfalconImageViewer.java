// Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (StfalconImageViewer, JitPack only, not served by
// Maven Central): a full-screen dialog that pages through the images, starting at the chosen one, each page's
// ImageView filled through the caller's ImageLoader. Back closes it.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages here are plain ImageViews in a full-screen dialog, without the library's pinch zoom,
 * swipe-to-dismiss or opening transition.
 */
public class StfalconImageViewer<T> {

    private final Context context;
    private final List<T> images;
    private final ImageLoader<T> imageLoader;
    private final int startPosition;
    private Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        this.context = builder.context;
        this.images = new ArrayList<>(builder.images);
        this.imageLoader = builder.imageLoader;
        this.startPosition = builder.startPosition;
    }

    public void show() {
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageLoader.loadImage(imageView, images.get(position));
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (startPosition >= 0 && startPosition < images.size()) {
            pager.setCurrentItem(startPosition, false);
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition = 0;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.show();
            return viewer;
        }
    }
}
