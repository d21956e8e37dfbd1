package ai.ling.luka.app.widget

import ai.ling.luka.app.view.RectImageView
import android.content.Context
import android.util.AttributeSet

/**
 * 封面照片的裁切预览：整屏显示拍到的封面，四个角可拖动
 */
class RectCoverImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RectImageView(context, attrs) {

    init {
        scaleType = ScaleType.FIT_XY
    }
}
