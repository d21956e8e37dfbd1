/*
 * Ids derived by subtracting from one base value. Only currentId is visible outside, and only this
 * object can set it.
 */
package app.config

/**
 * 以同一基准 id 依次递减得到的一组 id
 */
object ResourceIds {
    private const val primaryId = 2131361791
    var currentId = primaryId - 1
        private set
    private val secondaryId=primaryId-2
    private val tertiaryId=primaryId-3
    private const val fallbackId = 2131361536
}
