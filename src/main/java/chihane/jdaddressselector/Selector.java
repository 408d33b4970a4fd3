/*
 * Builds a multi-level picker entirely in code and walks it one level at a time. setDataProvider
 * resets all state and requests level 0. Each reply from the provider appends that level's options
 * and shows them. Clicking an option drops every deeper pick and list, then either requests the
 * next level with the option's id or reports the picks on the last level. Tabs call show() to
 * revisit any loaded level. A request counter makes sure only the newest reply is applied.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-level picker (province, city, ...): a header with title, close and complete buttons, one tab
 * per level reached, and the option list of the current level. Options come from the DataProvider
 * level by level; picking on the last level, or reaching a level with no options, reports the
 * picked items to the SelectedListener.
 */
public class Selector implements AdapterView.OnItemClickListener {
    private final Context context;
    private final int deep;
    private final View view;
    private final LinearLayout tabs;
    private final ListView listView;
    private final ProgressBar progressBar;
    private final TextView closeButton;
    private final TextView completeButton;
    /**
     * levels holds one option list per loaded level, and selected holds one pick per level, both
     * indexed from 0. onItemClick keeps selected no longer than levels.
     */
    private final List<List<ISelectAble>> levels = new ArrayList<>();
    private final ArrayList<ISelectAble> selected = new ArrayList<>();
    private int currentDeep;
    /**
     * Incremented by each request(). A reply carrying an older number is ignored, so a slow answer
     * cannot overwrite a newer level.
     */
    private int requestSeq;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;

    public Selector(Context context, String title, int deep) {
        this.context = context;
        this.deep = deep;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        FrameLayout header = new FrameLayout(context);
        TextView titleView = text(title, 16, Color.BLACK);
        header.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeButton = text("\u2715", 16, Color.GRAY);
        header.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        completeButton = text("完成", 14, Color.GRAY);
        header.addView(completeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header);
        tabs = new LinearLayout(context);
        root.addView(tabs);
        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        listView.setOnItemClickListener(this);
        body.addView(listView);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        body.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 makes the list and progress area fill whatever height the header
        // and tabs leave.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        view = root;
    }

    public View getView() {
        return view;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        levels.clear();
        selected.clear();
        // If no provider is set, request() returns at once. Setting a provider always restarts
        // from level 0 with preId 0.
        request(0, 0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnCompleteAddressListener(View.OnClickListener listener) {
        completeButton.setOnClickListener(listener);
    }

    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ISelectAble item = levels.get(currentDeep).get(position);
        while (selected.size() > currentDeep) selected.remove(selected.size() - 1);
        selected.add(item);
        while (levels.size() > currentDeep + 1) levels.remove(levels.size() - 1);
        // deep counts levels. With deep 3, a pick at currentDeep 2 gives 3 >= 3, so the list is
        // redrawn to mark the pick and the result is reported instead of another request.
        if (currentDeep + 1 >= deep) {
            show(currentDeep);
            finish();
        } else {
            request(currentDeep + 1, item.getId());
        }
    }

    private void request(final int level, int preId) {
        if (dataProvider == null) return;
        showProgressBar(true);
        final int seq = ++requestSeq;
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                // The newer request owns the progress bar, so an outdated reply leaves the bar
                // alone.
                if (seq != requestSeq) return;
                showProgressBar(false);
                // The reply is used only while both lists stand exactly at the requested level.
                // Otherwise the picks changed after the request went out, and the data no longer
                // fits.
                if (levels.size() != level || selected.size() != level) return;
                if (data == null || data.isEmpty()) {
                    // An empty or null list below the top level ends the selection with the picks
                    // made so far. At level 0 it just leaves an empty list.
                    if (level > 0) finish();
                    return;
                }
                levels.add(data);
                show(level);
            }
        });
    }

    private void show(int level) {
        currentDeep = level;
        SelectAdapter adapter = new SelectAdapter(levels.get(level));
        // When a tab reopens an already picked level, the earlier pick is marked using indexOf,
        // which compares with equals. A level with no pick gets -1.
        adapter.setSelectedIndex(level < selected.size() ? levels.get(level).indexOf(selected.get(level)) : -1);
        listView.setAdapter(adapter);
        tabs.removeAllViews();
        for (int i = 0; i < levels.size(); i++) {
            final int tabLevel = i;
            // There is one tab per loaded level, so a tab exists for every level that has received
            // options. A level without a pick shows the placeholder text, and the tab of the shown
            // level is red.
            TextView tab = text(i < selected.size() ? selected.get(i).getName() : "请选择",
                    14, i == level ? Color.RED : Color.DKGRAY);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(tabLevel);
                }
            });
            tabs.addView(tab);
        }
    }

    private void finish() {
        // The listener gets a copy, so later picks do not change the list it received.
        if (selectedListener != null) selectedListener.onAddressSelected(new ArrayList<>(selected));
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        // Converts 12 dp to pixels. At density 2.0 this gives 24 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
