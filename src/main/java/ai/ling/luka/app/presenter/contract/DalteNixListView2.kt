package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * Presenter side of the picture book list; both parameters have defaults, so callers may omit
 * them.
 */
interface DalteNixListView2 : BasePresenter {

    /**
     * 获取绘本列表
     *
     * @param forceUpdate 是否强制从网络更新
     * @param bookUuid 支持选中，传入类型标识
     */
    fun refreshDalteNixList(forceUpdate: Boolean = false, bookUuid: String = "")
}
