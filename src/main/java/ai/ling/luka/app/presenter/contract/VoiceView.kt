/*
 * Voice presenter type declaring no members beyond BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface VoiceView : BasePresenter
