/*
 * Three gender constants, with None as its own value rather than a null.
 */
package ai.ling.luka.app.model.entity.ui

enum class Gender {
    Male,
    Female,
    None
}
