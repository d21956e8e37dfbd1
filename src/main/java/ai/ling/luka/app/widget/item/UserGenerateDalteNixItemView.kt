/*
 * Renders one user-generated picture book as a shadowed card in a list. The card has a cover slot
 * with a camera icon, a title column, a reupload icon, a bottom action button, a study hint, a red
 * status line and an upload progress row. The whole view tree is built once in init and kept in
 * lateinit fields. bindData stores the entity in viewData, loads the cover and fills the title
 * texts, then switches on captureStatus to show or hide each widget, partly through the show*
 * helpers. Click listeners read viewData when the click happens, so none of the four callbacks
 * fires before the first bindData.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageFilePath
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusAllSet
import ai.ling.luka.app.model.entity.ui.captureStatusCapturing
import ai.ling.luka.app.model.entity.ui.captureStatusNoInfo
import ai.ling.luka.app.model.entity.ui.captureStatusNoRecord
import ai.ling.luka.app.model.entity.ui.captureStatusPartRecord
import ai.ling.luka.app.model.entity.ui.captureStatusStudying
import ai.ling.luka.app.model.entity.ui.captureStatusTrainingFailed
import ai.ling.luka.app.model.entity.ui.captureStatusTrainingTimeout
import ai.ling.luka.app.model.entity.ui.captureStatusUploadFail
import ai.ling.luka.app.model.entity.ui.captureStatusUploading
import ai.ling.luka.app.view.DispatchShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import app.ui.theme.ThemeColors
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin

/**
 * bindData is the override BaseItemView calls for each entity. All widgets it touches must already
 * exist, which init guarantees by building everything in the constructor.
 */
class UserGenerateDalteNixItemView(context: Context) : BaseItemView<UserGenerateDalteNix>(context) {
    /**
     * Last entity passed to bindData. It stays null until the first bind, and each click handler
     * does nothing while it is null.
     */
    var viewData: UserGenerateDalteNix? = null
    // 拍照按钮
    private lateinit var imgTakePhoto: ImageView

    // 绘本名称
    private lateinit var txtBookName: TextView

    // 绘本出版社
    private lateinit var txtBookPressName: TextView

    // 已学完
    private lateinit var imgComplete: ImageView

    // 底部按钮
    private lateinit var buttonContainer: LinearLayout
    // 底部按钮里面的 左边 按钮
    private lateinit var leftButton: TextView

    // 重新上传按钮
    private lateinit var imgReupload: ImageView

    // 学习中提示
    private lateinit var txtStudyHint: TextView

    // 绘本封面
    private lateinit var rlBookFaceContainer: RelativeLayout
    private lateinit var imgBookFaceCover: ImageView

    // 绘本上传的进度条
    private lateinit var progressView: ProgressBar

    // 进度条包裹的Viewgroup
    private lateinit var progressContainer: RelativeLayout

    /**
     * IDs come from View.generateViewId at construction, so every item instance gets its own
     * values and sibling items in a list never share IDs.
     */
    private val bookNameViewId = View.generateViewId()

    /**
     * Set on the bottom button row in init.
     */
    private val buttonRowViewId = View.generateViewId()

    private val pressNameViewId = View.generateViewId()

    /**
     * Glide target sized to the 105x131 dp cover slot. It is created once in init and reused by
     * bindData for every URL cover load.
     */
    private lateinit var imageTarget: Target<GlideDrawable>

    /**
     * Called with the bound entity when the bottom left button is tapped. The default is a no-op,
     * and the setter only stores the value.
     */
    var onLeftButtonClick: (UserGenerateDalteNix) -> Unit = { }
        set(value) {
            field = value
        }
    /**
     * Called when anything in the cover container is tapped, not only the camera icon.
     */
    var onTakePhotoClick: (UserGenerateDalteNix) -> Unit = { }
        set(value) {
            field = value
        }

    /**
     * Called when the title column is tapped. Disabling llBookTitle stops this from firing.
     */
    var onEditClick: (UserGenerateDalteNix) -> Unit = { }
        set(value) {
            field = value
        }

    /**
     * Called when the reupload icon is tapped. That icon is visible only in the upload-failed
     * state.
     */
    var onReuploadClick: (UserGenerateDalteNix) -> Unit = { }
        set(value) {
            field = value
        }

    /**
     * Red status line under the title row. Its text is replaced by the failed, timeout and
     * upload-failed helpers before it is shown.
     */
    private lateinit var txtUpdateVoiceErrorHint: TextView
    private lateinit var llBookName: LinearLayout

    // 上传进度提示
    private lateinit var txtProgressHint: TextView

    /**
     * Vertical column holding the name and press texts. bindData toggles its isEnabled per status
     * to allow or block onEditClick.
     */
    private lateinit var llBookTitle: LinearLayout

    /**
     * Builds the full tree once. Everything starts hidden except the cover, title row and camera
     * icon, and bindData decides what becomes visible.
     */
    init {
        customView<DispatchShadowLayout> {
            // Forwards a long press on the card to this item view, so whatever long-click handling
            // the list sets on the item still works.
            setOnLongClickListener { performParentLongClick(this, it) }
            shadowLeft = dip(10)
            shadowRight = dip(10)
            shadowTop = dip(10)
            shadowBottom = dip(10)
            blur = dip(10)
            radius = dip(4)
            relativeLayout {
                // Card width follows the screen minus 40 dp. For example, a 1080 px screen at
                // density 3 gives 1080 - 120 = 960 px, with a fixed height of 155 dp.
                val width = this@UserGenerateDalteNixItemView.getScreenWidth() - dip(40)
                layoutParams = RelativeLayout.LayoutParams(width, dip(155))
                leftPadding = dip(12)
                bottomPadding = dip(12)
                // The rounded background uses the same 4 dp corner as the shadow radius, so the
                // fill and the shadow outline line up.
                val drawable = GradientDrawable()
                with(drawable) {
                    this.shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = this@relativeLayout.dip(4).toFloat()
                    setColor(ThemeColors.instance.getColorSecondary())
                }
                backgroundDrawable = drawable
                relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        this.width = dip(105)
                        height = dip(131)
                        topMargin = dip(12)
                    }
                    // An ID is required here because later siblings use
                    // rightOf(rlBookFaceContainer), and a RelativeLayout rule needs an anchor with
                    // a real ID.
                    setId(View.generateViewId())
                    // 绘本封面
                    imgBookFaceCover = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        backgroundResource = R.drawable.ic_default_study_cover_bg
                    }
                    imgBookFaceCover.apply {
                        val frameLayout = RelativeLayout.LayoutParams(dip(105), dip(131))
                        // The target is built from the same 105x131 dp params that are then
                        // applied to the image view, so Glide loads the cover at the slot's exact
                        // pixel size.
                        val rawImageView = glideImageTarget(
                                imgBookFaceCover,
                                frameLayout.width,
                                frameLayout.height
                        )
                         imageTarget = rawImageView
                        layoutParams = frameLayout
                    }
                    // The listener sits on the whole cover container, so taps on the cover image
                    // and on the camera icon both reach onTakePhotoClick.
                    this@relativeLayout.setOnClickListener {
                        viewData?.let {
                            onTakePhotoClick(it)
                        }
                    }

                    // 拍照按钮
                    imgTakePhoto = imageView {
                        imageResource = R.drawable.ic_study_list_take_photo
                    }.apply {
                        // Pinned to the bottom-right corner of the cover container, on top of the
                        // cover image.
                        layoutParams = RelativeLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                    }
                }.apply {
                    rlBookFaceContainer = this
                }


                // 已学完的提示
                imgComplete = imageView {
                    imageResource = R.drawable.ic_study_complete
                    hide()
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                }

                // 书籍名字 和 状态指示
                linearLayout {
                    // Gives the title row an ID so the bottom row, hints and progress row can
                    // anchor to it with sameLeft and below.
                    setId(View.generateViewId())
                    verticalLayout {
                        // name
                        txtBookName = addTextDefaults {
                            this.id = bookNameViewId
                            textSize = 17F
                            setTextColor(ThemeColors.instance.toColorInt("#222222"))
                            singleLine = true
                            gravity = Gravity.LEFT
                            // The name is single-line and capped at 8 ems, which keeps long titles
                            // from pushing into the reupload icon.
                            maxEms = 8
                        }
                        // 出版社
                        txtBookPressName = addTextDefaults {
                            this.id = pressNameViewId
                            textSize = 13F
                            setTextColor(ThemeColors.instance.toColorInt("#222222"))
                            singleLine = true
                            gravity = Gravity.LEFT
                        }.apply {
                            layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = dip(5)
                            }
                        }
                    }.apply {
                        llBookTitle = this
                        // Zero width with weight 1 makes the title column take whatever space is
                        // left after the fixed 24 dp reupload icon and its margins.
                        layoutParams = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            rightMargin = dip(10)
                            weight = 1F
                        }
                        setOnClickListener {
                            viewData?.let {
                                onEditClick(it)
                            }
                        }
                    }

                    // Starts with setInvisible rather than hide. Its 24 dp slot and 16 dp margin
                    // still take part in the row's layout.
                    imgReupload = imageView {
                        setInvisible()
                        imageResource = R.drawable.ic_study_reentry
                        setOnClickListener {
                            viewData?.let {
                                onReuploadClick(it)
                            }
                        }
                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            this.width = dip(24)
                            height = dip(24)
                            rightMargin = dip(16)
                        }
                    }
                }.apply {
                    llBookName = this
                    layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The title row sits 22 dp from the top, just right of the cover
                        // container.
                        topMargin = dip(22)
                        leftMargin = dip(14)
                        rightOf(rlBookFaceContainer)
                    }
                }

                // 底部按钮
                linearLayout {
                    setId(buttonRowViewId)
                    // 左边的按钮
                    leftButton = addTextDefaults {
                        horizontalPadding = dip(14)
                        singleLine = true
                        textSize = 14F
                        backgroundResource = R.drawable.bg_study_common_bottom_right_button
                        onClick {
                            viewData?.let {
                                onLeftButtonClick(it)
                            }
                        }
                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                dip(26)
                        ).apply {
                            rightMargin = dip(10)
                        }

                    }
                    hide()
                    bottomPadding = dip(8)
                }.apply {
                    buttonContainer = this
                    layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The bottom row, the study hint and the progress row are all aligned to
                        // the card bottom at the same left edge, so they overlap. The status
                        // branches in bindData show at most one of them.
                        sameLeft(llBookName)
                        rightOf(rlBookFaceContainer)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        rightMargin = dip(12)
                    }
                }

                // 学习中提示
                addText(context.getContextString(R.string.picture_book_study_item_img_caption_training)) {
                    setTextColor(ThemeColors.instance.toColorInt("#888888"))
                    textSize = 13F
                    singleLine = true
                    hide()
                    bottomPadding = dip(17)
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        sameLeft(llBookName)
                        rightOf(rlBookFaceContainer)
                        rightMargin = dip(12)
                    }
                    txtStudyHint = this
                }

                // 错误提示又称绘本的状态文字提示
                addText(context.getContextString(R.string.picture_book_study_item_img_caption_upload_failed)) {
                    setTextColor(ThemeColors.instance.toColorInt("#E53935"))
                    textSize = 13F
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_study_result_warn, 0, 0, 0)
                    hide()
                }.apply {
                    layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        sameLeft(llBookName)
                        below(llBookName)
                        rightOf(rlBookFaceContainer)
                        topMargin = dip(18)
                        rightMargin = dip(12)
                    }
                    txtUpdateVoiceErrorHint = this
                }

                // 进度条
                relativeLayout {
                    hide()
                    txtProgressHint = addText(context.getContextString(R.string.picture_book_study_item_img_caption_uploading)) {
                        setId(View.generateViewId())
                        setTextColor(ThemeColors.instance.toColorInt("#888888"))
                        textSize = 13F
                    }

                    progressView = horizontalProgressBar {
                        // With a max of 100, uploadProgress is read as a percentage. For example,
                        // 45 fills 45% of the bar.
                        max = 100
                        progressDrawable = resources.getDrawable(R.drawable.seekbar_user_generate_book_progressbar)
                    }.apply {
                        layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            this.width = matchParent
                            height = dip(2)
                            below(txtProgressHint)
                            verticalMargin = dip(8)
                        }
                    }
                    // The label resolves to the innermost relativeLayout receiver, which is this
                    // progress container, so the 12 dp bottom padding goes on it.
                    this@relativeLayout.bottomPadding = this@relativeLayout.dip(12)
                }.apply {
                    progressContainer = this
                    layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        sameLeft(llBookName)
                        rightOf(rlBookFaceContainer)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        rightMargin = dip(12)
                    }
                }
            }
        }
    }

    private fun hideProgressContainer() {
        progressContainer.hide()
    }

    /**
     * The parent is this item view, because customView added the shadow layout to it. The result
     * is the item's own long-click outcome. The v argument is not used.
     */
    private fun performParentLongClick(view: DispatchShadowLayout, v: View): Boolean {
        val parentView = view.parent as View
        return parentView.performLongClick()
    }

    /**
     * Must run after leftButton.text is set, because the style is picked from the current text.
     */
    private fun updateLeftButtonColor() {
        setButtonStatusColor(leftButton)
    }

    /**
     * Training failed: the camera icon, bottom button and red hint are visible. The upload
     * progress, study hint, badge and reupload icon are hidden. Editing the title stays enabled.
     */
    private fun showTrainingFailed() {
        hideProgressContainer()

        imgTakePhoto.show()
        txtStudyHint.hide()
        imgComplete.hide()
        imgReupload.hide()
        buttonContainer.show()

        leftButton.text = getAppString(R.string.picture_book_study_item_img_button_failed)
        updateLeftButtonColor()
        txtUpdateVoiceErrorHint.text = getAppString(R.string.picture_book_study_item_first_train_failed)
        txtUpdateVoiceErrorHint.show()
        llBookTitle.isEnabled = true
    }

    /**
     * Same layout as training failed, but the button label and hint text come from the timeout
     * strings.
     */
    private fun showTrainingTimeout() {
        hideProgressContainer()

        imgTakePhoto.show()
        txtStudyHint.hide()
        imgComplete.hide()
        imgReupload.hide()
        buttonContainer.show()

        leftButton.text = getAppString(R.string.picture_book_study_item_img_button_timeout)
        updateLeftButtonColor()
        txtUpdateVoiceErrorHint.text = getAppString(R.string.picture_book_study_item_first_train_timeout)
        txtUpdateVoiceErrorHint.show()
        llBookTitle.isEnabled = true
    }

    /**
     * Differs from the training states in one way: the reupload icon is shown, so onReuploadClick
     * can be used.
     */
    private fun showUploadFailed() {
        hideProgressContainer()

        imgTakePhoto.show()
        txtStudyHint.hide()
        imgComplete.hide()
        imgReupload.show()
        buttonContainer.show()

        leftButton.text = getAppString(R.string.picture_book_study_item_img_button_upload_failed)
        updateLeftButtonColor()
        txtUpdateVoiceErrorHint.text = getAppString(R.string.picture_book_study_item_img_caption_upload_failed)
        txtUpdateVoiceErrorHint.show()
        llBookTitle.isEnabled = true
    }

    /**
     * Shows only the progress row next to the title. The camera icon, bottom button and all hints
     * are hidden, and title editing stays enabled.
     */
    private fun showUploading() {
        imgTakePhoto.hide()
        txtStudyHint.hide()
        imgComplete.hide()
        imgReupload.hide()
        txtUpdateVoiceErrorHint.hide()
        buttonContainer.hide()
        progressContainer.show()
        llBookTitle.isEnabled = true
    }

    /**
     * Picks the style by comparing the button text with localized strings. The upload-failed,
     * timeout and failed labels give a red background and red text. The "lack" label gives an
     * orange background and white text. Any other text keeps whatever style the button already
     * had.
     */
    private fun setButtonStatusColor(button: TextView) {
        if (button.text == context.getContextString(R.string.picture_book_study_item_img_button_upload_failed) ||
                button.text == context.getContextString(R.string.picture_book_study_item_img_button_timeout) ||
                button.text == context.getContextString(R.string.picture_book_study_item_img_button_failed)) {
            button.backgroundResource = R.drawable.bg_study_common_bottom_right_button_red
            button.setTextColor(ThemeColors.instance.toColorInt("#E53935"))
        } else if (button.text == context.getContextString(R.string.picture_book_study_item_img_button_lack)) {
            button.backgroundResource = R.drawable.bg_study_common_bottom_right_button_orange
            button.setTextColor(ContextCompat.getColor(context, ai.ling.luka.app.R.color.white))
        }
    }


    /**
     * Runs for each bind, including when a recycled view is reused, so each status branch sets
     * visibilities explicitly rather than relying on the initial state.
     */
    override fun bindData(data: UserGenerateDalteNix) {
        viewData = data

        // An empty or null coverUrl falls back to the cropImageUri of the first picture, loaded as
        // a local file path. If neither exists, no load is started.
        if (TextUtils.isEmpty(data.coverUrl)) {
            if (data.pictures.isNotEmpty()) {
                data.pictures.firstOrNull()?.let {
                    it.cropImageUri?.let {
                        imgBookFaceCover.loadImageFilePath(it)
                    }
                }
            }
        } else {
            data.coverUrl?.let {
                // A URL cover goes through the shared imageTarget with a 0 dp corner radius.
                imgBookFaceCover.loadRoundedImageUrlInto(it, dip(0), target = imageTarget)
            }
        }

        // 可能会出现的绘本名字和状态提示两种情况，需要这样处理
        if (data.bookName?.isEmpty() != true) {
            // 标题文字
            txtBookName.text = data.bookName
            txtBookName.setTextColor(ThemeColors.instance.toColorInt("#222222"))

            // 出版社文字
            txtBookPressName.show()
            txtBookPressName.text = data.pressName
        } else {
            // 标题文字
            txtBookName.let {
                // The grey placeholder title depends on state: the "in book" caption while
                // capturing, the "identify" caption otherwise.
                if (data.captureStatus == captureStatusCapturing) {
                    it.text = getAppString(R.string.picture_book_study_item_img_caption_in_book)
                } else {
                    it.text = getAppString(R.string.picture_book_study_item_img_caption_identify)
                }
                it.setTextColor(ThemeColors.instance.toColorInt("#888888"))
            }

            // 出版社文字
            txtBookPressName.setInvisible()
        }

        // Each status sets the bottom button, hints, progress row, badge, reupload icon and title
        // editability. The last four statuses hand off to the show* helpers.
        when (data.captureStatus) {
            captureStatusCapturing -> {
                // While capturing, the title column is disabled, so tapping it does not call
                // onEditClick. The camera icon stays available.
                llBookTitle.isEnabled = false
                buttonContainer.hide()
                imgTakePhoto.show()

                txtStudyHint.hide()

                hideProgressContainer()

                txtUpdateVoiceErrorHint.hide()

                imgComplete.hide()
                imgReupload.hide()
            }
            // Same as capturing, except the title can be edited.
            captureStatusNoInfo -> {
                llBookTitle.isEnabled = true
                buttonContainer.hide()
                imgTakePhoto.show()

                txtStudyHint.hide()

                hideProgressContainer()

                txtUpdateVoiceErrorHint.hide()

                imgComplete.hide()
                imgReupload.hide()
            }
            captureStatusNoRecord -> {
                // For no record, the "lack" label gets the orange style from setButtonStatusColor.
                leftButton.text = getAppString(R.string.picture_book_study_item_img_button_lack)
                updateLeftButtonColor()
                buttonContainer.show()
                imgTakePhoto.show()

                txtStudyHint.hide()

                hideProgressContainer()

                txtUpdateVoiceErrorHint.hide()

                imgComplete.hide()
                imgReupload.hide()

                llBookTitle.isEnabled = true
            }
            // Part record shows the same "lack" button as no record.
            captureStatusPartRecord -> {
                leftButton.text = getAppString(R.string.picture_book_study_item_img_button_lack)
                updateLeftButtonColor()
                buttonContainer.show()
                imgTakePhoto.show()

                txtStudyHint.hide()

                hideProgressContainer()

                txtUpdateVoiceErrorHint.hide()

                imgComplete.hide()
                imgReupload.hide()

                llBookTitle.isEnabled = true
            }
            // Studying shows only the training caption at the bottom and hides the camera icon.
            captureStatusStudying -> {
                buttonContainer.hide()

                txtStudyHint.show()

                hideProgressContainer()

                txtUpdateVoiceErrorHint.hide()

                imgTakePhoto.hide()
                imgComplete.hide()
                imgReupload.hide()
                llBookTitle.isEnabled = true
            }
            captureStatusAllSet -> {
                // Reuses the upload-failed label, so setButtonStatusColor gives the button the red
                // style. The completion badge is shown.
                leftButton.text = getAppString(R.string.picture_book_study_item_img_button_upload_failed)
                updateLeftButtonColor()
                buttonContainer.show()
                imgTakePhoto.show()

                txtStudyHint.hide()

                hideProgressContainer()

                imgComplete.show()
                // The reupload icon is made invisible, not hidden, so its slot in the title row
                // stays.
                imgReupload.setInvisible()

                txtUpdateVoiceErrorHint.hide()

                llBookTitle.isEnabled = true
            }
            captureStatusUploading -> {
                // The bar value comes from the entity's userGenerateBookVoice. A missing voice or
                // missing progress falls back to 0.
                progressView!!.progress = data.userGenerateBookVoice?.uploadProgress
                        ?: 0
                showUploading()
            }
            captureStatusUploadFail -> {
                showUploadFailed()
            }
            captureStatusTrainingFailed -> {
                showTrainingFailed()
            }
            captureStatusTrainingTimeout -> {
                showTrainingTimeout()
            }
            else -> {
                // Unknown statuses hide leftButton itself, not its container. Hiding the progress
                // row and disabling the title stop both editing and upload feedback.
                leftButton.hide()
                imgTakePhoto.show()
                txtStudyHint.hide()
                hideProgressContainer()
                txtUpdateVoiceErrorHint.hide()
                imgComplete.hide()
                imgReupload.hide()
                llBookTitle.isEnabled = false
            }
        }
    }
}
