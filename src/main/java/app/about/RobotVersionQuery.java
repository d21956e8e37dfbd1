/*
 * Builds the GraphQL request that fetches one robot by id, with its device details and version
 * information, and parses the reply into immutable objects. The constructor wraps robotId in
 * RobotVersionVariables, which supplies both the variable map and the marshaller that writes the
 * value as an ID. On reply, RobotVersionDataMapper reads the optional robot object. RobotMapper
 * reads its fields in FIELDS order and passes the nested version object to VersionMapper, which
 * reads __typename and lets VersionFragmentsMapper parse RobotVersionFragment from the same
 * object. The marshaller methods write the same tree back, and each value class caches its hash
 * code and string after first use.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.SkuEnum;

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

import app.fragment.RobotVersionFragment;

public final class RobotVersionQuery implements ApolloOperation.Query<RobotVersionQuery.Data, RobotVersionQuery.Data, RobotVersionQuery.RobotVersionVariables> {
  /**
   * The argument name $robotId must match the variable key and the argument map in
   * Data.FIELDS. Any selection change needs matching FIELDS entries and mapper reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query robotVersion($robotId: ID!) {\n"
      + "  robot(robotId: $robotId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    udid\n"
      + "    modelName\n"
      + "    sku\n"
      + "    region\n"
      + "    version {\n"
      + "      __typename\n"
      + "      ...RobotVersionFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotVersionFragment on RobotVersion {\n"
      + "  __typename\n"
      + "  masterVersionName\n"
      + "  masterVersionCode\n"
      + "  latestMasterVersionName\n"
      + "  latestMasterVersionCode\n"
      + "  latestMasterVersionDescription\n"
      + "  romVersionName\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "robotVersion";
    }
  };

  /**
   * Set once by the constructor, and variables() returns this same instance.
   */
  private final RobotVersionQuery.RobotVersionVariables variables;

  /**
   * A null robotId fails here with the given message before any variables are built.
   */
  public RobotVersionQuery(@NotNull String robotId) {
    Utils.checkNotNull(robotId, "robotId == null");
    variables = new RobotVersionQuery.RobotVersionVariables(robotId);
  }

  @Override
  public String operationId() {
    // Constant identifier for this operation, returned unchanged on every call.
    return "fd1936d04d0f477de9d0d142aa2f304a484e744719b3c123d05e58d31adc4e91";
  }

  @NotNull
  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public RobotVersionVariables variables() {
    return variables;
  }

  @NotNull
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a new mapper, and that mapper builds its own Robot and Version mappers.
    return new Data.RobotVersionDataMapper();
  }

  @NotNull
  @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The response root fields of this query.
   */
  public static class Data implements Operation.Data {
    /**
     * The robot field takes one argument given by reference. The inner map marks robotId as kind
     * Variable named robotId, so its value comes from the request variables rather than a literal.
     * nullable true means a missing robot yields a Data whose robot is null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("robot", "robot", new UnmodifiableMapBuilder<String, Object>(1)
        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "robotId")
          .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable final Robot robot;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Robot robot) {
      this.robot = robot;
    }

    @Nullable
    public Robot getRobot() {
      return robot;
    }

    @NotNull
    @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null robot is written as a null object, so its marshaller is never called on null.
          writer.writeObject(FIELDS[0], robot != null ? robot.marshaller() : null);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both robots are null, or when the robots are equal field
        // by field.
        return ((this.robot == null) ? (that.robot == null) : this.robot.equals(that.robot));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Example: with robot null, h = 1 * 1000003 ^ 0 = 1000003, and that value is cached.
        h ^= (robot == null) ? 0 : robot.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "robot=" + robot
          + "}";
      }
      return cachedToString;
    }

    public static final class RobotVersionDataMapper implements ResponseFieldMapper<Data> {
      final Robot.RobotMapper robotMapper = new Robot.RobotMapper();

      @NotNull
      @Override public Data map(ResponseReader reader) {
        // readObject hands a reader positioned inside the robot object to RobotMapper.
        final Robot robot = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Robot>() {
          @Override public Robot read(ResponseReader reader) {
            return robotMapper.map(reader);
          }
        });
        return new Data(robot);
      }
    }
  }

  public static class Robot {
    /**
     * RobotMapper and the marshaller rely on this index order. Indexes 1 and 5 are created with
     * forCustomType because both sides cast them to CustomTypeField. version is declared non-null,
     * matching the constructor check.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("udid", "udid", null, true, Collections.emptyList()),
      ResponseField.forString("modelName", "modelName", null, true, Collections.emptyList()),
      ResponseField.forString("sku", "sku", null, true, Collections.emptyList()),
      ResponseField.forCustomType("region", "region", null, false, CustomType.REGION, Collections.emptyList()),
      ResponseField.forObject("version", "version", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull final String id;

    @Nullable final String udid;

    @Nullable final String modelName;

    /**
     * Parsed from the raw string by the mapper, and written back using rawValue().
     */
    @Nullable final SkuEnum sku;

    /**
     * Kept as the raw string read through the REGION custom type, and compared as a string.
     */
    @NotNull final String region;

    @NotNull final Version version;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename, id, region and version are checked. udid, modelName and sku may be null.
     */
    public Robot(@NotNull String typename, @NotNull String id, @Nullable String udid, @Nullable String modelName, @Nullable SkuEnum sku, @NotNull String region, @NotNull Version version) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.udid = udid;
      this.modelName = modelName;
      this.sku = sku;
      this.region = Utils.checkNotNull(region, "region == null");
      this.version = Utils.checkNotNull(version, "version == null");
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast holds only because FIELDS[1] was built with forCustomType, so id is written
          // through the ID custom type.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], udid);
          writer.writeString(FIELDS[3], modelName);
          // The enum is written back as its raw string, and a null sku stays null.
          writer.writeString(FIELDS[4], sku != null ? sku.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], region);
          // version is non-null after construction, so its marshaller is called without a check.
          writer.writeObject(FIELDS[6], version.marshaller());
        }
      };
    }

    @NotNull
    public Version getVersion() {
      return this.version;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Robot) {
        Robot that = (Robot) o;
        // Required fields are compared directly. udid, modelName and sku are equal when both are
        // null or both are equal.
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && ((this.udid == null) ? (that.udid == null) : this.udid.equals(that.udid))
          && ((this.modelName == null) ? (that.modelName == null) : this.modelName.equals(that.modelName))
          && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku))
          && this.region.equals(that.region)
          && this.version.equals(that.version);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all seven fields with a multiply-then-xor step, and null optional fields add 0. The
      // result is cached after the first call.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (udid == null) ? 0 : udid.hashCode();
        h *= 1000003;
        h ^= (modelName == null) ? 0 : modelName.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= region.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Robot{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "udid=" + udid + ", "
          + "modelName=" + modelName + ", "
          + "sku=" + sku + ", "
          + "region=" + region + ", "
          + "version=" + version
          + "}";
      }
      return cachedToString;
    }

    public static final class RobotMapper implements ResponseFieldMapper<Robot> {
      final Version.VersionMapper versionMapper = new Version.VersionMapper();

      @NotNull
      @Override public Robot map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // Read through the ID custom-type field, matching the cast used by the marshaller.
        String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        String udid = reader.readString(FIELDS[2]);
        String modelName = reader.readString(FIELDS[3]);
        // sku arrives as a string and is converted with SkuEnum.safeValueOf only when present, so
        // a null sku stays null.
        String sku = reader.readString(FIELDS[4]);
        SkuEnum sku1 = sku != null ? SkuEnum.safeValueOf(sku) : null;
        String region = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        // version is read from its nested object. The Robot constructor rejects a null result.
        Version version = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Version>() {
          @Override public Version read(ResponseReader reader) {
            return versionMapper.map(reader);
          }
        });
        return new Robot(typename, id, udid, modelName, sku1, region, version);
      }
    }
  }

  /**
   * The nested version object, holding __typename plus the fields of RobotVersionFragment.
   */
  public static class Version {
    /**
     * The mapper and the marshaller read and write only index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull
    private final VersionFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Version(@NotNull String typename, @NotNull VersionFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public VersionFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into the same writer, beside __typename in the version
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Version) {
        Version that = (Version) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Version{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class VersionMapper implements ResponseFieldMapper<Version> {
      final VersionFragments.VersionFragmentsMapper versionFragmentsMapper = new VersionFragments.VersionFragmentsMapper();

      @Override
      public Version map(ResponseReader reader) {
        // typename is read first, then the fragment from the same reader, so both come from one
        // version object.
        String typename = reader.readString(FIELDS[0]);
        VersionFragments fragments = versionFragmentsMapper.map(reader);
        return new Version(typename, fragments);
      }
    }

    /**
     * Wrapper around the parsed RobotVersionFragment, never null once constructed.
     */
    public static class VersionFragments {
      @NotNull final RobotVersionFragment robotVersionFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public VersionFragments(@NotNull RobotVersionFragment robotVersionFragment) {
        this.robotVersionFragment = Utils.checkNotNull(robotVersionFragment, "robotVersionFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the current version object rather than
            // under a new key.
            writer.writeFragment(robotVersionFragment.marshaller());
          }
        };
      }

      @NotNull
      public RobotVersionFragment getRobotVersionFragment() {
        return this.robotVersionFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof VersionFragments) {
          VersionFragments that = (VersionFragments) o;
          return this.robotVersionFragment.equals(that.robotVersionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= robotVersionFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "robotVersionFragment=" + robotVersionFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class VersionFragmentsMapper implements ResponseFieldMapper<VersionFragments> {
        /**
         * Passed to readFragment so the fragment is read from the current version object.
         */
        final static ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotVersionFragment.RobotVersionFragmentMapper robotVersionFragmentMapper = new RobotVersionFragment.RobotVersionFragmentMapper();

        @NotNull
        @Override public VersionFragments map(ResponseReader reader) {
          // RobotVersionFragmentMapper reads the version fields. The VersionFragments constructor
          // rejects a null result.
          RobotVersionFragment robotVersionFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RobotVersionFragment>() {
            @Override
            public RobotVersionFragment read(ResponseReader reader) {
              return robotVersionFragmentMapper.map(reader);
            }
          });

          return new VersionFragments(robotVersionFragment);
        }
      }
    }
  }


  /**
   * The container for operation variables.
   */
  public static final class RobotVersionVariables extends Operation.Variables {
    /**
     * Kept for the marshaller, while the map below holds the same value for valueMap().
     */
    @NotNull
    private final String robotId;

    /**
     * Insertion-ordered map, marked transient, that holds the one variable.
     */
    private final transient Map<String, Object> variableValues;

    RobotVersionVariables(@NotNull String robotId) {
      this.variableValues = new LinkedHashMap<>();
      this.robotId = robotId;
      // This key must equal the variableName in Data.FIELDS and the $robotId in the
      // document.
      this.variableValues.put("robotId", robotId);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type under the same key used in the map and the document.
          writer.writeCustom("robotId", CustomType.ID, robotId);
        }
      };
    }

    @Override
    @NotNull
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(variableValues);
    }
  }
}
