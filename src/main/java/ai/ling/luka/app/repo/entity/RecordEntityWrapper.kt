/*
 * Groups a list of RecordEntity recordings into one childUgcs field.
 */
package ai.ling.luka.app.repo.entity

data class RecordEntityWrapper(
    val childUgcs: List<RecordEntity>
)
