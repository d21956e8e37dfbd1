/*
 * Wraps a robot id and an optional boolean flag as an immutable GraphQL input. The nested Builder
 * collects them, and build() enforces a non-null robotId. marshaller() always writes robotId as an
 * ID custom scalar, and writes isOpen only when its setter ran. equals and the once-computed
 * hashCode depend on both fields.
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
 * Open properties of robot
 */
public final class RobotOpenInput implements InputType {
  @NotNull
  private final String robotId;

  /**
   * Defaults to absent in the builder, so the key is left out of the request unless isOpen was
   * called.
   */
  private final Input<Boolean> isOpen;

  /**
   * Holds the value hashCode() computes on its first call. The fields are final, so later calls
   * return it unchanged.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  RobotOpenInput(@NotNull String robotId, Input<Boolean> isOpen) {
    this.robotId = robotId;
    this.isOpen = isOpen;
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
        if (isOpen.defined) {
          // Reached only when isOpen(...) was called. With isOpen(null) the value is null, and the
          // key is sent as an explicit null.
          writer.writeBoolean("isOpen", isOpen.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RobotOpenInput) {
      RobotOpenInput that = (RobotOpenInput) obj;
      return this.robotId.equals(that.robotId)
       && this.isOpen.equals(that.isOpen);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Two rounds: multiply 1 by 1000003 and XOR robotId.hashCode(), then multiply by 1000003 and
      // XOR isOpen.hashCode(). Int overflow wraps.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= robotId.hashCode();
      h$ *= 1000003;
      h$ ^= isOpen.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String robotId;

    private Input<Boolean> isOpen = Input.absent();

    Builder() {
    }

    public Builder robotId(@NotNull String robotId) {
      this.robotId = robotId;
      return this;
    }

    public Builder isOpen(@Nullable Boolean isOpen) {
      this.isOpen = Input.fromNullable(isOpen);
      return this;
    }

    /**
     * Throws with "robotId == null" if robotId was never set or was given null. A missing isOpen
     * is allowed and just stays absent.
     */
    public RobotOpenInput build() {
      Utils.checkNotNull(robotId, "robotId == null");
      return new RobotOpenInput(robotId, isOpen);
    }
  }
}
