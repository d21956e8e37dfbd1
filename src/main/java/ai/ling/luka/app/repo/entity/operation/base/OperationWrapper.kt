/*
 * Pairs a type string with attributes; serializing requires the attributes object to be
 * serializable too.
 */
package ai.ling.luka.app.repo.entity.operation.base

import java.io.Serializable

data class OperationWrapper<T>(
        var type: String,
        var attributes: T
) : Serializable
