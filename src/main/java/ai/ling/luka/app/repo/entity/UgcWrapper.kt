/*
 * Groups a list of record entities under one tag string.
 */
package ai.ling.luka.app.repo.entity

data class UgcWrapper(
        val tag: String,
        val data: List<RecordEntity>
)
