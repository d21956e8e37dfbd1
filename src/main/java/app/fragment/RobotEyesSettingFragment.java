/*
 * Carries one robot eye setting from a GraphQL response: a status, an automatic-close flag, a mode
 * and two time strings. The nested mapper reads the six fields entries from a ResponseReader and
 * converts the status and mode strings to enums before constructing an immutable instance.
 * marshaller() writes the values back in the same order, turning each enum into its raw value.
 * equals and hashCode use all six values, and hashCode and toString cache their first result.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.RobotEyeModeEnum;
import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RobotEyesSettingFragment {
  /**
   * Index order is shared with the marshaller and the mapper. Entries 4 and 5 carry
   * CustomType.TIME and are cast to ResponseField.CustomTypeField on that basis.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isAutoCloseEyes", "isOpenTimer", null, false, Collections.emptyList()),
      ResponseField.forString("modeName", "mode", null, true, Collections.emptyList()),
      ResponseField.forCustomType("closeEyesTime", "turnoffStartTime", null, true, CustomType.TIME, Collections.emptyList()),
      ResponseField.forCustomType("opneEyesTime", "turnoffEndTime", null, true, CustomType.TIME, Collections.emptyList())
    };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  /**
   * Filled from the response key isAutoCloseEyes, which fields maps to the schema field
   * isOpenTimer. Entries 3 to 5 likewise use modeName, closeEyesTime and opneEyesTime as keys for
   * the schema fields mode, turnoffStartTime and turnoffEndTime.
   */
  final boolean autoCloseEyes;

  @Nullable
  final RobotEyeModeEnum mode;

  /**
   * Kept as the value the reader returns for the CustomType.TIME entry; nothing here parses it.
   * openEyesTime below is treated the same way.
   */
  @Nullable
  final String closeEyesTime;

  @Nullable
  final String openEyesTime;

  private transient volatile String stringCache;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  public RobotEyesSettingFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status,
      boolean autoCloseEyes, @Nullable RobotEyeModeEnum mode, @Nullable String closeEyesTime,
      @Nullable String openEyesTime) {
    // Only typename and status pass through checkNotNull. The mode and both times may be null and
    // are stored as given.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.autoCloseEyes = autoCloseEyes;
    this.mode = mode;
    this.closeEyesTime = closeEyesTime;
    this.openEyesTime = openEyesTime;
  }

  @Nullable
  public String getCloseEyesTime() {
    return this.closeEyesTime;
  }

  public boolean isAutoCloseEyes() {
    return this.autoCloseEyes;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeString(fields[1], status.rawValue());
        writer.writeBoolean(fields[2], autoCloseEyes);
        // mode is optional, so when it is null a null string is written instead of calling
        // rawValue. status above is non-null by construction and needs no such check.
        writer.writeString(fields[3], mode != null ? mode.rawValue() : null);
        writer.writeCustom((ResponseField.CustomTypeField) fields[4], closeEyesTime);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], openEyesTime);
      }
    };
  }

  @Nullable
  public RobotEyeModeEnum getMode() {
    return this.mode;
  }

  @Nullable
  public String getOpenEyesTime() {
    return this.openEyesTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotEyesSettingFragment) {
      RobotEyesSettingFragment that = (RobotEyesSettingFragment) o;
      // Uses the same six values as hashCode, so equal instances hash equally. Nullable values
      // count as equal when both are null.
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && this.autoCloseEyes == that.autoCloseEyes
       && (this.mode == null ? that.mode == null : this.mode.equals(that.mode))
       && (this.closeEyesTime == null ? that.closeEyesTime == null : this.closeEyesTime.equals(that.closeEyesTime))
       && (this.openEyesTime == null ? that.openEyesTime == null : this.openEyesTime.equals(that.openEyesTime));
    }
    return false;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // Same multiply-by-1000003-then-XOR scheme, applied in field order. Boolean's hashCode is
      // 1231 for true and 1237 for false, so the flag always changes h, while a null mode or time
      // contributes 0 to the XOR.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(autoCloseEyes).hashCode();
      h *= 1000003;
      h ^= (mode == null) ? 0 : mode.hashCode();
      h *= 1000003;
      h ^= (closeEyesTime == null) ? 0 : closeEyesTime.hashCode();
      h *= 1000003;
      h ^= (openEyesTime == null) ? 0 : openEyesTime.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      // The labels for mode and openEyesTime are the response keys modeName and opneEyesTime, not
      // the Java field names. Searching logs by field name will not match them.
      stringCache = "RobotEyesSettingFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "isAutoCloseEyes=" + autoCloseEyes + ", "
        + "modeName=" + mode + ", "
        + "closeEyesTime=" + closeEyesTime + ", "
        + "opneEyesTime=" + openEyesTime
        + "}";
    }
    return stringCache;
  }

  public static final class RobotEyesSettingMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotEyesSettingFragment> {
    @Override
    public RobotEyesSettingFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // Reads follow the fields index order, the same order in which marshal writes.
      final String __typename = reader.readString(fields[0]);
      final String status = reader.readString(fields[1]);
      final boolean autoCloseEyes = reader.readBoolean(fields[2]);
      final String modeName = reader.readString(fields[3]);
      final String closeEyesTime = reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
      final String openEyesTime = reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      // A missing status or modeName string reaches the constructor as null. That is accepted for
      // mode, but for status it meets checkNotNull.
      return new RobotEyesSettingFragment(__typename, status != null ? RobotFunctionStatusEnum.safeValueOf(status) : null, autoCloseEyes, modeName != null ? RobotEyeModeEnum.safeValueOf(modeName) : null, closeEyesTime, openEyesTime);
    }
  }
}
