/*
 * Lists five phone makers, each constructed with a lowercase string.
 */
package ai.ling.luka.app.api.utils

enum class PhoneProduct(name: String) {
    HUAWEI("huawei"),
    XIAOMI("xiaomi"),
    MEIZU("meizu"),
    OPPO("oppo"),
    VIVO("vivo")
}
