/*
 * Inflates the verify-code layout, measures it with a width cap and a free height, and checks that
 * the code view sizes itself to four square cells. It then feeds texts of three, four and five
 * digits and checks that the completed listener fires once, with the first four digits.
 */
package com.lornevio.teacher_xia.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.lornevio.teacher_xia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The four-cell code view that J05 rests on: styled attrs read through the pinned ids, completion at four digits.
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeViewTest {

    @Test
    public void readsPinnedAttrsAndCompletesAtFourDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_verify_code, null);
        VerifyCodeView view = root.findViewById(R.id.tv_verify_code);
        // The width may be at most 1080 px and the height is unspecified, so the view's own size
        // rules.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        // A 56 dp cell in pixels; at density 1.0 that is 56, giving 224 wide and 56 high.
        int cell = Math.round(56 * activity.getResources().getDisplayMetrics().density);
        assertEquals(4 * cell, view.getMeasuredWidth());
        assertEquals(cell, view.getMeasuredHeight());

        List<String> completed = new ArrayList<>();
        view.setOnCompletedListener(completed::add);
        view.setText("123");
        assertEquals(0, completed.size());
        view.setText("1234");
        assertEquals("1234", completed.get(0));
        // The fifth digit is dropped and the listener does not fire a second time.
        view.setText("12345");
        assertEquals("1234", view.getVerifyCode());
        assertEquals(1, completed.size());
    }
}
