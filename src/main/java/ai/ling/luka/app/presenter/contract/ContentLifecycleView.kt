/*
 * Presenter contract for GeneratedBookDetailView; it adds no members to BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContentLifecycleView : BasePresenter
