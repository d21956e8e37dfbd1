// Stand-in for the JieLi Bluetooth SDK's command callback (vendor AAR, not available here).
package com.jieli.bluetooth.interfaces.bluetooth;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface CommandCallback {
    void onCommandResponse(CommandBase command);

    void onErrCode(BaseError error);
}
