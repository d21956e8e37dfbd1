package app.coin.home;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query with no variables that reads the current user's coins account balance. Data is both the
 * raw and the wrapped result type, so e returns it unchanged.
 */
public final class UpdateCoinBalanceQuery implements n_2<UpdateCoinBalanceQuery.Data, UpdateCoinBalanceQuery.Data, com.apollographql.apollo.api.l_2.c_2> {
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.h_2.a(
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
   * The returned name must match the operation name written in QUERY_DOCUMENT.
   */
  public static final m_2 OPERATION_NAME = new m_2() {
    @Override
    public String name() {
      return "updateLukaCoinBalance";
    }
  };

  /**
   * The query document declares no variables, so one shared constant is returned on every call.
   */
  private final com.apollographql.apollo.api.l_2.c_2 variables = com.apollographql.apollo.api.l_2.b;

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String d() {
    return "df425cfdc217a6aa323f9d3aa518f498a0c1aafc589c5befa32c1b7cf9444129";
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Data e(Data data) {
    return data;
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  public com.apollographql.apollo.api.l_2.c_2 f() {
    return variables;
  }

  @NotNull
  @Override
  public ByteString c(boolean withErrors, boolean withDelta, @NotNull ScalarTypeAdapters adapters) {
    return g_2.a(this, withErrors, withDelta, adapters);
  }

  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * Index 0 is used by both the marshaller and DataMapper. user is the only root field and may
     * be absent.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.g("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final User user;

    /**
     * The cache is filled on first use. This works because user is final. Concurrent first calls
     * may both build the string, but they produce equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because 0 is a valid hash. $hashCode is written before this volatile
     * flag, so a reader that sees true also sees the hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable User user) {
      this.user = user;
    }

    @Nullable
    public User getUser() {
      return this.user;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // When user is absent, null is written instead of a nested marshaller.
          writer.e(FIELDS[0], user != null ? user.marshaller() : null);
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
        // Two Data objects with no user are equal.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null user, the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements j_2<Data> {
      final User.UserMapper userFieldMapper = new User.UserMapper();

      @Override
      public Data a(com.apollographql.apollo.api.internal.l_2 reader) {
        // The nested user object is built by the shared userFieldMapper, which is created once per
        // DataMapper.
        User user = reader.b(Data.FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<User>() {
          @Override
          public User a(com.apollographql.apollo.api.internal.l_2 reader) {
            return userFieldMapper.a(reader);
          }
        });
        return new Data(user);
      }
    }
  }

  public static class User {
    /**
     * The marshaller and UserMapper both rely on this order: __typename at 0, coinsAccount at 1.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("coinsAccount", "coinsAccount", null, false, Collections.emptyList())
    };

    /**
     * Both fields are required, so equals and hashCode use them without null checks.
     */
    @NotNull
    final String typename;

    @NotNull
    final CoinsAccount coinsAccount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String typename, @NotNull CoinsAccount coinsAccount) {
      this.typename = o_2.b(typename, "__typename == null");
      this.coinsAccount = o_2.b(coinsAccount, "coinsAccount == null");
    }

    @NotNull
    public CoinsAccount getCoinsAccount() {
      return this.coinsAccount;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.e(FIELDS[1], coinsAccount.marshaller());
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
        h *= 1000003;
        h ^= coinsAccount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class UserMapper implements j_2<User> {
      final CoinsAccount.CoinsAccountMapper coinsAccountFieldMapper = new CoinsAccount.CoinsAccountMapper();

      @Override
      public User a(com.apollographql.apollo.api.internal.l_2 reader) {
        // Fields are read in FIELDS order, __typename before coinsAccount.
        String typename = reader.h(FIELDS[0]);
        CoinsAccount coinsAccount = reader.b(FIELDS[1], new com.apollographql.apollo.api.internal.l_2.c_2<CoinsAccount>() {
          @Override
          public CoinsAccount a(com.apollographql.apollo.api.internal.l_2 reader) {
            return coinsAccountFieldMapper.a(reader);
          }
        });
        return new User(typename, coinsAccount);
      }
    }
  }

  public static class CoinsAccount {
    /**
     * Order matches the marshaller and CoinsAccountMapper: __typename at 0, coins at 1.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.c("coins", "coins", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * The balance is a double, so fractional amounts are kept as received.
     */
    final double coins;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CoinsAccount(@NotNull String typename, double coins) {
      this.typename = o_2.b(typename, "__typename == null");
      this.coins = coins;
    }

    public double getCoins() {
      return this.coins;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], coins);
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
        // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 distinct from -0.0. This
        // agrees with the Double hash used in hashCode.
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
        // Must stay consistent with the doubleToLongBits comparison in equals.
        h ^= Double.valueOf(coins).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CoinsAccountMapper implements j_2<CoinsAccount> {
      @Override
      public CoinsAccount a(com.apollographql.apollo.api.internal.l_2 reader) {
        String typename = reader.h(FIELDS[0]);
        double coins = reader.g(FIELDS[1]);
        return new CoinsAccount(typename, coins);
      }
    }
  }
}
