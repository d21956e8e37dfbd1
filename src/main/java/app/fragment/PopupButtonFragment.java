/*
 * Models a popup button (its type, name and optional link) as read from and written to an Apollo
 * response. PopupButtonFragmentMapper reads the FIELDS entries in order, turns the type string
 * into a PopupButtonTypeEnum and builds the object. marshaller() writes the same entries back,
 * converting the enum to its raw string. All data fields are final, so toString and hashCode cache
 * their first result.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.PopupButtonTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PopupButtonFragment {
  /**
   * The type field travels as a plain string and is converted to and from the enum by hand. url is
   * the only optional entry and is handled by the CustomType.URI adapter.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("url", "url", null, true, CustomType.URI, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final PopupButtonTypeEnum type;

  @NotNull
  final String name;

  @Nullable
  final URI url;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Only url may be null. A null typename, type or name throws with the given message.
   */
  public PopupButtonFragment(@NotNull String typename, @NotNull PopupButtonTypeEnum type, @NotNull String name, @Nullable URI url) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.url = url;
  }

  @NotNull
  public PopupButtonTypeEnum type() {
    return this.type;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Nullable
  public URI url() {
    return this.url;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // The enum's raw string is written, which is the same form the mapper reads back through
        // safeValueOf.
        writer.writeString(FIELDS[1], type.rawValue());
        writer.writeString(FIELDS[2], name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url);
      }
    };
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "PopupButtonFragment{"
        + "__typename=" + typename + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "url=" + url
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PopupButtonFragment) {
      PopupButtonFragment that = (PopupButtonFragment) o;
      return this.typename.equals(that.typename)
       && this.type.equals(that.type)
       && this.name.equals(that.name)
       && (this.url == null ? that.url == null : this.url.equals(that.url));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // The same multiply-by-1000003-then-XOR scheme runs over the four fields in order. A null
      // url contributes 0, matching equals, which treats two null urls as equal.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : url.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static final class PopupButtonFragmentMapper implements ResponseFieldMapper<PopupButtonFragment> {
    @Override
    public PopupButtonFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final PopupButtonTypeEnum type;
      String typeStr = reader.readString(FIELDS[1]);
      // A missing type string becomes null here, so the constructor then throws instead of
      // producing an object without a type.
      type = typeStr != null ? PopupButtonTypeEnum.safeValueOf(typeStr) : null;
      final String name = reader.readString(FIELDS[2]);
      final URI url = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      return new PopupButtonFragment(typename, type, name, url);
    }
  }
}
