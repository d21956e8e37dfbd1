/*
 * Builds the GraphQL mutation that creates a class schedule from a list of course entries and a
 * device id, and turns the server's reply back into objects. The constructor checks both inputs
 * and stores them in CreateClassScheduleVariables, whose marshaller writes them as request
 * variables when composeRequestBody packs the request. On the way back, responseFieldMapper starts
 * a chain of mappers: Data reads the createClassSchedule object, CreateClassSchedule reads its
 * __typename, and CreateClassScheduleFragments reads the ClassScheduleFragment fields from that
 * same object. Each marshaller walks the same chain to write a parsed result out again, and each
 * value class computes hashCode and toString once and keeps them.
 */
package app.classschedule;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.ClassScheduleContentInput;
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
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class CreateClassScheduleMutation implements ApolloOperation.Mutation<CreateClassScheduleMutation.Data, CreateClassScheduleMutation.Data, CreateClassScheduleMutation.CreateClassScheduleVariables> {
  /**
   * The document also carries the ClassScheduleFragment definition that it spreads, and minify
   * collapses its whitespace once, when the class loads. The operation's variables are renamed on
   * the way in: $courses feeds the argument classScheduleContent and $deviceId feeds robotId. The
   * response uses aliases such as courses: content and name: title, so the fragment mapper reads
   * the alias names, not the schema names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createClassSchedule($courses: [ClassScheduleContentInput!]!, $deviceId: ID!) {\n"
      + "  createClassSchedule(classScheduleContent: $courses, robotId: $deviceId) {\n"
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
   * Returns the same name as the mutation declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createClassSchedule";
    }
  };

  private final CreateClassScheduleVariables variables;

  /**
   * Both arguments are checked before any state is built, so a null fails here with a message
   * naming the argument and no variables object is created.
   */
  public CreateClassScheduleMutation(@NotNull List<ClassScheduleContentInput> courses, @NotNull String deviceId) {
    Utils.checkNotNull(courses, "courses == null");
    Utils.checkNotNull(deviceId, "deviceId == null");
    variables = new CreateClassScheduleVariables(courses, deviceId);
  }

  @Override
  public String operationId() {
    // This fixed id stands for QUERY_DOCUMENT when the request is sent without the query text, so
    // it has to stay paired with that exact document.
    return "990a0118f0ebb87b06368cff0e1a553c28ee9a7f1a995391d665b7868692ef9b";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is returned on each call; it is the entry point that parses the JSON reply into
    // Data.
    return new Data.CreateClassScheduleDataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withQueryDocument, boolean autoPersistQuery,
    @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer takes the variables through variables().marshaller(), and the two flags decide
    // whether the query text and the persisted-query details go into the body.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery, scalarTypeAdapters);
  }

  @Override
  public CreateClassScheduleVariables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the two inputs both as typed fields, which the marshaller writes out, and as a
   * name-to-value map for valueMap().
   */
  public static final class CreateClassScheduleVariables extends Operation.Variables {
    @NotNull
    private final List<ClassScheduleContentInput> courses;

    @NotNull
    private final String deviceId;

    /**
     * Insertion-ordered, so valueMap() lists courses before deviceId. Being transient, it is left out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    CreateClassScheduleVariables(@NotNull List<ClassScheduleContentInput> courses, @NotNull String deviceId) {
      this.courses = courses;
      this.deviceId = deviceId;
      // The keys must match the $-names in QUERY_DOCUMENT, since the server binds variables by
      // name.
      valueMap.put("courses", courses);
      valueMap.put("deviceId", deviceId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("courses", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each course is written through its own marshaller in list order. A null element is
              // written as a null entry, and an empty list writes no items.
              for (ClassScheduleContentInput $item : courses) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
          // deviceId goes through the scalar adapter for CustomType.ID rather than as a plain
          // string, so any ID adapter set in ScalarTypeAdapters applies here.
          writer.writeCustom("deviceId", CustomType.ID, deviceId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed reply, holding the one top-level field the mutation selects.
   */
  public static class Data implements Operation.Data {
    /**
     * A non-optional object field whose argument map records that classScheduleContent comes from
     * the courses variable and robotId from deviceId; the reader and writer look the field up by
     * this entry.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("createClassSchedule", "createClassSchedule", new UnmodifiableMapBuilder(2).put("classScheduleContent", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "courses").build()).put("robotId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "deviceId").build()).build(), false, Collections.emptyList())
    };

    @NotNull
    final CreateClassSchedule createClassSchedule;

    /**
     * The three caches are transient and volatile: they are skipped by Java serialization, and a
     * value written by one thread can be seen by others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(@NotNull CreateClassSchedule createClassSchedule) {
      this.createClassSchedule = Utils.checkNotNull(createClassSchedule, "createClassSchedule == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(RESPONSE_FIELDS[0], createClassSchedule.marshaller());
        }
      };
    }

    @NotNull
    public CreateClassSchedule createClassSchedule() {
      return this.createClassSchedule;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.createClassSchedule.equals(that.createClassSchedule);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed on the first call only, and cachedHashCode is stored before the flag
      // is set. With a field hash of 7: 1 * 1000003 = 1000003, then 1000003 ^ 7 = 1000004.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= createClassSchedule.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "createClassSchedule=" + createClassSchedule
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one child mapper, which it reuses on every map call.
     */
    public static final class CreateClassScheduleDataMapper implements ResponseFieldMapper<Data> {
      final CreateClassSchedule.CreateClassScheduleMapper createClassScheduleMapper = new CreateClassSchedule.CreateClassScheduleMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject finds the createClassSchedule field by its RESPONSE_FIELDS entry and hands a
        // reader scoped to that nested object to the child mapper. A null result would be rejected
        // by the Data constructor.
        final CreateClassSchedule createClassSchedule = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CreateClassSchedule>() {
          @Override
          public CreateClassSchedule read(ResponseReader reader) {
            return createClassScheduleMapper.map(reader);
          }
        });
        return new Data(createClassSchedule);
      }
    }
  }

  /**
   * The object returned by the mutation: its __typename, plus the fragment fields grouped in
   * CreateClassScheduleFragments.
   */
  public static class CreateClassSchedule {
    /**
     * Entry 0 is the __typename field that both the mapper and the marshaller use.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CreateClassScheduleFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public CreateClassSchedule(@NotNull String typename, @NotNull CreateClassScheduleFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CreateClassScheduleFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first and the fragment fields go into the same writer, so they
          // sit at the same object level rather than nested.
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
      if (o instanceof CreateClassSchedule) {
        CreateClassSchedule that = (CreateClassSchedule) o;
        // Equality depends only on field values, so two replies for the same schedule compare
        // equal even when they are different instances.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash: h = ((1 * 1000003) ^ t) * 1000003 ^ f. With t = f = 0, 1000003 * 1000003
      // overflows int and wraps to -721379959, which is the result.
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
        cachedToString = "CreateClassSchedule{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class CreateClassScheduleMapper implements ResponseFieldMapper<CreateClassSchedule> {
      final CreateClassScheduleFragments.CreateClassScheduleFragmentsMapper fragmentsMapper = new CreateClassScheduleFragments.CreateClassScheduleFragmentsMapper();

      @Override
      public CreateClassSchedule map(ResponseReader reader) {
        // __typename is read before the fragment from the same reader, and the fragment mapper
        // then reads its fields from the same object.
        String typename = reader.readString(RESPONSE_FIELDS[0]);
        CreateClassScheduleFragments fragments = fragmentsMapper.map(reader);
        return new CreateClassSchedule(typename, fragments);
      }
    }

    /**
     * Holds the ClassScheduleFragment parsed from the same JSON object as its parent, kept apart
     * from the parent's own fields.
     */
    public static class CreateClassScheduleFragments {
      @NotNull
      final ClassScheduleFragment classScheduleFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public CreateClassScheduleFragments(@NotNull ClassScheduleFragment classScheduleFragment) {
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
            // writeFragment merges the fragment's fields into the current object instead of adding
            // a nested field.
            writer.writeFragment(classScheduleFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateClassScheduleFragments) {
          CreateClassScheduleFragments that = (CreateClassScheduleFragments) o;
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

      public static final class CreateClassScheduleFragmentsMapper implements ResponseFieldMapper<CreateClassScheduleFragments> {
        /**
         * The fragment entry has an empty condition list, so no type condition is placed on
         * reading it.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ClassScheduleFragment.ClassScheduleFragmentMapper classScheduleFragmentMapper = new ClassScheduleFragment.ClassScheduleFragmentMapper();

        @Override
        @NotNull
        public CreateClassScheduleFragments map(ResponseReader reader) {
          // readFragment gives the mapper a reader on the current object rather than a child,
          // which is why the fragment sees the same fields as the parent.
          ClassScheduleFragment classScheduleFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment>() {
            @Override
            public ClassScheduleFragment read(ResponseReader reader) {
              return classScheduleFragmentMapper.map(reader);
            }
          });
          return new CreateClassScheduleFragments(classScheduleFragment);
        }
      }
    }
  }
}
