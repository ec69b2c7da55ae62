package com.melvoto.diary.Lastest.Modules.Image.GlideModule

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for Glide requests of the app (the role of Glide's generated GlideApp).
 */
object GlideImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
