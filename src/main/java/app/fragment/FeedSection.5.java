package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable feed section: every field is final. toString and hashCode are computed on first use
 * and cached in the transient fields below.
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
   * Cached toString text; null means not yet built. Two threads may both build it, but they get
   * the same text because every field it reads is final. Being transient keeps the caches out of
   * Java serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag, not a zero hash, marks the memo as filled. An object whose hash really is 0
   * is therefore not recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public static class Button2 {
    /**
     * Only entry 0 is read by the Mapper and written by the marshaller. Both sides index this
     * array by position, so reordering it changes which entry they use.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final FeedSection.Button2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Button2(@NotNull String __typename,
        @NotNull FeedSection.Button2.Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // Writes __typename first and then lets the fragments write into the same writer. This
          // matches the Mapper, which reads __typename before building the fragments from the same
          // reader.
          writer.b($responseFields[0], __typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedSection.Button2) {
        FeedSection.Button2 that = (FeedSection.Button2) o;
        // Both fields are @NotNull and pass through o_2.b in the constructor, so they are compared
        // without null checks.
        return (this.__typename.equals(that.__typename))
             && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in one field hash, with int overflow
        // wrapping. Example: if both hashes were 0, h becomes 1 * 1000003 = 1000003, then 1000003
        // * 1000003 wraps to -721379959, and XOR with 0 leaves -721379959.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        // The hash is stored before the flag is set. Both are volatile, so a thread that sees the
        // flag true also sees the finished hash. Swapping these two lines could let a reader
        // return the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Button{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.Button2> {
      /**
       * One fragments mapper per Mapper instance, reused for every object this Mapper reads.
       */
      final FeedSection.Button2.Fragments.Mapper fragmentsFieldMapper = new FeedSection.Button2.Fragments.Mapper();

      @Override
      public FeedSection.Button2 a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        final FeedSection.Button2.Fragments fragments = fragmentsFieldMapper.a(reader);
        return new FeedSection.Button2(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final ButtonFragment buttonFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ButtonFragment buttonFragment) {
        this.buttonFragment = com.apollographql.apollo.api.internal.o_2.b(buttonFragment, "buttonFragment == null");
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(buttonFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FeedSection.Button2.Fragments) {
          FeedSection.Button2.Fragments that = (FeedSection.Button2.Fragments) o;
          return (this.buttonFragment.equals(that.buttonFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // With one field this reduces to 1000003 XOR buttonFragment.hashCode(). For example, a
          // fragment hash of 5 gives 1000003 ^ 5 = 1000006.
          int h = 1;
          h *= 1000003;
          h ^= buttonFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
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

      public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.Button2.Fragments> {
        /**
         * A single __typename entry. The Mapper hands it to reader.f together with a callback that
         * builds the ButtonFragment.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once with this Mapper and reused on every call to a.
         */
        final ButtonFragment.Mapper buttonFragmentFieldMapper = new ButtonFragment.Mapper();

        @Override
        @NotNull
        public FeedSection.Button2.Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final ButtonFragment buttonFragment = reader.f($responseFields[0],
              new com.apollographql.apollo.api.internal.l_2.c_2<ButtonFragment>() {
                @Override
                public ButtonFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
                  return buttonFragmentFieldMapper.a(reader);
                }
              });
          return new FeedSection.Button2.Fragments(buttonFragment);
        }
      }
    }
  }

  /**
   * Same layout and rules as Button2, holding a TagFragment instead and adding getters that return
   * the held instances.
   */
  public static class Tag {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final FeedSection.Tag.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tag(@NotNull String __typename,
        @NotNull FeedSection.Tag.Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public FeedSection.Tag.Fragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b($responseFields[0], __typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedSection.Tag) {
        FeedSection.Tag that = (FeedSection.Tag) o;
        return (this.__typename.equals(that.__typename))
             && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.Tag> {
      final FeedSection.Tag.Fragments.Mapper fragmentsFieldMapper = new FeedSection.Tag.Fragments.Mapper();

      @Override
      public FeedSection.Tag a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        final FeedSection.Tag.Fragments fragments = fragmentsFieldMapper.a(reader);
        return new FeedSection.Tag(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final TagFragment tagFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull TagFragment tagFragment) {
        this.tagFragment = com.apollographql.apollo.api.internal.o_2.b(tagFragment, "tagFragment == null");
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(tagFragment.marshaller());
          }
        };
      }

      @NotNull
      public TagFragment getTagFragment() {
        return this.tagFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FeedSection.Tag.Fragments) {
          FeedSection.Tag.Fragments that = (FeedSection.Tag.Fragments) o;
          return (this.tagFragment.equals(that.tagFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tagFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tagFragment=" + tagFragment
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.Tag.Fragments> {
        /**
         * Mirrors the Button2 fragments Mapper: one __typename entry, with the TagFragment built
         * by the reused tagFragmentFieldMapper.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final TagFragment.Mapper tagFragmentFieldMapper = new TagFragment.Mapper();

        @Override
        @NotNull
        public FeedSection.Tag.Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final TagFragment tagFragment = reader.f($responseFields[0],
              new com.apollographql.apollo.api.internal.l_2.c_2<TagFragment>() {
                @Override
                public TagFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
                  return tagFragmentFieldMapper.a(reader);
                }
              });
          return new FeedSection.Tag.Fragments(tagFragment);
        }
      }
    }
  }

  /**
   * Same layout and rules as Button2, holding an AuthorFragment and adding getters that return the
   * held instances.
   */
  public static class Author3 {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final FeedSection.Author3.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author3(@NotNull String __typename,
        @NotNull FeedSection.Author3.Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.o_2.b(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public FeedSection.Author3.Fragments getFragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b($responseFields[0], __typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedSection.Author3) {
        FeedSection.Author3 that = (FeedSection.Author3) o;
        return (this.__typename.equals(that.__typename))
             && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author2{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.Author3> {
      final FeedSection.Author3.Fragments.Mapper fragmentsFieldMapper = new FeedSection.Author3.Fragments.Mapper();

      @Override
      public FeedSection.Author3 a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        final FeedSection.Author3.Fragments fragments = fragmentsFieldMapper.a(reader);
        return new FeedSection.Author3(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = com.apollographql.apollo.api.internal.o_2.b(authorFragment, "authorFragment == null");
      }

      @NotNull
      public AuthorFragment getAuthorFragment() {
        return this.authorFragment;
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(authorFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FeedSection.Author3.Fragments) {
          FeedSection.Author3.Fragments that = (FeedSection.Author3.Fragments) o;
          return (this.authorFragment.equals(that.authorFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "authorFragment=" + authorFragment
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.Author3.Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.Mapper authorFragmentFieldMapper = new AuthorFragment.Mapper();

        @Override
        @NotNull
        public FeedSection.Author3.Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final AuthorFragment authorFragment = reader.f($responseFields[0],
              new com.apollographql.apollo.api.internal.l_2.c_2<AuthorFragment>() {
                @Override
                public AuthorFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
                  return authorFragmentFieldMapper.a(reader);
                }
              });
          return new FeedSection.Author3.Fragments(authorFragment);
        }
      }
    }
  }

  /**
   * Block variant for plain text. Each field maps to one $responseFields entry by position, and
   * the marshaller and Mapper both depend on that order.
   */
  public static class AsPlainTextBlock implements Block {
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

    /**
     * Its $responseFields entry is the only one whose two names differ, routerUrl and link. The
     * Java name follows routerUrl.
     */
    @NotNull
    final URI routerUrl;

    /**
     * Nullable as a whole. When present, each item is a Button2 read through the shared Button2
     * mapper.
     */
    @Nullable
    final List<FeedSection.Button2> button;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsPlainTextBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable List<FeedSection.Button2> button) {
      // Required fields go through o_2.b with a message naming the field. The @Nullable ones are
      // stored as given, so null there is an ordinary value.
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
    public String subtitle() {
      return this.subtitle;
    }

    @Override
    @Nullable
    public URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum subscript() {
      return this.subscript;
    }

    @Override
    @NotNull
    public URI routerUrl() {
      return this.routerUrl;
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b($responseFields[0], __typename);
          writer.a((ResponseField.d_2) $responseFields[1], id);
          // Enums are written by rawValue(). type and status are required, so they are
          // dereferenced directly. subscript may be null, and then null is written in its place.
          writer.b($responseFields[2], type.rawValue());
          writer.b($responseFields[3], title);
          writer.b($responseFields[4], subtitle);
          writer.a((ResponseField.d_2) $responseFields[5], coverUrl);
          writer.b($responseFields[6], status.rawValue());
          writer.b($responseFields[7], sourceFrom);
          writer.b($responseFields[8], subscript != null ? subscript.rawValue() : null);
          writer.a((ResponseField.d_2) $responseFields[9], routerUrl);
          // A null button list is passed to writer.h as it is. Each present item writes itself
          // through its own marshaller.
          writer.h($responseFields[10], button, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              // The items come from the List<FeedSection.Button2> field, so this cast matches its
              // declared element type.
              for (FeedSection.Button2 item : (List<FeedSection.Button2>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedSection.AsPlainTextBlock) {
        FeedSection.AsPlainTextBlock that = (FeedSection.AsPlainTextBlock) o;
        // Nullable fields compare equal when both are null. The button list compares element by
        // element in order, as List.equals does, so the same buttons in another order are not
        // equal.
        return (this.__typename.equals(that.__typename))
             && (this.id.equals(that.id))
             && (this.type.equals(that.type))
             && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
             && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
             && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
             && (this.status.equals(that.status))
             && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
             && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript))
             && (this.routerUrl.equals(that.routerUrl))
             && ((this.button == null) ? (that.button == null) : this.button.equals(that.button));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as above over eleven fields in declaration order. A null
      // nullable field contributes 0 to the XOR.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Every field is printed, with null ones shown as "null".
        $toString = "AsPlainTextBlock{"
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.j_2<FeedSection.AsPlainTextBlock> {
      /**
       * One Button2 mapper shared by all list items and all reads through this Mapper.
       */
      final FeedSection.Button2.Mapper button2FieldMapper = new FeedSection.Button2.Mapper();

      @Override
      public FeedSection.AsPlainTextBlock a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = (String) reader.e((ResponseField.d_2) $responseFields[1]);
        final String typeStr = reader.h($responseFields[2]);
        // The enum is converted only when a string was read. Otherwise null is passed on to the
        // constructor. status and subscript below follow the same rule.
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h($responseFields[3]);
        final String subtitle = reader.h($responseFields[4]);
        final URI coverUrl = (URI) reader.e((ResponseField.d_2) $responseFields[5]);
        final String statusStr = reader.h($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h($responseFields[7]);
        final String subscriptStr = reader.h($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = (URI) reader.e((ResponseField.d_2) $responseFields[9]);
        // Each list item is built by the shared Button2 mapper from that item's own reader.
        final List<FeedSection.Button2> button = reader.d($responseFields[10],
            new com.apollographql.apollo.api.internal.l_2.b_2<FeedSection.Button2>() {
              @Override
              public FeedSection.Button2 a(com.apollographql.apollo.api.internal.l_2.a_2 listItemReader) {
                return listItemReader.b(new com.apollographql.apollo.api.internal.l_2.c_2<FeedSection.Button2>() {
                  @Override
                  public FeedSection.Button2 a(com.apollographql.apollo.api.internal.l_2 reader) {
                    return button2FieldMapper.a(reader);
                  }
                });
              }
            });
        // Arguments follow the constructor's parameter order, which is also the order of
        // $responseFields.
        return new FeedSection.AsPlainTextBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, button);
      }
    }
  }

}
