/*
 * A fixed-size popup showing the info_popup layout that closes on outside touches and takes focus;
 * findView fetches views from that layout.
 */
package popup

import ai.ling.luka.app.R
import ai.ling.skel.utils.dp
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

class InfoPopup(private val ctx: Context) : PopupWindow() {
    init {
        width = ctx.dp(110f)
        height = ctx.dp(101f)

        contentView = LayoutInflater.from(ctx).inflate(R.layout.info_popup, null, false)

        isOutsideTouchable = true
        isFocusable = true
    }

    fun findView(id: Int): View {
        // Throws NullPointerException when the id is not in the inflated layout.
        return contentView.findViewById(id)!!
    }
}
