/*
 * Result holder in which any nonzero status, negative or positive, counts as an error.
 */
package ai.ling.tt

data class Receipt(
    val status: Int = 0,
    val msg: String = "") {

    fun isErrorOccurred(): Boolean {
        return status != 0
    }
}
