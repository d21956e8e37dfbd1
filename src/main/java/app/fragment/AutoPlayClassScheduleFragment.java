/*
 * Holds one immutable GraphQL response object with a required status, two required flags and an
 * optional volume switch and level, read and written through Apollo's response API. The nested
 * mapper reads each FIELDS entry in index order, turns the status string into
 * RobotFunctionStatusEnum and passes every value to the constructor, which rejects a null typename
 * or status. marshaller() writes the same values back through the same FIELDS indices, so FIELDS,
 * the mapper and the marshaller must keep one shared order. toString and hashCode compute their
 * results once and cache them, which works because every data field is final.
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

public class AutoPlayClassScheduleFragment {
  /**
   * Each entry gives the response name, field name, no arguments, whether the field may be absent,
   * and no conditions; the optional flag is true only for isOpenSoundVolume and soundVolume, and
   * the index positions are shared by map and marshal.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isOpen", "isOpen", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isSupportVolumeFunction", "isSupportVolumeFunction", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isOpenSoundVolume", "isOpenSoundVolume", null, true, Collections.emptyList()),
    ResponseField.forInt("soundVolume", "soundVolume", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  final boolean isOpen;

  final boolean isSupportVolumeFunction;

  @Nullable
  final Boolean isOpenSoundVolume;

  @Nullable
  final Integer soundVolume;

  /**
   * Cached text for toString, null until the first call; if two threads build it at once they
   * produce the same string, since the data fields never change.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 cannot mean "not yet computed"; it is
   * written after $hashCode, so a thread that reads true also sees the stored hash through the
   * volatile write order.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Utils.checkNotNull throws NullPointerException with the given message, so a response without a
   * typename or status fails here; the optional Boolean and Integer are stored as given, null
   * included.
   */
  public AutoPlayClassScheduleFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status, boolean isOpen, boolean isSupportVolumeFunction, @Nullable Boolean isOpenSoundVolume, @Nullable Integer soundVolume) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.isOpen = isOpen;
    this.isSupportVolumeFunction = isSupportVolumeFunction;
    this.isOpenSoundVolume = isOpenSoundVolume;
    this.soundVolume = soundVolume;
  }

  /**
   * 状态
   */
  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  /**
   * 是否开启定时
   */
  public boolean getIsOpen() {
    return this.isOpen;
  }

  /**
   * 是否支持音量功能
   */
  public boolean getIsSupportVolumeFunction() {
    return this.isSupportVolumeFunction;
  }

  /**
   * 是否开启音量
   */
  @Nullable
  public Boolean getIsOpenSoundVolume() {
    return this.isOpenSoundVolume;
  }

  /**
   * 音量
   */
  @Nullable
  public Integer getSoundVolume() {
    return this.soundVolume;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // The enum is written as its raw string, the same form the mapper reads back at index 1.
        writer.writeString(FIELDS[1], status.rawValue());
        writer.writeBoolean(FIELDS[2], isOpen);
        writer.writeBoolean(FIELDS[3], isSupportVolumeFunction);
        // These two values may be null here, which matches their optional flag in FIELDS.
        writer.writeBoolean(FIELDS[4], isOpenSoundVolume);
        writer.writeInt(FIELDS[5], soundVolume);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AutoPlayClassScheduleFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "isOpen=" + isOpen + ", "
        + "isSupportVolumeFunction=" + isSupportVolumeFunction + ", "
        + "isOpenSoundVolume=" + isOpenSoundVolume + ", "
        + "soundVolume=" + soundVolume
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoPlayClassScheduleFragment) {
      AutoPlayClassScheduleFragment that = (AutoPlayClassScheduleFragment) o;
      // Nullable wrappers are equal when both are null or equals holds, and primitives use ==;
      // hashCode folds in the same six fields, so equal objects hash alike.
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && this.isOpen == that.isOpen
       && this.isSupportVolumeFunction == that.isSupportVolumeFunction
       && ((this.isOpenSoundVolume == null) ? (that.isOpenSoundVolume == null) : this.isOpenSoundVolume.equals(that.isOpenSoundVolume))
       && ((this.soundVolume == null) ? (that.soundVolume == null) : this.soundVolume.equals(that.soundVolume));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // letting int overflow wrap; the first step gives 1000003 ^ typename.hashCode(), and a null
      // optional field adds 0.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isOpen).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isSupportVolumeFunction).hashCode();
      h *= 1000003;
      h ^= (isOpenSoundVolume == null) ? 0 : isOpenSoundVolume.hashCode();
      h *= 1000003;
      h ^= (soundVolume == null) ? 0 : soundVolume.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class AutoPlayClassScheduleFragmentMapper implements ResponseFieldMapper<AutoPlayClassScheduleFragment> {
    @Override
    public AutoPlayClassScheduleFragment map(ResponseReader reader) {
      String typename = reader.readString(FIELDS[0]);
      String statusRawValue = reader.readString(FIELDS[1]);
      // A missing status string gives null here, and the constructor then rejects it with "status
      // == null".
      RobotFunctionStatusEnum status = statusRawValue != null ? RobotFunctionStatusEnum.safeValueOf(statusRawValue) : null;
      // readBoolean returns a Boolean, and assigning it to a primitive unboxes it, so a null value
      // for isOpen or isSupportVolumeFunction throws NullPointerException before the constructor
      // runs.
      boolean isOpen = reader.readBoolean(FIELDS[2]);
      boolean isSupportVolumeFunction = reader.readBoolean(FIELDS[3]);
      Boolean isOpenSoundVolume = reader.readBoolean(FIELDS[4]);
      Integer soundVolume = reader.readInt(FIELDS[5]);
      return new AutoPlayClassScheduleFragment(typename, status, isOpen, isSupportVolumeFunction, isOpenSoundVolume, soundVolume);
    }
  }
}
