/*
 * A singleton that wraps the RongIM client. init sets up the SDK and push channels, and connect
 * authenticates with a token and, only on success, installs the receive and connection-status
 * listeners. The send methods build text, voice, image, file or custom contents, attach optional
 * sender info and extra data, and hand them to the SDK; image and file sends first upload the
 * local file to OSS and give the resulting URL back to the SDK. SDK events for received messages
 * and for sends are converted by parseMessage into UIMesseage objects and posted to the main
 * thread for every registered IMMessageCallback. init must run before any message arrives in the
 * background, because sendNotification uses the context it stores; isAppbackground, set by the
 * host, decides whether an incoming message also raises a local notification.
 */
package com.torvolio.imui.im;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torvolio.common.component.App;
import com.torvolio.imui.im.message.ConsultResultMessage;
import com.torvolio.imui.im.message.EndSessionMessage;
import com.torvolio.imui.im.message.LongRangeReportMessage;
import com.torvolio.imui.im.message.LongRangeReportResultMessage;
import com.torvolio.imui.im.message.MessageUserBean;
import com.torvolio.imui.im.message.SystemMessage;
import com.torvolio.imui.im.message.UIMesseage;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.FileUtils;
import com.ixlevia.logger.Logger;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * IM管理类
 */
public class IMManager {

    /**
     * Set by init and read only by sendNotification; it stays null until init runs.
     */
    private static Context mContext;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this one object.
     */
    private static IMManager mInstance = new IMManager();
    /**
     * Dispatch walks this list with for-each on the main thread, so a listener must not add or
     * remove listeners inside its own callback, or the iteration throws
     * ConcurrentModificationException.
     */
    private List<IMMessageCallback> callbacks = new ArrayList<>();
    /**
     * Only one status listener is kept; a later setter call replaces it, and while it is null
     * status changes are only logged.
     */
    private IMConnectStatusCallback connectStatusCallback;
    /**
     * All listener dispatch is posted through this main-looper handler, so callbacks can touch UI
     * even though SDK callbacks may arrive on other threads.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by setAppbackground and read by the receive listener when a message arrives; when
     * true, an incoming message also produces a local notification.
     */
    private boolean isAppbackground;

    /**
     * Passes empty push credentials, so the Mi push registration below is skipped, but Huawei push
     * is still registered.
     */
    public static void init(Context context) {
        IMManager.init(context, "", "");
    }

    public static void init(Context context, String miPushAppId, String miPushAppKey) {
        mContext = context;
        NativeClient.getInstance().init(context, "", "");
        // Mi push is registered only when both the id and the key are non-empty; one missing value
        // skips it silently.
        if (!TextUtils.isEmpty(miPushAppId) && !TextUtils.isEmpty(miPushAppKey)) {
            RongPushClient.registerMiPush(context, miPushAppId, miPushAppKey);
        }
        RongPushClient.registerHWPush(context); //注册华为推送
        RongIMClient.init(context);
    }

    public static IMManager getInstance() {
        return mInstance;
    }

    /**
     * Any exception from registration is printed and swallowed, so the caller is never told that a
     * type failed to register.
     */
    public void registMessageType(Class<? extends MessageContent> cls) {
        try {
            //注册自定义的消息类型
            RongIMClient.registerMessageType(cls);
            RongIMClient.registerMessageType(cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null and already-registered listeners (by equals) are ignored, so one listener never
     * receives an event twice.
     */
    public void addIMMessageCallback(IMMessageCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeIMMessageCallback(IMMessageCallback callback) {
        if (callback != null && callbacks.contains(callback)) {
            callbacks.remove(callback);
        }
    }

    public void removeAllIMMessageCallback() {
        callbacks.clear();
    }

    public void setConnectStatusCallback(IMConnectStatusCallback callback) {
        this.connectStatusCallback = callback;
    }

    /**
     * The caller gets no callback from this method: a wrong token or an error is only logged, and
     * the listeners below are installed only after a successful connect, with each later success
     * replacing them.
     */
    public void connect(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Logger.w("IM连接失败:token不正确");
            }

            @Override
            public void onSuccess(String s) {
                // The background check and notification run at once on the SDK's thread, while
                // conversion and listener dispatch are posted to the main thread.
                RongIMClient.setOnReceiveMessageListener((message, i) -> {
                    Logger.w("收到消息了:" + isAppbackground);
                    if (isAppbackground) {
                        sendNotification(message);
                    }
                    mainHandler.post(() -> {
                        UIMesseage uiMesseage = parseMessage(message);
                        for (IMMessageCallback callback : callbacks) {
                            callback.onReceive(uiMesseage);
                        }
                    });
                    return false;
                });
                // Only CONNECTED, DISCONNECTED, NETWORK_UNAVAILABLE and
                // KICKED_OFFLINE_BY_OTHER_CLIENT are forwarded; every other status is logged and
                // nothing more.
                RongIMClient.setConnectionStatusListener(status -> {
                    Logger.w("IM连接状态:" + String.valueOf(status));
                    if (connectStatusCallback != null) {
                        switch (status) {
                            case CONNECTED:
                                connectStatusCallback.onConnected();
                                break;
                            case DISCONNECTED:
                                connectStatusCallback.onDisconnected();
                                break;
                            case NETWORK_UNAVAILABLE:
                                connectStatusCallback.onNetWorkUnAvailable();
                                break;
                            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                                connectStatusCallback.onKickOffLine();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.w("IM连接失败:errorCode");
            }
        });
    }

    /**
     * A notification is built only when the message has both display text and a non-empty extra: a
     * SystemMessage or EndSessionMessage has no display text, and a TextMessage without extra has
     * no push data, so neither notifies. The extra becomes the push data that IMPushReceiver later
     * parses as a session id.
     */
    private void sendNotification(Message message) {
        String[] msgInfo = getMessageInfo(message.getContent());
        String pushContent = msgInfo[0];
        String pushData = msgInfo[1];
        if (!TextUtils.isEmpty(pushContent) && !TextUtils.isEmpty(pushData)) {
            PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();
            pushNotificationMessage.setPushContent(pushContent);//消息内容
            // The sender's name fills both the sender and the target name fields; with no user
            // info, both stay unset.
            if (message.getContent().getUserInfo() != null) {
                pushNotificationMessage.setSenderName(message.getContent().getUserInfo().getName());//消息发送者昵称
                pushNotificationMessage.setTargetUserName(message.getContent().getUserInfo().getName());
            }
            // The two SDKs use separate conversation-type enums, so the type is carried across by
            // its numeric value.
            pushNotificationMessage.setConversationType(RongPushClient.ConversationType.setValue(message.getConversationType().getValue()));//会话类型
            pushNotificationMessage.setTargetId(message.getTargetId());//会话 id
            pushNotificationMessage.setSenderId(message.getSenderUserId());//消息发送者 id
            pushNotificationMessage.setPushData(pushData);
            // A recall notice gets a fixed object name, and every other content keeps the object
            // name of the message.
            if (message.getContent() instanceof RecallNotificationMessage) {
                pushNotificationMessage.setObjectName("RC:RcNtf");//消息名称
            } else {
                pushNotificationMessage.setObjectName(message.getObjectName());//消息名称
            }
            pushNotificationMessage.setPushFlag("false");//推送标志
            pushNotificationMessage.setToId(RongIMClient.getInstance().getCurrentUserId());//接收通知的用户的id
            pushNotificationMessage.setSourceType(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE);//推送消息来源
            pushNotificationMessage.setPushId(message.getUId());//推送 id
            RongPushClient.sendNotification(mContext, pushNotificationMessage);//发送本地通知
        }
    }

    /**
     * Returns a two-element array of {display text, extra}. Text messages show their own text,
     * media and report types show a bracketed label, and System and EndSession messages show empty
     * text. An unmatched type returns two empty strings, while a matched type's extra may be null
     * if none was set.
     */
    private String[] getMessageInfo(MessageContent content) {
        String content1 = "";
        String extra = "";
        if (content instanceof TextMessage) {//文本消息
            TextMessage textMessage = ((TextMessage) content);
            content1 = textMessage.getContent();
            extra = textMessage.getExtra();
        } else if (content instanceof ImageMessage) {//图片消息
            extra = ((ImageMessage) content).getExtra();
            content1 = "[图片]";
        } else if (content instanceof VoiceMessage) {//语音消息
            extra = ((VoiceMessage) content).getExtra();
            content1 = "[语音]";
        } else if (content instanceof FileMessage) { //报告消息
            extra = ((FileMessage) content).getExtra();
            content1 = "[报告]";
        } else if (content instanceof ConsultResultMessage) { //处理意见消息
            extra = ((ConsultResultMessage) content).getExtra();
            content1 = "[处理意见]";
        } else if (content instanceof LongRangeReportResultMessage) { //报告结论消息
            extra = ((LongRangeReportResultMessage) content).getExtra();
            content1 = "[报告结论]";
        } else if (content instanceof LongRangeReportMessage) { //动态报告消息
            extra = ((LongRangeReportMessage) content).getExtra();
            content1 = "[动态报告]";
        } else if (content instanceof SystemMessage) { //系统消息
            extra = ((SystemMessage) content).getExtra();
        } else if (content instanceof EndSessionMessage) { //结束会话消息
            extra = ((EndSessionMessage) content).getExtra();
        }
        return new String[]{content1, extra};
    }

    public void disConnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendTextMsg(String target, String content) {
        sendTextMsg(target, content, null);
    }

    /**
     * Empty or null text returns at once, with no message created and no listener called.
     */
    public void sendTextMsg(String target, String content, MessageUserBean userBean) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(content);
        innerSendMsg(target, textMessage, userBean);
    }

    public void sendVoiceMsg(String target, String voicePath, int duration) {
        sendVoiceMsg(target, voicePath, duration, null);
    }

    public void sendVoiceMsg(String target, String voicePath, int duration, MessageUserBean userBean) {
        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.parse(voicePath), duration);
        innerSendMsg(target, voiceMessage, userBean);
    }

    public void sendImageMsg(String target, String imagePath) {
        sendImageMsg(target, imagePath, null);
    }

    /**
     * Always sends into a private conversation. The SDK calls onAttached before the upload, and
     * the upload's outcome is then reported back through the SDK's status listener, which drives
     * the later progress, success and error callbacks.
     */
    public void sendImageMsg(String target, String imagePath, MessageUserBean userBean) {
        File img = new File(imagePath);
        Uri uri = Uri.fromFile(img);

        // The same local file URI is used as both thumbnail and local image, with the full-image
        // flag off.
        ImageMessage imageMessage = ImageMessage.obtain(uri, uri, false);
        Message imageMsg = Message.obtain(target, Conversation.ConversationType.PRIVATE, imageMessage);
        if (userBean != null) {
            // An empty avatar string becomes a null portrait URI rather than an empty one.
            imageMessage.setUserInfo(new UserInfo(userBean.getId(), userBean.getName(), !TextUtils.isEmpty(userBean.getAvatar()) ? Uri.parse(userBean.getAvatar()) : null));
            imageMessage.setExtra(userBean.getExtra());
        }
        RongIMClient.getInstance().sendImageMessage(imageMsg, "", imageMsg.getExtra(), new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(Message message, RongIMClient.UploadImageStatusListener uploadImageStatusListener) {
                onSendStart(message);
                //上传图片并返回url

                String endPoint = "vdpics";
                // The object key combines the API user id and the current time, so for user 42 it
                // looks like release/android/42/1234567890123.jpg; two uploads by the same user in
                // the same millisecond would share a key.
                String savePath = "release/android/" + App.get().getApiUid() + "/" + System.currentTimeMillis() + ".jpg";
                OSSManager.getInstance().upLoad(imagePath, endPoint, savePath, new OSSCallback() {
                    @Override
                    public void onSuccess(String path) {
                        String url = OSSManager.getInstance().getSaveUrl(path);
                        Logger.w("IM图片路径:", url);
                        Uri uri = Uri.parse(url);
                        uploadImageStatusListener.success(uri);
                    }

                    @Override
                    public void onFail(Exception clientException, Exception serviceException) {
                        uploadImageStatusListener.error();
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                        // Multiplying by 100.0f keeps the division in floating point: 512 of 2048
                        // bytes gives 25, where integer division would give 0. A totalSize of 0
                        // gives NaN for an empty upload, which casts to 0.
                        int progress = (int) (currentSize * 100.0f / totalSize);
                        uploadImageStatusListener.update(progress);
                    }
                });

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                message.setSentStatus(message.getSentStatus());
                onSendFail(message);
            }

            @Override
            public void onSuccess(Message message) {
                message.setSentStatus(message.getSentStatus());
                message.setContent(message.getContent());
                onSendSuccess(message);
            }

            @Override
            public void onProgress(Message message, int i) {
                //进度
                onSendProgress(message, i);
            }
        });
    }

    public void sendFileMsg(String target, String filePath) {
        sendFileMsg(target, filePath, null);
    }

    public void sendFileMsg(String target, String filePath, MessageUserBean userBean) {
        sendFileMsg(target, filePath, userBean, null);
    }

    /**
     * The optional callback is a per-call listener that gets the same events as the registered
     * listeners. It is called directly on the SDK's callback thread and not posted through
     * mainHandler.
     */
    public void sendFileMsg(String target, String filePath, MessageUserBean userBean, IMMessageCallback callback) {
        // Besides null and empty paths, the literal text "null" is also rejected; nothing is sent
        // and no listener is called.
        if (TextUtils.isEmpty(filePath) || "null".equals(filePath)) {
            return;
        }
        // 本地路径补全 file:// 前缀
        String fileUri = filePath;
        if (!filePath.startsWith("file") && !filePath.startsWith("http")) {
            fileUri = "file://" + filePath;
        }
        FileMessage fileMessage = FileMessage.obtain(Uri.parse(fileUri));
        fileMessage.setSize(FileUtils.getFileSize(filePath));
        Message fileMsg = Message.obtain(target, Conversation.ConversationType.PRIVATE, fileMessage);
        if (userBean != null) {
            fileMessage.setExtra(userBean.getExtra());
            fileMessage.setUserInfo(new UserInfo(userBean.getId(), userBean.getName(), !TextUtils.isEmpty(userBean.getAvatar()) ? Uri.parse(userBean.getAvatar()) : null));
        }
        // The push content is always the report label, and the push data is the file message's
        // extra, which stays unset when userBean is null.
        RongIMClient.getInstance().sendMediaMessage(fileMsg, "[报告]", fileMessage.getExtra(), new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message message, IRongCallback.MediaMessageUploader uploadImageStatusListener) {
                onSendStart(message);
                long t = System.currentTimeMillis();
                // Every file goes to the rawecg endpoint under a timestamp-only key ending in
                // .pdf, whatever the real file type, with no user id in the path.
                String endPoint = "rawecg";
                OSSManager.getInstance().upLoad(filePath, endPoint, "release/android/" + t + ".pdf", new OSSCallback() {
                    @Override
                    public void onSuccess(String path) {
                        Logger.w("报告文件上传地址:", path);
                        String url = OSSManager.getInstance().getSaveUrl(path);
                        Uri uri = Uri.parse(url);
                        uploadImageStatusListener.success(uri);
                    }

                    @Override
                    public void onFail(Exception clientException, Exception serviceException) {
                        uploadImageStatusListener.error();
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                        int progress = (int) (currentSize * 100.0f / totalSize);
                        uploadImageStatusListener.update(progress);
                    }
                });
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                onSendFail(message);
                if (callback != null) {
                    callback.onSendFail(new UIMesseage(message));
                }
            }

            @Override
            public void onSuccess(Message message) {
                onSendSuccess(message);
                if (callback != null) {
                    callback.onSendSuccess(new UIMesseage(message));
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                onSendProgress(message, i);
                if (callback != null) {
                    callback.onProgress(new UIMesseage(i, message));
                }
            }

            // A cancelled upload notifies neither the registered listeners nor the per-call
            // callback.
            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    /**
     * This is the shared send path for text, voice and custom contents, and for resends. With no
     * userBean, the content gets no sender info and both push strings stay empty. With one, sender
     * info is attached, the extra is set on the listed content types only (other types keep their
     * own extra), the push text comes from getMessageInfo, and the push data is the userBean
     * extra.
     */
    private void innerSendMsg(String target, MessageContent content, MessageUserBean userBean) {
        String pushContent = "";
        String pushData = "";
        //设置附加用户信息
        if (userBean != null) {
            content.setUserInfo(new UserInfo(userBean.getId(), userBean.getName(), !TextUtils.isEmpty(userBean.getAvatar()) ? Uri.parse(userBean.getAvatar()) : null));
            //添加extra
            if (content instanceof TextMessage) {//文本消息
                ((TextMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof ImageMessage) {//图片消息
                ((ImageMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof FileMessage) {//文件消息
                ((FileMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof VoiceMessage) { //语音消息
                ((VoiceMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof ConsultResultMessage) { //处理意见消息
                ((ConsultResultMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof LongRangeReportResultMessage) { //报告结论消息
                ((LongRangeReportResultMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof SystemMessage) { //系统消息
                ((SystemMessage) content).setExtra(userBean.getExtra());
            } else if (content instanceof EndSessionMessage) { //结束会话消息
                ((EndSessionMessage) content).setExtra(userBean.getExtra());
            }

            String[] messageInfo = getMessageInfo(content);
            pushContent = messageInfo[0];
            pushData = userBean.getExtra();
        }
        Logger.w("pushContent:", pushContent, ",pushData:", pushData);
        // Every message sent through here goes into a private conversation with the target id.
        Message message = Message.obtain(target, Conversation.ConversationType.PRIVATE, content);
        // Each of the three SDK callbacks is converted and posted to the registered listeners
        // through the onSend helpers.
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                onSendStart(message);
            }

            @Override
            public void onSuccess(Message message) {
                Logger.w("消息发送成功:", message);
                onSendSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.w("消息发送失败:", message);
                onSendFail(message);
            }
        });
    }

    /**
     * Both custom result types are created from their content and then take the shared
     * innerSendMsg path, so they get the same push text and extra handling.
     */
    public void sendConsultResultMsg(String target, String content, MessageUserBean userBean) {
        ConsultResultMessage message = ConsultResultMessage.obtain(content);
        innerSendMsg(target, message, userBean);
    }

    public void sendLongRangeReportResultMsg(String target, String content, MessageUserBean userBean) {
        LongRangeReportResultMessage message = LongRangeReportResultMessage.obtain(content);
        innerSendMsg(target, message, userBean);
    }

    /**
     * 仅用于IM消息发送失败后的重发
     */
    public void reSendMsg(Message message, MessageUserBean userBean) {
        // The failed local copy is deleted first and its content is then sent as a new message
        // with a new id. If the delete fails, nothing is sent and no listener is told.
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                innerSendMsg(message.getTargetId(), message.getContent(), userBean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * A message without sender info gets an empty MessageUserBean, so listeners always receive a
     * non-null sender.
     */
    private UIMesseage parseMessage(Message message) {
        MessageUserBean userBean = new MessageUserBean();
        UserInfo info = message.getContent().getUserInfo();
        if (info != null) {
            userBean = new MessageUserBean(info.getUserId(), info.getName(), info.getPortraitUri() != null ? info.getPortraitUri()
                    .toString() : "");
        }
        String[] messageInfo = getMessageInfo(message.getContent());
        long size = 0;
        try {
            // The extra is read as a size: an extra of "2048" gives 2048, while a null, empty or
            // non-numeric extra throws NumberFormatException, which is printed, and size stays 0.
            size = Long.parseLong(messageInfo[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        UIMesseage messeage = new UIMesseage(message, userBean, size);
        return messeage;
    }

    /**
     * Each of these helpers parses the message once and passes the same UIMesseage instance to
     * every listener, so a change one listener makes is visible to the next.
     */
    private void onSendSuccess(Message message) {
        mainHandler.post(() -> {
            UIMesseage messeage = parseMessage(message);
            for (IMMessageCallback callback : callbacks) {
                callback.onSendSuccess(messeage);
            }
        });
    }

    private void onSendFail(Message message) {
        mainHandler.post(() -> {
            UIMesseage messeage = parseMessage(message);
            for (IMMessageCallback callback : callbacks) {
                callback.onSendFail(messeage);
            }
        });
    }

    private void onSendStart(Message message) {
        mainHandler.post(() -> {
            UIMesseage messeage = parseMessage(message);
            for (IMMessageCallback callback : callbacks) {
                callback.onSendStart(messeage);
            }
        });

    }

    private void onSendProgress(Message message, int progress) {
        mainHandler.post(() -> {
            UIMesseage messeage = parseMessage(message);
            // The progress comes from the SDK callback, not from parseMessage, so it is set on the
            // parsed object before dispatch.
            messeage.setProgress(progress);
            for (IMMessageCallback callback : callbacks) {
                callback.onProgress(messeage);
            }
        });

    }

    /**
     * Asks the SDK for up to 50 private-conversation messages with the target, counted from oldId.
     */
    public void getHistoryMessage(String target, int oldId, IMHistoryCallback callback) {
        RongIMClient.getInstance()
                .getHistoryMessages(Conversation.ConversationType.PRIVATE, target, oldId, 50, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // A null or empty result is reported as onError. callback is used here
                        // without a null check, so callers must pass one.
                        if (CommonUtils.listIsEmpty(messages)) {
                            callback.onError();
                            return;
                        }
                        List<UIMesseage> mesList = new ArrayList<>();
                        // The SDK's order is reversed: [m3, m2, m1] becomes [m1, m2, m3].
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            mesList.add(parseMessage(messages.get(i)));
                        }
                        if (callback != null) {
                            callback.onSuccess(mesList);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
    }

    /**
     * Only the exact CONNECTED status counts; connecting or any other status returns false.
     */
    public boolean isConnected() {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        return status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * The host is expected to update this whenever the app moves between foreground and
     * background; it is read on each incoming message.
     */
    public void setAppbackground(boolean appbackground) {
        isAppbackground = appbackground;
    }


}
