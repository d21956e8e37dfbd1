/*
 * Holds one playable video variant from a GraphQL response: a type name, a definition code and
 * name, and a URI. Every value is required, so the constructor rejects null for all four, and
 * equals and hashCode dereference them without null checks. Mapper reads the values by position in
 * fields, and marshaller() writes them back in that order. hashCode and toString are computed once
 * and cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class VideoResourceFragment {
  /**
   * Every entry is non-optional, matching the four null checks in the constructor.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("definitionCode", "definitionCode", null, false, Collections.emptyList()),
    ResponseField.forString("definitionName", "definitionName", null, false, Collections.emptyList()),
    ResponseField.forCustomType("url", "url", null, false, CustomType.URI, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String definitionCode;

  @NotNull
  final String definitionName;

  /**
   * Unlike the URI values in the popup and income fragments, this url is required.
   */
  @NotNull
  final URI url;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public VideoResourceFragment(@NotNull String __typename, @NotNull String definitionCode,
      @NotNull String definitionName, @NotNull URI url) {
    // The checks run in argument order and each throws its own message, so the message names the
    // first null argument.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.definitionCode = com.apollographql.apollo.api.internal.Utils.checkNotNull(definitionCode, "definitionCode == null");
    this.definitionName = com.apollographql.apollo.api.internal.Utils.checkNotNull(definitionName, "definitionName == null");
    this.url = com.apollographql.apollo.api.internal.Utils.checkNotNull(url, "url == null");
  }

  @NotNull
  public String definitionCode() {
    return this.definitionCode;
  }

  @NotNull
  public String definitionName() {
    return this.definitionName;
  }

  @NotNull
  public URI url() {
    return this.url;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @SuppressWarnings("unchecked")
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], VideoResourceFragment.this.typename);
          writer.writeString(fields[1], VideoResourceFragment.this.definitionCode);
          writer.writeString(fields[2], VideoResourceFragment.this.definitionName);
          // The cast to CustomTypeField holds only because entry 3 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) fields[3], VideoResourceFragment.this.url);
        }
      };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoResourceFragment) {
      VideoResourceFragment that = (VideoResourceFragment) o;
      // No null guards are needed because the constructor guarantees all four values are present.
      return this.typename.equals(that.typename)
       && this.definitionCode.equals(that.definitionCode)
       && this.definitionName.equals(that.definitionName)
       && this.url.equals(that.url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // With four non-null values, h starts at 1 and is multiplied by 1000003 four times, each
      // value's hash xored in after its multiply; overflow wraps.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.definitionCode.hashCode();
      h *= 1000003;
      h ^= this.definitionName.hashCode();
      h *= 1000003;
      h ^= this.url.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built on first call and reused, which holds because every value is final.
      $toString = "VideoResourceFragment{"
        + "__typename=" + typename + ", "
        + "definitionCode=" + definitionCode + ", "
        + "definitionName=" + definitionName + ", "
        + "url=" + url
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<VideoResourceFragment> {
    @Override
    public VideoResourceFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String definitionCode = reader.readString(fields[1]);
      final String definitionName = reader.readString(fields[2]);
      // readCustomType returns Object; a decoded value that is not a java.net.URI makes this cast
      // throw ClassCastException.
      final URI url = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[3]);

      return new VideoResourceFragment(typename, definitionCode, definitionName, url);
    }
  }
}
