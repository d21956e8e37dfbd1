/*
 * Implementations append character c to buffer, escaped or not according to safeChars.
 */
package app.escape;

public interface Escaper {
  void escape(String safeChars, StringBuffer buffer, char c, int offset);
}
