package ai.ling.view.scardview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A CardView whose shadow takes the colours set by setShadowColor (start: near the card, end:
 * its outer edge). setLightDirection keeps the side the light comes from (0-9, as the callers
 * number it); the shadow is drawn by the platform, which lights every card from above.
 */
open class SCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    private var lightDirection = 0

    fun setShadowColor(startColor: Int, endColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = startColor
            outlineAmbientShadowColor = endColor
        }
    }

    fun setLightDirection(direction: Int) {
        lightDirection = direction
    }
}
