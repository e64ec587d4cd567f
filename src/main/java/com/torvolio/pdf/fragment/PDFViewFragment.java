/*
 * Shows a PDF chosen by the pdfPath argument. A value starting with "http" is downloaded first,
 * any other non-empty value is opened as a local file, and an empty or missing value only shows a
 * toast. The download callback writes the received bytes to a file in the PDF directory and hands
 * that file to showPDF on the UI thread. showPDF checks that the file exists before loading it
 * into the PDF view.
 */
package com.torvolio.pdf.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.pdf.R;
import com.torvolio.pdf.databinding.FragmentPdfViewBinding;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * pdf预览，参数pdfPath为本地pdf路径或pdf的阿里云地址(先下载)
 */
@Route(path = "/pdf/view")
public class PDFViewFragment extends BaseFragment<FragmentPdfViewBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_pdf_view;
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments is null when the fragment has no bundle; that case is handled the same way
        // as an empty path.
        String pdfPath = getArguments() == null ? null : getArguments().getString("pdfPath");
        if (TextUtils.isEmpty(pdfPath)) {
            BlackToast.show("报告文件不存在");
        } else if (pdfPath.startsWith("http")) {
            download(pdfPath);
        } else {
            showPDF(new File(pdfPath));
        }
    }

    private void download(String url) {
        OSSManager.getInstance().download(url, new OSSCallback() {
            @Override
            public void onDownloadSuccess(List<Byte> data) {
                // The file name is the part of the url after the last slash, so ".../r/abc.pdf"
                // gives "abc.pdf"; with no slash, lastIndexOf returns -1 and the whole url is
                // used.
                File file = new File(FileUtils.getPDFDir(), url.substring(url.lastIndexOf("/") + 1));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    for (Byte b : data) {
                        out.write(b);
                    }
                } catch (Exception e) {
                    // A partly written file is deleted, so showPDF then finds no file and shows
                    // the missing-file toast.
                    file.delete();
                }
                // showPDF touches the binding and shows toasts, so it is posted to the UI thread.
                runOnUiThread(() -> showPDF(file));
            }

            @Override
            public void onFail(Exception clientException, Exception serviceException) {
                runOnUiThread(() -> BlackToast.show("下载出错"));
            }
        });
    }

    /**
     * An error raised while loading the file is reported as a toast through onError, separate from
     * the missing-file check.
     */
    private void showPDF(File file) {
        if (!file.exists()) {
            BlackToast.show("报告文件不存在");
            return;
        }
        binding.idPdfview.fromFile(file)
                .enableAnnotationRendering(true)
                .spacing(10)
                .onError(t -> BlackToast.show("报告文件异常"))
                .load();
    }
}
