/*
 * Shared reactions to request results: every error is shown as a toast, and the code "1000" also
 * clears the stored "isBindMobile" flag and sends the user to BindMobileActivity, closing the
 * current screen.
 */
package com.lornevio.teacher_xia.refactor.http;

import android.app.Activity;
import android.text.TextUtils;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

/**
 *  @描述：    公共响应处理
 */
public class XYLHttpRespHandler {

    /**@deprecated 使用「handleError(Activity, XYLHttpErrorBean)」 */
    @Deprecated
    public void handleError(Activity context, String errorText){
        // Text-based variant: the literal "user_info_changed" starts the same rebind flow, with a
        // fixed re-login message in place of the server text.
        if ("user_info_changed".equals(errorText)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            ((BaseActivity)context).startActivityAndFinish(BindMobileActivity.class);
        }else {
            UiUtil.showToast(errorText);
        }
    }

    public <T> void handleSuccess(T mBaseEntity) {
        if (mBaseEntity instanceof XYLBaseHttpResponse) {
            String message = ((XYLBaseHttpResponse) mBaseEntity).getMsg();
            if (!TextUtils.isEmpty(message)) {
            }
        }
    }


    public void handleError(Activity context, XYLHttpErrorBean errorBean) {
        if ("1000".equals(errorBean.getCode())) {// user_info_changed
            UiUtil.showToast(errorBean.getMsg());
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            // Navigation needs a BaseActivity; with any other or a null context only the toast and
            // the flag reset happen.
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).startActivityAndFinish(BindMobileActivity.class);
            }
        }else {
            UiUtil.showToast(errorBean.getMsg());
        }
    }
}
