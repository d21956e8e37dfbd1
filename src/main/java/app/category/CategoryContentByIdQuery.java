/*
 * Fetches one category by id, with its parent and one page of its resources, and turns the
 * server's JSON reply into Java objects with final fields. The constructor packs the id and four
 * optional paging arguments into Variables, whose value map and marshaller supply the request's
 * variables while QUERY_DOCUMENT or the persisted id supplies the query. On the reply,
 * responseFieldMapper returns a DataMapper that reads category; CategoryMapper reads parent and
 * resources, ResourcesMapper reads pageInfo and every node, and each node is split by its
 * __typename into an album, track or DalteNix group fragment. Each response class can write itself
 * back through a marshaller and caches its hashCode and toString after the first call.
 */
package app.category;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CategoryTypeEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;
import app.fragment.CategoryAlbumProfileFragment;
import app.fragment.DalteNixListBaseFragment;
import app.fragment.TrackFragment;

/**
 * Data serves as both the raw response type and the wrapped result type, so wrapData has nothing
 * to convert. An instance holds nothing but its Variables, so one query object can be reused for
 * any number of executions with the same arguments.
 */
public final class CategoryContentByIdQuery implements ApolloOperation.Query<CategoryContentByIdQuery.Data, CategoryContentByIdQuery.Data, CategoryContentByIdQuery.Variables> {
  /**
   * Minified once, when the class loads. GraphQL requires a definition for every fragment spread,
   * so each nested fragment, such as TrackBaseInfoFragment, AuthorFragment or PaymentInfoFragment,
   * must be defined here even though the Java mappers for them live in other classes. Aliases such
   * as "isKsMemberRes: isKaishuPay" or "actualPrice: actualCoins" decide the JSON keys the
   * fragment mappers read, so renaming one side without the other breaks parsing. The fragment
   * spread named SeconcCategoryAlbumProfileFragment is read into the CategoryAlbumProfileFragment
   * class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query categoryContentById($categoryId: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n"
      + "  category(id: $categoryId) {\n"
      + "    __typename\n"
      + "    parent {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      coverUrl\n"
      + "      ctype\n"
      + "    }\n"
      + "    resources(first: $first, after: $after, last: $last, before: $before) {\n"
      + "      __typename\n"
      + "      totalCount\n"
      + "      pageInfo {\n"
      + "        __typename\n"
      + "        ...PageInfoFragment\n"
      + "      }\n"
      + "      nodes {\n"
      + "        __typename\n"
      + "        ...SeconcCategoryAlbumProfileFragment\n"
      + "        ...TrackFragment\n"
      + "        ...DalteNixListBaseFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}\n"
      + "fragment SeconcCategoryAlbumProfileFragment on Album {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  coverUrl\n"
      + "}\n"
      + "fragment TrackFragment on Track {\n"
      + "  __typename\n"
      + "  ...TrackBaseInfoFragment\n"
      + "  albums {\n"
      + "    __typename\n"
      + "    ...AlbumProfileFragment\n"
      + "  }\n"
      + "  authors {\n"
      + "    __typename\n"
      + "    ...AuthorFragment\n"
      + "  }\n"
      + "  status\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    ...TagFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixListBaseFragment on DalteNixGroup {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publishedAt\n"
      + "  currentDalteNix {\n"
      + "    __typename\n"
      + "    ...DalteNixListBaseInfoFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment TrackBaseInfoFragment on Track {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  voiceTitle\n"
      + "  intro\n"
      + "  duration\n"
      + "  status\n"
      + "  isFavorite\n"
      + "  coverUrl\n"
      + "  downloadUrl\n"
      + "  sourceFromType\n"
      + "  isKsMemberRes: isKaishuPay\n"
      + "  audioExtendInfo {\n"
      + "    __typename\n"
      + "    audioType\n"
      + "    targetUrl\n"
      + "  }\n"
      + "}\n"
      + "fragment AlbumProfileFragment on Album {\n"
      + "  __typename\n"
      + "  ...AlbumBaseInfoFragment\n"
      + "  authors {\n"
      + "    __typename\n"
      + "    ...AuthorFragment\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    ...TagFragment\n"
      + "  }\n"
      + "  status\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...CategoryFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment AlbumBaseInfoFragment on Album {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  voiceTitle\n"
      + "  intro\n"
      + "  recommendation\n"
      + "  shortIntro\n"
      + "  coverUrl\n"
      + "  status\n"
      + "  sourceFromType\n"
      + "  isKsMemberRes: isKaishuPay\n"
      + "  isBoundAlbum\n"
      + "  trackCount\n"
      + "  isInClassSchedule\n"
      + "}\n"
      + "fragment AuthorFragment on Author {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  coverUrl\n"
      + "  intro\n"
      + "}\n"
      + "fragment TagFragment on Tag {\n"
      + "  __typename\n"
      + "  id\n"
      + "  value\n"
      + "}\n"
      + "fragment CategoryFragment on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  coverUrl\n"
      + "  ctype\n"
      + "  backgroundColor\n"
      + "  parent {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    ctype\n"
      + "  }\n"
      + "  subCategories {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    ctype\n"
      + "  }\n"
      + "  resources {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixListBaseInfoFragment on DalteNix {\n"
      + "  __typename\n"
      + "  id\n"
      + "  encodedBookId\n"
      + "  name\n"
      + "  coverUrl\n"
      + "  status\n"
      + "  publishedAt\n"
      + "  dalteNixModes {\n"
      + "    __typename\n"
      + "    officialReadingVoiceId\n"
      + "    voices {\n"
      + "      __typename\n"
      + "      ... on DalteNixVoice {\n"
      + "        id\n"
      + "        isFollowRead\n"
      + "        isPointRead\n"
      + "        mode\n"
      + "        modeName\n"
      + "        source\n"
      + "        paymentInfo {\n"
      + "          __typename\n"
      + "          ...PaymentInfoFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment PaymentInfoFragment on PaymentInfo {\n"
      + "  __typename\n"
      + "  actualPrice: actualCoins\n"
      + "  originPrice: originalCoins\n"
      + "  priceLabel: label\n"
      + "  listenVoicePaidStatus: listenStatus\n"
      + "  readVoicePaiedStatus: readingStatus\n"
      + "}");

  /**
   * The returned name has to match the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "categoryContentById";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object.
   */
  private final CategoryContentByIdQuery.Variables variables;

  /**
   * Only categoryId carries a value the server needs; each Input must itself be non-null but may
   * be absent. For example, passing "42", Input.fromNullable(20) and three Input.absent() values
   * yields a value map of {categoryId=42, first=20}.
   */
  public CategoryContentByIdQuery(@NotNull String categoryId, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    // All five checks run before Variables is built, so a null argument fails here with its own
    // message rather than later inside Variables.
    Utils.checkNotNull(categoryId, "categoryId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new CategoryContentByIdQuery.Variables(categoryId, first, after, last, before);
  }

  @Override
  public ResponseFieldMapper<CategoryContentByIdQuery.Data> responseFieldMapper() {
    // A fresh DataMapper is made on each call, and it builds the whole chain of nested mappers
    // beneath it (category, parent, resources, pageInfo, nodes, fragments).
    return new Data.DataMapper();
  }

  // Query document sent to the server.
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer reads queryDocument, operationId, name and variables from this object; the two
    // flags decide whether the document, the persisted id or both go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CategoryContentByIdQuery.Variables variables() {
    // Returns the shared instance built by the constructor, not a copy.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Persisted query id.
  @Override
  public String operationId() {
    // Sent in place of, or next to, the document when persisted queries are used, so it and
    // QUERY_DOCUMENT are expected to describe the same query; changing one without the other
    // leaves them out of step.
    return "488e11e7f46f5c8714dcc465078224e4d5852006c37da0b62c6653dc9d106004";
  }

  @Override
  public CategoryContentByIdQuery.Data wrapData(CategoryContentByIdQuery.Data data) {
    // Identity pass-through; callers receive exactly the Data produced by DataMapper.
    return data;
  }

  /**
   * Holds the pageInfo object of resources. Its own fields are only __typename; the cursor and
   * has-page flags live in the PageInfoFragment reached through fragments(), so the start and end
   * cursors there are what a caller passes back as after or before for the next page.
   */
  public static class PageInfo2 {
    /**
     * Only the first entry is read or written by this class; the fragment's fields are read by
     * PageInfoFragmentsMapper from the same reader.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String typename;

    @NotNull
     private final CategoryContentByIdQuery.PageInfo2.PageInfoFragments fragments;

    /**
     * The three transient caches are filled lazily; the fields they derive from are final, so a
     * repeated computation after a race gives the same result.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both parts are required; a null __typename or fragments throws at once with the given
     * message.
     */
    public PageInfo2(@NotNull String typename, @NotNull CategoryContentByIdQuery.PageInfo2.PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull CategoryContentByIdQuery.PageInfo2.PageInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment marshaller writes into the same writer rather than a nested object, so the
     * fragment's fields end up flattened beside __typename, matching the JSON shape the query asks
     * for.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoryContentByIdQuery.PageInfo2) {
        CategoryContentByIdQuery.PageInfo2 that = (CategoryContentByIdQuery.PageInfo2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over each field in declaration order. With a typename hash t and
      // fragments hash f, the result is ((1 * 1000003) ^ t) * 1000003 ^ f, computed on overflowing
      // int arithmetic.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        // The flag is set after the value is stored, so a reader that sees the flag true also sees
        // the stored hash, both fields being volatile.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Labelled "PageInfo", the schema type name, not the Java class name.
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<CategoryContentByIdQuery.PageInfo2> {
      final CategoryContentByIdQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new CategoryContentByIdQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public CategoryContentByIdQuery.PageInfo2 map(ResponseReader reader) {
        // __typename is read before the fragments so the reader has it when the fragment mapper
        // checks its type.
        final String __typename = reader.readString(FIELDS[0]);
        final CategoryContentByIdQuery.PageInfo2.PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new CategoryContentByIdQuery.PageInfo2(__typename, fragments);
      }
    }

    /**
     * Wraps the PageInfoFragment that every pageInfo object carries; it is always present since
     * its spread has no type condition.
     */
    public static class PageInfoFragments {
      @NotNull
       final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fragmentWriter0 = pageInfoFragment.marshaller();
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // nesting them under a key.
            writer.writeFragment($fragmentWriter0);
          }
        };
      }

      public @NotNull PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CategoryContentByIdQuery.PageInfo2.PageInfoFragments) {
          CategoryContentByIdQuery.PageInfo2.PageInfoFragments that = (CategoryContentByIdQuery.PageInfo2.PageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<CategoryContentByIdQuery.PageInfo2.PageInfoFragments> {
        /**
         * The fragment field has no type conditions, so the reader applies it to every pageInfo
         * object regardless of __typename.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull CategoryContentByIdQuery.PageInfo2.PageInfoFragments map(ResponseReader reader) {
          // The reader passes itself to the object reader, so PageInfoFragmentMapper reads its
          // fields from the same JSON object as PageInfo2.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new CategoryContentByIdQuery.PageInfo2.PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Holds one page of a category's resources: the total count across all pages, the paging info,
   * and the nodes on this page.
   */
  public static class Resources2 {
    /**
     * Order matters: the mapper and marshaller index this array directly, with 0 for __typename, 1
     * for totalCount, 2 for pageInfo and 3 for nodes.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String typename;

     /**
      * A primitive int, so the field is declared non-null in FIELDS and has no null case.
      */
     final int totalCount;

    @NotNull
     final CategoryContentByIdQuery.PageInfo2 pageInfo;

    /**
     * Each list item is a Node; an empty page gives an empty list, not null.
     */
    @NotNull
     final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * totalCount needs no null check as a primitive; the other three are rejected if null.
     */
    public Resources2(@NotNull String typename, int totalCount, @NotNull CategoryContentByIdQuery.PageInfo2 pageInfo, @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Written as a plain int, matching the non-null forInt field.
          writer.writeInt(FIELDS[1], totalCount);
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          // The list writer receives the raw list and casts it back to List<Node>, then writes
          // each item as its own nested object through that item's marshaller.
          writer.writeList(FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    public @NotNull List<Node> nodes() {
      return this.nodes;
    }

    public @NotNull CategoryContentByIdQuery.PageInfo2 pageInfo() {
      return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoryContentByIdQuery.Resources2) {
        CategoryContentByIdQuery.Resources2 that = (CategoryContentByIdQuery.Resources2) o;
        // nodes is compared with List.equals, so two pages are equal only if they hold equal nodes
        // in the same order.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // The int count is xor-ed in directly, with no hash call; for example totalCount 7 flips
        // the low three bits of the running value.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Resources{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    /**
     * Mappers are created once per ResourcesMapper and reused for every node in the list.
     */
    public static final class ResourcesMapper implements ResponseFieldMapper<CategoryContentByIdQuery.Resources2> {
      final CategoryContentByIdQuery.PageInfo2.PageInfoMapper pageInfoMapper = new CategoryContentByIdQuery.PageInfo2.PageInfoMapper();

      final CategoryContentByIdQuery.Node.NodeMapper nodeMapper = new CategoryContentByIdQuery.Node.NodeMapper();

      @Override
      public CategoryContentByIdQuery.Resources2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Read as a primitive int, so the JSON field is expected to be present and non-null.
        final int totalCount = reader.readInt(FIELDS[1]);
        final CategoryContentByIdQuery.PageInfo2 pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<CategoryContentByIdQuery.PageInfo2>() {
          @Override
          public CategoryContentByIdQuery.PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The outer reader walks the JSON array, and for every element the item reader opens that
        // element as an object and maps it with the shared nodeMapper.
        final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // Throws if pageInfo or nodes came back null, since the constructor requires both.
        return new CategoryContentByIdQuery.Resources2(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Holds the fields of the category's parent: id, name, optional cover URL and category type.
   */
  public static class Parent {
    /**
     * id and coverUrl are custom scalars, so the reader converts them through the adapters
     * registered for CustomType.ID and CustomType.URI; coverUrl is the only nullable field.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("ctype", "ctype", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String typename;

    @NotNull
     final String id;

    @NotNull
     final String name;

    /**
     * Null when the server sends no cover URL; equals and hashCode treat it specially for that
     * reason.
     */
    @Nullable
     final URI coverUrl;

    @NotNull
     final CategoryTypeEnum ctype;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Every field but coverUrl is checked, so a missing id, name or ctype throws here.
     */
    public Parent(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable URI coverUrl, @NotNull CategoryTypeEnum ctype) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.coverUrl = coverUrl;
      this.ctype = Utils.checkNotNull(ctype, "ctype == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast works because forCustomType builds a CustomTypeField; writing goes back
          // through the same scalar adapter used for reading.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], coverUrl);
          // The enum is written back as its raw string so the output matches the JSON shape the
          // mapper reads.
          writer.writeString(FIELDS[4], ctype.rawValue());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoryContentByIdQuery.Parent) {
        CategoryContentByIdQuery.Parent that = (CategoryContentByIdQuery.Parent) o;
        // coverUrl is compared null-safely; the other fields are known non-null from the
        // constructor.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && this.ctype.equals(that.ctype);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // A null coverUrl contributes 0, so it hashes the same as a URI whose hashCode is 0.
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= ctype.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Parent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "coverUrl=" + coverUrl + ", "
          + "ctype=" + ctype
          + "}";
      }
      return cachedToString;
    }

    public static final class ParentMapper implements ResponseFieldMapper<CategoryContentByIdQuery.Parent> {
      @Override
      public CategoryContentByIdQuery.Parent map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The ID scalar is read as a String, the Java type this code uses for ids.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        // The URI comes from the adapter registered for CustomType.URI in the scalar adapters the
        // client is given.
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String ctypeString = reader.readString(FIELDS[4]);
        // A missing ctype string yields null here, which the constructor's non-null check then
        // rejects with "ctype == null".
        final CategoryTypeEnum ctype = ctypeString != null ? CategoryTypeEnum.safeValueOf(ctypeString) : null;
        return new CategoryContentByIdQuery.Parent(__typename, id, name, coverUrl, ctype);
      }
    }
  }

  /**
   * Top-level category object: __typename plus an optional parent and an optional resources page.
   */
  public static class Category2 {
    /**
     * The resources field carries its arguments as a map from argument name to a variable
     * reference; each "variableName" must match a key in Variables' value map, so the reader can
     * resolve the actual values of first, after, last and before.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("parent", "parent", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("resources", "resources", new UnmodifiableMapBuilder<String, Object>(4)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "after")
        .build())
        .put("last", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "last")
        .build())
        .put("before", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "before")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String typename;

    @Nullable
     final CategoryContentByIdQuery.Parent parent;

    /**
     * Null when the server returns no resources object; callers must check before reading nodes or
     * pageInfo.
     */
    @Nullable
     final CategoryContentByIdQuery.Resources2 resources;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only __typename is required; parent and resources stay null when absent.
     */
    public Category2(@NotNull String typename, @Nullable CategoryContentByIdQuery.Parent parent,
        @Nullable CategoryContentByIdQuery.Resources2 resources) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.parent = parent;
      this.resources = resources;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null child is written as a JSON null rather than skipped.
          writer.writeObject(FIELDS[1], parent != null ? parent.marshaller() : null);
          writer.writeObject(FIELDS[2], resources != null ? resources.marshaller() : null);
        }
      };
    }

    /**
     * There is no getter for parent here; it is reachable only through the field within the
     * package.
     */
    public @Nullable CategoryContentByIdQuery.Resources2 resources() {
      return this.resources;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoryContentByIdQuery.Category2) {
        CategoryContentByIdQuery.Category2 that = (CategoryContentByIdQuery.Category2) o;
        // Both nullable children are compared null-safely, so two categories that lack a parent
        // compare equal on that field.
        return this.typename.equals(that.typename)
         && ((this.parent == null) ? (that.parent == null) : this.parent.equals(that.parent))
         && ((this.resources == null) ? (that.resources == null) : this.resources.equals(that.resources));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (parent == null) ? 0 : parent.hashCode();
        h *= 1000003;
        h ^= (resources == null) ? 0 : resources.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Category{"
          + "__typename=" + typename + ", "
          + "parent=" + parent + ", "
          + "resources=" + resources
          + "}";
      }
      return cachedToString;
    }

    /**
     * One ParentMapper and one ResourcesMapper per CategoryMapper, reused if the mapper is run
     * again.
     */
    public static final class CategoryMapper implements ResponseFieldMapper<CategoryContentByIdQuery.Category2> {
      final CategoryContentByIdQuery.Parent.ParentMapper parentMapper = new CategoryContentByIdQuery.Parent.ParentMapper();

      final CategoryContentByIdQuery.Resources2.ResourcesMapper resourcesMapper = new CategoryContentByIdQuery.Resources2.ResourcesMapper();

      @Override
      public CategoryContentByIdQuery.Category2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The object reader is called only when the JSON value is an object; a null parent makes
        // readObject return null without calling parentMapper.
        final CategoryContentByIdQuery.Parent parent = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<CategoryContentByIdQuery.Parent>() {
          @Override
          public CategoryContentByIdQuery.Parent read(ResponseReader reader) {
            return parentMapper.map(reader);
          }
        });
        // Resources are read with the arguments in FIELDS[2], resolved against the query's
        // variables.
        final CategoryContentByIdQuery.Resources2 resources = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<CategoryContentByIdQuery.Resources2>() {
          @Override
          public CategoryContentByIdQuery.Resources2 read(ResponseReader reader) {
            return resourcesMapper.map(reader);
          }
        });
        return new CategoryContentByIdQuery.Category2(__typename, parent, resources);
      }
    }
  }

  /**
   * One item of the resources list. Its content is in NodeFragments, where at most the fragment
   * matching the item's __typename is set.
   */
  public static class Node {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String typename;

    @NotNull
     private final CategoryContentByIdQuery.Node.NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * fragments is required even though all three fragments inside it may be null.
     */
    public Node(@NotNull String typename, @NotNull CategoryContentByIdQuery.Node.NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull CategoryContentByIdQuery.Node.NodeFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the chosen fragment's fields into the same object as __typename, as PageInfo2
          // does.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoryContentByIdQuery.Node) {
        CategoryContentByIdQuery.Node that = (CategoryContentByIdQuery.Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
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
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class NodeMapper implements ResponseFieldMapper<CategoryContentByIdQuery.Node> {
      final CategoryContentByIdQuery.Node.NodeFragments.NodeFragmentsMapper fragmentsMapper = new CategoryContentByIdQuery.Node.NodeFragments.NodeFragmentsMapper();

      @Override
      public CategoryContentByIdQuery.Node map(ResponseReader reader) {
        // The typename is read first so the type conditions in NodeFragmentsMapper can be checked
        // against it.
        final String __typename = reader.readString(FIELDS[0]);
        final CategoryContentByIdQuery.Node.NodeFragments fragments = fragmentsMapper.map(reader);
        return new CategoryContentByIdQuery.Node(__typename, fragments);
      }
    }

    /**
     * Three nullable slots, one for each concrete type a node can be: Album, Track or
     * DalteNixGroup. A node of any other type leaves all three null.
     */
    public static class NodeFragments {
      @Nullable
       final CategoryAlbumProfileFragment seconcCategoryAlbumProfileFragment;

      @Nullable
       final TrackFragment trackFragment;

      @Nullable
       final DalteNixListBaseFragment dalteNixListBaseFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * No checks here, because every combination of nulls, including all null, is allowed.
       */
      public NodeFragments(@Nullable CategoryAlbumProfileFragment seconcCategoryAlbumProfileFragment,
          @Nullable TrackFragment trackFragment,
          @Nullable DalteNixListBaseFragment dalteNixListBaseFragment) {
        this.seconcCategoryAlbumProfileFragment = seconcCategoryAlbumProfileFragment;
        this.trackFragment = trackFragment;
        this.dalteNixListBaseFragment = dalteNixListBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Only the non-null fragments are written, each merged into the node's object.
            if (seconcCategoryAlbumProfileFragment != null) {
              final ResponseFieldMarshaller $fragmentWriter0 = seconcCategoryAlbumProfileFragment.marshaller();
              writer.writeFragment($fragmentWriter0);
            }
            if (trackFragment != null) {
              final ResponseFieldMarshaller $fragmentWriter1 = trackFragment.marshaller();
              writer.writeFragment($fragmentWriter1);
            }
            if (dalteNixListBaseFragment != null) {
              final ResponseFieldMarshaller $fragmentWriter2 = dalteNixListBaseFragment.marshaller();
              writer.writeFragment($fragmentWriter2);
            }
          }
        };
      }

      /**
       * Returns the DalteNixGroup fragment; null unless the node's __typename is DalteNixGroup.
       */
      public @Nullable DalteNixListBaseFragment simpleDalteNixGroupFragment() {
        return this.dalteNixListBaseFragment;
      }

      /**
       * Returns the album fragment; null unless the node's __typename is Album.
       */
      public @Nullable CategoryAlbumProfileFragment getCategoryAlbumProfileFragment() {
        return this.seconcCategoryAlbumProfileFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CategoryContentByIdQuery.Node.NodeFragments) {
          CategoryContentByIdQuery.Node.NodeFragments that = (CategoryContentByIdQuery.Node.NodeFragments) o;
          // Each slot is compared null-safely, so two nodes of different types are unequal even
          // when every other slot is null in both.
          return ((this.seconcCategoryAlbumProfileFragment == null) ? (that.seconcCategoryAlbumProfileFragment == null) : this.seconcCategoryAlbumProfileFragment.equals(that.seconcCategoryAlbumProfileFragment))
           && ((this.trackFragment == null) ? (that.trackFragment == null) : this.trackFragment.equals(that.trackFragment))
           && ((this.dalteNixListBaseFragment == null) ? (that.dalteNixListBaseFragment == null) : this.dalteNixListBaseFragment.equals(that.dalteNixListBaseFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (seconcCategoryAlbumProfileFragment == null) ? 0 : seconcCategoryAlbumProfileFragment.hashCode();
          h *= 1000003;
          h ^= (trackFragment == null) ? 0 : trackFragment.hashCode();
          h *= 1000003;
          h ^= (dalteNixListBaseFragment == null) ? 0 : dalteNixListBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "seconcCategoryAlbumProfileFragment=" + seconcCategoryAlbumProfileFragment + ", "
            + "trackFragment=" + trackFragment + ", "
            + "dalteNixListBaseFragment=" + dalteNixListBaseFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<CategoryContentByIdQuery.Node.NodeFragments> {
        /**
         * Each entry pairs a fragment read with a type condition; the reader compares the
         * condition's type names against the node's __typename and reads only the one that
         * matches. The order, Album then Track then DalteNixGroup, must stay the same as the
         * mapper's use of these indexes.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Album"})})),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Track"})})),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DalteNixGroup"})}))
        };

        /**
         * The three fragment mappers are created once per NodeFragmentsMapper and reused for every
         * node in a page.
         */
        final CategoryAlbumProfileFragment.CategoryAlbumProfileFragmentMapper seconcCategoryAlbumProfileFragmentMapper = new CategoryAlbumProfileFragment.CategoryAlbumProfileFragmentMapper();

        final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

        final DalteNixListBaseFragment.Mapper dalteNixListBaseFragmentMapper = new DalteNixListBaseFragment.Mapper();

        @Override
        public @NotNull CategoryContentByIdQuery.Node.NodeFragments map(ResponseReader reader) {
          // For a node whose __typename is "Track", this read and the DalteNixGroup read both
          // return null, and only trackFragment gets a value.
          final CategoryAlbumProfileFragment seconcCategoryAlbumProfileFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CategoryAlbumProfileFragment>() {
            @Override
            public CategoryAlbumProfileFragment read(ResponseReader reader) {
              return seconcCategoryAlbumProfileFragmentMapper.map(reader);
            }
          });
          final TrackFragment trackFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentMapper.map(reader);
            }
          });
          final DalteNixListBaseFragment dalteNixListBaseFragment = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<DalteNixListBaseFragment>() {
            @Override
            public DalteNixListBaseFragment read(ResponseReader reader) {
              return dalteNixListBaseFragmentMapper.map(reader);
            }
          });
          // The result is built even when no condition matched, giving an empty NodeFragments
          // rather than null.
          return new CategoryContentByIdQuery.Node.NodeFragments(seconcCategoryAlbumProfileFragment, trackFragment, dalteNixListBaseFragment);
        }
      }
    }
  }

  /**
   * Root of the response; the only field is the category looked up by id.
   */
  public static class Data implements Operation.Data {
    /**
     * The id argument refers to the operation variable "categoryId", which must stay equal to the
     * key used in Variables' value map.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("category", "category", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "categoryId")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
     final CategoryContentByIdQuery.Category2 category;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * category is nullable; a null value means the reply carried no category for the given id.
     */
    public Data(@Nullable CategoryContentByIdQuery.Category2 category) {
      this.category = category;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null category is written as JSON null.
          writer.writeObject(FIELDS[0], category != null ? category.marshaller() : null);
        }
      };
    }

    /**
     * Callers must check for null before reading resources().
     */
    public @Nullable CategoryContentByIdQuery.Category2 category() {
      return this.category;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoryContentByIdQuery.Data) {
        CategoryContentByIdQuery.Data that = (CategoryContentByIdQuery.Data) o;
        return ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null category the result is 1 * 1000003 ^ 0 = 1000003; otherwise the category's
      // hash is xor-ed into 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "category=" + category
          + "}";
      }
      return cachedToString;
    }

    /**
     * Entry point of the reading chain returned by responseFieldMapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<CategoryContentByIdQuery.Data> {
      final CategoryContentByIdQuery.Category2.CategoryMapper categoryMapper = new CategoryContentByIdQuery.Category2.CategoryMapper();

      @Override
      public CategoryContentByIdQuery.Data map(ResponseReader reader) {
        // categoryMapper is used only when the JSON holds an object for category; a JSON null
        // gives a null category.
        final CategoryContentByIdQuery.Category2 category = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CategoryContentByIdQuery.Category2>() {
          @Override
          public CategoryContentByIdQuery.Category2 read(ResponseReader reader) {
            return categoryMapper.map(reader);
          }
        });
        return new CategoryContentByIdQuery.Data(category);
      }
    }
  }

  /**
   * Keeps the query's arguments and presents them two ways: as a map for lookups by name and as a
   * marshaller that writes the variables JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String categoryId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * A LinkedHashMap keeps insertion order, so entries appear as categoryId, first, after, last,
     * before. It is transient, so it is not kept by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; only the query's constructor creates it, after all Inputs have been checked
     * non-null.
     */
    Variables(@NotNull String categoryId, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before) {
      this.categoryId = categoryId;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // categoryId is always present; the four paging arguments follow only when defined.
      this.valueMap.put("categoryId", categoryId);
      // An absent Input is left out of the map altogether, while a defined Input whose value is
      // null is put in with a null value, so the server can tell "not sent" from "sent as null".
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The id goes through the ID scalar adapter, matching the ID! type declared in the
          // query.
          writer.writeCustom("categoryId", CustomType.ID, categoryId);
          // Same rule as the value map: only defined Inputs are written, so an absent first or
          // last never appears in the request body.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view; changes attempted through it throw, and it reflects the map
      // built in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
