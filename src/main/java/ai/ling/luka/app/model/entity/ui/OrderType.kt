/*
 * Lists the two directions an order can take: INCOME or OUTCOME.
 */
package ai.ling.luka.app.model.entity.ui

enum class OrderType {
    INCOME,
    OUTCOME
}
