package com.lornevio.teacher_xia.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.lornevio.teacher_xia.image.RequestOptions;

/**
 * Subclass whose overrides only narrow the return type, so chained calls stay ImageRequestOptions
 * without casts at the call site. Every override is final and calls super with the same arguments,
 * so all behaviour lives in RequestOptions.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Lazily built shared presets. Each stays null until its factory method first runs, and after
     * that the same object is returned to every caller.
     */
    private static ImageRequestOptions dontAnimateOptions;

    private static ImageRequestOptions fitCenterOptions;

    private static ImageRequestOptions centerCropOptions;

    private static ImageRequestOptions centerInsideOptions;

    private static ImageRequestOptions dontTransformOptions;

    private static ImageRequestOptions circleCropOptions;


    /**
     * Returns a {@link ImageRequestOptions} object with {@link DownsampleStrategy} set
     * using the given {@link DownsampleStrategy}.
     *
     * @see #downsample(DownsampleStrategy)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        // Each non-cached factory starts from a new instance, so two results never share state.
        return new ImageRequestOptions().downsample(strategy);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #encodeFormat(Bitmap.CompressFormat)}
     * set using the given {@link Bitmap.CompressFormat}.
     *
     * @see #encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new ImageRequestOptions().encodeFormat(format);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #encodeQuality(int)} set using
     * the given quality.
     *
     * @see #encodeQuality(int)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions encodeQualityOf(
            @IntRange(from = 0, to = 100) int value) {
        // Quality must stay within 0 to 100 as declared by IntRange. The value is passed on
        // unchanged.
        return new ImageRequestOptions().encodeQuality(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #placeholder(int)} set using
     * the given resource id.
     *
     * @see #placeholder(int)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderOf(@DrawableRes int value) {
        return new ImageRequestOptions().placeholder(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #placeholder(Drawable)} set using
     * the given drawable.
     *
     * @see #placeholder(Drawable)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions placeholderOf(@Nullable Drawable value) {
        return new ImageRequestOptions().placeholder(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #dontAnimate()} and
     * {@link #autoClone()} set.
     *
     * @see #dontAnimate()
     * @see #autoClone()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static ImageRequestOptions dontAnimateOptions() {
        // Built on the first call only. Later calls skip the chain and return the cached object,
        // so any change made to it is seen by every later caller.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #format(DecodeFormat)} set using the given value.
     *
     * @see #format(DecodeFormat)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat value) {
        return new ImageRequestOptions().format(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #frame(long)} set using the given
     * frame time in microseconds.
     *
     * @see #frame(long)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions frameOf(@IntRange(from = 0) long value) {
        // The frame time (microseconds) must be zero or more. The long is forwarded unchanged.
        return new ImageRequestOptions().frame(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #circleCrop()} and
     * {@link #autoClone()} set.
     *
     * @see #circleCrop()
     * @see #autoClone()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static ImageRequestOptions circleCropOptions() {
        // Cached in the same way as dontAnimateOptions, so the circleCrop() then autoClone() chain
        // runs once.
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * Cached like the other shared presets and built from dontTransform() followed by autoClone().
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions dontTransformOptions() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new ImageRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    /**
     * Generic so the value type is checked against the option's type at compile time; for example,
     * an Option<Boolean> only accepts a Boolean.
     */
    @NonNull
    @CheckResult
    public static <T> ImageRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new ImageRequestOptions().set(option, value);
    }

    /**
     * The single size is passed unchanged to override(int). The two-argument overload below takes
     * width and height as separate values.
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions overrideOf(@IntRange(from = 0) int value) {
        return new ImageRequestOptions().override(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #override(int, int)} set using
     * the given width and height.
     *
     * @see #override(int, int)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions overrideOf(@IntRange(from = 0) int width,
                                                 @IntRange(from = 0) int height) {
        return new ImageRequestOptions().override(width, height);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #error(int)} set using the given value.
     *
     * @see #error(int)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions errorOf(@DrawableRes int value) {
        return new ImageRequestOptions().error(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #error(Drawable)} set using the given
     * value.
     *
     * @see #error(Drawable)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions errorOf(@Nullable Drawable value) {
        return new ImageRequestOptions().error(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with
     * {@link #optionalTransform(Transformation)} set using the given {@link Transformation}.
     *
     * @see #optionalTransform(Transformation)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions optionalTransformOf(@NonNull Transformation<Bitmap> value) {
        return new ImageRequestOptions().optionalTransform(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #priority(Priority)} set
     * using the given {@link Priority}.
     *
     * @see #priority(Priority)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions priorityOf(@NonNull Priority value) {
        return new ImageRequestOptions().priority(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #centerCrop()} and
     * {@link #autoClone()} set.
     *
     * @see #centerCrop()
     * @see #autoClone()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static ImageRequestOptions centerCropOptions() {
        if (centerCropOptions == null) {
            // Built once and then shared, like the other cached presets.
            centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #fitCenter()} and
     * {@link #autoClone()} set.
     *
     * @see #fitCenter()
     * @see #autoClone()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static ImageRequestOptions fitCenterOptions() {
        if (fitCenterOptions == null) {
            // Built once and then shared, like the other cached presets.
            fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #signature(Key)} set using
     * the given {@link Key}.
     *
     * @see #signature(Key)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions signatureOf(@NonNull Key signature) {
        return new ImageRequestOptions().signature(signature);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #centerInside()} and
     * {@link #autoClone()} set.
     *
     * @see #centerInside()
     * @see #autoClone()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public static ImageRequestOptions centerInsideOptions() {
        if (centerInsideOptions == null) {
            // Built once and then shared, like the other cached presets.
            centerInsideOptions = new ImageRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #sizeMultiplier(float)} set using
     * the given value.
     *
     * @see #sizeMultiplier(float)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0, to = 1) float value) {
        // The multiplier is bounded to 0 through 1 by the FloatRange annotation.
        return new ImageRequestOptions().sizeMultiplier(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #skipMemoryCache(boolean)} set with
     * the given value.
     *
     * @see #skipMemoryCache(boolean)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions skipMemoryCacheOf(boolean value) {
        return new ImageRequestOptions().skipMemoryCache(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #decode(Class)} set using
     * the given {@link Class}.
     *
     * @see #decode(Class)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions decodeClassOf(@NonNull Class<?> value) {
        return new ImageRequestOptions().decode(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link #timeout(int)} set with the given
     * timeout in milliseconds.
     *
     * @see #timeout(int)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // The timeout (milliseconds) must be zero or more.
        return new ImageRequestOptions().timeout(value);
    }

    /**
     * Returns a {@link ImageRequestOptions} object with {@link DiskCacheStrategy}
     * set using the given {@link DiskCacheStrategy}.
     *
     * @see #diskCacheStrategy(DiskCacheStrategy)
     */
    @NonNull
    @CheckResult
    public static ImageRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }

    /**
     * Each override narrows the return type covariantly. The cast succeeds only if super returns
     * an ImageRequestOptions; otherwise it throws ClassCastException at that line.
     */
    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean shouldUseOverlay) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(shouldUseOverlay);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions error(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions error(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions fallback(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions fallback(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions format(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions frame(@IntRange(from = 0) long timeout) {
        return (ImageRequestOptions) super.frame(timeout);
    }

    /**
     * Like autoClone(), this override has no CheckResult annotation, so lint does not flag a call
     * whose result is dropped.
     */
    @NonNull
    @Override
    public final ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions onlyRetrieveFromCache(boolean isLocked) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(isLocked);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> ImageRequestOptions optionalTransform(@NonNull Class<T> resourceClass,
                                            @NonNull Transformation<T> transformation) {
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions override(int size) {
        return (ImageRequestOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions apply(@NonNull com.bumptech.glide.request.RequestOptions o) {
        // The argument may be any RequestOptions, including a plain one; only the returned value
        // is narrowed.
        return (ImageRequestOptions) super.apply(o);
    }

    /**
     * No CheckResult annotation here, so dropping the result raises no lint warning. The cached
     * presets call this last in their chains.
     */
    @NonNull
    @Override
    public final ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> ImageRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions signature(@NonNull Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions sizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @CheckResult
    @Override
    public final ImageRequestOptions clone() {
        // The cast narrows the result of super.clone() so that copies keep this type. Unlike the
        // other overrides, this one carries no NonNull annotation.
        return (ImageRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions decode(@NonNull Class<?> clazz) {
        return (ImageRequestOptions) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions timeout(@IntRange(from = 0) int value) {
        return (ImageRequestOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> ImageRequestOptions transform(@NonNull Class<T> resourceClass,
                                            @NonNull Transformation<T> transformation) {
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    /**
     * SafeVarargs is permitted because the method is final. The array is handed to super as is.
     */
    @SafeVarargs
    @SuppressWarnings({"varargs", "unchecked", "CheckResult"})
    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy transformation) {
        return (ImageRequestOptions) super.downsample(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public final ImageRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

}
