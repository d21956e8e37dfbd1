/*
 * Holds three required strings read from one GraphQL response object (a type name, an id of the
 * custom ID scalar and a name) and converts that object in both directions. BrandFragmentMapper
 * reads the entries of responseFields in index order through a ResponseReader and builds the
 * object. The anonymous marshaller writes the same entries back through a ResponseWriter in the
 * same order. Both directions depend on the one shared responseFields table.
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

public class BrandFragment {
  /**
   * Positional field table: 0 is the type name, 1 the id as the custom ID type, and 2 the name.
   * The false argument marks each as non-nullable.
   */
  static final ResponseField[] responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 is a legal value, so $hashCode alone
   * cannot signal whether it is filled.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every argument is required. If a mapped response lacks any of them, checkNotNull throws here
   * with the matching message.
   */
  public BrandFragment(@NotNull String __typename, @NotNull String id, @NotNull String name) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(responseFields[0], BrandFragment.this.__typename);
        // The id slot is declared as a custom-type field, so the cast to CustomTypeField is needed
        // for writeCustom.
        writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], BrandFragment.this.id);
        writer.writeString(responseFields[2], BrandFragment.this.name);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "BrandFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandFragment) {
      BrandFragment that = (BrandFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once. Two threads may both compute it, but each stores the same value because all
    // three fields are final strings.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class BrandFragmentMapper implements ResponseFieldMapper<BrandFragment> {
    @Override
    public BrandFragment map(ResponseReader reader) {
      final String __typename = reader.readString(responseFields[0]);
      // readCustomType returns Object, and this cast takes the ID scalar to arrive as a String.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
      final String name = reader.readString(responseFields[2]);
      return new BrandFragment(__typename, id, name);
    }
  }
}
