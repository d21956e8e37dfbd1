/*
 * No-op callback; RecordListActivity starts with it as its clear action.
 */
package ai.ling.luka.app.unit.ugc

object ClearButtonClickAction: () -> Unit {
    override fun invoke() {
    }
}
