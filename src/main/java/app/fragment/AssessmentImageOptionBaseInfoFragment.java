/*
 * Holds one image option of an assessment as an immutable value: an option identifier, a URI for
 * its image, and the GraphQL type name. Mapper.map reads the three values from a ResponseReader
 * using the entries of $responseFields and builds an instance. marshaller() writes them back
 * through a ResponseWriter in the same order, so both depend on each entry keeping its index.
 * equals, hashCode and toString cover all three fields, and hashCode and toString compute their
 * result on the first call and then cache it.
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

public class AssessmentImageOptionBaseInfoFragment {
  /**
   * Index 2 is the only custom-type entry, and marshaller and Mapper both cast it to
   * ResponseField.CustomTypeField, so moving it breaks both casts.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("optionNo", "optionNo", null, false, Collections.emptyList()),
      ResponseField.forCustomType("optionImageUrl", "optionImageUrl", null, false, CustomType.URI, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String optionNo;

  @NotNull
  final URI optionImageUrl;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, and both are volatile, so a thread that sees true also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public AssessmentImageOptionBaseInfoFragment(@NotNull String __typename, @NotNull String optionNo,
      @NotNull URI optionImageUrl) {
    // Each reference field is checked for null here, so equals, hashCode and marshaller can use
    // them without checks.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.optionNo = Utils.checkNotNull(optionNo, "optionNo == null");
    this.optionImageUrl = Utils.checkNotNull(optionImageUrl, "optionImageUrl == null");
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], optionNo);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], optionImageUrl);
      }
    };
  }

  @NotNull
  public URI getOptionImageUrl() {
    return optionImageUrl;
  }

  @NotNull
  public String optionNo() {
    return optionNo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssessmentImageOptionBaseInfoFragment) {
      AssessmentImageOptionBaseInfoFragment that = (AssessmentImageOptionBaseInfoFragment) o;
      return this.__typename.equals(that.__typename)
          && this.optionNo.equals(that.optionNo)
          && this.optionImageUrl.equals(that.optionImageUrl);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field folds in as h = (h * 1000003) ^ field.hashCode(); with a field hash of 5, the
      // first step gives 1000003 ^ 5 = 1000006. Products past the int range wrap around, which
      // only mixes the bits further.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= optionNo.hashCode();
      h *= 1000003;
      h ^= optionImageUrl.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AssessmentImageOptionBaseInfoFragment{"
          + "__typename=" + __typename + ", "
          + "optionNo=" + optionNo + ", "
          + "optionImageUrl=" + optionImageUrl
          + "}";
    }
    return $toString;
  }

  public static final class Mapper implements ResponseFieldMapper<AssessmentImageOptionBaseInfoFragment> {
    @Override
    public AssessmentImageOptionBaseInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String optionNo = reader.readString($responseFields[1]);
      // The cast requires the value returned for CustomType.URI to be a java.net.URI; any other
      // type throws ClassCastException here.
      final URI optionImageUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      return new AssessmentImageOptionBaseInfoFragment(__typename, optionNo, optionImageUrl);
    }
  }
}
