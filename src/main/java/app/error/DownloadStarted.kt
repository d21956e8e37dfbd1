package app.error

/**
 * The answer of a download whose body has started to be written.
 */
class DownloadStarted
