/*
 * Immutable bundle of a story item's message, resource ids and JSON path.
 */
package ai.ling.luka.app.view

class StoryItemInfo(
    val message: String,
    val nameRes: Int,
    val lableTextRes: Int,
    val iconRes: Int,
    val jsonPath: String,
    val soundRes: Int = 0
)
