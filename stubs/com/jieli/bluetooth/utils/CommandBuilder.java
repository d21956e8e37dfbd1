// Stand-in for the JieLi Bluetooth SDK's command builder (vendor AAR, not available here).
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.command.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public class CommandBuilder {
    public static CustomCmd buildCustomCmd(byte[] data) {
        return new CustomCmd(new CustomParam(data));
    }
}
