/*
 * Rebuilds the slider on each call from a mixed list. A String is used as given, an ImageRecord by
 * its getImagePath and an ImageItem by its getImageName. Any other object, or a null path, adds no
 * slide. The container's visibility then follows how many slides were added.
 */
package com.melvoto.diary.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.melvoto.diary.Model.LocalDb.ImageItem;
import com.melvoto.diary.Model.LocalDb.ImageRecord;

import java.util.ArrayList;

/**
 * Shows a diary page's images in its slider: uploaded images by download URL, images still waiting
 * for upload by their local "file:" path. The slider's container is hidden while there is none.
 */
public class ImageSlider {

    private final Context context;
    private final ConstraintLayout sliderContainer;
    private final SliderLayout slider;

    public ImageSlider(Context context, ConstraintLayout sliderContainer, SliderLayout slider) {
        this.context = context;
        this.sliderContainer = sliderContainer;
        this.slider = slider;
    }

    public void addImages(ArrayList<Object> images) {
        // Old slides are removed first, so each call replaces the slider's content instead of
        // appending to it.
        slider.removeAllSliders();
        int count = 0;
        for (Object image : images) {
            String path = null;
            if (image instanceof String) {
                path = (String) image;
            } else if (image instanceof ImageRecord) {
                path = ((ImageRecord) image).getImagePath();
            } else if (image instanceof ImageItem) {
                path = ((ImageItem) image).getImageName();
            }
            if (path != null) {
                DefaultSliderView sliderView = new DefaultSliderView(context);
                // Each slide is center-cropped to fill the slider.
                sliderView.image(path).setScaleType(BaseSliderView.ScaleType.CenterCrop);
                slider.addSlider(sliderView);
                count++;
            }
        }
        // Only slides actually added are counted. For example, a list of two objects of an unknown
        // type gives 0, and the container is hidden.
        sliderContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
