package com.torvolio.ecgcard.connector;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f11002d;
        public static final int connector_connect_fail = 0x7f110056;
        public static final int connector_device_disconnect = 0x7f110057;
        public static final int connector_fireware_not_exist = 0x7f110058;
        public static final int connector_fireware_write_fail = 0x7f110059;
        public static final int connector_please_open_bluetooth = 0x7f11005a;
        public static final int connector_reset_fail = 0x7f11005b;
        public static final int connector_subscribe_fail = 0x7f11005c;

        private string() {
        }
    }
}
