/*
 * Decodes an encrypted ECG file into its leading float value list and its hpo integer list. If the
 * file is only partly downloaded, it returns whatever part of the value list has arrived. The
 * header key seeds a 32-bit sequence that advances once for every 4-byte item, in file order, and
 * each item is XORed with the new key. The sequence also steps over the skipped waveform items, so
 * the hpo items still decode correctly.
 */
package com.torvolio.decrypt;

import com.torvolio.ecgcard.algorithm.bean.EncryptData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 解密 EncryptHelper(libecgencrypt) 生成的心电文件.
 * 格式(小端): "ECG1" | type(2字节) | key(4) | 波形点数n(4) | 数值点数m(4) | hpo个数h(4) |
 * m个数值, n个波形值, h个hpo, 每项4字节(float位/int), 与 key 生成的序列(x = x * 1103515245 + 12345)逐项异或.
 * 只下载了文件开头时(缩略图), 解出已到的数值.
 */
public class DecryptHelper {
    /**
     * Magic (4 bytes) plus type (2) plus key, n, m and h (4 each) gives 22 bytes. The type field
     * is never read.
     */
    private static final int HEADER_LENGTH = 22;

    public static EncryptData decryptFilterData(byte[] data) {
        if (data == null || data.length < HEADER_LENGTH || data[0] != 'E' || data[1] != 'C' || data[2] != 'G' || data[3] != '1') {
            throw new IllegalArgumentException("not an encrypted ecg file");
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int key = buffer.getInt(6);
        int n = buffer.getInt(10);
        int m = buffer.getInt(14);
        int h = buffer.getInt(18);
        if (n < 0 || m < 0 || h < 0) {
            throw new IllegalArgumentException("invalid encrypted ecg file length");
        }
        // Counts the whole 4-byte items after the header. For example, a 50-byte file gives (50 -
        // 22) / 4 = 7.
        long arrived = (data.length - HEADER_LENGTH) / 4;
        buffer.position(HEADER_LENGTH);
        List<Float> filterDatas = new ArrayList<>();
        for (int i = 0; i < m && i < arrived; i++) {
            // int arithmetic wraps modulo 2^32, and the sequence relies on that. The key advances
            // before each XOR, so the first item uses the stepped key, not the header key.
            key = key * 1103515245 + 12345;
            filterDatas.add(Float.intBitsToFloat(buffer.getInt() ^ key));
        }
        List<Integer> peaks = new ArrayList<>();
        // The sum is taken in long so three large counts cannot overflow. For example, m=2, n=3,
        // h=1 needs 6 items (46 bytes), so a 34-byte file returns its 2 values and no peaks.
        if (arrived < (long) m + n + h) {
            return new EncryptData(filterDatas, peaks);
        }
        // In that example the position becomes 22 + 4 * (2 + 3) = 42.
        buffer.position(HEADER_LENGTH + 4 * (m + n)); // 跳过波形原始数据
        // Steps the key n times without reading any data, which keeps it aligned with the first
        // hpo item.
        for (int i = 0; i < n; i++) {
            key = key * 1103515245 + 12345;
        }
        for (int i = 0; i < h; i++) {
            key = key * 1103515245 + 12345;
            peaks.add(buffer.getInt() ^ key);
        }
        return new EncryptData(filterDatas, peaks);
    }
}
