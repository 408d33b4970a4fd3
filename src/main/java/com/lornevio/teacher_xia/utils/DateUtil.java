/*
 * Static helpers that turn dates into text and back with SimpleDateFormat patterns, and do
 * calendar arithmetic in the local time zone. Parse and format failures are caught rather than
 * thrown. Depending on the method, the result is then the current date, null, an empty string or
 * 0, so callers must check for these values. Each method builds its own formatter, so no formatter
 * state is shared between calls or threads. friendlyDay and currentTime format through formatDate,
 * and addDays parses and formats with the same FORMAT_DATE pattern.
 */
package com.lornevio.teacher_xia.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Function:日期工具类
 */
public class DateUtil {

    public final static String FORMAT_DATE = "yyyy-MM-dd";
    public final static String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public final static String FORMAT_MONTH_DAY_TIME = "M\u6708dd\u65e5 HH:mm";
    public final static String FORMAT_MONTH_DAY = "MM-dd";
    public final static String FORMAT_MONTH_DAY_WEEK = "MM-dd EEEE";
    /**
     * 时间格式
     */
    private final static String FORMAT_TIME = "HH:mm:ss";

    private final static String FORMAT_WEEKDAY = "EEEE";

    /**
     * These three patterns are not final, so an assignment anywhere changes them for every later
     * user.
     */
    public static String FORMAT_YEAR_MONTH_CN = "yyyy\u5e74M\u6708";
    public static String FORMAT_MONTH_DAY_CN = "M\u6708dd\u65e5";
    public static String FORMAT_YEAR_MONTH = "yyyy-MM";

    /**
     * One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000. A local day that spans a
     * daylight-saving change is not this long.
     */
    public final static long MILLIS_PER_DAY = 86400000L;

    /**
     * Function: 解析时间
     */
    public static Date parse(String day, String format) {
        Date date;
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the pattern yields the current instant instead of null, so
            // a bad input looks the same as "now".
            return new Date();
        }
        return date;
    }

    /**
     * Function: 日期描述（今天、明天、后天或星期）
     */
    public static String friendlyDay(Date day) {
        // Three calendars are set to local midnight of today, tomorrow and the day after. Calendar
        // is lenient, so a day of month past the end rolls over: the 31st of a 31-day month plus 1
        // becomes the 1st of the next month.
        Calendar cal = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        startDate.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        startDate.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        startDate1.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        startDate1.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
        startDate1.set(Calendar.HOUR_OF_DAY, 0);
        startDate1.set(Calendar.MINUTE, 0);
        startDate1.set(Calendar.SECOND, 0);
        startDate1.set(Calendar.MILLISECOND, 0);
        Calendar startDate2 = Calendar.getInstance();
        startDate2.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        startDate2.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        startDate2.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 2);
        startDate2.set(Calendar.HOUR_OF_DAY, 0);
        startDate2.set(Calendar.MINUTE, 0);
        startDate2.set(Calendar.SECOND, 0);
        startDate2.set(Calendar.MILLISECOND, 0);
        // Days are compared by exact millisecond, so only a date at local midnight matches one of
        // the three fixed labels. Any other time, even later on today, falls through to the
        // weekday name.
        cal.setTime(day);
        // The fallback is the weekday name from FORMAT_WEEKDAY in the default locale, with one
        // substring replaced by a shorter form. In locales whose names lack that substring, the
        // name is returned unchanged.
        String string = cal.getTimeInMillis() == startDate
                .getTimeInMillis() ? "\u4eca\u5929" : (cal.getTimeInMillis() == startDate1
                .getTimeInMillis() ? "\u660e\u5929 " : (cal.getTimeInMillis() == startDate2.getTimeInMillis() ? "\u540e\u5929 " : formatDate(cal.getTime(), FORMAT_WEEKDAY).replace("\u661f\u671f", "\u5468")));
        return string;
    }

    /**
     * 获取当前年份
     */
    public static int currentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 将当前时间格式化为指定的日期格式
     */
    public static String formatNow(String format) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    /**
     * 返回当前时间 (HH:mm:ss格式)
     */
    public static String currentTime() {
        return formatDate(new Date(currentTimeMillis()), FORMAT_TIME);
    }

    /**
     * 返回以毫秒为单位的当前时间
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 以固定格式返回增加天数后的日期
     */
    public static String addDays(String date, int days) {
        DateFormat dateFormat = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());
        try {
            Date dt = dateFormat.parse(date);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(dt);
            // Lenient rollover handles month ends, year ends and negative values: the 30th of a
            // 31-day month plus 3 gives the 2nd of the next month.
            rightNow.set(Calendar.DAY_OF_MONTH,
                    rightNow.get(Calendar.DAY_OF_MONTH) + days);
            return formatDate(rightNow.getTime(), FORMAT_DATE);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input yields null here, unlike the empty string or 0 from the other
            // helpers.
            return null;
        }
    }

    /**
     * 将毫秒转成固定格式时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatMillis(Long millis, String format) {
        try {
            // This constructor also uses the default locale. A null millis or an invalid pattern
            // makes construction or format throw, and the catch turns that into an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 开始时间的日期是否在结束时间的日期之后
     */
    public static boolean isAfterDay(Long startTime, Long endTime) {
        // Only year, month and day in the local time zone are compared, so two times on the same
        // calendar day give false whatever their order.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(endTime);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH);
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The comparison is lexicographic: year first, then month, then day. Equal dates fall
        // through to the final false.
        if (startYear > endYear) {
            return true;
        } else if (startYear == endYear) {
            if (startMonth > endMonth) {
                return true;
            } else if (startMonth == endMonth) {
                if (startDay > endDay) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将日期从原来的格式转换为目标格式
     */
    public static String convert(String date, String oldFormat, String newFormat) {
        try {
            // Unparseable text and other failures such as an invalid pattern give "".
            return new SimpleDateFormat(newFormat, Locale.getDefault()).format(new SimpleDateFormat(oldFormat, Locale.getDefault()).parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将日期转成毫秒
     */
    public static long parseToMillis(String date, String oldFormat) {
        try {
            // The result is epoch milliseconds for the parsed text read as local time in the
            // default zone.
            Date time = new SimpleDateFormat(oldFormat, Locale.getDefault()).parse(date);
            return time.getTime();
        } catch (Exception e) {
            // 0 is returned when the text cannot be parsed or the pattern is invalid.
            return 0;
        }
    }

    /**
     * 将日期格式化为指定格式
     */
    public static String formatDate(Date date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // A null date or an invalid pattern throws inside this try, and the caller gets an
            // empty string. friendlyDay and currentTime pass that empty string on.
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
