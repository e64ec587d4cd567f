/*
 * Hosts a ServiceShopFragment for the routed deviceType and connects it to this activity's toolbar
 * and back handling. The fragment reports its page title, which is shown in the top navigation. It
 * also reports its AgentWeb instance, which is kept in mAgentWeb. The top-right button uses it to
 * call the page's JavaScript, and back presses use it to step back through web history first.
 */
package com.torvolio.service.activity;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityServiceShopBinding;
import com.torvolio.service.fragment.ServiceShopFragment;

@Route(path = "/consult/activity/service_shop_activity")
public class ServiceShopActivity extends BaseActivity<ActivityServiceShopBinding> {
    @Override
    public int inflateContentView() {
        return R.layout.activity_service_shop;
    }

    @Autowired
    int deviceType = -1;

    @Override
    public void init() {
        super.init();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ServiceShopFragment fragment = ServiceShopFragment.newInstance(deviceType);
        // The callback is attached before the transaction commits, so it is in place when the
        // fragment reports its title and web view.
        fragment.setOnServiceShopFragmentCallback(new ServiceShopFragment.OnServiceShopFragmentCallback() {
            @Override
            public void onReceiveTitle(String title) {
                binding.idTopNavigation.title.setText(title);
            }

            @Override
            public void onReceiveWebView(AgentWeb web) {
                ServiceShopActivity.this.mAgentWeb = web;
            }
        });
        transaction.replace(com.torvolio.common.R.id.id_container, fragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though it may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTopRightBtnClick() {
        // Calls the page's JavaScript function onTopRightTextClick with no arguments.
        mAgentWeb.getJsAccessEntrace().quickCallJs("onTopRightTextClick");
    }

    private AgentWeb mAgentWeb;

    @Override
    public void onBackPressed() {
        // The activity finishes when no web view has been reported yet or when AgentWeb reports it
        // could not go back in the page history.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
