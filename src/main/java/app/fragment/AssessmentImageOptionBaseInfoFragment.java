package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class AssessmentImageOptionBaseInfoFragment {
  /**
   * Marshaller and Mapper read these entries by index, so the order is fixed: 0 __typename, 1
   * optionNo, 2 optionImageUrl. Reordering them means updating both.
   */
  final static ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("optionNo", "optionNo", null, false, Collections.emptyList()),
      ResponseField.b("optionImageUrl", "optionImageUrl", null, false, CustomType.URI, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String optionNo;

  @NotNull
  final URI optionImageUrl;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public AssessmentImageOptionBaseInfoFragment(@NotNull String __typename, @NotNull String optionNo,
      @NotNull URI optionImageUrl) {
    this.__typename = o_2.b(__typename, "__typename == null");
    this.optionNo = o_2.b(optionNo, "optionNo == null");
    this.optionImageUrl = o_2.b(optionImageUrl, "optionImageUrl == null");
  }

  public k_2 marshaller() {
    return new k_2() {
      @Override
      public void a(m_2 writer) {
        writer.b($responseFields[0], __typename);
        writer.b($responseFields[1], optionNo);
        // Index 2 is the only entry built with a custom type (CustomType.URI). The cast here and
        // the URI cast in the Mapper rely on that position.
        writer.a((ResponseField.d_2) $responseFields[2], optionImageUrl);
      }
    };
  }

  @NotNull
  public URI getOptionImageUrl() {
    return optionImageUrl;
  }

  @NotNull
  public String getOptionNo() {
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
    // All fields are final, so a race can only recompute the same value. $hashCode is written
    // before the volatile flag, so a thread that sees the flag set also sees the hash.
    if (!$hashCodeMemoized) {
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
    // Concurrent first calls may each build the string. They produce equal strings, so the cache
    // stays correct.
    if ($toString == null) {
      $toString = "AssessmentImageOptionBaseInfoFragment{"
          + "__typename=" + __typename + ", "
          + "optionNo=" + optionNo + ", "
          + "optionImageUrl=" + optionImageUrl
          + "}";
    }
    return $toString;
  }

  public static final class Mapper implements j_2<AssessmentImageOptionBaseInfoFragment> {
    @Override
    public AssessmentImageOptionBaseInfoFragment a(l_2 reader) {
      final String __typename = reader.h($responseFields[0]);
      final String optionNo = reader.h($responseFields[1]);
      final URI optionImageUrl = (URI) reader.e((ResponseField.d_2) $responseFields[2]);
      return new AssessmentImageOptionBaseInfoFragment(__typename, optionNo, optionImageUrl);
    }
  }
}
