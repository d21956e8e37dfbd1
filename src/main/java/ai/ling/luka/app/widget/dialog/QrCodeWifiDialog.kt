/*
 * Builds a dialog with a title, body text, a subtitle, secondary text, a support-hours line, an
 * optional Wi-Fi QR-code block and up to two buttons, all laid out with Anko inside a scrollable
 * card. Each public setter stores its value in a field and also tries to update its view at once.
 * The overridden updateViews later applies the stored fields to the views, so values set before
 * the views exist still appear. Visibility flags for the buttons and the QR block are read only in
 * updateViews, so they must be set before that runs. Button taps run the stored callback and then
 * dismiss; a long press on the QR image saves it to the device gallery.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.emoji.widget.EmojiAppCompatTextView
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView
import app.ui.theme.ThemeColors

class QrCodeWifiDialog : BaseDialog() {

    /**
     * Text colour shared by the cancel and confirm buttons.
     */
    private val accentColor = Color.parseColor("#2F80ED")

    /**
     * The views below are lateinit and are assigned only inside the generateView block in init;
     * touching one before then throws, which is why the setters wrap their view access in
     * try/catch.
     */
    private lateinit var titleView: TextView
    private lateinit var contentView: EmojiAppCompatTextView
    private lateinit var subTitleView: TextView


    private lateinit var subContentView: EmojiAppCompatTextView
    private lateinit var txtCustomerServiceTime: TextView

    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private lateinit var buttonContainer: LinearLayout
    private lateinit var buttonDivider: View
    private lateinit var dividerView: View


    private lateinit var qrCodeContainer: LinearLayout
    private lateinit var imgQrCode: ImageView

    /**
     * Read only by updateViews; changing it after the dialog has been updated has no effect until
     * updateViews runs again.
     */
    private var showQrCode = false

    private var onCancelClick: () -> Unit = {}
    private var onConfirmClick: () -> Unit = {}

    /**
     * These text fields keep the last value passed to each setter so that updateViews can re-apply
     * it; the empty default counts as unset because every check uses isNotBlank.
     */
    private var titleText = ""
    private var contentText = ""
    private var subTitle = ""
    private var subContent = ""
    private var customerServiceTime = ""
    /**
     * Stays -1 until setQrCodeResId is called; updateViews passes it to the image view whenever
     * showQrCode is true, so set it before showing with the QR block enabled.
     */
    private var qrCodeResId = -1


    private var cancelText = ""
    private var confirmText = ""

    private var showCancel = true
    private var showConfirm = true

    /**
     * Stored only; the buttons change when updateViews calls updateButtonVisibility.
     */
    fun setShowCancel(show: Boolean) {
        showCancel = show
    }

    fun setShowQrCode(show: Boolean) {
        showQrCode = show
    }

    /**
     * Each setter of this form returns the try/catch expression. The field is written first, so if
     * the view is not built yet, the catch only logs and the value is still applied later by
     * updateViews. A blank value hides the view and any other value shows it.
     */
    fun setSubContent(value: String) = try {
        subContent = value
        subContentView.text = value
        if (value.isNotBlank())
            subContentView.show() else subContentView.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setSubTitle(value: String) = try {
        subTitle = value
        subTitleView.text = value
        if (value.isNotBlank()) subTitleView.show() else subTitleView.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setTitleText(value: String) = try {
        titleText = value
        titleView.text = value
        if (value.isNotBlank()) titleView.show() else titleView.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setCancelText(value: String) = try {
        cancelText = value
        cancelView.text = value
        if (value.isNotBlank()) cancelView.show() else cancelView.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setConfirmText(value: String) = try {
        confirmText = value
        confirmView.text = value
        if (value.isNotBlank()) confirmView.show() else confirmView.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setContentText(value: String) = try {
        contentText = value
        contentView.text = value
        if (value.isNotBlank()) contentView.show() else contentView.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setCustomerServiceTime(value: String) = try {
        customerServiceTime = value
        txtCustomerServiceTime.text = value
        if (value.isNotBlank()) txtCustomerServiceTime.show() else txtCustomerServiceTime.hide()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    fun setOnCancelClick(listener: () -> Unit) {
        onCancelClick = listener
    }


    /**
     * Returns the stored cancel callback, which is an empty lambda until setOnCancelClick is
     * called.
     */
    fun getOnCancelClick(): () -> Unit {
        return onCancelClick
    }

    fun getOnConfirmClick(): () -> Unit {

        return onConfirmClick
    }


    fun setOnConfirmClick(listener: () -> Unit) {
        onConfirmClick = listener
    }

    /**
     * Stored so that updateViews can re-apply it; the immediate setImageResource call is skipped
     * with a logged exception if the image view does not exist yet.
     */
    fun setQrCodeResId(value: Int) = try {
        qrCodeResId = value
        imgQrCode.setImageResource(value)
    } catch (e: Exception) {
        e.printStackTrace()
    }


    fun onPreShow() {
    }

    fun onPreDismiss() {
    }

    init {
        generateView {
            // Card width is the screen width minus twice the value dp2px returns for 34; for
            // example, a screenWidth of 1080 and a dp2px result of 102 give 1080 - 204 = 876.
            val maxWith = DisplayUtils.screenWidth(context) - DisplayUtils.dp2px(context, 34f) * 2
            linearLayout {
                verticalLayout {
                    setBackgroundResource(R.drawable.bg_dialog)
                    lparams() {
                        topMargin = dip(92)
                        bottomMargin = dip(103)
                        width = maxWith
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    linearLayout {
                        // isFillViewport stretches the inner column to the viewport height when
                        // the text is shorter than the space left for the scroll area.
                        scrollView {
                            isFillViewport = true
                            isVerticalScrollBarEnabled = false

                            verticalLayout {
                                titleView = addText {
                                    lparams() {
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                    gravity = Gravity.START
                                    textSize = 18f
                                    setTextColor(Color.parseColor("#333333"))
                                    // Every text view starts hidden and becomes visible only
                                    // through a setter or updateViews receiving non-blank text.
                                    hide()
                                }

                                contentView = customView<EmojiAppCompatTextView> {
                                    lparams() {
                                        topMargin = dip(14)
                                        bottomMargin = dip(14)
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                    gravity = Gravity.START
                                    textSize = 14f
                                    setTextColor(Color.parseColor("#333333"))
                                    hide()
                                }

                                subTitleView = addText {
                                    lparams() {
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                    gravity = Gravity.START
                                    textSize = 18f
                                    setTextColor(Color.parseColor("#333333"))
                                    // Fake bold makes this subtitle bold without a bold typeface,
                                    // which sets it apart from the title, which is not bold.
                                    paint.isFakeBoldText = true
                                    hide()
                                }

                                subContentView = customView<EmojiAppCompatTextView> {
                                    lparams() {
                                        topMargin = dip(14)
                                        bottomMargin = dip(14)
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                    gravity = Gravity.START
                                    textSize = 14f
                                    setTextColor(Color.parseColor("#333333"))
                                    hide()
                                }


                                txtCustomerServiceTime = addText {
                                    gravity = Gravity.START
                                    textSize = 14f
                                    setTextColor(Color.parseColor("#888888"))
                                }.also {
                                    it.hide()
                                }

                                // The QR block is built in every case and its visibility is
                                // decided only in updateViews by showQrCode.
                                qrCodeContainer = verticalLayout {
                                    gravity = Gravity.CENTER_HORIZONTAL

                                    addText(getContextString(context, R.string.scan_qr_to_connect_wifi)) {
                                        gravity = Gravity.START
                                        textSize = 18f
                                        setTextColor(ThemeColors.instance.primaryColor())
                                    }.lparams(width = ViewGroup.LayoutParams.MATCH_PARENT)
                                    imgQrCode = imageView {
                                        setImageResource(R.drawable.ic_qrcode)
                                        // CENTER_CROP fills the fixed 174 by 174 dip box and trims
                                        // any part of the image that does not match that square.
                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                        // Long press saves the QR code image to the gallery
                                        setOnLongClickListener {
                                            // From Android Q the image goes straight to
                                            // MediaStore; older versions go through
                                            // requestSaveBitmap instead.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                saveBitmapToGallery(
                                                    context,
                                                    drawable.toBitmap(),
                                                )
                                            } else {
                                                this@QrCodeWifiDialog.requestSaveBitmap(context, drawable.toBitmap())
                                            }
                                            // Returning true consumes the long press, so no
                                            // ordinary click is delivered after it.
                                            true
                                        }
                                    }.lparams() {
                                        width = dip(174)
                                        height = dip(174)
                                        topMargin = dip(10)
                                    }
                                    addText(getContextString(context, R.string.skill_set_qrcode_desc)){
                                        textSize = 14f
                                        setTextColor(ThemeColors.instance.getColor("#888888"))

                                    }

                                }.lparams() {
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = dip(20)
                                }

                            }.lparams() {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                setPadding(paddingLeft, dip(24), paddingRight, paddingBottom)
                            }
                        }.lparams() {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            setPadding(dip(20), paddingTop, dip(20), paddingBottom)
                        }
                    }.lparams() {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Zero height with weight 1 makes the scroll area take whatever height the
                        // card has left after the 49 dip button bar and its 24 dip top margin.
                        height = 0
                        weight = 1f

                    }
                    verticalLayout {
                        buttonDivider = view {
                            setBackgroundColor(Color.parseColor("#EEEEEE"))
                        }.lparams() {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = dip(1)
                        }

                        linearLayout {
                            cancelView = addText {
                                lparams() {
                                    width = 0
                                    height = ViewGroup.LayoutParams.MATCH_PARENT
                                    weight = 1f
                                }
                                textSize = 18f
                                setTextColor(accentColor)
                                setLineSpacing(0f, 1.5f)
                                // The callback runs before dismiss, so it still sees the dialog as
                                // showing.
                                setOnClickListener {
                                    onCancelClick()
                                    dismiss()
                                }
                            }

                            // Vertical 1 dip line between the two buttons; updateButtonVisibility
                            // hides it whenever only one button is shown.
                            dividerView = view {
                                setBackgroundColor(Color.parseColor("#EEEEEE"))
                            }.lparams() {
                                width = dip(1)
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }

                            confirmView = addText {
                                lparams() {
                                    width = 0
                                    height = ViewGroup.LayoutParams.MATCH_PARENT
                                    weight = 1f
                                }
                                textSize = 18f
                                setTextColor(accentColor)
                                setLineSpacing(0f, 1.5f)
                                setOnClickListener {
                                    onConfirmClick()
                                    dismiss()
                                }
                            }
                        }.lparams() {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }.apply { buttonContainer = this }
                    }.lparams() {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = dip(49)
                        topMargin = dip(24)
                    }
                }
            }
        }
    }

    /**
     * Re-applies every stored value after the base update. Title, content and sub-content are only
     * shown here when non-blank and are never hidden here, so a blank value keeps the current
     * visibility. The subtitle, the support-hours line and the QR block are hidden explicitly when
     * they are unset or off.
     */
    override fun updateViews() {
        super.updateViews()

        updateButtonVisibility(showCancel, showConfirm)
        if (titleText.isNotBlank()) {
            titleView.text = titleText
            titleView.show()
        }

        if (contentText.isNotBlank()) {
            contentView.text = contentText
            contentView.show()
        }

        if (subTitle.isNotBlank()) {
            subTitleView.text = subTitle
            subTitleView.show()
        } else subTitleView.hide()

        if (subContent.isNotBlank()) {
            subContentView.text = subContent
            subContentView.show()
        }

        if (customerServiceTime.isNotBlank()) {
            txtCustomerServiceTime.text = customerServiceTime
            txtCustomerServiceTime.show()
        } else txtCustomerServiceTime.hide()

        // Button labels are only replaced when non-blank, so a blank stored label keeps whatever
        // text the view already has.
        if (cancelText.isNotBlank()) {
            cancelView.text = cancelText
        }

        if (confirmText.isNotBlank()) {
            confirmView.text = confirmText
        }

        if (showQrCode) {
            qrCodeContainer.show()
            imgQrCode.setImageResource(qrCodeResId)
        } else qrCodeContainer.hide()


    }


    /**
     * Covers three of the four flag combinations. Both false hides the whole bar including its top
     * divider. One true shows only that button and drops the middle divider. When both are true no
     * branch runs, and the views keep their current visibility, which is visible at build time.
     */
    private fun updateButtonVisibility(showCancel: Boolean, showConfirm: Boolean) {
        if (!showCancel && !showConfirm) {
            buttonDivider.hide()
            buttonContainer.hide()
        } else if (showCancel && !showConfirm) {
            cancelView.show()
            dividerView.hide()
            confirmView.hide()
        } else if (!showCancel && showConfirm) {
            confirmView.show()
            dividerView.hide()
            cancelView.hide()
        }
    }

    // Reuses an existing gallery entry with the same display name, otherwise inserts a new one
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
        // The file name comes from the hash of the package name. For example, a hash of 12345
        // gives "12345.jpg", so every save by the same app targets the same display name.
        val displayName: String = "" + context.packageName.hashCode() + ".jpg"
        val resolver: ContentResolver = context.contentResolver
        // Android Q and later address the primary external volume by name; earlier versions use
        // the fixed external images URI.
        val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        var uri: Uri? = null
        // Looks for existing rows with that display name. If several match, the loop leaves uri
        // pointing to the last one, so later saves overwrite that entry instead of adding new
        // files.
        resolver.query(
            imageUri,
            arrayOf("", MediaStore.Images.ImageColumns.DISPLAY_NAME),
            MediaStore.Images.ImageColumns.DISPLAY_NAME + " = ?", arrayOf(displayName), null
        ).use { cursor ->
            while (cursor != null && cursor.moveToNext()) {
                val imageIdIndex = cursor.getColumnIndex("")
                val imageId = cursor.getLong(imageIdIndex)
                uri = ContentUris.withAppendedId(imageUri, imageId)
            }
        }
        // A new MediaStore row is inserted only when no existing entry was found; insert may
        // return null, and then nothing is written.
        if (uri == null) {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
            uri = resolver.insert(imageUri, values)
        }
        uri?.let {
            // The bitmap is written as JPEG at quality 100 into the chosen entry, and the use
            // block closes the stream even if compression throws.
            resolver.openOutputStream(it, "")?.use { os ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            }
        }
        // The toast is shown once the method gets this far, whether or not a uri was obtained and
        // data written.
        ToastUtils.showDefault(getContextString(context, R.string.save_successfully))


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the base handling, the request code and grant results are passed on to the
        // two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)

    }

}
