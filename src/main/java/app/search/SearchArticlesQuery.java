/*
 * Builds and decodes a GraphQL request that searches articles by keyword and category with cursor
 * paging (first/after or last/before), returning a total count, page cursors and a list of article
 * nodes. The constructor packs six Input values into Variables, whose valueMap and marshaller
 * carry only the inputs marked defined. composeRequestBody passes this operation, the
 * persisted-query flag and the scalar adapters to the Apollo composer. Responses flow back through
 * Data.DataMapper, which reads the nullable articles object with Articles.ArticlesMapper; that
 * mapper reads pageInfo and each node, whose own mappers hand off to the PageInfoFragment and
 * ArticleFragment mappers. Each response type can write itself back out through marshaller() in
 * the same field order, and caches its hashCode and toString on first use, which stays valid
 * because all its data fields are final.
 */
package app.search;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.ArticleFragment;
import app.fragment.PageInfoFragment;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class SearchArticlesQuery implements ApolloOperation.Query<SearchArticlesQuery.Data, SearchArticlesQuery.Data, SearchArticlesQuery.Variables> {
  /**
   * Minified once at class load. The fragment definitions are appended because the
   * ...PageInfoFragment and ...ArticleFragment spreads inside the query refer to them. The
   * selections here must stay in step with the RESPONSE_FIELDS arrays and with the fragment
   * mappers that read them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query searchArticles($first: Int, $after: String, $last: Int, $before: String, $keyword: String, $categoryID: ID) {\n"
      + "  articles: articles(first: $first, after: $after, last: $last, before: $before, keyword: $keyword, categoryID: $categoryID) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...ArticleFragment\n"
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
      + "fragment ArticleFragment on Article {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  coverUrl\n"
      + "  webUrl\n"
      + "}");

  /**
   * A single shared instance is returned by name(), and its string matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchArticles";
    }
  };

  private final SearchArticlesQuery.Variables variables;

  /**
   * Every argument must be a non-null Input wrapper; to leave a variable out, pass an Input whose
   * defined flag is false rather than null. The wrappers go into Variables as given, so the
   * query's variables are fixed at construction.
   */
  public SearchArticlesQuery(@NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> last, @NotNull Input<String> before, @NotNull Input<String> keyword,
      @NotNull Input<String> categoryID) {
    // These checks fail at once, with the named message, only when a wrapper itself is null; an
    // Input that holds a null value passes them.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(keyword, "keyword == null");
    Utils.checkNotNull(categoryID, "categoryID == null");
    variables = new SearchArticlesQuery.Variables(first, after, last, before, keyword, categoryID);
  }

  @Override
  public String operationId() {
    // Returns a constant string. It is not computed from QUERY_DOCUMENT here, so editing the
    // document leaves this value unchanged.
    return "a5e797d84e8f4a42a62dfe3637ddaa6b7f243cea033dcee78956b4c93adf07c7";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new mapper, and each DataMapper builds its own nested mapper tree on
    // creation.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters customScalarTypeAdapters) {
    // Delegates all of the body building to the Apollo composer, which reads what it needs from
    // this operation; both flags and the adapters pass through unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, customScalarTypeAdapters);
  }

  @Override
  public SearchArticlesQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public SearchArticlesQuery.Data wrapData(SearchArticlesQuery.Data data) {
    // Data is both the raw and the wrapped type in this operation's generic parameters, so the
    // data is returned as is.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field (the true flag). Its argument map ties each GraphQL argument to
     * the variable of the same name, so these names must match the keys that Variables puts into
     * valueMap.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("articles", "articles", new UnmodifiableMapBuilder<String, Object>(6)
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
        .put("keyword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
        .build())
        .put("categoryID", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryID")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response's articles value is null, which the nullable field definition allows.
     */
    @Nullable
    final Articles articles;

    /**
     * Together with the two hash fields below, this caches a derived value that is filled in
     * lazily. Because articles is final, a value cached once stays correct for the life of the
     * object.
     */
    private transient volatile String toStringCache$;

    private transient volatile int hashCodeCache$;

    private transient volatile boolean hashCodeComputed$;

    public Data(@Nullable Articles articles) {
      this.articles = articles;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null articles value is written as a null object instead of calling marshaller() on
          // null.
          writer.writeObject(RESPONSE_FIELDS[0], articles != null ? articles.marshaller() : null);
        }
      };
    }

    @Nullable
    public Articles getArticles() {
      return this.articles;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects that both have null articles are equal; otherwise equality falls to
        // Articles.equals.
        return (this.articles == null) ? (that.articles == null) : this.articles.equals(that.articles);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then served from the cache. With null articles the result is 1 * 1000003 ^
      // 0 = 1000003. Two threads may both compute it before either sees the flag, but both get the
      // same value.
      if (!hashCodeComputed$) {
        int h = 1;
        h *= 1000003;
        h ^= (articles == null) ? 0 : articles.hashCode();
        hashCodeCache$ = h;
        hashCodeComputed$ = true;
      }
      return hashCodeCache$;
    }

    @Override
    public String toString() {
      // Built on the first call; later calls return the cached string.
      if (toStringCache$ == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("articles=").append(articles);
        builder.append("}");
        toStringCache$ = builder.toString();
      }
      return toStringCache$;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created together with the DataMapper and reused for every map call.
       */
      final Articles.ArticlesMapper articlesMapper = new Articles.ArticlesMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object at index 0 and hands the nested reader to the shared ArticlesMapper.
        final Articles articles = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Articles>() {
          @Override
          public Articles read(ResponseReader reader) {
            return articlesMapper.map(reader);
          }
        });
        // Data accepts null, so a null articles value gives a Data with null articles rather than
        // an error.
        return new Data(articles);
      }
    }
  }

  public static class Articles {
    /**
     * The index order here is the order in which the mapper reads and the marshaller writes. All
     * four fields are declared non-null by the false flag.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive int, so it cannot hold null; the mapper unboxes the value it reads straight into
     * it.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String toStringCache$;

    private transient volatile int hashCodeCache$;

    private transient volatile boolean hashCodeComputed$;

    public Articles(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      // Each reference field is checked here, so a response that lacks typename, pageInfo or nodes
      // fails at construction with the named message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], totalCount);
          // pageInfo cannot be null after construction, so its marshaller is called without a null
          // check.
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          writer.writeList(RESPONSE_FIELDS[3], nodes, new ResponseWriter.ListWriter<Node>() {
            @Override
            public void write(List<? extends Node> items,
                ResponseWriter.ListItemWriter listItemWriter) {
              // Each node writes itself as one object in the list, in list order.
              for (Node item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<Node> getNodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo2 getPageInfo() {
      return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Articles) {
        Articles that = (Articles) o;
        // Compares every field, including __typename and totalCount. Nodes are compared with
        // List.equals, so the same articles in a different order are not equal.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed$) {
        // For each field in turn the running value is multiplied by 1000003 and then XORed with
        // that field's hash; totalCount is XORed in as its own int value.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeCache$ = h;
        hashCodeComputed$ = true;
      }
      return hashCodeCache$;
    }

    @Override
    public String toString() {
      if (toStringCache$ == null) {
        StringBuilder builder = new StringBuilder("Articles{");
        // Lists the fields in declaration order, and the nodes list prints through its own
        // toString.
        builder.append("__typename=").append(typename).append(", ");
        builder.append("totalCount=").append(totalCount).append(", ");
        builder.append("pageInfo=").append(pageInfo).append(", ");
        builder.append("nodes=").append(nodes);
        builder.append("}");
        toStringCache$ = builder.toString();
      }
      return toStringCache$;
    }

    public static final class ArticlesMapper implements ResponseFieldMapper<Articles> {
      /**
       * Both nested mappers are created once per ArticlesMapper and reused for every response and
       * every list element.
       */
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Articles map(ResponseReader reader) {
        // Reads follow the RESPONSE_FIELDS indices from 0 to 3.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // If the reader returned null here, unboxing into int would throw a NullPointerException.
        final int totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list item is read as a nested object and mapped by the one shared NodeMapper, so
        // the resulting list keeps the order of the response.
        final List<Node> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Node>() {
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
        return new Articles(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  public static class PageInfo2 {
    /**
     * Index 0 supplies the __typename field that both the mapper and the marshaller use.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Holds the fragment data read from the same JSON object as typename, not from a nested one.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache$;

    private transient volatile int hashCodeCache$;

    private transient volatile boolean hashCodeComputed$;

    public PageInfo2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment marshaller writes into the same writer, so the fragment's fields sit
          // beside __typename in one object rather than under a key of their own.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        // Equal only when both typename and the wrapped PageInfoFragment are equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed$) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache$ = h;
        hashCodeComputed$ = true;
      }
      return hashCodeCache$;
    }

    @Override
    public String toString() {
      if (toStringCache$ == null) {
        // The printed label is "PageInfo", not the Java class name PageInfo2.
        StringBuilder builder = new StringBuilder("PageInfo{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache$ = builder.toString();
      }
      return toStringCache$;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        // typename is read first, and then the same reader is passed on, because the fragment's
        // fields belong to this same object.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into pageInfo, so equality, hashing and printing depend only
     * on the PageInfoFragment it wraps.
     */
    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringCache$;

      private transient volatile int hashCodeCache$;

      private transient volatile boolean hashCodeComputed$;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment is written through writeFragment, so its fields merge into the
            // enclosing pageInfo object.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment getPageInfoFragment() {
        return this.pageInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed$) {
          int h = 1;
          h *= 1000003;
          // For a fragment whose hashCode is x, the cached result is 1000003 ^ x.
          h ^= pageInfoFragment.hashCode();
          hashCodeCache$ = h;
          hashCodeComputed$ = true;
        }
        return hashCodeCache$;
      }

      @Override
      public String toString() {
        if (toStringCache$ == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("pageInfoFragment=").append(pageInfoFragment);
          builder.append("}");
          toStringCache$ = builder.toString();
        }
        return toStringCache$;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed on __typename, the same key that PageInfo2 reads as its own
         * field.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads from the reader for the current pageInfo object. A null
          // result is rejected by the Fragments constructor with "pageInfoFragment == null".
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  public static class Node {
    /**
     * Index 0 is the __typename field that both NodeMapper and the marshaller use.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache$;

    private transient volatile int hashCodeCache$;

    private transient volatile boolean hashCodeComputed$;

    public Node(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // Flattened the same way as in PageInfo2: ArticleFragment's fields are written into the
          // node object beside __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Two nodes are equal when their typename and their wrapped ArticleFragment are equal, so
        // node equality rests on ArticleFragment.equals.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same cached multiply-and-XOR scheme as PageInfo2, over typename and then
      // fragments.
      if (!hashCodeComputed$) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache$ = h;
        hashCodeComputed$ = true;
      }
      return hashCodeCache$;
    }

    @Override
    public String toString() {
      if (toStringCache$ == null) {
        StringBuilder builder = new StringBuilder("Node{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache$ = builder.toString();
      }
      return toStringCache$;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      /**
       * Created once per NodeMapper. ArticlesMapper holds a single NodeMapper, so one
       * FragmentsMapper serves every node in the list.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        // Same order as in PageInfoMapper: typename first, then the fragment data read from the
        // same reader.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the ArticleFragment spread into each node. It shares its simple name with
     * PageInfo2.Fragments but is a separate nested type with its own mapper.
     */
    public static class Fragments {
      @NotNull
      final ArticleFragment articleFragment;

      private transient volatile String toStringCache$;

      private transient volatile int hashCodeCache$;

      private transient volatile boolean hashCodeComputed$;

      public Fragments(@NotNull ArticleFragment articleFragment) {
        this.articleFragment = Utils.checkNotNull(articleFragment, "articleFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the article fragment's fields into the enclosing node object, as on the
            // reading side.
            writer.writeFragment(articleFragment.marshaller());
          }
        };
      }

      @NotNull
      public ArticleFragment getArticleFragment() {
        return this.articleFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.articleFragment.equals(that.articleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed$) {
          int h = 1;
          h *= 1000003;
          h ^= articleFragment.hashCode();
          hashCodeCache$ = h;
          hashCodeComputed$ = true;
        }
        return hashCodeCache$;
      }

      @Override
      public String toString() {
        if (toStringCache$ == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("articleFragment=").append(articleFragment);
          builder.append("}");
          toStringCache$ = builder.toString();
        }
        return toStringCache$;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ArticleFragment.ArticleFragmentMapper articleFragmentMapper = new ArticleFragment.ArticleFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // Mapped once per node. A null result fails in the Fragments constructor with
          // "articleFragment == null".
          final ArticleFragment articleFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ArticleFragment>() {
            @Override
            public ArticleFragment read(ResponseReader reader) {
              return articleFragmentMapper.map(reader);
            }
          });
          return new Fragments(articleFragment);
        }
      }
    }
  }

  /**
   * Holds the six Input wrappers and derives from them both a map view and a marshaller, and each
   * of these skips any input whose defined flag is false.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final Input<String> keyword;

    private final Input<String> categoryID;

    /**
     * An insertion-ordered map filled only by the constructor, so its keys follow the order first,
     * after, last, before, keyword, categoryID. It is transient, so it is not part of the
     * serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before,
        Input<String> keyword, Input<String> categoryID) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.keyword = keyword;
      this.categoryID = categoryID;
      // A defined Input is put even when its value is null, so its key is present with a null
      // value, while an undefined one leaves no key. For example, if only keyword is defined, as
      // "cat", valueMap is {keyword=cat}.
      if (first.defined) {
        valueMap.put("first", first.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
      if (last.defined) {
        valueMap.put("last", last.value);
      }
      if (before.defined) {
        valueMap.put("before", before.value);
      }
      if (keyword.defined) {
        valueMap.put("keyword", keyword.value);
      }
      if (categoryID.defined) {
        valueMap.put("categoryID", categoryID.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Applies the same defined checks in the same order as the constructor, so the written
          // variables match valueMap. Each value goes to the writer as it is, including null.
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
          if (keyword.defined) {
            writer.writeString("keyword", keyword.value);
          }
          if (categoryID.defined) {
            // categoryID is written as the ID custom scalar type through writeCustom, not with
            // writeString like the other text inputs.
            writer.writeCustom("categoryID", CustomType.ID, categoryID.value != null ? categoryID.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, not a copy, so callers cannot add, remove or
      // change entries through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
