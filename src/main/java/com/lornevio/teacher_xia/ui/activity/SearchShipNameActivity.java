/*
 * Lets the user search ships by name or MMSI and returns the chosen ship's MMSI and name to the
 * caller as an activity result. initData sets up the toolbar, then wires the search box and builds
 * the list. The list first shows past picks, stored as JSON under "historySearch". An IME search
 * action sends the trimmed keyword through RetrofitClient, and onSuccess or onFailure then update
 * shipList and the visibility of recyclerView, endTextView and startTextView. shipList is the one
 * list handed to the adapter, so it is cleared and refilled in place and never reassigned.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.ShipLocation;
import com.lornevio.teacher_xia.databinding.SearchShipNameBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.SearchShipNameAdapter;
import com.lornevio.teacher_xia.utils.GsonUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchShipNameActivity extends BaseActivity<SearchShipNameBinding> implements
        ResponseCallback<BaseDto<List<ShipLocation>>>, BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra keys under which onItemClick returns the chosen ship's MMSI and ship name.
     */
    public static final String SELECTED_SHIP_KEY = "SELECTED_SHIP";
    public static final String SELECTED_SHIP_NAME_KEY = "SELECTED_SHIP_NAME";

    private SearchShipNameAdapter shipAdapter;
    /**
     * Backing list of shipAdapter; holds either the history or the latest search results.
     */
    private List<ShipLocation> shipList;
    /**
     * Past picks, most recent first, capped at five when saved; replaced by the parsed list when
     * stored history exists.
     */
    private List<ShipLocation> historyShips;

    /**
     * Index in historyShips of the entry matching the clicked ship; stays -1 until a click finds a
     * match, and once set, later clicks return at once.
     */
    private int selectedHistoryIndex = -1;

    /**
     * Latest search request, kept so the next search can drop it from rxManager.
     */
    private Subscription searchSubscription;


    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setText("船在哪");

        // textChanges emits the current text on subscription, but observeOn posts it to the main
        // thread's queue, so the handler runs after initRecycler has created shipList and
        // historyShips.
        setupSearch();
        initRecycler();
    }

    private void setupSearch() {
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search IME action is consumed by returning true; other actions return
                // false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputStr = binding.editText.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only text shows the toast instead of
                    // starting a search.
                    if (!StringUtils.isBlank(inputStr)) {
                        searchShips(inputStr);
                    } else {
                        UiUtil.showToast("请输入船名或MMSI！");
                    }
                    return true;
                }
                return false;
            }
        });

        // an emptied search box shows the search history again
        RxTextView.textChanges(binding.editText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Non-empty changes do nothing here; results only change on a search
                        // action.
                        if (charSequence.length() == 0) {
                            shipList.clear();
                            shipList.addAll(historyShips);
                            shipAdapter.notifyDataSetChanged();
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            // The history label is shown only when there is history to show.
                            binding.endTextView.setVisibility(historyShips.isEmpty() ? View.GONE : View.VISIBLE);
                            binding.startTextView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        shipList = new ArrayList<>();

        historyShips = new ArrayList<>();
        String history = SpUtils.getString("historySearch", "");
        if (!StringUtils.isBlank(history)) {
            historyShips = GsonUtils.fromJsonArray(history, ShipLocation.class);
            shipList.addAll(historyShips);
            binding.endTextView.setVisibility(View.VISIBLE);
        } else {
            binding.endTextView.setVisibility(View.GONE);
        }

        shipAdapter = new SearchShipNameAdapter(shipList);
        binding.recyclerView.setAdapter(shipAdapter);

        shipAdapter.setOnItemClickListener(this);
    }

    private void searchShips(String keyword) {
        // Only the latest search stays registered with rxManager.
        if (searchSubscription != null) {
            rxManager.remove(searchSubscription);
        }

        // setupSearch checks for blank input before calling, so from there this branch is not
        // reached; it restores the history list in place.
        if (StringUtils.isBlank(keyword)) {
            if (historyShips == null) {
                historyShips = new ArrayList<>();
            }
            shipList.clear();
            shipList.addAll(historyShips);
            shipAdapter.notifyDataSetChanged();
        } else {
            // HttpSubscriber gets this activity as its ResponseCallback, so the result arrives in
            // onSuccess or onFailure below.
            searchSubscription = RetrofitClient.getInstance().searchShipNames(keyword)
                    .compose(new SchedulerTransformer<BaseDto<List<ShipLocation>>>())
                    .subscribe(new HttpSubscriber<>(this));
            rxManager.add(searchSubscription);
        }
    }

    @Override
    public void onStart2() {
        // The progress dialog opened here is closed in onSuccess or onFailure; onComplete2 leaves
        // it alone.
        showProgressDialog();
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void onSuccess(BaseDto<List<ShipLocation>> response) {
        // Only code "200" counts as success; any other code toasts the server message and leaves
        // the list unchanged.
        if ("200".equals(response.getCode())) {
            // Null or empty data hides the list and history label and shows a not-found message
            // with the trimmed input, which stays invisible if the box has been cleared by now.
            if (response.getData() == null || response.getData().isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.endTextView.setVisibility(View.GONE);
                String inputStr = binding.editText.getText().toString().trim();
                binding.startTextView.setText("没能找到数据\"" + inputStr + "\"");
                binding.startTextView.setVisibility(StringUtils.isBlank(inputStr) ? View.INVISIBLE : View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.endTextView.setVisibility(View.GONE);
                binding.startTextView.setVisibility(View.INVISIBLE);
                shipList.clear();
                shipList.addAll(response.getData());
                shipAdapter.notifyDataSetChanged();
                // After replacing the contents, scroll back so the first result is visible.
                binding.recyclerView.scrollToPosition(0);
            }
        } else {
            UiUtil.showToast(response.getMsg());
        }

        dismissProgressDialog();
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        // This message clears the isBindMobile flag and replaces this screen with
        // BindMobileActivity.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_ship_name;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedHistoryIndex != -1) return;

        // Matching is by MMSI, so a ship already in history moves to the front instead of being
        // duplicated. Example: history [A,B,C], click on B: index 1 is removed and B inserted at
        // 0, giving [B,A,C].
        for (int i = 0; i < historyShips.size(); i++) {
            ShipLocation shipLocation = historyShips.get(i);
            if (shipLocation.getMmsi().equals(shipList.get(position).getMmsi())) {
                selectedHistoryIndex = i;
                break;
            }
        }

        if (selectedHistoryIndex != -1) {
            historyShips.remove(selectedHistoryIndex);
        }

        // What setHistory(true) returns is what gets stored, marked as a history entry.
        historyShips.add(0, shipList.get(position).setHistory(true));

        // Cap of five: a sixth entry pushes out the oldest, last one.
        if (historyShips.size() > 5) {
            historyShips = historyShips.subList(0, 5);
        }

        if (!historyShips.isEmpty()) {
            binding.endTextView.setVisibility(View.VISIBLE);
        }

        // Saved under the same key initRecycler reads on the next opening.
        SpUtils.putString2("historySearch", GsonUtils.toJson2(historyShips));

        Intent intent = new Intent();
        // The result is read from shipList at the clicked position, which can be a history entry
        // or a search result.
        intent.putExtra(SELECTED_SHIP_KEY, shipList.get(position).getMmsi());
        intent.putExtra(SELECTED_SHIP_NAME_KEY, shipList.get(position).getShipName());

        setResult(RESULT_OK, intent);
        finish();
    }
}
