/*
 * Converts between boxed Java lists and the primitive arrays that FilterAlgorithmHelper works on.
 * Two sample channels and their per-sample flags are packed into bytes, and those bytes can later
 * be decoded back into EncryptData.
 */
package com.torvolio.common.utils;

import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;

import java.util.ArrayList;
import java.util.List;

public class EncryptUtils {
    /**
     * Each list is unboxed element by element, so a null element throws NullPointerException.
     * Lengths are not compared here, and precision is passed through unchanged.
     */
    public static List<Byte> encrypt(List<Float> data, List<Float> data2, List<Integer> flag, int precision){
        double[] data1 = new double[data.size()];
        for(int i = 0;i < data.size(); i++){
            data1[i] = data.get(i);
        }

        double[] data2b = new double[data2.size()];
        for(int i = 0;i < data2.size(); i++){
            data2b[i] = data2.get(i);
        }

        int[] flags = new int[flag.size()];
        for(int i = 0;i < flag.size(); i++){
            flags[i] = flag.get(i);
        }
        byte[] bytes = FilterAlgorithmHelper.encryptData(data1, data2b, flags, precision);
        List<Byte> list = new ArrayList<>();
        for(byte b: bytes){
            list.add(b);
        }
        return list;
    }

    /**
     * Reverse direction: unboxes the byte list into an array and returns whatever
     * decryptFilterData builds from it.
     */
    public static EncryptData decryptFilterData(List<Byte> filterBytes){
        byte[] bytesData = new byte[filterBytes.size()];
        for(int i = 0; i < filterBytes.size(); i++){
            bytesData[i] = filterBytes.get(i);
        }
        return FilterAlgorithmHelper.decryptFilterData(bytesData);
    }
}
