/*
 * Holds one article category as an immutable value with a type name, an ID and a name, and
 * converts it to and from an Apollo GraphQL response. The mapper reads the three FIELDS entries in
 * order and builds an instance. marshaller writes the same entries back in the same order, so the
 * FIELDS indexes tie both directions together. toString and hashCode are computed once and cached
 * in transient volatile fields, which works because every data field is final.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ArticleCategoryFragment {
  /**
   * Response field descriptors, in the order that marshal and map both use by index. The false
   * flag marks each field as non-null, and id is read as the ID custom type. Reordering entries
   * here changes what FIELDS[n] means everywhere in this class.
   */
  static final ResponseField[] FIELDS = {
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

  /**
   * Cache for toString, where null means not yet built. Two threads may build it at the same time,
   * but both produce equal strings, so either result can be kept.
   */
  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  /**
   * A separate flag is needed because a computed hash may be 0, so hashCodeValue alone cannot tell
   * a computed hash from an unset one.
   */
  private transient volatile boolean hashCodeComputed;

  public ArticleCategoryFragment(@NotNull String typename, @NotNull String id,
      @NotNull String name) {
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
        writer.writeString(FIELDS[0], ArticleCategoryFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], ArticleCategoryFragment.this.id);
        writer.writeString(FIELDS[2], ArticleCategoryFragment.this.name);
      }
    };
  }

  @Override
  public String toString() {
    if (this.toStringValue == null) {
      this.toStringValue = "ArticleCategoryFragment{"
        + "__typename=" + this.typename + ", "
        + "id=" + this.id + ", "
        + "name=" + this.name
        + "}";
    }
    return this.toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArticleCategoryFragment) {
      ArticleCategoryFragment that = (ArticleCategoryFragment) o;
      return (this.typename.equals(that.typename))
       && (this.id.equals(that.id))
       && (this.name.equals(that.name));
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
      this.hashCodeValue = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeValue;
  }

  public static final class ArticleCategoryFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ArticleCategoryFragment> {
    @Override
    public ArticleCategoryFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      return new ArticleCategoryFragment(__typename, id, name);
    }
  }
}
