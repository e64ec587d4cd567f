/*
 * Gives the same set of Bluetooth LE UUID strings as CardUUID through IDeviceUUID, so callers can
 * use either one. Its device-information entries match CardUUID exactly; only the ECG service and
 * its data, battery, double-touch and BFR characteristics differ.
 */
package com.torvolio.ecgcard.connector.data.uuid;

public class CardUUIDOld implements IDeviceUUID {

    /**
     * These match CardUUID's device information service and characteristic strings character for
     * character.
     */
    private static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_VERSION = "00002a26-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_MANUFACTURER = "00002a29-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_SEARIAL = "00002a25-0000-1000-8000-00805f9b34fb";

    /**
     * The short values FFF6 to FFFA match CardUUID's ECG entries, but here they sit in the
     * standard Bluetooth base UUID, written in lowercase hex, rather than a custom base.
     */
    private static final String SERVICE_DATA_ECG = "0000fff6-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_DATA_ECG = "0000fff7-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_BATTERY = "0000fff9-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_DOUBLE_TOUCH = "0000fff8-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTOR_BFR = "0000fffa-0000-1000-8000-00805f9b34fb";

    @Override
    public String getDeviceInfoServiceUUID() {
        return SERVICE_DEVICE_INFO;
    }

    @Override
    public String getCharactorVersionUUID() {
        return CHARACTOR_VERSION;
    }

    @Override
    public String getCharactorManufacturerUUID() {
        return CHARACTOR_MANUFACTURER;
    }

    @Override
    public String getCharactorSearialUUID() {
        return CHARACTOR_SEARIAL;
    }

    @Override
    public String getEcgServiceUUID() {
        return SERVICE_DATA_ECG;
    }

    @Override
    public String getCharactorDataEcgUUID() {
        return CHARACTOR_DATA_ECG;
    }

    @Override
    public String getCharactorBatteryUUID() {
        return CHARACTOR_BATTERY;
    }

    @Override
    public String getCharactorDoubleTouchUUID() {
        return CHARACTOR_DOUBLE_TOUCH;
    }

    @Override
    public String getCharactorBfrUUID() {
        return CHARACTOR_BFR;
    }
}
