/*
 * Runs the chat screen for one consultation session. Once the view model publishes chat info, it
 * builds the message adapter, hooks the list and history callbacks, sets up the input bar and
 * tips, and then requests history. When history first arrives, it registers the IM callbacks and
 * sends the pending PDF report and symptom. Every callback on view-model observables goes through
 * keep or keepList, which store a remover: per-chat-info removers run on each chat-info change,
 * and all removers run on destroy. A 10-second interval refreshes the remaining-time label until
 * the end time passes. Camera, gallery and voice recording hand their results to the view model
 * for sending.
 */
package com.torvolio.imui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.hadcn.keyboard.ChatKeyboardLayout;
import cn.hadcn.keyboard.media.MediaBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.provider.IServiceProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.imui.R;
import com.torvolio.imui.adapter.ChatAdapter;
import com.torvolio.imui.bean.ChatInfoBean;
import com.torvolio.imui.databinding.ActivityChatBinding;
import com.torvolio.imui.im.message.UIMesseage;
import com.torvolio.imui.utils.AudioLib;
import com.torvolio.imui.utils.ChatUtils;
import com.torvolio.imui.utils.MediaManager;
import com.torvolio.imui.viewmodel.ChatViewModel;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.utils.BaseObserverableListCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.dialog.alert.WmsAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 聊天页面
 */
@Route(path = "/imui/chat")
public class ChatActivity extends BaseViewModelActivity<ActivityChatBinding, ChatViewModel> {

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private static final int CHOOSE_PICTURE = 0;
    /**
     * A fixed file name, so each capture overwrites the same cache file; its path is what gets
     * sent when TAKE_PICTURE returns OK.
     */
    private final File mCameraFile = new File(FileUtils.getDataCache(), "imimage.jpg");
    /**
     * Replaced with a new adapter each time chat info changes; it stays null until the first
     * change.
     */
    private ChatAdapter mAdapter;

    private static final int TAKE_PICTURE = 1;
    /**
     * Path of the current recording: generated at START, sent at COMPLETE, and checked at the next
     * START to stop playback of it.
     */
    private String mVoicePath;

    /**
     * 倒计时
     */
    private Disposable mCountdownDispose;

    /**
     * The type values are the ids given to the two MediaBean entries in initChatLayout: 0 for the
     * camera and 1 for the gallery.
     */
    private final MediaBean.MediaListener mediaListener = type -> {
        if (type == 0) {
            openCamera();
        } else if (type == 1) {
            openGallery();
        }
    };

    /**
     * sessionId can be overwritten by an id parsed from a push intent before init copies it to the
     * view model; pdfPath and sympton feed sendReportAndMeasure, and source picks the finish
     * behaviour.
     */
    long sessionId;
    String pdfPath;
    String sympton;
    int source;


    @Override
    public int inflateContentView() {
        return R.layout.activity_chat;
    }

    /**
     * 注册在 viewModel 上的回调（viewModel 比页面活得久）：随聊天信息注册的在信息再次变化时移除，全部在页面销毁时移除
     */
    private final List<Runnable> mChatInfoCallbacks = new ArrayList<>();
    /**
     * Removers for callbacks registered once in init; they run only in onDestroy.
     */
    private final List<Runnable> mCallbacks = new ArrayList<>();

    /**
     * Registers the callback and stores a Runnable that unregisters that same instance, so nothing
     * else has to keep a reference to it.
     */
    private static void keep(List<Runnable> callbacks, Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        callbacks.add(() -> observable.removeOnPropertyChangedCallback(callback));
    }

    /**
     * Always stored with the chat-info removers because the list callback is bound to the current
     * adapter and must be dropped when that adapter is replaced.
     */
    private void keepList(ObservableList.OnListChangedCallback<ObservableList<UIMesseage>> callback) {
        viewModel.chatHistory.addOnListChangedCallback(callback);
        mChatInfoCallbacks.add(() -> viewModel.chatHistory.removeOnListChangedCallback(callback));
    }

    /**
     * Clearing after running means a second call, such as onDestroy after a chat-info change, does
     * not unregister anything twice.
     */
    private static void removeAll(List<Runnable> callbacks) {
        for (Runnable remove : callbacks) remove.run();
        callbacks.clear();
    }

    @Override
    public void init() {
        super.init();
        keep(mCallbacks, viewModel.chatInfo, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dropping the previous chat info's callbacks first stops the old adapter from
                // getting list events and keeps the history callbacks from firing twice.
                removeAll(mChatInfoCallbacks);
                ChatInfoBean chatInfoBean = viewModel.getChatInfoBean();
                mAdapter = new ChatAdapter(mContext, viewModel.chatHistory,
                        chatInfoBean.getSendName(), chatInfoBean.getSendAvatar(), chatInfoBean.getReceiveName(), chatInfoBean.getReceiveAvatar(),
                        chatInfoBean.getDeviceType());
                mAdapter.setOnChatAdapterListener(new ChatAdapter.OnChatAdapterListener() {
                    @Override
                    public void onReSend(UIMesseage messeage) {
                        viewModel.reSendMsg(messeage);
                    }

                    @Override
                    public void onRootViewClick() {
                        hideKeyBoard();
                    }
                });
                // The super call lets the base callback built on mAdapter handle the insertion
                // before the scroll or refresh decision.
                keepList(new BaseObserverableListCallback<UIMesseage>(mAdapter) {
                    @Override
                    public void onItemRangeInserted(ObservableList<UIMesseage> sender, int positionStart, int itemCount) {
                        super.onItemRangeInserted(sender, positionStart, itemCount);
                        //下拉加载刷新完成
                        boolean refreshing = binding.idRefreshLayout.isRefreshing();
                        // A running pull-to-refresh means the insertion is older history, so only
                        // the spinner stops; otherwise the insert is a new message and the list
                        // jumps to the last row.
                        if (refreshing) {
                            binding.idRefreshLayout.finishRefresh();
                        } else {
                            //滚动到最新消息
                            binding.idRecyclerview.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }
                });
                // The success and fail flags both end the refresh, so the spinner stops even when
                // no rows are inserted.
                keep(mChatInfoCallbacks, viewModel.getHistoryMessageSuccess, new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        binding.idRefreshLayout.finishRefresh();
                    }
                });
                // IM callbacks and the automatic report send wait for history; onNewIntent checks
                // this same flag before sending.
                keep(mChatInfoCallbacks, viewModel.hasGetHistoryMessage, new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        //注册回调
                        viewModel.addIMCallback();
                        //自动发送报告和症状
                        sendReportAndMeasure();
                    }
                });
                keep(mChatInfoCallbacks, viewModel.getHistoryMessageFail, new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        binding.idRefreshLayout.finishRefresh();
                    }
                });
                //初始化聊天输入框
                initChatLayout(chatInfoBean);
                //获取历史消息
                viewModel.getHistoryMesseage();
                // Runs after the history request is issued, so the dialogs appear while history
                // loads.
                showWarmTip(chatInfoBean);
            }
        });

        /**
         * 收到了会话结束消息
         */
        keep(mCallbacks, viewModel.receiveEndConsultMessage, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The message arrives live, so the current time is shown as the end time.
                initEndMeasureLayout(System.currentTimeMillis());
            }
        });


        /**
         * 发送长时程报告
         */
        keep(mCallbacks, viewModel.receiveLongRangeReportMessage, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwards the value carried by the received message to the view model to send.
                viewModel.sendLongRangeReport(viewModel.receiveLongRangeReportMessage.get());
            }
        });

        //清除所有通知
        RongPushClient.clearAllPushNotifications(mContext);
        //解析推送携带的会话id
        processHWNotification();
        // Copied after processHWNotification, so an id parsed from a push takes priority over the
        // one already in the field.
        viewModel.sessionId = sessionId;

        //清除未读消息记录
        clearUnreadMsgCount();
    }

    /**
     * Two independent dialogs. The first appears only when the chat info carries non-empty info
     * text, and it stops appearing after its confirm button is pressed. The second is tracked per
     * session in a comma-joined string of ids; for example, with ",12" stored and session 34, the
     * dialog shows and confirming stores ",12,34".
     */
    private void showWarmTip(ChatInfoBean chatInfoBean) {
        if (chatInfoBean.getMessage() != null && !TextUtils.isEmpty(chatInfoBean.getMessage().getInfo())) {
            boolean hasTip = PreferenceUtils.getBoolean("has_show_consult_tip", false);
            if (!hasTip) {
                WmsAlertDialog.get(this)
                        .setTitle(getString(R.string.common_warm_tips))
                        .setContent(chatInfoBean.getMessage().getInfo())
                        .setConfirmText(getString(R.string.common_confirm))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setConfirmClickListener(dialog -> PreferenceUtils.setBoolean("has_show_consult_tip", true))
                        .show();
            }
        }

        String hasShowPatchTip = PreferenceUtils.getString("has_show_consult_patch_tip");
        // Only for unfinished private-doctor sessions whose device type is the ECG patch and whose
        // id is not already in the stored string.
        if (chatInfoBean.getStatus() != ChatInfoBean.Status.FINISH
                && chatInfoBean.isPrivateDoctor() && chatInfoBean.getDeviceType() == BindType.ECG_PATCH.getType()
                && !hasShowPatchTip.contains(String.valueOf(sessionId))) {
            WmsAlertDialog.get(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(getString(R.string.common_warm_tips))
                    .setContent("服务期间，我们将为您提供2次动态心电报告解读服务")
                    .setConfirmText(getString(R.string.common_confirm))
                    .setConfirmClickListener(dialog -> PreferenceUtils.setString("has_show_consult_patch_tip", hasShowPatchTip + "," + sessionId))
                    .show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Any change of scroll state, including the start of a drag, hides the keyboard.
        binding.idRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                hideKeyBoard();
            }
        });

    }

    /**
     * Called in init and again in onDestroy so messages received while the page was open are also
     * cleared; when no provider is found, nothing is cleared and no event is posted.
     */
    private void clearUnreadMsgCount() {
        IServiceProvider serviceProvider = (IServiceProvider) RouterUtils.getProvider("/consult/provider");
        if (serviceProvider != null) {
            //清除未读消息数，并通知刷新消息列表
            serviceProvider.clearUnreadMsgCount(sessionId);
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.CLEAR_UNREAD_MSG_COUNT));
        }
    }

    private void hideKeyBoard() {
        if (binding.idChatKeyboardLayout.isKeyboardPopped()) {
            binding.idChatKeyboardLayout.hideKeyboard();
        }
    }

    /**
     * 会话未结束时发送pdf报告和症状
     */
    private void sendReportAndMeasure() {
        ChatInfoBean chatInfoBean = viewModel.getChatInfoBean();
        // A finished session never sends the report.
        if (chatInfoBean.getStatus() == ChatInfoBean.Status.FINISH) {
            return;
        }
        // Without a PDF path nothing is sent; the symptom only goes along with the PDF.
        if (!TextUtils.isEmpty(pdfPath)) {
            viewModel.sendFileAndSymptom(pdfPath, sympton);
        }

    }

    /**
     * 解析华为推送
     */
    private void processHWNotification() {
        Intent intent = getIntent();
        // Only a data URI with the scheme "rong" and isFromPush equal to "true" is parsed. The
        // "options" extra must be JSON whose appData parses as a long; for example, "1024" gives
        // sessionId 1024.
        if (intent != null && intent.getData() != null && "rong".equals(intent.getData().getScheme())) {

            // 通过intent.getData().getQueryParameter("key") 来获取指定key对应的value
            if (intent.getData().getQueryParameter("isFromPush") != null) {
                if ("true".equals(intent.getData().getQueryParameter("isFromPush"))) {
                    String dataString = getIntent().getStringExtra("options");
                    try {
                        JSONObject json = new JSONObject(dataString);
                        if (json.has("appData")) {
                            String appData = json.getString("appData");
                            sessionId = Long.parseLong(appData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Without a stored IM token, the token is fetched first; otherwise chat info is requested
        // directly, and its change triggers the setup callback in init.
        if (TextUtils.isEmpty(PreferenceUtils.getString("imtoken"))) {
            viewModel.getIMToken();
        } else {
            viewModel.getChatInfo();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused for the new intent, so notifications are cleared again here.
        RongPushClient.clearAllNotifications(mContext);
        if (viewModel.hasGetHistoryMessage.get()) sendReportAndMeasure(); // 否则读到历史消息后再发
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public boolean enableNetworkConnectedAutoLoadData() {
        return false;
    }


    /**
     * 初始化聊天框
     */
    private void initChatLayout(ChatInfoBean chatInfoBean) {
        // Vertical and not reversed, so the newest message is at the bottom and position
        // getItemCount() - 1 is the latest.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.idRecyclerview.setLayoutManager(layoutManager);
        // With change animations off, rows updated in place, such as a send status, are redrawn
        // without a cross-fade.
        if (binding.idRecyclerview.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.idRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.idRecyclerview.setAdapter(mAdapter);
        // Adds menu item id 2 only for text messages; onContextItemSelected matches that id and
        // reads the same chatHistory index.
        binding.idRecyclerview.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            //操作菜单，复制
            AdapterView.AdapterContextMenuInfo menuInfo1 = (AdapterView.AdapterContextMenuInfo) menuInfo;
            if (menuInfo1 == null) return; // 长按的是列表本身，不是某条消息
            UIMesseage uiMesseage = viewModel.chatHistory.get(menuInfo1.position);
            if (uiMesseage != null && uiMesseage.getMessage() != null) {
                if (uiMesseage.getMessage().getContent() instanceof TextMessage) {
                    //如果为文字消息
                    menu.add(0, 2, 0, "复制");
                }
            }
        });
        // Pull-to-refresh asks for history again; the refresh is finished by the insert callback
        // or by the success or fail flag.
        binding.idRefreshLayout.setOnRefreshListener(refreshLayout ->
                viewModel.getHistoryMesseage());
        binding.idChatKeyboardLayout.setOnChatKeyBoardListener(new ChatKeyboardLayout.OnChatKeyBoardListener() {
            @Override
            public void onSendButtonClicked(String content) {
                // The input is cleared as soon as the text is handed over, not when the send
                // succeeds.
                viewModel.sendTextMsg(content);
                binding.idChatKeyboardLayout.clearInputContent();
            }

            @Override
            public void onRecordingAction(ChatKeyboardLayout.RecordingAction action) {
                setUpRecordLayout(action);
            }
        });
        binding.idChatKeyboardLayout.setOnToolBarListener(new ChatKeyboardLayout.OnToolBarListener() {
            @Override
            public void onQuickMeasureClick() {
                ChatUtils.goToMeasure(chatInfoBean.getDeviceType());
            }

            @Override
            public void onPhoneConsultClick() {
                IntentUtils.goToApplyPhoneCall(sessionId);
            }

            @Override
            public void onToolbarView(View view) {
                // A service type of 1 hides the phone consult entry if the toolbar view contains
                // it.
                if (chatInfoBean.getServiceType() == 1) {
                    View phoneConsultView = view.findViewById(R.id.id_phone_consult);
                    if (phoneConsultView != null) {
                        phoneConsultView.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.idChatKeyboardLayout.setOnClickListener(v -> {
            binding.idChatKeyboardLayout.hideKeyboard();
        });

        // 添加多媒体内容
        List<MediaBean> mediaBeans = new ArrayList<>();
        // The ids 0 and 1 are the types that mediaListener switches on.
        mediaBeans.add(new MediaBean(0, R.drawable.chat_camera, "拍照", mediaListener));
        mediaBeans.add(new MediaBean(1, R.drawable.chat_photo, "相册", mediaListener));

        binding.idChatKeyboardLayout.initMediaContents(mediaBeans);
        ActivityFragmentHelper.initTop(this, chatInfoBean.getReceiveName());

        initTopTips(chatInfoBean);

    }

    private void initTopTips(ChatInfoBean chatInfoBean) {
        // A CONSULTING session with an end time of 0 leaves the tips as they are and starts no
        // countdown.
        switch (chatInfoBean.getStatus()) {
            case NOT_START_CONSULT:
                //未开始会话
                BindingAdapter.setVisible(binding.idTopTip, true);
                binding.idTopTip.setText("请尽快发送您的问题和报告!");
                break;
            case FINISH:
                //已完成，
                initEndMeasureLayout(chatInfoBean.getConsultEndTime());
                break;
            case CONSULTING:
                //进行中，倒计时
                if (chatInfoBean.getConsultEndTime() != 0) {
                    BindingAdapter.setVisible(binding.idTopTip, false);
                    initConsultCountDown(chatInfoBean.getConsultEndTime());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 倒计时
     */
    private void initConsultCountDown(long consultEndTime) {
        // Re-entered on every tick. Once the end time has passed, it shows the finished layout and
        // disposes the interval, which ends the loop.
        if (consultEndTime <= System.currentTimeMillis()) {
            //已经结束，不用进行倒计时
            initEndMeasureLayout(consultEndTime);
            if (mCountdownDispose != null) {
                mCountdownDispose.dispose();
            }
            return;
        }
        //进行倒计时
        binding.idEndTimeLayout.setVisibility(View.VISIBLE);

        int[] dayAndHour = DateUtils.getDayAndHour(consultEndTime - System.currentTimeMillis());
        // The label shows the largest non-zero unit and those below it; for example, 0, 0 and 5
        // shows only "5分钟". When all three are zero, the previous text stays.
        if (dayAndHour[0] != 0) {
            binding.idEndTime.setText("剩余时间 " + dayAndHour[0] + "天" + dayAndHour[1] + "小时" + dayAndHour[2] + "分钟");
        } else if (dayAndHour[1] != 0) {
            binding.idEndTime.setText("剩余时间 " + dayAndHour[1] + "小时" + dayAndHour[2] + "分钟");
        } else if (dayAndHour[2] != 0) {
            binding.idEndTime.setText("剩余时间 " + dayAndHour[2] + "分钟");
        }

        // The first call starts the interval; later calls from the tick only refresh the text and
        // return here, so no second interval is started.
        if (mCountdownDispose != null && !mCountdownDispose.isDisposed()) {
            return;
        }
        // The first emission comes after 10 seconds, so the label set above covers that gap.
        mCountdownDispose = io.reactivex.Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    initConsultCountDown(consultEndTime);
                });

    }

    /**
     * 会话结束，不能继续发消息
     */
    private void initEndMeasureLayout(long consultFinishTime) {
        // Hides the countdown and the input bar, then shows the finish panel with the formatted
        // time.
        binding.idEndTimeLayout.setVisibility(View.GONE);
        BindingAdapter.setVisible(binding.idTopTip, true);
        binding.idTopTip.setText("本次咨询已结束!");
        binding.idChatKeyboardLayout.hideLayout();
        binding.idConsultFinish.idEndTime.setText(DateUtils.getYMDHM(consultFinishTime));
        binding.idConsultFinish.idConsultFinishLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopDoubleTap() {
        super.onTopDoubleTap();
        // Scrolls only when there are at least two items.
        if (mAdapter.getItemCount() - 1 > 0) {
            binding.idRecyclerview.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 设置录音布局的显示
     */
    private void setUpRecordLayout(ChatKeyboardLayout.RecordingAction action) {

        switch (action) {

            case PERMISSION_NOT_GRANTED:
                BlackToast.show("请去设置中允许录音权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                break;

            case START:
                // Stops playback of the previous recording so it does not overlap the new one.
                if (AudioLib.getInstance().isPlaying(mVoicePath)) {
                    AudioLib.getInstance().stopPlay();
                }
                mVoicePath = AudioLib.getInstance().generatePath(this);
                AudioLib.getInstance().start(mVoicePath, db -> {
                    // Decibels at or below 40 give level 0; above that, each 7 dB adds a level, so
                    // 75 dB gives (75 - 40) / 7 = 5.
                    int level = 0;
                    if (db > 40) {
                        level = ((int) db - 40) / 7;
                    }
                    binding.idRecordLayout.setVoiceLevel(level);
                });

                binding.idRecordLayout.show(1);
                break;

            case RESTORE:
                binding.idRecordLayout.show(1);
                break;

            case READY_CANCEL:
                binding.idRecordLayout.show(0);
                break;
            case COUNT_DOWN:
                binding.idRecordLayout.show(2);
                break;

            case CANCELED:
                AudioLib.getInstance().cancel();
                binding.idRecordLayout.hide();
                break;

            case COMPLETE:
                binding.idRecordLayout.hide();
                // A negative result means the recording was too short; the method returns before
                // sending. Otherwise the value is passed to sendVoiceMsg together with the path.
                int i = AudioLib.getInstance().complete();
                if (i < 0) {
                    BlackToast.show("说话时间过短");
                    return;
                }
                // 发送音频
                viewModel.sendVoiceMsg(mVoicePath, i);
                break;

            // Only hides the layout and shows a toast; nothing is sent in this case.
            case OVER_60_SECONDS:
                BlackToast.show("说话时间过长");
                binding.idRecordLayout.hide();
                break;
            case COUNT_DOWN_READY_CANCEL_UP:
                binding.idRecordLayout.show(3);
                break;
            case COUNT_DOWN_READY_CANCEL_DOWN:
                binding.idRecordLayout.show(4);
                break;
        }

    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Id 2 is the copy item added in the context-menu listener; only text content is copied.
        if (item.getItemId() == 2) {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            UIMesseage uiMesseage = viewModel.chatHistory.get(menuInfo.position);
            if (uiMesseage != null && uiMesseage.getMessage() != null) {
                if (uiMesseage.getMessage().getContent() instanceof TextMessage) {
                    //如果为文字消息
                    CommonUtils.copy2clipboard(((TextMessage) uiMesseage.getMessage().getContent()).getContent());
                    BlackToast.show("已复制");
                }
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent getAlbum = new Intent();
        getAlbum.setAction(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, CHOOSE_PICTURE);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri imageUri;
        // From API 24, file URIs passed to another app throw, so a content URI is built through a
        // FileProvider whose authority is the package name plus ".FileProvider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mCameraFile);

        } else {
            imageUri = Uri.fromFile(mCameraFile);
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);


    }

    /**
     * 选择完后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The gallery returns a content URI in data, while the
        // camera wrote to mCameraFile through EXTRA_OUTPUT, so that file's path is sent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    sendImageMsg(data.getData());
                    break;
                case TAKE_PICTURE:
                    viewModel.sendImageMsg(mCameraFile.getPath());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resolves the content URI to a file path through the DATA column; a null cursor, an empty
     * cursor or a missing column sends nothing.
     */
    private void sendImageMsg(Uri uri) {
        String[] filePathColumns = {MediaStore.Images.Media.DATA};
        Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
        if (c != null) {
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex) : null;
            c.close();
            if (imagePath != null) viewModel.sendImageMsg(imagePath);
        }
    }

    /**
     * 结束页面时按来源决定是否回到首页
     */
    @Override
    public void finish() {
        // Source 1 always opens the main page with fixed arguments; any other source opens it only
        // when this is the last activity, so closing the chat does not leave an empty task.
        if (source == 1) {
            IntentUtils.goToMain(1, 1);
        } else {
            if (ActivityManager.size() == 1) {
                //activity stack 只剩一个ChatActivity
                IntentUtils.goToMain();
            }
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every view-model callback stops the longer-lived view model from calling back
        // into this destroyed page; disposing the interval stops ticks from touching the binding.
        removeAll(mChatInfoCallbacks);
        removeAll(mCallbacks);
        if (mCountdownDispose != null) {
            mCountdownDispose.dispose();
        }
        //清除未读消息记录
        clearUnreadMsgCount();
        //释放语音播放
        MediaManager.getInstance().stop();
    }

    @Override
    public ChatViewModel getViewModel() {
        // The view model is scoped to this activity through ViewModelProviders.
        return ViewModelProviders.of(this).get(ChatViewModel.class);
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }
}
