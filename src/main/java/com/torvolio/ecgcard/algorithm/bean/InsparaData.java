package com.torvolio.ecgcard.algorithm.bean;

/**
 * 压力、情绪、酒精分析结果
 */
public class InsparaData {
    /**
     * 压力等级数值
     */
    public int stressIndex;
    /**
     * 情绪等级数值
     */
    public int emotionIndex;
    /**
     * 酒精等级数值
     */
    public int alcholRiskIndex;


    /**
     * 压力分数,刻度为0~4 分,<1:放松(绿色) `1~2:轻度（黄色） ` 2~3:中度（橙色） ` 3~4:高度（红色
     */
    public int stressScore;
    /**
     * 情绪分数，刻度为0~4 分,<2:焦虑(黄色) `2~4:平和（绿色）,分数越高ODP的值越大，表征医者的紧张程度ODP范围0~6。
     */
    public int emotionScore;
    /**
     * 酒精等级刻度为0~4 分,<1:无（绿色） `1~2:危险（黄色）`2~4:高(红色)
     */
    public int alcholRiskScore;

}
