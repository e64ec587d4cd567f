/*
 * Session details for a consultation, filled by JSON deserialization into private fields: sender
 * and receiver display data, device and service types, status, end time and a prompt message, plus
 * a nested short-report type. Only status and end time have setters, so they are the fields
 * callers change after reading.
 */
package com.torvolio.imui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 问诊会话信息
 */
public class ChatInfoBean {
    private String profileId;
    /**
     * 发送者(用户档案)
     */
    private String sendName;
    private String sendAvatar;
    /**
     * 接收者(医生)
     */
    private String receiveName;
    private String receiveAvatar;
    private String receiveIMId;
    /**
     * 设备类型 1:贴片机 2：卡片机
     */
    private int deviceType;
    /**
     * 服务类型，1时没有电话咨询
     */
    private int serviceType;
    /**
     * Primitive fields keep their defaults when a key is absent: false here and 0 for the ints, so
     * a missing deviceType matches neither 1 nor 2.
     */
    private boolean privateDoctor;
    /**
     * Null when the JSON has no status; read it through getStatus(), which substitutes
     * NOT_START_CONSULT.
     */
    private Status status;
    /**
     * Set by setConsultEndTime as well as by deserialization; 0 when absent.
     */
    private long consultEndTime;
    /**
     * 提示信息
     */
    private Message message;

    public enum Status {
        /**
         * The JSON value is the string "0", "1" or "2", not the constant's name.
         */
        @SerializedName("0")
        NOT_START_CONSULT,
        @SerializedName("1")
        CONSULTING,
        @SerializedName("2")
        FINISH
    }

    public String getProfileId() {
        return profileId;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public String getReceiveIMId() {
        return receiveIMId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public boolean isPrivateDoctor() {
        return privateDoctor;
    }

    public Status getStatus() {
        return status == null ? Status.NOT_START_CONSULT : status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getConsultEndTime() {
        return consultEndTime;
    }

    public void setConsultEndTime(long consultEndTime) {
        this.consultEndTime = consultEndTime;
    }

    public Message getMessage() {
        return message;
    }

    public static class Message {
        private String info;

        public String getInfo() {
            return info;
        }
    }

    /**
     * 发给医生的短程报告
     */
    public static class Report {
        /**
         * Report has only getters, so its values come only from deserialization, and primitives
         * stay 0 when a key is missing.
         */
        private long duration;
        private int heartRate;
        private long reportTime;
        private String filePath;
        private String profileName;
        private String sexStr;
        private int age;
        private int waveScale;
        private int waveSpeed;

        public long getDuration() {
            return duration;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public long getReportTime() {
            return reportTime;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getProfileName() {
            return profileName;
        }

        public String getSexStr() {
            return sexStr;
        }

        public int getAge() {
            return age;
        }

        public int getWaveScale() {
            return waveScale;
        }

        public int getWaveSpeed() {
            return waveSpeed;
        }
    }
}
