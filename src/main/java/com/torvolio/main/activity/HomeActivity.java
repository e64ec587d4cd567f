/*
 * Hosts the app's main screen: a ViewPager of routed fragments driven by a bottom tab bar.
 * pageList holds the PAGE shown at each pager position, so tab taps and swipes resolve to the same
 * index. init builds fragments and pageList together, leaving out the service page in
 * international or hidden-service mode, or finishes early when no profile is stored. setSelect
 * updates the tab highlight, posts the tab event and moves the pager, and page from the intent
 * picks the starting tab. Network changes retry offline report uploads and reconnect IM, while the
 * report and service tabs first ask for network and storage permissions.
 */
package com.torvolio.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.DeviceUpdateBean;
import com.torvolio.common.bean.IMMessageCallback;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.provider.IIMUIProvider;
import com.torvolio.common.provider.IProfileProvider;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.provider.IUserProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityHomeBinding;
import com.torvolio.main.fragment.ServiceFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.NetUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 主页
 */
@Route(path = "/main/activity/main")
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    /**
     * 1-based tab position from the "page" intent extra, filled by the generated injector;
     * scrollToPage turns it into pager index page - 1.
     */
    int page = 1;
    /**
     * 1-based sub-tab, forwarded to ServiceFragment.scollToPage in onNewIntent.
     */
    int subPage = 1;
    /**
     * Parallel to pageList: fragments.get(i) is shown at pager position i for page
     * pageList.get(i), so both lists must be appended in the same order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private List<PAGE> pageList = new ArrayList<>();
    public IDeviceProvider deviceProvider;

    /**
     * Last page handled by setSelect; null until the first selection, so the first call always
     * goes through.
     */
    private PAGE mCurrentPage;

    @Override
    public int inflateContentView() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        super.init();
        // With no stored profile the user is sent to add one and this activity closes; returning
        // here leaves both lists empty.
        if (CommonUtils.listIsEmpty(ProfileDB.getAll())) {
            IntentUtils.goToFirstTimeAddProfile();
            finish();
            return;
        }
        pageList.add(PAGE.HOME);
        fragments.add(RouterUtils.getFragment("/main/fragment/main"));
        // Either mode drops the service tab and its fragment, giving 3 pages (HOME, REPORT, MINE)
        // instead of 4, which moves REPORT to index 1.
        if (App.get().isInternationalModel() || App.get().isHiddenServiceModule()) {
            binding.mainTab.idServerContainer.setVisibility(View.GONE);
        } else {
            fragments.add(RouterUtils.getFragment("/main/fagment/service"));
            pageList.add(PAGE.SERVICE);
        }
        // Report and mine fragments go in the same order as their PAGE entries below, keeping the
        // two lists aligned.
        fragments.add(RouterUtils.getFragment("/main/fragment/report_entrance"));
        fragments.add(RouterUtils.getFragment("/main/fragment/my"));
        pageList.add(PAGE.REPORT);
        pageList.add(PAGE.MINE);
        addIMCallback();
        uploadOfflineReport();
        Utils.checkUpdate(this);
    }


    /**
     * Registers only when the IM UI provider is routed; each incoming message shows the badge
     * unless the pager is on position 1, and setSelect(SERVICE) hides it again.
     */
    private void addIMCallback() {
        IIMUIProvider imuiProvider = (IIMUIProvider) RouterUtils.getProvider("/imui/service");
        if (imuiProvider != null) {
            imuiProvider.addIMMessageCallback(new IMMessageCallback() {
                @Override
                public void onReceive(long sender) {
                    if (binding.idViewpager.getCurrentItem() != 1) {
                        binding.mainTab.idBadgeView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter serves the prebuilt fragments list, and its count follows fragments.size().
        binding.idViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Swipes also go through setSelect, so the tab highlight and the posted event follow the
        // pager.
        binding.idViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setSelect(pageList.get(position));
            }
        });
        binding.mainTab.idTabHome.setOnClickListener(view -> setSelect(PAGE.HOME));
        binding.mainTab.idTabService.setOnClickListener(view -> {
            // While any of REQUEST_PERMISSIONS is missing, a tap only shows the explanation
            // dialog; the tab does not switch, even after a grant, until it is tapped again.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                String msg = getString(R.string.string_permission_request_context_head) + getString(R.string.string_request_net) + "、" + getString(R.string.string_request_storage) + "，用于获取服务";
                new WarmDialog(this)
                        .setTopText(R.string.string_permission_request)
                        .setContent(msg)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(v -> {
                            requestPermissions();
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                            }
                        })
                        .show();
            } else {
                setSelect(PAGE.SERVICE);
            }

        });
        // Same permission gate as the service tab, with a message naming records as the purpose.
        binding.mainTab.idTabReport.setOnClickListener(view -> {
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                String msg = getString(R.string.string_permission_request_context_head) + getString(R.string.string_request_net) + "、" + getString(R.string.string_request_storage) + "，用于获取记录";
                new WarmDialog(this)
                        .setTopText(R.string.string_permission_request)
                        .setContent(msg)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(v -> {
                            requestPermissions();
                        })
                        .setCancelListener(v -> {
                        })
                        .show();
            } else {
                setSelect(PAGE.REPORT);
            }
            
        });
        binding.mainTab.idTabMe.setOnClickListener(view -> setSelect(PAGE.MINE));
        // A limit of 3 on each side keeps all of the at most 4 pages alive, so fragments are not
        // torn down when switching.
        binding.idViewpager.setOffscreenPageLimit(3);
        // Applies the starting page from the intent once the adapter and listeners are in place.
        scrollToPage();
    }

    /**
     * requestEachCombined emits one result for the whole set: granted only if all were granted,
     * rationale if some were denied without never-ask, otherwise at least one is permanently
     * denied and the settings dialog is shown.
     */
    private void requestPermissions() {
        new RxPermissions(this).requestEachCombined(REQUEST_PERMISSIONS)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Logger.w("相关权限授予成功。");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』
                        BlackToast.show("请打开权限");
                    } else {
                        showMissingPermissionDialog();
                    }
                });
    }

    /**
     * The early return on an unchanged page stops a loop: setCurrentItem fires onPageSelected,
     * which calls back here with the page already stored in mCurrentPage.
     */
    private void setSelect(PAGE page) {
        if (page == mCurrentPage) {
            return;
        }
        mCurrentPage = page;
        clearSelect();
        switch (page) {
            case HOME:
                binding.mainTab.idTabHome.setTabSelect(true);
                break;
            case SERVICE:
                binding.mainTab.idTabService.setTabSelect(true);
                binding.mainTab.idBadgeView.setVisibility(View.GONE);
                break;
            case REPORT:
                binding.mainTab.idTabReport.setTabSelect(true);
                break;
            case MINE:
                binding.mainTab.idTabMe.setTabSelect(true);
                break;
        }
        // The event carries the pager index, not the enum ordinal: with the service tab hidden,
        // REPORT is sent as 1.
        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.HOME_TAB_CLICK, pageList.indexOf(page)));
        binding.idViewpager.setCurrentItem(pageList.indexOf(page), false);
    }


    @Override
    public void initData() {
        super.initData();
        // Any return values of these provider calls are not used here.
        RouterUtils.getProvider(IProfileProvider.class).getProfileList();
        RouterUtils.getProvider(IUserProvider.class).getAliyunToken();
        deviceProvider.refreshDeviceInfo();
    }

    /**
     * Reads the stored card or patch firmware version, asks the device provider for the latest
     * firmware of that device type, and shows the update dialog when compareVersion returns 1 for
     * the server version against the stored one.
     */
    private void checkDeviceFirmwareUpdate() {
        boolean isCard = App.get().isCard();
        String currentVersion = PreferenceUtils.getString("device_card_version", "");
        if (!isCard) {
            currentVersion = PreferenceUtils.getString("device_patch_version", "");
        }
        App app = App.get();
        Logger.w("检测是否需要更新固件: deviceType==", isCard ? app.getCardType().name() : app.getPatchType().name(), ",version==", currentVersion);
        // An empty stored version leaves nothing to compare against, so no request is made.
        if (!TextUtils.isEmpty(currentVersion) && deviceProvider != null) {
            int deviceType = isCard ? App.get().getCardType().getType() : App.get().getPatchType().getType();
            // Copied to an effectively final local so the anonymous callback can capture it.
            String finalCurrentVersion = currentVersion;
            deviceProvider.getFirmware(deviceType, new NetCallback<DeviceUpdateBean>() {
                @Override
                public void onSucceed(DeviceUpdateBean data) {
                    super.onSucceed(data);
                    if (SystemUtils.compareVersion(data.getVersion(), finalCurrentVersion) == 1) {
                        // With no cancel button and no dismissal by back or outside touch, confirm
                        // is the only exit; it opens the updating screen for the bound MAC and the
                        // response's device type.
                        WmsAlertDialog.get(mContext)
                                .setTitle("固件更新")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setShowCancelButton(false)
                                .setConfirmText("去更新")
                                .setContent(data.getUpdateLog())
                                .setConfirmClickListener(dialog -> IntentUtils.goToUpdating(App.get().getBindMac(),data.getDeviceType(),false))
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Reapplies page to the pager and, when the fragment now showing is a ServiceFragment,
     * forwards subPage to it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        scrollToPage();
        if (fragments.get(binding.idViewpager.getCurrentItem()) instanceof ServiceFragment) {
            ((ServiceFragment) fragments.get(binding.idViewpager.getCurrentItem())).scollToPage(subPage);
        }
    }

    private void scrollToPage() {
        // Valid range is 1..fragments.size(); page 4 with the service tab hidden (3 pages) is
        // ignored, while page 2 selects index 1, which is SERVICE or REPORT depending on mode.
        if (page - 1 < 0 || page > fragments.size()) return;
        binding.idViewpager.setCurrentItem(page - 1, false);
        // Needed when the pager is already at that index, where no onPageSelected fires; otherwise
        // the listener has already selected the page and this call returns early.
        setSelect(pageList.get(page - 1));
    }

    /**
     * Offers the app's details settings when notifications are off; nothing is stored, so it
     * appears on every call while they stay off.
     */
    private void checkNotificationPermission() {
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            WmsAlertDialog.get(mContext)
                    .setTitle(R.string.common_warm_tips)
                    .setCancelText("残忍拒绝")
                    .setConfirmText("去打开")
                    .setContent("检测到您没有打开通知权限，为了保证可以正常收发信息，建议您开启设置中的通知权限")
                    .setConfirmClickListener(dialog -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    })
                    .show();
        }
    }

    private void checkGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Shown only while GPS is off and the warning flag is unset; the "next time" button sets
        // the flag, while the GPS settings button leaves it unset.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !App.get().hasShowGpsWarm()) {
            WmsAlertDialog.get(mContext)
                    .setCancelable(false)
                    .setTitle(R.string.common_warm_tips)
                    .setCancelText("下次提醒")
                    .setConfirmText("打开GPS")
                    .setContent("请打开GPS，蓝牙操作需要定位才能正常操作，否则将可能出现不能搜索到心电卡的情况，我们不会获取您的个人信息，请放心使用")
                    .setConfirmClickListener(dialog -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0))
                    .setCancelClickListener(dialog -> App.get().setHasShowGpsWarm(true))
                    .show();
        }
    }

    /**
     * Reached when a permission was denied with never-ask, where the confirm button opens the
     * system settings page for this app.
     */
    private void showMissingPermissionDialog() {
        WmsAlertDialog.get(mContext)
                .setCancelable(false)
                .setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.dialog_cancel))
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog -> startAppSettings())
                .setCancelClickListener(dialog -> {
                })
                .show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds "package:" plus this app's package name so the settings screen opens on this app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    /**
     * Clears all four tabs before setSelect highlights one, so only the chosen tab stays marked.
     */
    private void clearSelect() {
        binding.mainTab.idTabHome.setTabSelect(false);
        binding.mainTab.idTabService.setTabSelect(false);
        binding.mainTab.idTabReport.setTabSelect(false);
        binding.mainTab.idTabMe.setTabSelect(false);
    }

    /**
     * Runs on each network change: it retries the offline upload, which does nothing while
     * disconnected, and reconnects IM.
     */
    @Override
    public void receiveNetChangedEvent(NetChangeEvent netChangeEvent) {
        uploadOfflineReport();
        App.get().connectIM();
    }

    /**
     * Uploads only with a connection and a routed report provider; otherwise nothing happens.
     */
    private void uploadOfflineReport() {
        if (NetUtils.isConnected()) {
            IReportProvider reportProvider = (IReportProvider) RouterUtils.getProvider("/report/service");
            if (reportProvider != null) {
                reportProvider.uploadOfflineReport(mContext);
            }
        }
    }


    /**
     * Empty override, so none of BaseActivity's status bar code runs through this method.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    /**
     * Declared in full tab order; a page's pager index is its position in pageList, not ordinal(),
     * since SERVICE may be absent.
     */
    public enum PAGE {
        HOME,
        SERVICE,
        REPORT,
        MINE
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, asks ActivityManager to finish all activities except this class.
        ActivityManager.finishAllExcept(getClass());
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so home keeps its
        // fragments and state.
        moveTaskToBack(true);
    }

    /**
     * The service and report tabs need all three; if any one is missing, their tap shows the
     * permission dialog.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public boolean enableEventBus() {
        return true;
    }


    private static final String PACKAGE_URL_SCHEME = "package:";
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final int PERMISSION_REQUEST_CODE = 0x81;
    private PermissionsChecker mPermissionsChecker = null; // 权限检测器

    /**
     * Created on first use and reused afterwards.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }
}
