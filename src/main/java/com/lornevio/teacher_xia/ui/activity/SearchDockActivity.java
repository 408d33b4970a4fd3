/*
 * Lets the user search docks by name and pick one. Each change of the search text sends a new
 * search request, and a non-empty result replaces the shown list. Tapping a row returns that
 * dock's name and type to the calling screen. The activity is both the response callback for
 * searches and the click listener for the list, and dockList is the one list shared with the
 * adapter.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.DockInfo;
import com.lornevio.teacher_xia.bean.SearchDockInfo;
import com.lornevio.teacher_xia.databinding.SearchDockBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.SearchDockAdapter;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchDockActivity extends BaseActivity<SearchDockBinding> implements ResponseCallback<BaseDto<List<SearchDockInfo>>>,
        BaseQuickAdapter.OnItemClickListener {
    private Subscription searchSubscription;
    private SearchDockAdapter searchAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; onItemClick reads rows from it by position.
     */
    private List<SearchDockInfo> dockList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dock;
    }

    private void bindSearchInput() {
        // Text changes are also emitted once with the current text on subscription, so a search
        // for the initial text runs as soon as initData binds the field; each later edit starts
        // another search.
        RxTextView.textChanges(binding.etSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    searchDocks(charSequence.toString());
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSearchResult.setLayoutManager(layoutManager);
        binding.rvSearchResult.setHasFixedSize(true);
        dockList = new ArrayList<>();
        searchAdapter = new SearchDockAdapter(R.layout.item_search_dock, dockList);
        binding.rvSearchResult.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    private void searchDocks(String portName) {
        // Only the latest search subscription is kept in the manager; the previous one is removed
        // before a new request is made.
        if (searchSubscription != null) {
            rxManager.remove(searchSubscription);
        }
        searchSubscription = RetrofitClient.getDefaultApiService()
                .searchDocks(portName)
                .compose(new SchedulerTransformer<BaseDto<List<SearchDockInfo>>>())
                .subscribe(new HttpSubscriber<>(SearchDockActivity.this));
        rxManager.add(searchSubscription);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setKeyword("船期表查询");
        bindSearchInput();
        initRecyclerView();
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onSuccess(BaseDto<List<SearchDockInfo>> listBaseDto) {
        if ("200".equals(listBaseDto.getCode())) {
            // A null or empty result hides the list and shows a not-found note quoting the trimmed
            // input; the note stays invisible when the input is blank. Rows from the previous
            // search remain in dockList but are hidden.
            if (listBaseDto.getData() == null || listBaseDto.getData().isEmpty()) {
                binding.rvSearchResult.setVisibility(View.GONE);
                String tip = binding.etSearch.getText().toString().trim();
                binding.tvEmptyView.setText("没能找到数据\"" + tip + "\"");
                binding.tvEmptyView.setVisibility(StringUtils.isBlank(tip) ? View.INVISIBLE : View.VISIBLE);
            } else {
                binding.rvSearchResult.setVisibility(View.VISIBLE);
                binding.tvEmptyView.setVisibility(View.INVISIBLE);
                dockList.clear();
                dockList.addAll(listBaseDto.getData());
                searchAdapter.notifyDataSetChanged();
            }

        } else {
            UiUtil.showToast(listBaseDto.getMsg());
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if ("user_info_changed".equals(errorMsg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent i = new Intent();
        // Builds a DockInfo holding only the name and type of the tapped row, returns it under
        // SELECTED_DOCK with RESULT_OK, and closes the screen.
        DockInfo dockInfo = new DockInfo();
        dockInfo.setName(dockList.get(position).getName());
        dockInfo.setType(dockList.get(position).getType());
        i.putExtra("SELECTED_DOCK", dockInfo);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
