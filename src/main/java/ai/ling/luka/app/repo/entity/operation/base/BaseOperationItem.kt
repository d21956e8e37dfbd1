/*
 * A serializable root class for operation items that holds the four outer item margins from
 * DefaultOpConstant, plus a target_uri and a background color that are both empty by default.
 * Subclass init blocks run after these initializers, so any values they set take precedence. TYPE
 * names each component kind with a string key and an index.
 */
package ai.ling.luka.app.repo.entity.operation.base

import java.io.Serializable

/**
 * 运营元件的基础类
 */
open class BaseOperationItem : Serializable {

    var item_top_margin = DefaultOpConstant.item_top_margin
    var item_bottom_margin = DefaultOpConstant.item_bottom_margin
    var item_left_margin = DefaultOpConstant.item_left_margin
    var item_right_margin = DefaultOpConstant.item_right_margin
    var target_uri = ""
    var background_color = ""

    /**
     * The indices run from 0 to 15 in declaration order, so each one equals the constant's
     * ordinal.
     */
    enum class TYPE constructor(val type: String, val index: Int) {
        BANNER("banner", 0), //        大图
        IMAGE("image", 1), //        图片
        IMAGE_TITLE("image_title", 2),
        CONTENT_CARD("content_card", 3), //        素材卡片
        QRCODE("qrcode", 4), //        二维码
        VIDEO("video", 5), //        视频
        AUDIO("audio", 6), //        音频
        TAGS("tags", 7), //        标签
        HYPER_TEXT("hyper_text", 8), //        超文本标签

        ARTICLE_TITLE("article_title", 9),//        文章标题
        ARTICLE_AUTHOR("article_author", 10),//        文章作者
        ARTICLE_PARAGRAPH_TITLE("article_paragraph_title", 11),//        小段落标题
        ARTICLE_CONTENT("article_content", 12),//        文章正文
        ARTICLE_LINK("article_link", 13),//        文章中的链接
        ARTICLE_CENTER_CONTENT("article_center_content", 14),//        文章强调的内容
        BLANK("blank", 15),//        分割线空白类型
        ;

    }
}
