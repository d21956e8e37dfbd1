/*
 * Defines a GraphQL mutation that sends a child id and a birthday to
 * createChildrenAssessmentBirthday and reads back its __typename and an optional result flag. The
 * constructor null-checks both inputs and stores them in
 * CreateChildrenAssessmentBirthdayVariables. That class both serializes them as ID and DateTime
 * custom scalars and exposes them as a name-to-value map. For the reply, the runtime gets
 * CreateChildrenAssessmentBirthdayDataMapper from responseFieldMapper(), which reads the optional
 * payload object and passes its reader to CreateChildrenAssessmentBirthdayMapper. Each response
 * class writes the same FIELDS back through its marshaller and lazily caches hashCode and toString
 * over final fields.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateChildrenAssessmentBirthdayMutation implements ApolloOperation.Mutation<CreateChildrenAssessmentBirthdayMutation.CreateChildrenAssessmentBirthdayData, CreateChildrenAssessmentBirthdayMutation.CreateChildrenAssessmentBirthdayData, CreateChildrenAssessmentBirthdayMutation.CreateChildrenAssessmentBirthdayVariables> {
  /**
   * Declares $childId as ID! and $birthday as DateTime!; these variable names must match the keys
   * written by the variables marshaller and the variableName entries in
   * CreateChildrenAssessmentBirthdayData.FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createChildrenAssessmentBirthday($childId: ID!, $birthday: DateTime!) {\n"
          + "  createChildrenAssessmentBirthday(childId: $childId, birthday: $birthday) {\n"
          + "    __typename\n"
          + "    result\n"
          + "  }\n"
          + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createChildrenAssessmentBirthday";
    }
  };

  private final CreateChildrenAssessmentBirthdayVariables variables;

  /**
   * Both variables are non-null in the document, so a null fails here, with a message naming the
   * argument, before any variables object exists.
   */
  public CreateChildrenAssessmentBirthdayMutation(@NotNull String childId, @NotNull String birthday) {
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(birthday, "birthday == null");
    this.variables = new CreateChildrenAssessmentBirthdayVariables(childId, birthday);
  }

  @Override
  public ResponseFieldMapper<CreateChildrenAssessmentBirthdayData> responseFieldMapper() {
    return new CreateChildrenAssessmentBirthdayData.CreateChildrenAssessmentBirthdayDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer; the flags choose whether the body carries persisted-query
    // data and whether it carries QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CreateChildrenAssessmentBirthdayVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation; it is the same for every instance whatever the
    // variables.
    return "6cc2fa33140aac055eebc05eff8e8924e6fe51d55bbd16594b66fc7f012cac3b";
  }

  @Override
  public CreateChildrenAssessmentBirthdayData wrapData(CreateChildrenAssessmentBirthdayData data) {
    // Data and wrapped type are the same class, so the parsed data is returned as is.
    return data;
  }

  public static final class CreateChildrenAssessmentBirthdayVariables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists childId before birthday; transient keeps it out of
     * serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String childId;

    @NotNull
    private final String birthday;

    /**
     * Package-private and does no null checks of its own, relying on the mutation constructor
     * having rejected nulls before calling it.
     */
    CreateChildrenAssessmentBirthdayVariables(@NotNull String childId, @NotNull String birthday) {
      this.childId = childId;
      this.birthday = birthday;
      this.valueMap.put("childId", childId);
      this.valueMap.put("birthday", birthday);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // childId is written with the ID custom type and birthday with DATETIME, matching the
          // declared variable types. birthday is sent from the String given to the constructor, so
          // this class does no date parsing or validation.
          writer.writeCustom("childId", CustomType.ID, CreateChildrenAssessmentBirthdayVariables.this.childId);
          writer.writeCustom("birthday", CustomType.DATETIME, CreateChildrenAssessmentBirthdayVariables.this.birthday);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map on each call, so callers cannot add or
      // change variables through it.
      return Collections.unmodifiableMap(this.valueMap);
    }
  }

  public static class CreateChildrenAssessmentBirthdayData implements Operation.Data {
    /**
     * The arguments are given as maps of kind Variable and variableName instead of literal values,
     * so they resolve to this operation's childId and birthday variables rather than being fixed
     * in the field. The true flag marks the payload object as optional.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forObject("createChildrenAssessmentBirthday", "createChildrenAssessmentBirthday", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "childId").build())
                    .put("birthday", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "birthday").build())
                    .build(), true, Collections.emptyList())
          };

    @Nullable
    final CreateChildrenAssessmentBirthday createChildrenAssessmentBirthday;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public CreateChildrenAssessmentBirthdayData(@Nullable CreateChildrenAssessmentBirthday createChildrenAssessmentBirthday) {
      this.createChildrenAssessmentBirthday = createChildrenAssessmentBirthday;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the payload is absent; otherwise the payload's marshaller
          // writes __typename and result.
          writer.writeObject(FIELDS[0], createChildrenAssessmentBirthday != null ? createChildrenAssessmentBirthday.marshaller() : null);
        }
      };
    }

    @Nullable
    public CreateChildrenAssessmentBirthday getCreateChildrenAssessmentBirthday() {
      return this.createChildrenAssessmentBirthday;
    }

    @Override
    public boolean equals(Object obj) {
      // Equal when both payloads are null or the payloads are equal; null against non-null is
      // unequal.
      boolean equal = true;
      if (obj == this) {
        return true;
      }
      if (obj instanceof CreateChildrenAssessmentBirthdayData) {
        CreateChildrenAssessmentBirthdayData other = (CreateChildrenAssessmentBirthdayData) obj;
        CreateChildrenAssessmentBirthday thisPayload = this.createChildrenAssessmentBirthday;
        CreateChildrenAssessmentBirthday otherPayload = other.createChildrenAssessmentBirthday;
        if (thisPayload == null) {
          if (otherPayload != null) {
            equal = false;
          }
        } else if (thisPayload.equals(otherPayload)) {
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
        CreateChildrenAssessmentBirthday createChildrenAssessmentBirthday = this.createChildrenAssessmentBirthday;
        // A null payload hashes to 0 ^ 1000003 = 1000003.
        this.cachedHashCode = ((createChildrenAssessmentBirthday == null ? 0 : createChildrenAssessmentBirthday.hashCode()) ^ 1000003);
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{" + "createChildrenAssessmentBirthday=" + this.createChildrenAssessmentBirthday + "}";
      }
      return this.cachedToString;
    }

    public static final class CreateChildrenAssessmentBirthdayDataMapper implements ResponseFieldMapper<CreateChildrenAssessmentBirthdayData> {
      final CreateChildrenAssessmentBirthday.CreateChildrenAssessmentBirthdayMapper createChildrenAssessmentBirthdayMapper = new CreateChildrenAssessmentBirthday.CreateChildrenAssessmentBirthdayMapper();

      @Override
      public CreateChildrenAssessmentBirthdayData map(ResponseReader responseReader) {
        // readObject yields null for a null response value without calling the inner reader, which
        // leaves the payload field null.
        return new CreateChildrenAssessmentBirthdayData(responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CreateChildrenAssessmentBirthday>() {
          @Override
          public CreateChildrenAssessmentBirthday read(ResponseReader reader) {
            return createChildrenAssessmentBirthdayMapper.map(reader);
          }
        }));
      }
    }
  }

  public static class CreateChildrenAssessmentBirthday {
    /**
     * FIELDS[0] (__typename) is required, but FIELDS[1] (result) is optional, which is why result
     * is kept as a boxed Boolean that may be null.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forBoolean("result", "result", null, true, Collections.emptyList())
          };

    @NotNull
    final String typename;

    @Nullable
    final Boolean result;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public CreateChildrenAssessmentBirthday(@NotNull String typename, @Nullable Boolean result) {
      // Only the typename is null-checked; a null result is a legal value here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.result = result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], CreateChildrenAssessmentBirthday.this.typename);
          // The boxed result is passed straight through, so an absent result is written as null.
          writer.writeBoolean(FIELDS[1], CreateChildrenAssessmentBirthday.this.result);
        }
      };
    }

    @Nullable
    public Boolean getResult() {
      return this.result;
    }

    @Override
    public boolean equals(Object obj) {
      // Starts false and turns true only when the typenames match and the results match; two null
      // results count as equal.
      boolean equal = false;
      if (obj == this) {
        return true;
      }
      if (obj instanceof CreateChildrenAssessmentBirthday) {
        CreateChildrenAssessmentBirthday other = (CreateChildrenAssessmentBirthday) obj;
        if (this.typename.equals(other.typename) && (this.result == null ? other.result == null : this.result.equals(other.result))) {
          equal = true;
        }
        return equal;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // A null result contributes 0, TRUE 1231 and FALSE 1237 (Boolean.hashCode), e.g. with
        // typename hash h a null result leaves just (h ^ 1000003) * 1000003.
        this.cachedHashCode = (((this.result == null ? 0 : this.result.hashCode()) ^ ((this.typename.hashCode() ^ 1000003) * 1000003)));
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // For example, CreateChildrenAssessmentBirthday{__typename=X, result=null} when no result
        // came back.
        this.cachedToString = "CreateChildrenAssessmentBirthday{" + "__typename=" + this.typename + ", " + "result=" + this.result + "}";
      }
      return this.cachedToString;
    }

    public static final class CreateChildrenAssessmentBirthdayMapper implements ResponseFieldMapper<CreateChildrenAssessmentBirthday> {
      @Override
      public CreateChildrenAssessmentBirthday map(ResponseReader responseReader) {
        // readBoolean's result is used without unboxing, so a missing or null result stays null
        // instead of failing.
        return new CreateChildrenAssessmentBirthday(responseReader.readString(FIELDS[0]), responseReader.readBoolean(FIELDS[1]));
      }
    }
  }
}
