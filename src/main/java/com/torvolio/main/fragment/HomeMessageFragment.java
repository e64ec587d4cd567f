/*
 * Shows one card on the home screen: a quick-guide card until a newest message is loaded, then a
 * device or service card built from that message. initView renders the guide. initData fetches the
 * newest message through HomeProvider and, on success, caches it in mNewestMsgBean, starts a
 * 60-second timer once and renders the card. Each timer tick re-renders the cached bean on the UI
 * thread without fetching again, so card building and its side effects repeat every minute. Event
 * bus messages trigger a new fetch or update the guide's card flag, and onDestroy cancels the
 * timer.
 */
package com.torvolio.main.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Settings;
import com.torvolio.common.utils.Utils;
import com.torvolio.main.R;
import com.torvolio.main.bean.NewestMsgBean;
import com.torvolio.main.databinding.FragmentHomeMessageBinding;
import com.torvolio.main.databinding.LayoutHomeMessageDeviceBinding;
import com.torvolio.main.databinding.LayoutHomeMessageServiceBinding;
import com.torvolio.main.databinding.LayoutHomeQuickGuideBinding;
import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.SpanUtil;
import com.ixlevia.network.callback.NetCallback;

import java.util.Timer;
import java.util.TimerTask;

public class HomeMessageFragment extends BaseFragment<FragmentHomeMessageBinding> {
    private final HomeProvider provider = new HomeProvider();
    /**
     * Last successfully fetched message; the refresh timer reads it, and the timer only starts
     * after a success, so a tick never sees it unset.
     */
    private NewestMsgBean mNewestMsgBean;
    /**
     * Id of the last dialog request; it starts at 0, so a first call with id 0 is dropped.
     */
    private long mLastMessageId;
    /**
     * Kept so that the next message can dismiss the dialog before showing its own.
     */
    private BaseDialogFragment<?> mMessageDialog;
    private Timer mRefreshTimer;

    @Autowired
    public IMeasureProvider measureProvider;

    public static HomeMessageFragment newInstance() {
        return new HomeMessageFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_home_message;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        initMessageView(null);
    }

    @Override
    public void initData() {
        super.initData();
        // Also runs on HOME_MSG_CHANGED and home tab events; only a success changes the view, so
        // after a failure the current card stays.
        provider.getNewestMsg(new NetCallback<NewestMsgBean>() {
            @Override
            public void onSucceed(NewestMsgBean bean) {
                startRefreshTimer();
                mNewestMsgBean = bean;
                initMessageView(mNewestMsgBean);
            }
        });
    }

    private void startRefreshTimer() {
        // The null check stops repeated fetches from scheduling more timers; the first tick comes
        // after 60,000 ms, then one every 60,000 ms.
        if (mRefreshTimer == null) {
            mRefreshTimer = new Timer();
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so view work is posted to the UI
                    // thread; the bean is read at tick time, so it is the latest successful fetch.
                    runOnUiThread(() -> initMessageView(mNewestMsgBean));
                }
            }, 60 * 1000, 60 * 1000);
        }
    }

    /**
     * Set only when the guide card is built; receiveEventBusMessage updates it on BIND_SUCCESS.
     */
    LayoutHomeQuickGuideBinding guideBinding;
    private void initMessageView(NewestMsgBean bean) {
        View view = null;
        if (bean != null) {
            // Type 1 builds a device card and type 2 a service card outside international mode;
            // any other type, or type 2 in international mode, leaves view null, so the container
            // keeps what it showed before.
            switch (bean.getType()) {
                case 1:
                    view = getDeviceMessageView(bean);
                    break;

                case 2:
                    if(!App.get().isInternationalModel()){
                        view = getServiceMessageView(bean);
                    }
                    break;
            }
        } else {
            // A null bean, as initView passes, inflates a fresh guide card that opens the quick
            // guide URL from Settings when tapped.
            guideBinding = LayoutHomeQuickGuideBinding.inflate(LayoutInflater.from(mContext));
            guideBinding.setIsCard(App.get().isCard());
            guideBinding.getRoot().setOnClickListener(v -> IntentUtils.goToWeb(Settings.getQuickGuideUrl()));
            view = guideBinding.getRoot();
        }
        // The container is cleared only when there is a replacement, so it always holds at most
        // one card.
        if (view != null) {
            binding.idContainer.removeAllViews();
            binding.idContainer.addView(view);
        }
    }

    private void showMessageDialog(long messageId, int changeStatusType) {
        // A repeated call with the same messageId returns at once, so one message opens at most
        // one dialog in a row.
        if (messageId == mLastMessageId) {
            return;
        }
        mLastMessageId = messageId;
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
        }
        String message = "";
        // Only these three status types give text; any other leaves message empty, so no new
        // dialog appears, although the previous one was already dismissed.
        switch (changeStatusType) {
            case 10010:
                message = "请将心电贴放入充电器内";
                break;

            case 10009:
                message = "心电贴动态心电数据上传中，请勿取出心电贴";
                break;

            case 10011:
                message = "上传中断，请勿取出心电贴，充电器将继续尝试上传";
                break;
        }
        if (!TextUtils.isEmpty(message)) {
            mMessageDialog = measureProvider.showSimpleTextTipFragment(getChildFragmentManager(), message, null);
        }
    }

    private View getServiceMessageView(NewestMsgBean bean) {
        LayoutHomeMessageServiceBinding messageServiceBinding = LayoutHomeMessageServiceBinding.inflate(LayoutInflater.from(mContext));
        View.OnClickListener listener = null;
        // With an empty extra, no avatar or button is set and the card shows only the bound bean
        // data.
        if (!TextUtils.isEmpty(bean.getExtra())) {
            // A missing avatar key yields the default image; an empty value or the literal string
            // "null" is replaced with the same default.
            String avatar = JSONUtils.getString(bean.getExtra(), "avatar", "https://images.example/doctor.png");
            if (!TextUtils.isEmpty(avatar) && !avatar.equals("null")) {
                messageServiceBinding.setAvatar(avatar);
            } else {
                messageServiceBinding.setAvatar("https://images.example/doctor.png");
            }
            // Missing keys give orderId 0 and an empty url; the click lambdas capture these
            // values.
            long orderId = JSONUtils.getLong(bean.getExtra(), "paymentId", 0);
            String url = JSONUtils.getString(bean.getExtra(), "url", "");
            String btnStr = "";
            // Each case either picks a button label and click target or, for the duration
            // subtypes, fills idSubtitle and leaves btnStr empty; unknown subtypes get the default
            // order-detail button.
            switch (bean.getSubType()) {
                case 20001:
                case 20002:
                    btnStr = getString(R.string.main_view_details);
                    listener = v -> IntentUtils.goToWeb(url);
                    break;

                case 20014:
                    btnStr = getString(R.string.main_view_details);
                    // At click time the id is read from extra under the key named by
                    // bean.getSubject(), defaulting to 0.
                    listener = v -> IntentUtils.goToConsultResult(JSONUtils.getLong(bean.getExtra(), bean.getSubject(), 0));
                    break;

                case 20015:
                    btnStr = getString(R.string.main_view_details);
                    listener = v -> IntentUtils.goToLongRangeReportDetail(JSONUtils.getLong(bean.getExtra(), bean.getSubject(), 0));
                    break;

                case 20009:
                case 20010:
                    SpanUtil.newInstance()
                            .appendText("服务时长：24小时")
                            .setClickByKey("24小时", false, null)
                            .build(messageServiceBinding.idSubtitle);
                    messageServiceBinding.idSubtitle.setVisibility(View.VISIBLE);
                    break;

                case 20004:
                case 20006:
                    SpanUtil.newInstance()
                            .appendText("服务时长：30天")
                            .setClickByKey("30天", false, null)
                            .build(messageServiceBinding.idSubtitle);
                    messageServiceBinding.idSubtitle.setVisibility(View.VISIBLE);
                    break;

                case 20003:
                case 20007:
                    btnStr = getString(R.string.main_go_to_pay);
                    listener = v -> IntentUtils.goToOrderDetail(orderId);
                    break;

                default:
                    btnStr = getString(R.string.main_view_details);
                    listener = v -> IntentUtils.goToOrderDetail(orderId);
                    break;
            }
            // The button keeps its layout visibility unless a label was chosen.
            if (!TextUtils.isEmpty(btnStr)) {
                messageServiceBinding.idBtn.setText(btnStr);
                messageServiceBinding.idBtn.setVisibility(View.VISIBLE);
                messageServiceBinding.idBtn.setOnClickListener(listener);
            }
        }
        messageServiceBinding.setData(bean);
        return messageServiceBinding.getRoot();
    }

    private View getDeviceMessageView(NewestMsgBean bean) {
        LayoutHomeMessageDeviceBinding messageDeviceBinding = LayoutHomeMessageDeviceBinding.inflate(LayoutInflater.from(mContext));
        messageDeviceBinding.idSubtitle.setTextColor(Color.parseColor("#666666"));
        switch (bean.getSubType()) {
            case 10008:
                // These side effects run each time this card is built, including every timer tick
                // while the cached message has this subtype.
                PreferenceUtils.setBoolean("reset_net", true);
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.PATCH_RESET));
                messageDeviceBinding.idBtn.setText("去配网");
                messageDeviceBinding.idBtn.setVisibility(View.VISIBLE);
                messageDeviceBinding.idBtn.setOnClickListener(v -> IntentUtils.goToDockerSetNetFirstStep());
                break;

            case 100000:
                messageDeviceBinding.idBtn.setText("马上购买");
                messageDeviceBinding.idBtn.setVisibility(View.VISIBLE);
                messageDeviceBinding.idBtn.setOnClickListener(v -> {
                    // If the bound device matches the ECG patch type, the shop opens directly;
                    // otherwise the device screen opens with a scheme URL for the service shop
                    // activity and a notice text.
                    if (Utils.isSameDevice(BindType.ECG_PATCH.getType())) {
                        IntentUtils.goToServiceShop();
                    } else {
                        String goToDetailUrl = Utils.getShemeUrl("/consult/activity/service_shop_activity");
                        IntentUtils.goToMyDevice(true, goToDetailUrl, "切换设备成功，即将跳转到服务商城");
                    }
                });
                break;

            case 100003:
            case 10006:
                if (!TextUtils.isEmpty(bean.getExtra())) {
                    // A missing reportId gives -1, which skips the button and bottom row; a
                    // missing reportTime stays -1 and is still formatted.
                    long reportId = JSONUtils.getLong(bean.getExtra(), "reportId", -1);
                    long testTime = JSONUtils.getLong(bean.getExtra(), "reportTime", -1);
                    if (reportId != -1) {
                        messageDeviceBinding.idBtn.setText("查看详情");
                        messageDeviceBinding.idBtn.setVisibility(View.VISIBLE);
                        messageDeviceBinding.idBtn.setOnClickListener(v -> {
                                    // Checked at click time on the same bean: 10006 opens the
                                    // normal report detail, 100003 the long-range one.
                                    if (bean.getSubType() == 10006) {
                                        IntentUtils.goToNormalReportDetail(reportId);
                                    } else {
                                        IntentUtils.goToLongRangeReportDetail(reportId);
                                    }
                                }
                        );
                        // The bottom row is visible only when App enables sharing, but its texts
                        // are set either way.
                        messageDeviceBinding.idBottomLayout.setVisibility(App.get().isShowShareFunc() ? View.VISIBLE : View.GONE);
                        messageDeviceBinding.idBottomLeft.setText("测量时间：" + DateUtils.getYMDHM(testTime));
                        messageDeviceBinding.idBottomRight.setText("报告类型：" + (bean.getSubType() == 10006 ? "常规心电图" : "动态心电图"));
                    }
                }
                break;
        }
        messageDeviceBinding.setData(bean);
        return messageDeviceBinding.getRoot();
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // For tab clicks getObject must hold an Integer; tab index 0 fetches again, as a message
        // change does.
        if(event.getType() == MessageEvent.Type.HOME_MSG_CHANGED || (event.getType() == MessageEvent.Type.HOME_TAB_CLICK && (int)event.getObject() == 0)) {
            initData();
        }else if(event.getType() == MessageEvent.Type.BIND_SUCCESS){ //更新绑定状态
            // initView always builds the guide, so guideBinding exists here even after a message
            // card has replaced it in the container.
            guideBinding.setIsCard(App.get().isCard());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without cancel, the timer thread keeps posting view refreshes after the fragment is
        // destroyed.
        if(mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
    }
}
