/*
 * Presenter type with no members beyond those of BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContentListView : BasePresenter
