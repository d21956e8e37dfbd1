package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Part 3 of 9 of the class FeedSection. It holds the CourseLargeImageBlock and Badge1 types
// with their fragment and mapper classes. Declared in other parts and used here:
//   public interface Block
public class FeedSection {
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
   * Caches for toString and hashCode; transient keeps them out of serialized form and volatile
   * publishes them across threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * A badge made of its __typename and a BadgeFragment carried in Fragments.
   */
  public static class Badge1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Badge1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Badge1(@NotNull String typename, @NotNull Badge1.Fragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public Badge1.Fragments getFragments() {
      return fragments;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // Only index 0 is written here; the fragment marshaller then adds its own fields to the
          // same writer.
          writer.b($responseFields[0], Badge1.this.typename);
          Badge1.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Badge1) {
        Badge1 that = (Badge1) obj;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: h becomes 1000003 ^ typename.hashCode(), is multiplied by 1000003 again with
        // int overflow, then XORed with fragments.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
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
        $toString = "Badge1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class BadgeMapper implements j_2<Badge1> {
      final Badge1.Fragments.BadgeFragmentsMapper fragmentsMapper = new Badge1.Fragments.BadgeFragmentsMapper();

      @Override
      public Badge1 a(l_2 reader) {
        // The typename is read before the fragments, matching the write order in marshaller().
        final String typename = reader.h(Badge1.$responseFields[0]);
        final Badge1.Fragments fragments = fragmentsMapper.a(reader);
        return new Badge1(typename, fragments);
      }
    }

    /**
     * Wraps the single BadgeFragment so that equals, hashCode and toString cover it as one value.
     */
    public static class Fragments {
      @NotNull
      final BadgeFragment badgeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull BadgeFragment badgeFragment) {
        this.badgeFragment = o_2.b(badgeFragment, "badgeFragment == null");
      }

      @NotNull
      public BadgeFragment getBadgeFragment() {
        return badgeFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(Fragments.this.badgeFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof Fragments) {
          Fragments that = (Fragments) obj;
          return (this.badgeFragment.equals(that.badgeFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= badgeFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "badgeFragment=" + badgeFragment
            + "}";
        }
        return $toString;
      }

      public static final class BadgeFragmentsMapper implements j_2<Fragments> {
        final BadgeFragment.Mapper fragmentMapper = new BadgeFragment.Mapper();

        final static ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public Fragments a(l_2 reader) {
          // Same pattern as the course block: the badge fragment is read from the current object,
          // keyed by __typename.
          final BadgeFragment badgeFragment = reader.f($responseFields[0], new l_2.c_2<BadgeFragment>() {
            @Override
            public BadgeFragment a(l_2 reader) {
              return fragmentMapper.a(reader);
            }
          });
          return new Fragments(badgeFragment);
        }
      }
    }
  }

  /**
   * A course block with a large image: the scalar fields of the block plus a
   * CourseLargeImageBlockFragment read from the same object.
   */
  public static class CourseLargeImageBlock implements Block {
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
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final BlockEnum type;

    @Nullable
    final String title2;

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

    @NotNull
    private final CourseLargeImageBlock.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Argument order matches the mapper's call at 464, not the order of $responseFields alone;
     * fragments always comes last.
     */
    public CourseLargeImageBlock(@NotNull String typename, @NotNull String id,
        @NotNull BlockEnum type, @Nullable String title2, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @NotNull CourseLargeImageBlock.Fragments fragments) {
      // Fields that are non-nullable in $responseFields go through o_2.b; title2, subtitle,
      // coverUrl, sourceFrom and subscript are nullable there and are stored as given.
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.type = o_2.b(type, "type == null");
      this.title2 = title2;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = o_2.b(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = o_2.b(routerUrl, "routerUrl == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    @Override
    public String id() {
      return id;
    }

    @NotNull
    @Override
    public BlockEnum type() {
      return type;
    }

    /**
     * The interface method is title(), but the field is title2; toString also prints it as
     * "title=".
     */
    @Nullable
    @Override
    public String title() {
      return title2;
    }

    @Nullable
    @Override
    public String subtitle() {
      return subtitle;
    }

    @Nullable
    @Override
    public URI getCoverUrl() {
      return coverUrl;
    }

    @Nullable
    @Override
    public BlockSubscriptEnum getSubscript() {
      return subscript;
    }

    @NotNull
    @Override
    public URI getRouterUrl() {
      return routerUrl;
    }

    @NotNull
    public CourseLargeImageBlock.Fragments getFragments() {
      return fragments;
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], CourseLargeImageBlock.this.typename);
          // Indexes 1, 5 and 9 are cast to ResponseField.d_2 because they are the only entries
          // built with ResponseField.b and a CustomType; reordering the array would break these
          // casts here and in the mapper.
          writer.a((ResponseField.d_2) $responseFields[1], CourseLargeImageBlock.this.id);
          writer.b($responseFields[2], CourseLargeImageBlock.this.type.rawValue());
          writer.b($responseFields[3], CourseLargeImageBlock.this.title2);
          writer.b($responseFields[4], CourseLargeImageBlock.this.subtitle);
          writer.a((ResponseField.d_2) $responseFields[5], CourseLargeImageBlock.this.coverUrl);
          writer.b($responseFields[6], CourseLargeImageBlock.this.status.rawValue());
          writer.b($responseFields[7], CourseLargeImageBlock.this.sourceFrom);
          // Only subscript needs a null check before rawValue(); type and status are @NotNull
          // fields and are dereferenced directly at 355 and 359.
          writer.b($responseFields[8], CourseLargeImageBlock.this.subscript != null ? CourseLargeImageBlock.this.subscript.rawValue() : null);
          writer.a((ResponseField.d_2) $responseFields[9], CourseLargeImageBlock.this.routerUrl);
          // The fragment writes into the same writer after the block's own fields, so the
          // marshalled block carries both.
          CourseLargeImageBlock.this.fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof CourseLargeImageBlock) {
        CourseLargeImageBlock that = (CourseLargeImageBlock) obj;
        // Nullable fields are compared null-aware; the non-null ones rely on the constructor's
        // checks.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.type.equals(that.type))
         && ((this.title2 == null) ? (that.title2 == null) : this.title2.equals(that.title2))
         && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && (this.status.equals(that.status))
         && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
         && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript))
         && (this.routerUrl.equals(that.routerUrl))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is memoized on first call. $hashCode is written before the volatile flag, so a
      // thread that sees the flag set also sees the hash; concurrent first calls compute the same
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // A null field contributes 0 after the multiply, matching the null checks in equals, which
        // must change together with this method.
        h ^= (title2 == null) ? 0 : title2.hashCode();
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All fields are final, so the string is built once and cached; the
        // "AsCourseLargeImageBlock" prefix is the label printed, not the class name.
        $toString = "AsCourseLargeImageBlock{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title2 + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "routerUrl=" + routerUrl + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class CourseLargeImageBlockMapper implements j_2<CourseLargeImageBlock> {
      final CourseLargeImageBlock.Fragments.CourseLargeImageBlockFragmentsMapper fragmentsFieldMapper = new CourseLargeImageBlock.Fragments.CourseLargeImageBlockFragmentsMapper();

      @Override
      public CourseLargeImageBlock a(l_2 reader) {
        // Fields are read in array order 0 to 9, the same order the marshaller writes them, and
        // the fragment is read last from the same reader.
        final String typename = reader.h(CourseLargeImageBlock.$responseFields[0]);
        // This nested mapper declares no array of its own, so the unqualified $responseFields here
        // is CourseLargeImageBlock.$responseFields, the same array as the qualified reads around
        // it.
        final String id = reader.e((ResponseField.d_2) $responseFields[1]);
        final BlockEnum type;
        final String typeStr = reader.h(CourseLargeImageBlock.$responseFields[2]);
        // A null type string gives a null type, which the constructor then hands to o_2.b with the
        // "type == null" message; status at 457 does the same.
        type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title2 = reader.h(CourseLargeImageBlock.$responseFields[3]);
        final String subtitle = reader.h(CourseLargeImageBlock.$responseFields[4]);
        final URI coverUrl = reader.e((ResponseField.d_2) $responseFields[5]);
        final ShelfStatusEnum status;
        final String statusStr = reader.h(CourseLargeImageBlock.$responseFields[6]);
        status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h(CourseLargeImageBlock.$responseFields[7]);
        final BlockSubscriptEnum subscript;
        final String subscriptStr = reader.h(CourseLargeImageBlock.$responseFields[8]);
        subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.e((ResponseField.d_2) $responseFields[9]);
        final CourseLargeImageBlock.Fragments fragments = fragmentsFieldMapper.a(reader);
        return new CourseLargeImageBlock(typename, id, type, title2, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, fragments);
      }
    }

    /**
     * Wraps the single CourseLargeImageBlockFragment; its marshaller adds the fragment's fields to
     * the enclosing block's writer.
     */
    public static class Fragments {
      @NotNull
      final CourseLargeImageBlockFragment courseLargeImageBlockFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CourseLargeImageBlockFragment courseLargeImageBlockFragment) {
        this.courseLargeImageBlockFragment = o_2.b(courseLargeImageBlockFragment, "courseLargeImageBlockFragment == null");
      }

      @NotNull
      public CourseLargeImageBlockFragment getCourseLargeImageBlockFragment() {
        return courseLargeImageBlockFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(Fragments.this.courseLargeImageBlockFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof Fragments) {
          Fragments that = (Fragments) obj;
          return (this.courseLargeImageBlockFragment.equals(that.courseLargeImageBlockFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Example: with a fragment hash of 0, h = 1 * 1000003 ^ 0 = 1000003; otherwise the
          // fragment hash is XORed into 1000003.
          int h = 1;
          h *= 1000003;
          h ^= courseLargeImageBlockFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "courseLargeImageBlockFragment=" + courseLargeImageBlockFragment
            + "}";
        }
        return $toString;
      }

      public static final class CourseLargeImageBlockFragmentsMapper implements j_2<Fragments> {
        final CourseLargeImageBlockFragment.CourseLargeImageBlockFragmentMapper fragmentMapper = new CourseLargeImageBlockFragment.CourseLargeImageBlockFragmentMapper();

        final static ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public Fragments a(l_2 reader) {
          // The fragment is read from the same object as the block's fields, keyed by __typename,
          // through the callback that delegates to fragmentMapper.
          final CourseLargeImageBlockFragment courseLargeImageBlockFragment = reader.f($responseFields[0], new l_2.c_2<CourseLargeImageBlockFragment>() {
            @Override
            public CourseLargeImageBlockFragment a(l_2 reader) {
              return fragmentMapper.a(reader);
            }
          });
          return new Fragments(courseLargeImageBlockFragment);
        }
      }
    }
  }
}
