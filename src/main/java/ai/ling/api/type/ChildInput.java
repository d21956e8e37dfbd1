/*
 * Builds the child payload for a GraphQL mutation in which only nickname is required. The three
 * optional fields are wrapped in Input, so the writer can tell a field never set, which is left
 * out of the request, from one set to null, which is sent as an explicit null. Builder starts each
 * optional field as absent, its setters make it defined, and marshaller() checks that flag before
 * writing.
 */
package ai.ling.api.type;

import java.io.IOException;
import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The child a new family loop is created for, with the fields the loop shows for a child.
 */
public final class ChildInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String nickname;

  private final com.apollographql.apollo.api.Input<URI> avatar;

  private final com.apollographql.apollo.api.Input<Sex> sex;

  private final com.apollographql.apollo.api.Input<String> birthday;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  ChildInput(@NotNull String nickname, com.apollographql.apollo.api.Input<URI> avatar, com.apollographql.apollo.api.Input<Sex> sex, com.apollographql.apollo.api.Input<String> birthday) {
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
        writer.writeString("nickname", nickname);
        if (avatar.defined) {
          writer.writeCustom("avatar", CustomType.URI, avatar.value);
        }
        if (sex.defined) {
          // A defined sex holding null writes null instead of calling rawValue(); otherwise the
          // constant's rawValue() string is sent.
          writer.writeString("sex", sex.value != null ? sex.value.rawValue() : null);
        }
        if (birthday.defined) {
          // birthday is held as a String but written through the DATE custom scalar, so that
          // scalar's adapter decides how the string is sent.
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
    if (o instanceof ChildInput) {
      ChildInput that = (ChildInput) o;
      return this.nickname.equals(that.nickname)
       && this.avatar.equals(that.avatar)
       && this.sex.equals(that.sex)
       && this.birthday.equals(that.birthday);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // The same multiply-then-XOR fold as the other inputs, over four fields, cached after the
      // first call.
      int h = 1;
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
    private @NotNull String nickname;

    /**
     * Starting as absent means a builder that never calls avatar(...) produces a request with no
     * avatar field at all.
     */
    private com.apollographql.apollo.api.Input<URI> avatar = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<Sex> sex = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> birthday = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder nickname(@NotNull String nickname) {
      this.nickname = nickname;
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

    /**
     * Only nickname is checked, because the optional fields start as absent and the setters assign
     * fromNullable results, so those wrappers are never null.
     */
    public ChildInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(nickname, "nickname == null");
      return new ChildInput(nickname, avatar, sex, birthday);
    }
  }
}
