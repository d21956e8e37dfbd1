/*
 * Enumerates device models and derives per-model flags and strings from which constant is in use.
 * Several checks also read region flags from PreferenceStore.instance, so their answers can change
 * with those stored settings while the model stays the same.
 */
package ai.ling.luka.app.model.entity.ui

import app.settings.PreferenceStore

enum class SkuModel {
    /**
     * LUKA
     */
    LUKA,

    /**
     * LUKA Hero
     */
    LUKAHERO,

    /**
     * LUKA Heros
     */
    LUKAHEROS,

    /**
     * LUKA Baby
     */
    LUKABABY,
    /**
     * LUKA Mini
     */
    LUKAMINI,
    /**
     * LUKA JFly
     */
    LUKAJFLY,

    /**
     * LUKA BOX
     */
    LUKABOX,

    /**
     * LUKA Hero S S2 Pro
     */
    LUKA_HERO_S_S2_PRO,

    /**
     * LUKA Hero S S2 Max
     */
    LUKA_HERO_S_S2_MAX,

    /**
     * Unknown
     */
    UNKNOWN,
    ;

    /**
     * True for six models; LUKAMINI, LUKAJFLY, LUKABOX and UNKNOWN give false.
     */
    fun isForwardInputWifiStep(): Boolean {
        return (this == LUKA) or
                (this == LUKAHERO) or
                (this == LUKAHEROS) or
                (this == LUKA_HERO_S_S2_MAX) or
                (this == LUKA_HERO_S_S2_PRO) or
                (this == LUKABABY)
    }

    /**
     * Because isSupport5GWifi returns false for every model, this currently equals the
     * China-region flag whatever the model.
     */
    fun isNeedCheck2P4GWifiFlow(): Boolean {
        val forChina = PreferenceStore.instance.getIsChinaRegion()
        return forChina && !isSupport5GWifi()
    }


    /**
     * LUKA has no branch and falls through to "luka" like UNKNOWN, so this name cannot tell those
     * two apart.
     */
    val readableName: String
        get() =
            when(this) {
                UNKNOWN -> "luka"
                LUKABABY -> "lukababy"
                LUKAMINI -> "lukamini"
                LUKAJFLY -> "lukajfly"
                LUKABOX -> "lukabox"
                LUKA_HERO_S_S2_PRO -> "lukaheross2pro"
                LUKA_HERO_S_S2_MAX -> "lukaheross2max"
                LUKAHERO -> "lukahero"
                LUKAHEROS -> "lukaheros"
                else -> "luka"
            }

    /**
     * Marks are shared. LUKA, LUKAHERO, LUKAHEROS and LUKABABY all give "Luka-", and both S2
     * models give "HerosS2-".
     */
    val bluetoothNameFilterMark : String
        get() =
            when(this) {
                LUKA -> "Luka-"
                LUKAHERO -> "Luka-"
                LUKAHEROS -> "Luka-"
                LUKABABY -> "Luka-"
                LUKAMINI -> "mini_"
                LUKAJFLY -> "LukaJff-"
                LUKABOX -> "LukaBox-"
                LUKA_HERO_S_S2_PRO -> "HerosS2-"
                LUKA_HERO_S_S2_MAX -> "HerosS2-"
                else -> "Luka-"
            }

    fun isSupport5GWifi(): Boolean {
        return false
    }

    fun isUseShorterWifiInfoString(): Boolean = when(this){
        SkuModel.LUKAJFLY,
        SkuModel.LUKABOX,
        SkuModel.LUKAMINI -> true
        else -> false
    }

    /**
     * The non-short-circuit and reads the region flag on every call. The result is true only for
     * LUKAJFLY or LUKABOX with the China-region flag set.
     */
    fun isSupportMultipleNetworkMode() = PreferenceStore.instance.getIsChinaRegion() and (
            this == LUKAJFLY || this == LUKABOX)

    /**
     * True only for LUKA with the Korea-region flag set. The next check has the same shape for the
     * Spain region.
     */
    fun isNeedToIdentifyTheRobotQRCodeScanVersion() = PreferenceStore.instance.getIsKoreaRegion()
            && (this == LUKA)

    fun isNeedUseOldRobotQRCodeScanVersion() = PreferenceStore.instance.getIsSpainRegion()
            && this == LUKA

}
