/*
 * Builds the device's "book refresh" command text for one book; bookId "42" on the shelf gives
 * "book refresh --bookId 42 --bookType <type> --onBookshelf".
 */
package ai.ling.luka.app.model.push.commad

import ai.ling.luka.app.model.entity.ui.BookType

/**
 * 刷新绘本
 * @property bookId 绘本id
 * @property bookType 绘本类型
 * @property isOnBookshelf 是否在书架
 * */
data class BookRefreshCommand(
    val bookId: String,
    val bookType: BookType,
    val isOnBookshelf: Boolean
) : IDeviceCommand {
    override fun getCommand(): String {
        return if (isOnBookshelf) "book refresh --bookId $bookId --bookType ${bookType.type} --onBookshelf"
        else "book refresh --bookId $bookId --bookType ${bookType.type}"
    }
}
