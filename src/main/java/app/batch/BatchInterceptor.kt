/*
 * Wraps each intercepted request and its callback in a QueryToBatch and enqueues it on the given
 * BatchPoller. The latest enqueued item is kept so that dispose can take it back out of the queue.
 */
package app.batch

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.internal.batch.BatchPoller
import com.apollographql.apollo.internal.batch.QueryToBatch
import java.util.concurrent.Executor

/**
 * 把请求加到 [BatchPoller] 上
 */
class BatchInterceptor(private val batcher: BatchPoller) : ApolloInterceptor {
    /**
     * Holds only the most recent call, so a second interceptAsync replaces the earlier reference.
     */
    private var batchCall: QueryToBatch? = null

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        val newBatchCall = QueryToBatch(request, callBack)
        batcher.enqueue(newBatchCall)
        batchCall = newBatchCall
    }

    override fun dispose() {
        // Does nothing when no request was enqueued.
        batchCall?.let { batcher.removeFromQueue(it) }
    }

}
