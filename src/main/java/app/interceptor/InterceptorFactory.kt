package app.interceptor

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ApolloLogger
import com.apollographql.apollo.interceptor.ApolloInterceptor

/**
 * A [InterceptorFactory] is used to create [ApolloInterceptor].
 */
interface InterceptorFactory {
    /**
     *
     * @param logger the logger to use to emit debug message
     * @param operation the operation
     * @return an [ApolloInterceptor], or null
     */
    fun create(logger: ApolloLogger, operation: Operation<*, *, *>): ApolloInterceptor?
}
