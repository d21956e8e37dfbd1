/*
 * Holds a press record from a GraphQL response, with an id, a name, an optional edition and an
 * optional publication time, as an immutable value. PressFragmentMapper reads it from a
 * ResponseReader and marshaller() writes it back through a ResponseWriter, and both index the
 * shared responseFields array by position. The constructor requires typename, id and name, while
 * toString and hashCode are computed once and then served from volatile caches.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * press fragment
 */

public class PressFragment {
  /**
   * Here the result names equal the server field names. Entries 1 and 4 are custom scalars (ID and
   * DATETIME) and must be read and written through the CustomTypeField cast. The array order must
   * stay in step with the indices used by the mapper and the marshaller.
   */
  static final ResponseField[] responseFields =
      { ResponseField.forString( "__typename", "__typename", null, false, Collections.emptyList() ),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()),
          ResponseField.forString("edition", "edition", null, true, Collections.emptyList()),
          ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()) };

  @NotNull final String typename;

  @NotNull final String id;

  /**
   * press name
   */
  @NotNull final String name;

  /**
   * edition
   */
  @Nullable final String edition;

  /**
   * publish time
   */
  @Nullable final String publishedAt;

  /**
   * Built on first use by toString; concurrent first calls may each build it, and they produce the
   * same text because all fields are final.
   */
  private volatile transient String cachedToString;

  private volatile transient int cachedHashCode;

  /**
   * Separates "not yet computed" from a real hash of 0, which cachedHashCode alone could not show.
   */
  private volatile transient boolean hashCodeComputed;

  public PressFragment( @NotNull String typename, @NotNull String id, @NotNull String name,
      @Nullable String edition, @Nullable String publishedAt )
  {
    // Only the three required values are checked; edition and publishedAt may be null and are
    // stored as given.
    this.typename = Utils.checkNotNull( typename, "__typename == null" );
    this.id = Utils.checkNotNull( id, "id == null" );
    this.name = Utils.checkNotNull( name, "name == null" );
    this.edition = edition;
    this.publishedAt = publishedAt;
  }

  @NotNull public String id() {
    return this.id;
  }

  @NotNull public String name() {
    return this.name;
  }

  @Nullable public String edition() {
    return this.edition;
  }

  /**
   * Each call returns a fresh marshaller bound to this instance; it writes the five entries in
   * array order when marshal is invoked.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override public void marshal( ResponseWriter writer ) {
        writer.writeString( responseFields[0], typename );
        writer.writeCustom( (ResponseField.CustomTypeField) responseFields[1], id );
        writer.writeString( responseFields[2], name );
        writer.writeString( responseFields[3], edition );
        // publishedAt is handed to writeCustom as a String, matching how the mapper reads the
        // DATETIME scalar.
        writer.writeCustom( (ResponseField.CustomTypeField) responseFields[4], publishedAt );
      }
    };
  }

  @Override public String toString() {
    if ( this.cachedToString == null ) {
      this.cachedToString = "PressFragment{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "name=" + this.name + ", "
          + "edition=" + this.edition + ", "
          + "publishedAt=" + this.publishedAt
          + "}";
    }
    return this.cachedToString;
  }

  @Override public boolean equals(Object o) {
    if ( o == this ) {
      return true;
    }
    if ( o instanceof PressFragment ) {
      PressFragment that = (PressFragment) o;
      // The two nullable fields count as equal when both are null; otherwise String.equals
      // decides.
      return this.typename.equals( that.typename )
          && this.id.equals( that.id )
          && this.name.equals( that.name )
          && ( this.edition == null ? that.edition == null
          : this.edition.equals( that.edition ) )
          && ( this.publishedAt == null ? that.publishedAt == null
          : this.publishedAt.equals( that.publishedAt ) );
    }
    return false;
  }

  @Override public int hashCode() {
    if ( !this.hashCodeComputed ) {
      // Uses the same multiply-by-1000003-then-XOR scheme as equals' field set, so equal objects
      // hash alike; a null edition or publishedAt adds 0.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= ( this.edition == null ) ? 0 : this.edition.hashCode();
      h *= 1000003;
      h ^= ( this.publishedAt == null ) ? 0 : this.publishedAt.hashCode();
      this.cachedHashCode = h;
      // The flag is set after the hash is stored, so a reader that sees true gets the finished
      // value.
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class PressFragmentMapper implements ResponseFieldMapper<PressFragment> {
    @Override public PressFragment map( ResponseReader reader ) {
      String typename = reader.readString( responseFields[0]);
      // The casts assume the reader returns a String for both the ID and DATETIME scalars; any
      // other type throws a ClassCastException.
      String id = (String) reader.readCustomType( (ResponseField.CustomTypeField) responseFields[1] );
      String name = reader.readString( responseFields[2]);
      String edition = reader.readString( responseFields[3]);
      String publishedAt = (String) reader.readCustomType( (ResponseField.CustomTypeField) responseFields[4] );
      return new PressFragment( typename, id, name, edition, publishedAt );
    }
  }
}
