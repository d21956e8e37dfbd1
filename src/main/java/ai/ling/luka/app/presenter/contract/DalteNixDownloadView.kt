/*
 * Screen contract driven by a UserGenerateBaseContract presenter; it supplies a download directory
 * and shows DalteNixGroup lists or an error.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import java.io.File

interface DalteNixDownloadView : BaseView<UserGenerateBaseContract> {
    fun getDownloadDir(): File
    fun showPictureBooks(pictureBooks: List<DalteNixGroup>)
    fun showError(error: String)
}
