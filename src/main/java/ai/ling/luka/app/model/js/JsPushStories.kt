/*
 * Holds a mutable list of songs, each a string-to-string map.
 */
package ai.ling.luka.app.model.js

class JsPushStories(var songs: List<Map<String, String>>)
