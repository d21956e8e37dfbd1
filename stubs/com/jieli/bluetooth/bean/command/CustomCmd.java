// Stand-in for the JieLi Bluetooth SDK's custom command (vendor AAR, not available here): free bytes between
// the app and the device.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public class CustomCmd extends CommandBase {
    private final CustomParam param;

    public CustomCmd(CustomParam param) {
        this.param = param;
    }

    public CustomParam getParam() {
        return param;
    }
}
