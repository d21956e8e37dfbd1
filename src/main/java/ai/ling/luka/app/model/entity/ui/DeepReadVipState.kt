/*
 * Three VIP states, built from a name through the companion invoke function.
 */
package ai.ling.luka.app.model.entity.ui

enum class DeepReadVipState {
    NOT_OPEN,
    OPENED,
    EXPIRED;
    companion object {
        operator fun invoke(name: String): DeepReadVipState {
            // The match is case-sensitive, and any unmatched name gives NOT_OPEN.
            return values().find { it.name == name } ?: NOT_OPEN
        }
    }
}
