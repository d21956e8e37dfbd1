/*
 * Lists the actions and outcomes that ChildSecurityAlarmEvent can report: notification clicks,
 * allow or deny answers for enabling Bluetooth, permissions and settings pages, confirmations of
 * the Bluetooth dialogs, the robot coming online, and closing the pairing screen.
 */
package ai.ling.luka.app.model.entity.event

/**
 * Some names, such as DeniedToOpenBluetooth, also exist in ChildSecurityAlarmDialogEventType, but
 * the two enums are separate types and their constants never compare equal.
 */
enum class ChildSecurityAlarmEventType {
    //点击左上角消息通知打开蓝牙配网页面
    ChildSecurityNotificationClick,
    //关闭全局弹窗蓝牙配网提示弹窗
    BluetoothDisableTipDialogConfirm,
    //允许开启蓝牙
    AllowToOpenBluetooth,
    //拒绝开启蓝牙
    DeniedToOpenBluetooth,
    //同意蓝牙权限
    AllowToRequestBluetoothPermissions,
    //拒绝蓝牙权限
    DeniedToRequestBluetoothPermissions,
    //同意定位权限
    AllowToRequestLocationPermissions,
    //拒绝定位权限
    DeniedToRequestLocationPermissions,
    //点击去开权限跳转应用权限管理页面
    AllowToOpenApplicationSettings,
    //点击取消关闭权限弹窗
    DeniedToOpenApplicationSettings,
    //点击去开启定位跳转定位服务开关设置页面
    AllowToOpenLocationServiceSettings,
    //点击取消关闭定位服务开关设置弹窗
    DeniedToOpenLocationServiceSettings,
    //手机主动拒绝开启蓝牙
    DeniedToOpenBluetoothDialogConfirm,
    //关闭扫描时蓝牙断开连接弹窗
    BluetoothDisconnectedDialogConfirm,
    //确认关闭蓝牙配网界面和蓝牙连接超时弹窗
    BluetoothConnectTimeoutDialogConfirm,
    //蓝牙连接成功时关闭蓝牙配网界面和蓝牙连接成功弹窗，提示下一步连接WiFi
    BluetoothConnectedDialogConfirm,
    //蓝牙断开重连时请注意蓝牙连接，框依然加载中不关闭
    BluetoothDisconnectedByBluetoothDisabledDialogConfirm,
    //扫码绑定后第一次，机器人上线后直接跳转进入设备列表页面
    RobotOnlineEvent,
    //点击配网界面关闭按钮
    ChildSecurityAlarmCloseEvent,
}
