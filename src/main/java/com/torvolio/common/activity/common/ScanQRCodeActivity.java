/*
 * QR-code scanner screen. init places a zxing CaptureFragment in the container. A successful
 * camera decode posts a SCAN_SUCCESS MessageEvent carrying the decoded text and closes the screen.
 * A failed decode shows a toast and restarts decoding after two seconds. The top-right gallery
 * button opens an image picker instead; the picked image's file path is looked up in MediaStore
 * and decoded, and success there also posts the event and finishes. Results leave this screen
 * through the EventBus post, not as an activity result.
 */
package com.torvolio.common.activity.common;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.databinding.ActivityScanQrcodeBinding;
import com.torvolio.common.utils.RouterPath;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.StatusBarUtil;
import com.ixlevia.logger.Logger;

@Route(path = RouterPath.COMMON.SCAN)
public class ScanQRCodeActivity extends BaseActivity<ActivityScanQrcodeBinding> {

    /**
     * Request code for the gallery pick; onActivityResult matches on it.
     */
    private static final int CHOOSE_PICTURE = 0;

    @Override
    public int inflateContentView() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public void init() {
        super.init();
        // The fragment is created during init, so captureFragment is already set before any rescan
        // can be scheduled.
        showScanFragment();
    }

    @Override
    public void initView() {
        super.initView();
        binding.idTopNavigation.idNavigator.setBackgroundResource(R.drawable.scan_qrcode_top_bg);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setStatusBarDrawable(this, R.drawable.scan_qrcode_top_bg);
    }

    private CaptureFragment captureFragment;

    private void showScanFragment() {
        //替换我们的扫描控件
        captureFragment = new CaptureFragment();
        // Tells the fragment to inflate the app's layout_camera for its preview.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera
                , false
        );
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Logger.w("二维码扫描结果:" + result);
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.SCAN_SUCCESS, result));
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                BlackToast.show("扫描失败");
                reScan();
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.id_qrcode_container, captureFragment).commit();
    }

    private void reScan() {
        // Waits 2000 ms on the root view's message queue, then restarts both preview and decoding.
        binding.getRoot().postDelayed(() -> {
            if (captureFragment != null) {
                captureFragment.restartPreviewAndDecode();
            }
        }, 2000);
    }

    @Override
    public void onTopRightBtnClick() {
        openGallery();
    }

    private void openGallery() {
        Intent intent = new Intent();
        // 从相册选择图片
        intent.setAction("android.intent.action.PICK");
        // Uses the generic PICK action, filtered to any image type.
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored, so data is only read
        // after RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Uri uri = data.getData();
                    parseQRCodeFromImage(uri);
                    break;
                default:
                    break;
            }
        }
    }

    private void parseQRCodeFromImage(Uri uri) {
        // Only the DATA column, the image's file path, is requested, because analyzeBitmap is
        // given a path rather than a URI.
        String[] proj = {MediaStore.Images.Media.DATA};
        // 查询所选图片的文件路径
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        // If the query returns a null cursor, the method ends silently with no toast.
        if (cursor != null) {

            int columnIndex = cursor.getColumnIndex(proj[0]);
            // An empty cursor or a missing DATA column produces the same toast as a failed decode,
            // and the cursor is closed before returning.
            if (!cursor.moveToFirst() || columnIndex < 0) {
                cursor.close();
                BlackToast.show("请扫描正确的二维码");
                return;
            }
            // 获取图片路径
            String imagePath = cursor.getString(columnIndex);
            cursor.close();
            CodeUtils.analyzeBitmap(imagePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    // This is the same outcome as a camera scan, so listeners cannot tell which
                    // source the result came from.
                    EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.SCAN_SUCCESS, result));
                    finish();
                }

                @Override
                public void onAnalyzeFailed() {
                    // Unlike a camera failure, no rescan is scheduled here.
                    BlackToast.show("请扫描正确的二维码");
                }
            });
        }
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.common_gallery;
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.common_scan);
    }
}
