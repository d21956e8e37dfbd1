// Stand-in for the netposa device JNI library (com.netposa.jni, a vendor .so not available here): it answers
// as on a phone without that board: no device features, no device id, and no serial port to open.
package com.netposa.jni;

import java.io.FileDescriptor;

public final class MUtils {

    private MUtils() {
    }

    /** The board's "key=value,..." features; empty here. */
    public static String getDeviceFeature() {
        return "";
    }

    /** The board's device id; empty here. */
    public static String getDeviceId() {
        return "";
    }

    /** Opens a serial port; null here, as when the port cannot be opened. */
    public static FileDescriptor uartOpen(String path, int baudRate) {
        return null;
    }
}
