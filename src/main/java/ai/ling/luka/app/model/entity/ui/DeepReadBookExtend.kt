/*
 * Holds a book's list of expansion game image strings, empty by default.
 */
package ai.ling.luka.app.model.entity.ui

data class DeepReadBookExtend(
        var bookExpansionGameImages: List<String> = ArrayList()
)
