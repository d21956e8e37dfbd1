/*
 * Appends a backslash before every character, ignoring safeChars and offset.
 */
package app.escape;

public class BackslashEscaper implements Escaper {
  @Override
  public void escape(String safeChars, StringBuffer buffer, char c, int offset) {
    buffer.append("\\");
    buffer.append(c);
  }
}
