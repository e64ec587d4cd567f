/*
 * Selects whether the background fills its fine grid with lines or with dots.
 */
package com.torvolio.view.multi;

/**
 * @describe:填充的网格类型
 */
public enum FillGridType {
    LINE, DOT
}
