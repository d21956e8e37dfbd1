/*
 * Page callback that acts on the layout's recordStatus. From IDLE it requests audio permission,
 * showing a rationale dialog first in the China region when RECORD_AUDIO is missing. From
 * RECORDING it stops recording the page and moves the status to FINISHED. Any other status, such
 * as FINISHED, makes a click do nothing.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.RecordStatus
import ai.ling.luka.app.page.layout.UserGenerateBookVoiceLayout
import android.Manifest
import app.settings.PreferenceStore
import permissions.dispatcher.PermissionUtils

internal class StartRecordClick(private val layout: UserGenerateBookVoiceLayout, private val fragment: UserGenerateBookVoiceFragment) : Function1<DalteNixPage, Unit> {
    override fun invoke(page: DalteNixPage) {
        if (layout.recordStatus == RecordStatus.IDLE) {
            // 开始录制音频;
            if (PreferenceStore.instance.isChinaRegion()) {
                // The dialog appears only when permission is missing, but the request after this
                // block runs either way.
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
            UserGenerateBookVoicePermissions.requestAudioPermission(fragment)
        } else if (layout.recordStatus == RecordStatus.RECORDING) {
            layout.stopRecord(page)
            // The status is set after stopRecord, and a FINISHED status makes later clicks do
            // nothing here.
            layout.recordStatus = RecordStatus.FINISHED
        }
    }
}
