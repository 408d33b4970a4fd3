/*
 * A four-step cascading picker for breach information: type, subtype, event and weight, all shown
 * through one shared BlackInfoPopup. Each click handler returns early unless the previous step has
 * a value. It then sets currentStep, installs a step-specific item listener, sets the popup level,
 * shows the popup under its row, and styles that row through showSelectPopup. Choosing a value
 * clears every later step's value and label. Choosing a weight posts an XYLBlackInfoFillEvent on
 * RxBus and finishes with RESULT_OK.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import callback.SelectCallback;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.databinding.BlackBreachInfoChoseBinding;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackInfoFillBean;
import com.lornevio.teacher_xia.refactor.bean.event.XYLBlackInfoFillEvent;
import com.lornevio.teacher_xia.refactor.widget.BlackInfoPopup;
import com.lornevio.teacher_xia.utils.RxBus;

/**
 * <p>
 * 添加报告 - 合同类型选择
 * </p>
 */
public class XYLBlackBreachInfoChoseActivity extends BaseActivity<BlackBreachInfoChoseBinding> {

    /**
     * These hold the selected texts. Null or empty means "not chosen yet", and the next step's
     * click handler checks for this before opening.
     */
    private String contractType;
    private String contractSubType;
    private String contractBehavior;
    private String breachWeight;

    /**
     * Read by showSelectPopup and by its dismiss listener to choose the hint text and the stored
     * value for the open row.
     */
    private int currentStep = 1; // 当前所选步骤
    private int entrustOrAgent;
    /**
     * Created only in onLayoutTypeClick. The other handlers can reach it only after a type has
     * been chosen through it, because each one first requires the earlier step's value.
     */
    private BlackInfoPopup popupSelector;

    /**
     * While the popup is open, the row shows its step's hint in gray with an up arrow. On dismiss,
     * the row returns to the default dark color if that step has no value, or shows the value in
     * blue. For example, at step 2 with contractSubType set to "A", the row reads "A" in blue
     * after dismiss.
     */
    private void showSelectPopup(View v, TextView text, ImageView image) {
        text.setTextColor(getResources().getColor(R.color.text_color_989898));
        image.setImageResource(R.mipmap.ic_report_arrow_up);
        String hint = "";
        if (currentStep == 1) {
            hint = getString(R.string.black_breach_type_chose);
        } else if (currentStep == 2) {
            hint = getString(R.string.black_sub_type_chose);
        } else if (currentStep == 3) {
            hint = getString(R.string.black_event_chose);
        } else if (currentStep == 4) {
            hint = getString(R.string.black_weight_chose);
        }
        text.setText(hint);
        // Replaces any previous dismiss listener. currentStep and the field values are read when
        // the popup closes, so a selection made inside the popup is already reflected.
        popupSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String data = "";
                if (currentStep == 1) {
                    data = contractType;
                } else if (currentStep == 2) {
                    data = contractSubType;
                } else if (currentStep == 3) {
                    data = contractBehavior;
                } else if (currentStep == 4) {
                    data = breachWeight;
                }
                if (TextUtils.isEmpty(data)) {
                    text.setTextColor(getResources().getColor(R.color.text_color_282828));
                } else {
                    text.setTextColor(getResources().getColor(R.color.text_color_646eff));
                    text.setText(data);
                }
                image.setImageResource(R.mipmap.ic_report_arrow_down);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_breach_info_chose;
    }

    @Override
    protected void initData() {
        binding.setText(getString(R.string.black_breach_type));
    }

    public void onEventClick(View v) {
        // The event list is only offered once a subtype exists.
        if (TextUtils.isEmpty(contractSubType)) {
            return;
        }
        currentStep = 3;
        popupSelector.setOnItemSelectListener(new SelectCallback<XYLBlackInfoFillBean>() {
            @Override
            public void onItemSelected(int pos, XYLBlackInfoFillBean paramList) {
                // The label and stored behaviour are both taken from the chosen item's text.
                binding.tvOption3.setText(paramList.getText());
                // "无" is an event of the template like the others, with its own weights.
                contractBehavior = paramList.getText();
                // 合同行为变动重置拖欠权重
                breachWeight = "";
                // A new event invalidates the weight, so the weight row goes back to its hint and
                // default color.
                binding.tvOption4.setText(R.string.black_weight_chose);
                binding.tvOption4.setTextColor(getResources().getColor(R.color.text_color_282828));
            }
        });
        // Each step passes its own number, matching currentStep.
        popupSelector.setSelectedLevel(3);
        popupSelector.show(binding.rlOption3);
        showSelectPopup(binding.rlOption3, binding.tvOption3, binding.ivOption3);
    }

    public void onLayoutTypeClick(View v) {
        currentStep = 1;
        // Built once, anchored at the first row, with the entrustOrAgent value read from the
        // extras.
        if (popupSelector == null) {
            popupSelector = new BlackInfoPopup(this, binding.rlOption1, entrustOrAgent);
        }
        popupSelector.setOnItemSelectListener(new SelectCallback<XYLBlackInfoFillBean>() {
            @Override
            public void onItemSelected(int pos, XYLBlackInfoFillBean paramList) {
                binding.tvOption1.setText(paramList.getText());
                contractType = paramList.getText();
                // 合同种类变更重置其他的选项
                contractSubType = "";
                contractBehavior = "";
                breachWeight = "";
                // All three later rows go back to their hints and default color, so their dismiss
                // styling starts from a clean state.
                binding.tvOption2.setText(R.string.black_sub_type_chose);
                binding.tvOption3.setText(R.string.black_event_chose);
                binding.tvOption4.setText(R.string.black_weight_chose);
                binding.tvOption2.setTextColor(getResources().getColor(R.color.text_color_282828));
                binding.tvOption3.setTextColor(getResources().getColor(R.color.text_color_282828));
                binding.tvOption4.setTextColor(getResources().getColor(R.color.text_color_282828));
            }
        });
        popupSelector.setSelectedLevel(1);
        popupSelector.show(binding.rlOption1);
        showSelectPopup(binding.rlOption1, binding.tvOption1, binding.ivOption1);
    }

    public void onSubTypeClick(View v) {
        // A subtype can only be picked after a type.
        if (TextUtils.isEmpty(contractType)) {
            return;
        }
        currentStep = 2;
        popupSelector.setOnItemSelectListener(new SelectCallback<XYLBlackInfoFillBean>() {
            @Override
            public void onItemSelected(int pos, XYLBlackInfoFillBean paramList) {
                binding.tvOption2.setText(paramList.getText());
                contractSubType = paramList.getText();
                // 合同子类变更重置后续选项
                contractBehavior = "";
                // Changing the subtype clears both the event and the weight.
                breachWeight = "";
                binding.tvOption3.setText(R.string.black_event_chose);
                binding.tvOption4.setText(R.string.black_weight_chose);
                binding.tvOption3.setTextColor(getResources().getColor(R.color.text_color_282828));
                binding.tvOption4.setTextColor(getResources().getColor(R.color.text_color_282828));
            }
        });
        popupSelector.setSelectedLevel(2);
        popupSelector.show(binding.rlOption2);
        showSelectPopup(binding.rlOption2, binding.tvOption2, binding.ivOption2);
    }

    public void onWeightClick(View v) {
        // A weight can only be picked after an event. Picking one ends the flow.
        if (TextUtils.isEmpty(contractBehavior)) {
            return;
        }
        currentStep = 4;
        popupSelector.setOnItemSelectListener(new SelectCallback<XYLBlackInfoFillBean>() {
            @Override
            public void onItemSelected(int pos, XYLBlackInfoFillBean paramList) {
                binding.tvOption4.setText(paramList.getText());
                breachWeight = paramList.getText();
                // The event is assembled from the stored type, subtype and behaviour plus the
                // chosen item's text, level and handle.
                XYLBlackInfoFillEvent event = new XYLBlackInfoFillEvent();
                event.setEntrustOrAgent(entrustOrAgent);
                event.setBreachContractType(contractType);
                event.setBreachContractSubType(contractSubType);
                event.setBreachContractBehavior(contractBehavior);
                event.setBreachContractLevel(paramList.getLevel());
                event.setBreachContractHandle(paramList.getHandle());
                event.setBreachWeight(paramList.getText());
                // The result carries no Intent data, so the selections reach other screens only
                // through this RxBus post, which happens before finish.
                RxBus.getInstance().post(event);
                setResult(RESULT_OK);
                finish();
            }
        });
        popupSelector.setSelectedLevel(4);
        popupSelector.show(binding.rlOption4);
        showSelectPopup(binding.rlOption4, binding.tvOption4, binding.ivOption4);
    }

    @Override
    protected void handleIntentExtras(Bundle extras) {
        super.handleIntentExtras(extras);
        // Bundle.getInt gives 0 when "data" is missing.
        entrustOrAgent = extras.getInt("data");
    }
}
