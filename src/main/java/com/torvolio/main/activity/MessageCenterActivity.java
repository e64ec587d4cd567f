/*
 * Shows the current profile's messages in a pull-to-refresh list that pages on scroll. The view
 * model's page loader owns an observable list that the adapter reads directly. A list-change
 * callback notifies the adapter when that list changes, and the loadDataFinish flag tells the
 * refresh layout to stop both spinners. Pull-down reloads through initData, pull-up fetches more,
 * and both use the profile id captured in init.
 */
package com.torvolio.main.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.main.R;
import com.torvolio.main.bean.MessageBean;
import com.torvolio.main.databinding.ActivityMessageCenterBinding;
import com.torvolio.main.viewmodel.MessageViewModel;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DateUtils;

/**
 * 消息中心
 */
@Route(path = "/main/activity/message_center")
public class MessageCenterActivity extends BaseViewModelActivity<ActivityMessageCenterBinding, MessageViewModel> {
    /**
     * Read once in init; a profile switch while this screen is open is not picked up.
     */
    private long profileId;

    @Override
    public int inflateContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    public void init() {
        super.init();

        profileId = ProfileDB.getCurrentProfileId();

        // The adapter and the loader share the same list instance, so loader updates reach the
        // rows without copying.
        CommonAdapter commonAdapter = new CommonAdapter<MessageBean>(mContext, viewModel.getMessagePageLoader().getDatas(), R.layout.item_message) {
            @Override
            public void convert(CommonViewHolder holder, MessageBean messageBean) {
                holder
                        .setText(R.id.id_title, messageBean.getTitle())
                        .setText(R.id.id_content, messageBean.getContent())
                        .setText(R.id.id_time, DateUtils.getYMDHMS(messageBean.getTime()))
                ;

                LeftAndRightTextView leftAndRightTextView =  holder.getView(R.id.id_mac);
                // TextUtils.isEmpty is true for null as well as "", so the device row is hidden in
                // both cases. Its text is still set either way.
                holder.setVisible(R.id.id_mac, !TextUtils.isEmpty(messageBean.getMacaddress()));
                leftAndRightTextView.setRightText(messageBean.getMacaddress());
            };
        };

        // Forwards changes in the loader's list to the adapter so rows redraw after each page
        // arrives.
        viewModel.getMessagePageLoader().getDatas().addOnListChangedCallback(new BaseObserverableListCallback(commonAdapter));
        // Fires on any change of the flag regardless of its value. Both finish calls run because
        // either a refresh or a load-more may be the one pending.
        viewModel.loadDataFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.idRefreshLayout.finishRefresh();
                binding.idRefreshLayout.finishLoadMore();
            }
        });

        binding.idRecyclerview.setAdapter(commonAdapter);
        binding.idRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down reuses initData, so a refresh and the first load follow the same path.
            initData();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Passes false, whereas initData passes true; this flag tells a follow-on page load
            // apart from a fresh load.
            viewModel.getMessageList(profileId, false);
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getMessageList(profileId, true);
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_without_msg;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idRefreshLayout;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_message_center;
    }

    @Override
    public MessageViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MessageViewModel.class);
    }

    @Override
    public String getEmptyText() {
        return "暂无消息";
    }
}
