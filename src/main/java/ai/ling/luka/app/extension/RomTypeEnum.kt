/*
 * Names known phone system variants as constants, each built with a label string.
 */
package ai.ling.luka.app.extension

enum class RomTypeEnum(romType: String) {
    ROM_MIUI("MIUI"),
    ROM_EMUI("EMUI"),
    ROM_FLYME("FLYME"),
    ROM_OPPO("OPPO"),
    ROM_SMARTISAN("SMARTISAN"),
    ROM_VIVO("VIVO"),
    ROM_QIKU("QIKU"),
    ROM_360("360"),
    ROM_UNKNOWN("UNKNOWN");
}
