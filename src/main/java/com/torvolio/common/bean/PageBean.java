/*
 * Generic wrapper for one page of results; getContent returns null if no list was set.
 */
package com.torvolio.common.bean;

import java.util.List;

/**
 * 分页数据
 */
public class PageBean<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
