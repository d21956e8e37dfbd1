package app.im.channel

/**
 * The account a channel connects with; each channel takes its own kind.
 */
interface ImUserInfo
