/*
 * Immutable value holder for a GraphQL fragment with a required __typename, an optional nickname
 * and avatar URI, and a required nested CoinsAccount object holding three doubles. The outer
 * mapper reads its own fields by index and hands the nested object to CoinsAccountMapper through
 * readObject. The outer marshaller likewise passes the nested object's own marshaller to
 * writeObject. The outer equals, hashCode and toString call the same methods of CoinsAccount, and
 * both classes cache toString and the hash after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LukaCoinUserProfileFragment {
  /**
   * coinsAccount is declared with ResponseField.forObject and is written and read as a nested object
   * through CoinsAccount's own marshaller and mapper. Order must match indexes 0 to 3 below.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forObject("coinsAccount", "coinsAccount", null, false, Collections.emptyList())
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

  /**
   * Written only after $hashCode, so a thread that sees true through this volatile flag also sees
   * the stored hash, and a hash of 0 can still be cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public LukaCoinUserProfileFragment(@NotNull String typename, @Nullable String nickname,
      @Nullable URI avatar, @NotNull CoinsAccount coinsAccount) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.nickname = nickname;
    this.avatar = avatar;
    // coinsAccount is required, so a null coming from the mapper's readObject fails here.
    this.coinsAccount = Utils.checkNotNull(coinsAccount, "coinsAccount == null");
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

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], LukaCoinUserProfileFragment.this.typename);
        writer.writeString($responseFields[1], LukaCoinUserProfileFragment.this.nickname);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], LukaCoinUserProfileFragment.this.avatar);
        // Nests the writes: CoinsAccount's marshaller writes its four fields inside the
        // coinsAccount object, and the outer marshaller writes none of them itself.
        writer.writeObject($responseFields[3], LukaCoinUserProfileFragment.this.coinsAccount.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // coinsAccount is rendered through CoinsAccount.toString, which keeps its own cache.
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
      // coinsAccount is compared with CoinsAccount.equals, so two profiles holding distinct but
      // field-equal accounts count as equal.
      return this.typename.equals(that.typename)
       && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
       && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
       && this.coinsAccount.equals(that.coinsAccount);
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
      h ^= (nickname == null) ? 0 : nickname.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      // Uses CoinsAccount.hashCode, which agrees with CoinsAccount.equals, so the outer hash stays
      // consistent with the outer equals.
      h ^= coinsAccount.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class LukaCoinUserProfileFragmentMapper implements ResponseFieldMapper<LukaCoinUserProfileFragment> {
    /**
     * A single CoinsAccountMapper is created per outer mapper and reused for every map call. It
     * has no fields, so sharing it carries nothing from one call to the next.
     */
    final CoinsAccount.CoinsAccountMapper coinsAccountMapper = new CoinsAccount.CoinsAccountMapper() ;

    @Override
    public LukaCoinUserProfileFragment map(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      final String nickname = reader.readString($responseFields[1]);
      final URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      // readObject calls this ObjectReader with a reader for the nested coinsAccount object, and
      // the anonymous class forwards that reader to the shared mapper.
      final CoinsAccount coinsAccount = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CoinsAccount>() {
        @Override
        public CoinsAccount read(ResponseReader reader) {
          return coinsAccountMapper.map(reader);
        }
      });
      return new LukaCoinUserProfileFragment(typename, nickname, avatar, coinsAccount);
    }
  }

  /**
   * Nested value type for the coinsAccount object, holding __typename and three required doubles.
   * Its own $responseFields, marshaller and mapper follow the outer pattern over indexes 0 to 3.
   */
  public static class CoinsAccount {
    /**
     * Response names differ from the schema fields: lukaCoinBalance comes from coins,
     * lukaCoinIncomeOfToday from todayIncomeCoins, and lukaCoinOutcomeOfToday from
     * todayPaymentCoins. The Java fields follow the response names, while the accessors coins(),
     * incomeOfToday() and outcomeOfToday() use shorter names.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forDouble("lukaCoinBalance", "coins", null, false, Collections.emptyList()),
        ResponseField.forDouble("lukaCoinIncomeOfToday", "todayIncomeCoins", null, false, Collections.emptyList()),
        ResponseField.forDouble("lukaCoinOutcomeOfToday", "todayPaymentCoins", null, false, Collections.emptyList())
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
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.lukaCoinBalance = lukaCoinBalance;
      this.lukaCoinIncomeOfToday = lukaCoinIncomeOfToday;
      this.lukaCoinOutcomeOfToday = lukaCoinOutcomeOfToday;
    }

    public double coins() {
      return this.lukaCoinBalance;
    }

    public double incomeOfToday() {
      return this.lukaCoinIncomeOfToday;
    }

    public double outcomeOfToday() {
      return this.lukaCoinOutcomeOfToday;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CoinsAccount.this.typename);
          writer.writeDouble($responseFields[1], CoinsAccount.this.lukaCoinBalance);
          writer.writeDouble($responseFields[2], CoinsAccount.this.lukaCoinIncomeOfToday);
          writer.writeDouble($responseFields[3], CoinsAccount.this.lukaCoinOutcomeOfToday);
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
        // Doubles are compared by their doubleToLongBits patterns rather than with ==, which
        // matches Double.equals. NaN equals NaN, while 0.0 and -0.0 count as different even though
        // 0.0 == -0.0 is true.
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
        // Double.valueOf(...).hashCode folds the same bit pattern that equals compares, so equal
        // accounts hash equally, including the NaN and -0.0 cases.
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

    public static final class CoinsAccountMapper implements ResponseFieldMapper<CoinsAccount> {
      @Override
      public CoinsAccount map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        // The three doubles are assigned to primitives, matching the non-optional entries at
        // indexes 1 to 3.
        final double lukaCoinBalance = reader.readDouble($responseFields[1]);
        final double lukaCoinIncomeOfToday = reader.readDouble($responseFields[2]);
        final double lukaCoinOutcomeOfToday = reader.readDouble($responseFields[3]);
        return new CoinsAccount(typename, lukaCoinBalance, lukaCoinIncomeOfToday, lukaCoinOutcomeOfToday);
      }
    }
  }
}
