/*
 * Carries one boolean flag, isFirstTime, with no default value.
 */
package ai.ling.luka.app.repo.entity

data class IsFirstTimeRecordEntity(
    val isFirstTime: Boolean
)
