package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LukaCoinUserProfileFragment {
  /**
   * coinsAccount is declared with ResponseField.g and is written and read as a nested object
   * through CoinsAccount's own marshaller and mapper. Order must match indexes 0 to 3 below.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("nickname", "nickname", null, true, Collections.emptyList()),
      ResponseField.b("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.g("coinsAccount", "coinsAccount", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final String nickname;

  @Nullable
  final URI avatar;

  @NotNull
  final CoinsAccount coinsAccount;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public LukaCoinUserProfileFragment(@NotNull String typename, @Nullable String nickname,
      @Nullable URI avatar, @NotNull CoinsAccount coinsAccount) {
    // Only typename and coinsAccount are checked; nickname and avatar may be null.
    this.typename = o_2.b(typename, "__typename == null");
    this.nickname = nickname;
    this.avatar = avatar;
    this.coinsAccount = o_2.b(coinsAccount, "coinsAccount == null");
  }

  @Nullable
  public String nickname() {
    return this.nickname;
  }

  @Nullable
  public URI avatar() {
    return this.avatar;
  }

  @NotNull
  public CoinsAccount coinsAccount() {
    return this.coinsAccount;
  }

  public k_2 marshaller() {
    return new k_2() {
      @Override
      public void a(m_2 writer) {
        writer.b($responseFields[0], LukaCoinUserProfileFragment.this.typename);
        writer.b($responseFields[1], LukaCoinUserProfileFragment.this.nickname);
        writer.a((ResponseField.d_2) $responseFields[2], LukaCoinUserProfileFragment.this.avatar);
        writer.e($responseFields[3], LukaCoinUserProfileFragment.this.coinsAccount.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "LukaCoinUserProfileFragment{"
        + "__typename=" + typename + ", "
        + "nickname=" + nickname + ", "
        + "avatar=" + avatar + ", "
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
    if (o instanceof LukaCoinUserProfileFragment) {
      LukaCoinUserProfileFragment that = (LukaCoinUserProfileFragment) o;
      return this.typename.equals(that.typename)
       && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
       && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
       && this.coinsAccount.equals(that.coinsAccount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Cached after the first call, and its inputs are final. $hashCode is written before the
    // volatile flag, so a thread that sees the flag also sees the hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (nickname == null) ? 0 : nickname.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      // The nested account's hash is mixed in, so two profiles match only when their coinsAccount
      // values are also equal.
      h ^= coinsAccount.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class LukaCoinUserProfileFragmentMapper implements j_2<LukaCoinUserProfileFragment> {
    /**
     * One CoinsAccountMapper is kept per outer mapper and reused for every nested read; it holds
     * no state of its own.
     */
    final CoinsAccount.CoinsAccountMapper coinsAccountMapper = new CoinsAccount.CoinsAccountMapper() ;

    @Override
    public LukaCoinUserProfileFragment a(l_2 reader) {
      final String typename = reader.h($responseFields[0]);
      final String nickname = reader.h($responseFields[1]);
      final URI avatar = (URI) reader.e((ResponseField.d_2) $responseFields[2]);
      // The callback hands the nested reader to coinsAccountMapper, so the CoinsAccount is built
      // from its own field array, not this one.
      final CoinsAccount coinsAccount = reader.b($responseFields[3], new l_2.c_2<CoinsAccount>() {
        @Override
        public CoinsAccount a(l_2 reader) {
          return coinsAccountMapper.a(reader);
        }
      });
      return new LukaCoinUserProfileFragment(typename, nickname, avatar, coinsAccount);
    }
  }

  public static class CoinsAccount {
    /**
     * Response keys differ from schema names: lukaCoinBalance comes from coins,
     * lukaCoinIncomeOfToday from todayIncomeCoins, and lukaCoinOutcomeOfToday from
     * todayPaymentCoins. All four are non-optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.c("lukaCoinBalance", "coins", null, false, Collections.emptyList()),
        ResponseField.c("lukaCoinIncomeOfToday", "todayIncomeCoins", null, false, Collections.emptyList()),
        ResponseField.c("lukaCoinOutcomeOfToday", "todayPaymentCoins", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    final double lukaCoinBalance;

    final double lukaCoinIncomeOfToday;

    final double lukaCoinOutcomeOfToday;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CoinsAccount(@NotNull String typename, double lukaCoinBalance,
        double lukaCoinIncomeOfToday, double lukaCoinOutcomeOfToday) {
      this.typename = o_2.b(typename, "__typename == null");
      this.lukaCoinBalance = lukaCoinBalance;
      this.lukaCoinIncomeOfToday = lukaCoinIncomeOfToday;
      this.lukaCoinOutcomeOfToday = lukaCoinOutcomeOfToday;
    }

    public double lukaCoinBalance() {
      return this.lukaCoinBalance;
    }

    public double lukaCoinIncomeOfToday() {
      return this.lukaCoinIncomeOfToday;
    }

    public double lukaCoinOutcomeOfToday() {
      return this.lukaCoinOutcomeOfToday;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], CoinsAccount.this.typename);
          writer.g($responseFields[1], CoinsAccount.this.lukaCoinBalance);
          writer.g($responseFields[2], CoinsAccount.this.lukaCoinIncomeOfToday);
          writer.g($responseFields[3], CoinsAccount.this.lukaCoinOutcomeOfToday);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CoinsAccount{"
          + "__typename=" + typename + ", "
          + "lukaCoinBalance=" + lukaCoinBalance + ", "
          + "lukaCoinIncomeOfToday=" + lukaCoinIncomeOfToday + ", "
          + "lukaCoinOutcomeOfToday=" + lukaCoinOutcomeOfToday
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
        // doubleToLongBits matches Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the Double hashCode used below.
        return this.typename.equals(that.typename)
         && Double.doubleToLongBits(this.lukaCoinBalance) == Double.doubleToLongBits(that.lukaCoinBalance)
         && Double.doubleToLongBits(this.lukaCoinIncomeOfToday) == Double.doubleToLongBits(that.lukaCoinIncomeOfToday)
         && Double.doubleToLongBits(this.lukaCoinOutcomeOfToday) == Double.doubleToLongBits(that.lukaCoinOutcomeOfToday);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Each balance is boxed only to take Double's hash, which folds the 64 bits into an int;
        // for example, 1.0 gives 1072693248.
        h ^= Double.valueOf(lukaCoinBalance).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lukaCoinIncomeOfToday).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(lukaCoinOutcomeOfToday).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CoinsAccountMapper implements j_2<CoinsAccount> {
      @Override
      public CoinsAccount a(l_2 reader) {
        final String typename = reader.h($responseFields[0]);
        final double lukaCoinBalance = reader.g($responseFields[1]);
        final double lukaCoinIncomeOfToday = reader.g($responseFields[2]);
        final double lukaCoinOutcomeOfToday = reader.g($responseFields[3]);
        return new CoinsAccount(typename, lukaCoinBalance, lukaCoinIncomeOfToday, lukaCoinOutcomeOfToday);
      }
    }
  }
}
