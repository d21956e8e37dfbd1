/*
 * Describes the GraphQL `homepage` query for the Apollo runtime and turns its JSON response into
 * nested value objects. The query object holds the typed variables and supplies the query text, a
 * fixed operation id and a request body. Reading runs top-down through nested mappers:
 * `DataMapper` reads the optional `home` object. `HomeMapper` reads its type name, count, page
 * info and node list. The fragment mappers hand each page-info and node object to the
 * `PageInfoFragment` and `FeedSection` mappers. Each value class can write itself back through a
 * marshaller in the same field order, and caches its `toString` and `hashCode` after the first
 * call.
 */
package app.hometab;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.HomeEnum;

import app.fragment.FeedSection;
import app.fragment.PageInfoFragment;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * `Data` fills both the raw-data and the wrapped-result type slots, so `wrapData` has nothing to
 * convert.
 */
public final class HomepageQuery implements ApolloOperation.Query<HomepageQuery.Data, HomepageQuery.Data, HomepageQuery.Variables> {
  /**
   * The text carries every fragment that the selection spreads, because a GraphQL server resolves
   * spreads only against fragments defined in the same document. The aliases here (`routerUrl`,
   * `originalCash`, `discountCash`) are the keys the response will use. `QueryDocumentMinifier`
   * compacts the text once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query homepage($type: HomeEnum!, $first: Int, $after: String, $last: Int, $before: String) {\n"
        + "  home(first: $first, after: $after, last: $last, before: $before, type: $type) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfoFragment\n"
        + "    }\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ... FeedTemplateFragment\n"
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
        + "fragment FeedTemplateFragment on Container {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  templateNo\n"
        + "  title\n"
        + "  subtitle\n"
        + "  more\n"
        + "  blocks {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    title\n"
        + "    subtitle\n"
        + "    coverUrl\n"
        + "    status\n"
        + "    sourceFrom\n"
        + "    subscript\n"
        + "    routerUrl: link\n"
        + "    ... on LargeImageWithTextBelowBlock {\n"
        + "      badge {\n"
        + "        __typename\n"
        + "        ...BadgeFragment\n"
        + "      }\n"
        + "      content\n"
        + "      authors {\n"
        + "        __typename\n"
        + "        ...AuthorFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on TopBannerBlock {\n"
        + "      __typename\n"
        + "    }\n"
        + "    ... on TrackBlock {\n"
        + "      voiceUrl\n"
        + "      authors {\n"
        + "        __typename\n"
        + "        ...AuthorFragment\n"
        + "      }\n"
        + "      albums {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    ... on FunctionalAreaBlock {\n"
        + "      category\n"
        + "    }\n"
        + "    ... on MiddleImageBlock {\n"
        + "      content\n"
        + "      authors {\n"
        + "        __typename\n"
        + "        ...AuthorFragment\n"
        + "      }\n"
        + "      tags {\n"
        + "        __typename\n"
        + "        ...TagFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on PlainTextBlock {\n"
        + "      button {\n"
        + "        __typename\n"
        + "        ...ButtonFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on SmallImageBlock {\n"
        + "      button {\n"
        + "        __typename\n"
        + "        ...ButtonFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on SkillBlock {\n"
        + "      badge {\n"
        + "        __typename\n"
        + "        ...BadgeFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on CourseLargeImageBlock {\n"
        + "      ...CourseLargeImageBlockFragment\n"
        + "    }\n"
        + "    ... on CourseMiddleImageBlock {\n"
        + "      ...CourseMiddleImageBlockFragment\n"
        + "    }\n"
        + "    ... on GoodsImageBlock {\n"
        + "      originalCoins\n"
        + "      discountCoins\n"
        + "      originalPrice\n"
        + "      discountPrice\n"
        + "      paymentLabel\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment BadgeFragment on Badge {\n"
        + "  __typename\n"
        + "  badgeShape\n"
        + "  text\n"
        + "  textColor\n"
        + "  textSize\n"
        + "  backgroundColors\n"
        + "  shadow\n"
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
        + "fragment ButtonFragment on Button {\n"
        + "  __typename\n"
        + "  type\n"
        + "  title\n"
        + "  link\n"
        + "  isDisable\n"
        + "}\n"
        + "fragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n"
        + "  __typename\n"
        + "  id\n"
        + "  type\n"
        + "  title\n"
        + "  subtitle\n"
        + "  coverUrl\n"
        + "  link\n"
        + "  status\n"
        + "  sourceFrom\n"
        + "  originalCoins\n"
        + "  originalCash: originalPrice\n"
        + "  discountCoins\n"
        + "  discountCash: discountPrice\n"
        + "}\n"
        + "fragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n"
        + "  __typename\n"
        + "  id\n"
        + "  type\n"
        + "  title\n"
        + "  subtitle\n"
        + "  coverUrl\n"
        + "  link\n"
        + "  status\n"
        + "  sourceFrom\n"
        + "  originalCoins\n"
        + "  originalCash: originalPrice\n"
        + "  discountCoins\n"
        + "  discountCash: discountPrice\n"
        + "}"
  );

  /**
   * The name returned here has to match the operation name declared in `QUERY_DOCUMENT`.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "homepage";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request from this instance sends
   * the same variables.
   */
  private final Variables variables;

  /**
   * Every argument must be non-null, including the `Input` wrappers for the optional paging
   * values. To omit a paging value, pass an `Input` that is not defined rather than null. Only the
   * wrapper's `defined` flag decides whether the variable is sent.
   */
  public HomepageQuery(@NotNull HomeEnum type, @NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(type, first, after, last, before);
  }

  /**
   * A fixed identifier the runtime can send in place of the query text when persisted queries are
   * in use. It stays paired with this exact document, so it must change if `QUERY_DOCUMENT`
   * changes.
   */
  @Override public String operationId() {
    return "85d1991fc5d57d1f25af74de508a10d49ea542f6b5869dab316c33d13a0d21c8";
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged, because the response data class is also the result type.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  /**
   * Each call returns a fresh mapper tree. Each mapper builds its child mappers in its own fields
   * and reuses them for every object it reads.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * The two flags choose whether the request carries the operation id, the full document, or both.
   * `scalarTypeAdapters` serialises the variable values.
   */
  @Override
  public @NotNull
  ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the response. The `home` object is optional, so a response without it still yields a
   * `Data` whose `home` is null.
   */
  public static class Data implements Operation.Data {
    /**
     * The one root field, `home`, is declared optional by the `true` flag. Each argument is a map
     * of kind `Variable` naming a query variable, so the runtime fills in its value from
     * `variables()` when it resolves the field. The map's keys match the query's argument names.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("home", "home", new UnmodifiableMapBuilder<String, Object>(5)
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
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
            .build())
          .build(), true, Collections.emptyList())
    };

    @Nullable
    final Home home;

    /**
     * This cache and the two hash fields below are `transient` and `volatile`. Two threads may
     * each build the value once, but both get equal results, so the race only wastes work.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is kept so that a computed hash of 0 still counts as cached and is not
     * recomputed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Home home) {
      this.home = home;
    }

    public @Nullable Home getHome() {
      return this.home;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when `home` is absent, so the written output matches what
          // the mapper would read back.
          writer.writeObject(FIELDS[0], home != null ? home.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only. Later changes inside nested objects would not show up in the
      // cached string.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "home=" + home
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.home == null) ? (that.home == null) : this.home.equals(that.home));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seeds with 1, multiplies by 1000003, then XORs in the field hash. With `home` null the
      // result is 1 × 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (home == null) ? 0 : home.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one `HomeMapper`, reused every time this mapper reads a response.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Home.HomeMapper homeMapper = new Home.HomeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls the inner callback with a reader for the nested `home` object.
        // `homeMapper` then reads the fields of that object.
        final Home home = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<Home>() {
          @Override
          public Home read(ResponseReader reader) {
            return homeMapper.map(reader);
          }
        });

        return new Data(home);
      }
    }
  }

  /**
   * One page of home-feed entries. It holds a server-side total count, the cursor details for the
   * next page, and the entries themselves.
   */
  public static class Home {
    /**
     * The marshaller and the mapper both index this array by position (0 to 3), so reordering it
     * changes which declaration each value is read and written with. All four fields are declared
     * required.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The type name, the page info and the node list must each be present. A response missing any
     * of them fails here rather than producing a partial page.
     */
    public Home(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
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
          writer.writeInt(FIELDS[1], totalCount);
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          // The list writer receives a raw `List`, hence the unchecked cast. Each node writes its
          // own fields through its marshaller, in list order.
          writer.writeList(FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node node : (List<Node>) items) {
                listItemWriter.writeObject(node.marshaller());
              }
            }
          });
        }
      };
    }

    public @NotNull List<Node> getNodes() {
      return nodes;
    }

    public @NotNull PageInfo2 getPageInfo() {
      return pageInfo;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Home{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Home) {
        Home that = (Home) o;
        // All four fields take part. `nodes` is compared with `List.equals`, so two pages holding
        // the same nodes in a different order are not equal.
        return (this.typename.equals(that.typename))
         && (this.totalCount == that.totalCount)
         && (this.pageInfo.equals(that.pageInfo))
         && (this.nodes.equals(that.nodes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in the order they are declared. Before each field the running value is
      // multiplied by 1000003, then that field's hash is XORed in. `totalCount` goes in as the raw
      // int.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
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

    /**
     * Holds one child mapper for the page info and one for the nodes. Both are reused for every
     * `Home` this mapper reads.
     */
    public static final class HomeMapper implements ResponseFieldMapper<Home> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Home map(ResponseReader reader) {
        // Fields are read in `FIELDS` order, which follows the order of the selection in the
        // query.
        final String __typename = reader.readString(FIELDS[0]);
        final int totalCount = reader.readInt(FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The list reader calls this callback once per array element. Each element is read as an
        // object and handed to the shared `nodeMapper`.
        final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        return new Home(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * The page-info object of one page. Its cursor and has-more fields come through the
   * `PageInfoFragment` spread, so the typed values live in the wrapped fragments object rather
   * than in fields of this class.
   */
  public static class PageInfo2 {
    /**
     * The marshaller and the mapper shown here read only `FIELDS[0]`.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into the same writer, not into a nested object. Its
          // cursor fields therefore appear beside `__typename` in one JSON object, as in the
          // response.
          pageInfo.marshaller().marshal(writer);
        }
      };
    }

    public @NotNull
    PageInfoFragments getFragments() {
      return this.pageInfo;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + pageInfo
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return (this.typename.equals(that.typename)) && (this.pageInfo.equals(that.pageInfo));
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
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * After reading the type name, this passes the same reader, still positioned on the page-info
     * object, to the fragments mapper. The fragment's fields sit at that same level in the
     * response.
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final PageInfoFragments pageInfo = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, pageInfo);
      }
    }

    /**
     * Holds the single fragment spread into the page-info selection. It keeps the parsed
     * `PageInfoFragment` whole instead of copying its fields.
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

      /**
       * Writes the fragment's fields into the enclosing object through `writeFragment`, without
       * adding a key of its own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      public @NotNull
      PageInfoFragment getPageInfoFragment() {
        return this.pageInfoFragment;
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PageInfoFragments) {
          PageInfoFragments that = (PageInfoFragments) o;
          return (this.pageInfoFragment.equals(that.pageInfoFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme as the other classes, over one field: 1 × 1000003 ^ the fragment's hash.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * The field declaration is keyed on `__typename` and carries no type conditions. Reading
       * therefore does not depend on which concrete type the server reports.
       */
      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull
        PageInfoFragments map(ResponseReader reader) {
          // The callback receives a reader over the current object and hands it to the
          // `PageInfoFragment` mapper. That mapper reads the cursor and paging fields.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One entry of the `nodes` list. Its content is read through the `FeedTemplateFragment` spread
   * into a `FeedSection`; only the type name is held directly.
   */
  public static class Node {
    /**
     * The marshaller and the mapper shown here read only `FIELDS[0]`.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into this node's own object, next to `__typename`,
          // mirroring how the mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public @NotNull
    NodeFragments getFragments() {
      return this.fragments;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Two nodes are equal when their type names match and their `FeedSection` values are
        // equal, as decided by `FeedSection.equals`.
        return (this.typename.equals(that.typename)) && (this.fragments.equals(that.fragments));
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

    /**
     * Holds one fragments mapper, shared by every node in every list this mapper reads.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Receives the same reader the type name came from, because the fragment's fields are on
        // the node object itself.
        final NodeFragments fragments = fragmentsMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the `FeedSection` parsed from the `FeedTemplateFragment` spread. The fragment name in
     * the query and the class name differ, and it is this class's mapper that does the reading.
     */
    public static class NodeFragments {
      @NotNull
      final FeedSection feedTemplateFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull FeedSection feedTemplateFragment) {
        this.feedTemplateFragment = Utils.checkNotNull(feedTemplateFragment, "feedTemplateFragment == null");
      }

      /**
       * Hands writing to the `FeedSection`'s own marshaller through `writeFragment`, so its fields
       * land in the node's object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            writer.writeFragment(feedTemplateFragment.marshaller());
          }
        };
      }

      public @NotNull
      FeedSection getFeedTemplateFragment() {
        return this.feedTemplateFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "feedTemplateFragment=" + feedTemplateFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return (this.feedTemplateFragment.equals(that.feedTemplateFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= feedTemplateFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Same layout as `PageInfoFragmentsMapper`: one unconditional fragment field keyed on
       * `__typename`.
       */
      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final FeedSection.FeedSectionMapper feedTemplateFragmentMapper = new FeedSection.FeedSectionMapper();

        @Override
        public @NotNull
        NodeFragments map(ResponseReader reader) {
          // The callback passes the node-level reader to the `FeedSection` mapper. The
          // required-check in the `NodeFragments` constructor rejects a null result.
          final FeedSection feedTemplateFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FeedSection>() {
            @Override
            public FeedSection read(ResponseReader reader) {
              return feedTemplateFragmentMapper.map(reader);
            }
          });
          return new NodeFragments(feedTemplateFragment);
        }
      }
    }
  }

  /**
   * Holds the query's variables twice: as typed fields, which `marshaller()` writes into the
   * request, and as a name-to-value map for `valueMap()`. The constructor fills both from the same
   * inputs, so they agree on which variables are present.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A `LinkedHashMap`, so entries keep insertion order: `type` first, then whichever of `first`,
     * `after`, `last` and `before` are defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final HomeEnum type;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * Package-private: outside this package, instances come only from the `HomepageQuery`
     * constructor, which has already null-checked every argument. The `Input` fields are read here
     * without further checks.
     */
    Variables(@NotNull HomeEnum type, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before) {
      this.type = type;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // `type` is always present because it is required. Each paging value is added only when its
      // `Input` is defined. Example: `first` defined as 10 and the rest undefined gives the map
      // {type, first=10}. A defined `Input` holding null adds an entry with a null value.
      this.valueMap.put("type", type);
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
          // The enum goes out as its raw string value. It is written unconditionally, matching the
          // non-null `HomeEnum!` declaration in the query.
          writer.writeString("type", type.rawValue());
          // The same `defined` checks as in the constructor keep the written variables in step
          // with `valueMap()`. An undefined paging input is left out of the request entirely.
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
      // Returns a read-only view of the map filled in the constructor. Callers cannot add or
      // remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
