/*
 * Page callback that asks for audio permission so the page can be recorded again. Unlike
 * StartRecordClick, it does not look at the layout's record status first. In the China region, it
 * also shows a rationale dialog when RECORD_AUDIO has not been granted.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.page.layout.UserGenerateBookVoiceLayout
import android.Manifest
import app.settings.PreferenceStore
import permissions.dispatcher.PermissionUtils

internal class RecordAgainClick(private val fragment: UserGenerateBookVoiceFragment, private val layout: UserGenerateBookVoiceLayout) : Function1<DalteNixPage, Unit> {
    /**
     * Same flow as the IDLE branch of StartRecordClick, but recordStatus is never checked.
     */
    override fun invoke(page: DalteNixPage) {
        // Outside the China region, no rationale dialog is shown, but the permission request below
        // still runs.
        if (PreferenceStore.instance.isChinaRegion()) {
            if (!PermissionUtils.hasSelfPermissions(
                    fragment.context,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                fragment.showPermissionReasonDialog(
                    getAppString(R.string.audio_permission_title),
                    getAppString(R.string.audio_permission_reason)
                )
            }
        }
        // This runs whatever the branch above did, so the request is made even when the rationale
        // dialog has just been shown.
        UserGenerateBookVoicePermissions.requestAudioPermission(fragment)
    }
}
