/*
 * Converts multi-channel ECG samples to and from a binary layout. The little-endian header holds
 * its own length, the bytes per sample, the channel count, a random key of that many bytes, the
 * min and max range, the sample count and the sample rate. Samples follow point by point across
 * channels. Encoding scales each value into an integer range, stores it in 2 or 3 bytes and XORs
 * those bytes with the key. Decoding undoes the XOR and maps the integer back around the range
 * midpoint, returning array, list and sample rate in DecDatInfo.
 */
package com.torvolio.ecgcard.connector.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatEncrypt {
    /**
     * 将ecg data转化为dat
     *
     * @param ecgData  ECG data
     * @param sampleHz 采样率 hz
     * @return dat byte[]
     */
    public static byte[] encrypt(List<List<Float>> ecgData, int sampleHz) {
        int channelNum = ecgData.size();
        // Channel 0 sets the sample count. A shorter later channel leaves trailing zeros, a longer
        // one overruns the array, and an empty outer list throws on get(0).
        int dataCount = ecgData.get(0).size();
        float[][] ecgArr = new float[channelNum][dataCount];
        for (int i = 0; i < ecgData.size(); i++) {
            for (int j = 0; j < ecgData.get(i).size(); j++) {
                ecgArr[i][j] = ecgData.get(i).get(j);
            }
        }
        return encrypt(ecgArr, sampleHz);
    }

    public static byte[] encrypt(float[][] ecgData, int sampleHz) {
        // Defaults are 3 bytes per value and a range of -100 to 100.
        return encrypt(ecgData, 3, -100, 100, sampleHz);
    }

    /**
     * 将ecg data转化为dat
     * 格式如下：
     * header：
     * 2个字节表示头的长度
     * 2个字节表示一个数的长度
     * 2个字节表示通道数
     * block（n个字节随机数）
     * MINR（4个字节）
     * MAXR(4个字节)
     * 数据点个数(4个字节)
     * 采样频率（2个字节）
     * 数据：每个点量化后与block异或，按点依次存放各通道的值
     *
     * @param ecgData    ECG data
     * @param byteLength how long byte will trans above to real value
     * @param ecgDataMin ECG data min value
     * @param ecgDataMax ECG data max value
     * @param sampleHz   采样率 hz
     * @return dat byte[]
     */
    public static byte[] encrypt(float[][] ecgData, int byteLength, int ecgDataMin, int ecgDataMax, int sampleHz) {

        int channelNum = ecgData.length;
        int dataCount = ecgData[0].length;

        byte[] block = getRandomKey(byteLength);
        // Fixed fields take 18 bytes plus the key, so the default 3-byte key gives a 21-byte
        // header.
        int headSize = 2 + 2 + 2 + byteLength + 4 + 4 + 4 + 2;
        byte[] headLength = to16BitLittleEndian((short) headSize);
        byte[] oneNumLength = to16BitLittleEndian((short) byteLength);
        byte[] channelNumLength = to16BitLittleEndian((short) channelNum);
        // Despite the 24-bit name, these give 4 bytes and all 4 are copied, so a negative min such
        // as -100 is stored in two's complement and parseInt restores the sign.
        byte[] minR = to24BitLittleEndian(ecgDataMin);
        byte[] maxR = to24BitLittleEndian(ecgDataMax);
        byte[] dataCountLength = to24BitLittleEndian(dataCount);
        byte[] sampleRate = to16BitLittleEndian((short) sampleHz);

        // Example: 2 channels of 1000 points at 3 bytes each gives 21 + 6000 = 6021 bytes.
        byte[] data = new byte[headSize + byteLength * channelNum * dataCount];
        int index = 0;
        System.arraycopy(headLength, 0, data, index, 2);
        index += 2;
        System.arraycopy(oneNumLength, 0, data, index, 2);
        index += 2;
        System.arraycopy(channelNumLength, 0, data, index, 2);
        index += 2;
        System.arraycopy(block, 0, data, index, block.length);
        index += block.length;
        System.arraycopy(minR, 0, data, index, 4);
        index += 4;
        System.arraycopy(maxR, 0, data, index, 4);
        index += 4;
        System.arraycopy(dataCountLength, 0, data, index, 4);
        index += 4;
        System.arraycopy(sampleRate, 0, data, index, 2);
        index += 2;
        for (int j = 0; j < dataCount; j++) {
            for (int i = 0; i < channelNum; i++) {
                byte[] dataBytes = encryptValue(ecgData[i][j], block, ecgDataMin, ecgDataMax, byteLength);
                // Samples interleave by point: with 2 channels and 3 bytes, point 1 of channel 0
                // starts 6 bytes past the header.
                System.arraycopy(dataBytes, 0, data, index + byteLength * (channelNum * j + i), dataBytes.length);
            }
        }
        return data;
    }

    /**
     * 将dat转化为ecg data，格式同encrypt
     *
     * @param ecgDat ecg dat
     * @return DecDatInfo
     */
    public static DecDatInfo decrypt(byte[] ecgDat) {

        // Six bytes are needed just for the three 2-byte leading fields.
        if (ecgDat.length < 6) {
            throw new IllegalArgumentException("Invalid dat length " + ecgDat.length + "!");
        }
        int index = 0;
        int headLength = parseInt(ecgDat, index, 2);
        index += 2;
        int oneNumLength = parseInt(ecgDat, index, 2);
        index += 2;
        int channelNum = parseInt(ecgDat, index, 2);
        index += 2;

        // The 14 bytes are min, max, count and rate after the key. The long cast keeps a large sum
        // from wrapping past the length check.
        if (oneNumLength <= 0 || (long) index + oneNumLength + 14 > ecgDat.length) {
            throw new IllegalArgumentException("Invalid dat header!");
        }
        byte[] block = new byte[oneNumLength];
        int ecgDataMin = parseInt(ecgDat, index + oneNumLength, 4);
        int ecgDataMax = parseInt(ecgDat, index + oneNumLength + 4, 4);
        int dataCount = parseInt(ecgDat, index + oneNumLength + 8, 4);
        int sampleRate = parseInt(ecgDat, index + oneNumLength + 12, 2);
        // Long arithmetic keeps a huge channel × count product from wrapping. Only dataCount can
        // be negative, because parseInt reads 4-byte fields as signed.
        if (dataCount < 0
                || (long) headLength + (long) oneNumLength * channelNum * dataCount > ecgDat.length) {
            throw new IllegalArgumentException("Invalid dat data size!");
        }

        index += block.length;
        // The key sits right after the three leading fields, at offset 6.
        System.arraycopy(ecgDat, index - block.length, block, 0, block.length);

        float[][] ecgData = new float[channelNum][dataCount];
        List<List<Float>> ecgDataList = new ArrayList<>();
        byte[] dataBytes = new byte[oneNumLength];
        for (int j = 0; j < dataCount; j++) {
            for (int i = 0; i < channelNum; i++) {
                // Sample data is located through the stored header length, not a recomputed one.
                System.arraycopy(ecgDat, headLength + oneNumLength * (channelNum * j + i), dataBytes, 0, oneNumLength);
                ecgData[i][j] = decryptValue(dataBytes, block, ecgDataMin, ecgDataMax, oneNumLength);
            }
        }

        // The list copy is channel-major: one list per channel in channel order.
        for (int i = 0; i < channelNum; i++) {
            List<Float> values = new ArrayList<>();
            for (int j = 0; j < dataCount; j++) {
                values.add(ecgData[i][j]);
            }
            ecgDataList.add(i, values);
        }
        return new DecDatInfo(sampleRate, ecgData, ecgDataList);
    }

    /**
     * Two-byte fields come back unsigned (0–65535). Any other length reads 4 bytes as a signed
     * int.
     */
    private static int parseInt(byte[] ecgDat, int start, int length) {
        int data = 0;
        if (length == 2) {
            data = (ecgDat[start + 1] << 8) & 0x0000ff00 | ecgDat[start] & 0x000000ff;
        } else {
            data = (ecgDat[start + 3] << 24) & 0xff000000 |
                    (ecgDat[start + 2] << 16) & 0x00ff0000 |
                    (ecgDat[start + 1] << 8) & 0x0000ff00 |
                    ecgDat[start] & 0x000000ff;
        }
        return data;
    }

    @SuppressWarnings("SameParameterValue")
    private static byte[] encryptValue(float ecgDatum, byte[] block, int ecgDataMin, int ecgDataMax, int byteLength) {
        // Only 2- and 3-byte samples are supported; any other width throws.
        if (byteLength == 3 || byteLength == 2) {
            int quantized = normalizeAndQuantize(ecgDatum, ecgDataMin, ecgDataMax, byteLength * 8);
            if (byteLength == 3) {
                // The 4-byte result is cut to 3 by xorEncrypt, which is lossless since the value
                // never exceeds 2^24 − 1.
                return xorEncrypt(to24BitLittleEndian(quantized), block, byteLength);
            } else {
                // The short cast turns values above 32767 negative but keeps all 16 low bits.
                return xorEncrypt(to16BitLittleEndian((short) quantized), block, byteLength);
            }
        } else {
            throw new RuntimeException("Unsupported byte length! " + byteLength);
        }
    }

    /**
     * normalize ecg data and quantize it with given value rang
     *
     * @param ecgDatum   ecg data
     * @param ecgDataMin ecg data min
     * @param ecgDataMax ecg data max
     * @param byteLength bit length of the quantized value
     * @return quantized value
     */
    private static int normalizeAndQuantize(float ecgDatum, int ecgDataMin, int ecgDataMax, int byteLength) {
        // Normalization
        float quantized = (ecgDatum - ecgDataMin) / (ecgDataMax - ecgDataMin);
        // Quantization
        int valRange = (1 << byteLength) - 1;
        // Example with the defaults: 0 normalizes to 0.5, becomes 8388607.5 and rounds to 8388608.
        quantized = quantized * valRange;
        // Out-of-range input saturates, so 150 in a -100..100 range becomes 16777215. If max
        // equals min, the infinite or NaN result becomes valRange or 0.
        return Math.max(0, Math.min(valRange, Math.round(quantized)));
    }

    /**
     * A new key is drawn on every encode and written into the header, so identical samples give
     * different bytes each time.
     */
    private static byte[] getRandomKey(int byteLength) {
        byte[] key = new byte[byteLength];
        Random random = new Random();
        random.nextBytes(key);
        return key;
    }

    /**
     * Each sample uses the same key bytes, byte i with key byte i, and the XOR is its own inverse.
     */
    private static byte[] xorEncrypt(byte[] data, byte[] block, int byteLength) {
        byte[] encryptData = new byte[byteLength];
        for (int i = 0; i < encryptData.length; i++) {
            encryptData[i] = (byte) (data[i] ^ block[i]);
        }
        return encryptData;
    }

    private static byte[] xorDecrypt(byte[] encryptData, byte[] block, int byteLength) {
        byte[] plainData = new byte[byteLength];
        for (int i = 0; i < plainData.length; i++) {
            plainData[i] = (byte) (encryptData[i] ^ block[i]);
        }
        return plainData;
    }

    public static float decryptValue(byte[] encryptData, byte[] block, int ecgDataMin, int ecgDataMax, int byteLength) {
        byte[] plainData = xorDecrypt(encryptData, block, byteLength);
        // Adding the midpoint completes the inverse of normalizeAndQuantize. Example with the
        // defaults: 8388608 maps to 0 + 0 = 0.
        return trans2Val(plainData, ecgDataMax - ecgDataMin, byteLength) + (ecgDataMin + ecgDataMax) / 2.0F;
    }

    /**
     * Subtracting half the full scale and halving maps the integer to about -0.5..0.5 of the
     * range. Example: 16-bit 0xFFFF gives (65535 − 32768) × 0.5 / 32768 ≈ 0.49998 × range.
     */
    public static float trans2Val(byte[] plainData, int valueRange, int byteLength) {
        float val;
        if (byteLength == 3 || byteLength == 2) {
            float dataMax;
            if (byteLength == 3) {
                dataMax = 0x800000;
                int data = ((plainData[2] << 16) & 0x00ff0000) | ((plainData[1] << 8) & 0x0000ff00) | (plainData[0] & 0x000000ff);
                data &= 0x00ffffff;
                val = data - dataMax;
                val *= 0.5F;
            } else {
                dataMax = 0x8000;
                int data = ((plainData[1] << 8) & 0x0000ff00) | (plainData[0] & 0x000000ff);
                data &= 0x0000ffff;
                val = data - dataMax;
                val *= 0.5F;
            }
            val /= dataMax;
            val *= valueRange;
            return val;
        } else {
            throw new RuntimeException("Unaccepted length " + byteLength + "!");
        }
    }

    /**
     * The low byte comes first.
     */
    public static byte[] to16BitLittleEndian(short n) {
        byte[] b = new byte[2];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) ((n >> 8) & 0xff);
        return b;
    }

    /**
     * All four bytes of n are written, lowest first; a caller copying only 3 of them keeps the low
     * 24 bits.
     */
    public static byte[] to24BitLittleEndian(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) ((n >> 8) & 0xff);
        b[2] = (byte) ((n >> 16) & 0xff);
        b[3] = (byte) ((n >> 24) & 0xff);
        return b;
    }

    /**
     * Keeps the given arrays without copying, and getLeadCount reports the channel count from the
     * array's outer length.
     */
    public static class DecDatInfo {
        private final int sampleRate;
        private final float[][] ecgValues;
        private final List<List<Float>> ecgValueList;

        DecDatInfo(int sampleRate, float[][] ecgValues, List<List<Float>> ecgValueList) {
            this.sampleRate = sampleRate;
            this.ecgValues = ecgValues;
            this.ecgValueList = ecgValueList;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public float[][] getEcgValues() {
            return ecgValues;
        }

        public int getLeadCount() {
            return ecgValues.length;
        }

        public List<List<Float>> getEcgValueList() {
            return ecgValueList;
        }
    }
}
