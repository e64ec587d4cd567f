/*
 * Converts between a packed filter-type int and a seven-slot flag array that selects smoothing,
 * baseline correction, bandpass mode, filtering and detection. parseFilterType expands a code into
 * the array, the accessors read single slots from that array, and getFilterType packs flags back
 * into bits 0 to 6.
 */
package com.torvolio.ecgcard.algorithm.utils;

public class Util {
    /**
     * 解析滤波和检测类型
     */
    public static int[] parseFilterType(int aFilterType) {
        // Codes 1, 2 and 3 are fixed presets, not bit patterns; any other value, including 0 and
        // negatives, is read bit by bit. So 1 turns on smoothing, bandpass and filtering as well
        // as the first slot.
        int[] result=new int[7];
        if (aFilterType == 1) {
            result[0]=1;
            result[1]=0;
            result[2]=1; //isSmooth
            result[3]=0;//isAddBaseLine
            result[4]=1;//bandpassMode
            result[5]=1;//isFilter
            result[6]=0;//isDetect
        }
        else if (aFilterType == 2) {
            result[0]=0;
            result[1]=1;
            result[2]=0; //isSmooth
            result[3]=0;//isAddBaseLine
            result[4]=1;//bandpassMode
            result[5]=1;//isFilter
            result[6]=0;//isDetect
        } else if (aFilterType == 3) {
            result[0]=1;
            result[1]=1;
            result[2]=0; //isSmooth
            result[3]=0;//isAddBaseLine
            result[4]=1;//bandpassMode
            result[5]=0;//isFilter
            result[6]=0;//isDetect
        }else {
            result[0] = aFilterType & 0x01; //firstBit
            result[1] = (aFilterType >> 1) & 0x01;//secondBit
            result[2] = (aFilterType >> 2) & 0x01; //isSmooth
            result[3] = (aFilterType >> 3) & 0x01;//isAddBaseLine
            result[4] = (aFilterType >> 4) & 0x01;//bandpassMode
            result[5] = (aFilterType >> 5) & 0x01;//isFilter
            result[6] = (aFilterType >> 6) & 0x01;//isDetect
        }
        // Prints every decoded flag to standard output on each call.
        System.out.println("firstBit:" + result[0] + "\nsecondBit:" + result[1]+ "\naddSmoothFir:" + result[2]+ "\naddBaselineFir:" + result[3]+ "\nbandpassMode:" + result[4]+ "\nisFilter:" + result[5]+ "\nisDetect:" + result[6]);
        return result;
    }


    /**
     * 是否加基线修正
     */
    public static boolean isAddBaseLineFir(int[] aFilterType) {
        return aFilterType[3] == 1;
    }

    /**
     * 获取是否加基线修正
     */
    public static int getAddBaseLineFir(int[] aFilterType) {
        return aFilterType[3];
    }


    /**
     * 是否滤波
     */
    public static boolean isFilter(int[] aFilterType) {
        return aFilterType[5] == 1;
    }

    /**
     * Smoothing counts only when filtering is also on; slot 2 alone is not enough.
     */
    public static boolean isSmoothFilter(int[] aFilterType) {
        return isFilter(aFilterType) && aFilterType[2] == 1;
    }

    public static boolean isDetect(int[] aFilterType) {
        return  aFilterType[6] == 1;
    }

    public static int getDetect(int[] aFilterType) {
        return aFilterType[6];
    }

    public static int getSmoothFilter(int[] aFilterType) {
        return aFilterType[2];
    }

    /**
     * With filtering on, exactly one of this and isSmoothFilter is true; with filtering off, both
     * are false.
     */
    public static boolean isNormalFilter(int[] aFilterType) {
        return isFilter(aFilterType) && aFilterType[2] == 0;
    }

    public static int getBandpassMode(int[] aFilterType) {
        return aFilterType[4];
    }

    /**
     * Inverse of the bitwise branch of parseFilterType: firstBit 1 with smoothing, bandpass 1 and
     * filtering gives 1 + 4 + 16 + 32 = 53. aBandpassMode is shifted unmasked, so it round-trips
     * only as 0 or 1, and results of 1, 2 or 3 are read back as presets.
     */
    public static int getFilterType(int aFirstBit, int aSecondBit, boolean isSmoothFilter, boolean isAddBaseLineFir, int aBandpassMode, boolean isFilter, boolean isDetect) {
        int firstBit = aFirstBit & 0x1;
        int secondBit = (aSecondBit & 0x1) << 1;
        int thirdBit = (isSmoothFilter ? 1 : 0) << 2;
        int fourthBit = (isAddBaseLineFir ? 1 : 0) << 3;
        int fifthBit = aBandpassMode << 4;
        int sixthBit = (isFilter ? 1 : 0) << 5;
        int seventhBit = (isDetect ? 1 : 0) << 6;
        return firstBit | secondBit | thirdBit | fourthBit | fifthBit| sixthBit | seventhBit;
    }
}
