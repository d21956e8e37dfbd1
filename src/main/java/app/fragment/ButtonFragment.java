package app.fragment;

import ai.ling.api.type.ButtonEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable button description. Every field except the primitive isDisable passes the
 * constructor's null check.
 */
public class ButtonFragment {
  /**
   * The marshaller and ButtonFragmentMapper use indices 0 to 4 directly, so keep them in step when
   * editing this array.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.h("type", "type", null, false, Collections.emptyList()),
    ResponseField.h("title", "title", null, false, Collections.emptyList()),
    ResponseField.b("link", "link", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.a("isDisable", "isDisable", null, false, Collections.emptyList())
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
    this.typeName = o_2.b(typeName, "__typename == null");
    // The check message and toString use the response name "type" rather than the Java field name
    // buttonType.
    this.buttonType = o_2.b(buttonType, "type == null");
    this.title = o_2.b(title, "title == null");
    this.link = o_2.b(link, "link == null");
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
  public k_2 marshaller() {
    return new k_2() {
      @Override
      public void a(m_2 writer) {
        writer.b($responseFields[0], typeName);
        writer.b($responseFields[1], buttonType.rawValue());
        writer.b($responseFields[2], title);
        writer.a((ResponseField.d_2) $responseFields[3], link);
        writer.f($responseFields[4], isDisable);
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
    // Same scheme as the other fragments: multiply by 1000003, then XOR each field; isDisable adds
    // 1231 or 1237. The hash is stored before the flag.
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

  public static final class ButtonFragmentMapper implements j_2<ButtonFragment> {
    @Override
    public ButtonFragment a(l_2 reader) {
      final String __typename = reader.h($responseFields[0]);
      final ButtonEnum buttonType;
      String buttonTypeStr = reader.h($responseFields[1]);
      // An absent type string gives null, which the constructor's check then receives.
      buttonType = buttonTypeStr != null ? ButtonEnum.safeValueOf(buttonTypeStr) : null;
      final String title = reader.h($responseFields[2]);
      // The URI custom type must map to java.net.URI, otherwise this cast throws
      // ClassCastException.
      final URI link = (URI) reader.e((ResponseField.d_2) $responseFields[3]);
      final boolean isDisable = reader.c($responseFields[4]);
      return new ButtonFragment(__typename, buttonType, title, link, isDisable);
    }
  }
}
