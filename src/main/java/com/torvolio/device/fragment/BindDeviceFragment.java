/*
 * Hosts the device-binding flow as a container that swaps child fragments in one view slot: a
 * device chooser, card or patch scan screens, a network setup screen, and a measurement entrance
 * fragment looked up by route path. Launch arguments pick the first screen, and without them it
 * falls back to the app-wide bind type and network state. After that, scan callbacks and event-bus
 * messages move between screens. Every change goes through showFragment, which hides the current
 * child, shows or adds the next one, and reports to the optional home listener.
 */
package com.torvolio.device.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentBindDeviceBinding;
import com.ixlevia.logger.Logger;

/**
 * 绑定设备Fragment，在选择设备、扫描绑定、联网和测量入口之间切换
 */
@Route(path = "/device/fragment/bind")
public class BindDeviceFragment extends BaseFragment<FragmentBindDeviceBinding> {
    /**
     * The child that is visible now. showFragment compares against it to skip showing the same
     * screen twice, and hides it before the next child appears.
     */
    private Fragment mCurrentFragment;
    private SetNetFragment mSetNetFragment;
    /**
     * The two scan children are rebuilt on every call to their show methods, so a new instance is
     * added each time. The chooser, network and entrance children are created once and reused.
     */
    private BindCardFragment mCardScanFragment;
    private BindPatchFragment mPatchScanFragment;
    private Fragment mEntranceFragment;
    private ChooseDeviceFragment mChooseDeviceFragment;
    /**
     * Optional host callback. Every use is null-checked, so without it a settings-flow bind
     * success does nothing.
     */
    private OnHomeListener onHomeListener;
    /**
     * When true, a successful bind is reported to onHomeListener instead of moving on to the
     * measurement entrance.
     */
    private boolean isFromSetting;
    private BindType bindType;
    /**
     * Switch mode always opens on the chooser, whatever the bind type, and turns off the slide
     * animations in showFragment.
     */
    private boolean isSwitch;

    /**
     * Packs the three launch options into arguments for init to read back. bindType travels as a
     * Serializable and may be null.
     */
    public static BindDeviceFragment newInstance(boolean isFromSetting, boolean isSwitch, BindType bindType) {
        Bundle args = new Bundle();

        BindDeviceFragment fragment = new BindDeviceFragment();
        args.putBoolean("isFromSetting", isFromSetting);
        args.putBoolean("isSwitch", isSwitch);
        args.putSerializable("bindType",bindType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_bind_device;
    }

    @Override
    public void init() {
        super.init();
        // Without arguments the fields keep false, false and null, so the first screen comes from
        // app state below.
        if (getArguments() != null) {
            isFromSetting = getArguments().getBoolean("isFromSetting");
            isSwitch = getArguments().getBoolean("isSwitch");
            bindType = (BindType) getArguments().getSerializable("bindType");
        }
        Logger.w("bindDeviceFragment init  ifFromSetting:", isFromSetting, ",isSwitch:", isSwitch,",bindType:",bindType);

        // Order of precedence: switch mode beats an explicit bindType, which beats the stored app
        // state. Each early return keeps the fallback below from adding a second child.
        if (isSwitch) {
            showChooseDeviceFragment();
            return;
        }

        // Any other non-null value, such as NONE, falls through to the stored bind type. Scan
        // screens opened from here get showSwitch false.
        if (bindType != null) {
            switch (bindType) {
                case ECG_CARD:
                    showCardScanFragment(false);
                    return;
                case ECG_PATCH:
                    showPatchScanFragment(false);
                    return;
            }
        }

        //从App中获取
        BindType type = App.get().getBindType();
        Logger.w("bindDeviceFragment type:", type);
        // A stored card or patch binding skips the chooser. If isSetNet is true the entrance is
        // shown, otherwise the network setup screen.
        switch (type) {
            case NONE:
                //未设置绑定过设备的情况下 显示选择设备
                showChooseDeviceFragment();
                break;
            case ECG_CARD:
            case ECG_PATCH:
                if (App.get().isSetNet()) {
                    //已经联网，进入测量界面
                    showMeasureEntranceScanFragment();
                } else {
                    //未联网，进入联网界面
                    showSetNetFragment();
                }
                break;
        }
    }

    /**
     * Creates the chooser once and reuses it. Its listener turns a card or patch choice into the
     * matching scan screen with the switch option shown.
     */
    private void showChooseDeviceFragment() {
        if (mChooseDeviceFragment == null) {
            mChooseDeviceFragment = ChooseDeviceFragment.newInstance(isSwitch);
            mChooseDeviceFragment.setChooseDeviceListener(new ChooseDeviceFragment.OnChooseDeviceListener() {
                @Override
                public void onChooseCard() {
                    Logger.w("choose card.");
                    showCardScanFragment(true);
                }

                @Override
                public void onChoosePatch() {
                    Logger.w("choose patch.");
                    showPatchScanFragment(true);
                }
            });
        }
        showFragment(mChooseDeviceFragment);
    }


    /**
     * After a bind, a normal flow goes to the measurement entrance while a settings flow only
     * notifies the host. Asking to switch device returns to the chooser.
     */
    private void showCardScanFragment(boolean showSwitch) {
        mCardScanFragment = BindCardFragment.newInstance(showSwitch);
        mCardScanFragment.setOnScanListener(new BindBaseFragment.OnScanListener() {
            @Override
            public void onBindSuccess(String mac) {
                Logger.w("扫描 mac:", mac);
                if (!isFromSetting) {
                    showMeasureEntranceScanFragment();
                } else {
                    if (onHomeListener != null) {
                        onHomeListener.onBindSuccess();
                    }
                }
            }

            @Override
            public void onSwitchDevice() {
                showChooseDeviceFragment();
            }
        });
        showFragment(mCardScanFragment);
    }


    /**
     * Same routing as the card screen, applied to the patch scan child.
     */
    private void showPatchScanFragment(boolean showSwitch) {
        mPatchScanFragment = BindPatchFragment.newInstance(showSwitch);
        mPatchScanFragment.setOnScanListener(new BindBaseFragment.OnScanListener() {
            @Override
            public void onBindSuccess(String mac) {
                if (!isFromSetting) {
                    showMeasureEntranceScanFragment();
                } else {
                    if (onHomeListener != null) {
                        onHomeListener.onBindSuccess();
                    }
                }
            }

            @Override
            public void onSwitchDevice() {
                showChooseDeviceFragment();
            }
        });
        showFragment(mPatchScanFragment);
    }

    /**
     * 显示测量入口Fragment
     */
    private void showMeasureEntranceScanFragment() {
        // The entrance is resolved by route path once and cached. If the lookup gives null,
        // showFragment ignores it and the current screen stays.
        if (mEntranceFragment == null) {
            mEntranceFragment = RouterUtils.getFragment("/main/entrance");
        }
        showFragment(mEntranceFragment);
    }

    /**
     * 显示联网Fragment
     */
    private void showSetNetFragment() {
        if (mSetNetFragment == null) {
            mSetNetFragment = SetNetFragment.newInstance();
        }
        showFragment(mSetNetFragment);
    }


    /**
     * Returns early on null or on the child already shown, so repeated events for the same screen
     * build no extra transactions.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null || fragment == mCurrentFragment) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The animations cover enter, exit and both pop directions. Switch mode changes screens
        // without them.
        if (!isSwitch)
            transaction.setCustomAnimations(R.anim.card_in, R.anim.card_out, R.anim.card_in, R.anim.card_out);
        if (mCurrentFragment != null) {
            // Children are only hidden, never removed, so a child shown before keeps its state and
            // is just shown again. A child not yet added is placed into id_container.
            if (fragment.isAdded()) {
                transaction.hide(mCurrentFragment).show(fragment);
            } else {
                transaction.hide(mCurrentFragment).add(R.id.id_container, fragment);
            }
        } else {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.id_container, fragment);
            }
        }
        // Set before the commit, so a call made right after already sees the new child even though
        // the commit runs later.
        mCurrentFragment = fragment;
        // Allowing state loss lets a switch triggered by a callback or event after state saving go
        // ahead instead of throwing. The cost is that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        if (onHomeListener != null) {
            // Tells the host whether a scan screen (any BindBaseFragment subclass) is now on top.
            // Every other child reports false.
            onHomeListener.onShowChooseDevice(fragment instanceof BindBaseFragment);
        }
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.Type.DEVICE_INFO_UPDATE) {
            if (App.get().getBindType() != BindType.NONE) {
                //有设备有绑定
                showMeasureEntranceScanFragment();
            } else {
                showChooseDeviceFragment();
            }

        } else if (messageEvent.getType() == MessageEvent.Type.BIND_SUCCESS) {
            if (isFromSetting) {
                if (onHomeListener != null) {
                    onHomeListener.onBindSuccess();
                }
            } else if (App.get().isSetNet()) {
                showMeasureEntranceScanFragment();
            } else {
                showSetNetFragment();
            }
        } else if (messageEvent.getType() == MessageEvent.Type.UNBIND_SUCCESS) {
            showChooseDeviceFragment();
        }
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    public void setOnHomeListener(OnHomeListener onHomeListener) {
        this.onHomeListener = onHomeListener;
    }

    /**
     * onBindSuccess serves the settings flow. onShowChooseDevice fires after every screen change.
     */
    public interface OnHomeListener {
        void onBindSuccess();

        void onShowChooseDevice(boolean showChooseDevice);
    }
}
