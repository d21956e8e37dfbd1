/*
 * On click, submits the entered Wi-Fi and then ends input on the layout, ignoring the clicked
 * view.
 */
package ai.ling.luka.app.page.layout

import android.view.View

private class SubmitWifiClick(private val layout: InputWifiLayout) : (View?) -> Unit {
    override fun invoke(item: View?) {
        layout.submitWifi()
        layout.finishInput()
    }
}
