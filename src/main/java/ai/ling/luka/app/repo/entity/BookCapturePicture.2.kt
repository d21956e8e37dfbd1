package ai.ling.luka.app.repo.entity

/**
 * These numbers do not follow the order listed here, so position implies nothing about stage.
 */
val captureStatusAllSet=3
val captureStatusStudying=2
val captureStatusNoRecord=1
val captureStatusPartRecord=5
val captureStatusUploading=4
val captureStatusCapturing=0
val captureStatusNoInfo=-1
