/*
 * Builds a settings section where the user picks a book reading speed from a wheel selector, with
 * an explanatory text below it. The choices come from a BookReadingSpeedEntity, and currentSpeed
 * starts from the stored configuration. When the view is built, initSpeedList fills the selector
 * with the speed labels and selectCurrentSpeed preselects the entry that matches currentSpeed. A
 * selection on the wheel is mapped back to a speed entry, or to the entity's default for an
 * out-of-range index. onBookReadingSpeedModeClick is called only when that entry differs from
 * currentSpeed.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.BookAudioSpeedEnum
import ai.ling.luka.app.model.entity.ui.BookReadingSpeedEntity
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent
import settings.AppConfig
import app.ui.theme.ThemeColors

class DeviceBookAudioSpeedLayout : PageLayoutBase() {

    /**
     * Created on first use, which happens in initSpeedList during createView.
     */
    private val bookReadingSpeedEntity: BookReadingSpeedEntity by lazy {
        BookReadingSpeedEntity()
    }

    var currentSpeed = BookAudioSpeedEnum(AppConfig.getBookReadingSpeed())
        private set

    private lateinit var descriptionView: TextView

    /**
     * Receives the newly chosen speed entry. The default does nothing.
     */
    var onBookReadingSpeedModeClick: (BookAudioSpeedEnum) -> Unit = {
    }

    lateinit var bookReadingSpeedSwitchView: WheelSelectorSettingButton

    private fun initSpeedList(view: WheelSelectorSettingButton) {
        view.list = (
            bookReadingSpeedEntity.allBookReadingSpeeds.map { it.label }
                .toMutableList()
        )

        selectCurrentSpeed(view)
    }

    private fun selectCurrentSpeed(view: WheelSelectorSettingButton) {

        // This is a linear search by the speed field. For example, if the second entry's speed
        // equals currentSpeed.speed, pos becomes 1 and the loop stops at that first match.
        var pos = -1
        for (i in bookReadingSpeedEntity.allBookReadingSpeeds.indices) {
            if (bookReadingSpeedEntity.allBookReadingSpeeds[i].speed == currentSpeed.speed) {
                pos = i
                break
            }
        }
        // If nothing matches, pos stays at -1 and the first entry is selected instead.
        if (pos == -1) {
            val defaultBookReadingSpeedPos = 0
            view.dialog.selectedIndex = defaultBookReadingSpeedPos
        } else {
            view.dialog.selectedIndex = pos
        }
        // The label is read back through the dialog's index, so the shown text follows whichever
        // index was just set.
        view.text = bookReadingSpeedEntity.allBookReadingSpeeds[view.dialog.selectedIndex].label
    }

    override fun createView(context: Context): View {

        val mRelativeLayout = context.relativeLayout {
            topPadding = dip(24)

            bookReadingSpeedSwitchView = customView<WheelSelectorSettingButton> {
                id = View.generateViewId()
                title = (
                    getAppString(
                        R.string.label_configuration_item_book_reading_speed_modes
                    )
                )
                titleColor = ThemeColors.getColor("#222222")
                tvTitle.textSize = 15f

                rightText.setTextColor(ThemeColors.getColor("#222222"))
                rightText.textSize = 15f
                topLineVisible = false
                bottomLineVisible = true

                initSpeedList(this)

                // The index is checked against the list bounds. For example, an index of -1 or one
                // past lastIndex takes the default speed instead of indexing the list.
                onSelected = { s ->

                    if (s >= 0 && s <= bookReadingSpeedEntity.allBookReadingSpeeds.lastIndex) {

                        val selectedSpeed =
                            bookReadingSpeedEntity.allBookReadingSpeeds[s]

                        // This compares whole entries, not only the speed field as
                        // selectCurrentSpeed does. Whether the callback fires therefore depends on
                        // how the entry type defines equality.
                        if (selectedSpeed != currentSpeed) {
                            this@DeviceBookAudioSpeedLayout.onBookReadingSpeedModeClick(selectedSpeed)
                        }

                    } else {

                        val selectedSpeed =
                            bookReadingSpeedEntity.defaultBookReadingSpeed

                        if (currentSpeed != selectedSpeed) {
                            this@DeviceBookAudioSpeedLayout.onBookReadingSpeedModeClick(selectedSpeed)
                        }
                    }
                }

            }.lparams(wrapContent, dip(61)) {
                leftMargin = dip(20)
                rightMargin = dip(20)
            }

            descriptionView = addText(
                getContextString(
                    context,
                    R.string.label_configuration_auto_book_reading_speed_modes_description
                )
            ) {
                gravity = Gravity.START
                textSize = 13f
                textColor = ThemeColors.getColor("#333333")
                horizontalPadding = dip(20)
                setLineSpacing(0f, 1.5f)
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(22)
                // Placing the text below the selector relies on the selector's generated id.
                below(bookReadingSpeedSwitchView)
            }
        }

        return mRelativeLayout
    }
}
