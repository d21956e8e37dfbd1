package ai.ling.luka.app.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

/**
 * api任务执行器
 *
 */
interface ApiTaskExecutor<ResponseModel> {
        /**
         * 更新数据
         *
         * @param variedMutation
         * @param callbackType
         */
        fun <T : Operation.Data, V : Operation.Variables> updateData(
                variedMutation: Mutation<T, ResponseModel, V>? = null,
                callbackType: CallbackType = CallbackType.MAIN_THREAD,
        )

        /**
         * 获取数据
         *
         * @param variedQuery
         * @param callbackType
         */
        fun <T : Operation.Data, V : Operation.Variables> fetchData(
                variedQuery: Query<T, ResponseModel, V>? = null,
                callbackType: CallbackType = CallbackType.MAIN_THREAD,
        )
}
