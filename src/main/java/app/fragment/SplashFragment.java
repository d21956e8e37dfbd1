/*
 * Holds one immutable GraphQL response object for a splash screen: an id, a screen type, resource
 * and link URIs, a skip flag, an advertising flag, a skip duration, a validity window with an
 * update time, and a popup type, read and written through Apollo's response API. The nested mapper
 * reads all twelve FIELDS entries in index order, turns the two enum strings into
 * SplashScreenTypeEnum and SplashScreenPopupTypeEnum, reads the ID, URI and date-time values
 * through custom-type handling, and calls the constructor. The constructor rejects null for every
 * object field except hasSkipButton and skipSeconds. marshaller() writes the same indices back.
 * toString and hashCode compute once and cache.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.SplashScreenPopupTypeEnum;
import ai.ling.api.type.SplashScreenTypeEnum;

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

public class SplashFragment {
  /**
   * The optional flag is true only for hasSkipButton and skipSeconds; the custom-type entries sit
   * at indices 1, 3, 4, 8, 9 and 10, and only those are cast to ResponseField.CustomTypeField in
   * marshal and map.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forCustomType("sourceUrl", "sourceUrl", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.forCustomType("linkUrl", "linkUrl", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.forBoolean("hasSkipButton", "hasSkipButton", null, true, Collections.emptyList()),
    ResponseField.forBoolean("hasAdvertisementFlag", "hasAdvertisementFlag", null, false, Collections.emptyList()),
    ResponseField.forInt("skipSeconds", "skipSeconds", null, true, Collections.emptyList()),
    ResponseField.forCustomType("validPeriodStart", "validPeriodStart", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("validPeriodEnd", "validPeriodEnd", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forString("popupType", "popupType", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final SplashScreenTypeEnum type;

  @NotNull
  final URI sourceUrl;

  @NotNull
  final URI linkUrl;

  @Nullable
  final Boolean hasSkipButton;

  /**
   * This primitive cannot hold an absent value, unlike hasSkipButton, and FIELDS marks it as
   * required.
   */
  final boolean hasAdvertisementFlag;

  @Nullable
  final Integer skipSeconds;

  /**
   * The date-time values are held as the strings read through the DATETIME custom type; this class
   * does not parse them.
   */
  @NotNull
  final String validPeriodStart;

  @NotNull
  final String validPeriodEnd;

  @NotNull
  final String updatedAt;

  @NotNull
  final SplashScreenPopupTypeEnum popupType;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Nine of the object arguments go through Utils.checkNotNull, which throws NullPointerException
   * with the given message; hasSkipButton and skipSeconds are stored even when null, and
   * hasAdvertisementFlag is a primitive.
   */
  public SplashFragment(@NotNull String typename, @NotNull String id, @NotNull SplashScreenTypeEnum type, @NotNull URI sourceUrl, @NotNull URI linkUrl, @Nullable Boolean hasSkipButton, boolean hasAdvertisementFlag, @Nullable Integer skipSeconds, @NotNull String validPeriodStart, @NotNull String validPeriodEnd, @NotNull String updatedAt, @NotNull SplashScreenPopupTypeEnum popupType) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.sourceUrl = Utils.checkNotNull(sourceUrl, "sourceUrl == null");
    this.linkUrl = Utils.checkNotNull(linkUrl, "linkUrl == null");
    this.hasSkipButton = hasSkipButton;
    this.hasAdvertisementFlag = hasAdvertisementFlag;
    this.skipSeconds = skipSeconds;
    this.validPeriodStart = Utils.checkNotNull(validPeriodStart, "validPeriodStart == null");
    this.validPeriodEnd = Utils.checkNotNull(validPeriodEnd, "validPeriodEnd == null");
    this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
    this.popupType = Utils.checkNotNull(popupType, "popupType == null");
  }

  /**
   * ID
   */
  @NotNull
  public String id() {
    return this.id;
  }

  /**
   * 闪屏类型
   */
  @NotNull
  public SplashScreenTypeEnum type() {
    return this.type;
  }

  /**
   * 资源地址
   */
  @NotNull
  public URI sourceUrl() {
    return this.sourceUrl;
  }

  /**
   * 关联链接地址
   */
  @NotNull
  public URI linkUrl() {
    return this.linkUrl;
  }

  /**
   * 是否具备跳过按钮
   */
  @Nullable
  public Boolean hasSkipButton() {
    return this.hasSkipButton;
  }

  /**
   * 是否为广告
   */
  public boolean hasAdvertisementFlag() {
    return this.hasAdvertisementFlag;
  }

  /**
   * 跳过时间
   */
  @Nullable
  public Integer skipSeconds() {
    return this.skipSeconds;
  }

  /**
   * 生效开始时间
   */
  @NotNull
  public String validPeriodStart() {
    return this.validPeriodStart;
  }

  /**
   * 生效结束时间
   */
  @NotNull
  public String validPeriodEnd() {
    return this.validPeriodEnd;
  }

  /**
   * 更新时间
   */
  @NotNull
  public String updatedAt() {
    return this.updatedAt;
  }

  /**
   * 闪屏使用场景
   */
  @NotNull
  public SplashScreenPopupTypeEnum popupType() {
    return this.popupType;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in FIELDS order, with the enums as raw strings at indices 2 and 11; hasSkipButton
        // and skipSeconds may be written as null, matching their optional flags.
        writer.writeString(FIELDS[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], type.rawValue());
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], sourceUrl);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], linkUrl);
        writer.writeBoolean(FIELDS[5], hasSkipButton);
        writer.writeBoolean(FIELDS[6], hasAdvertisementFlag);
        writer.writeInt(FIELDS[7], skipSeconds);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[8], validPeriodStart);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[9], validPeriodEnd);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[10], updatedAt);
        writer.writeString(FIELDS[11], popupType.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Lists all twelve values, typename included, in FIELDS order; concurrent first calls may
      // each build it, but all produce the same text because every input is final.
      $toString = "SplashFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "linkUrl=" + linkUrl + ", "
        + "hasSkipButton=" + hasSkipButton + ", "
        + "hasAdvertisementFlag=" + hasAdvertisementFlag + ", "
        + "skipSeconds=" + skipSeconds + ", "
        + "validPeriodStart=" + validPeriodStart + ", "
        + "validPeriodEnd=" + validPeriodEnd + ", "
        + "updatedAt=" + updatedAt + ", "
        + "popupType=" + popupType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SplashFragment) {
      SplashFragment that = (SplashFragment) o;
      // hasSkipButton and skipSeconds are compared null-safely and the primitive flag with ==;
      // every other field uses equals directly, which cannot throw because the constructor
      // rejected nulls. hashCode covers the same twelve fields.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.type.equals(that.type)
       && this.sourceUrl.equals(that.sourceUrl)
       && this.linkUrl.equals(that.linkUrl)
       && ((this.hasSkipButton == null) ? (that.hasSkipButton == null) : this.hasSkipButton.equals(that.hasSkipButton))
       && this.hasAdvertisementFlag == that.hasAdvertisementFlag
       && ((this.skipSeconds == null) ? (that.skipSeconds == null) : this.skipSeconds.equals(that.skipSeconds))
       && this.validPeriodStart.equals(that.validPeriodStart)
       && this.validPeriodEnd.equals(that.validPeriodEnd)
       && this.updatedAt.equals(that.updatedAt)
       && this.popupType.equals(that.popupType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Folds the twelve fields in order, each step setting h to h * 1000003 XOR the field's hash;
      // after typename h is 1000003 ^ typename.hashCode(). A null optional adds 0, and the
      // primitive flag adds Boolean's hash, 1231 for true or 1237 for false.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= sourceUrl.hashCode();
      h *= 1000003;
      h ^= linkUrl.hashCode();
      h *= 1000003;
      h ^= (hasSkipButton == null) ? 0 : hasSkipButton.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasAdvertisementFlag).hashCode();
      h *= 1000003;
      h ^= (skipSeconds == null) ? 0 : skipSeconds.hashCode();
      h *= 1000003;
      h ^= validPeriodStart.hashCode();
      h *= 1000003;
      h ^= validPeriodEnd.hashCode();
      h *= 1000003;
      h ^= updatedAt.hashCode();
      h *= 1000003;
      h ^= popupType.hashCode();
      // $hashCode is written before the flag; both are volatile, so a thread that sees the flag as
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class SplashFragmentMapper implements ResponseFieldMapper<SplashFragment> {
    @Override
    public SplashFragment map(ResponseReader reader) {
      String typename = reader.readString(FIELDS[0]);
      // The ID custom value is cast to String, and the cast throws ClassCastException if the
      // reader's conversion yields another type; the three date-time reads below are cast the same
      // way.
      String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      String typeRawValue = reader.readString(FIELDS[2]);
      // A null raw string leads to a null enum and then to a constructor failure with "type ==
      // null"; popupType below follows the same path.
      SplashScreenTypeEnum type = typeRawValue != null ? SplashScreenTypeEnum.safeValueOf(typeRawValue) : null;
      URI sourceUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      URI linkUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      // hasSkipButton stays boxed, so a null value passes through to the object unchanged.
      Boolean hasSkipButton = reader.readBoolean(FIELDS[5]);
      // Assigning the reader's Boolean to a primitive unboxes it, so a null hasAdvertisementFlag
      // throws NullPointerException here rather than in the constructor.
      boolean hasAdvertisementFlag = reader.readBoolean(FIELDS[6]);
      Integer skipSeconds = reader.readInt(FIELDS[7]);
      String validPeriodStart = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[8]);
      String validPeriodEnd = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
      String updatedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[10]);
      String popupTypeRawValue = reader.readString(FIELDS[11]);
      SplashScreenPopupTypeEnum popupType = popupTypeRawValue != null ? SplashScreenPopupTypeEnum.safeValueOf(popupTypeRawValue) : null;
      return new SplashFragment(typename, id, type, sourceUrl, linkUrl, hasSkipButton, hasAdvertisementFlag, skipSeconds, validPeriodStart, validPeriodEnd, updatedAt, popupType);
    }
  }
}
