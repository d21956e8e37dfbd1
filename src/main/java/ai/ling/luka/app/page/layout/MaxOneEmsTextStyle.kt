/*
 * Gives a TextView secondary-coloured text at most one em wide. It shows the view only when the
 * default locale's language equals the compared literal and hides it otherwise.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import android.widget.TextView
import app.ui.theme.ThemeColors
import java.util.Locale
import org.jetbrains.anko.textColor

internal object MaxOneEmsTextStyle : Function1<TextView, Unit> {
    override operator fun invoke(textView: TextView): Unit = textView.run {
        setMaxEms(1)
        textColor = ThemeColors.colorSecondary
        // The locale is read once, when the style is applied, so a later locale change does not
        // update visibility.
        if (Locale.getDefault().language == "") show() else hide()
    }
}
