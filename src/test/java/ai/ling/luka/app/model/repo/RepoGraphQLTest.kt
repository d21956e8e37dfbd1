/*
 * Runs a real HttpServer on a free loopback port, points ApolloClientManager at it and lets
 * RankingListCopyrightPresenter send a query and then a mutation. The server records each
 * request's path, Authorization header and JSON body in requests, and it answers by operationName.
 * The fake StoryContentView records what the presenter shows. waitFor idles the main looper until
 * the view reacts. The test then checks the recorded requests for order, operation type, path and
 * bearer token.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.presenter.RankingListCopyrightPresenter
import ai.ling.luka.app.presenter.contract.StoryContentView
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A query and a mutation go through RankingListRepo over the app's own GraphQL client to a local
 * HTTP server, and their results reach the view of RankingListCopyrightPresenter.
 */
@RunWith(RobolectricTestRunner::class)
class RepoGraphQLTest {

    /**
     * One recorded HTTP exchange. body is the parsed GraphQL payload holding operationName, query
     * and variables.
     */
    private class Request(val path: String, val authorization: String?, val body: JSONObject)

    /**
     * The server's handler thread appends to this list while the test thread reads it, so a
     * copy-on-write list is used.
     */
    private val requests = CopyOnWriteArrayList<Request>()
    private lateinit var server: HttpServer

    /**
     * Records only the outcomes the test waits on. content and error stay null until the presenter
     * reports, and both failure callbacks write the same error field.
     */
    private val view = object : StoryContentView {
        var content: String? = null
        var emptyShown = false
        var error: String? = null
        override fun showHint(extraHint: String) {}
        override fun hideHint() {}
        override fun showContent(content: String) { this.content = content }
        override fun showContentEmpty() { emptyShown = true }
        override fun showContentError(errorMsg: String) { error = errorMsg }
        override fun showContentFailure(errorMsg: String) { error = errorMsg }
        override fun showContentLoading() {}
    }

    @Before
    fun startServer() {
        // Answers each operation from what the request asks for.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = JSONObject(exchange.requestBody.bufferedReader().readText())
                requests.add(Request(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"), body))
                val data = when (body.getString("operationName")) {
                    "copyright" -> JSONObject().put(
                        "copywriting",
                        JSONObject().put("__typename", "Copywriting")
                            .put("content", "Rules of " + body.getJSONObject("variables").getString("type"))
                    )
                    "cancelChildRanking" -> JSONObject().put("cancelChildRanking", JSONObject.NULL)
                    else -> JSONObject()
                }
                val answer = JSONObject().put("data", data).toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The announced length is the byte count of answer, so it matches exactly what is
                // written next.
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        // The app's endpoint setting points the client at this machine, as HostConfigFragment does.
        SharedPreferencesManager.putString("endpoint", "http://127.0.0.1:${server.address.port}")
        ApolloClientManager.baseUrl = SharedPreferencesManager.getString("endpoint", "")
        // Sets the token the client sends. Every recorded request must later carry it as "Bearer
        // token-of-a-signed-in-user".
        ApolloClientManager.updateToken("token-of-a-signed-in-user")
    }

    @After
    fun stopServer() {
        // A delay of 0 stops the server at once, which frees its port between tests.
        server.stop(0)
    }

    /**
     * Polls for at most ten seconds. On timeout it simply returns, and the next assertion fails
     * showing the real value.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Idling the main looper lets results posted there reach the view while the HTTP call
            // runs on another thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun queryAndMutationReachThePresentersView() {
        // registerEventBus here is paired with unregisterEventBus at the end, so the presenter
        // does not stay subscribed after the test.
        val presenter = RankingListCopyrightPresenter(view).apply { registerEventBus() }

        presenter.queryRankingListCopyright()
        waitFor { view.content != null || view.error != null }
        assertEquals("Rules of RANKING_CALCULATION_RULE", view.content)

        presenter.cancelRankingList()
        // The mutation's null data must lead the presenter to showContentEmpty, which is what the
        // assertion checks.
        waitFor { view.emptyShown || view.error != null }
        assertTrue(view.emptyShown)
        presenter.unregisterEventBus()

        assertEquals(listOf("copyright", "cancelChildRanking"), requests.map { it.body.getString("operationName") })
        // Only the second request is checked for the mutation keyword, since the first is the
        // query.
        assertTrue(requests[1].body.getString("query").startsWith("mutation"))
        requests.forEach {
            assertEquals("/graphql/mobile", it.path)
            assertEquals("Bearer token-of-a-signed-in-user", it.authorization)
        }
    }
}
