/*
 * Defines a GraphQL mutation that sends one child ID and reads back a single object holding
 * `__typename` and a `url`. The outer operation owns a `Variables` instance built in its
 * constructor, returns the constant query text and name, and hands request-body building to
 * `OperationRequestBodyComposer`. Responses are parsed by `Data.DataMapper`, which reads the
 * `assessmentNextLevel` object through `AssessmentNextLevelMapper`. The matching marshallers write
 * the same fields back in the same order. `Data` and `AssessmentNextLevel` are immutable and cache
 * their hash code and string form.
 */
package app.assessment;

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
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssessmentNextLevelMutation implements ApolloOperation.Mutation<AssessmentNextLevelMutation.Data, AssessmentNextLevelMutation.Data, AssessmentNextLevelMutation.Variables> {
  /**
   * The minified text is built once at class load. Its variable name `childId` must match the key
   * used in `Variables` and in the argument map of `Data.FIELDS`.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "mutation assessmentNextLevel($childId: ID!) {\n" +
        "  assessmentNextLevel(childId: $childId) {\n" +
        "    __typename\n" +
        "    url\n" +
        "  }\n" +
        "}"
  );

  /**
   * The returned name matches the mutation name in `QUERY_DOCUMENT`.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "assessmentNextLevel";
    }
  };

  private final AssessmentNextLevelMutation.Variables variables;

  /**
   * The null check happens here because the `Variables` constructor stores `childId` without
   * checking it.
   */
  public AssessmentNextLevelMutation(@NotNull String childId) {
    Utils.checkNotNull(childId, "childId == null");
    variables = new AssessmentNextLevelMutation.Variables(childId);
  }

  @Override
  public String operationId() {
    // Returns a constant identifier string, the same for every instance whatever the child ID.
    return "940a8bc8dd597f293ad5f1832efe75d7c195b9b4acc81018408f8cf3aeff6211";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AssessmentNextLevelMutation.Data wrapData(AssessmentNextLevelMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<AssessmentNextLevelMutation.Data> responseFieldMapper() {
    // Each call builds a fresh mapper, which in turn creates its own nested
    // `AssessmentNextLevelMapper`.
    return new AssessmentNextLevelMutation.Data.DataMapper();
  }

  @Override
  public AssessmentNextLevelMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
      // The two flags and the scalar adapters are passed through untouched; the composer reads the
      // name, document and variables from this object.
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the mutation's result object; both fields are required and are rejected in the
   * constructor if null.
   */
  public static class AssessmentNextLevel {
      /**
       * The marshaller and the mapper pick fields by position (0 is `__typename`, 1 is `url`), so
       * reordering this array breaks both. `url` is a custom scalar, so an adapter for
       * `CustomType.URI` does the conversion.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forCustomType("url", "url", null, false, CustomType.URI, Collections.emptyList())
      };
      @NotNull
      final String typename;
      @NotNull
      final URI url;
      /**
       * Lazily filled caches; they are safe to keep because both data fields are final.
       */
      private transient volatile String cachedToString;
      private transient volatile int cachedHashCode;
      /**
       * `hashCode` writes `cachedHashCode` before setting this flag, and both are volatile, so a
       * thread that sees the flag set also sees the hash. Racing threads may compute it twice, but
       * they get the same value.
       */
      private transient volatile boolean hashCodeComputed;

      public AssessmentNextLevel(@NotNull String typename, @NotNull URI url) {
          this.typename = Utils.checkNotNull(typename, "__typename == null");
          this.url = Utils.checkNotNull(url, "url == null");
      }

      /**
       * Writes the fields in `FIELDS` order, using this instance's current values.
       */
      public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  writer.writeString(AssessmentNextLevel.FIELDS[0], AssessmentNextLevel.this.typename);
                  writer.writeCustom((ResponseField.CustomTypeField) AssessmentNextLevel.FIELDS[1], AssessmentNextLevel.this.url);
              }
          };
      }

      @NotNull
      public URI url() {
          return url;
      }

      @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          } else {
              if (o instanceof AssessmentNextLevel) {
                  AssessmentNextLevel that = (AssessmentNextLevel)o;
                  if (this.typename.equals(that.typename) && this.url.equals(that.url)) {
                      return true;
                  }
              }

              return false;
          }
      }

      @Override
      public int hashCode() {
          // Example: `h` starts at 1 and becomes 1000003, is XORed with the typename hash, is
          // multiplied by 1000003 again (wrapping on int overflow), and is then XORed with the
          // `url` hash.
          if (!this.hashCodeComputed) {
              int h = 1;
              h *= 1000003;
              h ^= this.typename.hashCode();
              h *= 1000003;
              h ^= this.url.hashCode();
              this.cachedHashCode = h;
              this.hashCodeComputed = true;
          }

          return this.cachedHashCode;
      }

      @Override
      public String toString() {
          // Two threads may both build the string, but they produce identical text.
          if (this.cachedToString == null) {
              this.cachedToString = "AssessmentNextLevel{__typename=" + this.typename + ", url=" + this.url + "}";
          }

          return this.cachedToString;
      }

      /**
       * Reads by index from `FIELDS`. A null `__typename` or `url` from the reader makes the
       * constructor throw.
       */
      public static final class AssessmentNextLevelMapper implements ResponseFieldMapper<AssessmentNextLevel> {
          @Override
          public AssessmentNextLevel map(ResponseReader reader) {
              ResponseField[] fields = AssessmentNextLevel.FIELDS;
              String typename = reader.readString(fields[0]);
              // The cast to `URI` depends on the adapter registered for `CustomType.URI`; any
              // other returned type fails with `ClassCastException`.
              URI url = (URI)reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
              return new AssessmentNextLevel(typename, url);
          }
      }
  }

  /**
   * Root of the response. Its single field is nullable, so an absent result yields `Data(null)`
   * instead of an error.
   */
  public static class Data implements Operation.Data {
      /**
       * The argument map reads as `{childId: {kind: Variable, variableName: childId}}`, telling
       * the reader to take the argument from the operation variable. The `true` marks the field as
       * optional.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
              ResponseField.forObject("assessmentNextLevel", "assessmentNextLevel",
                      (new UnmodifiableMapBuilder<String, Object>(1)).put("childId", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "childId").build()).build(),
                      true,
                      Collections.emptyList())
      };
      @Nullable
      final AssessmentNextLevelMutation.AssessmentNextLevel assessmentNextLevel;
      private transient volatile String cachedToString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      /**
       * There is no null check here because the result may legitimately be missing.
       */
      public Data(@Nullable AssessmentNextLevelMutation.AssessmentNextLevel assessmentNextLevel) {
          this.assessmentNextLevel = assessmentNextLevel;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  ResponseField field = AssessmentNextLevelMutation.Data.FIELDS[0];
                  // A null result is written as a null object rather than calling `marshaller()`
                  // on it.
                  writer.writeObject(field, AssessmentNextLevelMutation.Data.this.assessmentNextLevel != null ? AssessmentNextLevelMutation.Data.this.assessmentNextLevel.marshaller() : null);
              }
          };
      }

      @Nullable
      public AssessmentNextLevelMutation.AssessmentNextLevel assessmentNextLevel() {
          return this.assessmentNextLevel;
      }

      @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          } else {
              if (o instanceof AssessmentNextLevelMutation.Data) {
                  AssessmentNextLevelMutation.Data that = (AssessmentNextLevelMutation.Data)o;
                  // Two `Data` objects are equal when both results are null, or when the non-null
                  // result equals the other's. A null here against a non-null there is unequal.
                  if (this.assessmentNextLevel == null) {
                      if (that.assessmentNextLevel == null) {
                          return true;
                      }
                  } else if (this.assessmentNextLevel.equals(that.assessmentNextLevel)) {
                      return true;
                  }
              }

              return false;
          }
      }

      @Override
      public int hashCode() {
          if (!this.hashCodeComputed) {
              int h = 1;
              h *= 1000003;
              // A null result contributes 0, so `Data(null)` always hashes to 1000003.
              h ^= this.assessmentNextLevel == null ? 0 : this.assessmentNextLevel.hashCode();
              this.cachedHashCode = h;
              this.hashCodeComputed = true;
          }

          return this.cachedHashCode;
      }

      @Override
      public String toString() {
          if (this.cachedToString == null) {
              this.cachedToString = "Data{assessmentNextLevel=" + this.assessmentNextLevel + "}";
          }

          return this.cachedToString;
      }

      public static final class DataMapper implements ResponseFieldMapper<AssessmentNextLevelMutation.Data> {
          /**
           * Created once per `DataMapper` and reused for every `map` call.
           */
          final AssessmentNextLevelMutation.AssessmentNextLevel.AssessmentNextLevelMapper assessmentNextLevelFieldMapper = new AssessmentNextLevelMutation.AssessmentNextLevel.AssessmentNextLevelMapper();

          @Override
          public AssessmentNextLevelMutation.Data map(ResponseReader reader) {
              // The anonymous reader hands the nested object straight to the shared field mapper.
              AssessmentNextLevelMutation.AssessmentNextLevel assessmentNextLevel = reader.readObject(AssessmentNextLevelMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<AssessmentNextLevelMutation.AssessmentNextLevel>() {
                  @Override
                  public AssessmentNextLevelMutation.AssessmentNextLevel read(ResponseReader reader) {
                      return DataMapper.this.assessmentNextLevelFieldMapper.map(reader);
                  }
              });
              return new AssessmentNextLevelMutation.Data(assessmentNextLevel);
          }
      }
  }

  /**
   * Keeps `childId` twice: as a field for `marshaller` and in `valueMap` for callers that want the
   * variables as a map.
   */
  public static final class Variables extends Operation.Variables {
      @NotNull
      private final String childId;
      /**
       * Holds a single entry keyed `childId`.
       */
      private final transient Map<String, Object> valueMap;

      Variables(@NotNull String childId) {
          this.valueMap = new LinkedHashMap<>();
          this.childId = childId;
          this.valueMap.put("childId", childId);
      }

      @Override
      public InputFieldMarshaller marshaller() {
          return new InputFieldMarshaller() {
              @Override
              public void marshal(InputFieldWriter writer) throws IOException {
                  // Written as the `ID` custom scalar, matching the `ID!` type declared in the
                  // query document.
                  writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
              }
          };
      }

      @Override
      public Map<String, Object> valueMap() {
          // Callers get a read-only view and cannot alter the stored variables.
          return Collections.unmodifiableMap(this.valueMap);
      }
  }
}
