/*
 * Defines a GraphQL query with no variables that fetches the current user's coins balance,
 * together with the nested response model. The Apollo runtime sends the minified document or the
 * operation id. It then parses the response through DataMapper, which hands the nested objects to
 * UserMapper and then to CoinsAccountMapper, producing Data → User → CoinsAccount. Each model can
 * marshal itself back into a response writer. Each model also computes its toString and hashCode
 * lazily and keeps them, which is sound because every field is final.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, and wrapData returns its argument
 * unchanged.
 */
public final class UpdateLukaCoinBalanceQuery implements ApolloOperation.Query<UpdateLukaCoinBalanceQuery.Data, UpdateLukaCoinBalanceQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Minified once, when the class loads, and shared by every instance.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query updateLukaCoinBalance {\n"
      + "  user {\n"
      + "    __typename\n"
      + "    coinsAccount {\n"
      + "      __typename\n"
      + "      coins\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * The name returned here must match the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateLukaCoinBalance";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is sent.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation, returned as-is to the runtime.
    return "df425cfdc217a6aa323f9d3aa518f498a0c1aafc589c5befa32c1b7cf9444129";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper per call; it creates the nested User and CoinsAccount mappers itself.
    return new Data.DataMapper();
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean withErrors, boolean withDelta, @NotNull ScalarTypeAdapters adapters) {
    // Composing the body is delegated to Apollo, with the flags and scalar adapters passed
    // through.
    return OperationRequestBodyComposer.compose(this, withErrors, withDelta, adapters);
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The fourth argument marks user as optional, which is why Data accepts a null user.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final User user;

    /**
     * These caches are transient so they are not serialized, and volatile so other threads see
     * them. Threads that race here simply compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable User user) {
      this.user = user;
    }

    @Nullable
    public User user() {
      return this.user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A missing user is written out as a null object.
          writer.writeObject(FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null users are equal.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash: with a null user, h stays 1 × 1000003 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final User.UserMapper userFieldMapper = new User.UserMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The nested user object is parsed by the shared UserMapper.
        User user = reader.readObject(Data.FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<User>() {
          @Override
          public User read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new Data(user);
      }
    }
  }

  public static class User {
    /**
     * Both fields have optional set to false, so the constructor rejects null for either one.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("coinsAccount", "coinsAccount", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final CoinsAccount coinsAccount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String typename, @NotNull CoinsAccount coinsAccount) {
      // checkNotNull rejects a null value with the given message, so a response missing __typename
      // fails here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.coinsAccount = Utils.checkNotNull(coinsAccount, "coinsAccount == null");
    }

    @NotNull
    public CoinsAccount coinsAccount() {
      return this.coinsAccount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], coinsAccount.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + typename + ", "
          + "coinsAccount=" + coinsAccount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return (this.typename.equals(that.typename))
          && (this.coinsAccount.equals(that.coinsAccount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // Multiplying before each XOR makes the hash depend on field order, so swapped field
        // hashes give different results.
        h *= 1000003;
        h ^= coinsAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UserMapper implements ResponseFieldMapper<User> {
      final CoinsAccount.CoinsAccountMapper coinsAccountFieldMapper = new CoinsAccount.CoinsAccountMapper();

      @Override
      public User map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read in FIELDS order. A missing typename or coinsAccount surfaces as a
        // failure in the User constructor.
        String typename = reader.readString(FIELDS[0]);
        CoinsAccount coinsAccount = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CoinsAccount>() {
          @Override
          public CoinsAccount read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return coinsAccountFieldMapper.map(reader);
          }
        });
        return new User(typename, coinsAccount);
      }
    }
  }

  public static class CoinsAccount {
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("coins", "coins", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive double, so the balance cannot be null once the object is built.
     */
    final double coins;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CoinsAccount(@NotNull String typename, double coins) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.coins = coins;
    }

    public double coins() {
      return this.coins;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeDouble(FIELDS[1], coins);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CoinsAccount{"
          + "__typename=" + typename + ", "
          + "coins=" + coins
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CoinsAccount) {
        CoinsAccount that = (CoinsAccount) o;
        // Comparing the bit patterns makes NaN equal NaN, while 0.0 and -0.0 count as different.
        return (this.typename.equals(that.typename))
          && (Double.doubleToLongBits(this.coins) == Double.doubleToLongBits(that.coins));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Double.hashCode is also based on the bit pattern, so equal objects always produce equal
        // hashes.
        h ^= Double.valueOf(coins).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CoinsAccountMapper implements ResponseFieldMapper<CoinsAccount> {
      @Override
      public CoinsAccount map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // coins is a required field, read as a double, and always present in a built CoinsAccount.
        double coins = reader.readDouble(FIELDS[1]);
        return new CoinsAccount(typename, coins);
      }
    }
  }
}
