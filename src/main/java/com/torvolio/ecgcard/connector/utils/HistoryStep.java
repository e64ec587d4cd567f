package com.torvolio.ecgcard.connector.utils;

/**
 * Steps of the history flow, from the list view to stopping a download.
 */
public enum HistoryStep {
    //历史页面列表展示
    HISTORY_LIST,
    //历史项详情
    HISTORY_DETAIL,
    //历史下载项
    HISTORY_DETAIL_ITEM,
    //停止下载
    HISTORY_DETAIL_STOP
}
