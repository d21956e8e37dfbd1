/*
 * Holds the two nullable strings accid and token from a GraphQL response, alongside the required
 * __typename. Mapper reads the three entries of fields by position, and marshaller() writes them
 * back in the same order. Equality, hashing and the cached toString cover all three values.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NeteaseFragment {
  /**
   * Only __typename is required. accid and token may be null or absent, and the constructor
   * accepts null for both.
   */
  static final ResponseField[] fields = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("accid", "accid", null, true, Collections.emptyList()),
    ResponseField.forString("token", "token", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final String accid;

  @Nullable
  final String token;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public NeteaseFragment(@NotNull String __typename, @Nullable String accid,
      @Nullable String token) {
    // Throws NullPointerException when __typename is null, which includes the case where Mapper
    // found it missing.
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.accid = accid;
    this.token = token;
  }

  @Nullable
  public String getAccid() {
    return this.accid;
  }

  @Nullable
  public String getToken() {
    return this.token;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(NeteaseFragment.fields[0], NeteaseFragment.this.typename);
        writer.writeString(NeteaseFragment.fields[1], NeteaseFragment.this.accid);
        writer.writeString(NeteaseFragment.fields[2], NeteaseFragment.this.token);
      }
    };
  }

  @Override
  public String toString() {
    // The cached text includes the token value as is, so any log of this object carries it.
    if (this.$toString == null)
      this.$toString = "NeteaseFragment{__typename=" + this.typename + ", accid=" + this.accid + ", token=" + this.token + "}";
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof NeteaseFragment) {
      NeteaseFragment that = (NeteaseFragment)o;
      return (this.typename.equals(that.typename) && ((this.accid == null) ? (that.accid == null) : this.accid.equals(that.accid)) && ((this.token == null) ? (that.token == null) : this.token.equals(that.token)));
    } 
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Example with both optional values null: h becomes 1000003 and is XORed with the __typename
      // hash. Each later step multiplies by 1000003 and XORs in 0, so only the type name varies
      // the result.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.accid == null) ? 0 : this.accid.hashCode();
      h *= 1000003;
      h ^= (this.token == null) ? 0 : this.token.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<NeteaseFragment> {
    @Override
    public NeteaseFragment map(ResponseReader reader) {
      // Arguments are read in index order 0, 1, 2, which matches the constructor's parameter
      // order. Swapping entries in fields would pass accid in as token.
      return new NeteaseFragment(reader.readString(NeteaseFragment.fields[0]), reader.readString(NeteaseFragment.fields[1]), reader.readString(NeteaseFragment.fields[2]));
    }
  }
}
