/*
 * Defines a parameterless GraphQL query for shareReadingReport together with the Apollo hooks that
 * send it and turn its response into objects. A request body is composed from the cached minified
 * document, the fixed operation id and the empty variables. A response is read by
 * ShareReadingReportDataMapper, which hands the nested object to ShareReadingReportMapper to read
 * three strings in FIELDS order, and the marshallers walk the same FIELDS arrays to write the
 * objects back. Both data classes keep only final fields, so their toString and hashCode results
 * are computed on first call and cached in volatile fields.
 */
package app.reading2;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareReadingReportQuery implements ApolloOperation.Query<ShareReadingReportQuery.ShareReadingReportData, ShareReadingReportQuery.ShareReadingReportData, Operation.Variables> {
  /**
   * Minified once at class load, and the same string is returned from queryDocument() on every call.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query shareReadingReport {\n"
      + "  shareReadingReport {\n"
      + "    __typename\n"
      + "    qrCodeContent\n"
      + "    promotionContent\n"
      + "  }\n"
      + "}"
  );
  /**
   * Built once; name() hands out this same anonymous instance, whose name matches the operation
   * named in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "shareReadingReport";
    }
  };
  /**
   * The query takes no arguments, so variables() returns this shared empty instance on every call.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags and adapters are passed through unchanged; all body-building logic lives in
    // OperationRequestBodyComposer.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  @Override
  public String operationId() {
    // Constant string returned on every call; nothing here derives it from QUERY_DOCUMENT, so
    // editing the query text leaves it unchanged.
    return "986f8ee4f9f2f388adc03fa15bb02880904733d5462e156f1c88260a59dfdc90";
  }
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  @Override
  public ResponseFieldMapper<ShareReadingReportData> responseFieldMapper() {
    // A new mapper per call, and each one builds its own nested ShareReadingReportMapper.
    return new ShareReadingReportData.ShareReadingReportDataMapper();
  }
  @Override
  public ShareReadingReportData wrapData(ShareReadingReportQuery.ShareReadingReportData data) {
    // Data and wrapped types are the same class, so the parsed object is returned as is.
    return data;
  }
  @Override
  public Operation.Variables variables() {
    return variables;
  }
  public static class ShareReadingReportData implements Operation.Data {
    /**
     * Single object field, flagged optional and taking no arguments; the marshaller and the mapper
     * both address it as index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("shareReadingReport", "shareReadingReport", null, true, Collections.emptyList())
    };
    @Nullable
    final ShareReadingReport shareReadingReport;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    /**
     * Accepts null, and marshaller, equals, hashCode and toString each handle a null
     * shareReadingReport.
     */
    public ShareReadingReportData(@Nullable ShareReadingReport shareReadingReport) {
      this.shareReadingReport = shareReadingReport;
    }
    /**
     * 分享阅读报告内容
     */
    @Nullable
    public ShareReadingReport shareReadingReport() {
      return this.shareReadingReport;
    }
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null report is written as a null object; otherwise the nested marshaller writes its
          // three strings.
          writer.writeObject(FIELDS[0], shareReadingReport != null ? shareReadingReport.marshaller() : null);
        }
      };
    }
    @Override
    public String toString() {
      if ($toString == null) {
        // Computed once and reused, which stays correct because shareReadingReport is final.
        $toString = "Data{"
          + "shareReadingReport=" + shareReadingReport
          + "}";
      }
      return $toString;
    }
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShareReadingReportData) {
        ShareReadingReportData that = (ShareReadingReportData) o;
        // Null-aware comparison: two instances that both hold a null report are equal.
        return ((this.shareReadingReport == null) ? (that.shareReadingReport == null) : this.shareReadingReport.equals(that.shareReadingReport));
      }
      return false;
    }
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Null contributes 0, so an instance with no report hashes to (1 * 1000003) ^ 0 = 1000003.
        h ^= (shareReadingReport == null) ? 0 : shareReadingReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    public static final class ShareReadingReportDataMapper implements ResponseFieldMapper<ShareReadingReportData> {
      final ShareReadingReport.ShareReadingReportMapper shareReadingReportFieldMapper = new ShareReadingReport.ShareReadingReportMapper();
      @Override
      public ShareReadingReportData map(ResponseReader reader) {
        // The callback builds the nested object from a sub-reader through the shared field mapper;
        // the constructor below accepts whatever reference comes back, including null.
        final ShareReadingReport shareReadingReport = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ShareReadingReport>() {
          @Override
          public ShareReadingReport read(ResponseReader reader) {
            return shareReadingReportFieldMapper.map(reader);
          }
        });
        return new ShareReadingReportData(shareReadingReport);
      }
    }
  }
  public static class ShareReadingReport {
    /**
     * Order fixes both reading and writing: the mapper reads and the marshaller writes indexes 0,
     * 1 and 2 in this sequence. Each field is non-optional, in line with the null checks in the
     * constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("qrCodeContent", "qrCodeContent", null, false, Collections.emptyList()),
      ResponseField.forString("promotionContent", "promotionContent", null, false, Collections.emptyList())
    };
    @NotNull
    final String typename;
    @NotNull
    final String qrCodeContent;
    @NotNull
    final String promotionContent;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    public ShareReadingReport(@NotNull String typename, @NotNull String qrCodeContent,
        @NotNull String promotionContent) {
      // checkNotNull throws with the given message on null, so a response missing any of the three
      // strings fails here rather than yielding a half-filled object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.qrCodeContent = Utils.checkNotNull(qrCodeContent, "qrCodeContent == null");
      this.promotionContent = Utils.checkNotNull(promotionContent, "promotionContent == null");
    }
    @NotNull
    public String promotionContent() {
      return this.promotionContent;
    }
    @NotNull
    public String qrCodeContent() {
      return this.qrCodeContent;
    }
    /**
     * Not an override, since this class is not Operation.Data; the enclosing data marshaller calls
     * it to write the nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], qrCodeContent);
          writer.writeString(FIELDS[2], promotionContent);
        }
      };
    }
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShareReadingReport{"
          + "__typename=" + typename + ", "
          + "qrCodeContent=" + qrCodeContent + ", "
          + "promotionContent=" + promotionContent
          + "}";
      }
      return $toString;
    }
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShareReadingReport) {
        ShareReadingReport that = (ShareReadingReport) o;
        // The constructor rejects nulls, so these equals calls need no null guards.
        return this.typename.equals(that.typename)
         && this.qrCodeContent.equals(that.qrCodeContent)
         && this.promotionContent.equals(that.promotionContent);
      }
      return false;
    }
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field
        // order affects the result and int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= qrCodeContent.hashCode();
        h *= 1000003;
        h ^= promotionContent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    public static final class ShareReadingReportMapper implements ResponseFieldMapper<ShareReadingReport> {
      @Override
      public ShareReadingReport map(ResponseReader reader) {
        // Reads in FIELDS order and passes any null straight on; the constructor then rejects it.
        final String __typename = reader.readString(FIELDS[0]);
        final String qrCodeContent = reader.readString(FIELDS[1]);
        final String promotionContent = reader.readString(FIELDS[2]);
        return new ShareReadingReport(__typename, qrCodeContent, promotionContent);
      }
    }
  }
}
