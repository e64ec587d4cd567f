package com.torvolio.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torvolio.common.bean.NormalReportDetailBean;
import com.ixlevia.network.callback.NetCallback;

import java.util.List;

/**
 * The two add overloads take the record either as a file path or as raw lead lists. In the list
 * form data1, data2 and flag are matched by index, so all three should have the same length.
 * recordEndTime is an int while recorStartTime is a long, so end values must fit in 32 bits.
 * recorList is documented as heart rate but typed long. getReportAlgorithResult and both add
 * methods return a Long through the callback.
 */
public interface IReportProvider extends IProvider {

    /**
     * 算法分析报告
     *
     * @param reportId
     * @param callback
     */
    void getReportAlgorithResult(long reportId, NetCallback<Long> callback);

    /**
     * 删除数据库报告缩略图数据
     */
    void deleteAllReportThumbFromDB();

    /**
     * 获取服务器配置的conductNum  除了123 其他值都是广string的字符串数据
     *
     * @param callback
     */
    void getReportType(NetCallback<Integer> callback);

    /**
     * @param reportId    1via接口上传：报告id  2保存本地数据库：服务器生成的报告id  3导出本地数据库 ：应用端生成的报告id
     * @param patientName 病人姓名  PS：没上传报告前，没办法获取服务器上的报告id，报告id和导出成pdf时的id都用了同一个,当1导出pdf成功后，会进行2操作，这时候
     *                    服务器上的报告id和导出pdf时的id相同，可能造成pdf文件替换问题
     * @param doctorName  医生 中文 逗号 分号 -> 英文逗号 分号
     * @param remark      远程医生意见 中文 逗号 分号 -> 英文逗号 分号
     * @param callback
     */
    void add(String filePath, int userSex, long reportId, long deviceId, int patientAge, long recorList,
             long recorStartTime, int recordEndTime, int duration, int type,
             int frequencyText, long deviceVersion, long firmwareVersion, int hardwareVersion,
             String deviceSn, String patientName,
             String doctorName, String remark, NetCallback<Long> callback);


    /**
     *
     * @param data1  导联1数据
     * @param data2  导联2数据
     * @param flag  导联1、2对应序号的数据标记：0=正常数据，1=数据丢失，2=零漂数据，3=未知
     * @param userSex  用户性别 1 男 2 女
     * @param reportId   报告id  1via接口上传：报告id  2保存本地数据库：服务器生成的报告id  3导出本地数据库 ：应用端生成的报告id  PS：没上传报告前，
     *                   没办法获取服务器上的报告id，报告id和导出成pdf时的id都用了同一个,当1导出pdf成功后，会进行2操作，这时候
     *                   服务器上的报告id和导出pdf时的id相同，可能造成pdf文件替换问题
     * @param deviceId   序列号
     * @param patientAge   病人年龄
     * @param recorList  心率
     * @param recorStartTime
     * @param recordEndTime
     * @param duration  时长
     * @param type  算法计算出来结果  1=正常，2=心率过速，3=心率过缓，4=不齐，5=房颤，6=异搏，7=成对异搏，8=未能识别
     * @param frequencyText  导联频率
     * @param deviceVersion
     * @param firmwareVersion
     * @param hardwareVersion  硬件版本
     * @param deviceSn   设备sn
     * @param patientName  病人姓名
     * @param doctorName   主诊医生
     * @param remark    远程医生意见
     * @param callback
     */
    void add(List<Float> data1, List<Float> data2, List<Integer> flag, int userSex, long reportId,
             long deviceId, int patientAge, long recorList, long recorStartTime, int recordEndTime,
             int duration, int type, int frequencyText, long deviceVersion, long firmwareVersion,
             int hardwareVersion, String deviceSn, String patientName, String doctorName, String remark,
             NetCallback<Long> callback);

    /**
     * 编辑下 【症状“和”症状描述】
     *
     * @param reportId
     * @param symptomType
     * @param describe
     * @param callback
     */
    void editSymptomDescription(long reportId, String symptomType, String describe, NetCallback<Object> callback);

    /**
     * 获取正常报告详情
     *
     * @param reportId
     * @param callback
     */
    void getNormalReportDetails(long reportId, NetCallback<NormalReportDetailBean> callback);

    /**
     * 上传离线报告
     *
     * @param context
     */
    void uploadOfflineReport(Context context);
}
