/*
 * Lets connection code read a device's BLE service and characteristic UUID strings through one
 * contract, implemented by CardUUID and CardUUIDOld.
 */
package com.torvolio.ecgcard.connector.data.uuid;

public interface IDeviceUUID {
    String getDeviceInfoServiceUUID();
    String getCharactorVersionUUID();
    String getCharactorManufacturerUUID();
    String getCharactorSearialUUID();
    String getEcgServiceUUID();
    String getCharactorDataEcgUUID();
    String getCharactorBatteryUUID();
    String getCharactorDoubleTouchUUID();
    String getCharactorBfrUUID();
}
