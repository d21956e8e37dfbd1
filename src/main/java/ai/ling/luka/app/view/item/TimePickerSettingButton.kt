/*
 * Shows a settings row whose right-hand label displays a chosen time and opens a
 * TimePickerWheelDialog when clicked. The text property keeps the label and the dialog's hour and
 * minute in step. The dialog's confirm callback writes back through text and then reports the pair
 * through onSelected. When available is false, a click calls onDisableClick instead of showing the
 * dialog.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.getTypeface
import androidx.fragment.app.FragmentActivity
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.view.dialog.TimePickerWheelDialog

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.onClick

class TimePickerSettingButton(context: Context) : BaseSettingButton(context) {

  /**
   * Expects "hour:minute", so "07:30" gives hour "07" and minute "30". Without a colon, both parts
   * receive the whole string, because Kotlin's substring helpers fall back to the input.
   */
  var text: String
    get() = rightText.text.toString()
    set(value) {
      currentText = value
      rightText.text = value
      dialog.selectedHour = value.substringBefore(":")
      dialog.selectedMinute = value.substringAfter(":")
    }

  private var currentText: String = ""

  var available: Boolean = true
    set(value) {
      field = value
      val color = if (value) {
        AppColor.MAIN_THEME
      } else {
        AppColor.MAIN_CONTENT_GRAY
      }
      // Passing a single color replaces the enabled/disabled ColorStateList set in
      // createRightText.
      rightText.setTextColor(ResourceManager.color(color))
    }

  lateinit var rightText: TextView
  private fun createRightText(): View {
    return TextView(context).also {
      rightText = it
      it.layoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
      }
      it.typeface = getTypeface()
      it.textSize = TextSizes.body()
      it.setTextColor(
        ColorStateList(
          arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)),
          intArrayOf(
            ResourceManager.color(AppColor.MAIN_THEME),
            ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))))
      it.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
      it.setSingleLine(true)
      it.text = it.resources.getString(R.string.global_common_click_to_choose)
    }
  }

  /**
   * The cast throws at construction unless the context is a FragmentActivity, which the dialog
   * needs for its fragment manager.
   */
  var activity = context as FragmentActivity
  var onSelected: (String, String) -> Unit = { _, _ ->}
  var onDisableClick: () -> Unit = {}

  /**
   * Declared before init so that it already exists when init registers the callbacks, because
   * Kotlin runs initializers in text order.
   */
  var dialog = TimePickerWheelDialog()

  init {
    title = "启动时间"
    rlRightIconArea.addView(
      createRightText()
    )
    rightText.text = resources.getString(R.string.global_common_click_to_choose)
    onClick {
      if (available) {
        dialog.show(activity.supportFragmentManager, "WheelSelectorDialog")
      } else {
        onDisableClick()
      }
    }

    dialog.setOnCancel {
      dialog.dismiss()
    }

    dialog.setOnConfirm {
      text = "${dialog.selectedHour}:${dialog.selectedMinute}"
      onSelected(dialog.selectedHour, dialog.selectedMinute)

      dialog.dismiss()
    }
  }
}
