/*
 * Zero-argument callback that does nothing, for any place that needs a () -> Unit.
 */
package ai.ling.luka.app.page.layout

internal object DoNothingVolumeClick : () -> Unit {
    override fun invoke() {} // no op
}
