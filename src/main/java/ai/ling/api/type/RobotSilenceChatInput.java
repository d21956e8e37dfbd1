/*
 * Packs the silence-chat settings for one robot into an immutable GraphQL input. It holds a
 * required robot id, an optional boolean flag, and optional start and end times. The nested
 * Builder gathers the values, and build() fails when robotId is missing. marshaller() writes
 * robotId as an ID scalar, then each optional field whose setter ran, with the times as TIME
 * scalars. equals compares all four fields, and hashCode caches its result after the first call.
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

public final class RobotSilenceChatInput implements InputType {
  @NotNull
  private final String robotId;

  /**
   * Starts absent. isOpen(true or false) sends that value, and isOpen(null) sends an explicit
   * null. If the setter is never called, the key is not written.
   */
  private final Input<Boolean> isOpen;

  private final Input<String> silenceChatStartTime;

  private final Input<String> silenceChatEndTime;

  /**
   * Set once by hashCode() along with hashCodeCalculated. Every field is final, so the cached
   * number never goes stale.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  RobotSilenceChatInput(@NotNull String robotId, Input<Boolean> isOpen,
      Input<String> silenceChatStartTime, Input<String> silenceChatEndTime) {
    this.robotId = robotId;
    this.isOpen = isOpen;
    this.silenceChatStartTime = silenceChatStartTime;
    this.silenceChatEndTime = silenceChatEndTime;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // robotId has no defined check because build() refuses to create an instance with a null
        // id.
        writer.writeCustom("robotId", CustomType.ID, robotId);
        if (isOpen.defined) {
          writer.writeBoolean("isOpen", isOpen.value);
        }
        if (silenceChatStartTime.defined) {
          // Written whenever the setter ran. A null value still produces the key with null, which
          // is how a caller sends an explicit null for this time.
          writer.writeCustom("silenceChatStartTime", CustomType.TIME, silenceChatStartTime.value != null ? (Object) silenceChatStartTime.value : null);
        }
        if (silenceChatEndTime.defined) {
          writer.writeCustom("silenceChatEndTime", CustomType.TIME, silenceChatEndTime.value != null ? (Object) silenceChatEndTime.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RobotSilenceChatInput) {
      RobotSilenceChatInput that = (RobotSilenceChatInput) obj;
      return this.robotId.equals(that.robotId)
       && this.isOpen.equals(that.isOpen)
       && this.silenceChatStartTime.equals(that.silenceChatStartTime)
       && this.silenceChatEndTime.equals(that.silenceChatEndTime);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Folds the four fields into h$ in the order equals checks them, multiplying by 1000003
      // before each XOR. Overflow wraps.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= robotId.hashCode();
      h$ *= 1000003;
      h$ ^= isOpen.hashCode();
      h$ *= 1000003;
      h$ ^= silenceChatStartTime.hashCode();
      h$ *= 1000003;
      h$ ^= silenceChatEndTime.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String robotId;

    private Input<Boolean> isOpen = Input.absent();

    private Input<String> silenceChatStartTime = Input.absent();

    private Input<String> silenceChatEndTime = Input.absent();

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

    public Builder silenceChatStartTime(@Nullable String silenceChatStartTime) {
      this.silenceChatStartTime = Input.fromNullable(silenceChatStartTime);
      return this;
    }

    public Builder silenceChatEndTime(@Nullable String silenceChatEndTime) {
      this.silenceChatEndTime = Input.fromNullable(silenceChatEndTime);
      return this;
    }

    /**
     * robotId is the only checked field. The start and end times may be absent, null or set
     * independently of each other.
     */
    public RobotSilenceChatInput build() {
      Utils.checkNotNull(robotId, "robotId == null");
      return new RobotSilenceChatInput(robotId, isOpen, silenceChatStartTime, silenceChatEndTime);
    }
  }
}
