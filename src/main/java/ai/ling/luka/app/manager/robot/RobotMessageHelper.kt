/*
 * Turns the device's answers into hint strings for the user and maps the app's own enums (player
 * mode, book type, device model) to the messenger library's. Hints come through getAppString, so
 * they are read from the application's resources. One getMessage overload takes a raw receipt
 * status, the other a send result.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.BookType
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.push.commad.DevicePlayerMode
import ai.ling.messenger.defines.MessengerDefines

/**
 * 设备消息的提示文案与类型转换
 */
object RobotMessageHelper {

    /**
     * The hint for a receipt status ([MessengerDefines.MessageCode]).
     */
    fun getMessage(status: Int): String = getAppString(
        when (MessengerDefines.MessageCode(status)) {
            // The raw status is wrapped in MessageCode before matching, and any status not listed
            // below falls to the busy hint.
            MessengerDefines.MessageCode.Success -> R.string.story_album_toast_pushed_succeed
            MessengerDefines.MessageCode.LowPower,
            MessengerDefines.MessageCode.LowPowerMini -> R.string.ai_ling_luka_base_toast_low_battery
            // Failure, Timeout and a model not configured for the message all share the
            // pushed-failed hint, so the text alone cannot tell them apart.
            MessengerDefines.MessageCode.Failure,
            MessengerDefines.MessageCode.Timeout,
            MessengerDefines.MessageCode.NotConfiguredModelForMessage -> R.string.story_album_toast_pushed_failed
            else -> R.string.ai_ling_luka_im_toast_toast_luka_busyness_later_try
        }
    )

    /**
     * The when has no else branch, so it must cover every RobotPlayerSendMessageResult value; a
     * value added to the enum stops this compiling until it gets a hint.
     */
    fun getMessage(result: RobotPlayerSendMessageResult): String = getAppString(
        when (result) {
            RobotPlayerSendMessageResult.Success -> R.string.story_album_toast_pushed_succeed
            RobotPlayerSendMessageResult.Busy -> R.string.ai_ling_luka_im_toast_toast_luka_busyness_later_try
            RobotPlayerSendMessageResult.RobotOffline -> R.string.ai_ling_luka_im_toast_toast_luka_offline
            RobotPlayerSendMessageResult.Failure -> R.string.story_album_toast_pushed_failed
        }
    )

    /**
     * Exhaustive over DevicePlayerMode in the same way: each mode maps to exactly one loop mode.
     */
    fun toLoopMode(mode: DevicePlayerMode): MessengerDefines.RobotPlayerLoopMode = when (mode) {
        DevicePlayerMode.SINGLE_CYCLE -> MessengerDefines.RobotPlayerLoopMode.Single
        DevicePlayerMode.LIST_CYCLE -> MessengerDefines.RobotPlayerLoopMode.List
        DevicePlayerMode.RANDOM_PLAY -> MessengerDefines.RobotPlayerLoopMode.Random
        DevicePlayerMode.NONE -> MessengerDefines.RobotPlayerLoopMode.None
    }

    fun toDalteNixType(bookType: BookType): MessengerDefines.DalteNixType = when (bookType) {
        BookType.Official -> MessengerDefines.DalteNixType.OfficialBook
        BookType.Custom -> MessengerDefines.DalteNixType.UGCBook
    }

    /**
     * sku may be null. Null, and any model not listed, maps to the plain Luka; for example
     * SkuModel.UNKNOWN becomes RobotSku.Luka.
     */
    fun toRobotSku(sku: SkuModel?): MessengerDefines.RobotSku = when (sku) {
        SkuModel.LUKAHERO -> MessengerDefines.RobotSku.LukaHero
        SkuModel.LUKAHEROS -> MessengerDefines.RobotSku.LukaHeroS
        SkuModel.LUKA_HERO_S_S2_PRO -> MessengerDefines.RobotSku.LukaHeroS2Pro
        SkuModel.LUKA_HERO_S_S2_MAX -> MessengerDefines.RobotSku.LukaHeroS2Max
        SkuModel.LUKAMINI -> MessengerDefines.RobotSku.LukaMini
        SkuModel.LUKABABY -> MessengerDefines.RobotSku.LukaBaby
        SkuModel.LUKAJFLY -> MessengerDefines.RobotSku.LukaJFly
        SkuModel.LUKABOX -> MessengerDefines.RobotSku.LukaBox
        else -> MessengerDefines.RobotSku.Luka
    }
}
