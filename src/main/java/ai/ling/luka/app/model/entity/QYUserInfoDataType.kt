/*
 * Names fixed user info fields, each with a key, a Chinese label and an index.
 */
package ai.ling.luka.app.model.entity

enum class QYUserInfoDataType(val key: String, val label: String, val index: Int) {
    /**
     * Name and phone both use index -1.
     */
    UserName("real_name", "昵称", -1),
    UserPhone("mobile_phone", "手机号", -1),
    DeviceId("device_id", "设备码", 1),
    DeviceType("device_type", "设备类型", 2),
    Birthday("birthday", "宝宝出生日期", 3),
}
