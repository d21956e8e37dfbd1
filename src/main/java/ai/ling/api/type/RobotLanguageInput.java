/*
 * Bundles a robot id and a language id, both required, into an immutable GraphQL input. The nested
 * Builder collects them, and build() rejects either one being null. marshaller() writes both as ID
 * custom scalars with no optional keys. Equality and the cached hash depend on the two ids only.
 */
package ai.ling.api.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class RobotLanguageInput implements InputType {
  @NotNull
  private final String robotId;

  @NotNull
  private final String languageId;

  /**
   * Filled lazily by hashCode(). Both ids are final, so once hashCodeCalculated is true the stored
   * value is reused without recomputing.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  RobotLanguageInput(@NotNull String robotId, @NotNull String languageId) {
    this.robotId = robotId;
    this.languageId = languageId;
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
        writer.writeCustom("languageId", CustomType.ID, languageId);
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RobotLanguageInput) {
      RobotLanguageInput that = (RobotLanguageInput) obj;
      return this.robotId.equals(that.robotId)
       && this.languageId.equals(that.languageId);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Starting from 1, the chain multiplies by 1000003 and XORs robotId.hashCode(). It then
      // multiplies again and XORs languageId.hashCode(), with int overflow wrapping.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= robotId.hashCode();
      h$ *= 1000003;
      h$ ^= languageId.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String robotId;

    @NotNull
    private String languageId;

    Builder() {
    }

    public Builder robotId(@NotNull String robotId) {
      this.robotId = robotId;
      return this;
    }

    public Builder languageId(@NotNull String languageId) {
      this.languageId = languageId;
      return this;
    }

    /**
     * Both setters accept any value, so this is the only place a missing id is caught. When both
     * are null, the message names robotId.
     */
    public RobotLanguageInput build() {
      Utils.checkNotNull(robotId, "robotId == null");
      Utils.checkNotNull(languageId, "languageId == null");
      return new RobotLanguageInput(robotId, languageId);
    }
  }
}
