/*
 * Pairs a type string with an account string, both defaulting empty.
 */
package account

data class SnsEntity(
        val type: String = "",
        val account: String = ""
) {
}
