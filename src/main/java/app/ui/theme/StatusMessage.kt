package app.ui.theme

import ai.ling.luka.app.base.BaseEvent

class StatusMessage(val msg: String) : BaseEvent()
