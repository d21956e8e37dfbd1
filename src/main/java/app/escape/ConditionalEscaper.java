/*
 * Prefixes a backslash only when c is absent from safeChars, then appends c.
 */
package app.escape;

public class ConditionalEscaper implements Escaper {
  @Override
  public void escape(String safeChars, StringBuffer buffer, char c, int offset) {
    if (safeChars.indexOf(c) < 0) {
      buffer.append("\\");
    }
    buffer.append(c);
  }
}
