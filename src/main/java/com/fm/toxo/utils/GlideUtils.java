/*
 * Wraps Glide loads into an ImageView. The remote overloads pass the given string through
 * AWSUtils.INSTANCE.getUrl before loading, the path overloads load a local File, and the variants
 * add a placeholder, a circle crop, rounded corners, or a blur with rounding. Each call starts
 * from Glide.with(context), so the request is tied to that context's lifecycle.
 */
package com.fm.toxo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.fm.toxo.glide.GlideCircleTransform;
import com.fm.toxo.glide.GlideRoundTransform;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Placeholder id 0 is passed when the caller gives none.
        loadImage(context, url, imageView, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .load(AWSUtils.INSTANCE.getUrl(url))
                .placeholder(placeholderId)
                .into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView, 0);
    }

    public static void loadCircle(Context context, String url, ImageView imageView, int placeholderId) {
        // The circle variant also sets the placeholder as the error image, so a failed load shows
        // it too.
        Glide.with(context)
                .load(AWSUtils.INSTANCE.getUrl(url))
                .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                .placeholder(placeholderId)
                .error(placeholderId)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context)
                .load(AWSUtils.INSTANCE.getUrl(url))
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

    public static void loadBlurRoundImage(Context context, String url, ImageView imageView, int radius) {
        // MultiTransformation applies its parts in order: first the blur with radius 23, then the
        // rounding, so the corners are cut from the already blurred bitmap.
        MultiTransformation multiTransformation = new MultiTransformation(new BlurTransformation(23), new GlideRoundTransform(context, radius));
        Glide.with(context)
                .load(AWSUtils.INSTANCE.getUrl(url))
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(imageView);
    }

    public static void loadPathImage(Context context, String path, ImageView imageView) {
        // Local file, centre-cropped to fill the view.
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    public static void loadPathCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                .into(imageView);
    }

    /**
     * Rounded variant for a local file, using the same GlideRoundTransform as loadRoundImage.
     */
    public static void loadPathRoundImage(Context context, String path, ImageView imageView, int radius) {
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

}
