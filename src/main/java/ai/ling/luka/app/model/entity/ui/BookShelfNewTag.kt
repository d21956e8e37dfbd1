/*
 * Per-group flag, false by default, with nowAt stamped at creation as a Joda ISO string.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

/**
 * 书架上标签标记为new的信息
 */
data class BookShelfNewTag(
    val groupId: String
){
    var isNew: Boolean = false
    var nowAt: String = DateTime.now().toString()
}
