/*
 * Holds a record read from a GraphQL response: a date, a checked-out flag and a reward amount. The
 * mapper reads these values and the marshaller writes them back using the shared FIELDS order.
 * Instances are immutable, with value equality and a hash and text form cached after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class LukaCoinCheckoutFragment {
  /**
   * Two entries use a response key that differs from the schema field. The reader and writer use
   * isCheckedOut and rewardLukaCoinNum as keys while the queried fields are status and coins, so
   * renaming only one side breaks mapping.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("date", "date", null, false, CustomType.DATE, Collections.emptyList()),
    ResponseField.forBoolean("isCheckedOut", "status", null, false, Collections.emptyList()),
    ResponseField.forDouble("rewardLukaCoinNum", "coins", null, false, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  /**
   * Stored as the String form of the DATE custom scalar. The mapper casts the adapter's result, so
   * that adapter must return a String.
   */
  @NotNull
  final String date;

  final boolean isCheckedOut;

  final double rewardLukaCoinNum;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only the two String arguments are null-checked. The boolean and double are primitives and
   * cannot be null.
   */
  public LukaCoinCheckoutFragment(@NotNull String __typename, @NotNull String date, boolean isCheckedOut, double rewardLukaCoinNum) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.date = com.apollographql.apollo.api.internal.Utils.checkNotNull(date, "date == null");
    this.isCheckedOut = isCheckedOut;
    this.rewardLukaCoinNum = rewardLukaCoinNum;
  }

  @NotNull
  public String date() {
    return this.date;
  }

  public boolean isCheckedOut() {
    return this.isCheckedOut;
  }

  public double rewardLukaCoinNum() {
    return this.rewardLukaCoinNum;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], date);
        writer.writeBoolean(FIELDS[2], isCheckedOut);
        writer.writeDouble(FIELDS[3], rewardLukaCoinNum);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LukaCoinCheckoutFragment) {
      LukaCoinCheckoutFragment that = (LukaCoinCheckoutFragment) o;
      // Doubles are compared by bit pattern, which matches Double.hashCode: NaN equals NaN, while
      // 0.0 and -0.0 are unequal.
      return this.__typename.equals(that.__typename)
       && this.date.equals(that.date)
       && this.isCheckedOut == that.isCheckedOut
       && Double.doubleToLongBits(this.rewardLukaCoinNum) == Double.doubleToLongBits(that.rewardLukaCoinNum);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= date.hashCode();
      h *= 1000003;
      // Boxed hashes are used for the primitives. For example, true contributes 1231 and false
      // 1237 through Boolean.hashCode.
      h ^= Boolean.valueOf(isCheckedOut).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(rewardLukaCoinNum).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "LukaCoinCheckoutFragment{"
        + "__typename=" + __typename + ", "
        + "date=" + date + ", "
        + "isCheckedOut=" + isCheckedOut + ", "
        + "rewardLukaCoinNum=" + rewardLukaCoinNum
        + "}";
    }
    return $toString;
  }

  /**
   * Reads the four keys in FIELDS order and builds the fragment. A null __typename or date fails
   * in the constructor's checks.
   */
  public static final class LukaCoinCheckoutFragmentMapper implements ResponseFieldMapper<LukaCoinCheckoutFragment> {
    @Override
    public LukaCoinCheckoutFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String date = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final boolean isCheckedOut = reader.readBoolean(FIELDS[2]);
      final double rewardLukaCoinNum = reader.readDouble(FIELDS[3]);
      return new LukaCoinCheckoutFragment(__typename, date, isCheckedOut, rewardLukaCoinNum);
    }
  }
}
