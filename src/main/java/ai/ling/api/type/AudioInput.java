/*
 * Packs a voice message's name, duration and md5 into GraphQL input. Builder gathers the values,
 * build() refuses a null in any of the three, and marshaller() writes the fields in that order.
 * Nothing changes after construction, so hashCode computes once and reuses the result.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * A recorded voice message: file name, length in seconds and the MD5 of the uploaded file.
 */
public final class AudioInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String name;

  private final @NotNull Integer duration;

  private final @NotNull String md5;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  AudioInput(@NotNull String name, @NotNull Integer duration, @NotNull String md5) {
    this.name = name;
    this.duration = duration;
    this.md5 = md5;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        writer.writeString("name", name);
        writer.writeInt("duration", duration);
        writer.writeString("md5", md5);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioInput) {
      AudioInput that = (AudioInput) o;
      // Integer is compared with equals, so two inputs with duration 60 match even when the boxed
      // objects differ.
      return this.name.equals(that.name)
       && this.duration.equals(that.duration)
       && this.md5.equals(that.md5);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by a multiply and then an XOR, so the result depends on field order:
    // swapping the name and md5 strings changes the hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= duration.hashCode();
      h *= 1000003;
      h ^= md5.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String name;

    private @NotNull Integer duration;

    private @NotNull String md5;

    Builder() {
    }

    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }

    public Builder duration(@NotNull Integer duration) {
      this.duration = duration;
      return this;
    }

    public Builder md5(@NotNull String md5) {
      this.md5 = md5;
      return this;
    }

    /**
     * Checks run in field order, so with both name and md5 missing the failure names name.
     */
    public AudioInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(duration, "duration == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(md5, "md5 == null");
      return new AudioInput(name, duration, md5);
    }
  }
}
