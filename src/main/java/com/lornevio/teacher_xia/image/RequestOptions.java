package com.lornevio.teacher_xia.image;

/** The app's image options (Glide-generated style): Glide's RequestOptions, extended by GlideOptions and ImageRequestOptions. */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}
