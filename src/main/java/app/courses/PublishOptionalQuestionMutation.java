/*
 * Sends a GraphQL mutation through the Apollo runtime that publishes one choice question inside a
 * course unit, then reads back that question's __typename, id and content. The constructor checks
 * the three ID strings and stores them in Variables, whose marshaller writes each one as an ID
 * custom scalar. composeRequestBody passes the whole operation, with QUERY_DOCUMENT and
 * operationId, to OperationRequestBodyComposer. On the way back, responseFieldMapper supplies a
 * Data.Mapper that reads the single top-level field and hands the nested object to
 * PublishChoiceQuestion.Mapper. Data and PublishChoiceQuestion are immutable holders that cache
 * their toString and hashCode results after the first call.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// type: mutation
public final class PublishOptionalQuestionMutation implements ApolloOperation.Mutation<PublishOptionalQuestionMutation.Data, PublishOptionalQuestionMutation.Data, PublishOptionalQuestionMutation.Variables> {
  /**
   * Minified once, when the class loads. The $courseID, $courseUnitID and $optionalQuestionID
   * names here must match the keys in Variables.valueMap, the names written by
   * Variables.marshaller and the variableName entries in Data.FIELDS. The server argument
   * choiceQuestionId is fed from $optionalQuestionID.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation publishOptionalQuestion($courseID: ID!, $courseUnitID: ID!, $optionalQuestionID: ID!) {\n" +
      "  publishChoiceQuestion(courseId: $courseID, courseUnitId: $courseUnitID, choiceQuestionId: $optionalQuestionID) {\n" +
      "    __typename\n" +
      "    id\n" +
      "    content\n" +
      "  }\n" +
      "}");

  /**
   * Returned by name(), and matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "publishOptionalQuestion";
    }
  };

  private final PublishOptionalQuestionMutation.Variables variables;

  public PublishOptionalQuestionMutation(@NotNull String courseID, @NotNull String courseUnitID,
      @NotNull String optionalQuestionID) {
    // Each ID is checked before Variables is built, so a null argument fails here with a message
    // that names it, not later while the request is being marshalled.
    Utils.checkNotNull(courseID, "courseID == null");
    Utils.checkNotNull(courseUnitID, "courseUnitID == null");
    Utils.checkNotNull(optionalQuestionID, "optionalQuestionID == null");
    variables = new Variables(courseID, courseUnitID, optionalQuestionID);
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation. Depending on the flags given to composeRequestBody, the
    // composer can send it instead of QUERY_DOCUMENT or next to it.
    return "e884357ff8b8097b237809549e1f4c67aa27f1e0c63acc8ea5fd888d92318413";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PublishOptionalQuestionMutation.Data wrapData(PublishOptionalQuestionMutation.Data data) {
    return data;
  }

  @Override
  public PublishOptionalQuestionMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PublishOptionalQuestionMutation.Data> responseFieldMapper() {
    // A fresh Data.Mapper is returned on each call, and building it also builds the
    // PublishChoiceQuestion.Mapper that it keeps in a field.
    return new PublishOptionalQuestionMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags go straight to OperationRequestBodyComposer, which reads this operation's id,
    // document and variables. scalarTypeAdapters decides how the ID custom scalars written by
    // Variables.marshaller are encoded.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the three IDs twice: as final fields that marshaller() writes into the request, and in
   * valueMap for callers that look variables up by name. Both are filled from the same arguments
   * in one constructor call, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String courseID;

    private final @NotNull String courseUnitID;

    private final @NotNull String optionalQuestionID;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists the variables in the same order as the
     * query declares them. The field is transient, so serializing Variables does not carry this
     * map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String courseID, @NotNull String courseUnitID,
        @NotNull String optionalQuestionID) {
      this.courseID = courseID;
      this.courseUnitID = courseUnitID;
      this.optionalQuestionID = optionalQuestionID;
      // Keys are the variable names without the leading $, spelled exactly as they appear in
      // QUERY_DOCUMENT.
      this.valueMap.put("courseID", courseID);
      this.valueMap.put("courseUnitID", courseUnitID);
      this.valueMap.put("optionalQuestionID", optionalQuestionID);
    }

    @Override
    public Map<String, Object> valueMap() {
      // The returned view is read-only, so callers cannot add or replace variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Written as CustomType.ID rather than as plain strings, so the ScalarTypeAdapters given
          // to composeRequestBody control their encoding. The names must match the $ variables in
          // QUERY_DOCUMENT.
          writer.writeCustom("courseID", CustomType.ID, courseID);
          writer.writeCustom("courseUnitID", CustomType.ID, courseUnitID);
          writer.writeCustom("optionalQuestionID", CustomType.ID, optionalQuestionID);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the top-level publishChoiceQuestion field. The argument map ties each
     * server argument to a variable reference, for example choiceQuestionId to optionalQuestionID.
     * The true flag marks the field optional, which is why Data accepts a null
     * publishChoiceQuestion.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("publishChoiceQuestion", "publishChoiceQuestion", new UnmodifiableMapBuilder<String, Object>(3)
        .put("courseId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseID")
        .build())
        .put("courseUnitId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseUnitID")
        .build())
        .put("choiceQuestionId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "optionalQuestionID")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @Nullable PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion;

    /**
     * These three caches are transient so that serialization skips them, and volatile so that a
     * value stored by one thread is visible to others. Two threads racing here only compute the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion) {
      this.publishChoiceQuestion = publishChoiceQuestion;
    }

    @Nullable
    public PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion() {
      return this.publishChoiceQuestion;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When publishChoiceQuestion is null, null is passed instead of a marshaller, so no
          // nested write is attempted on a missing object.
          writer.writeObject(FIELDS[0], publishChoiceQuestion != null ? publishChoiceQuestion.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // All fields are final, so the first string built stays correct for the object's whole life.
      if ($toString == null) {
        $toString = "Data{"
          + "publishChoiceQuestion=" + publishChoiceQuestion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.publishChoiceQuestion == null) ? (that.publishChoiceQuestion == null) : this.publishChoiceQuestion.equals(that.publishChoiceQuestion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is set only after $hashCode is stored, and both are volatile, so a thread that
      // sees the flag as true also sees the hash. With a null publishChoiceQuestion the result is
      // 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (publishChoiceQuestion == null) ? 0 : publishChoiceQuestion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PublishOptionalQuestionMutation.Data> {
      final PublishOptionalQuestionMutation.PublishChoiceQuestion.Mapper publishChoiceQuestionFieldMapper = new PublishOptionalQuestionMutation.PublishChoiceQuestion.Mapper();

      @Override
      public PublishOptionalQuestionMutation.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The anonymous ObjectReader hands the nested object to the mapper kept in
        // publishChoiceQuestionFieldMapper. One nested mapper is therefore reused for every
        // response this Data.Mapper reads.
        final PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PublishOptionalQuestionMutation.PublishChoiceQuestion>() {
          @Override
          public PublishOptionalQuestionMutation.PublishChoiceQuestion read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return publishChoiceQuestionFieldMapper.map(reader);
          }
        });
        return new PublishOptionalQuestionMutation.Data(publishChoiceQuestion);
      }
    }
  }

  public static class PublishChoiceQuestion {
    /**
     * Order matters. The marshaller and the Mapper address these entries by index, and FIELDS[1]
     * must stay the CustomType.ID entry because both sides cast it to ResponseField.CustomTypeField.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull String content;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PublishChoiceQuestion(@NotNull String typename, @NotNull String id,
        @NotNull String content) {
      // FIELDS marks all three values as required, so a null coming from the mapper fails here and
      // no partly filled object is created.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], content);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PublishChoiceQuestion{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "content=" + content
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PublishChoiceQuestion) {
        PublishChoiceQuestion that = (PublishChoiceQuestion) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.content.equals(that.content));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so the order
      // of typename, id and content changes the result. The fields used here must stay the same as
      // those compared in equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PublishOptionalQuestionMutation.PublishChoiceQuestion> {
      @Override
      public PublishOptionalQuestionMutation.PublishChoiceQuestion map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String content = reader.readString(FIELDS[2]);
        return new PublishOptionalQuestionMutation.PublishChoiceQuestion(typename, id, content);
      }
    }
  }
}
