/*
 * Restores the push button's normal icon and re-enables it; PushClickListener posts it 500 ms
 * after each tap.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import org.jetbrains.anko.imageResource

internal class PushResetRunnable(private val click: PushClickListener) : Runnable {

    override fun run() {
        click.button.imageResource = R.drawable.icon_push_normal
        click.button.isEnabled = true
    }

}
