/*
 * Keeps an input area's soft keyboard and its panels from showing together. Subclasses register
 * panels, and each is hidden as it is registered; they also bind trigger views. A trigger click
 * goes through onClick, which looks up that trigger's soft-input mode and panel. If the panel is
 * closed, onClick hides the keyboard and opens it. If the panel is already visible, onClick hides
 * every panel and shows the keyboard with that mode. The panel container is shown with a panel and
 * hidden with the keyboard.
 */
package ai.ling.luka.app.view.emotionkeyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.jetbrains.anko._LinearLayout

/**
 * 输入区基类：输入框的软键盘与输入框下方的面板（如表情面板）轮流出现。
 * 子类在 [initView] 中建好视图，用 [registerPanel] 登记面板、[bindPanelTrigger] 绑定切换按钮
 */
abstract class BaseSoftInputLayout(context: Context) : _LinearLayout(context), View.OnClickListener {

    abstract fun getEditText(): EditText?

    abstract fun getBtnKeyBoard(): View?

    /** 整个输入区 */
    abstract fun getFrame(): View?

    /** 放面板的容器，有面板打开时显示 */
    abstract fun getContainer(): View?

    abstract fun initView()

    open fun onEmotionPanelShow() {}

    open fun onKeyboardShow() {}

    /**
     * Declared before the init block, so both collections already exist when initView, running
     * during construction, registers panels and triggers.
     */
    private val panels = mutableListOf<View>()
    private val triggers = HashMap<View, Pair<Int, View>>()

    /**
     * initView runs inside this base constructor, before any subclass property initializer, so it
     * must not rely on subclass properties set by initializers.
     */
    init {
        initView()
    }

    fun registerPanel(panel: View) {
        panels.add(panel)
        panel.visibility = View.GONE
    }

    /**
     * 点 trigger 打开 panel（收起键盘）；面板已打开时再点则回到键盘，窗口恢复 softInputMode
     */
    fun bindPanelTrigger(trigger: View, softInputMode: Int, panel: View) {
        triggers[trigger] = softInputMode to panel
        trigger.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks from views that were never bound as triggers are ignored.
        val (softInputMode, panel) = triggers[v] ?: return
        if (panel.visibility == View.VISIBLE) {
            showKeyboard(softInputMode)
        } else {
            showPanel(panel)
        }
    }

    private fun showPanel(panel: View) {
        hideKeyboard()
        panels.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        getContainer()?.visibility = View.VISIBLE
        onEmotionPanelShow()
    }

    private fun showKeyboard(softInputMode: Int) {
        panels.forEach { it.visibility = View.GONE }
        getContainer()?.visibility = View.GONE
        (context as? Activity)?.window?.setSoftInputMode(softInputMode)
        getEditText()?.let {
            it.requestFocus()
            inputMethodManager().showSoftInput(it, 0)
        }
        onKeyboardShow()
    }

    private fun hideKeyboard() {
        getEditText()?.let { inputMethodManager().hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /** 收起键盘与所有面板 */
    fun hideInputPanels() {
        hideKeyboard()
        panels.forEach { it.visibility = View.GONE }
        getContainer()?.visibility = View.GONE
    }

    private fun inputMethodManager() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
