/*
 * Serializable holder for a book profile's text fields and its optional author; every string
 * starts empty.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

class DalteNixProfile : Serializable {
    var editorRecommend = ""
    var contentIntro = ""
    var author: DalteNixAuthor? = null
    var readingGains = ""

    override fun toString(): String {
        // readingGains does not appear in this text.
        return "DalteNixProfile(editorRecommend='$editorRecommend', contentIntro='$contentIntro', author=$author)"
    }
}
