/*
 * Lists the dialog kinds that ChildSecurityAlarmDialogEvent can name, covering Bluetooth state,
 * missing permissions, location service, connection timeout and disconnection cases. Constant
 * order fixes each ordinal, so inserting or reordering constants shifts those values.
 */
package ai.ling.luka.app.model.entity.event

enum class ChildSecurityAlarmDialogEventType {
    //全局弹窗蓝牙配网提示弹窗
    BluetoothDisableTip,
    //未允许开启蓝牙弹窗
    DeniedToOpenBluetooth,
    //蓝牙未打开时，点击配网且定位服务未开启
    NoLocationPermissions,
    //蓝牙未打开时，点击配网且没有蓝牙权限
    NoBluetoothPermissions,
    //点击配网且有权限，但是蓝牙未打开且定位服务也未开启
    EnableLocationService,
    //二维码快速配网蓝牙连接超时弹窗
    BluetoothConnectTimeout,
    //蓝牙设备已连接弹窗
    BluetoothConnected,
    //蓝牙设备断开连接弹窗
    BluetoothDisconnected,
    //蓝牙设备断开由于手机蓝牙未开启
    BluetoothDisconnectedByBluetoothDisabled,
    //关闭蓝牙配网未成功断开连接的蓝牙连接
    ChildSecurityAlarmClose,
}
