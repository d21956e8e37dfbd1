/*
 * Holds one badge's styling as read from a GraphQL response, and writes it back out. FIELDS fixes
 * the order and wire names of seven fields. The Mapper reads them by index into a new instance,
 * and marshaller() writes them using the same indexes, so both must stay in step with FIELDS. Only
 * __typename is required; the other six may be null. toString and hashCode build their result on
 * the first call and keep it, which works because every data field is final.
 */
package app.fragment;

import ai.ling.api.type.BadgeShapeEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BadgeFragment  {
  /**
   * marshaller and Mapper rely on this index order: 0 typename, 1 badgeShape, 2 text, 3 textColor,
   * 4 textSize, 5 backgroundColors, 6 shadow. Entries 3 and 6 are COLOR custom types and are cast
   * to CustomTypeField where they are used. Building either one with a different factory method
   * would make those casts throw ClassCastException at run time.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("badgeShape", "badgeShape", null, true, Collections.emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.emptyList()),
      ResponseField.forCustomType("textColor", "textColor", null, true, CustomType.COLOR, Collections.emptyList()),
      ResponseField.forInt("textSize", "textSize", null, true, Collections.emptyList()),
      ResponseField.forList("backgroundColors", "backgroundColors", null, true, Collections.emptyList()),
      ResponseField.forCustomType("shadow", "shadow", null, true, CustomType.COLOR, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @Nullable
  final BadgeShapeEnum badgeShape;

  @Nullable
  final String text;

  @Nullable
  final String textColor;

  @Nullable
  final Integer textSize;

  @Nullable
  final List<String> backgroundColors;

  @Nullable
  final String shadow;

  /**
   * Cache for toString; it stays null until the first call.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * This flag is kept apart from $hashCode because a computed hash can legitimately be 0, so
   * $hashCode alone cannot mark the value as not yet computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public BadgeFragment(@NotNull String typename, @Nullable BadgeShapeEnum badgeShape,
      @Nullable String text, @Nullable String textColor, @Nullable Integer textSize,
      @Nullable List<String> backgroundColors, @Nullable String shadow) {
    // typename is the only argument that is checked. A null here fails construction with
    // "__typename == null", while a null for any other argument is stored as it is.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.badgeShape = badgeShape;
    this.text = text;
    this.textColor = textColor;
    this.textSize = textSize;
    this.backgroundColors = backgroundColors;
    this.shadow = shadow;
  }

  /**
   * badge 形状

   */
  @Nullable
  public BadgeShapeEnum badgeShape() {
    return this.badgeShape;
  }

  @Nullable
  public String text() {
    return this.text;
  }

  /**
   * 字体颜色
   */
  @Nullable
  public String textColor() {
    return this.textColor;
  }

  /**
   * 字体大小
   */
  @Nullable
  public Integer textSize() {
    return this.textSize;
  }

  /**
   * 字体背景颜色，可以为渐变色
   */
  @Nullable
  public List<String> backgroundColors() {
    return this.backgroundColors;
  }

  /**
   * 字体阴影
   */
  @Nullable
  public String shadow() {
    return this.shadow;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], BadgeFragment.this.typename);
        // The enum is written as its raw string. A null shape is written as null instead of being
        // dereferenced.
        writer.writeString(FIELDS[1], BadgeFragment.this.badgeShape != null ? BadgeFragment.this.badgeShape.rawValue() : null);
        writer.writeString(FIELDS[2], BadgeFragment.this.text);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], BadgeFragment.this.textColor);
        writer.writeInt(FIELDS[4], BadgeFragment.this.textSize);
        // The list is written item by item, each item as a COLOR custom value, which matches how
        // the Mapper reads it back.
        writer.writeList(FIELDS[5], BadgeFragment.this.backgroundColors, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeCustom(CustomType.COLOR, $item);
            }
          }
        });
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], BadgeFragment.this.shadow);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and each build the string; their results are equal because the
    // fields never change.
    if ($toString == null) {
      $toString = "BadgeFragment{"
        + "__typename=" + typename + ", "
        + "badgeShape=" + badgeShape + ", "
        + "text=" + text + ", "
        + "textColor=" + textColor + ", "
        + "textSize=" + textSize + ", "
        + "backgroundColors=" + backgroundColors + ", "
        + "shadow=" + shadow
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeFragment) {
      BadgeFragment that = (BadgeFragment) o;
      // Nullable fields count as equal when both sides are null. Otherwise the field type's own
      // equals decides, so element order in backgroundColors matters.
      return this.typename.equals(that.typename)
       && ((this.badgeShape == null) ? (that.badgeShape == null) : this.badgeShape.equals(that.badgeShape))
       && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
       && ((this.textColor == null) ? (that.textColor == null) : this.textColor.equals(that.textColor))
       && ((this.textSize == null) ? (that.textSize == null) : this.textSize.equals(that.textSize))
       && ((this.backgroundColors == null) ? (that.backgroundColors == null) : this.backgroundColors.equals(that.backgroundColors))
       && ((this.shadow == null) ? (that.shadow == null) : this.shadow.equals(that.shadow));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1, each step multiplies by 1000003 and then XORs in one field's hash, using
      // 0 for a null field; int overflow wraps. For example, with every nullable field null and a
      // typename hash t, h is (1000003 ^ t) multiplied by 1000003 six more times, and each of
      // those XORs adds nothing.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (badgeShape == null) ? 0 : badgeShape.hashCode();
      h *= 1000003;
      h ^= (text == null) ? 0 : text.hashCode();
      h *= 1000003;
      h ^= (textColor == null) ? 0 : textColor.hashCode();
      h *= 1000003;
      h ^= (textSize == null) ? 0 : textSize.hashCode();
      h *= 1000003;
      h ^= (backgroundColors == null) ? 0 : backgroundColors.hashCode();
      h *= 1000003;
      h ^= (shadow == null) ? 0 : shadow.hashCode();
      // The hash is stored before the volatile flag is set, so any thread that sees the flag as
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<BadgeFragment> {
    @Override
    public BadgeFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final BadgeShapeEnum badgeShape;
      // A missing badgeShape gives a null enum; otherwise the raw string is passed to
      // BadgeShapeEnum.safeValueOf.
      String badgeShapeStr = reader.readString(FIELDS[1]);
      badgeShape = badgeShapeStr != null ? BadgeShapeEnum.safeValueOf(badgeShapeStr) : null;
      final String text = reader.readString(FIELDS[2]);
      final String textColor = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final Integer textSize = reader.readInt(FIELDS[4]);
      // Each list element is read as a COLOR custom value and cast to String.
      final List<String> backgroundColors = reader.readList(FIELDS[5], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<String>() {
        @Override
        public String read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
          return (String) reader.readCustomType(CustomType.COLOR);
        }
      });
      final String shadow = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
      // The constructor applies the typename null check, so a response without __typename fails
      // here.
      return new BadgeFragment(__typename, badgeShape, text, textColor, textSize, backgroundColors, shadow);
    }
  }
}
