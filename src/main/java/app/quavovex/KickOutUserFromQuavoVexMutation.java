/*
 * Builds a GraphQL mutation that sends two required IDs, userId and quavoVexId, and reads back the
 * affected object's __typename and id. The constructor null-checks both IDs and stores them in
 * Variables. Variables exposes them as an ordered map and writes each one through the ID custom
 * type adapter. OperationRequestBodyComposer assembles the request from the document, name and
 * variables that the methods below return. On the response side, DataMapper reads the nullable
 * kickoutUserFromQuavoVex object through its child mapper; because id is required there, a
 * response with a null id makes building the result throw.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * kick out a user from a family loop
 */
public final class KickOutUserFromQuavoVexMutation implements ApolloOperation.Mutation<KickOutUserFromQuavoVexMutation.Data, KickOutUserFromQuavoVexMutation.Data, KickOutUserFromQuavoVexMutation.Variables> {
  /**
   * The operation name is spelled "kickOut" but the selected field is "kickoutUserFromQuavoVex".
   * FIELDS must use the field's spelling or the result will not be found. Both variables are
   * required.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation kickOutUserFromQuavoVex($userId: ID!, $quavoVexId: ID!) {\n"
      + "  kickoutUserFromQuavoVex(userId: $userId, quavoVexId: $quavoVexId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}");

  /**
   * name() returns the spelling used after "mutation" in QUERY_DOCUMENT, not the selected field's
   * spelling.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "kickOutUserFromQuavoVex";
    }
  };

  private final Variables variables;

  /**
   * Both IDs are plain Strings, not Input, so neither can be omitted. A null for either one throws
   * before Variables is built.
   */
  public KickOutUserFromQuavoVexMutation(@NotNull String userId, @NotNull String quavoVexId) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(quavoVexId, "quavoVexId == null");
    variables = new Variables(userId, quavoVexId);
  }

  @Override
  public String operationId() {
    return "196540ba91af68b32d150ddc5af2603d6a188de107ba67f047bb1151d9f379ad";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned as is.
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
   * Each call builds a new DataMapper with its own child mapper.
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
    // Everything the composer needs comes from this object's own accessors, and the flags are
    // passed through as given.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * This single entry ties the field's userId and quavoVexId arguments to the variables of the
     * same names. The true marks the object as nullable, so Data may hold null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("kickoutUserFromQuavoVex", "kickoutUserFromQuavoVex", new UnmodifiableMapBuilder<String, Object>(2)
          .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userId")
            .build())
          .put("quavoVexId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "quavoVexId")
            .build())
          .build(), true, Collections.emptyList())
    };

    @Nullable
    final KickoutUserFromQuavoVex kickoutUserFromQuavoVex;

    /**
     * Filled on first use. The only field is final, so the cached text stays correct for the
     * object's lifetime.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * This flag marks a hash as computed even when its value is 0, which the int alone could not
     * show.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable KickoutUserFromQuavoVex kickoutUserFromQuavoVex) {
      this.kickoutUserFromQuavoVex = kickoutUserFromQuavoVex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object passes null instead of a marshaller, so the writer records null for
          // the field.
          writer.writeObject(FIELDS[0], kickoutUserFromQuavoVex != null ? kickoutUserFromQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "kickoutUserFromQuavoVex=" + kickoutUserFromQuavoVex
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
        // Null-safe: two instances that both hold null compare equal.
        return ((this.kickoutUserFromQuavoVex == null) ? (that.kickoutUserFromQuavoVex == null) : this.kickoutUserFromQuavoVex.equals(that.kickoutUserFromQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: with a non-null child whose hash is H, the result is 1000003 ^ H. With a null
        // child it is exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (kickoutUserFromQuavoVex == null) ? 0 : kickoutUserFromQuavoVex.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final KickoutUserFromQuavoVex.KickoutUserFromQuavoVexMapper kickoutUserFromQuavoVexMapper = new KickoutUserFromQuavoVex.KickoutUserFromQuavoVexMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The child mapper runs only when the response holds a non-null object for this field;
        // otherwise Data gets null.
        final KickoutUserFromQuavoVex kickoutUserFromQuavoVex = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<KickoutUserFromQuavoVex>() {
          @Override
          public KickoutUserFromQuavoVex read(ResponseReader reader) {
            return kickoutUserFromQuavoVexMapper.map(reader);
          }
        });
        return new Data(kickoutUserFromQuavoVex);
      }
    }
  }

  public static class KickoutUserFromQuavoVex {
    /**
     * Both entries are marked non-nullable (false), matching the checkNotNull calls in the
     * constructor. Index 0 is __typename and index 1 is id.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public KickoutUserFromQuavoVex(@NotNull String typename, @NotNull String id) {
      // Either null throws, so a response with a missing or null id fails inside
      // KickoutUserFromQuavoVexMapper instead of yielding an object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast to CustomTypeField is needed because FIELDS is typed as plain ResponseField,
          // and writeCustom uses the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "KickoutUserFromQuavoVex{"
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
      if (o instanceof KickoutUserFromQuavoVex) {
        KickoutUserFromQuavoVex that = (KickoutUserFromQuavoVex) o;
        // Both fields are non-null after construction, so plain equals is enough with no null
        // branches.
        return this.typename.equals(that.typename) && this.id.equals(that.id);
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
        h ^= id.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class KickoutUserFromQuavoVexMapper implements ResponseFieldMapper<KickoutUserFromQuavoVex> {
      @Override
      public KickoutUserFromQuavoVex map(ResponseReader reader) {
        // readCustomType converts id through the ID adapter, and the constructor then rejects a
        // null result.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new KickoutUserFromQuavoVex(typename, id);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String userId;

    @NotNull
    private final String quavoVexId;

    /**
     * Insertion order keeps userId before quavoVexId, matching the order the marshaller writes
     * them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: only the enclosing mutation builds Variables, after checking both IDs for
     * null.
     */
    Variables(@NotNull String userId, @NotNull String quavoVexId) {
      this.userId = userId;
      this.quavoVexId = quavoVexId;
      this.valueMap.put("userId", userId);
      this.valueMap.put("quavoVexId", quavoVexId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both IDs pass through the ID adapter. Neither is optional, so both are written on
          // every call, in the same order as the map.
          writer.writeCustom("userId", CustomType.ID, userId);
          writer.writeCustom("quavoVexId", CustomType.ID, quavoVexId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view is read-only, so callers can look up userId and quavoVexId but cannot change
      // them.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
