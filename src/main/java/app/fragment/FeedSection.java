/*
 * Reads one feed section out of a GraphQL response, builds immutable objects from it and writes
 * them back. FeedSectionMapper reads the section's own fields first. It then passes each item of
 * the blocks list to Block.FeedBlockMapper, which tries eleven typed block mappers in a fixed
 * order and falls back to the generic AsBlock. Each block class and helper type (badges, buttons,
 * tags, authors, albums) pairs a static ResponseField table with a mapper and a marshaller that
 * use the same indexes, so the table order is a contract between reading and writing. Required
 * fields are checked when an object is constructed, and each object caches its toString and
 * hashCode after the first call. The Fragments wrappers hand the reading and writing of shared
 * fragments to separate fragment classes.
 */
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
import ai.ling.api.type.PaymentLabelEnum;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import ai.ling.api.type.FunctionalAreaEnum;
import java.util.Arrays;

/**
 * GraphQL fragment for a feed section: a titled template holding a list of blocks.
 */
public class FeedSection  {

  /**
   * The order of this table is shared by marshaller() and FeedSectionMapper: 0 __typename, 1 id, 2
   * name, 3 templateNo, 4 title, 5 subtitle, 6 more, 7 blocks. The fourth argument marks a field
   * as optional, so title, subtitle and more may be null; the others, including the blocks list,
   * are required. Entries 1 and 6 are custom-type fields, which is why both sides cast them to
   * ResponseField.CustomTypeField before use.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList()),
    ResponseField.forString("templateNo", "templateNo", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
    ResponseField.forCustomType("more", "more", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forList("blocks", "blocks", null, false, Collections.emptyList())
  };

  /**
   * Holds the GraphQL type name taken from the response. FeedSection has no accessor for it, so it
   * only shows up in the marshaller, equals, hashCode and toString.
   */
  @NotNull
  final String __typename;

  /**
   * The section id is read and written through the ID custom type at index 1 and kept as a String.
   */
  @NotNull
  final String id;

  @NotNull
  final String name;

  /**
   * Kept as FeedTemplateEnum. On the wire it is the enum's rawValue() string, and
   * FeedSectionMapper turns that string back into the enum with FeedTemplateEnum.safeValueOf.
   */
  @NotNull
  final FeedTemplateEnum templateNo;

  @Nullable
  final String title;

  @Nullable
  final String subtitle;

  /**
   * Optional URI read through the URI custom type from the "more" entry at index 6. It is null
   * when the response gives no value.
   */
  @Nullable
  final URI more;

  /**
   * Holds a mix of Block implementations, one per list item, each chosen by Block.FeedBlockMapper.
   * The list is stored as the caller passed it, so a later change to that list does not reach a
   * toString or hashCode value that was already cached.
   */
  @NotNull
  final List<Block> blocks;

  /**
   * $toString, $hashCode and $hashCodeMemoized are caches filled on first use. transient keeps
   * them out of default Java serialization, and volatile makes a filled value visible to other
   * threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * The flag is written only after $hashCode has been stored. A thread that reads true through
   * this volatile field therefore also sees the finished hash. Two threads racing on the first
   * call each compute the same value from the same final fields.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Required arguments go through Utils.checkNotNull, which throws NullPointerException with the
   * given message when the value is null. The checks run in assignment order, so the first null
   * argument decides the message. For example, a null id together with a null name reports "id ==
   * null".
   */
  public FeedSection(@NotNull String __typename, @NotNull String id, @NotNull String name,
      @NotNull FeedTemplateEnum templateNo, @Nullable String title, @Nullable String subtitle,
      @Nullable URI more, @NotNull List<Block> blocks) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.templateNo = com.apollographql.apollo.api.internal.Utils.checkNotNull(templateNo, "templateNo == null");
    // title, subtitle and more are optional in FIELDS, so they skip the null check and null is a
    // normal value for each.
    this.title = title;
    this.subtitle = subtitle;
    this.more = more;
    // blocks is checked last. An empty list passes; only a null reference is rejected, with
    // "blocks == null".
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

  /**
   * Returns a new callback on every call and writes nothing until the caller invokes marshal. The
   * callback reads this object's final fields, so it can run at any later time and gives the same
   * output each time.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        // The indexes used here must follow FIELDS. If an entry in FIELDS moves and these indexes
        // do not, values are written under the wrong names, or the CustomTypeField casts fail on a
        // plain string entry.
        writer.writeString(FIELDS[0], FeedSection.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], FeedSection.this.id);
        writer.writeString(FIELDS[2], FeedSection.this.name);
        // templateNo cannot be null once construction succeeds, so rawValue() is called without a
        // guard. Optional enums elsewhere in this class need one.
        writer.writeString(FIELDS[3], FeedSection.this.templateNo.rawValue());
        // title and subtitle are passed to writeString even when they are null, because both are
        // optional entries in FIELDS.
        writer.writeString(FIELDS[4], FeedSection.this.title);
        writer.writeString(FIELDS[5], FeedSection.this.subtitle);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], FeedSection.this.more);
        // Each element is written as its own object through that block's marshaller. Blocks of
        // different classes write different field sets, so the objects in the list can differ in
        // shape from item to item.
        writer.writeList(FIELDS[7], FeedSection.this.blocks, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
            for (final Object $item : items) {
              // The cast to Block is unchecked at compile time because the ListWriter receives a
              // raw List. The field's declared type List<Block> is what makes it hold.
              listItemWriter.writeObject(((Block) $item).marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Builds the string on the first call and then returns the cached copy. Null optional fields
   * print as "null", and the blocks part comes from List.toString, which calls each block's own
   * toString.
   */
  @Override
  public String toString() {
    if ($toString == null) {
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
      // Required fields are compared with equals directly, since the constructor rules out null.
      // Optional ones count as equal when both are null. blocks uses List.equals, so order
      // matters: the same two blocks in swapped positions make the sections unequal.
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

  /**
   * Folds the eight fields in a fixed order. Each round multiplies by 1000003 and then XORs in the
   * next field's hash, and int overflow wraps silently. Worked first round: 1 * 1000003 = 1000003;
   * if __typename hashed to 3, 1000003 ^ 3 = 1000000. The next multiply, 1000000 * 1000003, wraps
   * to -724379968 before id is XORed in.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      // templateNo is an enum, and Java enums hash by identity. The finished value can therefore
      // differ from one run of the program to the next, even though it stays fixed within one run.
      h ^= this.templateNo.hashCode();
      h *= 1000003;
      // A null title XORs in 0, which leaves h as it was after the multiply. A null title and a
      // title whose hash is 0 therefore give the same result here; equals still tells the two
      // apart.
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h *= 1000003;
      h ^= (more == null) ? 0 : more.hashCode();
      h *= 1000003;
      // blocks is required, so its List.hashCode is used without a null test. An empty list
      // contributes 1, because List.hashCode starts from 1 and adds nothing for zero elements.
      h ^= blocks.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The generic block. It carries only the ten fields that every block table in this class starts
   * with, in the same order. Block.FeedBlockMapper returns it when none of the eleven typed
   * attempts produced an object.
   */
  public static class AsBlock implements Block {
    // "routerUrl" is the response name under which the "link" field is read and written.
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList())
    };

    /**
     * Keeps whatever __typename the server sent, including names no typed mapper handles, and
     * writes it back unchanged at index 0.
     */
    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Required enum built from the raw string at index 2. A null raw string becomes a null
     * argument and fails the constructor check.
     */
    @NotNull
    final BlockEnum type;

    @Nullable
    final String title;

    @Nullable
    final String subtitle;

    @Nullable
    final URI coverUrl;

    /**
     * Required ShelfStatusEnum. Block has no status() method and AsBlock adds none, so the value
     * is reached only through the marshaller, equals, hashCode and toString.
     */
    @NotNull
    final ShelfStatusEnum status;

    @Nullable
    final String sourceFrom;

    /**
     * Optional. The marshaller writes null for it rather than calling rawValue() on a missing
     * value.
     */
    @Nullable
    final BlockSubscriptEnum subscript;

    @NotNull
    final URI routerUrl;

    /**
     * The same lazy caches as in FeedSection, kept per instance: the string is built once and the
     * hash is computed once.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, id, type, status and routerUrl, in that order. A response that has a
     * valid type but no status fails here with "status == null". title, subtitle, coverUrl,
     * sourceFrom and subscript are stored unchecked.
     */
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

    /**
     * Writes exactly the ten shared fields. Any type-specific data the server sent for a block
     * that fell through to AsBlock was never read, so it is not written back either.
     */
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsBlock.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsBlock.this.id);
          // type and status are required, so their rawValue() strings are written without a null
          // test. subscript below needs one.
          writer.writeString(FIELDS[2], AsBlock.this.type.rawValue());
          writer.writeString(FIELDS[3], AsBlock.this.title);
          writer.writeString(FIELDS[4], AsBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], AsBlock.this.coverUrl);
          writer.writeString(FIELDS[6], AsBlock.this.status.rawValue());
          writer.writeString(FIELDS[7], AsBlock.this.sourceFrom);
          // subscript is optional. The conditional sends null to the writer instead of calling
          // rawValue() on null.
          writer.writeString(FIELDS[8], AsBlock.this.subscript != null ? AsBlock.this.subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[9], AsBlock.this.routerUrl);
        }
      };
    }

    /**
     * String concatenation turns each null optional field into the text "null". For example, an
     * AsBlock with no title shows "title=null" in the cached string.
     */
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

    /**
     * An AsBlock is never equal to a typed block that carries the same ten values, because the
     * instanceof test fails for the other class. Optional fields match only when both are null or
     * both are equal.
     */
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

    /**
     * Ten rounds of multiplying by 1000003 and XORing in a field hash. type, status and subscript
     * are enums, whose hashes are identity-based, so cached values are not comparable across runs
     * of the program.
     */
    @Override
    public int hashCode() {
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
        // A missing subscript XORs in 0, so h keeps the value it had right after the multiply for
        // this round.
        h ^= (subscript == null) ? 0 : subscript.hashCode();
        h *= 1000003;
        h ^= this.routerUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the ten shared fields in table order. As the fallback in Block.FeedBlockMapper, it
     * reads from the same reader the failed typed attempts were given.
     */
    public static final class AsBlockMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsBlock> {
      @Override
      public AsBlock map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // A missing __typename comes back as null here and is rejected by the constructor with
        // "__typename == null".
        final String __typename = reader.readString(AsBlock.FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) AsBlock.FIELDS[1]);
        final String typeStr = reader.readString(AsBlock.FIELDS[2]);
        // The enum conversion is skipped for a null string, so the null reaches the constructor's
        // check and safeValueOf is never called with null.
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString(AsBlock.FIELDS[3]);
        final String subtitle = reader.readString(AsBlock.FIELDS[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) AsBlock.FIELDS[5]);
        final String statusStr = reader.readString(AsBlock.FIELDS[6]);
        // status follows the same pattern as type: a null string gives a null enum, which the
        // constructor then rejects.
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString(AsBlock.FIELDS[7]);
        final String subscriptStr = reader.readString(AsBlock.FIELDS[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        // The URI comes from the generic result of readCustomType, so no cast is written here,
        // while some other mappers in this class cast the same call.
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) AsBlock.FIELDS[9]);
        // Construction is the point where required-field rules are enforced. A bad response
        // surfaces as a NullPointerException from this call, not from the reads above.
        return new AsBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl);
      }
    }
  }

    /**
     * Course block with the ten shared fields plus a Fragments holder for
     * CourseMiddleImageBlockFragment. The fragment's fields live in the same JSON object as the
     * block's fields, not under a nested key.
     */
    public static class AsCourseMiddleImageBlock implements Block {

        /**
         * Indexes 0 to 9 match the shared block layout used by the marshaller and mapper below.
         * The fragment is read through Fragments.FragmentsMapper's own table, not through an entry
         * in this one.
         */
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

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
         * Required holder for the course fragment. It is private and reached through fragments().
         */
        @NotNull
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Besides the five required shared fields, fragments is also checked, with the message
         * "fragments == null".
         */
        public AsCourseMiddleImageBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @NotNull Fragments fragments) {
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
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @Override
        @NotNull
        public String id() {
            return id;
        }

        @Override
        @NotNull
        public BlockEnum type() {
            return type;
        }

        @Override
        @Nullable
        public String title() {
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
        @Nullable
        public BlockSubscriptEnum subscript() {
            return subscript;
        }

        @Override
        @NotNull
        public URI routerUrl() {
            return routerUrl;
        }

        @NotNull
        public Fragments fragments() {
            return fragments;
        }

        /**
         * Writes the ten shared fields, then lets the Fragments marshaller write the fragment's
         * fields into the same writer, so both sets end up in one object.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    // type and status cannot be null after construction, so rawValue() is called
                    // directly on both.
                    writer.writeString($responseFields[2], type.rawValue());
                    writer.writeString($responseFields[3], title);
                    writer.writeString($responseFields[4], subtitle);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], coverUrl);
                    writer.writeString($responseFields[6], status.rawValue());
                    writer.writeString($responseFields[7], sourceFrom);
                    // Optional subscript is written as null when absent.
                    writer.writeString($responseFields[8], subscript != null ? subscript.rawValue() : null);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], routerUrl);
                    // The fragment is written last. Its own marshaller decides which keys it adds,
                    // so a key it shares with the block fields is written twice.
                    AsCourseMiddleImageBlock.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The fragments part prints through Fragments.toString, which in turn prints the
                // course fragment.
                $toString = "AsCourseMiddleImageBlock{" + "__typename=" + __typename + ", " + "id=" + id + ", " + "type=" + type + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "coverUrl=" + coverUrl + ", " + "status=" + status + ", " + "sourceFrom=" + sourceFrom + ", " + "subscript=" + subscript + ", " + "routerUrl=" + routerUrl + ", " + "fragments=" + fragments + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsCourseMiddleImageBlock) {
                AsCourseMiddleImageBlock that = (AsCourseMiddleImageBlock) o;
                // Eleven comparisons ending with fragments. Two blocks with identical shared
                // fields but different course fragments are unequal.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle)) && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl)) && this.status.equals(that.status) && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom)) && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript)) && this.routerUrl.equals(that.routerUrl) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Eleven rounds, the last one XORing in the Fragments hash, which itself is one round over
         * the course fragment's hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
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
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * One instance maps any number of blocks. fragmentsFieldMapper is created with it and
         * reused on every call.
         */
        public static final class AsCourseMiddleImageBlockMapper implements ResponseFieldMapper<AsCourseMiddleImageBlock> {

            final FeedSection.AsCourseMiddleImageBlock.Fragments.FragmentsMapper fragmentsFieldMapper = new FeedSection.AsCourseMiddleImageBlock.Fragments.FragmentsMapper();

            @Override
            public FeedSection.AsCourseMiddleImageBlock map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The cast to String matches the declared type of id. The ID custom type is read
                // and written as a String throughout this class.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String typeRaw = reader.readString($responseFields[2]);
                // A null type string leaves type null, which the constructor rejects with "type ==
                // null".
                final BlockEnum type = typeRaw != null ? BlockEnum.safeValueOf(typeRaw) : null;
                final String title = reader.readString($responseFields[3]);
                final String subtitle = reader.readString($responseFields[4]);
                final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final String statusRaw = reader.readString($responseFields[6]);
                final ShelfStatusEnum status = statusRaw != null ? ShelfStatusEnum.safeValueOf(statusRaw) : null;
                final String sourceFrom = reader.readString($responseFields[7]);
                final String subscriptRaw = reader.readString($responseFields[8]);
                final BlockSubscriptEnum subscript = subscriptRaw != null ? BlockSubscriptEnum.safeValueOf(subscriptRaw) : null;
                final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                // The fragment is read from the same reader after the shared fields, so it sees
                // the whole block object.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                // All eleven values are passed positionally, so their order must match the
                // constructor's parameter order.
                return new FeedSection.AsCourseMiddleImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom,
                        subscript, routerUrl, fragments);
            }
        }

        /**
         * Holds the single named fragment for a course middle-image block. Equality, hash and
         * string all depend on that fragment alone.
         */
        public static class Fragments {

            @NotNull
            final CourseMiddleImageBlockFragment courseMiddleImageBlockFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * A null fragment is rejected with "courseMiddleImageBlockFragment == null".
             */
            public Fragments(@NotNull CourseMiddleImageBlockFragment courseMiddleImageBlockFragment) {
                this.courseMiddleImageBlockFragment = Utils.checkNotNull(courseMiddleImageBlockFragment, "courseMiddleImageBlockFragment == null");
            }

            @NotNull
            public CourseMiddleImageBlockFragment courseMiddleImageBlockFragment() {
                return courseMiddleImageBlockFragment;
            }

            /**
             * writeFragment lets the course fragment's marshaller add its fields to the object
             * currently being written, without opening a nested object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(FeedSection.AsCourseMiddleImageBlock.Fragments.this.courseMiddleImageBlockFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{" + "courseMiddleImageBlockFragment=" + courseMiddleImageBlockFragment + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof FeedSection.AsCourseMiddleImageBlock.Fragments) {
                    FeedSection.AsCourseMiddleImageBlock.Fragments that = (FeedSection.AsCourseMiddleImageBlock.Fragments) o;
                    return this.courseMiddleImageBlockFragment.equals(that.courseMiddleImageBlockFragment);
                }
                return false;
            }

            /**
             * One round: 1 * 1000003, then XOR the fragment's hash. A fragment hash of 3 gives
             * 1000003 ^ 3 = 1000000.
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.courseMiddleImageBlockFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds the Fragments holder from the reader positioned on a block object.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<FeedSection.AsCourseMiddleImageBlock.Fragments> {

                /**
                 * A single fragment entry on __typename, with no type condition attached.
                 */
                final static ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                /**
                 * Created once with this FragmentsMapper and reused for every fragment it reads.
                 */
                final CourseMiddleImageBlockFragment.Mapper courseMiddleImageBlockFragmentFieldMapper = new CourseMiddleImageBlockFragment.Mapper();

                @Override
                @NotNull
                public FeedSection.AsCourseMiddleImageBlock.Fragments map(ResponseReader reader) {
                    // The callback receives the reader that readFragment provides and delegates to
                    // the course fragment's own mapper. The result goes straight to the Fragments
                    // constructor.
                    CourseMiddleImageBlockFragment courseMiddleImageBlockFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CourseMiddleImageBlockFragment>() {
                        @Override
                        public CourseMiddleImageBlockFragment read(ResponseReader reader) {
                            return FeedSection.AsCourseMiddleImageBlock.Fragments.FragmentsMapper.this.courseMiddleImageBlockFragmentFieldMapper.map(reader);
                        }
                    });
                    // A null result from readFragment is rejected by the Fragments constructor.
                    return new FeedSection.AsCourseMiddleImageBlock.Fragments(courseMiddleImageBlockFragment);
                }
            }
        }
    }

    /**
     * Goods block: the ten shared fields plus optional coin and price amounts held as Double, and
     * an optional PaymentLabelEnum.
     */
    public static class AsGoodsImageBlock implements Block {

        /**
         * Indexes 0 to 9 are the shared fields, 10 to 13 are the four amounts read with
         * readDouble, and 14 is the payment label's raw string. All five extras are marked
         * optional.
         */
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("discountCoins", "discountCoins", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("originalPrice", "originalPrice", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("discountPrice", "discountPrice", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("paymentLabel", "paymentLabel", null, true, Collections.<ResponseField.Condition>emptyList())};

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
         * Boxed Double, so a missing amount stays null. A stored 0.0 is a real value and is
         * distinct from null in equals.
         */
        @Nullable
        final Double originalCoins;
        @Nullable
        final Double discountCoins;
        @Nullable
        final Double originalPrice;
        @Nullable
        final Double discountPrice;
        /**
         * Optional enum. The marshaller writes null for it and the mapper converts only a non-null
         * raw string.
         */
        @Nullable
        final PaymentLabelEnum paymentLabel;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the five shared required fields are checked. All five goods-specific values may be
         * null.
         */
        public AsGoodsImageBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @Nullable Double originalCoins, @Nullable Double discountCoins, @Nullable Double originalPrice, @Nullable Double discountPrice, @Nullable PaymentLabelEnum paymentLabel) {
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
            // The four amounts are stored as given, with no range check: negative values or NaN
            // pass through unchanged.
            this.originalCoins = originalCoins;
            this.discountCoins = discountCoins;
            this.originalPrice = originalPrice;
            this.discountPrice = discountPrice;
            this.paymentLabel = paymentLabel;
        }

        @Override
        @NotNull
        public String id() {
            return id;
        }

        @Override
        @NotNull
        public BlockEnum type() {
            return type;
        }

        @Nullable
        @Override
        public String title() {
            return title;
        }

        @Nullable
        @Override
        public String subtitle() {
            return subtitle;
        }

        @Nullable
        @Override
        public URI coverUrl() {
            return coverUrl;
        }

        @Nullable
        @Override
        public BlockSubscriptEnum subscript() {
            return subscript;
        }

        @NotNull
        @Override
        public URI routerUrl() {
            return routerUrl;
        }

        @Nullable
        public Double originalCoins() {
            return originalCoins;
        }

        @Nullable
        public Double discountCoins() {
            return discountCoins;
        }

        @Nullable
        public Double originalPrice() {
            return originalPrice;
        }

        @Nullable
        public Double discountPrice() {
            return discountPrice;
        }

        @Nullable
        public PaymentLabelEnum paymentLabel() {
            return paymentLabel;
        }

        /**
         * Writes the fifteen fields in table order. The four amounts go through writeDouble even
         * when they are null.
         */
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
                    // The amounts are written in table order 10 to 13: originalCoins,
                    // discountCoins, originalPrice, discountPrice. Swapping two indexes here would
                    // move a value under another field's name without any error.
                    writer.writeDouble($responseFields[10], originalCoins);
                    writer.writeDouble($responseFields[11], discountCoins);
                    writer.writeDouble($responseFields[12], originalPrice);
                    writer.writeDouble($responseFields[13], discountPrice);
                    // The payment label is optional, so it is guarded before rawValue() is called.
                    writer.writeString($responseFields[14], paymentLabel != null ? paymentLabel.rawValue() : null);
                }
            };
        }

        /**
         * Amounts print through Double.toString, so 1.0 shows as "1.0" and a missing amount as
         * "null".
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGoodsImageBlock{" + "__typename=" + __typename + ", " + "id=" + id + ", " + "type=" + type + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "coverUrl=" + coverUrl + ", " + "status=" + status + ", " + "sourceFrom=" + sourceFrom + ", " + "subscript=" + subscript + ", " + "routerUrl=" + routerUrl + ", " + "originalCoins=" + originalCoins + ", " + "discountCoins=" + discountCoins + ", " + "originalPrice=" + originalPrice + ", " + "discountPrice=" + discountPrice + ", " + "paymentLabel=" + paymentLabel + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGoodsImageBlock) {
                AsGoodsImageBlock that = (AsGoodsImageBlock) o;
                // Amounts are compared with Double.equals, so 0.0 and -0.0 count as different and
                // two NaN values count as equal, unlike the == operator on doubles.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle)) && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl)) && this.status.equals(that.status) && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom)) && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript)) && this.routerUrl.equals(that.routerUrl) && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins)) && ((this.discountCoins == null) ? (that.discountCoins == null) : this.discountCoins.equals(that.discountCoins)) && ((this.originalPrice == null) ? (that.originalPrice == null) : this.originalPrice.equals(that.originalPrice)) && ((this.discountPrice == null) ? (that.discountPrice == null) : this.discountPrice.equals(that.discountPrice)) && ((this.paymentLabel == null) ? (that.paymentLabel == null) : this.paymentLabel.equals(that.paymentLabel));
            }
            return false;
        }

        /**
         * Fifteen rounds. A null amount and an amount of 0.0 both XOR in 0, because
         * Double.hashCode of 0.0 is 0; only equals tells them apart. A price of 1.0 XORs in
         * 1072693248.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int $hash = 1;
                $hash *= 1000003;
                $hash ^= __typename.hashCode();
                $hash *= 1000003;
                $hash ^= id.hashCode();
                $hash *= 1000003;
                $hash ^= type.hashCode();
                $hash *= 1000003;
                $hash ^= (title == null) ? 0 : title.hashCode();
                $hash *= 1000003;
                $hash ^= (subtitle == null) ? 0 : subtitle.hashCode();
                $hash *= 1000003;
                $hash ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
                $hash *= 1000003;
                $hash ^= status.hashCode();
                $hash *= 1000003;
                $hash ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
                $hash *= 1000003;
                $hash ^= (subscript == null) ? 0 : subscript.hashCode();
                $hash *= 1000003;
                $hash ^= routerUrl.hashCode();
                $hash *= 1000003;
                $hash ^= (originalCoins == null) ? 0 : originalCoins.hashCode();
                $hash *= 1000003;
                $hash ^= (discountCoins == null) ? 0 : discountCoins.hashCode();
                $hash *= 1000003;
                $hash ^= (originalPrice == null) ? 0 : originalPrice.hashCode();
                $hash *= 1000003;
                $hash ^= (discountPrice == null) ? 0 : discountPrice.hashCode();
                $hash *= 1000003;
                // The payment label is an enum, so its hash is identity-based, like type, status
                // and subscript.
                $hash ^= (paymentLabel == null) ? 0 : paymentLabel.hashCode();
                $hashCode = $hash;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the shared fields, then the four amounts and the label in table order. Each
         * optional value may come back null and is passed on unchanged.
         */
        public static final class AsGoodsImageBlockMapper implements ResponseFieldMapper<AsGoodsImageBlock> {
            @Override
            public AsGoodsImageBlock map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String typeRaw = reader.readString($responseFields[2]);
                final BlockEnum type = typeRaw != null ? BlockEnum.safeValueOf(typeRaw) : null;
                final String title = reader.readString($responseFields[3]);
                final String subtitle = reader.readString($responseFields[4]);
                final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final String statusRaw = reader.readString($responseFields[6]);
                final ShelfStatusEnum status = statusRaw != null ? ShelfStatusEnum.safeValueOf(statusRaw) : null;
                final String sourceFrom = reader.readString($responseFields[7]);

                final String subscriptRaw = reader.readString($responseFields[8]);
                final BlockSubscriptEnum subscript = subscriptRaw != null ? BlockSubscriptEnum.safeValueOf(subscriptRaw) : null;
                final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                // readDouble returns a boxed Double, so a missing amount stays null, not 0.0.
                final Double originalCoins = reader.readDouble($responseFields[10]);
                final Double discountCoins = reader.readDouble($responseFields[11]);
                final Double originalPrice = reader.readDouble($responseFields[12]);
                final Double discountPrice = reader.readDouble($responseFields[13]);
                final String paymentLabelRaw = reader.readString($responseFields[14]);
                // Only a non-null raw label is converted. A missing label stays null, which is
                // allowed here.
                final PaymentLabelEnum paymentLabel = paymentLabelRaw != null ? PaymentLabelEnum.safeValueOf(paymentLabelRaw) : null;

                // Fifteen positional arguments. The amounts must stay in the order originalCoins,
                // discountCoins, originalPrice, discountPrice to match the constructor.
                return new AsGoodsImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom,
                        subscript, routerUrl, originalCoins, discountCoins, originalPrice, discountPrice, paymentLabel);
            }
        }
    }

  /**
   * Badge object: its own __typename plus a Fragments holder whose BadgeFragment carries the badge
   * content. SkillBlock2 reads its optional badge through Badge1.BadgeMapper.
   */
  public static class Badge1 {
    /**
     * Index 0 is the __typename that BadgeMapper reads and the marshaller writes. The badge
     * content comes in through the fragment mapper, not through this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required. The wrapper cannot exist without the badge fragment.
     */
    @NotNull
    private final Badge1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter is named typename, but the null message reads "__typename == null" to match
     * the response field name.
     */
    public Badge1(@NotNull String typename, @NotNull Badge1.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Badge1.Fragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename first, then lets the fragment write its fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Badge1.this.typename);
          Badge1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares the type name and the Fragments holder. A Badge1 is never equal to a Badge2 with
     * the same content, because of the instanceof test.
     */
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

    /**
     * Two rounds: ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash. If the first XOR gave
     * 1000000, the multiply would wrap to -724379968 before the fragments hash is XORed in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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

    /**
     * Reads a badge object: the type name from index 0, then the fragment through fragmentsMapper,
     * which is created once and reused.
     */
    public static final class BadgeMapper implements ResponseFieldMapper<Badge1> {
      final Badge1.Fragments.BadgeFragmentsMapper fragmentsMapper = new Badge1.Fragments.BadgeFragmentsMapper();

      @Override
      public Badge1 map(ResponseReader reader) {
        final String typename = reader.readString(Badge1.$responseFields[0]);
        // The fragment is read from the same reader right after the type name, so both come from
        // one badge object.
        final Badge1.Fragments fragments = fragmentsMapper.map(reader);
        return new Badge1(typename, fragments);
      }
    }

    /**
     * Holds the badge's shared fragment. The fragment alone decides equality, hash and string.
     */
    public static class Fragments {
      @NotNull
      final BadgeFragment badgeFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "badgeFragment == null".
       */
      public Fragments(@NotNull BadgeFragment badgeFragment) {
        this.badgeFragment = Utils.checkNotNull(badgeFragment, "badgeFragment == null");
      }

      @NotNull
      public BadgeFragment badgeFragment() {
        return badgeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's fields straight into the badge object, with no nested key.
            writer.writeFragment(Fragments.this.badgeFragment.marshaller());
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

      /**
       * One round: 1000003 ^ badgeFragment.hashCode(). A fragment hash of 3 gives 1000000.
       */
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

      /**
       * Turns a reader on a badge object into a Fragments holder by delegating to
       * BadgeFragment.Mapper.
       */
      public static final class BadgeFragmentsMapper implements ResponseFieldMapper<Fragments> {
        final BadgeFragment.Mapper fragmentMapper = new BadgeFragment.Mapper();

        /**
         * One fragment entry on __typename, with no type condition.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The callback hands the reader to fragmentMapper. Whatever it returns, including null,
          // goes to the Fragments constructor, which rejects null.
          final BadgeFragment badgeFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BadgeFragment>() {
            @Override
            public BadgeFragment read(ResponseReader reader) {
              return fragmentMapper.map(reader);
            }
          });
          return new Fragments(badgeFragment);
        }
      }
    }
  }

  /**
   * Course block with a large image: the ten shared fields plus a Fragments holder for
   * CourseLargeImageBlockFragment. Its title is stored in a field named title2.
   */
  public static class CourseLargeImageBlock implements Block {
    /**
     * Indexes 0 to 9 follow the shared block layout. The fragment is read through the nested
     * fragments mapper's own table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * The type name read from index 0. toString labels it "__typename".
     */
    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final BlockEnum type;

    /**
     * Filled from the "title" entry at index 3 and returned by title(). Equality and hashing treat
     * it as optional, like title in the other blocks.
     */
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

    /**
     * Required, private holder for the large-image course fragment.
     */
    @NotNull
    private final CourseLargeImageBlock.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The fragments argument is checked after routerUrl, so a response missing both fails with
     * "routerUrl == null".
     */
    public CourseLargeImageBlock(@NotNull String typename, @NotNull String id,
        @NotNull BlockEnum type, @Nullable String title2, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @NotNull CourseLargeImageBlock.Fragments fragments) {
      // Fields that are non-nullable in $responseFields go through Utils.checkNotNull; title2, subtitle,
      // coverUrl, sourceFrom and subscript are nullable there and are stored as given.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title2 = title2;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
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

    @Nullable
    @Override
    public String title() {
      // title() returns title2, so Block callers see the same value that was read from the "title"
      // entry.
      return title2;
    }

    @Nullable
    @Override
    public String subtitle() {
      return subtitle;
    }

    @Nullable
    @Override
    public URI coverUrl() {
      return coverUrl;
    }

    @Nullable
    @Override
    public BlockSubscriptEnum subscript() {
      return subscript;
    }

    @NotNull
    @Override
    public URI routerUrl() {
      return routerUrl;
    }

    /**
     * Gives access to the wrapped CourseLargeImageBlockFragment through the Fragments holder.
     */
    @NotNull
    public CourseLargeImageBlock.Fragments fragments() {
      return fragments;
    }

    /**
     * Writes the ten shared fields in table order, with title2 under the "title" entry, then
     * appends the fragment's own fields to the same object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CourseLargeImageBlock.this.typename);
          // Indexes 1, 5 and 9 are cast to ResponseField.CustomTypeField because they are the only entries
          // built with ResponseField.forCustomType and a CustomType; reordering the array would break these
          // casts here and in the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], CourseLargeImageBlock.this.id);
          writer.writeString($responseFields[2], CourseLargeImageBlock.this.type.rawValue());
          writer.writeString($responseFields[3], CourseLargeImageBlock.this.title2);
          writer.writeString($responseFields[4], CourseLargeImageBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], CourseLargeImageBlock.this.coverUrl);
          writer.writeString($responseFields[6], CourseLargeImageBlock.this.status.rawValue());
          writer.writeString($responseFields[7], CourseLargeImageBlock.this.sourceFrom);
          writer.writeString($responseFields[8], CourseLargeImageBlock.this.subscript != null ? CourseLargeImageBlock.this.subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], CourseLargeImageBlock.this.routerUrl);
          // The fragment writes last, into the same writer, after every shared field.
          CourseLargeImageBlock.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * An instance equals only another CourseLargeImageBlock. title2 is compared as optional, and
     * the fragments holders are compared last.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof CourseLargeImageBlock) {
        CourseLargeImageBlock that = (CourseLargeImageBlock) obj;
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

    /**
     * Eleven rounds, the final one XORing in the Fragments hash. A null title2 contributes 0 for
     * its round.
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

    /**
     * title2 is printed under the label "title", matching the response field name, not the Java
     * field name.
     */
    @Override
    public String toString() {
      if ($toString == null) {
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

    /**
     * fragmentsFieldMapper is created once per block mapper and reused for every course
     * large-image block.
     */
    public static final class CourseLargeImageBlockMapper implements ResponseFieldMapper<CourseLargeImageBlock> {
      final CourseLargeImageBlock.Fragments.CourseLargeImageBlockFragmentsMapper fragmentsFieldMapper = new CourseLargeImageBlock.Fragments.CourseLargeImageBlockFragmentsMapper();

      @Override
      public CourseLargeImageBlock map(ResponseReader reader) {
        // Index 0 is read through the class-qualified table, while the custom-type reads below use
        // the bare name. Both refer to the same static array.
        final String typename = reader.readString(CourseLargeImageBlock.$responseFields[0]);
        // The id arrives through the ID custom type and is used as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final BlockEnum type;
        final String typeStr = reader.readString(CourseLargeImageBlock.$responseFields[2]);
        // A null type string gives a null type, which the constructor then hands to Utils.checkNotNull with the
        // "type == null" message; status at 457 does the same.
        type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        // The "title" entry is read into title2, the name the constructor uses for it.
        final String title2 = reader.readString(CourseLargeImageBlock.$responseFields[3]);
        final String subtitle = reader.readString(CourseLargeImageBlock.$responseFields[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final ShelfStatusEnum status;
        final String statusStr = reader.readString(CourseLargeImageBlock.$responseFields[6]);
        status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString(CourseLargeImageBlock.$responseFields[7]);
        final BlockSubscriptEnum subscript;
        final String subscriptStr = reader.readString(CourseLargeImageBlock.$responseFields[8]);
        // A missing subscript stays null, which is allowed.
        subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // The fragment is read after all shared fields, from the same reader.
        final CourseLargeImageBlock.Fragments fragments = fragmentsFieldMapper.map(reader);
        // Eleven positional arguments. title2 must stay in the fourth slot to land in the title2
        // field.
        return new CourseLargeImageBlock(typename, id, type, title2, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, fragments);
      }
    }

    /**
     * Holds the large-image course fragment. Equality, hash and string depend only on it.
     */
    public static class Fragments {
      @NotNull
      final CourseLargeImageBlockFragment courseLargeImageBlockFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "courseLargeImageBlockFragment == null".
       */
      public Fragments(@NotNull CourseLargeImageBlockFragment courseLargeImageBlockFragment) {
        this.courseLargeImageBlockFragment = Utils.checkNotNull(courseLargeImageBlockFragment, "courseLargeImageBlockFragment == null");
      }

      @NotNull
      public CourseLargeImageBlockFragment courseLargeImageBlockFragment() {
        return courseLargeImageBlockFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's fields into the enclosing block object.
            writer.writeFragment(Fragments.this.courseLargeImageBlockFragment.marshaller());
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

      /**
       * One round: 1000003 ^ fragmentHash. A fragment hash of 3 gives 1000000.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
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

      /**
       * The fragment's own mapper is created once and reused for every read.
       */
      public static final class CourseLargeImageBlockFragmentsMapper implements ResponseFieldMapper<Fragments> {
        final CourseLargeImageBlockFragment.CourseLargeImageBlockFragmentMapper fragmentMapper = new CourseLargeImageBlockFragment.CourseLargeImageBlockFragmentMapper();

        /**
         * One fragment entry on __typename, with no condition attached.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // Delegates the read to CourseLargeImageBlockFragmentMapper. A null result reaches the
          // Fragments constructor, which rejects it.
          final CourseLargeImageBlockFragment courseLargeImageBlockFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CourseLargeImageBlockFragment>() {
            @Override
            public CourseLargeImageBlockFragment read(ResponseReader reader) {
              return fragmentMapper.map(reader);
            }
          });
          return new Fragments(courseLargeImageBlockFragment);
        }
      }
    }
  }

  /**
   * Skill block: the ten shared fields plus an optional badge object at index 10.
   */
  public static class SkillBlock2 implements Block {
    /**
     * Index 10 is built with forObject, so the badge is a nested object under the "badge" key, not
     * fragment fields merged into the block.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.forObject("badge", "badge", null, true, Collections.emptyList())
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
     * Optional Badge1. null means the response had no badge.
     */
    @Nullable
    final Badge1 badge;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The badge is stored without a check, so it may be null.
     */
    public SkillBlock2(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, @Nullable String sourceFrom,
        @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable Badge1 badge) {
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

    @Nullable
    public Badge1 badge() {
      return this.badge;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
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
          // A missing badge is written as null. A present badge writes through its own marshaller
          // as a nested object.
          writer.writeObject($responseFields[10], badge != null ? badge.marshaller() : null);
        }
      };
    }

    /**
     * The badge part prints through Badge1.toString, which includes its fragment.
     */
    @Override
    public String toString() {
      if ($toString == null) {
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
        // The badge is compared as optional. Two skill blocks are equal with no badge on either
        // side, and unequal when only one has a badge.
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

    /**
     * Eleven rounds. A missing badge contributes 0, and a present one contributes its memoized
     * Badge1 hash.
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
        h ^= (badge == null) ? 0 : badge.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The badge mapper is created once and reused. It runs only inside the readObject callback
     * below.
     */
    public static final class SkillBlockMapper implements ResponseFieldMapper<SkillBlock2> {
      final Badge1.BadgeMapper badgeFieldMapper = new Badge1.BadgeMapper();

      @Override
      public SkillBlock2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString($responseFields[7]);
        final String subscriptStr = reader.readString($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // readObject calls the callback with a reader on the nested badge object. The result is
        // passed on as the optional badge.
        final Badge1 badge = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Badge1>() {
          @Override
          public Badge1 read(ResponseReader reader) {
            return badgeFieldMapper.map(reader);
          }
        });
        // Eleven positional arguments, with the badge last.
        return new SkillBlock2(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, badge);
      }
    }
  }

  /**
   * Button object used in SmallImageBlock's button list: a __typename plus a ButtonFragments
   * holder whose ButtonFragment supplies the button content.
   */
  public static class Button3 {
    /**
     * Only index 0 is read and written by ButtonMapper and the marshaller. The button content
     * comes through ButtonFragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required, private holder for the button fragment.
     */
    @NotNull
    private final ButtonFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required and checked in order: __typename first, then fragments.
     */
    public Button3(@NotNull String __typename, @NotNull ButtonFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ButtonFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the fragment's fields into the same button object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Button1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the type name and the ButtonFragments holder. A Button3 never equals a Button2 with
     * the same values, because of the instanceof test.
     */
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

    /**
     * Two rounds of multiplying by 1000003 and XORing, first the type name's hash, then the
     * holder's memoized hash.
     */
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

    /**
     * Holds the single ButtonFragment for a Button3. Equality, hash and string depend on it alone.
     */
    public static class ButtonFragments {
      @NotNull
      final ButtonFragment buttonFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "buttonFragment == null".
       */
      public ButtonFragments(@NotNull ButtonFragment buttonFragment) {
        this.buttonFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(buttonFragment, "buttonFragment == null");
      }

      @NotNull
      public ButtonFragment buttonFragment() {
        return this.buttonFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's fields straight into the button object.
            writer.writeFragment(buttonFragment.marshaller());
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

      /**
       * One round: 1000003 ^ buttonFragment.hashCode().
       */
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

      public static final class ButtonFragmentsMapper implements ResponseFieldMapper<ButtonFragments> {
        /**
         * One fragment entry on __typename, with no type condition.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per ButtonFragmentsMapper and reused for every button.
         */
        final ButtonFragment.ButtonFragmentMapper buttonFragmentFieldMapper = new ButtonFragment.ButtonFragmentMapper();

        @Override
        @NotNull
        public ButtonFragments map(ResponseReader reader) {
          // The callback delegates to ButtonFragmentMapper. Its result, null or not, is passed to
          // the ButtonFragments constructor, which rejects null.
          final ButtonFragment buttonFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ButtonFragment>() {
            @Override
            public ButtonFragment read(ResponseReader reader) {
              return buttonFragmentFieldMapper.map(reader);
            }
          });
          return new ButtonFragments(buttonFragment);
        }
      }
    }

    /**
     * Reads one button object. The fragments mapper is created once with this mapper and reused.
     */
    public static final class ButtonMapper implements ResponseFieldMapper<Button3> {
      final ButtonFragments.ButtonFragmentsMapper buttonFragmentsFieldMapper = new ButtonFragments.ButtonFragmentsMapper();

      @Override
      public Button3 map(ResponseReader reader) {
        // The type name is read before the fragment, from the same button object.
        final String __typename = reader.readString($responseFields[0]);
        final ButtonFragments buttonFragments = buttonFragmentsFieldMapper.map(reader);
        return new Button3(__typename, buttonFragments);
      }
    }
  }

  /**
   * Small-image block: the ten shared fields plus an optional list of Button3 objects at index 10.
   */
  public static class SmallImageBlock implements Block {
    /**
     * Index 10 is a list entry. Each element is a nested button object read by
     * Button3.ButtonMapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.forList("button", "button", null, true, Collections.emptyList())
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
     * Optional list of buttons, stored as passed. null means the response had no button list.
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
      // The button list is stored without a null check or a copy.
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

    @Nullable
    public List<Button3> button() {
      return this.button;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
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
          // The button list is passed to writeList even when it is null. Each present button
          // writes itself through its own marshaller.
          writer.writeList($responseFields[10], button, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast to List<Button3> is unchecked, because the ListWriter receives a raw
              // List. The field's declared type is what guarantees it.
              for (Button3 item : (List<Button3>) list) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        // Buttons are compared with List.equals, so order and each Button3's equals both matter. A
        // null list equals only another null list.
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

    /**
     * Eleven rounds. A null button list contributes 0 and an empty one contributes 1, so the two
     * give different hashes.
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
        h ^= (button == null) ? 0 : button.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The button mapper is created once and reused for every button of every block this mapper
     * reads.
     */
    public static final class SmallImageBlockMapper implements ResponseFieldMapper<SmallImageBlock> {
      final Button3.ButtonMapper buttonFieldMapper = new Button3.ButtonMapper();

      @Override
      public SmallImageBlock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString($responseFields[7]);
        final String subscriptStr = reader.readString($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // The list reader calls the callback once per element. Each element is read as an object
        // and handed to Button3.ButtonMapper.
        final List<Button3> button = reader.readList($responseFields[10], new ResponseReader.ListReader<Button3>() {
          @Override
          public Button3 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Button3>() {
              @Override
              public Button3 read(ResponseReader reader) {
                return buttonFieldMapper.map(reader);
              }
            });
          }
        });
        // Eleven positional arguments, with the button list last.
        return new SmallImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, button);
      }
    }
  }

  /**
   * Button object used in AsPlainTextBlock's button list. It has the same shape as Button3: a
   * __typename plus a Fragments holder for ButtonFragment.
   */
  public static class Button2 {
    /**
     * Index 0 is the __typename read by Mapper and written by the marshaller. The button content
     * comes in through Fragments.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required, private holder for the button fragment.
     */
    @NotNull
    private final FeedSection.Button2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, then fragments. Either null throws, with a message naming that field.
     */
    public Button2(@NotNull String __typename,
        @NotNull FeedSection.Button2.Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same button object, after the type name.
          fragments.marshaller().marshal(writer);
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
        // Both fields are @NotNull and pass through Utils.checkNotNull in the constructor, so they are compared
        // without null checks.
        return (this.__typename.equals(that.__typename))
             && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Two rounds of multiplying and XORing, over the type name and the holder's hash.
     */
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

    /**
     * Prints as "Button{...}". The fragments part comes from Fragments.toString.
     */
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

    /**
     * Reads one Button2. fragmentsFieldMapper is created once with this mapper.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.Button2> {
      final FeedSection.Button2.Fragments.Mapper fragmentsFieldMapper = new FeedSection.Button2.Fragments.Mapper();

      @Override
      public FeedSection.Button2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The type name comes first, then the fragment, both from the same button object.
        final String __typename = reader.readString($responseFields[0]);
        final FeedSection.Button2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FeedSection.Button2(__typename, fragments);
      }
    }

    /**
     * Holds the ButtonFragment for a Button2. The fragment alone decides equality, hash and
     * string.
     */
    public static class Fragments {
      @NotNull
      final ButtonFragment buttonFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "buttonFragment == null".
       */
      public Fragments(@NotNull ButtonFragment buttonFragment) {
        this.buttonFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(buttonFragment, "buttonFragment == null");
      }

      /**
       * writeFragment adds the fragment's fields to the button object being written.
       */
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(buttonFragment.marshaller());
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

      /**
       * One round: 1000003 ^ buttonFragment.hashCode(). A fragment hash of 3 gives 1000000.
       */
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

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "buttonFragment=" + buttonFragment
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.Button2.Fragments> {
        /**
         * A single __typename entry. The Mapper hands it to reader.readFragment together with a callback that
         * builds the ButtonFragment.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The fragment's mapper is created once per Mapper and reused.
         */
        final ButtonFragment.ButtonFragmentMapper buttonFragmentFieldMapper = new ButtonFragment.ButtonFragmentMapper();

        @Override
        @NotNull
        public FeedSection.Button2.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The callback hands the reader to ButtonFragmentMapper. A null result is rejected by
          // the Fragments constructor.
          final ButtonFragment buttonFragment = reader.readFragment($responseFields[0],
              new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ButtonFragment>() {
                @Override
                public ButtonFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                  return buttonFragmentFieldMapper.map(reader);
                }
              });
          return new FeedSection.Button2.Fragments(buttonFragment);
        }
      }
    }
  }

  /**
   * Tag object used in MiddleImageBlock's tags list: a __typename plus a Fragments holder for
   * TagFragment.
   */
  public static class Tag {
    /**
     * Index 0 is the __typename read by Mapper and written by the marshaller. The tag content
     * comes through Fragments.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required, private holder for the tag fragment, reached through fragments().
     */
    @NotNull
    private final FeedSection.Tag.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, then fragments, with messages naming each field.
     */
    public Tag(@NotNull String __typename,
        @NotNull FeedSection.Tag.Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public FeedSection.Tag.Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields follow the type name, in the same tag object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares the type name and the Fragments holder. Only another Tag can be equal.
     */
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

    /**
     * Two rounds of multiplying by 1000003 and XORing, over the type name and the fragments hash.
     */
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

    /**
     * Reads one tag object. The fragments mapper is created once with this mapper.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.Tag> {
      final FeedSection.Tag.Fragments.Mapper fragmentsFieldMapper = new FeedSection.Tag.Fragments.Mapper();

      @Override
      public FeedSection.Tag map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final FeedSection.Tag.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FeedSection.Tag(__typename, fragments);
      }
    }

    /**
     * Holds the TagFragment for a tag. The fragment alone decides equality, hash and string.
     */
    public static class Fragments {
      @NotNull
      final TagFragment tagFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "tagFragment == null".
       */
      public Fragments(@NotNull TagFragment tagFragment) {
        this.tagFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(tagFragment, "tagFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Writes the tag fragment's fields into the tag object itself, not under a key.
            writer.writeFragment(tagFragment.marshaller());
          }
        };
      }

      @NotNull
      public TagFragment tagFragment() {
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

      /**
       * One round: 1000003 ^ tagFragment.hashCode().
       */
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

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.Tag.Fragments> {
        /**
         * One fragment entry on __typename, with no type condition.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per Mapper and reused for every tag.
         */
        final TagFragment.TagFragmentMapper tagFragmentFieldMapper = new TagFragment.TagFragmentMapper();

        @Override
        @NotNull
        public FeedSection.Tag.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The callback delegates to TagFragmentMapper. The Fragments constructor rejects a null
          // result.
          final TagFragment tagFragment = reader.readFragment($responseFields[0],
              new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<TagFragment>() {
                @Override
                public TagFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                  return tagFragmentFieldMapper.map(reader);
                }
              });
          return new FeedSection.Tag.Fragments(tagFragment);
        }
      }
    }
  }

  /**
   * Author object made of a __typename plus a Fragments holder for AuthorFragment. It has the same
   * shape as Author and Author2, but it is a separate class, so its instances never equal theirs.
   */
  public static class Author3 {
    /**
     * Index 0 is the __typename read and written here. The author content comes through the
     * Fragments holder.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required, private holder for the author fragment.
     */
    @NotNull
    private final FeedSection.Author3.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, then fragments. Either null throws, with a message naming that field.
     */
    public Author3(@NotNull String __typename,
        @NotNull FeedSection.Author3.Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public FeedSection.Author3.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the author fragment's fields into the same object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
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

    /**
     * Two rounds of multiplying by 1000003 and XORing, over the type name and the holder's hash.
     */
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

    /**
     * Reads one Author3. fragmentsFieldMapper is created once with this mapper.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.Author3> {
      final FeedSection.Author3.Fragments.Mapper fragmentsFieldMapper = new FeedSection.Author3.Fragments.Mapper();

      @Override
      public FeedSection.Author3 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final FeedSection.Author3.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FeedSection.Author3(__typename, fragments);
      }
    }

    /**
     * Holds the AuthorFragment for an Author3. The fragment alone decides equality, hash and
     * string.
     */
    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "authorFragment == null".
       */
      public Fragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      @NotNull
      public AuthorFragment authorFragment() {
        return this.authorFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The author fragment writes its fields into the enclosing author object.
            writer.writeFragment(authorFragment.marshaller());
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

      /**
       * One round: 1000003 ^ authorFragment.hashCode().
       */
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

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.Author3.Fragments> {
        /**
         * One fragment entry on __typename, with no type condition.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentFieldMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public FeedSection.Author3.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Delegates to AuthorFragmentMapper. A null result is rejected by the Fragments
          // constructor.
          final AuthorFragment authorFragment = reader.readFragment($responseFields[0],
              new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AuthorFragment>() {
                @Override
                public AuthorFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                  return authorFragmentFieldMapper.map(reader);
                }
              });
          return new FeedSection.Author3.Fragments(authorFragment);
        }
      }
    }
  }

  /**
   * Plain-text block: the ten shared fields plus an optional list of Button2 objects at index 10.
   */
  public static class AsPlainTextBlock implements Block {
    /**
     * Index 10 is a list entry. Each element is a nested button object read by Button2.Mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList()),
        ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.forList("button", "button", null, true, Collections.emptyList())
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
     * Optional list of Button2, stored as passed. null means the response had no button list.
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
      // Required fields go through Utils.checkNotNull with a message naming the field. The @Nullable ones are
      // stored as given, so null there is an ordinary value.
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
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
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
          // A null button list is passed to writer.writeList as it is. Each present item writes itself
          // through its own marshaller.
          writer.writeList($responseFields[10], button, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The cast to List<Button2> is unchecked, because the ListWriter sees a raw List.
              // The field's declared type is what guarantees it.
              for (FeedSection.Button2 item : (List<FeedSection.Button2>) items) {
                listItemWriter.writeObject(item.marshaller());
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
        // Buttons are compared with List.equals, so the same buttons in a different order make the
        // blocks unequal.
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

    /**
     * Eleven rounds. An empty button list contributes 1 and a null list contributes 0.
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
        h ^= (button == null) ? 0 : button.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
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

    /**
     * button2FieldMapper is created once and reused for every button of every plain-text block.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<FeedSection.AsPlainTextBlock> {
      final FeedSection.Button2.Mapper button2FieldMapper = new FeedSection.Button2.Mapper();

      @Override
      public FeedSection.AsPlainTextBlock map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast to String matches id's declared type. The ID custom type is carried as a String
        // in this class.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString($responseFields[7]);
        final String subscriptStr = reader.readString($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // The list reader calls the outer callback once per element. The inner ObjectReader then
        // hands each button object to Button2.Mapper.
        final List<FeedSection.Button2> button = reader.readList($responseFields[10],
            new com.apollographql.apollo.api.internal.ResponseReader.ListReader<FeedSection.Button2>() {
              @Override
              public FeedSection.Button2 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<FeedSection.Button2>() {
                  @Override
                  public FeedSection.Button2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    return button2FieldMapper.map(reader);
                  }
                });
              }
            });
        // Eleven positional arguments, with the button list last.
        return new FeedSection.AsPlainTextBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, button);
      }
    }
  }

  /**
   * Middle-image block: the ten shared fields plus optional content text, a list of Author objects
   * and a list of Tag objects.
   */
  public static class MiddleImageBlock implements Block {
    /**
     * Index 10 is the content string, 11 the authors list and 12 the tags list. All three are
     * optional, and the marshaller and mapper depend on this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList()),
        ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("content", "content", null, true, Collections.emptyList()),
        ResponseField.forList("authors", "authors", null, true, Collections.emptyList()),
        ResponseField.forList("tags", "tags", null, true, Collections.emptyList())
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
     * Optional text. It is written with writeString and compared and hashed as optional.
     */
    @Nullable
    final String content;

    /**
     * Optional list of Author, each one a __typename plus an AuthorFragment.
     */
    @Nullable
    final List<Author> authors;

    /**
     * Optional list of Tag, each one a __typename plus a TagFragment.
     */
    @Nullable
    final List<Tag> tags;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Besides the five required shared fields, nothing is checked. content, authors and tags may
     * each be null.
     */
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
    public URI coverUrl() {
      return this.coverUrl;
    }

    @Nullable
    @Override
    public String subtitle() {
      return this.subtitle;
    }

    @NotNull
    @Override
    public URI routerUrl() {
      return this.routerUrl;
    }

    @Nullable
    @Override
    public BlockSubscriptEnum subscript() {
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
          // Content is written after routerUrl, at index 10.
          writer.writeString($responseFields[10], content);
          // Each author writes itself through Author's marshaller as one list element. A null list
          // is passed to writeList as is.
          writer.writeList($responseFields[11], authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast to List<Author> is unchecked, because the writer passes a raw List. The
              // field's declared type guarantees it.
              for (Author $item : (List<Author>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Tags are written the same way, one object per element, under index 12.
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
    public List<Author> authors() {
      return this.authors;
    }

    /**
     * MiddleImageBlock exposes status() in addition to the Block accessors.
     */
    @NotNull
    public ShelfStatusEnum status() {
      return this.status;
    }

    @Nullable
    public String content() {
      return this.content;
    }

    @Nullable
    public List<Tag> tags() {
      return this.tags;
    }

    /**
     * Authors and tags print through List.toString, which calls each element's toString.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MiddleImageBlock) {
        MiddleImageBlock that = (MiddleImageBlock) o;
        // Thirteen comparisons. authors and tags use List.equals, so element order matters in
        // both.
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
     * Thirteen rounds. Null content, authors or tags each contribute 0. An empty list contributes
     * 1, so null and empty lists hash differently.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * authorMapper and tagMapper are created once with this mapper and reused for every element of
     * every block.
     */
    public static final class MiddleImageBlockMapper implements ResponseFieldMapper<MiddleImageBlock> {
      final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

      final Tag.Mapper tagMapper = new Tag.Mapper();

      @Override
      public MiddleImageBlock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString($responseFields[7]);
        final String subscriptStr = reader.readString($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // Content is read between routerUrl and the lists, matching the table order.
        final String content = reader.readString($responseFields[10]);
        // The list reader calls the callback once per author. Each author object goes to
        // Author.AuthorMapper.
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
        // Tags follow the same pattern, each element mapped by Tag.Mapper.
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
        // Thirteen positional arguments: content, authors and tags come last, in that order.
        return new MiddleImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, content, authors, tags);
      }
    }
  }

  /**
   * Functional-area block: the ten shared fields plus an optional FunctionalAreaEnum category at
   * index 10.
   */
  public static class FunctionalAreaBlock implements Block {
    /**
     * Index 10 is the category's raw string. It is optional, and the mapper converts it only when
     * present.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList()),
        ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("category", "category", null, true, Collections.emptyList())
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
     * Optional enum. The marshaller writes null for it and only a non-null raw string is
     * converted.
     */
    @Nullable
    final FunctionalAreaEnum category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The category is stored without a check, so null is allowed.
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
    public URI coverUrl() {
      return this.coverUrl;
    }

    @Nullable
    @Override
    public String subtitle() {
      return this.subtitle;
    }

    @NotNull
    @Override
    public URI routerUrl() {
      return this.routerUrl;
    }

    @Nullable
    @Override
    public BlockSubscriptEnum subscript() {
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
          // The category is guarded before rawValue(), so a missing one is written as null.
          writer.writeString($responseFields[10], category != null ? category.rawValue() : null);
        }
      };
    }

    /**
     * FunctionalAreaBlock exposes status() alongside the Block accessors.
     */
    @NotNull
    public ShelfStatusEnum status() {
      return this.status;
    }

    @Nullable
    public FunctionalAreaEnum category() {
      return this.category;
    }

    /**
     * A missing category prints as "category=null".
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FunctionalAreaBlock) {
        FunctionalAreaBlock that = (FunctionalAreaBlock) o;
        // The category is compared as optional, last among the eleven fields.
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
     * Eleven rounds. The category is an enum, so its contribution is identity-based and can change
     * between runs of the program.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the shared fields and the category in table order. This mapper holds no nested
     * mappers.
     */
    public static final class FunctionalAreaBlockMapper implements ResponseFieldMapper<FunctionalAreaBlock> {
      @Override
      public FunctionalAreaBlock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString($responseFields[7]);
        final String subscriptStr = reader.readString($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // The category's raw string is read last.
        final String categoryStr = reader.readString($responseFields[10]);
        // A missing category stays null, which the constructor accepts.
        final FunctionalAreaEnum category = categoryStr != null ? FunctionalAreaEnum.safeValueOf(categoryStr) : null;
        // Eleven positional arguments, with the category last.
        return new FunctionalAreaBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, category);
      }
    }
  }

  /**
   * Album reference with only a __typename and an id. Unlike the other helper objects it has no
   * fragment. AsTrackBlock's albums list holds these.
   */
  public static class Album {
    /**
     * Index 0 is the type name and index 1 the id through the ID custom type. Both are required.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required and checked in order: __typename first, then id.
     */
    public Album(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id is written through the ID custom type, hence the CustomTypeField cast.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    /**
     * Two albums are equal when both type name and id match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Album) {
        Album that = (Album) o;
        return this.__typename.equals(that.__typename) && this.id.equals(that.id);
      }
      return false;
    }

    /**
     * Two rounds: ((1 * 1000003) ^ typenameHash) * 1000003 ^ idHash, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Album{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    /**
     * Reads the two fields in table order, with no nested mapper.
     */
    public static final class AlbumMapper implements ResponseFieldMapper<Album> {
      @Override
      public Album map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing id comes back null and is rejected by the constructor with "id == null".
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Album(__typename, id);
      }
    }
  }

  /**
   * Author object used in AsTrackBlock's authors list: a __typename plus a Fragments holder for
   * AuthorFragment.
   */
  public static class Author2 {
    /**
     * Index 0 is the __typename read by AuthorMapper and written by the marshaller. The author
     * content comes through Fragments.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required, private holder for the author fragment.
     */
    @NotNull
    private final FeedSection.Author2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks __typename, then fragments, with messages naming each field.
     */
    public Author2(@NotNull String __typename, @NotNull FeedSection.Author2.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes the type name, then the fragment's fields into the same author object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares the type name and the holder. Only another Author2 can be equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author2) {
        Author2 that = (Author2) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two rounds of multiplying by 1000003 and XORing, over the type name and the holder's hash.
     */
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
        $toString = "Author1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Reads one Author2. fragmentsFieldMapper is created once and reused.
     */
    public static final class AuthorMapper implements ResponseFieldMapper<Author2> {
      final FeedSection.Author2.Fragments.FragmentsMapper fragmentsFieldMapper = new FeedSection.Author2.Fragments.FragmentsMapper();

      @Override
      public Author2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final FeedSection.Author2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Author2(__typename, fragments);
      }
    }

    /**
     * Holds the AuthorFragment for an Author2. The fragment alone decides equality, hash and
     * string.
     */
    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected with "authorFragment == null".
       */
      public Fragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the author fragment's fields into the enclosing author object.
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
       * One round: 1000003 ^ authorFragment.hashCode(). A fragment hash of 3 gives 1000000.
       */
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

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * One fragment entry on __typename, with no type condition.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for every author.
         */
        final AuthorFragment.AuthorFragmentMapper authorFragmentFieldMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // Delegates to AuthorFragmentMapper. The Fragments constructor rejects a null result.
          final AuthorFragment authorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorFragment>() {
            @Override
            public AuthorFragment read(ResponseReader reader) {
              return authorFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(authorFragment);
        }
      }
    }
  }

  /**
   * Track block: the ten shared fields plus an optional voiceUrl, a list of Author2 and a list of
   * Album.
   */
  public static class AsTrackBlock implements Block {
    /**
     * Index 10 is voiceUrl through the URI custom type, 11 the authors list and 12 the albums
     * list. All three are optional, and the marshaller and mapper depend on this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList()),
        ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
        ResponseField.forCustomType("voiceUrl", "voiceUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forList("authors", "authors", null, true, Collections.emptyList()),
        ResponseField.forList("albums", "albums", null, true, Collections.emptyList())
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
     * Optional URI. The marshaller writes it through the URI custom type even when it is null.
     */
    @Nullable
    final URI voiceUrl;

    /**
     * Optional list of Author2, stored as passed.
     */
    @Nullable
    final List<Author2> authors;

    /**
     * Optional list of Album, stored as passed.
     */
    @Nullable
    final List<Album> albums;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the five shared required fields are checked. voiceUrl, authors and albums may be null.
     */
    public AsTrackBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @Nullable URI voiceUrl, @Nullable List<Author2> authors, @Nullable List<Album> albums) {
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
      this.voiceUrl = voiceUrl;
      this.authors = authors;
      this.albums = albums;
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
          // voiceUrl is the one custom-type entry after the shared fields, hence the
          // CustomTypeField cast at index 10.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], voiceUrl);
          // Each Author2 writes itself as one list element through its own marshaller.
          writer.writeList($responseFields[11], authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Author2 $item : (List<Author2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Albums are written the same way under index 12. Each writes only its type name and id.
          writer.writeList($responseFields[12], albums, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Album $item : (List<Album>) items) {
                listItemWriter.writeObject($item.marshaller());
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
      if (o instanceof AsTrackBlock) {
        AsTrackBlock that = (AsTrackBlock) o;
        // Thirteen comparisons. authors and albums use List.equals, so order matters.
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
         && (this.voiceUrl == null ? that.voiceUrl == null : this.voiceUrl.equals(that.voiceUrl))
         && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
         && (this.albums == null ? that.albums == null : this.albums.equals(that.albums));
      }
      return false;
    }

    /**
     * Thirteen rounds. A null list contributes 0 and an empty list 1. Album hashes combine only
     * type name and id.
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
        h ^= (voiceUrl == null) ? 0 : voiceUrl.hashCode();
        h *= 1000003;
        h ^= (authors == null) ? 0 : authors.hashCode();
        h *= 1000003;
        h ^= (albums == null) ? 0 : albums.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Authors and albums print through List.toString, which calls each element's cached toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTrackBlock{"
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
          + "voiceUrl=" + voiceUrl + ", "
          + "authors=" + authors + ", "
          + "albums=" + albums
          + "}";
      }
      return $toString;
    }

    @Override
    @Nullable
    public URI coverUrl() {
      return this.coverUrl;
    }

    @Override
    @Nullable
    public String subtitle() {
      return this.subtitle;
    }

    @Override
    @NotNull
    public URI routerUrl() {
      return this.routerUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum subscript() {
      return this.subscript;
    }

    @Nullable
    public String sourceFrom() {
      return this.sourceFrom;
    }

    @Nullable
    public URI voiceUrl() {
      return this.voiceUrl;
    }

    @Nullable
    public List<Album> albums() {
      return this.albums;
    }

    /**
     * authorFieldMapper and albumFieldMapper are created once with this mapper and reused across
     * elements and blocks.
     */
    public static final class AsTrackBlockMapper implements ResponseFieldMapper<AsTrackBlock> {
      final Author2.AuthorMapper authorFieldMapper = new Author2.AuthorMapper();

      final Album.AlbumMapper albumFieldMapper = new Album.AlbumMapper();

      @Override
      public AsTrackBlock map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        final BlockEnum type = typeStr != null ? BlockEnum.safeValueOf(typeStr) : null;
        final String title = reader.readString($responseFields[3]);
        final String subtitle = reader.readString($responseFields[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String statusStr = reader.readString($responseFields[6]);
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final String sourceFrom = reader.readString($responseFields[7]);
        final String subscriptStr = reader.readString($responseFields[8]);
        final BlockSubscriptEnum subscript = subscriptStr != null ? BlockSubscriptEnum.safeValueOf(subscriptStr) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        // voiceUrl is read right after routerUrl, through the URI custom type.
        final URI voiceUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        // Each element of the authors list is read as an object and mapped by
        // Author2.AuthorMapper.
        final List<Author2> authors = reader.readList($responseFields[11], new ResponseReader.ListReader<Author2>() {
          @Override
          public Author2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Author2>() {
              @Override
              public Author2 read(ResponseReader reader) {
                return authorFieldMapper.map(reader);
              }
            });
          }
        });
        // Each element of the albums list is read as an object and mapped by Album.AlbumMapper.
        final List<Album> albums = reader.readList($responseFields[12], new ResponseReader.ListReader<Album>() {
          @Override
          public Album read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Album>() {
              @Override
              public Album read(ResponseReader reader) {
                return albumFieldMapper.map(reader);
              }
            });
          }
        });
        // Thirteen positional arguments: voiceUrl, authors and albums come last, in that order.
        return new AsTrackBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, voiceUrl, authors, albums);
      }
    }
  }

  /**
   * Top-banner block with only the ten shared fields. Its BlockEnum is stored in a field named
   * blockType, and its caches sit next to the methods that use them.
   */
  public static class TopBannerBlock implements Block {

    /**
     * The same ten shared entries as AsBlock's table. Its mapper and marshaller index into this
     * FIELDS array.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList()),
        ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
        ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
        ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList())
    };

    /**
     * The type name read from index 0. toString prints it under "__typename".
     */
    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * Returned by type(). The null message for it reads "type == null", naming the response field.
     */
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
     * Checks typename, id, blockType, status and routerUrl in that order. A missing status fails
     * with "status == null" only after type has passed.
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

    /**
     * Block's type() is answered from blockType.
     */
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

    /**
     * Writes the ten shared fields in table order, with blockType's rawValue() under the "type"
     * entry.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(TopBannerBlock.FIELDS[0], TopBannerBlock.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) TopBannerBlock.FIELDS[1], TopBannerBlock.this.id);
          // blockType is required, so rawValue() is called without a guard.
          writer.writeString(TopBannerBlock.FIELDS[2], TopBannerBlock.this.blockType.rawValue());
          writer.writeString(TopBannerBlock.FIELDS[3], TopBannerBlock.this.title);
          writer.writeString(TopBannerBlock.FIELDS[4], TopBannerBlock.this.subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) TopBannerBlock.FIELDS[5], TopBannerBlock.this.coverUrl);
          writer.writeString(TopBannerBlock.FIELDS[6], TopBannerBlock.this.status.rawValue());
          writer.writeString(TopBannerBlock.FIELDS[7], TopBannerBlock.this.sourceFrom);
          writer.writeString(TopBannerBlock.FIELDS[8], TopBannerBlock.this.subscript != null ? TopBannerBlock.this.subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) TopBannerBlock.FIELDS[9], TopBannerBlock.this.routerUrl);
        }
      };
    }

    /**
     * Only another TopBannerBlock can be equal. Optional fields match when both are null or both
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TopBannerBlock) {
        TopBannerBlock that = (TopBannerBlock) o;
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

    /**
     * Lazily built string cache, transient and volatile like the $toString fields elsewhere.
     */
    private transient volatile String cachedToString;

    @Override
    public String toString() {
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

    /**
     * cachedHashCode and hashCodeCalculated work as a pair: the value is stored first, then the
     * flag, so a reader that sees the flag set also sees the value.
     */
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeCalculated;

    /**
     * Ten rounds of multiplying by 1000003 and XORing, over the same fields equals compares.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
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
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads the ten shared fields in table order. The locals type, status and subscript hold raw
     * strings, and type2, status2 and subscript2 hold the converted enums.
     */
    public static final class TopBannerBlockMapper implements ResponseFieldMapper<TopBannerBlock> {
      @Override
      public TopBannerBlock map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String type = reader.readString(FIELDS[2]);
        // A null raw type leaves type2 null, which the constructor rejects with "type == null".
        final BlockEnum type2 = type != null ? BlockEnum.safeValueOf(type) : null;
        final String title = reader.readString(FIELDS[3]);
        final String subtitle = reader.readString(FIELDS[4]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String status = reader.readString(FIELDS[6]);
        // A null raw status leaves status2 null, which the constructor rejects with "status ==
        // null".
        final ShelfStatusEnum status2 = status != null ? ShelfStatusEnum.safeValueOf(status) : null;
        final String sourceFrom = reader.readString(FIELDS[7]);
        final String subscript = reader.readString(FIELDS[8]);
        // A missing subscript stays null, which is allowed.
        final BlockSubscriptEnum subscript2 = subscript != null ? BlockSubscriptEnum.safeValueOf(subscript) : null;
        final URI routerUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
        // The converted enums, not the raw strings, are passed to the constructor.
        return new TopBannerBlock(typename, id, type2, title, subtitle, coverUrl, status2, sourceFrom, subscript2, routerUrl);
      }
    }
  }

  /**
   * Author object used in the authors lists of MiddleImageBlock and LargeImageWithTextBelowBlock:
   * a __typename plus an AuthorFragments holder.
   */
  public static class Author {
    /**
     * Index 0 is the __typename read by AuthorMapper and written by the marshaller. The author
     * content comes through AuthorFragments.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required, private holder for the author fragment.
     */
    @NotNull
    private final AuthorFragments fragments;

    /**
     * The parameter is named typename, but the null message reads "__typename == null".
     */
    public Author(@NotNull String typename, @NotNull AuthorFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public AuthorFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Author.FIELDS[0], Author.this.typename);
          // The fragment's fields follow the type name, in the same author object.
          Author.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares the type name and the holder. An Author never equals an Author2 or Author3 with the
     * same content.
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
     * Lazily built string cache for this author.
     */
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

    /**
     * The hash value is stored before the flag, so a reader that sees the flag set also sees a
     * finished value.
     */
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeCalculated;

    /**
     * Two rounds of multiplying by 1000003 and XORing, over the type name and the holder's hash.
     */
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

    /**
     * fragmentsMapper is created once with this mapper and reused for every author.
     */
    public static final class AuthorMapper implements ResponseFieldMapper<Author> {
      final AuthorFragments.AuthorFragmentsMapper fragmentsMapper = new AuthorFragments.AuthorFragmentsMapper();

      @Override
      public Author map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment is read from the same author object right after the type name.
        final AuthorFragments fragments = this.fragmentsMapper.map(reader);
        return new Author(typename, fragments);
      }
    }

    /**
     * Holds the AuthorFragment for an Author. The fragment alone decides equality, hash and
     * string.
     */
    public static class AuthorFragments {
      @NotNull
      final AuthorFragment authorFragment;

      /**
       * A null fragment is rejected with "authorFragment == null".
       */
      public AuthorFragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(authorFragment, "authorFragment == null");
      }

      @NotNull
      public AuthorFragment authorFragment() {
        return this.authorFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the author fragment's fields into the enclosing author object.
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

      /**
       * One round: 1000003 ^ authorFragment.hashCode(). A fragment hash of 3 gives 1000000.
       */
      @Override
      public int hashCode() {
        if (!this.hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= this.authorFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      public static final class AuthorFragmentsMapper implements ResponseFieldMapper<AuthorFragments> {
        /**
         * One fragment entry on __typename, with no type condition.
         */
        static final ResponseField[] $FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per AuthorFragmentsMapper and reused.
         */
        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public AuthorFragments map(ResponseReader reader) {
          // Delegates to AuthorFragmentMapper. A null result is rejected by the AuthorFragments
          // constructor.
          AuthorFragment authorFragment = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment>() {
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
   * Badge object used by LargeImageWithTextBelowBlock: a __typename plus a BadgeFragments holder.
   * It has the same shape as Badge1, but the two classes never compare equal.
   */
  public static class Badge2 {
    /**
     * Index 0 is the __typename read by BadgeMapper and written by the marshaller. The badge
     * content comes through BadgeFragments.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required, private holder for the badge fragment.
     */
    @NotNull
    private final BadgeFragments fragments;

    /**
     * The parameter typename is checked with the message "__typename == null", then fragments with
     * "fragments == null".
     */
    public Badge2(@NotNull String typename, @NotNull BadgeFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public BadgeFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the badge fragment's fields into the same badge object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Badge2.FIELDS[0], Badge2.this.typename);
          Badge2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Compares the type name and the holder. Only another Badge2 can be equal.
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

    /**
     * The value is stored before the flag is set, so a set flag always comes with a finished hash.
     */
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeCalculated;

    /**
     * Two rounds of multiplying by 1000003 and XORing, over the type name and the holder's hash.
     */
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

    /**
     * fragmentsMapper is created once with this mapper and reused for every badge.
     */
    public static final class BadgeMapper implements ResponseFieldMapper<Badge2> {
      final BadgeFragments.BadgeFragmentsMapper fragmentsMapper = new BadgeFragments.BadgeFragmentsMapper();

      @Override
      public Badge2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment is read from the same badge object after the type name.
        final BadgeFragments fragments = this.fragmentsMapper.map(reader);
        return new Badge2(typename, fragments);
      }
    }

    /**
     * Holds the BadgeFragment for a Badge2. The fragment alone decides equality, hash and string.
     */
    public static class BadgeFragments {
      @NotNull
      final BadgeFragment badgeFragment;

      /**
       * A null fragment is rejected with "badgeFragment == null".
       */
      public BadgeFragments(@NotNull BadgeFragment badgeFragment) {
        this.badgeFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(badgeFragment, "badgeFragment == null");
      }

      @NotNull
      public BadgeFragment badgeFragment() {
        return this.badgeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the badge fragment's fields into the enclosing badge object.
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

      /**
       * One round: 1000003 ^ badgeFragment.hashCode().
       */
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
        /**
         * One fragment entry on __typename, with no type condition.
         */
        static final ResponseField[] $FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The same BadgeFragment.Mapper type that Badge1's fragments mapper uses, here created
         * once per BadgeFragmentsMapper.
         */
        final BadgeFragment.Mapper badgeFragmentMapper = new BadgeFragment.Mapper();

        @Override
        @NotNull
        public BadgeFragments map(ResponseReader reader) {
          // Delegates to BadgeFragment.Mapper. A null result is rejected by the BadgeFragments
          // constructor.
          BadgeFragment badgeFragment = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<BadgeFragment>() {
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

  /**
   * Large-image block with text below: the ten shared fields plus an optional Badge2 object,
   * optional content text and an optional list of Author.
   */
  public static class LargeImageWithTextBelowBlock implements Block {
    /**
     * Index 10 is the badge object, 11 the content string and 12 the authors list. All three are
     * optional, and the marshaller and mapper depend on this order.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.emptyList()),
      ResponseField.forString("subscript", "subscript", null, true, Collections.emptyList()),
      ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.forObject("badge", "badge", null, true, Collections.emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.emptyList()),
      ResponseField.forList("authors", "authors", null, true, Collections.emptyList())
    };

    /**
     * Lazy caches for toString and hashCode, declared here before the data fields.
     */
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

    /**
     * Optional nested badge. null means the response had none.
     */
    @Nullable
    final Badge2 badge;

    /**
     * Optional text. It is written with writeString after the badge.
     */
    @Nullable
    final String content;

    /**
     * Optional list of Author, stored as passed.
     */
    @Nullable
    final List<Author> authors;

    /**
     * Required values pass through Utils.checkNotNull with a message that names the field. Nullable values are
     * stored exactly as given, so null is a legal state for them.
     */
    public LargeImageWithTextBelowBlock(@NotNull String typename, @NotNull String id, @NotNull BlockEnum type,
        @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status,
        @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl,
        @Nullable Badge2 badge, @Nullable String content, @Nullable List<Author> authors) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.title = title;
      this.subtitle = subtitle;
      this.coverUrl = coverUrl;
      this.status = Utils.checkNotNull(status, "status == null");
      this.sourceFrom = sourceFrom;
      this.subscript = subscript;
      this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
      this.badge = badge;
      this.content = content;
      this.authors = authors;
    }

    /**
     * Writes the ten shared fields, then the badge, the content and the authors in table order.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], type.rawValue());
          writer.writeString(FIELDS[3], title);
          writer.writeString(FIELDS[4], subtitle);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], coverUrl);
          writer.writeString(FIELDS[6], status.rawValue());
          writer.writeString(FIELDS[7], sourceFrom);
          writer.writeString(FIELDS[8], subscript != null ? subscript.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[9], routerUrl);
          // A missing badge is written as null. A present one writes as a nested object through
          // its marshaller.
          writer.writeObject(FIELDS[10], badge != null ? badge.marshaller() : null);
          writer.writeString(FIELDS[11], content);
          // Each author writes itself as one list element. The list is passed to writeList even
          // when it is null.
          writer.writeList(FIELDS[12], authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each element is cast to Author, which the field's declared type List<Author>
                // guarantees.
                listItemWriter.writeObject(((Author) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    @Nullable
    public URI coverUrl() {
      return coverUrl;
    }

    @Override
    @Nullable
    public String subtitle() {
      return subtitle;
    }

    @Override
    @NotNull
    public URI routerUrl() {
      return routerUrl;
    }

    @Override
    @Nullable
    public BlockSubscriptEnum subscript() {
      return subscript;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LargeImageWithTextBelowBlock) {
        LargeImageWithTextBelowBlock that = (LargeImageWithTextBelowBlock) o;
        // Thirteen comparisons. The badge uses Badge2.equals and the authors list uses
        // List.equals, so author order matters.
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
    public List<Author> authors() {
      return authors;
    }

    @Nullable
    public Badge2 badge() {
      return badge;
    }

    @Nullable
    public String content() {
      return content;
    }

    /**
     * Thirteen rounds. Null badge, content or authors each contribute 0, while an empty authors
     * list contributes 1.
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
     * The badge and the authors print through their own cached toString values.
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
     * badgeFieldMapper and authorFieldMapper are created once with this mapper and reused for
     * every block and list element.
     */
    public static final class LargeImageWithTextBelowBlockMapper implements ResponseFieldMapper<LargeImageWithTextBelowBlock> {
      final Badge2.BadgeMapper badgeFieldMapper = new Badge2.BadgeMapper();

      final Author.AuthorMapper authorFieldMapper = new Author.AuthorMapper();

      @Override
      public LargeImageWithTextBelowBlock map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[0]);
        final String id = responseReader.readCustomType((ResponseField.CustomTypeField) LargeImageWithTextBelowBlock.FIELDS[1]);
        final BlockEnum type;
        // A null type code leaves type null, which the constructor rejects with "type == null".
        String typeCode = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[2]);
        type = typeCode != null ? BlockEnum.safeValueOf(typeCode) : null;
        final String title = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[3]);
        final String subtitle = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[4]);
        final URI coverUrl = responseReader.readCustomType((ResponseField.CustomTypeField) LargeImageWithTextBelowBlock.FIELDS[5]);
        final ShelfStatusEnum status;
        String statusCode = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[6]);
        status = statusCode != null ? ShelfStatusEnum.safeValueOf(statusCode) : null;
        final String sourceFrom = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[7]);
        final BlockSubscriptEnum subscript;
        String subscriptCode = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[8]);
        subscript = subscriptCode != null ? BlockSubscriptEnum.safeValueOf(subscriptCode) : null;
        final URI routerUrl = responseReader.readCustomType((ResponseField.CustomTypeField) LargeImageWithTextBelowBlock.FIELDS[9]);
        // The badge is read as a nested object. The callback hands its reader to
        // Badge2.BadgeMapper.
        final Badge2 badge = responseReader.readObject(LargeImageWithTextBelowBlock.FIELDS[10], new ResponseReader.ObjectReader<Badge2>() {
          @Override
          public Badge2 read(ResponseReader reader) {
            return badgeFieldMapper.map(reader);
          }
        });
        final String content = responseReader.readString(LargeImageWithTextBelowBlock.FIELDS[11]);
        // Each element of the authors list is read as an object and mapped by Author.AuthorMapper.
        final List<Author> authors = responseReader.readList(LargeImageWithTextBelowBlock.FIELDS[12], new ResponseReader.ListReader<Author>() {
          @Override
          public Author read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Author>() {
              @Override
              public Author read(ResponseReader reader) {
                return authorFieldMapper.map(reader);
              }
            });
          }
        });
        // Thirteen positional arguments: badge, content and authors come last, in that order.
        return new LargeImageWithTextBelowBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom, subscript, routerUrl, badge, content, authors);
      }
    }
  }

  /**
   * Common read surface of every block class. status and the type-specific fields are reachable
   * only through the concrete class.
   */
  public interface Block {
    /**
     * Each implementation writes its own full field set, so a caller can marshal any block without
     * knowing its class.
     */
    ResponseFieldMarshaller marshaller();

    @NotNull
    String id();

    @NotNull
    BlockEnum type();

    @Nullable
    String title();

    @Nullable
    String subtitle();

    @Nullable
    URI coverUrl();

    @NotNull
    URI routerUrl();

    @Nullable
    BlockSubscriptEnum subscript();

    // Tries each known block type in turn and falls back to the generic block.
    final class FeedBlockMapper implements ResponseFieldMapper<Block> {
      /**
       * Each entry is conditional on a single __typename. Index i here must match the i-th attempt
       * in map(), so keep the two lists in the same order.
       */
      static final ResponseField[] fields = new ResponseField[] {
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"LargeImageWithTextBelowBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"TopBannerBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"TrackBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"FunctionalAreaBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"MiddleImageBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"PlainTextBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"SmallImageBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"SkillBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"CourseLargeImageBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"CourseMiddleImageBlock"})})),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"GoodsImageBlock"})}))
      };

      /**
       * One mapper per typed block, each created with this FeedBlockMapper and reused for every
       * list item it maps.
       */
      final LargeImageWithTextBelowBlock.LargeImageWithTextBelowBlockMapper LargeImageWithTextBelowBlockFieldMapper = new LargeImageWithTextBelowBlock.LargeImageWithTextBelowBlockMapper();

      final TopBannerBlock.TopBannerBlockMapper TopBannerBlockFieldMapper = new TopBannerBlock.TopBannerBlockMapper();

      final AsTrackBlock.AsTrackBlockMapper AsTrackBlockFieldMapper = new AsTrackBlock.AsTrackBlockMapper();

      final FunctionalAreaBlock.FunctionalAreaBlockMapper FunctionalAreaBlockFieldMapper = new FunctionalAreaBlock.FunctionalAreaBlockMapper();

      final MiddleImageBlock.MiddleImageBlockMapper MiddleImageBlockFieldMapper = new MiddleImageBlock.MiddleImageBlockMapper();

      final AsPlainTextBlock.Mapper AsPlainTextBlockFieldMapper = new AsPlainTextBlock.Mapper();

      final SmallImageBlock.SmallImageBlockMapper SmallImageBlockFieldMapper = new SmallImageBlock.SmallImageBlockMapper();

      final SkillBlock2.SkillBlockMapper SkillBlockFieldMapper = new SkillBlock2.SkillBlockMapper();

      final CourseLargeImageBlock.CourseLargeImageBlockMapper CourseLargeImageBlockFieldMapper = new CourseLargeImageBlock.CourseLargeImageBlockMapper();

      final AsCourseMiddleImageBlock.AsCourseMiddleImageBlockMapper AsCourseMiddleImageBlockFieldMapper = new AsCourseMiddleImageBlock.AsCourseMiddleImageBlockMapper();

      final AsGoodsImageBlock.AsGoodsImageBlockMapper AsGoodsImageBlockFieldMapper = new AsGoodsImageBlock.AsGoodsImageBlockMapper();

      /**
       * Builds the generic AsBlock when no typed attempt produced an object.
       */
      final AsBlock.AsBlockMapper unmappedFieldMapper = new AsBlock.AsBlockMapper();

      /**
       * Tries the typed attempts in order. A null from readFragment means that attempt did not
       * apply, so the next one is tried; the first non-null block is returned at once and later
       * attempts are never read. For example, a block whose __typename is SkillBlock gets seven
       * null results and is built by SkillBlockFieldMapper on the eighth attempt.
       */
      @Override
      public Block map(ResponseReader reader) {
        LargeImageWithTextBelowBlock LargeImageWithTextBelowBlock = reader.readFragment(fields[0], new ResponseReader.ObjectReader<LargeImageWithTextBelowBlock>() {
          @Override
          public LargeImageWithTextBelowBlock read(ResponseReader reader) {
            return LargeImageWithTextBelowBlockFieldMapper.map(reader);
          }
        });
        // A non-null result ends the search at once, so no later mapper touches this block.
        if (LargeImageWithTextBelowBlock != null) {
          return LargeImageWithTextBelowBlock;
        }
        TopBannerBlock TopBannerBlock = reader.readFragment(fields[1], new ResponseReader.ObjectReader<TopBannerBlock>() {
          @Override
          public TopBannerBlock read(ResponseReader reader) {
            return TopBannerBlockFieldMapper.map(reader);
          }
        });
        if (TopBannerBlock != null) {
          return TopBannerBlock;
        }
        // Each later attempt reads from the same reader. A mapper that did not apply leaves
        // nothing behind for the next one.
        AsTrackBlock trackBlock = reader.readFragment(fields[2], new ResponseReader.ObjectReader<AsTrackBlock>() {
          @Override
          public AsTrackBlock read(ResponseReader reader) {
            return AsTrackBlockFieldMapper.map(reader);
          }
        });
        if (trackBlock != null) {
          return trackBlock;
        }
        FunctionalAreaBlock functionalAreaBlock = reader.readFragment(fields[3], new ResponseReader.ObjectReader<FunctionalAreaBlock>() {
          @Override
          public FunctionalAreaBlock read(ResponseReader reader) {
            return FunctionalAreaBlockFieldMapper.map(reader);
          }
        });
        if (functionalAreaBlock != null) {
          return functionalAreaBlock;
        }
        MiddleImageBlock middleImageBlock = reader.readFragment(fields[4], new ResponseReader.ObjectReader<MiddleImageBlock>() {
          @Override
          public MiddleImageBlock read(ResponseReader reader) {
            return MiddleImageBlockFieldMapper.map(reader);
          }
        });
        if (middleImageBlock != null) {
          return middleImageBlock;
        }
        AsPlainTextBlock plainTextBlock = reader.readFragment(fields[5], new ResponseReader.ObjectReader<AsPlainTextBlock>() {
          @Override
          public AsPlainTextBlock read(ResponseReader reader) {
            return AsPlainTextBlockFieldMapper.map(reader);
          }
        });
        if (plainTextBlock != null) {
          return plainTextBlock;
        }
        SmallImageBlock smallImageBlock = reader.readFragment(fields[6], new ResponseReader.ObjectReader<SmallImageBlock>() {
          @Override
          public SmallImageBlock read(ResponseReader reader) {
            return SmallImageBlockFieldMapper.map(reader);
          }
        });
        if (smallImageBlock != null) {
          return smallImageBlock;
        }
        // The SkillBlock attempt yields a SkillBlock2 whose optional badge is read as a nested
        // object.
        SkillBlock2 skillBlockPlain = reader.readFragment(fields[7], new ResponseReader.ObjectReader<SkillBlock2>() {
          @Override
          public SkillBlock2 read(ResponseReader reader) {
            return SkillBlockFieldMapper.map(reader);
          }
        });
        if (skillBlockPlain != null) {
          return skillBlockPlain;
        }
        CourseLargeImageBlock courseLargeImageBlock = reader.readFragment(fields[8], new ResponseReader.ObjectReader<CourseLargeImageBlock>() {
          @Override
          public CourseLargeImageBlock read(ResponseReader reader) {
            return CourseLargeImageBlockFieldMapper.map(reader);
          }
        });
        if (courseLargeImageBlock != null) {
          return courseLargeImageBlock;
        }
        AsCourseMiddleImageBlock courseMiddleImageBlock = reader.readFragment(fields[9], new ResponseReader.ObjectReader<AsCourseMiddleImageBlock>() {
          @Override
          public AsCourseMiddleImageBlock read(ResponseReader reader) {
            return AsCourseMiddleImageBlockFieldMapper.map(reader);
          }
        });
        if (courseMiddleImageBlock != null) {
          return courseMiddleImageBlock;
        }
        // The last typed attempt. If it also returns null, the block falls through to the generic
        // mapper below.
        AsGoodsImageBlock goodsImageBlock = reader.readFragment(fields[10], new ResponseReader.ObjectReader<AsGoodsImageBlock>() {
          @Override
          public AsGoodsImageBlock read(ResponseReader reader) {
            return AsGoodsImageBlockFieldMapper.map(reader);
          }
        });
        if (goodsImageBlock != null) {
          return goodsImageBlock;
        }
        // Reached when none of the eleven type conditions matched, for example a __typename not
        // listed in fields. The resulting AsBlock keeps only the ten shared fields and still fails
        // on a missing required field.
        return unmappedFieldMapper.map(reader);
      }
    }
  }

  /**
   * Entry point that builds a FeedSection from a reader positioned on a section object.
   */
  public static final class FeedSectionMapper implements ResponseFieldMapper<FeedSection> {
    /**
     * blockFieldMapper is created once per FeedSectionMapper, so its eleven typed mappers and the
     * fallback are reused for every block in the list.
     */
    final Block.FeedBlockMapper blockFieldMapper = new Block.FeedBlockMapper();

    /**
     * Reads the eight section fields in FIELDS order and passes them to the constructor, which
     * enforces the required ones.
     */
    @Override
    public FeedSection map(ResponseReader responseReader) {
      final String __typename = responseReader.readString(FeedSection.FIELDS[0]);
      final String id = responseReader.readCustomType((ResponseField.CustomTypeField) FeedSection.FIELDS[1]);
      final String name = responseReader.readString(FeedSection.FIELDS[2]);
      final FeedTemplateEnum template;
      // templateNo arrives as a raw string at index 3.
      String templateCode = responseReader.readString(FeedSection.FIELDS[3]);
      // A null raw template leaves template null, which the FeedSection constructor rejects with
      // "templateNo == null".
      template = templateCode != null ? FeedTemplateEnum.safeValueOf(templateCode) : null;
      final String title = responseReader.readString(FeedSection.FIELDS[4]);
      final String subtitle = responseReader.readString(FeedSection.FIELDS[5]);
      // Index 6 is the optional "more" URI. The local named coverUrl is passed in as the more
      // argument.
      final URI coverUrl = responseReader.readCustomType((ResponseField.CustomTypeField) FeedSection.FIELDS[6]);
      // Each list element is read as an object and dispatched through Block.FeedBlockMapper, so
      // one list can hold blocks of several classes. A null returned for the whole list reaches
      // the constructor and is rejected with "blocks == null".
      final List<Block> blocks = responseReader.readList(FeedSection.FIELDS[7], new ResponseReader.ListReader<Block>() {
        @Override
        public Block read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Block>() {
            @Override
            public Block read(ResponseReader reader) {
              return blockFieldMapper.map(reader);
            }
          });
        }
      });
      // Eight positional arguments in FIELDS order. The constructor is where a missing required
      // value turns into a NullPointerException.
      return new FeedSection(__typename, id, name, template, title, subtitle, coverUrl, blocks);
    }
  }
}
