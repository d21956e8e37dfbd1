/*
 * Reads one GraphQL block object from an Apollo ResponseReader into one of ten immutable value
 * classes, and writes any of them back through a ResponseWriter. BlockMapper tests the object's
 * __typename against nine type conditions in a fixed order. It hands the same reader to the first
 * variant mapper whose condition matches, and if none does, AsBlock reads just the ten fields
 * every variant shares. In each class one static ResponseField array is indexed by both its mapper
 * and its marshaller, so reading and writing use the same positions. Nested authors, badges, tags
 * and buttons keep their data in a single fragment read from and written into their own object,
 * and every value class caches its hash code and string after first use.
 */
package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FunctionalAreaEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common view of every block variant. It holds the shared getters plus a marshaller that writes
 * the block back in response form. BlockMapper at the end of this type chooses which concrete class is
 * built.
 */
public interface Block {

    /**
     * Every variant below rejects a null id in its constructor, so a Block produced by BlockMapper
     * always has one. The value is read from the ID custom scalar at fields[1] and cast to String.
     */
    @NotNull String id();

    /**
     * Nullable in every variant: the descriptor at index 3 allows null, and the constructors store
     * the value without a check.
     */
    @Nullable String title();


    /**
     * Same rule as title, at index 4: a missing subtitle leaves null rather than failing
     * construction.
     */
    @Nullable String subtitle();

    /**
     * Read through the URI custom scalar at index 5 and cast to java.net.URI; nullable, so a block
     * without a cover is still built.
     */
    @Nullable URI coverUrl();

    /**
     * Unlike coverUrl this URI is required: each constructor passes it through Utils.checkNotNull,
     * so a response without a link fails to map instead of yielding a block with no target.
     */
    @NotNull URI link();

    /**
     * Each mapper reads status as a string and converts it with ShelfStatusEnum.safeValueOf. A
     * null string leaves status null, and the constructor's check then throws, so a block that is
     * returned never has a null status.
     */
    @NotNull ShelfStatusEnum status();


    /**
     * Plain optional string passed through unchanged; unlike type, status and subscript it gets no
     * enum conversion.
     */
    @Nullable String sourceFrom();


    /**
     * Returns a new callback on each call; nothing is written until the caller runs marshal with a
     * writer. All variants first write __typename and the shared fields at indices 0 to 9 in the
     * same order, then their own extra fields or fragment.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Fallback variant that carries only the shared block fields. BlockMapper returns it when none of
     * the typed variants matched.
     */
    class AsBlock implements Block {

  /**
   * Lazily built toString text. transient keeps it out of Java serialization, and volatile makes a
   * value stored by one thread visible to others. null means not built yet, which cannot be
   * confused with a result because the concatenation never yields null.
   */
  private transient volatile String cachedString;
  /**
   * Valid only once hashCodeComputed is true. Any int, 0 included, can be a real hash, so a
   * separate flag marks the cache as filled rather than a 0 sentinel.
   */
  private transient volatile int cachedHashCode;
  /**
   * Written after cachedHashCode. Both are volatile, so a thread that reads true here also sees
   * the hash stored before it.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Descriptors for the ten shared fields, addressed by index from both AsBlockMapper and the
   * marshaller; reordering entries would pair values with the wrong keys. The fourth argument
   * marks nullability: __typename, id, type, link and status are non-null. type, status and
   * subscript are plain strings in the response and become enums only in code.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name from the response. For AsBlock it is whatever name matched none of
   * BlockMapper's conditions; it is written back unchanged and takes part in equals and hashCode.
   */
  @NotNull
  final String typename;

  @NotNull
  final String id;

  /**
   * Enum form of the type string. The interface has no getter for it, so only code in this package
   * reads it directly. The marshaller writes rawValue() back in place of the string that was read.
   */
  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  /**
   * Optional enum; unlike type and status, a null here is accepted and is written back as null.
   */
  @Nullable
  final BlockSubscriptEnum subscript;

  /**
   * Five arguments go through Utils.checkNotNull, which throws NullPointerException with the given
   * message: __typename, id, type, link and status. The rest are stored as passed. The mapper
   * feeds reader values straight in, so a response missing a required field fails here rather than
   * producing a partly filled block.
   */
  public AsBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * The anonymous marshaller keeps a reference to this instance and reads its final fields when
   * marshal runs, so creating it early and running it later writes the same values. id, coverUrl
   * and link go through writeCustom, and the CustomTypeField casts hold because those entries were
   * built with forCustomType.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        // Enums are written as their raw string, the reverse of the safeValueOf step in the
        // mapper.
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        // subscript is the only nullable enum here, so it alone needs a guard before rawValue();
        // type and status are non-null by construction.
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
      }
    };
  }

  /**
   * Equal only to another AsBlock: a different variant carrying the same shared values is never
   * equal, because the instanceof check names this class. Nullable fields match when both are null
   * or both are equal.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut, which also skips comparing ten fields when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    if (o instanceof AsBlock) {
      AsBlock that = (AsBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript));
    }
    return false;
  }

  /**
   * Folds fields in the same order as equals: start at 1000003, XOR in a field's hash, multiply by
   * 1000003, and repeat. A null adds 0 to the XOR, but the multiply still runs, so where a null
   * sits changes the result. int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Worked step: if typename.hashCode() were 3, h becomes 1000003 ^ 3 = 1000000. Multiplying
      // by 1000003 gives 1000003000000, which wraps in 32-bit arithmetic to -724379968 before id's
      // hash is XORed in.
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      // The hash is stored before the flag is raised, so a caller that sees the flag never returns
      // an unwritten value. Two threads may compute at once, and both get the same number from the
      // same final fields.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built on first call and reused. All fields are final, so the cached text stays accurate; two
    // threads racing here only build equal strings twice.
    if (cachedString == null) {
      cachedString = "AsBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript
        + "}";
    }
    return cachedString;
  }

  /**
   * Fallback used by BlockMapper after all nine type conditions fail. It reads the same shared
   * fields every variant has, so a block of an unlisted type still yields id, link, status and the
   * rest. Any fields beyond those ten are not read.
   */
  public static final class AsBlockMapper implements ResponseFieldMapper<AsBlock> {
    @Override
    public AsBlock map(ResponseReader reader) {
      // Reads follow array order, and each read names its descriptor, so the index used here must
      // match the one the marshaller writes for the same value.
      final String typename = reader.readString(fields[0]);
      // The ID scalar arrives as Object; the cast to String throws ClassCastException if it comes
      // back as any other type.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      // A null string gives a null enum, which the constructor then rejects; a non-null string is
      // mapped to a BlockEnum constant by safeValueOf.
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      // Same two-step parse as type: read the raw string first, then call
      // ShelfStatusEnum.safeValueOf only when it is non-null.
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      // subscript can stay null without consequence, since the constructor accepts a null
      // BlockSubscriptEnum.
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Any null among __typename, id, type, link or status surfaces here as a
      // NullPointerException from the constructor.
      return new AsBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript);
    }
  }
}

    /**
     * Variant built when BlockMapper's first condition, LargeImageWithTextBelowBlock, matches.
     * After the ten shared fields it adds an optional Badge2, a content string and a list of
     * Author items. As a member class of an interface it is implicitly public and static, so it
     * needs no enclosing instance.
     */
    class AsLargeImageWithTextBelowBlock implements Block {

  /**
   * Same three caches as AsBlock; here the string and the hash also cover badge, content and
   * authors.
   */
  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Indices 0 to 9 follow the shared layout; 10 is the badge object, 11 the content string, 12 the
   * authors list. forObject and forList tell the reader and writer to treat those entries as a
   * nested object and an array.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("badge", "badge", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("authors", "authors", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Badge2, not Badge1: the two classes have the same shape but are distinct types, and
   * AsSkillBlock uses the other one.
   */
  @Nullable final Badge2 badge;

  /**
   * Optional text with no getter; code in the same package reads the field directly.
   */
  @Nullable final String content;

  /**
   * Author elements, as opposed to Author1 in AsTrackBlock and Author2 in AsMiddleImageBlock. The
   * constructor stores the caller's list reference rather than a copy, so the list must stay
   * unchanged after construction for the cached hash and string to keep matching equals.
   */
  @Nullable final List<Author> authors;

  /**
   * Checks the same five required values as every variant; badge, content and authors are optional
   * and stored as passed, a null list included.
   */
  public AsLargeImageWithTextBelowBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable Badge2 badge, @Nullable String content, @Nullable List<Author> authors) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.badge = badge;
    this.content = content;
    this.authors = authors;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Writes the shared fields, then the badge as a nested object, the content string and the
   * authors array, in descriptor order.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // writeObject receives the badge's own marshaller, which writes the badge's __typename and
        // fragment inside the nested object. A null badge passes null instead of a marshaller.
        writer.writeObject(fields[10], badge != null ? badge.marshaller() : null);
        writer.writeString(fields[11], content);
        // The ListWriter callback gets a raw List; the unchecked cast to List<Author> holds
        // because the field's declared element type is Author.
        writer.writeList(fields[12], authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each author becomes one array item, written by its own marshaller in list order.
            for (Author $item : (List<Author>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * All thirteen fields take part. authors is compared with List.equals, so element order matters
   * and each pair is compared with Author.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof on this class alone, so an AsBlock with identical shared values never compares
    // equal to this variant.
    if (o instanceof AsLargeImageWithTextBelowBlock) {
      AsLargeImageWithTextBelowBlock that = (AsLargeImageWithTextBelowBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.badge == null ? that.badge == null : this.badge.equals(that.badge))
        && (this.content == null ? that.content == null : this.content.equals(that.content))
        && (this.authors == null ? that.authors == null : this.authors.equals(that.authors));
    }
    return false;
  }

  /**
   * Same fold as AsBlock, extended with badge, content and authors. The list contributes
   * List.hashCode, which combines element hashes in order, so reordering authors changes the
   * result.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      h ^= (badge == null) ? 0 : badge.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      // authors is folded last, and no multiply follows its XOR.
      h ^= (authors == null) ? 0 : authors.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Concatenation calls badge.toString() and the list's toString(), so the first call here also
    // builds and caches the text of the badge and of each author.
    if (cachedString == null) {
      cachedString = "AsLargeImageWithTextBelowBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "badge=" + badge + ", "
        + "content=" + content + ", "
        + "authors=" + authors
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant; BlockMapper creates one and reuses it for every matching block.
   */
  public static final class AsLargeImageWithTextBelowBlockMapper implements ResponseFieldMapper<AsLargeImageWithTextBelowBlock> {
    /**
     * One Badge2 mapper shared across reads; it holds only its own fragments mapper and nothing
     * from earlier reads.
     */
    final Badge2.BadgeMapper badgeMapper = new Badge2.BadgeMapper();

    /**
     * Shared Author mapper, run once per element of the authors array.
     */
    final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

    @Override
    public AsLargeImageWithTextBelowBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // readObject opens the nested badge object and passes a reader scoped to it; the callback
      // hands that reader to the shared Badge2 mapper.
      final Badge2 badge = reader.readObject(fields[10], new ResponseReader.ObjectReader<Badge2>() {
        @Override
        public Badge2 read(ResponseReader reader) {
          // Delegation only; Badge2.BadgeMapper reads the badge's __typename and fragment.
          return badgeMapper.map(reader);
        }
      });
      final String content = reader.readString(fields[11]);
      // readList calls read once per array element. Each element is an object, so the item
      // reader's readObject supplies an object reader for the Author mapper. The list keeps the
      // response's order.
      final List<Author> authors = reader.readList(fields[12], new ResponseReader.ListReader<Author>() {
        @Override
        public Author read(ResponseReader.ListItemReader reader) {
          // The inner reader is scoped to one element, so each Author reads its own __typename.
          return reader.readObject(new ResponseReader.ObjectReader<Author>() {
            @Override
            public Author read(ResponseReader reader) {
              return authorMapper.map(reader);
            }
          });
        }
      });
      // badge, content and authors may all be null here; only the shared required values can make
      // this constructor throw.
      return new AsLargeImageWithTextBelowBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, badge, content, authors);
    }
  }
}

    /**
     * Variant for MiddleImageBlock, fourth in BlockMapper's order. It adds a content string, a
     * list of Author2 items and a list of Tag items, and unlike AsLargeImageWithTextBelowBlock it
     * exposes its extras through getters.
     */
    class AsMiddleImageBlock implements Block {

  /**
   * Filled on first use; after that, repeated toString and hashCode calls return the stored
   * values.
   */
  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Here content is index 10, authors 11 and tags 12, whereas AsLargeImageWithTextBelowBlock puts
   * content at 11, so each class must read and write through its own array.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("authors", "authors", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  @Nullable final String content;

  /**
   * Author2 elements, stored by reference like every list in this file.
   */
  @Nullable final List<Author2> authors;

  /**
   * Tag elements, each wrapping a TagFragment; null when the response omits the list.
   */
  @Nullable final List<Tag> tags;

  /**
   * Required values are checked as in every variant; content, authors and tags are optional and
   * stored as passed.
   */
  public AsMiddleImageBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable String content, @Nullable List<Author2> authors, @Nullable List<Tag> tags) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.content = content;
    this.authors = authors;
    this.tags = tags;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Returns the stored list reference, not a copy, and may return null.
   */
  @Nullable public List<Author2> authors() {
    return authors;
  }

  /**
   * May be null; no default is substituted.
   */
  @Nullable public String content() {
    return content;
  }

  /**
   * Same contract as authors(): the stored reference, possibly null.
   */
  @Nullable public List<Tag> tags() {
    return tags;
  }

  /**
   * Writes the shared fields, then content, then the two arrays, matching indices 10 to 12.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        writer.writeString(fields[10], content);
        // Each Author2 is written as one array item through its own marshaller, which in turn
        // writes __typename and its fragment.
        writer.writeList(fields[11], authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Author2 $item : (List<Author2>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // Tags follow authors; each item is written by Tag's marshaller in list order.
        writer.writeList(fields[12], tags, new ResponseWriter.ListWriter() {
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

  /**
   * Equal only to another AsMiddleImageBlock; both lists are compared element by element, in
   * order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsMiddleImageBlock) {
      AsMiddleImageBlock that = (AsMiddleImageBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.content == null ? that.content == null : this.content.equals(that.content))
        && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
        && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
    }
    return false;
  }

  /**
   * Fold order is the equals order, with content, authors and tags last; tags is the final XOR and
   * gets no trailing multiply.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (authors == null) ? 0 : authors.hashCode();
      h *= 1000003;
      h ^= (tags == null) ? 0 : tags.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // The first call builds text that includes each author's and tag's toString, which are cached
    // in turn.
    if (cachedString == null) {
      cachedString = "AsMiddleImageBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "content=" + content + ", "
        + "authors=" + authors + ", "
        + "tags=" + tags
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant; its two element mappers live as long as it does.
   */
  public static final class AsMiddleImageBlockMapper implements ResponseFieldMapper<AsMiddleImageBlock> {
    /**
     * Author2.AuthorMapper shares its simple name with Author.AuthorMapper and
     * Author1.AuthorMapper; the qualifier is what selects Author2.
     */
    final Author2.AuthorMapper author2Mapper = new Author2.AuthorMapper();

    /**
     * A single Tag mapper reused for every element of the tags array.
     */
    final Tag.TagMapper tagMapper = new Tag.TagMapper();

    @Override
    public AsMiddleImageBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      final String content = reader.readString(fields[10]);
      // Each authors element is read as an object and mapped to Author2, keeping response order.
      final List<Author2> authors = reader.readList(fields[11], new ResponseReader.ListReader<Author2>() {
        @Override
        public Author2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Author2>() {
            @Override
            public Author2 read(ResponseReader reader) {
              return author2Mapper.map(reader);
            }
          });
        }
      });
      // Tags are read after authors, matching descriptor order, with the same object read per
      // element.
      final List<Tag> tags = reader.readList(fields[12], new ResponseReader.ListReader<Tag>() {
        @Override
        public Tag read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Tag>() {
            @Override
            public Tag read(ResponseReader reader) {
              return tagMapper.map(reader);
            }
          });
        }
      });
      // Argument order follows the constructor: content, then authors, then tags, the same as the
      // descriptor indices.
      return new AsMiddleImageBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, content, authors, tags);
    }
  }
}

    /**
     * Author item in AsMiddleImageBlock's authors list. It holds only the __typename and a
     * Fragments wrapper; the author's data is an AuthorFragment read from and written into this
     * same object rather than a nested one.
     */
    class Author2 {

  /**
   * fields[0] is the __typename descriptor used by both the mapper and the marshaller of this
   * class.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Caches for toString and hashCode, filled on first use as in the block variants.
   */
  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  @NotNull
  final String typename;

  /**
   * Private, unlike typename, so other code reaches the fragment only through fragments().
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required. The fragments mapper returns a new Fragments on every read, so this
   * check only trips when the constructor is called directly with null.
   */
  public Author2(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @NotNull public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Writes __typename, then lets the fragment write its fields into the same writer, so the author
   * appears as one flat object with no key named fragments.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // A fresh Fragments marshaller is created and run at once on this writer.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Two authors are equal when their __typename and wrapped AuthorFragment are equal; the
   * fragment's own equals decides the rest.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Author2) {
      Author2 that = (Author2) o;
      return this.typename.equals(that.typename)
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * With two inputs the result is ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, where
   * fragmentsHash is itself 1000003 ^ the AuthorFragment's hash.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Text shows the Fragments wrapper, which in turn shows the AuthorFragment's own string.
    if (cachedString == null) {
      cachedString = "Author2{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then passes the same reader, still positioned on this author object, to the
   * fragments mapper.
   */
  public static final class AuthorMapper implements ResponseFieldMapper<Author2> {
    final Author2.Fragments.AuthorFragmentsMapper fragmentsMapper = new Author2.Fragments.AuthorFragmentsMapper();

    @Override
    public Author2 map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      // No nested object is opened: the AuthorFragment's fields come from the author object
      // itself.
      final Author2.Fragments fragments = fragmentsMapper.map(reader);
      return new Author2(typename, fragments);
    }
  }

  /**
   * Wraps the one AuthorFragment this author selects; Author2's equals and hashCode reach the
   * fragment through this wrapper.
   */
  public static class Fragments {
    private transient volatile String cachedString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;
    /**
     * Package-private and final, fixed at construction.
     */
    @NotNull final AuthorFragment authorFragment;

    /**
     * Rejects a null fragment with a NullPointerException naming authorFragment.
     */
    public Fragments(@NotNull AuthorFragment authorFragment) {
      this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
    }

    @NotNull public AuthorFragment authorFragment() {
      return this.authorFragment;
    }

    /**
     * writeFragment hands the fragment's marshaller the current writer, placing its fields beside
     * __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(authorFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.authorFragment.equals(that.authorFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one input the hash is 1000003 ^ authorFragment.hashCode(); a fragment hash of 3 gives
      // 1000000, and no multiply follows.
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= authorFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "authorFragment=" + authorFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Builds the Fragments wrapper by reading the AuthorFragment from the current reader.
     */
    public static final class AuthorFragmentsMapper implements ResponseFieldMapper<Fragments> {
      /**
       * One fragment descriptor with an empty condition list, unlike the entries in BlockMapper's
       * fields, which each carry a type condition.
       */
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One AuthorFragment mapper per fragments mapper, reused for every author read.
       */
      final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // If readFragment returned null here, the Fragments constructor's check would throw, so a
        // mapped Author2 always carries a fragment.
        final AuthorFragment authorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
          @Override
          public AuthorFragment read(ResponseReader reader) {
            return authorFragmentMapper.map(reader);
          }
        });
        return new Fragments(authorFragment);
      }
    }
  }
}

    /**
     * Variant for TrackBlock, second in BlockMapper's order; it adds only an optional list of
     * Author1 items, exposed through authors().
     */
    class AsTrackBlock implements Block {

  /**
   * Lazily filled caches, covering the authors list as well as the shared fields.
   */
  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Shared indices 0 to 9, then index 10 for the authors list.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("authors", "authors", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Author1 elements, distinct from Author and Author2 though each wraps the same AuthorFragment
   * type.
   */
  @Nullable final List<Author1> authors;

  /**
   * Required values checked as in the other variants; authors is optional.
   */
  public AsTrackBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable List<Author1> authors) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.authors = authors;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Returns the stored reference, which may be null.
   */
  @Nullable public List<Author1> authors() {
    return authors;
  }

  /**
   * Shared fields first, then the authors array at index 10.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        // Same subscript guard as every variant: null is written as null, otherwise its raw
        // string.
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // Each Author1 is written through its own marshaller as one array item, in list order.
        writer.writeList(fields[10], authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Author1 $item : (List<Author1>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Equal only to another AsTrackBlock with equal shared fields and an equal authors list, order
   * included.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsTrackBlock) {
      AsTrackBlock that = (AsTrackBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.authors == null ? that.authors == null : this.authors.equals(that.authors));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      // authors is folded last; a null list XORs in 0, leaving h as it stood after the preceding
      // multiply.
      h ^= (authors == null) ? 0 : authors.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // The text includes each Author1's cached string, so the first call here also fills those
    // caches.
    if (cachedString == null) {
      cachedString = "AsTrackBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "authors=" + authors
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant, created once inside BlockMapper.
   */
  public static final class AsTrackBlockMapper implements ResponseFieldMapper<AsTrackBlock> {
    /**
     * Author1.AuthorMapper, chosen by its qualifier among the three classes named AuthorMapper.
     */
    final Author1.AuthorMapper author1Mapper = new Author1.AuthorMapper();

    @Override
    public AsTrackBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Reads each authors element as an object and maps it with the shared Author1 mapper,
      // preserving response order.
      final List<Author1> authors = reader.readList(fields[10], new ResponseReader.ListReader<Author1>() {
        @Override
        public Author1 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Author1>() {
            @Override
            public Author1 read(ResponseReader reader) {
              return author1Mapper.map(reader);
            }
          });
        }
      });
      // authors may be null; only the shared required values can make construction fail.
      return new AsTrackBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, authors);
    }
  }
}

    /**
     * Badge object used by AsSkillBlock. Like the author types, it is a __typename plus a
     * Fragments wrapper whose BadgeFragment is read from the badge object's own fields.
     */
    class Badge1 {

  /**
   * fields[0] serves as the __typename descriptor for both reading and writing.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Written back first by the marshaller and compared in equals.
   */
  @NotNull
  final String typename;

  /**
   * Private, reachable through fragments().
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required and checked; the mapper always supplies a non-null Fragments.
   */
  public Badge1(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Returns the wrapper, from which badgeFragment() gives the fragment itself.
   */
  @NotNull public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Writes __typename, then the BadgeFragment's fields into the same object through the Fragments
   * marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // No nested object is opened; the fragment shares this badge's writer.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equality covers __typename and the wrapped BadgeFragment. A Badge2 is never equal to a Badge1,
   * even with the same contents, since the instanceof check names this class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Badge1) {
      Badge1 that = (Badge1) o;
      return this.typename.equals(that.typename)
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Two-step fold: (1000003 ^ typenameHash) * 1000003, then XOR with the Fragments hash.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built once; it includes the Fragments text, which includes the BadgeFragment's own toString.
    if (cachedString == null) {
      cachedString = "Badge1{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then the fragment from the same reader; used through AsSkillBlockMapper's
   * shared instance.
   */
  public static final class BadgeMapper implements ResponseFieldMapper<Badge1> {
    /**
     * One fragments mapper per badge mapper, reused across reads.
     */
    final Badge1.Fragments.Badge1FragmentsMapper fragmentsMapper = new Badge1.Fragments.Badge1FragmentsMapper();

    @Override
    public Badge1 map(ResponseReader reader) {
      // __typename comes first, matching the marshaller's write order.
      final String typename = reader.readString(fields[0]);
      // Same reader, so the fragment sees the badge object's fields.
      final Badge1.Fragments fragments = fragmentsMapper.map(reader);
      return new Badge1(typename, fragments);
    }
  }

  /**
   * Holds the single BadgeFragment; its equals and hashCode depend only on that fragment.
   */
  public static class Fragments {
    private transient volatile String cachedString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;
    /**
     * Required and fixed at construction.
     */
    @NotNull final BadgeFragment badgeFragment;

    public Fragments(@NotNull BadgeFragment badgeFragment) {
      this.badgeFragment = Utils.checkNotNull(badgeFragment, "badgeFragment == null");
    }

    @NotNull public BadgeFragment badgeFragment() {
      return this.badgeFragment;
    }

    /**
     * Returns a new callback per call, as the outer classes do.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment passes the current writer to the BadgeFragment's marshaller, so its
          // fields land beside the badge's __typename.
          writer.writeFragment(badgeFragment.marshaller());
        }
      };
    }

    /**
     * Compares only the wrapped fragment; the badge's __typename is compared one level up.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.badgeFragment.equals(that.badgeFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Single input: 1000003 ^ badgeFragment.hashCode().
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= badgeFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "badgeFragment=" + badgeFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the BadgeFragment from the badge object's current reader and wraps it.
     */
    public static final class Badge1FragmentsMapper implements ResponseFieldMapper<Fragments> {
      /**
       * A single fragment descriptor with no conditions.
       */
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * BadgeFragment's mapper class is named Mapper; one instance serves every badge read.
       */
      final BadgeFragment.Mapper badgeFragmentMapper = new BadgeFragment.Mapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The callback hands the reader straight to the BadgeFragment mapper.
        final BadgeFragment badgeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BadgeFragment>() {
          @Override
          public BadgeFragment read(ResponseReader reader) {
            return badgeFragmentMapper.map(reader);
          }
        });
        // The wrapper's constructor rejects a null fragment, so a mapped Badge1 always has one.
        return new Fragments(badgeFragment);
      }
    }
  }
}

    /**
     * Badge object used by AsLargeImageWithTextBelowBlock. It has the same layout as Badge1 but
     * declares no fragments() getter.
     */
    class Badge2 {

  /**
   * fields[0] is the __typename descriptor read by BadgeMapper and written by the marshaller.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  @NotNull
  final String typename;

  /**
   * Private, with no accessor in this class.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required; the mapper always passes a new Fragments.
   */
  public Badge2(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Writes __typename, then the BadgeFragment into the same writer.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equal only to another Badge2 with equal __typename and fragment.
   */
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

  /**
   * Same two-step fold as Badge1, so equal contents give equal hashes across the two classes even
   * though equals keeps them apart.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels its text Badge, while Badge1 labels its own Badge1.
    if (cachedString == null) {
      cachedString = "Badge{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Same steps as Badge1.BadgeMapper but builds a Badge2; the two share a simple name and are told
   * apart by their enclosing class.
   */
  public static final class BadgeMapper implements ResponseFieldMapper<Badge2> {
    /**
     * Badge2's own fragments mapper, separate from Badge1's.
     */
    final Badge2.Fragments.BadgeFragmentsMapper fragmentsMapper = new Badge2.Fragments.BadgeFragmentsMapper();

    @Override
    public Badge2 map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final Badge2.Fragments fragments = fragmentsMapper.map(reader);
      return new Badge2(typename, fragments);
    }
  }

  /**
   * Wraps one BadgeFragment; unlike Badge1.Fragments it declares no badgeFragment() getter.
   */
  public static class Fragments {
    private transient volatile String cachedString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;
    @NotNull final BadgeFragment badgeFragment;

    public Fragments(@NotNull BadgeFragment badgeFragment) {
      this.badgeFragment = Utils.checkNotNull(badgeFragment, "badgeFragment == null");
    }

    /**
     * Writes only the fragment, which adds its fields to the badge object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(badgeFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.badgeFragment.equals(that.badgeFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= badgeFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "badgeFragment=" + badgeFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Named BadgeFragmentsMapper; Badge1's counterpart is Badge1FragmentsMapper.
     */
    public static final class BadgeFragmentsMapper implements ResponseFieldMapper<Fragments> {
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * Uses the same BadgeFragment.Mapper class as Badge1's fragments mapper.
       */
      final BadgeFragment.Mapper badgeFragmentMapper = new BadgeFragment.Mapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // A null fragment here would make the wrapper's constructor throw.
        final BadgeFragment badgeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BadgeFragment>() {
          @Override
          public BadgeFragment read(ResponseReader reader) {
            return badgeFragmentMapper.map(reader);
          }
        });
        return new Fragments(badgeFragment);
      }
    }
  }
}

    /**
     * Variant for SkillBlock, seventh in BlockMapper's order; it adds an optional Badge1 with a
     * badge() getter.
     */
    class AsSkillBlock implements Block {

  /**
   * Caches that also cover the badge's hash and text.
   */
  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Index 10 is the badge object; indices 0 to 9 are the shared fields.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("badge", "badge", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Badge1, where AsLargeImageWithTextBelowBlock uses Badge2.
   */
  @Nullable final Badge1 badge;

  /**
   * Required values checked as in every variant; badge is optional.
   */
  public AsSkillBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable Badge1 badge) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.badge = badge;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * May return null when the response has no badge.
   */
  @Nullable public Badge1 badge() {
    return badge;
  }

  /**
   * Shared fields, then the badge as a nested object at index 10.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // A null badge writes null for the field; otherwise the badge's marshaller fills the
        // nested object.
        writer.writeObject(fields[10], badge != null ? badge.marshaller() : null);
      }
    };
  }

  /**
   * Equal only to another AsSkillBlock; badges are compared with Badge1.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsSkillBlock) {
      AsSkillBlock that = (AsSkillBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.badge == null ? that.badge == null : this.badge.equals(that.badge));
    }
    return false;
  }

  /**
   * Fold over the shared fields and then the badge.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      // The badge's cached hash is folded last; a null badge adds 0.
      h ^= (badge == null) ? 0 : badge.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // The first call also fills the badge's string cache.
    if (cachedString == null) {
      cachedString = "AsSkillBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "badge=" + badge
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant, held once by BlockMapper.
   */
  public static final class AsSkillBlockMapper implements ResponseFieldMapper<AsSkillBlock> {
    /**
     * Shared Badge1 mapper for every skill block read.
     */
    final Badge1.BadgeMapper badge1Mapper = new Badge1.BadgeMapper();

    @Override
    public AsSkillBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Opens the nested badge object and maps it with the shared Badge1 mapper.
      final Badge1 badge = reader.readObject(fields[10], new ResponseReader.ObjectReader<Badge1>() {
        @Override
        public Badge1 read(ResponseReader reader) {
          return badge1Mapper.map(reader);
        }
      });
      // badge may be null; the shared required values decide whether construction succeeds.
      return new AsSkillBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, badge);
    }
  }
}

    /**
     * Variant for FunctionalAreaBlock, third in BlockMapper's order; it adds an optional category
     * enum with no getter, read through the package-private field.
     */
    class AsFunctionalAreaBlock implements Block {

  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Index 10 is category, a plain string in the response that the mapper turns into
   * FunctionalAreaEnum.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Optional enum; null when the response has no category string.
   */
  @Nullable final FunctionalAreaEnum category;

  /**
   * Required values checked as in every variant; category is optional.
   */
  public AsFunctionalAreaBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable FunctionalAreaEnum category) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.category = category;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Shared fields, then category at index 10.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // Same null guard as subscript: a null category writes null, otherwise its raw string.
        writer.writeString(fields[10], category != null ? category.rawValue() : null);
      }
    };
  }

  /**
   * Equal only to another AsFunctionalAreaBlock; category is compared as an enum value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsFunctionalAreaBlock) {
      AsFunctionalAreaBlock that = (AsFunctionalAreaBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.category == null ? that.category == null : this.category.equals(that.category));
    }
    return false;
  }

  /**
   * Fold over eleven fields, category last.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built once from the final fields, category included.
    if (cachedString == null) {
      cachedString = "AsFunctionalAreaBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "category=" + category
        + "}";
    }
    return cachedString;
  }

  /**
   * Needs no nested mappers, since every field here is a scalar or an enum string.
   */
  public static final class AsFunctionalAreaBlockMapper implements ResponseFieldMapper<AsFunctionalAreaBlock> {
    @Override
    public AsFunctionalAreaBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Parsed after subscript, matching descriptor order.
      final FunctionalAreaEnum category;
      String categoryStr = reader.readString(fields[10]);
      // Parsed like subscript: safeValueOf runs only on a non-null string, and a null result is
      // accepted by the constructor.
      category = categoryStr == null ? null : FunctionalAreaEnum.safeValueOf(categoryStr);
      // Only the shared required values can make this throw.
      return new AsFunctionalAreaBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, category);
    }
  }
}

    /**
     * Variant for PlainTextBlock, fifth in BlockMapper's order; it adds an optional list of
     * Button2 items with no getter.
     */
    class AsPlainTextBlock implements Block {

  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Index 10 has the response key button, singular, though the Java field holding it is buttons.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("button", "button", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Button2 elements, distinct from the Button1 type used by AsSmallImageBlock.
   */
  @Nullable final List<Button2> buttons;

  /**
   * Required values checked as in every variant; buttons is optional and stored by reference.
   */
  public AsPlainTextBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable List<Button2> buttons) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.buttons = buttons;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Shared fields, then the button array at index 10.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // Each Button2 is written as one array item under the key button.
        writer.writeList(fields[10], buttons, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Unchecked cast that holds because the field's element type is Button2.
            for (Button2 $item : (List<Button2>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Equal only to another AsPlainTextBlock with an equal buttons list, order included.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsPlainTextBlock) {
      AsPlainTextBlock that = (AsPlainTextBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.buttons == null ? that.buttons == null : this.buttons.equals(that.buttons));
    }
    return false;
  }

  /**
   * buttons is folded last.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      h ^= (buttons == null) ? 0 : buttons.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels the list button= to match the response key rather than the field name.
    if (cachedString == null) {
      cachedString = "AsPlainTextBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "button=" + buttons
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant, held once by BlockMapper.
   */
  public static final class AsPlainTextBlockMapper implements ResponseFieldMapper<AsPlainTextBlock> {
    /**
     * Button2.ButtonMapper shares its simple name with Button1.ButtonMapper; the qualifier picks
     * Button2.
     */
    final Button2.ButtonMapper buttonMapper = new Button2.ButtonMapper();

    @Override
    public AsPlainTextBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Each button element is read as an object and mapped to Button2, keeping response order.
      final List<Button2> buttons = reader.readList(fields[10], new ResponseReader.ListReader<Button2>() {
        @Override
        public Button2 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Button2>() {
            @Override
            public Button2 read(ResponseReader reader) {
              return buttonMapper.map(reader);
            }
          });
        }
      });
      // buttons may be null; only the shared required values can make this throw.
      return new AsPlainTextBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, buttons);
    }
  }
}

    /**
     * Variant for CourseLargeImageBlock, eighth in BlockMapper's order. Beyond the shared fields
     * it carries a CourseLargeImageBlockFragment that is read from and written into this same
     * block object, not into a nested one.
     */
    class AsCourseLargeImageBlock implements Block {

  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Indices 0 to 9 are the shared fields read and written by index here; the course data comes
   * through the Fragments wrapper.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Required and private, exposed through fragments().
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Six values are required here: the five shared ones plus fragments.
   */
  public AsCourseLargeImageBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    // Rejects a null wrapper; the mapper always supplies one.
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Returns the wrapper, whose getter yields the course fragment.
   */
  @NotNull public Fragments fragments() {
    return fragments;
  }

  /**
   * Writes the shared fields, then hands the same writer to the fragment, whose fields follow
   * subscript in the same object.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // No key is written for the fragment itself; its marshaller adds fields directly.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equality covers the shared fields and the wrapped course fragment.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsCourseLargeImageBlock) {
      AsCourseLargeImageBlock that = (AsCourseLargeImageBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Fold over the shared fields, then the wrapper.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      // The Fragments hash, itself 1000003 ^ the course fragment's hash, is folded last with no
      // null check because the wrapper is never null.
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // The first call also builds the wrapper's and fragment's text.
    if (cachedString == null) {
      cachedString = "AsCourseLargeImageBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant, held once by BlockMapper.
   */
  public static final class AsCourseLargeImageBlockMapper implements ResponseFieldMapper<AsCourseLargeImageBlock> {
    /**
     * One fragments mapper reused for every course large image block.
     */
    final Fragments.CourseLargeImageBlockFragmentsMapper fragmentsMapper = new Fragments.CourseLargeImageBlockFragmentsMapper();

    @Override
    public AsCourseLargeImageBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // The fragments mapper gets the same reader, so the course fragment reads from this block's
      // object after the shared fields.
      final Fragments fragments = fragmentsMapper.map(reader);
      // Fails with NullPointerException if a required shared value was missing.
      return new AsCourseLargeImageBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, fragments);
    }
  }

  /**
   * Wraps the one course fragment this variant selects.
   */
  public static class Fragments {

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Required and fixed at construction.
     */
    @NotNull final CourseLargeImageBlockFragment courseLargeImageBlockFragment;

    public Fragments(@NotNull CourseLargeImageBlockFragment courseLargeImageBlockFragment) {
      this.courseLargeImageBlockFragment = Utils.checkNotNull(courseLargeImageBlockFragment, "courseLargeImageBlockFragment == null");
    }

    /**
     * Named with a get prefix, unlike the accessors of the author, badge and tag wrappers.
     */
    @NotNull public CourseLargeImageBlockFragment getCourseLargeImageBlockFragment() {
      return this.courseLargeImageBlockFragment;
    }

    /**
     * Writes only the fragment, into the caller's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The fragment's marshaller runs on the same writer as the block's shared fields.
          writer.writeFragment(courseLargeImageBlockFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.courseLargeImageBlockFragment.equals(that.courseLargeImageBlockFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the course fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= courseLargeImageBlockFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "courseLargeImageBlockFragment=" + courseLargeImageBlockFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the course fragment from the block's reader and wraps it.
     */
    public static final class CourseLargeImageBlockFragmentsMapper implements ResponseFieldMapper<Fragments> {
      /**
       * A single fragment descriptor with no conditions; the type check already happened in
       * BlockMapper.
       */
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One course fragment mapper reused for every block this mapper reads.
       */
      final CourseLargeImageBlockFragment.CourseLargeImageBlockFragmentMapper courseLargeImageBlockFragmentMapper = new CourseLargeImageBlockFragment.CourseLargeImageBlockFragmentMapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final CourseLargeImageBlockFragment courseLargeImageBlockFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CourseLargeImageBlockFragment>() {
          @Override
          public CourseLargeImageBlockFragment read(ResponseReader reader) {
            return courseLargeImageBlockFragmentMapper.map(reader);
          }
        });
        // A null fragment would make the wrapper's constructor throw.
        return new Fragments(courseLargeImageBlockFragment);
      }
    }
  }
}

    /**
     * Variant for CourseMiddleImageBlock, ninth and last in BlockMapper's order. Like the
     * large-image course variant, it adds a single fragment read from and written into the block
     * object itself.
     */
    class AsCourseMiddleImageBlock implements Block {

  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Indices 0 to 9 are the shared fields used here; course data travels through the wrapper.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Required and private, exposed through fragments().
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Six required values: the five shared ones plus fragments.
   */
  public AsCourseMiddleImageBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Returns the wrapper holding the middle-image course fragment.
   */
  @NotNull public Fragments fragments() {
    return fragments;
  }

  /**
   * Shared fields first, then the fragment's fields in the same object.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // The fragment writes into the same writer, so its fields sit beside the shared ones.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equality covers the shared fields and the wrapped fragment.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsCourseMiddleImageBlock) {
      AsCourseMiddleImageBlock that = (AsCourseMiddleImageBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Fold over the shared fields, then the wrapper.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      // The wrapper is non-null by construction, so it needs no null branch.
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // The first call also builds the wrapper's text.
    if (cachedString == null) {
      cachedString = "AsCourseMiddleImageBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant, held once by BlockMapper.
   */
  public static final class AsCourseMiddleImageBlockMapper implements ResponseFieldMapper<AsCourseMiddleImageBlock> {
    /**
     * One fragments mapper reused across reads.
     */
    final Fragments.CourseMiddleImageBlockFragmentsMapper fragmentsMapper = new Fragments.CourseMiddleImageBlockFragmentsMapper();

    @Override
    public AsCourseMiddleImageBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Reads the course fragment from the same reader after the shared fields.
      final Fragments fragments = fragmentsMapper.map(reader);
      // Fails if any required shared value was missing.
      return new AsCourseMiddleImageBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, fragments);
    }
  }

  /**
   * Wraps the one course fragment this variant selects.
   */
  public static class Fragments {

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Required and fixed at construction.
     */
    @NotNull final CourseMiddleImageBlockFragment courseMiddleImageBlockFragment;

    public Fragments(@NotNull CourseMiddleImageBlockFragment courseMiddleImageBlockFragment) {
      this.courseMiddleImageBlockFragment = Utils.checkNotNull(courseMiddleImageBlockFragment, "courseMiddleImageBlockFragment == null");
    }

    /**
     * Getter with a get prefix, like the large-image course wrapper.
     */
    @NotNull public CourseMiddleImageBlockFragment getCourseMiddleImageBlockFragment() {
      return this.courseMiddleImageBlockFragment;
    }

    /**
     * Writes only the fragment, into the caller's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields go straight into the block object.
          writer.writeFragment(courseMiddleImageBlockFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.courseMiddleImageBlockFragment.equals(that.courseMiddleImageBlockFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= courseMiddleImageBlockFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "courseMiddleImageBlockFragment=" + courseMiddleImageBlockFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the course fragment from the block's reader and wraps it.
     */
    public static final class CourseMiddleImageBlockFragmentsMapper implements ResponseFieldMapper<Fragments> {
      /**
       * A single fragment descriptor with no conditions.
       */
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * This fragment's mapper class is named Mapper, where the large-image one is named
       * CourseLargeImageBlockFragmentMapper.
       */
      final CourseMiddleImageBlockFragment.Mapper courseMiddleImageBlockFragmentMapper = new CourseMiddleImageBlockFragment.Mapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final CourseMiddleImageBlockFragment courseMiddleImageBlockFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CourseMiddleImageBlockFragment>() {
          @Override
          public CourseMiddleImageBlockFragment read(ResponseReader reader) {
            return courseMiddleImageBlockFragmentMapper.map(reader);
          }
        });
        // The wrapper's constructor rejects a null fragment.
        return new Fragments(courseMiddleImageBlockFragment);
      }
    }
  }
}

    /**
     * Element type of AsMiddleImageBlock's tags list: a __typename plus a Fragments wrapper around
     * one TagFragment read from the tag object itself.
     */
    class Tag {

  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * fields[0] is the __typename descriptor read by TagMapper and written by the marshaller.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Private, reachable through fragments().
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required and checked.
   */
  public Tag(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Returns the wrapper, never null.
   */
  @NotNull public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Writes __typename, then the TagFragment's fields into the same object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // A fresh wrapper marshaller runs at once on this writer.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equal only to another Tag with equal __typename and fragment.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Tag) {
      Tag that = (Tag) o;
      return this.typename.equals(that.typename)
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * (1000003 ^ typenameHash) * 1000003, then XOR with the wrapper's hash.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built once, including the wrapper's text.
    if (cachedString == null) {
      cachedString = "Tag{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then the TagFragment from the same reader; AsMiddleImageBlockMapper runs it
   * once per tags element.
   */
  public static final class TagMapper implements ResponseFieldMapper<Tag> {
    /**
     * One fragments mapper per Tag mapper, reused across elements.
     */
    final Fragments.TagFragmentsMapper fragmentsMapper = new Fragments.TagFragmentsMapper();

    @Override
    public Tag map(ResponseReader reader) {
      // __typename first, matching write order.
      final String typename = reader.readString(fields[0]);
      // Same reader, so the fragment reads the tag object's own fields.
      final Fragments fragments = fragmentsMapper.map(reader);
      return new Tag(typename, fragments);
    }
  }

  /**
   * Wraps the one TagFragment a tag selects.
   */
  public static class Fragments {

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Required and fixed at construction.
     */
    @NotNull final TagFragment tagFragment;

    public Fragments(@NotNull TagFragment tagFragment) {
      this.tagFragment = Utils.checkNotNull(tagFragment, "tagFragment == null");
    }

    /**
     * Writes the fragment into the tag's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(tagFragment.marshaller());
        }
      };
    }

    /**
     * Returns the wrapped TagFragment, never null.
     */
    @NotNull public TagFragment tagFragment() {
      return this.tagFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.tagFragment.equals(that.tagFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= tagFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "tagFragment=" + tagFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the TagFragment from the tag object's reader and wraps it.
     */
    public static final class TagFragmentsMapper implements ResponseFieldMapper<Fragments> {
      /**
       * A single fragment descriptor with no conditions.
       */
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One TagFragment mapper reused for every tag.
       */
      final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final TagFragment tagFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TagFragment>() {
          @Override
          public TagFragment read(ResponseReader reader) {
            return tagFragmentMapper.map(reader);
          }
        });
        // A null fragment would make the wrapper's constructor throw.
        return new Fragments(tagFragment);
      }
    }
  }
}

    /**
     * Variant for SmallImageBlock, sixth in BlockMapper's order; it adds an optional list of
     * Button1 items with no getter. Its layout matches AsPlainTextBlock apart from the button
     * element type.
     */
    class AsSmallImageBlock implements Block {

  private transient volatile String cachedString;
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Index 10 is the button list, under the same singular key as in AsPlainTextBlock.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id","id",null,false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("coverUrl","coverUrl",null,true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("link","link",null,false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("button", "button", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull final BlockEnum type;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  @Nullable
  final URI coverUrl;

  @NotNull
  final URI link;

  @NotNull
  final ShelfStatusEnum status;

  @Nullable
  final String sourceFrom;

  @Nullable final BlockSubscriptEnum subscript;

  /**
   * Button1 elements, distinct from the Button2 type AsPlainTextBlock uses.
   */
  @Nullable final List<Button1> buttons;

  /**
   * Required values checked as in every variant; buttons is optional and stored by reference.
   */
  public AsSmallImageBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull URI link, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @Nullable List<Button1> buttons) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.type = Utils.checkNotNull(type, "type == null");
    this.title = title;
    this.subtitle = subtitle;
    this.coverUrl = coverUrl;
    this.link = Utils.checkNotNull(link, "link == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.sourceFrom = sourceFrom;
    this.subscript = subscript;
    this.buttons = buttons;
  }

  @Override
  @NotNull
  public String id() {
    return id;
  }

  @Override public @Nullable String title() {
    return title;
  }

  @Override
  @Nullable
  public String subtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public URI coverUrl() {
    return coverUrl;
  }

  @Override
  @NotNull
  public URI link() {
    return link;
  }

  @Override
  @NotNull
  public ShelfStatusEnum status() {
    return status;
  }

  @Override
  @Nullable
  public String sourceFrom() {
    return sourceFrom;
  }

  /**
   * Shared fields, then the button array at index 10.
   */
  @Override public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        writer.writeString(fields[2], type.rawValue());
        writer.writeString(fields[3], title);
        writer.writeString(fields[4], subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) fields[5], coverUrl);
        writer.writeCustom((ResponseField.CustomTypeField) fields[6], link);
        writer.writeString(fields[7], status.rawValue());
        writer.writeString(fields[8], sourceFrom);
        writer.writeString(fields[9], subscript != null ? subscript.rawValue() : null);
        // Each Button1 is written as one array item through its own marshaller.
        writer.writeList(fields[10], buttons, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Unchecked cast that holds because the field's element type is Button1.
            for (Button1 $item : (List<Button1>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Equal only to another AsSmallImageBlock, even when an AsPlainTextBlock holds the same values.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsSmallImageBlock) {
      AsSmallImageBlock that = (AsSmallImageBlock) o;
      return this.typename.equals(that.typename)
        && this.id.equals(that.id)
        && this.type.equals(that.type)
        && (this.title == null ? that.title == null : this.title.equals(that.title))
        && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
        && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
        && this.link.equals(that.link)
        && this.status.equals(that.status)
        && (this.sourceFrom == null ? that.sourceFrom == null : this.sourceFrom.equals(that.sourceFrom))
        && (this.subscript == null ? that.subscript == null : this.subscript.equals(that.subscript))
        && (this.buttons == null ? that.buttons == null : this.buttons.equals(that.buttons));
    }
    return false;
  }

  /**
   * Fold over eleven fields, buttons last.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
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
      h ^= link.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
      h *= 1000003;
      h ^= (subscript == null) ? 0 : subscript.hashCode();
      h *= 1000003;
      h ^= (buttons == null) ? 0 : buttons.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels the list button=, as AsPlainTextBlock does.
    if (cachedString == null) {
      cachedString = "AsSmallImageBlock{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "coverUrl=" + coverUrl + ", "
        + "link=" + link + ", "
        + "status=" + status + ", "
        + "sourceFrom=" + sourceFrom + ", "
        + "subscript=" + subscript + ", "
        + "button=" + buttons
        + "}";
    }
    return cachedString;
  }

  /**
   * Mapper for this variant, held once by BlockMapper.
   */
  public static final class AsSmallImageBlockMapper implements ResponseFieldMapper<AsSmallImageBlock> {
    /**
     * Button1's mapper, chosen by qualifier over Button2's class of the same simple name.
     */
    final Button1.ButtonMapper buttonMapper = new Button1.ButtonMapper();

    @Override
    public AsSmallImageBlock map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final BlockEnum type;
      String typeStr = reader.readString(fields[2]);
      type = typeStr == null ? null : BlockEnum.safeValueOf(typeStr);
      final String title = reader.readString(fields[3]);
      final String subtitle = reader.readString(fields[4]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
      final ShelfStatusEnum status;
      String statusStr = reader.readString(fields[7]);
      status = statusStr == null ? null : ShelfStatusEnum.safeValueOf(statusStr);
      final String sourceFrom = reader.readString(fields[8]);
      final BlockSubscriptEnum subscript;
      String subscriptStr = reader.readString(fields[9]);
      subscript = subscriptStr == null ? null : BlockSubscriptEnum.safeValueOf(subscriptStr);
      // Each button element is read as an object and mapped to Button1, keeping response order.
      final List<Button1> buttons = reader.readList(fields[10], new ResponseReader.ListReader<Button1>() {
        @Override
        public Button1 read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Button1>() {
            @Override
            public Button1 read(ResponseReader reader) {
              return buttonMapper.map(reader);
            }
          });
        }
      });
      // buttons may be null; only the shared required values can make this throw.
      return new AsSmallImageBlock(typename, id, type, title, subtitle, coverUrl, link, status, sourceFrom, subscript, buttons);
    }
  }
}

    /**
     * Element type of AsPlainTextBlock's button list: a __typename plus a Fragments wrapper around
     * one ButtonFragment. It declares no fragments() getter.
     */
    class Button2 {

  /**
   * fields[0] is the __typename descriptor used for reading and writing.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  @NotNull
  final String typename;

  /**
   * Private, with no accessor in this class.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required and checked.
   */
  public Button2(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Writes __typename, then the ButtonFragment's fields into the same object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // A fresh wrapper marshaller runs at once on this writer.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equal only to another Button2; a Button1 with the same contents is not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Button2) {
      Button2 that = (Button2) o;
      return this.typename.equals(that.typename)
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Same two-step fold as the other wrapped items.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels its text Button, while Button1 labels its own Button1.
    if (cachedString == null) {
      cachedString = "Button{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then the ButtonFragment from the same reader.
   */
  public static final class ButtonMapper implements ResponseFieldMapper<Button2> {
    final Button2.Fragments.ButtonFragmentsMapper fragmentsMapper = new Button2.Fragments.ButtonFragmentsMapper();

    @Override
    public Button2 map(ResponseReader reader) {
      // __typename first, matching write order.
      final String typename = reader.readString(fields[0]);
      // Same reader, so the fragment reads the button object's own fields.
      final Button2.Fragments fragments = fragmentsMapper.map(reader);
      return new Button2(typename, fragments);
    }
  }

  /**
   * Wraps one ButtonFragment; it declares no getter for it.
   */
  public static class Fragments {
    private transient volatile String cachedString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;
    /**
     * Required and fixed at construction.
     */
    @NotNull final ButtonFragment buttonFragment;

    public Fragments(@NotNull ButtonFragment buttonFragment) {
      this.buttonFragment = Utils.checkNotNull(buttonFragment, "buttonFragment == null");
    }

    /**
     * Writes the fragment into the button's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The fragment's fields share the button object with __typename.
          writer.writeFragment(buttonFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.buttonFragment.equals(that.buttonFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= buttonFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "buttonFragment=" + buttonFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the ButtonFragment and wraps it; Button1 has a class of the same simple name.
     */
    public static final class ButtonFragmentsMapper implements ResponseFieldMapper<Fragments> {
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One ButtonFragment mapper reused for every button.
       */
      final ButtonFragment.ButtonFragmentMapper buttonFragmentMapper = new ButtonFragment.ButtonFragmentMapper();

      @Override
      @NotNull
      public Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final ButtonFragment buttonFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ButtonFragment>() {
          @Override
          public ButtonFragment read(ResponseReader reader) {
            return buttonFragmentMapper.map(reader);
          }
        });
        // The wrapper's constructor rejects a null fragment.
        return new Fragments(buttonFragment);
      }
    }
  }
}

    /**
     * Element type of AsLargeImageWithTextBelowBlock's authors list; it declares no fragments()
     * getter, though it wraps the same AuthorFragment type as Author1 and Author2.
     */
    class Author {

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * fields[0] is the __typename descriptor used for reading and writing.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Private, with no accessor in this class.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required and checked.
   */
  public Author(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Writes __typename, then the AuthorFragment's fields into the same object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // A fresh wrapper marshaller runs at once on this writer.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equal only to another Author; Author1 and Author2 with the same contents are not equal to it.
   */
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

  /**
   * (1000003 ^ typenameHash) * 1000003, then XOR with the wrapper's hash.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels its text Author.
    if (cachedString == null) {
      cachedString = "Author{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then the AuthorFragment from the same reader.
   */
  public static final class AuthorMapper implements ResponseFieldMapper<Author> {
    /**
     * Qualified with Author because Author1 and Author2 declare classes of the same simple name.
     */
    final Author.Fragments.AuthorFragmentsMapper fragmentsMapper = new Author.Fragments.AuthorFragmentsMapper();

    @Override
    public Author map(ResponseReader reader) {
      // __typename first, matching write order.
      final String typename = reader.readString(fields[0]);
      // Same reader, so the fragment reads the author object's own fields.
      final Author.Fragments fragments = fragmentsMapper.map(reader);
      return new Author(typename, fragments);
    }
  }

  /**
   * Wraps one AuthorFragment; it declares no getter for it.
   */
  public static class Fragments {

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Required and fixed at construction.
     */
    @NotNull final AuthorFragment authorFragment;

    public Fragments(@NotNull AuthorFragment authorFragment) {
      this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
    }

    /**
     * Writes the fragment into the author's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(authorFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.authorFragment.equals(that.authorFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= authorFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "authorFragment=" + authorFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the AuthorFragment and wraps it in Author.Fragments.
     */
    public static final class AuthorFragmentsMapper implements ResponseFieldMapper<Author.Fragments> {
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One AuthorFragment mapper reused for every author.
       */
      final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

      @Override
      @NotNull
      public Author.Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final AuthorFragment authorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
          @Override
          public AuthorFragment read(ResponseReader reader) {
            return authorFragmentMapper.map(reader);
          }
        });
        // Explicitly Author.Fragments, matching the mapper's declared result type.
        return new Author.Fragments(authorFragment);
      }
    }
  }
}

    /**
     * Element type of AsTrackBlock's authors list; it wraps an AuthorFragment and exposes it
     * through fragments() and authorFragment().
     */
    class Author1 {

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * fields[0] is the __typename descriptor used for reading and writing.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Private, reachable through fragments().
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required and checked.
   */
  public Author1(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Returns the wrapper, never null.
   */
  @NotNull public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Writes __typename, then the AuthorFragment's fields into the same object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equal only to another Author1 with equal __typename and fragment.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Author1) {
      Author1 that = (Author1) o;
      return this.typename.equals(that.typename)
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Same two-step fold as Author and Author2.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels its text Author1.
    if (cachedString == null) {
      cachedString = "Author1{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then the fragment from the same reader.
   */
  public static final class AuthorMapper implements ResponseFieldMapper<Author1> {
    /**
     * Author1's own fragments mapper, named Author1FragmentsMapper.
     */
    final Author1.Fragments.Author1FragmentsMapper fragmentsMapper = new Author1.Fragments.Author1FragmentsMapper();

    @Override
    public Author1 map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final Author1.Fragments fragments = fragmentsMapper.map(reader);
      return new Author1(typename, fragments);
    }
  }

  /**
   * Wraps the one AuthorFragment this item selects.
   */
  public static class Fragments {

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @NotNull final AuthorFragment authorFragment;

    public Fragments(@NotNull AuthorFragment authorFragment) {
      this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
    }

    /**
     * Returns the wrapped fragment, never null.
     */
    @NotNull public AuthorFragment authorFragment() {
      return this.authorFragment;
    }

    /**
     * Writes the fragment into the author's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(authorFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.authorFragment.equals(that.authorFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= authorFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "authorFragment=" + authorFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the AuthorFragment and wraps it in Author1.Fragments.
     */
    public static final class Author1FragmentsMapper implements ResponseFieldMapper<Author1.Fragments> {
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One AuthorFragment mapper reused for every track author.
       */
      final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

      @Override
      @NotNull
      public Author1.Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final AuthorFragment authorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
          @Override
          public AuthorFragment read(ResponseReader reader) {
            return authorFragmentMapper.map(reader);
          }
        });
        // The wrapper's constructor rejects a null fragment.
        return new Author1.Fragments(authorFragment);
      }
    }
  }
}

    /**
     * Element type of AsSmallImageBlock's button list: a __typename plus a Fragments wrapper
     * around one ButtonFragment, with no fragments() getter.
     */
    class Button1 {

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * fields[0] is the __typename descriptor used for reading and writing.
   */
  static final ResponseField[] fields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  /**
   * Private, with no accessor in this class.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Both values are required and checked.
   */
  public Button1(@NotNull String typename, @NotNull Fragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  /**
   * Writes __typename, then the ButtonFragment's fields into the same object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * Equal only to another Button1; Button2 with the same contents is not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Button1) {
      Button1 that = (Button1) o;
      return this.typename.equals(that.typename)
        && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Same two-step fold as Button2.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Labels its text Button1.
    if (cachedString == null) {
      cachedString = "Button1{"
        + "__typename=" + typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return cachedString;
  }

  /**
   * Reads __typename, then the ButtonFragment from the same reader.
   */
  public static final class ButtonMapper implements ResponseFieldMapper<Button1> {
    /**
     * Button1's own fragments mapper, separate from Button2's class of the same simple name.
     */
    final Button1.Fragments.ButtonFragmentsMapper fragmentsMapper = new Button1.Fragments.ButtonFragmentsMapper();

    @Override
    public Button1 map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      // Same reader, so the fragment reads the button object's own fields.
      final Button1.Fragments fragments = fragmentsMapper.map(reader);
      return new Button1(typename, fragments);
    }
  }

  /**
   * Wraps one ButtonFragment; it declares no getter for it.
   */
  public static class Fragments {

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Required and fixed at construction.
     */
    @NotNull final ButtonFragment buttonFragment;

    public Fragments(@NotNull ButtonFragment buttonFragment) {
      this.buttonFragment = Utils.checkNotNull(buttonFragment, "buttonFragment == null");
    }


    /**
     * Writes the fragment into the button's writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(buttonFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        return this.buttonFragment.equals(that.buttonFragment);
      }
      return false;
    }

    /**
     * 1000003 ^ the fragment's hash, computed once.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1000003;
        h ^= buttonFragment.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Fragments{"
          + "buttonFragment=" + buttonFragment
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the ButtonFragment and wraps it in Button1.Fragments.
     */
    public static final class ButtonFragmentsMapper implements ResponseFieldMapper<Button1.Fragments> {
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * One ButtonFragment mapper reused for every button.
       */
      final ButtonFragment.ButtonFragmentMapper buttonFragmentMapper = new ButtonFragment.ButtonFragmentMapper();

      @Override
      @NotNull
      public Button1.Fragments map(ResponseReader reader) {
        // The callback passes the reader on unchanged.
        final ButtonFragment buttonFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ButtonFragment>() {
          @Override
          public ButtonFragment read(ResponseReader reader) {
            return buttonFragmentMapper.map(reader);
          }
        });
        // The wrapper's constructor rejects a null fragment.
        return new Button1.Fragments(buttonFragment);
      }
    }
  }
}

    // Tries each concrete block type by its __typename condition; anything else becomes an AsBlock.
    final class BlockMapper implements ResponseFieldMapper<Block> {
  /**
   * Nine fragment descriptors, each with a single type condition naming one block type. map() uses
   * them by index, so fields[k] must stay paired with the k-th read there. AsBlock has no entry
   * because it is reached only after all nine fail.
   */
  static final ResponseField[] fields = {
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"LargeImageWithTextBelowBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"TrackBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"FunctionalAreaBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"MiddleImageBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"PlainTextBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SmallImageBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SkillBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"CourseLargeImageBlock"})})),
    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"CourseMiddleImageBlock"})}))
  };

  /**
   * Each variant mapper is built once with this BlockMapper and reused for every block it reads.
   */
  final AsLargeImageWithTextBelowBlock.AsLargeImageWithTextBelowBlockMapper asLargeImageWithTextBelowBlockMapper = new AsLargeImageWithTextBelowBlock.AsLargeImageWithTextBelowBlockMapper();

  final AsTrackBlock.AsTrackBlockMapper asTrackBlockMapper = new AsTrackBlock.AsTrackBlockMapper();

  final AsFunctionalAreaBlock.AsFunctionalAreaBlockMapper asFunctionalAreaBlockMapper = new AsFunctionalAreaBlock.AsFunctionalAreaBlockMapper();

  final AsMiddleImageBlock.AsMiddleImageBlockMapper asMiddleImageBlockMapper = new AsMiddleImageBlock.AsMiddleImageBlockMapper();

  final AsPlainTextBlock.AsPlainTextBlockMapper asPlainTextBlockMapper = new AsPlainTextBlock.AsPlainTextBlockMapper();

  final AsSmallImageBlock.AsSmallImageBlockMapper asSmallImageBlockMapper = new AsSmallImageBlock.AsSmallImageBlockMapper();

  final AsSkillBlock.AsSkillBlockMapper asSkillBlockMapper = new AsSkillBlock.AsSkillBlockMapper();

  final AsCourseLargeImageBlock.AsCourseLargeImageBlockMapper asCourseLargeImageBlockMapper = new AsCourseLargeImageBlock.AsCourseLargeImageBlockMapper();

  final AsCourseMiddleImageBlock.AsCourseMiddleImageBlockMapper asCourseMiddleImageBlockMapper = new AsCourseMiddleImageBlock.AsCourseMiddleImageBlockMapper();

  /**
   * Fallback mapper, used only when none of the nine conditions matched.
   */
  final AsBlock.AsBlockMapper asBlockMapper = new AsBlock.AsBlockMapper();

  /**
   * Tries the conditions in array order, and the first readFragment that returns a block ends the
   * search. The nine type names are distinct and an object has one __typename, so at most one
   * condition can match; the order only sets how many checks run first. Example: a
   * CourseMiddleImageBlock object fails eight checks and is built at fields[8], while a type named
   * in none of them goes to AsBlock after nine.
   */
  @Override
  public Block map(ResponseReader reader) {
    // When the object's __typename is LargeImageWithTextBelowBlock, the callback builds that
    // variant from the current reader; a null result is treated as no match.
    final AsLargeImageWithTextBelowBlock asLargeImageWithTextBelowBlock = reader.readFragment(fields[0], new ResponseReader.ObjectReader<AsLargeImageWithTextBelowBlock>() {
      @Override
      public AsLargeImageWithTextBelowBlock read(ResponseReader reader) {
        return asLargeImageWithTextBelowBlockMapper.map(reader);
      }
    });
    // A non-null block returns at once, so later conditions are not evaluated.
    if (asLargeImageWithTextBelowBlock != null) {
      return asLargeImageWithTextBelowBlock;
    }
    // Second check, for TrackBlock, using fields[1].
    final AsTrackBlock asTrackBlock = reader.readFragment(fields[1], new ResponseReader.ObjectReader<AsTrackBlock>() {
      @Override
      public AsTrackBlock read(ResponseReader reader) {
        return asTrackBlockMapper.map(reader);
      }
    });
    // Same early return as the first check.
    if (asTrackBlock != null) {
      return asTrackBlock;
    }
    // Third check, for FunctionalAreaBlock, using fields[2].
    final AsFunctionalAreaBlock asFunctionalAreaBlock = reader.readFragment(fields[2], new ResponseReader.ObjectReader<AsFunctionalAreaBlock>() {
      @Override
      public AsFunctionalAreaBlock read(ResponseReader reader) {
        return asFunctionalAreaBlockMapper.map(reader);
      }
    });
    if (asFunctionalAreaBlock != null) {
      return asFunctionalAreaBlock;
    }
    // Fourth check, for MiddleImageBlock, using fields[3].
    final AsMiddleImageBlock asMiddleImageBlock = reader.readFragment(fields[3], new ResponseReader.ObjectReader<AsMiddleImageBlock>() {
      @Override
      public AsMiddleImageBlock read(ResponseReader reader) {
        return asMiddleImageBlockMapper.map(reader);
      }
    });
    if (asMiddleImageBlock != null) {
      return asMiddleImageBlock;
    }
    // Fifth check, for PlainTextBlock, using fields[4].
    final AsPlainTextBlock asPlainTextBlock = reader.readFragment(fields[4], new ResponseReader.ObjectReader<AsPlainTextBlock>() {
      @Override
      public AsPlainTextBlock read(ResponseReader reader) {
        return asPlainTextBlockMapper.map(reader);
      }
    });
    if (asPlainTextBlock != null) {
      return asPlainTextBlock;
    }
    // Sixth check, for SmallImageBlock, using fields[5].
    final AsSmallImageBlock asSmallImageBlock = reader.readFragment(fields[5], new ResponseReader.ObjectReader<AsSmallImageBlock>() {
      @Override
      public AsSmallImageBlock read(ResponseReader reader) {
        return asSmallImageBlockMapper.map(reader);
      }
    });
    if (asSmallImageBlock != null) {
      return asSmallImageBlock;
    }
    // Seventh check, for SkillBlock, using fields[6].
    final AsSkillBlock asSkillBlock = reader.readFragment(fields[6], new ResponseReader.ObjectReader<AsSkillBlock>() {
      @Override
      public AsSkillBlock read(ResponseReader reader) {
        return asSkillBlockMapper.map(reader);
      }
    });
    if (asSkillBlock != null) {
      return asSkillBlock;
    }
    // Eighth check, for CourseLargeImageBlock, using fields[7].
    final AsCourseLargeImageBlock asCourseLargeImageBlock = reader.readFragment(fields[7], new ResponseReader.ObjectReader<AsCourseLargeImageBlock>() {
      @Override
      public AsCourseLargeImageBlock read(ResponseReader reader) {
        return asCourseLargeImageBlockMapper.map(reader);
      }
    });
    if (asCourseLargeImageBlock != null) {
      return asCourseLargeImageBlock;
    }
    // Ninth and last check, for CourseMiddleImageBlock, using fields[8].
    final AsCourseMiddleImageBlock asCourseMiddleImageBlock = reader.readFragment(fields[8], new ResponseReader.ObjectReader<AsCourseMiddleImageBlock>() {
      @Override
      public AsCourseMiddleImageBlock read(ResponseReader reader) {
        return asCourseMiddleImageBlockMapper.map(reader);
      }
    });
    if (asCourseMiddleImageBlock != null) {
      // The last typed match; past this point every condition has failed.
      return asCourseMiddleImageBlock;
    }
    // Reached only when all nine reads returned null. AsBlockMapper reads the shared fields from
    // the same reader, and a missing required value throws from AsBlock's constructor.
    return asBlockMapper.map(reader);
  }
}

}
