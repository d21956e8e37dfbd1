package ai.ling.luka.app.widget.dialog

/**
 * 底部功能弹窗的一个按钮，即 [FunctionButtonUiModel]
 */
typealias FunctionItem = FunctionButtonUiModel
