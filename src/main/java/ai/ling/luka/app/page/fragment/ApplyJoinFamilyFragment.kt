/*
 * Drives the join-family request screen through FamilyJoinPresenter. An apply action from the
 * layout stores the given ChildInfo and opens a wheel dialog of roles. Confirming sends that
 * child's family id and the chosen role name to the presenter. Results come back through the
 * FamilyJoinView callbacks, which toggle loading, fill the layout, or show a dialog or toast. A
 * phone number can also be filled from a contact picked in another app. The presenter subscribes
 * in onInitData and unsubscribes in onDestroyView.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ApplyJoinTarget
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.page.activity.ApplyJoinFamilyActivity
import ai.ling.luka.app.page.layout.ApplyJoinFamilyLayout
import ai.ling.luka.app.presenter.FamilyJoinPresenter
import ai.ling.luka.app.presenter.contract.FamilyJoinView
import ai.ling.luka.app.view.dialog.SingleWheelDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import java.util.Locale

class ApplyJoinFamilyFragment : BaseFragment(), FamilyJoinView {

    private var childInfo: ChildInfo? = null

    /**
     * Tags the contact-pick request so that onActivityResult ignores results meant for other
     * requests.
     */
    private val requestCode = 1000

    /**
     * The child info saved here is what the role dialog reads on confirm, and what showJoinEmpty
     * names.
     */
    private val layout by lazy { ApplyJoinFamilyLayout(this).apply { onApplyClick = {
        childInfo = it
        identitySelectDialog.show(requireFragmentManager(), "")
    }} }

    private val applyErrorDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.apply_join_success))
            setShowConfirm(false)
            setCancelText(getAppString(R.string.action_certain))
        }
    }

    private val identitySelectDialog by lazy {
        SingleWheelDialog().apply {
            this.setTitleText(getAppString(R.string.select_identity_title))
            this.setContentText(getAppString(R.string.select_identity_items))
            // Roles are fetched once, when the dialog is first built, and they stay index-aligned
            // with the wheel items.
            val list = presenter.getRoles()
            items = list.map { it.localizedName }.toMutableList()
            setOnCancelClick {
                dismiss()
            }
            setOnConfirmClick {
                childInfo?.let {
                    // With no roles, selectedIndex has nothing to point at, so nothing is sent,
                    // but the dialog still closes.
                    if(list.isEmpty()) {
                        return@let
                    }
                    presenter.joinFamily(it.familyId, list[selectedIndex].name)
                }
                dismiss()
            }
        }
    }

    val presenter = FamilyJoinPresenter(this)

    init {
        generateView {
            relativeLayout {
                nestedScrollView {
                    addView(layout.createView(context))
                }.lparams(matchParent, matchParent)
                (requireActivity() as ApplyJoinFamilyActivity).bottomLayout.addView(layout.createBottomView(context))
            }
        }
    }

    override fun showJoinEmpty() {
        // Fills the message with the child's nickname, or with an empty string when no child has
        // been chosen.
        applyErrorDialog.setContent(
            String.format(getAppString(R.string.apply_error_content), childInfo?.nickname?:"")
        )
        applyErrorDialog.showDialog(fragmentManager)
    }

    override fun showJoinError() {
        applyErrorDialog.setContent(getAppString(R.string.apply_join_content))
        applyErrorDialog.showDialog(fragmentManager)
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun showJoinStart() {
        layout.showUnregisteredView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result of this fragment's own pick request that carries data is
        // handled; a missing contact URI ends it early.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK
            && data != null) {
            val contactUri = data.data?:return
            val projection: Array<out String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

            val cursor: Cursor? = activity?.contentResolver?.query(contactUri, projection,
                null, null, null)
            if(cursor != null && cursor.moveToFirst()) {
                val numberIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // Keeps digits only, so a number such as "+1 (555) 010-2000" becomes
                // "15550102000".
                val number = cursor.getString(numberIndex).filter { it.isDigit() }
                layout.setPhoneNumber(number)
            }

            // The cursor is closed outside the check so that a cursor with no rows is released
            // too.
            cursor?.close()
        }
    }

    fun pickContact() {
        activity?.let {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
            // Starts the picker only when some app can handle it, so on a device without one
            // nothing happens.
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        layout.focusPhoneInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    override fun onInitData() {
        super.onInitData()
        presenter.subscribe()
        // Storing the new locale makes the account refresh run once per change rather than on
        // every init.
        if (LocaleHolder.getCurrentLocale() != Locale.getDefault()) {
            // 应用的语言和系统的语言不一致, 且系统的语言发生改变
            LocaleHolder.setCurrentLocale(Locale.getDefault())
            presenter.refreshAccount()
        }
    }

    override fun showFamilyId(familyId: String) {
        layout.markWaitForHandle(familyId)
    }

    override fun showJoinTarget(familyList: ApplyJoinTarget) {
        layout.showFamilyList(familyList)
    }

    override fun showJoinSuccess() {
        ai.ling.luka.app.view.ToastUtils.show(getAppString(R.string.apply_join_success))
    }
}
