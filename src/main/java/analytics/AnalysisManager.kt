/*
 * A singleton that forwards page views, app launches and analytics events to one pluggable sink,
 * and logs every event first. The sink is set once through setAnalysisImpl. Until then, every
 * forwarding call skips the sink, though dispatchEvent still writes its log line. Each tracking
 * variant takes the event held by a pool object, replaces its params array and passes it to
 * dispatchEvent, which builds a log string and turns the params into a map for the sink. The rest
 * of the object is a table of parameter-key strings, which aliases re-expose as JVM fields and
 * functions.
 */
package analytics

import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisEventPool2
import android.content.Context
import app.settings.PreferenceStore
import tracking.AnalysisSink

object AnalysisManager {

    /**
     * The only sink, null until setAnalysisImpl runs. Every forwarding call below reads it with a
     * safe call, so nothing reaches a sink before it is set, and a later setAnalysisImpl call
     * replaces the earlier sink.
     */
    private var analysisImpl: AnalysisSink? = null

    fun setAnalysisImpl(analysisImpl: AnalysisSink) {
        this.analysisImpl = analysisImpl
    }

    /**
     * The page name goes to the sink unchanged, and nothing is logged for page views.
     */
    fun trackPageShow(pageName: String) {
        analysisImpl?.onPageStart(pageName)
    }

    /**
     * The second argument to onPageEnd is always an empty string here, whatever page is left.
     */
    fun trackPageLeave(pageName: String) {
        analysisImpl?.onPageEnd(pageName, "")
    }

    /**
     * The context argument is not used; the call only signals the sink.
     */
    fun onAppLaunch(context: Context) {
        analysisImpl?.onAppLaunch()
    }

    // Appends the current user's profile to the event parameters before dispatching.
    fun trackEventWithUser(eventPool: AnalysisEventPool2, params: Array<out Pair<String, Any>> = emptyArray()) = eventPool.event.apply {
        // Caller params come first and the user fields after them. Because dispatchEvent builds
        // its map with toMap, a caller pair under the same key, such as "child_id", is replaced by
        // the later PreferenceStore value, while the log line shows both. PreferenceStore is read
        // on each call, so the values reflect the current user at dispatch time. The expression
        // returns dispatchEvent's Unit.
        this.params = arrayOf(
            *params,
            loginUserId to PreferenceStore.userId,
            sex to PreferenceStore.childSex,
            birthday to PreferenceStore.childBirthday,
            phoneNumber to PreferenceStore.userName,
            childId to PreferenceStore.childId,
            lukavipType to PreferenceStore.lukaVipTypeForAnalysis,
            lukavipExpirationTime to PreferenceStore.lukaVipExpirationTimeForAnalysis,
            deviceId to PreferenceStore.robotUdid
        )
    }.run { dispatchEvent(this) }

    /**
     * This overload takes an AnalysisEventPool and allows only non-null values. It assigns params
     * wholesale, so pairs set by an earlier call on the same event object are not kept.
     */
    fun trackEvent(eventPool: AnalysisEventPool, params: Array<out Pair<String, Any>> = emptyArray()) = eventPool.event.apply {
        this.params = params
    }.run { dispatchEvent(this) }

    /**
     * The array overload that the vararg variants delegate to; values may be null. A null value is
     * appended to the log line as the text "null" and reaches the sink map as a null entry.
     */
    fun trackEvent(event: AnalysisEventPool2, properties: Array<out Pair<String, Any?>>) = event.event.apply {
        params = properties
    }.run { dispatchEvent(this) }

    /**
     * A vararg parameter compiles to the same JVM signature (AnalysisEventPool2, Pair[]) as the
     * array overload above, so the JvmName rename is needed to avoid a clash; Java callers see
     * this one as trackEventWith. The named argument properties = params matches only the array
     * overload, the one parameter with that name, so this call does not resolve to itself.
     */
    @JvmName("trackEventWith")
    fun trackEvent(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)

    // The other names callers track an event under.
    fun track(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)
    fun logEvent(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)
    fun report(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)
    fun send(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)
    fun sendEvent(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)
    fun trackWithProperties(eventPool: AnalysisEventPool2, vararg params: Pair<String, Any?>) = trackEvent(eventPool, properties = params)
    /**
     * The array is passed positionally without a spread operator, which a vararg parameter would
     * not accept, so this resolves to the array overload.
     */
    fun trackV2(eventPool: AnalysisEventPool2, properties: Array<out Pair<String, Any?>>) = trackEvent(eventPool, properties)

    /**
     * Worked example: params [("ssid","home"),("psk","x")] log as "ssid: home, psk: ***, ",
     * keeping the trailing separator, and an empty params array logs as "params: ". The mask is
     * matched on the key string only, and the map for the sink is built from event.params, not
     * from this string.
     */
    fun dispatchEvent(event: AnalyticsEvent) {
        // The Wi-Fi password is masked in the log output.
        val paramsString = StringBuilder().apply { event.params.forEach { append(it.first + ": " + (if (it.first == psk) "***" else it.second) + ", ") } }
        // The line is logged whether or not a sink has been set.
        Logger2.log(this, "AnalysisManager --> eventId: ${event.eventId}, params: $paramsString")
        // With toMap, a later pair replaces an earlier one under the same key, so
        // ("category_id",1) followed by ("category_id",2) reaches the sink as category_id=2.
        analysisImpl?.onEvent(event.eventId, event.params.toMap())
    }

    /**
     * Parameter names sent as map keys. Several pairs of properties hold the same string:
     * categoryId and categoryIdAlt, failedReason and failedReasonAlt, startTime and startTimeAlt,
     * endTime and endTimeAlt, isTurn and isTurnAlt, tagId and tagIdAlt, resultOfShare and
     * resultOfShareAlt. When both members of a pair are passed in one event, they collapse into
     * one map entry. The private keys can be reached from outside only through the aliases further
     * down.
     */
    private val platform = "platform"
    val accountId = "account_id"
    private val phone = "phone"
    val loginType = "login_type"
    val completed = "completed"
    val failedReason = "failed_reason"
    val bookId = "book_id"
    val bookName = "book_name"
    val recommendBookId = "recommend_book_id"
    val recommendBookName = "recommend_book_name"
    private val bookTag = "book_tag"
    private val bookPress = "book_press"
    private val bookIsbn = "book_isbn"
    private val categoryId = "category_id"
    private val brandName = "brand_name"
    val storyId = "story_id"
    private val storyName = "story_name"
    /**
     * Same string as categoryId, so the two cannot be told apart once the params are turned into a
     * map.
     */
    private val categoryIdAlt = "category_id"
    private val pushStoryResult = "push_story_result"
    val emotionId = "emotion_id"
    private val versionCode = "versionCode"
    val deviceId = "device_id"
    val isbn = "isbn"
    private val turnedOn = "turned_on"
    private val startTime = "start_time"
    private val endTime = "end_time"
    val domain = "domain"
    val keyword = "keyword"
    val keywordType = "keyword_type"
    val contentId = "content_id"
    val contentName = "content_name"
    private val page = "page"
    private val position = "position"
    private val uri = "uri"
    private val tabName = "tab_name"
    private val title = "title"
    val itemId = "item_id"
    private val audioType = "audio_type"
    val audioName = "audio_name"
    val audioNameBefore = "audio_name_before"
    val audioNameAfter = "audio_name_after"
    private val msgTitle = "msg_title"
    private val msgId = "msg_id"
    val from = "from"
    private val index = "index"
    private val time = "time"
    val addFamilyEntrance = "add_family_entrance"
    val addFamilyType = "add_family_type"
    val quavoVexId = "family_loop_id"
    val wlUserId = "WLUser_id"
    val sweetWordsId = "sweet_words_id"
    val contentType = "content_type"
    val content = "content"
    val result = "result"
    val failedReasonAlt = "failed_reason"
    val clickActionType = "click_action_type"
    val enterType = "enter_type"
    val appNimId = "app_nim_id"
    val deviceNimId = "device_nim_id"
    val value = "value"
    val sendResult = "send_result"
    val ssid = "ssid"
    /**
     * dispatchEvent compares keys against this property to mask values in the log. Changing this
     * string changes which key is masked.
     */
    val psk = "psk"
    val isOpenNightMode = "is_open_night_mode"
    val startTimeAlt = "start_time"
    val endTimeAlt = "end_time"
    private val entranceType = "entrance_type"
    val categoryType = "category_type"
    val rootCategoryId = "root_category_id"
    val rootCategoryName = "root_category_name"
    val subcategoryId = "subcategory_id"
    val subcategoryName = "subcategory_name"
    val readDate = "read_date"
    val readCount = "read_count"
    val shareActionId = "share_action_id"
    val platformType = "platform_type"
    val resultOfShare = "result_of_share"
    val tagId = "tag_id"
    val type = "type"
    val actionType = "action_type"
    val actionLink = "action_link"
    val selectResult = "select_result"
    val modelId = "model_id"
    val modelName = "model_name"
    val audioId = "audio_id"
    val audioIdBefore = "audio_id_before"
    val audioIdAfter = "audio_id_after"
    val songIds = "song_ids"
    val songNames = "song_names"
    val editFrom = "edit_from"
    val albumId = "album_id"
    val albumName = "album_name"
    val albumSource = "album_source"
    val childId = "child_id"
    /**
     * Together with lukavipExpirationTime, this private key is read only in trackEventWithUser,
     * where it labels PreferenceStore's VIP values for analysis.
     */
    private val lukavipType = "lukavip_type"
    private val lukavipExpirationTime = "lukavip_expiration_time"
    val questionType = "question_type"
    val bookUuid = "book_uuid"
    val pageCount = "page_count"
    private val continuePicture = "continue_picture"
    private val modifyPicture = "modify_picture"
    private val continueVoice = "continue_voice"
    private val modifyVoice = "modify_voice"
    private val retakeVoice = "retake_voice"
    val skillId = "skill_id"
    val clickType = "click_type"
    val splashId = "splash_id"
    val notificationId = "notification_id"
    val notificationType = "notification_type"
    private val isApp = "is_app"
    val feedType = "feed_type"
    val modelType = "model_type"
    val clickAction = "click_action"
    val skuType = "sku_type"
    val bindTime = "bind_time"
    val albumType = "album_type"
    val createType = "create_type"
    val languageType = "language_type"
    val entryType = "entry_type"
    val press = "press"
    val resultOfShareAlt = "result_of_share"
    val uploadType = "upload_type"
    val size = "size"
    /**
     * These four private keys, together with childId and deviceId, label the user profile that
     * trackEventWithUser appends. loginUserId, birthday and phoneNumber are also exposed through
     * loginUserIdKey, getBirthdayKey and getPhoneNumberKey.
     */
    private val loginUserId = "login_user_id"
    private val sex = "sex"
    private val birthday = "birthday"
    private val phoneNumber = "phone_number"
    val activityId = "activity_id"
    val activityName = "activity_name"
    val rulesId = "rules_id"
    val rulesName = "rules_name"
    val rulesPeriod = "rules_period"
    val startDate = "start_date"
    val selectedBookIds = "selected_book_ids"
    val reportDay = "report_day"
    val reportIsSuccess = "report_is_success"
    val historyActivityId = "history_activity_id"
    val historyActivityName = "history_activity_name"
    val historyRulesId = "history_rules_id"
    val historyRulesName = "history_rules_name"
    val historyRulesPeriod = "history_rules_period"
    private val promotionsId = "promotions_id"
    private val promotionsName = "promotions_name"
    val followReadLastTime = "follow_read_last_time"
    val followReadScore = "follow_read_score"
    val followReadPercentCompletion = "follow_read_percent_completion"
    val pageType = "page_type"
    val sentence = "sentence"
    val sentenceScore = "sentence_score"
    private val bookshelfType = "bookshelf_type"
    val pageId = "page_id"
    val pageName = "page_name"
    val lightValue = "light_value"
    val isTurn = "is_turn"
    val turnOnTime = "turn_on_time"
    val lukaName = "luka_name"
    val modelLink = "model_link"
    val isTurnAlt = "is_turn"
    val englishModeType = "english_mode_type"
    val chineseModeType = "chinese_mode_type"
    val containerId = "container_id"
    val containerName = "container_name"
    val timingType = "timing_type"
    val timingValue = "timing_value"
    val modeType = "mode_type"
    val classId = "class_id"
    val className = "class_name"
    val vipType = "vip_type"
    val payPrice = "pay_price"
    val payType = "pay_type"
    val payResult = "pay_result"
    val goodsType = "goods_type"
    val goodsId = "goods_id"
    val goodsName = "goods_name"
    val goodsPrice = "goods_price"
    val goodsTag = "goods_tag"
    val topicType = "topic_type"
    val topicId = "topic_id"
    val topicName = "topic_name"
    val actionSource = "action_source"
    val videoCourseId = "video_course_id"
    val videoCourseName = "video_course_name"
    val videoCourseClassId = "video_course_class_id"
    val videoCourseClassName = "video_course_class_name"
    val buttonContent = "button_content"
    val audioUrl = "audio_url"
    val lukaCoinCount = "luka_coin_count"
    val paymentAmount = "payment_amount"
    val giveLukaCoinCount = "give_luka_coin_count"
    val tagIdAlt = "tag_id"
    val tagName = "tag_name"
    val changeBefore = "change_before"
    val changeAfter = "change_after"
    val speedValue = "speed_value"
    val volumeValue = "volume_value"
    val popupId = "popup_id"
    val popupType = "popup_type"
    val popupTitle = "popup_title"
    val guideLink = "guide_link"
    val guidePictureLink = "guide_picture_link"
    val quitPoint = "quit_point"
    /**
     * The last key value in the table. The aliases below copy values from above, so a new key must
     * be declared here before any alias that reads it.
     */
    val finishResult = "finish_result"

    // Keys under the names callers read them by.
    @JvmField val CategoryTypeKey = categoryType
    @JvmField val ContentTypeKey = contentType
    @JvmField val ItemIdKey = itemId
    @JvmField val LanguageTypeAltKey = languageType
    @JvmField val actionKey = "action"
    @JvmField val actionLinkKey = actionLink
    @JvmField val actionTypeKey = actionType
    @JvmField val activityNameKey = activityName
    @JvmField val addFamilyEntranceKey = addFamilyEntrance
    @JvmField val albumIdKey = albumId
    @JvmField val albumTypeKey = albumType
    @JvmField val audioIdAfterKey = audioIdAfter
    @JvmField val audioIdBeforeKey = audioIdBefore
    @JvmField val audioIdKey = audioId
    @JvmField val audioNameAfterKey = audioNameAfter
    @JvmField val audioNameBeforeKey = audioNameBefore
    @JvmField val audioNameKey = audioName
    @JvmField val audioTypeKey = audioType
    @JvmField val bindTimeKey = bindTime
    @JvmField val bookIdKey = bookId
    @JvmField val bookNameKey = bookName
    @JvmField val bookPressKey = bookPress
    @JvmField val bookTagKey = bookTag
    @JvmField val bookUuidKey = bookUuid
    @JvmField val bookshelfTypeKey = bookshelfType
    @JvmField val brandNameKey = brandName
    @JvmField val buttonNameKey = "button_name"
    @JvmField val childIdKey = childId
    @JvmField val chineseModeTypeKey = chineseModeType
    @JvmField val classIdKey = classId
    @JvmField val classNameKey = className
    @JvmField val clickActionKey = clickAction
    @JvmField val clickActionTypeKey = clickActionType
    @JvmField val completedKey = completed
    @JvmField val containerIdKey = containerId
    @JvmField val contentIdKey = contentId
    @JvmField val contentKey = content
    @JvmField val contentTypeKey = contentType
    @JvmField val continuePictureKey = continuePicture
    @JvmField val continueVoiceKey = continueVoice
    @JvmField val courseIdKey = "course_id"
    @JvmField val courseNameKey = "course_name"
    @JvmField val createTypeKey = createType
    @JvmField val deviceIdKey = deviceId
    @JvmField val deviceNimIdKey = deviceNimId
    @JvmField val editFromKey = editFrom
    @JvmField val endTimeAltKey = endTimeAlt
    @JvmField val englishModeTypeKey = englishModeType
    @JvmField val enterTypeKey = enterType
    @JvmField val entryTypeKey = entryType
    @JvmField val failedReasonKey = failedReason
    @JvmField val familyEntranceKey = "family_entrance"
    @JvmField val feedTypeKey = feedType
    @JvmField val followReadPercentCompletionKey = followReadPercentCompletion
    @JvmField val getBookIdKey = bookId
    @JvmField val getBookNameKey = bookName
    @JvmField val getBookshelfTypeKey = bookshelfType
    @JvmField val getModelIdKey = modelId
    @JvmField val getModelLinkKey = modelLink
    @JvmField val getPopupIdKey = popupId
    @JvmField val goodsIdAltKey = goodsId
    @JvmField val historyActivityNameKey = historyActivityName
    @JvmField val historyActivityRulesIdKey = "history_activity_rules_id"
    @JvmField val historyRulesIdKey = historyRulesId
    @JvmField val isAppKey = isApp
    @JvmField val isSuccessKey = "is_success"
    /**
     * isTurnAlt3Key, isTurnAltKey and isTurnKey all resolve to the same "is_turn" string, since
     * isTurnAlt equals isTurn.
     */
    @JvmField val isTurnAlt3Key = isTurn
    @JvmField val isTurnAltKey = isTurnAlt
    @JvmField val isTurnKey = isTurn
    @JvmField val keyNightModeEnd = "night_mode_end"
    @JvmField val keyNightModeStart = "night_mode_start"
    @JvmField val keyOpenNightMode = "open_night_mode"
    @JvmField val languageTypeAltKey = languageType
    @JvmField val lessonIdKey = "lesson_id"
    @JvmField val lightValueKey = lightValue
    @JvmField val loginUserIdKey = loginUserId
    @JvmField val modelIdKey = modelId
    @JvmField val modelLinkAltKey = modelLink
    @JvmField val modelLinkKey = modelLink
    @JvmField val partIdKey = "part_id"
    @JvmField val payResultKey = payResult
    @JvmField val platformTypeAltKey = platformType
    @JvmField val pressKey = press
    @JvmField val promotionsIdKey = promotionsId
    @JvmField val promotionsNameKey = promotionsName
    @JvmField val pskKey = psk
    @JvmField val pushStoryResultKey = pushStoryResult
    @JvmField val quavoVexIdKey = quavoVexId
    @JvmField val questionTypeKey = questionType
    @JvmField val readCountKey = readCount
    @JvmField val readDateKey = readDate
    @JvmField val readingCountKey = "reading_count"
    @JvmField val recommendBookIdKey = recommendBookId
    @JvmField val recommendBookNameKey = recommendBookName
    @JvmField val reportDayKey = reportDay
    @JvmField val resultKey = result
    /**
     * Both resultOfShare aliases read the same property, so they always hold the same value.
     */
    @JvmField val resultOfShareAlt2Key = resultOfShare
    @JvmField val resultOfShareKey = resultOfShare
    @JvmField val retakeVoiceKey = retakeVoice
    @JvmField val rootCategoryIdKey = rootCategoryId
    @JvmField val rootCategoryNameKey = rootCategoryName
    @JvmField val rulesNameKey = rulesName
    @JvmField val rulesPeriodKey = rulesPeriod
    @JvmField val sentenceAlt = sentence
    @JvmField val sentenceScoreAltKey = sentenceScore
    @JvmField val skillIdKey = skillId
    @JvmField val skuTypeAltKey = skuType
    @JvmField val sourceKey = "source"
    @JvmField val ssidAltKey = ssid
    @JvmField val subcategoryIdAltKey = subcategoryId
    @JvmField val subcategoryNameAltKey = subcategoryName
    @JvmField val subjectIdKey = "subject_id"
    @JvmField val subjectNameKey = "subject_name"
    @JvmField val subjectTypeKey = "subject_type"
    @JvmField val tabTypeKey = "tab_type"
    @JvmField val timingValueKey = timingValue
    @JvmField val uploadTypeAltKey = uploadType
    @JvmField val valueKey = value
    fun actionKey() = "action"
    fun actionTypeKey() = actionType
    fun addFamilyEntranceKey() = addFamilyEntrance
    fun addFamilyTypeKey() = addFamilyType
    fun albumNameKey() = albumName
    fun albumSourceKey() = albumSource
    fun albumTypeKey() = albumType
    fun bookIdKey() = bookId
    fun buttonContentKey() = buttonContent
    fun childIdKey() = childId
    fun clickActionTypeKey() = clickActionType
    fun clickTypeKey() = clickType
    fun contentIdKey() = contentId
    fun continueVoiceKey() = continueVoice
    /**
     * courseIdKey() and courseNameKey() repeat the literals of the fields of the same names
     * instead of reading them, so editing one leaves the other unchanged.
     */
    fun courseIdKey() = "course_id"
    fun courseNameKey() = "course_name"
    fun createTypeKey() = createType
    fun domainKey() = domain
    fun entryTypeKey() = entryType
    fun followReadLastTimeKey() = followReadLastTime
    fun getActionTypeKey() = actionType
    fun getAlbumActionKey() = "album_action"
    fun getAlbumMoreTypeKey() = "album_more_type"
    fun getAlbumTypeKey() = albumType
    fun getBirthdayKey() = birthday
    fun getBookIdKey() = bookId
    fun getBookNameKey() = bookName
    fun getCategoryTypeKey() = categoryType
    fun getClickActionKey() = clickAction
    fun getContentTypeKey() = contentType
    fun getDeviceIdKey() = deviceId
    fun getEnterTypeKey() = enterType
    fun getHistoryActivityNameKey() = historyActivityName
    fun getHistoryRulesIdKey() = historyRulesId
    fun getHistoryRulesPeriodKey() = historyRulesPeriod
    fun getIdKey() = "id"
    fun getImageUrlKey() = "image_url"
    fun getIsOpenNightModeKey() = isOpenNightMode
    fun getItemIdKey() = itemId
    fun getLanguageTypeAltKey() = languageType
    fun getLinkKey() = "link"
    fun getLoginTypeKey() = loginType
    fun getLukaNameAltKey() = lukaName
    fun getModelTypeAltKey() = modelType
    fun getPayResultKey() = payResult
    fun getPhoneNumberKey() = phoneNumber
    fun getPskKey() = psk
    fun getReportDayKey() = reportDay
    fun getResultKey() = result
    /**
     * resultOfShareAlt holds the same string as resultOfShare, so this returns the same value as
     * the resultOfShareKey field.
     */
    fun getResultOfShareAltKey() = resultOfShareAlt
    fun getShareActionIdAltKey() = shareActionId
    fun getShareActionIdKey() = shareActionId
    fun getSsidAltKey() = ssid
    fun getStartTimeKey() = startTime
    fun getTurnOnTimeAltKey() = turnOnTime
    /**
     * keyAction(), actionKey() and the actionKey field each hold a separate "action" literal, so
     * all three must be changed together to keep them the same.
     */
    fun keyAction() = "action"
    fun keyContent() = content
    /**
     * This literal, like "success" in keySuccess(), has no property in the table above, so nothing
     * else in the object refers to it.
     */
    fun keyErrorMsg() = "error_msg"
    fun keyMsgId() = msgId
    fun keySuccess() = "success"
    fun keyType() = type
    fun lessonIdKey() = "lesson_id"
    fun lessonNameKey() = "lesson_name"
    fun splashIdKey() = splashId
}
