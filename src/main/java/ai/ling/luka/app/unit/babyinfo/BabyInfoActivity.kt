/*
 * Shows a child's profile screen driven by a mode string from the intent. initViews picks the
 * title from the mode, hands the mode and an optional ChildEntity to a new BabyInfoFragment, and
 * asks for camera and storage permissions that are still missing. The title bar's left button and
 * the back key share one rule: they are ignored in create mode; otherwise unsaved changes go to
 * the fragment's requestExit and a clean form closes the screen.
 */
package ai.ling.luka.app.unit.babyinfo

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.entity.ChildEntity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.view.View

class BabyInfoActivity : BaseActivity() {

    /**
     * Starts as the sync mode, but initViews always overwrites it, with an empty string when the
     * intent has no mode extra.
     */
    private var type = AccountManager.AccountFlow.modeSync()
    private var childEntity: ChildEntity? = null

    private lateinit var fragment: BabyInfoFragment

    private val permissionRequestCode = 123


    override fun initViews() {
        super.initViews()

        // An empty mode matches no known mode, so it gets the plain info title and keeps the back
        // area visible.
        type = intent.getStringExtra(AccountManager.AccountFlow.keyType()) ?: ""
        try {
            // A missing extra gives null; an extra of another type makes the cast throw, and the
            // catch also leaves the child null.
            childEntity = intent.getSerializableExtra(AccountManager.AccountFlow.keyChild()) as ChildEntity?
        }catch (e: Exception){
            childEntity = null
        }
        if (type == AccountManager.AccountFlow.modeCreate() || type == AccountManager.AccountFlow.modeCreateAlt()) {
            titleBar().setTitleText(getStringRes(R.string.baby_info_title_create_baby))
        } else if (type == AccountManager.AccountFlow.modeSync()) {
            titleBar().setTitleText(getStringRes(R.string.baby_info_title_sync_baby_info))
        } else if (type == AccountManager.AccountFlow.modeInfo()) {
            titleBar().setTitleText(getStringRes(R.string.baby_info_title_baby_info))
        } else {
            titleBar().setTitleText(getStringRes(R.string.baby_info_title_baby_info))
        }
        // Only modeCreate hides the back area; the alternate create mode shares the create title
        // but can still go back.
        if (type == AccountManager.AccountFlow.modeCreate()) {
            titleBar().setLeftAreaVisibility(View.INVISIBLE)
        } else {
            titleBar().setLeftAreaVisibility(View.VISIBLE)
        }
        titleBar().setOnLeftClick {
            if (type == AccountManager.AccountFlow.modeCreate()) {
                // Going back is disabled in create mode
            } else {
                if (fragment.hasChanges()) {
                    fragment.requestExit()
                } else {
                    finish()
                }

            }
        }

        // Runs after type and childEntity are set, since the fragment is configured from them;
        // fragment is lateinit, so the click handler and the overrides below rely on this call
        // having happened.
        addContentFragment()


        // Runtime permissions only exist from API 23; below that they are granted at install.
        // Camera and storage are requested together in one call with code 123.
        if (Build.VERSION.SDK_INT >= 23) {

            val perm = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            val perm1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only denied permissions are listed, so a user who granted camera but not storage is
            // asked for storage alone, and no request is made when both are granted.
            val missing = mutableListOf<String>()
            if (perm != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.CAMERA)
            }
            if (perm1 != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (missing.isNotEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toTypedArray(), permissionRequestCode)
            }
        }
    }

    private fun addContentFragment() {
        fragment = BabyInfoFragment()
        fragment.setMode(type)
        fragment.setPendingChild(childEntity)

        addFragment(fragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (type == AccountManager.AccountFlow.modeCreate()) {
            // Going back is disabled in create mode
        } else {
            if (fragment.hasChanges()) {
                fragment.requestExit()
            } else {
                super.onBackPressed()
            }
        }
    }
}
