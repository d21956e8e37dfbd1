/*
 * Holds a category's id and name plus __typename, all required, as an immutable value. Mapper.map
 * and marshaller move the three values between the response and this object through the shared
 * fields array, in index order. The id is declared with the ID custom type, so it is read and
 * written through the custom-type calls rather than as a plain string, but it is held as a String.
 * equals, hashCode and toString cover all three values, with the hash and text cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class FeedbackCategoryFragment {
  /**
   * Index 1 is built with forCustomType, which yields a CustomTypeField; marshal and map cast
   * fields[1] to that type because the array is declared as ResponseField.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * checkNotNull rejects a null in any argument, so a response lacking id or name fails here
   * instead of producing a partial object.
   */
  public FeedbackCategoryFragment(@NotNull String typename, @NotNull String id, @NotNull String name) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], FeedbackCategoryFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], FeedbackCategoryFragment.this.id);
        writer.writeString(fields[2], FeedbackCategoryFragment.this.name);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedbackCategoryFragment) {
      FeedbackCategoryFragment that = (FeedbackCategoryFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Same mixing as in the sibling values: for example, the first step gives 1000003 ^
      // typename.hashCode() before id and name are folded in.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FeedbackCategoryFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "name=" + name
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedbackCategoryFragment> {
    @Override
    public FeedbackCategoryFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      // Assigning the result of readCustomType to a String means the value the reader produces for
      // the ID type is used as a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String name = reader.readString(fields[2]);
      return new FeedbackCategoryFragment(typename, id, name);
    }
  }
}
