/*
 * Runs the measurement entry screen. It shows HomeMessageFragment in its container and sets up
 * three actions. Start-measure checks location and storage permissions, and opens the measurement
 * directly or first explains and requests them. A denial leads to a dialog that can open this
 * app's system settings. Consult hides its tip, turns away non-main profiles, then asks the server
 * for the newest consult id and opens that chat or the service shop. Upload needs a stored
 * "docker_mac". A clickable device-type notice opens the device screen, and BIND_SUCCESS rebuilds
 * it along with the card flag.
 */
package com.torvolio.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentMeasureEntranceBinding;
import com.torvolio.main.provider.HomeProvider;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.SpanUtil;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

@Route(path = "/main/entrance")
public class MeasureEntranceFragment extends BaseFragment<FragmentMeasureEntranceBinding> {
    /**
     * This one array is used both for the missing-permission check and for the RxPermissions
     * request, so the check and the request stay in step.
     */
    static final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final HomeProvider provider = new HomeProvider();

    @Override
    public int inflateContentView() {
        return R.layout.fragment_measure_entrance;
    }

    @Override
    public void init() {
        super.init();
        // The card flag is pushed into the layout here and again on BIND_SUCCESS, since binding
        // can change the device type.
        binding.setIsCard(App.get().isCard());
        showFragment(HomeMessageFragment.newInstance());
    }

    @Override
    public void initView() {
        super.initView();
        binding.idStartMeasure.setOnClickListener(v -> {
            //请求权限
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                final String location = getString(R.string.string_request_location);
                // The storage part starts with an enumeration comma and carries a fixed usage
                // note, so the content reads head, then location, then storage with that note.
                final String storage = "、" + getString(R.string.string_request_storage) + "，用于连接周围设备和生成测量记录";
                String content = getString(R.string.string_permission_request_context_head)
                        + location + storage;
                new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(content)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With several permissions, RxPermissions request emits one
                                // boolean that is true only when all of them are granted.
                                new RxPermissions(getActivity()).request(REQUEST_PERMISSIONS).subscribe(hasPermission -> {
                                    if (hasPermission) { //权限授予成功
                                        Logger.w("相关权限授予成功。");
                                        IntentUtils.goToStartMeasure();
                                    } else {
                                        // Any denied permission leads to the settings dialog
                                        // instead of starting the measurement.
                                        showMissingPermissionDialog();
                                    }
                                });
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show();
            } else {
                // With nothing missing, the dialog is skipped and measurement starts at once.
                IntentUtils.goToStartMeasure();
            }
        });
        // Only visibility changes here. The click listener below is still attached.
        if (App.get().isInternationalModel()) {
            binding.idConsult.setVisibility(View.GONE);
        }
        binding.idConsult.setOnClickListener(v -> {
            // The tip flag is set before the profile check, so the tip is hidden even when the tap
            // is rejected.
            PreferenceUtils.setBoolean("has_show_ask_doctor_tips", true);
            BindingAdapter.setInVisible(binding.idAskDoctorTips, !PreferenceUtils.getBoolean("has_show_ask_doctor_tips", false));
            ProfileBean bean = ProfileDB.getCurrent();
            // A null profile is not blocked and goes on to the consult request. Only a loaded
            // non-main profile is stopped.
            if (bean != null && !bean.isMain()) {
                BlackToast.show("当前为体验模式，不支持该功能");
                return;
            }
            provider.getNewestConsult(new DialogNetCallback<Long>(this) {
                @Override
                public void onSucceed(Long consultBean) {
                    super.onSucceed(consultBean);
                    // A positive consult id opens that chat. A null, zero or negative id falls
                    // through to the service shop.
                    if (consultBean != null && consultBean > 0) {
                        IntentUtils.goToChat(consultBean);
                        return;
                    }
                    IntentUtils.goToServiceShop();
                }
            });
        });

        binding.idUploadData.setOnClickListener(v -> {
            // A missing or empty stored charger MAC blocks the upload flow with a toast.
            if (TextUtils.isEmpty(PreferenceUtils.getString("docker_mac"))) {
                BlackToast.show("你暂未绑定充电器");
                return;
            }
            IntentUtils.goToECGPasteUploadDataTip();
        });

        // Sets the tip's first visibility from the same stored flag the consult tap writes.
        BindingAdapter.setInVisible(binding.idAskDoctorTips, !PreferenceUtils.getBoolean("has_show_ask_doctor_tips", false));

        initDeviceType();
    }

    private void initDeviceType() {
        // Builds the notice as the current-device label plus the device name, and makes just the
        // name clickable in the main color. For example, in card mode the common_card string
        // becomes the link to the device screen.
        SpanUtil.newInstance().appendText(getString(R.string.current_device) + getString(App.get().isCard() ? R
                .string.common_card : R.string.common_patch))
                .setClickByKey(getString(App.get().isCard() ? R.string.common_card : R.string.common_patch), true,
                        ContextCompat.getColor(mContext, R.color.color_main), (index, v) -> {
                            IntentUtils.goToMyDevice();
                        }).build(binding.idNotice);
    }

    /**
     * Replaces any fragment already in id_container. It uses commitAllowingStateLoss so it can run
     * after the state is saved.
     */
    private void showFragment(Fragment fragment) {
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.id_container, fragment);
        ft.commitAllowingStateLoss();
    }


    /* ---------------------------------用于检测权限----------------------------------- */
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案
    /**
     * Created on the first permission check from mContext and reused after that.
     */
    private PermissionsChecker mPermissionsChecker = null;

    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // Only BIND_SUCCESS is handled, and it refreshes the notice text and the card flag
        // together.
        if (event.getType() == MessageEvent.Type.BIND_SUCCESS) {
            initDeviceType();
            binding.setIsCard(App.get().isCard());
        }
    }

    /**
     * 显示指向性Dialog
     *
     */
    final void showMissingPermissionDialog() {
        // The dialog cannot be cancelled by back or outside touch. Confirm opens app settings, and
        // the cancel listener does nothing more.
        WmsAlertDialog.get(mContext).setCancelable(false).setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.common_quit))
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog -> startAppSettings())
                .setCancelClickListener(dialog -> {
                })
                .show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Combining the "package:" scheme with this app's package name aims the details-settings
        // intent at this app's own page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public String getStatName() {
        return "首页-已连接";
    }
}
