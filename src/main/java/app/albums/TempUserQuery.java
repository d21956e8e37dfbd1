/*
 * Builds a GraphQL query with no variables that fetches the current tempUser, its id and the id of
 * its linked user, and turns the response into immutable value objects. The Apollo client gets the
 * document, empty variables, name and operation ID from the interface methods to compose the
 * request. TempUserDataMapper reads the optional tempUser field. When it is present,
 * TempUserMapper reads its type name and id, then reads the nested user through UserMapper. Each
 * value class writes its fields back through a marshaller in the same order as its FIELDS array,
 * and caches its hash code and string form on first use.
 */
package app.albums;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TempUserQuery implements ApolloOperation.Query<TempUserQuery.TempUserData, TempUserQuery.TempUserData, Operation.Variables> {
  /**
   * The field names here must match those in each FIELDS array, because the mappers read the
   * response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query tempUser {\n"
      + "  tempUser {\n"
      + "    __typename\n"
      + "    id\n"
      + "    user {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "tempUser";
    }
  };

  /**
   * Always the shared empty instance, since the query declares no variables and there are no
   * values to send.
   */
  private final Operation.Variables variables;

  public TempUserQuery() {
    variables =  Operation.EMPTY_VARIABLES;
  }

  /**
   * Returns a fresh mapper; it owns a TempUserMapper, which in turn owns a UserMapper.
   */
  @Override
  public ResponseFieldMapper<TempUserData> responseFieldMapper() {
    return new TempUserData.TempUserDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates to the shared composer, which reads the document, variables, name and operation ID
   * from this object.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFields, boolean withScalarFields,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withDataFields, withScalarFields, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixed identifier paired with the query text above. Editing QUERY_DOCUMENT without replacing it
   * leaves the two out of step.
   */
  @Override
  public String operationId() {
    return "33e7ed1e8d55b30265e6b297b86555575e870f0cd38185a2b21cfbc1b617e38e";
  }

  /**
   * Pass-through, because the data and wrapped types are the same.
   */
  @Override
  public TempUserData wrapData(TempUserData data) {
    return data;
  }

  /**
   * Root response holder. tempUser is the one field that may be null, so each method here checks
   * for null before using it.
   */
  public static class TempUserData implements Operation.Data {
    /**
     * true marks tempUser as optional, which is why the constructor accepts null here, unlike the
     * nested types.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("tempUser", "tempUser", null, true, Collections.emptyList())
    };

    @Nullable
    final TempUser tempUser;

    /**
     * Lazy caches over a final field. transient keeps them out of serialization and volatile
     * publishes them across threads; a race only recomputes the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public TempUserData(@Nullable TempUser tempUser) {
      this.tempUser = tempUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null tempUser is written as a null object instead of calling a marshaller on it.
          writer.writeObject(FIELDS[0], tempUser != null ? tempUser.marshaller() : null);
        }
      };
    }

    @Nullable
    public TempUser tempUser() {
      return this.tempUser;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TempUserData) {
        TempUserData that = (TempUserData) o;
        // Two holders with no tempUser are equal; otherwise equality is delegated to TempUser.
        return (this.tempUser == null ? that.tempUser == null : this.tempUser.equals(that.tempUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With no tempUser, h = 1 * 1000003 XOR 0 = 1000003, so every empty holder shares that
        // hash, consistent with equals.
        h ^= (tempUser == null) ? 0 : this.tempUser.hashCode();
        // The hash is stored before the flag is set. With both volatile, a reader that sees the
        // flag also sees the stored hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "tempUser=" + tempUser
          + "}";
      }
      return cachedToString;
    }

    public static final class TempUserDataMapper implements ResponseFieldMapper<TempUserData> {
      final TempUser.TempUserMapper tempUserMapper = new TempUser.TempUserMapper();

      @Override
      public TempUserData map(ResponseReader reader) {
        // The resulting TempUser, or null, goes straight into the holder, because the root field
        // is optional.
        final TempUser tempUser = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<TempUser>() {
          @Override
          public TempUser read(ResponseReader reader) {
            return tempUserMapper.map(reader);
          }
        });
        return new TempUserData(tempUser);
      }
    }
  }

  /**
   * Temp user record holding its type name, id and linked user, all required and null-checked in
   * the constructor.
   */
  public static class TempUser {
    /**
     * Order is fixed by index use: 0 is __typename, 1 is id and 2 is user. Unlike the root field,
     * all three are marked non-null (false).
     */
    static final ResponseField[] FIELDS = {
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

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public TempUser(@NotNull String typename, @NotNull String id, @NotNull User user) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.user = Utils.checkNotNull(user, "user == null");
    }

    /**
     * Only id has a public accessor; code in the same package reads typename and user directly
     * from the fields.
     */
    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], id);
          // The nested user writes itself with its own marshaller under FIELDS[2].
          writer.writeObject(FIELDS[2], user.marshaller());
        }
      };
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
      // Chains three steps: h = 1000003, XOR the typename hash, multiply by 1000003, XOR the id
      // hash, multiply again, then XOR the user hash. int overflow wraps silently.
      if (!hashCodeComputed) {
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

    public static final class TempUserMapper implements ResponseFieldMapper<TempUser> {
      final User.UserMapper userMapper = new User.UserMapper();

      @Override
      public TempUser map(ResponseReader reader) {
        // Reads the fields in FIELDS order and hands the user object to the shared UserMapper. The
        // constructor rejects any null among the three.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readString(FIELDS[1]);
        final User user = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        return new TempUser(typename, id, user);
      }
    }
  }

  /**
   * Linked user: a type name and an id that the schema types as the ID custom scalar, held here as
   * a String.
   */
  public static class User {
    /**
     * FIELDS[1] passes through the scalar adapter registered for CustomType.ID, both when read and
     * when written.
     */
    static final ResponseField[] FIELDS = {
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
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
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
      // Uses the same scheme as TempUser over two fields: ((1000003 ^ typename hash) * 1000003) ^
      // id hash.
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

    public static final class UserMapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The cast assumes the adapter for CustomType.ID returns a String; any other type throws
        // ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new User(typename, id);
      }
    }
  }
}
