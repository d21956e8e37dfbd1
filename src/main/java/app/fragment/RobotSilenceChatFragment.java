/*
 * Holds the robot's silence-chat setting from a GraphQL response: a function status, an open flag
 * and an optional start and end time. Mapper reads them from a ResponseReader and turns the status
 * string into a RobotFunctionStatusEnum. marshaller() writes them to a ResponseWriter and turns
 * the enum back into its raw string. Both address the shared FIELDS table by index. Instances are
 * immutable, which lets toString and hashCode cache their output in the transient volatile fields.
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

public class RobotSilenceChatFragment {
  /**
   * Entries 0 to 2 are non-nullable, and the two TIME custom types at 3 and 4 are nullable; this
   * matches which constructor arguments are checked. marshal and map both rely on this index
   * order.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isOpen", "isOpen", null, false, Collections.emptyList()),
    ResponseField.forCustomType("silenceChatStartTime", "silenceChatStartTime", null, true, CustomType.TIME,
        Collections.emptyList()),
    ResponseField.forCustomType("silenceChatEndTime", "silenceChatEndTime", null, true, CustomType.TIME, Collections
        .emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  final boolean isOpen;

  @Nullable
  final String silenceChatStartTime;

  @Nullable
  final String silenceChatEndTime;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RobotSilenceChatFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status,
      boolean isOpen, @Nullable String silenceChatStartTime, @Nullable String silenceChatEndTime) {
    // typename and status fail fast on null. isOpen is primitive, and the two time strings may be
    // null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.isOpen = isOpen;
    this.silenceChatStartTime = silenceChatStartTime;
    this.silenceChatEndTime = silenceChatEndTime;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public boolean isOpen() {
    return this.isOpen;
  }

  @Nullable
  public String getSilenceChatStartTime() {
    return this.silenceChatStartTime;
  }

  @Nullable
  public String getSilenceChatEndTime() {
    return this.silenceChatEndTime;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // The enum is written as its raw string, which map later converts back with safeValueOf.
        writer.writeString(FIELDS[1], status.rawValue());
        writer.writeBoolean(FIELDS[2], isOpen);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], silenceChatStartTime);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], silenceChatEndTime);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built once from the final fields, so caching cannot go stale. A race only builds the
      // identical string twice.
      $toString = "RobotSilenceChatFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "isOpen=" + isOpen + ", "
        + "silenceChatStartTime=" + silenceChatStartTime + ", "
        + "silenceChatEndTime=" + silenceChatEndTime
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotSilenceChatFragment) {
      RobotSilenceChatFragment that = (RobotSilenceChatFragment) o;
      // isOpen compares with == as a primitive. The time fields treat two nulls as equal, which
      // agrees with hashCode mapping null to 0.
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && this.isOpen == that.isOpen
       && ((this.silenceChatStartTime == null) ? (that.silenceChatStartTime == null) : this.silenceChatStartTime.equals(that.silenceChatStartTime))
       && ((this.silenceChatEndTime == null) ? (that.silenceChatEndTime == null) : this.silenceChatEndTime.equals(that.silenceChatEndTime));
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
      h ^= status.hashCode();
      h *= 1000003;
      // isOpen adds 1231 when true and 1237 when false, following Boolean.hashCode.
      h ^= Boolean.valueOf(isOpen).hashCode();
      h *= 1000003;
      h ^= (silenceChatStartTime == null) ? 0 : silenceChatStartTime.hashCode();
      h *= 1000003;
      h ^= (silenceChatEndTime == null) ? 0 : silenceChatEndTime.hashCode();
      // Writing the hash before the volatile flag means any thread that sees the flag as set also
      // sees the stored value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RobotSilenceChatFragment> {
    @Override
    public RobotSilenceChatFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String status = reader.readString(FIELDS[1]);
      // The reader's value is unboxed into a primitive boolean here, so a null would fail at this
      // line rather than in the constructor.
      final boolean isOpen = reader.readBoolean(FIELDS[2]);
      final String silenceChatStartTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String silenceChatEndTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      // A null status string is passed as null and then rejected by the constructor's "status ==
      // null" check.
      return new RobotSilenceChatFragment(typename, status != null ? RobotFunctionStatusEnum.safeValueOf(status) : null, isOpen, silenceChatStartTime, silenceChatEndTime);
    }
  }
}
