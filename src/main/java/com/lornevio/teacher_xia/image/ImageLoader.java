/*
 * Static helpers that load an image URL into an ImageView with Glide. Each applies the shared
 * placeholder and a centre crop, and two of them add a rounded-corner transformation. The options
 * type is the RequestOptions class from this package, as the import shows.
 */
package com.lornevio.teacher_xia.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lornevio.teacher_xia.image.RequestOptions;
import com.lornevio.teacher_xia.R;

/**
 * @description 封装图片加载
 */
public class ImageLoader {

    /**
     * Not final, so a change here affects every later call of all three methods.
     */
    private static int placeholderResId = R.mipmap.img_default;

    /**
     * 图片加载
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // A new RequestOptions is built on each call, so no option state is carried from one load
        // to the next.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholderResId)
                        .centerCrop()).into(imageView);
    }

    /**
     * @description 加载图片，带圆角变换
     */
    public static void loadImageWithTransform(Context context, String url, ImageView imageView) {
        // The one-argument RoundedCornersTransformation constructor leaves the corner radius to
        // that class.
        Glide.with(context).load(url).apply(new RequestOptions()
                    .placeholder(placeholderResId)
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(context)))
                    .into(imageView);
    }

    /**
     * @description 按指定圆角半径加载图片
     */
    public static void loadImageWithRadius(Context context, String url, ImageView imageView, int radius) {
        // The radius is passed through unchanged to RoundedCornersTransformation. Here centerCrop()
        // is chained before placeholder(int), the reverse of the other two loaders.
        Glide.with(context).load(url).apply(new RequestOptions()
                .centerCrop()
                .placeholder(placeholderResId)
                .transform(new RoundedCornersTransformation(context, radius)))
                .into(imageView);
    }
}
