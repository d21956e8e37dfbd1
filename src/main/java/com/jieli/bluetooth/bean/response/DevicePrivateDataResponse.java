/*
 * Holds the data of a device response on top of CustomCommonResponse: two address strings, a
 * protocol MTU, a status value and a power mode. Each field is read and written through a plain
 * getter and setter, and toString prints all five fields.
 */
package com.jieli.bluetooth.bean.response;

public class DevicePrivateDataResponse extends CustomCommonResponse {
    private String breAddr;
    private String bleAddr;
    /**
     * Like breStatus and powerMode, this is 0 until its setter is called.
     */
    private int protocolMtu;
    private int breStatus;
    private int powerMode;

    public String getBleAddr() {
        return bleAddr;
    }

    public String getBreAddr() {
        return breAddr;
    }

    public int getBreStatus() {
        return breStatus;
    }

    public int getPowerMode() {
        return powerMode;
    }

    public int getProtocolMtu() {
        return protocolMtu;
    }

    public void setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
    }

    public void setBreAddr(String breAddr) {
        this.breAddr = breAddr;
    }

    public void setBreStatus(int breStatus) {
        this.breStatus = breStatus;
    }

    public void setPowerMode(int powerMode) {
        this.powerMode = powerMode;
    }

    public void setProtocolMtu(int protocolMtu) {
        this.protocolMtu = protocolMtu;
    }

    @Override
    public String toString() {
        // The two addresses are wrapped in single quotes while the ints print bare, so a null
        // address appears as 'null'.
        return "DevicePrivateDataResponse{" +
                "breAddr='" + breAddr + '\'' +
                ", bleAddr='" + bleAddr + '\'' +
                ", protocolMtu=" + protocolMtu +
                ", breStatus=" + breStatus +
                ", powerMode=" + powerMode +
                '}';
    }
}
