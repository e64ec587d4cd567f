/* Stand-in for the Telink BLE OTA SDK (com.telink.ota, not served by any registry): OTA state codes. */
package com.telink.ota.fundation;

public enum StatusCode {
    SUCCESS(0, true),
    STARTED(1, false),
    FAIL_CONNECTION_INTERRUPT(2, true),
    FAIL_SERVICE_NOT_FOUND(3, true),
    FAIL_PACKET_SENT_ERR(4, true);

    private final int code;
    private final boolean complete;

    StatusCode(int code, boolean complete) {
        this.code = code;
        this.complete = complete;
    }

    public int getCode() {
        return code;
    }

    // OTA 是否已结束(成功或失败)
    public boolean isComplete() {
        return complete;
    }
}
