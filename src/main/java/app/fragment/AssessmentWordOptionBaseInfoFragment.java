/*
 * Holds one answer option (optionNo, optionContent) plus its __typename, all three required
 * strings, as an immutable value. Mapper.map reads the three fields entries by index from a
 * ResponseReader and passes them to the constructor. marshaller writes the same values back to a
 * ResponseWriter in the same order. fields is the layout both directions index by position, so its
 * order must match both. equals and hashCode cover all three values, and the hash and the toString
 * text are cached after first use.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class AssessmentWordOptionBaseInfoFragment {
  /**
   * Each entry passes false as the optional flag, marking all three keys as non-null; map and
   * marshal depend on indexes 0 to 2 staying in this order.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("optionNo", "optionNo", null, false, Collections.emptyList()),
    ResponseField.forString("optionContent", "optionContent", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String optionNo;

  @NotNull
  final String optionContent;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * checkNotNull rejects a null for any argument with the named message, so a response missing a
   * field fails here and every instance holds three non-null strings.
   */
  public AssessmentWordOptionBaseInfoFragment(@NotNull String typename, @NotNull String optionNo,
      @NotNull String optionContent) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.optionNo = com.apollographql.apollo.api.internal.Utils.checkNotNull(optionNo, "optionNo == null");
    this.optionContent = com.apollographql.apollo.api.internal.Utils.checkNotNull(optionContent, "optionContent == null");
  }

  @NotNull
  public String optionNo() {
    return this.optionNo;
  }

  @NotNull
  public String optionContent() {
    return this.optionContent;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], AssessmentWordOptionBaseInfoFragment.this.typename);
        writer.writeString(fields[1], AssessmentWordOptionBaseInfoFragment.this.optionNo);
        writer.writeString(fields[2], AssessmentWordOptionBaseInfoFragment.this.optionContent);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssessmentWordOptionBaseInfoFragment) {
      AssessmentWordOptionBaseInfoFragment that = (AssessmentWordOptionBaseInfoFragment) o;
      return this.typename.equals(that.typename)
       && this.optionNo.equals(that.optionNo)
       && this.optionContent.equals(that.optionContent);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1 and, for each field, multiplying by 1000003 and then XOR-ing its hash
      // makes the result depend on field order; the first step gives 1000003 ^
      // typename.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.optionNo.hashCode();
      h *= 1000003;
      h ^= this.optionContent.hashCode();
      // The hash is stored before the flag, and both are volatile, so a thread that sees the flag
      // true also sees the stored hash; threads that race here compute the same value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // All fields are final, so the cached text never goes stale; a race only builds the same
    // string twice.
    if ($toString == null) {
      $toString = "AssessmentWordOptionBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "optionNo=" + optionNo + ", "
        + "optionContent=" + optionContent
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AssessmentWordOptionBaseInfoFragment> {
    @Override
    public AssessmentWordOptionBaseInfoFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String optionNo = reader.readString(fields[1]);
      final String optionContent = reader.readString(fields[2]);
      return new AssessmentWordOptionBaseInfoFragment(typename, optionNo, optionContent);
    }
  }
}
