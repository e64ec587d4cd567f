/*
 * Turns ECG analysis results into report text, colors, backgrounds and a conclusion, and writes or
 * fetches the encoded report data file. Most helpers take a comma-separated string of classifier
 * codes (the algorithm result) and an integer model status code. When the string is non-empty it
 * decides the outcome; otherwise a switch on the model code does. Every string check goes through
 * isClassifyResult, and every parse goes through classifyResult2List. Heart-rate measurement codes
 * are 0 normal, 1 slow and 2 fast, tested by isBradycardia and isTachycardia. Thumbnail generation
 * downloads a stored file, decodes it off the main thread and reports the image path back on the
 * main thread.
 */
package com.torvolio.report.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torvolio.common.bean.NormalReportDetailBean;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.EncryptUtils;
import com.torvolio.report.R;
import com.torvolio.report.bean.ClassifyResult;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReportUtils {

    /**
     * Returns true only when the encoded bytes reach the file at path. It returns false when
     * encoding yields nothing or any IOException occurs.
     */
    public static boolean generateReportFile(String path, List<Float> rollbackDatas, List<Float> ecgRollbackDatas, List<Integer> timeFiduciary, int freq) {
        Closeable writer = null;
        long time = System.currentTimeMillis();
        try {
            // EncryptUtils.encrypt merges the two float series, the fiduciary time indices and the
            // sample frequency into one byte list, which is the whole file content.
            List<Byte> wave = EncryptUtils.encrypt(rollbackDatas, ecgRollbackDatas, timeFiduciary, freq);
            // FileOutputStream needs a primitive array, so the boxed list is copied byte by byte
            // first.
            byte[] bytes = new byte[wave.size()];
            for (int i = 0; i < wave.size(); i++) {
                bytes[i] = wave.get(i);
            }
            // An empty result returns false before any file is created or truncated, so an
            // existing file at path is left as it was.
            if (CommonUtils.listIsEmpty(wave)) {
                return false;
            }
            // createNewFile is a no-op path when the file exists. The FileOutputStream below then
            // truncates it, so the write replaces the old content instead of appending to it.
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            OutputStream stream = new FileOutputStream(file);
            // The stream is kept in writer so the finally block can close it if write throws
            // before the explicit close.
            writer = stream;
            stream.write(bytes, 0, bytes.length);
            stream.close();
            // Logs the elapsed milliseconds since the start of the method, including encoding
            // time.
            Logger.w("生成报告文件时间:", System.currentTimeMillis() - time);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing an already closed FileOutputStream has no effect, so the success path passes
            // through here harmlessly. A return false from this catch would override any earlier
            // return value, including true.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }

        }
    }

    /**
     * The synchronized lock covers only starting the download; the callback and the decoding run
     * later, outside the lock. Any of listener may be null, in which case the work still runs and
     * the path is dropped.
     */
    public static synchronized void generateReportThumbnail(final long startTime, final int deviceMode, final float fW, final int shadow,
                                                            String fileName, final OnGenerateReportThumbnailListener listener) {

        // fileName is the remote object name, such as the one built by getUploadReportName, and
        // 12000 is passed to the download as given.
        OSSManager.getInstance().download(fileName, 12000, new OSSCallback() {
            @Override
            public void onDownloadSuccess(final List<Byte> bytes) {
                // Decoding and drawing happen in map on the computation scheduler, and the result
                // is delivered on the Android main thread. Any exception from decryptFilterData or
                // createReportThumbnail goes to printStackTrace, and the listener is not called.
                Observable.just(1).map(integer -> {
                    return EcgHelper.createReportThumbnail(startTime, deviceMode, fW, shadow,
                            EncryptUtils.decryptFilterData(bytes).getFilterDatas());
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(imgPath -> {
                    // The listener receives the image path returned by
                    // EcgHelper.createReportThumbnail.
                    if (listener != null) {
                        listener.onSuccess(imgPath);
                    }
                }, Throwable::printStackTrace);
            }
        });


    }

    /**
     * It is a concrete class with an empty onSuccess, so callers override only what they need; an
     * instance that is not overridden ignores the result.
     */
    public static class OnGenerateReportThumbnailListener {
        public void onSuccess(String path) {
        }
    }


    /**
     * Builds the remote object key from the user's API uid and the record start time. For example,
     * startTime 123 gives release/android/{uid}/123.dat, where {uid} is the value of
     * App.get().getApiUid() and File.separator is "/" on Android.
     */
    public static String getUploadReportName(long startTime) {
        StringBuilder fileName = new StringBuilder();
        fileName.append("release")
                .append(File.separator)
                .append("android")
                .append(File.separator)
                .append(App.get().getApiUid())
                .append(File.separator)
                .append(startTime)
                .append(".dat");
        return fileName.toString();
    }

    /**
     * Maps the code string to display categories in a fixed order. It returns an empty list when
     * the string is empty or carries one of the no-result markers checked by
     * isClassifyHasAlgorithm.
     */
    public static List<ClassifyDeclaration> fetchClassifyAlgorithmResultList(String classifyResults) {
        List<ClassifyDeclaration> declarations = new ArrayList<>();
        // Both checks are needed: isClassifyHasAlgorithm also rejects strings with NONE,
        // Interference, Unanalyzable or ImproperLocation codes, which have no category here.
        if (!isClassifyResult(classifyResults) || !isClassifyHasAlgorithm(classifyResults)) {
            return declarations;
        }

        //是否正常
        if (isClassifyResultNormal(classifyResults)) {
            // Normal counts only when it is the sole code, so "Normal" alone returns just
            // [Normal]. If Normal appears alongside another code, the method falls through to the
            // checks below.
            declarations.add(ClassifyDeclaration.Normal);
            return declarations;
        }
        //是否房颤
        if (isContainClassifyResult(classifyResults, ClassifyResult.AtrialFibrillation)) {
            declarations.add(ClassifyDeclaration.AtrialFibrillation);
        }
        //是否长间期
        if (isContainClassifyResult(classifyResults, ClassifyResult.LongRR)) {
            declarations.add(ClassifyDeclaration.LongRR);
        }
        //是否室性早搏
        if (isContainClassifyResult(classifyResults, ClassifyResult.VPrematureBeat)) {
            declarations.add(ClassifyDeclaration.VPrematureBeat);
        }
        //是否室早二联律
        if (isContainClassifyResult(classifyResults, ClassifyResult.VpBeatBigeminy)) {
            declarations.add(ClassifyDeclaration.VpBeatBigeminy);
        }
        //是否室早成对
        if (isContainClassifyResult(classifyResults, ClassifyResult.VpBeatDouble)) {
            declarations.add(ClassifyDeclaration.VpBeatDouble);
        }
        //是否室性心动过速
        if (isContainClassifyResult(classifyResults, ClassifyResult.VpBeatSpeed)) {
            declarations.add(ClassifyDeclaration.VpBeatSpeed);
        }
        //是否房性心律失常
        if (isContainClassifyResult(classifyResults, ClassifyResult.ApBeatSingle) ||
                isContainClassifyResult(classifyResults, ClassifyResult.ApBeatBigeminy) ||
                isContainClassifyResult(classifyResults, ClassifyResult.ApBeatDouble) ||
                isContainClassifyResult(classifyResults, ClassifyResult.ApBeatSpeed) ||
                isContainClassifyResult(classifyResults, ClassifyResult.ApBeatTrigeminy)) {
            // Any of the five atrial codes adds one AfGroup entry, so a string with three atrial
            // codes still yields a single AfGroup.
            declarations.add(ClassifyDeclaration.AfGroup);
        }
        //其他
        if (isContainClassifyResult(classifyResults, ClassifyResult.Other) ||
                isContainClassifyResult(classifyResults, ClassifyResult.ApVpHeartBlock)) {
            // Other and ApVpHeartBlock share the Other category and add it at most once.
            declarations.add(ClassifyDeclaration.Other);
        }
        //室早三联律
        if (isContainClassifyResult(classifyResults, ClassifyResult.VpBeatTrigeminy)) {
            declarations.add(ClassifyDeclaration.VpBeatTrigeminy);
        }
        // The list order follows the order of the checks above, not the order of codes in the
        // string; VpBeatTrigeminy always comes last when present.
        return declarations;
    }

    /**
     * 根据分类算法结果返回分析状态
     * 多种分析结果并存
     *
     * @param modelResult       分析状态
     * @param algorithmResult   原始算法数据
     * @param measurementResult 测量结果 {0:正常,1:缓慢,2:过快}
     * @return 返回分析状态描述
     */
    public static List<String> getResultByModelAndClassifyResult(int modelResult, String algorithmResult, int measurementResult) {
        // Returns display strings. There is exactly one entry when no code string exists, and zero
        // or more entries otherwise.
        List<String> declarations = new ArrayList<>();
        if (isClassifyResult(algorithmResult)) {
            //存在算法数据，需要结合分类算法进行处理
            if (isClassifyHasAlgorithm(algorithmResult)) {
                // The list can contain Normal only as its single element, because
                // fetchClassifyAlgorithmResultList returns early in that case.
                List<ClassifyDeclaration> algorithmDescription = fetchClassifyAlgorithmResultList(algorithmResult);
                for (int i = 0; i < algorithmDescription.size(); i++) {
                    //如果算法返回存在正常状态，但同时测量结果也是异常，应该不返回结果
                    boolean isShow = (algorithmDescription.get(i).getClassifyResult() == ClassifyResult.Normal &&
                            !isBradycardia(measurementResult) && !isTachycardia(measurementResult));
                    // Non-normal categories are always added. Normal is kept only when the
                    // measurement is neither slow nor fast; for example, a Normal result with
                    // measurementResult 1 yields only the bradycardia text added below.
                    if (isShow || algorithmDescription.get(i).getClassifyResult() != ClassifyResult.Normal) {
                        declarations.add(algorithmDescription.get(i).getClassifyResult().getResult());
                    }
                }
                //心动过缓
                if (isBradycardia(measurementResult)) {
                    // The rate labels are appended after the classifier labels, so a result with
                    // LongRR and measurement 2 gives [LongRR text, tachycardia text].
                    declarations.add("心动过缓");
                }
                //心动过速
                if (isTachycardia(measurementResult)) {
                    declarations.add("心动过速");
                }

            } else {
                //没有算法数据，根据标识来决定描述
                //工频干扰
                if (isContainClassifyResult(algorithmResult, ClassifyResult.Interference)) {
                    // This branch runs when the string exists but holds a no-result marker. It
                    // lists only the three marker texts, so a string with only the NONE code
                    // produces an empty list.
                    declarations.add(ClassifyResult.Interference.getResult());
                }
                //不可分析
                if (isContainClassifyResult(algorithmResult, ClassifyResult.Unanalyzable)) {
                    declarations.add(ClassifyResult.Unanalyzable.getResult());
                }
                //放置位置不当
                if (isContainClassifyResult(algorithmResult, ClassifyResult.ImproperLocation)) {
                    declarations.add(ClassifyResult.ImproperLocation.getResult());
                }
            }

        } else {
            // Without a code string, the model code picks exactly one resource string, resolved
            // through the application context.
            String str = null;
            //算法标识为空，根据分析状态来决定标签
            switch (modelResult) {
                case 0://正常
                    str = App.get().getResources().getString(R.string.report_status_normal);
                    break;

                case 1://房颤
                    str = App.get().getResources().getString(R.string.report_status_af);
                    break;

                case 2://未知
                    if (measurementResult == 0) {
                        str = App.get().getResources().getString(R.string.report_status_other);
                    } else if (measurementResult == 1) {
                        str = App.get().getResources().getString(R.string.report_status_bradycardia);
                    } else if (measurementResult == 2) {
                        str = App.get().getResources().getString(R.string.report_status_tachycardia);
                    }
                    break;

                case 3://干扰
                    str = App.get().getResources().getString(R.string.report_status_interference);
                    break;

                case 4://早搏
                    str = App.get().getResources().getString(R.string.report_status_premature);
                    break;

                case 100://不可分析
                    str = App.get().getResources().getString(R.string.report_status_unable_analyse);
                    break;

                case 101://更换体位
                    str = App.get().getResources().getString(R.string.report_status_change_postrue);
                    break;

                case 200:
                    str = App.get().getResources().getString(R.string.report_status_model_error);
                    break;

                default:
                    // Any unlisted model code, such as -1, shows the analysing label.
                    str = App.get().getResources().getString(R.string.report_status_analysing);
                    break;

            }

            declarations.add(str);
        }

        return declarations;
    }

    /**
     * 根据分类算法结果判断分析状态颜色
     *
     * @param modelResult       分类AI算法结果
     * @param algorithmResult   原始算法数据
     * @param measurementResult 测量结果 {0:正常,1:缓慢,2:过快}
     * @return 返回颜色资源ID
     */
    public static int getResultColorByModelResult(Context context, int modelResult, String algorithmResult, int measurementResult) {
        // The analysing color stays when no branch assigns one, for example for model codes 200
        // and -1 when there is no code string.
        int id = R.color.report_analysis;
        if (isClassifyResult(algorithmResult)) {
            if (isClassifyHasAlgorithm(algorithmResult)) {
                //如果算法返回正常，同时测量结果也是正常的，需要显示正常的背景
                if (isClassifyResultNormal(algorithmResult) && !isBradycardia(measurementResult) && !isTachycardia(measurementResult)) {
                    // Green-path color requires both a sole Normal code and a normal rate; any
                    // other classifier result, or a slow or fast rate, selects the exception
                    // color.
                    id = R.color.report_normal;
                } else {
                    id = R.color.report_exception;
                }
            } else {
                //干扰
                id = R.color.report_disturb;
            }
        } else {
            //算法标识为空，根据分析状态来决定颜色
            switch (modelResult) {
                case 0:
                    id = R.color.report_normal;
                    break;

                case 1:
                    id = R.color.report_exception;
                    break;

                case 2:
                    id = R.color.report_exception;
                    break;

                case 3:
                    id = R.color.report_disturb;
                    break;

                case 4:
                    id = R.color.report_exception;
                    break;

                case 100:
                    id = R.color.report_disturb;
                    break;

                case 101:
                    id = R.color.report_disturb;
                    break;

            }
        }
        // The return value is the resolved color value from ContextCompat.getColor for the chosen
        // resource, not the resource id itself.
        return ContextCompat.getColor(context, id);
    }

    /**
     * 根据分类算法返回结果判断背景
     *
     * @param modelResult       分析结果 {0:正常,1:房颤,2:未知,3:干扰,4:早搏}
     * @param algorithmResult   算法结果
     * @param measurementResult 测量结果 {0:正常,1:缓慢,2:过快}
     * @return 背景Drawable
     */
    public static Drawable getBackgroundByClassify(Context context, int modelResult, String algorithmResult, int measurementResult) {
        // It follows the same decision table as getResultColorByModelResult, with drawables
        // instead of colors, so the two stay consistent when both are updated together.
        int id = R.drawable.drawable_report_result_tag_analysis_bg;
        if (isClassifyResult(algorithmResult)) {
            if (isClassifyHasAlgorithm(algorithmResult)) {
                //如果算法返回正常，同时测量结果也是正常的，需要显示正常的背景
                if (isClassifyResultNormal(algorithmResult) && !isBradycardia(measurementResult) && !isTachycardia(measurementResult)) {
                    id = R.drawable.drawable_report_result_tag_normal_bg;
                } else {
                    id = R.drawable.drawable_report_result_tag_abnormal_bg;
                }
            } else {
                id = R.drawable.drawable_report_result_tag_disturb_bg;
            }
        } else {
            //算法标识为空，根据分析状态来决定背景
            switch (modelResult) {
                case 0:
                    id = R.drawable.drawable_report_result_tag_normal_bg;
                    break;

                case 1:
                    id = R.drawable.drawable_report_result_tag_abnormal_bg;
                    break;

                case 2:
                    id = R.drawable.drawable_report_result_tag_abnormal_bg;
                    break;

                case 3:
                    id = R.drawable.drawable_report_result_tag_disturb_bg;
                    break;

                case 4:
                    id = R.drawable.drawable_report_result_tag_abnormal_bg;
                    break;

                case 100:
                    id = R.drawable.drawable_report_result_tag_disturb_bg;
                    break;

                case 101:
                    id = R.drawable.drawable_report_result_tag_disturb_bg;
                    break;

            }
        }

        // It resolves the drawable with the caller's Context, so theme-dependent resources follow
        // that context.
        return ContextCompat.getDrawable(context, id);
    }


    /**
     * Filtering is on by default, so values outside 30 to 220 show as "--".
     */
    public static String filterHeartRate(int heartRate, int modelResult, String algorithmResult) {
        return filterHeartRate(heartRate, modelResult, algorithmResult, true);
    }

    /**
     * Returns "--" when heartRate is negative or the result is invalid per resultIsValidate. For
     * example, 25 gives "--" with needFilter true and "25" with needFilter false, and 220 passes
     * because the bounds are inclusive.
     */
    public static String filterHeartRate(int heartRate, int modelResult, String algorithmResult, boolean needFilter) {
        if (heartRate >= 0 && resultIsValidate(modelResult, algorithmResult)) {
            //心率超出30~220范围时不显示
            if (needFilter) {
                if (heartRate < 30 || heartRate > 220) {
                    return "--";
                }
            }
            return String.valueOf(heartRate);
        } else {
            return "--";
        }
    }

    /**
     * 判断是否有相关影响参数，如果不存在相关数据为无效，不显示结果
     */
    public static boolean resultIsValidate(int modelResult, String algorithmResult) {
        // With a code string, validity depends only on the string and modelResult is ignored.
        if (isClassifyResult(algorithmResult)) {
            return isClassifyHasAlgorithm(algorithmResult);

        } else {
            //算法标识为空，根据分析状态来决定是否有效
            switch (modelResult) {
                // The listed model codes make the heart rate invalid. Every other code, including
                // 200 and unknown values, is treated as valid.
                case 3:
                case -1:
                case 100:
                case 101://不可分析此时不取值
                    return false;

            }
        }
        return true;
    }

    /**
     * 判断是否需要显示算法分析结果
     * <p>
     * 正常、房颤、未知、早搏展示，其他的都不展示
     */
    public static boolean shouldShowAlgorithm(int modelResult, String algorithmResult) {
        // With a code string present, this gives the same answer as resultIsValidate. Without one,
        // it allows only model codes 0, 1, 2 and 4, so 200 is valid but not shown.
        if (isClassifyResult(algorithmResult)) {
            //算法特征数据不为空，根据该参数决定
            return isClassifyHasAlgorithm(algorithmResult);

        } else {
            //如果算法特征数据为空，根据分析结果值判断
            switch (modelResult) {
                //正常
                case 0:

                    //房颤
                case 1:

                    //未知
                case 2:

                    //早搏
                case 4:
                    // The empty cases fall through, so model codes 0, 1, 2 and 4 all reach this
                    // return.
                    return true;
            }
        }
        return false;
    }

    /**
     * 放置位置不当
     */
    public static boolean isImproperLocation(int modelResult, String algorithmResult) {
        // A code string takes priority; a model code of 101 is ignored once any string is present.
        if (isClassifyResult(algorithmResult)) {
            return isContainClassifyResult(algorithmResult, ClassifyResult.ImproperLocation);

        } else {
            // Only model code 101 means improper placement when there is no code string.
            if (modelResult == 101) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是干扰
     */
    public static boolean isDisturb(int modelResult, String algorithmResult) {
        // Either the Interference or the Unanalyzable code counts as a disturbance, so this can be
        // true even when other codes are also present.
        if (isClassifyResult(algorithmResult)) {
            return isContainClassifyResult(algorithmResult, ClassifyResult.Interference) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.Unanalyzable);

        } else {
            // Model codes 3 and 100 match the interference and unanalysable cases of the label
            // switch.
            if (modelResult == 3 || modelResult == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否在分析中
     */
    public static boolean isAlgorithmInAnalysis(int modelResult, String algorithmResult) {
        // True when the string holds any known code other than NONE. A string containing only the
        // NONE code is the case that returns false.
        if (isClassifyResult(algorithmResult)) {
            return isContainClassifyResult(algorithmResult, ClassifyResult.Normal) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.AtrialFibrillation) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.Interference) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.LongRR) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.VPrematureBeat) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.VpBeatBigeminy) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.VpBeatDouble) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.VpBeatSpeed) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ApBeatSingle) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ApBeatBigeminy) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ApBeatDouble) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ApBeatSpeed) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ApVpHeartBlock) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.Other) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.VpBeatTrigeminy) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ApBeatTrigeminy) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.Unanalyzable) ||
                    isContainClassifyResult(algorithmResult, ClassifyResult.ImproperLocation);

        } else {
            //算法特征数据为空，则根据modelResult来判定
            switch (modelResult) {
                //正常
                case 0:

                    //房颤
                case 1:

                    //未知
                case 2:

                    //干扰
                case 3:

                    //早搏
                case 4:

                    //不可分析
                case 100:

                    //101 放置位置不当
                case 101:

                // All the cases above fall through to here: 0–4, 100, 101 and 200 return true, and
                // -1 or unknown codes return false.
                case 200:
                    return true;
            }
        }
        return false;
    }

    /**
     * 获取心率描述
     *
     * @param heartRate {0:正常,1:心动过缓,2:心动过速}
     */
    public static String getHeartPaceDescription(int heartRate) {
        // Any value other than 0, 1 or 2 returns an empty string rather than a label.
        String description = "";
        if (heartRate == 0) {
            description = App.get().getResources().getString(R.string.report_status_normal);
        } else if (heartRate == 1) {
            description = App.get().getResources().getString(R.string.report_status_bradycardia);
        } else if (heartRate == 2) {
            description = App.get().getResources().getString(R.string.report_status_tachycardia);
        }
        return description;
    }

    /**
     * 是否存在算法结果数据
     */
    public static boolean isClassifyResult(String result) {
        // Null and empty strings count as absent. A string of spaces counts as present and will
        // then fail number parsing.
        if (result == null || result.length() == 0 || TextUtils.isEmpty(result)) {
            return false;
        }
        return true;
    }

    /**
     * 算法结果是否正常结果
     */
    public static boolean isClassifyResultNormal(String result) {
        // It parses the whole string even though only one code can match, so "Normal,LongRR" (two
        // codes) returns false.
        List<Integer> results = classifyResult2List(result);
        // The check requires exactly one element, and that element must equal the Normal code
        // value.
        if (results.size() == 1 && results.get(0) == ClassifyResult.Normal.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * 是否包含指定算法结果
     */
    public static boolean isContainClassifyResult(String result, ClassifyResult currentClassifyResult) {
        // Empty or null input returns false without parsing.
        if (!isClassifyResult(result)) {
            return false;
        }
        boolean isContain = false;
        List<Integer> classifyresults = classifyResult2List(result);
        for (Integer classifyresult : classifyresults) {
            // The loop stops at the first matching code; duplicates in the string do not change
            // the result.
            if (classifyresult == currentClassifyResult.getValue()) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 是否存在算法分析结果
     */
    public static boolean isClassifyHasAlgorithm(String result) {
        //没有算法结果
        if (!isClassifyResult(result)) {
            // With no string, there is no algorithm result.
            return false;
        }

        // A single marker anywhere in the list disqualifies the whole string. For example, a
        // string with LongRR and Interference codes returns false.
        List<Integer> classifyresults = classifyResult2List(result);
        for (Integer classifyresult : classifyresults) {
            //无 | 干扰 | 不可分析 | 放置位置不当
            if (classifyresult == ClassifyResult.NONE.getValue() ||
                    classifyresult == ClassifyResult.Interference.getValue() ||
                    classifyresult == ClassifyResult.Unanalyzable.getValue() ||
                    classifyresult == ClassifyResult.ImproperLocation.getValue()) {
                // These four codes mean the classifier produced no rhythm result.
                return false;
            }
        }

        // This can only be false when split yields no pieces, such as for the string ",".
        return classifyresults.size() > 0;
    }

    /**
     * 生成结论
     */
    public static String makeConclusion(NormalReportDetailBean reportDetailBean) {
        //生成报告结论
        long maxSpaceThreshold = 1000L * 1;
        // Both durations are compared strictly against the 1000 threshold, so a value of exactly
        // 1000 adds no sentence.
        boolean containMaxHR = reportDetailBean.getHeartFastTime() > maxSpaceThreshold;

        //心动过缓持续时间阈值
        long minSpaceThreshold = 1000L * 1;
        boolean containMinHR = reportDetailBean.getHeartSlowTime() > minSpaceThreshold;

        //记录时长
        long mDeviderTime = reportDetailBean.getDuration();

        // The conclusion is assembled as Chinese sentences: duration and beat count first, then
        // heart rates, then the fast and slow durations.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("本记录数据时长");
        stringBuffer.append(DateUtils.splitTimeStr(reportDetailBean.getDuration()));
        stringBuffer.append("，总计心搏数");
        stringBuffer.append(reportDetailBean.getPeakSum());
        stringBuffer.append("次。");

        // Timestamps of the fastest and slowest rates appear only when both offsets are positive.
        // Each offset is added to getStartTime to get the absolute time.
        if (reportDetailBean.getMinHRTime() > 0 && reportDetailBean.getMaxHRTime() > 0) {
            stringBuffer.append("平均心率为");
            stringBuffer.append(reportDetailBean.getHeartRate());
            stringBuffer.append("次/分，最快心率是");
            stringBuffer.append(reportDetailBean.getHighestHeartRate());
            stringBuffer.append("次/分");
            stringBuffer.append("，发生于");
            stringBuffer.append(DateUtils.getYMDHMS(reportDetailBean.getStartTime() + reportDetailBean.getMaxHRTime()));
            stringBuffer.append("，最慢心率是");
            stringBuffer.append(reportDetailBean.getLowestHeartRate());
            stringBuffer.append("次/分");
            stringBuffer.append("，发生");
            stringBuffer.append(DateUtils.getYMDHMS(reportDetailBean.getStartTime() + reportDetailBean.getMinHRTime()));
            stringBuffer.append("。");
        } else {
            stringBuffer.append("平均心率为");
            stringBuffer.append(reportDetailBean.getHeartRate());
            stringBuffer.append("次/分，最快心率是");
            stringBuffer.append(reportDetailBean.getHighestHeartRate());
            stringBuffer.append("次/分");
            stringBuffer.append("，最慢心率是");
            stringBuffer.append(reportDetailBean.getLowestHeartRate());
            stringBuffer.append("次/分");
            stringBuffer.append("。");
        }

        if (containMaxHR) {
            //持续时长
            float maxHR = reportDetailBean.getHeartFastTime();
            // Share of the recording as a percentage, rounded to two decimals with mode 4
            // (BigDecimal.ROUND_HALF_UP). For example, 1500 fast over a duration of 60000 gives
            // 2.5, printed as "2.50".
            BigDecimal maxBig = new BigDecimal((maxHR * 1f / mDeviderTime) * 100f).setScale(2, 4);
            stringBuffer.append("其中心动过速(心率≥100)持续时间");
            stringBuffer.append(DateUtils.splitTimeStr(maxHR));
            stringBuffer.append("持续时间占总时间的");
            stringBuffer.append(maxBig.toPlainString());
            stringBuffer.append("%");
            //是否存在心动过缓
            stringBuffer.append(containMinHR ? "，" : "。");
        }

        if (containMinHR) {
            float minHR = reportDetailBean.getHeartSlowTime();
            BigDecimal minBig = new BigDecimal((minHR * 1f / mDeviderTime) * 100f).setScale(2, 4);
            // The lead-in word is written only when no tachycardia sentence came first. When one
            // did, that sentence ended with a comma so the two read as one clause.
            stringBuffer.append(containMaxHR ? "" : "其中");
            stringBuffer.append("心动过缓(心率<60)持续时间");
            stringBuffer.append(DateUtils.splitTimeStr(minHR));
            stringBuffer.append("，持续时间占总时间的");
            stringBuffer.append(minBig.toPlainString());
            stringBuffer.append("%。");
        }

        Logger.w("conclusion====", stringBuffer.toString());

        return stringBuffer.toString();
    }

    /**
     * 算法结果用逗号拼接成list
     *
     * @param result 20,21
     * @return 字符串list
     */
    private static List<Integer> classifyResult2List(String result) {
        // Returns an empty list for null or empty input, so callers can iterate without null
        // checks.
        List<Integer> TimeList = new ArrayList<>();
        if (!isClassifyResult(result)) {
            return TimeList;
        }

        // It splits on commas only, so "20,21" gives [20, 21], while "20, 21" with a space makes
        // Integer.valueOf throw NumberFormatException, which reaches the caller.
        String[] classify = result.split(",");
        for (int i = 0; i < classify.length; i++) {
            // Duplicates and order are kept as they appear in the string.
            TimeList.add(Integer.valueOf(classify[i]));
        }
        return TimeList;
    }

    /**
     * 是否心动过缓
     */
    public static boolean isBradycardia(int hearth) {
        // Only measurement code 1 means slow.
        if (hearth == 1) {
            return true;
        }
        return false;
    }

    /**
     * 是否心动过速
     */
    public static boolean isTachycardia(int hearth) {
        // Only measurement code 2 means fast.
        if (hearth == 2) {
            return true;
        }
        return false;
    }

}
