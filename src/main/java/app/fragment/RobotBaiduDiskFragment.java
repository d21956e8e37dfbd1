/*
 * Holds a required status of type RobotFunctionStatusEnum, an isSupportFavorite flag and
 * __typename, as an immutable value. The status travels as a string: Mapper.map reads it and
 * converts it with RobotFunctionStatusEnum.safeValueOf, and marshaller writes status.rawValue()
 * back. fields fixes the index order that both directions use. equals, hashCode and toString cover
 * all three values, and the hash and text are cached.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotBaiduDiskFragment {
  /**
   * status is declared with forString rather than as an enum, so map and marshal convert between
   * the string and RobotFunctionStatusEnum themselves.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isSupportFavorite", "isSupportFavorite", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  final boolean isSupportFavorite;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * A null status is rejected by checkNotNull with the message status == null; the boolean is a
   * primitive and needs no check.
   */
  public RobotBaiduDiskFragment(@NotNull String typename,
      @NotNull RobotFunctionStatusEnum status, boolean isSupportFavorite) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.isSupportFavorite = isSupportFavorite;
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public boolean isSupportFavorite() {
    return this.isSupportFavorite;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(fields[0], RobotBaiduDiskFragment.this.typename);
        // rawValue gives the string form sent in the response, the counterpart of the safeValueOf
        // call in map.
        writer.writeString(fields[1], RobotBaiduDiskFragment.this.status.rawValue());
        writer.writeBoolean(fields[2], RobotBaiduDiskFragment.this.isSupportFavorite);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotBaiduDiskFragment) {
      RobotBaiduDiskFragment that = (RobotBaiduDiskFragment) o;
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && this.isSupportFavorite == that.isSupportFavorite;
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
      h ^= this.status.hashCode();
      h *= 1000003;
      // Boolean.hashCode is 1231 for true and 1237 for false, so the flag always changes the last
      // XOR.
      h ^= Boolean.valueOf(this.isSupportFavorite).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "RobotBaiduDiskFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "isSupportFavorite=" + isSupportFavorite
        + "}";
    }
    return $toString;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotBaiduDiskFragment> {
    @Override
    public RobotBaiduDiskFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String statusStr = reader.readString(fields[1]);
      // A null status string leaves status null, which the constructor then rejects through
      // checkNotNull; any non-null string is handed to safeValueOf.
      final RobotFunctionStatusEnum status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      // readBoolean returns a Boolean that is unboxed here, so a null for this key throws
      // NullPointerException before construction.
      final boolean isSupportFavorite = reader.readBoolean(fields[2]);
      return new RobotBaiduDiskFragment(typename, status, isSupportFavorite);
    }
  }
}
