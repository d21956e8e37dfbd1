package app.about;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.m_2;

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
public final class UpdateReadingSpeedMutation implements com.apollographql.apollo.api.k_2<UpdateReadingSpeedMutation.Data, UpdateReadingSpeedMutation.Data, UpdateReadingSpeedMutation.Variables> {
  /**
   * The variable names $robotId and $speed must match the keys in Variables and the variableName
   * entries in Data.RESPONSE_FIELDS. The server argument is speedValue while the variable is
   * speed. The fragment selects status and dalteNixVoiceSpeedValue for
   * RobotReadingSpeedFragment's mapper.
   */
  public static final String QUERY_DOCUMENT = h_2.a(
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
   * Must equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final m_2 OPERATION_NAME = new m_2() {
    @Override public String name() {
      return "updateReadingSpeed";
    }
  };

  private final Variables variables;

  /**
   * robotId is required because the document declares it ID!. speed is sent exactly as passed,
   * with no range check or clamping.
   */
  public UpdateReadingSpeedMutation(@NotNull String robotId, int speed) {
    o_2.b(robotId, "robotId == null");
    variables = new Variables(robotId, speed);
  }

  @Override
  public String d() {
    return "d6ba5d21afa976905757bde8d140f8fbdfe3cec14bf07d7dffcd06d2d7243dab";
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so the response passes through unchanged.
   */
  @Override
  public Data e(Data data) {
    return data;
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  public Variables f() {
    return variables;
  }

  @Override public m_2 name() {
    return OPERATION_NAME;
  }

  @Override public @NotNull ByteString c(boolean withQueryDocument,
      boolean withOperationName, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, withQueryDocument, withOperationName, scalarTypeAdapters);
  }

  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    /**
     * Insertion order keeps robotId before speed. Transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String robotId;

    private final int speed;

    Variables(@NotNull String robotId, int speed) {
      this.robotId = robotId;
      this.speed = speed;
      valueMap.put("robotId", robotId);
      valueMap.put("speed", speed);
    }

    @Override public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {
          // robotId is written as the ID custom scalar so the scalar adapters apply. The names
          // written here must match the $-variables in the document.
          writer.b("robotId", CustomType.ID, robotId);
          writer.f("speed", speed);
        }
      };
    }

    @Override public Map<String, Object> c() {
      // Callers get a read-only view, so they cannot add or drop variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * The arguments bind server argument robotId to variable robotId and speedValue to variable
     * speed. Renaming a variable means changing it here and in the document together.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("updateBookVoiceSpeed", "updateBookVoiceSpeed", new n_2<>(2)
        .b("robotId", new n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "robotId")
          .a())
        .b("speedValue", new n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "speed")
          .a())
        .a(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns no payload; the marshaller then writes null for the field.
     */
    final @Nullable UpdateBookVoiceSpeed updateBookVoiceSpeed;

    /**
     * These caches can be shared between threads because every value they derive from is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateBookVoiceSpeed updateBookVoiceSpeed) {
      this.updateBookVoiceSpeed = updateBookVoiceSpeed;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.e(RESPONSE_FIELDS[0], updateBookVoiceSpeed != null? updateBookVoiceSpeed.marshaller() : null);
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
        return ((this.updateBookVoiceSpeed == null) ? (that.updateBookVoiceSpeed == null) : this.updateBookVoiceSpeed.equals(that.updateBookVoiceSpeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag, not a zero hash, marks the cache as filled, so a hash that is itself 0 is still
      // cached. cachedHashCode is written before the volatile flag, so a thread that sees the flag
      // also sees the hash. With a null field, h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateBookVoiceSpeed == null) ? 0 : updateBookVoiceSpeed.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements j_2<Data> {
      final UpdateBookVoiceSpeed.UpdateBookVoiceSpeedMapper updateBookVoiceSpeedMapper = new UpdateBookVoiceSpeed.UpdateBookVoiceSpeedMapper();

      @Override
      public Data a(l_2 reader) {
        final UpdateBookVoiceSpeed updateBookVoiceSpeed = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<UpdateBookVoiceSpeed>() {
          @Override
          public UpdateBookVoiceSpeed a(l_2 reader) {
            return updateBookVoiceSpeedMapper.a(reader);
          }
        });
        return new Data(updateBookVoiceSpeed);
      }
    }
  }

  /**
   * Payload object: its __typename plus the fragment's fields, read from and written to the same
   * object level.
   */
  public static class UpdateBookVoiceSpeed {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateBookVoiceSpeed(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // __typename is written first. The fragment then writes its fields into the same writer,
          // not into a nested object.
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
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
      if (!hashCodeComputed) {
        int h = 1;
        // Int multiplication wraps on overflow, which is acceptable for a hash. The result is ((1
        // * 1000003) ^ typename.hashCode()) * 1000003 ^ fragments.hashCode().
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class UpdateBookVoiceSpeedMapper implements j_2<UpdateBookVoiceSpeed> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public UpdateBookVoiceSpeed a(l_2 reader) {
        // __typename and the fragment are read from the same reader level. Both are declared
        // @NotNull for the constructor.
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.a(reader);
        return new UpdateBookVoiceSpeed(typename, fragments);
      }
    }

    public static class Fragments {
      final @NotNull RobotReadingSpeedFragment robotReadingSpeedFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * Required because every payload in the document selects ...RobotReadingSpeedFragment.
       */
      public Fragments(@NotNull RobotReadingSpeedFragment robotReadingSpeedFragment) {
        this.robotReadingSpeedFragment = o_2.b(robotReadingSpeedFragment, "robotReadingSpeedFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(robotReadingSpeedFragment.marshaller());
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

      public static final class FragmentsMapper implements j_2<Fragments> {
        /**
         * Only __typename is listed here. The fragment's own fields are left to
         * RobotReadingSpeedFragment's mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final RobotReadingSpeedFragment.RobotReadingSpeedFragmentMapper robotReadingSpeedFragmentMapper = new RobotReadingSpeedFragment.RobotReadingSpeedFragmentMapper();

        @Override
        public @NotNull Fragments a(l_2 reader) {
          final RobotReadingSpeedFragment robotReadingSpeedFragment = reader.f($responseFields[0], new l_2.c_2<RobotReadingSpeedFragment>() {
            @Override
            public RobotReadingSpeedFragment a(l_2 reader) {
              return robotReadingSpeedFragmentMapper.map(reader);
            }
          });
          return new Fragments(robotReadingSpeedFragment);
        }
      }
    }
  }
}
