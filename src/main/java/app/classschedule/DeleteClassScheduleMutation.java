/*
 * Builds the GraphQL mutation that removes one resource, given by resoureceId and resoureceType,
 * from the class schedule with classScheduleId, and parses the ClassSchedule the server returns.
 * The constructor rejects nulls and stores the three values in DeleteClassScheduleVariables. That
 * class's marshaller writes the two ids through the ID scalar adapter and the enum as its raw
 * string when composeRequestBody builds the request. The reply runs through a chain of mappers:
 * Data reads the deleteClassScheduleContent object, DeleteClassScheduleContent reads __typename,
 * and DeleteClassScheduleFragments reads the ClassScheduleFragment fields from the same object.
 * Each value class compares by content and computes hashCode and toString once.
 */
package app.classschedule;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.ClassScheduleResourceEnum;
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

import app.fragment.ClassScheduleFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class DeleteClassScheduleMutation implements ApolloOperation.Mutation<DeleteClassScheduleMutation.Data, DeleteClassScheduleMutation.Data, DeleteClassScheduleMutation.DeleteClassScheduleVariables> {
  /**
   * The operation is named deleteClassSchedule, but the field it calls is
   * deleteClassScheduleContent. The variables $resoureceId and $resoureceType feed the arguments
   * resourceId and resourceType, so the variable spellings here, in valueMap and in
   * RESPONSE_FIELDS must all agree. The fragment text is sent with the mutation because the
   * selection spreads ClassScheduleFragment.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation deleteClassSchedule($classScheduleId: ID!, $resoureceId: ID!, $resoureceType: ClassScheduleResourceEnum!) {\n"
      + "  deleteClassScheduleContent(id: $classScheduleId, resourceId: $resoureceId, resourceType: $resoureceType) {\n"
      + "    __typename\n"
      + "    ... ClassScheduleFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment ClassScheduleFragment on ClassSchedule {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  status\n"
      + "  courses: content {\n"
      + "    __typename\n"
      + "    startTime\n"
      + "    endTime\n"
      + "    week\n"
      + "    resource {\n"
      + "      __typename\n"
      + "      ... on Album {\n"
      + "        id\n"
      + "        name: title\n"
      + "        status\n"
      + "        isKsMemberRes: isKaishuPay\n"
      + "        coverUrl\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * The value must equal the name after "mutation" in QUERY_DOCUMENT, not the field name
   * deleteClassScheduleContent.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteClassSchedule";
    }
  };

  private final DeleteClassScheduleVariables variables;

  /**
   * The arguments are checked in declaration order, so the first null one determines the failure
   * message, and the variables object is built only after all three pass.
   */
  public DeleteClassScheduleMutation(@NotNull String classScheduleId,
    @NotNull String resoureceId, @NotNull ClassScheduleResourceEnum resoureceType) {
    Utils.checkNotNull(classScheduleId, "classScheduleId == null");
    Utils.checkNotNull(resoureceId, "resoureceId == null");
    Utils.checkNotNull(resoureceType, "resoureceType == null");
    variables = new DeleteClassScheduleVariables(classScheduleId, resoureceId, resoureceType);
  }

  @Override
  public String operationId() {
    // Identifies QUERY_DOCUMENT to the server when the query text is left out of the request body,
    // so it must stay paired with that exact document.
    return "065e7b35aed6ed22b2f910a043b8b74923687b54f559504d88101b7d944d1452";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call gives a fresh mapper; it is where parsing of the reply into Data begins.
    return new Data.DeleteClassScheduleDataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withQueryDocument, boolean autoPersistQuery,
    @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Variables reach the body through variables().marshaller(); the flags choose whether the
    // query text and the persisted-query details are included.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery, scalarTypeAdapters);
  }

  @Override
  public DeleteClassScheduleVariables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped result type, so it is passed through unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Keeps the three inputs as typed fields for the marshaller and in valueMap for callers that
   * look variables up by name.
   */
  public static final class DeleteClassScheduleVariables extends Operation.Variables {
    @NotNull
    private final String classScheduleId;

    @NotNull
    private final String resoureceId;

    @NotNull
    private final ClassScheduleResourceEnum resoureceType;

    /**
     * Insertion-ordered, so valueMap() yields classScheduleId, resoureceId, resoureceType in that order.
     * It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    DeleteClassScheduleVariables(@NotNull String classScheduleId,
      @NotNull String resoureceId, @NotNull ClassScheduleResourceEnum resoureceType) {
      this.classScheduleId = classScheduleId;
      this.resoureceId = resoureceId;
      this.resoureceType = resoureceType;
      // The keys use the same spelling as the $-variables in QUERY_DOCUMENT, which the server
      // matches by name.
      valueMap.put("classScheduleId", classScheduleId);
      valueMap.put("resoureceId", resoureceId);
      valueMap.put("resoureceType", resoureceType);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids go through the CustomType.ID adapter, so a custom ID adapter registered in
          // ScalarTypeAdapters controls how they are serialized.
          writer.writeCustom("classScheduleId", CustomType.ID, classScheduleId);
          writer.writeCustom("resoureceId", CustomType.ID, resoureceId);
          // The enum is sent as its rawValue() string, the value the schema's
          // ClassScheduleResourceEnum expects, and not as the Java constant.
          writer.writeString("resoureceType", resoureceType.rawValue());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables cannot be changed after construction
      // through this map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed reply, holding the single object the mutation returns.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the non-optional deleteClassScheduleContent object and binds its id, resourceId
     * and resourceType arguments to the classScheduleId, resoureceId and resoureceType variables.
     * Both the mapper and the marshaller find the field through this entry.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("deleteClassScheduleContent", "deleteClassScheduleContent", new UnmodifiableMapBuilder(3).put("id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "classScheduleId").build()).put("resourceId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "resoureceId").build()).put("resourceType", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "resoureceType").build()).build(), false, Collections.emptyList())
    };

    @NotNull
    final DeleteClassScheduleContent deleteClassScheduleContent;

    /**
     * These caches are transient, so serialization skips them, and volatile, so a value one thread
     * stores can be seen by the others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(@NotNull DeleteClassScheduleContent deleteClassScheduleContent) {
      this.deleteClassScheduleContent = Utils.checkNotNull(deleteClassScheduleContent, "deleteClassScheduleContent == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The child object writes its own __typename and fragment fields under the
          // deleteClassScheduleContent key.
          writer.writeObject(RESPONSE_FIELDS[0], deleteClassScheduleContent.marshaller());
        }
      };
    }

    @NotNull
    public DeleteClassScheduleContent deleteClassScheduleContent() {
      return this.deleteClassScheduleContent;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.deleteClassScheduleContent.equals(that.deleteClassScheduleContent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The value is computed once and the flag is set after the value is stored. With a child
      // hash of 7: 1 * 1000003 = 1000003, then 1000003 ^ 7 = 1000004.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= deleteClassScheduleContent.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      // The string is built on first use; since every field is final, the cached text stays
      // correct.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "deleteClassScheduleContent=" + deleteClassScheduleContent
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reuses one child mapper for every map call.
     */
    public static final class DeleteClassScheduleDataMapper implements ResponseFieldMapper<Data> {
      final DeleteClassScheduleContent.DeleteClassScheduleContentMapper deleteClassScheduleContentMapper = new DeleteClassScheduleContent.DeleteClassScheduleContentMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject finds the field through RESPONSE_FIELDS[0] and gives the child mapper a
        // reader scoped to that nested object. A null result is rejected by the Data constructor.
        final DeleteClassScheduleContent deleteClassScheduleContent = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DeleteClassScheduleContent>() {
          @Override
          public DeleteClassScheduleContent read(ResponseReader reader) {
            return deleteClassScheduleContentMapper.map(reader);
          }
        });
        return new Data(deleteClassScheduleContent);
      }
    }
  }

  /**
   * The returned schedule object: its __typename, plus the fragment fields grouped in
   * DeleteClassScheduleFragments.
   */
  public static class DeleteClassScheduleContent {
    /**
     * Only entry 0 is used, by the mapper and the marshaller, to read and write __typename.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DeleteClassScheduleFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public DeleteClassScheduleContent(@NotNull String typename, @NotNull DeleteClassScheduleFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DeleteClassScheduleFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename goes first, and the fragment writes into the same writer, so its fields
          // share this object's level.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteClassScheduleContent) {
        DeleteClassScheduleContent that = (DeleteClassScheduleContent) o;
        // Equal when both __typename and the fragment contents match, whatever the instances.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes two hashes: h = ((1 * 1000003) ^ t) * 1000003 ^ f. With t = f = 0 the product
      // 1000003 * 1000003 overflows int and wraps to -721379959.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "DeleteClassScheduleContent{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class DeleteClassScheduleContentMapper implements ResponseFieldMapper<DeleteClassScheduleContent> {
      final DeleteClassScheduleFragments.DeleteClassScheduleFragmentsMapper fragmentsMapper = new DeleteClassScheduleFragments.DeleteClassScheduleFragmentsMapper();

      @Override
      public DeleteClassScheduleContent map(ResponseReader reader) {
        // Reads __typename first, then lets the fragment mapper read its fields from this same
        // reader.
        String typename = reader.readString(RESPONSE_FIELDS[0]);
        DeleteClassScheduleFragments fragments = fragmentsMapper.map(reader);
        return new DeleteClassScheduleContent(typename, fragments);
      }
    }

    /**
     * Holds the ClassScheduleFragment parsed from the same JSON object as its parent.
     */
    public static class DeleteClassScheduleFragments {
      @NotNull
      final ClassScheduleFragment classScheduleFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public DeleteClassScheduleFragments(@NotNull ClassScheduleFragment classScheduleFragment) {
        this.classScheduleFragment = Utils.checkNotNull(classScheduleFragment, "classScheduleFragment == null");
      }

      @NotNull
      public ClassScheduleFragment classScheduleFragment() {
        return this.classScheduleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(classScheduleFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteClassScheduleFragments) {
          DeleteClassScheduleFragments that = (DeleteClassScheduleFragments) o;
          return this.classScheduleFragment.equals(that.classScheduleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= classScheduleFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "classScheduleFragment=" + classScheduleFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class DeleteClassScheduleFragmentsMapper implements ResponseFieldMapper<DeleteClassScheduleFragments> {
        /**
         * The single fragment entry has an empty condition list, so reading it depends on no type
         * condition.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ClassScheduleFragment.ClassScheduleFragmentMapper classScheduleFragmentMapper = new ClassScheduleFragment.ClassScheduleFragmentMapper();

        @Override
        @NotNull
        public DeleteClassScheduleFragments map(ResponseReader reader) {
          // readFragment passes a reader on the current object, not on a child, so the fragment
          // mapper sees the fields that sit beside __typename.
          ClassScheduleFragment classScheduleFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment>() {
            @Override
            public ClassScheduleFragment read(ResponseReader reader) {
              return classScheduleFragmentMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment with "classScheduleFragment == null".
          return new DeleteClassScheduleFragments(classScheduleFragment);
        }
      }
    }
  }
}
