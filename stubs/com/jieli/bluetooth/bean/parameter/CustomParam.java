// Stand-in for the JieLi Bluetooth SDK's custom command payload (vendor AAR, not available here).
package com.jieli.bluetooth.bean.parameter;

public class CustomParam {
    private final byte[] paramData;

    public CustomParam(byte[] paramData) {
        this.paramData = paramData;
    }

    public byte[] getParamData() {
        return paramData;
    }
}
