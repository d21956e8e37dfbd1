/*
 * Declares the contract that each share platform implements, with one method per content kind. It
 * also declares a three-way result callback and the targets a share can be aimed at. Each target
 * enum maps its constants to an analytics type, so callers can log where content went.
 */
package ai.ling.luka.app.share

import ai.ling.luka.app.analysis.enum_.PosterSharedType
import ai.ling.luka.app.analysis.enum_.RankingListFunctionalType
import ai.ling.luka.app.analysis.enum_.SharePlatformType
import android.app.Activity
import analysis.AnalysisEvent
import app.sharemodel.ShareAudio
import app.sharemodel.ShareImage
import app.sharemodel.ShareLink
import app.sharemodel.ShareText
import app.sharemodel.ShareVideo
import app.sharemodel.ShareWeb

/**
 * 分享接口
 *
 */
interface Share {
    fun shareLink(activity: Activity, link: ShareLink)
    fun shareImage(activity: Activity, image: ShareImage)
    fun shareText(activity: Activity, text: ShareText)
    fun shareAudio(activity: Activity, audio: ShareAudio)
    fun shareVideo(activity: Activity, video: ShareVideo)
    fun shareWeb(activity: Activity, web: ShareWeb)

    /**
     * Reports the outcome of a share as success, as an error with its cause, or as a user cancel.
     */
    interface ShareCallback {
        fun onSuccess()
        fun onError(error: Throwable)
        fun onCancel()
    }

    /**
     * Every target reports a type for analytics. The enums below override it with a more specific
     * subtype of AnalysisEvent.
     */
    interface ShareTarget {
        val platformType: AnalysisEvent
    }

    enum class RankingListFunctionType : ShareTarget {
        COPYRIGHT_RULE, JOINED_ACTION;

        override val platformType: RankingListFunctionalType
            get() = when (this) {
                JOINED_ACTION -> RankingListFunctionalType.JOINED_ACTION
                COPYRIGHT_RULE -> RankingListFunctionalType.COPYRIGHT_RULE
            }
    }

    enum class SocialSharedType : ShareTarget {
        POSTER;

        override val platformType: PosterSharedType
            get() = when (this) {
                POSTER -> PosterSharedType.POSTER

            }
    }

    enum class SocialSharedChannel : ShareTarget {
        /**
         * NONE is the starting target that ShareManager holds before withShareType is called.
         */
        WX, WX_TIMELINE, QQ, QQ_ZONE, WEIBO, COPY_LINK, NONE;

        /**
         * Each channel maps to a like-named platform type, for example WX_TIMELINE to FRIENDCIRCLE
         * and QQ_ZONE to QZONE. NONE reports SharePlatformType.QQ, so NONE and QQ produce the same
         * analytics value.
         */
        override val platformType: SharePlatformType
            get() = when (this) {
                QQ -> SharePlatformType.QQ
                QQ_ZONE -> SharePlatformType.QZONE
                WX -> SharePlatformType.WECHAT
                WX_TIMELINE -> SharePlatformType.FRIENDCIRCLE
                WEIBO -> SharePlatformType.WEIBO
                COPY_LINK -> SharePlatformType.COPY_LINK
                NONE -> SharePlatformType.QQ
            }

    }
}
