/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry; its IM server cannot be
   reached): a local in-memory client and server. Connecting succeeds with any token the back end
   issued (the token names the user). Sent messages are stored per conversation and answered through
   the send callbacks (media after the app's own upload reports success through the uploader); a
   message whose target is the connected user is delivered to the receive listener. Sending while not
   connected fails as the real client does. receiveFrom is the IM server's side of another user (a
   test plays the doctor): what that user sends arrives at the connected user's receive listener. */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;

    private final List<Message> store = new ArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    private int lastId;

    public enum ErrorCode {RC_NET_UNAVAILABLE, RC_MSG_SEND_FAIL, RC_CONN_USER_OR_PASSWD_ERROR}

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT}

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class UploadImageStatusListener {
        public abstract void update(int progress);

        public abstract void success(Uri uri);

        public abstract void error();
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Only checks for a MessageTag and records nothing; the SDK keeps the registered types so it
     * can decode incoming content of them, while this stub never decodes and hands the sender's
     * content object on as it is.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type + " has no MessageTag");
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        MAIN.post(() -> {
            if (context == null || TextUtils.isEmpty(token)) {
                INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                callback.onTokenIncorrect();
                return;
            }
            // Any non-empty token is accepted and used as the user id itself, whereas the SDK has
            // the server check the token and passes back the user id it belongs to.
            INSTANCE.userId = token;
            callback.onSuccess(token);
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        userId = null;
    }

    /**
     * pushContent and pushData are ignored here; the SDK uses them for the push notification shown
     * to a receiver who is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        attach(message);
        callback.onAttached(message);
        MAIN.post(() -> {
            if (deliver(message)) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageWithUploadListenerCallback callback) {
        attach(message);
        callback.onAttached(message, new UploadImageStatusListener() {
            @Override
            public void update(int progress) {
                callback.onProgress(message, progress);
            }

            @Override
            public void success(Uri uri) {
                ((ImageMessage) message.getContent()).setRemoteUri(uri);
                if (deliver(message)) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }

            @Override
            public void error() {
                message.setSentStatus(Message.SentStatus.FAILED);
                callback.onError(message, ErrorCode.RC_MSG_SEND_FAIL);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        attach(message);
        callback.onAttached(message, new IRongCallback.MediaMessageUploader() {
            @Override
            public void update(int progress) {
                callback.onProgress(message, progress);
            }

            @Override
            public void success(Uri uri) {
                if (message.getContent() instanceof FileMessage) {
                    ((FileMessage) message.getContent()).setMediaUrl(uri);
                }
                if (deliver(message)) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }

            @Override
            public void error() {
                message.setSentStatus(Message.SentStatus.FAILED);
                callback.onError(message, ErrorCode.RC_MSG_SEND_FAIL);
            }
        });
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        for (int id : messageIds) {
            for (Iterator<Message> it = store.iterator(); it.hasNext(); ) {
                if (it.next().getMessageId() == id) {
                    it.remove();
                }
            }
        }
        callback.onSuccess(true);
    }

    /** Messages of the conversation with targetId older than oldestMessageId (-1: the newest), newest first. */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                                ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        for (int i = store.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = store.get(i);
            if (m.getConversationType() == type && targetId.equals(m.getTargetId())
                    && (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)) {
                result.add(m);
            }
        }
        callback.onSuccess(result);
    }

    /**
     * The IM server's side of another user (a test plays the doctor): content that fromUserId sends to
     * the connected user is stored in their conversation and handed to the receive listener. False when
     * this client is not connected (the server keeps nothing for it here).
     */
    public synchronized boolean receiveFrom(String fromUserId, MessageContent content) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || receiveListener == null) {
            return false;
        }
        Message in = Message.obtain(fromUserId, Conversation.ConversationType.PRIVATE, content);
        in.setMessageId(++lastId);
        in.setUId(UUID.randomUUID().toString());
        in.setSenderUserId(fromUserId);
        in.setMessageDirection(Message.MessageDirection.RECEIVE);
        in.setSentStatus(Message.SentStatus.RECEIVED);
        in.setSentTime(System.currentTimeMillis());
        store.add(in);
        receiveListener.onReceived(in, 0);
        return true;
    }

    private synchronized void attach(Message message) {
        message.setMessageId(++lastId);
        message.setUId(UUID.randomUUID().toString());
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        store.add(message);
    }

    /** The server side: accepts the message when connected and hands it to its target if that is this user. */
    private synchronized boolean deliver(Message message) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            return false;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        // Only a message addressed to the connected user comes back through the receive listener;
        // one addressed to anyone else is marked SENT but reaches no one, as no other client
        // exists here.
        if (message.getTargetId() != null && message.getTargetId().equals(userId) && receiveListener != null) {
            Message in = Message.obtain(userId, message.getConversationType(), message.getContent());
            in.setMessageId(++lastId);
            in.setUId(message.getUId());
            in.setSenderUserId(message.getSenderUserId());
            in.setMessageDirection(Message.MessageDirection.RECEIVE);
            in.setSentStatus(Message.SentStatus.RECEIVED);
            in.setSentTime(message.getSentTime());
            store.add(in);
            // left is always 0 in this stub, since messages arrive one at a time; the SDK passes
            // the number of messages still to come when it delivers a batch.
            receiveListener.onReceived(in, 0);
        }
        return true;
    }
}
