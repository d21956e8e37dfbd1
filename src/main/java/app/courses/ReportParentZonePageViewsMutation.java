/*
 * Builds a GraphQL mutation that reports parent-zone page views for one course unit, and turns the
 * server's reply back into Java objects. The constructor checks both ids and stores them in a
 * Variables instance. Apollo's request composer reads that instance through variables() and writes
 * both values as ID scalars. On the way back, the DataMapper returned by responseFieldMapper()
 * reads the top-level object by delegating to ReportParentZonePageViewsMapper, which reads
 * __typename and then the aliased result flag. The response classes hold only final fields and
 * cache their hash code and string form after the first call.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportParentZonePageViewsMutation implements ApolloOperation.Mutation<ReportParentZonePageViewsMutation.Data, ReportParentZonePageViewsMutation.Data, ReportParentZonePageViewsMutation.Variables> {
  /**
   * The text is minified once, at class load. The server field result is aliased to isSucessfull,
   * so the response key this class reads and writes is isSucessfull, not result.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation reportParentZonePageViews($courseID: ID!, $courseUnitID: ID!) {\n"

    + "  reportParentZonePageViews(courseId: $courseID, courseUnitId: $courseUnitID) {\n"

    + "    __typename\n"

    + "    isSucessfull: result\n"

    + "  }\n"

    + "}"

  );

  /**
   * The name returned here is the same one the mutation declares inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "reportParentZonePageViews";
    }
  };

  private final ReportParentZonePageViewsMutation.Variables variables;

  /**
   * Both ids are required. A null id fails here, before any Variables or request body exists,
   * rather than reaching the server as a missing ID! variable.
   */
  public ReportParentZonePageViewsMutation(@NotNull String courseID, @NotNull String courseUnitID) {
    Utils.checkNotNull(courseID, "courseID == null");
    Utils.checkNotNull(courseUnitID, "courseUnitID == null");
    variables = new ReportParentZonePageViewsMutation.Variables(courseID, courseUnitID);
  }

  @Override
  public ResponseFieldMapper<ReportParentZonePageViewsMutation.Data> responseFieldMapper() {
    return new ReportParentZonePageViewsMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Hands serialization to Apollo's composer, passing this operation so it can read the query
   * document, operation id and variables. The two flags are passed through unchanged.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ReportParentZonePageViewsMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return "b8ec970d623b6d4d06cef3120d0757c7b1498ce25405852c997d93b75ae135dc";
  }

  /**
   * The response type and the wrapped type are both Data, so wrapping is the identity.
   */
  @Override
  public ReportParentZonePageViewsMutation.Data wrapData(ReportParentZonePageViewsMutation.Data data) {
    return data;
  }

  /**
   * Root of the response. Its single field may be null because its ResponseField is declared
   * optional by the true argument, and the constructor does not check it.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument entry is a map of kind Variable plus variableName. It tells Apollo to fill
     * courseId from the courseID variable and courseUnitId from courseUnitID, so these names must
     * match the keys that Variables puts in valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("reportParentZonePageViews", "reportParentZonePageViews", new UnmodifiableMapBuilder<String, Object>(2)
        .put("courseId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseID")
          .build())
        .put("courseUnitId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseUnitID")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ReportParentZonePageViews reportParentZonePageViews;

    /**
     * These three fields cache derived values and are left out of serialization. All inputs are
     * final, so two threads that race to compute them get the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ReportParentZonePageViewsMutation.ReportParentZonePageViews reportParentZonePageViews) {
      this.reportParentZonePageViews = reportParentZonePageViews;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // When the nested object is absent, a null marshaller is passed in place of the child's
      // marshaller.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], reportParentZonePageViews != null ? reportParentZonePageViews.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReportParentZonePageViewsMutation.Data) {
        ReportParentZonePageViewsMutation.Data that = (ReportParentZonePageViewsMutation.Data) o;
        return ((this.reportParentZonePageViews == null) ? (that.reportParentZonePageViews == null) : this.reportParentZonePageViews.equals(that.reportParentZonePageViews));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiplying by 1000003 and then XORing, and a null field adds 0.
      // For example, Data(null) gives h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (reportParentZonePageViews == null) ? 0 : reportParentZonePageViews.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The string is built on first use and then reused; it embeds the child's own cached
      // toString.
      if ($toString == null) {
        $toString = "Data{"
          + "reportParentZonePageViews=" + reportParentZonePageViews
          + "}";
      }
      return $toString;
    }

    /**
     * responseFieldMapper() creates a new instance on each call, and each instance reuses one
     * child mapper for the nested object.
     */
    public static final class DataMapper implements ResponseFieldMapper<ReportParentZonePageViewsMutation.Data> {
      final ReportParentZonePageViewsMutation.ReportParentZonePageViews.ReportParentZonePageViewsMapper reportParentZonePageViewsFieldMapper = new ReportParentZonePageViewsMutation.ReportParentZonePageViews.ReportParentZonePageViewsMapper();

      @Override
      public ReportParentZonePageViewsMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards the reader scoped to the nested object to the
        // child mapper. Its result, possibly null, goes straight into Data.
        final ReportParentZonePageViewsMutation.ReportParentZonePageViews reportParentZonePageViews = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ReportParentZonePageViewsMutation.ReportParentZonePageViews>() {
          @Override
          public ReportParentZonePageViewsMutation.ReportParentZonePageViews read(ResponseReader reader) {
            return reportParentZonePageViewsFieldMapper.map(reader);
          }
        });
        return new ReportParentZonePageViewsMutation.Data(reportParentZonePageViews);
      }
    }
  }

  /**
   * Payload of the mutation: the GraphQL __typename plus the server's result flag under its alias.
   */
  public static class ReportParentZonePageViews {
    /**
     * The order is relied on. The marshaller and the mapper both index this array, with 0 for
     * __typename, which is required, and 1 for the aliased result, which is optional and so may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSucessfull", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Boolean isSucessfull;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is checked and mandatory. The flag stays null when the server omits it or returns
     * null.
     */
    public ReportParentZonePageViews(@NotNull String typename, @Nullable Boolean isSucessfull) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isSucessfull = isSucessfull;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          writer.writeBoolean($responseFields[1], isSucessfull);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReportParentZonePageViewsMutation.ReportParentZonePageViews) {
        ReportParentZonePageViewsMutation.ReportParentZonePageViews that = (ReportParentZonePageViewsMutation.ReportParentZonePageViews) o;
        return this.typename.equals(that.typename)
         && ((this.isSucessfull == null) ? (that.isSucessfull == null) : this.isSucessfull.equals(that.isSucessfull));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This uses the same mixing as Data. With isSucessfull null, h = ((1 * 1000003) ^
      // typename.hashCode()) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (isSucessfull == null) ? 0 : isSucessfull.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReportParentZonePageViews{"
          + "__typename=" + typename + ", "
          + "isSucessfull=" + isSucessfull
          + "}";
      }
      return $toString;
    }

    /**
     * Reads in array order. A null __typename from the reader makes the constructor throw, whereas
     * a null flag is accepted.
     */
    public static final class ReportParentZonePageViewsMapper implements ResponseFieldMapper<ReportParentZonePageViewsMutation.ReportParentZonePageViews> {
      @Override
      public ReportParentZonePageViewsMutation.ReportParentZonePageViews map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final Boolean isSucessfull = reader.readBoolean($responseFields[1]);
        return new ReportParentZonePageViewsMutation.ReportParentZonePageViews(typename, isSucessfull);
      }
    }
  }

  /**
   * Holds the two ids twice: as typed fields for the input marshaller and in an insertion-ordered
   * map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String courseID;

    @NotNull
    private final String courseUnitID;

    /**
     * A LinkedHashMap keeps courseID ahead of courseUnitID, so valueMap() iterates in declaration
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private, so the outer constructor creates it only after its null checks, and no
     * check is repeated here.
     */
    Variables(@NotNull String courseID, @NotNull String courseUnitID) {
      this.courseID = courseID;
      this.courseUnitID = courseUnitID;
      this.valueMap.put("courseID", courseID);
      this.valueMap.put("courseUnitID", courseUnitID);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written with the ID custom scalar type, matching the $courseID: ID! and
          // $courseUnitID: ID! declarations in QUERY_DOCUMENT.
          writer.writeCustom("courseID", CustomType.ID, courseID);
          writer.writeCustom("courseUnitID", CustomType.ID, courseUnitID);
        }
      };
    }

    /**
     * Callers get a read-only view. The backing map is filled only in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
