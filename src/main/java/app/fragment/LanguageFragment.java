/*
 * Holds an id, a locale, a name and the response type name as an immutable value, and moves it
 * between Apollo response readers and writers. LanguageFragmentMapper reads the four entries of
 * $responseFields by position, and marshaller() writes them back in the same order. id and locale
 * are custom scalars in the response but are kept as plain strings on both paths. toString and
 * hashCode are built on first use and then cached.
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

public class LanguageFragment {
  /**
   * Positions 1 and 2 must remain forCustomType entries, because the marshaller and the mapper
   * both cast them to CustomTypeField. Reordering the array changes what both sides read and
   * write.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forCustomType("locale", "locale", null, false, CustomType.LOCALE, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList())
  };

  @NotNull
  final String typeName;

  @NotNull
  final String id;

  @NotNull
  final String locale;

  @NotNull
  final String name;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public LanguageFragment(@NotNull String typeName, @NotNull String id, @NotNull String locale,
      @NotNull String name) {
    // All four values are required, so a null from any mapper read throws here.
    this.typeName = Utils.checkNotNull(typeName, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.locale = Utils.checkNotNull(locale, "locale == null");
    this.name = Utils.checkNotNull(name, "name == null");
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @NotNull
  public String getLocale() {
    return this.locale;
  }

  @NotNull
  public String getName() {
    return this.name;
  }

  /**
   * Marshaller for object graph.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], typeName);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], locale);
        writer.writeString($responseFields[3], name);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Cached on first call; this is valid because every field it prints is final.
      $toString = "LanguageFragment{"
        + "__typename=" + typeName + ", "
        + "id=" + id + ", "
        + "locale=" + locale + ", "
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
    if (o instanceof LanguageFragment) {
      LanguageFragment that = (LanguageFragment) o;
      return ((this.typeName.equals(that.typeName)) && (this.id.equals(that.id)) && (this.locale.equals(that.locale)) && (this.name.equals(that.name)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the other fragments: start at 1, then multiply by 1000003 before
    // XORing in each field's hash. Storing $hashCode before setting the flag means a concurrent
    // reader uses the cached value only after it has been written.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typeName.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= locale.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class LanguageFragmentMapper implements ResponseFieldMapper<LanguageFragment> {
    @Override
    public LanguageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The custom-scalar reads are cast to String, so the adapters for ID and LOCALE must produce
      // strings or the cast fails.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String locale = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String name = reader.readString($responseFields[3]);
      return new LanguageFragment(__typename, id, locale, name);
    }
  }
}
