/*
 * Walks the shipping schedule flow under Robolectric against a fresh local backend per test. It
 * covers the search form, the place picker and dock search, and the result list with its sort,
 * day-step and filter controls. It also covers the calendar dialog, the arrival-date option and
 * the search history. The class config installs CityGeocoder, so the location fixed in setUp
 * resolves offline to the city offered as current. Helpers move between screens: next builds the
 * next started activity of a type, pick runs a for-result screen through a lambda and returns its
 * result, and place injects a chosen dock without opening the picker.
 */
package com.lornevio.teacher_xia;

import static com.lornevio.teacher_xia.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lornevio.teacher_xia.bean.DockInfo;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.SearchDockActivity;
import com.lornevio.teacher_xia.ui.activity.SearchResultActivity;
import com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity;
import com.lornevio.teacher_xia.ui.activity.ShippingScheduleActivity;
import com.lornevio.teacher_xia.widgets.CalendarDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import xia.backend.BackendServer;

// Shipping schedules (J31-J37): the form, picking places, dock search, results, calendar, date type, filter sheet.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp", shadows = ScheduleTest.CityGeocoder.class)
public class ScheduleTest {
    /**
     * Set once when the class is initialised. The tests derive tomorrow and the day after from it.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private BackendServer server;

    /** The platform geocoder names the city of the location that ShadowLocationManager reports (Shanghai). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks Geocoder.isPresent goes on to use
            // it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("Shanghai");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions, an enabled GPS provider and a fresh last-known fix let the place
        // picker find the current city without waiting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Lets the screens' delayed posts and animations run. */
    private static void later() {
        // Advances the paused main looper by 600 ms, running every post and animation frame due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Skips started intents of other types. If the queue runs out, getNextStartedActivity
        // returns null, and the call on it throws NullPointerException.
        do intent = shadowOf(from).getNextStartedActivity(); while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that `from` started for a result, lets the user act on it, and hands its result back. */
    private static <T extends Activity> void pick(Activity from, Class<T> type, Consumer<T> user) {
        // The for-result record keeps the exact intent, so the result can be delivered back
        // against it.
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), sent.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, sent.intent).setup().get();
        user.accept(screen);
        // The lambda's actions must have made the screen finish, which happens when a choice is
        // made.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(sent.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.waitUntil(() -> true);
    }

    /** The ship/voyage lines of the result rows, in order. */
    private static List<String> ships(Activity a) {
        List<String> out = new ArrayList<>();
        // Keeps texts of the form "anything/one capital letter and three digits". "Pearl
        // River/R505" matches; "+5天" does not.
        for (String t : Screens.texts(a)) if (t.matches(".+/[A-Z]\\d{3}")) out.add(t);
        return out;
    }

    private static String afterText(Activity a, String text) {
        List<String> t = Screens.texts(a);
        // Returns the text right after the first match, or null if there is none. If the match is
        // the last text, get throws IndexOutOfBoundsException.
        return t.indexOf(text) < 0 ? null : t.get(t.indexOf(text) + 1);
    }

    private static void loadPlaces(SelectPlaceActivity place) {
        // Location and geocoding fill the current city first, and the dock list loads after that.
        // Each stage gets looper time before its condition is awaited.
        later();
        Screens.waitUntil(() -> "Shanghai".equals(afterText(place, "当前/历史")));
        later();
        Screens.waitUntil(() -> Screens.texts(place).contains("Yangshan") && !Screens.texts(place).contains(str(R.string.lbl_loading)));
    }

    // J31, J32, J33, J34: from the home page's module, start = the current city, end = a keyword search, then the results
    @Test
    public void searchFromTheForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The schedule module appears only after the home page has loaded.
        Screens.waitUntil(() -> main.findViewById(R.id.tv_shipping_schedule) != null);
        main.findViewById(R.id.tv_shipping_schedule).performClick();
        ShippingScheduleActivity form = next(main, ShippingScheduleActivity.class);

        form.binding.tvStartPlace.performClick();
        pick(form, SelectPlaceActivity.class, place -> {
            loadPlaces(place);
            List<String> t = Screens.texts(place);
            assertTrue(t.containsAll(Arrays.asList("热门", "Beilun", "D", "Dayaowan", "Y", "Yantian")));
            // The hot section comes before the "B" letter section. lastIndexOf is used because
            // "Beilun" can also appear among the hot ports.
            assertTrue(t.toString(), t.indexOf("热门") < t.indexOf("B") && t.indexOf("B") < t.lastIndexOf("Beilun"));
            Screens.click(place, "Shanghai");
        });
        assertEquals("Shanghai", form.binding.tvStartPlace.getText().toString());

        form.binding.tvEndPlace.performClick();
        pick(form, SelectPlaceActivity.class, place -> {
            loadPlaces(place);
            // The place picked last time is now offered under current/history.
            assertEquals("Shanghai", afterText(place, "当前/历史"));
            Screens.click(place, place.getString(R.string.lbl_search_port));
            pick(place, SearchDockActivity.class, dock -> {
                EditText input = dock.findViewById(R.id.et_search);
                input.setText("zz");
                // A keyword with no matches shows a not-found line that quotes the keyword.
                Screens.waitUntil(() -> Screens.texts(dock).contains("没能找到数据\"zz\""));
                input.setText("guang");
                Screens.waitUntil(() -> Screens.texts(dock).contains("Guangzhou"));
                // Everything from the region header onward is exactly two Guangzhou entries.
                assertEquals(Arrays.asList("地区", "Guangzhou", "Guangzhou"), Screens.texts(dock).subList(Screens.texts(dock).indexOf("地区"), Screens.texts(dock).size()));
                Screens.click(dock, "Guangzhou");
            });
        });
        assertEquals("Guangzhou", form.binding.tvEndPlace.getText().toString());

        form.binding.btnSearch.performClick();
        // The form adds the route to its history, which ends the form's texts, before the result
        // screen is read.
        Screens.waitUntil(() -> String.join(",", Screens.texts(form)).endsWith(str(R.string.lbl_search_history) + ",Shanghai," + str(R.string.lbl_route_separator) + ",Guangzhou"));
        SearchResultActivity result = next(form, SearchResultActivity.class);
        Screens.waitUntil(() -> ships(result).size() == 4);
        // The default order of the four sailings; sortStepFilterAndShare reorders this same set.
        assertEquals(Arrays.asList("Eastsea Star/E101", "Pearl River/R505", "Blue Pearl/B202", "Star Harmony/H303"), ships(result));
        assertTrue(Screens.texts(result).containsAll(Arrays.asList("Shanghai-Guangzhou", "Waigaoqiao", "Huangpu", "+5天")));
    }

    /**
     * Builds a dock with only a name and type. The sort test uses type 2 for both ends, and place
     * uses type 1.
     */
    private static DockInfo dock(String name, int type) {
        DockInfo d = new DockInfo();
        d.setName(name);
        d.setType(type);
        return d;
    }

    private static void await(SearchResultActivity result, String... rows) {
        // Waits for the exact list, in order, so it checks sorting as well as content.
        Screens.waitUntil(() -> ships(result).equals(Arrays.asList(rows)));
    }

    private static void confirm(Dialog sheet) {
        // Clicks the first view in the sheet whose text is the confirm label.
        find(sheet.getWindow().getDecorView(), str(R.string.lbl_confirm)).performClick();
    }

    // J34, J37, share: sort orders, day stepping within the range, the filter sheet by ship company and dock, the shared link
    @Test
    public void sortStepFilterAndShare() throws Exception {
        // Builds the result screen directly with the same three extras the form sends: two docks
        // and today's ISO date.
        Bundle extras = new Bundle();
        extras.putParcelable("DOCK_FROM", dock("Shanghai", 2));
        extras.putParcelable("DOCK_TO", dock("Guangzhou", 2));
        extras.putString("DATE_TIME", TODAY.toString());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtras(extras)).setup().get();
        await(result, "Eastsea Star/E101", "Pearl River/R505", "Blue Pearl/B202", "Star Harmony/H303");
        result.binding.secondRadio.performClick();
        // A second tap on the selected sort reverses it, giving the opposite of the default order.
        result.binding.secondRadio.performClick();
        await(result, "Star Harmony/H303", "Blue Pearl/B202", "Pearl River/R505", "Eastsea Star/E101");
        assertEquals("从晚到早", result.binding.secondRadio.getText().toString());
        result.binding.thirdRadio.performClick();
        await(result, "Blue Pearl/B202", "Star Harmony/H303", "Eastsea Star/E101", "Pearl River/R505");
        assertEquals("从短到长", result.binding.thirdRadio.getText().toString());

        // The step-back control starts disabled at today. The step-forward control moves to
        // tomorrow, where only one sailing exists.
        assertFalse(result.binding.thirdText.isEnabled());
        result.binding.secondText.performClick();
        await(result, "Blue Horizon/B208");
        assertTrue(result.binding.thirdText.isEnabled());
        // substring(5) of a yyyy-MM-dd string leaves MM-dd, which the date label must start with.
        assertTrue(result.binding.firstText.getText().toString().startsWith(TODAY.plusDays(1).toString().substring(5)));
        result.binding.thirdText.performClick();
        // Stepping back to today keeps the short-to-long order chosen before.
        await(result, "Blue Pearl/B202", "Star Harmony/H303", "Eastsea Star/E101", "Pearl River/R505");

        result.binding.fourthText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View panel = sheet.getWindow().getDecorView();
        // The sheet loads its ship companies from the server, so the test waits for the entry.
        Screens.waitUntil(() -> find(panel, "Harbour Star Lines") != null);
        find(panel, "Harbour Star Lines").performClick();
        confirm(sheet);
        await(result, "Star Harmony/H303", "Pearl River/R505");
        // The filter control stays selected while a filter is applied.
        assertTrue(result.binding.fourthText.isSelected());
        result.binding.fourthText.performClick();
        // The dock tab of the same sheet. Its choice combines with the company filter, so one
        // sailing remains.
        sheet.findViewById(R.id.rb_dock).performClick();
        Screens.waitUntil(() -> find(panel, "Huangpu") != null && find(panel, "Huangpu").isShown());
        find(panel, "Huangpu").performClick();
        confirm(sheet);
        await(result, "Pearl River/R505");

        result.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The share text starts with a title line and the route, then the server's share address
        // with encoded params.
        assertTrue(text, text.startsWith("船期表：\r\nShanghai-->Guangzhou\n" + server.baseUrl() + "ExampleApp/ws/shipping/schedule/share?params="));
        String page = Screens.sharedPage(text);
        // The page behind the link must hold the filtered sailing and a success code.
        assertTrue(page, page.contains("\"voyage\":\"R505\"") && page.contains("\"code\":\"200\""));
    }

    private static View find(View view, String text) {
        // Depth-first, returning the first TextView whose whole text equals the given string, or
        // null if none does.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible day cell of the calendar for the given date. */
    private static View day(View view, CalendarDay date) throws Exception {
        // Matches the calendar library's day cells by class name and reads their date
        // reflectively. Only visible cells count.
        if ("DayView".equals(view.getClass().getSimpleName()) && view.getVisibility() == View.VISIBLE) {
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            // setAccessible lets invoke work even when the cell class is not public.
            getDate.setAccessible(true);
            if (date.equals(getDate.invoke(view))) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void place(ShippingScheduleActivity form, View field, String name) {
        field.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(form).getNextStartedActivityForResult();
        // Clicks the field so the form starts its picker, then answers at once with a
        // SELECTED_DOCK result, without ever building the picker.
        shadowOf(form).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().putExtra("SELECTED_DOCK", dock(name, 1)));
    }

    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sends a real down-up touch pair 5 px inside the view's top-left corner, through the
            // root view. Handlers that listen for touches on the list receive it, which
            // performClick would bypass.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 5, at[1] + 5, 0));
        }
        Screens.waitUntil(() -> true);
    }

    // J31 refusals, J36 date type, J35 calendar, J31 swap and history: an arrival-date search for the day after tomorrow
    @Test
    public void formRefusalsDateTypeCalendarSwapAndHistory() throws Exception {
        ShippingScheduleActivity form = Robolectric.buildActivity(ShippingScheduleActivity.class).setup().get();
        form.binding.btnSearch.performClick();
        // With no start place, Search only shows a toast. The end place is checked next.
        assertEquals("请选择起运地！", ShadowToast.getTextOfLatestToast());
        place(form, form.binding.tvStartPlace, "Yangshan");
        form.binding.btnSearch.performClick();
        assertEquals("请选择目的地！", ShadowToast.getTextOfLatestToast());
        place(form, form.binding.tvEndPlace, "Nansha");

        form.binding.tvDateType.performClick();
        // Picking arrival in the date-type dialog changes the form's label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrive).performClick();
        assertEquals("预抵日期", form.binding.tvDateType.getText().toString());

        form.binding.tvDate.performClick();
        Screens.waitUntil(() -> true);
        CalendarDialog calendar = (CalendarDialog) form.getSupportFragmentManager().findFragmentByTag("calendarDialog");
        MaterialCalendarView month = calendar.getDialog().findViewById(R.id.rv_calendar);
        LocalDate target = TODAY.plusDays(2);
        // CalendarDay.from takes a zero-based month, so for example March, month 3, becomes 2.
        CalendarDay day = CalendarDay.from(target.getYear(), target.getMonthValue() - 1, target.getDayOfMonth());
        // Moves the calendar to the target month, so the target day's cell exists and is visible.
        month.setCurrentDate(day);
        Screens.waitUntil(() -> true);
        day(calendar.getDialog().getWindow().getDecorView(), day).performClick();
        later();
        // Picking a day closes the calendar dialog.
        assertFalse(calendar.isAdded());
        assertEquals("后天", form.binding.tvWeek.getText().toString().trim());

        // Swapping makes Nansha the start place, which the result screen's DOCK_FROM extra
        // confirms.
        form.binding.ivExchange.performClick();
        later();
        form.binding.btnSearch.performClick();
        SearchResultActivity result = next(form, SearchResultActivity.class);
        assertEquals("Nansha", ((DockInfo) result.getIntent().getParcelableExtra("DOCK_FROM")).getName());
        await(result, "Blue Pearl/B203");

        // A new form starts with no places, but the first history row holds the last search.
        // Tapping it restores both ends in the swapped order.
        ShippingScheduleActivity again = Robolectric.buildActivity(ShippingScheduleActivity.class).setup().get();
        assertEquals("", again.binding.tvStartPlace.getText().toString());
        tap(again.binding.rvHistory.getChildAt(0));
        assertEquals("Nansha", again.binding.tvStartPlace.getText().toString());
        assertEquals("Yangshan", again.binding.tvEndPlace.getText().toString());
    }
}
