/*
 * Identifies one goods resource by its type and ID as an immutable GraphQL input object. The
 * Builder gathers both required values, and build() rejects a missing one. marshaller() sends the
 * enum as a string and the ID as the ID custom scalar. equals and the cached hashCode combine both
 * fields.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class GoodsResourceInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull GoodsResourceEnum resourceType;

  private final @NotNull String resourceId;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  GoodsResourceInput(@NotNull GoodsResourceEnum resourceType, @NotNull String resourceId) {
    this.resourceType = resourceType;
    this.resourceId = resourceId;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        // The enum is sent as its rawValue() string, not its Java constant name, so the value on
        // the wire comes from the enum's own mapping.
        writer.writeString("resourceType", resourceType.rawValue());
        writer.writeCustom("resourceId", CustomType.ID, resourceId);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoodsResourceInput) {
      GoodsResourceInput that = (GoodsResourceInput) o;
      return this.resourceType.equals(that.resourceType)
       && this.resourceId.equals(that.resourceId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      // Enum hashCode is identity-based and can differ between JVM runs, so this cached hash is
      // stable only within one process.
      h ^= resourceType.hashCode();
      h *= 1000003;
      h ^= resourceId.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull GoodsResourceEnum resourceType;

    private @NotNull String resourceId;

    Builder() {
    }

    public Builder resourceType(@NotNull GoodsResourceEnum resourceType) {
      this.resourceType = resourceType;
      return this;
    }

    public Builder resourceId(@NotNull String resourceId) {
      this.resourceId = resourceId;
      return this;
    }

    /**
     * resourceType is checked first, so the NullPointerException message names it whenever both
     * values are missing.
     */
    public GoodsResourceInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(resourceType, "resourceType == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(resourceId, "resourceId == null");
      return new GoodsResourceInput(resourceType, resourceId);
    }
  }
}
