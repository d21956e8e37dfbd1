/*
 * Defines a GraphQL query that searches tracks by a required list of tags with cursor paging, and
 * maps its response into immutable value objects. A caller builds the query from four paging
 * inputs and the tag list. Variables records which inputs are defined and writes only those, plus
 * tags, into the request. composeRequestBody hands the whole operation to the Apollo request
 * composer. On the way back, DataMapper reads the tracks object, TracksMapper reads typename,
 * count, page info and the node list, and each node and page info passes the same reader on to a
 * fragment mapper; each marshaller walks the same tree in the same field order.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;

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

import app.fragment.PageInfoFragment;
import app.fragment.TrackFragment;

public final class SearchTracksByTagsQuery implements ApolloOperation.Query<SearchTracksByTagsQuery.Data, SearchTracksByTagsQuery.Data, SearchTracksByTagsQuery.Variables> {
  /**
   * Query text holding every fragment the selection spreads, including nested ones such as
   * TrackBaseInfoFragment and CategoryFragment, since a GraphQL document must define each fragment
   * it uses. It is minified once, when the class loads. The top-level field is aliased to tracks,
   * and tracks is the response key that Data reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query searchTracksByTags($first: Int, $after: String, $last: Int, $before: String, $tags: [String]!) {\n"
        + "  tracks: searchTracksByTags(first: $first, after: $after, last: $last, before: $before, tags: $tags) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfoFragment\n"
        + "    }\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ...TrackFragment\n"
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
        + "}"
  );

  /**
   * The name returned here matches the name after the query keyword in QUERY_DOCUMENT, so the two
   * change together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchTracksByTags";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so an instance always sends
   * the same arguments; fetching another page means building a new query with a different cursor.
   */
  private final SearchTracksByTagsQuery.Variables variables;

  /**
   * Each argument must be non-null, the Input wrappers included, and checkNotNull throws before
   * Variables is built. A paging argument that should be left out is passed as an undefined Input
   * such as Input.absent(), not as null. For example, a first page of 20 tracks for two tags takes
   * first defined as 20, after, last and before undefined, and a two-element tags list.
   */
  public SearchTracksByTagsQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before, @NotNull List<String> tags) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(tags, "tags == null");
    variables = new SearchTracksByTagsQuery.Variables(first, after, last, before, tags);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new DataMapper on each call; the library uses it to turn the response body into
    // Data.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and both flags to the library composer, which takes the name,
    // operation id, variables and, when withQueryDocument is true, the query text from the methods
    // below. Whether the text is sent is left to the caller.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public SearchTracksByTagsQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Constant identifier that does not depend on the variables, so every instance reports the
    // same value.
    return "7da3610b2290633b12f435ea87fcfe2e88792cb1f7fe293d491d29bfce632820";
  }

  @Override
  public SearchTracksByTagsQuery.Data wrapData(SearchTracksByTagsQuery.Data data) {
    // The query's result type is Data itself, so nothing needs wrapping and the argument is
    // returned unchanged.
    return data;
  }

  /**
   * Holds the five arguments and exposes them two ways: valueMap for lookup and marshaller for
   * writing the request. Both include a paging argument only when its Input is defined, and both
   * always include tags.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final @NotNull List<String> tags;

    /**
     * Filled once in the constructor. Insertion order gives keys in the order first, after, last,
     * before, tags, with undefined ones skipped; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before, @NotNull List<String> tags) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.tags = tags;
      // A defined Input whose value is null still adds its key with a null value, so the server
      // gets an explicit null rather than an omitted argument.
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
      // tags is put in unconditionally because the query declares it non-null. The list reference
      // is stored, not copied, so changes made to the caller's list after construction show up
      // here and in the marshaller.
      valueMap.put("tags", tags);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys as valueMap, in the same order, typed through the writer: ints for
      // first and last, strings for after and before. A key added to only one of the two places
      // would make valueMap and the sent request disagree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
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
            // Each tag is written as a string item in list order. The loop does no filtering, so
            // duplicates and null entries reach the writer unchanged, and an empty list yields a
            // list with no items.
            writer.writeList("tags", new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  for (String $item : tags) {
                      listItemWriter.writeString($item);
                  }
              }
            });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returned as a read-only view, so callers cannot alter what the constructor captured.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response; its one field, tracks, may be null, and the getter and equals handle
   * that case.
   */
  public static final class Data implements Operation.Data {
    /**
     * Response key tracks, schema field searchTracksByTags, with each argument bound to the
     * variable of the same name. The true flag marks the field optional, which is why tracks is
     * nullable here while the nested types check their fields for null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("tracks", "searchTracksByTags",
          new UnmodifiableMapBuilder<String, Object>(5)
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
            .put("tags", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "tags")
              .build())
            .build()
          , true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Tracks tracks;

    /**
     * Lazy caches for toString and hashCode, valid because every field is final. Threads racing on
     * an empty cache at worst compute the same value twice.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Kept apart from cachedHashCode because a real hash of zero would otherwise look like one not
     * yet computed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Tracks tracks) {
      this.tracks = tracks;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null tracks passes a null marshaller, so the writer records a null under the key
          // instead of dropping it.
          writer.writeObject(RESPONSE_FIELDS[0], tracks != null ? tracks.marshaller() : null);
        }
      };
    }

    public @Nullable Tracks getTracks() {
      return this.tracks;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "tracks=" + tracks
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both tracks are null or the two tracks are equal; equality is by value down
        // the whole tree.
        return ((this.tracks == null) ? (that.tracks == null) : this.tracks.equals(that.tracks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked example: with tracks null, h starts at 1, becomes 1000003 after the multiply, and
        // XOR with 0 leaves 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (tracks == null) ? 0 : tracks.hashCode();
        // The hash is stored before the flag is set; both are volatile, so a thread that sees the
        // flag also sees the hash.
        cachedHashCode = h$;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Keeps one TracksMapper and reuses it for every response it maps.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Tracks.TracksMapper tracksMapper = new Tracks.TracksMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The library calls this reader for the nested tracks object, and the resulting Tracks, or
        // null, becomes the Data.
        final Tracks tracks = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Tracks>() {
          @Override
          public Tracks read(ResponseReader reader) {
            return tracksMapper.map(reader);
          }
        });
        return new Data(tracks);
      }
    }
  }

  /**
   * One page of search results: typename, total count, cursor info and the page's track nodes. The
   * constructor throws on a null typename, page info or node list.
   */
  public static class Tracks {
    /**
     * The marshaller and the mapper both index this array from 0 to 3, so adding or reordering a
     * field means renumbering both. None of the four is optional, which matches the constructor's
     * checks.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    final int totalCount;

    final @NotNull PageInfo2 pageInfo;

    final @NotNull List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Tracks(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo, @NotNull List<Node> nodes) {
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
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          // Each node is written as a nested object through its own marshaller, in list order, so
          // writing and reading back keeps the order of nodes.
          writer.writeList(RESPONSE_FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw items list is the same nodes list passed above, so the cast back to
              // List<Node> holds.
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 搜索结果
     */
    public @NotNull List<Node> getNodes() {
      return this.nodes;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Tracks{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tracks) {
        Tracks that = (Tracks) o;
        return ((this.typename.equals(that.typename)))
         && ((this.totalCount == that.totalCount))
         && ((this.pageInfo.equals(that.pageInfo)))
         && ((this.nodes.equals(that.nodes)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XORing. For example, the
      // totalCount step turns h into h * 1000003 ^ totalCount, so field order affects the result;
      // int overflow simply wraps.
      if (!hashCodeComputed) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= totalCount;
        h$ *= 1000003;
        h$ ^= pageInfo.hashCode();
        h$ *= 1000003;
        h$ ^= nodes.hashCode();
        cachedHashCode = h$;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the four fields in array order and builds Tracks; a null typename, pageInfo or nodes
     * read here makes the constructor throw.
     */
    public static final class TracksMapper implements ResponseFieldMapper<Tracks> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Tracks map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final int totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list item is read as an object and handed to the one NodeMapper, so the list keeps
        // the order the server returned.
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
        return new Tracks(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Cursor information for the page, held as the typename plus the PageInfoFragment that the
   * selection spreads into it.
   */
  public static class PageInfo2 {
    /**
     * Index 0 supplies __typename to the mapper and the marshaller; the fragment's own fields are
     * described by Fragments.Mapper.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    private final @NotNull PageInfo2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfo2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields go into the same writer rather than under a nested key, because
          // a fragment spread puts its fields on the enclosing object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return ((this.typename.equals(that.typename)))
         && ((this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        cachedHashCode = h$;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfo2.Fragments.Mapper fragmentsFieldMapper = new PageInfo2.Fragments.Mapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        // The typename is read first; the same reader then goes to the fragment mapper, which
        // reads the fragment's fields from this same object level.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final PageInfo2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment read from the same response object as its parent; the constructor
     * requires it to be non-null.
     */
    public static class Fragments {
      final @NotNull PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.pageInfoFragment.equals(that.pageInfoFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h$ = 1;
          // Worked example: h becomes 1000003 and is then XORed with the fragment's hash, giving
          // 1000003 ^ pageInfoFragment.hashCode().
          h$ *= 1000003;
          h$ ^= pageInfoFragment.hashCode();
          cachedHashCode = h$;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field is keyed on __typename and carries no conditions, so nothing in this
         * array limits which typenames the fragment is read for.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull PageInfo2.Fragments map(ResponseReader reader) {
          // readFragment hands over the current reader, so the fragment mapper reads the
          // PageInfoFragment selection (cursors and the two page flags) from this object.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new PageInfo2.Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One search hit: the typename plus a TrackFragment that holds the track's data. Callers reach
   * the track through getFragments().getTrackFragment().
   */
  public static class Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Node.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @NotNull Node.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // As in PageInfo2, the fragment's fields are written at the node's own level after its
          // typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public @NotNull Node.Fragments getFragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return ((this.typename.equals(that.typename)))
         && ((this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        cachedHashCode = h$;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Same two-step read as PageInfoMapper: typename first, then the fragment from the same
     * reader.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Node.Fragments.Mapper fragmentsFieldMapper = new Node.Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Node.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(typename, fragments);
      }
    }

    /**
     * Holds the TrackFragment read from the node's own response object; it is required to be
     * non-null.
     */
    public static class Fragments {
      final @NotNull TrackFragment trackFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull TrackFragment trackFragment) {
        this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the track fragment's fields into the node being written instead
            // of nesting them.
            writer.writeFragment(trackFragment.marshaller());
          }
        };
      }

      public @NotNull TrackFragment getTrackFragment() {
        return this.trackFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "trackFragment=" + trackFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Fragments compare equal when their TrackFragment values do, so two nodes with the same
          // typename and equal track data are equal.
          return ((this.trackFragment.equals(that.trackFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // Worked example: h goes from 1 to 1000003, and the XOR makes the hash 1000003 ^
          // trackFragment.hashCode().
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= trackFragment.hashCode();
          cachedHashCode = h$;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Same shape as the page info fragment field: keyed on __typename, with no conditions
         * attached.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Mapper and reused for every node in the list.
         */
        final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

        @Override
        public @NotNull Node.Fragments map(ResponseReader reader) {
          // The track fragment mapper reads from this node's own reader, so the TrackFragment
          // selection (base info, albums, authors, status and tags) comes from the same JSON
          // object as the node's typename.
          final TrackFragment trackFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentMapper.map(reader);
            }
          });
          return new Node.Fragments(trackFragment);
        }
      }
    }
  }
}
