/*
 * Shares a fixed text and link. share builds a plain-text ACTION_SEND whose subject is the text
 * and whose body is the text, a newline and the url, and open does the same.
 */
package com.lornevio.teacher_xia.umeng;

import android.app.Activity;
import android.content.Intent;

/** Shares a text with its link through the platform's share sheet (ACTION_SEND chooser). */
public class ShareHelper {
    private final Activity activity;
    private final String url;
    private final String text;

    public ShareHelper(Activity activity, String url, String text) {
        this.activity = activity;
        this.url = url;
        this.text = text;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, text)
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        // The chooser asks for a target on every share instead of using a saved default.
        activity.startActivity(Intent.createChooser(send, null));
    }

    public void open() {
        share();
    }
}
