/*
 * Checks user-entered text against precompiled patterns and reads trimmed text from TextViews.
 * Each isX method returns false for null and otherwise needs the whole string to match its
 * pattern. The patterns compile once when the class loads and are shared by every call.
 */
package com.lornevio.teacher_xia.utils;

import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Pattern;

/** Text checks for the app's input fields (phone, plate, ID card) and small text helpers. */
public class StringUtils {
    /**
     * Eleven digits: a 1, then 3 to 9, then nine more; 13800000001 passes and 12800000001 fails.
     * PHONE below accepts any second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Accepts 7 or 8 characters: one CJK character, one letter, four or five letters or digits,
     * then a final letter, digit or CJK character.
     */
    private static final Pattern PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{4,5}[A-Za-z0-9\\u4e00-\\u9fa5]$");
    /**
     * Accepts either 15 digits, or 17 digits followed by a digit or an X in either case; no
     * checksum is tested.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern ALNUM = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern CHINESE_OR_LETTERS = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z]+$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isPlateNumber(String s) {
        return s != null && PLATE.matcher(s).matches();
    }

    public static boolean isIdCard(String s) {
        return s != null && ID_CARD.matcher(s).matches();
    }

    public static boolean isAlphanumeric(String s) {
        return s != null && ALNUM.matcher(s).matches();
    }

    public static boolean isChineseOrLetters(String s) {
        return s != null && CHINESE_OR_LETTERS.matcher(s).matches();
    }

    public static boolean allEqualIgnoreCase(String a, String b) {
        // Returns true when both are null; a non-null a against a null b gives false.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static String getTrimmedText(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static boolean hasText(TextView view) {
        return getTrimmedText(view).length() > 0;
    }

    public static String formatCount(int count) {
        // Values below 10000, negatives included, print as plain numbers; from 10000 up the count
        // is shown in tenths of ten thousand, so 12345 gives 1.2 and 10000 gives 1.0, each
        // followed by the suffix. Locale.US keeps the decimal point a dot.
        return count < 10000 ? String.valueOf(count) : String.format(Locale.US, "%.1f万", count / 10000f);
    }
}
