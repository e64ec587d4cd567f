/*
 * Holds one flag that Gson reads through BooleanTypeAdapter; with no setter, it stays false until
 * deserialization sets it.
 */
package com.torvolio.common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.ixlevia.network.common.BooleanTypeAdapter;

/**
 * 通用配置：是否隐藏服务模块
 */
public class CommonBean {
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }
}
