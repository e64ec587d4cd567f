/*
 * libecgencrypt: encrypts ECG report data for com.torvolio.encrypt.EncryptHelper.
 * Format (little-endian): "ECG1" | type (2 bytes, the sample rate) | key (4) | raw count n (4) |
 * numeric count m (4) | hpo count h (4) | m numeric floats, n raw floats, h hpo ints, each 4 bytes
 * (float bits / int) XOR-ed in turn with the sequence x = x * 1103515245 + 12345 started from key.
 * com.torvolio.decrypt.DecryptHelper reads it back; the numeric (filtered) wave comes first, so that the
 * start of a file (ReportUtils downloads 12000 bytes for a thumbnail) holds its first points.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define HEADER_LENGTH 22

static void put32(jbyte *p, uint32_t v) {
    p[0] = (jbyte) v;
    p[1] = (jbyte) (v >> 8);
    p[2] = (jbyte) (v >> 16);
    p[3] = (jbyte) (v >> 24);
}

static uint32_t random_key(void) {
    uint32_t key = 0;
    FILE *f = fopen("/dev/urandom", "rb");
    if (f == NULL || fread(&key, sizeof(key), 1, f) != 1) {
        key = (uint32_t) time(NULL) ^ (uint32_t) clock();
    }
    if (f != NULL) fclose(f);
    return key;
}

JNIEXPORT jbyteArray JNICALL
Java_com_torvolio_encrypt_EncryptHelper_encryptData(JNIEnv *env, jclass clazz, jdoubleArray rawData,
                                                    jdoubleArray numericalValue, jintArray hpo, jint type) {
    jsize n = rawData == NULL ? 0 : (*env)->GetArrayLength(env, rawData);
    jsize m = numericalValue == NULL ? 0 : (*env)->GetArrayLength(env, numericalValue);
    jsize h = hpo == NULL ? 0 : (*env)->GetArrayLength(env, hpo);
    jbyteArray result = (*env)->NewByteArray(env, HEADER_LENGTH + 4 * (n + m + h));
    if (result == NULL) return NULL;
    jbyte *out = (*env)->GetByteArrayElements(env, result, NULL);
    uint32_t key = random_key();
    memcpy(out, "ECG1", 4);
    out[4] = (jbyte) type;
    out[5] = (jbyte) (type >> 8);
    put32(out + 6, key);
    put32(out + 10, (uint32_t) n);
    put32(out + 14, (uint32_t) m);
    put32(out + 18, (uint32_t) h);
    jbyte *p = out + HEADER_LENGTH;
    jdoubleArray arrays[2] = {numericalValue, rawData};
    jsize counts[2] = {m, n};
    for (int a = 0; a < 2; a++) {
        if (counts[a] == 0) continue;
        jdouble *values = (*env)->GetDoubleArrayElements(env, arrays[a], NULL);
        for (jsize i = 0; i < counts[a]; i++, p += 4) {
            float f = (float) values[i];
            uint32_t bits;
            memcpy(&bits, &f, 4);
            key = key * 1103515245u + 12345u;
            put32(p, bits ^ key);
        }
        (*env)->ReleaseDoubleArrayElements(env, arrays[a], values, JNI_ABORT);
    }
    if (h > 0) {
        jint *flags = (*env)->GetIntArrayElements(env, hpo, NULL);
        for (jsize i = 0; i < h; i++, p += 4) {
            key = key * 1103515245u + 12345u;
            put32(p, (uint32_t) flags[i] ^ key);
        }
        (*env)->ReleaseIntArrayElements(env, hpo, flags, JNI_ABORT);
    }
    (*env)->ReleaseByteArrayElements(env, result, out, 0);
    return result;
}
