/*
 * Runs the courseBindFamilyLoops GraphQL query for one course ID and turns the response into
 * immutable value objects. The constructor wraps the required ID in Variables, and the Apollo
 * runtime serializes it through that marshaller when composeRequestBody builds the request. On a
 * response, Data.Mapper reads the root list and hands each element to Loop.Mapper, which passes
 * the nested child object to Child.Mapper. The marshaller methods walk the same tree the other way
 * to write it back out. Data, Loop and Child each cache their toString and hashCode after the
 * first call, which works because their fields are final.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CourseBindQuavoVexStatusEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CourseBindFamilyLoopsQuery implements ApolloOperation.Query<CourseBindFamilyLoopsQuery.Data, CourseBindFamilyLoopsQuery.Data, CourseBindFamilyLoopsQuery.Variables> {
  /**
   * Minified once at class load. The child's sex field is requested under the alias gender, which
   * is why Child.FIELDS pairs the response name gender with the field name sex.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query courseBindFamilyLoops($courseID: ID!) {\n"
      + "  courseBindFamilyLoops(id: $courseID) {\n"
      + "    __typename\n"
      + "    status\n"
      + "    child {\n"
      + "      __typename\n"
      + "      id\n"
      + "      nickname\n"
      + "      avatar\n"
      + "      gender: sex\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * A single shared instance returned by name(). Its string matches the root field and operation
   * name in QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "courseBindFamilyLoops";
    }
  };

  private final CourseBindFamilyLoopsQuery.Variables variables;

  /**
   * Rejects a null ID before building Variables, so variables() never returns null.
   */
  public CourseBindFamilyLoopsQuery(@NotNull String courseID) {
    Utils.checkNotNull(courseID, "courseID == null");
    variables = new CourseBindFamilyLoopsQuery.Variables(courseID);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation, handed to the request composer alongside the document
    // text.
    return "2341f267f6369fca85e96e8d2eb096143202ffc5303b30d7d07c92b1a110e7b9";
  }

  @Override
  public CourseBindFamilyLoopsQuery.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(CourseBindFamilyLoopsQuery.Data data) {
    return data;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a fresh mapper, and that mapper builds its own nested Loop mapper.
    return new Data.Mapper();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates fully to Apollo's composer, which reads the document, identifier, name and
    // variables from this instance. The two flags decide whether the persisted-query identifier
    // and the full document text go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map that mirrors courseID for valueMap(). It is filled only in the
     * constructor, so it always holds exactly the one courseID entry.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<String, Object>();
    @NotNull private final String courseID;


    /**
     * Package-private, so only the query constructor creates it, and that constructor has already
     * done the null check.
     */
    Variables(@NotNull String courseID) {
      this.courseID = courseID;
      variableValues.put("courseID", courseID);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the writer goes through the scalar adapter
          // registered for ID rather than plain string output.
          writer.writeCustom("courseID", CustomType.ID, courseID);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot change the variables that will be sent.
      return Collections.unmodifiableMap(variableValues);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The root list takes an argument id bound to the variable courseID, matching (id: $courseID)
     * in the document. The true flag marks the list as nullable, which is why Data accepts a null
     * list.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("courseBindFamilyLoops", "courseBindFamilyLoops", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseID")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable final List<Loop> courseBindFamilyLoops;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable List<Loop> courseBindFamilyLoops) {
      this.courseBindFamilyLoops = courseBindFamilyLoops;
    }

    @Nullable
    public List<Loop> courseBindFamilyLoops() {
      return courseBindFamilyLoops;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each Loop writes itself through its own marshaller, so its nested child is written
          // recursively in the same pass.
          writer.writeList(FIELDS[0], courseBindFamilyLoops, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Loop item : (List<Loop>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Built once on first call. The list contributes its own toString, which in turn uses each
        // Loop's cached string.
        cachedToString = "Data{"
            + "courseBindFamilyLoops=" + courseBindFamilyLoops
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null list equals only another null list. Otherwise List.equals compares element by
        // element, in order, using Loop.equals.
        return (this.courseBindFamilyLoops == null) ? (that.courseBindFamilyLoops == null) : this.courseBindFamilyLoops.equals(that.courseBindFamilyLoops);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Uses the same multiply-then-xor scheme as Loop and Child. With a null list the result is
        // 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (courseBindFamilyLoops == null) ? 0 : courseBindFamilyLoops.hashCode();
        cachedHashCode = h;
        // The flag is written after the value, so a thread that sees it true also sees the stored
        // hash. Two threads racing here just store the same result, because the input field is
        // final.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One Loop mapper is reused for every list element this mapper reads.
       */
      final CourseBindFamilyLoopsQuery.Loop.Mapper loopMapper = new CourseBindFamilyLoopsQuery.Loop.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the item reader once per element. Each element is read as an object and
        // mapped by loopMapper.
        final List<Loop> courseBindFamilyLoops = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<CourseBindFamilyLoopsQuery.Loop>() {
          @Override
          public Loop read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Loop>() {
              @Override
              public Loop read(ResponseReader reader) {
                return loopMapper.map(reader);
              }
            });
          }
        });
        return new Data(courseBindFamilyLoops);
      }
    }
  }

  public static class Loop {
    /**
     * The array order fixes the indexes used by both marshaller and Mapper. status is declared as
     * a plain string and converted to the enum separately.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull final CourseBindQuavoVexStatusEnum status;

    @NotNull final Child child;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Loop(@NotNull String typename, @NotNull CourseBindQuavoVexStatusEnum status,
        @NotNull Child child) {
      // All three values are required, so a null for any of them throws here instead of producing
      // a partial Loop.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.child = Utils.checkNotNull(child, "child == null");
    }

    @NotNull
    public CourseBindQuavoVexStatusEnum status() {
      return status;
    }

    @NotNull
    public Child child() {
      return child;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the enum back in its raw string form, the reverse of the conversion in Mapper.
          writer.writeString(FIELDS[1], status.rawValue());
          writer.writeObject(FIELDS[2], child.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CourseBindQuavoVex{"
          + "__typename=" + typename + ", "
          + "status=" + status + ", "
          + "child=" + child
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Loop) {
        Loop that = (Loop) o;
        // The constructor guarantees all three fields are non-null, so these direct equals calls
        // cannot throw NullPointerException.
        return this.typename.equals(that.typename)
         && this.status.equals(that.status)
         && this.child.equals(that.child);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Fields are folded in declaration order. Swapping two fields with different hashes gives
        // a different result.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= child.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Loop> {
      final CourseBindFamilyLoopsQuery.Child.Mapper childMapper = new CourseBindFamilyLoopsQuery.Child.Mapper();

      @Override
      public Loop map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(Loop.FIELDS[0]);
        final String statusStr = reader.readString(Loop.FIELDS[1]);
        // A missing status string stays null and then fails the null check in the Loop
        // constructor. A present string is converted through safeValueOf.
        final CourseBindQuavoVexStatusEnum status = statusStr != null ? CourseBindQuavoVexStatusEnum.safeValueOf(statusStr) : null;
        // The nested object is parsed by the shared childMapper. A null child also fails the
        // constructor's check.
        final Child child = reader.readObject(Loop.FIELDS[2], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new Loop(typename, status, child);
      }
    }
  }

  public static class Child {
    /**
     * id and avatar are the custom scalars ID and URI, read and written through scalar adapters.
     * Only __typename and id are non-nullable, which matches the constructor's checks.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("gender", "sex", null, true, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull final String id;

    @Nullable final String nickname;

    @Nullable final URI avatar;

    @Nullable final Sex gender;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Child(@NotNull String typename, @NotNull String id, @Nullable String nickname,
        @Nullable URI avatar, @Nullable Sex gender) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // The optional fields are stored unchecked and may be null. equals, hashCode and the
      // marshaller all handle null for them.
      this.nickname = nickname;
      this.avatar = avatar;
      this.gender = gender;
    }

    @NotNull
    public String id() {
      return id;
    }

    @Nullable
    public String nickname() {
      return nickname;
    }

    @Nullable
    public URI avatar() {
      return avatar;
    }

    @Nullable
    public Sex gender() {
      return gender;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField. FIELDS[1] and
          // FIELDS[3] were built with forCustomType, so the casts hold as long as the array order
          // is unchanged.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], nickname);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], avatar);
          // A null gender writes null. Otherwise the enum's raw string is written.
          writer.writeString(FIELDS[4], gender != null ? gender.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Child{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "avatar=" + avatar + ", "
          + "gender=" + gender
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // typename and id are compared directly because the constructor guarantees them. The
        // optional fields use the null-safe form.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, but the multiply before it still runs, so each
        // field's position still affects the final hash.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Child> {
      @Override
      public Child map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(Child.FIELDS[0]);
        // readCustomType converts the value through the adapter registered for ID, and its generic
        // return is assigned here as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) Child.FIELDS[1]);
        final String nickname = reader.readString(Child.FIELDS[2]);
        final URI avatar = reader.readCustomType((ResponseField.CustomTypeField) Child.FIELDS[3]);
        final String genderStr = reader.readString(Child.FIELDS[4]);
        // Same pattern as status in Loop, except that a null gender is kept, since Child accepts
        // it.
        final Sex gender = genderStr != null ? Sex.safeValueOf(genderStr) : null;
        return new Child(typename, id, nickname, avatar, gender);
      }
    }
  }
}
