/*
 * Holds two fixed MAC addresses that the field comments tie to upgrading.
 */
package com.torvolio.ecgcard.connector.utils;

public class Constants {

    /**
     * 升级时设置的mac地址
     */
    public final static String OAD_MAC = "0A:D0:AD:0A:D0:AD";

    /**
     * 升级时设置的新mac地址
     */
    public final static String OAD_NEW_MAC = "0B:D0:AD:0A:D0:AD";

}
