/*
 * Receives a crop result from the CvCameraView and passes it to SaveCropTask through Anko's
 * doAsync, so saving runs off the UI thread.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.view.CvCameraView
import org.jetbrains.anko.doAsync

internal class CropResultReceiver(
    private val customView: CvCameraView,
    private val owner: UserGenerateDalteNixImageLayout
) : Function1<CvCropResult, Unit> {
    override operator fun invoke(cropResult: CvCropResult) {
        customView.doAsync(
            task = SaveCropTask(owner, cropResult)
        )
    }
}
