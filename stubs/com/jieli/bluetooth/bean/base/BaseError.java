// Stand-in for the JieLi Bluetooth SDK's error (vendor AAR, not available here).
package com.jieli.bluetooth.bean.base;

public class BaseError {

    /** No device is connected. */
    public static final int ERROR_NOT_CONNECTED = 4097;
    /** The device did not answer in time. */
    public static final int ERROR_TIMEOUT = 4098;

    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message='" + message + "'}";
    }
}
