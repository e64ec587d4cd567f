/*
 * LitePal-stored record that pairs a report data file url with the local path of its PDF; only the
 * path has a getter.
 */
package com.torvolio.pdf.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 已生成的pdf：报告数据文件url对应的本地pdf路径
 */
public class PDFFileBean extends LitePalSupport {
    private String url;
    private String localPath;

    public PDFFileBean() {
    }

    public PDFFileBean(String url, String localPath) {
        this.url = url;
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
