/*
 * Shows past consultations by placing a routed fragment into its container during init; it has no
 * view model of its own.
 */
package com.torvolio.service.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.service.R;
import com.torvolio.service.databinding.ActivityHistoryConsultBinding;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/consult/activity/history_consult")
public class HistoryConsultActivity extends BaseActivity<ActivityHistoryConsultBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_history_consult;
    }

    @Override
    public void init() {
        super.init();

        // replace swaps out anything already in id_container. commit schedules the change to run
        // later instead of applying it at once.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Map<String,Object> map = new HashMap<>();
        // The map becomes the route parameters for the fragment, with consultType set to 1.
        map.put("consultType",1);
        transaction.replace(R.id.id_container, RouterUtils.getFragment("/consult/fragment/recent_consult",map));
        transaction.commit();
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_history_consult;
    }
}
