package app.escape;

public class PercentEscaper extends ConditionalEscaper {
  /**
   * Only '%' and ')' are appended without a leading backslash.
   */
  @Override
  public void escape(String safeChars, StringBuffer buffer, char c, int offset) {
    // ignores the given safe characters and always treats '%' and ')' as safe
    super.escape("%)", buffer, c, offset);
  }
}
