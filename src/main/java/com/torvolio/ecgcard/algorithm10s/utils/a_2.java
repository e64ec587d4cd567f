package com.torvolio.ecgcard.algorithm10s.utils;

import com.torvolio.ecgcard.algorithm.utils.DatEncrypt;

import java.util.List;

/**
 * dat格式心电数据解析, a为各导联的数据
 */
public class a_2 {
    public List<List<Float>> a;

    public static a_2 a(byte[] dat) {
        a_2 result = new a_2();
        result.a = DatEncrypt.decrypt(dat).getEcgValueList();
        return result;
    }
}
