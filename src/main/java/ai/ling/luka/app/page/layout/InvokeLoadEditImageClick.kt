/*
 * Click handler that only calls loadEditImage on the owning layout and ignores the view.
 */
package ai.ling.luka.app.page.layout

import android.view.View

internal class InvokeLoadEditImageClick(
    private val owner: UserGenerateDalteNixImageLayout
) : Function1<View?, Unit> {
    override fun invoke(p1: View?) {
        owner.loadEditImage()
    }
}
