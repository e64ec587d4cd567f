/*
 * Packs multi-lead ECG samples into one byte record and reads such records back. Encoding draws a
 * fresh key and writes a little-endian header. It then quantizes each sample into rMin..rMax over
 * 2 or 3 bytes, XORs it with the key and stores the samples point by point with the leads
 * interleaved. Decoding reads the same header fields, checks the lengths, strips the key and maps
 * each level back to a float around the range midpoint. The List and two-argument overloads only
 * convert input or fill defaults before reaching the five-argument encrypt.
 */
package com.torvolio.ecgcard.algorithm.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * ECG .dat format: little-endian header (data start, value byte length, lead count, XOR key,
 * rMin, rMax, points per lead, sample rate) followed by XOR-masked samples, interleaved by lead.
 * */
public class DatEncrypt {
  /**
   *
   * @param leadData Here is a sample data structure with a lead, depending on the number of leads:
   *                      [
   *                           [161.724,154.224,133.681,127.936,128.85,138.663,154.014,161.683,165.42,171.272],
   *                           [148.686,135.19,117.308,109.832,114.898,127.974,141.624,151.653,156.021,163.299],
   *                      ]
   */
  public static byte[] encrypt(List<List<Float>> leadData, int sampleRate) {
    // Every row is sized from the first lead's length, so leadData must be non-empty and the leads
    // equally long; a shorter lead leaves zeros at its tail and a longer one overruns its row and
    // throws.
    float[][] ecgValues = new float[leadData.size()][leadData.get(0).size()];

    for (int i = 0; i < leadData.size(); i++) {
      for (int j = 0; j < leadData.get(i).size(); j++) {
        ecgValues[i][j] = leadData.get(i).get(j);
      }
    }
    return encrypt(ecgValues,sampleRate);
  }
  /**
   * @param ecgValues the ecg values
   * @return the encrypted bytes
   */
  public static byte[] encrypt(float[][] ecgValues, int sampleRate) {
    // Defaults are 3 bytes per sample and a fixed range of -100 to 100; inputs outside that range
    // are clamped during quantization.
    return encrypt(ecgValues, 3, -100, 100, sampleRate);
  }

  /**
   * @param ecgValues  ecg Values
   * @param valByteLen valByteLen
   * @param rMin       rMin
   * @param rMax       rMax
   * @return the encrypted Values
   */
  public static byte[] encrypt(float[][] ecgValues, int valByteLen, int rMin, int rMax, int sampleRate) {
    int leads = ecgValues.length;
    int valLen = ecgValues[0].length;
    // A new random key is drawn on every call, so encoding the same samples twice gives different
    // bytes; the key goes into the header so decrypt can undo the XOR.
    byte[] decKey = getRandomKey(valByteLen);
    int dataLen = leads * valLen * valByteLen;
    int eleLen = valByteLen;
    int leadCount = leads;
    short sar = (short) sampleRate;
    // Header size is 6 bytes of counts, the key, three 4-byte ints and a 2-byte sample rate; with
    // the default 3-byte values this is 6 + 3 + 14 = 23.
    int dataStart = 6 + valByteLen + 4 + 4 + 4 + 2;
    byte[] outputArr = new byte[dataLen + dataStart];
    // Data start, bytes per value and lead count are stored as 16-bit fields and read back
    // unsigned, so each must fit in 0..65535.
    System.arraycopy(to16BitLittleEndian((short) dataStart), 0, outputArr, 0, 2);
    System.arraycopy(to16BitLittleEndian((short) eleLen), 0, outputArr, 2, 2);
    System.arraycopy(to16BitLittleEndian((short) leadCount), 0, outputArr, 4, 2);
    System.arraycopy(decKey, 0, outputArr, 6, eleLen);
    int keyIndex = 6;
    // rMin, rMax and the point count each take 4 bytes right after the key and are read back as
    // signed ints, so a negative rMin survives the round trip.
    System.arraycopy(to24BitLittleEndian(rMin), 0, outputArr, keyIndex + eleLen, 4);
    System.arraycopy(to24BitLittleEndian(rMax), 0, outputArr, keyIndex + eleLen + 4, 4);
    System.arraycopy(to24BitLittleEndian(valLen), 0, outputArr, keyIndex + eleLen + 8, 4);
    // The sample rate is cast to short and decrypt reads it unsigned, so rates up to 65535
    // round-trip.
    System.arraycopy(to16BitLittleEndian(sar), 0, outputArr, keyIndex + eleLen + 12, 2);
    int sampleSize = valByteLen * leads;
    // Samples are written point-major: all leads of point 0, then all leads of point 1. With 2
    // leads and 3 bytes, point 1 of lead 1 lands at 23 + 1*6 + 1*3 = 32.
    for (int ptsIndex = 0; ptsIndex < valLen; ptsIndex++) {
      for (int leadIndex = 0; leadIndex < leads; leadIndex++) {
        float valueOfThePoint = ecgValues[leadIndex][ptsIndex];
        byte[] encrypted = encryptValue(valueOfThePoint, decKey, rMin, rMax, valByteLen);
        System.arraycopy(encrypted, 0, outputArr, ptsIndex * sampleSize + dataStart + leadIndex * valByteLen, valByteLen);
      }
    }
    return outputArr;
  }

  /**
   * Result of decrypt: the same decoded samples as a lead-by-point array and as per-lead lists,
   * plus the stored sample rate.
   */
  public static class DecDatInfo {
    private final float[][] ecgValues;
    private final List<List<Float>> ecgValueList;
    private final int sampleRate;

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

  public static DecDatInfo decrypt(byte[] values) {
    // Only the three 16-bit count fields are sure to be readable here; the rest is checked once
    // the key length is known.
    if (values == null || values.length < 6) {
      throw new IllegalArgumentException("Invalid dat data: header too short");
    }
    int identifier = 0;
    int dataLen = 2;
    // 0-1: data start index
    int dataStart = parseInt(values, identifier, dataLen);
    identifier += dataLen;
    // 2-3: value byte length
    int dataByteLength = parseInt(values, identifier, dataLen);
    identifier += dataLen;
    // leads: 4-5
    int leads = parseInt(values, identifier, dataLen);
    identifier += dataLen;
    // The fixed tail after the key is 4 + 4 + 4 + 2 = 14 bytes; long arithmetic keeps a large key
    // length from wrapping past the check.
    if ((long) identifier + dataByteLength + 14 > values.length) {
      throw new IllegalArgumentException("Invalid dat data: header too short");
    }
    // rmin
    int dataLen4 = 4;
    int rMin = parseInt(values, identifier + dataByteLength, dataLen4);
    // rmax
    int rMax = parseInt(values, identifier + dataByteLength + dataLen4, dataLen4);
    // valuelength
    int valLen = parseInt(values, identifier + dataByteLength + 8, dataLen4);
    // sample rate
    int sampleRate = parseInt(values, identifier + dataByteLength + 8 + dataLen4, dataLen);
    if (valLen < 0) {
      throw new IllegalArgumentException("Invalid dat data: negative value length " + valLen);
    }
    // Byte length and total size are enforced only when there is at least one sample; with zero
    // leads or zero points the result is empty.
    if (leads > 0 && valLen > 0) {
      if (dataByteLength != 2 && dataByteLength != 3) {
        throw new IllegalArgumentException("Unaccepted length " + dataByteLength + "!");
      }
      // dataStart is taken from the header rather than recomputed. For example, 23 + 1000 points *
      // 2 leads * 3 bytes = 6023 bytes are needed.
      long required = (long) dataStart + (long) valLen * leads * dataByteLength;
      if (required > values.length) {
        throw new IllegalArgumentException("Invalid dat data: expected " + required
                + " bytes but got " + values.length);
      }
    }
    // key byte
    byte[] key = new byte[dataByteLength];
    // The key sits right after the 6 bytes of count fields, where encrypt wrote it.
    System.arraycopy(values, 6, key, 0, dataByteLength);
    // convert values
    float[][] ecgValues = new float[leads][valLen];
    List<List<Float>> ecgValueList = new ArrayList<>();
    byte[] ecgByte = new byte[dataByteLength];
    for (int ptsIndex = 0; ptsIndex < valLen; ptsIndex++) {
      for (int leadIndex = 0; leadIndex < leads; leadIndex++) {
        // Mirrors the write offset in encrypt, but starts from the stored dataStart.
        int startIndex = dataStart + ptsIndex * leads * dataByteLength + leadIndex * dataByteLength;
        System.arraycopy(values, startIndex, ecgByte, 0, dataByteLength);
        float ecgVal = decryptValue(ecgByte, key, rMin, rMax, dataByteLength);
        ecgValues[leadIndex][ptsIndex] = ecgVal;
      }
    }
    // The list form is a second, boxed copy of each lead, added in lead order.
    for (int leadIndex = 0; leadIndex < leads; leadIndex++) {
      List<Float> temp = new ArrayList<>();
      for (int pointIndex = 0; pointIndex < valLen; pointIndex++) {
        temp.add(ecgValues[leadIndex][pointIndex]);
      }
      ecgValueList.add(leadIndex, temp);
    }
    return new DecDatInfo(sampleRate, ecgValues, ecgValueList);
  }

  /**
   * Reads little-endian bytes: 2 bytes give an unsigned value in 0..65535, and any other length
   * reads 4 bytes as a signed int, e.g. bytes 9C FF FF FF give -100.
   */
  private static int parseInt(byte[] values, int from, int byteLenth) {
    int valueInt;
    if (byteLenth == 2) {
      // little end
      valueInt = ((values[from + 1] << 8) & 0xff00) | (values[from] & 0xff);
    } else {
      valueInt = ((values[from + 3] << 24) & 0xff000000) | ((values[from + 2] << 16) & 0xff0000) |
              ((values[from + 1] << 8) & 0xff00) | (values[from] & 0xff);
    }
    return valueInt;
  }

  private static byte[] encryptValue(float value, byte[] decKey, int rMin, int rMax, int valByteLen) {
    if (valByteLen == 3 || valByteLen == 2) {
      // The level spans 0..2^(8*valByteLen)-1, so 3 bytes give 24-bit levels and 2 bytes give
      // 16-bit levels.
      int val24Bit = normalizeAndQuantize(value, rMin, rMax, valByteLen * Byte.SIZE);
      byte[] lea24Bit;
      if (valByteLen == 3) {
        lea24Bit = to24BitLittleEndian(val24Bit);
      } else {
        // The short cast keeps the low 16 bits, so the written bytes are the same even for levels
        // above 32767.
        lea24Bit = to16BitLittleEndian((short) val24Bit);
      }
      return xorEncrypt(lea24Bit, decKey, valByteLen);
    } else {
      throw new RuntimeException("Unsupported byte length! " + valByteLen);
    }
  }

  private static int normalizeAndQuantize(float value, int rmin, int rmax, int len) {
    // Maps rmin..rmax linearly onto 0..maxQuant and clamps. With 24 bits, a range of -100..100 and
    // a value of 0, (0+100)/200 * 16777215 = 8388607.5, which rounds to 8388608.
    int maxQuant = (1 << len) - 1;
    float quantVal = (float) (value - rmin) / (rmax - rmin) * maxQuant;
    return Math.max(0, Math.min(maxQuant, Math.round(quantVal)));
  }

  /**
   * random key of the given byte length
   */
  private static byte[] getRandomKey(int byteLen) {
    byte[] key = new byte[byteLen];
    Random r = new Random();
    r.nextBytes(key);
    return key;
  }

  /**
   * XOR with the key is its own inverse, so xorDecrypt with the same key restores the plain bytes;
   * val and key need at least byteLen bytes.
   */
  private static byte[] xorEncrypt(byte[] val, byte[] key, int byteLen) {
    byte[] envVal = new byte[byteLen];
    for (int i = 0; i < byteLen; i++) {
      envVal[i] = (byte) (val[i] ^ key[i]);
    }
    return envVal;
  }

  private static byte[] xorDecrypt(byte[] enc, byte[] key, int byteLen) {
    byte[] depEnc = new byte[byteLen];
    for (int i = 0; i < byteLen; i++) {
      depEnc[i] = (byte) (enc[i] ^ key[i]);
    }
    return depEnc;
  }

  public static float decryptValue(byte[] encVal, byte[] key, int rmin, int rmax, int valByteLen) {
    byte[] deVal = xorDecrypt(encVal, key, valByteLen);
    // Adds back the range midpoint, e.g. 0 for rMin -100 and rMax 100.
    return trans2Val(deVal, rmax - rmin, valByteLen) + (rmin + rmax) / 2.0F;
  }

  /**
   * len is the range width, and the level is re-centred on 2^(bits-1) and scaled to half the width
   * each side. Level 8388608 gives (8388608 - 8388608) * 0.5 / 8388608 * 200 = 0, and level 0
   * gives -100 before the midpoint is added.
   */
  public static float trans2Val(byte[] val, int len, int valByteLen) {
    float quantVal;
    if (valByteLen == 3) {
      // The masks drop the sign extension from byte-to-int promotion, giving an unsigned 24-bit
      // level.
      int three = val[0] & 0xff | val[1] << 8 & 0xff00 | val[2] << 16 & 0xff0000;
      quantVal = (three & 0xffffff) - 8388608;
      quantVal *= 0.5F;
      quantVal /= 8388608.0F;
      quantVal *= len;
      return quantVal;
    } else {
      if (valByteLen == 2) {
        int two = val[0] & 0xff | val[1] << 8 & 0xff00;
        quantVal = (two & 0xffff) - 32768;
        quantVal *= 0.5F;
        quantVal /= 32768.0F;
        quantVal *= len;
        return quantVal;
      }
    }
    throw new RuntimeException("Unaccepted length " + valByteLen + "!");
  }

  /**
   * LittEndian short to bytes
   */
  public static byte[] to16BitLittleEndian(short aShort) {
    byte[] bytes = new byte[2];
    bytes[0] = (byte) (aShort & 0xff);
    bytes[1] = (byte) ((aShort >> 8) & 0xff);
    return bytes;
  }

  /**
   * int to 4 little-endian bytes, lowest byte first.
   */
  public static byte[] to24BitLittleEndian(int anInt) {
    byte[] bytes = new byte[4];
    bytes[0] = (byte) (anInt & 0xff);
    bytes[1] = (byte) ((anInt >> 8) & 0xff);
    bytes[2] = (byte) ((anInt >> 16) & 0xff);
    bytes[3] = (byte) ((anInt >> 24) & 0xff);
    return bytes;
  }

}
