/*
 * Keeps the active PageInfo plus a bounded stack of earlier ones. A caller can start a blank or
 * copied page and later go back to the previous page.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import java.util.ArrayDeque

/**
 * 这个只管理当前分页信息的对象
 */
class PageInfoHolder(memCount: Int) {

    var currentPage: PageInfo = PageInfo()
        private set

    private val pageCache = RecentCache<PageInfo>(memCount)

    fun restorePrevious() {
        // Pops the most recently pushed page; an empty cache gives a blank PageInfo.
        currentPage =  pageCache.pop() ?: PageInfo()
    }

    /**
     * 创建一个快照，记录当前分页信息
     */
    fun snapshot(): PageInfo {
        pageCache.push(currentPage)
        currentPage = PageInfo().apply {
            // currentPage becomes a new instance, separate from the one just pushed.
            refreshWith(currentPage)
        }
        return currentPage
    }

    /**
     * 缓存当前分页信息，创建空白分页信息
     */
    fun reset(): PageInfo {
        pageCache.push(currentPage)
        currentPage = PageInfo()
        return currentPage
    }


    fun release() {

    }

    class RecentCache<T>(
        private val capacity: Int
    ) {
        private val items = ArrayDeque<T>(capacity)

        fun pop(): T? {
            return items.pollLast()
        }

        fun push(element: T?) {
            // When the cache is full, the oldest entry is dropped first, even when the element is
            // null and nothing gets added.
            if (items.size >= capacity) {
                items.pollFirst()
            }
            element?.let {
                items.addLast(it)
            }
        }
    }
}
