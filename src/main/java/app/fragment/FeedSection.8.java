package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feed section model. id, name, template and blocks are required, while title, subtitle and
 * coverUrl may be null. The nested types model block, author and badge parts of the same response.
 */
public class FeedSection {

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  @NotNull
  final String typename;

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
   * One block variant. Every field is final and set once in the constructor, which is what lets
   * toString and hashCode cache their results.
   */
  public static class TopBannerBlock implements Block {

    /**
     * The marshaller and the mapper reach these entries by index (FIELDS[0] to FIELDS[9]), so
     * their order must stay in step with both. Inserting or moving an entry shifts every later
     * read and write. The last entry has the response name routerUrl and the field name link.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.h("type", "type", null, false, Collections.emptyList()),
        ResponseField.h("title", "title", null, true, Collections.emptyList()),
        ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.h("status", "status", null, false, Collections.emptyList()),
        ResponseField.h("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.h("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final BlockEnum blockType;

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
     * Required arguments are checked in this constructor, and optional ones are stored as given,
     * including null.
     */
    public TopBannerBlock(@NotNull String typename, @NotNull String id,
        @NotNull BlockEnum blockType, @Nullable String title, @Nullable String subtitle,
        @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.blockType = com.apollographql.apollo.api.internal.Utils.checkNotNull(blockType, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = com.apollographql.apollo.api.internal.Utils.checkNotNull(routerUrl, "routerUrl == null");
    }

    @Override
    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    @NotNull
    public BlockEnum type() {
      return this.blockType;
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

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the FIELDS order. Enums are written as their raw string value, the same
          // form the mapper turns back into an enum with safeValueOf.
          writer.writeString(TopBannerBlock.FIELDS[0], TopBannerBlock.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) TopBannerBlock.FIELDS[1], TopBannerBlock.this.id);
          writer.writeString(TopBannerBlock.FIELDS[2], TopBannerBlock.this.blockType.rawValue());
          writer.writeString(TopBannerBlock.FIELDS[3], TopBannerBlock.this.title);
          writer.writeString(TopBannerBlock.FIELDS[4], TopBannerBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) TopBannerBlock.FIELDS[5], TopBannerBlock.this.coverUrl);
          writer.writeString(TopBannerBlock.FIELDS[6], TopBannerBlock.this.status.rawValue());
          writer.writeString(TopBannerBlock.FIELDS[7], TopBannerBlock.this.sourceFrom);
          // subscript is the only enum here that may be null, so it alone is checked before
          // rawValue() is called.
          writer.writeString(TopBannerBlock.FIELDS[8], TopBannerBlock.this.subscript != null ? TopBannerBlock.this.subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) TopBannerBlock.FIELDS[9], TopBannerBlock.this.routerUrl);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TopBannerBlock) {
        TopBannerBlock that = (TopBannerBlock) o;
        // This must compare exactly the fields that hashCode mixes in, so that equal blocks also
        // hash alike. Nullable fields use the null-aware form so that two nulls count as equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.blockType.equals(that.blockType)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
         && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
         && this.routerUrl.equals(that.routerUrl);
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      // Two threads may both build the string at the same time. Every field is final, so each
      // builds identical text and either write can stand.
      if (this.cachedToString == null) {
        this.cachedToString = "AsTopBannerBlock{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "type=" + this.blockType + ", "
          + "title=" + this.title + ", "
          + "subtitle=" + this.subtitle + ", "
          + "coverUrl=" + this.coverUrl + ", "
          + "status=" + this.status + ", "
          + "sourceFrom=" + this.sourceFrom + ", "
          + "subscript=" + this.subscript + ", "
          + "routerUrl=" + this.routerUrl
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeCalculated;

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        // Each field is folded in as h = h * 1000003 ^ fieldHash, and a null field counts as 0.
        // The product wraps around silently on int overflow. Example starting from h = 1: the
        // multiply gives 1000003, and a typename hash of 5 then gives 1000003 ^ 5 = 1000006 before
        // the next field.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.blockType.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (this.sourceFrom == null) ? 0 : this.sourceFrom.hashCode();
        h *= 1000003;
        h ^= (this.subscript == null) ? 0 : this.subscript.hashCode();
        h *= 1000003;
        h ^= this.routerUrl.hashCode();
        this.cachedHashCode = h;
        // The flag is set only after cachedHashCode has been stored. Both fields are volatile, so
        // a thread that sees the flag as true also sees the stored hash. A separate flag is needed
        // because a computed hash can itself be 0, which the cache could not tell apart from "not
        // yet computed".
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    public static final class TopBannerBlockMapper implements ResponseFieldMapper<TopBannerBlock> {
      @Override
      public TopBannerBlock map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String type = reader.h(FIELDS[2]);
        // A missing type stays null instead of being converted, so the constructor's check is what
        // reports it.
        final BlockEnum type2 = type != null ? BlockEnum.safeValueOf(type) : null;
        final String title = reader.h(FIELDS[3]);
        final String subtitle = reader.h(FIELDS[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String status = reader.h(FIELDS[6]);
        final ShelfStatusEnum status2 = status != null ? ShelfStatusEnum.safeValueOf(status) : null;
        final String sourceFrom = reader.h(FIELDS[7]);
        final String subscript = reader.h(FIELDS[8]);
        final BlockSubscriptEnum subscript2 = subscript != null ? BlockSubscriptEnum.safeValueOf(subscript) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
        // Required values missing from the response (typename, id, type, status, routerUrl) arrive
        // here as null. The constructor rejects them with a NullPointerException that names the
        // field. Optional values pass through as null.
        return new TopBannerBlock(typename, id, type2, title, subtitle, coverUrl, status2, sourceFrom, subscript2, routerUrl);
      }
    }
  }

  /**
   * Holds only __typename plus its fragment data. All other author fields are carried by
   * AuthorFragment.
   */
  public static class Author {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final AuthorFragments fragments;

    public Author(@NotNull String typename, @NotNull AuthorFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public AuthorFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Author.FIELDS[0], Author.this.typename);
          // The fragment marshaller writes into this same writer, right after __typename.
          Author.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author) {
        Author that = (Author) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Author{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeCalculated;

    @Override
    public int hashCode() {
      // The hash is computed once and then reused. Both the typename and the fragments are final,
      // so the value never changes.
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final AuthorFragments.AuthorFragmentsMapper fragmentsMapper = new AuthorFragments.AuthorFragmentsMapper();

      @Override
      public Author map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        // Fragment fields are read from the same reader as __typename, because they sit in the
        // same response object.
        final AuthorFragments fragments = this.fragmentsMapper.map(reader);
        return new Author(typename, fragments);
      }
    }

    /**
     * Wraps the single required fragment so that it can be compared, hashed and marshalled as one
     * unit.
     */
    public static class AuthorFragments {
      @NotNull
      final AuthorFragment authorFragment;

      public AuthorFragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      @NotNull
      public AuthorFragment getAuthorFragment() {
        return this.authorFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(AuthorFragments.this.authorFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AuthorFragments) {
          AuthorFragments that = (AuthorFragments) o;
          return this.authorFragment.equals(that.authorFragment);
        }
        return false;
      }

      private transient volatile String cachedToString;

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "authorFragment=" + this.authorFragment
            + "}";
        }
        return this.cachedToString;
      }

      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeCalculated;

      @Override
      public int hashCode() {
        if (!this.hashCodeCalculated) {
          // With one field, h = 1 * 1000003 ^ fragmentHash. Example: a fragment hash of 5 gives
          // 1000003 ^ 5 = 1000006.
          int h = 1;
          h *= 1000003;
          h ^= this.authorFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      public static final class AuthorFragmentsMapper implements ResponseFieldMapper<AuthorFragments> {
        static final ResponseField[] $FIELDS = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public AuthorFragments map(ResponseReader reader) {
          // The fragment is required. A null result here is rejected by the AuthorFragments
          // constructor.
          AuthorFragment authorFragment = reader.f($FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return AuthorFragmentsMapper.this.authorFragmentMapper.map(reader);
            }
          });
          return new AuthorFragments(authorFragment);
        }
      }
    }
  }

  /**
   * Same shape as Author: __typename plus one required badge fragment.
   */
  public static class Badge2 {
    static final ResponseField[] FIELDS = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final BadgeFragments fragments;

    public Badge2(@NotNull String typename, @NotNull BadgeFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public BadgeFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Badge2.FIELDS[0], Badge2.this.typename);
          // The badge fragment is written into the same writer, right after __typename.
          Badge2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Badge2) {
        Badge2 that = (Badge2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Badge{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedToString;
    }

    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeCalculated;

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    public static final class BadgeMapper implements ResponseFieldMapper<Badge2> {
      final BadgeFragments.BadgeFragmentsMapper fragmentsMapper = new BadgeFragments.BadgeFragmentsMapper();

      @Override
      public Badge2 map(ResponseReader reader) {
        final String typename = reader.h(FIELDS[0]);
        // Fragment fields are read from the same reader as __typename.
        final BadgeFragments fragments = this.fragmentsMapper.map(reader);
        return new Badge2(typename, fragments);
      }
    }

    public static class BadgeFragments {
      @NotNull
      final BadgeFragment badgeFragment;

      public BadgeFragments(@NotNull BadgeFragment badgeFragment) {
        this.badgeFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(badgeFragment, "badgeFragment == null");
      }

      @NotNull
      public BadgeFragment getBadgeFragment() {
        return this.badgeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(BadgeFragments.this.badgeFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BadgeFragments) {
          BadgeFragments that = (BadgeFragments) o;
          return this.badgeFragment.equals(that.badgeFragment);
        }
        return false;
      }

      private transient volatile String cachedToString;

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "badgeFragment=" + this.badgeFragment
            + "}";
        }
        return this.cachedToString;
      }

      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeCalculated;

      @Override
      public int hashCode() {
        if (!this.hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= this.badgeFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      public static final class BadgeFragmentsMapper implements ResponseFieldMapper<BadgeFragments> {
        static final ResponseField[] $FIELDS = {
            ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final BadgeFragment.Mapper badgeFragmentMapper = new BadgeFragment.Mapper();

        @Override
        @NotNull
        public BadgeFragments map(ResponseReader reader) {
          // The fragment is required. A null result here is rejected by the BadgeFragments
          // constructor.
          BadgeFragment badgeFragment = reader.f($FIELDS[0], new ResponseReader.ObjectReader<BadgeFragment>() {
            @Override
            public BadgeFragment read(ResponseReader reader) {
              return BadgeFragmentsMapper.this.badgeFragmentMapper.map(reader);
            }
          });
          return new BadgeFragments(badgeFragment);
        }
      }
    }
  }
}
