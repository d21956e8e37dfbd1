/*
 * Reading speeds from 0.7X to 1.3X, each pairing a display label with a percent value.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * 书籍播放器朗读速度枚举类
 * @param label 速度相关描述文字
 * @param speed 速度
 */
enum class BookAudioSpeedEnum(val label: String, val speed: Int) {
    SPEED_070("0.7X", 70),
    SPEED_080("0.8X", 80),
    SPEED_090("0.9X", 90),
    SPEED_100("1.0X", 100),
    SPEED_110("1.1X", 110),
    SPEED_120("1.2X", 120),
    SPEED_130("1.3X", 130);

    companion object {
        /**
         * Looks up a speed by its percent value, so BookAudioSpeedEnum(120) gives SPEED_120, while
         * an unmatched value such as 75 falls back to SPEED_100.
         */
        operator fun invoke(speed: Int): BookAudioSpeedEnum {
            values().forEach {
                if (it.speed == speed) {
                    return it
                }
            }
            return SPEED_100
        }
    }
}
