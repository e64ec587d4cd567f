/*
 * Holds the state of one consultation chat picked by sessionId. It loads session info and pages of
 * server history, rebuilds each record as a Rong IM Message and prepends the page to chatHistory.
 * Text, voice, image and file messages go out through IMManager with a sender extra built from the
 * chat info. Live IM events arrive on messageCallback, registered by addIMCallback and removed in
 * onCleared. It filters them by session, raises observable events for consult end and long-range
 * reports, and inserts or replaces entries in chatHistory by message id. The report methods build
 * a PDF through a routed service and send it as a file.
 */
package com.torvolio.imui.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torvolio.common.bean.CreatePDFListener;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IPDFProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.imui.bean.ChatInfoBean;
import com.torvolio.imui.im.IMManager;
import com.torvolio.imui.im.IMMessageCallback;
import com.torvolio.imui.im.message.ConsultResultMessage;
import com.torvolio.imui.im.message.EndSessionMessage;
import com.torvolio.imui.im.message.HistoryMessageBean;
import com.torvolio.imui.im.message.LongRangeReportMessage;
import com.torvolio.imui.im.message.LongRangeReportResultMessage;
import com.torvolio.imui.im.message.MeasureMesseage;
import com.torvolio.imui.im.message.MessageUserBean;
import com.torvolio.imui.im.message.SystemMessage;
import com.torvolio.imui.im.message.UIMesseage;
import com.torvolio.imui.provider.IMUIProvider;
import com.ixlevia.baseapp.network.callback.LoadingNetCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ImageMessageHandler;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.message.VoiceMessageHandler;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChatViewModel extends BaseViewModel {

    /**
     * Set by the caller before loading or registering; live messages whose session id differs are
     * ignored.
     */
    public long sessionId;

    /**
     * Oldest first: history pages are inserted at index 0 and live messages are appended.
     */
    public ObservableArrayList<UIMesseage> chatHistory = new ObservableArrayList<>();

    /**
     * Used as an event through notifyChange only; its value is never set.
     */
    public ObservableBoolean getHistoryMessageSuccess = new ObservableBoolean();
    public ObservableBoolean hasGetHistoryMessage = new ObservableBoolean();
    public ObservableBoolean getHistoryMessageFail = new ObservableBoolean();
    public ObservableBoolean receiveEndConsultMessage = new ObservableBoolean();
    public ObservableField<String> receiveLongRangeReportMessage = new ObservableField<>();
    public ObservableField<ChatInfoBean> chatInfo = new ObservableField<>();
    private final IMUIProvider provider = new IMUIProvider();
    /**
     * Starts at 0, so the first history request asks for page 1.
     */
    private int mCurrentPage;//当前消息记录的page

    public void getChatInfo() {
        provider.getChatInfo(sessionId, new LoadingNetCallback<ChatInfoBean>(this) {
            @Override
            public void onSucceed(ChatInfoBean response) {
                super.onSucceed(response);
                chatInfo.set(response);
            }
        });
    }

    public void getIMToken() {
        provider.getRongIMToken(new LoadingNetCallback<String>(this) {
            @Override
            public void onSucceed(String data) {
                super.onSucceed(data);
                // Connects IM first, then fetches chat info for this session.
                App.get().connectIM();
                getChatInfo();
            }
        });
    }

    private void updateSessionStatus() {
        provider.updateSessionStatus(sessionId, new NetCallback<Long>() {
            @Override
            public void onSucceed(Long consultEndTime) {
                super.onSucceed(consultEndTime);
                chatInfo.get().setStatus(ChatInfoBean.Status.CONSULTING);
                chatInfo.get().setConsultEndTime(consultEndTime);
                // Changing the held bean does not notify the field by itself, so observers are
                // told explicitly.
                chatInfo.notifyChange();
            }
        });
    }

    public void editChatInfo() {
        provider.editChatInfo(sessionId, new NetCallback<>());
    }

    public void getHistoryMesseage() {
        // Advanced before the request and rolled back in onFailed, so after page 2 fails the next
        // call asks for page 2 again.
        mCurrentPage++;
        provider.getHistoryMessage(sessionId, mCurrentPage, new NetCallback<HistoryMessageBean>() {
            @Override
            public void onSucceed(HistoryMessageBean historyMessageBean) {
                super.onSucceed(historyMessageBean);
                Logger.d("-----history msg------");
                Logger.d(historyMessageBean);
                List<UIMesseage> temps = new ArrayList<>();
                for (HistoryMessageBean.HistoryMessageContent item : historyMessageBean.getContent()) {
                    Message message = new Message();
                    message.setMessageId(item.getMessageId());
                    message.setObjectName(item.getObjectName());
                    message.setSenderUserId(item.getFromUserId());
                    message.setTargetId(item.getToUserId());
                    message.setSentTime(item.getCreatedTime());
                    // A record addressed to this chat's receiver was sent by this user; anything
                    // else counts as received.
                    message.setMessageDirection(item.getToUserId().equals(getChatInfoBean().getReceiveIMId()) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
                    message.setSentStatus(Message.SentStatus.SENT);
                    MessageContent messageContent = null;
                    byte[] messageByte = item.getContent().getBytes();
                    // Object names map to content classes; voice and image content is also run
                    // through the SDK handlers with its message.
                    switch (item.getObjectName()) {
                        case "RC:VcMsg":
                            messageContent = new VoiceMessage(messageByte);
                            VoiceMessageHandler voiceMessageHandler = new VoiceMessageHandler(App.get());
                            voiceMessageHandler.decodeMessage(message, (VoiceMessage) messageContent);
                            break;
                        case "RC:ImgMsg":
                            messageContent = new ImageMessage(messageByte);
                            ImageMessageHandler imageMessageHandler = new ImageMessageHandler(App.get());
                            imageMessageHandler.decodeMessage(message, (ImageMessage) messageContent);
                            break;
                        case "RC:TxtMsg":
                            messageContent = new TextMessage(messageByte);
                            break;
                        case "RC:FileMsg":
                            messageContent = new FileMessage(messageByte);
                            break;
                        case "CUSTOM:EndMeasureMsg":
                            messageContent = new EndSessionMessage(messageByte);
                            break;
                        case "CUSTOM:LongTermReportResultMsg":
                            messageContent = new LongRangeReportResultMessage(messageByte);
                            break;
                        case "CUSTOM:ConsultResultMsg":
                            messageContent = new ConsultResultMessage(messageByte);
                            break;
                        case "CUSTOM:SystemNotification":
                            messageContent = new SystemMessage(messageByte);
                            break;
                    }
                    // Records of any other object name are dropped from the page.
                    if (messageContent == null) {
                        continue;
                    }
                    message.setContent(messageContent);
                    temps.add(new UIMesseage(message));
                }
                // The whole page goes in at index 0 in server order, so older pages stack above
                // what is already shown.
                chatHistory.addAll(0, temps);
                hasGetHistoryMessage.set(true);
                getHistoryMessageSuccess.notifyChange();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                mCurrentPage--;
                getHistoryMessageFail.notifyChange();
            }
        });
    }

    public void sendTextMsg(String msg) {
        IMManager.getInstance().sendTextMsg(getChatInfoBean().getReceiveIMId(), msg, getMessageExtra());
    }

    public void sendVoiceMsg(String path, int duration) {
        IMManager.getInstance().sendVoiceMsg(getChatInfoBean().getReceiveIMId(), path, duration, getMessageExtra());
    }

    public void sendImageMsg(String path) {
        IMManager.getInstance().sendImageMsg(getChatInfoBean().getReceiveIMId(), path, getMessageExtra());
    }

    public void sendFileMsg(String path) {
        // Empty paths, such as a failed PDF path, send nothing.
        if (TextUtils.isEmpty(path)) return;
        IMManager.getInstance().sendFileMsg(getChatInfoBean().getReceiveIMId(), path, getMessageExtra());
    }

    public void sendFileAndSymptom(String path, String symptom) {
        // The symptom text follows only after the file send succeeds, URL-decoded first, and the
        // chat info edit is recorded at the same point.
        IMManager.getInstance().sendFileMsg(getChatInfoBean().getReceiveIMId(), path, getMessageExtra(), new IMMessageCallback() {
            @Override
            public void onSendSuccess(UIMesseage message) {
                super.onSendSuccess(message);
                editChatInfo();
                if (!TextUtils.isEmpty(symptom)) {
                    sendTextMsg(URLDecoder.decode(symptom));
                }
            }
        });
    }

    public void reSendMsg(UIMesseage msg) {
        // Removed first so the resend's start event, not finding its id, appends it at the bottom.
        chatHistory.remove(msg);
        IMManager.getInstance().reSendMsg(msg.getMessage(), getMessageExtra());
    }

    public void sendSystemMsg(String msg) {
        // Local display only: the message goes into chatHistory and is never sent through
        // IMManager.
        Message message = new Message();
        message.setContent(SystemMessage.obtain(msg));
        chatHistory.add(new UIMesseage(message));
    }

    public void sendMeasureMsg() {
        Message message = new Message();
        message.setContent(MeasureMesseage.obtain());
        chatHistory.add(new UIMesseage(message));
    }

    private MessageUserBean getMessageExtra() {
        // Every outgoing message carries the sender profile id, name, avatar and this session id
        // as strings.
        return new MessageUserBean(String.valueOf(getChatInfoBean().getProfileId()), getChatInfoBean().getSendName(), getChatInfoBean().getSendAvatar(), String.valueOf(sessionId));
    }

    public ChatInfoBean getChatInfoBean() {
        // Never null: before chat info loads, callers get an empty bean.
        return chatInfo.get() == null ? new ChatInfoBean() : chatInfo.get();
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // Unregisters from the singleton manager so events stop reaching this view model.
        IMManager.getInstance().removeIMMessageCallback(messageCallback);
    }

    private final IMMessageCallback messageCallback = new IMMessageCallback() {
        @Override
        public void onReceive(UIMesseage message) {
            if (message.getSessionId() != sessionId) return;
            if (message.getMessage().getContent() instanceof EndSessionMessage) {
                // Consult end is signalled only when the message's profile id matches this chat's
                // profile.
                if (getChatInfoBean().getProfileId().equals(((EndSessionMessage) message.getMessage().getContent()).getProfileId())) {
                    receiveEndConsultMessage.notifyChange();
                }
            } else if (message.getMessage().getContent() instanceof LongRangeReportMessage) {
                String filePath = ((LongRangeReportMessage) message.getMessage().getContent()).getFilePath();
                // A long-range report with a file path goes to the observable field for the view;
                // one without a path is shown as a normal chat item.
                if (!TextUtils.isEmpty(filePath)) {
                    receiveLongRangeReportMessage.set(filePath);
                } else {
                    //没有文件路径时显示到聊天界面
                    chatHistory.add(message);
                }
            } else {
                chatHistory.add(message);
            }
        }

        @Override
        public void onSendStart(UIMesseage message) {
            updateMessage(message);
        }

        @Override
        public void onSendSuccess(UIMesseage message) {
            // The first successful send moves a not-yet-started consult into consulting.
            if (getChatInfoBean().getStatus() == ChatInfoBean.Status.NOT_START_CONSULT) {
                updateSessionStatus();
            }
            updateMessage(message);
        }

        @Override
        public void onSendFail(UIMesseage message) {
            updateMessage(message);
        }

        @Override
        public void onProgress(UIMesseage message) {
            updateMessage(message);
        }

        private void updateMessage(UIMesseage message) {
            // Only messages aimed at this chat's receiver update the list.
            if (message.getMessage().getTargetId().equals(getChatInfoBean().getReceiveIMId())) {
                int position = findMessage(message);
                // An unknown id is appended, as for a message that has just started sending; a
                // known id replaces its entry so status and progress refresh.
                if (position == -1) {
                    chatHistory.add(message);
                } else {
                    chatHistory.set(position, message);
                }
            }
        }

        private int findMessage(UIMesseage message) {
            if (!CommonUtils.listIsEmpty(chatHistory)) {
                for (int i = 0; i < chatHistory.size(); i++) {
                    // Linear scan by message id that returns the first match.
                    if (chatHistory.get(i).getMessage().getMessageId() == message.getMessage().getMessageId()) {
                        return i;
                    }
                }
            }
            return -1;
        }
    };

    /**
     * 发送报告
     */
    public void sendNormalReport(ChatInfoBean.Report report) {
        IPDFProvider pdfProvider = (IPDFProvider) RouterUtils.getProvider("/pdf/service");
        // If no PDF service is routed, nothing is sent and no message is shown.
        if (pdfProvider == null) {
            return;
        }
        CreatePDFListener pdfListener = new CreatePDFListener() {
            @Override
            public void onSuccess(String filePath) {
                sendFileMsg(filePath);
                editChatInfo();
            }

            @Override
            public void onFail(String msg) {
                BlackToast.show(msg);
            }
        };
        // The two values parsed from the report's wave scale and speed go to the PDF builder, the
        // first cast to int.
        float[] waveData = Utils.parseWaveSetting(report.getWaveScale(), report.getWaveSpeed());
        pdfProvider.createNormalPDF(report.getDuration(), report.getHeartRate(), report.getReportTime(),
                report.getFilePath(), report.getProfileName(), report.getSexStr(), report.getAge(),
                getChatInfoBean().getDeviceType() == 1 ? 256 : 500,
                (int) waveData[0], waveData[1], pdfListener);
    }

    /**
     * 发送长程结果
     */
    public void sendLongRangeReport(String folderPath) {
        IPDFProvider pdfProvider = (IPDFProvider) RouterUtils.getProvider("/pdf/service");
        if (pdfProvider == null) {
            return;
        }
        // On success the generated PDF is sent as a file and the chat info edit is recorded; on
        // failure the message is shown as a toast.
        pdfProvider.createLongRangePDF(folderPath, new CreatePDFListener() {
            @Override
            public void onSuccess(String filePath) {
                sendFileMsg(filePath);
                editChatInfo();
            }

            @Override
            public void onFail(String msg) {
                BlackToast.show(msg);
            }
        });
    }

    public void addIMCallback() {
        // Must be called to receive live IM events; onCleared removes the same callback instance.
        IMManager.getInstance().addIMMessageCallback(messageCallback);
    }
}
