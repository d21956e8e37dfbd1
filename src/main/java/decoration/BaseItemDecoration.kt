package decoration

/**
 * 列表项间距的基类
 */
open class BaseItemDecoration : ItemOffsetDecoration()
