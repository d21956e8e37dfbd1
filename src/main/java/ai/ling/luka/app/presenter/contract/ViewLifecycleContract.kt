/*
 * Joins BasePresenter and LoadCallback without adding members.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ViewLifecycleContract : BasePresenter, LoadCallback
