/*
 * Holds a popup image from a GraphQL response: a type name plus two optional URIs, src and url.
 * Mapper reads them by position in fields and builds an instance, and marshaller() writes them
 * back in the same positions. equals checks for null, and hashCode and toString are computed once
 * and cached; both treat a missing URI as a value in its own right.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PopupImageFragment {
  /**
   * Both URI entries are optional, so a response with no image source or no link still maps.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("src", "src", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forCustomType("url", "url", null, true, CustomType.URI, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final URI src;

  @Nullable
  final URI url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PopupImageFragment(@NotNull String __typename, @Nullable URI src,
      @Nullable URI url) {
    // Only the type name is checked; either URI may be null.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.src = src;
    this.url = url;
  }

  @Nullable public URI src() {
    return this.src;
  }

  @Nullable public URI url() {
    return this.url;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @SuppressWarnings("unchecked")
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], PopupImageFragment.this.typename);
          // The casts to CustomTypeField hold only because entries 1 and 2 were built with
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], PopupImageFragment.this.src);
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], PopupImageFragment.this.url);
        }
      };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PopupImageFragment) {
      PopupImageFragment that = (PopupImageFragment) o;
      // Two instances with src null and url null are equal whenever their type names match.
      return this.typename.equals(that.typename)
       && (this.src == null ? that.src == null : this.src.equals(that.src))
       && (this.url == null ? that.url == null : this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Worked case: with src and url both null, the result is ((1000003 ^ t) * 1000003) *
      // 1000003, where t is the type name hash and int overflow wraps silently.
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (src == null) ? 0 : src.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PopupImageFragment{"
        + "__typename=" + typename + ", "
        + "src=" + src + ", "
        + "url=" + url
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PopupImageFragment> {
    @Override
    public PopupImageFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      // The decoded value must be a java.net.URI, or this cast throws ClassCastException.
      final URI src = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final URI url = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
      return new PopupImageFragment(typename, src, url);
    }
  }
}
