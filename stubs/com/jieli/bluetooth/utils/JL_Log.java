// Stand-in for the JieLi Bluetooth SDK's log switch (vendor AAR, not available here).
package com.jieli.bluetooth.utils;

public class JL_Log {

    private static boolean enabled;

    public static void setLog(boolean enable) {
        enabled = enable;
    }
}
