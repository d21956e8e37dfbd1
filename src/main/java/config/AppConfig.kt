package config

/**
 * 应用配置：与 [app.settings.PreferenceStore] 为同一存储
 */
typealias AppConfig = app.settings.PreferenceStore
