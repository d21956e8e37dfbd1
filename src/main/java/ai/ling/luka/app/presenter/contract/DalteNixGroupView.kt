package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * DalteNixGroupDetailView uses this as its presenter type. It adds no members of its own.
 */
interface DalteNixGroupView : BasePresenter
