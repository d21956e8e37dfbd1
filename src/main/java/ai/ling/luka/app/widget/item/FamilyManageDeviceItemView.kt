/*
 * Draws one robot card for a family-management list, and the card's layout follows the
 * expandProgress value carried on each RobotEntity. bindData picks one of three modes: the
 * placeholderRobot and fallbackRobot sentinels show an add-device tile, and any other entity shows
 * the device icon, name, serial and action buttons. Icon and text sizes scale linearly with
 * expandProgress, but the delete button, set-as-current button and NEW badge change visibility
 * only past fixed thresholds. The delete and set-as-current click handlers read currentData, which
 * bindData sets only for real devices, so those handlers do nothing until a device has been bound.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.provider.SkuResourceProviders
import account.RobotEntity
import account.fallbackRobot
import account.placeholderRobot
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class FamilyManageDeviceItemView(
    context: Context
) : ExpandableItemView<RobotEntity>(
    context
) {
    private val startWith by lazy {
        scaledWidth(166)
    }

    private val startHeight by lazy {
        scaledHeight(160)
    }

    private val endWidth by lazy {
        scaledWidth(233)
    }

    private val endHeight by lazy {
        scaledHeight(295)
    }

    /**
     * Device icon edge length at expandProgress 0; bindData interpolates between this and endSize.
     */
    private val startSize = scaledWidth(116)

    private val endSize = scaledWidth(183)

    private lateinit var imgViewDevice: ImageView

    private lateinit var txtNewIndicator: TextView

    private lateinit var imgViewDeleteDevice: ImageView

    private lateinit var txtDeviceName: TextView

    private lateinit var txtDeviceCode: TextView

    private lateinit var txtSetAsCurrent: TextView

    /**
     * Entity last bound through the device branch of bindData. Binding a sentinel leaves it
     * unchanged.
     */
    private var currentData: RobotEntity? = null

    private lateinit var imgViewAddDevice: ImageView

    private lateinit var txtViewAddDevice: TextView

    private lateinit var rlAddDevice: RelativeLayout

    var onDeleteDeviceClick: (data: RobotEntity) -> Unit = {}

    var onSetAsCurrentDeviceClick: (data: RobotEntity) -> Unit = {}

    var onAddDeviceClick: () -> Unit = {}

    /**
     * Shared background of the add-device button. showCompactAddDevice and showLargeAddDevice
     * change its corner radius in place, so each mode sets the radius again rather than relying on
     * the initial value.
     */
    private val familyBackgroundDrawable by lazy {
        GradientDrawable().also {
            it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            it.setColors(intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")))
            it.cornerRadius = context.dip(20).toFloat()
        }
    }

    /**
     * One instance attached to txtSetAsCurrent. bindData recolours it on every device bind, which
     * repaints the button without assigning a new background.
     */
    private val setAsCurrentBackgroundDrawable by lazy {
        GradientDrawable().also {
            it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            it.setColors(intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")))
            it.cornerRadius = context.dip(4).toFloat()
        }
    }

    init {
        relativeLayout {
            horizontalPadding = scaledWidth(21)

            // With clipping off, children drawn past their bounds or into the padding are not cut
            // off.
            clipChildren = false

            clipToPadding = false

            imgViewDevice = imageView {
                // Generated ids let the badge and the text rows anchor to this view through
                // sameTop, sameRight and below rules.
                id = View.generateViewId()

                imageResource = R.drawable.ic_avatar_placeholder
            }.lparams(width = startSize, height = startSize) {
                centerHorizontally()
            }

            // Badge pinned to the icon's top-right corner. It starts hidden, and bindData shifts
            // it with margins depending on expansion.
            txtNewIndicator = addText("NEW") {
                backgroundDrawable = GradientDrawable().also {
                    it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    it.setColors(intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")))
                    it.cornerRadius = context.dip(9).toFloat()
                }

                horizontalPadding = context.dip(6)

                textSize = 9f

                textColor = ThemeColors.instance.getColorSecondary()

                singleLine = true

                hide(this)
            }.lparams(width = wrapContent, height = context.dip(17)) {
                sameTop(imgViewDevice)

                sameRight(imgViewDevice)
            }

            imgViewDeleteDevice = imageView {
                imageResource = R.drawable.ic_delete_access_off

                setInvisible(this)

                // Null until a real device has been bound, and then the click is ignored.
                setOnClickListener {
                    (currentData)?.let {
                        onDeleteDeviceClick(it)
                    }
                }
            }.lparams(width = scaledWidth(24), height = scaledWidth(24)) {
                topMargin = scaledWidth(10)

                rightMargin = scaledWidth(10)

                alignParentEnd()
            }

            // Has an id so that the serial row can sit below it.
            txtDeviceName = addText {
                id = View.generateViewId()

                textSize = 17f

                textColor = ThemeColors.instance.toColorInt("#333333")
            }.lparams {
                below(imgViewDevice)

                centerHorizontally()

                topMargin = context.dip(8)
            }

            txtDeviceCode = addText {
                id = View.generateViewId()

                textSize = 12f

                textColor = ThemeColors.instance.toColorInt("#333333")

                singleLine = true
            }.lparams {
                below(txtDeviceName)

                centerHorizontally()
            }

            txtSetAsCurrent = addText {
                hide(this)

                backgroundDrawable = setAsCurrentBackgroundDrawable

                textColor = ThemeColors.instance.getColorSecondary()

                textSize = 14f

                setOnClickListener {
                    (currentData)?.let {
                        onSetAsCurrentDeviceClick(it)
                    }
                }
            }.lparams(width = scaledWidth(100), height = scaledHeight(26)) {
                topMargin = context.dip(16)

                centerHorizontally()

                below(txtDeviceCode)
            }

            // Full-size overlay that covers the device views while a sentinel entity is bound. It
            // starts invisible.
            rlAddDevice = relativeLayout {
                setInvisible(this)

                imgViewAddDevice = imageView {
                    id = View.generateViewId()

                    backgroundDrawable = familyBackgroundDrawable

                    imageResource = R.drawable.ic_add_do_plus_2x

                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(width = scaledWidth(40), height = scaledWidth(40)) {
                    topMargin = scaledHeight(50)

                    centerHorizontally()
                }

                txtViewAddDevice = addText(getAppString(R.string.family_manage_activity_add_device_btn)) {
                    setInvisible(this)

                    textColor = ThemeColors.instance.toColorInt("#333333")

                    textSize = 15f
                }.lparams {
                    below(imgViewAddDevice)

                    topMargin = scaledHeight(15)
                }

                // The whole overlay is the tap target, and the click is forwarded without any
                // entity.
                setOnClickListener {
                    onAddDeviceClick()
                }
            }.lparams(width = matchParent, height = matchParent) {
                centerHorizontally()
            }
        }
    }

    /**
     * Chooses the mode by comparing the entity with the two sentinels, using equality through
     * when, before falling back to the device layout.
     */
    override fun bindData(data: RobotEntity) {
        when(data) {
            placeholderRobot -> {
                // The comparison is exact, so only a fully expanded placeholder gets the large
                // tile. A value such as 0.99 gets the compact one.
                if (data.expandProgress == 1.0f) {
                    showLargeAddDevice()
                } else {
                    showCompactAddDevice()
                }

                hide(txtNewIndicator)
            }
            fallbackRobot -> {
                // Both branches produce the large tile. The label that showLargeAddDevice hides is
                // then shown again, so this is the only mode in which the add-device text is
                // visible.
                if (data.expandProgress == 1.0f) {
                    showLargeAddDevice()
                } else {
                    showLargeAddDevice()
                }

                show(txtViewAddDevice)

                hide(txtNewIndicator)
            }
            else -> {
                when {
                    // The two thresholds leave a gap. For progress strictly between 0.2 and 0.8,
                    // the button and badge visibility stay as the previous bind left them.
                    data.expandProgress >= 0.8f -> {
                        show(txtSetAsCurrent)

                        when {
                            // Only family admins get the delete icon, and only on a mostly
                            // expanded card.
                            data.isUserFamilyAdmin -> {
                                show(imgViewDeleteDevice)
                            }
                            else -> {
                                hide(imgViewDeleteDevice)
                            }
                        }

                        when {
                            data.isNewDevice -> {
                                (txtNewIndicator.layoutParams as RelativeLayout.LayoutParams).let {
                                    // These offsets reuse the delete icon's 24 size and its 10
                                    // margins, shifting the badge inward from the icon's top-right
                                    // corner by the delete icon's footprint plus 3 at the top.
                                    it.topMargin = scaledWidth(10) + scaledWidth(3)

                                    it.rightMargin = scaledWidth(24) + scaledWidth(10)

                                    txtNewIndicator.layoutParams = it

                                    show(txtNewIndicator)
                                }
                            }
                            else -> {
                                hide(txtNewIndicator)
                            }
                        }
                    }
                    data.expandProgress <= 0.2 -> {
                        hide(txtSetAsCurrent)

                        hide(imgViewDeleteDevice)

                        when {
                            data.isNewDevice -> {
                                (txtNewIndicator.layoutParams as RelativeLayout.LayoutParams).let {
                                    // On a collapsed card the delete icon is hidden, so the badge
                                    // sits flush on the icon's corner.
                                    it.topMargin = 0

                                    it.rightMargin = 0

                                    txtNewIndicator.layoutParams = it

                                    show(txtNewIndicator)
                                }
                            }
                            else -> {
                                hide(txtNewIndicator)
                            }
                        }
                    }
                }

                // Resize device image view
                val deviceImageSize = (startSize + (endSize - startSize) * data.expandProgress).toInt()
                // Linear interpolation truncated to Int. For example, with sizes of 116 and 183
                // px, progress 0.5 gives 116 + 67 × 0.5 = 149.5, which becomes 149.
                resize(deviceImageSize, deviceImageSize, imgViewDevice)

                // Undoes the hiding done by showCompactAddDevice in case a sentinel was bound
                // earlier.
                showDeviceViews()

                currentData = data

                // Grows from 17sp when collapsed to 28sp when expanded. For example, progress 0.5
                // gives 22.5sp.
                txtDeviceName.textSize = 17f + 11f * data.expandProgress

                // Replaces the placeholder avatar set in init with the icon configured for this
                // entity's skuModel.
                imgViewDevice.imageResource = SkuResourceProviders.getSkuConfig(data.skuModel).iconResId()

                txtDeviceName.text = data.modelName

                // Grows from 12sp to 17sp. For example, progress 0.4 gives 14sp.
                txtDeviceCode.textSize = 12f + 5f * data.expandProgress

                // The udId is inserted into the localized serial-number format string.
                txtDeviceCode.text = String.format(getAppString(R.string.common_dynamic_device_sn), data.udId)

                // The button is disabled only when the device is marked selected and its familyId
                // also matches the value held in PreferenceStore. It then shows the cannot-delete
                // hint on a flat grey fill. Both branches set the enabled state, text, text colour
                // and fill, so none of these carries over from an earlier bind.
                if (data.isCurrentSelected && data.familyId == PreferenceStore.instance.getCurrentQuavoVex()) {
                    txtSetAsCurrent.isEnabled = false

                    txtSetAsCurrent.textColor = ThemeColors.instance.toColorInt("#2F80ED")

                    txtSetAsCurrent.text = txtSetAsCurrent.context.getContextString(R.string.family_manage_activity_cannot_delete_hint)

                    setAsCurrentBackgroundDrawable.setColors(intArrayOf(ThemeColors.instance.toColorInt("#FFEFEFEF"), ThemeColors.instance.toColorInt("#FFEFEFEF")))
                } else {
                    txtSetAsCurrent.isEnabled = true

                    txtSetAsCurrent.textColor = ThemeColors.instance.getColorSecondary()

                    txtSetAsCurrent.text = txtSetAsCurrent.context.getContextString(R.string.family_manage_activity_set_as_current_hint)

                    setAsCurrentBackgroundDrawable.setColors(intArrayOf(ThemeColors.instance.toColorInt("#5AA0FF"), ThemeColors.instance.toColorInt("#2F80ED")))
                }
            }
        }
    }

    /**
     * Leaves txtSetAsCurrent and the delete icon alone, because the thresholds in bindData decide
     * their visibility.
     */
    private fun showDeviceViews() {
        setInvisible(rlAddDevice)

        show(imgViewDevice)

        show(txtDeviceName)

        show(txtDeviceCode)
    }

    /**
     * The 40dp button with a 20dp radius, half its edge, renders as a circle. Every device view
     * and the add-device label are made invisible, so only the plus button shows.
     */
    private fun showCompactAddDevice() {
        imgViewAddDevice.layoutParams = imgViewAddDevice.layoutParams.apply {
            width = context.dip(40)

            height = context.dip(40)
        }

        imgViewAddDevice.backgroundDrawable = familyBackgroundDrawable.apply {
            cornerRadius = context.dip(20).toFloat()
        }

        imgViewAddDevice.imageResource = R.drawable.ic_add_do_plus_2x

        show(rlAddDevice)

        setInvisible(imgViewDevice)

        setInvisible(txtDeviceName)

        setInvisible(txtDeviceCode)

        setInvisible(txtSetAsCurrent)

        setInvisible(imgViewDeleteDevice)

        setInvisible(txtViewAddDevice)
    }

    /**
     * Reuses the compact mode's visibility changes, then enlarges the button to 60dp with a 30dp
     * radius so it stays circular and switches to the larger plus icon. The call order matters:
     * calling this second would let the compact sizes overwrite the large ones.
     */
    private fun showLargeAddDevice() {
        showCompactAddDevice()

        imgViewAddDevice.layoutParams = imgViewAddDevice.layoutParams.apply {
            width = context.dip(60)

            height = context.dip(60)
        }

        imgViewAddDevice.backgroundDrawable = familyBackgroundDrawable.apply {
            cornerRadius = context.dip(30).toFloat()
        }

        imgViewAddDevice.imageResource = R.drawable.ic_add_do_plus_3x

        // The label stays hidden here; the fallbackRobot branch shows it again after this call.
        hide(txtViewAddDevice)
    }
}
