/*
 * Singleton no-argument callback whose invoke does nothing and returns.
 */
package ai.ling.luka.app.page.layout.listenitem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnScan1 : Function0<Unit> {

    @Override
    override fun invoke() {
    }

}
