/*
 * Four brightness levels, each tied to an Int value, with a reverse lookup.
 */
package ai.ling.luka.app.model.entity.ui

enum class BrightnessEnum(val brightness: Int) {
    CLOSE(0),
    DARK(30),
    NORMAL(60),
    BRIGHT(100);


    companion object {

        /**
         * Matches exact values only, so 45 or any unknown number falls back to CLOSE, same as 0.
         */
        fun parseBrightnessEnum(brightness: Int): BrightnessEnum {
            return when (brightness) {
                30 -> DARK
                60 -> NORMAL
                100 -> BRIGHT
                else -> CLOSE
            }
        }
    }
}
