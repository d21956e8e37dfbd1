/*
 * Holds a required type string and account string plus __typename, as an immutable value.
 * Mapper.map reads the three fields entries by index into the constructor. marshaller writes them
 * back in the same order, so fields must stay aligned with both. equals, hashCode and toString
 * cover all three strings, and the hash and text are cached after first use.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class SnsFragment {
  /**
   * All three entries pass false as the optional flag, so each key must be present and non-null.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forString("account", "account", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String type;

  @NotNull
  final String account;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * checkNotNull rejects a null in any argument with the named message, so every instance holds
   * three non-null strings.
   */
  public SnsFragment(@NotNull String typename, @NotNull String type, @NotNull String account) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
    this.account = com.apollographql.apollo.api.internal.Utils.checkNotNull(account, "account == null");
  }

  @NotNull
  public String type() {
    return this.type;
  }

  @NotNull
  public String account() {
    return this.account;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], SnsFragment.this.typename);
        writer.writeString(fields[1], SnsFragment.this.type);
        writer.writeString(fields[2], SnsFragment.this.account);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SnsFragment) {
      SnsFragment that = (SnsFragment) o;
      // The check uses instanceof, so an instance of a subclass that holds the same three strings
      // compares equal.
      return this.typename.equals(that.typename)
       && this.type.equals(that.type)
       && this.account.equals(that.account);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // For example, the first step gives 1000003 ^ typename.hashCode(); type and account are then
      // folded in the same way, wrapping on int overflow.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= this.account.hashCode();
      $hashCode = h;
      // The hash is written before the volatile flag, so a reader that sees the flag set also sees
      // the hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SnsFragment{"
        + "__typename=" + typename + ", "
        + "type=" + type + ", "
        + "account=" + account
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<SnsFragment> {
    @Override
    public SnsFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String type = reader.readString(fields[1]);
      final String account = reader.readString(fields[2]);
      return new SnsFragment(typename, type, account);
    }
  }
}
