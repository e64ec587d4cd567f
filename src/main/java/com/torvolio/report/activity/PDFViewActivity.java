/*
 * Shows a PDF preview screen whose pdfPath, reportTime, title and canShare fields are filled from
 * intent extras by the generated autowiring injector. initView hosts a fragment found by route,
 * passing it the PDF path, and the top-right image opens a share dialog with the same path and
 * report time.
 */
package com.torvolio.report.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.report.R;
import com.torvolio.report.databinding.ActivityPdfPreviewBinding;
import com.torvolio.report.view.SharePDFDialog;

import java.util.HashMap;
import java.util.Map;

@Route(path = RouterPath.Report.PDF_PREVIEW)
public class PDFViewActivity extends BaseActivity<ActivityPdfPreviewBinding> {

    String pdfPath;

    long reportTime;

    String title;

    boolean canShare;

    @Override
    public int inflateContentView() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public void initView() {
        super.initView();
        Map<String, Object> params = new HashMap<>();
        params.put("pdfPath", pdfPath);
        // The fragment receives only the path; title, time and the share flag stay in this
        // activity.
        Fragment fragment = RouterUtils.getFragment("/pdf/view", params);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, keeps a single fragment in id_container.
        fragmentTransaction.replace(R.id.id_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onTopRightImgClick() {
        new SharePDFDialog(mContext, pdfPath, reportTime).show();
    }

    @Override
    public int getTopRightImgRes() {
        // Returning 0 means no icon, so the share icon shows only when the app-wide switch is on
        // and canShare is true; canShare stays false when the extra is absent.
        if (!App.get().isShowShareFunc()) {
            return 0;
        }
        return canShare ? R.drawable.report_share_pdf : 0;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public String getTopCenterText() {
        return title;
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.report_preview;
    }
}
