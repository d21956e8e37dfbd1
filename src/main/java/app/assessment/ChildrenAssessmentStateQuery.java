/*
 * Defines a GraphQL query with no variables that asks for the __typename and isAssessment of
 * homeChildrenAssessment and maps the reply into value classes with final fields. The Apollo
 * runtime gets ChildrenAssessmentStateDataMapper from responseFieldMapper(). That mapper reads the
 * optional top-level object and hands its reader to AssessmentStateMapper. Each class's
 * marshaller() writes the same fields back, in the order of its FIELDS array. Both value classes
 * compute hashCode and toString on first use and keep the result in transient volatile fields,
 * which works because every input to them is final.
 */
package app.assessment;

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

public final class ChildrenAssessmentStateQuery implements ApolloOperation.Query<ChildrenAssessmentStateQuery.ChildrenAssessmentStateData, ChildrenAssessmentStateQuery.ChildrenAssessmentStateData, Operation.Variables> {
  /**
   * Minified to a single line before use; the selection here has to stay in step with
   * AssessmentState.FIELDS, because the mapper reads exactly __typename and isAssessment.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query childrenAssessmentState {\n"
          + "  homeChildrenAssessment {\n"
          + "    __typename\n"
          + "    isAssessment\n"
          + "  }\n"
          + "}"
  );

  /**
   * Its name() returns the same operation name that QUERY_DOCUMENT declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "childrenAssessmentState";
    }
  };

  /**
   * The document declares no variables, so the shared empty instance is used and variables()
   * returns it on every call.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public ResponseFieldMapper<ChildrenAssessmentStateData> responseFieldMapper() {
    return new ChildrenAssessmentStateData.ChildrenAssessmentStateDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer; the two flags choose whether the body carries
    // persisted-query data and whether it carries QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation; it does not depend on any instance state.
    return "cbd2f65b39ff604361288062a4aca04430b4a3cdc5b8aa7b864b72a929a5b773";
  }

  @Override
  public ChildrenAssessmentStateData wrapData(ChildrenAssessmentStateData data) {
    // The data type and the wrapped type are the same class, so parsed data passes through
    // unchanged.
    return data;
  }

  public static class AssessmentState {
    /**
     * Index order matters: the marshaller and AssessmentStateMapper use FIELDS[0] for __typename
     * and FIELDS[1] for isAssessment. The false flag marks both fields as non-optional.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forBoolean("isAssessment", "isAssessment", null, false, Collections.emptyList())
          };

    @NotNull
    final String typename;

    final boolean isAssessment;

    /**
     * Lazy caches: hashCodeComputed is kept separately from cachedHashCode because 0 is a valid
     * hash, and transient keeps all three out of serialized form.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public AssessmentState(@NotNull String typename, boolean isAssessment) {
      // A null __typename fails here with the given message; isAssessment is a primitive and so
      // can never be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.isAssessment = isAssessment;
    }

    public boolean isAssessment() {
      return this.isAssessment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AssessmentState.this.typename);
          writer.writeBoolean(FIELDS[1], AssessmentState.this.isAssessment);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof AssessmentState) {
        AssessmentState homeChildrenAssessment = (AssessmentState) obj;
        return this.typename.equals(homeChildrenAssessment.typename) && this.isAssessment == homeChildrenAssessment.isAssessment;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so for typename hash h the
        // result is ((h ^ 1000003) * 1000003) ^ 1231 when isAssessment is true; int overflow in
        // the multiply just wraps. If two threads race on the first call, each computes the same
        // value from the final fields.
        this.cachedHashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.isAssessment).hashCode()));
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The label is the response field name rather than the class name, e.g. typename X with
        // true gives HomeChildrenAssessment{__typename=X, isAssessment=true}.
        StringBuilder builder = new StringBuilder().append("HomeChildrenAssessment{").append("__typename=").append(this.typename).append(", ").append("isAssessment=").append(this.isAssessment).append("}");
        this.cachedToString = builder.toString();
      }
      return this.cachedToString;
    }

    public static final class AssessmentStateMapper implements ResponseFieldMapper<AssessmentState> {
      @Override
      public AssessmentState map(ResponseReader reader) {
        // Reads in FIELDS order; the Boolean is unboxed because isAssessment is declared
        // non-optional, and the typename null check happens in the constructor.
        return new AssessmentState(reader.readString(FIELDS[0]), reader.readBoolean(FIELDS[1]).booleanValue());
      }
    }
  }

  public static class ChildrenAssessmentStateData implements Operation.Data {
    static final ResponseField[] FIELDS = {
            ResponseField.forObject("homeChildrenAssessment", "homeChildrenAssessment", null, true, Collections.emptyList())
          };

    /**
     * May be null because FIELDS marks homeChildrenAssessment as optional (the true flag), so
     * callers of the getter must check it.
     */
    @Nullable
    final AssessmentState homeChildrenAssessment;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public ChildrenAssessmentStateData(@Nullable AssessmentState homeChildrenAssessment) {
      this.homeChildrenAssessment = homeChildrenAssessment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the payload is absent; otherwise the nested fields are
          // written by AssessmentState's own marshaller.
          writer.writeObject(FIELDS[0], homeChildrenAssessment != null ? homeChildrenAssessment.marshaller() : null);
        }
      };
    }

    @Nullable
    public AssessmentState getHomeChildrenAssessment() {
      return this.homeChildrenAssessment;
    }

    @Override
    public boolean equals(Object obj) {
      // Two instances are equal when both payloads are null or the payloads are equal; a null
      // payload never equals a non-null one.
      boolean equal = true;
      if (obj == this) {
        return true;
      }
      if (obj instanceof ChildrenAssessmentStateData) {
        ChildrenAssessmentStateData childrenAssessmentState = (ChildrenAssessmentStateData) obj;
        AssessmentState assessmentState = this.homeChildrenAssessment;
        AssessmentState otherAssessmentState = childrenAssessmentState.homeChildrenAssessment;
        if (assessmentState == null) {
          if (otherAssessmentState != null) {
            equal = false;
          }
        } else if (assessmentState.equals(otherAssessmentState)) {
        } else {
          equal = false;
        }
        return equal;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        AssessmentState assessmentState = this.homeChildrenAssessment;
        // A null payload hashes to 0 ^ 1000003 = 1000003.
        this.cachedHashCode = ((assessmentState == null ? 0 : assessmentState.hashCode()) ^ 1000003);
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{" + "homeChildrenAssessment=" + this.homeChildrenAssessment + "}";
      }
      return this.cachedToString;
    }

    public static final class ChildrenAssessmentStateDataMapper implements ResponseFieldMapper<ChildrenAssessmentStateData> {
      final AssessmentState.AssessmentStateMapper homeChildrenAssessmentMapper = new AssessmentState.AssessmentStateMapper();

      @Override
      public ChildrenAssessmentStateData map(ResponseReader responseReader) {
        // readObject returns null without calling the inner reader when the response value is
        // null, so the constructor then receives null.
        return new ChildrenAssessmentStateData(responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<AssessmentState>() {
          @Override
          public AssessmentState read(ResponseReader reader) {
            return homeChildrenAssessmentMapper.map(reader);
          }
        }));
      }
    }
  }
}
