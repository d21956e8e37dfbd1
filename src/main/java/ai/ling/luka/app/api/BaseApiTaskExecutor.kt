/*
 * Base for API executors: it stores the response callback, a random request id per instance and an
 * overridable HTTP policy. It leaves fetchData and updateData for queries and mutations to
 * subclasses. Two extra overloads route a Query given to updateData into fetchData, and a Mutation
 * given to fetchData into updateData, so each operation type reaches a single abstract method.
 */
package ai.ling.luka.app.api

import ai.ling.luka.app.api.exception.ApiException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import java.util.UUID

/**
 * 所有api任务的执行器的父类
 *
 */
abstract class BaseApiTaskExecutor<ResponseModel>(
        responseBlk: (ResponseModel?, ApiException?, String?) -> Unit,
) : ApiTaskExecutor<ResponseModel> {
        /**
         * 执行任务的返回
         */
        val responseBlock: (ResponseModel?, ApiException?, String?) -> Unit = responseBlk

        /**
         * 每个请求的id
         */
        val requestId: String = UUID.randomUUID().toString()

        /**
         * http请求的模式
         */
        open var httpPolicy: HttpPolicy = HttpPolicy.NETWORK_FIRST

        /**
         * 更新数据
         *
         * @param variedMutation
         * @param callbackType
         */
        abstract override fun <T : Operation.Data, V : Operation.Variables> updateData(
                variedMutation: Mutation<T, ResponseModel, V>?,
                callbackType: CallbackType,
        )

        /**
         * 获取数据
         *
         * @param variedQuery
         * @param callbackType
         */
        abstract override fun <T : Operation.Data, V : Operation.Variables> fetchData(
                variedQuery: Query<T, ResponseModel, V>?,
                callbackType: CallbackType,
        )

        /**
         * Callers also send a query through updateData and a mutation through fetchData.
         */
        fun <T : Operation.Data, V : Operation.Variables> updateData(
                variedQuery: Query<T, ResponseModel, V>,
                callbackType: CallbackType = CallbackType.MAIN_THREAD,
        ) = fetchData(variedQuery, callbackType)

        /**
         * This resolves to the abstract updateData because a Mutation argument cannot match the
         * Query overload, so the call never loops back into these helpers.
         */
        fun <T : Operation.Data, V : Operation.Variables> fetchData(
                variedMutation: Mutation<T, ResponseModel, V>,
                callbackType: CallbackType = CallbackType.MAIN_THREAD,
        ) = updateData(variedMutation, callbackType)
}
