package com.lornevio.teacher_xia.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.lornevio.teacher_xia.image.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * @description glide包装类的主要作用是回调时类型兼容
 */

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: takes the target transcode class plus an existing builder. s() uses it to
     * turn this request into a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }


    /**
     * Only narrows the return type so chained calls keep the GlideRequest methods. The cast throws
     * ClassCastException if the superclass ever returns a builder that is not a GlideRequest.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean fastCache) {
        // Shared pattern for every option setter below: if t() is already a GlideOptions, the call
        // goes straight to it. Otherwise the current requestOptions are first copied into a fresh
        // GlideOptions through apply(), so the GlideOptions-only method can be called. The result
        // replaces requestOptions and the method returns this, not a copy, so the change is
        // visible to every holder of this builder.
        if (t() instanceof GlideOptions) {
            // The flag is passed unchanged to t0; nothing here checks or combines it with earlier
            // cache settings.
            requestOptions =((GlideOptions) t()).t0(fastCache);
        } else {
            // The type check reads t(), while the copy reads the requestOptions field; the two
            // branches depend on these referring to the same options.
            requestOptions = new GlideOptions().apply(requestOptions).t0(fastCache);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).v0();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).v0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).w0();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).w0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).x0();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).x0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).y0();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).y0();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transform) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).A0(transform);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).A0(transform);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformByType(@NonNull Class<T> transformClass, @NonNull Transformation<T> transform) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).C0(transformClass, transform);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).C0(transformClass, transform);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholder(int resourceId) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).D0(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).D0(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholderResId(@DrawableRes int placeholderId) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).H0(placeholderId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).H0(placeholderId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).I0(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).I0(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> key, @NonNull T value) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).set(key, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(key, value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).signature(signature);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).signature(signature);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailMultiplier(@FloatRange(from = 0.0f, to = 1.0f) float sizeMultiplier) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).sizeMultiplier(sizeMultiplier);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).V0(onlyRetrieveFromCache);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).V0(onlyRetrieveFromCache);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> S(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.S(thumbnailRequest);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * The parameter is this package's own RequestOptions, imported in place of Glide's class of
     * that name.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Negative counts are excluded only by the annotation; the value goes to Y0 as given.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setRetryCount(@IntRange(from = 0) int retryCount) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).Y0(retryCount);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).Y0(retryCount);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> autoClone() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).d();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).d();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).a1(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).a1(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).f();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).f();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> addTransform(@NonNull Class<T> type, @NonNull Transformation<T> transformation) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).d1(type, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).d1(type, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> lock() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).h();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).h();
        }
        return this;
    }

    /**
     * Varargs: an empty call passes a zero-length array to f1 rather than null.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformation) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).f1(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).f1(transformation);
        }
        return this;
    }

    /**
     * Returns the copy made by super.clone(), cast back so the GlideRequest methods remain
     * available on the copy.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).decode(resourceClass);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).decode(resourceClass);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean toggle) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).g1(toggle);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).g1(toggle);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).n();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).n();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig(boolean disable) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).h1(disable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).h1(disable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noAnimation() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).q();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).q();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noTransformation() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).r();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).r();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).encodeFormat(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).w(quality);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).w(quality);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setErrorResId(@DrawableRes int resourceId) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).y(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).y(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setErrorDrawable(@Nullable Drawable drawable) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).z(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).z(drawable);
        }
        return this;
    }

    /**
     * Same return-type narrowing as the other overrides; the builder passed in is handed to the
     * superclass unchanged.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> r(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.r(errorBuilder);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setFallbackResId(@DrawableRes int resourceId) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).C(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).C(resourceId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).D(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).D(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noFallback() {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).E();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).E();
        }
        return this;
    }

    /**
     * Despite the method name, this only passes the DecodeFormat to format(); no key is built
     * here.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setCacheKey(@NonNull DecodeFormat format) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).format(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        if (t() instanceof GlideOptions) {
            requestOptions =((GlideOptions) t()).frame(timeoutMillis);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).frame(timeoutMillis);
        }
        return this;
    }

    /**
     * Builds a File-typed request from this builder's state, then applies DOWNLOAD_ONLY_OPTIONS.
     * apply() is overridden here to return GlideRequest, so this needs no cast.
     */
    @NonNull
    @Override
    @CheckResult
    protected GlideRequest<File> s() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {

        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {

        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * Kept deprecated to match the superclass; the override exists only to narrow the return type.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Used by GlideRequests.as() so every request it hands out is a GlideRequest from the start.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
