/*
 * Runs the home tab for the current profile: it puts a routed device-bind fragment into the
 * container and sets up the top area from the card/bind state in App. It also shows a one-time
 * family-share tip. Event bus messages drive the refreshes: profile events rebind the profile,
 * bind and device events redo the top layout, and a home-tab click with id 0 reloads data. On
 * every resume and on PATCH_INFO_UPDATE, a non-card setup fetches patch info. That call stores
 * flags in preferences, shows the battery percentage, and may show low-battery or low-storage tips
 * through the measure service provider.
 */
package com.torvolio.main.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.R;
import com.torvolio.main.bean.PatchDeviceInfoBean;
import com.torvolio.main.databinding.FragmentHomeBinding;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.network.callback.NetCallback;

@Route(path = "/main/fragment/main")
public final class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * One provider per fragment instance, used only by getPatchInfo for the patch device request.
     */
    private final HomeProvider provider = new HomeProvider();

    @Override
    public int inflateContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        super.init();
        binding.setProfile(ProfileDB.getCurrent());
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Uses the child fragment manager, so the bind fragment lives and dies with this fragment.
        // commitAllowingStateLoss lets the commit go through even after the host state has been
        // saved.
        ft.replace(R.id.id_container, RouterUtils.getFragment("/device/fragment/bind"));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        super.initView();
        // The same "family_tip" flag is set by tapping the tip and by its close button. Once
        // either is used, the tip stays hidden on later runs.
        if (PreferenceUtils.getBoolean("family_tip")) {
            binding.idAddFamilyLayout.setVisibility(View.GONE);
        }
        binding.idSwitchProfile.setOnClickListener(v -> IntentUtils.goToProfileManager());
        // Tapping the tip records the dismissal and hides it before opening the share screen.
        binding.idAddFamilyLayout.setOnClickListener(v -> {
            PreferenceUtils.setBoolean("family_tip", true);
            binding.idAddFamilyLayout.setVisibility(View.GONE);
            IntentUtils.goToShare();
        });
        binding.idCloseFamilyTip.setOnClickListener(v -> {
            PreferenceUtils.setBoolean("family_tip", true);
            binding.idAddFamilyLayout.setVisibility(View.GONE);
        });
        initTopLayout();
        initResetNetLayout();
    }

    /**
     * Both flags start false and are only set by the callbacks passed to the tip dialogs. Until a
     * callback fires, each resume can show the same tip again.
     */
    private boolean hasShowBatteryLow;
    private boolean hasShowStorageLow;

    private void initResetNetLayout() {
    }

    private void initTopLayout() {
        // In card mode only a non-empty bound MAC counts. Otherwise the network must also be set.
        // Example: a non-card setup with a MAC but isSetNet false gives showBg false, so the
        // navigator and status bar view show and the background does not.
        boolean showBg = App.get().isCard() ? !TextUtils.isEmpty(App.get().getBindMac()) : !TextUtils.isEmpty(App.get().getBindMac()) && App.get().isSetNet();
        UIUtils.setViewSize(binding.idStatusView, 0f, StatusBarUtil.getStatusBarHeight());
        BindingAdapter.setVisible(binding.idTopNavigation.idNavigator, !showBg);
        BindingAdapter.setVisible(binding.idStatusView, !showBg);
        BindingAdapter.setVisible(binding.idTopBg, showBg);
        BindingAdapter.setVisible(binding.idSwitchProfile, App.get().isCard());
        BindingAdapter.setVisible(binding.idBattery, !App.get().isCard());
        // The margin is -20dp with the background shown and 30dp without it, converted to pixels
        // and passed as the first margin of the container.
        int margin = showBg ? -DensityUtils.dip2px(20) : DensityUtils.dip2px(30);
        BindingAdapter.setMargin(binding.idContainer, margin, 0, 0, 0);
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        MessageEvent.Type type = event.getType();
        if (type == MessageEvent.Type.PROFILE_CHANGED || type == MessageEvent.Type.PROFILE_EDIT) {
            binding.setProfile(ProfileDB.getCurrent());
        } else if (type == MessageEvent.Type.BIND_SUCCESS || type == MessageEvent.Type.UNBIND_SUCCESS || type == MessageEvent.Type.DEVICE_INFO_UPDATE) {
            initTopLayout();
        } else if (type == MessageEvent.Type.HOME_TAB_CLICK) {
            // Assumes the event carries an Integer tab id. A null or non-Integer object throws on
            // the cast or unboxing.
            int tabId = (int) event.getObject();
            if (tabId == 0) {
                initData();
            }
        } else if (type == MessageEvent.Type.PATCH_RESET) {
            initResetNetLayout();
        } else if (type == MessageEvent.Type.PATCH_INFO_UPDATE) {
            getPatchInfo();
        }
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public boolean enableReject() {
        return true;
    }


    private void getPatchInfo() {
        // Card mode has no patch, so no request is made and the battery view keeps whatever state
        // it had.
        if (App.get().isCard()) {
            return;
        }
        provider.getPatchDeviceInfo(new NetCallback<PatchDeviceInfoBean>() {
            @Override
            public void onSucceed(PatchDeviceInfoBean patchDeviceInfoBean) {
                super.onSucceed(patchDeviceInfoBean);
                // A null result leaves preferences and views untouched.
                if (patchDeviceInfoBean == null) return;
                PreferenceUtils.setBoolean("patch_storage", patchDeviceInfoBean.isStorageLow());
                PreferenceUtils.setBoolean("patch_measuring", patchDeviceInfoBean.isMeasuring());
                // This local provider shadows the HomeProvider field. If the measure service route
                // yields null, the battery text is still updated but no tips are shown.
                IMeasureProvider provider = (IMeasureProvider) RouterUtils.getProvider("/measure/service");
                // A null or negative battery value skips the battery display and the low-battery
                // check together.
                if (patchDeviceInfoBean.getBattery() != null && patchDeviceInfoBean.getBattery() >= 0) {
                    binding.idBattery.setRightText(patchDeviceInfoBean.getBattery() + "%");
                    binding.idBattery.setVisibility(View.VISIBLE);
                    if (provider != null && !hasShowBatteryLow) {
                        String content = "";
                        // The threshold picks the tip. Battery 8 gets tip1, battery 15 gets tip2,
                        // and battery 25 leaves content empty, so no tip is shown.
                        if (patchDeviceInfoBean.getBattery() <= 10) {
                            content = getContext().getResources().getString(R.string.main_patch_low_power_tip1);
                        } else if (patchDeviceInfoBean.getBattery() <= 20) {
                            content = getContext().getResources().getString(R.string.main_patch_low_power_tip2);
                        }
                        if (!TextUtils.isEmpty(content)) {
                            provider.showSimpleTextTipFragment(getChildFragmentManager(), content, v -> hasShowBatteryLow = true);
                        }
                    }
                }
                // Checked apart from the battery, so both tips can be requested on the same
                // response.
                if (patchDeviceInfoBean.isStorageLow() && !hasShowStorageLow && provider != null) {
                    provider.showSimpleTextTipFragment(getChildFragmentManager(), getContext().getResources().getString(R.string.main_patch_out_of_memory), v -> hasShowStorageLow = true);
                }
            }
        });
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes patch state each time the fragment comes back to the foreground.
        getPatchInfo();
    }
}
