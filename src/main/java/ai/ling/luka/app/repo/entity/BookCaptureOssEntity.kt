/*
 * Carries temporary object-storage credentials, endpoint and bucket, plus the upload paths for a
 * captured book's content, cover and images.
 */
package ai.ling.luka.app.repo.entity

/**
 * Every field defaults to an empty string, so it can be built with no arguments.
 */
data class BookCaptureOssEntity(
        val accesskeysecret: String = "",
        val accesskeyid: String = "",
        val expiration: String = "",
        val securitytoken: String = "",
        val endpoint: String = "",
        val bucket: String = "",
        val recordBookContentJsonPath: String = "",
        val recordBookCoverPath: String = "",
        val recordBookImagePath: String = ""
)
