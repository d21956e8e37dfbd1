/*
 * Callback contract with a single tick notification; it extends no base view.
 */
package ai.ling.luka.app.presenter.contract

interface CountdownView {

    fun onTick()
}
