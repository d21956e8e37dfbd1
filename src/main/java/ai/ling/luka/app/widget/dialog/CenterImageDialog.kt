/*
 * Shows a dialog with a 250x340dp image loaded from a URL and a 30dp close icon placed 40dp below
 * it. Tapping the image calls onConfirmClick and tapping the icon calls onCancelClick, and both
 * then dismiss the dialog. The URL may be given before or after the view exists: setImageUrl
 * stores it, and initView loads the stored value when it is not blank.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.view.dialog.BaseDialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout

/**
 * 居中图片弹窗，点击图片确认，点击关闭按钮取消
 */
class CenterImageDialog: BaseDialog() {
    var onCancelClick: () -> Unit = {}
    var onConfirmClick: () -> Unit = {}

    private lateinit var centerImage: ImageView
    private lateinit var closeImage: ImageView
    /**
     * Holds the last URL given; an empty value means initView loads nothing.
     */
    private var URI: String = ""

    init {
        generateView {
            relativeLayout {
                imageView {
                    id = View.generateViewId()
                    setOnClickListener {
                        // The callback runs before dismiss.
                        onConfirmClick.invoke()
                        dismiss()
                    }
                    layoutParams = RelativeLayout.LayoutParams(dip(250), dip(340)).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    centerImage = this
                }
                imageView {
                    id = View.generateViewId()
                    // close icon
                    setImageResource(R.drawable.ic_center_image_dialog_close)
                    setOnClickListener {
                        onCancelClick.invoke()
                        dismiss()
                    }
                    layoutParams = RelativeLayout.LayoutParams(dip(30), dip(30)).apply {
                        topMargin = dip(40)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        // Positions the icon using centerImage's generated id, so that id and
                        // centerImage must be set before this line.
                        bottomOf(centerImage)
                    }
                    closeImage = this
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        if (URI.isNotBlank()) {
            centerImage.loadRoundedImageUrl(URI, 0)
        }
    }

    fun setImageUrl(value: String) {
        // URI is stored first, so if reaching centerImage throws before the view is built, the
        // exception is caught and initView still loads the stored URL later.
        try{
            URI = value
            centerImage.loadRoundedImageUrl(value, 0)
        }catch (e: Exception) { e.printStackTrace() }

    }
}
