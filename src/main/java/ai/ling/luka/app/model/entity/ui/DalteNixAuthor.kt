/*
 * Author display data; authorId is a plain constructor parameter, not a property, so the instance
 * does not keep it.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

class DalteNixAuthor (
        authorId: String
):Serializable{
    /**
     * 作者姓名
     */
    var authorName:String = ""

    /**
     * 作者个人介绍
     */
    var authorDescription:String = ""

    /**
     * 作者头像
     */
    var authorAvatar:String = ""
}
