/*
 * Combines BasePresenter with LoadCallback, adding nothing; StoryAlbumView3 is typed by it.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface LifecycleAwareContract : BasePresenter, LoadCallback
