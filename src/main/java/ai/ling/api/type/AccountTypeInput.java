/*
 * Holds an immutable GraphQL input value made of a required type string and an optional account
 * string. Callers fill the nested Builder, build() rejects a null type, and marshaller() turns the
 * value into request fields. The type key is always written. The account key is written only when
 * setAccount was called.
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
 * Account type input; type is required
 */
public final class AccountTypeInput implements InputType {
  @NotNull
  private final String type;

  /**
   * Starts absent in the builder. Calling setAccount(null) makes it defined with a null value,
   * which marshal sends as an explicit null instead of leaving the key out.
   */
  private final Input<String> account;

  /**
   * Filled lazily by hashCode() and guarded by hashCodeCalculated. Both fields are final and never
   * reassigned, so once this value is computed it stays correct.
   */
  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeCalculated;

  AccountTypeInput(@NotNull String type, Input<String> account) {
    this.type = type;
    this.account = account;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("type", type);
        if (account.defined) {
          writer.writeString("account", account.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AccountTypeInput) {
      AccountTypeInput that = (AccountTypeInput) obj;
      return this.type.equals(that.type)
       && this.account.equals(that.account);
    }

    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // The hash starts at 1, then for each field multiplies by 1000003 and XORs in the field's
      // hash. With two fields that is ((1 * 1000003) ^ type.hashCode()) * 1000003 ^
      // account.hashCode(). Int overflow wraps silently.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= type.hashCode();
      h$ *= 1000003;
      h$ ^= account.hashCode();
      cachedHashCode = h$;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  public static final class Builder {
    @NotNull
    private String type;

    private Input<String> account = Input.absent();

    Builder() {
    }

    public Builder setType(@NotNull String type) {
      this.type = type;
      return this;
    }

    public Builder setAccount(@Nullable String account) {
      this.account = Input.fromNullable(account);
      return this;
    }

    public AccountTypeInput build() {
      // Throws with "type == null" when setType was never called or was given null, so no built
      // instance holds a null type.
      Utils.checkNotNull(type, "type == null");
      return new AccountTypeInput(type, account);
    }
  }
}
