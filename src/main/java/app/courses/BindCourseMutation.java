/*
 * Describes a GraphQL mutation that binds a course to a child, given both IDs, and turns the
 * server's reply into a Data object holding the bound item's __typename and id. A caller builds
 * the mutation with two non-null IDs. The Apollo runtime then reads variables(), queryDocument()
 * and name() to compose the request, and later calls responseFieldMapper() so Data.Mapper can read
 * the reply, handing the nested object to BindCourse.Mapper. Each result class keeps a static
 * FIELDS array that its mapper and marshaller index by position, so reading and writing agree on
 * field order. Result objects are immutable and cache their hash code and string form after first
 * use.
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

public final class BindCourseMutation implements ApolloOperation.Mutation<BindCourseMutation.Data, BindCourseMutation.Data, BindCourseMutation.Variables> {
  /**
   * The variable names $childID and $courseID must match the keys written by Variables and the
   * variableName entries in Data.FIELDS, so renaming one means changing the others too.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation bindCourse($childID: ID!, $courseID: ID!) {\n"
          + "  bindCourse(childId: $childID, courseId: $courseID) {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "bindCourse";
    }
  };

  private final Variables variables;

  /**
   * Nulls are rejected here, before Variables is built, because the package-private Variables
   * constructor does no checks of its own.
   */
  public BindCourseMutation(@NotNull String childId, @NotNull String courseId) {
    Utils.checkNotNull(childId, "childID == null");
    Utils.checkNotNull(courseId, "courseID == null");
    variables = new Variables(childId, courseId);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All request assembly is delegated; this method only passes on its own operation, the two
    // flags and the adapters unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  // Hash identifying this operation document.
  @Override public String operationId() {
    return "4e7587b94f870029ed36636baf6b3cab1c21e58761414dfa5e2f367d19cdb350";
  }

  /**
   * Data is both the raw and the wrapped result type in the Mutation type parameters, so wrapping
   * returns the same instance.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept, so valueMap() lists childID before courseID. The map is filled only in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String childId;

    @NotNull
    private final String courseId;

    Variables(@NotNull String childId, @NotNull String courseId) {
      this.childId = childId;
      this.courseId = courseId;
      // Keys use the document's spelling (childID, courseID), not the Java field names, since they
      // name the GraphQL variables.
      valueMap.put("childID", childId);
      valueMap.put("courseID", courseId);

    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Both values go through the ID custom type, so the scalar adapter registered for
          // CustomType.ID decides their wire form; the write order matches valueMap.
          writer.writeCustom("childID", CustomType.ID, Variables.this.childId);
          writer.writeCustom("courseID", CustomType.ID, Variables.this.courseId);
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view of the backing map, so callers can read the variables but not
      // change them.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, the bindCourse object, with each argument given as a variable reference; for
     * example childId maps to {kind: Variable, variableName: childID}. The false flag marks the
     * field as not optional, and both Mapper and the marshaller use FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("bindCourse", "bindCourse", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("childId", new UnmodifiableMapBuilder<String, Object>(2).put("kind",  "Variable").put("variableName",  "childID").build())
                    .put("courseId", new UnmodifiableMapBuilder<String, Object>(2).put("kind",  "Variable").put("variableName", "courseID").build())
                    .build(), false, Collections.emptyList())
    };

    @NotNull
    final BindCourse bindCourse;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    /**
     * Written only after hashCodeCache, so a thread that sees true also sees the cached value; a
     * race at worst recomputes the same number, as the fields are final.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull BindCourse bindCourse) {
      this.bindCourse = Utils.checkNotNull(bindCourse, "bindCourse == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], bindCourse.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.bindCourse.equals(that.bindCourse);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starting from 1, h becomes 1000003 XOR bindCourse.hashCode(); a child hash of 0, for
        // example, gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= bindCourse.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built once on the first call; the fields are final, so the cached text never goes stale.
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "bindCourse=" + bindCourse
            + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final BindCourse.Mapper bindCourseMapper = new BindCourse.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a reader for the nested bindCourse object to this ObjectReader; a null
        // result would make the Data constructor throw, since the field is required.
        final BindCourse bindCourse = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<BindCourse>() {
          @Override
          public BindCourse read(ResponseReader reader) {
            return bindCourseMapper.map(reader);
          }
        });
        return new Data(bindCourse);
      }
    }
  }

  public static class BindCourse {
    /**
     * Position 0 is __typename and position 1 is the id as an ID custom type; the marshaller and
     * Mapper both index these slots, so reordering must update both.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public BindCourse(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because the array is typed as ResponseField, while writeCustom
          // takes the custom-type subclass that forCustomType builds.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BindCourse) {
        BindCourse that = (BindCourse) o;
        return this.typename.equals(that.typename)
            && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Mixes both fields in turn: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
        // id.hashCode(), with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "BindCourse{"
            + "__typename=" + typename + ", "
            + "id=" + id
            + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<BindCourse> {
      @Override
      public BindCourse map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID adapter turns the raw value into a String; a missing value reaches the
        // constructor, which rejects null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new BindCourse(typename, id);
      }
    }
  }
}
