/*
 * Shows a bottom sheet that shares an ECG report PDF by WeChat chat, WeChat Moments, email or QQ,
 * and each button dismisses the sheet after starting its share. pdfPath is shared state: a remote
 * path starting with http is downloaded to a local file and pdfPath is switched to it, and until
 * then isPdfReady blocks every share. QQ and Moments upload the local file through OSSManager and
 * share from the upload callback, while WeChat chat and email hand over the file itself. Titles
 * combine the current profile's name with the report time when that time is non-zero.
 */
package com.torvolio.report.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.report.R;
import com.torvolio.report.databinding.LayoutShareReportBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.List;

public class SharePDFDialog extends BottomSheetDialog {
    /**
     * Written by the download callback and read by the share handlers; volatile makes that write
     * visible across threads.
     */
    private volatile String pdfPath;
    /**
     * Report time in milliseconds; 0 leaves the time suffix out of titles.
     */
    private long reportTime;


    public SharePDFDialog(Context context, String filePath, long feedbackTime) {
        super(context);
        this.pdfPath = filePath;
        this.reportTime = feedbackTime;
        LayoutShareReportBinding binding = LayoutShareReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idWechat.setOnClickListener(v -> {
            shareWechat();
            dismiss();
        });

        binding.idWechatCircle.setOnClickListener(v -> {
            shareWechatCircle();
            dismiss();
        });

        binding.idEmail.setOnClickListener(v -> {
            shareEmail();
            dismiss();
        });

        binding.idQq.setOnClickListener(v -> {
            shareQQ();
            dismiss();
        });

        binding.idCancel.setOnClickListener(v -> dismiss());

        initData();
    }


    private void initData() {
        // Only remote paths are fetched; a local path is used as given.
        if (pdfPath.startsWith("http") || pdfPath.startsWith("https")) {
            OSSManager.getInstance().download(pdfPath, new OSSCallback() {
                @Override
                public void onDownloadSuccess(List<Byte> bytes) {
                    super.onDownloadSuccess(bytes);
                    // The callback delivers boxed bytes, so they are unboxed into an array before
                    // writing.
                    byte[] bytess = new byte[bytes.size()];
                    for (int i = 0; i < bytes.size(); i++)
                        bytess[i] = bytes.get(i);
                    // Every download uses the same fixed file name in the PDF directory.
                    String localPath = FileUtils.getPDFDir() + "share.pdf";
                    com.ixlevia.common.utils.FileUtils.writeFile(localPath,new ByteArrayInputStream(bytess));
                    pdfPath = localPath;
                }

                @Override
                public void onFail(Exception e, Exception clientException) {
                    // On failure pdfPath keeps its remote value, so isPdfReady keeps refusing
                    // shares with a not-ready toast.
                    super.onFail(e, clientException);
                }
            });
        }
    }

    private boolean isPdfReady() {
        // A path still starting with http means the download has not replaced it yet.
        if (pdfPath.startsWith("http")) {
            BlackToast.show("文件尚未准备好");
            return false;
        }
        return true;
    }

    /**
     * Builds an upload key of the form release/uid/pdf/year/month/day/HH_mm_ss/millis.pdf;
     * Calendar.MONTH is zero-based, hence the +1.
     */
    public static String getUploadPDFName() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        String date = DateUtils.getTime("HH_mm_ss", now);
        String fileName = "release" + File.separator + App.get().getApiUid() + File.separator + "pdf"
                + File.separator + calendar.get(Calendar.YEAR) + File.separator + (calendar.get(Calendar.MONTH) + 1)
                + File.separator + calendar.get(Calendar.DAY_OF_MONTH) + File.separator + date + File.separator + now + ".pdf";
        return fileName;
    }

    /**
     * Encodes as PNG, where the quality argument of 100 has no effect, and when needRecycle is set
     * recycles the bitmap afterwards, so the caller must not use it again.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reports the QQ share outcome with a toast for completion, error and cancel.
     */
    private IUiListener mQQShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            BlackToast.show("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            BlackToast.show("分享失败");
        }

        @Override
        public void onCancel() {
            BlackToast.show("取消分享");
        }
    };

    private void shareQQ() {
        if (!isPdfReady()) return;
        // The local file is uploaded first, and the QQ share request is built only in the success
        // callback.
        OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new
                OSSCallback() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        Bundle bundle = new Bundle();
                        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
                        bundle.putInt("req_type", 1);
                        bundle.putString("title", ProfileDB.getCurrent().getName() + "的心电报告");
                        bundle.putString("summary", "来自CarePatch的心电报告");
                        bundle.putString("targetUrl", pdfPath);
                        bundle.putString("imageUrl", "http://imgcache.qq" +
                                ".com/qzone/space_item/pre/0/66768.gif");
                        tencent.shareToQQ(getOwnerActivity(), bundle, mQQShareListener);

                    }

                    @Override
                    public void onFail(Exception clientExcepion, Exception serviceException) {
                        super.onFail(clientExcepion, serviceException);
                        BlackToast.show("文件上传失败");
                    }
                });
    }

    private void shareEmail() {
        if (!isPdfReady()) return;

        // Formatted as yyyyMMddHHmm, or empty when reportTime is 0.
        String timStamp = reportTime == 0 ? "" : DateUtils.getTime("yyyyMMddHHmm", reportTime);

        String subject = ProfileDB.getCurrent().getName() + "的心电报告" + timStamp;

        // The PDF is copied under a name built from the subject so the attachment carries the
        // readable title.
        String fileName = FileUtils.getPDFDir() + File.separator + subject + ".pdf";
        com.ixlevia.common.utils.FileUtils.copyFile(pdfPath,fileName);
        File file=new File(fileName);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), SystemUtils.getAppPackageName() + ".FileProvider", file);
        } else {
            uri = Uri.parse("file://" + fileName);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        /* 设置邮件默认标题 */
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, subject);
        // Each setType replaces the previous one, so the intent goes out as message/rfc822, which
        // steers the chooser toward mail apps.
        intent.setType("application/pdf");
        intent.setType("image/*");/// 设置邮件格式
        intent.setType("message/rfc822");
        getContext().startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    private void shareWechatCircle() {
        // Moments receives a web page link rather than a file, so the PDF is uploaded first and
        // the link is shared from the success callback.
        if (!isPdfReady()) return;
        IWXAPI api = Utils.getWechatApi(getContext());
        if (!api.isWXAppInstalled()) {
            BlackToast.show("请先安装微信");
            return;
        }
        OSSManager.getInstance().upLoad(pdfPath, "rawecg", getUploadPDFName(), new OSSCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The upload result is passed through getSaveUrl to produce the link that is
                // shared.
                String url = OSSManager.getInstance().getSaveUrl(s);
                doShareWechatCircle(url);
            }

            @Override
            public void onFail(Exception clientException, Exception serviceException) {
                super.onFail(clientException, serviceException);
                BlackToast.show("文件上传失败");
            }
        });

    }

    private void doShareWechatCircle(String url) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        String realUrl;
        // One host prefix is swapped for another when present; an empty or non-matching URL is
        // shared unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("http://storage.example"))
            realUrl = url.replace("http://storage.example",
                    "http://cdn.example");
        else
            realUrl = url;
        webpageObject.webpageUrl = realUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);

        String timStamp = reportTime == 0 ? "" : DateUtils.getTime("yyyyMMddHHmm", reportTime);
        message.title = ProfileDB.getCurrent().getName() + "的心电报告" + timStamp;

        message.description = "来自CarePatch的心电报告";

        // The logo resource is decoded, PNG-encoded into the thumbnail and recycled right away.
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.report_logo);
        message.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // WXSceneTimeline posts to Moments instead of a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        Utils.getWechatApi(getContext()).sendReq(req);
    }

    private void shareWechat() {
        if (!isPdfReady()) return;
        IWXAPI api = Utils.getWechatApi(getContext());
        if (!api.isWXAppInstalled()) {
            BlackToast.show("请先安装微信");
            return;
        }
        Logger.w("pdfPath:", pdfPath);
        // On Android 7.0 or later with a WeChat that supports it, the raw path is swapped for a
        // content URI granted to WeChat; otherwise the raw path is passed.
        if (checkAndroidNotBelowN() && checkWxVersionValid()) {
            // pdfPath itself is overwritten with the URI string, which may be null if the file
            // does not exist.
            pdfPath = getFileUri(getContext(), new File(pdfPath));
            Logger.w("满足fileProvider条件,pdfPath:", pdfPath);
        } else {
            Logger.w("不满足fileProvider条件");
        }

        WXFileObject fileObj = new WXFileObject();
        fileObj.setFilePath(pdfPath);
        WXMediaMessage mediaMsg = new WXMediaMessage();
        mediaMsg.mediaObject = fileObj;

        String timStamp = reportTime == 0 ? "" : DateUtils.getTime("yyyyMMddHHmm", reportTime);
        // Unlike the Moments title, this one ends in .pdf.
        mediaMsg.title = ProfileDB.getCurrent().getName() + "的心电报告" + timStamp + ".pdf";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = mediaMsg;
        //SendMessageToWX.Req.WXSceneSession  是分享到微信好友
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Returns the content URI as a string after granting read access to the WeChat package, or
     * null when the file is null or missing. The authority is a fixed string, whereas shareEmail
     * builds its authority from the package name.
     */
    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context, "com.torvolio.carepatchecg.FileProvider", file);
            //授权微信访问路径
            context.grantUriPermission("com.tencent.mm",
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }

    /**
     * 检查wx版本是否有效
     */
    private boolean checkWxVersionValid() {
        // getWXAppSupportAPI reports the API level of the installed WeChat.
        int wxSdkVersion = Utils.getWechatApi(getContext()).getWXAppSupportAPI();
        // Anything below this threshold keeps the raw file path in shareWechat.
        if (wxSdkVersion >= 0x27000D00) {//微信 SDK 版本 0x27000D00 及以上支持fileProvider
            return true;
        }
        return false;
    }

    /**
     * 检查android版本是否不低于7.0
     */
    private boolean checkAndroidNotBelowN() {
        // VERSION_CODES.N is Android 7.0, matching the check in shareEmail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        }
        return false;
    }
}
