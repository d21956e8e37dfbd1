package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.page.fragment.DalteNixSpecialFragment
import ai.ling.luka.app.presenter.DalteNixSpecialPresenter

/**
 * 绘本专题（picture_book_special_id）：专题内的绘本，可购买
 */
class DalteNixSpecialActivity : CoordinatorActivity() {

    override fun start() {
        super.start()
        showFragment(DalteNixSpecialFragment().apply {
            specialId = intent.getStringExtra("picture_book_special_id").orEmpty()
            setPresenter(DalteNixSpecialPresenter(this))
        })
    }
}
