/*
 * Drives the points gift list, the exchange button and the exchange record screen under
 * Robolectric against a fresh BackendServer. Each test signs in user 1001, opens the gift screen
 * through gifts, taps a gift's button through exchange and checks the dialog, the user's points
 * and the server's "exchanges" list. find locates text anywhere in a view tree and also serves to
 * read a dialog's content.
 */
package com.lornevio.teacher_xia;

import static com.lornevio.teacher_xia.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lornevio.teacher_xia.ui.activity.PointsExchangeActivity;
import com.lornevio.teacher_xia.ui.activity.PointsExchangeRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import xia.backend.BackendServer;

// Points: gift list, exchange and exchange records (J55-J56), against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class PointsTest {
    /**
     * Created in setUp and closed in tearDown, so each test starts from the server's sample users,
     * gifts and exchanges.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        Screens.signIn(server, 1001, "13800000001", "xia123456");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static PointsExchangeActivity gifts() {
        PointsExchangeActivity gifts = Robolectric.buildActivity(PointsExchangeActivity.class).setup().get();
        // The Rain jacket row is awaited as the sign that the gift list has arrived from the
        // server.
        Screens.waitUntil(() -> Screens.texts(gifts).contains("Rain jacket"));
        return gifts;
    }

    /**
     * Depth-first search returning the first TextView whose text contains the substring, or null
     * when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the exchange button in the row of the gift and returns the result dialog. */
    private static Dialog exchange(Activity gifts, String title) {
        View row = find(gifts.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.exchange_btn) == null) row = (View) row.getParent();
        row.findViewById(R.id.exchange_btn).performClick();
        // The result dialog is taken as the latest shadow dialog once it is showing.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject user() {
        // Reads the first entry of the server's users list, whose points field the tests check.
        return server.list("users").get(0).getAsJsonObject();
    }

    // J55, J56: the server's gifts follow the sample rows; an exchange takes the points, shows its result and appears in the records
    // that the toolbar button opens.
    @Test
    public void exchangeAppearsInRecords() {
        PointsExchangeActivity gifts = gifts();
        List<String> shown = Screens.texts(gifts);
        assertTrue(shown.containsAll(Arrays.asList("Travel mug", "300" + str(R.string.points), "Power bank", str(R.string.grab_out))));
        Dialog result = exchange(gifts, "Travel mug");
        // The mug costs 300 of the 500 points, leaving 200 in both the dialog and the server.
        assertTrue(find(result.getWindow().getDecorView(), "已兑换Travel mug，剩余200积分") != null);
        assertEquals(200, user().get("points").getAsInt());

        // tv_skip opens the record screen, which is then built from the started intent.
        gifts.findViewById(R.id.tv_skip).performClick();
        Intent open = shadowOf(gifts).getNextStartedActivity();
        assertEquals(PointsExchangeRecordActivity.class.getName(), open.getComponent().getClassName());
        PointsExchangeRecordActivity records = Robolectric.buildActivity(PointsExchangeRecordActivity.class, open).setup().get();
        Screens.waitUntil(() -> Screens.texts(records).contains("Travel mug"));
        assertTrue(Screens.texts(records).containsAll(Arrays.asList("Power bank", records.getString(R.string.grant_date_label, "2024-03-05"), "300" + str(R.string.points))));
    }

    // J55: the server refuses an exchange without enough points and keeps the account as it was.
    @Test
    public void exchangeWithoutEnoughPointsRefused() {
        Dialog result = exchange(gifts(), "Rain jacket");
        // The jacket needs 800 against 500 points, so the server refuses it.
        assertTrue(find(result.getWindow().getDecorView(), "积分不足：Rain jacket需要800积分，您有500积分") != null);
        assertEquals(500, user().get("points").getAsInt());
        // Only the sample exchange remains, so the refusal added no record.
        assertEquals(1, server.list("exchanges").size());
    }

    // J56: an account without exchanges sees the empty view.
    @Test
    public void noRecords() {
        // Removing the only sample exchange leaves the account with none.
        server.list("exchanges").remove(0);
        PointsExchangeRecordActivity records = Robolectric.buildActivity(PointsExchangeRecordActivity.class).setup().get();
        Screens.waitUntil(() -> Screens.texts(records).contains(records.getString(R.string.exchange_empty_tips)));
    }
}
