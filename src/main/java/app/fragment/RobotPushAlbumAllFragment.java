/*
 * Wraps the status of a GraphQL object as an immutable RobotFunctionStatusEnum, together with its
 * type name. RobotPushAlbumAllFragmentMapper reads the two entries of fields by index and converts
 * the status string with safeValueOf. marshaller() writes the status back as its raw string. Both
 * directions share the fields array by index, and the hash and toString results are cached after
 * first use.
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

public class RobotPushAlbumAllFragment {

  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final RobotFunctionStatusEnum status;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Both arguments are required. checkNotNull throws with the given message if either is null.
   */
  public RobotPushAlbumAllFragment(@NotNull String __typename, @NotNull RobotFunctionStatusEnum status) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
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
        writer.writeString(fields[0], RobotPushAlbumAllFragment.this.typename);
        // Written through rawValue, so the string matches what the mapper parses back.
        writer.writeString(fields[1], RobotPushAlbumAllFragment.this.status.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if (this.cachedToString == null) {
      this.cachedToString = "RobotPushAlbumAllFragment{"
        + "__typename=" + this.typename + ", "
        + "status=" + this.status
        + "}";
    }
    return this.cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RobotPushAlbumAllFragment) {
      RobotPushAlbumAllFragment that = (RobotPushAlbumAllFragment) o;
      // Both fields are required, so they are compared directly with no null checks.
      return this.typename.equals(that.typename)
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two-step fold. h starts at 1, and for each field it is multiplied by 1000003 and then XORed
    // with that field's hash. With a typename hash of 65, the first step yields 999938 before the
    // status hash is mixed in.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class RobotPushAlbumAllFragmentMapper implements ResponseFieldMapper<RobotPushAlbumAllFragment> {
    @Override
    public RobotPushAlbumAllFragment map(ResponseReader reader) {
      final String __typename = reader.readString(fields[0]);
      final String status = reader.readString(fields[1]);
      return new RobotPushAlbumAllFragment(__typename, status != null ? RobotFunctionStatusEnum.safeValueOf(status) : null
      );
    }
  }
}
