/*
 * Player presenter type with no members beyond BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface PlayerView : BasePresenter
