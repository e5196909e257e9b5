/*
 * Loads an image URL or bitmap into an ImageView through Glide, with placeholder and error
 * resources and a center crop followed by rounded corners. The overloads differ only in the
 * lifecycle owner passed to Glide.with: Context, Activity or Fragment, plus one Activity overload
 * that takes a Bitmap. All of them build their transformation through generateTransformation. That
 * method reuses one cached rounded-corner transformation for the default radius and creates a new
 * one for any other value.
 */
package com.obraro.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoadUtil {

    /**
     * Created on first use and shared by every call that keeps the default radius, so default
     * loads don't allocate a new transformation.
     */
    private val defRoundedCorners by lazy { RoundedCorners(SizeUtils.dp2px(5f)) }

    /**
     * Given in dp and converted to pixels by SizeUtils.dp2px; it is also the value
     * generateTransformation compares against.
     */
    private const val DEF_RADIUS = 5f;

    fun load(
        context: Context,
        srcUrl: String?,
        targetView: ImageView,
        placeHolderId: Int = 0,
        errorId: Int = 0,
        radius: Float = DEF_RADIUS
    ) {
        // Default arguments pass 0 as both the error and placeholder resource ids.
        Glide.with(context).load(srcUrl).error(errorId).placeholder(placeHolderId).transform(generateTransformation(radius)).into(targetView)
    }

    fun load(
        activity: Activity,
        srcUrl: String?,
        targetView: ImageView,
        placeHolderId: Int = 0,
        errorId: Int = 0,
        radius: Float = DEF_RADIUS
    ) {
        Glide.with(activity).load(srcUrl).error(errorId).placeholder(placeHolderId).transform(generateTransformation(radius)).into(targetView)
    }

    fun load(
        fragment: Fragment,
        srcUrl: String?,
        targetView: ImageView,
        placeHolderId: Int = 0,
        errorId: Int = 0,
        radius: Float = DEF_RADIUS
    ) {
        Glide.with(fragment).load(srcUrl).error(errorId).placeholder(placeHolderId).transform(generateTransformation(radius)).into(targetView)
    }


    fun load(
        activity: Activity,
        srcBp: Bitmap?,
        targetView: ImageView,
        placeHolderId: Int = 0,
        errorId: Int = 0,
        radius: Float = DEF_RADIUS
    ) {
        Glide.with(activity).load(srcBp).error(errorId).placeholder(placeHolderId).transform(generateTransformation(radius)).into(targetView)
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds. The
     * radius check is exact float equality: 5f reuses the cached instance, while 5.01f builds a
     * new one.
     */
    private fun generateTransformation(radius: Float): Transformation<Bitmap> =
        if (radius == DEF_RADIUS) MultiTransformation(CenterCrop(), defRoundedCorners) else MultiTransformation(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(radius))
        )


}
