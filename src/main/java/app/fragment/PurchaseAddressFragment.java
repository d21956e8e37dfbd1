/*
 * Immutable value holder for a GraphQL fragment with a required __typename and an optional url of
 * the URI custom type. PurchaseAddressFragmentMapper reads both fields by their $responseFields
 * index, and the marshaller writes them back in the same order. equals and hashCode treat a null
 * url on both sides as equal, and toString and hashCode are cached after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PurchaseAddressFragment {
  /**
   * The url entry is optional and custom-typed, so the marshaller and mapper use index 1 with the
   * ResponseField.CustomTypeField cast.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("url", "url", null, true, CustomType.URI, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final URI url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a reader that sees true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public PurchaseAddressFragment(@NotNull String typename, @Nullable URI url) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.url = url;
  }

  @Nullable
  public URI url() {
    return this.url;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PurchaseAddressFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], PurchaseAddressFragment.this.url);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PurchaseAddressFragment{"
        + "__typename=" + typename + ", "
        + "url=" + url
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseAddressFragment) {
      PurchaseAddressFragment that = (PurchaseAddressFragment) o;
      // url may be null: null on both sides counts as equal, and null on one side as unequal.
      return this.typename.equals(that.typename)
       && (this.url == null ? that.url == null : this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked chain: h = 1 * 1000003, XOR typename.hashCode(), then multiply by 1000003 again. A
    // null url then XORs in 0, which leaves h unchanged at the last step.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class PurchaseAddressFragmentMapper implements ResponseFieldMapper<PurchaseAddressFragment> {
    @Override
    public PurchaseAddressFragment map(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      // The value read through the URI custom type is cast to URI. A null result is passed on as
      // an absent url, which the constructor accepts.
      final URI url = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      return new PurchaseAddressFragment(typename, url);
    }
  }
}
