package app.escape;

public class BackslashEscaper implements Escaper {
  @Override
  public void escape(String s, StringBuffer sb, char c, int safeMode) {
    // Always prefixes c with one backslash, so 'a' becomes \a.
    sb.append("\\");
    sb.append(c);
  }
}
