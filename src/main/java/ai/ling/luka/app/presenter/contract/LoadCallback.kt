/*
 * Callback with a start notice and a load notice that carries a forceUpdate flag.
 */
package ai.ling.luka.app.presenter.contract

interface LoadCallback {
    fun onStart()

    fun onLoad(
        forceUpdate: Boolean
    )
}
