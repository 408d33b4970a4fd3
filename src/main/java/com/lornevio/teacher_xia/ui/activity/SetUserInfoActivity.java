/*
 * Lets a new user fill in account, password, name and gender, and set an avatar, each sent to the
 * server through its own request chain. The form path is fillUserInfo, then setRegUserInfo, then
 * the activity's own onSuccess or onFailure, which updates the cached user, stores a flag under
 * AppApplication.userInfoKey and moves on to MainActivity. The avatar path is setUserImage, the
 * permission checks, openImageSelector, cropImage, compressAvatar and uploadAvatar, which ends in
 * userInfoCallback. The avatar steps share avatarFile and avatarUrl across asynchronous callbacks,
 * so each step relies on the one before it having set that field.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hxl.multi_image_selector.MultiImageSelectorActivity;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.databinding.SetUserInfoBinding;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.FileUtils;
import com.lornevio.teacher_xia.utils.ImageFileUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Func1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SetUserInfoActivity extends BaseActivity<SetUserInfoBinding> implements EasyPermissions.PermissionCallbacks,
        View.OnClickListener, ResponseCallback<BaseDto> {

    /**
     * Request codes that onActivityResult uses to tell the selector result (23) from the crop
     * result (233).
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 23;
    private static final int REQUEST_CODE_CROP = 233;
    private static final int REQUEST_CODE_PERMISSIONS = 1; //权限请求返回

    /**
     * Set by cropImage as the file the cropper writes into. compressAvatar later reads it, and it
     * is also uploaded as it is when compression fails.
     */
    private File avatarFile;

    /**
     * Full download URL of the last uploaded avatar. It is set inside uploadAvatar's flatMap
     * before updateHead is called, and userInfoCallback reads it to show and cache the avatar.
     */
    private String avatarUrl;
    /**
     * These three hold the values captured by the last fillUserInfo call, which onSuccess reads
     * later. A blank value means the field was not sent.
     */
    private String account;
    private String password;
    private String username;

    /**
     * Receives the result of the avatar chain (upload followed by updateHead), kept apart from the
     * activity's own callback, which handles only the profile form.
     */
    private ResponseCallback<BaseDto> userInfoCallback = new ResponseCallback<BaseDto>() {
        @Override
        public void onSuccess(BaseDto baseDto) {
            dismissProgressDialog();
            if ("200".equals(baseDto.getCode())) {
                // A success with a blank avatarUrl shows nothing and leaves the image view as it
                // is.
                if (!StringUtils.isBlank(avatarUrl)) {
                    UiUtil.showToast("设置成功！");
                    AppApplication.getUserInfo().setHead(avatarUrl);
                    // An image already on screen serves as the placeholder, so the old avatar
                    // stays visible until the new one loads. With no drawable, a gray circle is
                    // shown instead.
                    Drawable drawable = binding.avatarImage.getDrawable();
                    if (drawable == null) {
                        Glide.with(SetUserInfoActivity.this)
                                .load(avatarUrl)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.ic_circle_gray)
                                        .error(R.drawable.ic_circle_gray)
                                        .circleCrop())
                                        .into(binding.avatarImage);
                    } else {
                        Glide.with(SetUserInfoActivity.this)
                                .load(avatarUrl)
                                .apply(new RequestOptions()
                                        .placeholder(drawable)
                                        .error(R.drawable.ic_circle_gray)
                                        .circleCrop())
                                        .into(binding.avatarImage);
                    }
                }
            } else {
                UiUtil.showToast(baseDto.getMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            dismissProgressDialog();
            // A "user_info_changed" failure clears the isBindMobile flag and sends the user back
            // to BindMobileActivity, finishing this screen.
            if ("user_info_changed".equals(message)) {
                UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                SpUtils.putBoolean2("isBindMobile", false);
                startActivityAndFinish(BindMobileActivity.class);
            } else {
                UiUtil.showToast(message);
            }
        }

        @Override
        public void onStart2() {
        }

        @Override
        public void onComplete2() {
        }
    };

    @Override
    protected void initData() {
        binding.setTitle("设置个人资料");
        binding.setActivity(this);
        // The resource text is parsed with Html.fromHtml, so any markup in it is rendered rather
        // than shown literally.
        binding.defaultPwdText.setText(Html.fromHtml(UiUtil.getString2(R.string.default_pwd)));
        // The skip view is looked up from the root layout rather than through a binding field. It
        // is made visible and wired to onClick only on this screen.
        binding.getRoot().findViewById(R.id.tv_skip).setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.tv_skip).setOnClickListener(this);
    }

    /**
     * Every field is optional: a blank field is left out of the request. A non-blank field that
     * fails its length check shows a toast and returns before any request is made. For example, an
     * account of "abc" has length 3, which is below 5, so no request is sent. Gender is always
     * sent.
     */
    public void fillUserInfo(View view) {
        Map<String, String> params = new HashMap<>();
        account = binding.accountEditText.getText().toString().trim();
        if (!StringUtils.isBlank(account)) {
            if (account.length() < 5 || account.length() > 18) {
                UiUtil.showToast("请输入5-18位的账号！");
                return;
            }
            params.put("account", account);
        }
        password = binding.passwordEditText.getText().toString().trim();
        if (!StringUtils.isBlank(password)) {
            // The accepted password length is 6 to 20 characters, inclusive.
            if (password.length() < 6 || password.length() > 20) {
                UiUtil.showToast("请输入6位以上的密码！");
                return;
            }
            // The map carries the hex output of DesHexCipher.encryptToHex, not the typed text.
            params.put("password", DesHexCipher.encryptToHex(password));
        }
        username = binding.nameEditText.getText().toString().trim();
        if (!StringUtils.isBlank(username)) {
            params.put("username", username);
        }
        // Gender is "1" when the female radio button is checked, otherwise "0".
        params.put("gender", binding.femaleRadio.isChecked() ? "1" : "0");
        showProgressDialog();
        // Passing this to HttpSubscriber routes the result to the onSuccess and onFailure methods
        // below.
        subscriptions.add(RetrofitClient
                .getDefaultApiService()
                .setRegUserInfo(params)
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(this)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_user_info;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            showPermissionDialog();
        } else {
            UiUtil.showToast("请允许这些权限以保证程序的正常运行！");
        }
    }

    @Override
    public void onSuccess(BaseDto baseDto) {
        dismissProgressDialog();
        if ("200".equals(baseDto.getCode())) {
            UiUtil.showToast("个人信息设置成功！");
            String oldAccoutn = SpUtils.getString("loginName", "");
            if (!StringUtils.isBlank(account)) {
                // The saved login name is replaced by the new account only when the stored one is
                // not a mobile number, so a mobile login name is kept.
                if (!StringUtils.isMobile(oldAccoutn)) {
                    SpUtils.putString2("loginName", account);
                }
                AppApplication.getUserInfo().setAccount(account);
            }
            if (!StringUtils.isBlank(password)) {
                // The stored password uses the same hex encryption as the request, so the cache
                // matches what the server received.
                SpUtils.putString2("pwd", DesHexCipher.encryptToHex(password));
                AppApplication.getUserInfo().setPassword(DesHexCipher.encryptToHex(password));
            }
            AppApplication.getUserInfo().setGender(binding.femaleRadio.isChecked() ? 1 : 0);
            if (!StringUtils.isBlank(username)) {
                AppApplication.getUserInfo().setUserName(username);
            }
            startActivityAndFinish(MainActivity.class);
            // true marks the profile as filled in. The skip path in onClick writes false under the
            // same key.
            SpUtils.putBoolean2(AppApplication.userInfoKey, true);
        } else {
            UiUtil.showToast(baseDto.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        dismissProgressDialog();
        if ("user_info_changed".equals(message)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(message);
        }
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onComplete2() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK) {
            //选择结果
            Uri imageUri = (Uri) data.getParcelableArrayListExtra("select_result").get(0);
            cropImage(imageUri);
        } else if (requestCode == REQUEST_CODE_CROP) {
            if (data != null) {
                compressAvatar();
            }
        } else if (requestCode == 16061) {
            requestCodeQRCodePermissions();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_skip) {
            startActivityAndFinish(MainActivity.class);
            SpUtils.putBoolean2(AppApplication.userInfoKey, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Even after the runtime permissions are granted, the camera and write-storage app ops
        // must also be allowed. If either is not, the permission dialog is shown instead of the
        // selector.
        if (hasAppOpPermission(AppOpsManager.OPSTR_CAMERA) &&
                hasAppOpPermission(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
            openImageSelector();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Click entry point for the avatar. It starts the permission check, which leads to the
     * selector.
     */
    public void setUserImage(View view) {
        requestCodeQRCodePermissions();
    }

    private void openImageSelector() {
        Intent intent = new Intent(SetUserInfoActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true); //是否显示调用相机拍照
        intent.putExtra("max_select_count", 1); //最大可选择图片数量
        intent.putExtra("select_count_mode", 0); //选择模式
        startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Luban compresses avatarFile asynchronously. Both the success and the error callback go on to
     * upload, so a failed compression still uploads the uncompressed crop. The progress dialog
     * shown here is dismissed by userInfoCallback.
     */
    private void compressAvatar() {
        showProgressDialog();
        Luban.with(this)
                .load(avatarFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadAvatar(avatarFile);
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadAvatar(file);
                    }
                })
                .launch();
    }

    private void cropImage(Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        // A fresh temporary file is created for each crop and becomes the cropper's output target.
        avatarFile = FileUtils.createTempFile();
        ImageFileUtils.startImageCrop(this, imageUri, REQUEST_CODE_CROP, true, avatarFile);
    }

    private void uploadAvatar(File file) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("img", file.getAbsolutePath(),
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        subscriptions.add(RetrofitClient
                .getApiService(2)
                .uploadImage(requestBody)
                .flatMap(new Func1<BaseDto<String>, rx.Observable<BaseDto>>() {
                    @Override
                    public rx.Observable<BaseDto> call(BaseDto<String> result) {
                        String content;
                        // On code "200", the returned data is an image path. The URL shown locally
                        // is IMAGE_DOWNLOAD_URL plus that path, while updateHead receives only the
                        // path.
                        if ("200".equals(result.getCode())) {
                            avatarUrl = HostConfig.IMAGE_DOWNLOAD_URL + result.getData();
                            return RetrofitClient.getDefaultApiService().updateHead(result.getData());
                        } else {
                            // Code "1000" is passed on as the error message itself, and any other
                            // code passes the server's message. Either way the chain ends with an
                            // error and updateHead is not called.
                            if ("1000".equals(result.getCode())) {
                                content = result.getCode();
                            } else {
                                content = result.getMsg();
                            }
                            return rx.Observable.error(new Throwable(content));
                        }
                    }
                })
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(userInfoCallback)));
    }

    //---------权限申请start

    private void requestCodeQRCodePermissions() {
        // If any of the three permissions is missing, EasyPermissions requests them. The answer
        // arrives through onRequestPermissionsResult, which calls onPermissionsGranted or
        // onPermissionsDenied. When all are already held, the same app-op check as in
        // onPermissionsGranted decides between the selector and the dialog.
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请允许这些权限以保证程序的正常运行！", REQUEST_CODE_PERMISSIONS, perms);
        } else {
            if (hasAppOpPermission(AppOpsManager.OPSTR_CAMERA) &&
                    hasAppOpPermission(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
                openImageSelector();
            } else {
                showPermissionDialog();
            }
        }
    }
    //---------权限申请end
}
