/*
 * Throws IllegalArgumentException with a String.format-built message when the condition is false.
 */
package com.torvolio.bluetooth.utils.hook.utils;

public class Validate {
    public static void isTrue(final boolean expression, final String message, final Object... values) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, values));
        }
    }
}
