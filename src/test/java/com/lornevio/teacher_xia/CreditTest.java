package com.lornevio.teacher_xia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.SearchDriverInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import xia.backend.BackendServer;

// Person, vehicle and enterprise lookup (J43), from the home page against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
public class CreditTest {
    private BackendServer server;
    private SearchDriverInfoActivity lookup;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String module = main.getString(R.string.lbl_driver_info);
        Screens.waitUntil(() -> Screens.texts(main).contains(module));
        Screens.click(main, module);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDriverInfoActivity.class.getName(), intent.getComponent().getClassName());
        lookup = Robolectric.buildActivity(SearchDriverInfoActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void search(String condition, String name, String... shown) {
        lookup.binding.etCondition.setText(condition);
        Screens.waitUntil(() -> true);
        if (name != null) lookup.binding.etName.setText(name);
        lookup.binding.etCondition.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> expected = Arrays.asList(shown);
        Screens.waitUntil(() -> Screens.texts(lookup).containsAll(expected));
    }

    // J43: a plate number (typed in lower case, shown in upper case) finds its vehicle.
    @Test
    public void vehicleByPlate() {
        search("沪ad5821", null, "沪AD5821", "RT310115006723", "Shanghai Road Transport Office");
        assertEquals(View.GONE, lookup.binding.etName.getVisibility());
    }

    // J43: an ID card number opens the name field; card and name together find the person.
    @Test
    public void personByIdCardAndName() {
        search("310104198803152417", "Zhang Min", "Zhang Min（310104198803152417）", "QC3101040082", "2027-02-28");
        assertEquals(View.VISIBLE, lookup.binding.etName.getVisibility());
    }

    // J43: any other text searches firms by name.
    @Test
    public void enterpriseByName() {
        search("Eastwind", null, "Eastwind Trading Co., Ltd.", "91310115MA1K4B2X7Q", "HU-310115-2019-0412");
    }

    // J43 refusals: an empty condition, an ID card without a name; a search that finds nothing shows the empty view.
    @Test
    public void lookupRefusals() {
        lookup.binding.etCondition.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索条件！", ShadowToast.getTextOfLatestToast());
        lookup.binding.etCondition.setText("310104198803152417");
        Screens.waitUntil(() -> true);
        lookup.binding.etCondition.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        search("310104198803152417", "Li Wei", "暂无相关信息~");
    }
}
