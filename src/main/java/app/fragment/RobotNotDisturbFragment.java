/*
 * Holds a robot's do-not-disturb setting from a GraphQL response: type name, a function status
 * enum, an on/off flag and optional start and end times. Mapper reads status as a string and
 * converts it to RobotFunctionStatusEnum before building an instance. marshaller() turns the enum
 * back into its raw string when writing, so the fields table declares status as a string rather
 * than an enum. The time values stay as strings from the TIME custom type. equals compares all
 * five values, and hashCode and toString are cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RobotNotDisturbFragment {
  /**
   * The marshaller and Mapper share these positions; on the wire, status is a required string.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isOpen", "isOpen", null, false, Collections.emptyList()),
    ResponseField.forCustomType("notDisturbStartTime", "notDisturbStartTime", null, true, CustomType.TIME, Collections.emptyList()),
    ResponseField.forCustomType("notDisturbEndTime", "notDisturbEndTime", null, true, CustomType.TIME, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  /**
   * This class stores isOpen and status independently and checks no relation between them.
   */
  final boolean isOpen;

  @Nullable
  final String notDisturbStartTime;

  @Nullable
  final String notDisturbEndTime;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RobotNotDisturbFragment(@NotNull String __typename, @NotNull RobotFunctionStatusEnum status,
      boolean isOpen, @Nullable String notDisturbStartTime, @Nullable String notDisturbEndTime) {
    // status must be non-null: a missing status from the Mapper reaches this check and throws
    // "status == null".
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.isOpen = isOpen;
    this.notDisturbStartTime = notDisturbStartTime;
    this.notDisturbEndTime = notDisturbEndTime;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public boolean isOpen() {
    return this.isOpen;
  }

  @Nullable
  public String getNotDisturbStartTime() {
    return this.notDisturbStartTime;
  }

  @Nullable
  public String getNotDisturbEndTime() {
    return this.notDisturbEndTime;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @SuppressWarnings("unchecked")
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], RobotNotDisturbFragment.this.typename);
          // Writes the enum's rawValue string, because entry 1 is declared as a string field.
          writer.writeString(fields[1], RobotNotDisturbFragment.this.status.rawValue());
          writer.writeBoolean(fields[2], RobotNotDisturbFragment.this.isOpen);
          writer.writeCustom((ResponseField.CustomTypeField) fields[3], RobotNotDisturbFragment.this.notDisturbStartTime);
          writer.writeCustom((ResponseField.CustomTypeField) fields[4], RobotNotDisturbFragment.this.notDisturbEndTime);
        }
      };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotNotDisturbFragment) {
      RobotNotDisturbFragment that = (RobotNotDisturbFragment) o;
      // Enum values are compared with equals, which for enums matches identity.
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && this.isOpen == that.isOpen
       && (this.notDisturbStartTime == null ? that.notDisturbStartTime == null : this.notDisturbStartTime.equals(that.notDisturbStartTime))
       && (this.notDisturbEndTime == null ? that.notDisturbEndTime == null : this.notDisturbEndTime.equals(that.notDisturbEndTime));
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
      // An enum's hashCode is identity-based, so equal instances hash alike within one JVM but the
      // number may differ between runs.
      h ^= this.status.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the on and off states hash
      // differently.
      h ^= Boolean.valueOf(this.isOpen).hashCode();
      h *= 1000003;
      h ^= (notDisturbStartTime == null) ? 0 : notDisturbStartTime.hashCode();
      h *= 1000003;
      h ^= (notDisturbEndTime == null) ? 0 : notDisturbEndTime.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "RobotNotDisturbFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "isOpen=" + isOpen + ", "
        + "notDisturbStartTime=" + notDisturbStartTime + ", "
        + "notDisturbEndTime=" + notDisturbEndTime
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotNotDisturbFragment> {
    @Override
    public RobotNotDisturbFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final RobotFunctionStatusEnum status;
      final String statusStr = reader.readString(fields[1]);
      // A null status string yields a null enum, which the constructor then rejects; non-null
      // strings are converted through safeValueOf.
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      final boolean isOpen = reader.readBoolean(fields[2]);
      // The TIME custom type must decode to a String here, or the cast throws ClassCastException.
      final String notDisturbStartTime = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      final String notDisturbEndTime = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
      return new RobotNotDisturbFragment(typename, status, isOpen, notDisturbStartTime, notDisturbEndTime);
    }
  }
}
