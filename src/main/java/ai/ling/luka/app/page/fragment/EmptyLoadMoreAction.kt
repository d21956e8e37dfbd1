/*
 * A load-more callback that does nothing when invoked.
 */
package ai.ling.luka.app.page.fragment

internal val EmptyLoadMoreAction: () -> Unit = {

}
