package com.ixlevia.network;

public final class R {
    private R() {}

    public static final class string {
        public static final int wms_network_data_error = 2131821208;
        public static final int wms_network_interface_error = 2131821209;
        public static final int wms_network_network_error = 2131821210;
        public static final int wms_network_please_check_your_net_work = 2131821211;
        public static final int wms_network_server_error = 2131821212;
        public static final int wms_network_unknow_error = 2131821213;

        private string() {}
    }
}
