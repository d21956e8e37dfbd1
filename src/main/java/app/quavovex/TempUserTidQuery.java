/*
 * Defines a fixed GraphQL query with no variables that fetches a temporary user's id and the id of
 * its linked user, along with the Apollo plumbing to send the query and to turn the response into
 * immutable value objects. A response is read from the top down: DataMapper reads the optional
 * tempUser object and hands its reader to TempUserMapper, which reads two strings and then hands
 * the nested object to UserMapper. Each value class keeps a RESPONSE_FIELDS array that its mapper
 * and its marshaller both index by position, so the array order, the reads and the writes must
 * stay aligned. The marshallers walk the same tree to write the objects back out.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TempUserTidQuery implements ApolloOperation.Query<TempUserTidQuery.Data, TempUserTidQuery.Data, Operation.Variables> {
  /**
   * The query is minified once, when the class loads. The argument value in it is repeated in
   * Data.RESPONSE_FIELDS, so the two must change together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query tempUserTid {\n" +
    "  tempUser(tempUserType: LUKA) {\n" +
    "    __typename\n" +
    "    id\n" +
    "    user {\n" +
    "      __typename\n" +
    "      id\n" +
    "    }\n" +
    "  }\n" +
    "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "tempUserTid";
    }
  };

  /**
   * The query takes no arguments, so the shared empty variables are used and no variables are
   * sent.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A fixed identifier that is returned as is. It is not computed from QUERY_DOCUMENT, so
    // editing the document does not update it.
    return "15f42689374d0aa595f9a63d8f05cff22b919ed79f70d5bda6034b943d92db96";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to Apollo's composer. The two flags choose whether the operation id, the document
    // text, or both go into the request body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Maps the response to {@link Data}.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is built on each call, and each one creates its own TempUserMapper and
    // UserMapper chain, so parses of different responses share no mapper state.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The raw data type and the wrapped data type are the same class, so no conversion is needed.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static class TempUser {
    /**
     * Positions 0 to 2 are indexed directly by marshaller and by TempUserMapper. All three fields
     * are non-optional, which matches the non-null checks in the constructor.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final User user;

    /**
     * These caches are filled lazily. The fields they are built from are final, so a cached value
     * never goes stale.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public TempUser(@NotNull String typename, @NotNull String id, @NotNull User user) {
      // Each field is checked for null, so a response missing any of them fails in the mapper
      // instead of producing a partial object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.user = Utils.checkNotNull(user, "user == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], id);
          // The nested user is written through its own marshaller rather than field by field.
          writer.writeObject(RESPONSE_FIELDS[2], user.marshaller());
        }
      };
    }

    public static final class TempUserMapper implements ResponseFieldMapper<TempUser> {
      /**
       * This mapper is reused across map calls. UserMapper holds no state, so sharing it is
       * harmless.
       */
      final User.UserMapper userMapper = new User.UserMapper();

      @Override
      public TempUser map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String id = reader.readString(RESPONSE_FIELDS[1]);
        // The anonymous reader lets the library place the reader on the nested object before
        // UserMapper reads that object's two fields.
        final User user = reader.readObject(RESPONSE_FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<User>() {
          @Override
          public User read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        return new TempUser(typename, id, user);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TempUser) {
        TempUser that = (TempUser) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.user.equals(that.user);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Both fields are volatile, and the hash is written before the flag, so a thread that sees
      // the flag set also sees the hash. A race between threads only computes the same value
      // twice.
      if (!hashCodeComputed) {
        // The hash starts at 1; then, for each field, it is multiplied by 1000003 and the field's
        // hash is XORed in, so the order of the fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "TempUser{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "user=" + user
          + "}";
      }
      return cachedToString;
    }
  }

  public static class User {
    /**
     * The id is declared as the ID custom type, so it passes through the scalar adapter instead of
     * being read as a plain string.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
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

    public User(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField. It holds because
          // RESPONSE_FIELDS[1] is built by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        }
      };
    }

    public static final class UserMapper implements ResponseFieldMapper<User> {
      @Override
      public User map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // readCustomType returns the value decoded by the adapter. The cast assumes the ID adapter
        // yields a String and throws ClassCastException if it does not.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        return new User(typename, id);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "User{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return cachedToString;
    }
  }

  public static class Data implements Operation.Data {
    /**
     * This is the only optional field in the query: the true flag lets tempUser be absent or null.
     * The argument map carries the same enum value as the query text.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("tempUser", "tempUser", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("tempUserType", "LUKA")
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final TempUser tempUser;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable TempUser tempUser) {
      // Unlike the nested classes, this constructor has no null check, because the field is
      // optional.
      this.tempUser = tempUser;
    }

    @Nullable
    public TempUser tempUser() {
      return this.tempUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null tempUser is written out as a null object rather than being skipped.
          writer.writeObject(RESPONSE_FIELDS[0], tempUser != null ? tempUser.marshaller() : null);
        }
      };
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final TempUser.TempUserMapper tempUserMapper = new TempUser.TempUserMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The result can be null because the field is optional, and the Data constructor accepts
        // that.
        final TempUser tempUser = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<TempUser>() {
          @Override
          public TempUser read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return tempUserMapper.map(reader);
          }
        });
        return new Data(tempUser);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects that both have a null tempUser are equal, which matches hashCode's use
        // of 0 for null.
        return (this.tempUser == null) ? (that.tempUser == null) : this.tempUser.equals(that.tempUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null tempUser contributes 0, so with no user the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (tempUser == null) ? 0 : tempUser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The string is built once and cached. Nested objects contribute their own cached toString
        // text.
        cachedToString = "Data{"
          + "tempUser=" + tempUser
          + "}";
      }
      return cachedToString;
    }
  }
}
