package ai.ling.luka.app.repo.entity

/**
 * Top-level val, so every reader shares this one instance.
 */
val defaultCountryEntity = CountryCodeEntity("86", "中国", "CN")

/**
 * The phone number and its country, kept for the next sign-in
 */
data class UserAccount(val phone: String, val countryCode: CountryCodeEntity)
