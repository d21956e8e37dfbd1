/*
 * Wraps __typename and a required RobotFunctionStatusEnum status, reading them from a GraphQL
 * response through the Mapper and writing them back through marshaller(). Both use the two FIELDS
 * indexes, and the status travels as its raw string. toString and hashCode are built on first use
 * and cached.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotBoundAlbumFragment  {
  /**
   * Index 0 is __typename and index 1 is status, and both are non-null on the wire.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public RobotBoundAlbumFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    // A null status, including one produced by the Mapper, fails here with "status == null".
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
  }

  @NotNull
  public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], RobotBoundAlbumFragment.this.typename);
        // The constructor guarantees status is non-null, so its raw value is written without a
        // check.
        writer.writeString(FIELDS[1], RobotBoundAlbumFragment.this.status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "RobotBoundAlbumFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotBoundAlbumFragment) {
      RobotBoundAlbumFragment that = (RobotBoundAlbumFragment) o;
      return this.typename.equals(that.typename)
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      // Two steps: multiply by 1000003 and XOR in the typename hash, then multiply again and XOR
      // in the status hash; overflow wraps.
      h ^= status.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<RobotBoundAlbumFragment> {
    @Override
    public RobotBoundAlbumFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final RobotFunctionStatusEnum status;
      String statusStr = reader.readString(FIELDS[1]);
      // Only a non-null string reaches safeValueOf; a missing value stays null and is rejected by
      // the constructor.
      status = statusStr != null ? RobotFunctionStatusEnum.safeValueOf(statusStr) : null;
      return new RobotBoundAlbumFragment(__typename, status);
    }
  }
}
