/*
 * Holds version strings and a wifiSsid for one record, as an immutable value. __typename is
 * required, and systemVersion, wifiSsid, lukaVersion and romVersion may each be null. Mapper.map
 * reads the five fields entries by index from a ResponseReader into the constructor. marshaller
 * writes the same five values back in the same order, so fields fixes the layout for both. equals
 * and hashCode treat two nulls as equal, and the hash and the toString text are computed once and
 * cached.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AttachmentFragment {
  /**
   * Only __typename passes false as the optional flag; the other four pass true, so a response may
   * leave them null and the constructor accepts that.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("systemVersion", "systemVersion", null, true, Collections.emptyList()),
    ResponseField.forString("wifiSsid", "wifiSsid", null, true, Collections.emptyList()),
    ResponseField.forString("lukaVersion", "lukaVersion", null, true, Collections.emptyList()),
    ResponseField.forString("romVersion", "romVersion", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final String systemVersion;

  @Nullable
  final String wifiSsid;

  @Nullable
  final String lukaVersion;

  @Nullable
  final String romVersion;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only typename is checked; the four optional values are stored as given, null included.
   */
  public AttachmentFragment(@NotNull String typename, @Nullable String systemVersion,
      @Nullable String wifiSsid, @Nullable String lukaVersion, @Nullable String romVersion) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.systemVersion = systemVersion;
    this.wifiSsid = wifiSsid;
    this.lukaVersion = lukaVersion;
    this.romVersion = romVersion;
  }

  /**
   * wifiSsid has no getter here; it is reached only through equals, hashCode, toString and the
   * marshaller.
   */
  @Nullable
  public String getSystemVersion() {
    return this.systemVersion;
  }

  @Nullable
  public String getLukaVersion() {
    return this.lukaVersion;
  }

  @Nullable
  public String getRomVersion() {
    return this.romVersion;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], AttachmentFragment.this.typename);
        writer.writeString(fields[1], AttachmentFragment.this.systemVersion);
        writer.writeString(fields[2], AttachmentFragment.this.wifiSsid);
        writer.writeString(fields[3], AttachmentFragment.this.lukaVersion);
        writer.writeString(fields[4], AttachmentFragment.this.romVersion);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentFragment) {
      AttachmentFragment that = (AttachmentFragment) o;
      // Each nullable field matches when both sides are null or when this side is non-null and
      // equals holds, so no method is ever called on a null.
      return this.typename.equals(that.typename)
       && (this.systemVersion == null ? that.systemVersion == null : this.systemVersion.equals(that.systemVersion))
       && (this.wifiSsid == null ? that.wifiSsid == null : this.wifiSsid.equals(that.wifiSsid))
       && (this.lukaVersion == null ? that.lukaVersion == null : this.lukaVersion.equals(that.lukaVersion))
       && (this.romVersion == null ? that.romVersion == null : this.romVersion.equals(that.romVersion));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // A null field contributes 0, so the XOR leaves h unchanged. With all four optional values
      // null the result is (1000003 ^ typename.hashCode()) multiplied by 1000003 four more times,
      // wrapping on int overflow.
      h ^= (systemVersion == null) ? 0 : systemVersion.hashCode();
      h *= 1000003;
      h ^= (wifiSsid == null) ? 0 : wifiSsid.hashCode();
      h *= 1000003;
      h ^= (lukaVersion == null) ? 0 : lukaVersion.hashCode();
      h *= 1000003;
      h ^= (romVersion == null) ? 0 : romVersion.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // String concatenation prints a null field as the text null, so this works for any mix of
      // present and absent values.
      $toString = "AttachmentFragment{"
        + "__typename=" + typename + ", "
        + "systemVersion=" + systemVersion + ", "
        + "wifiSsid=" + wifiSsid + ", "
        + "lukaVersion=" + lukaVersion + ", "
        + "romVersion=" + romVersion
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AttachmentFragment> {
    @Override
    public AttachmentFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // A null read for any of the four optional keys passes into the constructor unchanged; only
      // a null __typename is rejected there.
      final String typename = reader.readString(fields[0]);
      final String systemVersion = reader.readString(fields[1]);
      final String wifiSsid = reader.readString(fields[2]);
      final String lukaVersion = reader.readString(fields[3]);
      final String romVersion = reader.readString(fields[4]);
      return new AttachmentFragment(typename, systemVersion, wifiSsid, lukaVersion, romVersion);
    }
  }
}
