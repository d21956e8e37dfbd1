/*
 * Builds, with Anko, the form for a user-made book's details: a scan button for the barcode,
 * book-name and press fields, and a bottom bar with a tip line and a next button. createView and
 * createBottomView build the views, and bindBookInfo then fills the fields from a
 * UserGenerateDalteNix record. Pressing next shows the fragment's loading state. saveBookInfo then
 * copies the field text back into that same record inside a Realm transaction and hands it to the
 * fragment's presenter to upload or update. Editing the book name toggles the next button, and the
 * dialog methods send the user on to the list or voice screens and finish the current activity.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceType
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.page.activity.ScanBookActivity
import ai.ling.luka.app.page.activity.UserGenerateBookVoiceActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixInfoActivity
import ai.ling.luka.app.page.activity.UserGenerateDalteNixListActivity
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixInfoFragment
import ai.ling.luka.app.widget.ShadowButtonView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.item.EditableSettingButton
import ai.ling.luka.app.widget.setting.EditableSettingScanButton
import analytics.AnalysisManager
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * The fragment supplies the presenter, bookUuid, the edit-mode flag and the loading state that
 * this layout drives.
 */
class UserGenerateDalteNixInfoLayout(val fragment: UserGenerateDalteNixInfoFragment):BaseLayout() {

    /**
     * Set by createView. showStartRecordingDialog casts it to BaseActivity to reach its fragment
     * manager, so createView must run first and with a BaseActivity context.
     */
    private lateinit var context:Context

    lateinit var txtNext:ShadowButtonView

    lateinit var tipText:TextView

    lateinit var llNext:LinearLayout

    lateinit var btnBookName:EditableSettingButton

    lateinit var btnPress:EditableSettingButton

    lateinit var isbnButton:EditableSettingScanButton

    /**
     * Only bindBookInfo replaces it. saveBookInfo writes the field text into this same object, so
     * while it is null, saving opens and commits a transaction with no writes and calls no
     * presenter method.
     */
    var bookInfo: UserGenerateDalteNix? = null
        private set

    lateinit var errorBgDrawableNormal:GradientDrawable

    lateinit var bgDrawable:GradientDrawable

    /**
     * Each dialog is built on first access and the same instance is reused on later calls.
     */
    private val quitEditingDialog = lazy{
        CenterCommonDialog()
    }

    private val quitRecordingDialog = lazy{
        CenterCommonDialog()
    }

    private fun saveBookInfo() {
        val realm = UserGenerateDalteNixDao.getRealm()
        realm.beginTransaction()
        
        // The field writes, the analytics call and the presenter call all run between
        // beginTransaction and commitTransaction on the DAO's Realm.
        bookInfo?.apply {
            this.bookName = btnBookName.text
            this.pressName = btnPress.text
            this.isbn = isbnButton.text
            AnalysisManager.track(AnalysisEventPool2.DalteNixInfoWrite,
                AnalysisManager.contentIdKey() to fragment.bookUuid,
                AnalysisManager.resultOfShare to isbn, // 识别书籍的条形码
                AnalysisManager.bookNameKey to bookName.orEmpty(), // 图书名称
                AnalysisManager.clickTypeKey() to pressName.orEmpty(), // 出版社

            )
            // Edit mode with a non-empty bookId updates by that id. Otherwise the record is
            // uploaded under fragment.bookUuid. For example, isEditMode true with bookId "" or
            // null takes the upload branch, the same as non-edit mode.
            if(fragment.isEditMode){
                if(bookId?.isNotEmpty() == true){
                    //已上传的更新
                    fragment.presenter.updateDalteNixInfo(bookId?:"", this)
                }else{
                    fragment.presenter.uploadDalteNixInfo(fragment.bookUuid, this)
                }
            }else{
                fragment.presenter.uploadDalteNixInfo(fragment.bookUuid, this)
            }
        }
        // Commit and close run whether or not bookInfo was null.
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Each call re-sets the confirm handler and the four texts before showing the dialog on the
     * host activity's fragment manager. What cancel does is left to CenterCommonDialog.
     */
    private fun initQuitEditingDialog(){
        quitEditingDialog.value.run {
            setOnConfirmClick {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, UserGenerateDalteNixListActivity::class.java).apply {
                    // The list screen receives the book's uuid under key_record_picture_book_uuid.
                    putExtra("key_record_picture_book_uuid", fragment.bookUuid)
                }
                if (activity !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                activity.startActivity(intent)
                // Here this is the dialog, so the activity it reports is the one finished.
                this.activity?.finish()
            }
            setTitle(getAppString(R.string.quit_record_title))
            setContent(getAppString(R.string.quit_record_content))
            setCancelText(getAppString(R.string.quit_record_cancel))
            setConfirmText(getAppString(R.string.quit_record_confirm))
            show(fragment.activity?.supportFragmentManager)
        }
    }

    /**
     * A null record clears all three fields to empty text.
     */
    fun bindBookInfo(bookInfo: UserGenerateDalteNix?) {
        this.bookInfo = bookInfo
        btnBookName.setText(bookInfo?.bookName.orEmpty())
        btnPress.setText(bookInfo?.pressName.orEmpty())
        isbnButton.text = bookInfo?.isbn.orEmpty()
    }

    fun showQuitEditingDialog() {
        initQuitEditingDialog()
    }

    private val startRecordingDialog = lazy {
        CenterCommonDialog()
    }

    /**
     * Both buttons finish the current activity. The cancel button, labelled with leave_cancel,
     * opens the voice screen, and confirm opens the list screen with no extras.
     */
    fun showStartRecordingDialog() {
        startRecordingDialog.value.run {
            setOnCancelClick {
                this.dismiss()
                // The voice screen gets type CUSTOM and the record's bookId, or an empty string
                // when the record or its id is null.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "key_user_generate_book_voice_type" to UserGenerateBookVoiceType.CUSTOM,
                    "picture_book_id" to (bookInfo?.bookId?:"")
                )
                activity?.let { AnkoInternals.internalStartActivity(it, UserGenerateBookVoiceActivity::class.java, pairs) }
                activity?.finish()
            }
            setOnConfirmClick {
                activity?.let { AnkoInternals.internalStartActivity(it, UserGenerateDalteNixListActivity::class.java, emptyArray()) }
                activity?.finish()
            }
            setTitle(getAppString(R.string.leave_title))
            setContent(getAppString(R.string.leave_content))
            setCancelText(getAppString(R.string.leave_cancel))
            setConfirmText(getAppString(R.string.leave_confirm))
            show((this@UserGenerateDalteNixInfoLayout.context as BaseActivity).supportFragmentManager)
        }
    }

    /**
     * This must run before any book-name edit, because afterTextChange calls updateNextEnabled,
     * which reads txtNext set here.
     */
    fun createBottomView(context:Context):View{
        return context.relativeLayout {
            // bgDrawable is built as a blue gradient, while the bar below takes
            // errorBgDrawableNormal, the red gradient, as its background.
            bgDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(
                    ThemeColors.parseColor("#5AA0FF"),
                    ThemeColors.parseColor("#2F80ED")
                )
                cornerRadius = dip(0).toFloat()
            }

            errorBgDrawableNormal = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(
                    ThemeColors.parseColor("#E53935"),
                    ThemeColors.parseColor("#FF7B7B")
                )
                cornerRadius = dip(0).toFloat()
            }
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                background = errorBgDrawableNormal
                // With weight 1, the tip text takes the row's width left over beside the next
                // button.
                tipText = addText {
                    textSize = 14f
                    textColor = Color.RED
                    gravity = Gravity.START
                }.lparams(wrapContent, wrapContent){
                    weight = 1f
                    topMargin = dip(12)
                }
                txtNext = customView<ShadowButtonView> {
                    text = getAppString(R.string.next_step)
                    // The click shows the fragment's loading state and then saves. The loading
                    // state is not cleared in this file.
                    setOnClickView {
                        fragment.showLoading()
                        saveBookInfo()
                    }
                }
            }.lparams(matchParent, dip(86)){
                horizontalMargin = dip(20)
                alignParentBottom()
                alignParentRight()
            }.also { llNext = it }
        }
    }

    /**
     * The context is stored before building so the dialog methods can use it later.
     */
    override fun createView(context: Context): View{
        this.context = context
        return context.relativeLayout {
            lparams(width = matchParent, height = matchParent){
                rightMargin = dip(20)
                leftMargin = dip(20)
            }
            backgroundColor = ColorPalette.colorGray
            linearLayout {
                lparams(width = matchParent, height = matchParent){
                    topMargin = dip(7)
                }
                orientation = LinearLayout.VERTICAL

                isbnButton = customView<EditableSettingScanButton> {
                    topLineVisible = false
                    title = getAppString(R.string.bar_code)
                    hintText = getAppString(R.string.click_to_scan)
                    //点击搜索，跳转到扫描页面
                    setOnScanClick {
                        (context as UserGenerateDalteNixInfoActivity).apply {
                            // Casting to UserGenerateDalteNixInfoActivity ties this button to that
                            // activity. The scan result returns there under SCAN_REQUEST_CODE, and
                            // key_scan_from tells the scanner which page asked.
                            startActivityForResult(Intent(this, ScanBookActivity::class.java).apply {
                                putExtra("key_scan_from", "key_record_picture_book_info")
                            }, UserGenerateDalteNixInfoFragment.SCAN_REQUEST_CODE)
                        }
                    }
                }.lparams(matchParent, wrapContent){
                    topMargin = dip(15)
                }

                btnBookName = customView<EditableSettingButton> {
                    topLineVisible = false
                    title = getAppString(R.string.book_name)
                    hintText = getAppString(R.string.please_fill_in)
                    maxLenght = 50
                    // Only the book name re-evaluates the next button. Changes to the press and
                    // barcode fields leave it as it is.
                    afterTextChange = { _ ->
                        updateNextEnabled(isBookNameFilled())
                    }
                }

                btnPress = customView<EditableSettingButton> {
                    topLineVisible = false
                    title = getAppString(R.string.press)
                    hintText = getAppString(R.string.please_fill_in)
                    maxLenght = 50
                }

                bottomPadding = dip(120)
            }
        }
    }

    /**
     * Any character counts, so a name made of one space is treated as filled.
     */
    fun isBookNameFilled():Boolean{
        return btnBookName.text.length>0
    }

    /**
     * The flag goes straight into the button's onclicked property.
     */
    fun updateNextEnabled(enable:Boolean){
        txtNext.onclicked = enable
    }
}
