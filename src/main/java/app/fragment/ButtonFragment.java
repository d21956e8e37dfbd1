/*
 * Holds a button's type name, enum type, title, URI link and disabled flag as an immutable value,
 * and converts it to and from Apollo response readers and writers. The static $responseFields
 * array fixes each field's position. ButtonFragmentMapper reads fields by those positions and
 * builds an instance, while marshaller() writes the same positions back, so both sides depend on
 * the array order. The enum crosses the wire as its raw string and the link as a URI custom
 * scalar. toString and hashCode are computed on first use and cached in volatile fields; this
 * stays consistent because every data field is final.
 */
package app.fragment;

import ai.ling.api.type.ButtonEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ButtonFragment {
  /**
   * The array order is shared by marshaller() and ButtonFragmentMapper. Index 1 carries the enum's
   * raw string. Index 3 must stay a forCustomType entry, because both sides cast it to
   * CustomTypeField and any other field kind would fail the cast.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.forBoolean("isDisable", "isDisable", null, false, Collections.emptyList())
  };

  @NotNull
  final String typeName;

  @NotNull
  final ButtonEnum buttonType;

  @NotNull
  final String title;

  @NotNull
  final URI link;

  final boolean isDisable;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ButtonFragment(@NotNull String typeName, @NotNull ButtonEnum buttonType,
      @NotNull String title, @NotNull URI link, boolean isDisable) {
    // Each reference argument is checked here, so a mapper read that yields null for a required
    // field fails at construction with the matching "== null" message rather than later.
    this.typeName = Utils.checkNotNull(typeName, "__typename == null");
    this.buttonType = Utils.checkNotNull(buttonType, "type == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.link = Utils.checkNotNull(link, "link == null");
    this.isDisable = isDisable;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @NotNull
  public URI link() {
    return this.link;
  }

  /**
   * Marshaller for object graph.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], typeName);
        // The enum is written as rawValue(), the same string form the mapper turns back into an
        // enum with safeValueOf.
        writer.writeString($responseFields[1], buttonType.rawValue());
        writer.writeString($responseFields[2], title);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], link);
        writer.writeBoolean($responseFields[4], isDisable);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ButtonFragment{"
        + "__typename=" + typeName + ", "
        + "type=" + buttonType + ", "
        + "title=" + title + ", "
        + "link=" + link + ", "
        + "isDisable=" + isDisable
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ButtonFragment) {
      ButtonFragment that = (ButtonFragment) o;
      return ((this.typeName.equals(that.typeName)) && (this.buttonType.equals(that.buttonType)) && (this.title.equals(that.title)) && (this.link.equals(that.link)) && (this.isDisable == that.isDisable));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds h with 1, then for each field multiplies by 1000003 and XORs in that field's hash. The
    // boolean contributes 1231 for true and 1237 for false. $hashCode is stored before the flag is
    // set, and both fields are volatile, so a thread that sees the flag also sees the finished
    // hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typeName.hashCode();
      h *= 1000003;
      h ^= buttonType.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= link.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isDisable).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class ButtonFragmentMapper implements ResponseFieldMapper<ButtonFragment> {
    @Override
    public ButtonFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final ButtonEnum buttonType;
      String buttonTypeStr = reader.readString($responseFields[1]);
      // A null type string maps to null here, which the constructor's check then rejects.
      buttonType = buttonTypeStr != null ? ButtonEnum.safeValueOf(buttonTypeStr) : null;
      final String title = reader.readString($responseFields[2]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final boolean isDisable = reader.readBoolean($responseFields[4]);
      return new ButtonFragment(__typename, buttonType, title, link, isDisable);
    }
  }
}
