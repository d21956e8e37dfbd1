/*
 * Carries the changes to one child as a GraphQL input object: the Builder collects the required id
 * and the optional fields, build() fixes them in an immutable instance, and marshaller() writes
 * them out through the Apollo writer. Each optional field is an Input that is either absent, and
 * then skipped, or defined with a value that may be null, which goes out as an explicit null.
 */
package ai.ling.api.type;

import java.io.IOException;
import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Changes to a child; the fields left unset are not sent.
 */
public final class UpdateChildInput implements com.apollographql.apollo.api.InputType {
  /**
   * Required; build() refuses to create an input without it.
   */
  private final @NotNull String id;

  private final com.apollographql.apollo.api.Input<String> nickname;

  private final com.apollographql.apollo.api.Input<URI> avatar;

  private final com.apollographql.apollo.api.Input<Sex> sex;

  private final com.apollographql.apollo.api.Input<String> birthday;

  /**
   * Cached hash and its flag; all fields are final, so a hash computed once stays correct, and two
   * threads racing only compute the same value twice.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  UpdateChildInput(@NotNull String id, com.apollographql.apollo.api.Input<String> nickname, com.apollographql.apollo.api.Input<URI> avatar, com.apollographql.apollo.api.Input<Sex> sex, com.apollographql.apollo.api.Input<String> birthday) {
    this.id = id;
    this.nickname = nickname;
    this.avatar = avatar;
    this.sex = sex;
    this.birthday = birthday;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        // id is always written, as the ID custom scalar; each other field only when defined.
        writer.writeCustom("id", CustomType.ID, id);
        if (nickname.defined) {
          writer.writeString("nickname", nickname.value);
        }
        if (avatar.defined) {
          writer.writeCustom("avatar", CustomType.URI, avatar.value);
        }
        if (sex.defined) {
          // The enum goes out as its raw string; a defined null stays null.
          writer.writeString("sex", sex.value != null ? sex.value.rawValue() : null);
        }
        if (birthday.defined) {
          // birthday is kept as a String but written as the DATE custom scalar.
          writer.writeCustom("birthday", CustomType.DATE, birthday.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateChildInput) {
      UpdateChildInput that = (UpdateChildInput) o;
      return this.id.equals(that.id)
       && this.nickname.equals(that.nickname)
       && this.avatar.equals(that.avatar)
       && this.sex.equals(that.sex)
       && this.birthday.equals(that.birthday);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field hash, with int overflow wrapping;
    // if every field hashed to 0 the result would be 1000003 to the fifth power modulo 2^32.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= nickname.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= sex.hashCode();
      h *= 1000003;
      h ^= birthday.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String id;

    private com.apollographql.apollo.api.Input<String> nickname = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<URI> avatar = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<Sex> sex = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> birthday = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Passing null gives a defined Input holding null, so the field is sent as null; never calling
     * this leaves the field absent and unsent.
     */
    public Builder nickname(@Nullable String nickname) {
      this.nickname = com.apollographql.apollo.api.Input.fromNullable(nickname);
      return this;
    }

    public Builder avatar(@Nullable URI avatar) {
      this.avatar = com.apollographql.apollo.api.Input.fromNullable(avatar);
      return this;
    }

    public Builder sex(@Nullable Sex sex) {
      this.sex = com.apollographql.apollo.api.Input.fromNullable(sex);
      return this;
    }

    public Builder birthday(@Nullable String birthday) {
      this.birthday = com.apollographql.apollo.api.Input.fromNullable(birthday);
      return this;
    }

    public UpdateChildInput build() {
      // Throws when id was never set, so every built UpdateChildInput has one.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      return new UpdateChildInput(id, nickname, avatar, sex, birthday);
    }
  }
}
