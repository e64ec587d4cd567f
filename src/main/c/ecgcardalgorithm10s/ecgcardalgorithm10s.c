/*
 * libecgcardalgorithm10s: R-peak detection and mean heart rate for
 * com.torvolio.ecgcard.algorithm10s.utils.Hr10sAlgorithmHelper.
 * R peaks (Pan-Tompkins style): the signal is averaged over 20 ms (removes 50 Hz mains), then its
 * slope is squared and integrated over 150 ms; regions above
 * 25% of the 98th percentile of the integrated signal are QRS complexes; in each the R peak is the
 * sample farthest from the 200 ms local mean (at least 0.05, the values being in mV); peaks closer
 * than 200 ms keep the larger one.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define MIN_R_AMPLITUDE 0.05f

/* distance of x[j] from the mean of the samples within half on each side */
static float deviation(const float *x, const double *prefix, int count, int j, int half) {
    int a = j - half < 0 ? 0 : j - half, b = j + half >= count ? count - 1 : j + half;
    return fabsf(x[j] - (float) ((prefix[b + 1] - prefix[a]) / (b - a + 1)));
}

static int compare_float(const void *a, const void *b) {
    float x = *(const float *) a, y = *(const float *) b;
    return (x > y) - (x < y);
}

/* returns the number of peaks written to peaks (capacity count) */
static int detect_rpeaks(const float *x, int count, int fs, int *peaks) {
    if (count < 5 || fs <= 0) return 0;
    int win = fs * 15 / 100 > 0 ? fs * 15 / 100 : 1;
    int half_base = fs / 10 > 0 ? fs / 10 : 1;
    int refractory = fs / 5;
    int mains = fs / 100;
    float *smooth = malloc(sizeof(float) * count);
    float *energy = malloc(sizeof(float) * count);
    float *sorted = malloc(sizeof(float) * count);
    double *prefix = malloc(sizeof(double) * (count + 1));
    int n = 0;
    if (smooth == NULL || energy == NULL || sorted == NULL || prefix == NULL) goto done;
    prefix[0] = 0;
    for (int i = 0; i < count; i++) prefix[i + 1] = prefix[i] + x[i];
    for (int i = 0; i < count; i++) {
        int a = i - mains < 0 ? 0 : i - mains, b = i + mains >= count ? count - 1 : i + mains;
        smooth[i] = (float) ((prefix[b + 1] - prefix[a]) / (b - a + 1));
    }
    x = smooth;
    double sum = 0;
    for (int i = 0; i < count; i++) {
        int a = i - 2 < 0 ? 0 : i - 2, b = i + 2 >= count ? count - 1 : i + 2;
        float slope = (x[b] - x[a]) / (b - a);
        sum += slope * slope;
        if (i >= win) {
            float old_slope;
            int j = i - win;
            int oa = j - 2 < 0 ? 0 : j - 2, ob = j + 2 >= count ? count - 1 : j + 2;
            old_slope = (x[ob] - x[oa]) / (ob - oa);
            sum -= old_slope * old_slope;
        }
        energy[i] = (float) (sum > 0 ? sum : 0) / win;
    }
    memcpy(sorted, energy, sizeof(float) * count);
    qsort(sorted, count, sizeof(float), compare_float);
    float threshold = 0.25f * sorted[(int) (count * 0.98f)];
    if (threshold <= 0) goto done;
    for (int i = 0; i < count; i++) {
        if (energy[i] <= threshold) continue;
        int start = i;
        while (i < count && energy[i] > threshold) i++;
        int from = start - win < 0 ? 0 : start - win, best = from;
        float best_value = -1;
        for (int j = from; j < i; j++) {
            float value = deviation(x, prefix, count, j, half_base);
            if (value > best_value) {
                best_value = value;
                best = j;
            }
        }
        if (best_value < MIN_R_AMPLITUDE) {
            continue;
        } else if (n > 0 && best - peaks[n - 1] < refractory) {
            if (best_value > deviation(x, prefix, count, peaks[n - 1], half_base)) peaks[n - 1] = best;
        } else {
            peaks[n++] = best;
        }
    }
done:
    free(smooth);
    free(energy);
    free(sorted);
    free(prefix);
    return n;
}

static float *copy_floats(JNIEnv *env, jfloatArray array, jsize *count) {
    *count = array == NULL ? 0 : (*env)->GetArrayLength(env, array);
    float *values = malloc(sizeof(float) * (*count > 0 ? *count : 1));
    if (values != NULL && *count > 0) (*env)->GetFloatArrayRegion(env, array, 0, *count, values);
    return values;
}

/* rn: ecg values, n: sample rate, duration: number of values to use */
JNIEXPORT jint JNICALL
Java_com_torvolio_ecgcard_algorithm10s_utils_Hr10sAlgorithmHelper_getMeanHeartRate(JNIEnv *env, jclass clazz, jfloatArray rn,
                                                                                  jint n, jint duration) {
    jsize count;
    float *values = copy_floats(env, rn, &count);
    int *peaks = malloc(sizeof(int) * (count > 0 ? count : 1));
    if (duration > 0 && duration < count) count = duration;
    int found = values == NULL || peaks == NULL ? 0 : detect_rpeaks(values, count, n, peaks);
    jint rate = found < 2 || peaks[found - 1] <= peaks[0] ? 0
            : (jint) lroundf(60.0f * n * (found - 1) / (peaks[found - 1] - peaks[0]));
    free(values);
    free(peaks);
    return rate;
}

/* leadX: ecg values, count: sample rate; returns the indexes of the R peaks */
JNIEXPORT jintArray JNICALL
Java_com_torvolio_ecgcard_algorithm10s_utils_Hr10sAlgorithmHelper_getRpeaks(JNIEnv *env, jclass clazz, jfloatArray leadX,
                                                                           jint count) {
    jsize length;
    float *values = copy_floats(env, leadX, &length);
    int *peaks = malloc(sizeof(int) * (length > 0 ? length : 1));
    int found = values == NULL || peaks == NULL ? 0 : detect_rpeaks(values, length, count, peaks);
    jintArray result = (*env)->NewIntArray(env, found);
    if (result != NULL && found > 0) (*env)->SetIntArrayRegion(env, result, 0, found, (const jint *) peaks);
    free(values);
    free(peaks);
    return result;
}
