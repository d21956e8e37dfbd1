/*
 * Holds one immutable GraphQL response object carrying a tab type, a target URI, an optional icon
 * URI and an event type, read and written through Apollo's response API. The nested mapper reads
 * FIELDS in index order, turns the type and event strings into their enums and reads both URIs
 * through the reader's custom-type handling, then calls the constructor, which rejects null for
 * every value except icon. marshaller() writes the same indices back and turns each enum into its
 * raw string. toString and hashCode are computed once and cached, since all data fields are final.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.HomeTabActivityEnum;
import ai.ling.api.type.HomeTabEnum;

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

public class HomeTabActivityBaseInfoFragment {
  /**
   * Only icon is marked optional; uri and icon are custom-type fields tied to CustomType.URI,
   * which is why the marshaller and mapper cast those two entries to
   * ResponseField.CustomTypeField.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forCustomType("uri", "uri", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.forCustomType("icon", "icon", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("event", "event", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final HomeTabEnum type;

  @NotNull
  final URI uri;

  @Nullable
  final URI icon;

  @NotNull
  final HomeTabActivityEnum event;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Utils.checkNotNull throws NullPointerException with the given message, so a null typename,
   * type, uri or event stops construction; icon alone may be null.
   */
  public HomeTabActivityBaseInfoFragment(@NotNull String typename, @NotNull HomeTabEnum type, @NotNull URI uri, @Nullable URI icon, @NotNull HomeTabActivityEnum event) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.uri = Utils.checkNotNull(uri, "uri == null");
    this.icon = icon;
    this.event = Utils.checkNotNull(event, "event == null");
  }

  /**
   * 类型
   */
  @NotNull
  public HomeTabEnum type() {
    return this.type;
  }

  /**
   * 访问地址
   */
  @NotNull
  public URI uri() {
    return this.uri;
  }

  /**
   * 活动icon
   */
  @Nullable
  public URI icon() {
    return this.icon;
  }

  /**
   * 事件类型
   */
  @NotNull
  public HomeTabActivityEnum event() {
    return this.event;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], type.rawValue());
        // The cast holds because FIELDS[2] and FIELDS[3] were built with forCustomType; the writer
        // applies the custom-type conversion for CustomType.URI.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], uri);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], icon);
        writer.writeString(FIELDS[4], event.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "HomeTabActivityBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "type=" + type + ", "
        + "uri=" + uri + ", "
        + "icon=" + icon + ", "
        + "event=" + event
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeTabActivityBaseInfoFragment) {
      HomeTabActivityBaseInfoFragment that = (HomeTabActivityBaseInfoFragment) o;
      // icon is the only field compared null-safely; the other fields were checked non-null by the
      // constructor, so calling equals on them directly cannot throw.
      return this.typename.equals(that.typename)
       && this.type.equals(that.type)
       && this.uri.equals(that.uri)
       && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
       && this.event.equals(that.event);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
      // that field's hash, with int overflow wrapping; a null icon adds 0.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= uri.hashCode();
      h *= 1000003;
      h ^= (icon == null) ? 0 : icon.hashCode();
      h *= 1000003;
      h ^= event.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class HomeTabActivityBaseInfoFragmentMapper implements ResponseFieldMapper<HomeTabActivityBaseInfoFragment> {
    @Override
    public HomeTabActivityBaseInfoFragment map(ResponseReader reader) {
      String typename = reader.readString(FIELDS[0]);
      String typeRawValue = reader.readString(FIELDS[1]);
      // A null raw string gives a null enum here, and the constructor then throws with "type ==
      // null"; event takes the same path two lines below.
      HomeTabEnum type = typeRawValue != null ? HomeTabEnum.safeValueOf(typeRawValue) : null;
      // The cast throws ClassCastException if the reader's custom-type conversion yields anything
      // other than java.net.URI; icon below is cast the same way.
      URI uri = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      URI icon = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      String eventRawValue = reader.readString(FIELDS[4]);
      HomeTabActivityEnum event = eventRawValue != null ? HomeTabActivityEnum.safeValueOf(eventRawValue) : null;
      return new HomeTabActivityBaseInfoFragment(typename, type, uri, icon, event);
    }
  }
}
