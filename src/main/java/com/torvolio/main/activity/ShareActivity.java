/*
 * Shows a QR code whose content comes from the view model and lets the user send it as an image to
 * a WeChat chat. initData asks the view model for the content. When qrcodeContent changes, the
 * callback renders the bitmap and rebinds the share button to it. Sharing checks that WeChat is
 * installed, attaches the full image and a 200×200 PNG thumbnail, and sends the message. The
 * top-right button opens the family list.
 */
package com.torvolio.main.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityShareBinding;
import com.torvolio.main.viewmodel.ShareViewModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.baseapp.utils.QRCodeUtils;
import com.ixlevia.common.utils.ScreenAdaptationUtils;

import java.io.ByteArrayOutputStream;

/**
 * 分享好友界面
 */
@Route(path = "/main/activity/share")
public class ShareActivity extends BaseViewModelActivity<ActivityShareBinding, ShareViewModel> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_share;
    }

    @Override
    public void init() {
        super.init();
        // The share button gets its listener only inside initQRCode, so before the first content
        // arrives this class sets no share action.
        viewModel.qrcodeContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                initQRCode(viewModel.qrcodeContent.get());
            }
        });
    }

    private void initQRCode(String qrcodeContent) {
        Bitmap bitmap = QRCodeUtils.createQRCode(qrcodeContent);
        binding.idQrCode.setImageBitmap(bitmap);

        // Set again on each new content, so a tap always shares the bitmap that is currently
        // displayed.
        binding.idShare.setOnClickListener(v -> {
            IWXAPI api = Utils.getWechatApi(getContext());
            if (!api.isWXAppInstalled()) {
                BlackToast.show("请先安装微信");
            } else {
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // The thumbnail is a scaled copy, and it is what bmpToByteArray recycles, rather
                // than the bitmap on screen.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                msg.thumbData = bmpToByteArray(thumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends to a chat conversation, as opposed to the other share
                // scenes the SDK offers.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getShareQRCode();
    }

    //Bitmap转化为Byte[]形式
    private byte[] bmpToByteArray(Bitmap bmp) {
        // Encodes as PNG, where the quality argument has no effect, then recycles bmp, so the
        // caller must not use that bitmap afterwards. A failed close is only printed, and the
        // bytes are still returned.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public View getEmptyAndLoadingView() {
        return binding.idLoadLayout;
    }

    @Override
    public void onTopRightBtnClick() {
        IntentUtils.goToFamilyList();
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.main_family_share;
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.main_family_list;
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }

    @Override
    public ShareViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ShareViewModel.class);
    }
}
