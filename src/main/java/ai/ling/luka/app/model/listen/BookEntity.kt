/*
 * Holds one book's id, names, image URL and its play, selection and all-click flags as a mutable,
 * Serializable data record.
 */
package ai.ling.luka.app.model.listen

import java.io.Serializable

data class BookEntity(
    var id: Int = 0,
    var name: String = "见多识广开发商的工商局顾客是上帝减肥刚开始的见多识广开发商的工商局顾客是上帝减肥刚开始的",
    var subName: String = "见多识广开发商的工商局顾客是上帝减肥刚开始的见多识广开发商的工商局顾客是上帝减肥刚开始的",
    var imgUrl: String = "https://s3-imgs.niusnews.com/308660_1.jpg",
    var isPlay:Boolean = false,
    var isSelected:Boolean = false,
    var isAllClick:Boolean = false
) : Serializable
