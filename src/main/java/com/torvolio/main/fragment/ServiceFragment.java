/*
 * Shows a two-page pager, recent consultations and the service shop, both obtained by route, and
 * keeps it in step with a two-button segmented control at the top. A "not open" overlay is shown
 * or hidden from the current profile, checked when the view is set up and again on each
 * profile-switch event. The fragment list is filled in init and read by the pager adapter, so page
 * indexes 0 and 1 mean the same thing to the adapter, both listeners and scollToPage.
 */
package com.torvolio.main.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentServiceBinding;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//健康托管服务
@Route(path = "/main/fagment/service")
public class ServiceFragment extends BaseFragment<FragmentServiceBinding> {
    /**
     * Order is significant: index 0 is the consult list and index 1 the shop, and the listeners
     * and scollToPage rely on these indexes. The adapter reads it on demand, so it must be filled
     * before the pager asks for pages.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.fragment_service;
    }

    @Override
    public void init() {
        super.init();
        Map<String, Object> map=new HashMap<>();
        map.put("consultType",0);
        fragments.add(RouterUtils.getFragment("/consult/fragment/recent_consult",map));
        fragments.add(RouterUtils.getFragment("/consult/fragment/service_shop"));
    }

    @Override
    public void initView() {
        super.initView();
        UIUtils.setViewSize(binding.idStatusView,0, StatusBarUtil.getStatusBarHeight());
        binding.idViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The two listeners call each other: a swipe checks the matching button, and that button's
        // listener then asks the pager for the page it already shows, so the exchange stops there.
        binding.idViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
               // Any page other than 0 checks the shop button.
               if (position==0){
                   binding.idTopNavigation.idConsultList.setChecked(true);
               }else {
                   binding.idTopNavigation.idServiceShop.setChecked(true);
               }
            }
        });
        binding.idTopNavigation.idSegment.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the consult list moves to page 1.
            if (checkedId==R.id.id_consult_list){
                binding.idViewpager.setCurrentItem(0);
            }else {
                binding.idViewpager.setCurrentItem(1);
            }
        });
        // Sets the overlay for the profile current at setup; later changes arrive only through
        // profile-switch events.
        initOpenLayout();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        super.receiveEventBusMessage(messageEvent);
        // Other event types are left to the base class and do not touch the overlay.
        if (messageEvent.getType()== MessageEvent.Type.PROFILE_SWITCH){
            initOpenLayout();
        }
    }

    private void initOpenLayout(){
        ProfileBean currentProfile=ProfileDB.getCurrent();
        // The overlay shows only for a non-null profile that is not the main one; a null profile
        // hides it, as the main profile does.
        if (currentProfile!=null&&!currentProfile.isMain()){
            binding.includeNotOpen.idRootView.setVisibility(View.VISIBLE);
        }else {
            binding.includeNotOpen.idRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Position is 1-based: 1 selects page 0 and 2 selects page 1; with two fragments, 0 or 3 is
     * ignored. The switch happens without animation.
     */
    public void scollToPage(int position) {
        if (position - 1 >= 0 && position <= fragments.size()) {
            binding.idViewpager.setCurrentItem(position - 1, false);
        }
    }
}
