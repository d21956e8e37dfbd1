/*
 * Builds a screen for choosing which server host the app talks to, as one RelativeLayout in which
 * each view is placed below an earlier sibling. It shows the current
 * `ApolloClientManager.baseUrl`, plus a "latest host" label that `setLatestHost` overwrites. The
 * switch button passes that label's text to `onChangeEnvClick`, and the disabled confirm button,
 * once `setConfirmEnabled(true)` is called, passes it to `onConfirmChangeClick`. A separate red
 * button sends the custom text typed into the edit field instead. `createView` must run before the
 * other members are used, because they read views it assigns.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.view.ToastUtils
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class HostConfigLayout : PageLayoutBase() {


    /**
     * These views are assigned only inside `createView`, so touching them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var tvCurrentHostHint: TextView
    private lateinit var tvCurrentHost: TextView
    private lateinit var tvLatestHostHint: TextView
    private lateinit var tvLatestHost: TextView
    private lateinit var btnChangeHost: TextView
    private lateinit var txtEtChangeHostTitle: TextView
    private lateinit var etChangeHost: EditText

    private lateinit var btnConfirmChangeHost: TextView
    private lateinit var btnEtConfirmChangeHost: TextView

    /**
     * Both callbacks default to no-ops. The click lambdas read these properties when a click
     * happens, so a handler assigned after `createView` still takes effect.
     */
    var onChangeEnvClick: (host: String) -> Unit = {}
    var onConfirmChangeClick: (host: String) -> Unit = {}

    override fun createView(context: Context): View = context.relativeLayout {
        lparams {
            width = matchParent
            height = matchParent
        }
        padding = dip(20)

        tvCurrentHostHint = addText("当前环境: ") {
            // Generated ids are needed because RelativeLayout rules such as `below` and `sameLeft`
            // refer to siblings by id. This hint is the left anchor for the rows beneath it.
            id = View.generateViewId()
            gravity = Gravity.START
            textSize = 18F
            padding = dip(4)
        }

        tvCurrentHost = addText(ApolloClientManager.baseUrl) {
            id = View.generateViewId()
            textSize = 14F
            textColor = ThemeColors.colorText
            padding = dip(4)
        }.lparams {
            below(tvCurrentHostHint)
            sameLeft(tvCurrentHostHint)
        }

        tvLatestHostHint = addText("修改后环境: ") {
            id = View.generateViewId()
            gravity = Gravity.START
            textSize = 18F
            padding = dip(4)
        }.lparams {
            below(tvCurrentHost)
            sameLeft(tvCurrentHostHint)
        }

        // Starts equal to the current base URL. It changes only through `setLatestHost`.
        tvLatestHost = addText(ApolloClientManager.baseUrl) {
            id = View.generateViewId()
            textSize = 14F
            textColor = ThemeColors.colorText
            padding = dip(4)
        }.lparams {
            below(tvLatestHostHint)
            sameLeft(tvCurrentHostHint)
        }

        btnChangeHost = addText("切换环境") {
            id = View.generateViewId()
            padding = dip(6)
            // Reads the label text at click time, so it sends whatever host `setLatestHost` set
            // last.
            onClick { onChangeEnvClick(tvLatestHost.text.toString()) }
        }.lparams {
            below(tvLatestHost)
            alignParentEnd()
        }

        txtEtChangeHostTitle = addText("自定义环境:") {
            id = View.generateViewId()

            textSize = 14F
            textColor = ThemeColors.colorPrimary
        }.lparams {
            below(btnChangeHost)
            topMargin = dip(20)
        }

        etChangeHost = editText {
            id = View.generateViewId()
            textSize = 16F
            textColor = ThemeColors.colorPrimary
            hint = "请在这里输入自定义环境"
            // Prefilled with the current base URL, so the field is empty only if the user clears
            // it.
            setText(ApolloClientManager.baseUrl)
        }.lparams(matchParent, wrapContent) {
            below(txtEtChangeHostTitle)
            topMargin = dip(10)
        }

        btnEtConfirmChangeHost = addText("确认切换自定义环境") {
            id = View.generateViewId()
            padding = dip(10)
            textColor = Color.RED
            onClick {
                // `isNotEmpty` does not trim, so input of only spaces still reaches
                // `onConfirmChangeClick`.
                if (hostInputText.isNotEmpty()) {
                    onConfirmChangeClick(hostInputText)
                } else {
                    ToastUtils.show("请输入自定义环境")
                }
            }
        }.lparams(matchParent, wrapContent) {
            centerHorizontally()
            below(etChangeHost)
            topMargin = dip(40)
        }

        // No id is set here, because no sibling positions itself relative to this button.
        btnConfirmChangeHost = addText("确认切换选择环境") {
            padding = dip(10)
            // Starts disabled with the plain text color. Only `setConfirmEnabled` turns it on.
            isEnabled = false
            textColor = ThemeColors.colorText
            onClick {
                onConfirmChangeClick(tvLatestHost.text.toString())
            }
        }.lparams {
            centerHorizontally()
            below(btnEtConfirmChangeHost)
            topMargin = dip(20)
        }
    }

    /**
     * Reads the live EditText content on each access, not a cached copy.
     */
    val hostInputText: String
        get() {
            return etChangeHost.text.toString()
        }
    ///是否启用确认按钮
    fun setConfirmEnabled(enable: Boolean) {
        // The color follows the enabled state: primary when enabled and the plain text color when
        // disabled, which matches how the button is created.
        btnConfirmChangeHost.isEnabled = enable
        if (enable) {
            btnConfirmChangeHost.textColor = ThemeColors.colorPrimary
        } else {
            btnConfirmChangeHost.textColor = ThemeColors.colorText
        }
    }
    ///设置最新的 Host
    fun setLatestHost(host: String) {
        tvLatestHost.text = host
    }
}
