/*
 * Holds one income record read from a GraphQL response: its type name, optional cash and coin
 * amounts, an optional URI, a date-time string, a source name and optional extra info. The nested
 * Mapper reads each value from a ResponseReader through the shared fields table and builds an
 * instance. marshaller() writes the same values back through a ResponseWriter using that table in
 * the same order. Instances are immutable, so equals, hashCode and toString depend only on the
 * seven values, and the last two cache their result on first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoinIncomeRecordFragment {
  /**
   * Each entry gives a response key, the schema field name and whether the value may be null. The
   * marshaller and Mapper both index this array by position, so reordering entries without
   * changing the index numbers in both places reads and writes values under the wrong keys. The
   * response keys incomeDateTime, incomeSourceName and incomeSourceExtraInfo are aliases for the
   * queried fields incomeTime, name and subname.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forDouble("cash", "cash", null, true, Collections.emptyList()),
    ResponseField.forDouble("coins", "coins", null, true, Collections.emptyList()),
    ResponseField.forCustomType("url", "url", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forCustomType("incomeDateTime", "incomeTime", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forString("incomeSourceName", "name", null, false, Collections.emptyList()),
    ResponseField.forString("incomeSourceExtraInfo", "subname", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final Double cash;

  @Nullable
  final Double coins;

  @Nullable
  final URI url;

  /**
   * Kept as the string read for the DATETIME custom type, not parsed into a date object.
   */
  @NotNull
  final String incomeDateTime;

  @NotNull
  final String incomeSourceName;

  @Nullable
  final String incomeSourceExtraInfo;

  /**
   * Lazy caches for toString and hashCode: transient keeps them out of Java serialization, and
   * volatile makes a value written by one thread visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because zero is a valid hash code and cannot mark "not yet
   * computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public CoinIncomeRecordFragment(@NotNull String __typename, @Nullable Double cash,
      @Nullable Double coins, @Nullable URI url, @NotNull String incomeDateTime,
      @NotNull String incomeSourceName, @Nullable String incomeSourceExtraInfo) {
    // Only the three non-optional values are checked, and passing null for any of them throws with
    // the given message; cash, coins, url and extra info may be null.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.cash = cash;
    this.coins = coins;
    this.url = url;
    this.incomeDateTime = com.apollographql.apollo.api.internal.Utils.checkNotNull(incomeDateTime, "incomeDateTime == null");
    this.incomeSourceName = com.apollographql.apollo.api.internal.Utils.checkNotNull(incomeSourceName, "incomeSourceName == null");
    this.incomeSourceExtraInfo = incomeSourceExtraInfo;
  }

  @Nullable
  public Double cash() {
    return this.cash;
  }

  @Nullable
  public Double coins() {
    return this.coins;
  }

  @Nullable
  public URI url() {
    return this.url;
  }

  @NotNull
  public String incomeDateTime() {
    return this.incomeDateTime;
  }

  @NotNull
  public String incomeSourceName() {
    return this.incomeSourceName;
  }

  @Nullable
  public String incomeSourceExtraInfo() {
    return this.incomeSourceExtraInfo;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @SuppressWarnings("unchecked")
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes follow the fields-array order, and each index must point at the entry whose
          // kind fits the value, for example index 3 is the URI custom type.
          writer.writeString(fields[0], CoinIncomeRecordFragment.this.typename);
          writer.writeDouble(fields[1], CoinIncomeRecordFragment.this.cash);
          writer.writeDouble(fields[2], CoinIncomeRecordFragment.this.coins);
          writer.writeCustom((ResponseField.CustomTypeField) fields[3], CoinIncomeRecordFragment.this.url);
          writer.writeCustom((ResponseField.CustomTypeField) fields[4], CoinIncomeRecordFragment.this.incomeDateTime);
          writer.writeString(fields[5], CoinIncomeRecordFragment.this.incomeSourceName);
          writer.writeString(fields[6], CoinIncomeRecordFragment.this.incomeSourceExtraInfo);
        }
      };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoinIncomeRecordFragment) {
      CoinIncomeRecordFragment that = (CoinIncomeRecordFragment) o;
      // Nullable values count as equal when both are null; the required ones are dereferenced
      // directly because the constructor rejected null for them.
      return this.typename.equals(that.typename)
       && (this.cash == null ? that.cash == null : this.cash.equals(that.cash))
       && (this.coins == null ? that.coins == null : this.coins.equals(that.coins))
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && this.incomeDateTime.equals(that.incomeDateTime)
       && this.incomeSourceName.equals(that.incomeSourceName)
       && (this.incomeSourceExtraInfo == null ? that.incomeSourceExtraInfo == null : this.incomeSourceExtraInfo.equals(that.incomeSourceExtraInfo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A race here only repeats work: two threads may both compute the same hash, and because
    // $hashCode is written before the volatile flag, a thread that sees the flag as true also sees
    // the stored hash.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then xors in the next value, so field order changes
      // the result; a null optional value contributes 0, leaving only the multiply for that step.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (cash == null) ? 0 : cash.hashCode();
      h *= 1000003;
      h ^= (coins == null) ? 0 : coins.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      h *= 1000003;
      h ^= incomeDateTime.hashCode();
      h *= 1000003;
      h ^= incomeSourceName.hashCode();
      h *= 1000003;
      h ^= (incomeSourceExtraInfo == null) ? 0 : incomeSourceExtraInfo.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built once and reused, which holds because every value it reads is final.
      $toString = "LukaCoinIncomeRecordFragment{"
        + "__typename=" + typename + ", "
        + "cash=" + cash + ", "
        + "coins=" + coins + ", "
        + "url=" + url + ", "
        + "incomeDateTime=" + incomeDateTime + ", "
        + "incomeSourceName=" + incomeSourceName + ", "
        + "incomeSourceExtraInfo=" + incomeSourceExtraInfo
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CoinIncomeRecordFragment> {
    @Override
    public CoinIncomeRecordFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // Each read uses the same index as the marshaller's matching write; if a required value
      // comes back null, the constructor below throws.
      final String typename = reader.readString(fields[0]);
      final Double cash = reader.readDouble(fields[1]);
      final Double coins = reader.readDouble(fields[2]);
      // readCustomType returns Object, so if the decoded value is not a java.net.URI this cast
      // throws ClassCastException.
      final URI url = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      final String incomeDateTime = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
      final String incomeSourceName = reader.readString(fields[5]);
      final String incomeSourceExtraInfo = reader.readString(fields[6]);

      return new CoinIncomeRecordFragment(typename, cash, coins, url, incomeDateTime, incomeSourceName, incomeSourceExtraInfo);
    }
  }
}
