/*
 * Factory that returns a new UserAgreementDialog each time it is invoked.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.widget.dialog.UserAgreementDialog

object UploadHintDialogProvider : () -> UserAgreementDialog {
    override fun invoke(): UserAgreementDialog {
        return UserAgreementDialog()
    }
}
