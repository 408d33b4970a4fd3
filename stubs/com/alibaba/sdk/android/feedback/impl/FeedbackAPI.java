// Stand-in for the Alibaba feedback SDK's FeedbackAPI (vendor service): feedback goes out as an e-mail through ACTION_SENDTO.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class FeedbackAPI {
    private static Application app;

    public static void init(Application application, String appKey, String appSecret) {
        app = application;
    }

    public static void openFeedbackActivity() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        app.startActivity(Intent.createChooser(mail, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
