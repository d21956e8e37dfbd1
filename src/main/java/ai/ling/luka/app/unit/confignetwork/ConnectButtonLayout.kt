/*
 * Sizes and styles a button inside a frame layout and wires its click to save the fragment's Wi-Fi
 * entry. The button starts disabled, so it only reacts to taps once it has been enabled.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.view.ToastUtils
import ai.ling.repo.util.JsonUtils
import android.view.Gravity
import android.widget.Button
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick

internal class ConnectButtonLayout (private val layout: _FrameLayout,
                       private val ui: InputWifiFragmentUi
) : Function1<Button, Unit> {
    override operator fun invoke(button: Button) {
        with(layout) {
            button.lparams {
                // Width is two thirds of the fragment's screen width, and height is 22% of that
                // width. For example, a 1080 px screen gives 723 px by 159 px after truncation.
                this.width = (ui.fragment.screenWidth * 0.67f).toInt()
                this.height = (this.width * 0.22f).toInt()
                this.gravity = Gravity.CENTER
            }
        }
        //设置按钮的文字颜色
        button.setTextColor(button.resources.getColorStateList(R.color.text_color_selector))
        //设置按钮不可用
        button.isEnabled = false
        //按钮的背景
        button.backgroundResource = R.drawable.btn_bg_login
        //去掉英文大小写自动转换
        button.transformationMethod = null
        button.onClick {
            val cacheWifiName = ui.fragment.wifiNameView.text
            // A blank name, empty or only whitespace, shows an error toast instead of saving.
            // Otherwise the fragment's QR entity is serialized to JSON and stored together with
            // the activity, default name and mode.
            if (!cacheWifiName.isBlank()) {
                val wifiInfo = JsonUtils.toJson(ui.fragment.qrEntity)
                ResourceManager.WifiConfig.saveWifiInfo(
                    ui.fragment.activity, ui.fragment.defaultName,
                    wifiInfo,
                    ui.fragment.mode
                )
            } else ToastUtils.show(button.getStringRes(R.string.input_wifi_info_toast_error_empty_wifi_name))
        }
    }

}
