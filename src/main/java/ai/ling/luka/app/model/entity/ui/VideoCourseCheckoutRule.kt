/*
 * Holds a checkout campaign's status, date range, progress and coin reward, and turns the status
 * and end date into the boolean checks that VideoCourse reads.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

/**
 * 打卡活动规则
 */
data class VideoCourseCheckoutRule(
        /**
         * 打卡状态
         */
        val status: CheckoutStatus
) {
    enum class CheckoutStatus { // 打卡状态
        NotParticipate, // 没有参加打卡
        Doing, // 打卡中
        Succeed, // 打卡成功
        Failed // 打卡失败
    }

    /**
     * 打卡起始日期
     */
    var startDate: DateTime? = null

    /**
     * 打卡结束日期
     */
    var endDate: DateTime? = null

    /**
     * 打卡周期
     */
    var checkoutPeriodDays: Int = 0

    /**
     * 本周期内打卡天数
     */
    var checkedDays: Int = 0

    /**
     * 本周期内打卡日期列表
     */
    var checkedDateList: List<DateTime>? = null

    /**
     * 打卡奖励的金币数
     */
    var rewardCoins: Int = 0

    /**
     * True while now is before 23:59:59 on the day after endDate, so an endDate on the 10th keeps
     * results visible until the end of the 11th. A null endDate gives false.
     */
    val shouldShowCheckoutResult: Boolean
        get() = endDate?.plusDays(1)?.withHourOfDay(23)?.withMinuteOfHour(59)?.withSecondOfMinute(59)?.isAfterNow?:false

    val isChecking: Boolean
        get() = status == CheckoutStatus.Doing

    val isParticipatedCheckout: Boolean
        get() = status != CheckoutStatus.NotParticipate

    val isCheckoutSuccess: Boolean
        get() = status == CheckoutStatus.Succeed

    val isCheckoutFailed: Boolean
        get() = status == CheckoutStatus.Failed
}
