/*
 * Shows the report tab as a ViewPager whose pages depend on the view model's reportType. initData
 * asks the view model for the report type, and the callback registered in init builds the pages
 * when reportType changes. Type 1 gives routine and dynamic ECG lists with tabs. Any other value
 * gives only the routine list with the tabs hidden.
 */
package com.torvolio.main.fragment;

import android.view.View;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.main.R;
import com.torvolio.main.databinding.FragmentReportEntranceBinding;
import com.torvolio.main.viewmodel.ReportEntranceViewModel;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.common.utils.UIUtils;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/fragment/report_entrance")
public class ReportEntranceFragment extends BaseViewModelFragment<FragmentReportEntranceBinding, ReportEntranceViewModel> {
    @Override
    public int inflateContentView() {
        return R.layout.fragment_report_entrance;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        // The pages are built only from this change callback, so nothing shows in the pager until
        // reportType changes after init.
        viewModel.reportType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                Logger.w("viewModel.reportType.get():", viewModel.reportType.get());
                // Only value 1 adds both pages and both titles. With any other value, mTitle gets
                // no entry for the single page.
                if (viewModel.reportType.get() == 1) { //展示全部
                    fragments.add(RouterUtils.getFragment("/report/list"));
                    fragments.add(RouterUtils.getFragment("/report/long_range_list"));
                    mTitle.add(getString(R.string.main_routine_ecg));
                    mTitle.add(getString(R.string.main_dynamic_ecg));
                    binding.idTabLayout.setupWithViewPager(binding.idViewpager);
                    binding.idTabLayout.setVisibility(View.VISIBLE);
                } else { //只展示常规
                    fragments.add(RouterUtils.getFragment("/report/list"));
                    binding.idTabLayout.setVisibility(View.GONE);
                }
                // A new adapter is set on every reportType change. Its page count comes straight
                // from the size of fragments.
                binding.idViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return mTitle.get(position);
                    }
                });
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        UIUtils.setViewSize(binding.idStatusView, 0f, StatusBarUtil.getStatusBarHeight());
    }

    @Override
    public void initData() {
        super.initData();
        // Asks the view model for the report type. The callback registered in init acts on the
        // resulting reportType change.
        viewModel.getHasReportType();
    }

    /**
     * These are field initializers, so both lists exist before init registers the callback that
     * fills them.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> mTitle = new ArrayList<>();


    @Override
    public ReportEntranceViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes of this fragment.
        return ViewModelProviders.of(this).get(ReportEntranceViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        // The base class's empty and loading view is tied to the pager.
        return binding.idViewpager;
    }

}
