/*
 * Runs the "my" tab: it binds the current profile and routes each menu entry to its screen. The
 * quick guide entry first fetches its URL from the server. The international model hides the
 * message, contact, help and share entries. PROFILE_CHANGED events rebind the profile.
 */
package com.torvolio.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentMyBinding;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.network.callback.DialogNetCallback;

@Route(path = "/main/fragment/my")
public class MyFragment extends BaseFragment<FragmentMyBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.fragment_my;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        // The profile is set once here and replaced only on PROFILE_CHANGED, not on PROFILE_EDIT.
        binding.setProfile(ProfileDB.getCurrent());
    }

    @Override
    public void initView() {
        super.initView();
        binding.idServiceOrder.setOnClickListener(v -> IntentUtils.goToOrder());
        binding.idProfileManager.setOnClickListener(v -> IntentUtils.goToProfileManager());
        binding.idSetting.setOnClickListener(v -> IntentUtils.goToSetting());
        // Passes whichever profile is bound at tap time, along with a false flag, to the
        // add-profile screen.
        binding.idProfileLayout.setOnClickListener(v -> IntentUtils.goToAddProfile(binding.getProfile(), false));
        binding.idFamilyShare.setOnClickListener(v -> IntentUtils.goToShare());
        binding.idMsg.setOnClickListener(v -> IntentUtils.goToMesseageCenter());
        binding.idMyDevice.setOnClickListener(v -> IntentUtils.goToMyDevice());
        binding.idContactUs.setOnClickListener(v -> IntentUtils.goToContactUs());
        binding.idHelp.setOnClickListener(v -> IntentUtils.goToWeb("http://www.vendor.example/ecg-help/home.html"));
        // Only the visibility of these entries changes. Their click listeners set above stay
        // attached.
        if (App.get().isInternationalModel()) {
            binding.idMsg.setVisibility(View.GONE);
            binding.idContactUs.setVisibility(View.GONE);
            binding.idHelp.setVisibility(View.GONE);
            binding.idshare.setVisibility(View.GONE);
        }
        binding.idQuickGuide.setOnClickListener(v -> {
            getQuickGuideUrl();
        });
        binding.idFeedback.setOnClickListener(v -> IntentUtils.goToFeedback());
    }

    private void getQuickGuideUrl() {
        // A new provider is created for every quick-guide tap.
        HomeProvider provider = new HomeProvider();
        provider.getQuickGuideUrl(new DialogNetCallback<String>(this) {
            @Override
            public void onSucceed(String url) {
                super.onSucceed(url);
                // The URL from the server is passed on unchecked, so a null or empty value goes
                // straight to the web screen.
                IntentUtils.goToWeb(url);
            }
        });
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        if (event.getType() == MessageEvent.Type.PROFILE_CHANGED) {
            binding.setProfile(ProfileDB.getCurrent());
        }
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

}
