/*
 * Holds a robot reading-speed record taken from a GraphQL response: its __typename, a required
 * function status and an optional integer value. RobotReadingSpeedFragmentMapper reads the three
 * values by index from FIELDS and builds the object. marshaller() writes them back under the same
 * descriptors in the same order.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RobotReadingSpeedFragment {
  /**
   * Mapper and marshaller use these entries by index 0 to 2, so their order must stay aligned with
   * both. Only the integer entry is marked optional.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forInt("dalteNixVoiceSpeedValue", "dalteNixVoiceSpeedValue", null, true, Collections.emptyList())};

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  @Nullable
  final Integer dalteNixVoiceSpeedValue;

  // Lazily computed toString and hashCode values
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * typename and status are checked, and a null for either makes Utils.checkNotNull throw. The
   * integer may be null.
   */
  public RobotReadingSpeedFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status, @Nullable Integer dalteNixVoiceSpeedValue) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.dalteNixVoiceSpeedValue = dalteNixVoiceSpeedValue;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(RobotReadingSpeedFragment.FIELDS[0], RobotReadingSpeedFragment.this.typename);
        writer.writeString(RobotReadingSpeedFragment.FIELDS[1], RobotReadingSpeedFragment.this.status.rawValue());
        // The boxed Integer is passed as is, so a null value is handed to the writer as null
        // rather than as 0.
        writer.writeInt(RobotReadingSpeedFragment.FIELDS[2], RobotReadingSpeedFragment.this.dalteNixVoiceSpeedValue);
      }
    };
  }

  @Nullable
  public Integer getDalteNixVoiceSpeedValue() {
    return this.dalteNixVoiceSpeedValue;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof RobotReadingSpeedFragment) {
      RobotReadingSpeedFragment that = (RobotReadingSpeedFragment)o;
      return (this.typename.equals(that.typename) && this.status.equals(that.status) && ((this.dalteNixVoiceSpeedValue == null) ? (that.dalteNixVoiceSpeedValue == null) : this.dalteNixVoiceSpeedValue.equals(that.dalteNixVoiceSpeedValue)));
    } 
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached. It starts at 1 and, for each field, multiplies by 1000003 and then
    // XORs in the field's hash, using 0 when the integer is null.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= (this.dalteNixVoiceSpeedValue == null) ? 0 : this.dalteNixVoiceSpeedValue.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  @Override
  public String toString() {
    if (this.$toString == null)
      this.$toString = "RobotReadingSpeedFragment{__typename=" + this.typename + ", status=" + this.status + ", dalteNixVoiceSpeedValue=" + this.dalteNixVoiceSpeedValue + "}"; 
    return this.$toString;
  }

  public static final class RobotReadingSpeedFragmentMapper implements ResponseFieldMapper<RobotReadingSpeedFragment> {
    @Override
    public RobotReadingSpeedFragment map(ResponseReader reader) {
      String typename = reader.readString(RobotReadingSpeedFragment.FIELDS[0]);
      String statusValue = reader.readString(RobotReadingSpeedFragment.FIELDS[1]);
      // A missing status string is kept as null instead of being passed to safeValueOf. The
      // constructor's check then rejects it, so a record without status is never built.
      RobotFunctionStatusEnum status = (statusValue != null) ? RobotFunctionStatusEnum.safeValueOf(statusValue) : null;
      Integer dalteNixVoiceSpeedValue = reader.readInt(RobotReadingSpeedFragment.FIELDS[2]);
      return new RobotReadingSpeedFragment(typename, status, dalteNixVoiceSpeedValue);
    }
  }
}
