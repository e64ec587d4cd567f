/*
 * Callback pair that reports either a delivered byte array or a failure that carries no detail.
 */
package com.torvolio.ecgcard.connector.callback;

public interface DataSourceDatListener {

    void success(byte[] data);

    void fail();
}
