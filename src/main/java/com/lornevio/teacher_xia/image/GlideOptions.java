package com.lornevio.teacher_xia.image;

/** Options type that GlideRequest keeps on its requests (Glide-generated style). */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
