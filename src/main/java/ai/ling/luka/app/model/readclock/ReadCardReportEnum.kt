/*
 * Pairs each reading report card kind with its background and picture drawables and two colours,
 * which are parsed from hex when the enum is initialised.
 */
package ai.ling.luka.app.model.readclock

import ai.ling.luka.app.R

import android.graphics.Color

import androidx.annotation.DrawableRes

enum class ReadCardReportEnum(@DrawableRes val backgroundRes: Int, @DrawableRes val imgRes: Int, val backgroundColors: IntArray) {
    TimesReadCardReport(R.drawable.icon_share_course_card_times_bg, R.drawable.icon_share_times_study_card_img, intArrayOf(Color.parseColor("#FFC78F"), Color.parseColor("#FFC560"))),
    LongReadCardReport(R.drawable.icon_share_course_card_long_bg, R.drawable.icon_share_long_study_card_img, intArrayOf(Color.parseColor("#B7DBFF"), Color.parseColor("#8EA5FF")))
    }
