/*
 * Holds a price object parsed from a GraphQL response. It has an amount, an optional original
 * amount, a currency string, and an optional time unit with a count. PriceFragmentMapper reads the
 * six entries of fields by index and turns the timeUnit string into TimeUnitEnum. marshaller()
 * writes the entries back in the same order and turns the enum into its raw value. equals and
 * hashCode cover all six values, and both the hash and the toString text are computed on first use
 * and cached.
 */
package app.fragment;

import ai.ling.api.type.TimeUnitEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PriceFragment {

  /**
   * The fourth entry's response name is currencyType, while its schema field is currency. The
   * optional flags (fourth argument) follow the nullability of the Java fields: typename, price
   * and currency are required.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forDouble("price", "price", null, false, Collections.emptyList()),
    ResponseField.forDouble("originPrice", "originPrice", null, true, Collections.emptyList()),
    ResponseField.forString("currencyType", "currency", null, false, Collections.emptyList()),
    ResponseField.forString("timeUnit", "timeUnit", null, true, Collections.emptyList()),
    ResponseField.forInt("timeCount", "timeCount", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Stored as a primitive, so a price has no absent state. The mapper unboxes the Double it reads
   * into this value.
   */
  final double price;

  @Nullable
  final Double originPrice;

  @NotNull
  final String currency;

  @Nullable
  final TimeUnitEnum timeUnit;

  @Nullable
  final Integer timeCount;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public PriceFragment(@NotNull String __typename, double price, @Nullable Double originPrice, @NotNull String currency, @Nullable TimeUnitEnum timeUnit, @Nullable Integer timeCount) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.price = price;
    this.originPrice = originPrice;
    // Only typename and currency are null-checked. The nullable wrappers and the enum are stored
    // as given.
    this.currency = Utils.checkNotNull(currency, "currencyType == null");
    this.timeUnit = timeUnit;
    this.timeCount = timeCount;
  }

  public double price() {
    return this.price;
  }

  @Nullable
  public Double getOriginPrice() {
    return this.originPrice;
  }

  @Nullable
  public TimeUnitEnum timeUnit() {
    return this.timeUnit;
  }

  @Nullable
  public Integer getTimeCount() {
    return this.timeCount;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], PriceFragment.this.typename);
        writer.writeDouble(fields[1], PriceFragment.this.price);
        writer.writeDouble(fields[2], PriceFragment.this.originPrice);
        writer.writeString(fields[3], PriceFragment.this.currency);
        // A missing time unit is written as null instead of calling rawValue on it.
        writer.writeString(fields[4], PriceFragment.this.timeUnit != null ? PriceFragment.this.timeUnit.rawValue() : null);
        writer.writeInt(fields[5], PriceFragment.this.timeCount);
      }
    };
  }

  @Override
  public String toString() {
    if (this.cachedToString == null) {
      this.cachedToString = "PriceFrament{"
        + "__typename=" + this.typename + ", "
        + "price=" + this.price + ", "
        + "originPrice=" + this.originPrice + ", "
        + "currencyType=" + this.currency + ", "
        + "timeUnit=" + this.timeUnit + ", "
        + "timeCount=" + this.timeCount
        + "}";
    }
    return this.cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PriceFragment) {
      PriceFragment that = (PriceFragment) o;
      // Price is compared by bit pattern, which is the rule Double.equals uses: two NaN prices are
      // equal, while 0.0 and -0.0 are not. This keeps equals consistent with the Double hash used
      // below.
      return this.typename.equals(that.typename)
       && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
       && (this.originPrice == null ? that.originPrice == null : this.originPrice.equals(that.originPrice))
       && this.currency.equals(that.currency)
       && (this.timeUnit == null ? that.timeUnit == null : this.timeUnit.equals(that.timeUnit))
       && (this.timeCount == null ? that.timeCount == null : this.timeCount.equals(that.timeCount));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // Boxes price so its hash is the Double hash, which follows the same bit-pattern rule that
      // equals applies through doubleToLongBits.
      h ^= Double.valueOf(this.price).hashCode();
      h *= 1000003;
      h ^= (this.originPrice == null) ? 0 : this.originPrice.hashCode();
      h *= 1000003;
      h ^= this.currency.hashCode();
      h *= 1000003;
      h ^= (this.timeUnit == null) ? 0 : this.timeUnit.hashCode();
      h *= 1000003;
      h ^= (this.timeCount == null) ? 0 : this.timeCount.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class PriceFragmentMapper implements ResponseFieldMapper<PriceFragment> {
    @Override
    public PriceFragment map(ResponseReader reader) {
      final String __typename = reader.readString(fields[0]);
      final double price = reader.readDouble(fields[1]);
      final Double originPrice = reader.readDouble(fields[2]);
      final String currency = reader.readString(fields[3]);
      final String timeUnit = reader.readString(fields[4]);
      final Integer timeCount = reader.readInt(fields[5]);
      // Only a present timeUnit string goes through TimeUnitEnum.safeValueOf. An absent one stays
      // null, which the constructor accepts.
      return new PriceFragment(__typename, price, originPrice, currency, timeUnit != null ? TimeUnitEnum.safeValueOf(timeUnit) : null, timeCount);
    }
  }
}
