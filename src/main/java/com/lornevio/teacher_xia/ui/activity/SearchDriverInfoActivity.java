/*
 * Runs a single-box lookup of a person, an enterprise or a vehicle and shows the one record
 * returned. Typing into etCondition reveals the name field only for an ID card number. Pressing
 * the keyboard's search action in either field calls search(), which picks the query type from the
 * text, logs an analytics event and sends getCreditInfo through rxManager. The reply comes back
 * through the ResponseCallback methods, where createResultView reads the searchType stored by that
 * search() call to choose one of three layouts. Error and empty views offer a retry that reruns
 * search() with whatever the fields then hold.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.SearchDriverInfo;
import com.lornevio.teacher_xia.databinding.SearchDriverInfoBinding;
import com.lornevio.teacher_xia.databinding.ViewSearchTypeOrgBinding;
import com.lornevio.teacher_xia.databinding.ViewSearchTypePersonalBinding;
import com.lornevio.teacher_xia.databinding.SearchTypeVehicleBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.MaskTransformationMethod;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchDriverInfoActivity extends BaseActivity<SearchDriverInfoBinding> implements ResponseCallback<BaseDto<SearchDriverInfo>> {

    @Override
    protected View getAttachView() {
        return binding.svResult;
    }


    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setText("人车户查询");
        binding.tvTrumpet.setSelected(true);
        setupListeners();
    }

    /**
     * Type keys sent as the first argument of getCreditInfo and as the analytics "type".
     * searchType holds the one chosen by the last search(), and createResultView switches on it
     * when the reply arrives.
     */
    private static final String SEARCH_PERSON = "searchPersonInfo";
    private static final String SEARCH_ENTERPRISE = "searchEnterpriseInfo";
    private static final String SEARCH_VEHICLE = "searchVehicleInfo";
    private String searchType;
    /**
     * Subscription of the request in flight, kept so that a new search can drop it from rxManager
     * before adding its own.
     */
    private Subscription searchSubscription;

    /**
     * 搜索具体信息
     */
    private void search() {
        String condition = binding.etCondition.getText().toString().trim();
        if (StringUtils.isBlank(condition)) {
            UiUtil.showToast("请输入搜索条件！");
            return;
        }
        Map<String, String> params = new HashMap<>();

        // The order of checks matters: a plate number wins over an ID card, and any text that is
        // neither is sent as an enterprise name.
        if (StringUtils.isPlateNumber(condition)) {
            searchType = SEARCH_VEHICLE;
            params.put("vehicleNo", condition);
        }else if (StringUtils.isIdCard(condition)) {
            String name = binding.etName.getText().toString().trim();
            // Person lookups need both the card number and a name. A blank name stops here, before
            // searchType changes or any request is sent.
            if (StringUtils.isBlank(name)) {
                UiUtil.showToast("请输入姓名！");
                return;
            }
            searchType = SEARCH_PERSON;
            params.put("cardNo", condition);
            params.put("name", name);
        } else {
            searchType = SEARCH_ENTERPRISE;
            params.put("name", condition);
        }

        // The analytics event records the logged-in user, the company and the chosen search type
        // for each search that passes validation.
        Map<String, String> map = new HashMap<>();
        map.put("user_name", AppApplication.getUserInfo().getUserName());
        map.put("company_name", AppApplication.getUserInfo().getCompanyName());
        map.put("type", searchType);
        MobclickAgent.onEvent(this, "person_car_enterprise_query", map);
        // Dropping the previous subscription means only the latest search reports back to this
        // activity, so an older, slower reply cannot replace a newer result or be laid out with
        // the newer searchType.
        if (searchSubscription != null) {
            rxManager.remove(searchSubscription);
        }
        searchSubscription = RetrofitClient.getApiService()
                .getCreditInfo(searchType, params)
                .compose(new SchedulerTransformer<BaseDto<SearchDriverInfo>>())
                .subscribe(new HttpSubscriber<>(this));
        rxManager.add(searchSubscription);
    }

    private void setupListeners() {
        binding.etCondition.setTransformationMethod(new MaskTransformationMethod(true));
        // Every text change re-checks the condition. The name field is visible only while the text
        // is an ID card number, and hiding it also clears it, so an old name does not reappear
        // when an ID card number is entered again.
        RxTextView.textChanges(binding.etCondition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String condition = charSequence.toString().trim();
                        if (StringUtils.isIdCard(condition)) {
                            binding.etName.setVisibility(View.VISIBLE);
                        } else {
                            binding.etName.setVisibility(View.GONE);
                            binding.etName.setText("");
                        }
                    }
                });
        // Both fields start the same search on the keyboard's search action. Returning true
        // consumes that action, while other actions return false and fall through to default
        // handling.
        binding.etCondition.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UiUtil.hideKeyboard(v.getWindowToken());
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UiUtil.hideKeyboard(v.getWindowToken());
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onStart2() {
        toggleLoading(true);
    }

    @Override
    public void onFailure(String msg) {
        // This message switches to the re-login path: the isBindMobile flag is set false and
        // BindMobileActivity replaces this screen instead of an error view being shown.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            toggleErrorView(true, "加载出错~", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search();
                }
            });
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void onSuccess(BaseDto<SearchDriverInfo> driverInfoBaseDto) {
        // The code is compared as a string. Any other value shows the error view with the server's
        // message, and a 200 with null data counts as no match and shows the empty view with a
        // retry.
        if ("200".equals(driverInfoBaseDto.getCode())) {
            if (driverInfoBaseDto.getData() == null) {
                toggleEmptyViewWithIcon(true, "暂无相关信息~", 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search();
                    }
                });
                return;
            }

            toggleLoading(false);

            // Earlier results are removed first, so the scroll view holds one child with the
            // newest record.
            binding.svResult.removeAllViews();
            binding.svResult.addView(createResultView(driverInfoBaseDto.getData()));
        } else {
            toggleErrorView(true, "加载出错~", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search();
                }
            });
            UiUtil.showToast(driverInfoBaseDto.getMsg());
        }
    }

    /**
     * 初始化一个搜索结果视图
     *
     * @param driverInfo 搜索结果信息
     * @return View
     */
    private View createResultView(SearchDriverInfo driverInfo) {
        View view = null;
        // Each of the three constants that search() can assign has its own layout and its own
        // binding variable name for the same SearchDriverInfo.
        switch (searchType) {
            case SEARCH_ENTERPRISE:
                view = UiUtil.inflateLayout(R.layout.view_search_type_org);
                ViewSearchTypeOrgBinding orgBinding = DataBindingUtil.bind(view);
                orgBinding.setDriverInfo(driverInfo);
                orgBinding.executePendingBindings();
                break;
            case SEARCH_PERSON:
                view = UiUtil.inflateLayout(R.layout.view_search_type_personal);
                ViewSearchTypePersonalBinding personalBinding = DataBindingUtil.bind(view);
                personalBinding.setInfo(driverInfo);
                // The card number is wrapped in full-width parentheses only when present. A name A
                // with card number X shows as A（X）; a blank card number leaves just A.
                String identifier = StringUtils.isBlank(driverInfo.getCardNo()) ? "" : "（" + driverInfo.getCardNo() + "）";
                personalBinding.enterpriseNameView.setText(String.format("%s%s", driverInfo.getName(), identifier));
                personalBinding.executePendingBindings();
                break;
            case SEARCH_VEHICLE:
                view = UiUtil.inflateLayout(R.layout.view_search_type_vehicle);
                SearchTypeVehicleBinding vehicleBinding = DataBindingUtil.bind(view);
                vehicleBinding.setSearchDriverInfo(driverInfo);
                vehicleBinding.executePendingBindings();
                break;
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_driver_info;
    }
}
