package ai.ling.luka.app.repo.entity

/**
 * Top-level val, so every reader shares this one instance.
 */
val defaultCountryEntity = CountryCodeEntity("86", "中国", "CN")
