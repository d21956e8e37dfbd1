/*
 * Lists the device kinds, each paired with its lowercase string in type.
 */
package ai.ling.luka.app.repo.entity

enum class DeviceType(val type: String) {
    LUKA("luka"), LUKABABY("lukababy"), LUKAPRO("lukapro");
}
