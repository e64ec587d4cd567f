/*
 * Hosts a WebFragment for the routed url under a white status bar and navigation bar, and puts
 * each non-empty page title into the top bar. The fragment hands over its AgentWeb through a
 * callback. That reference is kept so the back key first steps back through web history and closes
 * the activity only when no earlier page is left.
 */
package com.torvolio.report.activity;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.report.R;
import com.torvolio.report.databinding.ActivityWebWhiteBinding;
import com.ixlevia.common.utils.StatusBarUtil;

/**
 * 白色导航栏的网页，用于报告里的病症说明，标题取网页的标题
 */
@Route(path = RouterPath.Report.WEB_WHITE)
public class WebWhiteActivity extends BaseActivity<ActivityWebWhiteBinding> {
    @Autowired
    String url;

    private AgentWeb agentWeb;

    @Override
    public int inflateContentView() {
        return R.layout.activity_web_white;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE);
    }

    @Override
    public int getBackIcon() {
        return R.drawable.report_back_black;
    }

    @Override
    public void initView() {
        super.initView();
        WebFragment fragment = WebFragment.newInstance(url, null);
        fragment.setOnWebFragmentCallback(new WebFragment.OnWebFragmentCallback() {
            @Override
            public void onReceiveTitle(String title) {
                // Empty titles are ignored, so the bar keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    binding.idTopNavigation.title.setText(title);
                }
            }

            @Override
            public void onReceiveWebView(AgentWeb view) {
                // Stored for onBackPressed; it stays null until the fragment delivers it.
                agentWeb = view;
            }
        });
        // replace removes any fragment already in id_container instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // back() returning true means the web view went back a page and used up the press; a null
        // agentWeb falls through to the default handling.
        if (agentWeb != null && agentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean enableReject() {
        return true;
    }
}
