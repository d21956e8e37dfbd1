/*
 * Holds a robot player-control status from a GraphQL response: whether the feature is supported
 * and its RobotFunctionStatusEnum status. The nested mapper reads the three fields from a
 * ResponseReader, and marshaller() writes them back, with both indexing responseFields by
 * position. Status travels as its raw string and is turned into the enum when read, and toString
 * and hashCode are cached after their first call.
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

public class RobotPlayerControlFragment {
  /**
   * All three entries are required; status is declared as a plain string because the enum crosses
   * the wire as its raw value.
   */
  static final ResponseField[] responseFields =
      { ResponseField.forString( "__typename", "__typename", null, false, Collections.emptyList() ),
          ResponseField.forBoolean("isSupport", "isSupport", null, false, Collections.emptyList()),
          ResponseField.forString("status", "status", null, false, Collections.emptyList()) };

  @NotNull final String typename;

  /**
   * Deprecated but still written by the marshaller and included in equals and hashCode, so two
   * fragments that differ only here are unequal.
   */
  @Deprecated final boolean isSupport;

  @NotNull final RobotFunctionStatusEnum status;

  private volatile transient String cachedToString;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  public RobotPlayerControlFragment( @NotNull String typename, @Deprecated boolean isSupport,
      @NotNull RobotFunctionStatusEnum status )
  {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.isSupport = isSupport;
    // A status string the mapper could not supply reaches this check as null and throws "status ==
    // null".
    this.status = Utils.checkNotNull(status, "status == null");
  }

  @NotNull public RobotFunctionStatusEnum getStatus() {
    return this.status;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override public void marshal( ResponseWriter writer ) {
        writer.writeString( responseFields[0], typename );
        writer.writeBoolean( responseFields[1], isSupport );
        // rawValue is the string form that the mapper passes back to safeValueOf.
        writer.writeString( responseFields[2], status.rawValue() );
      }
    };
  }

  @Override public String toString() {
    if ( this.cachedToString == null ) {
      this.cachedToString = "RobotPlayerControlFragment{"
          + "__typename=" + this.typename + ", "
          + "isSupport=" + this.isSupport + ", "
          + "status=" + this.status
          + "}";
    }
    return this.cachedToString;
  }

  @Override public boolean equals(Object o) {
    if ( o == this ) {
      return true;
    }
    if ( o instanceof RobotPlayerControlFragment ) {
      RobotPlayerControlFragment that = (RobotPlayerControlFragment) o;
      return this.typename.equals( that.typename )
          && this.isSupport == that.isSupport
          && this.status.equals( that.status );
    }
    return false;
  }

  @Override public int hashCode() {
    if ( !this.hashCodeComputed ) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // Boolean.hashCode adds 1231 for true or 1237 for false after h has been multiplied by
      // 1000003.
      h ^= Boolean.valueOf( this.isSupport ).hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      // The hash is stored before the volatile flag, so any thread that sees the flag as true
      // reads the finished hash.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class RobotPlayerControlFragmentMapper
      implements ResponseFieldMapper<RobotPlayerControlFragment> {
    @Override public RobotPlayerControlFragment map( ResponseReader reader ) {
      String typename = reader.readString( responseFields[0]);
      // readBoolean gives a Boolean, so a null here throws during unboxing before the constructor
      // runs.
      boolean isSupport = reader.readBoolean( responseFields[1]);
      String status = reader.readString( responseFields[2]);
      // A null status string is passed on as null instead of being converted, leaving the
      // constructor to reject it.
      return new RobotPlayerControlFragment( typename, isSupport, status != null ? RobotFunctionStatusEnum.safeValueOf( status ) : null );
    }
  }
}
