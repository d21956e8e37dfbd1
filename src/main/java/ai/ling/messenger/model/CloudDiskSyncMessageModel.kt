/*
 * Data-free message marker; Gson skips the transient placeholder when serializing.
 */
package ai.ling.messenger.model

import kotlin.jvm.Transient

data class CloudDiskSyncMessageModel(
    @Transient private val placeholder: String = ""
): BaseMessageModel
