/*
 * Describes the night mode settings for one robot as an immutable GraphQL input. It holds a
 * required robot id, an optional boolean flag, and optional start and end times. The nested
 * Builder gathers the values, build() rejects a missing robotId, and marshaller() writes robotId
 * as an ID scalar. It writes each optional field only if its setter was called, with the times as
 * TIME scalars. equals compares all four fields, and hashCode computes its value once, then reuses
 * it.
 */
package ai.ling.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Night mode setting
 */
public final class RobotNightModeInput implements InputType {
  @NotNull
  private final String robotId;

  /**
   * Absent by default. Calling openNightMode(null) produces a defined Input holding null, which
   * marshal writes as an explicit null.
   */
  private final Input<Boolean> openNightMode;

  /**
   * Start and end are set independently. Nothing here checks that both are given, or that start
   * comes before end.
   */
  private final Input<String> nightModeStart;

  private final Input<String> nightModeEnd;

  /**
   * Lazily computed by hashCode(). The final fields keep the cached number valid for the object's
   * lifetime.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  RobotNightModeInput(@NotNull String robotId, Input<Boolean> openNightMode, Input<String> nightModeStart,
      Input<String> nightModeEnd) {
    this.robotId = robotId;
    this.openNightMode = openNightMode;
    this.nightModeStart = nightModeStart;
    this.nightModeEnd = nightModeEnd;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("robotId", CustomType.ID, robotId);
        if (openNightMode.defined) {
          writer.writeBoolean("openNightMode", openNightMode.value);
        }
        if (nightModeStart.defined) {
          // Entered only when nightModeStart(...) ran. A null value still writes the key, with
          // null, so an explicit null reaches the request.
          writer.writeCustom("nightModeStart", CustomType.TIME, nightModeStart.value != null ? (Object) nightModeStart.value : null);
        }
        if (nightModeEnd.defined) {
          writer.writeCustom("nightModeEnd", CustomType.TIME, nightModeEnd.value != null ? (Object) nightModeEnd.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RobotNightModeInput) {
      RobotNightModeInput that = (RobotNightModeInput) obj;
      return this.robotId.equals(that.robotId)
       && this.openNightMode.equals(that.openNightMode)
       && this.nightModeStart.equals(that.nightModeStart)
       && this.nightModeEnd.equals(that.nightModeEnd);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // From 1, each of the four fields is folded in by multiplying by 1000003 and XORing its
      // hash. Overflow wraps, and the order matches equals.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= robotId.hashCode();
      h$ *= 1000003;
      h$ ^= openNightMode.hashCode();
      h$ *= 1000003;
      h$ ^= nightModeStart.hashCode();
      h$ *= 1000003;
      h$ ^= nightModeEnd.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String robotId;

    private Input<Boolean> openNightMode = Input.absent();

    private Input<String> nightModeStart = Input.absent();

    private Input<String> nightModeEnd = Input.absent();

    Builder() {
    }

    public Builder robotId(@NotNull String robotId) {
      this.robotId = robotId;
      return this;
    }

    public Builder openNightMode(@Nullable Boolean openNightMode) {
      this.openNightMode = Input.fromNullable(openNightMode);
      return this;
    }

    public Builder nightModeStart(@Nullable String nightModeStart) {
      this.nightModeStart = Input.fromNullable(nightModeStart);
      return this;
    }

    public Builder nightModeEnd(@Nullable String nightModeEnd) {
      this.nightModeEnd = Input.fromNullable(nightModeEnd);
      return this;
    }

    /**
     * Throws when robotId was never set or was set to null. The optional fields need no check
     * because absent is a valid state for them.
     */
    public RobotNightModeInput build() {
      Utils.checkNotNull(robotId, "robotId == null");
      return new RobotNightModeInput(robotId, openNightMode, nightModeStart, nightModeEnd);
    }
  }
}
