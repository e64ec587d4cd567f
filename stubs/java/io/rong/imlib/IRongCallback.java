/* Stand-in for the RongCloud IM SDK (io.rong, not served by any registry): send callbacks. */
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** The app uploads the media itself and reports the result through the uploader. */
    interface ISendMediaMessageCallbackWithUploader {
        void onAttached(Message message, MediaMessageUploader uploader);

        void onProgress(Message message, int progress);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    abstract class MediaMessageUploader {
        public abstract void update(int progress);

        public abstract void success(Uri uri);

        public abstract void error();
    }
}
