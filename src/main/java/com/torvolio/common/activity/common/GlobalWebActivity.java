/*
 * Hosts a WebFragment for the url extra and shows the title extra in the top bar, replacing it
 * with non-empty titles reported by the page. Back presses go to the web history first through the
 * AgentWeb instance the fragment reports.
 */
package com.torvolio.common.activity.common;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.databinding.ActivityGlobalWebBinding;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.RouterPath;

/**
 * 通用网页，参数：url、title（为空时使用网页的标题）
 */
@Route(path = RouterPath.COMMON.WEB)
public class GlobalWebActivity extends BaseActivity<ActivityGlobalWebBinding> {

    /**
     * Null until the fragment reports its AgentWeb; until then back presses go straight to the
     * Activity.
     */
    private AgentWeb agentWeb;

    @Override
    public int inflateContentView() {
        return R.layout.activity_global_web;
    }

    /**
     * May be null when no title extra was passed.
     */
    @Override
    public String getTopCenterText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        super.initView();
        WebFragment fragment = WebFragment.newInstance(getIntent().getStringExtra("url"), getTopCenterText());
        fragment.setOnWebFragmentCallback(new WebFragment.OnWebFragmentCallback() {
            @Override
            public void onReceiveTitle(String title) {
                // Empty or null titles are ignored, so the title passed in the extra stays.
                if (!TextUtils.isEmpty(title)) {
                    binding.idTopNavigation.title.setText(title);
                }
            }

            @Override
            public void onReceiveWebView(AgentWeb view) {
                agentWeb = view;
            }
        });
        // replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Consumes the press when the web view could go back a page; otherwise the Activity
        // handles it normally.
        if (agentWeb != null && agentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }
}
