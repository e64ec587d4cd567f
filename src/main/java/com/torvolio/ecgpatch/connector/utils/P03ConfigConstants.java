/*
 * Maps booleans to single-byte switch codes, where 0 means on and 1 means off. It also maps
 * displayed RC values 0.01–0.05 to codes 1–5 and back, falling back to 0.03 and code 3 in both
 * directions.
 */
package com.torvolio.ecgpatch.connector.utils;

/**
 * description ：配置参数变量转换
 */
public class P03ConfigConstants {
    public final static byte CONFIG_ON = 0b00000000;//开启
    public final static byte CONFIG_OFF = 0b00000001;//关闭

    public static byte getStatus(boolean isOpen) {
        return isOpen ? CONFIG_ON : CONFIG_OFF;
    }

    /**
     * Only status 0 counts as open; 1 and every other value count as closed.
     */
    public static boolean isOpen(int status) {
        return status == CONFIG_ON;
    }

    public static byte getRcHzReal(float showRcHz) {
        // The float comparisons are exact, so an input like 0.025f or a computed 0.030001f falls
        // through to code 3.
        if (showRcHz == 0.05f) {
            return 0x05;
        } else if (showRcHz == 0.04f) {
            return 0x04;
        } else if (showRcHz == 0.03f) {
            return 0x03;
        } else if (showRcHz == 0.02f) {
            return 0x02;
        } else if (showRcHz == 0.01f) {
            return 0x01;
        }
        return 0x03;
    }

    /**
     * Codes outside 1–5 return the 0.03 default.
     */
    public static float getRcHzShow(int rcStatus) {
        float realRC = 0.03f;
        switch (rcStatus) {
            case 1:
                realRC = 0.01f;
                break;
            case 2:
                realRC = 0.02f;
                break;
            case 3:
                realRC = 0.03f;
                break;
            case 4:
                realRC = 0.04f;
                break;
            case 5:
                realRC = 0.05f;
                break;
        }
        return realRC;
    }
}
