/*
 * An event handler that accepts any BaseEvent and ignores it.
 */
package ai.ling.luka.app.base

internal object EmptyEventHandler : (BaseEvent) -> Unit {
    override fun invoke(event: BaseEvent) {
    }
}
