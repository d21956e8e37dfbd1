/*
 * Turns Luka deep-link strings into navigation targets. parseStartActivity strips every backslash,
 * parses the rest with android.net.Uri and passes it through resolveScheme, resolveAuthority and
 * resolveNativeUri; each step either narrows the match or falls back to StartActivityEnum.UNKNOW.
 * Native links are matched first on their function segment and then on a path segment, using the
 * strings held by the nested Function and Path enums. parsePath and getQueryParam use the same
 * backslash stripping to pull a Path or a query value out of a link, and isSupportedPath checks a
 * Path against a fixed list.
 */
package ai.ling.luka.app.manager

import ai.ling.lib.skel.extension.Logger2
import android.net.Uri

object ParseLukaUriManager {

    /**
     * Fixed list read only by isSupportedPath. A Path that parsePath returns counts as supported
     * only if it is listed here, so CATEGORY or ALBUM_DETAIL, for example, report false.
     */
    private val supportedPaths = listOf(
        Path.FAVORITES,
        Path.FOOT_MARK,
        Path.BOOKSHELF,
        Path.RECORD_BOOK,
        Path.BOUND_ALBUM,
        Path.SET_CLOCK_IN_TARGET,
        Path.LUKA_SAYS,
        Path.LUKA_COIN_HOME,
        Path.EARN_LUKA_COIN_LIST,
        Path.LUKA_COIN_ORDER_DETAILS,
    )

    /**
     * Membership test on supportedPaths. UNKNOWN_PATH is not in the list, so a link that parsePath
     * cannot match always reports false.
     */
    fun isSupportedPath(path: Path): Boolean {
        return supportedPaths.contains(path)
    }

    fun parsePath(uriStr: String): Path{
        val pathSegments = Uri.parse(uriStr.replace("\\", "")).pathSegments
        return if (pathSegments.size > 1) {
            // fromRawValue returns the first enum entry with a matching string. A second segment
            // of "home" therefore yields LUKA_COIN_HOME, never HOME or VIDEO_COURSE_HOME, which
            // share that string.
            Path.fromRawValue(pathSegments[1])
        } else {
            Path.UNKNOWN_PATH
        }
    }

    /**
     * Entry point for link routing. The result is UNKNOW whenever the scheme, authority, function
     * or path is not recognized, so callers must handle that value.
     */
    fun parseStartActivity(uri: String): StartActivityEnum {
        val parsedUri = Uri.parse(uri.replace("\\", ""))
        return resolveScheme(parsedUri)
    }

    /**
     * Uses the same backslash stripping as the other parsers. getQueryParameter returns the
     * decoded first value for a repeated key, and a missing key comes back as an empty string
     * rather than null. Android's getQueryParameter throws on opaque URIs such as mailto:x, so the
     * URL must be hierarchical.
     */
    fun getQueryParam(url: String, key: String): String{
        val parsedUri = Uri.parse(url.replace("\\", ""))
        return parsedUri.getQueryParameter(key) ?: ""
    }

    private fun resolveScheme(uri: Uri): StartActivityEnum{
        return if (uri.scheme == Scheme.LUKA.type) {
            resolveAuthority(uri)
        } else {
            Logger2.log("未知Scheme")
            StartActivityEnum.UNKNOW
        }
    }

    private fun resolveAuthority(uri: Uri): StartActivityEnum{
        return when (uri.authority) {
            Authority.WEB_VIEW.type -> StartActivityEnum.WEB_VIEW
            Authority.BROWSER.type -> StartActivityEnum.BROWSER
            Authority.MARKET.type -> StartActivityEnum.MARKET_SCHEMA
            Authority.NATIVE.type -> resolveNativeUri(uri)
            else ->{
                Logger2.log("未知Authority")
                StartActivityEnum.UNKNOW
            }
        }
    }

    /**
     * Native uris have the form luka://native/<function>[/<path>...].
     * With a single segment only the function is matched.
     */
    private fun resolveNativeUri(uri: Uri): StartActivityEnum{
        val pathSegments = uri.pathSegments
        if (pathSegments.isEmpty()) return StartActivityEnum.UNKNOW
        
        if (pathSegments.size >= 2) {
            // An unrecognized function returns UNKNOW without logging, unlike an unrecognized path
            // inside a known function, which is logged first.
            return when (pathSegments[0]) {
                Function.STORY.type -> {
                    when (pathSegments[pathSegments.size - 1]) {
                        Path.SPECIAL_TOPIC.type -> StartActivityEnum.NATIVE_STORY_SPECIAL_TOPIC
                        Path.CATEGORY.type -> StartActivityEnum.NATIVE_STORY_CATEGORY
                        Path.ALBUM_DETAIL.type -> StartActivityEnum.NATIVE_STORY_ALBUM_DETAIL
                        Path.TRACK_DETAIL.type -> StartActivityEnum.NATIVE_STORY_TRACK_DETAIL
                        Path.FAVORITES.type -> StartActivityEnum.NATIVE_STORY_FAVORITES
                        Path.FOOT_MARK.type -> StartActivityEnum.NATIVE_STORY_FOOT_MARK
                        Path.BOUND_ALBUM.type -> StartActivityEnum.NATIVE_STORY_BOUND_ALBUM
                        Path.CONTAINER_DETAIL.type -> StartActivityEnum.NATIVE_STORY_CONTAINER_DETAIL
                        Path.ALBUM_COLLECTION.type -> StartActivityEnum.NATIVE_ALBUM_COLLECTION_DETAIL
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.PICTURE_BOOK.type -> {
                    when (pathSegments[1]) {
                        Path.PICTURE_BOOK_DETAIL.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_DETAIL
                        Path.CATEGORY.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_CATEGORY
                        Path.SECOND_CATEGORY.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_SECOND_CATEGORY
                        Path.SPECIAL_TOPIC.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_SPECIAL_TOPIC
                        Path.NOVICE.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_NOVICE
                        Path.BOOKSHELF.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_BOOKSHELF
                        Path.RECORD_BOOK.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_RECORD_BOOK
                        Path.CONTAINER_DETAIL.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_CONTAINER_DETAIL
                        Path.VOICE_LIST.type -> StartActivityEnum.NATIVE_VOICE_LIST
                        Path.SPECIAL_TOPIC_COLLECTION.type -> StartActivityEnum.NATIVE_SPECIAL_TOPIC_COLLECTION
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.HOME_PAGE.type -> {
                    when (pathSegments[1]) {
                        Path.SKILL_LIST.type -> StartActivityEnum.NATIVE_HOME_PAGE_SKILL_LIST
                        Path.LUKA_SAYS.type -> StartActivityEnum.NATIVE_PICTURE_BOOK_LUKA_SAYS
                        // Matching is on the string, so "home" under home_page selects the home
                        // page, even though parsePath maps the same segment to LUKA_COIN_HOME.
                        Path.HOME.type -> StartActivityEnum.NATIVE_HOME_PAGE_HOME
                        Path.COMPLAIN_REPORT.type -> StartActivityEnum.COMPLAIN_REPORT
                        else ->{
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.UPGRADE.type -> {
                    when (pathSegments[1]) {
                        Path.DEVICE.type -> StartActivityEnum.DEVICE_UPGRADE
                        Path.APP.type -> StartActivityEnum.APP_UPGRADE
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.ACCOUNT.type -> {
                    when (pathSegments[1]) {
                        Path.LOGIN.type -> StartActivityEnum.NATIVE_ACCOUNT_LOGIN
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                // clockin is handled in both branches. With a second segment that segment must be
                // target, and without one it selects the clock-in home screen in the
                // single-segment branch.
                Function.CLOCK_IN_HOME.type -> {
                    when (pathSegments[1]) {
                        Path.SET_CLOCK_IN_TARGET.type -> StartActivityEnum.SET_CLOCK_IN_TARGET
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.CLASS_SCHEDULE.type -> {
                   when (pathSegments[1]) {
                       Path.CLASS_SCHEDULE_SQUARE.type -> StartActivityEnum.CLASS_SCHEDULE_SQUARE
                       Path.CLASS_SCHEDULE_DETAIL.type -> StartActivityEnum.CLASS_SCHEDULE_DETAIL
                       else -> {
                           Logger2.log("未知Path")
                           StartActivityEnum.UNKNOW
                       }
                   }
                }
                Function.LUKA_COINS.type ->{
                    when (pathSegments[1]){
                        Path.EARN_LUKA_COIN_LIST.type -> StartActivityEnum.EARN_LUKA_COIN_LIST
                        // The same "home" string selects LUKA_COIN_HOME under luka_coins and
                        // VIDEO_COURSE_HOME under video_course, so the function segment decides
                        // which one applies.
                        Path.LUKA_COIN_HOME.type -> StartActivityEnum.LUKA_COIN_HOME
                        Path.LUKA_COIN_ORDER_DETAILS.type -> StartActivityEnum.LUKA_COIN_ORDER_DETAILS
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.VIDEO_COURSE.type ->{
                    when(pathSegments[1]) {
                        Path.VIDEO_COURSE_HOME.type -> StartActivityEnum.NATIVE_HOME_VIDEO_COURSE_HOME
                        Path.COURSE_CONTAINER_LIST.type -> StartActivityEnum.VIDEO_COURSE_LIST_FROM_FEED
                        Path.COURSE_FULL_LIST.type -> StartActivityEnum.VIDEO_COURSE_LIST_FROM_API
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.SEARCH.type->{
                    when(pathSegments[1]){
                        Path.ARTICLE.type -> StartActivityEnum.NATIVE_ARTICLE_SEARCH
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                Function.VIP_HOME.type -> {
                    when(pathSegments[1]){
                        Path.VIP_ASSESSMENT.type -> StartActivityEnum.VIP_ASSESSMENT
                        Path.VIP_ASSESSMENT_ANALYSIS.type -> StartActivityEnum.VIP_ASSESSMENT_ANALYSIS
                        else -> {
                            Logger2.log("未知Path")
                            StartActivityEnum.UNKNOW
                        }
                    }
                }
                else -> StartActivityEnum.UNKNOW
            }
        } else {
            // Reached with exactly one segment. Functions that need a second segment, such as
            // story or picture_book, resolve to UNKNOW here.
            return when (pathSegments[0]) {
                Function.ENG_ENLIGHTENMENT.type -> StartActivityEnum.ENG_ENLIGHTENMENT_FOOTPRINTS
                Function.CLOCK_IN_HOME.type -> StartActivityEnum.CLOCK_IN_HOME
                Function.MICRO_CHAT.type -> StartActivityEnum.NATIVE_MICRO_CHAT
                Function.LISTEN_PICTURE_BOOK_LIST.type -> StartActivityEnum.LISTEN_PICTURE_BOOK_LIST
                Function.VIP_HOME.type -> StartActivityEnum.VIP_HOME
                else -> StartActivityEnum.UNKNOW
            }
        }
    }

    /**
     * Only resolveScheme compares against this enum, and it accepts one scheme.
     */
    private enum class Scheme(var type: String) {
        LUKA("luka")
    }

    enum class Authority(var type: String) {
        WEB_VIEW("web_view"),
        BROWSER("browser"),
        MARKET("market"),
        NATIVE("native")
    }

    /**
     * String values of the first path segment of a native link. The when branches compare against
     * these strings, so changing a value changes which links route where.
     */
    enum class Function(var type: String) {
        H5("h5"),
        MARKET_SCHEMA("market_schema"),
        STORY("story"),
        PICTURE_BOOK("picture_book"),
        HOME_PAGE("home_page"),
        UPGRADE("upgrade"),
        ACCOUNT("account"),
        ENG_ENLIGHTENMENT("english_enlightenment"),
        CLOCK_IN_HOME("clockin"),
        MICRO_CHAT("chat"),
        CLASS_SCHEDULE("class_schedule"),
        LUKA_COINS("luka_coins"),
        VIDEO_COURSE("video_course"),
        LISTEN_PICTURE_BOOK_LIST("listen_picture_book_list"),
        SEARCH("search"),
        VIP_HOME("vip")
    }

    /**
     * String values of the segment after the function. Several entries share a string: home is
     * used by LUKA_COIN_HOME, HOME and VIDEO_COURSE_HOME. The when branches are unaffected because
     * the function segment already narrows the match, but fromRawValue can return only the first
     * of them.
     */
    enum class Path(var type: String) {
        LUKA_COIN_HOME("home"),
        SPECIAL_TOPIC("special_topic"),
        CATEGORY("category"),
        SECOND_CATEGORY("second_category"),
        ALBUM_DETAIL("album_detail"),
        TRACK_DETAIL("track_detail"),
        FAVORITES("favorites"),
        FOOT_MARK("footmark"),
        BOUND_ALBUM("bound_album"),
        CLOUD_DISK("cloud_disk"),
        PICTURE_BOOK_DETAIL("picture_book_detail"),
        SKILL_LIST("skill_list"),
        NOVICE("novice"),
        LUKA_SAYS("luka_says"),
        COMPLAIN_REPORT("complain_report"),
        HOME("home"),
        BOOKSHELF("bookshelf"),
        RECORD_BOOK("record_book"),
        CONTAINER_DETAIL("container_detail"),
        VOICE_LIST("record_voices"),
        ALBUM_COLLECTION("album_collection"),
        DEVICE("device"),
        APP("app"),
        LOGIN("login"),
        SPECIAL_TOPIC_COLLECTION("special_topic_collection"),
        SET_CLOCK_IN_TARGET("target"),
        CLASS_SCHEDULE_SQUARE("square"),
        CLASS_SCHEDULE_DETAIL("detail"),
        EARN_LUKA_COIN_LIST("earn_luka_coin_list"),
        LUKA_COIN_ORDER_DETAILS("order_details"),
        COURSE_FULL_LIST("course_full_list"),
        COURSE_CONTAINER_LIST("course_container_list"),
        VIDEO_COURSE_HOME("home"),
        VIP_ASSESSMENT("assessment"),
        VIP_ASSESSMENT_ANALYSIS("assessment_analysis"),
        ARTICLE("article"),
        UNKNOWN_PATH("unknown");

        companion object PathCompanion {
            /**
             * Searches in declaration order with an exact, case-sensitive comparison. A string
             * with no match gives UNKNOWN_PATH.
             */
            fun fromRawValue(rawValue: String): Path {
                return Path.values().firstOrNull { it.type == rawValue } ?: UNKNOWN_PATH
            }
        }
    }

    /**
     * Fixed string values with the same first-match lookup as Path. Matching is case-sensitive, so
     * VIP must arrive uppercase while the other values are lowercase.
     */
    enum class WebDomainParameter(val value: String){
        RANKING_LIST("ranking_list"),
        CLOUD_DISK("cloud_disk"),
        BAIDU_DISK("baidu_disk"),
        YOUZAN("youzan"),
        VIDEO_COURSE_LESSON_REPORT( "course_report"),
        VIDEO_COURSE_DETAIL("video_course_detail"),
        VIP("VIP"),
        OTHER_PARAMETER("other");

        companion object WebDomainParameterCompanion {
            fun fromRawValue(rawValue: String): WebDomainParameter {
                // A value with no exact match, such as vip in lowercase, falls back to
                // OTHER_PARAMETER.
                return WebDomainParameter.values().firstOrNull { it.value == rawValue } ?: OTHER_PARAMETER
            }
        }
    }
}
