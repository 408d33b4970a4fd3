/*
 * Shows a sectioned grid of docks (a current-location and history section, a hot section, then
 * groups headed by their code) next to a side list of section headers for jumping, and returns the
 * picked dock to the caller. initData creates both lists empty and, 50 ms later, requestDocks zips
 * the hot-dock and group requests; the zip function adds the first sections and keeps the group
 * response in dockResponse. onSuccess then, 50 ms later, builds the group sections on a worker
 * thread and appends them on the UI thread. A pick made here, or one returned from
 * SearchDockActivity, goes to the front of a per-user history capped at seven and is saved as JSON
 * before the activity finishes. onLocationChanged renames the location entry to the located city
 * or marks it failed.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.DockInfo;
import com.lornevio.teacher_xia.bean.DockSectionEntity;
import com.lornevio.teacher_xia.bean.SectionDockInfo;
import com.lornevio.teacher_xia.databinding.ActivitySelectPlaceBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.LetterNaviAdapter;
import com.lornevio.teacher_xia.ui.adapter.SelectDockAdapter;
import com.lornevio.teacher_xia.utils.GsonUtils;
import com.lornevio.teacher_xia.utils.LocationHelper;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

public class SelectPlaceActivity extends BaseActivity<ActivitySelectPlaceBinding> implements
        ResponseCallback<BaseDto<List<SectionDockInfo>>>, AMapLocationListener,
        BaseQuickAdapter.OnItemClickListener, SelectDockAdapter.DockSelectListener {
    /**
     * Intent extra carrying the chosen DockInfo, both in results sent from here and in results
     * read back from SearchDockActivity.
     */
    public static final String SELECTED_DOCK_KEY = "SELECTED_DOCK";
    /**
     * Request code used by search() and checked in onActivityResult.
     */
    private static final int REQUEST_SEARCH_DOCK = 100;
    /**
     * Prefix of the history key; the current user id is appended each time the key is used.
     */
    public static final String historyDocksKey = "HISTORY_DOCKS_";

    /**
     * Group response kept by the zip function; loadSectionsInBackground reads it after onSuccess.
     */
    private BaseDto<List<SectionDockInfo>> dockResponse;
    private LetterNaviAdapter letterNavAdapter;
    private SelectDockAdapter dockAdapter;
    /**
     * Backing list of dockAdapter: header entries and dock entries in display order.
     */
    private List<DockSectionEntity> dockList;
    /**
     * Header entries only, shown by letterNavAdapter; each is also in dockList, which onItemClick
     * relies on to find its grid position.
     */
    private List<DockSectionEntity> headerEntries;
    /**
     * The dock shown by locationEntry; its name and flags change as locating starts, fails or
     * succeeds.
     */
    private DockInfo currentDock;
    private DockSectionEntity locationEntry;

    /**
     * Saved picks for the current user, most recent first; null until loaded or first needed.
     */
    private List<DockSectionEntity> historyDocks;

    /**
     * First group index loadSectionsInBackground builds from; it stays 0 in this class, so every
     * group is processed.
     */
    private int loadedSectionIndex = 0;
    /**
     * Set to the history position of a picked dock found in history; once not -1, later picks
     * return at once.
     */
    private int selectedHistoryIndex = -1;

    @Override
    protected View getAttachView() {
        return binding.content;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setTitle("船期表查询");
        binding.setActivity(this);

        initDockLists();

        binding.contentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestDocks();
            }
        }, 50);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_place;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onSuccess(BaseDto<List<SectionDockInfo>> response) {
        toggleLoading(false);
        binding.loadingText.setVisibility(View.VISIBLE);
        binding.contentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSectionsInBackground();
            }
        }, 50);
    }

    @Override
    public void onFailure(String msg) {
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);

            toggleErrorView(true, "服务器繁忙，请稍后再试！", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestDocks();
                }
            });
        }
    }

    private void initDockLists() {
        // Three-column grid; dockAdapter gets both an item and a header layout because dockList
        // mixes headers and docks.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.contentList.setLayoutManager(layoutManager);
        binding.contentList.setItemAnimator(new DefaultItemAnimator());
        dockList = new ArrayList<>();

        dockAdapter = new SelectDockAdapter(R.layout.dock_item,
                R.layout.dock_header_view, dockList, this);
        binding.contentList.setAdapter(dockAdapter);
        binding.contentList.addItemDecoration(new SpaceItemDecoration(0));

        LinearLayoutManager naviLayoutManager = new LinearLayoutManager(this);
        naviLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.letterNavi.setLayoutManager(naviLayoutManager);
        binding.letterNavi.setHasFixedSize(true);
        binding.letterNavi.addItemDecoration(new SpaceItemDecoration(0));

        headerEntries = new ArrayList<>();
        letterNavAdapter = new LetterNaviAdapter(R.layout.item_letter_navi, headerEntries);
        binding.letterNavi.setAdapter(letterNavAdapter);

        // Clicks on the side list go to onItemClick, which scrolls the grid to that section.
        letterNavAdapter.setOnItemClickListener(this);
    }

    private void requestDocks() {
        // Without a connection nothing is requested; only the no-network dialog shows.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetworkDialog();
        } else {
            toggleLoading(true);

            Observable<BaseDto<List<DockInfo>>> docksObservable = RetrofitClient.getInstance().getHotDocks();
            Observable<BaseDto<List<SectionDockInfo>>> observable = RetrofitClient.getInstance().getDockGroups();
            // both responses are combined: the hot docks are built into the list, the sections are kept for later
            Subscription subscription = Observable.zip(docksObservable, observable,
                    new Func2<BaseDto<List<DockInfo>>, BaseDto<List<SectionDockInfo>>,
                            BaseDto<List<SectionDockInfo>>>() {
                        @Override
                        public BaseDto<List<SectionDockInfo>> call(BaseDto<List<DockInfo> > listBaseDto,
                                                                   BaseDto<List<SectionDockInfo>> response) {
                            // The first sections are added here, inside the zip function, before
                            // onSuccess runs.
                            buildDockList(listBaseDto);

                            dockResponse = response;

                            return dockResponse;
                        }
                    })
                    .compose(new SchedulerTransformer<BaseDto<List<SectionDockInfo>>>())
                    .subscribe(new HttpSubscriber<>(this));
            rxManager.add(subscription);
        }
    }

    private void buildDockList(BaseDto<List<DockInfo>> hotDocksResponse) {
        // Fixed first section: this header, the location entry, then the saved history.
        DockSectionEntity locationHeader = new DockSectionEntity(true, "当前/历史");
        dockList.add(locationHeader);
        headerEntries.add(locationHeader);

        // Locating starts now; the result arrives later in onLocationChanged, and until then the
        // entry shows a placeholder name and cannot be picked.
        LocationHelper.getInstance().init(this);
        LocationHelper.getInstance().start();
        currentDock = new DockInfo();
        currentDock.setType(2);
        currentDock.setName("定位中...");
        currentDock.setLocation(true);
        currentDock.setCanSelected(false);
        locationEntry = new DockSectionEntity(currentDock);
        dockList.add(locationEntry);

        // Key is the prefix plus the current user id, so each user has a separate history.
        String historyJsonStr = SpUtils.getString(historyDocksKey + AppApplication.getUserInfo().getUserId(), "");
        if (!StringUtils.isBlank(historyJsonStr)) {
            // The same entry objects go into historyDocks and dockList, which lets
            // onLocationChanged remove a history row from dockList.
            historyDocks = GsonUtils.fromJsonArray(historyJsonStr, DockSectionEntity.class);
            dockList.addAll(historyDocks);
        }

        // The hot section, with its header, is added only for code "200" with non-null data;
        // otherwise the grid continues straight with the groups.
        if ("200".equals(hotDocksResponse.getCode()) && hotDocksResponse.getData() != null) {
            DockSectionEntity hotDocksHeader = new DockSectionEntity(true, "热门");
            dockList.add(hotDocksHeader);
            headerEntries.add(hotDocksHeader);

            int count = hotDocksResponse.getData().size();
            for (int i = 0; i < count; i++) {
                DockSectionEntity dockSectionEntity = new DockSectionEntity(hotDocksResponse.getData().get(i));
                dockList.add(dockSectionEntity);
            }
        }
    }

    /**
     * Entities are built off the UI thread into local lists; only the appends to dockList and
     * headerEntries and the adapter notifications run on the UI thread.
     */
    private void loadSectionsInBackground() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                if ("200".equals(dockResponse.getCode()) && dockResponse.getData() != null) {
                    int count = dockResponse.getData().size();
                    final List<DockSectionEntity> newDocks = new ArrayList<>();
                    final List<DockSectionEntity> newHeaders = new ArrayList<>();
                    for (int i = loadedSectionIndex; i < count; i++) {
                        SectionDockInfo sectionDockInfo = dockResponse.getData().get(i);
                        // Groups with null or empty items get no header, so the side list names
                        // only non-empty groups. Example: groups A with 2 docks, B with 0, C with
                        // 1 add header A, 2 docks, header C, 1 dock; the side list gets A and C.
                        if (sectionDockInfo.getItems() != null && sectionDockInfo.getItems().size() > 0) {
                            List<DockInfo> items = sectionDockInfo.getItems();

                            DockSectionEntity dockSectionEntity = new DockSectionEntity(true, sectionDockInfo.getCode());
                            newDocks.add(dockSectionEntity);
                            newHeaders.add(dockSectionEntity);
                            for (int j = 0; j < items.size(); j++) {
                                DockSectionEntity sectionEntity = new DockSectionEntity(items.get(j));
                                newDocks.add(sectionEntity);
                            }
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy sets these lists to null; if it has already run when this
                            // posted task runs, nothing is appended.
                            if (dockList == null || headerEntries == null) return;
                            dockList.addAll(newDocks);
                            headerEntries.addAll(newHeaders);
                            binding.loadingText.setVisibility(View.GONE);
                            dockAdapter.notifyDataSetChanged();
                            letterNavAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // For a non-200 code or null data no groups are added; only the loading text
                    // is hidden.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.loadingText.setVisibility(View.GONE);
                            dockAdapter.notifyDataSetChanged();
                            letterNavAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        thread.start();
    }

    @Override
    public void onReloadClick() {
        // The location entry goes back to the locating state, not selectable, before locating
        // restarts.
        currentDock.setCanReload(false);
        currentDock.setCanSelected(false);
        currentDock.setName("定位中...");

        // Only the location row is redrawn, at the position indexOf finds for it.
        dockAdapter.notifyItemChanged(dockList.indexOf(locationEntry));

        LocationHelper.getInstance().start();
    }

    @Override
    public void onItemSelected(int dockIndex) {
        if (selectedHistoryIndex != -1) return;

        if (historyDocks == null) {
            historyDocks = new ArrayList<>();
        }

        // Docks are compared by toString, so a dock already in history moves to the front instead
        // of being duplicated.
        for (int i = 0; i < historyDocks.size(); i++) {
            if (historyDocks.get(i).t.toString().equals(dockList.get(dockIndex).t.toString())) {
                selectedHistoryIndex = i;
                break;
            }
        }

        // Flags are cleared on the shared DockInfo so that a picked location entry is stored as a
        // plain dock.
        dockList.get(dockIndex).t.setLocation(false);
        dockList.get(dockIndex).t.setCanReload(false);
        if (selectedHistoryIndex != -1) {
            historyDocks.remove(selectedHistoryIndex);
        }
        historyDocks.add(0, dockList.get(dockIndex));

        // Cap of seven: with eight entries the first seven are kept and the oldest dropped.
        if (historyDocks.size() > 7) {
            historyDocks = historyDocks.subList(0, 7);
        }

        SpUtils.putString2(historyDocksKey + AppApplication.getUserInfo().getUserId(), GsonUtils.toJson2(historyDocks));

        Intent intent = new Intent();
        // Stored under the key onActivityResult reads back with getParcelableExtra.
        intent.putExtra(SELECTED_DOCK_KEY, dockList.get(dockIndex).t);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dock picked in SearchDockActivity gets the same history update as onItemSelected,
        // matched by the returned DockInfo's toString.
        if (requestCode == REQUEST_SEARCH_DOCK && resultCode == RESULT_OK) {
            if (historyDocks == null) {
                historyDocks = new ArrayList<>();
            }

            DockInfo selectedDock = data.getParcelableExtra(SELECTED_DOCK_KEY);
            for (int i = 0; i < historyDocks.size(); i++) {
                if (historyDocks.get(i).t.toString().equals(selectedDock.toString())) {
                    historyDocks.remove(i);
                    break;
                }
            }

            selectedDock.setLocation(false);
            selectedDock.setCanReload(false);
            DockSectionEntity selectedDockEntity = new DockSectionEntity(selectedDock);
            historyDocks.add(0, selectedDockEntity);

            if (historyDocks.size() > 7) {
                historyDocks = historyDocks.subList(0, 7);
            }

            SpUtils.putString2(historyDocksKey + AppApplication.getUserInfo().getUserId(), GsonUtils.toJson2(historyDocks));

            // The search result Intent is returned as it is, so the caller reads the same
            // SELECTED_DOCK_KEY extra.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Entries are set to null and the lists dropped before super.onDestroy; the UI task posted
        // by loadSectionsInBackground checks these lists for null.
        for (int i = 0; i < dockList.size(); i++) {
            dockList.set(i, null);
        }
        dockList.clear();
        dockList = null;
        dockAdapter.clearListener();
        dockAdapter.notifyDataSetChanged();

        for (DockSectionEntity entity : headerEntries) {
        }
        headerEntries.clear();
        headerEntries = null;

        letterNavAdapter.notifyDataSetChanged();

        if (historyDocks != null) {
            for (int i = 0; i < historyDocks.size(); i++) {
                historyDocks.set(i, null);
            }
            historyDocks.clear();
            historyDocks = null;
        }

        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Locating stops after the first callback, success or failure; onReloadClick starts it
        // again.
        LocationHelper.getInstance().stop();
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //解析定位结果
                currentDock.setName(aMapLocation.getCity());
                // After a successful fix the entry shows the city and can be picked, with no
                // reload button.
                currentDock.setCanReload(false);
                currentDock.setCanSelected(true);

                // If the located city matches a history entry by toString, that history row is
                // removed from the grid so the city is not shown twice; historyDocks itself keeps
                // it.
                if (this.historyDocks != null) {
                    for (DockSectionEntity entity : historyDocks) {
                        if (((DockInfo) entity.t).toString().equals(currentDock.toString())) {
                            dockList.remove(entity);
                            break;
                        }
                    }
                }

                dockAdapter.notifyDataSetChanged();
            } else {
                // An error reports its code and the phone model as an analytics event, then offers
                // a reload.
                KLog.e("定位错误码：" + aMapLocation.getErrorCode());
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("locationError", "定位错误码：" + aMapLocation.getErrorCode() + "；手机型号：" + getPhoneModelInfo());
                MobclickAgent.onEvent(this, "locationError", paramsMap);

                currentDock.setName("定位失败");
                currentDock.setCanReload(true);
                currentDock.setCanSelected(false);
                dockAdapter.notifyDataSetChanged();
            }
        } else {
            // A null location is handled like an error, with no code in the event.
            KLog.e("定位错误码：");
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("locationError", "定位错误码：" + "；手机型号：" + getPhoneModelInfo());
            MobclickAgent.onEvent(this, "locationError", paramsMap);

            currentDock.setName("定位失败");
            currentDock.setCanReload(true);
            currentDock.setCanSelected(false);
            dockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the navigation row scroll; the header's index in dockList becomes the
        // grid's top position.
        if (view.getId() == R.id.ll_letter_navi) {
            DockSectionEntity dockSectionEntity = headerEntries.get(position);
            int index = dockList.indexOf(dockSectionEntity);
            ((GridLayoutManager)
                    binding.contentList.getLayoutManager())
                    .scrollToPositionWithOffset(index, 0);
        }
    }

    public void search(View view) {
        // The pick comes back in onActivityResult under REQUEST_SEARCH_DOCK.
        startActivityForResultTo(SearchDockActivity.class, REQUEST_SEARCH_DOCK);
    }

}
