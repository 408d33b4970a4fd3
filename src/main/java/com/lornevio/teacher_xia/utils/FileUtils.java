package com.lornevio.teacher_xia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Files for picked and cropped pictures, in the app's pictures folder (its cache folder when there is no external storage). */
public class FileUtils {
    private static File dir() {
        Context context = UiUtil.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static File createImageFile() {
        return new File(dir(), "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
    }

    public static File createTempFile() {
        try {
            return File.createTempFile("crop_", ".jpg", dir());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
