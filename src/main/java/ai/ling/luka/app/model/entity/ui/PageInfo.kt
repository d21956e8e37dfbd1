/*
 * Cursor-based paging state whose fields are updated in place by extension functions.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * 分页查询的 pageInfo 类
 */
class PageInfo {
    var hasNextPage: Boolean = false
    var hasPreviousPage: Boolean = false
    var pageSize: Int = 0
    var startCursor: String = ""
    var endCursor: String = ""
}
