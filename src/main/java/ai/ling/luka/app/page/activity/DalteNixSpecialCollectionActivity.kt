/*
 * Shows the special collection fragment with the id from picture_book_special_collection_id, and
 * attaches a DalteNixSynoLorPresenter to it before it is shown.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.DalteNixSpecialCollectionFragment
import ai.ling.luka.app.presenter.DalteNixSynoLorPresenter

/**
 * 绘本专题合集（picture_book_special_collection_id）
 */
class DalteNixSpecialCollectionActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        showFragment(DalteNixSpecialCollectionFragment().apply {
            specialId = intent.getStringExtra("picture_book_special_collection_id").orEmpty()
            setPresenter(DalteNixSynoLorPresenter(this))
        })
    }
}
