/*
 * Defines a cursor-paged GraphQL query named footmark and the immutable value tree its response is
 * read into and written back from. The constructor packs four optional paging inputs and a
 * required childId into Variables, which exposes them both as an ordered map and as a marshaller
 * for the request body. A response flows down through Data.DataMapper, Footmark.FootmarkMapper,
 * then PageInfoMapper and NodeMapper. Node passes its track and resource to wrapper mappers that
 * read __typename and hand the remaining fields to fragment mappers from app.fragment. Each
 * marshaller walks the same tree back out, and each value class caches its hashCode and toString
 * on first use.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.PageInfoFragment;
import app.fragment.TrackFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 足迹
 */
public final class FootmarkQuery implements ApolloOperation.Query<FootmarkQuery.Data, FootmarkQuery.Data, FootmarkQuery.Variables> {
  /**
   * Holds the whole operation text with every fragment its selections spread, because GraphQL
   * needs the fragment definitions in the same document; TrackFragment, for example, is spread
   * directly under track and again inside FavUnionFragment. QueryDocumentMinifier collapses the
   * text once, when the class loads. Aliases such as isKsMemberRes on isKaishuPay, or actualPrice
   * on actualCoins, mean the response JSON uses the alias as its key.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query footmark($first: Int, $after: String, $last: Int, $before: String, $childId: ID!) {\n"
      + "  footmark(first: $first, after: $after, last: $last, before: $before, childId: $childId) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      track {\n"
      + "        __typename\n"
      + "        ...TrackFragment\n"
      + "      }\n"
      + "      resource {\n"
      + "        __typename\n"
      + "        ...FavUnionFragment\n"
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
      + "}\n"
      + "fragment FavUnionFragment on ResourceUnion {\n"
      + "  __typename\n"
      + "  ... on Track {\n"
      + "    ... TrackFragment\n"
      + "  }\n"
      + "  ... on DalteNixVoice {\n"
      + "    ... DalteNixVoiceFragment\n"
      + "    dalteNixMode {\n"
      + "      __typename\n"
      + "      officialReadingVoiceId\n"
      + "      name\n"
      + "    }\n"
      + "    dalteNix {\n"
      + "      __typename\n"
      + "      id\n"
      + "      encodedBookId\n"
      + "      name\n"
      + "      dalteNixGroup {\n"
      + "        __typename\n"
      + "        id\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixVoiceFragment on DalteNixVoice {\n"
      + "  __typename\n"
      + "  id\n"
      + "  source\n"
      + "  previewVoiceUrls\n"
      + "  mode\n"
      + "  modeName\n"
      + "  isFollowRead\n"
      + "  isPointRead\n"
      + "  voiceVersion\n"
      + "  voiceTag\n"
      + "  isFavorite\n"
      + "  contentSource\n"
      + "  status\n"
      + "  paymentInfo {\n"
      + "    __typename\n"
      + "    ... PaymentInfoFragment\n"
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
   * The returned name has to match the operation name inside QUERY_DOCUMENT; the anonymous
   * instance is created once and shared by every query through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "footmark";
    }
  };

  /**
   * Final and set only in the constructor, so one query object describes one page request;
   * fetching another page means building a new FootmarkQuery with a different cursor.
   */
  private final FootmarkQuery.Variables variables;

  /**
   * first/after and last/before are passed through as given, with no check between them, so
   * forward and backward paging arguments can be sent together. Each Input must itself be non-null
   * even when its value is meant to be left out; childId is the one required argument and is a
   * plain String.
   */
  public FootmarkQuery(@NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last,
      @NotNull Input<String> before, @NotNull String childId) {
    // Each check fails with the given message before Variables is built, so a null Input is
    // rejected rather than read as absent; to leave out a paging argument, pass an Input whose
    // defined flag is false.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(childId, "childId == null");
    // Built once, so variables() hands out this same instance on every call.
    variables = new FootmarkQuery.Variables(first, after, last, before, childId);
  }

  @Override
  public ResponseFieldMapper<FootmarkQuery.Data> responseFieldMapper() {
    // Each call builds a new DataMapper, which creates its own chain of sub-mappers from Footmark
    // down to the fragment mappers.
    return new FootmarkQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    // Returns the minified text; whether it goes into the request depends on the withQueryDocument
    // flag passed to composeRequestBody.
    return QUERY_DOCUMENT;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean withQueryDocument, boolean autoPersistQueries,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags and the adapters are passed on unchanged; OperationRequestBodyComposer uses
    // withQueryDocument to decide whether QUERY_DOCUMENT is sent, and uses scalarTypeAdapters when
    // the ID-typed childId is written.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public FootmarkQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // The value stands for the text in QUERY_DOCUMENT, so editing the document without updating it
    // makes the two disagree when persisted queries are used.
    return "c09c821891339a620f20ef4df48e7e51246710ccb1be05eb05e53f6678e00706";
  }

  @Override
  public Data wrapData(Data data) {
    // The data type and the wrapped type are both Data, so the parsed object is returned as is,
    // with no conversion.
    return data;
  }

  /**
   * Holds the variables for one request in two forms: valueMap for map-based readers, and
   * marshaller() for writing the request JSON.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * transient marks the map as derived from the Input fields; it is filled only in the
     * constructor and exposed read-only through valueMap(). LinkedHashMap keeps insertion order,
     * which here is first, after, last, before, then childId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final @NotNull String childId;

    /**
     * Package-private, so outside code reaches it only through the FootmarkQuery constructor and
     * its null checks.
     */
    Variables(Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before,
        @NotNull String childId) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.childId = childId;
      // The defined flag, not the value, decides whether a key is added. For example, first
      // defined as 20 with the other three absent yields {first=20, childId=c1}. An Input defined
      // with a null value still adds its key, mapped to null, which is how an explicit null
      // differs from a left-out argument.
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
      // childId is required by the query, so its key is added without a check and last, which
      // keeps it at the end of the iteration order.
      valueMap.put("childId", childId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads this instance's final fields, so calling it
      // twice writes the same variables twice.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These checks must mirror the ones in the constructor so the written variables and the
          // map from valueMap() carry the same keys in the same order.
          if (first.defined) {
            // The casts follow the Input type parameters: first and last carry Integer, after and
            // before carry String. A value that is defined but null is handed to the writer as
            // null.
            writer.writeInt("first", (Integer) Variables.this.first.value);
          }
          if (after.defined) {
            writer.writeString("after", (String) Variables.this.after.value);
          }
          if (last.defined) {
            writer.writeInt("last", (Integer) Variables.this.last.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) Variables.this.before.value);
          }
          // Written through writeCustom with CustomType.ID rather than writeString, so the value
          // passes through whatever scalar adapter is registered for the ID type.
          writer.writeCustom("childId", CustomType.ID, Variables.this.childId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wrapped read-only on each call so callers cannot add or drop variables; the wrapper is a
      // view over the backing map, not a snapshot.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Describes the one root field. Its five arguments are references to variables by name, not
     * literal values, so each is looked up in the operation's variables when it is needed. The
     * true flag marks footmark as optional, which is why Data.footmark may be null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("footmark", "footmark", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(5)
        .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
          .build())
      .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
          .build())
      .put("last", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last")
          .build())
      .put("before", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before")
          .build())
      .put("childId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
          .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns null for footmark; the marshaller, equals and hashCode all
     * handle that case.
     */
    final @Nullable Footmark footmark;

    /**
     * These three caches are filled on first use and never cleared, which fits the final fields
     * they summarise. Two threads may both compute a value; they store the same result. Because
     * hashCodeCache is written before the volatile hashCodeComputed, a thread that sees the flag
     * set also sees the hash. The same pattern repeats in every class below.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Footmark footmark) {
      this.footmark = footmark;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          ResponseField field = RESPONSE_FIELDS[0];
          // When footmark is null, the writer gets a null marshaller instead of a call into a
          // missing object.
          writer.writeObject(field, footmark != null ? footmark.marshaller() : null);
        }
      };
    }

    public @Nullable Footmark getFootmark() {
      return footmark;
    }

    @Override
    public boolean equals(Object o) {
      // Compares only footmark, with null equal to null; the caches are left out because they
      // derive from footmark.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.footmark == null) ? (that.footmark == null) : this.footmark.equals(that.footmark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes fields by multiplying by 1000003 and xoring, the scheme every class here uses. With
      // footmark null, h starts at 1, becomes 1 × 1000003 = 1000003, and 1000003 ^ 0 leaves it at
      // 1000003, so every Data without a footmark hashes to 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (footmark == null) ? 0 : footmark.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built once and reused; Footmark caches its own toString too, so logging the same Data
      // again rebuilds no nested strings.
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "footmark=" + footmark
          + "}";
      }
      return toStringCache;
    }

    /**
     * Entry mapper for the whole response: it reads the footmark object and recurses through
     * FootmarkMapper, which reads pageInfo and then each node in turn.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Footmark.FootmarkMapper footmarkMapper = new Footmark.FootmarkMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject returns null for a JSON null without calling the ObjectReader, and that null
        // passes into Data unchanged.
        final Footmark footmark = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Footmark>() {
          @Override
          public Footmark read(ResponseReader reader) {
            return footmarkMapper.map(reader);
          }
        });
        return new Data(footmark);
      }
    }
  }

  /**
   * 足迹列表数据
   */
  public static class Footmark {
    /**
     * The marshaller and FootmarkMapper both address these entries by position, so reordering or
     * inserting one has to be matched in both places. All four fields are declared non-optional,
     * in line with the checked constructor parameters.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final int totalCount;

    final @NotNull PageInfo2 pageInfo;

    final @NotNull List<Node> nodes;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Footmark(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      // typename, pageInfo and nodes are checked and fail with the given message when null.
      // totalCount is a primitive and needs no check, and an empty nodes list is accepted.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Fields are written in RESPONSE_FIELDS order, the same order FootmarkMapper reads them
          // in.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], totalCount);
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          writer.writeList(RESPONSE_FIELDS[3], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The writer interface hands over a raw List, so it is cast back to List<Node>; each
              // Node then writes its own nested object.
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 足迹节点列表
     */
    public @NotNull List<Node> nodes() {
      // Returns the stored list itself, not a copy; whether it can be changed depends on the list
      // the reader produced.
      return this.nodes;
    }

    /**
     * 分页信息
     */
    public @NotNull PageInfo2 getPageInfo() {
      return this.pageInfo;
    }

    /**
     * 总数
     */
    public int getTotalCount() {
      return this.totalCount;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Footmark) {
        Footmark that = (Footmark) o;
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
        // Folds in typename, totalCount, pageInfo and nodes in that order, with the same
        // multiply-and-xor steps as Data. Changing the order changes every hash but not equality.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Footmark{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return toStringCache;
    }

    public static final class FootmarkMapper implements ResponseFieldMapper<Footmark> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      /**
       * Created once per FootmarkMapper and reused for every element of nodes, so it keeps no
       * per-node state.
       */
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Footmark map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // totalCount is declared non-null, so the Integer the reader returns is unboxed straight
        // into an int.
        final int totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final List<Node> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as a nested object and passed to the shared NodeMapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // The constructor repeats the null checks, so a missing typename, pageInfo or nodes in the
        // response fails here rather than later, when it is used.
        return new Footmark(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * 分页信息
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    /**
     * Wraps the PageInfoFragment that carries startCursor, endCursor and the two has-page flags
     * selected in QUERY_DOCUMENT; reach it through getFragments().getPageInfoFragment().
     */
    private final @NotNull PageInfo2.PageInfoFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfo2.PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment writes into the same writer right after __typename, so its fields land in
          // this object, mirroring how PageInfoMapper read them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public @NotNull PageInfo2.PageInfoFragments getFragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // No nested object is entered here: the same reader is passed on, because a fragment
        // spread adds fields to pageInfo itself.
        final PageInfo2.PageInfoFragments fragments = pageInfoFragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Groups the fragments spread on pageInfo; only PageInfoFragment is selected, so equality and
     * hashing rest on that one member.
     */
    public static class PageInfoFragments {
      final @NotNull PageInfoFragment pageInfoFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      public @NotNull PageInfoFragment getPageInfoFragment() {
        return this.pageInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PageInfo2.PageInfoFragments) {
          PageInfo2.PageInfoFragments that = (PageInfo2.PageInfoFragments) o;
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
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return toStringCache;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfo2.PageInfoFragments> {
        /**
         * A fragment entry with an empty condition list, so reading the fragment is not limited to
         * particular type names.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull PageInfo2.PageInfoFragments map(ResponseReader reader) {
          // The result goes to a checked constructor, so a null fragment from the reader fails
          // when PageInfoFragments is built.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0],
              new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One entry of footmark.nodes: a deprecated track and a resource, either of which may be null on
   * its own; equality and hashing treat null as an ordinary value.
   */
  public static class Node {
    /**
     * track and resource are marked optional, so NodeMapper and the marshaller pass null through
     * for either one.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("track", "track", null, true, Collections.emptyList()),
      ResponseField.forObject("resource", "resource", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    /**
     * Marked deprecated; track data can also arrive through resource, whose FavUnionFragment has a
     * branch on Track.
     */
    final @Deprecated @Nullable Track track;

    final @Nullable Resource resource;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @Deprecated @Nullable Track track,
        @Nullable Resource resource) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.track = track;
      this.resource = resource;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // Each optional object is handed to the writer as a null marshaller when absent, in
          // RESPONSE_FIELDS order.
          writer.writeObject(RESPONSE_FIELDS[1], track != null ? track.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[2], resource != null ? resource.marshaller() : null);
        }
      };
    }

    /**
     * May be null for a node without a resource, so check it before calling getFragments().
     */
    public @Nullable Resource getResource() {
      return this.resource;
    }

    /**
     * 节点中的音频track
     */
    @Deprecated
    public @Nullable Track track() {
      return this.track;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && ((this.track == null) ? (that.track == null) : this.track.equals(that.track))
         && ((this.resource == null) ? (that.resource == null) : this.resource.equals(that.resource));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // A node with both track and resource null hashes from typename alone: h = (1000003 ^
        // typename.hashCode()) × 1000003 × 1000003 in wrapping int arithmetic, since both xors
        // with 0 leave h unchanged.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (track == null) ? 0 : track.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Node{"
          + "__typename=" + typename + ", "
          + "track=" + track + ", "
          + "resource=" + resource
          + "}";
      }
      return toStringCache;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Track.TrackMapper trackMapper = new Track.TrackMapper();

      final Resource.ResourceMapper resourceMapper = new Resource.ResourceMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // readObject returns null for a JSON null, so a node with only one of track or resource
        // set becomes a Node with the other field null.
        final Track track = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Track>() {
          @Override
          public Track read(ResponseReader reader) {
            return trackMapper.map(reader);
          }
        });
        final Resource resource = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<Resource>() {
          @Override
          public Resource read(ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        return new Node(typename, track, resource);
      }
    }
  }

  /**
   * Wraps the track object under a node: it keeps __typename and a TrackFragments holder whose
   * TrackFragment is read from the same JSON object.
   */
  public static class Track {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Track.TrackFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Track(@NotNull String typename, @NotNull Track.TrackFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment adds its fields to the same object right after __typename, matching the
          // read path in TrackMapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public @NotNull Track.TrackFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Track) {
        Track that = (Track) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Track{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    public static final class TrackMapper implements ResponseFieldMapper<Track> {
      final Track.TrackFragments.TrackFragmentsMapper trackFragmentsMapper = new Track.TrackFragments.TrackFragmentsMapper();

      @Override
      public Track map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The reader is passed on unchanged, so TrackFragment reads its fields from the track
        // object itself.
        final Track.TrackFragments fragments = trackFragmentsMapper.map(reader);
        return new Track(typename, fragments);
      }
    }

    /**
     * Holds the one TrackFragment spread on track; that fragment selects the base info, albums,
     * authors, status and tags listed in QUERY_DOCUMENT.
     */
    public static class TrackFragments {
      final @NotNull TrackFragment trackFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public TrackFragments(@NotNull TrackFragment trackFragment) {
        this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(trackFragment.marshaller());
          }
        };
      }

      public @NotNull TrackFragment trackFragment() {
        return this.trackFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Track.TrackFragments) {
          Track.TrackFragments that = (Track.TrackFragments) o;
          return this.trackFragment.equals(that.trackFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= trackFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "trackFragment=" + trackFragment
            + "}";
        }
        return toStringCache;
      }

      public static final class TrackFragmentsMapper implements ResponseFieldMapper<Track.TrackFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TrackFragment.TrackFragmentMapper trackFragmentFieldMapper = new TrackFragment.TrackFragmentMapper();

        @Override
        public @NotNull Track.TrackFragments map(ResponseReader reader) {
          // A null fragment from the reader is rejected by the TrackFragments constructor.
          final TrackFragment trackFragment = reader.readFragment(RESPONSE_FIELDS[0],
              new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentFieldMapper.map(reader);
            }
          });
          return new TrackFragments(trackFragment);
        }
      }
    }
  }

  /**
   * The resource of a Node. The union data itself lives in the app.fragment.Resource it wraps.
   */
  public static class Resource {
    /**
     * Same layout as Track: ResourceMapper reads the __typename entry and then passes the same
     * reader to ResourceFragmentsMapper.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Resource.ResourceFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Resource(@NotNull String typename, @NotNull Resource.ResourceFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // __typename is written first, then the union fragment adds its fields to the same
          // object, matching the read order in ResourceMapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public @NotNull Resource.ResourceFragments getFragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Resource) {
        Resource that = (Resource) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Resource{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    public static final class ResourceMapper implements ResponseFieldMapper<Resource> {
      final Resource.ResourceFragments.ResourceFragmentsMapper resourceFragmentsMapper = new Resource.ResourceFragments.ResourceFragmentsMapper();

      @Override
      public Resource map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The same reader goes on, so the union fragment reads its fields from this resource
        // object rather than from a nested one.
        final Resource.ResourceFragments fragments = resourceFragmentsMapper.map(reader);
        return new Resource(typename, fragments);
      }
    }

    /**
     * Holds only the FavUnionFragment selection; its equality and hashing depend on that fragment
     * alone, not on the outer typename.
     */
    public static class ResourceFragments {
      /**
       * Holds the FavUnionFragment spread over ResourceUnion, which the query resolves to either a
       * Track or a DalteNixVoice selection.
       */
      final @NotNull app.fragment.Resource favUnionFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public ResourceFragments(@NotNull app.fragment.Resource favUnionFragment) {
        // The fragment is required even though Node.resource is optional: a missing resource shows
        // up as a null Resource, never as a ResourceFragments with a null fragment.
        this.favUnionFragment = Utils.checkNotNull(favUnionFragment, "favUnionFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(favUnionFragment.marshaller());
          }
        };
      }

      public @NotNull app.fragment.Resource getFavUnionFragment() {
        return this.favUnionFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Resource.ResourceFragments) {
          Resource.ResourceFragments that = (Resource.ResourceFragments) o;
          return this.favUnionFragment.equals(that.favUnionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= favUnionFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "favUnionFragment=" + favUnionFragment
            + "}";
        }
        return toStringCache;
      }

      public static final class ResourceFragmentsMapper implements ResponseFieldMapper<Resource.ResourceFragments> {
        /**
         * An unconditional fragment entry, as in the other fragment mappers; the query's inline
         * fragments choose between the Track and DalteNixVoice fields.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * app.fragment.Resource comes from the fragment package, not from the enclosing Resource
         * class, although both share a simple name.
         */
        final app.fragment.Resource.ResourceMapper resourceFieldMapper = new app.fragment.Resource.ResourceMapper();

        @Override
        public @NotNull Resource.ResourceFragments map(ResponseReader reader) {
          final app.fragment.Resource favUnionFragment = reader.readFragment(RESPONSE_FIELDS[0],
              new ResponseReader.ObjectReader<app.fragment.Resource>() {
            @Override
            public app.fragment.Resource read(ResponseReader reader) {
              return resourceFieldMapper.map(reader);
            }
          });
          // Construction rejects a null fragment, so a resource with no readable fragment fails
          // here instead of leaving an empty holder.
          return new Resource.ResourceFragments(favUnionFragment);
        }
      }
    }
  }
}
