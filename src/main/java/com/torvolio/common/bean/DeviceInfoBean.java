/*
 * Read-only shape holding a Device (MAC address, serial number, hardware version) and a Docker
 * (MAC address, hardware version). With no setters or value constructors, the private fields can
 * only be filled by reflection, as a JSON parser does, and any part left unfilled reads as null.
 */
package com.torvolio.common.bean;

/**
 * 已绑定设备的信息：设备（卡片/贴片）及底盘
 */
public class DeviceInfoBean {
    private Device device;
    private Docker docker;

    public Device getDevice() {
        return device;
    }

    public Docker getDocker() {
        return docker;
    }

    public static class Device {
        private String macaddress;
        private String sn;
        private String hardVersion;

        public String getMacaddress() {
            return macaddress;
        }

        public String getSn() {
            return sn;
        }

        public String getHardVersion() {
            return hardVersion;
        }
    }

    public static class Docker {
        private String macaddress;
        private String hardVersion;

        public String getMacaddress() {
            return macaddress;
        }

        public String getHardVersion() {
            return hardVersion;
        }
    }
}
