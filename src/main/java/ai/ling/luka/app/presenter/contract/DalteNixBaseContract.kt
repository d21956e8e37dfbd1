/*
 * Joins BasePresenter and LoadCallback without adding members; ReadingDurationView's BaseView
 * argument.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface DalteNixBaseContract : BasePresenter, LoadCallback
