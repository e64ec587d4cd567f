/*
 * Null-safe helpers for equality and ordering, plus conversions between primitive and boxed long
 * and int arrays.
 */
package com.ixlevia.common.utils;

public class ObjectUtils {

    public static boolean isEquals(Object o1, Object o2) {
        // The identity check also covers the case where both are null before equals is reached.
        return o1 == o2 || (o1 == null ? o2 == null : o1.equals(o2));
    }

    public static Long[] transformLongArray(long[] val) {
        Long[] longs = new Long[val.length];
        for (int i = 0; i < val.length; i++) {
            longs[i] = val[i];
        }
        return longs;
    }

    /**
     * Unboxing a null element throws NullPointerException, and a null array fails at val.length.
     */
    public static long[] transformLongArray(Long[] val) {
        long[] longs = new long[val.length];
        for (int i = 0; i < val.length; i++) {
            longs[i] = val[i];
        }
        return longs;
    }

    public static Integer[] transformIntArray(int[] val) {
        Integer[] longs = new Integer[val.length];
        for (int i = 0; i < val.length; i++) {
            longs[i] = val[i];
        }
        return longs;
    }

    public static int[] transformIntArray(Integer[] val) {
        int[] longs = new int[val.length];
        for (int i = 0; i < val.length; i++) {
            longs[i] = val[i];
        }
        return longs;
    }

    /**
     * 利用现有的compareTo进行比较，可以缩减代码
     *
     * @param now 需要比较的值
     * @param old 比较的值
     * @param <V> 非空时需实现Comparable
     * @return 比较结果，null视为最小
     */
    public static <V> int compare(V now, V old) {
        if (now == null) {
            return old == null ? 0 : -1;
        }
        // Nulls sort first: compare(null, 5) is -1, compare(5, null) is 1, and two nulls give 0; a
        // non-null value that is not Comparable throws ClassCastException.
        return old == null ? 1 : ((Comparable) now).compareTo(old);
    }
}
