/*
 * Holds one tag from a GraphQL response: its __typename, an ID custom scalar and a string value.
 * TagFragmentMapper reads the three fields by FIELDS index and passes them to the constructor,
 * which rejects any null. marshaller writes the same three fields back in the same order, with the
 * id going through writeCustom. equals and hashCode use all three fields, and hashCode and
 * toString cache their results after the first call.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class TagFragment {
  /**
   * The marshaller and TagFragmentMapper both use these entries by index 0 to 2, so the order must
   * stay in step with both. All three entries are marked non-optional.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String value;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The first parameter becomes __typename. Every argument is null-checked, so a missing field in
   * the response surfaces here as an exception carrying the field's name.
   */
  public TagFragment(@NotNull String type,@NotNull String id,@NotNull String value) {
    this.__typename = Utils.checkNotNull(type, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.value = Utils.checkNotNull(value, "value == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String value() {
    return this.value;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        // id is written with writeCustom against CustomType.ID rather than as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], value);
      }
    };
  }

  public String toString() {
    if ($toString == null) {
      $toString = "TagFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "value=" + value
        + "}";
    }
    return $toString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TagFragment) {
      TagFragment that = (TagFragment) o;
      return (this.__typename.equals(that.__typename))
       && (this.id.equals(that.id))
       && (this.value.equals(that.value));
    }
    return false;
  }

  public int hashCode() {
    // Three rounds of multiply by 1000003 and XOR. With one field, a typename hash of 65 would
    // give 999938; each further field repeats the step on that result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= value.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class TagFragmentMapper implements ResponseFieldMapper<TagFragment> {
    public TagFragment map(ResponseReader reader) {
      final String type = reader.readString(FIELDS[0]);
      // The custom-type result is assigned to String through the generic readCustomType. A null
      // from any of the three reads is rejected by the constructor.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String value = reader.readString(FIELDS[2]);
      return new TagFragment(
          type,
          id,
          value
      );
    }
  }
}
