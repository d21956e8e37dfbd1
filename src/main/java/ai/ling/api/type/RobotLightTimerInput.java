/*
 * Represents the light timer settings for one robot as an immutable GraphQL input. It holds a
 * required robot id plus a boolean flag, two times and an integer light level, all optional. The
 * nested Builder collects the values, build() checks only robotId, and marshaller() always writes
 * robotId. Each other field is written only if its setter ran: times as TIME custom scalars, the
 * flag as a boolean and the level as an int. equals and hashCode use all five fields, with the
 * hash computed once and kept.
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
 * Light timing setting
 */
public final class RobotLightTimerInput implements InputType {
  @NotNull
  private final String robotId;

  private final Input<Boolean> turnonTimerLight;

  private final Input<String> turnoffLightTime;

  private final Input<String> turnoffLightEndTime;

  /**
   * Holds an Integer inside Input, so three states stay apart: never set (absent), set to null
   * (explicit null), and a number. No range is enforced on the number here.
   */
  private final Input<Integer> lightLevel;

  /**
   * Cached result of hashCode(), valid once hashCodeCalculated is true. All fields are final, so
   * it never needs resetting.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  RobotLightTimerInput(@NotNull String robotId, Input<Boolean> turnonTimerLight,
      Input<String> turnoffLightTime, Input<String> turnoffLightEndTime, Input<Integer> lightLevel) {
    this.robotId = robotId;
    this.turnonTimerLight = turnonTimerLight;
    this.turnoffLightTime = turnoffLightTime;
    this.turnoffLightEndTime = turnoffLightEndTime;
    this.lightLevel = lightLevel;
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
        if (turnonTimerLight.defined) {
          writer.writeBoolean("turnonTimerLight", turnonTimerLight.value);
        }
        if (turnoffLightTime.defined) {
          // The key is written whenever the setter ran, even with null. Only a setter that was
          // never called leaves the key out.
          writer.writeCustom("turnoffLightTime", CustomType.TIME, turnoffLightTime.value != null ? (Object) turnoffLightTime.value : null);
        }
        if (turnoffLightEndTime.defined) {
          writer.writeCustom("turnoffLightEndTime", CustomType.TIME, turnoffLightEndTime.value != null ? (Object) turnoffLightEndTime.value : null);
        }
        if (lightLevel.defined) {
          // After lightLevel(null), the value here is null, so writeInt receives a null Integer to
          // express an explicit null.
          writer.writeInt("lightLevel", lightLevel.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RobotLightTimerInput) {
      RobotLightTimerInput that = (RobotLightTimerInput) obj;
      return this.robotId.equals(that.robotId)
       && this.turnonTimerLight.equals(that.turnonTimerLight)
       && this.turnoffLightTime.equals(that.turnoffLightTime)
       && this.turnoffLightEndTime.equals(that.turnoffLightEndTime)
       && this.lightLevel.equals(that.lightLevel);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Runs five rounds of multiplying by 1000003 and XORing a field's hash, in the same order
      // equals compares the fields. Equal instances therefore hash alike.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= robotId.hashCode();
      h$ *= 1000003;
      h$ ^= turnonTimerLight.hashCode();
      h$ *= 1000003;
      h$ ^= turnoffLightTime.hashCode();
      h$ *= 1000003;
      h$ ^= turnoffLightEndTime.hashCode();
      h$ *= 1000003;
      h$ ^= lightLevel.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String robotId;

    private Input<Boolean> turnonTimerLight = Input.absent();

    private Input<String> turnoffLightTime = Input.absent();

    private Input<String> turnoffLightEndTime = Input.absent();

    /**
     * Absent until lightLevel(...) is called. Each setter replaces the earlier Input, so repeated
     * calls keep only the last value.
     */
    private Input<Integer> lightLevel = Input.absent();

    Builder() {
    }

    public Builder robotId(@NotNull String robotId) {
      this.robotId = robotId;
      return this;
    }

    public Builder turnonTimerLight(@Nullable Boolean turnonTimerLight) {
      this.turnonTimerLight = Input.fromNullable(turnonTimerLight);
      return this;
    }

    public Builder turnoffLightTime(@Nullable String turnoffLightTime) {
      this.turnoffLightTime = Input.fromNullable(turnoffLightTime);
      return this;
    }

    public Builder turnoffLightEndTime(@Nullable String turnoffLightEndTime) {
      this.turnoffLightEndTime = Input.fromNullable(turnoffLightEndTime);
      return this;
    }

    public Builder lightLevel(@Nullable Integer lightLevel) {
      this.lightLevel = Input.fromNullable(lightLevel);
      return this;
    }

    /**
     * Only robotId is required. A builder with just robotId set yields an input whose marshal
     * writes that single key.
     */
    public RobotLightTimerInput build() {
      Utils.checkNotNull(robotId, "robotId == null");
      return new RobotLightTimerInput(robotId, turnonTimerLight, turnoffLightTime, turnoffLightEndTime, lightLevel);
    }
  }
}
