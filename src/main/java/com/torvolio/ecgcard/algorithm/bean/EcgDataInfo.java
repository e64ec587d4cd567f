/*
 * Mutable holder of descriptive values for an ECG data file: type and format codes, a type name,
 * file id, channel count, lengths, capacity, sampling frequency, file size and page size. Every
 * setter stores its argument unchecked and every getter returns the stored value. Until set,
 * channel count is 1, frequency is 256, the type name is null and the rest are zero.
 */
package com.torvolio.ecgcard.algorithm.bean;

public class EcgDataInfo {
  private int mFileType = 0;
  private int mFormatType = 0;
  /**
   * No default, so it stays null until set, and toString then prints the text null.
   */
  private String mTypeName;

  private int mFileId = 0;
  private int mChannelCount = 1;
  private int mVolLength = 0;
  private int mDataCapacite = 0;
  /**
   * Defaults to 256, which differs from the 250 that EcgRtAlgorithmProcessor assumes when no rate
   * is given.
   */
  private int mFrequency = 256;
  private int mFileSize = 0;
  private int mPageVolSize = 0;

  public void setFileType(int iFileType) {
    mFileType = iFileType;
  }

  public int getFileType() {
    return mFileType;
  }

  public void setFormatType(int formatType) {
    mFormatType = formatType;
  }

  public int getFormatType() {
    return mFormatType;
  }

  public void setTypeName(String iTypeName) {
    mTypeName = iTypeName;
  }

  public String getTypeName() {
    return mTypeName;
  }


  public void setFileId(int iFileId) {
    mFileId = iFileId;
  }

  public int getFileId() {
    return mFileId;
  }

  public void setChannelCount(int iChannelCount) {
    mChannelCount = iChannelCount;
  }

  public int getChannelCount() {
    return mChannelCount;
  }

  public void setVolLength(int iVolLength) {
    mVolLength = iVolLength;
  }

  public int getVolLength() {
    return mVolLength;
  }

  public void setDataCapacite(int iDataCapacite) {
    mDataCapacite = iDataCapacite;
  }

  public int getDataCapacite() {
    return mDataCapacite;
  }

  public void setFrequency(int iFrequency) {
    mFrequency = iFrequency;
  }

  public int getFrequency() {
    return mFrequency;
  }

  public void setFileSize(int iFileSize) {
    mFileSize = iFileSize;
  }

  public int getFileSize() {
    return mFileSize;
  }

  public void setPageVolSize(int iPageVolSize) {
    mPageVolSize = iPageVolSize;
  }

  public int getPageVolSize() {
    return mPageVolSize;
  }

  @Override
  public String toString() {
    // Lists all ten fields in declaration order, each as name=value.
    return "EcgDataInfo {" +
        "fileType=" + mFileType +
        ", formatType=" + mFormatType +
        ", typeName=" + mTypeName +
        ", fileId=" + mFileId +
        ", channelCount=" + mChannelCount +
        ", volLength=" + mVolLength +
        ", dataCapacite=" + mDataCapacite +
        ", frequency=" + mFrequency +
        ", fileSize=" + mFileSize +
        ", pageVolSize=" + mPageVolSize +
        '}';
  }

}
