/*
 * Declares a paginated GraphQL query for the albums bound to one category, together with the typed
 * model of its response and its request variables. The constructor checks the arguments and
 * freezes them in Variables. An Apollo client then sends queryDocument or operationId, plus those
 * variables, as the request body. The response is parsed top-down: DataMapper reads boundAlbums
 * through BoundAlbumsMapper, which reads each node through NodeMapper into an AlbumProfileFragment
 * and reads pageInfo through PageInfoMapper into a PageInfoFragment. Each marshaller walks the
 * same tree in reverse to write the objects out again. Response objects are immutable and lazily
 * memoize their hashCode and toString.
 */
package app.albums;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.AlbumProfileFragment;
import app.fragment.PageInfoFragment;

/**
 * Uses Data both as the raw and the wrapped result type, so no conversion happens between parsing
 * and handing the result to callers.
 */
public final class BoundAlbumsQuery implements ApolloOperation.Query<BoundAlbumsQuery.Data, BoundAlbumsQuery.Data, BoundAlbumsQuery.Variables> {
  /**
   * Holds the operation text followed by every fragment definition it spreads, including nested
   * ones, because the server needs each referenced fragment in the same document. The selections
   * here must list every field the fragment mappers read. Minification runs once, when the class
   * is initialized.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query boundAlbums($categoryId: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n  bound"
      + "Albums(categoryId: $categoryId, first: $first, after: $after, last: $last, before: $before) {\n    __typename\n    nodes {\n      __typename\n      ...AlbumProfileFragment\n    }\n    totalCount\n    pageI"
      + "nfo {\n      __typename\n      ...PageInfoFragment\n    }\n  }\n}\nfragment AlbumProfileFragment on Album {\n  __typename\n  ...AlbumBaseInfoFragment\n  authors {\n    __typename\n    ...AuthorFr"
      + "agment\n  }\n  tags {\n    __typename\n    ...TagFragment\n  }\n  status\n  categories {\n    __typename\n    ...CategoryFragment\n  }\n}\nfragment AlbumBaseInfoFragment on Album {\n  __typena"
      + "me\n  id\n  title\n  voiceTitle\n  intro\n  recommendation\n  shortIntro\n  coverUrl\n  status\n  sourceFromType\n  isKsMemberRes: isKaishuPay\n  isBoundAlbum\n  trackCount\n  isInClassSchedule\n}"
      + "\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment CategoryFragment on Categ"
      + "ory {\n  __typename\n  id\n  name\n  coverUrl\n  ctype\n  backgroundColor\n  parent {\n    __typename\n    id\n    name\n    ctype\n  }\n  subCategories {\n    __typename\n    id\n    name\n    "
      + "ctype\n  }\n  resources {\n    __typename\n    totalCount\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}");

  /**
   * Must match the operation name inside queryDocument, since both are sent to identify the
   * operation.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "boundAlbums";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request built from this instance
   * carries the same arguments.
   */
  private final Variables variables;

  /**
   * categoryId is required. The four paging arguments are wrapped in Input so that an absent
   * argument, which is left out of the request, differs from one defined with a value. A null
   * Input reference is rejected by the checks below; to omit an argument, pass an undefined Input
   * instead.
   */
  public BoundAlbumsQuery(@NotNull String categoryId, @NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    this.variables = new Variables(categoryId, first, after, last, before);
  }

  /**
   * Returns a fresh mapper tree on each call. The mappers hold only their child mappers and keep
   * no per-response state.
   */
  @Override
  public ResponseFieldMapper<BoundAlbumsQuery.Data> responseFieldMapper() {
    return new BoundAlbumsQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  /**
   * The two flags choose whether the body carries the operationId for persisted-query lookup, the
   * full queryDocument, or both. Variables are written through the supplied scalar adapters.
   */
  @Override
  @NotNull public ByteString composeRequestBody(boolean withAutoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withAutoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Fixed identifier sent in place of the document text when persisted queries are used. It must
   * stay in step with queryDocument for the server to resolve it.
   */
  @Override
  public String operationId() {
    return "38935d17bf8349b91196df4270d228aa1932a66914ca93ed56af7e22598f4975";
  }

  /**
   * Identity, because the raw and wrapped data types are the same class.
   */
  @Override
  public BoundAlbumsQuery.Data wrapData(BoundAlbumsQuery.Data data) {
    return data;
  }

  /**
   * Root of the response. It holds the single top-level boundAlbums field.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Each argument of boundAlbums is described as a reference to the request variable of the same
     * name, so the actual values come from Variables at read time. The true flag marks the field
     * optional, which is why boundAlbums may be null.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forObject("boundAlbums", "boundAlbums", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(5)
            .put("categoryId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "categoryId")
                .build())
            .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "first")
                .build())
            .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "after")
                .build())
            .put("last", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "last")
                .build())
            .put("before", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                .put("kind", "Variable")
                .put("variableName", "before")
                .build())
            .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns null for boundAlbums, which the optional response field allows.
     */
    @Nullable
    final BoundAlbums boundAlbums;

    /**
     * Caches are volatile and unsynchronized. Two threads may both compute a value, but since all
     * fields are final, they produce the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode because 0 is a valid hash and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable BoundAlbums boundAlbums) {
      this.boundAlbums = boundAlbums;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Passes a null marshaller when boundAlbums is missing, so the field is written as null
          // instead of failing.
          writer.writeObject(responseFields[0], boundAlbums != null ? boundAlbums.marshaller() : null);
        }
      };
    }

    @Nullable
    public BoundAlbums boundAlbums() {
      return this.boundAlbums;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects that both lack boundAlbums are equal.
        return ((this.boundAlbums == null) ? (that.boundAlbums == null) : this.boundAlbums.equals(that.boundAlbums));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null boundAlbums the hash is 1000003 ^ 0 = 1000003.
        $hashCode = 1000003 ^ (boundAlbums == null ? 0 : boundAlbums.hashCode());
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "boundAlbums=" + boundAlbums
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final BoundAlbums.BoundAlbumsMapper boundAlbumsMapper = new BoundAlbums.BoundAlbumsMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader delegates to the BoundAlbums mapper. The Data constructor accepts the
        // null result when the field is null.
        final BoundAlbums boundAlbums = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<BoundAlbums>() {
          @Override
          public BoundAlbums read(ResponseReader reader) {
            return boundAlbumsMapper.map(reader);
          }
        });
        return new Data(boundAlbums);
      }
    }
  }

  /**
   * Connection-style page of results: the album nodes, the overall total, and cursor information
   * for the neighbouring pages.
   */
  public static class BoundAlbums {
    /**
     * The index order here (typename, nodes, totalCount, pageInfo) is what the mapper and
     * marshaller use. All four fields are declared non-optional.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<Node> nodes;

    /**
     * A primitive int, so a totalCount cannot be absent once a BoundAlbums exists.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null typename, nodes list or pageInfo, matching the non-optional response
     * fields. totalCount needs no check.
     */
    public BoundAlbums(@NotNull String __typename, @NotNull List<Node> nodes, int totalCount, @NotNull PageInfo2 pageInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The list writer receives a raw List and casts it back to Node. Each element writes
          // itself through its own marshaller.
          writer.writeList(responseFields[1], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt(responseFields[2], totalCount);
          writer.writeObject(responseFields[3], pageInfo.marshaller());
        }
      };
    }

    @NotNull
    public List<Node> nodes() {
      return this.nodes;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BoundAlbums) {
        BoundAlbums that = (BoundAlbums) o;
        // nodes are compared with List.equals, which means element by element in order. Two pages
        // holding the same albums in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies the running value by 1000003 and XORs in the next field. int
        // overflow simply wraps and is part of the mix. For example, the first step is 1000003 ^
        // typenameHash before the multiply.
        $hashCode = ((((((1000003 ^ __typename.hashCode()) * 1000003) ^ nodes.hashCode()) * 1000003) ^ totalCount) * 1000003) ^ pageInfo.hashCode();
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BoundAlbums{"
          + "__typename=" + __typename + ", "
          + "nodes=" + nodes + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return $toString;
    }

    /**
     * Reads fields in responseFields order. The child mappers are created once per
     * BoundAlbumsMapper and reused for every node.
     */
    public static final class BoundAlbumsMapper implements ResponseFieldMapper<BoundAlbums> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      @Override
      public BoundAlbums map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // Each list element is read as an object and handed to nodeMapper, producing one Node per
        // album in server order.
        final List<Node> nodes = reader.readList(responseFields[1], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            Node node = listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
            return node;
          }
        });
        // Read as a primitive, matching the non-optional totalCount field.
        final int totalCount = reader.readInt(responseFields[2]);
        final PageInfo2 pageInfo = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        return new BoundAlbums(__typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * One album in the page. Apart from its typename, its data comes only through the
   * AlbumProfileFragment spread.
   */
  public static class Node {
    /**
     * Only responseFields[0] is read or written. Both entries describe the same typename field.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Carries the parsed fragment. Access goes through fragments().albumProfileFragment().
     */
    @NotNull
    private final NodeFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull NodeFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public NodeFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so the fragment's fields land in
          // the same object as the typename rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        $hashCode = ((1000003 ^ __typename.hashCode()) * 1000003) ^ fragments.hashCode();
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // Reuses the same reader, because the fragment's fields sit beside the typename in the
        // node's JSON object.
        final NodeFragments fragments = fragmentsMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread on a node; here that is only AlbumProfileFragment.
     */
    public static class NodeFragments {
      @NotNull
      final AlbumProfileFragment albumProfileFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public NodeFragments(@NotNull AlbumProfileFragment albumProfileFragment) {
        this.albumProfileFragment = Utils.checkNotNull(albumProfileFragment, "albumProfileFragment == null");
      }

      @NotNull
      public AlbumProfileFragment albumProfileFragment() {
        return this.albumProfileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(albumProfileFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return this.albumProfileFragment.equals(that.albumProfileFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          $hashCode = 1000003 ^ albumProfileFragment.hashCode();
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Prints "Fragments", not the class name, so log output does not show which owner the
          // fragments belong to.
          $toString = "Fragments{"
            + "albumProfileFragment=" + albumProfileFragment
            + "}";
        }
        return $toString;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        /**
         * A fragment entry keyed on typename, used by readFragment to decide whether the fragment
         * applies to the current object.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AlbumProfileFragment.AlbumProfileFragmentMapper albumProfileFragmentMapper = new AlbumProfileFragment.AlbumProfileFragmentMapper();

        @Override
        public @NotNull NodeFragments map(ResponseReader reader) {
          // Parses the album fields from the current object through the shared fragment mapper.
          // The result must be non-null for the NodeFragments constructor to succeed.
          final AlbumProfileFragment albumProfileFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AlbumProfileFragment>() {
            @Override
            public AlbumProfileFragment read(ResponseReader reader) {
              return albumProfileFragmentMapper.map(reader);
            }
          });
          return new NodeFragments(albumProfileFragment);
        }
      }
    }
  }

  /**
   * Cursor information for the page, read entirely through PageInfoFragment. It follows the same
   * typename-plus-fragments layout as Node, and its toString prints "PageInfo".
   */
  public static class PageInfo2 {
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo2(@NotNull String __typename, @NotNull PageInfoFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // As with Node, the fragment's fields are written flat beside the typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        $hashCode = ((1000003 ^ __typename.hashCode()) * 1000003) ^ fragments.hashCode();
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // Reads the fragment from the same object the typename came from.
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Wraps the single PageInfoFragment spread on pageInfo.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PageInfoFragments) {
          PageInfoFragments that = (PageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          $hashCode = 1000003 ^ pageInfoFragment.hashCode();
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return $toString;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * Fragment entry keyed on typename, mirroring NodeFragmentsMapper.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull PageInfoFragments map(ResponseReader reader) {
          // Delegates to the shared fragment mapper. A null result fails the PageInfoFragments
          // constructor check.
          final PageInfoFragment pageInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * Arguments of one request, exposed both as a map and as a marshaller that writes them into the
   * request body.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order: categoryId first, then whichever paging arguments are
     * defined. Marked transient, so it is excluded from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String categoryId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * Package-private, so instances come only from the query constructor, which has already
     * rejected null Inputs. For example, with first defined as 20 and the other Inputs undefined,
     * the map becomes {categoryId, first=20}.
     */
    Variables(@NotNull String categoryId, Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
      this.categoryId = categoryId;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.valueMap.put("categoryId", categoryId);
      // Undefined Inputs are skipped entirely, so the server sees the argument as not provided,
      // not as null.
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
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // categoryId is always written, as the custom ID scalar, so its encoding follows the
          // scalar adapters passed to composeRequestBody. The paging arguments below follow the
          // same defined-only rule as the map.
          writer.writeCustom("categoryId", CustomType.ID, categoryId);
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

    /**
     * Returns a read-only view: callers cannot change the request arguments through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
