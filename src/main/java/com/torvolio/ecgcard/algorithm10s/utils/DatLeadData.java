/*
 * Hands the raw bytes to DatEncrypt.decrypt and stores the ECG value list it returns as leads;
 * nothing else is done here.
 */
package com.torvolio.ecgcard.algorithm10s.utils;

import com.torvolio.ecgcard.algorithm.utils.DatEncrypt;

import java.util.List;

/**
 * dat格式心电数据解析, leads为各导联的数据
 */
public class DatLeadData {
    public List<List<Float>> leads;

    public static DatLeadData parse(byte[] dat) {
        DatLeadData result = new DatLeadData();
        result.leads = DatEncrypt.decrypt(dat).getEcgValueList();
        return result;
    }
}
