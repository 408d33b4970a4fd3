/*
 * Extends Glide's RequestBuilder so that every chained call returns GlideRequest instead of the
 * base type, which keeps the extra option setters reachable after load(), thumbnail(), listener()
 * and similar calls. Overridden builder methods call the superclass and cast its result. The
 * option setters edit the inherited requestOptions field in place: on first use they convert it to
 * GlideOptions, and they return this. GlideRequests.as() builds instances through the
 * four-argument constructor, and getDownloadOnlyRequest() builds File requests through the copy
 * constructor.
 */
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
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * @description glide包装类的主要作用是回调时类型兼容
 */

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor: takes the target transcode class plus an existing builder.
     * getDownloadOnlyRequest() uses it to turn this request into a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }


    /**
     * Narrows load(byte[]) to GlideRequest so that chaining can continue with the setters here.
     * Like every cast override in this class, the cast holds only while the superclass hands back
     * a GlideRequest, normally this builder.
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
        // Shared pattern for every option setter below: if getMutableOptions() is already a
        // GlideOptions, the call goes straight to it. Otherwise the current requestOptions are first
        // copied into a fresh GlideOptions through apply(), so the GlideOptions-only method can be
        // called. The result replaces requestOptions and the method returns this, not a copy, so
        // the change is visible to every holder of this builder.
        if (getMutableOptions() instanceof GlideOptions) {
            // The flag is passed unchanged to skipMemoryCache(boolean); nothing here checks or
            // combines it with earlier cache settings.
            requestOptions =((GlideOptions) getMutableOptions()).skipMemoryCache(fastCache);
        } else {
            // The type check reads getMutableOptions(), while the copy reads the requestOptions
            // field; the two branches depend on these referring to the same options.
            requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(fastCache);
        }
        return this;
    }

    /**
     * Calls optionalCenterCrop(), the same call that optionalCenterCrop() below makes, so these
     * two setters leave the options in the same state.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    /**
     * Uses the optional centre-inside variant on GlideOptions; the argument-free call reads
     * nothing else from this builder.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
        }
        return this;
    }

    /**
     * Uses the optional circle-crop variant, following the same convert-then-set path as the other
     * setters.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    /**
     * Goes through optionalTransform(Transformation), while bitmapTransform() below takes the
     * transform(Transformation) path with the same argument type.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transform) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalTransform(transform);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transform);
        }
        return this;
    }

    /**
     * The transformation is registered under transformClass, so it applies only to resources of
     * that class. addTransform() below makes the matching transform(Class, Transformation) call.
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> transformByType(@NonNull Class<T> transformClass, @NonNull Transformation<T> transform) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalTransform(transformClass, transform);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformClass, transform);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholder(int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    /**
     * Width and height go to override(int, int) exactly as given; no range or sign check happens
     * in this method.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholderResId(@DrawableRes int placeholderId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).placeholder(placeholderId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(placeholderId);
        }
        return this;
    }

    /**
     * A null drawable is passed through to placeholder(Drawable) unchanged.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    /**
     * Generic entry for any Option key. disallowHardwareConfig() is the same set(key, value) call
     * with a fixed key.
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> key, @NonNull T value) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).set(key, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(key, value);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).signature(signature);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).signature(signature);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnailMultiplier(@FloatRange(from = 0.0f, to = 1.0f) float sizeMultiplier) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }
        return this;
    }

    /**
     * Passes the flag straight to onlyRetrieveFromCache; true and false are both forwarded without
     * any other check.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(onlyRetrieveFromCache);
        }
        return this;
    }

    /**
     * A null theme is forwarded as is to theme(Resources.Theme).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    /**
     * Builds the thumbnail from a size multiplier through RequestBuilder, not through the options
     * object, and casts the result back.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * A null thumbnail builder is forwarded to the superclass unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * This is RequestBuilder.apply on the builder, not the GlideOptions.apply that the setters use
     * to copy options into a fresh GlideOptions.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Negative counts are excluded only by the annotation; the value goes to timeout(int) as given.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setRetryCount(@IntRange(from = 0) int retryCount) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).timeout(retryCount);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).timeout(retryCount);
        }
        return this;
    }

    /**
     * Stores the options returned by autoClone() in requestOptions, like every other setter here.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> autoClone() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).autoClone();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).autoClone();
        }
        return this;
    }

    /**
     * Uses transform(Transformation), unlike transformBitmap(), which takes the optionalTransform
     * path.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    /**
     * The transformation is tied to the given resource type through transform(Class,
     * Transformation).
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> addTransform(@NonNull Class<T> type, @NonNull Transformation<T> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).transform(type, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(type, transformation);
        }
        return this;
    }

    /**
     * Only records the object returned by lock(); what lock() permits later is up to GlideOptions.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> lock() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).lock();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).lock();
        }
        return this;
    }

    /**
     * Varargs: an empty call passes a zero-length array to transforms() rather than null.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).transforms(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transforms(transformation);
        }
        return this;
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * Accepts TransitionOptions for TranscodeType or a supertype of it, as the wildcard bound
     * allows.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Forwards the class to decode(Class), which sets the resource class used for decoding, not
     * the transcode type of this builder.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).decode(resourceClass);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).decode(resourceClass);
        }
        return this;
    }

    /**
     * The toggle is forwarded as given to useAnimationPool(boolean).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean toggle) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).useAnimationPool(toggle);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).useAnimationPool(toggle);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    /**
     * Inverts its argument before storing it under Downsampler.ALLOW_HARDWARE_CONFIG: disable =
     * true stores false, and disable = false stores true.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig(boolean disable) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).set(Downsampler.ALLOW_HARDWARE_CONFIG, !disable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(Downsampler.ALLOW_HARDWARE_CONFIG, !disable);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    /**
     * Calls dontAnimate() on the options.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noAnimation() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    /**
     * Makes the same dontTransform() call as dontTransform() above, so either method can be used.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noTransformation() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    /**
     * The strategy object is stored through downsample(DownsampleStrategy) without being inspected
     * here.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    /**
     * Forwards the compress format to encodeFormat on the options.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(quality);
        }
        return this;
    }

    /**
     * Sets the error image by resource id through error(int).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setErrorResId(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    /**
     * A null drawable is forwarded to error(Drawable) unchanged.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setErrorDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    /**
     * Sets the fallback image by resource id through fallback(int).
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setFallbackResId(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    /**
     * A null drawable is forwarded to fallback(Drawable) as is.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
        }
        return this;
    }

    /**
     * Calls dontAnimate(), exactly as noAnimation() does; no fallback option is touched in this
     * method.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> noFallback() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    /**
     * Passes the DecodeFormat to format(DecodeFormat) on the options.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setCacheKey(@NonNull DecodeFormat format) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).format(format);
        }
        return this;
    }

    /**
     * The long is cast to int before it reaches timeout(int). For example, 3000L becomes 3000,
     * while values above 2147483647 keep only their low 32 bits.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> setTimeoutMillis(@IntRange(from = 0) long timeoutMillis) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions =((GlideOptions) getMutableOptions()).timeout((int) timeoutMillis);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).timeout((int) timeoutMillis);
        }
        return this;
    }

    /**
     * Copies this builder into a new GlideRequest<File> through the copy constructor, then applies
     * DOWNLOAD_ONLY_OPTIONS to that new request.
     */
    @NonNull
    @Override
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * A null listener is forwarded to the superclass; the cast keeps GlideRequest chaining.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }


    /**
     * Bitmap overload of load; the cast only narrows the return type.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    /**
     * Drawable overload of load, forwarded unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {

        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * Uri overload of load; a null uri is passed through.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    /**
     * File overload of load, forwarded unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * Accepts either a raw or a drawable resource id, as both annotations allow; a null Integer is
     * passed through.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Catch-all overload. Java picks the overload at compile time, so an argument typed as String
     * goes to load(String), while the same value held in an Object variable comes here.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * String overload of load, forwarded unchanged.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {

        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * Used by GlideRequests.as(), which passes in its own glide, context and manager.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
