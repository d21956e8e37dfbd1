/*
 * Shows a personal-info fragment on a non-scrolling page with a bottom layout set during
 * construction. The "intent_type_from" extra selects the mode: from the personal page, back saves
 * edits or leaves; from any other source, a toolbar menu is shown instead. The back key and the
 * toolbar back click both go through handleBack, and activity results are forwarded to the
 * fragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.PersonalInfoFragment
import android.content.Intent
import android.view.KeyEvent
import android.widget.RelativeLayout
import org.jetbrains.anko.relativeLayout

class PersonalInfoActivity : CoordinatorActivity() {

    private var sourceType: String? = null

    /**
     * Assigned in setupFragment, so handleBack and onActivityResult need start to have run first.
     */
    private lateinit var fragment: PersonalInfoFragment
    lateinit var bottomLayout: RelativeLayout

    init {
        fixedContentView {
            bottomLayout = relativeLayout()
        }
    }

    /**
     * 初始化 fragment
     */
    private fun setupFragment() {
        PersonalInfoFragment().also {
            it.setSourceType(sourceType)
            fragment = it
            addFragment(fragment)
        }
    }

    override fun start() {
        super.start()
        setScrollEnabled(false)
        title = getContextString(R.string.activity_personal_info_title)
        sourceType = intent.getStringExtra("intent_type_from")
        if (sourceType != "intent_type_from_person") {
            setupToolbarMenu()
            setMenuVisible(true)
        }
        setOnBackClick {
            handleBack()
        }
        // Runs after sourceType is read, so the fragment receives the actual source and not null.
        setupFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The back key is always consumed here; handleBack alone decides whether the page closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when(keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            handleBack()
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }

    /**
     * Only the personal-page source is handled; for any other source this method does nothing.
     */
    fun handleBack() {
        //如果从个人页面跳转的个人信息页，点击按钮后实时保存数据
        if (sourceType == "intent_type_from_person") {
            // Without changes the page finishes at once. With changes and a valid name, loading is
            // shown and the built info is sent to the presenter; with an invalid name,
            // validateName runs and the page stays open.
            if (fragment.infoView.hasChanges()) {
                if (fragment.infoView.isNameValid()) {
                    fragment.showLoading()
                    fragment.presenter.createUserInfo(fragment.infoView.buildUserInfo())
                } else {
                    fragment.infoView.validateName()
                }
            } else {
                finish()
            }
        }
    }
}
