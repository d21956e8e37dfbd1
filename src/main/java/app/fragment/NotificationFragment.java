/*
 * Holds a notification's type name, ID and creation time as an immutable value and converts it to
 * and from an Apollo GraphQL response. The mapper reads FIELDS by index into the constructor, and
 * marshaller writes the same three fields back in the same order. toString and hashCode are built
 * once and then cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class NotificationFragment {
  /**
   * createdAt is declared as the DATETIME custom type but held here as a String. So it is read
   * through readCustomType and written through writeCustom, not as a plain string.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String createdAt;

  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  /**
   * Every field is required. A null for any of them is rejected by checkNotNull with a message
   * naming that field, so a partly filled response cannot produce an instance.
   */
  public NotificationFragment(@NotNull String typename, @NotNull String id,
      @NotNull String createdAt) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.createdAt = com.apollographql.apollo.api.internal.Utils.checkNotNull(createdAt, "createdAt == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String createdAt() {
    return this.createdAt;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], NotificationFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], NotificationFragment.this.id);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], NotificationFragment.this.createdAt);
      }
    };
  }

  @Override
  public String toString() {
    if (this.toStringValue == null) {
      this.toStringValue = "NotificationFragment{"
        + "__typename=" + this.typename + ", "
        + "id=" + this.id + ", "
        + "createdAt=" + this.createdAt
        + "}";
    }
    return this.toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationFragment) {
      NotificationFragment that = (NotificationFragment) o;
      return (this.typename.equals(that.typename))
       && (this.id.equals(that.id))
       && (this.createdAt.equals(that.createdAt));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked fold for three fields: h = ((1 * 1000003 ^ typename) * 1000003 ^ id) * 1000003 ^
    // createdAt. Each term is that string's hashCode, and each product wraps on int overflow.
    // Equal fields give equal hashes, which matches equals.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.createdAt.hashCode();
      this.hashCodeValue = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeValue;
  }

  public static final class NotificationFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<NotificationFragment> {
    @Override
    public NotificationFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      // The generic readCustomType takes its result type from inference here, so both id and
      // createdAt are received as String.
      final String createdAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      return new NotificationFragment(__typename, id, createdAt);
    }
  }
}
