/*
 * Wraps one GraphQL mutation that calls importClassSchedule with a schedule ID and a device ID,
 * making that schedule the device's current one, and reads back the resulting schedule. The
 * constructor checks both IDs and stores them in SetAsCurrentClassScheduleVariables, which offers
 * them as a map and writes each as an ID custom scalar. The response path runs
 * SetAsCurrentClassScheduleDataMapper, then ImportClassScheduleMapper for __typename, then
 * ImportFragmentsMapper, which fills a ClassScheduleFragment from the same object. The
 * importClassSchedule field is marked required and each level checks its values for null, so an
 * incomplete response fails during mapping. Value classes cache toString and hashCode on first
 * use, and their marshallers write the tree back in the same shape.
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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * 将指定课程表设为设备当前课程表的 GraphQL 变更
 */
public final class SetAsCurrentClassScheduleMutation implements ApolloOperation.Mutation<SetAsCurrentClassScheduleMutation.Data, SetAsCurrentClassScheduleMutation.Data, SetAsCurrentClassScheduleMutation.SetAsCurrentClassScheduleVariables> {
  /**
   * Passes the schedule ID as id and the device ID as robotId, and carries its own copy of the
   * ClassScheduleFragment definition so the document is complete on its own.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation setAsCurrentClassSchedule($deviceId: ID!, $classScheduleId: ID!) {\n"
      + "  importClassSchedule(id: $classScheduleId, robotId: $deviceId) {\n"
      + "    __typename\n"
      + "    ...ClassScheduleFragment\n"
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
      return "setAsCurrentClassSchedule";
    }
  };

  private final SetAsCurrentClassScheduleVariables variables;

  /**
   * Both IDs are checked here, so the variables class never sees null.
   */
  public SetAsCurrentClassScheduleMutation(@NotNull String deviceId,
                                           @NotNull String classScheduleId) {
    Utils.checkNotNull(deviceId, "deviceId == null");
    Utils.checkNotNull(classScheduleId, "classScheduleId == null");
    variables = new SetAsCurrentClassScheduleVariables(deviceId, classScheduleId);
  }

  @Override
  public String operationId() {
    // Identifies the document to the server when persisted queries are used, so it has to stay in
    // step with QUERY_DOCUMENT.
    return "ecd37ed2acd6336d6a52ec8e138d46eb61f1a4973cb7fdbda5a2b608adcca04f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @NotNull @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer uses the flags to choose between sending the document text, the
    // operation id or both, with the marshalled variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public SetAsCurrentClassScheduleMutation.SetAsCurrentClassScheduleVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.SetAsCurrentClassScheduleDataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Mutation data needs no wrapping, so the parsed Data is returned as is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds both IDs twice, in valueMap for a map view and in fields for the marshaller; the
   * constructor fills both at once so they cannot differ.
   */
  public static final class SetAsCurrentClassScheduleVariables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it; LinkedHashMap keeps deviceId before
     * classScheduleId, the order they are put in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String deviceId;

    @NotNull
    private final String classScheduleId;

    /**
     * Package-private, so instances come only from the mutation constructor, which has already
     * rejected null IDs.
     */
    SetAsCurrentClassScheduleVariables(@NotNull String deviceId, @NotNull String classScheduleId) {
      this.deviceId = deviceId;
      this.classScheduleId = classScheduleId;
      valueMap.put("deviceId", deviceId);
      valueMap.put("classScheduleId", classScheduleId);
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
          // Each value goes through the ID custom type under the name used in QUERY_DOCUMENT;
          // changing a variable name means changing both places.
          writer.writeCustom("deviceId", CustomType.ID, deviceId);
          writer.writeCustom("classScheduleId", CustomType.ID, classScheduleId);
        }
      };
    }
  }


  /**
   * Root of the parsed mutation response; it always holds one returned schedule.
   */
  public static class Data implements Operation.Data {
    /**
     * Binds id to classScheduleId and robotId to deviceId; the false flag marks the field as
     * required.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("importClassSchedule", "importClassSchedule", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "classScheduleId")
          .build())
        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceId")
          .build())
        .build(), false, Collections.emptyList())
    };

    @NotNull
    final ImportClassSchedule importClassSchedule;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull ImportClassSchedule importClassSchedule) {
      // A response without importClassSchedule fails here instead of producing an empty Data.
      this.importClassSchedule = Utils.checkNotNull(importClassSchedule, "importClassSchedule == null");
    }

    @NotNull
    public ImportClassSchedule importClassSchedule() {
      return this.importClassSchedule;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null check is needed because the constructor guarantees a value.
          writer.writeObject(RESPONSE_FIELDS[0], importClassSchedule.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "importClassSchedule=" + importClassSchedule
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
        // Equality rests only on the returned schedule.
        return this.importClassSchedule.equals(that.importClassSchedule);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Gives 1000003 ^ the schedule's hash, computed once; hashCodeComputed is set last so a
      // thread that sees it also sees the hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= importClassSchedule.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class SetAsCurrentClassScheduleDataMapper implements ResponseFieldMapper<Data> {
      /**
       * One mapper is created with this DataMapper and reused for every response it reads.
       */
      final ImportClassSchedule.ImportClassScheduleMapper importClassScheduleMapper = new ImportClassSchedule.ImportClassScheduleMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader hands the nested object reader to ImportClassScheduleMapper, which
        // builds the schedule.
        final ImportClassSchedule importClassSchedule = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ImportClassSchedule>() {
          @Override
          public ImportClassSchedule read(ResponseReader reader) {
            return importClassScheduleMapper.map(reader);
          }
        });
        return new Data(importClassSchedule);
      }
    }
  }

  /**
   * Typed form of the importClassSchedule object, keeping its __typename and grouping the spread
   * fragment under ImportFragments.
   */
  public static class ImportClassSchedule {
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
    private final ImportClassSchedule.ImportFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ImportClassSchedule(@NotNull String typename,
                               @NotNull ImportClassSchedule.ImportFragments fragments) {
      // Both arguments are checked, so a response lacking __typename fails here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ImportFragments fragments() {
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
        cachedToString = "ImportClassSchedule{"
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
      if (o instanceof ImportClassSchedule) {
        ImportClassSchedule that = (ImportClassSchedule) o;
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

    public static final class ImportClassScheduleMapper implements ResponseFieldMapper<ImportClassSchedule> {
      final ImportClassSchedule.ImportFragments.ImportFragmentsMapper fragmentsMapper = new ImportClassSchedule.ImportFragments.ImportFragmentsMapper();

      @Override
      public ImportClassSchedule map(ResponseReader reader) {
        // __typename is read first; ImportFragmentsMapper then reads from the same reader, so both
        // see the one object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final ImportClassSchedule.ImportFragments fragments = fragmentsMapper.map(reader);
        return new ImportClassSchedule(typename, fragments);
      }
    }

    /**
     * Holds the ClassScheduleFragment built from the same object as its parent; the constructor
     * makes it required.
     */
    public static class ImportFragments {
      @NotNull
      final ClassScheduleFragment classScheduleFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public ImportFragments(@NotNull ClassScheduleFragment classScheduleFragment) {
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
        // Equality rests only on the fragment, compared with its own equals.
        if (o instanceof ImportClassSchedule.ImportFragments) {
          ImportClassSchedule.ImportFragments that = (ImportClassSchedule.ImportFragments) o;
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

      public static final class ImportFragmentsMapper implements ResponseFieldMapper<ImportClassSchedule.ImportFragments> {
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
        public ImportClassSchedule.ImportFragments map(ResponseReader reader) {
          // The shared ClassScheduleFragment mapper reads the fragment fields from the current
          // object.
          final ClassScheduleFragment classScheduleFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment>() {
            @Override
            public ClassScheduleFragment read(ResponseReader reader) {
              return classScheduleFragmentMapper.map(reader);
            }
          });
          // A null fragment is rejected by the constructor, so a missing fragment fails here.
          return new ImportClassSchedule.ImportFragments(classScheduleFragment);
        }
      }
    }
  }
}
