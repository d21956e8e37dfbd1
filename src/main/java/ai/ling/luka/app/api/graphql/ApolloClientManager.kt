/*
 * Builds Apollo GraphQL clients and keeps the bearer token they send. buildAuthClient first
 * replaces a missing or expired guest token by signing in with the device id. It then stores the
 * token in memory and in SharedPreferences and adds it as an Authorization header. Guest and
 * sign-in clients carry the same default headers but no token. buildAuthClient and updateToken
 * share the token and both write it under this object's monitor.
 */
package ai.ling.luka.app.api.graphql

import app.auth.SignInMutation
import ai.ling.luka.app.api.AuthorTokenType
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.AppIdentityManager
import ai.ling.luka.app.extension.base64Encode
import ai.ling.luka.app.extension.md5
import ai.ling.luka.app.extension.versionCode
import ai.ling.luka.app.extension.versionName
import ai.ling.lib.skel.extension.Logger2
import network.RequestInterceptor
import app.network.RetryInterceptor
import app.network.SignatureInterceptor
import app.network.TokenVerifier
import app.settings.PreferenceStore
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.joda.time.DateTime

object ApolloClientManager {

    val instance: ApolloClientManager
        get() = this


    /**
     * Read once from preferences when the object is first loaded; mobileUrl and graphqlUrl append
     * their paths to it on every access.
     */
    var baseUrl: String = SharedPreferencesManager.getString("endpoint", "https://graphql.example")

    /**
     * Volatile so a token written on one thread is seen by the next client build on another; only
     * storeToken writes it.
     */
    @Volatile
    var token: String? = null
        private set

    private var cacheDir: File? = null

    var initTime = DateTime.now()


    private suspend fun buildAuthClient(): ApolloClient {
        val savedToken = SharedPreferencesManager.getString("token", "")
        var currentToken = savedToken

        // The refresh suspends on the network, so it runs outside the lock; an empty result from a
        // failed sign-in is stored too and yields a client without Authorization.
        if (needsTokenRefresh(currentToken)) {
            currentToken = refreshToken()
        }
        // Re-reads the stored token under the same monitor as updateToken. If it still equals
        // savedToken, nobody wrote meanwhile and the refreshed value is stored. Otherwise a token
        // written during the refresh is kept instead of being overwritten.
        synchronized(this) {
            val latestToken = SharedPreferencesManager.getString("token", "")
            storeToken(if (latestToken == savedToken) currentToken else latestToken)
        }
        
        val headers = buildDefaultHeaders()
        if (!token.isNullOrBlank()) {
            headers["Authorization"] = "Bearer $token"
        }
        
        val client = newHttpClientBuilder()
            .addInterceptor(SignatureInterceptor(headers))
            .build()
        
        val builder = ApolloClient.builder()
            .serverUrl(mobileUrl)
            .okHttpClient(client)

        // Only the authenticated client gets a disk HTTP cache, capped at 1024 * 1024 = 1,048,576
        // bytes, and only while cacheDir is non-null.
        cacheDir?.let { dir ->
            builder.httpCache(ApolloHttpCache(DiskLruHttpCacheStore(dir, 1024 * 1024L)))
        }

        CustomTypeRegistrar.registerAdapters(builder)
        return builder.build()
    }

    /**
     * Targets graphqlUrl, while the authenticated client targets mobileUrl.
     */
    private fun buildGuestClient(): ApolloClient {
        val client = newHttpClientBuilder()
            .addInterceptor(SignatureInterceptor(buildDefaultHeaders()))
            .build()
            
        return ApolloClient.builder()
            .serverUrl(graphqlUrl)
            .okHttpClient(client)
            .build()
    }

    private fun buildDefaultHeaders(): MutableMap<String, String> = mutableMapOf(
        "Accept-Language" to acceptLanguage,
        "X-App-Timezone" to TimeZone.getDefault().id,
        "X-Device-Type" to "android",
        "X-App-Version" to versionName,
        "X-App-VersionCode" to versionCode.toString(),
    )

    private fun newHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        
        builder.retryOnConnectionFailure(true)
        
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        
        // OkHttp runs application interceptors in the order added, so RetryInterceptor wraps
        // RequestInterceptor and the SignatureInterceptor each caller appends afterwards.
        builder.addInterceptor(RetryInterceptor())
        
        builder.addInterceptor(RequestInterceptor())
        
        return builder
    }

    private val mobileUrl
        get() = "${baseUrl}/graphql/mobile"

    private val graphqlUrl
        get() = "${baseUrl}/graphql"

    // Signs in as a guest with the device id and returns the new token, or "" on failure
    private suspend fun refreshToken(): String {
        var signInToken = ""
        val guid = AppIdentityManager.guid
        // The md5 of the device id is Base64-encoded and stripped of whitespace and asterisks; an
        // empty id or signature returns "" without any network call.
        val signature = guid.md5().base64Encode().replace("[\\s*\\t\\n\\r]".toRegex(), "")
        if (guid.isEmpty() || signature.isEmpty()) {
            return signInToken
        }
        val mutation = SignInMutation(PreferenceStore.userIpRegion, guid, signature)
        // Thrown failures are logged, and a null response, data or token falls back to "", so
        // callers never see an exception from here.
        try {
            val apolloClient = buildSignInClient()
            val response = apolloClient.mutate(mutation)?.await()
            signInToken = response?.data?.signIn()?.token() ?: ""
        } catch (t: Throwable) {
            Logger2.error("obtain guest token error ${t.message}")
            t.printStackTrace()
        }
        return signInToken
    }
    
    private fun buildSignInClient(): ApolloClient {
        val client = newHttpClientBuilder()
            .addInterceptor(SignatureInterceptor(buildDefaultHeaders()))
            .build()
            
        return ApolloClient.builder()
            .serverUrl(graphqlUrl)
            .okHttpClient(client)
            .build()
    }

    private fun storeToken(value: String?) {
        token = value
        SharedPreferencesManager.putString("token", value ?: "")
    }

    /**
     * Returns true for a blank token, and for an expired guest token while nobody is logged in. A
     * non-guest token, or any token while logged in, is not refreshed here.
     */
    private fun needsTokenRefresh(oldToken: String): Boolean {
        if (oldToken.isNotBlank()) {
            if(!PreferenceStore.isLoggedIn) {
                if (TokenVerifier.resolveTokenType(oldToken) == AuthorTokenType.GUEST) {
                    return TokenVerifier.isTokenExpired(oldToken)
                }
            }
            
        } else {
            // empty
            return true
        }
        return false
    }

    val acceptLanguage: String
        get() {
            val localeByLanguage =
                hashMapOf<String, String>(
                    "zh-Hans" to "zh_CN",
                    "en" to "en_US",
                    "es" to "es_MX",
                    "ko" to "ko_KR",
                    "de" to "de_DE", // German
                )

            val fallback = localeByLanguage["zh-Hans"]!!
            val languageTag = Locale.getDefault().toString()

            var value: String = fallback

            // Locale.toString uses underscores, so en_US matches the en key and gives en_US, and
            // de_AT gives de_DE. A bare language such as en, or an unlisted one such as fr_FR,
            // keeps the zh_CN fallback.
            for (key in localeByLanguage.keys) {
                if (languageTag.startsWith("$key-") || languageTag.startsWith("${key}_")) {
                    value = localeByLanguage.getValue(key)
                    break
                }
            }
            return value
        }

    /**
     * Each call builds a new OkHttpClient and ApolloClient; with isNeedToken it may first suspend
     * on a guest sign-in.
     */
    suspend fun getClient(isNeedToken: Boolean): ApolloClient {
        return if(isNeedToken) {
            buildAuthClient()
        } else {
            buildGuestClient()
        }
    }



    suspend fun obtainApolloClient(isNeedToken: Boolean, function: (client: ApolloClient) -> Unit) {
        if(!isNeedToken) {
            val client = buildGuestClient()
            function(client)
        } else {
            val client = buildAuthClient()
            function(client)
        }
    }

    @Synchronized
    fun updateToken(token: String?) {
        // A null or blank value always goes through, clearing the in-memory token and storing ""
        // in preferences; an unchanged non-blank token is skipped.
        if(token != this.token || token.isNullOrBlank()){
            storeToken(token)
        }
    }
}
