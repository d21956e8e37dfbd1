/*
 * Shows the picture-book info editing fragment under a white title bar with no divider. The
 * fragment is lateinit and is created in start(), so activity results and back handling rely on
 * start() having run first. The title-bar back button and the system Back both open the fragment's
 * quit-editing dialog instead of closing the screen.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.UserGenerateDalteNixInfoFragment
import android.content.Intent
import android.widget.RelativeLayout
import org.jetbrains.anko.relativeLayout

class UserGenerateDalteNixInfoActivity: CoordinatorActivity() {

    private lateinit var fragment: UserGenerateDalteNixInfoFragment

    init {
        fixedContentView {
            // bottomLayout is set inside this block. Its lateinit declaration below has no
            // initializer, so that declaration does not overwrite the assignment.
            bottomLayout = relativeLayout {  }
        }
    }

    lateinit var bottomLayout: RelativeLayout

    private fun setupFragment() {
        fragment = UserGenerateDalteNixInfoFragment()
        baseAddFragment(fragment)
    }

    override fun start() {
        super.start()

        setTitleBackground(R.drawable.shape_common_white_back)
        setTitleDividerVisible(false)
        setupFragment()

        setTitle(getContextString(R.string.picture_book_name))
        setOnBackClick({
            fragment.layout.showQuitEditingDialog()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        fragment.layout.showQuitEditingDialog()
    }
}
