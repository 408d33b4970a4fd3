/*
 * Lets the signed-in user view and edit their profile: avatar, gender, birthday, plus links to
 * screens that change account, password, name and phone. It reads the shared user from
 * AppApplication, binds it to the layout, and after each successful server update writes the
 * changed copy back to both. The avatar path runs permission check, then image selector, then
 * crop, then Luban compression, then upload, then head update. Gender and birthday changes record
 * a pending value first, and the shared onSuccess/onFailure pair applies or discards it. Eight
 * quick toolbar taps open EggActivity.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hxl.multi_image_selector.MultiImageSelectorActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.databinding.UserInfoBinding;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.FileUtils;
import com.lornevio.teacher_xia.utils.ImageFileUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Func1;

import top.zibin.luban.OnCompressListener;

public class UserInfoActivity
        extends BaseActivity<UserInfoBinding>
        implements CompoundButton.OnCheckedChangeListener, ResponseCallback<BaseDto>,
        OnDateSetListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request codes that onActivityResult uses to tell apart the picker, crop and reset-info
     * results.
     */
    private static final int REQUEST_PICK_IMAGE = 0x0017;

    private static final int REQUEST_CROP_IMAGE = 0x00e9;
    private static final int PERMISSION_REQUEST_CODE = 0x0001;
    private static final int REQUEST_RESET_INFO = 0x007b;
    private TimePickerDialog datePicker;
    /**
     * Taken from AppApplication when the activity is constructed; it is replaced on state restore,
     * on return from the reset screens and in onNewIntent.
     */
    private UserInfo currentUser = AppApplication.getUserInfo();

    /**
     * the gender being updated, -1 when no gender change is pending.
     */
    private int pendingGender = -1;


    /**
     * the birthday which will be updated.
     */
    private String selectedBirthday;

    /**
     * the cropped image file.
     */
    private File cropFile;

    /**
     * Static, so the tap count is shared by every instance of this screen; the toolbar listener
     * increments it and handleMessage2 zeroes it.
     */
    private static int clickCount;
    private static final int MSG_RESET_CLICK_COUNT = 0x1;

    /**
     * the uploaded image url, when update response bring back from networking, this field will be used.
     */
    private String uploadedImageUrl;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setUsername("设置个人资料");

        binding.setActivity(this);
        binding.setUserInfo(currentUser);

        binding.femaleButton.setOnCheckedChangeListener(this);

        // Loads the stored head URL as a circle; the gray circle covers both the loading and the
        // failed case.
        Glide.with(this).load(AppApplication.getUserInfo().getHead())
                .apply(new RequestOptions().placeholder(R.drawable.ic_circle_gray).error(R.drawable.ic_circle_gray).circleCrop())
                .into(binding.avatarView);

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Each tap cancels the pending reset and posts a new one a second later, so the
                // count only keeps growing while taps come less than one second apart.
                handler.removeMessages(MSG_RESET_CLICK_COUNT);
                Message message = handler.obtainMessage(MSG_RESET_CLICK_COUNT);
                handler.sendMessageDelayed(message, 1000);

                // Equality rather than at-least means only the eighth tap opens EggActivity; the
                // ninth and later taps in the same burst do nothing until the count is reset.
                if (clickCount == 8) {
                    Intent intent = new Intent(UserInfoActivity.this, EggActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg, BaseActivity activity) {
        super.handleMessage2(msg, activity);
        // Every message delivered here zeroes the count; the only message this class posts is the
        // delayed reset.
        clickCount = 0;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the copy saved in onSaveInstanceState and writes it back to AppApplication so
        // the app-wide user and this screen match again.
        currentUser = savedInstanceState.getParcelable("userInfo");
        binding.setUserInfo(currentUser);
        AppApplication.setUserInfo(currentUser);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("userInfo", currentUser);
    }

    public void resetAccount(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 1);

        // Started for a result so that a RESULT_OK return re-reads the user from AppApplication
        // and rebinds; resetPwd below is started without a result, so nothing is rebound after it.
        startActivityForResultToWithBundle(ResetUserInfoActivity.class, REQUEST_RESET_INFO, bundle);
    }

    public void resetPwd(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 2);

        startActivityToWithBundle(ResetUserInfoActivity.class, bundle);
    }

    public void resetUserName(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 4);

        startActivityForResultToWithBundle(ResetUserInfoActivity.class, REQUEST_RESET_INFO, bundle);
    }

    /**
     * request date picker to choose birthday.
     *
     * @param view the view that requested date picker.
     */
    public void resetBirthday(View view) {
        // The L suffix keeps the product in long arithmetic; one 365-day year is 31,536,000,000
        // ms, so this is 2,522,880,000,000 ms, and the int product would overflow.
        long eightyYears = 1000L * 60 * 60 * 24 * 365 * 80;
        long twentyTwoYears = 1000L * 60 * 60 * 24 * 365 * 22;

        long minMilliseconds = System.currentTimeMillis() - eightyYears;
        long maxMilliseconds = System.currentTimeMillis();
        // With no stored birthday the picker opens 22 years back (693,792,000,000 ms before now);
        // otherwise it opens on the stored yyyy-MM-dd date. The allowed range runs from 80 years
        // ago to today.
        long selectedMilliseconds = StringUtils.isBlank(currentUser.getBirthday()) ?
                (System.currentTimeMillis() - twentyTwoYears) :
                (DateUtil.parseToMillis(currentUser.getBirthday(), "yyyy-MM-dd"));
        datePicker = new TimePickerDialog.Builder()
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                .setThemeColor(UiUtil.getColor(R.color.colorAccent))
                .setMinMillseconds(minMilliseconds)
                .setMaxMillseconds(maxMilliseconds)
                .setTitleStringId("选择您的生日")
                .setCurrentMillseconds(selectedMilliseconds)
                .setCyclic(false)
                .setCallBack(this)
                .build();
        datePicker.show(getSupportFragmentManager(),"year_month_day");
    }

    public void resetPhone(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION_TYPE", 3);

        startActivityForResultToWithBundle(ResetUserInfoActivity.class, REQUEST_RESET_INFO, bundle);
    }


    /**
     * request image picker to select or take image shot to set user image.
     *
     * @param view the clicked view.
     */
    public void setUserImage(View view) {
        // Everything after this depends on the permission outcome: the selector opens only once
        // all three permissions and both app-op checks pass.
        requestCodeQRCodePermissions();
    }

    private void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        // Allows a single image, with a camera shot offered; the result arrives in
        // onActivityResult under REQUEST_PICK_IMAGE.
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void compressAndUpload() {
        // The dialog stays up across compression and both network calls; only avatarCallback
        // dismisses it.
        showProgressDialog();
        top.zibin.luban.Luban.with(this)
                .load(cropFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadAvatar(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // upload the uncompressed image when compression fails
                        uploadAvatar(cropFile);
                    }
                }).launch();
    }


    private void cropImage(Uri imageUri) {
        if (imageUri == null) return;

        // A new target file is created for every crop, and compressAndUpload later reads it from
        // this field, so crop must run before compression.
        cropFile = FileUtils.createImageFile();

        // start picture crop
        ImageFileUtils.startImageCrop(this, imageUri, REQUEST_CROP_IMAGE, true, cropFile);
    }

    /**
     * The parameter shadows the field of the same name; it is either the compressed output or the
     * cropped original.
     */
    private void uploadAvatar(File cropFile) {
        MultipartBody fileParts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("img", cropFile.getAbsolutePath(), RequestBody.create(MediaType.parse("image/*"), cropFile))
                .build();

        // Two requests are chained: the image upload on API service 2, then the head update on the
        // default service using the returned relative path.
        subscriptions.add(RetrofitClient
                .getApiService(2).uploadImage(fileParts)
                .flatMap(new Func1<BaseDto<String>, rx.Observable<BaseDto>>() {
                    @Override
                    public rx.Observable<BaseDto> call(BaseDto<String> response) {
                        if("200".equals(response.getCode())) {
                            // The full download URL is kept for avatarCallback, while the server
                            // is sent only the relative path in getData.
                            uploadedImageUrl = HostConfig.IMAGE_DOWNLOAD_URL + response.getData();
                            return RetrofitClient.
                                    getDefaultApiService().updateHead(response.getData());
                        } else {
                            // A failed upload skips the head update and becomes an error carrying
                            // the code itself when it is "1000", otherwise the server message.
                            String exception = "1000".equals(response.getCode()) ? response.getCode() : response.getMsg();
                            return rx.Observable.error(new Throwable(exception));
                        }
                    }
                })
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(avatarCallback)));
    }

    private ResponseCallback<BaseDto> avatarCallback = new ResponseCallback<BaseDto>() {
        @Override
        public void onSuccess(BaseDto response) {
            dismissProgressDialog();

            if("200".equals(response.getCode())) {
                // A 200 reply with no recorded URL changes nothing and shows no toast.
                if (!StringUtils.isBlank(uploadedImageUrl)) {
                    com.socks.library.KLog.e("图片地址：" + uploadedImageUrl);
                    UiUtil.showToast("修改成功！");

                    currentUser.setHead(uploadedImageUrl);
                    AppApplication.setUserInfo(currentUser);

                    // The current avatar is used as the placeholder so the old image stays visible
                    // until the new one loads; with no drawable yet, the gray circle is used
                    // instead.
                    Drawable drawable = binding.avatarView.getDrawable();
                    if (drawable == null) {
                        Glide.with(UserInfoActivity.this)
                                .load(uploadedImageUrl)
                                .apply(new RequestOptions().placeholder(R.drawable.ic_circle_gray)
                                        .error(R.drawable.ic_circle_gray)
                                        .circleCrop())
                                .into(binding.avatarView);
                    } else {
                        Glide.with(UserInfoActivity.this)
                                .load(uploadedImageUrl)
                                .apply(new RequestOptions().placeholder(drawable).error(R.drawable.ic_circle_gray).circleCrop())
                                .into(binding.avatarView);
                    }

                }
            } else {
                UiUtil.showToast(response.getMsg());
            }
        }

        @Override
        public void onFailure(String exception) {
            dismissProgressDialog();
            // The "user_info_changed" string forces a re-login: the bind flag is cleared and this
            // screen is replaced by BindMobileActivity.
            if(!"user_info_changed".equals(exception)) {
                UiUtil.showToast(exception);
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.re_login));
                SpUtils.putBoolean("isBindMobile", Boolean.FALSE);
                startActivityAndFinish(BindMobileActivity.class);
            }
        }

        @Override
        public void onComplete2() {

        }

        @Override
        public void onStart2() {
        }
    };

    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runtime grants are checked first; if they are held, the camera and write-storage app-op
        // checks must also pass before the selector opens.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请允许这些权限以保证程序的正常运行！",
                    PERMISSION_REQUEST_CODE, perms);
        } else {
            // Already have permission, do the thing
            if(!hasAppOpPermission("android:camera") ||
                    !hasAppOpPermission("android:write_external_storage")) {

                // show permission window.
                showPermissionDialog();
            } else {
                // jump to image selector.
                openImageSelector();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which reports it through onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A runtime grant alone is not enough; both app-op checks are repeated here before the
        // selector opens.
        if(hasAppOpPermission("android:camera") &&
                hasAppOpPermission("android:write_external_storage")) {

            // jump to image selector.
            openImageSelector();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Permanent denial can only be undone outside the app, so the dialog is shown; a plain
        // denial just gets a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionDialog();
        } else {
            UiUtil.showToast("请允许这些权限以保证程序的正常运行！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a list of URIs under "select_result"; with one image allowed, its
        // first entry is the chosen image.
        if(requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            // Get the first selected image
            cropImage((Uri) data.getParcelableArrayListExtra("select_result").get(0));
        } else if(requestCode == REQUEST_CROP_IMAGE) {

            // if crop is not cancelled, compress the image and upload it.
            if(data != null) {
                // The crop result code is not checked; a non-null intent alone triggers
                // compression and upload of cropFile.
                compressAndUpload();
            }
        } else if (requestCode == 16061) {
            // back from the app settings screen
            requestCodeQRCodePermissions();
        } else if (requestCode == REQUEST_RESET_INFO && resultCode == RESULT_OK) {
            // The reset screen is expected to have updated AppApplication, so the user is re-read
            // from there rather than from the returned intent.
            currentUser = AppApplication.getUserInfo();
            binding.setUserInfo(currentUser);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millisSeconds) {

        showProgressDialog();

        Format format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Kept so onSuccess can copy the date into currentUser only after the server accepts it.
        selectedBirthday = format.format(new Date(millisSeconds));

        subscriptions.add(RetrofitClient
                .getDefaultApiService()
                .updateBirthdate(selectedBirthday)
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(this)));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        rx.Observable upload_gender = null;
        // A request is sent only when the checked state differs from the stored gender: female
        // checked with stored 0 sends 1, female unchecked with stored 1 sends 0. Any other
        // combination sends nothing, so the re-checking done in onFailure does not start another
        // request.
        if (isChecked && currentUser.getGender() == 0) {
            // SET IT TO WOMEN
            pendingGender = 1;
            upload_gender = RetrofitClient
                    .getDefaultApiService()
                    .updateGender(pendingGender);
        } else if (!isChecked && currentUser.getGender() == 1) {
            // SET IT TO MEN
            pendingGender = 0;
            upload_gender = RetrofitClient
                    .getDefaultApiService()
                    .updateGender(pendingGender);
        }

        if (upload_gender != null) {
            showProgressDialog();
            subscriptions.add(upload_gender
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new HttpSubscriber<>(this)));
        }
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onFailure(String e) {
        // When a gender change is pending, both buttons are re-checked to the stored gender. Both
        // pending values are then cleared, so a later success writes only what it sent.
        if (pendingGender != -1) {
            // Female is checked for any stored gender other than 0, and male only for 0.
            binding.femaleButton.setChecked(currentUser.getGender() != 0);
            binding.maleButton.setChecked(currentUser.getGender() == 0);
        }
        pendingGender = -1;
        selectedBirthday = null;
        dismissProgressDialog();
        // Same re-login handling as avatarCallback.onFailure for the "user_info_changed" string.
        if(!"user_info_changed".equals(e)) {
            UiUtil.showToast(e);
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.re_login));
            SpUtils.putBoolean("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        }
    }

    @Override
    public void onSuccess(BaseDto response) {
        dismissProgressDialog();
        if("200".equals(response.getCode())) {
            UiUtil.showToast("修改成功！");

            // Both pending values are cleared after each response, so a later success writes only
            // the value it sent.
            if (pendingGender != -1) {
                // A pending gender and birthday are applied independently, so a response only
                // changes the field whose pending value was set.
                currentUser.setGender(pendingGender);
            }
            if (selectedBirthday != null) {
                currentUser.setBirthday(selectedBirthday);
            }
            // Writes the updated user back app-wide and rebinds, so other screens and this layout
            // show the accepted value.
            AppApplication.setUserInfo(currentUser);
            binding.setUserInfo(currentUser);
        } else {
            UiUtil.showToast(response.getMsg());
        }
        pendingGender = -1;
        selectedBirthday = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the picker dialog does not outlive the activity.
        if (datePicker != null) {
            datePicker.dismiss();
            datePicker = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the shared user when this existing instance is brought back with a new intent.
        currentUser = AppApplication.getUserInfo();
        binding.setUserInfo(currentUser);
    }
}
