/*
 * Screen contract bound to an EmptyLifecycleView presenter, adding no members of its own.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

interface StatusView : BaseView<EmptyLifecycleView>
