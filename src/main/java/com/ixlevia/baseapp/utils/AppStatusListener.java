package com.ixlevia.baseapp.utils;

/**
 * App前后台状态监听接口
 */

public interface AppStatusListener {
    // 是否处于后台状态
    void isAppBackground(boolean isBackground);
}
