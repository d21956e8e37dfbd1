package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.FunctionalAreaEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FeedSection {

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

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

  public static class MiddleImageBlock implements Block {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.h("type", "type", null, false, Collections.emptyList()),
        ResponseField.h("title", "title", null, true, Collections.emptyList()),
        ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.h("status", "status", null, false, Collections.emptyList()),
        ResponseField.h("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.h("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.h("content", "content", null, true, Collections.emptyList()),
        ResponseField.f("authors", "authors", null, true, Collections.emptyList()),
        ResponseField.f("tags", "tags", null, true, Collections.emptyList())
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
    final String content;

    @Nullable
    final List<Author> authors;

    @Nullable
    final List<Tag> tags;

    /**
     * Lazily computed caches for toString() and hashCode(). They are transient so they are not
     * serialized with the object, and volatile so a value cached by one thread is seen by others.
     * They stay valid only because every data field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MiddleImageBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @Nullable String content,
        @Nullable List<Author> authors, @Nullable List<Tag> tags) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
      this.content = content;
      this.authors = authors;
      this.tags = tags;
    }

    @NotNull
    @Override
    public String id() {
      return this.id;
    }

    @NotNull
    @Override
    public BlockEnum type() {
      return this.type;
    }

    @Nullable
    @Override
    public String title() {
      return this.title;
    }

    @Nullable
    @Override
    public URI getCoverUrl() {
      return this.coverUrl;
    }

    @Nullable
    @Override
    public String getSubtitle() {
      return this.subtitle;
    }

    @NotNull
    @Override
    public URI getRouterUrl() {
      return this.routerUrl;
    }

    @Nullable
    @Override
    public BlockSubscriptEnum getSubscript() {
      return this.subscript;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes fields in $responseFields order. type and status are written without null checks
      // because the constructor guarantees them. Nullable enums are guarded so a null is written
      // instead of calling rawValue() on null.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], coverUrl);
          writer.writeString($responseFields[6], status.rawValue());
          writer.writeString($responseFields[7], sourceFrom);
          writer.writeString($responseFields[8], subscript != null ? subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], routerUrl);
          writer.writeString($responseFields[10], content);
          // A null authors list is passed straight to writeList. The item loop only runs over a
          // non-null list.
          writer.writeList($responseFields[11], authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Author $item : (List<Author>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Tag $item : (List<Tag>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable
    public List<Author> getAuthors() {
      return this.authors;
    }

    @NotNull
    public ShelfStatusEnum getStatus() {
      return this.status;
    }

    @Nullable
    public String getContent() {
      return this.content;
    }

    @Nullable
    public List<Tag> getTags() {
      return this.tags;
    }

    /**
     * Built once on first call and reused. If two threads call it at once, each may build the
     * string, but both results are identical.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMiddleImageBlock{"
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
          + "content=" + content + ", "
          + "authors=" + authors + ", "
          + "tags=" + tags
          + "}";
      }
      return $toString;
    }

    /**
     * Fields the constructor guarantees non-null are compared directly. Nullable ones use a
     * null-aware comparison, so two nulls count as equal. This must cover the same fields as
     * hashCode().
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MiddleImageBlock) {
        MiddleImageBlock that = (MiddleImageBlock) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
         && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript))
         && this.routerUrl.equals(that.routerUrl)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors))
         && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags));
      }
      return false;
    }

    /**
     * Computes the hash once and caches it. Each field is folded in as h = (h * 1000003) ^
     * fieldHash, with null contributing 0. For example, the first step turns 1 into 1000003, which
     * is then XORed with the __typename hash. Field order matters: swapping two fields changes the
     * result.
     */
    @Override
    public int hashCode() {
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
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (authors == null) ? 0 : authors.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        // $hashCode is stored before the flag is set. A thread that sees $hashCodeMemoized == true
        // through the volatile read therefore also sees the finished hash. Reversing these two
        // writes could expose the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MiddleImageBlockMapper implements ResponseFieldMapper<MiddleImageBlock> {
      /**
       * One nested mapper instance is created per block mapper and reused for every list item it
       * reads.
       */
      final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

      final Tag.TagMapper tagMapper = new Tag.TagMapper();

      /**
       * Reads fields in $responseFields order. Enum-valued fields are converted with safeValueOf
       * only when their text is present. A missing type, status, id, __typename or routerUrl
       * reaches the constructor as null, and construction then fails.
       */
      @Override
      public MiddleImageBlock map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.h($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h($responseFields[3]);
        final String subtitle = reader.h($responseFields[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.h($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h($responseFields[7]);
        final String subscriptStr = reader.h($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final String content = reader.h($responseFields[10]);
        // Each list element is read as a nested object and handed to authorMapper. A missing list
        // stays null rather than becoming empty.
        final List<Author> authors = reader.readList($responseFields[11], new ResponseReader.ListReader<Author>() {
          @Override
          public Author read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Author>() {
              @Override
              public Author read(ResponseReader reader) {
                return authorMapper.map(reader);
              }
            });
          }
        });
        final List<Tag> tags = reader.readList($responseFields[12], new ResponseReader.ListReader<Tag>() {
          @Override
          public Tag read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tag>() {
              @Override
              public Tag read(ResponseReader reader) {
                return tagMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor signature. title, subtitle and similar
        // neighbouring Strings would swap silently if reordered.
        return new MiddleImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, content, authors, tags);
      }
    }
  }

  /**
   * Same layout and rules as MiddleImageBlock for the shared fields (indices 0 to 9, including
   * "routerUrl" aliasing "link"), plus a nullable category at index 10. It has no author, tag or
   * content fields.
   */
  public static class FunctionalAreaBlock implements Block {
    /**
     * Indices here are independent of MiddleImageBlock's array. marshaller() and
     * FunctionalAreaBlockMapper.map() address this array, and index 10 is category.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.h("type", "type", null, false, Collections.emptyList()),
        ResponseField.h("title", "title", null, true, Collections.emptyList()),
        ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.h("status", "status", null, false, Collections.emptyList()),
        ResponseField.h("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.h("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.h("category", "category", null, true, Collections.emptyList())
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
    final FunctionalAreaEnum category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same null contract as MiddleImageBlock: __typename, id, type, status and routerUrl are
     * required, and category may be null.
     */
    public FunctionalAreaBlock(@NotNull String __typename, @NotNull String id,
        @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle,
        @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable FunctionalAreaEnum category) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
      this.category = category;
    }

    @NotNull
    @Override
    public String id() {
      return this.id;
    }

    @NotNull
    @Override
    public BlockEnum type() {
      return this.type;
    }

    @Nullable
    @Override
    public String title() {
      return this.title;
    }

    @Nullable
    @Override
    public URI getCoverUrl() {
      return this.coverUrl;
    }

    @Nullable
    @Override
    public String getSubtitle() {
      return this.subtitle;
    }

    @NotNull
    @Override
    public URI getRouterUrl() {
      return this.routerUrl;
    }

    @Nullable
    @Override
    public BlockSubscriptEnum getSubscript() {
      return this.subscript;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], coverUrl);
          writer.writeString($responseFields[6], status.rawValue());
          writer.writeString($responseFields[7], sourceFrom);
          writer.writeString($responseFields[8], subscript != null ? subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], routerUrl);
          // category is nullable, so its raw value is only read when present.
          writer.writeString($responseFields[10], category != null ? category.rawValue() : null);
        }
      };
    }

    @NotNull
    public ShelfStatusEnum getStatus() {
      return this.status;
    }

    @Nullable
    public FunctionalAreaEnum getCategory() {
      return this.category;
    }

    /**
     * Cached after the first call. The fields are final, so the text cannot go stale.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsFunctionalAreaBlock{"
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
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the same fields that hashCode() mixes in, with null-aware checks only for the
     * nullable ones.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FunctionalAreaBlock) {
        FunctionalAreaBlock that = (FunctionalAreaBlock) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom))
         && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript))
         && this.routerUrl.equals(that.routerUrl)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
      }
      return false;
    }

    /**
     * Same memoized (h * 1000003) ^ fieldHash scheme as MiddleImageBlock, ending with category,
     * where null contributes 0.
     */
    @Override
    public int hashCode() {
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
        h ^= (category == null) ? 0 : category.hashCode();
        // Hash stored before the flag for the same visibility reason as in MiddleImageBlock.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so one instance can map any number of blocks.
     */
    public static final class FunctionalAreaBlockMapper implements ResponseFieldMapper<FunctionalAreaBlock> {
      @Override
      public FunctionalAreaBlock map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.h($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h($responseFields[3]);
        final String subtitle = reader.h($responseFields[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.h($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h($responseFields[7]);
        final String subscriptStr = reader.h($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // Converted only when present. An absent category stays null, which the constructor
        // accepts.
        final String categoryStr = reader.h($responseFields[10]);
        final FunctionalAreaEnum category = categoryStr != null ? FunctionalAreaEnum.safeValueOf(categoryStr) : null;
        // Argument order must follow the constructor, with category last.
        return new FunctionalAreaBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, category);
      }
    }
  }
}
