/*
 * Voice list presenter type; its body adds nothing to BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface VoiceListView : BasePresenter {
}
