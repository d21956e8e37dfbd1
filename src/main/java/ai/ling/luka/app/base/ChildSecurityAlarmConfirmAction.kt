/*
 * A no-argument callback whose invocation does nothing at all.
 */
package ai.ling.luka.app.base

internal object ChildSecurityAlarmConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
