/*
 * Base list-item layout: a LinearLayout whose subclasses bind data through either of two entry
 * points that relay to each other. It also converts sizes from a 375-wide design to pixels, scaled
 * by screen width.
 */
package ai.ling.luka.app.base

import android.content.Context
import android.graphics.Rect
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

/**
 * 列表项视图基类，子类在 init 中构建视图，覆写 [bindData] 或 [bind] 绑定数据
 */
open class BaseItemView<T>(context: Context) : _LinearLayout(context) {

    private var binding = false

    /**
     * [bindData] 与 [bind] 是同一个绑定入口：调用任一个都会到达子类覆写的那一个
     */
    open fun bindData(data: T): Unit = relay { bind(data) }

    open fun bind(data: T): Unit = relay { bindData(data) }

    /**
     * The binding flag stops the relay from bouncing forever. If the subclass overrides bind,
     * bindData runs it once. If neither is overridden, bindData calls bind, which finds the flag
     * set and returns, so nothing happens.
     */
    private inline fun relay(to: () -> Unit) {
        if (!binding) {
            binding = true
            try {
                to()
            } finally {
                binding = false
            }
        }
    }

    /**
     * 列表项四周的间距，null 表示使用列表的默认间距
     */
    open fun getPadding(): Rect? = null

    open fun getMargin(): Rect? = null

    open fun getItemPadding(): Rect? = getPadding()

    /**
     * 屏幕宽度（px）
     */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int get() = resources.displayMetrics.widthPixels

    fun getScreenWidth() = screenWidth

    /**
     * 按 375 宽的设计稿换算的尺寸，宽高同比例缩放
     */
    fun scaledWidth(designSize: Int) = designSize * screenWidth / DESIGN_WIDTH

    /**
     * Heights also scale by width, so the design's aspect ratio is kept. Integer math truncates:
     * for example, 100 on a 1080 px screen gives 108000 / 375 = 288.
     */
    fun scaledHeight(designSize: Int) = designSize * screenWidth / DESIGN_WIDTH

    fun scaledSize(designSize: Int) = scaledWidth(designSize)
    fun scaleByWidth(designSize: Int) = scaledWidth(designSize)
    fun dipWidth(designSize: Int) = scaledWidth(designSize)
    fun scaleByHeight(designSize: Int) = scaledHeight(designSize)
    fun dipHeight(designSize: Int) = scaledHeight(designSize)

    fun dp(value: Int) = dip(value)
    fun dpToPx(value: Int) = dip(value)

    companion object {
        private const val DESIGN_WIDTH = 375
    }
}
