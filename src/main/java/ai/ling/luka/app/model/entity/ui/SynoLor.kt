/*
 * Holds an id fixed at construction. Equality compares only specialId, while title and coverUrl
 * default to empty.
 */
package ai.ling.luka.app.model.entity.ui

data class SynoLor(var specialId: String) {
    var title: String = ""
    var coverUrl: String = ""
}
