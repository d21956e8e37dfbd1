/*
 * A selection-change callback that ignores its Boolean and does nothing.
 */
package ai.ling.luka.app.page.fragment

internal val EmptySelectStateChange: (Boolean) -> Unit = {

}
