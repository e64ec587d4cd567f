/*
 * Shows either a device-binding fragment or a device-detail fragment, choosing again each time the
 * view model's device info changes. init registers callbacks on deviceInfo and unBindSuccess.
 * initData and a DEVICE_INFO_UPDATE event both request device info, and its arrival triggers the
 * choice. The isSwitch flag and deviceType force the bind fragment until a bind succeeds, which
 * clears them and fetches again. When navigation is non-empty, showing details also shows a toast
 * and, three seconds later, opens that URI through SchemeFilterActivity and finishes this screen.
 */
package com.torvolio.device.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.activity.common.SchemeFilterActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.DeviceInfoBean;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.device.R;
import com.torvolio.device.databinding.ActivityMyDeviceBinding;
import com.torvolio.device.fragment.BindDeviceFragment;
import com.torvolio.device.fragment.CardDetailFragment;
import com.torvolio.device.fragment.PatchDetailFragment;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/device/activity/my_device")
public class MyDeviceActivity extends BaseViewModelActivity<ActivityMyDeviceBinding, DeviceViewModel> {
    /**
     * Created once and reused, so its listener is attached only once.
     */
    private BindDeviceFragment bindFragment;
    /**
     * Timer for the delayed redirect; non-null once scheduled, which stops a second scheduling.
     */
    private Disposable mDisposable;
    /**
     * While true, every device-info change shows the bind fragment and its container gets no left
     * margin.
     */
    boolean isSwitch;
    /**
     * Any value whose BindType is not NONE also forces the bind fragment; onBindSuccess resets it
     * to -1.
     */
    int deviceType;
    /**
     * When non-empty, detail fragments get false from TextUtils.isEmpty and the redirect to this
     * URI is scheduled.
     */
    String navigation;
    String toast;

    @Override
    public int inflateContentView() {
        return R.layout.activity_my_device;
    }

    @Override
    public void init() {
        super.init();
        // Checks in order: switching, then a preset bind type, then whether the fetched info
        // carries a device; the detail fragment appears only when all three point to an already
        // bound device.
        viewModel.deviceInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (isSwitch) {
                    showBindFragment();
                } else {
                    if (BindType.valueOf(deviceType) != BindType.NONE) {
                        showBindFragment();
                    } else {
                        if (viewModel.deviceInfo != null && viewModel.deviceInfo.get().getDevice() != null) {
                            showDetailFragment();
                        } else {
                            showBindFragment();
                        }
                    }
                }
            }
        });
        viewModel.unBindSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // After an unbind, always falls back to the binding screen.
                showBindFragment();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Logger.w("MyDeviceActivity deviceType:", deviceType, " ,isSwitch:", isSwitch);
        // Only requests the info; the fragment choice happens later in the deviceInfo callback.
        viewModel.getDeviceInfo(); //这里直接调用，如果接口请求回来发现没有绑定设备，再去绑定设备
    }

    private void showDetailFragment() {
        DeviceInfoBean deviceInfoBean = viewModel.deviceInfo.get();
        if (deviceInfoBean == null) return;

        BindingAdapter.setMargin(binding.idScrollView, 0, 0, 0, 0);
        if (App.get().isCard()) {
            showFragment(CardDetailFragment.newInstance(TextUtils.isEmpty(navigation)));
        } else {
            showFragment(PatchDetailFragment.newInstance(TextUtils.isEmpty(navigation)));
        }

        // The null check keeps repeated device-info updates from showing the toast or scheduling
        // the redirect more than once.
        if (!TextUtils.isEmpty(navigation) && mDisposable == null) {
            BlackToast.show(toast);
            mDisposable = io.reactivex.Observable
                    .just(1)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribe(integer -> {
                        // The explicit SchemeFilterActivity component sends the URI there instead
                        // of letting the system resolve it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(navigation), this, SchemeFilterActivity.class));
                        finish();
                    });
        }
    }

    private void showBindFragment() {
        // 56dp left margin normally, 0 when switching; onShowChooseDevice may shift it later.
        BindingAdapter.setMargin(binding.idScrollView, isSwitch ? 0 : DensityUtils.dip2px(56), 0, 0, 0);
        if (bindFragment == null) {
            bindFragment = BindDeviceFragment.newInstance(true, isSwitch, BindType.valueOf(deviceType));
            bindFragment.setOnHomeListener(new BindDeviceFragment.OnHomeListener() {
                @Override
                public void onBindSuccess() {
                    // Clearing both flags lets the refetch below reach the detail branch if a
                    // device is now bound.
                    isSwitch = false;
                    deviceType = -1;
                    Logger.w("MyDeviceActivity::showBindFragment绑定成功");
                    viewModel.getDeviceInfo();
                }

                @Override
                public void onShowChooseDevice(boolean isShowChooseDevice) {
                    // Example: while switching, the choose-device dialog appearing sets a 56dp
                    // margin, and it hiding sets 0.
                    if (isSwitch) { //如果页面是切换设备进来的，显示切换设备弹窗的时候，需要把页面Y向下偏移
                        BindingAdapter.setMargin(binding.idScrollView, isShowChooseDevice ? DensityUtils.dip2px(56) : 0, 0, 0, 0);
                    }
                }
            });
        }
        showFragment(bindFragment);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.id_container, fragment);
        // Callbacks and the timer may fire after state is saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending redirect so it cannot start an activity after this one is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        super.receiveEventBusMessage(event);
        // Other event types are passed only to the superclass.
        if (event.getType() == MessageEvent.Type.DEVICE_INFO_UPDATE) {
            viewModel.getDeviceInfo();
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

    @Override
    public int getTopCenterTextRes() {
        return R.string.device_my_device;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idContainer;
    }

    @Override
    public DeviceViewModel getViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        return ViewModelProviders.of(this).get(DeviceViewModel.class);
    }
}
