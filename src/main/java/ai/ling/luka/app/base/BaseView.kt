package ai.ling.luka.app.base

/**
 * View 基类，持有类型为 [P] 的 presenter
 */
interface BaseView<P> {
    fun setPresenter(presenter: P) {}
}
