package ai.ling.luka.app.base

/**
 * 列表页面 Fragment 基类
 */
open class BaseListFragment : BaseFragment()
