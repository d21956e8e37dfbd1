/*
 * Marker contract for simple views, adding nothing to BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface SimpleBaseView : BasePresenter
