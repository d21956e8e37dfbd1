/*
 * Empty marker interface implemented by the message model classes.
 */
package ai.ling.messenger.model

interface BaseMessageModel
