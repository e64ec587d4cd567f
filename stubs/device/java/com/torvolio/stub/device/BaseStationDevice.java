/* Device stand-in: the patch's base station (docker, a charger that uploads the patch's data over
 * Wi-Fi), as the app updates its firmware: over Bluetooth LE on its MAC, with the Telink OTA service that
 * PatchFirmwareUpdateManager writes (BleDevice.offerTelinkOta: a complete image is kept in firmware() and
 * the base station restarts with setUpdateVersion's version). Works over Robolectric's Bluetooth shadows
 * (see BleDevice for power, range, drops and time).
 *
 *   BaseStationDevice base = new BaseStationDevice("D0:00:00:00:00:44");
 *   base.setVersion("V1.0.0"); base.setUpdateVersion("V2.0.0"); base.powerOn();
 */
package com.torvolio.stub.device;

public class BaseStationDevice extends BleDevice {
    public static final String NAME = "ECG Base";
    private String version = "V1.0.0";

    public BaseStationDevice(String mac) {
        super(mac, NAME);
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    @Override
    protected void buildServices() {
        offerTelinkOta();
    }

    @Override
    protected byte[] scanRecord() {
        return concat(ad(0x01, new byte[]{0x06}), ad(0x09, ascii(getName())));
    }
}
