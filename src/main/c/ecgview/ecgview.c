/*
 * libecgview: drawing steps of com.torvolio.view.EcgRealTimeView (a sweeping ECG wave on a SurfaceView).
 * The view keeps the state in its fields: abc_1 = pixels per mV, abc_2 = pixels per sample,
 * abc_d = x of the wave head, abc_3 = view height. Each frame repaints the grid and the wave inside a
 * dirty rect that runs from the wave head to 40 samples ahead of it, which also erases the old sweep.
 */
#include <jni.h>
#include <time.h>

#define AHEAD_SAMPLES 40
#define FRAME_MS 16

static float get_float(JNIEnv *env, jobject view, const char *name) {
    jclass clazz = (*env)->GetObjectClass(env, view);
    return (*env)->GetFloatField(env, view, (*env)->GetFieldID(env, clazz, name, "F"));
}

static void set_float(JNIEnv *env, jobject view, const char *name, float value) {
    jclass clazz = (*env)->GetObjectClass(env, view);
    (*env)->SetFloatField(env, view, (*env)->GetFieldID(env, clazz, name, "F"), value);
}

static int get_int(JNIEnv *env, jobject view, const char *name) {
    jclass clazz = (*env)->GetObjectClass(env, view);
    return (*env)->GetIntField(env, view, (*env)->GetFieldID(env, clazz, name, "I"));
}

static float mm2px(JNIEnv *env, jobject view, const char *method, float mm) {
    jclass clazz = (*env)->GetObjectClass(env, view);
    return (*env)->CallFloatMethod(env, view, (*env)->GetMethodID(env, clazz, method, "(F)F"), mm);
}

/* init: scale from the sample rate, wave speed (mm/s) and y scale (mm/mV) */
JNIEXPORT void JNICALL
Java_com_torvolio_view_EcgRealTimeView_doSomething2(JNIEnv *env, jclass clazz, jobject view) {
    int sample_rate = get_int(env, view, "mSampleRate");
    float speed = get_float(env, view, "mWaveSpeed");
    set_float(env, view, "abc_2", sample_rate > 0 ? mm2px(env, view, "mm2pxX", speed) / sample_rate : 1);
    set_float(env, view, "abc_1", mm2px(env, view, "mm2pxY", get_float(env, view, "yScale")));
}

/* draws one frame: grid (abcd1) and wave (abcd2), then waits for the next frame */
JNIEXPORT void JNICALL
Java_com_torvolio_view_EcgRealTimeView_doSomething3(JNIEnv *env, jclass clazz, jobject view, jobject canvas) {
    jclass view_class = (*env)->GetObjectClass(env, view);
    (*env)->CallVoidMethod(env, view, (*env)->GetMethodID(env, view_class, "abcd1", "(Landroid/graphics/Canvas;)V"), canvas);
    if ((*env)->ExceptionCheck(env)) return;
    (*env)->CallVoidMethod(env, view, (*env)->GetMethodID(env, view_class, "abcd2", "(Landroid/graphics/Canvas;)V"), canvas);
    if ((*env)->ExceptionCheck(env)) return;
    struct timespec frame = {0, FRAME_MS * 1000000L};
    nanosleep(&frame, NULL);
}

/* samples drawn per frame: more when more data is waiting, so the wave catches up */
JNIEXPORT jint JNICALL
Java_com_torvolio_view_EcgRealTimeView_doSomething1(JNIEnv *env, jclass clazz, jint datasNum) {
    int count = datasNum / 60 + 1;
    return count < AHEAD_SAMPLES / 2 ? count : AHEAD_SAMPLES / 2 - 1;
}

/* dirty rect of the next frame: left, top, right, bottom */
JNIEXPORT jintArray JNICALL
Java_com_torvolio_view_EcgRealTimeView_doSomething4(JNIEnv *env, jclass clazz, jobject view) {
    float head = get_float(env, view, "abc_d");
    float step = get_float(env, view, "abc_2");
    int left = (int) head - 2;
    jint rect[4] = {left < 0 ? 0 : left, 0, (jint) (head + step * AHEAD_SAMPLES + 5) + 1, get_int(env, view, "abc_3")};
    jintArray result = (*env)->NewIntArray(env, 4);
    if (result != NULL) (*env)->SetIntArrayRegion(env, result, 0, 4, rect);
    return result;
}

/* y of a value in mV, relative to the middle line (up is negative) */
JNIEXPORT jfloat JNICALL
Java_com_torvolio_view_EcgRealTimeView_doSomething6(JNIEnv *env, jclass clazz, jobject view, jfloat data) {
    return -data * get_float(env, view, "abc_1");
}
