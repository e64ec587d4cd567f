/*
 * Turns each log call into one text line and hands it to a LogStrategy, by default a
 * DiskLogStrategy writing on its own background thread. The line holds the current time, the level
 * name, the base tag joined with any per-call tag, optionally the thread name, and then the
 * message and a line separator. Builder fills in defaults in build, creating the HandlerThread and
 * disk writer when no strategy is supplied. Logger uses the result for its file adapter.
 */
package com.ixlevia.logger;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class MyFormatStrategy implements FormatStrategy {

    private static final String SEPARATOR = " ";

    /**
     * The platform line separator ends every line, so each log call becomes one line in the file.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * 日志日期格式化
     */
    private final SimpleDateFormat dateFormat;

    /**
     * 日志配置接口，用于将所有传入的日志定向到一些指定的落盘方式
     */
    private final LogStrategy logStrategy;

    /**
     * Android全局日志标签,可选中过滤
     */
    private final String tag;

    /**
     * 是否在日志中输出线程名
     */
    boolean showThreadInfo;

    private MyFormatStrategy(Builder builder) {
        checkNotNull(builder);
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
        this.showThreadInfo = builder.showThreadInfo;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        checkNotNull(message);

        String tag = formatTag(onceOnlyTag);

        StringBuilder builder = new StringBuilder();

        // With base tag WMS_LOGGER, per-call tag Net, priority Log.INFO and showThreadInfo on, the
        // line is the formatted time, a space, "INFO/WMS_LOGGER-Net/main:hello" and the separator.
        builder.append(dateFormat.format(System.currentTimeMillis()))
                .append(SEPARATOR)
                .append(logLevel(priority))
                .append("/")
                .append(tag);
        if (showThreadInfo) {
            // This is the thread running log, since the line is formatted here before it is queued
            // to the writer thread.
            builder.append("/")
                    .append(Thread.currentThread().getName());
        }
        builder.append(":")
                .append(message)
                .append(NEW_LINE)
        ;

        // The combined tag is passed along, but DiskLogStrategy writes only the built line.
        logStrategy.log(priority, tag, builder.toString());
    }

    private String formatTag(String tag) {
        // A per-call tag is appended to the base tag, so "Net" gives "WMS_LOGGER-Net"; an empty
        // tag, or one equal to the base ignoring case, gives just the base.
        if (!TextUtils.isEmpty(tag) && !tag.equalsIgnoreCase(this.tag)) {
            return this.tag + "-" + tag;
        }
        return this.tag;
    }

    /**
     * Throws NullPointerException through Objects.requireNonNull and otherwise returns its
     * argument, so it can wrap assignments.
     */
    static <T> T checkNotNull(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    /**
     * Maps android.util.Log priority constants to names; any other value becomes UNKNOWN.
     */
    static String logLevel(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }

    public static final class Builder {
        /**
         * Default base tag, which Logger replaces with its own tag setting.
         */
        String tag = "PRETTY_LOGGER";
        Context context;
        // 日志文件存放的路径
        String logPath;

        int maxFileSize = 1024 * 1024;
        // 日志保存按照日期进行保存,非必要不指定，如果要指定请按照标准写
        SimpleDateFormat logFileFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;
        boolean showThreadInfo;
        private Builder() {
        }

        Builder maxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        Builder logFileFormat(SimpleDateFormat logFileFormat) {
            this.logFileFormat = logFileFormat;
            return this;
        }

        Builder dateFormat(SimpleDateFormat val) {
            dateFormat = val;
            return this;
        }

        Builder logStrategy(LogStrategy val) {
            logStrategy = val;
            return this;
        }

        Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        Builder context(Context context) {
            this.context = context;
            return this;
        }

        Builder logPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        MyFormatStrategy build() {
            if (dateFormat == null) {
                // The default timestamp runs down to seconds in the device locale.
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            }
            if (logStrategy == null) {

                String diskPath = Logger.getLogPath(context, logPath);

                // The thread name includes the resolved path. The thread is started before
                // getLooper so the handler gets a running looper, and it keeps running after build
                // returns.
                HandlerThread ht = new HandlerThread("AndroidFileLogger." + diskPath);
                ht.start();
                DiskLogStrategy.WriteHandler handler = new DiskLogStrategy.WriteHandler(ht.getLooper(), diskPath, logFileFormat, maxFileSize);
                // The writer is built from the same getLogPath result that Logger prunes, and it
                // uses maxFileSize and logFileFormat for rollover and day folders.
                logStrategy = new DiskLogStrategy(handler);
            }
            return new MyFormatStrategy(this);
        }
    }
}
