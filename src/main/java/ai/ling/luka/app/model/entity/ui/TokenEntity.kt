/*
 * Pairs a token string with its type, defaulting to empty text and the unknown type.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.TokenTypeEnum

data class TokenEntity(
    /**
     * token
     */
    var token: String = "",
    /**
     * token 类型
     */
    var tokenType: TokenTypeEnum = TokenTypeEnum.`$UNKNOWN`
)
