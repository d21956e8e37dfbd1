package app.quavovex;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.o_2;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TempUserTidQuery implements n_2<TempUserTidQuery.Data, TempUserTidQuery.Data, l_2.c_2> {
  public static final String QUERY_DOCUMENT = h_2.a(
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

  public static final m_2 OPERATION_NAME = new m_2() {
    @Override
    public String name() {
      return "tempUserTid";
    }
  };

  /**
   * The query declares no variables, so this always holds the same shared empty value.
   */
  private final l_2.c_2 variables = l_2.b;

  @Override
  public String d() {
    return "15f42689374d0aa595f9a63d8f05cff22b919ed79f70d5bda6034b943d92db96";
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public l_2.c_2 f() {
    return variables;
  }

  /**
   * Maps the response to {@link Data}.
   */
  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  /**
   * The response data needs no conversion, so the mapped Data is returned as it is.
   */
  @Override
  public Data e(Data data) {
    return data;
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  public static class TempUser {
    /**
     * The marshaller and mapper use these entries by index, so the order here must match those
     * index reads and writes.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("id", "id", null, false, Collections.emptyList()),
      ResponseField.g("user", "user", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final User user;

    /**
     * These caches are transient, so they are never serialized; after deserialization the flag is
     * false and the cached string is null, so both are rebuilt on first use.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public TempUser(@NotNull String typename, @NotNull String id, @NotNull User user) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.user = o_2.b(user, "user == null");
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.b(RESPONSE_FIELDS[1], id);
          writer.e(RESPONSE_FIELDS[2], user.marshaller());
        }
      };
    }

    public static final class TempUserMapper implements j_2<TempUser> {
      /**
       * One mapper is created per TempUserMapper and reused for every nested user it reads.
       */
      final User.UserMapper userMapper = new User.UserMapper();

      @Override
      public TempUser a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final String id = reader.h(RESPONSE_FIELDS[1]);
        final User user = reader.b(RESPONSE_FIELDS[2], new com.apollographql.apollo.api.internal.l_2.c_2<User>() {
          @Override
          public User a(com.apollographql.apollo.api.internal.l_2 reader) {
            return userMapper.a(reader);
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
      // The hash is written before the volatile flag is set, so a thread that sees the flag also
      // sees the finished hash; swapping these two writes would let it read 0. Two threads may
      // both compute it, which is harmless because the fields never change.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        // Example: h goes 1, then 1000003, then 1000003 ^ typename.hashCode(), and so on. Products
        // that overflow int wrap around, which is fine for a hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // A race can build this string twice; both copies are equal because every field is final.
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
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public User(@NotNull String typename, @NotNull String id) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.a((ResponseField.d_2) RESPONSE_FIELDS[1], id);
        }
      };
    }

    public static final class UserMapper implements j_2<User> {
      @Override
      public User a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        // The String cast holds only while the adapter for CustomType.ID produces a String; any
        // other type throws ClassCastException here.
        final String id = (String) reader.e((ResponseField.d_2) RESPONSE_FIELDS[1]);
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

  public static class Data implements l_2.b_2 {
    /**
     * The LUKA argument must match the one in QUERY_DOCUMENT. This field is the only optional one
     * in the response, so tempUser may be null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("tempUser", "tempUser", new com.apollographql.apollo.api.internal.n_2<String, Object>(1)
        .b("tempUserType", "LUKA")
      .a(), true, Collections.emptyList())
    };

    @Nullable
    final TempUser tempUser;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Unlike TempUser and User, no null check is done here, because tempUser is optional.
     */
    public Data(@Nullable TempUser tempUser) {
      this.tempUser = tempUser;
    }

    @Nullable
    public TempUser getTempUser() {
      return this.tempUser;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // A missing tempUser is written as null rather than skipped.
          writer.e(RESPONSE_FIELDS[0], tempUser != null ? tempUser.marshaller() : null);
        }
      };
    }

    public static final class DataMapper implements j_2<Data> {
      final TempUser.TempUserMapper tempUserMapper = new TempUser.TempUserMapper();

      @Override
      public Data a(com.apollographql.apollo.api.internal.l_2 reader) {
        final TempUser tempUser = reader.b(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<TempUser>() {
          @Override
          public TempUser a(com.apollographql.apollo.api.internal.l_2 reader) {
            return tempUserMapper.a(reader);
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
        // Both null counts as equal; only a non-null tempUser is compared by value.
        return (this.tempUser == null) ? (that.tempUser == null) : this.tempUser.equals(that.tempUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null tempUser adds 0, so every Data without a tempUser hashes to 1000003.
        h ^= (tempUser == null) ? 0 : tempUser.hashCode();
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
  }
}
