/*
 * Turns in-app route strings and page requests into activity launches, checking the user's stored
 * account state first. Every check reads PreferenceStore: the authority helpers test login, then
 * child, then robot, in that order. A failed check calls the optional refusal callback and then
 * opens the matching setup screen instead of running the action. Context.startActivity(uriStr) has
 * a special start-up string, a gate for supported paths, and one branch per StartActivityEnum
 * value that copies query parameters into intent extras. Story playback goes through
 * startStoryPlayerActivity, which picks the player screen from the stored playerControl status.
 */
package ai.ling.luka.app.page

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CategoryType
import ai.ling.luka.app.analysis.enum_.DalteNixDetailEntryType
import ai.ling.luka.app.analysis.enum_.RootCategoryEntryType
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.manager.ActionWithUserAuthorityLevel
import ai.ling.luka.app.manager.ParseLukaUriManager
import ai.ling.luka.app.manager.StartActivityEnum
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.page.activity.AddCreditResultDetailActivity
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.page.activity.BookShelfActivity
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.ClassScheduleSquareActivity
import ai.ling.luka.app.page.activity.ClockInHomeActivity
import ai.ling.luka.app.page.activity.CloudDiskActivity
import ai.ling.luka.app.page.activity.DeviceBoundAlbumActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.page.activity.EarnLukaCoinListActivity
import ai.ling.luka.app.page.activity.EnglishEnlightenmentFootprintsActivity
import ai.ling.luka.app.page.activity.FavoriteActivity
import ai.ling.luka.app.page.activity.FeatureNotSupportedActivity
import ai.ling.luka.app.page.activity.GradingReadingAssessmentsActivity
import ai.ling.luka.app.page.activity.ImActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.ListenAlbumCollectionActivity
import ai.ling.luka.app.page.activity.ListenHomepageMoreListActivity
import ai.ling.luka.app.page.activity.ListenDalteNixListActivity
import ai.ling.luka.app.page.activity.ListenSpecialActivity
import ai.ling.luka.app.page.activity.LukaCoinHomeActivity
import ai.ling.luka.app.page.activity.LukaCoinOrderDetailActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.activity.MainCategoryActivity
import ai.ling.luka.app.page.activity.MicroChatActivity
import ai.ling.luka.app.page.activity.OfficialClassScheduleDetailActivity
import ai.ling.luka.app.page.activity.PersonalInfoActivity
import ai.ling.luka.app.page.activity.DalteNixCategoryActivity
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.DalteNixHomepageMoreListActivity
import ai.ling.luka.app.page.activity.DalteNixSpecialActivity
import ai.ling.luka.app.page.activity.DalteNixSpecialCollectionActivity
import ai.ling.luka.app.page.activity.PlayFootprintActivity
import ai.ling.luka.app.page.activity.RankingListActivity
import ai.ling.luka.app.page.activity.SearchArticleActivity
import ai.ling.luka.app.page.activity.SecondCategoryActivity
import ai.ling.luka.app.page.activity.SetupClockInGoalActivity
import ai.ling.luka.app.page.activity.SkillCardListActivity
import ai.ling.luka.app.page.activity.StoryPlayDetailActivity
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceListActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.page.activity.VideoCourseActivity
import ai.ling.luka.app.page.activity.VideoCourseDetailActivity
import ai.ling.luka.app.page.activity.VideoCourseListActivity
import ai.ling.luka.app.page.activity.webview.WebViewDefine
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.YouzanWebViewActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.lib.skel.extension.Logger2 as Logger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import analytics.AnalysisManager

import app.settings.PreferenceStore

import org.jetbrains.anko.startActivity

/**
 * 跳转到指定的页面，会判断有无权限，若无则先走权限获取流程
 * @param withAuthorityLevel 当前页面 需要的权限
 * @param authorityRefuseBeforeAction 当前用户权限不足时的回调
 * @param action 当前操作
 */
fun Context.startActivityWithAuthority(
    withAuthorityLevel: ActionWithUserAuthorityLevel = ActionWithUserAuthorityLevel.HasRobot,
    authorityRefuseBeforeAction: ((ActionWithUserAuthorityLevel) -> Unit)? = null,
    action: () -> Unit
) {
    // Picks the helper for the requested level; each helper either runs action or opens a login or
    // setup screen. The default HasRobot makes the strictest check. For example, a logged-in user
    // with a child but no robot is sent to ChooseSkuModelActivity and action is not run.
    when (withAuthorityLevel) {
        // HasRobot needs login, a child and a robot.
        ActionWithUserAuthorityLevel.HasRobot -> requireRobotAuthority(authorityRefuseBeforeAction, action)
        // HasChild needs login and a child, but not a robot.
        ActionWithUserAuthorityLevel.HasChild -> requireChildAuthority(authorityRefuseBeforeAction, action)
        // JustLogin only needs the user to be logged in.
        ActionWithUserAuthorityLevel.JustLogin -> requireLogin(authorityRefuseBeforeAction, action)
    }
}

/**
 * Checks the three conditions in order and stops at the first failure, so the callback gets the
 * first missing level only. A logged-out user gets JustLogin even if child and robot are also
 * missing. The callback runs before the redirect screen starts. action runs only when all three
 * checks pass.
 */
private fun Context.requireRobotAuthority(
    authorityRefuseBeforeAction: ((ActionWithUserAuthorityLevel) -> Unit)?,
    action: () -> Unit
) {
    // PreferenceStore is used as an object, so each check below reads the current stored state at
    // call time.
    val userInfo = PreferenceStore

    when {
        !userInfo.isLoggedIn() -> {
            // 未登录，先走登录流程
            authorityRefuseBeforeAction?.invoke(ActionWithUserAuthorityLevel.JustLogin)
            startActivity<InputPhoneNumberActivity>()
        }
        !userInfo.hasChild() -> {
            // 无孩子就创建孩子
            authorityRefuseBeforeAction?.invoke(ActionWithUserAuthorityLevel.HasChild)
            // A missing child and a missing robot both lead to ChooseSkuModelActivity; the two
            // cases differ only in the level given to the callback.
            startActivity<ChooseSkuModelActivity>()
        }
        !userInfo.hasRobot() -> {
            // 无机器人就绑定机器人
            authorityRefuseBeforeAction?.invoke(ActionWithUserAuthorityLevel.HasRobot)
            startActivity<ChooseSkuModelActivity>()
        }
        else -> {
            // Reached only when the user is logged in and has both a child and a robot.
            action()
        }
    }
}

/**
 * Same pattern as requireRobotAuthority, but the login check is the only one.
 */
private fun Context.requireLogin(
    authorityRefuseBeforeAction: ((ActionWithUserAuthorityLevel) -> Unit)?,
    action: () -> Unit
) {
    // Only isLoggedIn is read here; child and robot state are not checked.
    val userInfo = PreferenceStore

    when {
        !userInfo.isLoggedIn() -> {
            // 未登录，先走登录流程
            authorityRefuseBeforeAction?.invoke(ActionWithUserAuthorityLevel.JustLogin)
            startActivity<InputPhoneNumberActivity>()
        }
        else -> {
            action()
        }
    }
}

/**
 * Checks login and then child, with no robot check, so users who have a child but no robot still
 * reach action.
 */
private fun Context.requireChildAuthority(
    authorityRefuseBeforeAction: ((ActionWithUserAuthorityLevel) -> Unit)?,
    action: () -> Unit
) {
    // Reads the same store as the other helpers, so the three levels agree on what counts as
    // logged in and having a child.
    val userInfo = PreferenceStore

    when {
        !userInfo.isLoggedIn() -> {
            // 未登录，先走登录流程
            authorityRefuseBeforeAction?.invoke(ActionWithUserAuthorityLevel.JustLogin)
            startActivity<InputPhoneNumberActivity>()
        }
        !userInfo.hasChild() -> {
            // 无孩子就创建孩子
            authorityRefuseBeforeAction?.invoke(ActionWithUserAuthorityLevel.HasChild)
            startActivity<ChooseSkuModelActivity>()
        }
        else -> {
            action()
        }
    }
}

/**
 * Dispatches a route string. The literal "uri_start_up_activity" is handled first and returns
 * early, so it skips the supported-path gate and the parsing. Any other string gets the gate check
 * and is then matched against StartActivityEnum. Strings the parser does not map to a handled
 * value open FeatureNotSupportedActivity.
 */
fun Context.startActivity(uriStr: String) {
    // Start-up routing checks, in order: logged in, personal info, a pending robot id or udid, has
    // robot, has child. Logged-out users go straight to the home tab.
    if(uriStr == "uri_start_up_activity") {
        if (PreferenceStore.isLoggedIn()) {
            //性别，昵称都没有，跳转填写信息页面
            if(!PreferenceStore.hasPersonalInfo()) {
                // Marks the personal-info page as part of registration through the
                // intent_type_from extra.
                startActivity<PersonalInfoActivity>("intent_type_from" to "intent_type_register")
            } else {
                //重置了机器人信息，跳转后续填写页面
                if(PreferenceStore.pendingRobotUdid.isNotEmpty() || PreferenceStore.pendingRobotId.isNotEmpty() ) {
                    // If either pending robot field is non-empty, baby info is asked for again
                    // before the robot and child checks run.
                    startActivity<BabyInfoActivity>("intent_type_from" to "intent_type_create_baby")
                } else {
                    // A user with no robot goes to the home tab. A user with a robot but no child
                    // is sent to baby info.
                    if (PreferenceStore.hasRobot()) {
                        // 有孩子信息跳转到home，否则跳转到填写孩子信息
                        if (PreferenceStore.hasChild()) {
                            // Tab index 1 is passed for the home tab here and in every other
                            // home-tab jump in this file; the VIP case uses 3.
                            startActivity<MainActivity>("key_select_home_tab" to 1)
                        } else {
                            startActivity<BabyInfoActivity>("intent_type_from" to "intent_type_create_baby")
                        }
                    }  else {
                        // 跳转到home
                        startActivity<MainActivity>("key_select_home_tab" to 1)
                    }
                }
            }
        } else {
            // No login is needed for this branch; other screens apply their own checks later.
            startActivity<MainActivity>("key_select_home_tab" to 1)
        }
        return
    }

    // The gate applies only to paths the parser reports as supported. Unsupported paths skip it
    // and go straight to the dispatch below.
    if (ParseLukaUriManager.isSupportedPath(ParseLukaUriManager.parsePath(uriStr))) {
        if(!PreferenceStore.isLoggedIn()) {
            // The session is cleared before the login screen opens, so no stale session data is
            // left from the previous user.
            PreferenceStore.clearAllSession()
            startActivity<InputPhoneNumberActivity>()
            // The labelled return leaves the whole startActivity(uriStr) function, so no route is
            // dispatched until the user logs in.
            return@startActivity
        }
        // A logged-in user without a child is sent to device and child setup instead of the target
        // page. A robot is not required here.
        if(!PreferenceStore.hasChild()) {
            // 跳转 选择机型，以及孩子信息相关路程
            startActivity<ChooseSkuModelActivity>()
            return@startActivity
        }
    }

    // parseStartActivity maps the string to one enum value; the when is used as a statement, so
    // unmatched values go to else.
    when (ParseLukaUriManager.parseStartActivity(uriStr)) {
        // Any exception while reading parameters or starting a page in this branch is caught and
        // printed, so a bad web route opens nothing.
        StartActivityEnum.WEB_VIEW -> {
            // 跳转到webView
            try {
                // The domain query parameter picks which web screen handles the url parameter.
                val domain = ParseLukaUriManager.getQueryParam(uriStr, "domain")
                when (ParseLukaUriManager.WebDomainParameter.fromRawValue(domain)) {
                    ParseLukaUriManager.WebDomainParameter.RANKING_LIST -> {
                        startActivity<RankingListActivity>("key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url"))
                    }
                    ParseLukaUriManager.WebDomainParameter.BAIDU_DISK ->{
                        // Both disk pages use the default HasRobot level, so they open only for
                        // logged-in users with a child and a robot. Other users are redirected and
                        // this block is dropped, not queued.
                        startActivityWithAuthority {
                            startActivity<CloudDiskActivity>(
                                "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url"),
                                "key_domain" to WebViewDefine.FunctionalType.BAIDU_DISK_EVENT.name
                            )
                        }
                    }
                    ParseLukaUriManager.WebDomainParameter.CLOUD_DISK ->{
                        startActivityWithAuthority {
                            startActivity<CloudDiskActivity>(
                                "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url"),
                                "key_domain" to WebViewDefine.FunctionalType.CLOUD_DISK_EVENT.name
                            )
                        }
                    }
                    ParseLukaUriManager.WebDomainParameter.YOUZAN ->{
                        startActivity<YouzanWebViewActivity>(
                            "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url")
                        )
                    }
                    // The report page opens in WebViewActivity with both the full-screen and the
                    // landscape flags set to true.
                    ParseLukaUriManager.WebDomainParameter.VIDEO_COURSE_LESSON_REPORT -> {
                        startActivity<WebViewActivity>(
                            "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url"),
                            "key_need_full_screen" to true,
                            "key_need_landscape" to true
                        )
                    }
                    // course_id is read from inside the url parameter's value, not from the outer
                    // string. The url itself is passed on too.
                    ParseLukaUriManager.WebDomainParameter.VIDEO_COURSE_DETAIL ->
                        startActivity<VideoCourseDetailActivity>(
                            "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url"),
                            "key_video_course_id" to ParseLukaUriManager.getQueryParam(ParseLukaUriManager.getQueryParam(uriStr, "url"), "course_id")
                        )
                    // VIP pages use the generic web view, with the domain extra set to VIP.
                    ParseLukaUriManager.WebDomainParameter.VIP ->
                        startActivity<WebViewActivity>(
                            "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url"),
                            "key_domain" to WebViewDefine.FunctionalType.VIP.name
                        )
                    // Every other domain value falls back to a plain web view with only the url.
                    ParseLukaUriManager.WebDomainParameter.OTHER_PARAMETER ->{
                        startActivity<WebViewActivity>(
                            "key_url" to ParseLukaUriManager.getQueryParam(uriStr, "url")
                        )
                    }

                }

            } catch (e: Exception) {
                // Errors are only printed, and the user gets no message.
                e.printStackTrace()
            }

        }
        // Opens the url parameter with an outside viewer through ACTION_VIEW. A url that cannot be
        // parsed or opened is logged with the full route string.
        StartActivityEnum.BROWSER -> {
            val url = ParseLukaUriManager.getQueryParam(uriStr, "url")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context, such as the application context.
                    if (this@startActivity !is Activity) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                })
            } catch (e: Exception) {
                Logger.log("url错误:$uriStr")
                e.printStackTrace()
            }
        }
        StartActivityEnum.MARKET_SCHEMA -> {

        }
        StartActivityEnum.NATIVE_H5 -> {

        }
        StartActivityEnum.NATIVE_STORY_SPECIAL_TOPIC ->{
            startActivity<ListenSpecialActivity>(
                "main_listen_special_id" to ParseLukaUriManager.getQueryParam(uriStr, "id")
            )
        }
        // Story category routes need both id and subid to open the second-level page; if either is
        // blank, the story main category opens.
        StartActivityEnum.NATIVE_STORY_CATEGORY -> {
            val id = ParseLukaUriManager.getQueryParam(uriStr, "id")
            val secondId = ParseLukaUriManager.getQueryParam(uriStr, "subid")
            if (id.isBlank() || secondId.isBlank()) {
                startActivity<MainCategoryActivity>(
                    "main_category_type" to MainCategoryType.STORY.name
                )
            } else {
                // For story routes, the analytics event fires only when both ids are present. The
                // picture-book category branch below tracks before its blank check.
                AnalysisManager.track(AnalysisEventPool2.RootCategory,
                    AnalysisManager.getCategoryTypeKey() to CategoryType.STORY,
                    AnalysisManager.getLanguageTypeAltKey() to id,
                    AnalysisManager.getEnterTypeKey() to RootCategoryEntryType.HOME
                )
                // The same SecondCategoryActivity serves stories and picture books;
                // main_category_type tells them apart.
                startActivity<SecondCategoryActivity>(
                    "main_category_type" to MainCategoryType.STORY.name,
                    "main_category_id" to id,
                    "second_category_id" to secondId
                )
            }
        }
        StartActivityEnum.NATIVE_STORY_ALBUM_DETAIL -> {
            startActivity<AlbumDetailActivity>(
                "intent_story_album_id" to ParseLukaUriManager.getQueryParam(uriStr, "id")
            )
        }
        // Opens the story player for one track. The list type is taken from the route, and no
        // album id is passed.
        StartActivityEnum.NATIVE_STORY_TRACK_DETAIL -> {
            val storyId = ParseLukaUriManager.getQueryParam(uriStr, "id")
            val listType = ParseLukaUriManager.getQueryParam(uriStr, "list_type")
            // list_type is matched against each PlayListSource value. A missing or unknown value
            // falls back to Album.
            val listSource = PlayListSource.values().firstOrNull {
                it.value == listType
            } ?: PlayListSource.Album
            // None is also replaced by Album, so the player never gets None from this route. The
            // source is stored on StoryPlayerControlActivity before the player is launched.
            StoryPlayerControlActivity.setPlayListSource(if (listSource == PlayListSource.None)
                PlayListSource.Album
            else listSource)
            // The album id is passed as an empty string; the story id comes from the route.
            startStoryPlayerActivity("", storyId)
        }
        StartActivityEnum.NATIVE_STORY_FAVORITES -> {
            // The tracking call runs before FavoriteActivity starts.
            AnalysisManager.track(AnalysisEventPool2.ChildSongListEntrance)
            startActivity<FavoriteActivity>()
        }
        StartActivityEnum.NATIVE_STORY_BOUND_ALBUM -> startActivity<DeviceBoundAlbumActivity>()
        StartActivityEnum.NATIVE_STORY_FOOT_MARK -> startActivity<PlayFootprintActivity>()
        StartActivityEnum.NATIVE_PICTURE_BOOK_DETAIL -> {
            val groupId = ParseLukaUriManager.getQueryParam(uriStr, "id")
            // The detail-entry event is sent with the FEED entry type before the page opens.
            AnalysisManager.track(AnalysisEventPool2.DalteNixDetailEntry,
                AnalysisManager.getContentTypeKey() to DalteNixDetailEntryType.FEED.type)

            // The group id is read from the id parameter for the extra.
            startActivity<DalteNixDetailActivity>(
                "picture_book_group_id" to ParseLukaUriManager.getQueryParam(uriStr, "id")
            )
        }
        // Both id and name must be non-blank. If either is missing, the picture-book main category
        // opens instead.
        StartActivityEnum.NATIVE_PICTURE_BOOK_SECOND_CATEGORY -> {
            val secondId = ParseLukaUriManager.getQueryParam(uriStr, "id")
            val secondName = ParseLukaUriManager.getQueryParam(uriStr, "name")
            if (secondId.isBlank() || secondName.isBlank()) {
                startActivity<MainCategoryActivity>(
                    "main_category_type" to MainCategoryType.BOOK.name
                )
            } else {
                startActivity<DalteNixCategoryActivity>(
                    "picture_book_category_id" to secondId,
                    "picture_book_category_name" to secondName
                )
            }
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_CATEGORY -> {
            val id = ParseLukaUriManager.getQueryParam(uriStr, "id")
            val secondId = ParseLukaUriManager.getQueryParam(uriStr, "subid")
            // Unlike the story branch, this event is sent even when id or subid is blank, with the
            // raw id value.
            AnalysisManager.track(AnalysisEventPool2.RootCategory,
                AnalysisManager.getCategoryTypeKey() to CategoryType.BOOK,
                AnalysisManager.getLanguageTypeAltKey() to id,
                AnalysisManager.getEnterTypeKey() to RootCategoryEntryType.HOME
            )
            if (id.isBlank() || secondId.isBlank()) {
                // 没有二级id 直接跳转 主分类页
                startActivity<MainCategoryActivity>(
                    "main_category_type" to MainCategoryType.BOOK.name
                )
            } else {
                // 有二级id 直接跳转 二级分类页
                startActivity<SecondCategoryActivity>(
                    "main_category_type" to MainCategoryType.BOOK.name,
                    "main_category_id" to id,
                    "second_category_id" to secondId
                )
            }
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_SPECIAL_TOPIC -> {
            // The subject-page event is sent before the special topic page opens.
            AnalysisManager.track(AnalysisEventPool2.DalteNixDetailSubjectPage)
            startActivity<DalteNixSpecialActivity>(
                "picture_book_special_id" to ParseLukaUriManager.getQueryParam(uriStr, "id")
            )
        }
        StartActivityEnum.NATIVE_SPECIAL_TOPIC_COLLECTION ->{
            startActivity<DalteNixSpecialCollectionActivity>(
                "picture_book_special_collection_id" to ParseLukaUriManager.getQueryParam(uriStr, "id")
            )
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_RECORD_BOOK ->{
            startActivity<UserGenerateDalteNixListActivity>()
        }
        StartActivityEnum.NATIVE_VOICE_LIST ->{
            startActivity<UserGenerateBookVoiceListActivity>()
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_BOOKSHELF ->{
            // The bookshelf opens with the NORMAL source-from value, not a value taken from the
            // route.
            startActivity<BookShelfActivity>(
                "key_start_up_from_id" to BookShelfSourceFrom.NORMAL.sourceFrom
            )
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_NOVICE ->{
            // Only a toast is shown for this route, and no page opens.
            ToastUtils.show("新手课堂功能暂未开启")
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_LUKA_SAYS ->{
            startActivity<ImActivity>()
        }
        StartActivityEnum.NATIVE_HOME_PAGE_HOME ->{
            startActivity<MainActivity>("key_select_home_tab" to 1)
        }
        StartActivityEnum.NATIVE_HOME_VIDEO_COURSE_HOME -> {
            startActivity<VideoCourseActivity>()
        }
        StartActivityEnum.NATIVE_MICRO_CHAT -> {
            startActivity<MicroChatActivity>()
        }
        // The title parameter is passed as the list title; the route has no name parameter.
        StartActivityEnum.NATIVE_HOME_PAGE_SKILL_LIST -> {
            val secondId = ParseLukaUriManager.getQueryParam(uriStr, "id")
            val secondName = ParseLukaUriManager.getQueryParam(uriStr, "title")
            startActivity<SkillCardListActivity>(
                "skill_card_list_id" to secondId,
                "skill_card_list_title" to secondName
            )
        }
        // Story and picture-book container routes both pass id, title and subtitle straight
        // through to their more-list pages.
        StartActivityEnum.NATIVE_STORY_CONTAINER_DETAIL ->{
            startActivity<ListenHomepageMoreListActivity>(
                "story_more_list_id"  to ParseLukaUriManager.getQueryParam(uriStr, "id"),
                "story_more_list_title" to ParseLukaUriManager.getQueryParam(uriStr, "title"),
                "story_more_list_subtitle" to ParseLukaUriManager.getQueryParam(uriStr, "subtitle")
            )
        }
        StartActivityEnum.NATIVE_PICTURE_BOOK_CONTAINER_DETAIL ->{
            startActivity<DalteNixHomepageMoreListActivity>(
                "picture_book_more_list_id"  to ParseLukaUriManager.getQueryParam(uriStr, "id"),
                "picture_book_more_list_title" to ParseLukaUriManager.getQueryParam(uriStr, "title"),
                "picture_book_more_list_subtitle" to ParseLukaUriManager.getQueryParam(uriStr, "subtitle")
            )
        }
        StartActivityEnum.NATIVE_ALBUM_COLLECTION_DETAIL -> {
            startActivity<ListenAlbumCollectionActivity>(
                "listen_album_collection_id" to ParseLukaUriManager.getQueryParam(uriStr, "id")
            )
        }
        StartActivityEnum.DEVICE_UPGRADE -> {
            startActivity<DeviceUpgradeActivity>()
        }
        StartActivityEnum.APP_UPGRADE -> {

        }
        StartActivityEnum.ENG_ENLIGHTENMENT_FOOTPRINTS -> {
            startActivity<EnglishEnlightenmentFootprintsActivity>()
        }
        StartActivityEnum.CLOCK_IN_HOME -> {
            startActivity<ClockInHomeActivity>()
        }
        // activity_id from the route becomes the clock-in activity id extra.
        StartActivityEnum.SET_CLOCK_IN_TARGET -> {
            startActivity<SetupClockInGoalActivity>(
                "key_reading_clock_in_activity_id" to ParseLukaUriManager.getQueryParam(uriStr, "activity_id")
            )

        }
        // The session is cleared before the login screen opens, as in the gate above, so this
        // route always logs the current user out.
        StartActivityEnum.NATIVE_ACCOUNT_LOGIN -> {
            PreferenceStore.clearAllSession()
            startActivity<InputPhoneNumberActivity>()
        }
        StartActivityEnum.CLASS_SCHEDULE_SQUARE -> {
            // The extra key comes from ClassScheduleSquareActivity.squareNameKey, not from a
            // string literal.
            startActivity<ClassScheduleSquareActivity>(
                ClassScheduleSquareActivity.squareNameKey to ParseLukaUriManager.getQueryParam(uriStr, "square_name")
            )
        }
        StartActivityEnum.CLASS_SCHEDULE_DETAIL -> {
            startActivity<OfficialClassScheduleDetailActivity>(
                "key_official_class_schedule_id" to ParseLukaUriManager.getQueryParam(uriStr, "class_schedule_id"),
                "key_official_class_schedule_name" to ParseLukaUriManager.getQueryParam(uriStr, "class_schedule_name")
            )
        }
        StartActivityEnum.LUKA_COIN_HOME ->{
            startActivity<LukaCoinHomeActivity>()
        }
        StartActivityEnum.EARN_LUKA_COIN_LIST -> {
            startActivity<EarnLukaCoinListActivity>()
        }
        StartActivityEnum.LISTEN_PICTURE_BOOK_LIST ->{
            startActivity<ListenDalteNixListActivity>()
        }
        // order_type picks the detail page. "1" opens the top-up result page, and any other value,
        // including a missing one, opens the general order detail.
        StartActivityEnum.LUKA_COIN_ORDER_DETAILS -> {
            //订单号
            val orderSn = ParseLukaUriManager.getQueryParam(uriStr, "order_sn")
            val orderType = ParseLukaUriManager.getQueryParam(uriStr, "order_type")
            if (orderType == "1") {
                // 充值订单
              startActivity<AddCreditResultDetailActivity>(
                  "key_order_id" to orderSn,
              )
            } else {
                startActivity<LukaCoinOrderDetailActivity>(
                    "key_order_detail_order_id" to orderSn,
                )
            }
        }
        // Both video course list routes open VideoCourseListActivity. The feed variant also passes
        // an id; the API variant passes only the title.
        StartActivityEnum.VIDEO_COURSE_LIST_FROM_FEED -> {
            startActivity<VideoCourseListActivity>(
                "key_id" to ParseLukaUriManager.getQueryParam(uriStr, "id"),
                "key_title" to ParseLukaUriManager.getQueryParam(uriStr, "title")
            )
        }
        StartActivityEnum.VIDEO_COURSE_LIST_FROM_API -> {
            startActivity<VideoCourseListActivity>(
                "key_title" to ParseLukaUriManager.getQueryParam(uriStr, "title")
            )
        }
        StartActivityEnum.NATIVE_ARTICLE_SEARCH -> {
            startActivity<SearchArticleActivity>()
        }
        StartActivityEnum.VIP_HOME -> {
            // 跳转到首页的VIP标签
            startActivity<MainActivity>("key_select_home_tab" to 3)
        }
        // Both assessment routes open GradingReadingAssessmentsActivity; the boolean extra decides
        // whether the analysis is shown.
        StartActivityEnum.VIP_ASSESSMENT -> {
            // 跳转到VIP测评
            startActivity<GradingReadingAssessmentsActivity>("key_is_show_assessments_analysis" to false)
        }
        StartActivityEnum.VIP_ASSESSMENT_ANALYSIS -> {
            // 跳转评估报告
            startActivity<GradingReadingAssessmentsActivity>("key_is_show_assessments_analysis" to true)
        }

        StartActivityEnum.COMPLAIN_REPORT -> {
            // The address is fixed here and does not come from the route string.
            startActivity<WebViewActivity>(
                "key_url" to "http://public-oss.example/h5/operation/page/online/644796441ac451234e1986f2.html"
            )
        }

        else -> {
            // 还没有支持
            startActivity<FeatureNotSupportedActivity>()
        }
    }
}

/**
 * 以 context 为第一个参数的写法，与 [Context.startActivity] (uriStr) 相同
 */
@JvmName("startActivityFrom")
fun startActivity(context: Context, uriStr: String) = context.startActivity(uriStr)

/**
 * Opens the story player that suits the bound robot. If playerControl allows it, the
 * player-control screen opens with album, story and voice type. Otherwise StoryPlayDetailActivity
 * opens with the story id only, so the album id and voice type are dropped. voiceType defaults to
 * Listen.
 */
fun Context.startStoryPlayerActivity(
    albumId: String,
    storyId: String,
    voiceType: VoiceType = VoiceType.Listen
) {
   // The callback is called right away, inside checkRobotFunctionSupport, so the page starts
   // before this function returns.
   checkRobotFunctionSupport { isSupport ->
       if (isSupport) {
           startActivity<StoryPlayerControlActivity>(
               "intent_story_album_id" to albumId,
               "intent_story_id" to storyId,
               "intent_voice_type" to voiceType
           )
       } else {
           // 历史机器人
           startActivity<StoryPlayDetailActivity>(
               "intent_story_id" to storyId
           )
       }
   }
}

/**
 * Reports support through the callback rather than a return value. SUPPORT and VERSION_NOT_SUPPORT
 * both give true. Every other status parsed from the stored value gives false.
 */
private fun checkRobotFunctionSupport(function: (Boolean) -> Unit) {
    // playerControl is read fresh on each call, so a change to the stored value takes effect at
    // the next launch.
    val supportStatus = RobotFunctionSupportStatus.fromRawValue(PreferenceStore.playerControl)
    when(supportStatus) {
        RobotFunctionSupportStatus.SUPPORT,
        RobotFunctionSupportStatus.VERSION_NOT_SUPPORT -> {
            function(true)
        }
        else -> {
            function(false)
        }
    }
}
