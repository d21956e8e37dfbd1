package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feed section with its list of blocks. The three transient volatile fields cache toString and
 * hashCode, which is sound only because every data field is final.
 */
public class FeedSection {
  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @NotNull
  final FeedTemplateEnum template;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final List<Block> blocks;

  /**
   * Cache fields are transient, so they are never serialized with the section.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Skill block. Its first ten response fields, their order and their handling match
   * SmallImageBlock; the two differ only at index 10, which here is a single nullable badge
   * object.
   */
  public static class SkillBlock2 implements Block {
    /**
     * Both the marshaller and SkillBlockMapper address this array by index, so reordering,
     * inserting or removing an entry shifts every later field in both places. The boolean in each
     * entry matches the nullability annotation on the field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("type", "type", null, false, Collections.emptyList()),
      ResponseField.h("title", "title", null, true, Collections.emptyList()),
      ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.b("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.h("status", "status", null, false, Collections.emptyList()),
      ResponseField.h("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.h("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.b("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.g("badge", "badge", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final BlockEnum type;

    @Nullable
    final String title;

    @Nullable
    final String subtitle;

    @Nullable
    final URI coverUrl;

    @NotNull
    final ShelfStatusEnum status;

    @Nullable
    final String sourceFrom;

    @Nullable
    final BlockSubscriptEnum subscript;

    @NotNull
    final URI routerUrl;

    @Nullable
    final Badge3 badge;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SkillBlock2(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable Badge3 badge) {
      this.__typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.o_2.b(id, "id == null");
      this.type = com.apollographql.apollo.api.internal.o_2.b(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = com.apollographql.apollo.api.internal.o_2.b(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = com.apollographql.apollo.api.internal.o_2.b(routerUrl, "routerUrl == null");
      this.badge = badge;
    }

    @Override
    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    @NotNull
    public BlockEnum type() {
      return this.type;
    }

    @Override
    @Nullable
    public String title() {
      return this.title;
    }

    @Override
    @Nullable
    public String getSubtitle() {
      return this.subtitle;
    }

    @Override
    @Nullable
    public URI getCoverUrl() {
      return this.coverUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum getSubscript() {
      return this.subscript;
    }

    @Override
    @NotNull
    public URI getRouterUrl() {
      return this.routerUrl;
    }

    @Nullable
    public Badge3 getBadge() {
      return this.badge;
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(m_2 writer) {
          // Writes follow the array index order, 0 through 10, matching the read order in
          // SkillBlockMapper.
          writer.b($responseFields[0], __typename);
          writer.a((ResponseField.d_2) $responseFields[1], id);
          // Enum fields are written as their raw string, which is the form the mapper turns back
          // with safeValueOf.
          writer.b($responseFields[2], type.rawValue());
          writer.b($responseFields[3], title);
          writer.b($responseFields[4], subtitle);
          writer.a((ResponseField.d_2) $responseFields[5], coverUrl);
          writer.b($responseFields[6], status.rawValue());
          writer.b($responseFields[7], sourceFrom);
          // subscript is nullable, so a null is written as null instead of calling rawValue on it.
          writer.b($responseFields[8], subscript != null ? subscript.rawValue() : null);
          writer.a((ResponseField.d_2) $responseFields[9], routerUrl);
          // A null badge writes null; otherwise the badge writes itself through its own
          // marshaller.
          writer.e($responseFields[10], badge != null ? badge.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // A race between threads only builds the same string twice. Fields are final, so the cached
      // text never goes stale.
      if ($toString == null) {
        // The label AsSkillBlock is not the class name; text matched against this output has to
        // use the label.
        $toString = "AsSkillBlock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "routerUrl=" + routerUrl + ", "
          + "badge=" + badge
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SkillBlock2) {
        SkillBlock2 that = (SkillBlock2) o;
        // Compares the same eleven fields that hashCode mixes, which keeps equal objects at equal
        // hashes. Nullable fields are equal when both are null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
         && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
         && this.routerUrl.equals(that.routerUrl)
         && (this.badge == null ? that.badge == null : this.badge.equals(that.badge));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, with 0 for a null field.
      // For example, h starts at 1, becomes 1000003, and is then XORed with __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        h ^= routerUrl.hashCode();
        h *= 1000003;
        h ^= (badge == null) ? 0 : badge.hashCode();
        // The hash is stored before the flag is set. A thread that sees the volatile flag as true
        // therefore also sees the stored hash; swapping these two lines could let it return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a skill block in the same index order the marshaller writes. badgeFieldMapper is
     * created once per mapper and reused for every read.
     */
    public static final class SkillBlockMapper implements j_2<SkillBlock2> {
      final Badge3.BadgeMapper badgeFieldMapper = new Badge3.BadgeMapper();

      @Override
      public SkillBlock2 a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = reader.e((ResponseField.d_2) $responseFields[1]);
        final String typeStr = reader.h($responseFields[2]);
        // safeValueOf is called only on a present string. A missing type string leaves type null,
        // and that null is then handed to the constructor's @NotNull parameter.
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h($responseFields[3]);
        final String subtitle = reader.h($responseFields[4]);
        final URI coverUrl = reader.e((ResponseField.d_2) $responseFields[5]);
        final String statusStr = reader.h($responseFields[6]);
        // Same rule as type: a missing status string yields null for a @NotNull parameter.
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h($responseFields[7]);
        final String subscriptStr = reader.h($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.e((ResponseField.d_2) $responseFields[9]);
        // badge is read as a nested object, and its contents are read by the shared badge mapper.
        final Badge3 badge = reader.b($responseFields[10], new l_2.c_2<Badge3>() {
          @Override
          public Badge3 a(l_2 reader) {
            return badgeFieldMapper.a(reader);
          }
        });
        return new SkillBlock2(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, badge);
      }
    }
  }

  /**
   * Button holding __typename plus its fragments. The fragments are written and read on the same
   * object level as __typename, not as a nested object.
   */
  public static class Button3 {
    /**
     * Only index 0 is read or written by this class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final ButtonFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Button3(@NotNull String __typename, @NotNull ButtonFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public ButtonFragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], __typename);
          // The fragments write into the same writer right after __typename, with no nesting.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label Button1 is not the class name.
        $toString = "Button1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Button3) {
        Button3 that = (Button3) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as SkillBlock2, over two fields. The hash is stored before
      // the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wrapper around exactly one ButtonFragment, and it is required.
     */
    public static class ButtonFragments {
      @NotNull
      final ButtonFragment buttonFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public ButtonFragments(@NotNull ButtonFragment buttonFragment) {
        this.buttonFragment = com.apollographql.apollo.api.internal.o_2.b(buttonFragment, "buttonFragment == null");
      }

      @NotNull
      public ButtonFragment getButtonFragment() {
        return this.buttonFragment;
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(m_2 writer) {
            // Delegates the whole write to the fragment's own marshaller.
            writer.c(buttonFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "buttonFragment=" + buttonFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ButtonFragments) {
          ButtonFragments that = (ButtonFragments) o;
          return this.buttonFragment.equals(that.buttonFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= buttonFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ButtonFragmentsMapper implements j_2<ButtonFragments> {
        /**
         * This array belongs to the mapper and is separate from Button3's array of the same name.
         * Index 0 here is the __typename entry passed to the reader below.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final ButtonFragment.ButtonFragmentMapper buttonFragmentFieldMapper = new ButtonFragment.ButtonFragmentMapper();

        @Override
        @NotNull
        public ButtonFragments a(l_2 reader) {
          // The fragment is read from the current reader through buttonFragmentFieldMapper, which
          // is created once per mapper instance.
          final ButtonFragment buttonFragment = reader.f($responseFields[0], new l_2.c_2<ButtonFragment>() {
            @Override
            public ButtonFragment a(l_2 reader) {
              return buttonFragmentFieldMapper.a(reader);
            }
          });
          return new ButtonFragments(buttonFragment);
        }
      }
    }

    public static final class ButtonMapper implements j_2<Button3> {
      final ButtonFragments.ButtonFragmentsMapper buttonFragmentsFieldMapper = new ButtonFragments.ButtonFragmentsMapper();

      @Override
      public Button3 a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        // The same reader is handed on after __typename, so the fragment fields come from the same
        // object as the button itself.
        final ButtonFragments buttonFragments = buttonFragmentsFieldMapper.a(reader);
        return new Button3(__typename, buttonFragments);
      }
    }
  }

  /**
   * Small image block. Indexes 0 through 9 match SkillBlock2; index 10 is a nullable list of
   * buttons instead of a badge.
   */
  public static class SmallImageBlock implements Block {
    /**
     * The marshaller and SmallImageBlockMapper address this array by index, so any reorder must
     * change both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("type", "type", null, false, Collections.emptyList()),
      ResponseField.h("title", "title", null, true, Collections.emptyList()),
      ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.b("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.h("status", "status", null, false, Collections.emptyList()),
      ResponseField.h("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.h("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.b("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.f("button", "button", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final BlockEnum type;

    @Nullable
    final String title;

    @Nullable
    final String subtitle;

    @Nullable
    final URI coverUrl;

    @NotNull
    final ShelfStatusEnum status;

    @Nullable
    final String sourceFrom;

    @Nullable
    final BlockSubscriptEnum subscript;

    @NotNull
    final URI routerUrl;

    /**
     * The list may be null. Its elements are written and read as Button3 objects, in list order.
     */
    @Nullable
    final List<Button3> button;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SmallImageBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable List<Button3> button) {
      this.__typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.o_2.b(id, "id == null");
      this.type = com.apollographql.apollo.api.internal.o_2.b(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = com.apollographql.apollo.api.internal.o_2.b(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = com.apollographql.apollo.api.internal.o_2.b(routerUrl, "routerUrl == null");
      this.button = button;
    }

    @Override
    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    @NotNull
    public BlockEnum type() {
      return this.type;
    }

    @Override
    @Nullable
    public String title() {
      return this.title;
    }

    @Override
    @Nullable
    public String getSubtitle() {
      return this.subtitle;
    }

    @Override
    @Nullable
    public URI getCoverUrl() {
      return this.coverUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum getSubscript() {
      return this.subscript;
    }

    @Override
    @NotNull
    public URI getRouterUrl() {
      return this.routerUrl;
    }

    @Nullable
    public List<Button3> getButton() {
      return this.button;
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], __typename);
          writer.a((ResponseField.d_2) $responseFields[1], id);
          writer.b($responseFields[2], type.rawValue());
          writer.b($responseFields[3], title);
          writer.b($responseFields[4], subtitle);
          writer.a((ResponseField.d_2) $responseFields[5], coverUrl);
          writer.b($responseFields[6], status.rawValue());
          writer.b($responseFields[7], sourceFrom);
          writer.b($responseFields[8], subscript != null ? subscript.rawValue() : null);
          writer.a((ResponseField.d_2) $responseFields[9], routerUrl);
          // A null button list is handed straight to the writer; the callback below writes each
          // element.
          writer.h($responseFields[10], button, new m_2.b_2() {
            @Override
            public void a(List list, m_2.a_2 listItemWriter) {
              // Writes each button through its own marshaller, keeping list order.
              for (Button3 item : (List<Button3>) list) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label AsSmallImageBlock is not the class name.
        $toString = "AsSmallImageBlock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "routerUrl=" + routerUrl + ", "
          + "button=" + button
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SmallImageBlock) {
        SmallImageBlock that = (SmallImageBlock) o;
        // Same fields as hashCode below. The button lists are compared with List.equals, so
        // element order counts.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
         && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
         && this.routerUrl.equals(that.routerUrl)
         && (this.button == null ? that.button == null : this.button.equals(that.button));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hashing scheme as SkillBlock2. A null button list contributes 0, and the hash is
      // stored before the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        h ^= routerUrl.hashCode();
        h *= 1000003;
        h ^= (button == null) ? 0 : button.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SmallImageBlockMapper implements j_2<SmallImageBlock> {
      final Button3.ButtonMapper buttonFieldMapper = new Button3.ButtonMapper();

      @Override
      public SmallImageBlock a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = reader.e((ResponseField.d_2) $responseFields[1]);
        final String typeStr = reader.h($responseFields[2]);
        // A missing type string gives null for a @NotNull parameter, as in SkillBlockMapper.
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h($responseFields[3]);
        final String subtitle = reader.h($responseFields[4]);
        final URI coverUrl = reader.e((ResponseField.d_2) $responseFields[5]);
        final String statusStr = reader.h($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h($responseFields[7]);
        final String subscriptStr = reader.h($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.e((ResponseField.d_2) $responseFields[9]);
        // Each list item is read as an object by the shared buttonFieldMapper, which is created
        // once per mapper.
        final List<Button3> button = reader.d($responseFields[10], new l_2.b_2<Button3>() {
          @Override
          public Button3 a(l_2.a_2 reader) {
            return reader.b(new l_2.c_2<Button3>() {
              @Override
              public Button3 a(l_2 reader) {
                return buttonFieldMapper.a(reader);
              }
            });
          }
        });
        return new SmallImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, button);
      }
    }
  }

}
