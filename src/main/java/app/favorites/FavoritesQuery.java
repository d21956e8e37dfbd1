/*
 * Builds the paged GraphQL request for one child's favorites of one resource type, and turns the
 * response back into immutable Java objects. The constructor null-checks the six inputs and packs
 * them into Variables. Variables exposes them two ways, a value map and a marshaller, and both
 * skip paging inputs that were never defined. On the way back, DataMapper drives a chain of
 * mappers (Favorites, PageInfo2, Node, Track and Resource), each reading its own fields from a
 * ResponseReader and handing spread fragments to the shared fragment mappers. Every result object
 * can write itself back out through its marshaller and caches its toString and hashCode after
 * first use.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ResourceEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;
import app.fragment.TrackFragment;

/**
 * Query object for one child's favorites of one resource type. Data serves as both the raw and the
 * wrapped result type, so wrapData() returns its argument unchanged. first/after and last/before are the
 * forward and backward cursor pairs. Their cursors come from pageInfo's endCursor and startCursor.
 */
public final class FavoritesQuery implements ApolloOperation.Query<FavoritesQuery.Data, FavoritesQuery.Data, FavoritesQuery.Variables> {
  /**
   * Holds the whole request text that queryDocument() returns. The query body names
   * PageInfoFragment, TrackFragment and FavUnionFragment, and those fragments spread further ones
   * such as TrackBaseInfoFragment and AuthorFragment, so every definition they reach must stay in
   * this string or the document will not resolve. Aliases like isKsMemberRes: isKaishuPay and
   * actualPrice: actualCoins make the response carry the alias names, not the server field names.
   * minify runs once, when the class loads.
   */
  public static final String OPERATION_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query favorites($first: Int, $after: String, $last: Int, $before: String, $childId: ID!, $type: ResourceEnum!) {\n"
      + "  favorites(first: $first, after: $after, last: $last, before: $before, childId: $childId, type: $type) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      id\n"
      + "      track {\n"
      + "        __typename\n"
      + "        ... TrackFragment\n"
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
      + "}"
  );

  /**
   * Shared instance returned by name(). Its string matches the operation name written after the
   * query keyword in OPERATION_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Keep this equal to the name in the document text if either one is renamed.
      return "favorites";
    }
  };

  /**
   * Built once in the constructor; variables() returns this same instance on every call.
   */
  private final Variables variables;

  /**
   * Each paging argument is an Input wrapper, so an absent value is told apart from a defined one.
   * Forward paging example: first defined as 20, after defined as the previous page's endCursor,
   * last and before absent; the request then carries first, after, childId and type only. Backward
   * paging uses last with before set to startCursor.
   */
  public FavoritesQuery(@NotNull com.apollographql.apollo.api.Input<Integer> first,
      @NotNull com.apollographql.apollo.api.Input<String> after,
      @NotNull com.apollographql.apollo.api.Input<Integer> last,
      @NotNull com.apollographql.apollo.api.Input<String> before, @NotNull String childId,
      @NotNull ResourceEnum type) {
    // These checks reject a null wrapper or a null required argument at construction, before any
    // request is built. They do not look at the value inside a defined Input.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(type, "type == null");
    // Variables is built after all six checks pass, so it never sees a null wrapper from this
    // path.
    variables = new Variables(first, after, last, before, childId, type);
  }

  @Override
  public String operationId() {
    // Returns a constant. It is not computed from OPERATION_DOCUMENT at run time, so editing the
    // document text leaves this value unchanged.
    return "6ca384fed3b80e5ddf1b7fede1149cf76fcc1ff5fc4d77a715ebd05b6e94f70c";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call makes a new DataMapper. The mapper creates its child mappers once as fields and
    // reuses them for every nested object it reads.
    return new Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withErrors, boolean dataOnly, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer gets this operation and uses the name, document and variables exposed
    // here. The withErrors and dataOnly flags and the scalar adapters pass through unchanged.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withErrors, dataOnly, scalarTypeAdapters);
  }

  @Override
  public FavoritesQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because Data is used as both the raw result type and the wrapped result type.
    return data;
  }

  /**
   * Keeps the six request arguments. valueMap() and marshaller() must stay in step: both include a
   * paging argument only when its Input is defined, and both always include childId and type.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final Input<Integer> firstInput;

    private final Input<String> afterInput;

    private final Input<Integer> lastInput;

    private final Input<String> beforeInput;

    private final @NotNull String childId;

    private final @NotNull ResourceEnum type;

    /**
     * Insertion order is kept, so valueMap() lists the variables in a fixed order: the set paging
     * entries, then childId, then type. Being transient, the map is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    /**
     * Package-private and repeats none of the null checks, so a caller must pass non-null
     * wrappers. A null wrapper fails at the first .defined access below.
     */
    Variables(Input<Integer> firstInput, Input<String> afterInput, Input<Integer> lastInput,
        Input<String> beforeInput, @NotNull String childId, @NotNull ResourceEnum type) {
      this.firstInput = firstInput;
      this.afterInput = afterInput;
      this.lastInput = lastInput;
      this.beforeInput = beforeInput;
      this.childId = childId;
      this.type = type;
      // An undefined Input is left out of the map entirely, not stored as null. Example: first
      // defined as 10 and the other three absent gives the map {first=10, childId=…, type=…}.
      if (firstInput.defined) {
        variablesMap.put("first", firstInput.value);
      }
      if (afterInput.defined) {
        variablesMap.put("after", afterInput.value);
      }
      if (lastInput.defined) {
        variablesMap.put("last", lastInput.value);
      }
      if (beforeInput.defined) {
        variablesMap.put("before", beforeInput.value);
      }
      // The required pair goes in last, so it follows any paging entries in the map's iteration
      // order.
      variablesMap.put("childId", childId);
      variablesMap.put("type", type);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields, so every call writes the
      // same output for the same Variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These four tests mirror the ones in the constructor. A defined Input is written even
          // when the value inside it is null, and that null is handed to the writer.
          if (firstInput.defined) {
            writer.writeInt("first", firstInput.value);
          }
          if (afterInput.defined) {
            writer.writeString("after", afterInput.value);
          }
          if (lastInput.defined) {
            writer.writeInt("last", lastInput.value);
          }
          if (beforeInput.defined) {
            writer.writeString("before", beforeInput.value);
          }
          // childId is written as the ID custom scalar, so the adapter registered for
          // CustomType.ID in the composer's scalar adapters encodes it.
          writer.writeCustom("childId", CustomType.ID, childId);
          // The enum goes over the wire as its rawValue() string, not as its Java constant name.
          writer.writeString("type", type.rawValue());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wrapping keeps callers from changing the map. The backing map is filled only in the
      // constructor, so the view does not change afterwards.
      return Collections.unmodifiableMap(variablesMap);
    }
  }

  /**
   * Root of the parsed response: one nullable favorites object. It is both the raw and the wrapped
   * result of the query.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("favorites", "favorites", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(6)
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
        .put("type", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @Nullable Favorites favorites;

    /**
     * The three cache fields are transient and volatile and start unset. Because the data fields
     * are final, two threads that race only compute the same value twice.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Favorites favorites) {
      this.favorites = favorites;
    }

    public @Nullable Favorites getFavorites() {
      return favorites;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When favorites is null, the field is written as a null object rather than skipped.
          writer.writeObject(RESPONSE_FIELDS[0], favorites != null ? favorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The text reflects the nested objects' own
      // toString at that moment.
      if (cachedString == null) {
        cachedString = "Data{"
          + "favorites=" + favorites
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null favorites are equal; a null on one side only makes them
        // unequal.
        return ((this.favorites == null) ? (that.favorites == null) : this.favorites.equals(that.favorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Multiply-then-xor with 1000003, the same scheme used by every class here. With favorites
        // null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (favorites == null) ? 0 : favorites.hashCode();
        cachedHashCode = h;
        // The flag is set after cachedHashCode is written. Both fields are volatile, so a thread
        // that sees the flag true also sees the stored hash.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Favorites.FavoritesMapper favoritesMapper = new Favorites.FavoritesMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The favorites field is read as an object, and its nested reader is handed to
        // favoritesMapper, which parses the connection.
        final Favorites favorites = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Favorites>() {
          @Override
          public Favorites read(ResponseReader reader) {
            return favoritesMapper.map(reader);
          }
        });
        return new Data(favorites);
      }
    }
  }

  /**
   * One page of favorites: the type name, the total count, the paging cursors and the nodes of
   * this page. All four fields are required.
   */
  public static class Favorites {
    /**
     * The marshaller and the mapper both index this array by position: 0 typename, 1 totalCount, 2
     * pageInfo, 3 nodes. The false flags mark each field non-nullable. Reordering the array
     * without updating those indexes would read or write the wrong field.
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

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Favorites(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      // A missing required value fails here, while the response is being mapped, rather than later
      // in a getter.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public int getTotalCount() {
      return totalCount;
    }

    public @NotNull PageInfo2 getPageInfo() {
      return pageInfo;
    }

    public @NotNull List<Node> getNodes() {
      return nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], totalCount);
          // pageInfo is never null after construction, so its marshaller is called directly,
          // unlike the nullable favorites in Data.
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          // The ListWriter gets the list back untyped, so it casts it to List<Node> and writes
          // each node as an object through that node's own marshaller.
          writer.writeList(RESPONSE_FIELDS[3], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator<Node> iterator = ((List<Node>) items).iterator(); iterator.hasNext();) {
                Node item = iterator.next();
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Favorites{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Favorites) {
        Favorites that = (Favorites) o;
        // typename is part of equality, so identical data under a different __typename compares
        // unequal. Lists compare element by element through Node.equals.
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
        // Same scheme with four mixing rounds. Integer overflow in the multiplications wraps
        // silently, which is harmless because only the spread of values matters.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // totalCount is xored in directly, with no hashing step, because it is already an int.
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

    public static final class FavoritesMapper implements ResponseFieldMapper<Favorites> {
      /**
       * Both child mappers are created once per FavoritesMapper and reused for every pageInfo and
       * node it reads.
       */
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Favorites map(ResponseReader reader) {
        // Fields are read in the same order as RESPONSE_FIELDS. readInt returns a primitive
        // because the count is non-nullable.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final int totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list item is read as a nested object and passed to nodeMapper. The resulting list
        // goes straight into the constructor, which rejects a null list.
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
        return new Favorites(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Holds the page's type name plus its PageInfoFragment data. The fragment's fields sit at the
   * same level as __typename in the response, not under a child key.
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull PageInfoFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull PageInfoFragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields are written into the current object, not nested under a field,
          // matching how a spread merges its fields into the parent.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Reads from the same reader that produced typename, because the spread fragment's fields
        // share this object.
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Thin holder for the shared PageInfoFragment, which carries the cursors and the has-page
     * flags. Only its equality and hash feed into PageInfo2.
     */
    public static class PageInfoFragments {
      final @NotNull PageInfoFragment pageInfoFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public @NotNull PageInfoFragment getPageInfoFragment() {
        return pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the enclosing
            // object.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return cachedString;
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
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * A fragment entry keyed on __typename. The empty condition list places no type-name
         * condition on the fragment read.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull PageInfoFragments map(ResponseReader reader) {
          // readFragment hands the same object's reader to the shared fragment mapper, which pulls
          // the cursor fields it needs.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One favorite entry. It carries a required type name and ID, plus an optional track and an
   * optional resource.
   */
  public static class Node {
    /**
     * id is a custom scalar of type ID and arrives as a String through the ID adapter. track and
     * resource are marked nullable, so either may be absent in a node.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("track", "track", null, true, Collections.emptyList()),
      ResponseField.forObject("resource", "resource", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    /**
     * Still read and written back, but not exposed through a getter; it still takes part in
     * equals, hashCode and toString.
     */
    final @Deprecated @Nullable Track track;

    final @Nullable Resource resource;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @NotNull String id,
        @Deprecated @Nullable Track track, @Nullable Resource resource) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // track and resource are stored without checks, so a node may hold neither, one or both.
      this.track = track;
      this.resource = resource;
    }

    public @Nullable Resource getResource() {
      return resource;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The cast is needed because the array holds plain ResponseField while writeCustom takes
          // the CustomTypeField subtype that forCustomType created.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
          // A null track or resource is written as a null object, so a round trip through the
          // marshaller keeps the absence.
          writer.writeObject(RESPONSE_FIELDS[2], track != null ? track.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[3], resource != null ? resource.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "track=" + track + ", "
          + "resource=" + resource
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Both nullable members are compared null-safely: null equals only null.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.track == null) ? (that.track == null) : this.track.equals(that.track))
         && ((this.resource == null) ? (that.resource == null) : this.resource.equals(that.resource));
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
        // A null member adds 0 before the next multiply, so a node with no track still hashes
        // deterministically.
        h ^= (track == null) ? 0 : track.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      /**
       * Both child mappers are reused for every node this NodeMapper reads.
       */
      final Track.TrackMapper trackMapper = new Track.TrackMapper();

      final Resource.ResourceMapper resourceMapper = new Resource.ResourceMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Same cast as in the marshaller. The value is decoded by the adapter registered for
        // CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final @Deprecated Track track = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<Track>() {
          @Override
          public Track read(ResponseReader reader) {
            return trackMapper.map(reader);
          }
        });
        final Resource resource = reader.readObject(RESPONSE_FIELDS[3], new ResponseReader.ObjectReader<Resource>() {
          @Override
          public Resource read(ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        // A missing typename or id fails in the constructor. A missing track or resource just
        // becomes null.
        return new Node(typename, id, track, resource);
      }
    }
  }

  /**
   * Wraps the ResourceUnion member returned for a favorite. typename names the concrete member,
   * and the FavUnionFragment data decodes it as a Track or a DalteNixVoice.
   */
  public static class Resource {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull ResourceFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The fragment holder is required, even though the union may match only one of the fragment's
     * branches.
     */
    public Resource(@NotNull String typename, @NotNull ResourceFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull ResourceFragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // Like PageInfo2, the union fragment's fields are written into this object rather than
          // under a child field.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Resource{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ResourceMapper implements ResponseFieldMapper<Resource> {
      final ResourceFragments.ResourceFragmentsMapper fragmentsMapper = new ResourceFragments.ResourceFragmentsMapper();

      @Override
      public Resource map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The union fragment is read from the same reader, after typename, because the fragment's
        // fields share this object.
        final ResourceFragments fragments = fragmentsMapper.map(reader);
        return new Resource(typename, fragments);
      }
    }

    public static class ResourceFragments {
      /**
       * The fully qualified type is app.fragment.Resource, the fragment class. It is not this
       * nested Resource, whose simple name would otherwise shadow it.
       */
      final @NotNull app.fragment.Resource favUnionFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public ResourceFragments(@NotNull app.fragment.Resource favUnionFragment) {
        this.favUnionFragment = Utils.checkNotNull(favUnionFragment, "favUnionFragment == null");
      }

      public @NotNull app.fragment.Resource getFavUnionFragment() {
        return favUnionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The union fragment's own marshaller decides which branch's fields to write.
            writer.writeFragment(favUnionFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "favUnionFragment=" + favUnionFragment
            + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ResourceFragments) {
          ResourceFragments that = (ResourceFragments) o;
          // Equality falls through to the fragment class, so two resources match only when their
          // decoded union data matches.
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
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class ResourceFragmentsMapper implements ResponseFieldMapper<ResourceFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Fully qualified for the same reason: its mapper is the fragment's ResourceMapper, not
         * the outer ResourceMapper above.
         */
        final app.fragment.Resource.ResourceMapper favUnionFragmentMapper = new app.fragment.Resource.ResourceMapper();

        @Override
        public @NotNull ResourceFragments map(ResponseReader reader) {
          // The fragment mapper receives this object's reader and uses the __typename already
          // present there to choose the union branch.
          final app.fragment.Resource favUnionFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<app.fragment.Resource>() {
            @Override
            public app.fragment.Resource read(ResponseReader reader) {
              return favUnionFragmentMapper.map(reader);
            }
          });
          return new ResourceFragments(favUnionFragment);
        }
      }
    }
  }

  /**
   * The deprecated per-node track. Same layout as Resource, but it wraps TrackFragment directly
   * instead of a union fragment.
   */
  public static class Track {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull TrackFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Track(@NotNull String typename, @NotNull TrackFragments fragments) {
      // Required, as in the other wrappers: a track present in the response must carry both its
      // type name and its fragment data.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // Writes typename first, then lets the fragment add its fields at the same level of the
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Track{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class TrackMapper implements ResponseFieldMapper<Track> {
      final TrackFragments.TrackFragmentsMapper fragmentsMapper = new TrackFragments.TrackFragmentsMapper();

      @Override
      public Track map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Read on the same reader right after typename, mirroring the write order in the
        // marshaller.
        final TrackFragments fragments = fragmentsMapper.map(reader);
        return new Track(typename, fragments);
      }
    }

    /**
     * Holder for the shared TrackFragment, which brings in the base info, albums, authors, status
     * and tags spread by the query text.
     */
    public static class TrackFragments {
      final @NotNull TrackFragment trackFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public TrackFragments(@NotNull TrackFragment trackFragment) {
        this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment writes its nested albums, authors and tags itself; this holder only
            // starts the fragment write.
            writer.writeFragment(trackFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "trackFragment=" + trackFragment
            + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof TrackFragments) {
          TrackFragments that = (TrackFragments) o;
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
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class TrackFragmentsMapper implements ResponseFieldMapper<TrackFragments> {
        /**
         * Same fragment entry shape as the other fragment mappers: keyed on __typename with no
         * type-name conditions.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

        @Override
        public @NotNull TrackFragments map(ResponseReader reader) {
          // The reader is handed to the shared TrackFragment mapper, which parses every field of
          // the track fragment and the fragments it spreads.
          final TrackFragment trackFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentMapper.map(reader);
            }
          });
          // A null result from the fragment read would fail in the TrackFragments constructor's
          // null check.
          return new TrackFragments(trackFragment);
        }
      }
    }
  }
}
