/*
 * Top-level category kinds, each constant given a lowercase string argument.
 */
package ai.ling.luka.app.model.entity.ui

enum class MainCategoryType(name: String){
    /**
     * 儿歌故事一级分类
     */
    STORY("story"),

    /**
     * 图书一级分类
     */
    BOOK("book")
}
