/*
 * Shared no-argument Function0 instance; invoke returns Unit without any effect.
 */
package ai.ling.luka.app.page.layout.listenitem

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal object CommonHomePageInitOnSearch1 : Function0<Unit> {

    @Override
    override fun invoke() {
    }

}
