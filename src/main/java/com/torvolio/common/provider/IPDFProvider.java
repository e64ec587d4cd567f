package com.torvolio.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.CreatePDFListener;
import com.ixlevia.network.callback.NetCallback;

/**
 * Short-record PDFs have two forms: one writes to the given filePath, the other leaves the
 * location to the implementation. Both take the report date as separate year, month and day ints.
 * createLongRangePDF likewise has a form without creater. uploadPdf takes a local file path plus a
 * reportName.
 */
public interface IPDFProvider extends IProvider {

    /**
     * 生成短程pdf
     *
     * @param reportId
     * @param userSex
     * @param userId
     * @param creater
     * @param diagnose
     * @param doctor
     * @param year
     * @param month
     * @param day
     * @param longTime
     * @param listener
     */
    void createNormalPDF(long reportId, int userSex, long userId, String creater,
                         String diagnose, String doctor, int year,
                         int month, int day, float longTime, CreatePDFListener listener);

    /**
     * 生成短程pdf
     * @param filePath  目标文件
     * @param reportId
     * @param userSex
     * @param userId
     * @param creater
     * @param diagnose
     * @param doctor
     * @param year
     * @param month
     * @param day
     * @param longTime
     * @param listener
     */
    void createNormalPDF(String filePath, long reportId, int userSex, long userId, String creater,
                     String diagnose, String doctor, int year,
                     int month, int day, float longTime, CreatePDFListener listener);

    /**
     * 生成长程pdf
     *
     * @param fromPath
     * @param creater
     * @param listener
     */
    void createLongRangePDF(String fromPath, String creater, CreatePDFListener listener);

    /**
     * 生成长程pdf
     *
     * @param fromPath
     * @param listener
     */
    void createLongRangePDF(String fromPath, CreatePDFListener listener);


    /**
     * 上传pdf
     *
     * @param pdfFilePath
     * @param callback
     */
    void uploadPdf(String pdfFilePath, String reportName, NetCallback<Object> callback);

    /**
     * 删除所有pdf
     */
    void deleteAllPDF();

}
