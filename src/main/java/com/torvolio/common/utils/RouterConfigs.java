package com.torvolio.common.utils;

/**
 * <pre>
 * 路由参数
 *
 * </pre>
 */
public class RouterConfigs {
}
