/*
 * Describes a robot's light settings: timer switch, turn-off times, brightness level and function
 * status, as read from and written to an Apollo response. RobotLightFragmentMapper reads the
 * FIELDS entries by index and builds the object, converting the status string to
 * RobotFunctionStatusEnum. marshaller() writes the same entries back in the same order, sending
 * status as its raw string. All data fields are final, so toString and hashCode cache their first
 * result in volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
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

public class RobotLightFragment {
  /**
   * The two TIME values use the CustomType.TIME adapter but are kept as Strings. The turn-off
   * times and lightLevel are optional, while isSupport, turnonTimerLight and status are not. The
   * mapper and the marshaller both rely on this index order.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isSupport", "isSupport", null, false, Collections.emptyList()),
      ResponseField.forBoolean("turnonTimerLight", "turnonTimerLight", null, false, Collections.emptyList()),
      ResponseField.forCustomType("turnoffLightTime", "turnoffLightTime", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forCustomType("turnoffLightEndTime", "turnoffLightEndTime", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forInt("lightLevel", "lightLevel", null, true, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Deprecated, and without an accessor, yet it is still read, written, compared and hashed like
   * every other field.
   */
  @Deprecated
  final boolean isSupport;

  final boolean turnonTimerLight;

  @Nullable
  final String turnoffLightTime;

  @Nullable
  final String turnoffLightEndTime;

  @Nullable
  final Integer lightLevel;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Null is rejected only for typename and status. The optional time strings and lightLevel pass
   * through as given.
   */
  public RobotLightFragment(@NotNull String typename, @Deprecated boolean isSupport, boolean turnonTimerLight, @Nullable String turnoffLightTime, @Nullable String turnoffLightEndTime, @Nullable Integer lightLevel, @NotNull RobotFunctionStatusEnum status) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.isSupport = isSupport;
    this.turnonTimerLight = turnonTimerLight;
    this.turnoffLightTime = turnoffLightTime;
    this.turnoffLightEndTime = turnoffLightEndTime;
    this.lightLevel = lightLevel;
    this.status = Utils.checkNotNull(status, "status == null");
  }

  public boolean turnonTimerLight() {
    return this.turnonTimerLight;
  }

  @Nullable
  public String getTurnoffLightTime() {
    return this.turnoffLightTime;
  }

  @Nullable
  public String getTurnoffLightEndTime() {
    return this.turnoffLightEndTime;
  }

  @Nullable
  public Integer getLightLevel() {
    return this.lightLevel;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeBoolean(FIELDS[1], isSupport);
        writer.writeBoolean(FIELDS[2], turnonTimerLight);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], turnoffLightTime);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], turnoffLightEndTime);
        // A null lightLevel is passed to writeInt as is, since this field is declared optional.
        writer.writeInt(FIELDS[5], lightLevel);
        writer.writeString(FIELDS[6], status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "RobotLightFragment{"
        + "__typename=" + typename + ", "
        + "isSupport=" + isSupport + ", "
        + "turnonTimerLight=" + turnonTimerLight + ", "
        + "turnoffLightTime=" + turnoffLightTime + ", "
        + "turnoffLightEndTime=" + turnoffLightEndTime + ", "
        + "lightLevel=" + lightLevel + ", "
        + "status=" + status
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotLightFragment) {
      RobotLightFragment that = (RobotLightFragment) o;
      // The nullable fields compare equal when both are null. The primitives compare with ==.
      return this.typename.equals(that.typename)
       && this.isSupport == that.isSupport
       && this.turnonTimerLight == that.turnonTimerLight
       && (this.turnoffLightTime == null ? that.turnoffLightTime == null : this.turnoffLightTime.equals(that.turnoffLightTime))
       && (this.turnoffLightEndTime == null ? that.turnoffLightEndTime == null : this.turnoffLightEndTime.equals(that.turnoffLightEndTime))
       && (this.lightLevel == null ? that.lightLevel == null : this.lightLevel.equals(that.lightLevel))
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each of the seven fields in declaration order, using
    // Boolean hashes for the two flags and 0 for each null optional field. The flag is set after
    // cachedHashCode so that the volatile write publishes the stored hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isSupport).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(turnonTimerLight).hashCode();
      h *= 1000003;
      h ^= (turnoffLightTime == null) ? 0 : turnoffLightTime.hashCode();
      h *= 1000003;
      h ^= (turnoffLightEndTime == null) ? 0 : turnoffLightEndTime.hashCode();
      h *= 1000003;
      h ^= (lightLevel == null) ? 0 : lightLevel.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static final class RobotLightFragmentMapper implements ResponseFieldMapper<RobotLightFragment> {
    @Override
    public RobotLightFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // Both booleans are declared non-null, so the boxed values from the reader are unboxed
      // directly into primitives.
      final boolean isSupport = reader.readBoolean(FIELDS[1]);
      final boolean turnonTimerLight = reader.readBoolean(FIELDS[2]);
      final String turnoffLightTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String turnoffLightEndTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      final Integer lightLevel = reader.readInt(FIELDS[5]);
      final RobotFunctionStatusEnum status;
      String statusStr = reader.readString(FIELDS[6]);
      // A missing status string becomes null here, which makes the constructor throw. Any present
      // string is converted through safeValueOf.
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      return new RobotLightFragment(typename, isSupport, turnonTimerLight, turnoffLightTime, turnoffLightEndTime, lightLevel, status);
    }
  }
}
