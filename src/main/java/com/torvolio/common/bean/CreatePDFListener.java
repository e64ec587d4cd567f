/*
 * Callback for PDF creation whose hooks all do nothing by default, so callers override only the
 * ones they need.
 */
package com.torvolio.common.bean;

public class CreatePDFListener {
    public CreatePDFListener(){}
    public void onStart(){}
    public void onSuccess(String filePath,String reportUrl){}//pdf本地地址,pdf上传地址
    public void onSuccess(String reportUrl){}//pdf上传地址
    public void onFail(String errorMsg){}
}
