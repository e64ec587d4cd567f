/*
 * Renders a list of ECG sample values into a PNG thumbnail and returns the file path. It returns
 * an empty string when the list is empty or the file cannot be opened. initSize resets the static
 * width and height at the start of every render. The ECGWaveView is drawn straight onto a
 * bitmap-backed Canvas and is never laid out on screen. The file is named after the report id, so
 * rendering the same report again writes to the same path.
 */
package com.torvolio.report.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.torvolio.common.component.App;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.report.view.ECGWaveView;
import com.ixlevia.common.utils.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EcgHelper {
    private static float displayWidth;
    private static float prePngHeight;


    public static void initSize() {
        displayWidth = 1080;
        prePngHeight = 360;
    }

    public static String createReportThumbnail(long reportId, int sample, float webSpeed, int yScale, List<Float> datas) {
        initSize();
        // Copies the input, so the later subList trim does not touch the caller's list.
        List<Float> list = new ArrayList<>(datas);

        if (CommonUtils.listIsEmpty(list)) {
            return "";
        }
        // The width and height expressions are computed in double. Math.round(1080 + 0.5) gives
        // 1081 and the height gives 361, matching the bitmap size below.
        ECGWaveView ecgView = new ECGWaveView(App.get(), Math.round(displayWidth + 0.5), Math.round(prePngHeight + 0.5));
        // Only the first 3000 points go into the thumbnail
        if (list.size() > 3000) {
            list = list.subList(0, 3000);
        }
        ecgView.setData(list);
        ecgView.setSample(sample);
        ecgView.setWaveSpeed(webSpeed);
        ecgView.setYScale(yScale);
        // RGB_565 has no alpha channel, so the thumbnail is fully opaque.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.round(displayWidth + 0.5), (int) Math.round(prePngHeight + 0.5), Bitmap.Config.RGB_565);
        ecgView.onDraw(new Canvas(bitmap));
        FileOutputStream fos = null;
        String path = FileUtils.getReportThumbnail() + File.separator + reportId + ".png";
        try {
            fos = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap.recycle();
            return "";
        }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Recycling frees the bitmap's pixel memory once the PNG has been written.
        bitmap.recycle();
        return path;
    }
}
