/*
 * Runs GraphQL queries and mutations through Apollo and turns each outcome into either data or an
 * ApiException. The callback path (fetchData, updateData) enqueues a call from a background
 * thread. Its result goes through handleResponse or dispatchError to responseBlock, on the calling
 * worker thread or on the main thread as callbackType selects. The suspend path (query, mutate)
 * awaits the call on Dispatchers.IO and returns the data directly, or throws when unwrapResponse
 * finds GraphQL errors. Both paths read the server error code from the first error's extensions
 * map.
 */
package ai.ling.luka.app.api

import ai.ling.luka.app.api.exception.ApiErrorCode
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.model.exception.NetworkException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloCanceledException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ai.ling.lib.skel.extension.Logger2
import org.jetbrains.anko.doAsync
import app.poster.MainThreadPoster
import java.math.BigDecimal

/**
 * isNeedToken is passed to ApolloClientManager on every request, so each call made by one executor
 * gets a client of the same kind.
 */
class GraphQLApiTaskExecutor<ResponseModel>(
    private val isNeedToken: Boolean,
    responseBlk: (ResponseModel?, ApiException?, String?) -> Unit
) : BaseApiTaskExecutor<ResponseModel>(responseBlk) {
    /**
     * Holds only the most recent enqueued call and is overwritten by each fetchData or updateData;
     * query and mutate never set it.
     */
    private var apolloCall: ApolloCall<ResponseModel>? = null

    /**
     * 将 GraphQL 返回体解析为业务结果或 [ApiException]。
     * @param response 本次 Apollo 执行返回的 [Response]
     * @param callbackType 选择在子线程还是主线程回调
     */
    private fun handleResponse(
        response: Response<ResponseModel>,
        callbackType: CallbackType
    ) {
        // A null error list counts as zero, so a null list and an empty list both go to the data
        // branch.
        val errorCount = response.errors()?.size ?: 0
        if (errorCount > 0) {
            // 取首个错误信息与 extensions.code；code 为 BigDecimal 需转 Int，否则用 UNKNOWN_ERROR
            val errorMessage = response.errors()?.first()?.message() ?: ""
            // If extensions.code arrives as BigDecimal 401, code becomes 401, and a value of 401.9
            // is truncated to 401. If the code is missing or is not a BigDecimal, such as the
            // string "401", the cast yields null and UNKNOWN_ERROR.code is used.
            val code: Int = (
                (response.errors()?.first()?.customAttributes()?.get("extensions") as? Map<String?, Any?>)
                    ?.get("code") as? BigDecimal
                )?.toInt() ?: ApiErrorCode.UNKNOWN_ERROR.code
            dispatchError(ApiException(code, errorMessage), callbackType)
        } else {
            // A response with no errors and null data is still reported as a failure, with
            // NO_DATA.
            response.data()?.let {
                if (callbackType == CallbackType.SUB_THREAD) {
                    responseBlock(it, null, requestId)
                } else {
                    MainThreadPoster.post {
                        responseBlock(it, null, requestId)
                    }
                }
            } ?: dispatchError(
                ApiException(ApiErrorCode.NO_DATA.code, "server callback data is none"),
                callbackType
            )
        }
    }

    /**
     * 将 [httpPolicy] 映射为 Apollo [HttpCachePolicy.Policy]（网络/缓存 优先级与是否只读缓存）。
     */
    private fun resolveCachePolicy(): HttpCachePolicy.Policy {
        // This when is the return value, so it must cover every HttpPolicy case; a new policy
        // needs a branch here.
        return when (httpPolicy) {
            HttpPolicy.NETWORK_FIRST -> HttpCachePolicy.NETWORK_FIRST
            HttpPolicy.NETWORK_ONLY -> HttpCachePolicy.NETWORK_ONLY
            HttpPolicy.CACHE_FIRST -> HttpCachePolicy.CACHE_FIRST
            HttpPolicy.CACHE_ONLY -> HttpCachePolicy.CACHE_ONLY
        }
    }

    /**
     * 挂起获取 Apollo 客户端，是挂起的 getClient 的封装。
     * @return [ApolloClient]
     */
    private suspend fun requestApolloClient(): ApolloClient =
        ApolloClientManager.getClient(isNeedToken)

    /** 取出 Apollo [response] 的数据；有错误时抛出 [ApiException] */
    private fun <D> unwrapResponse(response: Response<D>): D? {
        // Uses the same code extraction as handleResponse, but throws instead of calling back.
        // query and mutate catch only ApolloException around it, so this is the path by which
        // GraphQL errors reach their callers.
        if (response.hasErrors()) {
            val errorMessage = response.errors()?.first()?.message() ?: ""
            val code: Int = (
                (response.errors()?.first()?.customAttributes()?.get("extensions") as? Map<String?, Any?>)
                    ?.get("code") as? BigDecimal
                )?.toInt() ?: ApiErrorCode.UNKNOWN_ERROR.code
            throw ApiException(code, errorMessage)
        }
        return response.data()
    }

    override fun <T : Operation.Data, V : Operation.Variables> updateData(
        variedMutation: Mutation<T, ResponseModel, V>?,
        callbackType: CallbackType
    ) {
        // Returning here never calls responseBlock, so the caller gets no callback at all for a
        // null mutation.
        if (variedMutation == null) {
            Logger2.error("apollo variedMutation param is null")
            return
        }
        // doAsync moves the work off the caller's thread, and runBlocking holds that background
        // thread until the client-lookup block returns.
        doAsync {
            runBlocking {
                ApolloClientManager.obtainApolloClient(isNeedToken) {
                    // When the supplied client is null, apolloCall becomes null, enqueue is
                    // skipped and no callback fires.
                    apolloCall = it?.mutate(variedMutation)
                    apolloCall?.enqueue(object : ApolloCall.Callback<ResponseModel>() {
                        override fun onResponse(response: Response<ResponseModel>) {
                            handleResponse(response, callbackType)
                        }

                        override fun onFailure(e: ApolloException) {
                            dispatchError(e, callbackType)
                        }
                    })
                }
            }
        }
    }

    override fun <T : Operation.Data, V : Operation.Variables> fetchData(
        variedQuery: Query<T, ResponseModel, V>?,
        callbackType: CallbackType
    ) {
        if (variedQuery == null) {
            Logger2.error("apollo variedQuery param is null")
            return
        }
        doAsync {
            runBlocking {
                ApolloClientManager.obtainApolloClient(isNeedToken) { apolloClient ->
                    apolloCall = apolloClient?.query(variedQuery)?.httpCachePolicy(resolveCachePolicy())
                    apolloCall?.enqueue(object : ApolloCall.Callback<ResponseModel>() {
                        override fun onResponse(response: Response<ResponseModel>) {
                            handleResponse(response, callbackType)
                        }

                        override fun onFailure(e: ApolloException) {
                            dispatchError(e, callbackType)
                        }
                    })
                }
            }
        }
    }

    /**
     * Coroutines Query: returns the data of [query] itself, whatever this executor's ResponseModel
     */
    suspend fun <T : Operation.Data, D, V : Operation.Variables> query(
        query: Query<T, D, V>
    ): D? = withContext(Dispatchers.IO) {
        // The client is obtained outside the try, so failures while getting it are not turned into
        // null.
        val apolloClient = requestApolloClient()
        try {
            val response = apolloClient.query(query).await()
            unwrapResponse(response)
        } catch (e: ApolloException) {
            // 判断是否为网络异常
            if (e is ApolloNetworkException) {
                // Network failures become NetworkException so callers can tell them apart from
                // other Apollo failures, which yield null.
                throw NetworkException(e.message, e.cause)
            } else {
                // 其他异常打印后返回 null
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 记录日志并调用 [responseBlock] 上报错误。
     * @param error 构造好的 [ApiException]
     */
    protected open fun reportError(error: ApiException) {
        // Open so subclasses can change how errors are logged or delivered. This default passes a
        // null model and the current requestId.
        Logger2.error("http error, error code ---> ${error.code}, error message ---> ${error.message}")
        responseBlock(null, error, requestId)
    }

    /**
     * 将 [Exception] 按 [callbackType] 转为 [ApiException] 并派发错误回调。
     * - Apollo 网络/HTTP/解析/取消等异常映射为对应业务码
     * - 已是 [ApiException] 则直接使用
     * - 其他异常不回调
     * - SUB_THREAD 在当前线程 [reportError]，否则经 [MainThreadPoster] 在主线程执行 [reportError]
     * @param error 发生的异常
     * @param callbackType 决定是否切回主线程再上报
     */
    fun dispatchError(error: Exception, callbackType: CallbackType) {
        // Branches are checked in order and the first match wins. HTTP errors keep the HTTP
        // message, while network and cancel errors carry only a code.
        val exception = when (error) {
            is ApolloHttpException ->
                ApiException(ApiErrorCode.HTTP_ERROR.code, error.message())

            is ApolloParseException ->
                ApiException(ApiErrorCode.DATA_PARSE_ERROR.code, error.message ?: "")

            is ApolloNetworkException ->
                ApiException(ApiErrorCode.NETWORK_ERROR.code)

            is ApolloCanceledException ->
                ApiException(ApiErrorCode.HTTP_CANCELED.code)

            is ApiException ->
                error

            else -> null
        }
        // When the mapping gives null, nothing is logged and responseBlock is not called.
        exception?.let {
            if (callbackType == CallbackType.SUB_THREAD) {
                reportError(it)
            } else {
                MainThreadPoster.post {
                    reportError(it)
                }
            }
        }
    }

    /**
     * Coroutines Mutate: returns the data of [mutation] itself, whatever this executor's ResponseModel
     */
    suspend fun <T : Operation.Data, D, V : Operation.Variables> mutate(
        mutation: Mutation<T, D, V>
    ): D? = withContext(Dispatchers.IO) {
        // Every ApolloException, network failures included, is caught here and returns null,
        // whereas query rethrows network failures.
        val apolloClient = requestApolloClient()
        try {
            val response = apolloClient.mutate(mutation).await()
            unwrapResponse(response)
        } catch (e: ApolloException) {
            e.printStackTrace()
            null
        }
    }
}
