/*
 * Marker presenter type that adds no members to BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContentDetailView : BasePresenter
