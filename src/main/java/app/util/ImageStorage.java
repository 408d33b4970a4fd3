/*
 * Resolves directories and files for saving images. getStoragePath tries the app folder on
 * external storage when it is mounted, otherwise the internal cache directory. If that directory
 * cannot be created, it falls back to the app folder on the second volume reported by a reflective
 * call to StorageManager. Returned directory paths end with a separator so that callers can append
 * file names directly. It also names temporary cache images and turns files into Uris that can be
 * shared with other apps.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageStorage {
    public static final String APP_FOLDER = "Brightfold";
    public static final String IMAGE_FOLDER = "images";
    public static final String TEMP_FILE_NAME = "temp.jpg";

    /**
     * 确认目录存在，没有则创建
     *
     * @param savePath 目录
     */
    public static boolean ensureDirectory(String savePath) {
        File file = new File(savePath);
        // If the path exists as a plain file, mkdirs below returns false, so the caller sees a
        // failure.
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * 在缓存目录下生成以当前时间命名的临时图片文件
     */
    public static File createTempImageFile(Context context) {
        File dir = context.getCacheDir();
        StringBuilder builder = new StringBuilder();
        builder.append("multi_image_");
        // One-second resolution means two calls within the same second produce the same file name,
        // for example multi_image_20240101_120000.jpg; the file itself is not created here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        builder.append(dateFormat.format(new Date()));
        String name = builder.toString();
        File file = new File(dir, name + ".jpg");
        return file;
    }

    /**
     * 内部存储的Cache路径， /data/data/[包名]/cache
     */
    public static String getCacheDirectoryPath(Context context) {
        File dir = context.getCacheDir();
        // With a null cache directory this returns null, and getStoragePath would then append
        // "null" into the path it builds.
        if (dir == null)
            return null;
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 获取路径, 没有则创建
     */
    public static String getStoragePath(String child, Context context) {
        StringBuilder builder = new StringBuilder();
        // Both branches produce a path ending in a separator, so appending child gives, for
        // example, <external>/Brightfold/images/.
        if (isExternalStorageMounted())
            builder.append(getExternalStoragePath());
        else
            builder.append(getCacheDirectoryPath(context));
        builder.append(child).append(File.separator);
        String path = builder.toString();
        if (ensureDirectory(path))
            return path;
        List<String> storageList = getStorageVolumes(context);
        // At least two volumes are needed because the fallback uses the entry at index 1, the
        // second volume.
        if (storageList != null && storageList.size() >= 2) {
            builder = new StringBuilder().append(getStorageVolumes(context).get(1)).append(File.separator).append(APP_FOLDER).append(File.separator).append(child).append(File.separator);
            path = builder.toString();
            if (ensureDirectory(path)) {
                return path;
            }
        }
        // Null means neither the primary location nor the second volume yielded a usable
        // directory.
        return null;
    }

    public static List<String> getStorageVolumes(Context context) {
        List<String> ret = new ArrayList<>();

        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
            getVolumePaths.setAccessible(true);
            // getVolumePaths is reached through reflection, and each listed reflection failure is
            // printed and leaves the list empty.
            Object result = getVolumePaths.invoke(storageManager);
            for (int i = 0; i < ((String[]) result).length; i++) {
                ret.add(((String[]) result)[i]);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 获取外部存储卡中应用目录的路径，以文件分隔符结尾
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_FOLDER + File.separator;
    }

    /**
     * 获取文件的Uri
     */
    public static Uri getUriForFile(File file, Context context) {
        // From API 24 a FileProvider content Uri is returned; its authority is the package name
        // plus ".provider" and must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            // Android N开始，这里作了调整，Uri需要通过FileProvider获取。
            return FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".provider", file);
        }

        return Uri.fromFile(file);
    }

    /**
     * 获得图片存储文件路径
     */
    public static String getImageStoragePath(Context context) {
        return getStoragePath(IMAGE_FOLDER, context);
    }

    /**
     * 外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }
}
