/*
 * Picks the icon animation that a function button item plays.
 */
package ai.ling.luka.app.widget.dialog

enum class IconAnimate {
    /**
     * 无动画
     */
    NONE,

    /**
     * 旋转动画
     */
    ROTATION,
}
