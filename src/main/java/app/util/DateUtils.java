/*
 * Formats millisecond timestamps as date strings in the default time zone with the Chinese locale,
 * and dates a file by its last-modified time.
 */
package app.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDate(long timestamp){
        return formatDateWithPattern(timestamp, "yyyy-MM-dd");
    }

    public static String getFileDate(String filePath){
        File file = new File(filePath);
        if(file.exists()) {
            return formatDate(file.lastModified());
        }
        // A missing file yields the epoch date string rather than null.
        return "1970-01-01";
    }

    public static String formatDateWithPattern(long timestamp, String pattern){
        // A new formatter is built on each call, so no SimpleDateFormat instance is ever shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(timestamp));
    }
}
