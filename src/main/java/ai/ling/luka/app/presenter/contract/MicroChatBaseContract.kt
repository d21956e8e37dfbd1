/*
 * BasePresenter plus LoadCallback with no members of its own; StoryFeedView uses it as its
 * BaseView argument.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface MicroChatBaseContract : BasePresenter, LoadCallback
