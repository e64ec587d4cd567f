/*
 * Hosts a web-based shop page whose address the view model fetches for a device type. initData
 * asks the view model for the URL. Each change of serviceShopUrl builds a new WebFragment for it
 * and swaps it into the web container. That child forwards page titles and the AgentWeb instance
 * to an optional outer callback. The callback field is read at forwarding time, so it can be set
 * before or after loading.
 */
package com.torvolio.service.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.service.R;
import com.torvolio.service.databinding.FragmentServiceShopBinding;
import com.torvolio.service.viewmodel.ServiceShopViewModel;

/**
 * 服务商城，商城链接由服务器按设备类型下发，页面用WebFragment加载
 */
@Route(path = "/consult/fragment/service_shop")
public class ServiceShopFragment extends BaseViewModelFragment<FragmentServiceShopBinding, ServiceShopViewModel> {

    public interface OnServiceShopFragmentCallback {
        void onReceiveTitle(String title);

        void onReceiveWebView(AgentWeb web);
    }

    /**
     * Null is allowed, and both forwarding paths then drop the event.
     */
    private OnServiceShopFragmentCallback onServiceShopFragmentCallback;

    /**
     * @param deviceType 设备类型，-1 不区分设备
     */
    public static ServiceShopFragment newInstance(int deviceType) {
        Bundle bundle = new Bundle();
        // The argument bundle carries the device type to initData, which falls back to -1 when the
        // bundle or key is missing.
        bundle.putInt("deviceType", deviceType);
        ServiceShopFragment fragment = new ServiceShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnServiceShopFragmentCallback(OnServiceShopFragmentCallback callback) {
        this.onServiceShopFragmentCallback = callback;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_service_shop;
    }

    @Override
    public void init() {
        super.init();
        // Registered in init, before initData requests the URL, so the first value change is
        // caught.
        viewModel.serviceShopUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the current value when notified, and an empty title is passed to the
                // child.
                WebFragment web = WebFragment.newInstance(viewModel.serviceShopUrl.get(), "");
                web.setOnWebFragmentCallback(new WebFragment.OnWebFragmentCallback() {
                    @Override
                    public void onReceiveTitle(String title) {
                        if (onServiceShopFragmentCallback != null) {
                            onServiceShopFragmentCallback.onReceiveTitle(title);
                        }
                    }

                    @Override
                    public void onReceiveWebView(AgentWeb view) {
                        if (onServiceShopFragmentCallback != null) {
                            onServiceShopFragmentCallback.onReceiveWebView(view);
                        }
                    }
                });
                // replace drops any earlier shop page in the container. Allowing state loss lets a
                // late URL arrive after the host has saved state without the commit throwing.
                getChildFragmentManager().beginTransaction().replace(R.id.id_web_layout, web).commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // For example, newInstance(2) requests the shop URL for device type 2, and a fragment
        // built without arguments requests -1.
        viewModel.getServiceShopUrl(getArguments() == null ? -1 : getArguments().getInt("deviceType", -1));
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idWebLayout;
    }

    @Override
    public ServiceShopViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ServiceShopViewModel.class);
    }
}
