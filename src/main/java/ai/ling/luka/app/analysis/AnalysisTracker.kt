/*
 * Sends tracking events to AnalysisManager and supplies the parameter names used with them; each
 * send name ends in track, and the key functions only return fixed strings, several under more
 * than one name.
 */
package ai.ling.luka.app.analysis

import analytics.AnalysisManager

/**
 * 旧页面的事件上报：事件交给 [AnalysisManager] 分发，这里只有各事件参数的名字
 */
object AnalysisTracker {

    /**
     * Null values become empty strings before the pairs are handed on, e.g. track(event, "id" to
     * null) sends id with an empty string value.
     */
    fun track(event: AnalysisEventPool, vararg params: Pair<String, Any?>) =
        AnalysisManager.trackEvent(event, params.map { it.first to (it.second ?: "") }.toTypedArray())

    fun trackEvent(event: AnalysisEventPool, vararg params: Pair<String, Any?>) = track(event, *params)

    fun logEvent(event: AnalysisEventPool, vararg params: Pair<String, Any?>) = track(event, *params)

    fun onEvent(event: AnalysisEventPool, vararg params: Pair<String, Any?>) = track(event, *params)

    fun report(event: AnalysisEventPool, vararg params: Pair<String, Any?>) = track(event, *params)

    /**
     * Each name is a string literal, so changing one changes the reported key for every caller of
     * that function and its aliases.
     */
    fun idKey() = "id"
    fun typeKey() = "type"
    fun titleKey() = "title"
    fun targetKey() = "target"
    fun sourceKey() = "source"
    fun positionKey() = "position"
    fun indexKey() = "index"
    fun pageKey() = "page"
    fun messageKey() = "message"
    fun successKey() = "success"
    fun brandKey() = "brand"
    fun emotionKey() = "emotion"
    fun keywordKey() = "keyword"
    fun searchTypeKey() = "search_type"
    fun loginTypeKey() = "login_type"
    fun udidKey() = "udid"
    fun bannerIdKey() = "banner_id"
    fun bookIdKey() = "book_id"
    fun bookNameKey() = "book_name"
    fun bookTagsKey() = "book_tags"
    fun pressNameKey() = "press_name"
    fun isbnKey() = "isbn"
    fun storyIdKey() = "story_id"
    fun categoryIdKey() = "category_id"
    fun tabNameKey() = "tab_name"
    fun tabTitleKey() = "tab_title"
    fun topicTitleKey() = "topic_title"
    fun voiceNameKey() = "voice_name"
    fun voiceTagKey() = "voice_tag"

    /**
     * The get and key prefixed names below mostly return the same strings as the keys above:
     * getFromKey is source, getTabKey is tab_name, keyAudioId is story_id.
     */
    fun getUserIdKey() = "user_id"
    fun getTabKey() = tabNameKey()
    fun getPositionKey() = positionKey()
    fun getFromKey() = sourceKey()
    fun getCategoryKey() = categoryIdKey()
    fun getBookIdKey() = bookIdKey()
    fun getBookNameKey() = bookNameKey()

    fun keyBookId() = bookIdKey()
    fun keyBookName() = bookNameKey()
    fun keyIsbn() = isbnKey()
    fun paramIsbn() = isbnKey()
    fun keyAudioId() = storyIdKey()
    /**
     * story_name, message_id and the key names after it have no counterpart in the first group.
     */
    fun keyAudioName() = "story_name"
    fun keyCategoryId() = categoryIdKey()
    fun keyMessageId() = "message_id"
    fun keyMessageTitle() = "message_title"
    fun keyOpen() = "open"
    fun keyStartTime() = "start_time"
    fun keyEndTime() = "end_time"
    fun keyZipPath() = "zip_path"
    fun keyCacheDirPath() = "cache_dir_path"
}
