/*
 * Shows one order's details, lets the user pay, cancel or call support, and keeps the status
 * banner up to date. The order comes either as a routed bean or as an id. init binds it and
 * subscribes to the view model's cancel and detail observables, which rewrite the bound order and
 * the banner whenever they fire. Tapping pay sets hasClickPay, so the next onResume or payment
 * success refetches the details and broadcasts a status-change event; once a refreshed order has a
 * session id, the payment-success screen opens and this one closes. A 30-second timer redraws the
 * banner until onDestroy cancels it.
 */
package com.torvolio.service.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.view.PayDialog;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.service.R;
import com.torvolio.service.bean.OrderBean;
import com.torvolio.service.databinding.ActivityOrderDetailBinding;
import com.torvolio.service.viewmodel.OrderViewModel;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/consult/activity/order_detail")
public class OrderDetailActivity extends BaseViewModelActivity<ActivityOrderDetailBinding, OrderViewModel> {
    /**
     * Injected by the router; it may be absent when only orderId is passed, and then the first
     * detail fetch fills it in.
     */
    @Autowired(name = "order")
    OrderBean order;

    /**
     * Zero means no id was passed; initData and getEmptyAndLoadingView both treat 0 as "show the
     * routed bean only".
     */
    @Autowired
    long orderId;

    /**
     * Only getOrderDetail sets this, so the first load from initData never redirects; only loads
     * that follow a pay tap can.
     */
    private boolean needGoToChat;//一开始进入的时候，不需要去聊天页

    @Autowired
    boolean backGoToOrderList;//返回按钮跳转到列表

    @Override
    public int inflateContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        super.init();
        binding.setOrder(order);
        // Any change notification counts as a successful cancel; the status is set locally instead
        // of refetching.
        viewModel.cancelOrder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                order.setStatus(OrderBean.Status.CANCELED_MANUAL);
                binding.setOrder(order);
                initTopView(order);
            }
        });
        // Replaces the activity's order with the fetched one, so later pay and cancel actions use
        // the fresh order id.
        viewModel.orderDetails.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                order = viewModel.orderDetails.get();
                binding.setOrder(order);
                initTopView(order);
                // The redirect waits for a session id; if the refreshed order has none, the screen
                // stays and needGoToChat remains true for the next load.
                if (needGoToChat) {
                    if (order.getSessionId() != null) {
                        IntentUtils.goToPaySuccess(order.getSessionId());
                        finish();
                    }
                }
            }
        });
        startRefreshTimer();
    }

    @Override
    public void initView() {
        super.initView();

        binding.idContactUs.setOnClickListener(v -> {
            WmsAlertDialog.get(mContext)
                    .setTitle(getString(R.string.common_warm_tips))
                    .setCancelText(getString(R.string.common_cancel))
                    .setConfirmText(getString(R.string.common_confirm))
                    .setContent("联系客服400-555-0100")
                    .setConfirmClickListener(dialog -> {
                        // If either the call or the phone-state permission is missing, an
                        // explanation dialog comes first and its confirm button starts the system
                        // request; otherwise the number is dialed directly.
                        if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                            String msg = getString(R.string.string_permission_request_context_head)
                                    + getString(R.string.string_request_phone) + "，用于联系我们";
                            new WarmDialog(this).setTopText(R.string.string_permission_request)
                                    .setContent(msg).setConfirmText(R.string.common_confirm)
                                    .setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳转到系统的请求权限界面
                                            ActivityCompat.requestPermissions(ActivityManager.currentActivity(), REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE);
                                        }
                                    })
                                    .setCancelListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        } else {
                            CommonUtils.callPhone("400-555-0100");
                        }
                    }).show();
        });

        binding.idPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a payment attempt, so coming back to this screen through onResume
                // refetches the order even if no callback reported success.
                hasClickPay = true;
                new PayDialog(mContext, order.getMoney(), new PayDialog.OnPayCallback() {
                    @Override
                    public void onChoosePayType(PayDialog dialog, int payType) {
                        //加载框显示
                        getDialog().show();
                        // The callback is registered before the signature request so the result
                        // cannot be missed. It removes itself after the first notification,
                        // whether or not a signature arrived.
                        viewModel.orderSignature.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(Observable sender, int propertyId) {
                                getDialog().dismiss();
                                //获取到Signature
                                if (!TextUtils.isEmpty(viewModel.orderSignature.get())) {
                                    dialog.pay(payType, viewModel.orderSignature.get());
                                    viewModel.orderSignature.removeOnPropertyChangedCallback(this);
                                } else {
                                    BlackToast.show("支付失败");
                                    viewModel.orderSignature.removeOnPropertyChangedCallback(this);
                                }
                            }
                        });
                        viewModel.getPayOrderSignature(order.getOrderId(), payType);
                    }

                    @Override
                    public void onSuccess(int payType) {
                        BlackToast.show("支付成功");
                        // Setting the flag again makes sure getOrderDetail refetches even if
                        // onResume already used it up.
                        hasClickPay = true;
                        getOrderDetail();
                    }

                    @Override
                    public void onFail(String msg) {
                        BlackToast.show(msg);
                    }

                    @Override
                    public void onCancel() {
                        BlackToast.show("您取消了支付");
                    }
                }).show();
            }
        });

        // The buttons are deliberately reversed: the dialog's cancel button cancels the order, and
        // the confirm button just closes the dialog.
        binding.idCancelOrderNotPay.setOnClickListener(v ->
                WmsAlertDialog.get(mContext).setCancelable(false)
                        .setTitle(R.string.common_warm_tips)
                        .setCancelText("马上取消")
                        .setConfirmText("再考虑一下")
                        .setContent("确认取消订单吗？")
                        .setCancelClickListener(dialog -> viewModel.cancelOrder(order.getOrderId()))
                        .show()
        );

        initTopView(order);
    }

    @Override
    public void initData() {
        super.initData();
        // Without an id the routed bean is shown as it is and nothing is fetched.
        if (orderId != 0) {
            viewModel.getOrderDetailByOrderID(orderId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing unless a payment was attempted since the last refetch.
        getOrderDetail();
    }

    private boolean hasClickPay;//点击过为true

    /**
     * Clears hasClickPay, so one pay tap leads to exactly one refetch and one ORDER_STATUS_CHANGE
     * event. It fetches by the current order's id, not by orderId, so order must already be set.
     */
    private void getOrderDetail() {
        if (hasClickPay) {
            needGoToChat = true;
            hasClickPay = false;
            viewModel.getOrderDetailByOrderID(order.getOrderId());
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.ORDER_STATUS_CHANGE));
        }
    }

    private Timer mRefreshTimer;

    /**
     * Cancels any earlier timer so that repeated calls leave a single schedule. The first run
     * comes after 30 s (30 * 1000 ms), then one every 30 s.
     */
    private void startRefreshTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so the view update is
                // posted to the UI thread. Reading binding.getOrder picks up the latest order
                // bound by either observable.
                runOnUiThread(() -> {
                    initTopView(binding.getOrder());
                });
            }
        }, 30 * 1000, 30 * 1000);
    }

    /**
     * With no order yet (no routed bean and no fetched details), the banner stays untouched. The
     * status supplies both the banner text and its background resource.
     */
    private void initTopView(OrderBean order) {
        if (order == null) {
            return;
        }
        binding.idOrderStatus.setText(order.getStatus().getTips());
        binding.idOrderStatusBg.setBackgroundResource(order.getStatus().getBackgroundRes());
        binding.idTime.setText(order.getOrderTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer posts updates for a destroyed activity's views.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
    }

    @Override
    public View getEmptyAndLoadingView() {
        // With an id, the details arrive asynchronously, so the layout's own loading view covers
        // the screen until then.
        if (orderId != 0) {
            return binding.idLoadingLayout;
        }
        return super.getEmptyAndLoadingView();
    }

    @Override
    public OrderViewModel getViewModel() {
        return ViewModelProviders.of(this).get(OrderViewModel.class);
    }

    private PermissionsChecker mPermissionsChecker = null;

    /**
     * Created on the first permission check from the contact dialog and reused after that.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (null == mPermissionsChecker) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    /**
     * Checked as a set: if either one is missing, the explanation dialog appears before the phone
     * call.
     */
    static final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final int PERMISSION_REQUEST_CODE = 127;// 系统权限请求的请求码

    @Override
    public void onBackPressed() {
        // When set, back opens the order list instead of returning to the previous screen.
        if (backGoToOrderList) {
            IntentUtils.goToOrder(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.service_order_details;
    }
}
