/*
 * Bottom dialog for choosing the subject type: enterprise, person or driver. newInstance stores
 * the current type in the arguments. onActivityCreated finds the three icons, marks the current
 * type and wires the rows. A row tap marks the new type, reports it to the host through
 * updateSubjectType when the host is XYLBlackReportActivity, then dismisses. The close button
 * dismisses with no change.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseDialogFragment;

/**
 * <p>
 * 描述：发现违约模块::选择进出场主体（ 企业 / 个人 / 司机 ）对话框
 */
public class XYLBlackSubjectTypeChoseDialog extends BaseDialogFragment {

    /**
     * Looked up in onActivityCreated, so updateSelection works only after that has run.
     */
    private ImageView enterIv, personIv, driverIv;

    /**
     * Marks the icon, notifies the host, then dismisses, in that order.
     */
    private void onTypeSelected(int checkedId) {
        updateSelection(checkedId);
        FragmentActivity activity = getActivity();
        // Other host activities get no callback; the dialog just closes.
        if (activity instanceof XYLBlackReportActivity) {
            ((XYLBlackReportActivity) activity).updateSubjectType(checkedId);
        }
        dismiss();
    }

    /**
     * The type is kept in the fragment arguments under "data", which onActivityCreated reads back.
     */
    public static XYLBlackSubjectTypeChoseDialog newInstance(int subjectType) {
        XYLBlackSubjectTypeChoseDialog dialog = new XYLBlackSubjectTypeChoseDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("data", subjectType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Marks exactly one icon for the three known types. Any other value leaves all icons
     * unchanged.
     */
    private void updateSelection(int subjectType) {
        if (subjectType == XYLBlackReportActivity.TYPE_ENTERPRISE) {
            enterIv.setImageResource(R.mipmap.ic_black_subject_sel);
            personIv.setImageResource(R.mipmap.ic_black_subject_unsel);
            driverIv.setImageResource(R.mipmap.ic_black_subject_unsel);
        } else if (subjectType == XYLBlackReportActivity.TYPE_PERSON) {
            personIv.setImageResource(R.mipmap.ic_black_subject_sel);
            enterIv.setImageResource(R.mipmap.ic_black_subject_unsel);
            driverIv.setImageResource(R.mipmap.ic_black_subject_unsel);
        } else if (subjectType == XYLBlackReportActivity.TYPE_DRIVER) {
            driverIv.setImageResource(R.mipmap.ic_black_subject_sel);
            personIv.setImageResource(R.mipmap.ic_black_subject_unsel);
            enterIv.setImageResource(R.mipmap.ic_black_subject_unsel);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        enterIv = (ImageView) getView().findViewById(R.id.enter_iv);
        personIv = (ImageView) getView().findViewById(R.id.person_iv);
        driverIv = (ImageView) getView().findViewById(R.id.driver_iv);
        Bundle bundle = getArguments();
        // Without arguments, no icon is marked. A bundle lacking "data" reads 0, which is
        // TYPE_ENTERPRISE.
        if (bundle != null) {
            int subjectType = bundle.getInt("data");
            updateSelection(subjectType);
        }

        getView().findViewById(R.id.enter_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeSelected(XYLBlackReportActivity.TYPE_ENTERPRISE);
            }
        });
        getView().findViewById(R.id.person_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeSelected(XYLBlackReportActivity.TYPE_PERSON);
            }
        });
        getView().findViewById(R.id.driver_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTypeSelected(XYLBlackReportActivity.TYPE_DRIVER);
            }
        });
        getView().findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_black_subject_type;
    }

    /**
     * Places the dialog at the bottom, full width, with content height and a 0.55 dim behind it. A
     * touch outside the dialog cancels it.
     */
    @Override
    protected void setupWindow() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            @SuppressWarnings("ConstantConditions")
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.dimAmount = 0.55f;
            dialog.getWindow().setAttributes(windowParams);
        }
    }
}
