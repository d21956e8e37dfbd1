/*
 * Sends a GraphQL mutation that sets a robot's book-reading voice speed and turns the server's
 * reply into immutable value objects. The constructor stores robotId and speed in Variables.
 * composeRequestBody hands this operation to OperationRequestBodyComposer, which takes the
 * document, the name and the variable marshaller from it. On the reply, DataMapper reads the
 * updateBookVoiceSpeed object, UpdateBookVoiceSpeedMapper reads its __typename, and
 * FragmentsMapper then reads the remaining fields into a RobotReadingSpeedFragment. Each
 * marshaller writes the same tree back out in the same order, and each value class caches its
 * toString and hashCode after first use.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import app.fragment.RobotReadingSpeedFragment;

/**
 * 更新阅读语速
 */
public final class UpdateReadingSpeedMutation implements ApolloOperation.Mutation<UpdateReadingSpeedMutation.Data, UpdateReadingSpeedMutation.Data, UpdateReadingSpeedMutation.Variables> {
  /**
   * The variable names $robotId and $speed must match the keys in Variables and the variableName
   * entries in Data.RESPONSE_FIELDS. The server argument is speedValue while the variable is
   * speed. The fragment selects status and dalteNixVoiceSpeedValue for
   * RobotReadingSpeedFragment's mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateReadingSpeed($robotId: ID!, $speed: Int!) {\n"
      + "  updateBookVoiceSpeed(robotId: $robotId, speedValue: $speed) {\n"
      + "    __typename\n"
      + "    ...RobotReadingSpeedFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RobotReadingSpeedFragment on RobotPlaySpeed {\n"
      + "  __typename\n"
      + "  status\n"
      + "  dalteNixVoiceSpeedValue\n"
      + "}");

  /**
   * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT, so both
   * label the same mutation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "updateReadingSpeed";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so every request composed
   * from one instance carries the same robotId and speed.
   */
  private final Variables variables;

  /**
   * robotId is null-checked here because Variables does no check of its own. speed is a primitive
   * and passes through unvalidated, so any int, including a negative one, reaches the server.
   */
  public UpdateReadingSpeedMutation(@NotNull String robotId, int speed) {
    Utils.checkNotNull(robotId, "robotId == null");
    variables = new Variables(robotId, speed);
  }

  @Override
  public String operationId() {
    // A constant that does not depend on the variables, so every instance reports the same id.
    return "d6ba5d21afa976905757bde8d140f8fbdfe3cec14bf07d7dffcd06d2d7243dab";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped result type, so the parsed object is handed back
    // unchanged.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call; its nested mappers are created along with it, so no mapper is
    // shared between calls.
    return new Data.DataMapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  @Override public @NotNull ByteString composeRequestBody(boolean withQueryDocument,
      boolean withOperationName, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates the whole body build. The two flags choose whether the query text and the
    // operation name go into the body, and scalarTypeAdapters supplies the adapter for the ID
    // scalar written in Variables.marshaller.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationName, scalarTypeAdapters);
  }

  /**
   * Holds the request variables in two forms: the typed fields feed marshaller(), and valueMap
   * feeds valueMap(). Both must be changed together when a variable is added or renamed.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists robotId before speed; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String robotId;

    private final int speed;

    /**
     * Package-private and unchecked, because the outer constructor already rejects a null robotId.
     * The map keys match the $robotId and $speed names in QUERY_DOCUMENT.
     */
    Variables(@NotNull String robotId, int speed) {
      this.robotId = robotId;
      this.speed = speed;
      valueMap.put("robotId", robotId);
      valueMap.put("speed", speed);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // robotId goes through the ID custom scalar rather than as a plain string, and speed as
          // an int, matching the ID! and Int! types declared in QUERY_DOCUMENT.
          writer.writeCustom("robotId", CustomType.ID, robotId);
          writer.writeInt("speed", speed);
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // A read-only view over the live map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed reply. It holds only the mutation's result object, which may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("updateBookVoiceSpeed", "updateBookVoiceSpeed", new UnmodifiableMapBuilder<String, Object>(2)
        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "robotId")
          .build())
        .put("speedValue", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "speed")
          .build())
        .build(), true, Collections.emptyList())
    };

    final @Nullable UpdateBookVoiceSpeed updateBookVoiceSpeed;

    /**
     * This field and the two below are filled on the first call to toString or hashCode and are
     * never cleared. The one field they depend on is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateBookVoiceSpeed updateBookVoiceSpeed) {
      this.updateBookVoiceSpeed = updateBookVoiceSpeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // The null check avoids dereferencing an absent result, so writeObject receives null for
          // the field instead of a marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], updateBookVoiceSpeed != null? updateBookVoiceSpeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateBookVoiceSpeed=" + updateBookVoiceSpeed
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
        // Two Data objects whose results are both null are equal. Otherwise equality defers to
        // UpdateBookVoiceSpeed.equals.
        return ((this.updateBookVoiceSpeed == null) ? (that.updateBookVoiceSpeed == null) : this.updateBookVoiceSpeed.equals(that.updateBookVoiceSpeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. With a null result, h is 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. hashCodeComputed is written after cachedHashCode, so a thread that sees the
      // volatile flag as true also sees the stored hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateBookVoiceSpeed == null) ? 0 : updateBookVoiceSpeed.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created with the DataMapper and reused for every map call on it.
       */
      final UpdateBookVoiceSpeed.UpdateBookVoiceSpeedMapper updateBookVoiceSpeedMapper = new UpdateBookVoiceSpeed.UpdateBookVoiceSpeedMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader for the object's contents, and the inner mapper
        // reads __typename and the fragment from that reader.
        final UpdateBookVoiceSpeed updateBookVoiceSpeed = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UpdateBookVoiceSpeed>() {
          @Override
          public UpdateBookVoiceSpeed read(ResponseReader reader) {
            return updateBookVoiceSpeedMapper.map(reader);
          }
        });
        return new Data(updateBookVoiceSpeed);
      }
    }
  }

  /**
   * One result object: the __typename string plus the fragment fields, which are kept together in
   * Fragments.
   */
  public static class UpdateBookVoiceSpeed {
    /**
     * Index 0 describes the non-optional __typename string that the mapper reads and the
     * marshaller writes first.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateBookVoiceSpeed(@NotNull String typename, @NotNull Fragments fragments) {
      // Both values are required, so a reply without __typename or without a fragment fails here
      // in checkNotNull instead of producing a partial object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written before the fragment fields, the same order in which the mapper
          // reads them.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateBookVoiceSpeed{"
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
      if (o instanceof UpdateBookVoiceSpeed) {
        UpdateBookVoiceSpeed that = (UpdateBookVoiceSpeed) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both fields in turn: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
      // fragments.hashCode(), and the int multiplication wraps on overflow.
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

    public static final class UpdateBookVoiceSpeedMapper implements ResponseFieldMapper<UpdateBookVoiceSpeed> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public UpdateBookVoiceSpeed map(ResponseReader reader) {
        // __typename is read first. The fragment is then read from this same reader, because its
        // fields sit beside __typename in the same reply object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new UpdateBookVoiceSpeed(typename, fragments);
      }
    }

    /**
     * Wraps the fragment so it can be compared, hashed and marshalled as one unit inside
     * UpdateBookVoiceSpeed.
     */
    public static class Fragments {
      final @NotNull RobotReadingSpeedFragment robotReadingSpeedFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull RobotReadingSpeedFragment robotReadingSpeedFragment) {
        this.robotReadingSpeedFragment = Utils.checkNotNull(robotReadingSpeedFragment, "robotReadingSpeedFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Passes writing to the fragment's own marshaller within the current object, not under
            // a new key.
            writer.writeFragment(robotReadingSpeedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "robotReadingSpeedFragment=" + robotReadingSpeedFragment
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
          return this.robotReadingSpeedFragment.equals(that.robotReadingSpeedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= robotReadingSpeedFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single descriptor passed to readFragment below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotReadingSpeedFragment.RobotReadingSpeedFragmentMapper robotReadingSpeedFragmentMapper = new RobotReadingSpeedFragment.RobotReadingSpeedFragmentMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The fragment mapper reads from the object the caller is already in. Its result must be
          // non-null, because the Fragments constructor rejects null.
          final RobotReadingSpeedFragment robotReadingSpeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RobotReadingSpeedFragment>() {
            @Override
            public RobotReadingSpeedFragment read(ResponseReader reader) {
              return robotReadingSpeedFragmentMapper.map(reader);
            }
          });
          return new Fragments(robotReadingSpeedFragment);
        }
      }
    }
  }
}
