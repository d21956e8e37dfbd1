/*
 * Wraps one GraphQL query that asks the server for the class schedule of a device, sending the
 * device ID as its only variable and reading back an optional schedule object. The constructor
 * checks the ID and stores it in Variables, which exposes it as a name-to-value map and writes it
 * as an ID custom scalar when the request body is composed. On the response side Data.DataMapper
 * reads the classSchedule field, ClassScheduleMapper reads its __typename, and FragmentsMapper
 * passes the same reader to the ClassScheduleFragment mapper so the fragment fields fill one
 * nested object. The value classes have final fields, cache toString and hashCode on first use,
 * and their marshallers write the tree back out in the same shape.
 */
package app.classschedule;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.ClassScheduleFragment;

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

/**
 * 查询设备当前课程表的 GraphQL 查询
 */
public final class FetchClassScheduleQuery implements ApolloOperation.Query<FetchClassScheduleQuery.Data, FetchClassScheduleQuery.Data, FetchClassScheduleQuery.Variables> {
  /**
   * Minified once when the class loads; the fragment definition follows the query so the document
   * is complete on its own, and the aliases courses and name become the keys under which those
   * values appear in the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fetchClassSchdule($deviceId: ID!) {\n"
      + "  classSchedule(robotId: $deviceId) {\n"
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
   * Must match the operation name declared in QUERY_DOCUMENT, so the two change together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "fetchClassSchdule";
    }
  };

  private final FetchClassScheduleQuery.Variables variables;

  /**
   * A null device ID fails here, so Variables never holds null.
   */
  public FetchClassScheduleQuery(@NotNull String deviceId) {
    Utils.checkNotNull(deviceId, "deviceId == null");
    variables = new FetchClassScheduleQuery.Variables(deviceId);
  }

  @Override
  public String operationId() {
    // Identifies the document to the server when persisted queries are used, so it has to stay in
    // step with QUERY_DOCUMENT.
    return "2df2c6b4ae3b8fd0a6fec4cee322ff4fb622269bc1065c1ecb0f7ea70a75d575";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @NotNull @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer uses the two flags to decide whether the document text, the operation
    // id or both go into the body beside the marshalled variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public FetchClassScheduleQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new FetchClassScheduleQuery.Data.DataMapper();
  }

  @Override
  public FetchClassScheduleQuery.Data wrapData(FetchClassScheduleQuery.Data data) {
    // Query data needs no wrapping, so the parsed Data is returned as is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the one variable twice, in valueMap for a map view and in a field for the marshaller;
   * the constructor sets both together so they cannot differ.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it; LinkedHashMap keeps keys in insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String deviceId;

    /**
     * Package-private, so instances come only from the query constructor, which has already
     * rejected a null deviceId.
     */
    Variables(@NotNull String deviceId) {
      this.deviceId = deviceId;
      valueMap.put("deviceId", deviceId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }


    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through the ID custom type so an adapter registered for ID is applied; the key
          // must equal $deviceId in QUERY_DOCUMENT.
          writer.writeCustom("deviceId", CustomType.ID, deviceId);
        }
      };
    }
  }

  /**
   * Root of the parsed response; classSchedule is nullable, so a device without a schedule gives
   * Data with a null value rather than an error.
   */
  public static class Data implements Operation.Data {
    /**
     * The robotId argument is bound to the deviceId variable, and the true flag marks the field as
     * optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("classSchedule", "classSchedule", new UnmodifiableMapBuilder<String, Object>(1)
        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceId")
          .build())
        .build(), true, Collections.emptyList())

    };

    @Nullable
    final ClassSchedule2 classSchedule;

    /**
     * Volatile, so a string built on one thread is seen by others; a race only builds the same
     * string twice.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is stored, so a thread that reads true also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable ClassSchedule2 classSchedule) {
      this.classSchedule = classSchedule;
    }

    @Nullable
    public ClassSchedule2 classSchedule() {
      return this.classSchedule;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the object when no schedule came back, matching the optional field.
          writer.writeObject(RESPONSE_FIELDS[0], classSchedule != null ? classSchedule.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "classSchedule=" + classSchedule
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
        // Equal when both schedules are null or the two schedules are equal.
        return ((this.classSchedule == null) ? (that.classSchedule == null) : this.classSchedule.equals(that.classSchedule));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field hash; a null schedule adds 0, so
      // Data(null) hashes to 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (classSchedule == null) ? 0 : classSchedule.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One mapper is created with this DataMapper and reused for every response it reads.
       */
      final ClassSchedule2.ClassScheduleMapper classScheduleMapper = new ClassSchedule2.ClassScheduleMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader hands the nested object reader to ClassScheduleMapper, which builds
        // the schedule.
        final ClassSchedule2 classSchedule = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ClassSchedule2>() {
          @Override
          public ClassSchedule2 read(ResponseReader reader) {
            return classScheduleMapper.map(reader);
          }
        });
        return new Data(classSchedule);
      }
    }
  }

  /**
   * Typed form of the classSchedule object, keeping its __typename and grouping the spread
   * fragment under Fragments.
   */
  public static class ClassSchedule2 {
    /**
     * Both entries describe __typename; the mapper and marshaller use only the first.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final FetchClassScheduleQuery.ClassSchedule2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ClassSchedule2(@NotNull String typename,
                          @NotNull FetchClassScheduleQuery.ClassSchedule2.Fragments fragments) {
      // Both arguments are checked, so a response lacking __typename fails here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public FetchClassScheduleQuery.ClassSchedule2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment marshaller writes into the same writer, so the fragment fields sit beside
          // __typename in one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ClassSchedule{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FetchClassScheduleQuery.ClassSchedule2) {
        FetchClassScheduleQuery.ClassSchedule2 that = (FetchClassScheduleQuery.ClassSchedule2) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Gives ((1000003 ^ typename hash) * 1000003) ^ fragments hash, with int overflow wrapping,
      // computed once and then cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ClassScheduleMapper implements ResponseFieldMapper<ClassSchedule2> {
      final FetchClassScheduleQuery.ClassSchedule2.Fragments.FragmentsMapper fragmentsMapper = new FetchClassScheduleQuery.ClassSchedule2.Fragments.FragmentsMapper();

      @Override
      public ClassSchedule2 map(ResponseReader reader) {
        // __typename is read first; FragmentsMapper then reads from the same reader, so both see
        // the one object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final FetchClassScheduleQuery.ClassSchedule2.Fragments fragments = fragmentsMapper.map(reader);
        return new ClassSchedule2(typename, fragments);
      }
    }

    /**
     * Holds the ClassScheduleFragment built from the same object as its parent; the constructor
     * makes it required.
     */
    public static class Fragments {
      @NotNull
      final ClassScheduleFragment classScheduleFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ClassScheduleFragment classScheduleFragment) {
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
            // writeFragment puts the fragment's fields into the current object rather than under a
            // field of their own.
            writer.writeFragment(classScheduleFragment.marshaller());
          }
        };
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FetchClassScheduleQuery.ClassSchedule2.Fragments) {
          FetchClassScheduleQuery.ClassSchedule2.Fragments that = (FetchClassScheduleQuery.ClassSchedule2.Fragments) o;
          return this.classScheduleFragment.equals(that.classScheduleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= classScheduleFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<FetchClassScheduleQuery.ClassSchedule2.Fragments> {
        /**
         * Keyed on __typename with an empty conditions list, so no type condition is attached to
         * this fragment read.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ClassScheduleFragment.ClassScheduleFragmentMapper classScheduleFragmentMapper = new ClassScheduleFragment.ClassScheduleFragmentMapper();

        @NotNull
        @Override
        public FetchClassScheduleQuery.ClassSchedule2.Fragments map(ResponseReader reader) {
          // The shared ClassScheduleFragment mapper reads the fragment fields from the current
          // object.
          final ClassScheduleFragment classScheduleFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment>() {
            @Override
            public ClassScheduleFragment read(ResponseReader reader) {
              return classScheduleFragmentMapper.map(reader);
            }
          });
          // A null fragment is rejected by the constructor, so a missing fragment fails here.
          return new FetchClassScheduleQuery.ClassSchedule2.Fragments(classScheduleFragment);
        }
      }
    }
  }
}
