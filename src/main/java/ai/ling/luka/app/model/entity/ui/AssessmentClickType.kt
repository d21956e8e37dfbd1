/*
 * Three kinds of assessment click: child, parent, or anything else.
 */
package ai.ling.luka.app.model.entity.ui

enum class AssessmentClickType {
    ChildClick, ParentClick, Other
}
