/*
 * Describes a robot's remote shut-down capability as read from a GraphQL response: a required
 * isSupport flag and a RobotFunctionStatusEnum status. Mapper reads both by index, and
 * marshaller() writes them back. equals, hashCode and toString cover both values, although only
 * status has a public getter.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotRemoteShutDownFragment {
  static final ResponseField[] fields = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isSupport", "isSupport", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Marked deprecated and given no getter, yet it is still read, written, compared and hashed like
   * any other field.
   */
  @Deprecated
  final boolean isSupport;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RobotRemoteShutDownFragment(@NotNull String __typename, @Deprecated boolean isSupport,
      @NotNull RobotFunctionStatusEnum status) {
    // Only the reference fields need null checks; the boolean cannot be null here.
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.isSupport = isSupport;
    this.status = Utils.checkNotNull(status, "status == null");
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(RobotRemoteShutDownFragment.fields[0], RobotRemoteShutDownFragment.this.typename);
        // Written even though it is deprecated, so a round trip through marshaller keeps the value
        // that Mapper read.
        writer.writeBoolean(RobotRemoteShutDownFragment.fields[1], RobotRemoteShutDownFragment.this.isSupport);
        writer.writeString(RobotRemoteShutDownFragment.fields[2], RobotRemoteShutDownFragment.this.status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null)
      this.$toString = "RobotRemoteShutDownFragment{__typename=" + this.typename + ", isSupport=" + this.isSupport + ", status=" + this.status + "}";
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof RobotRemoteShutDownFragment) {
      RobotRemoteShutDownFragment that = (RobotRemoteShutDownFragment)o;
      return (this.typename.equals(that.typename) && this.isSupport == that.isSupport && this.status.equals(that.status));
    } 
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes h. For
      // example, with isSupport true, h is XORed with 1231 after the multiply.
      h ^= Boolean.valueOf(this.isSupport).hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RobotRemoteShutDownFragment> {
    @Override
    public RobotRemoteShutDownFragment map(ResponseReader reader) {
      String typename = reader.readString(RobotRemoteShutDownFragment.fields[0]);
      // readBoolean returns a Boolean that booleanValue() unboxes, so a missing isSupport throws
      // NullPointerException here, before the constructor runs.
      boolean isSupport = reader.readBoolean(RobotRemoteShutDownFragment.fields[1]).booleanValue();
      String statusValue = reader.readString(RobotRemoteShutDownFragment.fields[2]);
      // A null status text reaches the constructor as null and is rejected there.
      RobotFunctionStatusEnum status = (statusValue != null) ? RobotFunctionStatusEnum.safeValueOf(statusValue) : null;
      return new RobotRemoteShutDownFragment(typename, isSupport, status);
    }
  }
}
