/*
 * Paged WeakContent list screen driven by a BookContentContract presenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.WeakContent

interface WeakContentListView : BaseView<BookContentContract>, PagedListView<WeakContent>
