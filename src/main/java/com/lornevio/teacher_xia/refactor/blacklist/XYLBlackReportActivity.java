/*
 * Collects a breach (blacklist) report and submits it to the server. The subject-type dialog calls
 * updateSubjectType, which relabels and shows or hides form rows and clears the form when the type
 * changes. The three free-text descriptions come back through onActivityResult, keyed by "from".
 * The breach category arrives as an XYLBlackInfoFillEvent on RxBus and is held in fillEvent, while
 * the place comes from onAddressSelected and the date from the picker. onSubmitClick runs
 * checkInput, gathers every value and calls submitReport, which logs an analytics event, sets
 * RESULT_OK and finishes on success. The RxBus subscription made in initData is released in
 * onDestroy.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

import chihane.jdaddressselector.ISelectAble;
import chihane.jdaddressselector.SelectedListener;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.databinding.ActivityBlackReportBinding;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.refactor.bean.event.XYLBlackInfoFillEvent;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpRespSubscriber;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespComCallback;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.RxBus;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 描述：违约上报界面
 */
public class XYLBlackReportActivity extends BaseActivity<ActivityBlackReportBinding> implements SelectedListener {

    /**
     * Subject type codes. They are passed to the type dialog, checked by updateSubjectType and
     * checkInput, and sent unchanged as the report type to reportBlack.
     */
    public static final int TYPE_ENTERPRISE = 0;
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_DRIVER = 2;

    //进出场主体类型
    private int subjectType = TYPE_ENTERPRISE;

    //违约时间及黑名单事由详情
    private String breachTime;
    /**
     * Cached text of the three descriptions, set in onActivityResult and sent back as "cache" so
     * the fill screen reopens with the earlier text. They are null until the first result and ""
     * after clearForm. Submission reads the label views, not these fields.
     */
    private String contractClause;
    private String breachEventDesc;
    private String evidenceDesc;

    /**
     * Last category event received from RxBus. It is null until one arrives and again after
     * clearForm, and onSubmitClick falls back to default values while it is null.
     */
    private XYLBlackInfoFillEvent fillEvent;

    /**
     * Address levels from the selector; onSubmitClick treats index 0 as province and index 1 as
     * city.
     */
    private ArrayList<ISelectAble> selectedAddresses;

    /**
     * Kept so onDestroy can unsubscribe and stop events reaching this activity's views after it is
     * gone.
     */
    private Subscription eventSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_report;
    }

    @Override
    protected void initData() {
        binding.setReason(getString(R.string.black_report_title));

        // Presets breachTime to today as yyyy-MM-dd so the date picker first opens on today.
        breachTime = DateUtil.formatDate(new Date(DateUtil.currentTimeMillis()), "yyyy-MM-dd");
        subscribeInfoFillEvent();
    }

    /**
     * 更新进出场主体类型
     */
    public void updateSubjectType(int subjectType) {
        // Clears only on a real change, so picking the same type again keeps what was entered.
        if (this.subjectType != subjectType) {
            clearForm();
        }
        this.subjectType = subjectType;
        // Enterprise shows the remark row and the image label and hides the content row. Person
        // hides all three. Driver shows the content row only.
        if (subjectType == TYPE_ENTERPRISE) {//选择"企业"
            binding.tvStatusTwo.setText(getString(R.string.black_type_enterprise));
            binding.tvFooterTwo.setText(getString(R.string.black_enter_name_label));
            binding.tvContentLabel.setText(getString(R.string.black_register_code));
            binding.tvPhoneLabel.setText(getString(R.string.black_corporation_contacts));
            binding.llContent.setVisibility(View.GONE);
            binding.dividerTop.setVisibility(View.GONE);
            binding.llRemark.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
            binding.tvImagesLabel.setVisibility(View.VISIBLE);
        } else if (subjectType == TYPE_PERSON) {//选择"个人"
            binding.tvStatusTwo.setText(getString(R.string.black_type_person));
            binding.tvFooterTwo.setText(getString(R.string.name));
            binding.tvContentLabel.setText(getString(R.string.id_code));
            binding.tvPhoneLabel.setText(getString(R.string.contacts));
            binding.llContent.setVisibility(View.GONE);
            binding.dividerTop.setVisibility(View.GONE);
            binding.llRemark.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            binding.tvImagesLabel.setVisibility(View.INVISIBLE);
        } else if (subjectType == TYPE_DRIVER) {//选择"司机"
            binding.tvStatusTwo.setText(getString(R.string.black_type_driver));
            binding.tvFooterTwo.setText(getString(R.string.name));
            binding.tvContentLabel.setText(getString(R.string.id_code));
            binding.tvPhoneLabel.setText(getString(R.string.contacts));
            binding.llContent.setVisibility(View.VISIBLE);
            binding.dividerTop.setVisibility(View.VISIBLE);
            binding.llRemark.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
            binding.tvImagesLabel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No Intent came back, so there is nothing to read.
        if (data == null) {
            return;
        }
        // "from" uses the same codes 1–3 that openInfoFillActivity sends. The requestCode is not
        // consulted.
        int from = data.getIntExtra("from", 0);
        String result = data.getStringExtra("data");
        if (resultCode == Activity.RESULT_OK) {
            // Each case shows the text in its label and caches it for the next edit. Other "from"
            // values are ignored.
            switch (from) {
                case 1://合同约定条款描述信息
                    binding.tvEmailLabel.setText(result);

                    contractClause = result;
                    break;
                case 2: //违约事件条款描述信息
                    binding.tvSubmitLabel.setText(result);

                    breachEventDesc = result;
                    break;
                case 3: //违约事件证据描述信息
                    binding.tvFooterOne.setText(result);

                    evidenceDesc = result;
                    break;
            }
        }
    }

    @Override
    public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
        selectedAddresses = selectAbles;
        StringBuilder sb = new StringBuilder();
        // Joins the level names with "-". For example, names A and B build "A-B-", and the
        // substring below trims it to "A-B".
        for (ISelectAble area : selectAbles) {
            sb.append(area.getName()).append("-");
        }
        binding.tvStatusOne.setText(sb.toString().substring(0, sb.length() - 1));
    }

    public void onBreachTypeClick(View view) {
        // The category is chosen in later screens and reaches this activity through the RxBus
        // event, not through an activity result.
        openActivity(XYLBlackSideChoseActivity.class);
    }

    /**
     * 合同约定条款描述
     */
    public void onContractDetailClick(View view) {
        openInfoFillActivity(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
    }

    /**
     * 违约事件描述
     */
    public void onEventClick(View view) {
        openInfoFillActivity(2);
    }

    /**
     * 违约证据描述
     */
    public void onEvidenceClick(View view) {
        openInfoFillActivity(3);
    }

    /**
     * 违约地点选择
     */
    public void onPlaceClick(View view) {
        // The dialog's tag is its class name.
        DialogFragment dialog = XYLAddressSelectorDialog.newInstance(2);
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * 选择进出场主体类型，企业/个人/司机
     */
    public void onSubjectTypeClick(View view) {
        // Passes the current type so the dialog can mark it. The dialog then calls
        // updateSubjectType with the new choice.
        XYLBlackSubjectTypeChoseDialog dialog = XYLBlackSubjectTypeChoseDialog.newInstance(subjectType);
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * 提交按钮点击处理
     */
    public void onSubmitClick(View view) {
        // checkInput returns the first failing message, or "" when everything passes.
        String tip = checkInput();
        if (!TextUtils.isEmpty(tip)) {
            UiUtil.showToast(tip);
            return;
        }

        //当前被选中的用户身份、违约合同类型、违约合同子类型、违约行为、违约等级、违约处理结果
        int entrustOrAgent = 1;
        String breachContractType = "";
        String breachContractSubType = "";
        String breachContractBehavior = "";
        String breachContractLevel = "";
        String breachContractHandle = "";
        if (fillEvent != null) {
            entrustOrAgent = fillEvent.getEntrustOrAgent();
            breachContractType = fillEvent.getBreachContractType();
            breachContractSubType = fillEvent.getBreachContractSubType();
            breachContractLevel = fillEvent.getBreachContractLevel();
            breachContractHandle = fillEvent.getBreachContractHandle();
            breachContractBehavior = fillEvent.getBreachContractBehavior();
        }


        //"违约地点"
        String firstAddressName = "";
        String secondAddressName = "";
        int firstAddressId = -1;
        int secondAddressId = -1;

        //违约地点获取
        StringBuilder breachPlace = new StringBuilder();
        // Takes the first two levels as province and city and builds "province-city". With no
        // selection, the names stay empty and the ids stay -1.
        if (selectedAddresses != null && !selectedAddresses.isEmpty()) {
            firstAddressName = selectedAddresses.get(0).getName();
            firstAddressId = selectedAddresses.get(0).getId();
            secondAddressName = selectedAddresses.get(1).getName();
            secondAddressId = selectedAddresses.get(1).getId();
            breachPlace.append(firstAddressName).append("-").append(secondAddressName);
        }

        // The displayed date is parsed back to milliseconds with the same yyyy-MM-dd pattern the
        // picker text uses.
        long bodyTime = DateUtil.parseToMillis(binding.tvBody.getText().toString(), "yyyy-MM-dd");
        // Mapping: etExtra is sent as extra, etTitle as extraPerson, etContent as content,
        // etRemark as remark, etEmail as phone and etContact as phonePerson. The description texts
        // are taken from their labels.
        submitReport(subjectType, StringUtils.getTrimmedText(binding.etExtra),
                StringUtils.getTrimmedText(binding.etTitle), StringUtils.getTrimmedText(binding.etContent),
                StringUtils.getTrimmedText(binding.etRemark), StringUtils.getTrimmedText(binding.etEmail),
                StringUtils.getTrimmedText(binding.etContact), bodyTime, breachPlace.toString(),
                binding.tvEmailLabel.getText(), binding.tvSubmitLabel.getText(), binding.tvFooterOne.getText(),
                entrustOrAgent, breachContractType, breachContractSubType, breachContractBehavior,
                breachContractLevel, breachContractHandle,
                firstAddressName, firstAddressId, secondAddressName, secondAddressId, fillEvent.getBreachWeight());
    }

    /**
     * 违约时间选择
     */
    public void onTimeClick(View view) {
        //时间选择器
        DatePickerPopWin pwBreachDate = new DatePickerPopWin.Builder(XYLBlackReportActivity.this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String curTime) {
                // Updates both the display and breachTime, so the next picker opens on the chosen
                // date.
                binding.tvBody.setText(curTime);
                breachTime = curTime;
            }
        }).textConfirm("确定")
                .textCancel("取消")
                .btnTextSize(18)
                .viewTextSize(23)
                .colorCancel(Color.parseColor("#656565"))
                .colorConfirm(Color.parseColor("#646eff"))
                .minYear(1938)
                .maxYear(DateUtil.currentYear() + 1)
                .showDayMonthYear(false)
                .dateChose(breachTime)
                .build();
        pwBreachDate.showPopWin(this);
    }

    /**
     * 输入信息合法性判断
     */
    private String checkInput() {
        // Checks run in order and only the first failure is shown. The ID and the registration
        // code share the alphanumeric rule but get different messages. The legal contact is
        // required only for enterprises. The remark is optional, but if filled it must be Chinese
        // or letters.
        if (TextUtils.isEmpty(binding.tvStatusTwo.getText())) {
            return "请选择主体类型";
        }

        if (!StringUtils.hasText(binding.etExtra)) {
            return subjectType == TYPE_ENTERPRISE ? "请填写企业名称" : "请填写姓名";
        }

        if (!StringUtils.hasText(binding.etContent)) {
            return subjectType == TYPE_ENTERPRISE ? "请填写工商注册号" : "请填写身份证";
        }

        if (subjectType != TYPE_ENTERPRISE && !StringUtils.isAlphanumeric(StringUtils.getTrimmedText(binding.etContent))) {
            return "身份证号格式不正确";
        }

        if (subjectType == TYPE_ENTERPRISE && !StringUtils.isAlphanumeric(StringUtils.getTrimmedText(binding.etContent))) {
            return "工商注册号只允许输入数字和字母";
        }

        if (subjectType == TYPE_ENTERPRISE && TextUtils.isEmpty(StringUtils.getTrimmedText(binding.etEmail))) {
            return "请填写法人联系方式";
        }

        if (subjectType == TYPE_ENTERPRISE && StringUtils.hasText(binding.etRemark) && !StringUtils.isChineseOrLetters(StringUtils.getTrimmedText(binding.etRemark))) {
            return "法定代表只允许输入汉字和字母";
        }

        if (TextUtils.isEmpty(binding.tvBody.getText())) {
            return "请选择违约时间";
        }

        if (TextUtils.isEmpty(binding.tvStatusOne.getText())) {
            return "请选择违约地点";
        }

        if (TextUtils.isEmpty(binding.tvTitle.getText())) {
            return "请选择违约类别";
        }

        // The two description checks apply only when the category label, set from the event's
        // handle value, equals "黑名单".
        if ("黑名单".equals(binding.tvTitle.getText()) && TextUtils.isEmpty(binding.tvEmailLabel.getText())) {
            return "请填写合同约定条款描述";
        }

        if ("黑名单".equals(binding.tvTitle.getText()) && TextUtils.isEmpty(binding.tvSubmitLabel.getText())) {
            return "请填写违反合同的具体事件描述";
        }

        return "";
    }

    /**
     * 打开信息填写界面，from：1 合同条款，2 违约事件，3 违约证据
     */
    private void openInfoFillActivity(int from) {
        // For an unknown "from", the title, hint and cache stay empty and the label is cleared
        // too.
        String title = "";
        String label = "我有话要说";
        String hint = "";
        String cache = "";
        if (from == 2) {
            title = "违约事件";
            hint = "请输入违反合同的具体事件描述";
            cache = breachEventDesc;
        } else if (from == 3) {
            title = getString(R.string.black_evidence);
            hint = "请描述违约证据";
            cache = evidenceDesc;
        } else if (from == 1) {
            title = "合同条款";
            hint = "请输入合同约定条款描述";
            cache = contractClause;
        } else {
            label = "";
        }
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("title", title);
        bundle.putString("label", label);
        bundle.putString("hint", hint);
        bundle.putString("cache", cache);
        // "from" doubles as the request code.
        openActivityForResult(XYLBlackInfoFillActivity.class, from, bundle);
    }

    /**
     * 提交黑名单上报事由信息
     */
    private void submitReport(int type, String extra, String extraPerson, String content, String remark, String phone,
                              String phonePerson, long bodyTime, CharSequence breachPlace, CharSequence contractClause,
                              CharSequence breachEventDesc, CharSequence evidenceDesc,
                              int entrustOrAgent, String breachContractType, String breachContractSubType,
                              String breachContractBehaviour, String breachContractLevel, String breachContractHandle,
                              String province, int provinceId, String city, int cityId, String weight) {
        // The reporter's company and user name come from the logged-in user info and are sent with
        // the report.
        String companyName = AppApplication.getUserInfo().getCompanyName();
        String contacts = AppApplication.getUserInfo().getUserName();
        subscriptions.add(RetrofitClient.getDefaultApiService().reportBlack(type, extra, content, remark, phone, phonePerson,
                bodyTime, breachPlace, breachEventDesc, evidenceDesc, extraPerson, entrustOrAgent, breachContractType,
                breachContractSubType, breachContractBehaviour, breachContractLevel, breachContractHandle, contractClause,
                province, provinceId, city, cityId, companyName, contacts, weight)
                .compose(new SchedulerTransformer<>()).subscribe(new XYLBaseHttpRespSubscriber<>(new XYLHttpRespComCallback<XYLBaseHttpResponse>(this) {
                    @Override
                    public void onSuccess(XYLBaseHttpResponse response) {
                        // On success: a toast, a "black_report" analytics event with user, company
                        // and handle, then RESULT_OK and finish.
                        super.onSuccess(response);
                        UiUtil.showToast("上报成功");
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_name", AppApplication.getUserInfo().getUserName());
                        map.put("company_name", AppApplication.getUserInfo().getCompanyName());
                        map.put("handle", breachContractHandle);
                        //违规行为上报日志
                        MobclickAgent.onEvent(XYLBlackReportActivity.this, "black_report", map);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })));
    }

    /**
     * 订阅信息填写事件
     */
    private void subscribeInfoFillEvent() {
        eventSubscription = RxBus.getInstance().toObservable(XYLBlackInfoFillEvent.class)
                .subscribe(new Action1<XYLBlackInfoFillEvent>() {
                    @Override
                    public void call(XYLBlackInfoFillEvent event) {
                        // Shows the event's handle text as the category. checkInput reads this
                        // label both for presence and for the "黑名单" comparison.
                        binding.tvTitle.setText(event.getBreachContractHandle());
                        fillEvent = event;
                    }
                });
    }

    /**
     * 清空表单
     */
    private void clearForm() {
        // Resets every input, label and cached value. breachTime is left as it was, so the picker
        // keeps the last date.
        binding.etExtra.setText("");
        binding.etTitle.setText("");
        binding.etContent.setText("");
        binding.etRemark.setText("");
        binding.etEmail.setText("");
        binding.etContact.setText("");

        binding.tvBody.setText("");
        binding.tvStatusOne.setText("");
        binding.tvTitle.setText("");
        binding.tvEmailLabel.setText("");
        binding.tvSubmitLabel.setText("");
        binding.tvFooterOne.setText("");

        // Set to "" rather than null, so the fill screen gets an empty cache.
        breachEventDesc = contractClause = evidenceDesc = "";
        fillEvent = null;
        selectedAddresses = null;
    }
}
