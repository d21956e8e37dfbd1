/*
 * Account-click handler that takes no arguments and has no effect.
 */
package ai.ling.luka.app.page.layout

internal object MyAccountClick : () -> Unit {
    override fun invoke() {
        // - do nothing
    }
}
