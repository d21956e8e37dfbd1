/*
 * Holds a reading rule as an immutable value, with its type name, ID, name, description, a day
 * count and a book count, and converts it to and from an Apollo GraphQL response.
 * ReadingRuleFragmentMapper reads the six FIELDS entries by index and passes them to the
 * constructor, and marshaller writes them back in the same index order. days and booksCount are
 * primitives, so they need no null checks and are compared and hashed by value. toString and
 * hashCode are computed once and cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ReadingRuleFragment {
  /**
   * All six fields are declared non-null. days and booksCount are declared with forInt, so they
   * map onto the primitive int fields.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("ruleDesc", "ruleDesc", null, false, Collections.emptyList()),
      ResponseField.forInt("days", "days", null, false, Collections.emptyList()),
      ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @NotNull
  final String ruleDesc;

  /**
   * Primitive, so it has no null state. Whatever int the response carried is stored as is,
   * including zero or negative values.
   */
  final int days;

  final int booksCount;

  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  /**
   * Only the four reference arguments are null-checked, since the two int arguments cannot be
   * null.
   */
  public ReadingRuleFragment(@NotNull String typename, @NotNull String id, @NotNull String name,
      @NotNull String ruleDesc, int days, int booksCount) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.ruleDesc = com.apollographql.apollo.api.internal.Utils.checkNotNull(ruleDesc, "ruleDesc == null");
    this.days = days;
    this.booksCount = booksCount;
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @NotNull
  public String getName() {
    return this.name;
  }

  @NotNull
  public String getRuleDesc() {
    return this.ruleDesc;
  }

  public int getDays() {
    return this.days;
  }

  public int getBooksCount() {
    return this.booksCount;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], ReadingRuleFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], ReadingRuleFragment.this.id);
        writer.writeString(FIELDS[2], ReadingRuleFragment.this.name);
        writer.writeString(FIELDS[3], ReadingRuleFragment.this.ruleDesc);
        writer.writeInt(FIELDS[4], ReadingRuleFragment.this.days);
        writer.writeInt(FIELDS[5], ReadingRuleFragment.this.booksCount);
      }
    };
  }

  @Override
  public String toString() {
    if (this.toStringValue == null) {
      // days and booksCount are appended as decimal numbers by string concatenation.
      this.toStringValue = "ReadingRuleFragment{"
        + "__typename=" + this.typename + ", "
        + "id=" + this.id + ", "
        + "name=" + this.name + ", "
        + "ruleDesc=" + this.ruleDesc + ", "
        + "days=" + this.days + ", "
        + "booksCount=" + this.booksCount
        + "}";
    }
    return this.toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadingRuleFragment) {
      ReadingRuleFragment that = (ReadingRuleFragment) o;
      // The ints are compared with == and the strings with equals, and all six must match.
      return (this.typename.equals(that.typename))
       && (this.id.equals(that.id))
       && (this.name.equals(that.name))
       && (this.ruleDesc.equals(that.ruleDesc))
       && (this.days == that.days)
       && (this.booksCount == that.booksCount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.ruleDesc.hashCode();
      h *= 1000003;
      // An int is XORed in directly as its own hash. Example: with days = 7 the step is h ^= 7,
      // which flips the low three bits of h after the multiply.
      h ^= this.days;
      h *= 1000003;
      h ^= this.booksCount;
      this.hashCodeValue = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeValue;
  }

  public static final class ReadingRuleFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingRuleFragment> {
    @Override
    public ReadingRuleFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final String ruleDesc = reader.readString(FIELDS[3]);
      // readInt returns an Integer that is unboxed into int here. This step therefore depends on
      // days being present in the response, as its non-null declaration in FIELDS requires.
      final int days = reader.readInt(FIELDS[4]);
      final int booksCount = reader.readInt(FIELDS[5]);
      return new ReadingRuleFragment(__typename, id, name, ruleDesc, days, booksCount);
    }
  }
}
