/*
 * Backs a delegated Boolean property. When the property is set to false, it moves focus onto the
 * layout's Wi-Fi name view and hides the soft keyboard from that view.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.requestFocusable
import ai.ling.skel.utils.KeyboardUtils
import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WifiNameVisibilityProperty(defaultValue: Boolean, private val layout: InputWifiLayout) :
    ObservableProperty<Boolean>(defaultValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Runs on every assignment of false, even when the value was already false, and setting
        // true does nothing.
        if (!newValue) {
            val editView: View = layout.wifiNameView
            editView.requestFocusable()
            KeyboardUtils.hideKeyboard(editView.context, editView)
        }
    }
}
