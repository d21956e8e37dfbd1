/*
 * Fixes the recording file's path and its AMR format. The file sits under the app's external music
 * directory as userId/robotId.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.PbrApplication
import ai.ling.skel.media.RecordType
import android.os.Environment
import app.settings.PreferenceStore
import java.io.File

/**
 * This is evaluated once, so later changes to the stored ids do not move the file.
 */
private val RECORD_FILE: File =
    File(
        PbrApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
        getRecordDirName() + "/" + getRecordFileName()
    )

private val RECORD_TYPE = RecordType.AMR

val recordFile: File
    get() = RECORD_FILE

val recordType: RecordType
    get() = RECORD_TYPE

fun getRecordFileName(): String {
    return PreferenceStore.robotId
}

fun getRecordDirName(): String {
    return PreferenceStore.userId
}
