/*
 * Holds one bookshelf load: its book groups, nullable popups and the shelf's source type.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.BookshelfSourceTypeEnum

data class BookShelfListResult(
    var bookResult: List<DalteNixGroup>,
    var popups: List<Popup>?,
    var bookshelfSourceTypeEnum: BookshelfSourceTypeEnum
)
