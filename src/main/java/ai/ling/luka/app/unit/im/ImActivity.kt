/*
 * Builds the chat screen in code with Anko: a themed header holding the title bar and a
 * bottom-aligned content view, followed by a ChatListSoftInputLayout for text and emotion input.
 * The input layout loads its data only once storage write permission is present. On API levels
 * above 21 the activity may first request both storage permissions, and the result callback then
 * either loads the data or finishes. Back presses close the emotion panel before leaving the
 * screen. Destroying the activity closes the AppDatabase instance.
 */
package ai.ling.luka.app.unit.im

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.constant.Layouts
import ai.ling.luka.app.db.AppDatabase
import ai.ling.luka.app.extension.stringOf
import ai.ling.luka.app.view.emotionkeyboard.ChatListSoftInputLayout
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 聊天 Activity
 */
class ImActivity : BaseActivity() {

    /**
     * 输入框
     */
    private var inputEditText: EditText? = null

    /**
     * 表情
     */
    private var emotionView: RelativeLayout? = null

    /**
     * 权限
     */
    private val permissionArray: Array<String> by lazy {
        arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 权限请求码
     */
    private val permissionRequestCode = 1

    private var extraText: String = ""

    /**
     * 聊天输入控件
     */
    lateinit var softInputLayout: ChatListSoftInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The vertical root stacks the header above the input layout.
        verticalLayout() {
            fitsSystemWindows = true

            relativeLayout {
                lparams(matchParent, dip(Layouts.Sizes.dimens.headerHeight()))
                // A generated id gives the header a unique id, so other views can refer to it
                // without an XML resource.
                id = View.generateViewId()
                backgroundColor = ResourceManager.color(AppColor.MAIN_THEME)

                //标题栏
                val titleBar = BaseTitleBar(this@ImActivity).apply {
                    setTitleText(stringOf(this, R.string.im_title_im))
                    //返回事件
                    setOnLeftClick {
                        this@ImActivity.finish()
                    }
                }
                addTitleBar(titleBar)

                //底部对齐
                addView(createContentView().lparams {
                    width = matchParent
                    height = dip(Layouts.Sizes.dimens.headerContentHeight())
                    // Anchoring to the parent bottom keeps the content view flush with the
                    // header's lower edge, leaving the space above it free at the top.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                })
            }

            // softInputLayout is lateinit and is assigned here, so it must be set before the
            // loadData calls below and before onBackPressed runs.
            softInputLayout = customView<ChatListSoftInputLayout> {
                lparams {
                    width = matchParent
                    height = wrapContent
                }

                // These copy the layout's own input field and emotion view into the activity
                // fields.
                this@ImActivity.inputEditText = editText
                this@ImActivity.emotionView = emotionView
                //表情
                setOnEmotionItemClick {
                    val path = it.emotion
                    // The chosen item's emotion path is passed straight back to the layout's
                    // emotion property.
                    emotion = path
                }

                orientation = LinearLayout.VERTICAL
            }
        }

        // Only API 22 and above take the runtime check; older levels load data at once.
        if (Build.VERSION.SDK_INT > 21) {
            // Only WRITE_EXTERNAL_STORAGE is checked, but both entries of permissionArray are
            // requested.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, permissionArray, permissionRequestCode)
            } else {
                softInputLayout.loadData()
            }
        } else {
            softInputLayout.loadData()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>?,
        grantResults: IntArray?
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            val permissionArray2 = permissionArray

            // Every required permission must be granted, or the activity is
            // finished.
            for (permission in permissionArray2) {
                // A null permissions array or a missing entry gives -1, which finishes the
                // activity.
                val index = permissions?.indexOf(permission) ?: -1
                // A null grantResults or an index past its end yields null, which also counts as
                // denied.
                if (index < 0 || grantResults?.getOrNull(index) != PackageManager.PERMISSION_GRANTED) {
                    finish()
                    return
                }
            }

            softInputLayout.loadData()
        }
    }

    override fun onBackPressed() {
        // When showWhat equals 16, back only calls hideEmotionPanel and does not leave the
        // activity.
        if (softInputLayout.showWhat == 16) {
            softInputLayout.hideEmotionPanel()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared database instance is closed after the superclass teardown.
        AppDatabase.getInstance().close()
    }
}
