/*
 * Builds and parses the GraphQL mutation updateDeviceNightMode, which sends a RobotNightModeInput
 * as $nightMode to updateRobotNightMode and reads back the resulting night mode settings. The
 * outer class holds an immutable Variables object, supplies the query text, name and constant id,
 * and passes itself to OperationRequestBodyComposer for the request body. Parsing goes DataMapper
 * to UpdateRobotNightModeMapper to NightModeMapper, which reads __typename and lets
 * FragmentsMapper build a NightModeFragment2 from the same object. Every response class pairs its
 * mapper with a marshaller writing the same fields in the same order, and caches toString and
 * hashCode once computed.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.RobotNightModeInput;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.NightModeFragment2;

public final class UpdateDeviceNightModeMutation implements ApolloOperation.Mutation<UpdateDeviceNightModeMutation.Data, UpdateDeviceNightModeMutation.Data, UpdateDeviceNightModeMutation.Variables> {
  /**
   * The fragment NightModeFragment selects openNightMode, nightModeStart and nightModeEnd and is
   * spread into nightMode; this file reads only __typename itself and leaves the rest to
   * NightModeFragment2. Field names here must stay in step with the field arrays and mappers
   * below.
   */
  public static final String OPERATION_TEXT = QueryDocumentMinifier.minify("mutation updateDeviceNightMode($nightMode: RobotNightModeInput!) {\n"
      + "  updateRobotNightMode(nightModeInfo: $nightMode) {\n"
      + "    __typename\n"
      + "    nightMode {\n"
      + "      __typename\n"
      + "      ...NightModeFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment NightModeFragment on RobotNightMode {\n"
      + "  __typename\n"
      + "  openNightMode\n"
      + "  nightModeStart\n"
      + "  nightModeEnd\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateDeviceNightMode";
    }
  };

  private final Variables variables;

  /**
   * A null input fails here, before Variables is built, so the marshaller can call
   * nightMode.marshaller() without its own check.
   */
  public UpdateDeviceNightModeMutation(@NotNull RobotNightModeInput nightMode) {
    Utils.checkNotNull(nightMode, "nightMode == null");
    variables = new Variables(nightMode);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call yields a fresh DataMapper with its own nested mappers.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_TEXT;
  }

  @Override
  @NotNull
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The operation and both flags go unchanged to OperationRequestBodyComposer, which takes the
    // query, name, id and variables from this object.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }


  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Fixed literal; it is not derived from OPERATION_TEXT and does not follow edits to it.
    return "c5e9e71bbc12cea5bb415d1df1699cdcbb96b197e429ed8a58965aca19030471";
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped data share the type Data, so nothing is converted.
    return data;
  }

  /**
   * Carries the one $nightMode variable both as a name-to-value map and as a marshaller writing it
   * as a JSON object. The key "nightMode" has to match the $nightMode declaration in
   * OPERATION_TEXT and variableName in Data.fields.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion-ordered and filled only in the constructor; valueMap() exposes it read-only.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final RobotNightModeInput nightMode;

    Variables(@NotNull RobotNightModeInput nightMode) {
      this.nightMode = nightMode;
      this.valueMap.put("nightMode", nightMode);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // RobotNightModeInput's own marshaller supplies the object's content under the key
          // nightMode.
          writer.writeObject("nightMode", nightMode.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * The night mode object inside the payload: its __typename plus the NightModeFragment fields
   * held in Fragments. Both parts are checked non-null on construction.
   */
  public static class NightMode {
    /**
     * The mapper and marshaller use fields[0] for __typename.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    /**
     * Filled lazily on first toString; the fields it reads are final, so the cached text stays
     * correct, and concurrent first calls build equal strings.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Needed apart from cachedHashCode because a computed hash can be 0. Writing it last means a
     * thread that sees true through this volatile field also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    public NightMode(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public app.about.UpdateDeviceNightModeMutation.NightMode.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Fragment fields are written into the same writer after __typename, matching the flat
          // layout that NightModeMapper reads.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NightMode{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NightMode) {
        NightMode that = (NightMode) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003, XORs in the typename hash, multiplies again and XORs in
     * the fragments hash, letting int overflow wrap; the first step gives 1000003. equals compares
     * the same fields, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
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

    public static final class NightModeMapper implements ResponseFieldMapper<NightMode> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public NightMode map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // Reuses the current reader instead of opening a nested one, because the spread fragment's
        // fields live in the nightMode object beside __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NightMode(typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread into nightMode; a null fragment is rejected in the
     * constructor.
     */
    public static class Fragments {
      @NotNull
      final NightModeFragment2 nightModeFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull NightModeFragment2 nightModeFragment) {
        this.nightModeFragment = Utils.checkNotNull(nightModeFragment, "nightModeFragment == null");
      }

      @NotNull
      public NightModeFragment2 getNightModeFragment() {
        return this.nightModeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(nightModeFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "nightModeFragment=" + this.nightModeFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.nightModeFragment.equals(that.nightModeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= nightModeFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * readFragment takes this __typename-keyed fragment entry to pass the current object on to
         * the fragment mapper.
         */
        static final ResponseField[] fields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final NightModeFragment2.Mapper nightModeFragmentFieldMapper = new NightModeFragment2.Mapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // A null result makes the Fragments constructor throw NullPointerException.
          final NightModeFragment2 nightModeFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<NightModeFragment2>() {
            @Override
            public NightModeFragment2 read(ResponseReader reader) {
              return nightModeFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(nightModeFragment);
        }
      }
    }
  }

  /**
   * Payload of updateRobotNightMode. Its typename and nightMode are both required, and the
   * constructor throws NullPointerException if either is null.
   */
  public static class UpdateRobotNightMode {
    /**
     * Positions are fixed: fields[0] is __typename and fields[1] is nightMode for both mapper and
     * marshaller; false marks each as non-optional, unlike the top-level field in Data.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("nightMode", "nightMode", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final app.about.UpdateDeviceNightModeMutation.NightMode nightMode;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateRobotNightMode(@NotNull String typename,
        @NotNull app.about.UpdateDeviceNightModeMutation.NightMode nightMode) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nightMode = Utils.checkNotNull(nightMode, "nightMode == null");
    }

    @NotNull
    public app.about.UpdateDeviceNightModeMutation.NightMode getNightMode() {
      return this.nightMode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], nightMode.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateRobotNightMode{"
          + "__typename=" + this.typename + ", "
          + "nightMode=" + this.nightMode
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateRobotNightMode) {
        UpdateRobotNightMode that = (UpdateRobotNightMode) o;
        return this.typename.equals(that.typename)
         && this.nightMode.equals(that.nightMode);
      }
      return false;
    }

    /**
     * Same scheme as the other hashCode methods: from h = 1 it multiplies by 1000003 and XORs in
     * the typename hash, then repeats with the nightMode hash, caching the result.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nightMode.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class UpdateRobotNightModeMapper implements ResponseFieldMapper<UpdateRobotNightMode> {
      final app.about.UpdateDeviceNightModeMutation.NightMode.NightModeMapper nightModeFieldMapper = new app.about.UpdateDeviceNightModeMutation.NightMode.NightModeMapper();

      @Override
      public app.about.UpdateDeviceNightModeMutation.UpdateRobotNightMode map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final app.about.UpdateDeviceNightModeMutation.NightMode nightMode = reader.readObject(fields[1], new ResponseReader.ObjectReader<app.about.UpdateDeviceNightModeMutation.NightMode>() {
          @Override
          public app.about.UpdateDeviceNightModeMutation.NightMode read(ResponseReader reader) {
            return nightModeFieldMapper.map(reader);
          }
        });
        return new UpdateDeviceNightModeMutation.UpdateRobotNightMode(typename, nightMode);
      }
    }
  }

  /**
   * Root of the parsed response; its only field, updateRobotNightMode, may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] fields = {
      ResponseField.forObject("updateRobotNightMode", "updateRobotNightMode", new UnmodifiableMapBuilder(1)
        .put("nightModeInfo", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "nightMode")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final UpdateRobotNightMode updateRobotNightMode;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateRobotNightMode updateRobotNightMode) {
      this.updateRobotNightMode = updateRobotNightMode;
    }

    @Nullable
    public UpdateRobotNightMode getUpdateRobotNightMode() {
      return this.updateRobotNightMode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes a null object for a null payload rather than calling marshaller() on null.
          writer.writeObject(fields[0], updateRobotNightMode != null ? updateRobotNightMode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateRobotNightMode=" + updateRobotNightMode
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
        // Two null payloads count as equal; otherwise the payloads' own equals decides.
        return ((this.updateRobotNightMode == null) ? (that.updateRobotNightMode == null) : this.updateRobotNightMode.equals(that.updateRobotNightMode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // For a null payload the cached hash is 1 * 1000003 XOR 0 = 1000003.
        h ^= (updateRobotNightMode == null) ? 0 : updateRobotNightMode.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final UpdateDeviceNightModeMutation.UpdateRobotNightMode.UpdateRobotNightModeMapper updateRobotNightModeFieldMapper = new UpdateDeviceNightModeMutation.UpdateRobotNightMode.UpdateRobotNightModeMapper();

      @Override
      public UpdateDeviceNightModeMutation.Data map(ResponseReader reader) {
        // The value readObject returns, null included, is stored as is, since Data accepts a null
        // payload.
        final UpdateRobotNightMode updateRobotNightMode = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdateRobotNightMode>() {
          @Override
          public UpdateRobotNightMode read(ResponseReader reader) {
            return updateRobotNightModeFieldMapper.map(reader);
          }
        });
        return new Data(updateRobotNightMode);
      }
    }
  }
}
