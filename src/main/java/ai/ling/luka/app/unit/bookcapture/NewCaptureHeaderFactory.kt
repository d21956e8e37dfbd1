/*
 * Creates a new header view on each call, using the fragment's context.
 */
package ai.ling.luka.app.unit.bookcapture

import org.jetbrains.anko.ctx

class NewCaptureHeaderFactory(val fragment: CaptureListFragment): Function0<NewCaptureHeaderView> {
    override operator fun invoke() = NewCaptureHeaderView(this, fragment.ctx)
}
