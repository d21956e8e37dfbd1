/*
 * Singleton factory that builds a new UserAgreementDialog on every invocation and never reuses
 * one.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.UserAgreementDialog

internal object UploadHintDialogFactory :Function0<UserAgreementDialog> {
    override fun invoke(): UserAgreementDialog {
       return UserAgreementDialog()
    }
}
