/*
 * Function object that sets a given TextView's text size to 19sp.
 */
package ai.ling.luka.app.page.layout

import android.widget.TextView

internal object ListenLayoutTextSize: (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.textSize = 19f
    }
}
