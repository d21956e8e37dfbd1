// Stand-in for the JieLi Bluetooth SDK's command (vendor AAR, not available here).
package com.jieli.bluetooth.bean.base;

public class CommandBase {
    private int status;

    public int getStatus() {
        return status;
    }
}
