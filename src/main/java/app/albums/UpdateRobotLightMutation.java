/*
 * Describes the UpdateRobotLight GraphQL mutation for Apollo. The constructor wraps a
 * RobotLightTimerInput in Variables, and composeRequestBody hands this operation, with its
 * document, name and variables, to OperationRequestBodyComposer. A reply is read by Data.Mapper,
 * which reads the nullable updateRobotLight object and passes that object's reader to
 * UpdateRobotLightMapper. That mapper reads __typename and then lets FragmentsMapper build the
 * RobotLightFragment from the same object. The marshallers walk the same tree in reverse to write
 * a Data back out, and Data, UpdateRobotLight and Fragments hold final fields and cache their
 * hashCode and toString on first use.
 */
package app.albums;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.RobotLightTimerInput;

import app.fragment.RobotLightFragment;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateRobotLightMutation implements ApolloOperation.Mutation<UpdateRobotLightMutation.Data, UpdateRobotLightMutation.Data, UpdateRobotLightMutation.Variables> {
  /**
   * Built once at class load. The fragment definition has to travel with the mutation because the
   * selection spreads ...RobotLightFragment, and GraphQL rejects a document that uses a fragment
   * it does not define.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "mutation UpdateRobotLight($lightInfo: RobotLightInput!) {\n"
            + "  updateRobotLight(lightInfo: $lightInfo) {\n"
            + "    __typename\n"
            + "    ...RobotLightFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment RobotLightFragment on RobotLight {\n"
            + "  __typename\n"
            + "  isSupport\n"
            + "  turnonTimerLight\n"
            + "  turnoffLightTime\n"
            + "  turnoffLightEndTime\n"
            + "  lightLevel\n"
            + "  status\n"
            + "}"
    );

  /**
   * One shared instance is returned by name() for every mutation object, and its value matches the
   * operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateRobotLight";
    }
  };

  private final UpdateRobotLightMutation.Variables variables;

  public UpdateRobotLightMutation(
        @NotNull RobotLightTimerInput lightInfo) {
    // Null is rejected here because the Variables constructor stores its argument without checking
    // it.
    Utils.checkNotNull(lightInfo, "lightInfo == null");
    variables = new UpdateRobotLightMutation.Variables(lightInfo);
  }

  /**
   * Returns the same fixed identifier for every instance, whatever the variables hold.
   */
  @Override
  public String operationId() {
    return "9e53e5a82dfdb3cf61b1b874f5eb1be3cdab80b0d9c8e45a9a07da9afbeafde2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the parsed and the wrapped result type, so the parsed value is returned
   * unchanged.
   */
  @Override
  public UpdateRobotLightMutation.Data wrapData(UpdateRobotLightMutation.Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataField, boolean prettifyJson,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withDataField, prettifyJson, scalarTypeAdapters);
  }

  @Override
  public ResponseFieldMapper<UpdateRobotLightMutation.Data> responseFieldMapper() {
    // A new Mapper is created per call; its chain of child mappers holds only other mappers and
    // keeps no per-response state.
    return new Data.Mapper();
  }

  @Override
  public UpdateRobotLightMutation.Variables variables() {
    return this.variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static class Data implements Operation.Data {
    /**
     * Has a single entry, which is read and written by index 0. The true flag marks
     * updateRobotLight as optional, matching the nullable field. The argument map records
     * lightInfo as a reference to the variable of that name rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateRobotLight", "updateRobotLight", new UnmodifiableMapBuilder(1)
          .put("lightInfo", new UnmodifiableMapBuilder(2)
            .put("kind", "Variable")
            .put("variableName", "lightInfo")
            .build())
          .build(), true, Collections.<ResponseField.Condition> emptyList())
    };

    @Nullable
    final UpdateRobotLightMutation.UpdateRobotLight updateRobotLight;

    public Data(@Nullable UpdateRobotLightMutation.UpdateRobotLight updateRobotLight) {
      this.updateRobotLight = updateRobotLight;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null result is written as null; otherwise the child marshaller writes __typename and
          // the fragment fields inside this object.
          writer.writeObject($responseFields[0], updateRobotLight != null ? updateRobotLight.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateRobotLightMutation.UpdateRobotLight updateRobotLight() {
      return this.updateRobotLight;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateRobotLightMutation.Data) {
        UpdateRobotLightMutation.Data that = (UpdateRobotLightMutation.Data) o;
        // Two Data are equal when both results are null or when the two results are equal.
        return ((this.updateRobotLight == null) ? (that.updateRobotLight == null) : this.updateRobotLight.equals(that.updateRobotLight));
      }
      return false;
    }

    /**
     * These caches are filled lazily from final fields, so threads that race compute the same
     * value and at worst repeat the work.
     */
    private volatile transient String toString;

    private volatile transient int hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is legitimate and could not be told
     * apart from the unset value.
     */
    private volatile transient boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with updateRobotLight null, the hash is 1000003 ^ 0 = 1000003.
        hashCode = 1000003 ^ ((updateRobotLight == null) ? 0 : updateRobotLight.hashCode());
        $hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      // The concatenated string is never null, so after the first call the cached string is
      // returned.
      if (toString == null) {
        toString = "Data{"
          + "updateRobotLight=" + updateRobotLight
          + "}";
      }
      return toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateRobotLightMutation.UpdateRobotLight.UpdateRobotLightMapper updateRobotLightMapper
            = new UpdateRobotLightMutation.UpdateRobotLight.UpdateRobotLightMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object's reader is handed to the callback, so UpdateRobotLightMapper reads
        // fields relative to updateRobotLight, not to the top-level data.
        final UpdateRobotLightMutation.UpdateRobotLight updateRobotLight = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateRobotLight>() {
          @Override
          public UpdateRobotLight read(ResponseReader reader) {
            return updateRobotLightMapper.map(reader);
          }
        });
        return new Data(updateRobotLight);
      }
    }
  }

  public static class UpdateRobotLight {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    /**
     * typeName and fragments are both required; the constructor throws on null, so every instance
     * carries both.
     */
    @NotNull
    final String typeName;

    @NotNull
    private final UpdateRobotLightMutation.UpdateRobotLight.Fragments fragments;

    public UpdateRobotLight(@NotNull String typeName,
        @NotNull UpdateRobotLightMutation.UpdateRobotLight.Fragments fragments) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public UpdateRobotLightMutation.UpdateRobotLight.Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], typeName);
          // Fragment fields are written to the same writer right after __typename, so they land as
          // siblings inside this object rather than as a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateRobotLightMutation.UpdateRobotLight) {
        UpdateRobotLightMutation.UpdateRobotLight that = (UpdateRobotLightMutation.UpdateRobotLight) o;
        // Only __typename and the fragments are compared; the cached toString and hashCode fields
        // play no part.
        return this.typeName.equals(that.typeName)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private volatile transient String toString;

    private volatile transient int hashCode;

    private volatile transient boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The fold works like this: h starts at 1 and becomes 1000003. It is XORed with the
        // typename hash, multiplied by 1000003 again (int overflow wraps), then XORed with the
        // fragments hash.
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        $hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "UpdateRobotLight{"
          + "__typename=" + typeName + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toString;
    }

    public static final class UpdateRobotLightMapper implements ResponseFieldMapper<UpdateRobotLight> {
      final UpdateRobotLightMutation.UpdateRobotLight.Fragments.FragmentsMapper fragmentsMapper
            = new UpdateRobotLightMutation.UpdateRobotLight.Fragments.FragmentsMapper();

      @Override
      public UpdateRobotLight map(ResponseReader reader) {
        // __typename is read first and the fragments second from the same reader, the same order
        // in which marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final UpdateRobotLightMutation.UpdateRobotLight.Fragments fragments = fragmentsMapper.map(reader);
        return new UpdateRobotLight(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final RobotLightFragment robotLightFragment;

      public Fragments(@NotNull RobotLightFragment robotLightFragment) {
        this.robotLightFragment = Utils.checkNotNull(robotLightFragment, "robotLightFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(final com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
            writer.writeFragment(robotLightFragment.marshaller());
          }
        };
      }

      @NotNull
      public RobotLightFragment robotLightFragment() {
        return this.robotLightFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UpdateRobotLightMutation.UpdateRobotLight.Fragments) {
          UpdateRobotLightMutation.UpdateRobotLight.Fragments that = (UpdateRobotLightMutation.UpdateRobotLight.Fragments) o;
          return this.robotLightFragment.equals(that.robotLightFragment);
        }
        return false;
      }

      private volatile transient String toString;

      private volatile transient int hashCode;

      private volatile transient boolean $hashCodeMemoized;

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // This is the same fold as in UpdateRobotLight with a single member, giving 1000003 ^
          // the fragment's hash.
          h ^= robotLightFragment.hashCode();
          hashCode = h;
          $hashCodeMemoized = true;
        }
        return hashCode;
      }

      @Override
      public String toString() {
        if (toString == null) {
          toString = "Fragments{"
            + "robotLightFragment=" + robotLightFragment
            + "}";
        }
        return toString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final RobotLightFragment.RobotLightFragmentMapper robotLightFragmentMapper
              = new RobotLightFragment.RobotLightFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The callback reads the fragment from the current object. Fragments rejects a null
          // result, so map fails rather than returning a Fragments without a fragment.
          final RobotLightFragment robotLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RobotLightFragment>() {
            @Override
            public RobotLightFragment read(ResponseReader reader) {
              return robotLightFragmentMapper.map(reader);
            }
          });
          return new Fragments(robotLightFragment);
        }
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Kept in insertion order and left out of serialization; valueMap() exposes it only as a
     * read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final RobotLightTimerInput lightInfo;

    Variables(@NotNull RobotLightTimerInput lightInfo) {
      this.lightInfo = lightInfo;
      // The field and the map hold the same input object: marshaller uses the field, while
      // valueMap() exposes the map.
      this.valueMap.put("lightInfo", lightInfo);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // The input object writes its own fields through its marshaller, nested under the
          // lightInfo key that matches $lightInfo in QUERY_DOCUMENT.
          writer.writeObject("lightInfo", lightInfo.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
