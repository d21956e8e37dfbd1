/*
 * A Lottie view that loads its animations from the active asset plugin rather than from fixed
 * asset paths. Callers either pass a LottieString to setAnimationID, which asks ResourceManager
 * for the plugin folder and loads data.json with its images beside it, or call setAnimation with
 * one of the known asset paths, which is mapped to a LottieString and routed the same way. Unknown
 * paths, and IDs the plugin has no entry for, leave the current animation unchanged.
 */
package ai.ling.luka.app.ResourceManager

import android.content.Context

import com.airbnb.lottie.LottieAnimationView

open class LukaAnimationView(context: Context) : LottieAnimationView(context) {

    /**
     * Plugin folder of the last animation that loaded; it keeps its previous value when a lookup
     * yields null.
     */
    var animationDir: String? = null

    fun setAnimationID(animationID: LottieString) {
        ResourceManager.lottieStr(animationID)?.let {
            animationDir = it

            // Set before the JSON is loaded so that the composition's images are looked up in the
            // images subfolder beside data.json.
            imageAssetsFolder = animationDir + "/images"
            // Calls the base method directly: the override below would look this path up in its
            // table, find no match and do nothing.
            super.setAnimation(animationDir + "/data.json")
        }
    }

    /**
     * Null and any path missing from the table are dropped rather than handed to Lottie; for
     * example "lottie/luka_wifi_done_en.json" and "lottie/luka_wifi_done.json" both map to
     * BIND_LUKA_WIFI_DONE.
     */
    override fun setAnimation(animationName: String?) {
        animationName?.let {
            (when (animationName) {
                "lottie/luka_left_down.json" -> LottieString.HOME_BOUND_LEFTDOWN
                "lottie/luka_right_down.json" -> LottieString.HOME_BOUND_RIGHTDOWN
                "lottie/luka_touch_head_unbind.json" -> LottieString.HOME_BOUND_TOUCHHEAD_UNBOUND
                "lottie/luka_left_down_unbind.json" -> LottieString.HOME_BOUND_LEFTDOWN_UNBOUND
                "lottie/luka_stand_by_unbind.json" -> LottieString.HOME_BOUND_STANDBY_UNBOUND
                "lottie/luka_right_down_unbind.json" -> LottieString.HOME_BOUND_RIGHTDOWN_UNBOUND
                "lottie/luka_power_off.json" -> LottieString.HOME_BOUND_POWEROFF
                "lottie/luka_reading_go.json" -> LottieString.HOME_BOUND_READING
                "lottie/luka_music.json" -> LottieString.HOME_BOUND_MUSIC
                "lottie/luka_stand_by.json" -> LottieString.HOME_BOUND_STANDBY
                "lottie/luka_sit.json" -> LottieString.HOME_BOUND_SIT
                "lottie/luka_happy_jump.json" -> LottieString.HOME_BOUND_HAPPYJUMP
                "lottie/luka_wifi_done.json" -> LottieString.BIND_LUKA_WIFI_DONE
                "lottie/luka_wifi_done_en.json" -> LottieString.BIND_LUKA_WIFI_DONE
                "lottie/index_butterfly_en.json", "lottie/index_butterfly.json" -> LottieString.HOME_BOUND_BUTTERFLY
                "lottie/scanSucceed/scan_succeed.json" -> LottieString.SCAN_SUCCESS
                "lottie/im_bg_35.json" -> LottieString.IM_DIZZY
                "lottie/im_bg_33.json" -> LottieString.IM_PUPU
                "lottie/im_bg_17.json" -> LottieString.IM_SLEEP
                "lottie/im_bg_21.json" -> LottieString.IM_DISDAIN
                "lottie/im_bg_12.json" -> LottieString.IM_SNEEZE
                "lottie/im_bg_40.json" -> LottieString.IM_CHUCKLE
                "lottie/im_bg_8.json" -> LottieString.IM_BRUSH
                "lottie/im_bg_9.json" -> LottieString.IM_EAT
                else -> null
            })?.let {
                setAnimationID(it)
            }
        }
    }
}
