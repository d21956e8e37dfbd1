/*
 * Builds a GraphQL mutation that sends a required quavoVexId and an optional role, and turns the
 * server's answer back into typed objects. The caller passes both values to the constructor, and
 * Variables holds them. When the request is built, quavoVexId is written through the ID adapter
 * and role is written only when its Input is defined. composeRequestBody hands the whole operation
 * to OperationRequestBodyComposer, which reads the document, name and variables from the methods
 * below. On the way back, the DataMapper from responseFieldMapper reads the nullable joinQuavoVex
 * object into a JoinQuavoVex holding __typename and a nullable id, and both result classes cache
 * their toString and hashCode.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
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
 * join a family loop, optionally with a role
 */
public final class JoinQuavoVexMutation implements ApolloOperation.Mutation<JoinQuavoVexMutation.Data, JoinQuavoVexMutation.Data, JoinQuavoVexMutation.Variables> {
  /**
   * queryDocument returns this minified text. Its variable names must match the keys that
   * Variables writes, and its field name must match the one in Data.FIELDS, or arguments and
   * results will not line up.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation joinQuavoVex($quavoVexId: ID!, $role: String) {\n"
      + "  joinQuavoVex(quavoVexId: $quavoVexId, role: $role) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance serves every operation object, and name() reports the name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "joinQuavoVex";
    }
  };

  private final Variables variables;

  /**
   * role is an Input rather than a String so that a caller can either leave the argument out or
   * send it, possibly as null. Only the Input's value may be null, never the Input itself.
   */
  public JoinQuavoVexMutation(@NotNull String quavoVexId, @NotNull Input<String> role) {
    Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    Utils.checkNotNull(role, "role == null");
    variables = new Variables(quavoVexId, role);
  }

  @Override
  public String operationId() {
    return "85ae63685aa98b379b8aac916521ed02d25e62ef26c2fbf0ba7b0e54584e306a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so it passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh mapper, and each mapper holds its own child JoinQuavoVexMapper.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * The "true" marks joinQuavoVex as nullable, so readObject may yield null and Data then
     * holds null. Each argument names the variable it reads from.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("joinQuavoVex", "joinQuavoVex", new UnmodifiableMapBuilder<String, Object>(2)
          .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "quavoVexId")
            .build())
          .put("role", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "role")
            .build())
          .build(), true, Collections.emptyList())
    };

    @Nullable
    final JoinQuavoVex joinQuavoVex;

    /**
     * Filled on first call. joinQuavoVex is final, so the text cannot go stale, and a race between
     * threads can at worst build the same string twice.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise look uncomputed and
     * be recomputed on every call.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable JoinQuavoVex joinQuavoVex) {
      this.joinQuavoVex = joinQuavoVex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the object is absent, null is passed in place of a marshaller, and the writer
          // then records a null value for the field.
          writer.writeObject(FIELDS[0], joinQuavoVex != null ? joinQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "joinQuavoVex=" + joinQuavoVex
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
        // Null-safe comparison: two Data objects that both hold null are equal.
        return ((this.joinQuavoVex == null) ? (that.joinQuavoVex == null) : this.joinQuavoVex.equals(that.joinQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: h starts at 1 and becomes 1000003 after the multiply. With a null joinQuavoVex
        // the XOR adds 0, so the cached hash is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (joinQuavoVex == null) ? 0 : joinQuavoVex.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final JoinQuavoVex.JoinQuavoVexMapper joinQuavoVexMapper = new JoinQuavoVex.JoinQuavoVexMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only for a non-null object in the response; otherwise
        // joinQuavoVex stays null.
        final JoinQuavoVex joinQuavoVex = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<JoinQuavoVex>() {
          @Override
          public JoinQuavoVex read(ResponseReader reader) {
            return joinQuavoVexMapper.map(reader);
          }
        });
        return new Data(joinQuavoVex);
      }
    }
  }

  public static class JoinQuavoVex {
    /**
     * The mapper and the marshaller address these entries by index: 0 is __typename and 1 is id.
     * __typename is non-nullable and id is nullable, which matches the constructor's checks.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String id;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public JoinQuavoVex(@NotNull String typename, @Nullable String id) {
      // checkNotNull throws when __typename is missing, so JoinQuavoVexMapper cannot build an
      // object without it.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because FIELDS is typed as plain ResponseField. writeCustom
          // converts id through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "JoinQuavoVex{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof JoinQuavoVex) {
        JoinQuavoVex that = (JoinQuavoVex) o;
        // typename cannot be null after the constructor, so it is compared directly. id needs the
        // null-safe form.
        return (this.typename.equals(that.typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: with typename hash T and a null id, the result is ((1000003 ^ T) * 1000003) ^
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class JoinQuavoVexMapper implements ResponseFieldMapper<JoinQuavoVex> {
      @Override
      public JoinQuavoVex map(ResponseReader reader) {
        // Fields are read in FIELDS order. readCustomType converts id through the ID adapter and
        // may return null.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new JoinQuavoVex(typename, id);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String quavoVexId;

    private final Input<String> role;

    /**
     * Insertion order keeps quavoVexId before role. The map is rebuilt from the final fields,
     * which is why it can be transient.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: only the enclosing mutation creates Variables, and it has already
     * null-checked both arguments.
     */
    Variables(@NotNull String quavoVexId, Input<String> role) {
      this.quavoVexId = quavoVexId;
      this.role = role;
      this.valueMap.put("quavoVexId", quavoVexId);
      // An omitted role leaves no key in the map at all. A defined role with a null value is
      // stored as role mapped to null, so it is still sent.
      if (role.defined) {
        this.valueMap.put("role", role.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // quavoVexId goes through the ID custom type adapter, whereas role is written as a
          // plain string.
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
          // This is the same check as in the constructor, so the written fields and valueMap
          // agree. Writing role without the check would send it even when the caller left it out.
          if (role.defined) {
            writer.writeString("role", role.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view is read-only, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
