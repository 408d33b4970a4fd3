/*
 * Starts a crop activity for a source picture and asks for the result as a JPEG written to the
 * given file.
 */
package com.lornevio.teacher_xia.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Starts the system crop screen for a picture; the cropped JPEG goes to the given file. */
public class ImageFileUtils {
    public static void startImageCrop(Activity activity, Uri source, int requestCode, boolean square, File output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // These flags let the crop activity read the source and write its output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Square mode asks for a 1:1 aspect; otherwise no aspect extras are sent.
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        // Asks for the output file instead of bitmap data in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, requestCode);
    }
}
