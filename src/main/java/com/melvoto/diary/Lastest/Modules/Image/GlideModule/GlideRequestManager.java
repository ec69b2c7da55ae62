/*
 * Narrows the return types of Glide's RequestManager so callers can chain onto GlideRequestBuilder
 * and GlideRequestManager without casting. The as() override is the only place here that builds a
 * GlideRequestBuilder directly. The other builder-returning methods cast whatever the base class
 * returns, so those casts hold only if the base methods create their builders through this as().
 * Request options given to setRequestOptions reach the base class as GlideRequestOptions. Methods
 * that change default options return this same manager, so calls can be chained.
 */
package com.melvoto.diary.Lastest.Modules.Image.GlideModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {

    /**
     * Passes every argument to the base constructor unchanged and adds no state of its own.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // Succeeds only because the base class builds the Bitmap builder through the as() override
        // below. If that override returned another type, this cast would throw ClassCastException.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    public GlideRequestBuilder<ga.c_2> asGif() {
        return (GlideRequestBuilder<ga.c_2>) super.asGif();
    }

    @Override
    @NonNull
    public GlideRequestBuilder<File> asFile() {
        // Returns a File builder. download and downloadOnly below produce the same File builder
        // type.
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public GlideRequestBuilder<File> download(@Nullable Object model) {
        // The model is nullable, so a null model still yields a builder.
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    /**
     * If toSet is already a GlideRequestOptions it is passed through as is. Otherwise a new
     * GlideRequestOptions is created and toSet's settings are applied to it before handing it to
     * the base class.
     */
    @Override
    @NonNull
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Always hand the app's own options type to the base class.
        super.setRequestOptions(toSet instanceof GlideRequestOptions
                ? toSet
                : new GlideRequestOptions().apply(toSet));
    }

    /**
     * Merges the given options into the current defaults rather than replacing them, which is
     * Glide's applyDefault behavior. It is synchronized to match the base method, which guards the
     * stored defaults.
     */
    @Override
    @NonNull
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Replaces the current default options entirely instead of merging them in.
     */
    @Override
    @NonNull
    public synchronized GlideRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public synchronized GlideRequestManager clearOnStop() {
        // Returns this manager after the base class records the clear-on-stop setting.
        return (GlideRequestManager) super.clearOnStop();
    }

    @Override
    @NonNull
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener is added as a default for requests started from this manager. The call
        // returns this manager so it can be chained.
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder returned by this class comes from here, typed by resourceClass and tied to
        // this manager, its glide instance and its context.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    // load() overloads for the supported model types.
    // bitmap
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload below returns a Drawable builder whatever the model type, and each
        // accepts a null model.
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }
    // drawable
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }
    // String
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
    // Uri
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }
    // File
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }
    // Bytes
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequestBuilder<Drawable>) super.load(bytes);
    }

    @Override
    @NonNull
    @Deprecated
    // URL
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        // Kept as a deprecated overload, because the base URL overload is deprecated too.
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    // Int
    public GlideRequestBuilder<Drawable> load(@Nullable Integer integer) {
        // The Integer overload takes a nullable boxed value, so a null model is accepted here as
        // well.
        return (GlideRequestBuilder<Drawable>) super.load(integer);
    }

    // Model
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        // Catch-all for model types without a dedicated overload. The model is forwarded
        // unchanged.
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

}
