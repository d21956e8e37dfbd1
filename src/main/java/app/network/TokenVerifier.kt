package app.network

import ai.ling.luka.app.api.AuthorTokenType
import android.util.Base64
import org.json.JSONObject

/**
 * Reads the claims of the server's JWT token (header.payload.signature, payload Base64url JSON):
 * `type` ("GUEST" for a guest token) and `exp` (seconds since the epoch). A token that can't be
 * read counts as a signed-in user's token that never expires.
 */
object TokenVerifier {

    fun resolveTokenType(token: String): AuthorTokenType {
        return if (claimsOf(token)?.optString("type").equals(AuthorTokenType.GUEST.name, ignoreCase = true)) {
            AuthorTokenType.GUEST
        } else {
            AuthorTokenType.USER_LOGIN
        }
    }

    fun isTokenExpired(token: String): Boolean {
        val expiresAt = claimsOf(token)?.optLong("exp", 0L) ?: 0L
        return expiresAt > 0 && expiresAt * 1000 <= System.currentTimeMillis()
    }

    private fun claimsOf(token: String): JSONObject? {
        val parts = token.split(".")
        if (parts.size != 3) {
            return null
        }
        return try {
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
        } catch (e: Exception) {
            null
        }
    }
}
