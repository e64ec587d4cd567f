/*
 * Screen for creating or editing one profile: name, sex, birthday and a circular avatar, saved
 * through ProfileViewModel. The injected mProfile is placed in the view model's observable
 * profile. The bound layout, the date picker and the upload callback all change that one object in
 * place. The avatar passes through a chain of activity results: a permission check, a gallery or
 * camera choice, a square UCrop crop into the avatar file, then an upload whose returned URL is
 * stored on the profile. Saving validates the fields and calls addOrEdit; on success a first-run
 * user is sent to the main screen and others return.
 */
package com.torvolio.profile.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import cn.qqtheme.framework.picker.DatePicker;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.profile.R;
import com.torvolio.profile.databinding.ActivityProfileAddBinding;
import com.torvolio.profile.utils.ProfileUtils;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/profile/add")
public class ProfileAddActivity extends BaseViewModelActivity<ActivityProfileAddBinding, ProfileViewModel> {
    private static final int PERMISSION_REQUEST_CODE = 125;
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Both permissions are requested together, as one combined result, before the avatar chooser
     * opens.
     */
    private static final String[] REQUEST_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Filled by the generated injector from the "profile" extra; it must be set before init copies
     * it into the view model.
     */
    ProfileBean mProfile;
    List<ProfileBean> mProfiles;
    /**
     * True when editing an existing profile. It drives the sex preselection, the title, the
     * statistics name and the flag passed to addOrEdit.
     */
    boolean isEdit;
    /**
     * Set when this is the first profile being created: back is ignored and hidden, and a
     * successful save opens the main screen instead of finishing.
     */
    boolean isFirst;
    /**
     * Crop output target. It points at the same path that uploadPic uploads, so the cropped image
     * is what gets sent.
     */
    protected Uri cropUri = Uri.fromFile(new File(FileUtils.getAvatar()));
    /**
     * 以下是选择图片需要的常量
     */
    private static final int CHOOSE_PICTURE = 0;
    /**
     * Both values serve as request codes and as indices into the chooser's items array, so the
     * item order in showChoosePicDialog must match them.
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * Where the camera app writes the full-size photo; tempUri is the URI handed to the camera for
     * this file.
     */
    private final File mCameraFile = new File(FileUtils.getDataCache(), "image.jpg");
    /**
     * Set in openCamera and read back when the TAKE_PICTURE result arrives, because the camera's
     * result Intent is not used for the image.
     */
    private Uri tempUri;
    private PermissionsChecker mPermissionsChecker = null;

    /**
     * Created on first use and reused for later avatar clicks.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_profile_add;
    }

    @Override
    public void init() {
        super.init();
        // Shares the injected profile object with the view model; every later edit on this screen
        // modifies this one object.
        viewModel.profile.set(mProfile);
        binding.setViewModel(viewModel);
        // The emitted value is ignored; any emission counts as a successful save.
        viewModel.addOrEditSuccess.observe(this, aBoolean -> {
            if (isFirst) {
                IntentUtils.goToMain();
            } else {
                finish();
            }

        });
    }

    @Override
    public void initView() {
        super.initView();
        // Maps the stored sex to the selector: sex 1 selects item 1 and sex 2 selects item 0. Any
        // other value leaves the selector as it is.
        if (isEdit) {
            int sex = viewModel.profile.get().getSex();
            if (sex == 1) {
                binding.idChooseSex.setSelectItem(1);
            } else if (sex == 2) {
                binding.idChooseSex.setSelectItem(0);
            }
        }

        // 添加生日监听
        binding.idChooseBirthday.setOnClickListener(view -> initTimePicker());

        // 头像控件点击事件
        binding.idAvatar.setOnClickListener(view -> {
            // If a permission is missing, an explanation dialog is shown first, and the system
            // request starts only after the user confirms. Otherwise the chooser opens directly.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {//判断是否获取相关权限
                StringBuilder builder = new StringBuilder(getString(R.string.string_permission_request_context_head));
                builder.append(getString(R.string.string_request_camera));
                builder.append("、");
                builder.append(getString(R.string.string_request_storage));
                builder.append("，用于设置头像");
                new WarmDialog(this)
                        .setTopText(R.string.string_permission_request)
                        .setContent(builder.toString())
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(view1 -> {
                            //权限列表
                            RxPermissions rxPermissions = new RxPermissions(this);
                            // requestEachCombined emits one result for both permissions. It is
                            // granted only if all were granted, and carries a rationale if a
                            // denial can still be asked again. Otherwise at least one was
                            // permanently denied, which sends the user toward app settings.
                            rxPermissions.requestEachCombined(REQUEST_PERMISSIONS)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            //用户已经同意该权限
                                            Logger.w("相关权限授予成功。");
                                            showChoosePicDialog();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                            BlackToast.show("请打开权限");
                                        } else {
                                            //用户拒绝了该权限，并且选中『不再询问』
                                            showMissingPermissionDialog();
                                        }
                                    });
                        })
                        .setCancelListener(new View.OnClickListener() {
                            // Cancelling requests nothing.
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .show();
            } else {
                showChoosePicDialog();
            }
        });
        // Shows the saved avatar; the default profile icon serves as both placeholder and error
        // image.
        if (viewModel.profile != null && viewModel.profile.get() != null) {
            setAvatar(viewModel.profile.get().getAvatar());
        }
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // The dialog is non-cancellable, so the user must either cancel or open the app's settings
        // page to grant the permissions by hand.
        WmsAlertDialog.get(mContext)
                .setCancelable(false)
                .setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.dialog_cancel))
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog1 -> startAppSettings())
                .setCancelClickListener(dialog1 -> {
                })
                .show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        // Opens this app's system details page, where denied permissions can be turned back on;
        // the data URI is "package:" plus the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }

    /**
     * 显示修改头像的对话框
     */
    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.profile_set_avatar);
        String[] items = {getString(R.string.profile_choose_local_photo), getString(R.string.profile_take_photo)};
        builder.setNegativeButton(R.string.profile_cancel, null);
        // which is the tapped item's index: 0 for the gallery and 1 for the camera, matching
        // CHOOSE_PICTURE and TAKE_PICTURE.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case CHOOSE_PICTURE: // 选择本地照片
                    openGallery();
                    break;
                case TAKE_PICTURE: // 拍照
                    openCamera();
                    break;
            }
        });
        builder.create().show();
    }

    private void openGallery() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
    }

    private void openCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            tempUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mCameraFile);
        } else {
            tempUri = Uri.fromFile(mCameraFile);
        }

        // 拍照所得的相片保存到 mCameraFile
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar flow simply stops at that step.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE: // 相机回应
                    // The full photo is already in mCameraFile through EXTRA_OUTPUT, so tempUri is
                    // cropped and data is not read.
                    startPhotoZoom(tempUri);
                    break;
                case CHOOSE_PICTURE: // 相册回应
                    startPhotoZoom(data.getData());
                    break;
                // UCrop.start(this) reports back with UCrop.REQUEST_CROP. By the time this
                // arrives, the cropped image is already written to cropUri.
                case UCrop.REQUEST_CROP://裁剪回应
                    uploadPic();
                    break;
            }
        }
    }

    private void uploadPic() {
        // Uploads the cropped avatar file. On success, the returned URL replaces the profile's
        // avatar only in memory; it is persisted when the user taps save.
        ProfileUtils.uploadAvatar(FileUtils.getAvatar(), new OSSCallback() {
            @Override
            public void onSuccess(String url) {
                Logger.w("url:", url);
                binding.getViewModel().profile.get().setAvatar(url);
                setAvatar(url);
            }

            @Override
            public void onFail(Exception e, Exception e2) {
                // On failure the profile keeps its previous avatar URL.
                BlackToast.show(R.string.profile_upload_avatar_fail);
            }
        });
    }

    private void setAvatar(String imgUrl) {
        ImageLoader.load(imgUrl).isCircle(true).placeHolder(R.drawable.icon_default_profile_male).error(R.drawable.icon_default_profile_male).into(binding.idAvatar);
    }

    /**
     * Crops to a square and scales the result down to at most 300 by 300 pixels, writing it to
     * cropUri.
     */
    protected void startPhotoZoom(Uri uri) {
        UCrop.of(uri, cropUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(300, 300)
                .start(this);
    }

    @Override
    public void onTopRightBtnClick() {
        // Checks run in the order name, sex, birthday. The first missing one shows a toast and
        // stops, so only a complete profile reaches addOrEdit. With no profile at all, the screen
        // just closes.
        ProfileBean profileBean = viewModel.profile.get();
        if (profileBean == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(profileBean.getName())) {
            BlackToast.show(R.string.profile_please_fill_in_name);
            return;
        }

        if (binding.idChooseSex.getSelectItem() == -1) {
            BlackToast.show(R.string.profile_please_fill_sex);
            return;
        }
        // Selector item 1 stores sex 1 and any other chosen item stores 2, the reverse of the
        // mapping applied in initView.
        profileBean.setSex(binding.idChooseSex.getSelectItem() == 1 ? 1 : 2);
        // A birthday of 0 means none was picked; a date that failed to parse is also stored as 0
        // and is caught here.
        if (profileBean.getBirthday() == 0) {
            BlackToast.show(R.string.profile_please_choose_birth);
            return;
        }

        // The outcome arrives through addOrEditSuccess, which init observes.
        viewModel.addOrEdit(isEdit);
    }

    /**
     * 显示日期对话框
     */
    public void initTimePicker() {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
        DatePicker picker = new DatePicker(activityWeakReference.get(), DatePicker.YEAR_MONTH_DAY);
        // Selectable dates run from 1 January 1900 to today. Calendar.MONTH is zero-based, hence
        // the +1 to give the picker a month from 1 to 12.
        picker.setRangeStart(1900, 1, 1);// 开始范围
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));/// 结束范围
        picker.setTitleText(R.string.profile_please_birthday);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {

            // 时间戳，把选择的时间变成时间戳
            long timeStamp = 0;
            // On a parse failure timeStamp stays 0, which onTopRightBtnClick treats as no
            // birthday.
            try {
                // A successful parse gives midnight of the chosen day in the device's default time
                // zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date = simpleDateFormat.parse(year + month + day);
                timeStamp = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            viewModel.profile.get().setBirthday(timeStamp);
            // The profile and the birthday label are updated together so the shown date matches
            // the stored value.
            BindingAdapter.showBirthDay(binding.idChooseBirthday, timeStamp);
        });
        // An existing birthday preselects its own day, with the month again converted to 1 to 12;
        // otherwise the picker keeps its default.
        if (viewModel.profile.get().getBirthday() != 0) {
            Date date = new Date(viewModel.profile.get().getBirthday());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        picker.show();
    }

    @Override
    public void onBackPressed() {
        // A first-time user cannot leave with back; the only way forward is saving, which then
        // opens the main screen.
        if (isFirst) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public boolean showBackBtn() {
        // Hidden for the same reason that back presses are ignored when isFirst is set.
        return !isFirst;
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.common_save;
    }

    @Override
    public String getTopCenterText() {
        return isEdit ? getString(R.string.profile_profile_edit) : getString(R.string.profile_profile_add);
    }

    @Override
    public ProfileViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    @Override
    public String getStatName() {
        return isEdit ? "档案详情" : "新增档案";
    }
}
