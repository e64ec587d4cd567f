/*
 * Lets the user pick an ECG card or patch before binding. A device click runs its checks in order:
 * GPS prompt, then Bluetooth, then runtime permissions. Each failing check shows a dialog and ends
 * the click. Once everything passes, grantedGo decides whether to hand the card choice to the
 * host's listener directly or after a confirmation. The switch button instead asks for the device
 * type opposite to the stored one.
 */
package com.torvolio.device.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentChooseDeviceBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;

public class ChooseDeviceFragment extends BaseFragment<FragmentChooseDeviceBinding> {

    /**
     * Prefix for the package URI that opens this app's system settings page.
     */
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    /**
     * Request code sent with the patch button's permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;

    /**
     * Both device buttons check and request this whole list together.
     */
    static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private PermissionsChecker mPermissionsChecker = null ;
    /**
     * Created on the first call and reused for later clicks.
     */
    private PermissionsChecker getPermissionsChecker(){
        if (mPermissionsChecker==null){
            mPermissionsChecker=  new PermissionsChecker(mContext);
        }
        return mPermissionsChecker ;
    }

    private OnChooseDeviceListener onChooseDeviceListener;
    private boolean isSwitch;

    public static ChooseDeviceFragment newInstance() {
        return newInstance(false);
    }

    public static ChooseDeviceFragment newInstance(boolean isSwitch) {
        ChooseDeviceFragment fragment = new ChooseDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSwitch", isSwitch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_choose_device;
    }

    @Override
    public void init() {
        super.init();

        // Arguments are read without a null check, so this fragment has to be built through
        // newInstance.
        isSwitch = getArguments().getBoolean("isSwitch");
        binding.setIsSwitch(isSwitch);
        // The layout receives switch mode, a fixed debug flag of false, and the stored bind type
        // for its bindings.
        binding.setIsDebug(false);
        binding.setBindType(App.get().getBindType());
    }

    @Override
    public void initView() {
        super.initView();


        // Each check below shows its own dialog and returns early. After fixing GPS, Bluetooth or
        // permissions, the user has to click again.
        binding.idChooseCard.setOnClickListener(view -> {
            //检查定位是否开启
            if (!checkGPSIsGo())return;
            if (!checkBlue()) return;

            //检查定位权限
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                // The dialog text joins the head, location and storage strings with a fixed
                // suffix.
                String context =  getString(R.string.string_permission_request_context_head)+ getString(R.string.string_request_location)+"、"+ getString(R.string.string_request_storage) +"，用于连接周围设备和生成测量记录";
                new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(context)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // requestEachCombined emits one merged result. It is granted only
                                // if every permission is granted, and carries the rationale flag
                                // if any denial can still be asked again. Otherwise it is a
                                // permanent denial, which leads to the settings dialog.
                                new RxPermissions(getActivity())
                                        .requestEachCombined(REQUEST_PERMISSIONS)
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                Logger.w("相关权限授予成功。");
                                                grantedGo();
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                // 用户拒绝了该权限，没有选中『不再询问』直接（此处是第一次的拒绝状态）
                                                BlackToast.show("请打开权限");
                                            } else {
                                                // 用户拒绝了该权限，并且选中『不再询问』；提醒用户手动打开权限
                                                showMissingPermissionDialog();
                                            }
                                        });
                            }
                        })
                        .setCancelListener(view1 -> {

                        }).show();
            } else {
                grantedGo();
            }
        });

        // The patch button runs the same GPS and Bluetooth checks but requests permissions through
        // the activity with PERMISSION_REQUEST_CODE. When nothing is missing it only shows a toast
        // and starts no bind.
        binding.idChoosePatch.setOnClickListener(view -> {
            if (!checkGPSIsGo()) return;
            if (!checkBlue()) return;
            //检查定位权限
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                String context = getString(R.string.string_permission_request_context_head) + getString(R.string.string_request_location) + "、" + getString(R.string.string_request_storage) + "，用于连接周围设备和生成测量记录";
                new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(context)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(view1 -> ActivityCompat.requestPermissions(requireActivity(), REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE))
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
            }else {
                BlackToast.show("心电贴功能暂未开放") ;
            }
        });


        // Picks the other device type: a stored card asks for the patch, and anything else asks
        // for the card. Nothing happens without a listener.
        binding.idSwitchDevice.setOnClickListener(view -> {
            if (onChooseDeviceListener != null) {
                if (App.get().isCard()) {
                    onChooseDeviceListener.onChoosePatch();
                } else {
                    onChooseDeviceListener.onChooseCard();
                }
            }
        });
    }


    /**
     * Returns false and offers to turn Bluetooth on when it is off. The switch-on call runs 300 ms
     * after the confirm click.
     */
    private boolean checkBlue() {
        if (!BluetoothUtils.isBluetoothOpened()) {
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.common_warm_tips)
                    .setCancelText("取消")
                    .setConfirmText("打开蓝牙")
                    .setContent("请打开蓝牙，连接设备需要打开蓝牙才能正常运行，否则将可能出现不能搜索到心电卡的情况，我们不会获取您的个人信息，请放心使用")
                    .setConfirmClickListener(dialog -> {
                        binding.getRoot().postDelayed(() -> {
                            BluetoothUtils.openBluetooth();
                        }, 300);
                    })
                    .setCancelClickListener(dialog ->  App.get().setHasShowGpsWarm(true)).show();
            return false;
        }
        return true;
    }

    /**
     * Runs once every check has passed. An existing card binding ends with a toast. No binding
     * goes straight to onChooseCard. Any other binding, such as a patch, needs confirmation,
     * because switching interrupts the patch measurement.
     */
    final void grantedGo() {

        boolean card = App.get().isCard();
        if (card) {
            BlackToast.show("您当前已绑定心电卡，无须切换");
            return;
        }

        BindType bindType = App.get().getBindType();
        if (bindType == BindType.NONE) {
            if (onChooseDeviceListener != null) {
                onChooseDeviceListener.onChooseCard();
            }
            return;
        }


        WmsAlertDialog.get(mContext)
                .setTitle(R.string.common_warm_tips)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setShowCancelButton(true)
                .setConfirmText(R.string.common_confirm)
                .setCancelText(R.string.common_cancel)
                .setContent("现在切换将中断心电贴测量，确定要切换吗？")
                .setConfirmClickListener(dialog -> {
                    if (onChooseDeviceListener != null) {
                        onChooseDeviceListener.onChooseCard();
                    }
                }).show();
    }



    /**
     * Returns false only when GPS is off and the warning has not been dismissed before. The cancel
     * button sets the app flag, so later clicks skip this check even with GPS still off. A null
     * LocationManager counts as passing.
     */
    private Boolean checkGPSIsGo() {
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                && !App.get().hasShowGpsWarm()) {
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.common_warm_tips)
                    .setCancelText("下次提醒")
                    .setConfirmText("打开GPS")
                    .setContent("请打开GPS，蓝牙操作需要定位才能正常操作，否则将可能出现不能搜索到心电卡的情况，我们不会获取您的个人信息，请放心使用")
                    .setConfirmClickListener(dialog -> {
                        // Opens the system location settings. The click has already returned
                        // false, so the user clicks again after coming back.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS) ;
                        startActivityForResult(intent, 0);
                    })
                    .setCancelClickListener(dialog ->  App.get().setHasShowGpsWarm(true)).show();
            return false;
        }
        return true;
    }




    public void setChooseDeviceListener(OnChooseDeviceListener onChooseDeviceListener) {
        this.onChooseDeviceListener = onChooseDeviceListener;
    }

    public interface OnChooseDeviceListener {
        void onChooseCard();

        void onChoosePatch();
    }


    /**
     * 提示未授权的位置权限
     */
    final void showMissingPermissionDialog() {
        // Shown after a permanent denial, when the system will no longer ask. Its confirm button
        // opens this app's settings page so the user can grant the permissions there.
        WmsAlertDialog.get(mContext)
                .setCancelable(false)
                .setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.dialog_cancel))
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog -> startAppSettings())
                .setCancelClickListener(dialog -> {

                }).show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<this package name>, which the details-settings action
        // uses to pick the app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }
}
