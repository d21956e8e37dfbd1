/*
 * Carries profile changes for the signed-in user as a GraphQL input object with two optional
 * fields. The Builder starts both as absent Inputs, each setter makes its field defined, null
 * included, and build() copies them into an immutable instance that marshaller() writes out. A
 * build with no setter called gives an input that writes no field at all.
 */
package ai.ling.api.type;

import java.io.IOException;
import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Profile fields of the signed-in user; the fields left unset are not sent.
 */
public final class UserInfoInput implements com.apollographql.apollo.api.InputType {
  private final com.apollographql.apollo.api.Input<String> nickname;

  private final com.apollographql.apollo.api.Input<URI> avatar;

  /**
   * Lazily cached hash; both fields are final, so the cached value never goes stale.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  UserInfoInput(com.apollographql.apollo.api.Input<String> nickname, com.apollographql.apollo.api.Input<URI> avatar) {
    this.nickname = nickname;
    this.avatar = avatar;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        // Only defined fields are written: avatar(null) sends an explicit null for avatar, while
        // never calling avatar omits it.
        if (nickname.defined) {
          writer.writeString("nickname", nickname.value);
        }
        if (avatar.defined) {
          // The URI goes out through the URI custom scalar adapter.
          writer.writeCustom("avatar", CustomType.URI, avatar.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserInfoInput) {
      UserInfoInput that = (UserInfoInput) o;
      return this.nickname.equals(that.nickname)
       && this.avatar.equals(that.avatar);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as UpdateChildInput: for each of the two fields, multiply by 1000003, then XOR
    // in that field's hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= nickname.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.apollographql.apollo.api.Input<String> nickname = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<URI> avatar = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder nickname(@Nullable String nickname) {
      this.nickname = com.apollographql.apollo.api.Input.fromNullable(nickname);
      return this;
    }

    public Builder avatar(@Nullable URI avatar) {
      this.avatar = com.apollographql.apollo.api.Input.fromNullable(avatar);
      return this;
    }

    public UserInfoInput build() {
      return new UserInfoInput(nickname, avatar);
    }
  }
}
