/*
 * Lists the people linked to the current user, one row each, with the name on the left and the
 * mobile number on the right. The view model's familyList LiveData drives the rows. init builds
 * the adapter from its current value and observes later changes. initView attaches the adapter to
 * the list, and initData asks the view model to load. getEmptyText supplies the message for the
 * empty state.
 */
package com.torvolio.main.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.main.R;
import com.torvolio.main.bean.FamilyBean;
import com.torvolio.main.databinding.ActivityFamilyListBinding;
import com.torvolio.main.viewmodel.FamilyViewModel;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;

/**
 * 家人列表心连心
 */
@Route(path = "/main/activity/family_list")
public class FamilyListActivity extends BaseViewModelActivity<ActivityFamilyListBinding, FamilyViewModel> {

    private CommonAdapter<FamilyBean> mAdapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_family_list;
    }

    @Override
    public void init() {
        super.init();

        // Seeded with whatever familyList holds now, which can be null before the first load. The
        // observer below replaces it.
        mAdapter = new CommonAdapter<FamilyBean>(mContext, viewModel.familyList.getValue(), R.layout.item_family) {
            @Override
            public void convert(CommonViewHolder holder, FamilyBean familyBean) {
                LeftTextRightArrowView view = holder.getView(R.id.id_text);
                view.setLeftText(familyBean.getName());
                view.setRightText(familyBean.getMobile());
            }
        };

        // Bound to this activity's lifecycle, so updates stop when the activity is destroyed.
        viewModel.familyList.observe(this, familyBeans -> {
            mAdapter.setDatas(familyBeans);
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Relies on init having already created mAdapter, otherwise a null adapter would be
        // attached.
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.idRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getFamilyList();
    }

    @Override
    public FamilyViewModel getViewModel() {
        // ViewModelProviders.of scopes the instance to this activity, so it survives configuration
        // changes.
        return ViewModelProviders.of(this).get(FamilyViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_family_list;
    }


    @Override
    public String getEmptyText() {
        return "当前还没有亲友关注您！";
    }
}
