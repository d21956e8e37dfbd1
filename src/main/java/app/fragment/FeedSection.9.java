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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
   * These caches are transient, so they are not serialized and are rebuilt on first use. They stay
   * valid because every field they are built from is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public static class LargeImageWithTextBelowBlock implements Block {
    /**
     * Positions in this array are fixed. The marshaller and the mapper both read entries by index,
     * so reordering or inserting entries shifts every later field. The routerUrl entry uses two
     * different names: the value kept as routerUrl is tied to the field named link.
     */
    static final ResponseField[] FIELDS = {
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
      ResponseField.g("badge", "badge", null, true, Collections.emptyList()),
      ResponseField.h("content", "content", null, true, Collections.emptyList()),
      ResponseField.f("authors", "authors", null, true, Collections.emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @NotNull
    final String typename;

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
    final Badge2 badge;

    @Nullable
    final String content;

    @Nullable
    final List<Author> authors;

    /**
     * Required values pass through o_2.b with a message that names the field. Nullable values are
     * stored exactly as given, so null is a legal state for them.
     */
    public LargeImageWithTextBelowBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status,
        @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable Badge2 badge, @Nullable String content, @Nullable List<Author> authors) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.type = o_2.b(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = o_2.b(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = o_2.b(routerUrl, "routerUrl == null");
      this.badge = badge;
      this.content = content;
      this.authors = authors;
    }

    /**
     * Values are written in the same order and at the same positions as FIELDS. Enums are written
     * as their raw values, not as Java enum names.
     */
    @Override
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.a((ResponseField.d_2) FIELDS[1], id);
          writer.b(FIELDS[2], type.rawValue());
          writer.b(FIELDS[3], title);
          writer.b(FIELDS[4], subtitle);
          writer.a((ResponseField.d_2) FIELDS[5], coverUrl);
          writer.b(FIELDS[6], status.rawValue());
          writer.b(FIELDS[7], sourceFrom);
          // subscript is nullable, so it needs a guard before rawValue(). type and status are
          // required by the constructor, so they are written without one.
          writer.b(FIELDS[8], subscript != null ? subscript.rawValue() : null);
          writer.a((ResponseField.d_2) FIELDS[9], routerUrl);
          // A missing badge is written as a null object rather than being skipped.
          writer.e(FIELDS[10], badge != null ? badge.marshaller() : null);
          writer.b(FIELDS[11], content);
          // Each list item is cast to Author and written through its own marshaller. A non-Author
          // element fails here, at the cast.
          writer.h(FIELDS[12], authors, new m_2.b_2() {
            @Override
            public void a(List items, m_2.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.a(((Author) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    @Nullable
    public URI getCoverUrl() {
      return coverUrl;
    }

    @Override
    @Nullable
    public String getSubtitle() {
      return subtitle;
    }

    @Override
    @NotNull
    public URI getRouterUrl() {
      return routerUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum getSubscript() {
      return subscript;
    }

    /**
     * The required fields are compared with equals directly because the constructor gives them
     * values. The nullable ones use null-safe comparisons, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LargeImageWithTextBelowBlock) {
        LargeImageWithTextBelowBlock that = (LargeImageWithTextBelowBlock) o;
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.type.equals(that.type)
            && (this.title == null ? that.title == null : this.title.equals(that.title))
            && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
            && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
            && this.status.equals(that.status)
            && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
            && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
            && this.routerUrl.equals(that.routerUrl)
            && (this.badge == null ? that.badge == null : this.badge.equals(that.badge))
            && (this.content == null ? that.content == null : this.content.equals(that.content))
            && (this.authors == null ? that.authors == null : this.authors.equals(that.authors));
      }
      return false;
    }

    @Nullable
    public List<Author> getAuthors() {
      return authors;
    }

    @Nullable
    public Badge2 getBadge() {
      return badge;
    }

    @Nullable
    public String getContent() {
      return content;
    }

    /**
     * The field order and the null handling match equals, so equal blocks always hash alike. Each
     * step multiplies by 1000003 before XOR-ing in the next field, so swapping two fields changes
     * the result. A null field contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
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
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (authors == null) ? 0 : authors.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the finished hash. Two threads that race here just compute
        // the same value twice.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    @NotNull
    public String id() {
      return id;
    }

    @Override
    @Nullable
    public String title() {
      return title;
    }

    /**
     * Built once and cached. This is fine because every field is final.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLargeImageWithTextBelowBlock{__typename=" + typename + ", id=" + id + ", type=" + type
            + ", title=" + title + ", subtitle=" + subtitle + ", coverUrl=" + coverUrl + ", status=" + status
            + ", sourceFrom=" + sourceFrom + ", subscript=" + subscript + ", routerUrl=" + routerUrl
            + ", badge=" + badge + ", content=" + content + ", authors=" + authors + "}";
      }
      return $toString;
    }

    @Override
    @NotNull
    public BlockEnum type() {
      return type;
    }

    /**
     * Reads the fields in FIELDS order and passes them to the constructor in the same order. Keep
     * both sequences in step when adding a field.
     */
    public static final class LargeImageWithTextBelowBlockMapper implements j_2<LargeImageWithTextBelowBlock> {
      final Badge2.BadgeMapper badgeFieldMapper = new Badge2.BadgeMapper();

      final Author.AuthorMapper authorFieldMapper = new Author.AuthorMapper();

      @Override
      public LargeImageWithTextBelowBlock a(l_2 responseReader) {
        final String __typename = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[0]);
        final String id = responseReader.e((ResponseField.d_2) LargeImageWithTextBelowBlock.FIELDS[1]);
        final BlockEnum type;
        String typeCode = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[2]);
        // A missing code becomes null here rather than failing. That null reaches the constructor,
        // where type is required. Codes are matched through safeValueOf, not valueOf.
        type = typeCode != null ? BlockEnum.safeValueOf(typeCode) : null;
        final String title = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[3]);
        final String subtitle = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[4]);
        final URI coverUrl = responseReader.e((ResponseField.d_2) LargeImageWithTextBelowBlock.FIELDS[5]);
        final ShelfStatusEnum status;
        String statusCode = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[6]);
        // Same handling as type: a missing status code arrives at the constructor as null.
        status = statusCode != null ? ShelfStatusEnum.safeValueOf(statusCode) : null;
        final String sourceFrom = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[7]);
        final BlockSubscriptEnum subscript;
        String subscriptCode = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[8]);
        subscript = subscriptCode != null ? BlockSubscriptEnum.safeValueOf(subscriptCode) : null;
        // FIELDS[9] is the entry whose two names differ, routerUrl and link.
        final URI routerUrl = responseReader.e((ResponseField.d_2) LargeImageWithTextBelowBlock.FIELDS[9]);
        // The nested badge object is parsed by the badge mapper held in this mapper instance.
        final Badge2 badge = responseReader.b(LargeImageWithTextBelowBlock.FIELDS[10], new l_2.c_2<Badge2>() {
          @Override
          public Badge2 a(l_2 reader) {
            return badgeFieldMapper.a(reader);
          }
        });
        final String content = responseReader.h(LargeImageWithTextBelowBlock.FIELDS[11]);
        // Each element of authors is read as a nested object and handed to authorFieldMapper. A
        // missing list is passed through as it is read.
        final List<Author> authors = responseReader.d(LargeImageWithTextBelowBlock.FIELDS[12], new l_2.b_2<Author>() {
          @Override
          public Author a(l_2.a_2 reader) {
            return reader.b(new l_2.c_2<Author>() {
              @Override
              public Author a(l_2 reader) {
                return authorFieldMapper.a(reader);
              }
            });
          }
        });
        return new LargeImageWithTextBelowBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, badge, content, authors);
      }
    }
  }

  /**
   * Common view over every block variant, so callers can read id, type, title, cover, router URL
   * and subscript without knowing the concrete class.
   */
  public interface Block {
    k_2 marshaller();

    @NotNull
    String id();

    @NotNull
    BlockEnum type();

    @Nullable
    String title();

    @Nullable
    String getSubtitle();

    @Nullable
    URI getCoverUrl();

    @NotNull
    URI getRouterUrl();

    @Nullable
    BlockSubscriptEnum getSubscript();

    // Tries each known block type in turn and falls back to the generic block.
    final class FeedBlockMapper implements j_2<Block> {
      /**
       * Each entry is conditional on a single __typename. Index i here must match the i-th attempt
       * in a(), so keep the two lists in the same order.
       */
      static final ResponseField[] fields = new ResponseField[] {
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"LargeImageWithTextBelowBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"TopBannerBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"TrackBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"FunctionalAreaBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"MiddleImageBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"PlainTextBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"SmallImageBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"SkillBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"CourseLargeImageBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"CourseMiddleImageBlock"})})),
              ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"GoodsImageBlock"})}))
      };

      final LargeImageWithTextBelowBlock.LargeImageWithTextBelowBlockMapper LargeImageWithTextBelowBlockFieldMapper = new LargeImageWithTextBelowBlock.LargeImageWithTextBelowBlockMapper();

      final TopBannerBlock.TopBannerBlockMapper TopBannerBlockFieldMapper = new TopBannerBlock.TopBannerBlockMapper();

      final AsTrackBlock.AsTrackBlockMapper AsTrackBlockFieldMapper = new AsTrackBlock.AsTrackBlockMapper();

      final FunctionalAreaBlock.FunctionalAreaBlockMapper FunctionalAreaBlockFieldMapper = new FunctionalAreaBlock.FunctionalAreaBlockMapper();

      final MiddleImageBlock.MiddleImageBlockMapper MiddleImageBlockFieldMapper = new MiddleImageBlock.MiddleImageBlockMapper();

      final AsPlainTextBlock.AsPlainTextBlockMapper AsPlainTextBlockFieldMapper = new AsPlainTextBlock.AsPlainTextBlockMapper();

      final SmallImageBlock.SmallImageBlockMapper SmallImageBlockFieldMapper = new SmallImageBlock.SmallImageBlockMapper();

      final SkillBlock2.SkillBlockMapper SkillBlockFieldMapper = new SkillBlock2.SkillBlockMapper();

      final CourseLargeImageBlock.CourseLargeImageBlockMapper CourseLargeImageBlockFieldMapper = new CourseLargeImageBlock.CourseLargeImageBlockMapper();

      final AsCourseMiddleImageBlock.AsCourseMiddleImageBlockMapper AsCourseMiddleImageBlockFieldMapper = new AsCourseMiddleImageBlock.AsCourseMiddleImageBlockMapper();

      final AsGoodsImageBlock.AsGoodsImageBlockMapper AsGoodsImageBlockFieldMapper = new AsGoodsImageBlock.AsGoodsImageBlockMapper();

      final AsBlock.AsBlockMapper unmappedFieldMapper = new AsBlock.AsBlockMapper();

      /**
       * Returns the first non-null result. Each attempt uses its own fields entry. A block whose
       * __typename matches none of them reaches the generic mapper at the end, so an unknown type
       * still produces a Block.
       */
      @Override
      public Block a(l_2 reader) {
        LargeImageWithTextBelowBlock LargeImageWithTextBelowBlock = reader.f(fields[0], new l_2.c_2<LargeImageWithTextBelowBlock>() {
          @Override
          public LargeImageWithTextBelowBlock a(l_2 reader) {
            return LargeImageWithTextBelowBlockFieldMapper.a(reader);
          }
        });
        if (LargeImageWithTextBelowBlock != null) {
          return LargeImageWithTextBelowBlock;
        }
        TopBannerBlock TopBannerBlock = reader.f(fields[1], new l_2.c_2<TopBannerBlock>() {
          @Override
          public TopBannerBlock a(l_2 reader) {
            return TopBannerBlockFieldMapper.a(reader);
          }
        });
        if (TopBannerBlock != null) {
          return TopBannerBlock;
        }
        AsTrackBlock trackBlock = reader.f(fields[2], new l_2.c_2<AsTrackBlock>() {
          @Override
          public AsTrackBlock a(l_2 reader) {
            return AsTrackBlockFieldMapper.a(reader);
          }
        });
        if (trackBlock != null) {
          return trackBlock;
        }
        FunctionalAreaBlock functionalAreaBlock = reader.f(fields[3], new l_2.c_2<FunctionalAreaBlock>() {
          @Override
          public FunctionalAreaBlock a(l_2 reader) {
            return FunctionalAreaBlockFieldMapper.a(reader);
          }
        });
        if (functionalAreaBlock != null) {
          return functionalAreaBlock;
        }
        MiddleImageBlock middleImageBlock = reader.f(fields[4], new l_2.c_2<MiddleImageBlock>() {
          @Override
          public MiddleImageBlock a(l_2 reader) {
            return MiddleImageBlockFieldMapper.a(reader);
          }
        });
        if (middleImageBlock != null) {
          return middleImageBlock;
        }
        AsPlainTextBlock plainTextBlock = reader.f(fields[5], new l_2.c_2<AsPlainTextBlock>() {
          @Override
          public AsPlainTextBlock a(l_2 reader) {
            return AsPlainTextBlockFieldMapper.a(reader);
          }
        });
        if (plainTextBlock != null) {
          return plainTextBlock;
        }
        SmallImageBlock smallImageBlock = reader.f(fields[6], new l_2.c_2<SmallImageBlock>() {
          @Override
          public SmallImageBlock a(l_2 reader) {
            return SmallImageBlockFieldMapper.a(reader);
          }
        });
        if (smallImageBlock != null) {
          return smallImageBlock;
        }
        SkillBlock2 skillBlockPlain = reader.f(fields[7], new l_2.c_2<SkillBlock2>() {
          @Override
          public SkillBlock2 a(l_2 reader) {
            return SkillBlockFieldMapper.a(reader);
          }
        });
        if (skillBlockPlain != null) {
          return skillBlockPlain;
        }
        CourseLargeImageBlock courseLargeImageBlock = reader.f(fields[8], new l_2.c_2<CourseLargeImageBlock>() {
          @Override
          public CourseLargeImageBlock a(l_2 reader) {
            return CourseLargeImageBlockFieldMapper.a(reader);
          }
        });
        if (courseLargeImageBlock != null) {
          return courseLargeImageBlock;
        }
        AsCourseMiddleImageBlock courseMiddleImageBlock = reader.f(fields[9], new l_2.c_2<AsCourseMiddleImageBlock>() {
          @Override
          public AsCourseMiddleImageBlock a(l_2 reader) {
            return AsCourseMiddleImageBlockFieldMapper.a(reader);
          }
        });
        if (courseMiddleImageBlock != null) {
          return courseMiddleImageBlock;
        }
        AsGoodsImageBlock goodsImageBlock = reader.f(fields[10], new l_2.c_2<AsGoodsImageBlock>() {
          @Override
          public AsGoodsImageBlock a(l_2 reader) {
            return AsGoodsImageBlockFieldMapper.a(reader);
          }
        });
        if (goodsImageBlock != null) {
          return goodsImageBlock;
        }
        // Reached only when every typed attempt returned null.
        return unmappedFieldMapper.a(reader);
      }
    }
  }

  /**
   * Builds a FeedSection from FIELDS[0] through FIELDS[7], read in constructor order. The block
   * mapper is created once per instance and reused for every element of blocks.
   */
  public static final class FeedSectionMapper implements j_2<FeedSection> {
    final Block.FeedBlockMapper blockFieldMapper = new Block.FeedBlockMapper();

    @Override
    public FeedSection a(l_2 responseReader) {
      final String __typename = responseReader.h(FeedSection.FIELDS[0]);
      final String id = responseReader.e((ResponseField.d_2) FeedSection.FIELDS[1]);
      final String name = responseReader.h(FeedSection.FIELDS[2]);
      final FeedTemplateEnum template;
      String templateCode = responseReader.h(FeedSection.FIELDS[3]);
      // A missing template code becomes null, not an error, before it reaches the constructor.
      template = templateCode != null ? FeedTemplateEnum.safeValueOf(templateCode) : null;
      final String title = responseReader.h(FeedSection.FIELDS[4]);
      final String subtitle = responseReader.h(FeedSection.FIELDS[5]);
      final URI coverUrl = responseReader.e((ResponseField.d_2) FeedSection.FIELDS[6]);
      // Every element is dispatched through FeedBlockMapper, so the list can mix block variants,
      // including the generic fallback.
      final List<Block> blocks = responseReader.d(FeedSection.FIELDS[7], new l_2.b_2<Block>() {
        @Override
        public Block a(l_2.a_2 reader) {
          return reader.b(new l_2.c_2<Block>() {
            @Override
            public Block a(l_2 reader) {
              return blockFieldMapper.a(reader);
            }
          });
        }
      });
      return new FeedSection(__typename, id, name, template, title, subtitle, coverUrl, blocks);
    }
  }
}
