/*
 * Mixin to show or hide a hint string, shared by several views.
 */
package ai.ling.luka.app.presenter.contract

interface HintView {

    fun showHint(extraHint: String)

    fun hideHint()
}
