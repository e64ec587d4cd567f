/*
 * Static facade that sets up the orhanobut Logger once and forwards calls to it. Builder collects
 * settings, and build creates the single Logger instance. Its constructor prunes old per-day log
 * folders, optionally wipes the log directory, and registers a console adapter. When saving to
 * file is on, it also registers a disk adapter backed by MyFormatStrategy and DiskLogStrategy. The
 * static i, e, v, d and w methods join their arguments into one string and pass it to the matching
 * orhanobut level, where both adapters answer isLoggable with the builder's isDebug flag.
 */
package com.ixlevia.logger;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * <pre>
 *     desc   : 简单易用的日志打印类，每个模块只打印日志信息，不做任何处理
 * </pre>
 */
public class Logger {
    /**
     * Holds the one instance; once it is set, later build() calls return it without reading their
     * builder, so only build(boolean) applies new settings.
     */
    private static Logger mInstance;

    /**
     * @return 实例
     */
    private static Logger getInstance(Builder builder) {
        // If construction throws, the exception is printed, null is returned and mInstance stays
        // null, so the next build call tries again.
        if (mInstance == null) {
            try {
                mInstance = new Logger(builder);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return mInstance;
    }

    private Logger(Builder builder) {
        // A null builder or isDebug false returns before anything is cleared or added, so with the
        // default isDebug false this class registers no adapters.
        if (builder == null) {
            return;
        }
        if (builder.isDebug == false) {
            return;
        }
        // 初始化Logger配置
        com.orhanobut.logger.Logger.clearLogAdapters();

        // getLogPath appends "logger", and MyFormatStrategy resolves its disk folder through the
        // same method from the same context and logPath, so pruning and writing use one directory.
        File logPath = new File(getLogPath(builder.context, builder.logPath));

        if (builder.saveLogCount > 0 && !TextUtils.isEmpty(logPath.getAbsolutePath()) && logPath
                .exists()) {
            // Each entry is expected to be a per-day folder named with logFileFormat; a single
            // name that does not parse throws ParseException and skips pruning for this launch.
            String[] list = logPath.list();
            if (list != null && list.length > 0) {
                try {
                    long[] listLong = new long[list.length];
                    for (int index = 0; index < list.length; index++) {
                        listLong[index] = builder.logFileFormat.parse(list[index]).getTime();

                    }
                    // Sorting the parsed times puts the oldest first; with saveLogCount 7 and nine
                    // folders, indexes 0 and 1 are deleted and the newest seven remain.
                    Arrays.sort(listLong);
                    if (listLong.length > builder.saveLogCount) {
                        for (int index = 0; index < listLong.length - builder.saveLogCount;
                             index++) {
                            // The folder name is rebuilt by formatting the parsed time, so it
                            // matches the name on disk only when the pattern formats back to the
                            // same text it parsed, as yyyy-MM-dd does.
                            deleteDir(new File(logPath + File.separator + builder
                                    .logFileFormat.format(listLong[index])));
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs after pruning and removes the whole logger directory, including today's folder, but
        // only when saveFile is also on.
        if (builder.deleteOnLaunch && builder.saveFile) {
            deleteDir(logPath);
        }

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(builder.showThreadInfo)      // 控制输出日志是否要显示线程信息
                .methodCount(builder.methodCount)            // 显示方法数量
                .methodOffset(builder.methodOffset)          // 显示的方法的偏移量
                .tag(builder.tag)                            // 控制全局日志标签
                .build();

        // 新增AndroidLogAdapter配置
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            // builder.isDebug is read each time a message is checked, so setting isDebug on the
            // same Builder later turns output on or off without rebuilding.
            @Override
            public boolean isLoggable(int priority, String tag) {
                return builder.isDebug;
            }
        });

        if (builder.saveFile) {
            // The file strategy receives the raw logPath and context and resolves the folder
            // itself; maxFileSize sets when a new numbered file starts and logFileFormat names the
            // per-day folders.
            MyFormatStrategy formatStrategySaveToFile = MyFormatStrategy.newBuilder()
                    .tag(builder.tag)
                    .logPath(builder.logPath)
                    .context(builder.context)
                    .logFileFormat(builder.logFileFormat)
                    .showThreadInfo(builder.showThreadInfo)
                    .maxFileSize(builder.maxFileSize)
                    .build();
            com.orhanobut.logger.Logger.addLogAdapter(new DiskLogAdapter(formatStrategySaveToFile) {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return builder.isDebug;
                }
            });
        }
    }

    /**
     * Depth-first delete: children go before their directory because File.delete only removes
     * empty directories, and the first failure stops the walk and returns false. A plain file goes
     * straight to delete.
     */
    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }

        // 目录此时为空，可以删除
        return dir.delete();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * 通过创建内部类来构建Settings
     */
    public static class Builder {
        /**
         * Fields are package-visible so the Logger constructor reads them directly; with the
         * defaults, isDebug is false and nothing is printed.
         */
        Context context;
        // 日志文件存放的路径
        String logPath;
        // 是否输出日志，默认为false
        boolean isDebug = false;
        // 是否保存到本地
        boolean saveFile;
        // 是否每次启动app删除历史日志,删除当前日志路径下的所有文件
        boolean deleteOnLaunch;
        // 日志文件按照日期进行保存,保存的数量,默认是保存最近七天的
        int saveLogCount = 7;
        // 每个日志文件的最大值,默认是1M
        int maxFileSize = 1024 * 1024;
        // 日志保存按照日期进行保存,非必要不指定，如果要指定请按照标准写
        SimpleDateFormat logFileFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 控制全局日志标签，默认"WMS_LOGGER"
        String tag = "WMS_LOGGER";
        // 显示方法数量，默认0
        int methodCount = 0;
        // 显示的方法的偏移量，默认5
        int methodOffset = 5;

        /**
         * Applies to both console and file output; in file lines the thread name is added after
         * the tag.
         */
        boolean showThreadInfo = false;

        private Builder() {
        }

        public Builder maxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder saveFile(boolean saveFile) {
            this.saveFile = saveFile;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder logPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder deleteOnLaunch(boolean deleteOnLaunch) {
            this.deleteOnLaunch = deleteOnLaunch;
            return this;
        }

        /**
         * Creates the singleton only if none exists yet, so a second call with different settings
         * changes nothing.
         */
        public void build() {
            Logger logger = Logger.getInstance(this);
        }

        public void build(boolean init) {
            // Clearing the instance forces a new Logger from this builder, which clears and
            // re-adds the adapters with the current settings.
            Logger.mInstance = null;
            Logger logger = Logger.getInstance(this);
        }

        /**
         * Number of newest per-day folders kept at start-up; zero or less turns pruning off.
         */
        public Builder saveLogCount(int saveLogCount) {
            this.saveLogCount = saveLogCount;
            return this;
        }

        /**
         * The same format names new day folders and parses existing ones for pruning, so folders
         * written under another pattern may fail to parse and stop pruning.
         */
        public Builder logFileFormat(SimpleDateFormat logFileFormat) {
            this.logFileFormat = logFileFormat;
            return this;
        }
    }

    /*
     * 日志的几种级别ERROR、WARN、INFO、DEBUG、VERBOSE
     */
    private enum Type {
        /**
         * Internal level tags that log maps to orhanobut calls, with WARM selecting the warning
         * level.
         */
        INFO, WARM, VERBOSE, DEBUG, ERROR
    }

    /**
     * Each i overload takes one to eight values and joins them without separators into one info
     * message; for example, i("id=", 5) logs "id=5".
     */
    public static void i(Object object) {
        log(Type.INFO, object);
    }

    public static void i(Object object1, Object object2) {
        log(Type.INFO, object1, object2);
    }

    public static void i(Object object1, Object object2, Object object3) {
        log(Type.INFO, object1, object2, object3);
    }

    public static void i(Object object1, Object object2, Object object3, Object object4) {
        log(Type.INFO, object1, object2, object3, object4);
    }

    public static void i(Object object1, Object object2, Object object3, Object object4,
                         Object object5) {
        log(Type.INFO, object1, object2, object3, object4, object5);
    }

    public static void i(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6) {
        log(Type.INFO, object1, object2, object3, object4, object5, object6);
    }

    public static void i(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7) {
        log(Type.INFO, object1, object2, object3, object4, object5, object6, object7);
    }

    public static void i(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7, Object object8) {
        log(Type.INFO, object1, object2, object3, object4, object5, object6, object7, object8);
    }

    /**
     * The Object overloads of e join their values the same way and log at error level.
     */
    public static void e(Object object) {
        log(Type.ERROR, object);
    }

    public static void e(Object object1, Object object2) {
        log(Type.ERROR, object1, object2);
    }

    public static void e(Object object1, Object object2, Object object3) {
        log(Type.ERROR, object1, object2, object3);
    }

    public static void e(Object object1, Object object2, Object object3, Object object4) {
        log(Type.ERROR, object1, object2, object3, object4);
    }

    public static void e(Object object1, Object object2, Object object3, Object object4,
                         Object object5) {
        log(Type.ERROR, object1, object2, object3, object4, object5);
    }

    public static void e(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6) {
        log(Type.ERROR, object1, object2, object3, object4, object5, object6);
    }

    public static void e(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7) {
        log(Type.ERROR, object1, object2, object3, object4, object5, object6, object7);
    }

    public static void e(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7, Object object8) {
        log(Type.ERROR, object1, object2, object3, object4, object5, object6, object7, object8);
    }

    /**
     * The v overloads join their values the same way and log at verbose level.
     */
    public static void v(Object object) {
        log(Type.VERBOSE, object);
    }

    public static void v(Object object1, Object object2) {
        log(Type.VERBOSE, object1, object2);
    }

    public static void v(Object object1, Object object2, Object object3) {
        log(Type.VERBOSE, object1, object2, object3);
    }

    public static void v(Object object1, Object object2, Object object3, Object object4) {
        log(Type.VERBOSE, object1, object2, object3, object4);
    }

    public static void v(Object object1, Object object2, Object object3, Object object4,
                         Object object5) {
        log(Type.VERBOSE, object1, object2, object3, object4, object5);
    }

    public static void v(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6) {
        log(Type.VERBOSE, object1, object2, object3, object4, object5, object6);
    }

    public static void v(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7) {
        log(Type.VERBOSE, object1, object2, object3, object4, object5, object6, object7);
    }

    public static void v(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7, Object object8) {
        log(Type.VERBOSE, object1, object2, object3, object4, object5, object6, object7, object8);
    }

    /**
     * The d overloads log at debug level; d("a", null, "b") logs "ab" because null values are
     * skipped.
     */
    public static void d(Object object) {
        log(Type.DEBUG, object);
    }

    public static void d(Object object1, Object object2) {
        log(Type.DEBUG, object1, object2);
    }

    public static void d(Object object1, Object object2, Object object3) {
        log(Type.DEBUG, object1, object2, object3);
    }

    public static void d(Object object1, Object object2, Object object3, Object object4) {
        log(Type.DEBUG, object1, object2, object3, object4);
    }

    public static void d(Object object1, Object object2, Object object3, Object object4,
                         Object object5) {
        log(Type.DEBUG, object1, object2, object3, object4, object5);
    }

    public static void d(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6) {
        log(Type.DEBUG, object1, object2, object3, object4, object5, object6);
    }

    public static void d(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7) {
        log(Type.DEBUG, object1, object2, object3, object4, object5, object6, object7);
    }

    public static void d(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7, Object object8) {
        log(Type.DEBUG, object1, object2, object3, object4, object5, object6, object7, object8);
    }

    /**
     * The w overloads join their values the same way and log at warning level through Type.WARM.
     */
    public static void w(Object object) {
        log(Type.WARM, object);
    }

    public static void w(Object object1, Object object2) {
        log(Type.WARM, object1, object2);
    }

    public static void w(Object object1, Object object2, Object object3) {
        log(Type.WARM, object1, object2, object3);
    }

    public static void w(Object object1, Object object2, Object object3, Object object4) {
        log(Type.WARM, object1, object2, object3, object4);
    }

    public static void w(Object object1, Object object2, Object object3, Object object4,
                         Object object5) {
        log(Type.WARM, object1, object2, object3, object4, object5);
    }

    public static void w(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6) {
        log(Type.WARM, object1, object2, object3, object4, object5, object6);
    }

    public static void w(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7) {
        log(Type.WARM, object1, object2, object3, object4, object5, object6, object7);
    }

    public static void w(Object object1, Object object2, Object object3, Object object4,
                         Object object5, Object object6, Object object7, Object object8) {
        log(Type.WARM, object1, object2, object3, object4, object5, object6, object7, object8);
    }

    /**
     * 打印日志
     */
    private static void log(Type type, Object... object) {
        // Values are joined with toString and nothing between them; nulls are skipped, so a call
        // whose values are all null logs an empty string.
        StringBuilder str = new StringBuilder();
        for (Object obj : object) {
            if (obj != null) {
                str.append(obj.toString());
            }
        }
        // Each of the five Type constants has its own branch, so every call reaches exactly one
        // orhanobut method.
        if (type == Type.WARM) {
            com.orhanobut.logger.Logger.w(str.toString());
        } else if (type == Type.INFO) {
            com.orhanobut.logger.Logger.i(str.toString());
        } else if (type == Type.VERBOSE) {
            com.orhanobut.logger.Logger.v(str.toString());
        } else if (type == Type.DEBUG) {
            com.orhanobut.logger.Logger.d(str.toString());
        } else if (type == Type.ERROR) {
            com.orhanobut.logger.Logger.e(str.toString());
        }
    }

    /**
     * Logs the text built from the throwable and its causes at warning level through orhanobut.
     */
    public static void e(final Throwable t) {
        String err = getThrowableString(t);
        com.orhanobut.logger.Logger.w(err);
    }

    private static String getThrowableString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Walks getCause until null, printing each throwable's stack trace into the same buffer
        // from outermost to innermost.
        while (throwable != null) {
            throwable.printStackTrace(pw);
            throwable = throwable.getCause();
        }
        String ret = sw.toString();
        pw.close();
        return ret;
    }

    /**
     * json文件打印
     */
    public static void json(String object) {
        // The string is passed unchanged to orhanobut's json printing.
        com.orhanobut.logger.Logger.json(object);
    }

    /**
     * xml打印
     */
    public static void xml(String object) {
        // The string is passed unchanged to orhanobut's xml printing.
        com.orhanobut.logger.Logger.xml(object);
    }

    /**
     * An explicit path wins. Otherwise the app's external files folder is used, falling back to
     * the external storage root when the context or that folder is missing. "logger" is then
     * appended, so a logPath of "/sdcard/app" gives "/sdcard/app/logger".
     */
    static String getLogPath(Context context, String sdDir) {
        if (TextUtils.isEmpty(sdDir)) {
            if (context != null) {
                File filesDir = context.getExternalFilesDir(null);
                if (filesDir != null) {
                    sdDir = filesDir.getAbsolutePath();
                } else {
                    sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            } else {
                sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        }
        return sdDir + File.separatorChar + "logger";
    }
}
