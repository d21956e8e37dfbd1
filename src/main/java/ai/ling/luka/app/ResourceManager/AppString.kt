/*
 * String keys that ResourceManager.str sends by enum name to the plugin with no feature ID; a key
 * the plugin does not supply comes back as an empty string.
 */
package ai.ling.luka.app.ResourceManager

enum class AppString {

    SKU_MANUAL_URL,

    SKU_MANUAL_VOICE_URL,

    IM_EMOTION_SNEEZE,

    IM_EMOTION_PRAISE,

    IM_EMOTION_LIKE,

    IM_EMOTION_INTERESTING,

    IM_EMOTION_ADMIRE,

    IM_EMOTION_DIZZY,

    IM_EMOTION_SMILE,

    IM_EMOTION_ACCOST,

    IM_EMOTION_STOPPHONE,

    IM_EMOTION_STOPTV,

    IM_EMOTION_EAT,

    IM_EMOTION_SLEEP,

    IM_EMOTION_NOANGRY,

    IM_EMOTION_GETUP,

    IM_EMOTION_ATTENTION,

    IM_EMOTION_READ,

    IM_EMOTION_BRUSH,

    PARROT_MODE_COMPLAIN_CATEGORY_ID
}
