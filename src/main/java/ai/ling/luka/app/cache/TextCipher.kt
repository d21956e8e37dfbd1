package ai.ling.luka.app.cache

/**
 * Reversible string transform; decrypt must invert encrypt for stored values to round-trip.
 */
interface TextCipher {
    fun encrypt(input: String): String
    fun decrypt(input: String): String
}
