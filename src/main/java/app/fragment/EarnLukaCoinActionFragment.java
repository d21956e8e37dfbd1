/*
 * Holds one response object for a coin-earning action and turns it to and from the Apollo reader
 * and writer. The object carries an id, an icon URI, a name, two reward amounts, a progress style
 * and an optional button, and the button's click action is one of four event shapes. Reading
 * starts in EarnLukaCoinActionFragmentMapper, which hands the nested button to
 * Button2.ButtonMapper, which in turn hands the click action to Event.EventMapper. Writing runs
 * the same way through nested marshaller() calls, and each reads or writes its fields in the order
 * of its class's static fields array. Every class caches its toString and hashCode results lazily
 * in volatile transient fields.
 */
package app.fragment;

import ai.ling.api.type.ButtonStatusEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ProgressStyleEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are immutable: every data field is final and is set once in the constructor, and only
 * the lazy toString and hashCode caches change afterwards.
 */
public class EarnLukaCoinActionFragment {
  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final URI iconUri;

  @NotNull
  final String name;

  /**
   * Holds the amount read from the response key rewardLukaCoinTotalNum, as declared by fields[4].
   */
  final double coins;

  /**
   * Holds the amount read from the response key rewardedLukaCoinNum, as declared by fields[5].
   */
  final double completedCoins;

  @NotNull
  final ProgressStyleEnum progressStyle;

  /**
   * This is the only field of the fragment that may be null; fields[7] marks it optional, and the
   * marshaller, equals, toString and hashCode each handle the null case.
   */
  @Nullable
  final Button2 button;

  /**
   * In each entry the first string is the key used in the response and the second is the schema
   * field name, so iconUri travels under the key iconUrl from the field icon. The marshaller and
   * mapper both address entries by index, so reordering this array would make them read and write
   * the wrong values. Entries 1 and 2 must stay custom-type fields because they are cast to
   * CustomTypeField.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("iconUrl", "icon", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rewardLukaCoinTotalNum", "coins", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rewardedLukaCoinNum", "completedCoins", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("progressStyle", "progressStyle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("button", "button", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Every reference argument except button goes through checkNotNull, so a required value missing
   * from the response fails here when the object is built. The two doubles are primitives and need
   * no check.
   */
  public EarnLukaCoinActionFragment(@NotNull String typename, @NotNull String id,
      @NotNull URI iconUri, @NotNull String name, double coins, double completedCoins,
      @NotNull ProgressStyleEnum progressStyle, @Nullable Button2 button) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.iconUri = Utils.checkNotNull(iconUri, "iconUrl == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.coins = coins;
    this.completedCoins = completedCoins;
    this.progressStyle = Utils.checkNotNull(progressStyle, "progressStyle == null");
    this.button = button;
  }

  @Nullable
  public Button2 button() {
    return this.button;
  }

  @NotNull
  public URI iconUrl() {
    return this.iconUri;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  /**
   * Each call returns a new anonymous marshaller that reads this instance's final fields, so it
   * can be created before it is used and produces the same output every time.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeCustom((ResponseField.CustomTypeField) fields[2], iconUri);
        writer.writeString(fields[3], name);
        writer.writeDouble(fields[4], coins);
        writer.writeDouble(fields[5], completedCoins);
        // The enum is written as its raw string, which is the form that
        // ProgressStyleEnum.safeValueOf turns back into an enum value in the mapper.
        writer.writeString(fields[6], progressStyle.rawValue());
        // A null button is written as a null object. Otherwise the button's own marshaller writes
        // its four fields nested under this key, and that includes its click action.
        writer.writeObject(fields[7], button != null ? button.marshaller() : null);
      }
    };
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EarnLukaCoinActionFragment) {
      EarnLukaCoinActionFragment that = (EarnLukaCoinActionFragment) o;
      // The doubles are compared by doubleToLongBits, the same rule Double.equals uses. Two NaN
      // amounts therefore count as equal, while 0.0 and -0.0 do not, which keeps equals in line
      // with the Double.hashCode values used in hashCode.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.iconUri.equals(that.iconUri)
       && this.name.equals(that.name)
       && Double.doubleToLongBits(this.coins) == Double.doubleToLongBits(that.coins)
       && Double.doubleToLongBits(this.completedCoins) == Double.doubleToLongBits(that.completedCoins)
       && this.progressStyle.equals(that.progressStyle)
       && (this.button == null ? that.button == null : this.button.equals(that.button));
    }
    return false;
  }

  @NotNull
  public ProgressStyleEnum progressStyle() {
    return this.progressStyle;
  }

  public double coins() {
    return this.coins;
  }

  public double completedCoins() {
    return this.completedCoins;
  }

  /**
   * The field is transient, so it stays out of any serialized form, and volatile, so a string
   * built by one thread is seen by the others.
   */
  private transient volatile String cachedToString;

  @Override
  public String toString() {
    // Two threads may both find the cache empty and build the string, but the fields are final, so
    // both build equal text and either result can be kept.
    if (this.cachedToString == null) {
      this.cachedToString = "EarnLukaCoinActionFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "iconUrl=" + iconUri + ", "
        + "name=" + name + ", "
        + "rewardLukaCoinTotalNum=" + coins + ", "
        + "rewardedLukaCoinNum=" + completedCoins + ", "
        + "progressStyle=" + progressStyle + ", "
        + "button=" + button
        + "}";
    }
    return this.cachedToString;
  }

  /**
   * The hash value is stored apart from its flag, because 0 is a valid hash and cannot stand for
   * "not computed".
   */
  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  @Override
  public int hashCode() {
    // cachedHashCode is written before hashCodeComputed, and both are volatile, so a thread that
    // sees the flag set also sees the stored hash.
    if (!this.hashCodeComputed) {
      // Each step multiplies by 1000003, with int overflow wrapping, and then XORs in the next
      // field's hash. For example, the first two steps give 1 * 1000003 = 1000003, then 1000003 ^
      // typename.hashCode(), and the field order here must match the one equals relies on.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.iconUri.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      // Double.valueOf(x).hashCode() is derived from the same bit pattern that equals compares, so
      // values that are equal under equals always give the same hash.
      h ^= Double.valueOf(this.coins).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(this.completedCoins).hashCode();
      h *= 1000003;
      h ^= this.progressStyle.hashCode();
      h *= 1000003;
      // A missing button adds 0 to the hash, so fragments that both lack a button still hash
      // alike.
      h ^= (button == null) ? 0 : button.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  /**
   * This is the common type of the four click-action shapes. It exposes only marshaller(), so
   * callers must check the concrete class to read id, URI, title or message.
   */
  public interface Event {
    ResponseFieldMarshaller marshaller();

    /**
     * Chooses which concrete Event to build by trying the type conditions one after another; the
     * first one that matches decides the result.
     */
    final class EventMapper implements ResponseFieldMapper<Event> {
      /**
       * The three entries share the __typename key and differ only in the typename each one
       * accepts. Their indexes match the order in which map tries them.
       */
      static final ResponseField[] fields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"EventRedirect"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"EventPopup"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"EventSetting"})))
      };

      /**
       * The four sub-mappers are created once per EventMapper and reused for every click action it
       * maps.
       */
      final AsEventRedirect.AsEventRedirectMapper redirectMapper = new AsEventRedirect.AsEventRedirectMapper();

      final AsEventPopup.AsEventPopupMapper popupMapper = new AsEventPopup.AsEventPopupMapper();

      final AsEventSetting.AsEventSettingMapper settingMapper = new AsEventSetting.AsEventSettingMapper();

      final AsEventButton.AsEventButtonMapper asEventButtonMapper = new AsEventButton.AsEventButtonMapper();

      @Override
      public Event map(ResponseReader reader) {

        // readFragment gives null when the object's typename does not meet the entry's condition,
        // and the null check below then moves on to the next candidate.
        AsEventRedirect eventRedirect = reader.readFragment(fields[0], new ResponseReader.ObjectReader<AsEventRedirect>() {
          @Override
          public AsEventRedirect read(ResponseReader reader) {
            return redirectMapper.map(reader);
          }
        });
        if (eventRedirect != null) {
          return eventRedirect;
        }

        AsEventPopup eventPopup = reader.readFragment(fields[1], new ResponseReader.ObjectReader<AsEventPopup>() {
          @Override
          public AsEventPopup read(ResponseReader reader) {
            return popupMapper.map(reader);
          }
        });
        if (eventPopup != null) {
          return eventPopup;
        }

        AsEventSetting eventSetting = reader.readFragment(fields[2], new ResponseReader.ObjectReader<AsEventSetting>() {
          @Override
          public AsEventSetting read(ResponseReader reader) {
            return settingMapper.map(reader);
          }
        });
        if (eventSetting != null) {
          return eventSetting;
        }

        // Any typename other than the three checked above lands here, so an unrecognised event
        // still becomes an AsEventButton holding only its typename and id.
        return asEventButtonMapper.map(reader);
      }
    }
  }

  /**
   * Popup click action: a required title and content plus an optional route URI.
   */
  public static class AsEventPopup implements Event {
    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String title;

    @NotNull
    final String content;

    /**
     * <pre>
     * optional
     * </pre>
     */
    @Nullable
    final URI routeUri;

    /**
     * The route is read from response key routeUrl, which aliases the schema field url, and marked
     * optional, so a response without it maps to a null routeUri.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("routeUrl", "url", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * title and content must be present, while routeUri may be null.
     */
    public AsEventPopup(@NotNull String typename, @NotNull String id, @NotNull String title,
        @NotNull String content, @Nullable URI routeUri) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.routeUri = routeUri;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          writer.writeString(fields[2], title);
          writer.writeString(fields[3], content);
          // routeUri may be null here, which writes the optional key with no value.
          writer.writeCustom((ResponseField.CustomTypeField) fields[4], routeUri);
        }
      };
    }

    @NotNull
    public String content() {
      return this.content;
    }

    /**
     * <pre>
     * optional
     * </pre>
     */
    @Nullable
    public URI routeUrl() {
      return this.routeUri;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEventPopup) {
        AsEventPopup that = (AsEventPopup) o;
        // The route URI is compared null-aware, so two popups that both lack a route can still be
        // equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.content.equals(that.content)
         && (this.routeUri == null ? that.routeUri == null : this.routeUri.equals(that.routeUri));
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsEventPopup{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "routeUrl=" + routeUri
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        // A missing route adds 0, the same way as the nullable button in the outer class.
        h ^= (routeUri == null) ? 0 : routeUri.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class AsEventPopupMapper implements ResponseFieldMapper<AsEventPopup> {
      @Override
      public AsEventPopup map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        String title = reader.readString(fields[2]);
        String content = reader.readString(fields[3]);
        URI routeUri = reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
        return new AsEventPopup(typename, id, title, content, routeUri);
      }
    }
  }

  /**
   * Settings click action: an id plus an optional message string.
   */
  public static class AsEventSetting implements Event {
    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * <pre>
     * optional
     * </pre>
     */
    @Nullable
    final String message;

    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public AsEventSetting(@NotNull String typename, @NotNull String id, @Nullable String message) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.message = message;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          // message may be null, since fields[2] marks it optional.
          writer.writeString(fields[2], message);
        }
      };
    }

    /**
     * <pre>
     * optional
     * </pre>
     */
    @Nullable
    public String message() {
      return this.message;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEventSetting) {
        AsEventSetting that = (AsEventSetting) o;
        // The message is compared null-aware, in the same way as in hashCode.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsEventSetting{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "message=" + message
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class AsEventSettingMapper implements ResponseFieldMapper<AsEventSetting> {
      @Override
      public AsEventSetting map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        // A missing message stays null, which the constructor accepts.
        String message = reader.readString(fields[2]);
        return new AsEventSetting(typename, id, message);
      }
    }
  }

  /**
   * Redirect click action: an id plus an optional route URI read under the key routeUrl.
   */
  public static class AsEventRedirect implements Event {
    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * <pre>
     * optional
     * </pre>
     */
    @Nullable
    final URI routeUri;

    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("routeUrl", "url", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
    };

    public AsEventRedirect(@NotNull String typename, @NotNull String id, @Nullable URI routeUri) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.routeUri = routeUri;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          // routeUri may be null and is written as such.
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], routeUri);
        }
      };
    }

    /**
     * <pre>
     * optional
     * </pre>
     */
    @Nullable
    public URI routeUri() {
      return this.routeUri;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEventRedirect) {
        AsEventRedirect that = (AsEventRedirect) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.routeUri == null ? that.routeUri == null : this.routeUri.equals(that.routeUri));
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AsEventRedirect{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "routeUrl=" + routeUri
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (routeUri == null) ? 0 : routeUri.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class AsEventRedirectMapper implements ResponseFieldMapper<AsEventRedirect> {
      @Override
      public AsEventRedirect map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        URI routeUri = reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        // Only typename and id are required, so a redirect without a URI still maps successfully.
        return new AsEventRedirect(typename, id, routeUri);
      }
    }
  }

  /**
   * The fallback click action that EventMapper builds for any typename it does not otherwise
   * match; it keeps only __typename and id.
   */
  public static class AsEventButton implements Event {
    @NotNull
    final String typename;

    @NotNull
    final String id;

    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    public AsEventButton(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEventButton) {
        AsEventButton that = (AsEventButton) o;
        // Only the two required fields exist, so equality is decided by typename and id alone.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsEventButton{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Worked through for this class alone: h = (1000003 ^ typename.hashCode()) * 1000003 ^
        // id.hashCode(), using int arithmetic.
        h ^= this.id.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class AsEventButtonMapper implements ResponseFieldMapper<AsEventButton> {
      @Override
      public AsEventButton map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new AsEventButton(typename, id);
      }
    }
  }

  /**
   * The optional button of the fragment, with a name, a status and a required click action.
   */
  public static class Button2 {
    @NotNull
    final String typename;

    @NotNull
    final String name;

    @NotNull
    final ButtonStatusEnum status;

    @NotNull
    final Event clickAction;

    /**
     * The click action is read under the key clickAction from the schema field event and is
     * required, like every field of this class.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("clickAction", "event", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public Button2(@NotNull String typename, @NotNull String name, @NotNull ButtonStatusEnum status,
        @NotNull Event clickAction) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.status = Utils.checkNotNull(status, "status == null");
      // A missing click action fails here, which makes the button invalid even though the button
      // itself is optional in the outer fragment.
      this.clickAction = Utils.checkNotNull(clickAction, "clickAction == null");
    }

    @NotNull
    public Event clickAction() {
      return this.clickAction;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], name);
          writer.writeString(fields[2], status.rawValue());
          // The click action writes itself through the marshaller of its runtime subtype, so the
          // output follows whichever event shape was mapped.
          writer.writeObject(fields[3], clickAction.marshaller());
        }
      };
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public ButtonStatusEnum status() {
      return this.status;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Button2) {
        Button2 that = (Button2) o;
        return this.typename.equals(that.typename)
         && this.name.equals(that.name)
         && this.status.equals(that.status)
         && this.clickAction.equals(that.clickAction);
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The label written here is Button, not the class name Button2.
        this.cachedToString = "Button{"
          + "__typename=" + typename + ", "
          + "name=" + name + ", "
          + "status=" + status + ", "
          + "clickAction=" + clickAction
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        // This delegates to the click action's own cached hash, so the button's hash depends on
        // its subtype's fields.
        h ^= this.clickAction.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class ButtonMapper implements ResponseFieldMapper<Button2> {
      /**
       * One EventMapper is created per ButtonMapper and reused for every click action it reads.
       */
      final Event.EventMapper eventMapper = new Event.EventMapper();

      @Override
      public Button2 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String name = reader.readString(fields[1]);
        String tmp2 = reader.readString(fields[2]);
        // The raw status string is converted by safeValueOf. A null value appears only when the
        // key is absent, and the constructor then rejects it.
        final ButtonStatusEnum status = tmp2 != null ? ButtonStatusEnum.safeValueOf(tmp2) : null;
        // The nested object is read with its own reader scope, which is handed to EventMapper to
        // choose the event shape.
        final Event clickAction = reader.readObject(fields[3], new ResponseReader.ObjectReader<Event>() {
          @Override
          public Event read(ResponseReader reader) {
            return eventMapper.map(reader);
          }
        });
        // All four values go through the constructor's null checks.
        return new Button2(typename, name, status, clickAction);
      }
    }
  }

  /**
   * Entry point for reading a whole fragment; it builds the nested button through one ButtonMapper
   * created per mapper instance.
   */
  public static final class EarnLukaCoinActionFragmentMapper implements ResponseFieldMapper<EarnLukaCoinActionFragment> {
    final Button2.ButtonMapper buttonMapper = new Button2.ButtonMapper();

    @Override
    public EarnLukaCoinActionFragment map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final URI iconUri = reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
      final String name = reader.readString(fields[3]);
      // The two amounts are read straight into primitives under the keys from fields[4] and
      // fields[5].
      final double coins = reader.readDouble(fields[4]);
      final double completedCoins = reader.readDouble(fields[5]);
      String tmp2 = reader.readString(fields[6]);
      // The raw progress style string goes through safeValueOf. A missing value stays null and
      // then fails the constructor's check.
      final ProgressStyleEnum progressStyle = tmp2 != null ? ProgressStyleEnum.safeValueOf(tmp2) : null;
      // readObject gives null when the optional button is absent, and the constructor accepts
      // that. When the button is present it is read through ButtonMapper, which applies its own
      // required-field rules.
      final Button2 button = reader.readObject(fields[7], new ResponseReader.ObjectReader<Button2>() {
        @Override
        public Button2 read(ResponseReader reader) {
          return buttonMapper.map(reader);
        }
      });
      return new EarnLukaCoinActionFragment(typename, id, iconUri, name, coins, completedCoins, progressStyle, button);
    }
  }
}
