package app.courses;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.k_2;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// type: mutation
public final class PublishOptionalQuestionMutation implements k_2<PublishOptionalQuestionMutation.Data, PublishOptionalQuestionMutation.Data, PublishOptionalQuestionMutation.Variables> {
  /**
   * The operation is named publishOptionalQuestion, but it calls the publishChoiceQuestion field,
   * and $optionalQuestionID is passed as choiceQuestionId. The three $ variable names must stay
   * identical to the keys in Variables and to the variableName entries in Data.FIELDS.
   */
  public static final String QUERY_DOCUMENT = h_2.a(
      "mutation publishOptionalQuestion($courseID: ID!, $courseUnitID: ID!, $optionalQuestionID: ID!) {\n" +
      "  publishChoiceQuestion(courseId: $courseID, courseUnitId: $courseUnitID, choiceQuestionId: $optionalQuestionID) {\n" +
      "    __typename\n" +
      "    id\n" +
      "    content\n" +
      "  }\n" +
      "}");

  public static final m_2 OPERATION_NAME = new m_2() {
    @Override
    public String name() {
      return "publishOptionalQuestion";
    }
  };

  private final PublishOptionalQuestionMutation.Variables variables;

  /**
   * The query declares all three arguments as ID!, so none of them may be null. Each one is
   * checked before Variables is built.
   */
  public PublishOptionalQuestionMutation(@NotNull String courseID, @NotNull String courseUnitID,
      @NotNull String optionalQuestionID) {
    o_2.b(courseID, "courseID == null");
    o_2.b(courseUnitID, "courseUnitID == null");
    o_2.b(optionalQuestionID, "optionalQuestionID == null");
    variables = new Variables(courseID, courseUnitID, optionalQuestionID);
  }

  @Override
  public String d() {
    return "e884357ff8b8097b237809549e1f4c67aa27f1e0c63acc8ea5fd888d92318413";
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PublishOptionalQuestionMutation.Data e(PublishOptionalQuestionMutation.Data data) {
    return data;
  }

  @Override
  public PublishOptionalQuestionMutation.Variables f() {
    return variables;
  }

  @Override
  public j_2<PublishOptionalQuestionMutation.Data> a() {
    return new PublishOptionalQuestionMutation.Data.Mapper();
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends l_2.c_2 {
    private final @NotNull String courseID;

    private final @NotNull String courseUnitID;

    private final @NotNull String optionalQuestionID;

    /**
     * A LinkedHashMap keeps insertion order, so c() lists the variables in the same order as the
     * query declares them. The field is transient, so serializing Variables does not carry this
     * map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String courseID, @NotNull String courseUnitID,
        @NotNull String optionalQuestionID) {
      this.courseID = courseID;
      this.courseUnitID = courseUnitID;
      this.optionalQuestionID = optionalQuestionID;
      // These keys must match the $ names in QUERY_DOCUMENT exactly, including case. "courseID" is
      // not "courseId".
      this.valueMap.put("courseID", courseID);
      this.valueMap.put("courseUnitID", courseUnitID);
      this.valueMap.put("optionalQuestionID", optionalQuestionID);
    }

    @Override
    public Map<String, Object> c() {
      // This returns a read-only view, not a copy. Callers cannot change the variables, but the
      // view always reflects valueMap.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.f_2 writer) throws IOException {
          // Each value is written under the ID scalar type with the same name as its valueMap key.
          // Keep the two in step when adding or renaming a variable.
          writer.b("courseID", CustomType.ID, courseID);
          writer.b("courseUnitID", CustomType.ID, courseUnitID);
          writer.b("optionalQuestionID", CustomType.ID, optionalQuestionID);
        }
      };
    }
  }

  public static class Data implements l_2.b_2 {
    /**
     * The outer keys are the server's argument names (courseId, courseUnitId, choiceQuestionId).
     * Each value points at a query variable by its own name (courseID, courseUnitID,
     * optionalQuestionID). The spellings differ on purpose and must not be unified.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.g("publishChoiceQuestion", "publishChoiceQuestion", new n_2<String, Object>(3)
        .b("courseId", new n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "courseID")
        .a())
        .b("courseUnitId", new n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "courseUnitID")
        .a())
        .b("choiceQuestionId", new n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "optionalQuestionID")
        .a())
      .a(), true, Collections.emptyList())
    };

    final @Nullable PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion;

    /**
     * All data fields are final, so toString and hashCode are computed once and cached. Two
     * threads racing can only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion) {
      this.publishChoiceQuestion = publishChoiceQuestion;
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 a() {
      return new com.apollographql.apollo.api.internal.k_2(){
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.e(FIELDS[0], publishChoiceQuestion != null ? publishChoiceQuestion.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
      // $hashCode is written before the flag is set, and both are volatile. A thread that sees the
      // flag true therefore also sees the finished hash. With a null publishChoiceQuestion: 1 *
      // 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (publishChoiceQuestion == null) ? 0 : publishChoiceQuestion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements j_2<PublishOptionalQuestionMutation.Data> {
      /**
       * A single nested mapper is created per Mapper and reused for every response it reads.
       */
      final PublishOptionalQuestionMutation.PublishChoiceQuestion.Mapper publishChoiceQuestionFieldMapper = new PublishOptionalQuestionMutation.PublishChoiceQuestion.Mapper();

      @Override
      public PublishOptionalQuestionMutation.Data a(com.apollographql.apollo.api.internal.l_2 reader) {
        final PublishOptionalQuestionMutation.PublishChoiceQuestion publishChoiceQuestion = reader.b(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<PublishOptionalQuestionMutation.PublishChoiceQuestion>() {
          @Override
          public PublishOptionalQuestionMutation.PublishChoiceQuestion a(com.apollographql.apollo.api.internal.l_2 reader) {
            return publishChoiceQuestionFieldMapper.a(reader);
          }
        });
        return new PublishOptionalQuestionMutation.Data(publishChoiceQuestion);
      }
    }
  }

  public static class PublishChoiceQuestion {
    /**
     * Order matters. The marshaller and the Mapper address these entries by index, and FIELDS[1]
     * must stay the CustomType.ID entry because both sides cast it to ResponseField.d_2.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("content", "content", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull String content;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike the nullable field in Data, all three values here are required, and the constructor
     * checks each one.
     */
    public PublishChoiceQuestion(@NotNull String typename, @NotNull String id,
        @NotNull String content) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.content = o_2.b(content, "content == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2(){
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          // This cast only holds while FIELDS[1] is the entry built with CustomType.ID. Reordering
          // FIELDS would fail here and in Mapper.
          writer.a((ResponseField.d_2) FIELDS[1], id);
          writer.b(FIELDS[2], content);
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

    public static final class Mapper implements j_2<PublishOptionalQuestionMutation.PublishChoiceQuestion> {
      @Override
      public PublishOptionalQuestionMutation.PublishChoiceQuestion a(com.apollographql.apollo.api.internal.l_2 reader) {
        // The fields are read in FIELDS order, with the same indices the marshaller writes.
        final String typename = reader.h(FIELDS[0]);
        final String id = reader.e((ResponseField.d_2) FIELDS[1]);
        final String content = reader.h(FIELDS[2]);
        return new PublishOptionalQuestionMutation.PublishChoiceQuestion(typename, id, content);
      }
    }
  }
}
