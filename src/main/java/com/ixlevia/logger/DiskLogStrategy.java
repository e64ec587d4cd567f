/*
 * Writes formatted log lines to disk away from the calling thread. log queues each line as a
 * Message, and WriteHandler appends it to a file on its own looper. Files sit in a per-day folder
 * named by the configured date format, as log_1.txt, log_2.txt and so on. A new numbered file is
 * started once the latest one reaches the size limit. Each message opens, appends to and closes
 * the file, so no writer is held between messages.
 */
package com.ixlevia.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class DiskLogStrategy implements LogStrategy {

    /**
     * 处理消息句柄
     */
    private final Handler handler;

    public DiskLogStrategy(Handler handler) {
        this.handler = MyFormatStrategy.checkNotNull(handler);
    }

    @Override
    public void log(int level, String tag, String message) {
        MyFormatStrategy.checkNotNull(message);

        // The priority goes into Message.what and the text into Message.obj; handleMessage casts
        // obj back to String, so the text must be a String.
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    static class WriteHandler extends Handler {

        /**
         * app日志生成位置
         */
        private final String folder;

        /**
         * 单个文件的最大大小
         */
        private final int maxFileSize;

        private SimpleDateFormat logFileFormat;

        WriteHandler(Looper looper, String folder, SimpleDateFormat logFileFormat, int maxFileSize) {
            super(MyFormatStrategy.checkNotNull(looper));
            this.folder = MyFormatStrategy.checkNotNull(folder);
            this.logFileFormat = logFileFormat;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            /*
             * 根据当前时间获取日志文件
             * 并保存到该文件
             */
            File logFile = getLogFile(folder);
            // On IOException the line is dropped; the catch only tries to flush and close the
            // writer if it was opened.
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(logFile, true);
                writeLog(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * 写日志
         */
        private void writeLog(FileWriter fileWriter, String msg) throws IOException {
            MyFormatStrategy.checkNotNull(fileWriter);
            MyFormatStrategy.checkNotNull(msg);
            fileWriter.append(msg);
        }

        /**
         * 获取一个日志文件
         */
        private File getLogFile(String folderName) {
            MyFormatStrategy.checkNotNull(folderName);

            // There is one folder per formatted date under the root, and mkdirs also creates the
            // root if it is missing.
            File dateFolder = new File(folderName, logFileFormat.format(System.currentTimeMillis()));
            if (!dateFolder.exists()) {
                dateFolder.mkdirs();
            }
            int logNo = 1;
            File preFile = null;
            File newFile = new File(dateFolder, String.format("log_%s.txt", logNo));
            // Probes log_1.txt, log_2.txt and upward until a number is free, keeping the last
            // existing file in preFile.
            while (newFile.exists()) {
                preFile = newFile;
                newFile = new File(dateFolder, String.format("log_%s.txt", (++logNo)));
            }

           if (preFile != null) {
                // With the default limit of 1048576 bytes, if log_1.txt and log_2.txt exist and
                // log_2.txt holds 1048576 bytes, log_3.txt is returned; at 1000 bytes, log_2.txt
                // is appended to instead. With no file yet, log_1.txt is returned.
                if (preFile.length() >= maxFileSize) {
                    return newFile;
                }
                return preFile;
            }

            return newFile;
        }
    }

}
