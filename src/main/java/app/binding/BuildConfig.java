package app.binding;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "android.viewbinding";
  public static final String BUILD_TYPE = "release";
}
