/*
 * Carries the eye-mode timer settings for one robot as an immutable GraphQL input. The required
 * values are robotId and mode; the timer flag and the start and end times are optional. Callers
 * fill the nested Builder, build() checks the two required values, and marshaller() writes the
 * fields in declaration order. Optional values are Input wrappers that start absent, and marshal
 * skips any that were never set. equals and hashCode cover all five fields, and the hash is cached
 * after its first computation.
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
 * Robot eye mode timing settings
 */
public final class RobotEyeTimerInput implements InputType {
  @NotNull
  private final String robotId;

  /**
   * Absent by default. Calling isOpenTimer(null) makes it defined with a null value, which is
   * written as an explicit null rather than dropped.
   */
  private final Input<Boolean> isOpenTimer;

  /**
   * Required like robotId. build() throws if mode(...) was never called.
   */
  @NotNull
  private final RobotEyeModeEnum mode;

  private final Input<String> turnoffStartTime;

  private final Input<String> turnoffEndTime;

  /**
   * Set together with hashCodeCalculated. Concurrent first calls may each compute the hash, but
   * every field is final, so they all store the same number.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  RobotEyeTimerInput(@NotNull String robotId, Input<Boolean> isOpenTimer,
      @NotNull RobotEyeModeEnum mode, Input<String> turnoffStartTime, Input<String> turnoffEndTime) {
    this.robotId = robotId;
    this.isOpenTimer = isOpenTimer;
    this.mode = mode;
    this.turnoffStartTime = turnoffStartTime;
    this.turnoffEndTime = turnoffEndTime;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The id goes through writeCustom with CustomType.ID, so the writer applies whatever
        // encoding is set up for that scalar instead of a plain string write.
        writer.writeCustom("robotId", CustomType.ID, robotId);
        if (isOpenTimer.defined) {
          writer.writeBoolean("isOpenTimer", isOpenTimer.value);
        }
        // Written with no defined check because build() guarantees mode is non-null. The value
        // sent is whatever rawValue() returns.
        writer.writeString("mode", mode.rawValue());
        if (turnoffStartTime.defined) {
          // A defined Input with a null value still writes the key, passing null. The request
          // therefore carries an explicit null, which differs from the key being left out.
          writer.writeCustom("turnoffStartTime", CustomType.TIME, turnoffStartTime.value != null ? (Object) turnoffStartTime.value : null);
        }
        if (turnoffEndTime.defined) {
          writer.writeCustom("turnoffEndTime", CustomType.TIME, turnoffEndTime.value != null ? (Object) turnoffEndTime.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RobotEyeTimerInput) {
      RobotEyeTimerInput that = (RobotEyeTimerInput) obj;
      return this.robotId.equals(that.robotId)
       && this.isOpenTimer.equals(that.isOpenTimer)
       && this.mode.equals(that.mode)
       && this.turnoffStartTime.equals(that.turnoffStartTime)
       && this.turnoffEndTime.equals(that.turnoffEndTime);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Uses the same multiply-by-1000003 then XOR chain as equals, in the same field order. Two
      // instances that are equal under equals reach the same result.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= robotId.hashCode();
      h$ *= 1000003;
      h$ ^= isOpenTimer.hashCode();
      h$ *= 1000003;
      h$ ^= mode.hashCode();
      h$ *= 1000003;
      h$ ^= turnoffStartTime.hashCode();
      h$ *= 1000003;
      h$ ^= turnoffEndTime.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String robotId;

    private Input<Boolean> isOpenTimer = Input.absent();

    @NotNull
    private RobotEyeModeEnum mode;

    /**
     * Times are kept as plain strings. The builder does no format check on them and does not
     * compare start with end.
     */
    private Input<String> turnoffStartTime = Input.absent();

    private Input<String> turnoffEndTime = Input.absent();

    Builder() {
    }

    public Builder robotId(@NotNull String robotId) {
      this.robotId = robotId;
      return this;
    }

    public Builder isOpenTimer(@Nullable Boolean isOpenTimer) {
      this.isOpenTimer = Input.fromNullable(isOpenTimer);
      return this;
    }

    public Builder mode(@NotNull RobotEyeModeEnum mode) {
      this.mode = mode;
      return this;
    }

    public Builder turnoffStartTime(@Nullable String turnoffStartTime) {
      this.turnoffStartTime = Input.fromNullable(turnoffStartTime);
      return this;
    }

    public Builder turnoffEndTime(@Nullable String turnoffEndTime) {
      this.turnoffEndTime = Input.fromNullable(turnoffEndTime);
      return this;
    }

    /**
     * The checks run robotId first, then mode. When both are missing, the robotId message is the
     * one thrown.
     */
    public RobotEyeTimerInput build() {
      Utils.checkNotNull(robotId, "robotId == null");
      Utils.checkNotNull(mode, "mode == null");
      return new RobotEyeTimerInput(robotId, isOpenTimer, mode, turnoffStartTime, turnoffEndTime);
    }
  }
}
