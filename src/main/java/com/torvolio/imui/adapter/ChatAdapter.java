/*
 * Binds a list of chat message wrappers to row layouts chosen by message content and direction.
 * The anonymous type support turns each message into an IMType ordinal and that ordinal into a
 * layout id. convert then fills the row by content class, shows the send state on outgoing rows,
 * sets the name and avatar, decides from the previous row whether to show the timestamp, and wires
 * tap handlers. Taps on a row or on a failed-send icon go to an optional OnChatAdapterListener.
 * Building an adapter also registers six custom message classes with IMManager.
 */
package com.torvolio.imui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.imui.R;
import com.torvolio.imui.im.IMManager;
import com.torvolio.imui.im.IMType;
import com.torvolio.imui.im.message.ConsultResultMessage;
import com.torvolio.imui.im.message.EndSessionMessage;
import com.torvolio.imui.im.message.LongRangeReportMessage;
import com.torvolio.imui.im.message.LongRangeReportResultMessage;
import com.torvolio.imui.im.message.MeasureMesseage;
import com.torvolio.imui.im.message.SystemMessage;
import com.torvolio.imui.im.message.UIMesseage;
import com.torvolio.imui.utils.ChatUtils;
import com.torvolio.imui.utils.IMDateUtils;
import com.torvolio.imui.utils.MediaManager;
import com.ixlevia.baseapp.ui.view.EllipsizeTextView;
import com.ixlevia.baseapp.ui.view.LeftImageRightTextView;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.MultiItemCommonAdapter;
import com.ixlevia.common.adapter.recyclerview.MultiItemTypeSupport;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.SpanUtil;
import com.ixlevia.imageloader.ImageCallback;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.imageloader.LoaderConfigs;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends MultiItemCommonAdapter<UIMesseage> {
    /**
     * Name and avatar for outgoing rows; the receive pair below is used for incoming rows.
     */
    private String sendName;
    private String receiveName;
    private String sendAvatar;
    private String receiveAvatar;
    /**
     * Handed to ChatUtils.goToMeasure when the link in a measure prompt is tapped.
     */
    private int deviceType;

    /**
     * Callbacks for a tap anywhere on a row and for a tap on the failure icon of an outgoing
     * message.
     */
    public interface OnChatAdapterListener {
        void onRootViewClick();

        void onReSend(UIMesseage uiMesseage);
    }

    /**
     * Stays null until setOnChatAdapterListener is called, and every use checks for null, so
     * without a listener those taps do nothing.
     */
    private OnChatAdapterListener onChatAdapterListener;


    /**
     * The argument order is sendName, sendAvatar, receiveName, receiveAvatar, which differs from
     * the field order. Callers cannot supply their own type mapping; this constructor always
     * builds the one below.
     */
    public ChatAdapter(Context context, List<UIMesseage> datas, String sendName, String sendAvatar, String receiveName, String receiveAvatar, int deviceType) {
        this(context, datas, sendName, sendAvatar, receiveName, receiveAvatar, deviceType, new MultiItemTypeSupport<UIMesseage>() {

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == IMType.TEXT_RECEIVE.ordinal()) {
                    return R.layout.item_im_text_receive;
                } else if (itemType == IMType.TEXT_SEND.ordinal()) {
                    return R.layout.item_im_text_send;
                } else if (itemType == IMType.IMAGE_RECEIVE.ordinal()) {
                    return R.layout.item_im_image_receive;
                } else if (itemType == IMType.IMAGE_SEND.ordinal()) {
                    return R.layout.item_im_image_send;
                } else if (itemType == IMType.VOICE_RECEIVE.ordinal()) {
                    return R.layout.item_im_voice_receive;
                } else if (itemType == IMType.VOICE_SEND.ordinal()) {
                    return R.layout.item_im_voice_send;
                } else if (itemType == IMType.FILE_RECEIVE.ordinal()) {
                    return R.layout.item_im_file_receive;
                } else if (itemType == IMType.FILE_SEND.ordinal()) {
                    return R.layout.item_im_file_send;
                } else if (itemType == IMType.SYSTEM_MSG.ordinal()) {
                    return R.layout.item_im_system_msg;
                } else if (itemType == IMType.CONSULT_RESULT_RECEIVE.ordinal()) {
                    return R.layout.item_im_consult_result_receive;
                } else if (itemType == IMType.CONSULT_RESULT_SEND.ordinal()) {
                    return R.layout.item_im_consult_result_receive;
                } else if (itemType == IMType.MEASURE_MSG.ordinal()) {
                    return R.layout.item_im_measure;
                }
                return 0;
            }

            @Override
            public int getItemViewType(int position, UIMesseage imMessage) {
                Message message = imMessage.getMessage();
                boolean isSend = message.getMessageDirection() == Message.MessageDirection.SEND;
                if (message.getContent() instanceof TextMessage) {
                    return (isSend ? IMType.TEXT_SEND : IMType.TEXT_RECEIVE).ordinal();
                } else if (message.getContent() instanceof ImageMessage) {
                    return (isSend ? IMType.IMAGE_SEND : IMType.IMAGE_RECEIVE).ordinal();
                } else if (message.getContent() instanceof VoiceMessage) {
                    return (isSend ? IMType.VOICE_SEND : IMType.VOICE_RECEIVE).ordinal();
                } else if (message.getContent() instanceof FileMessage) {
                    return (isSend ? IMType.FILE_SEND : IMType.FILE_RECEIVE).ordinal();
                } else if (message.getContent() instanceof SystemMessage) {
                    return IMType.SYSTEM_MSG.ordinal();
                } else if (message.getContent() instanceof ConsultResultMessage) {
                    return (isSend ? IMType.CONSULT_RESULT_SEND : IMType.CONSULT_RESULT_RECEIVE).ordinal();
                } else if (message.getContent() instanceof LongRangeReportResultMessage) {
                    return (isSend ? IMType.CONSULT_RESULT_SEND : IMType.CONSULT_RESULT_RECEIVE).ordinal();
                } else if (message.getContent() instanceof MeasureMesseage) {
                    return IMType.MEASURE_MSG.ordinal();
                }
                return 0;
            }
        });

    }

    /**
     * Runs the registrations on every construction, not once per process.
     */
    private ChatAdapter(Context context, List<UIMesseage> datas, String sendName, String sendAvatar, String receiveName, String receiveAvatar, int deviceType, MultiItemTypeSupport<UIMesseage> multiItemTypeSupport) {
        super(context, datas, multiItemTypeSupport);
        this.sendName = sendName;
        this.sendAvatar = sendAvatar;
        this.receiveAvatar = receiveAvatar;
        this.receiveName = receiveName;
        this.deviceType = deviceType;

        //注册系统消息类型
        IMManager.getInstance().registMessageType(SystemMessage.class);
        //注册会诊结论消息类型
        IMManager.getInstance().registMessageType(ConsultResultMessage.class);
        //注册测量消息类型
        IMManager.getInstance().registMessageType(MeasureMesseage.class);
        //结束会话
        IMManager.getInstance().registMessageType(EndSessionMessage.class);
        //远程报告
        IMManager.getInstance().registMessageType(LongRangeReportMessage.class);
        //远程报告详情
        IMManager.getInstance().registMessageType(LongRangeReportResultMessage.class);
    }

    @Override
    public void convert(final CommonViewHolder holder, final UIMesseage wrapper) {
        final Message message = wrapper.getMessage();
        // With no message nothing is rebound, so a recycled row keeps the views it showed before.
        if(message == null) return;
        boolean isSend = message.getMessageDirection() == Message.MessageDirection.SEND;
        if (message.getContent() instanceof TextMessage) {
            holder.setText(R.id.id_msg_text, ((TextMessage) (message.getContent())).getContent());
        } else if (message.getContent() instanceof ImageMessage) {
            setImageLayout(holder, wrapper);
        } else if (message.getContent() instanceof VoiceMessage) {
            setVoiceLayout(holder, (VoiceMessage) (message.getContent()));
        } else if (message.getContent() instanceof FileMessage) {
            setFileLayout(holder, message);
        } else if (message.getContent() instanceof SystemMessage) {
            holder.setText(R.id.id_msg_text, ((SystemMessage) (message.getContent())).getContent());
        } else if (message.getContent() instanceof ConsultResultMessage) {
            LeftImageRightTextView leftImageRightTextView = holder.getView(R.id.id_type);
            leftImageRightTextView.setRightText("处理意见");
            // The consult id is kept as a string and parsed only when tapped, so a non-numeric id
            // throws NumberFormatException at click time rather than at bind time.
            holder.getView(R.id.id_consult_layout).setOnClickListener(v -> IntentUtils.goToConsultResult(Long.parseLong(((ConsultResultMessage) (message.getContent())).getId())));

        } else if (message.getContent() instanceof LongRangeReportResultMessage) {
            LeftImageRightTextView leftImageRightTextView = holder.getView(R.id.id_type);
            leftImageRightTextView.setRightText("报告结论");
            // The same parse-on-tap rule applies to the report id.
            holder.getView(R.id.id_consult_layout).setOnClickListener(v -> IntentUtils.goToLongRangeReportDetail(Long.parseLong(((LongRangeReportResultMessage) (message.getContent())).getReportId())));
        } else if (message.getContent() instanceof MeasureMesseage) {
            // Builds the prompt with its trailing key text coloured color_main and clickable. A
            // tap on that key opens the measure flow for deviceType.
            SpanUtil.newInstance().appendText("您最近24小时未进行心电测量，点击测量 >>")
                    .setClickByKey("点击测量 >>", false, ContextCompat.getColor(mContext, R.color.color_main), (index, v) -> {
                        ChatUtils.goToMeasure(deviceType);
                    })
                    .build((TextView) holder.getView(R.id.id_msg_text));
        }
        // Status applies only to outgoing rows whose layout has both the progress and failure
        // views. A sent status outside the three handled cases leaves both views as the recycled
        // row last had them.
        if (isSend && holder.getView(R.id.id_progress) != null && holder.getView(R.id.id_send_fail) != null) {
            switch (message.getSentStatus()) {
                case SENDING:
                    holder.setVisible(R.id.id_progress);
                    holder.setGone(R.id.id_send_fail);
                    break;
                case SENT:
                    holder.setGone(R.id.id_progress);
                    holder.setGone(R.id.id_send_fail);
                    break;
                case FAILED:
                    holder.setGone(R.id.id_progress);
                    holder.setVisible(R.id.id_send_fail);
                    break;
            }
            // The handler is re-attached on each bind so that a recycled row re-sends the wrapper
            // it currently shows.
            holder.getView(R.id.id_send_fail).setOnClickListener(v -> {
                if (onChatAdapterListener != null) {
                    onChatAdapterListener.onReSend(wrapper);
                }
            });
        }


        // The name view decides whether avatar binding happens at all. Where it exists, the avatar
        // loads as a circle, with the default profile image used both as placeholder and as error
        // image.
        EllipsizeTextView textView = holder.getView(R.id.id_name);
        if (textView != null) {
            textView.setText(isSend ? sendName : receiveName);
            LoaderConfigs builder = ImageLoader.load(isSend ? sendAvatar : receiveAvatar).error(R.drawable.icon_default_profile_male).placeHolder(R.drawable.icon_default_profile_male).isCircle(true);
            builder.into((ImageView) holder.getView(R.id.id_avatar));
        }

        //先判断时间是否要显示
        setIMTime(holder, message);

        // The row tap is set on the root view, so it fires for taps not consumed by child views
        // that have their own click listeners.
        holder.getConvertView().setOnClickListener(v -> {
            if (onChatAdapterListener != null) {
                onChatAdapterListener.onRootViewClick();
            }
        });
    }

    /**
     * Always sets the formatted time text, then only toggles its visibility. The first row shows
     * it unless that row holds a HistoryDividerMessage. Every later row asks
     * IMDateUtils.isShowChatTime with its own sent time, the previous row's sent time and a
     * threshold of 300 (5 * 60).
     */
    private void setIMTime(CommonViewHolder holder, Message message) {
        holder.setText(R.id.id_time, DateUtils.getYMDHM(message.getSentTime()));
        if (holder.getItemPosition() == 0) {
            if (message.getContent() != null && message.getContent() instanceof HistoryDividerMessage) {
                holder.setGone(R.id.id_time);
            } else {
                holder.setVisible(R.id.id_time);
            }
        } else {
            // Relies on getDatas() order matching adapter positions, so the previous list element
            // is the row drawn just above.
            UIMesseage lastWrapper = (UIMesseage) getDatas().get(holder.getItemPosition() - 1);
            if (IMDateUtils.isShowChatTime(message.getSentTime(), lastWrapper.getMessage().getSentTime(), 5 * 60)) {
                holder.setVisible(R.id.id_time);
            } else {
                holder.setGone(R.id.id_time);
            }
        }
    }

    /**
     * The visible name is not the file's own name. It is the im_whos_report string formatted with
     * sendName, with ".pdf" appended, for both directions.
     */
    private void setFileLayout(CommonViewHolder holder, Message message) {
        FileMessage msg = ((FileMessage) (message.getContent()));
        holder.setText(R.id.id_file_name, String.format(mContext.getString(R.string.im_whos_report), sendName) + ".pdf");
        // Divides by 1000, not 1024. For example, a size of 253400 shows "253.4KB".
        holder.setText(R.id.id_file_size, ((FileMessage) (message.getContent())).getSize() / 1000f + "KB");
        holder.getView(R.id.id_file_layout).setOnClickListener(v -> {
            String path;
            // Prefers the local copy only if its path is non-empty and the file exists; otherwise
            // it opens the media URL. A null local path goes straight to the URL.
            if (msg.getLocalPath() != null) {
                path = msg.getLocalPath().getPath();
                if (TextUtils.isEmpty(path) || !(new File(path)).exists()) {
                    path = msg.getMediaUrl().toString();
                }
            } else {
                path = msg.getMediaUrl().toString();
            }

            IntentUtils.goToPDFPreview(path, 0L, String.format(mContext.getString(R.string.im_whos_report), sendName), true);
        });
    }

    /**
     * Shows the thumbnail when there is one and falls back to the remote URI. The real size of the
     * view is fixed only after the image loads.
     */
    private void setImageLayout(CommonViewHolder holder, UIMesseage uiMesseage) {
        ImageMessage content = ((ImageMessage) (uiMesseage.getMessage().getContent()));
        LoaderConfigs builder;

        //如果服务器提供缩略图则加载缩略图
        Uri thumUri = content.getThumUri();
        if (thumUri == null) thumUri = content.getRemoteUri();

        final ImageView imageView = holder.getView(R.id.id_img);
        // Clears the bitmap first so a recycled row does not show the previous image while the new
        // one loads.
        imageView.setImageBitmap(null);
        imageView.setOnClickListener(v -> {
            List<ImageBean> imageBeans = new ArrayList<>();
            // The preview receives the thumbnail plus the best full image: the local URI, else the
            // remote URI, else the thumbnail again.
            imageBeans.add(new ImageBean(content.getThumUri(), content.getLocalUri() == null ? content.getRemoteUri() == null ? content.getThumUri() : content.getRemoteUri() : content.getLocalUri()));
            IntentUtils.goToPreviewImages(imageView, imageBeans);
        });

        // Resizing waits for onLoadSuccess because it needs the loaded drawable's intrinsic size.
        builder = ImageLoader.load(thumUri).callback(new ImageCallback() {
            @Override
            public void onLoadSuccess(ImageView view, Drawable drawable) {
                super.onLoadSuccess(view, drawable);
                setImageLayoutParam(imageView, drawable);
            }
        });
        builder.into(imageView);
    }

    /**
     * Fits the longer side to 120dp and scales the other side by aspect ratio, with a floor of 100
     * pixels (not dp). With max 360px, an 800x400 image gives ratio 2, so width 360 and height
     * 180. A 1000x100 image gives ratio 10 and height 36, which is raised to 100. A square image
     * takes the else branch and becomes 360x360.
     */
    private void setImageLayoutParam(ImageView imageView, Drawable drawable) {
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float max = DensityUtils.dip2px(120);
        if (max > 0) {
            int width, height;
            float aspectRatio = drawableWidth / drawableHeight;
            if (aspectRatio > 1) {
                width = (int) max;
                height = (int) (max / aspectRatio);
                height = (height < 100 ? 100 : height);
            } else {
                height = (int) max;
                width = (int) (max * aspectRatio);
                width = (width < 100 ? 100 : width);
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);

        }
    }

    /**
     * Shows the duration followed by a seconds mark, sizes the bubble by length, and makes a tap
     * toggle playback together with the wave animation.
     */
    private void setVoiceLayout(CommonViewHolder holder, VoiceMessage message) {
        int duration = message.getDuration();
        holder.setText(R.id.id_voice_duration, duration + "″");

        //动态修改宽度
        LinearLayout parent = holder.getView(R.id.id_voice_layout);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // Starting the transition before changing the params animates the width change instead of
        // jumping to it.
        TransitionManager.beginDelayedTransition(parent, new ChangeBounds());
        // Width is 80dp plus 80dp per 30 seconds, capped at 200dp. For example, 15s gives 120dp,
        // and anything from 45s up is held at 200dp.
        layoutParams.width = (int) ((duration * 1.0f / 30) * DensityUtils.dip2px(80) + DensityUtils.dip2px(80));
        if (layoutParams.width > DensityUtils.dip2px(200)) {
            layoutParams.width = DensityUtils.dip2px(200);
        }
        parent.setLayoutParams(layoutParams);

        parent.setOnClickListener(v -> {
            View voiceImg = holder.getView(R.id.id_voice_img);
            // The icon's background must be an AnimationDrawable; its running state is what
            // decides between play and stop.
            AnimationDrawable drawable = (AnimationDrawable) voiceImg.getBackground();

            // When idle, this plays the file and starts the animation; completion rewinds to the
            // first frame and stops. When running, it rewinds, stops the animation and stops
            // playback through the shared MediaManager.
            if (!drawable.isRunning()) {
                MediaManager.getInstance().playSound(message.getUri().getPath());
                MediaManager.getInstance().setOnRecordPlayListener(new MediaManager.OnRecordPlayListener() {
                    @Override
                    public void onPlayComplete() {
                        drawable.selectDrawable(0);
                        drawable.stop();
                    }

                    @Override
                    public void onPlayProgress(int progress) {
                    }
                });
                drawable.start();
            } else {
                drawable.selectDrawable(0);
                drawable.stop();
                MediaManager.getInstance().stop();
            }
        });
    }

    /**
     * The listener may be set or replaced at any time, because handlers read the field on each tap
     * rather than at bind time.
     */
    public void setOnChatAdapterListener(OnChatAdapterListener onChatAdapterListener) {
        this.onChatAdapterListener = onChatAdapterListener;
    }


}
