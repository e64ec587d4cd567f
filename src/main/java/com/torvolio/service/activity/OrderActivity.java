/*
 * Lists the user's orders and keeps their remaining-time text current. initData fills the view
 * model's observable orderList, and a list callback forwards changes to the adapter and restarts a
 * 30-second refresh timer on insertion. Each bind recomputes the time left from the current clock.
 * Order-status events reload the list, and onDestroy cancels the timer.
 */
package com.torvolio.service.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.service.R;
import com.torvolio.service.bean.OrderBean;
import com.torvolio.service.databinding.ActivityOrderBinding;
import com.torvolio.service.viewmodel.OrderViewModel;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.SpanUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/consult/activity/order")
public class OrderActivity extends BaseViewModelActivity<ActivityOrderBinding, OrderViewModel> {

    /**
     * True when opened from an order detail; in that case back goes to the main screen instead of
     * simply closing this one.
     */
    @Autowired
    boolean isFromOrderDetail;

    private CommonAdapter<OrderBean> mAdapter;
    /**
     * Created on the UI thread, so it posts to the main looper; Timer callbacks use it to update
     * the adapter there.
     */
    private final Handler mainHandler = new Handler();

    /**
     * Only one timer is kept at a time. startRefreshTimer cancels the previous timer before making
     * a new one, so repeated loads leave one timer running.
     */
    private Timer mRefreshTimer;

    @Override
    public int inflateContentView() {
        return R.layout.activity_order;
    }

    @Override
    public void init() {
        super.init();

        // The adapter is built on viewModel.orderList, the same observable list that the callback
        // below watches.
        mAdapter = new CommonAdapter<OrderBean>(mContext, viewModel.orderList, R.layout.item_order) {

            @Override
            public void convert(CommonViewHolder holder, final OrderBean bean) {

                holder.setText(R.id.id_order_type, bean.getOrderType())
                        .setText(R.id.id_order_time, DateUtils.getYMD(bean.getCreatedTime()))
                        .setText(R.id.id_money, "¥ "+bean.getMoneyStr());

                // Status text and color, tips and remaining time are filled only when the order
                // has a status.
                if(bean.getStatus()!=null){
                    holder.setText(R.id.id_status, bean.getStatus().getTitle(), ContextCompat.getColor(mContext, bean.getStatus().getTextColor()))
                            .setText(R.id.id_tips, bean.getStatus().getTips());

                    // The keys given to setClickByKey are the 24-hour and 30-day phrases and the
                    // formatted time left. For example, an end time 90 minutes away gives
                    // splitTimeStr an input of 5,400,000 ms.
                    SpanUtil spanUtil = SpanUtil.newInstance().appendText(bean.getOrderTime())
                            .setClickByKey("24小时",false,null)
                            .setClickByKey("30天",false,null)
                            .setClickByKey(DateUtils.splitTimeStr(bean.getEndTime()-System.currentTimeMillis(),false),false,null);

                    spanUtil.build((TextView) holder.getView(R.id.id_remain_time));
                }

                // Opens the order detail route with the whole OrderBean as the order parameter.
                holder.getConvertView().setOnClickListener(v -> {
                    Map<String,Object> params = new HashMap<>();
                    params.put("order",bean);
                    RouterUtils.navigation("/consult/activity/order_detail",params);
                });
            }
        };

        // Besides forwarding changes to the adapter through the base callback, any insertion
        // restarts the refresh timer.
        viewModel.orderList.addOnListChangedCallback(new BaseObserverableListCallback<OrderBean>(mAdapter) {
            @Override
            public void onItemRangeInserted(ObservableList<OrderBean> sender, int positionStart, int itemCount) {
                super.onItemRangeInserted(sender, positionStart, itemCount);

                startRefreshTimer();
            }
        });

        binding.idRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.getOrderList();
    }

    /**
     * Rebinds all rows every 30 seconds, first after 30,000 ms, so the remaining time computed in
     * convert stays current without reloading data.
     */
    private void startRefreshTimer() {
        if(mRefreshTimer!=null){
            mRefreshTimer.cancel();
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the adapter update is posted to the
                // main thread.
                mainHandler.post(() -> mAdapter.notifyDataSetChanged());
            }
        },30*1000, 30*1000);
    }

    @Override
    public OrderViewModel getViewModel() {
        return ViewModelProviders.of(this).get(OrderViewModel.class);
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent messageEvent) {
        if(messageEvent.getType() == MessageEvent.Type.ORDER_STATUS_CHANGE){
            // An order-status change event reloads the whole order list from the view model.
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer so it no longer posts updates after the activity is
        // destroyed.
        if(mRefreshTimer!=null){
            mRefreshTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if(isFromOrderDetail){
            IntentUtils.goToMain();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idFramelayout;
    }

    @Override
    public int getEmptyImage() {
        return R.drawable.icon_without_order;
    }

    @Override
    public String getEmptyText() {
        return "当前还没有订单！";
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_order;
    }
}
