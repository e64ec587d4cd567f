/*
 * Serializable holder for one history record: three single-byte fields, a record address byte
 * array, a time and a size. Values are set and read only through plain accessors, and toString
 * prints the address bytes one by one.
 */
package com.torvolio.ecgcard.connector.bean;

import java.io.Serializable;
import java.util.Arrays;

public class HistoryRecordBean implements Serializable {
    private byte CNTL;
    private byte CNTH;
    private byte TYPE;
    private byte[] recordAddress;//文件存储地址
    private long recordTime;
    private int recordSize;

    public byte[] getRecordAddress() {
        return recordAddress;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getRecordAddress.
     */
    public void setRecordAddress(byte[] recordAddress) {
        this.recordAddress = recordAddress;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public byte getCNTL() {
        return CNTL;
    }

    public void setCNTL(byte CNTL) {
        this.CNTL = CNTL;
    }

    public byte getCNTH() {
        return CNTH;
    }

    public void setCNTH(byte CNTH) {
        this.CNTH = CNTH;
    }

    public byte getTYPE() {
        return TYPE;
    }

    public void setTYPE(byte TYPE) {
        this.TYPE = TYPE;
    }

    public int getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }

    @Override
    public String toString() {
        return "HistoryRecordBean{" +
                "CNTL=" + CNTL +
                ", CNTH=" + CNTH +
                ", TYPE=" + TYPE +
                ", recordAddress=" + Arrays.toString(recordAddress) +
                ", recordTime=" + recordTime +
                ", recordSize=" + recordSize +
                '}';
    }
}
