/*
 * Carries a status value and an on/off flag, next to __typename, read from a GraphQL response.
 * RobotChildSecurityAlarmMapper reads the three fields by index from the static array and converts
 * status through RobotFunctionStatusEnum.safeValueOf. marshaller() writes the fields back in the
 * same order. toString and hashCode are computed once and cached in volatile fields.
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

public class RobotChildSecurityAlarmFragment {
  /**
   * Indexes 0 to 2 are shared by the mapper and the marshaller, and all three fields are marked
   * required.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false,
          Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOpen", "isOpen", null, false,
          Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  /**
   * 是否开启
   */
  final boolean isOpen;

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * A status string missing from the response reaches here as null and fails the check, so no
   * instance exists without a status.
   */
  public RobotChildSecurityAlarmFragment(@NotNull String typename,
      @NotNull RobotFunctionStatusEnum status, boolean isOpen) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.isOpen = isOpen;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  /**
   * 是否开启
   */
  public boolean isOpen() {
    return this.isOpen;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // status is written as its rawValue() string, the same string form the mapper reads at
        // fields[1].
        writer.writeString(fields[1], status.rawValue());
        writer.writeBoolean(fields[2], isOpen);
      }
    };
  }

  @Override public String toString() {
    if (this.cachedString == null) {
      this.cachedString = "RobotChildSecurityAlarmFragment{"
          + "__typename=" + typename + ", "
          + "status=" + status + ", "
          + "isOpen=" + isOpen
          + "}";
    }
    return this.cachedString;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotChildSecurityAlarmFragment) {
      RobotChildSecurityAlarmFragment that = (RobotChildSecurityAlarmFragment) o;
      return this.typename.equals(that.typename)
          && this.status.equals(that.status)
          && this.isOpen == that.isOpen;
    }
    return false;
  }

  /**
   * Same multiply-and-XOR scheme as the other fragments; Boolean.hashCode is 1231 for true and
   * 1237 for false, so flipping isOpen always changes the result.
   */
  @Override public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isOpen).hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static final class RobotChildSecurityAlarmMapper implements ResponseFieldMapper<RobotChildSecurityAlarmFragment> {
    @Override
    public RobotChildSecurityAlarmFragment map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String status = reader.readString(fields[1]);
      // readBoolean's result is unboxed into a primitive, so the response must carry isOpen.
      final boolean isOpen = reader.readBoolean(fields[2]);
      return new RobotChildSecurityAlarmFragment(typename, status != null ? RobotFunctionStatusEnum.safeValueOf(status) : null, isOpen);
    }
  }
}
