/*
 * Tracks the selected reading speed, which starts at 1.0X, and the ordered list of seven offered
 * speeds from 0.7X to 1.3X.
 */
package ai.ling.luka.app.model.entity.ui

class BookReadingSpeedEntity {
    /**
     * This value seeds both the current speed and the fourth list entry, so changing it changes
     * both.
     */
    val defaultBookReadingSpeed: BookAudioSpeedEnum = BookAudioSpeedEnum.SPEED_100

    // 当前Luka的朗读速度，默认大小为defaultBookReadingSpeed
    var currentBookReadingSpeed: BookAudioSpeedEnum = defaultBookReadingSpeed

    // 朗读速度列表
    var allBookReadingSpeeds: ArrayList<BookAudioSpeedEnum> = arrayListOf(
        BookAudioSpeedEnum.SPEED_070, BookAudioSpeedEnum.SPEED_080, BookAudioSpeedEnum.SPEED_090,
        defaultBookReadingSpeed, BookAudioSpeedEnum.SPEED_110, BookAudioSpeedEnum.SPEED_120,
        BookAudioSpeedEnum.SPEED_130
    )
}
