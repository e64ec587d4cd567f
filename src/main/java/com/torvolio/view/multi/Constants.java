/*
 * Holds the key under which the view fetches and resets its ChannelManager instance.
 */
package com.torvolio.view.multi;

public class Constants {

    public final static String  channelKey = "ecg";
}
