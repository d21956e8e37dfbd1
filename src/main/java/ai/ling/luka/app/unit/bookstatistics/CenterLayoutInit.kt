/*
 * Stateless layout rule that centres a view both horizontally and vertically in its relative
 * layout.
 */
package ai.ling.luka.app.unit.bookstatistics

import android.widget.RelativeLayout

object CenterLayoutInit: (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
    }
}
