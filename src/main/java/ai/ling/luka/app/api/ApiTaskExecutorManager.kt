/*
 * Hands out API task executors. createExecutor builds a GraphQL executor bound to the caller's
 * response callback. obtainGraphQlTaskExecutor gives one whose callback ignores every result.
 */
package ai.ling.luka.app.api

import ai.ling.luka.app.api.exception.ApiException

object ApiTaskExecutorManager {

        /**
         * Returns the object itself.
         */
        val instance: ApiTaskExecutorManager
                get() = this

        /**
         * 初始化api任务执行器
         *
         * @param enableCache false sends every query to the network, past the HTTP cache
         */
        fun <ResponseModel> createExecutor(
                protocolType: ApiProtocolType = ApiProtocolType.GRAPHQL,
                isNeedToken: Boolean = true,
                enableCache: Boolean = true,
                responseBlk: (ResponseModel?, ApiException?, String?) -> Unit,
        ): BaseApiTaskExecutor<ResponseModel>? {
                // Any protocol other than GRAPHQL returns the null from createRestfulExecutor, so
                // callers must handle a null executor.
                return if (protocolType == ApiProtocolType.GRAPHQL) {
                        createGraphQlExecutor<ResponseModel>(isNeedToken, responseBlk).also {
                                // With caching on, the executor keeps the NETWORK_FIRST default
                                // from BaseApiTaskExecutor.
                                if (!enableCache) {
                                        it.httpPolicy = HttpPolicy.NETWORK_ONLY
                                }
                        }
                } else {
                        createRestfulExecutor(responseBlk)
                }
        }

        /**
         * 获取graphql task执行器，用于挂起的 query/mutate（其结果直接返回）
         */
        fun obtainGraphQlTaskExecutor(
                isNeedToken: Boolean = true
        ): GraphQLApiTaskExecutor<Any> {
                // Anything passed to responseBlock is dropped by this empty lambda.
                return GraphQLApiTaskExecutor(isNeedToken) { _, _, _ -> }
        }

        /**
         * 创建一个graphql executor
         */
        private fun <ResponseModel> createGraphQlExecutor(
                isNeedToken: Boolean,
                responseBlk: (ResponseModel?, ApiException?, String?) -> Unit,
        ): GraphQLApiTaskExecutor<ResponseModel> {
                return GraphQLApiTaskExecutor(
                        isNeedToken = isNeedToken,
                        responseBlk = responseBlk,
                )
        }

        /**
         * Returns null whatever callback is passed.
         */
        private fun <ResponseModel> createRestfulExecutor(
                responseBlk: (ResponseModel?, ApiException?, String?) -> Unit,
        ): BaseApiTaskExecutor<ResponseModel>? {
                return null
        }
}
