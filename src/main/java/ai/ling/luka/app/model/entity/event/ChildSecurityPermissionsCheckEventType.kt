/*
 * Three request kinds: the location permission, the Bluetooth permission, and turning Bluetooth
 * on.
 */
package ai.ling.luka.app.model.entity.event

enum class ChildSecurityPermissionsCheckEventType {
    //申请定位权限
    RequestLocationPermissions,
    //申请蓝牙权限
    RequestBluetoothPermissions,
    //请求开启蓝牙
    RequestEnableBle,
}
