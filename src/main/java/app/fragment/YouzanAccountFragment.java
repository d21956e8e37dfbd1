/*
 * Holds an account record from a GraphQL response: a type name plus three optional strings,
 * openId, cookieKey and cookieValue. Mapper reads them from a ResponseReader in field-table order
 * into the constructor, and the marshaller writes them back in that same order. Equality and
 * hashing cover all four values, and the hash and string are cached on first use.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  YouzanAccount
 */
public class YouzanAccountFragment {
  /**
   * Only __typename is non-optional. The other three entries allow null, so a response may omit
   * any of them and Mapper still builds an instance.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("openId", "openId", null, true, Collections.emptyList()),
      ResponseField.forString("cookieKey", "cookieKey", null, true, Collections.emptyList()),
      ResponseField.forString("cookieValue", "cookieValue", null, true, Collections.emptyList())
    };

  final @NotNull String __typename;

  final @Nullable String openId;

  final @Nullable String cookieKey;

  final @Nullable String cookieValue;

  /**
   * Only __typename is checked. The three optional strings are stored as given, null included.
   */
  public YouzanAccountFragment(@NotNull String __typename, @Nullable String openId,
      @Nullable String cookieKey, @Nullable String cookieValue) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.openId = openId;
    this.cookieKey = cookieKey;
    this.cookieValue = cookieValue;
  }

  public @Nullable String getOpenId() {
    return this.openId;
  }

  public @Nullable String getCookieKey() {
    return this.cookieKey;
  }

  public @Nullable String getCookieValue() {
    return this.cookieValue;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        // Writes use the same indices Mapper reads from, so reordering the table would move values
        // between keys.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], openId);
        writer.writeString($responseFields[2], cookieKey);
        writer.writeString($responseFields[3], cookieValue);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YouzanAccountFragment) {
      YouzanAccountFragment that = (YouzanAccountFragment) o;
      // Optional fields are equal when both are null, and are otherwise compared with
      // String.equals.
      return this.__typename.equals(that.__typename)
       && (this.openId == null ? that.openId == null : this.openId.equals(that.openId))
       && (this.cookieKey == null ? that.cookieKey == null : this.cookieKey.equals(that.cookieKey))
       && (this.cookieValue == null ? that.cookieValue == null : this.cookieValue.equals(that.cookieValue));
    }
    return false;
  }

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  @Override
  public int hashCode() {
    // Cached after the first call. A concurrent first call only repeats the same computation over
    // final fields.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // A null optional value adds 0 after the multiply, which matches equals, where two nulls are
      // equal.
      h ^= (openId == null) ? 0 : openId.hashCode();
      h *= 1000003;
      h ^= (cookieKey == null) ? 0 : cookieKey.hashCode();
      h *= 1000003;
      h ^= (cookieValue == null) ? 0 : cookieValue.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  private transient volatile String toString;

  @Override
  public String toString() {
    // Built once and kept. Since all fields are final, the cached text never goes stale.
    if (toString == null) {
      toString = "YouzanAccountFragment{"
        + "__typename=" + __typename + ", "
        + "openId=" + openId + ", "
        + "cookieKey=" + cookieKey + ", "
        + "cookieValue=" + cookieValue
        + "}";
    }
    return toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<YouzanAccountFragment> {
    @Override
    public YouzanAccountFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // __typename is required, so a null here fails the constructor check. The three optional
      // reads may return null and pass straight through.
      final String __typename = reader.readString($responseFields[0]);
      final String openId = reader.readString($responseFields[1]);
      final String cookieKey = reader.readString($responseFields[2]);
      final String cookieValue = reader.readString($responseFields[3]);
      return new YouzanAccountFragment(
        __typename,
        openId,
        cookieKey,
        cookieValue
      );
    }
  }
}
