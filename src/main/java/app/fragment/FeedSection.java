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
 * GraphQL fragment for a feed section: a titled template holding a list of blocks.
 */
public class FeedSection  {

  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.h("name", "name", null, false, Collections.emptyList()),
    ResponseField.h("templateNo", "templateNo", null, false, Collections.emptyList()),
    ResponseField.h("title", "title", null, true, Collections.emptyList()),
    ResponseField.h("subtitle", "subtitle", null, true, Collections.emptyList()),
    ResponseField.forCustomType("more", "more", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.f("blocks", "blocks", null, false, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @NotNull
  final FeedTemplateEnum templateNo;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI more;

  @NotNull
  final List<Block> blocks;

  /**
   * These caches are safe only because every field is final. If a caller changes the blocks list
   * after the first toString or hashCode call, the cached values silently go stale.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * This separate flag is needed because 0 is a legitimate hash value and cannot stand for "not
   * yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public FeedSection(@NotNull String __typename, @NotNull String id, @NotNull String name,
      @NotNull FeedTemplateEnum templateNo, @Nullable String title, @Nullable String subtitle,
      @Nullable URI more, @NotNull List<Block> blocks) {
    // Required fields fail at construction when null. Title, subtitle and more are stored as given
    // and may be null.
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.templateNo = com.apollographql.apollo.api.internal.Utils.checkNotNull(templateNo, "templateNo == null");
    this.title = title;
    this.subtitle = subtitle;
    this.more = more;
    this.blocks = com.apollographql.apollo.api.internal.Utils.checkNotNull(blocks, "blocks == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @NotNull
  public FeedTemplateEnum templateNo() {
    return this.templateNo;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String subtitle() {
    return this.subtitle;
  }

  @Nullable
  public URI more() {
    return this.more;
  }

  @NotNull
  public List<Block> blocks() {
    return this.blocks;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], FeedSection.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], FeedSection.this.id);
        writer.writeString(FIELDS[2], FeedSection.this.name);
        // The enum goes on the wire as its raw value, not its Java constant name.
        writer.writeString(FIELDS[3], FeedSection.this.templateNo.rawValue());
        writer.writeString(FIELDS[4], FeedSection.this.title);
        writer.writeString(FIELDS[5], FeedSection.this.subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], FeedSection.this.more);
        // The list is handed over untyped, so every element must be a Block. A null element fails
        // when its marshaller is requested.
        writer.writeList(FIELDS[7], FeedSection.this.blocks, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
            for (final Object $item : items) {
              listItemWriter.writeObject(((Block) $item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Concurrent callers may each build this string, but all of them produce the same text from
      // the same final fields.
      $toString = "FeedTemplateFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "templateNo=" + templateNo + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "more=" + more + ", "
        + "blocks=" + blocks
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedSection) {
      FeedSection that = (FeedSection) o;
      // Nullable fields compare equal when both sides are null. The set of fields compared here
      // must stay identical to the set hashed in hashCode.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.templateNo.equals(that.templateNo)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
       && (this.more == null ? that.more == null : this.more.equals(that.more))
       && this.blocks.equals(that.blocks);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in with a multiply by 1000003 followed by an XOR, and a null field
      // contributes 0. For example, the first step gives 1 * 1000003 = 1000003, which is then
      // XORed with the __typename hash. Overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.templateNo.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h *= 1000003;
      h ^= (more == null) ? 0 : more.hashCode();
      h *= 1000003;
      h ^= blocks.hashCode();
      // The hash is written before the flag, so a thread that sees the flag set also sees the
      // finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * A block read from or written to the blocks list of a feed section.
   */
  public static class AsBlock implements Block {
    // "routerUrl" is the response name under which the "link" field is read and written.
    static final ResponseField[] FIELDS = new ResponseField[] {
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
     * This field must be non-null, unlike the other URI field, coverUrl.
     */
    @NotNull
    final URI routerUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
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
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsBlock.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsBlock.this.id);
          writer.writeString(FIELDS[2], AsBlock.this.type.rawValue());
          writer.writeString(FIELDS[3], AsBlock.this.title);
          writer.writeString(FIELDS[4], AsBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], AsBlock.this.coverUrl);
          writer.writeString(FIELDS[6], AsBlock.this.status.rawValue());
          writer.writeString(FIELDS[7], AsBlock.this.sourceFrom);
          // A missing subscript is written as null rather than as a raw value.
          writer.writeString(FIELDS[8], AsBlock.this.subscript != null ? AsBlock.this.subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[9], AsBlock.this.routerUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsBlock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "coverUrl=" + coverUrl + ", "
          + "status=" + status + ", "
          + "sourceFrom=" + sourceFrom + ", "
          + "subscript=" + subscript + ", "
          + "routerUrl=" + routerUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBlock) {
        AsBlock that = (AsBlock) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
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

    @Override
    public int hashCode() {
      // This uses the same multiply-then-XOR scheme as the outer class, over the same fields that
      // equals compares.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
        h *= 1000003;
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        h ^= this.routerUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * This mapper reads the fields in FIELDS order and delegates null checks to the constructor.
     */
    public static final class AsBlockMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsBlock> {
      @Override
      public AsBlock map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.h(AsBlock.FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) AsBlock.FIELDS[1]);
        final String typeStr = reader.h(AsBlock.FIELDS[2]);
        // A null raw value stays null instead of being converted. For this required field, the
        // constructor then throws.
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.h(AsBlock.FIELDS[3]);
        final String subtitle = reader.h(AsBlock.FIELDS[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) AsBlock.FIELDS[5]);
        final String statusStr = reader.h(AsBlock.FIELDS[6]);
        // Status is also required, so an absent value ends in the constructor's null check rather
        // than here.
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.h(AsBlock.FIELDS[7]);
        final String subscriptStr = reader.h(AsBlock.FIELDS[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) AsBlock.FIELDS[9]);
        // The arguments must follow the constructor's parameter order, which differs from nothing
        // else but is easy to break when adding a field.
        return new AsBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl);
      }
    }
  }

}
