/*
 * Shows the child profile page, set up by two intent extras: intent_type_from picks the left icon
 * and the back behaviour, and intent_is_admin decides whether saving sends the full child info or
 * only the role. The title-bar left button and the hardware back key both go to handleBack. start
 * must call setupFragment before anything reads fragment, since it is lateinit.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.BabyInfoFragment
import android.content.Intent
import android.view.KeyEvent
import android.widget.RelativeLayout
import app.settings.PreferenceStore
import org.jetbrains.anko.relativeLayout

/**
 * 宝宝信息设置页面
 *
 */
class BabyInfoActivity : CoordinatorActivity() {

    lateinit var bottomLayout: RelativeLayout

    /**
     * intent的类型
     */
    private var intentType: String? = null


    private fun setupFragment() {

        intentType = intent.getStringExtra("intent_type_from")
        // Setting and create-baby entries show a close icon; any other value, including a missing
        // extra, keeps the default left icon.
        if (intentType == "intent_type_setting" || intentType == "intent_type_create_baby") {
            setLeftIconRes(R.drawable.ic_close_black)
        } else {
            resetLeftIcon()
        }
        val isAdmin = intent.getBooleanExtra("intent_is_admin", false)

        // A null type becomes an empty string, which matches neither handled type.
        fragment = BabyInfoFragment().apply {
            setIntentType(intentType ?: "")
            editing = isAdmin
        }
        addFragment(fragment)
    }

    private lateinit var fragment: BabyInfoFragment

    override fun start() {
        super.start()
        setSwipeBackEnabled(false)
        // Back is disabled while PreferenceStore reports no child yet.
        setBackDisabled(!PreferenceStore.instance.hasChild())
        setupFragment()
        setTitle(getContextString(R.string.baby_profile))
        setOnLeftClick { handleBack() }

    }

    /**
     * Passes results on to the fragment, which start has already set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }


    init {
        fixedContentView {
            bottomLayout = relativeLayout {

            }
        }
    }

    /**
     * Consumes the back key so the default handling never runs; other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * From settings with valid edited input, an editing fragment shows loading and sends the full
     * child info, and a non-editing one sends only the role name for the stored child id. Invalid
     * input triggers name validation instead, and no changes finishes the page. The create-baby
     * type defers to the layout, and any other type makes back do nothing.
     */
    private fun handleBack() {
        val isSetting = intentType == "intent_type_setting"
        if (isSetting) {
            if (fragment.babyInfoLayout.hasChanges()) {
                if (fragment.babyInfoLayout.isInputValid()) {
                    if (fragment.editing) {
                        fragment.showLoading()
                        fragment.presenter.updateChildInfo(fragment.babyInfoLayout.buildChildInfo())
                    } else {
                        fragment.showLoading()
                        fragment.presenter.updateChildRole(PreferenceStore.instance.getChildId(), fragment.babyInfoLayout.toRoleName(fragment.babyInfoLayout.getIdentityText()))
                    }
                } else {
                    fragment.babyInfoLayout.validateName()
                }
            } else {
                finish()
            }
        } else if (intentType == "intent_type_create_baby") {
            fragment.babyInfoLayout.handleBackOrNext()
        }

    }

}
