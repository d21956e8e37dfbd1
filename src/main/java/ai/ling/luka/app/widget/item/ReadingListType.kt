/*
 * Tells whether a reading list is the recent-reading list or a reading-report detail.
 */
package ai.ling.luka.app.widget.item

enum class ReadingListType {
    RECENT_READING_LIST, // 最近阅读列表类型
    READING_REPORT_DETAIL// 阅读报告详情类型
}
