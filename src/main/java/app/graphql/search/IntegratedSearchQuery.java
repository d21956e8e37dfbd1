/*
 * Builds a GraphQL query that runs three keyword searches in one request, named albumSearch,
 * trackSearch and dalteNixSearch, each taking the same keyword and an optional item count, and
 * turns the JSON response back into typed objects. IntegratedSearchQuery holds the Variables and
 * hands the document, variables and Data.Mapper to the Apollo runtime. When a response is read,
 * Data.Mapper calls one mapper per search, which reads the type name, total count, page info and a
 * list of nodes. Each page info and node passes the same reader on to the PageInfoFragment and
 * Block fragment mappers for its remaining fields. Every response class can marshal itself back
 * out through a ResponseWriter in the same field order, and caches its toString and hashCode after
 * the first call.
 */
package app.graphql.search;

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

import app.fragment.Block;
import app.fragment.PageInfoFragment;

/**
 * A query operation whose data type and wrapped type are both Data. An instance holds only the
 * Variables built by its constructor and never changes after that; the document, operation name
 * and id are static or constant and shared by every instance.
 */
public final class IntegratedSearchQuery implements ApolloOperation.Query<IntegratedSearchQuery.Data, IntegratedSearchQuery.Data, IntegratedSearchQuery.Variables> {
  /**
   * The three top-level selections share the same arguments and the same sub-selection, and the
   * string also carries every fragment they spread. Each selection has a matching entry in a
   * responseFields array and a mapper call below, so adding or renaming a field means changing
   * this string, the responseFields entry, the mapper and the marshaller together. The fields
   * inside the fragments, including the originalCash and discountCash aliases, are not read in
   * this class: node data goes to Block.BlockMapper and page data to
   * PageInfoFragment.PageInfoFragmentMapper.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query integratedSearch($keyword: String!, $itemCount: Int) {\n  albumSearch(first: $itemCount, value: $keyword) {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n    nodes {\n      __typename\n      ...BlockFragment\n    }\n  }\n  trackSearch(first: $itemCount, value: $keyword) {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n    nodes {\n      __typename\n      ...BlockFragment\n    }\n  }\n  dalteNixSearch(first: $itemCount, value: $keyword) {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n    nodes {\n      __typename\n      ...BlockFragment\n    }\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment BlockFragment on Block {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  subscript\n  ... on LargeImageWithTextBelowBlock {\n    badge {\n      __typename\n      ...BadgeFragment\n    }\n    content\n    authors {\n      __typename\n      ...AuthorFragment\n    }\n  }\n  ... on TrackBlock {\n    authors {\n      __typename\n      ...AuthorFragment\n    }\n  }\n  ... on FunctionalAreaBlock {\n    category\n  }\n  ... on MiddleImageBlock {\n    content\n    authors {\n      __typename\n      ...AuthorFragment\n    }\n    tags {\n      __typename\n      ...TagFragment\n    }\n  }\n  ... on PlainTextBlock {\n    button {\n      __typename\n      ...ButtonFragment\n    }\n  }\n  ... on SmallImageBlock {\n    button {\n      __typename\n      ...ButtonFragment\n    }\n  }\n  ... on SkillBlock {\n    badge {\n      __typename\n      ...BadgeFragment\n    }\n  }\n  ... on CourseLargeImageBlock {\n    ...CourseLargeImageBlockFragment\n  }\n  ... on CourseMiddleImageBlock {\n    ...CourseMiddleImageBlockFragment\n  }\n}\nfragment BadgeFragment on Badge {\n  __typename\n  badgeShape\n  text\n  textColor\n  textSize\n  backgroundColors\n  shadow\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment ButtonFragment on Button {\n  __typename\n  type\n  title\n  link\n  isDisable\n}\nfragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}\nfragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}");

  /**
   * name() returns this value. It matches the operation name written in queryDocument, so keep the
   * two in step when renaming.
   */
  public static final OperationName operation = new OperationName() {
    @Override
    public String name() {
      return "integratedSearch";
    }
  };

  /**
   * Built once in the constructor and returned by variables() for every request made with this
   * instance.
   */
  private final Variables variables;

  /**
   * keyword is declared String! in the document, so a null keyword is rejected here. itemCount
   * must be a non-null Input wrapper even when no count is wanted. For example, Input.absent()
   * passes this check and later leaves $itemCount out of the request entirely.
   */
  public IntegratedSearchQuery(@NotNull String keyword, @NotNull Input<Integer> itemCount) {
    Utils.checkNotNull(keyword, "keyword == null");
    Utils.checkNotNull(itemCount, "itemCount == null");
    this.variables = new Variables(keyword, itemCount);
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public String operationId() {
    // A fixed identifier for this exact document text. It does not depend on the variables, so
    // every instance returns the same string whatever keyword or count it carries.
    return "e98c28a9f45307f4fb8a9a4ff6b8b36feed0502ec6c7b289f01b46eb00d11d18";
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Hands this operation to the library composer, which takes the document, id, name and
    // variables from the methods of this class. The two flags control whether a persisted-query id
    // and the full document text go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operation;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the parsed type and the wrapped type, so no conversion is needed and the parsed
    // object is returned as it is.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper is built on every call, together with the tree of nested mappers that its
    // field initializers create.
    return new Data.Mapper();
  }

  /**
   * Holds the two GraphQL variables in two forms. The final fields are used by marshaller() to
   * write the JSON variables object, and valueMap is an insertion-ordered copy exposed to callers.
   * Both follow the same rule: itemCount is present only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keyword before itemCount when the map is iterated. Marking the map
     * transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    @NotNull
    private final String keyword;

    private final Input<Integer> itemCount;

    /**
     * Package-private and without null checks of its own. The outer constructor has already
     * rejected a null keyword and a null itemCount before calling this, which matters because
     * itemCount.defined is read below.
     */
    Variables(@NotNull String keyword, Input<Integer> itemCount) {
      this.keyword = keyword;
      this.itemCount = itemCount;
      this.valueMap.put("keyword", keyword);
      // An absent Input adds no key at all. A defined Input whose value is null adds itemCount
      // mapped to null, so a caller of valueMap() can tell the two cases apart with containsKey.
      if (itemCount.defined) {
        this.valueMap.put("itemCount", itemCount.value);
      }

    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables each time it is called. It reads the final fields rather than
      // valueMap, and neither can change after construction, so the written JSON and valueMap()
      // always agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("keyword", keyword);
          // This is the same defined check as in the constructor. With Input.absent() nothing is
          // written and the request carries no $itemCount. A defined Input is written even when
          // its value is null.
          if (Variables.this.itemCount.defined) {
            writer.writeInt("itemCount", (Integer) Variables.this.itemCount.value);
          }

        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map. The map is filled only in the constructor, so the
      // view's contents never change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response, with one nullable result per search in the same order as responseFields.
   * Instances are not changed after construction, which is what keeps the lazily cached toString
   * and hashCode correct.
   */
  public static class Data implements Operation.Data {
    /**
     * The order is fixed: index 0 is albumSearch, 1 is trackSearch and 2 is dalteNixSearch. The
     * marshaller and the mapper address the fields by these indexes. The argument maps name
     * variables, not values, so $itemCount and $keyword are substituted when the arguments are
     * resolved. The true flag makes each field optional, so a null search result becomes a null
     * field rather than an error.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("albumSearch", "albumSearch", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "itemCount")
          .build())
        .put("value", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
          .build()).build(), true, Collections.emptyList()),
      ResponseField.forObject("trackSearch", "trackSearch", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "itemCount")
          .build())
        .put("value", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
          .build()).build(), true, Collections.emptyList()),
      ResponseField.forObject("dalteNixSearch", "dalteNixSearch", new UnmodifiableMapBuilder<String, Object>(2)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "itemCount")
          .build())
        .put("value", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
          .build()).build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries null for albumSearch. The marshaller then writes that field
     * with no marshaller instead of calling one on null.
     */
    @Nullable
    final AlbumSearch albumSearch;

    @Nullable
    final TrackSearch trackSearch;

    @Nullable
    final DalteNixSearch dalteNixSearch;

    /**
     * Set on the first toString call. volatile makes the cached string visible to other threads.
     * Two threads racing on the first call may each build the string, and either result is
     * acceptable because the two are equal.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    /**
     * hashCode writes hashCodeValue before this flag, and both fields are volatile, so a thread
     * that reads true here also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Stores the three results without null checks, because each search field is optional and any
     * of them may be absent in a response.
     */
    public Data(@Nullable AlbumSearch albumSearch, @Nullable TrackSearch trackSearch,
        @Nullable DalteNixSearch dalteNixSearch) {
      this.albumSearch = albumSearch;
      this.trackSearch = trackSearch;
      this.dalteNixSearch = dalteNixSearch;
    }

    @Nullable
    public AlbumSearch albumSearch() {
      return this.albumSearch;
    }

    @Nullable
    public DalteNixSearch dalteNixSearch() {
      return this.dalteNixSearch;
    }

    @Nullable
    public TrackSearch trackSearch() {
      return this.trackSearch;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the three fields in index order. For a search that is null, null is passed in place
      // of a marshaller, so marshaller() is never called on a missing result.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(responseFields[0], albumSearch != null ? albumSearch.marshaller() : null);
          writer.writeObject(responseFields[1], trackSearch != null ? trackSearch.marshaller() : null);
          writer.writeObject(responseFields[2], dalteNixSearch != null ? dalteNixSearch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built only once. Each nested result contributes its own cached toString
      // output, and a null result is appended as the text null.
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("albumSearch=").append(albumSearch).append(", ");
        builder.append("trackSearch=").append(trackSearch).append(", ");
        builder.append("dalteNixSearch=").append(dalteNixSearch);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      // The identity check comes first. Otherwise each field is compared with a null-safe check,
      // so two Data objects whose three searches are all null are equal.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.albumSearch == null) ? (that.albumSearch == null) : this.albumSearch.equals(that.albumSearch))
                        && ((this.trackSearch == null) ? (that.trackSearch == null) : this.trackSearch.equals(that.trackSearch))
                        && ((this.dalteNixSearch == null) ? (that.dalteNixSearch == null) : this.dalteNixSearch.equals(that.dalteNixSearch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for a Data whose three results are all null. h goes from 1 to 1000003, and
      // the XOR with 0 leaves it there. The next multiply overflows int to −721379959, and the
      // last step wraps again. Silent wrap-around is acceptable for a hash. Because each field is
      // mixed in after a further multiply, the same objects placed in different slots usually hash
      // differently.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (albumSearch == null) ? 0 : albumSearch.hashCode();
        h *= 1000003;
        h ^= (trackSearch == null) ? 0 : trackSearch.hashCode();
        h *= 1000003;
        h ^= (dalteNixSearch == null) ? 0 : dalteNixSearch.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * The entry point for reading a response. It owns one mapper per search, created once with the
     * Mapper and reused for every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AlbumSearch.Mapper albumSearchMapper = new AlbumSearch.Mapper();

      final TrackSearch.Mapper trackSearchMapper = new TrackSearch.Mapper();

      final DalteNixSearch.Mapper dalteNixSearchMapper = new DalteNixSearch.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each readObject call pairs a responseFields entry with an ObjectReader that forwards to
        // the matching sub-mapper. The index must match the position of the field name in
        // responseFields; otherwise a search result would be stored in the wrong slot of Data.
        AlbumSearch albumSearch = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<AlbumSearch>() {
          @Override
          public AlbumSearch read(ResponseReader reader) {
            return albumSearchMapper.map(reader);
          }
        });
        TrackSearch trackSearch = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<TrackSearch>() {
          @Override
          public TrackSearch read(ResponseReader reader) {
            return trackSearchMapper.map(reader);
          }
        });
        // Index 2 is the last entry in responseFields. Adding a fourth search would need its own
        // descriptor, field, mapper call, equals and hashCode step, and marshal line.
        DalteNixSearch dalteNixSearch = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<DalteNixSearch>() {
          @Override
          public DalteNixSearch read(ResponseReader reader) {
            return dalteNixSearchMapper.map(reader);
          }
        });
        // Any of the three may be null here; Data accepts that.
        return new Data(albumSearch, trackSearch, dalteNixSearch);
      }
    }
  }

  /**
   * One page of album results: type name, total hit count, paging info and the nodes on this page.
   * TrackSearch and DalteNixSearch have the same shape, so changes here usually need mirroring
   * there.
   */
  public static class AlbumSearch {
    /**
     * Field descriptors shared by the mapper and the marshaller, in index order: 0 typename, 1
     * totalCount, 2 pageInfo, 3 nodes. All four are marked non-optional by the false flag, unlike
     * the optional search fields in Data.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * The count the server reports for the whole search, which is separate from nodes.size(). It
     * is stored as a primitive, so it cannot be null and the constructor does not check it.
     */
    final int totalCount;

    @NotNull
    final AlbumPageInfo pageInfo;

    @NotNull
    final List<AlbumNode> nodes;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename, pageInfo or nodes, each with its own message. An empty nodes list
     * is accepted: a totalCount of 0 with an empty list is a valid instance.
     */
    public AlbumSearch(@NotNull String typename, int totalCount, @NotNull AlbumPageInfo pageInfo,
        @NotNull List<AlbumNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      // checkNotNull returns its argument, so the list is stored by reference. The caller must not
      // change it after construction, or the cached hash and string would no longer match the
      // contents.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    @NotNull
    public List<AlbumNode> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in responseFields order, the same order in which the mapper reads
          // them.
          writer.writeString(responseFields[0], typename);
          writer.writeInt(responseFields[1], totalCount);
          writer.writeObject(responseFields[2], pageInfo.marshaller());
          // ListWriter receives a raw List, so each item is cast back to AlbumNode. The typed
          // nodes field keeps every element an AlbumNode, so the cast holds.
          writer.writeList(responseFields[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AlbumNode) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Cached in the same way as Data.toString. The nested pageInfo and each node print through
      // their own cached toString.
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder("AlbumSearch{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("totalCount=").append(totalCount).append(", ");
        builder.append("pageInfo=").append(pageInfo).append(", ");
        builder.append("nodes=").append(nodes);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumSearch) {
        AlbumSearch that = (AlbumSearch) o;
        // typename, pageInfo and nodes are non-null by construction, so they are compared without
        // null checks. List.equals compares the nodes element by element in order, so the same
        // hits in a different order are not equal.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as Data, over four fields. totalCount is XORed
      // in directly, so a count of 0 leaves h unchanged at that step.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Reads one search object. Its page info and node mappers are created once per Mapper and
     * reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<AlbumSearch> {
      final AlbumPageInfo.Mapper pageInfoMapper = new AlbumPageInfo.Mapper();

      final AlbumNode.Mapper nodeMapper = new AlbumNode.Mapper();

      @Override
      public AlbumSearch map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        // readInt returns an Integer that is unboxed here. Because totalCount is declared
        // non-optional, the response is expected to carry a number for it.
        int totalCount = reader.readInt(responseFields[1]);
        AlbumPageInfo pageInfo = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<AlbumPageInfo>() {
          @Override
          public AlbumPageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // readList calls the ListReader once for each JSON array element and keeps the results in
        // order. Each element is itself an object, which is why a nested readObject call is
        // needed.
        List<AlbumNode> nodes = reader.readList(responseFields[3], new ResponseReader.ListReader<AlbumNode>() {
          @Override
          public AlbumNode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AlbumNode>() {
              @Override
              public AlbumNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // The constructor's null checks run here, so a missing typename, pageInfo or nodes in the
        // response surfaces as a NullPointerException from map.
        return new AlbumSearch(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Paging info for the album search: the type name plus the PageInfoFragment fields (cursors and
   * previous/next flags, per queryDocument). It matches TrackPageInfo and DalteNixPageInfo
   * except for the class.
   */
  public static class AlbumPageInfo {
    /**
     * Only index 0 is read and written by this class. The PageInfoFragment fields are handled by
     * PageInfoFragments on the same reader and writer.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Private, with no accessor, so outside this class the page info is visible only through
     * toString, equals and hashCode.
     */
    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public AlbumPageInfo(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename and then lets the fragment write its fields into the same writer. The
     * output is therefore one flat object rather than a nested one, matching the
     * ...PageInfoFragment spread in the document.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The label printed is PageInfo, not the class name. TrackPageInfo and DalteNixPageInfo
        // print PageInfo1 and PageInfo2, which is how log lines tell the three apart.
        StringBuilder builder = new StringBuilder("PageInfo{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumPageInfo) {
        AlbumPageInfo that = (AlbumPageInfo) o;
        // Both parts must match. Two page infos carrying the same fragment data under different
        // type names are not equal.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumPageInfo> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public AlbumPageInfo map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        // The same reader is passed on, not a child reader, so the fragment mapper reads its
        // fields from the pageInfo object itself.
        PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new AlbumPageInfo(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread in pageInfo so that the fragment value gets its own
     * equality and hashing. A further spread in the document would become another field here.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Hands the fragment's own marshaller to writeFragment. Because the outer marshaller
            // calls this with its own writer, the fragment fields land in the same object as
            // __typename.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("pageInfoFragment=").append(pageInfoFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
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
          // Worked example: h starts at 1 and the multiply makes it 1000003. If
          // pageInfoFragment.hashCode() were 5, the XOR would give 1000006, because only the low
          // bits 011 and 101 differ.
          h ^= pageInfoFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * A single fragment descriptor keyed on __typename. The empty list means readFragment is
         * given no type-name condition for this spread.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // If readFragment returns null, the PageInfoFragments constructor throws. A page info
          // without the fragment fields therefore cannot be built.
          PageInfoFragment pageInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One node of the album result list: the GraphQL type name of the object, plus the BlockFragment
   * data read from the same JSON object.
   */
  public static class AlbumNode {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public AlbumNode(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same flattening as the page info: __typename first, then the Block fragment's
          // fields written into the same object by the fragments marshaller.
          writer.writeString(responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Prints with the label Node. Track nodes print as Node1 and the third search's nodes as
        // Node2.
        StringBuilder builder = new StringBuilder("Node{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumNode) {
        AlbumNode that = (AlbumNode) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<AlbumNode> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public AlbumNode map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        // The reader is shared with the fragment mapper, so the Block fields come from the node
        // object itself rather than from a nested key.
        Fragments fragments = fragmentsMapper.map(reader);
        return new AlbumNode(typename, fragments);
      }
    }

    /**
     * Holds the Block read for this node and is the only place the node's block data is kept.
     */
    public static class Fragments {
      @NotNull
      final Block blockFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull Block blockFragment) {
        // blockFragment is never null after construction. A node whose fragment could not be read
        // fails here instead of producing a node with no data.
        this.blockFragment = Utils.checkNotNull(blockFragment, "blockFragment == null");
      }

      @NotNull
      public Block block() {
        return this.blockFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates all block fields to Block's own marshaller. The fields written here are
            // whatever Block.marshaller() writes, not a list kept in this class.
            writer.writeFragment(blockFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("blockFragment=").append(blockFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.blockFragment.equals(that.blockFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= blockFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The same fragment descriptor as in the page info mappers: keyed on __typename, with no
         * type condition on the Block spread.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Block.BlockMapper does the actual field reading for every node. This class only wraps
         * its result and applies the null check.
         */
        final Block.BlockMapper blockFragmentMapper = new Block.BlockMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          Block blockFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<Block>() {
            @Override
            public Block read(ResponseReader reader) {
              return blockFragmentMapper.map(reader);
            }
          });
          return new Fragments(blockFragment);
        }
      }
    }
  }

  /**
   * Results of trackSearch, laid out exactly like AlbumSearch but typed to TrackPageInfo and
   * TrackNode. A track list and an album list therefore cannot be mixed, and they never compare
   * equal.
   */
  public static class TrackSearch {
    /**
     * The same four descriptors in the same index order as in AlbumSearch. The marshaller and
     * mapper below use indexes 0 to 3 in the same way.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    final int totalCount;

    @NotNull
    final TrackPageInfo pageInfo;

    @NotNull
    final List<TrackNode> nodes;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Applies the same null checks as AlbumSearch. totalCount is not compared with nodes.size(),
     * so any reported count is accepted.
     */
    public TrackSearch(@NotNull String typename, int totalCount, @NotNull TrackPageInfo pageInfo,
        @NotNull List<TrackNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    @NotNull
    public List<TrackNode> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          writer.writeInt(responseFields[1], totalCount);
          writer.writeObject(responseFields[2], pageInfo.marshaller());
          // Each element is cast to TrackNode. The element type of the nodes field keeps those
          // casts valid.
          writer.writeList(responseFields[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((TrackNode) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The label matches the class name here, unlike the page info and node classes nested
        // below it.
        StringBuilder builder = new StringBuilder("TrackSearch{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("totalCount=").append(totalCount).append(", ");
        builder.append("pageInfo=").append(pageInfo).append(", ");
        builder.append("nodes=").append(nodes);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrackSearch) {
        TrackSearch that = (TrackSearch) o;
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
        // After the typename step, the count is XORed into h. For example, a count of 3 flips the
        // two lowest bits of h at that step before the next multiply spreads them.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Created once in Data.Mapper's field initializer and reused for every response that
     * Data.Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TrackSearch> {
      final TrackPageInfo.Mapper pageInfoMapper = new TrackPageInfo.Mapper();

      final TrackNode.Mapper nodeMapper = new TrackNode.Mapper();

      @Override
      public TrackSearch map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        int totalCount = reader.readInt(responseFields[1]);
        TrackPageInfo pageInfo = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<TrackPageInfo>() {
          @Override
          public TrackPageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Produces one TrackNode for each array element, in the order the server sent them.
        List<TrackNode> nodes = reader.readList(responseFields[3], new ResponseReader.ListReader<TrackNode>() {
          @Override
          public TrackNode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TrackNode>() {
              @Override
              public TrackNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // A missing typename, pageInfo or nodes throws here through the constructor, exactly as in
        // AlbumSearch.Mapper.
        return new TrackSearch(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Paging info for trackSearch, read from the page info JSON in the same flat way as
   * AlbumPageInfo: the type name plus one fragment read from the same object.
   */
  public static class TrackPageInfo {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * TrackPageInfo.PageInfoFragments is a different class from AlbumPageInfo.PageInfoFragments.
     * Their equals methods therefore never match each other, even when the fragment data is the
     * same.
     */
    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public TrackPageInfo(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written before the fragment fields, mirroring the read order in the
          // Mapper.
          writer.writeString(responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Prints as PageInfo1, not TrackPageInfo.
        StringBuilder builder = new StringBuilder("PageInfo1{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrackPageInfo) {
        TrackPageInfo that = (TrackPageInfo) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<TrackPageInfo> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public TrackPageInfo map(ResponseReader reader) {
        // Reads __typename first, then the fragment from the same reader. The fragment mapper
        // therefore sees the pageInfo object's own fields.
        String typename = reader.readString(responseFields[0]);
        PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new TrackPageInfo(typename, fragments);
      }
    }

    /**
     * The page info fragment wrapper for trackSearch. It has the same null rule and hashing as its
     * album counterpart.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written into whatever object the caller is currently
            // writing, here the trackSearch page info.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("pageInfoFragment=").append(pageInfoFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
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
          // A single XOR after the first multiply, so this hash is 1000003 XORed with the
          // fragment's hash code.
          h ^= pageInfoFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * Keyed on __typename with no type condition, so readFragment is asked to read the spread
         * without any type-name check.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // A null result from readFragment makes the PageInfoFragments constructor throw, so
          // every TrackPageInfo carries fragment data.
          PageInfoFragment pageInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One hit from trackSearch. Like AlbumNode, it keeps the type name and the Block data, and its
   * Fragments is a separate class from AlbumNode.Fragments.
   */
  public static class TrackNode {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public TrackNode(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Returns the fragment wrapper. The Block itself is reached through fragments().block().
     */
    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // Writes the Block fields flat into the node object, right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Prints as Node1, not TrackNode.
        StringBuilder builder = new StringBuilder("Node1{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrackNode) {
        TrackNode that = (TrackNode) o;
        // Two TrackNode objects are equal only if both the type name and the Block data match. A
        // node with the same Block but a different typename is not equal.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<TrackNode> {
      /**
       * Its Fragments.FragmentsMapper, and the Block.BlockMapper inside it, are created once per
       * TrackNode.Mapper and reused for every node.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public TrackNode map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        Fragments fragments = fragmentsMapper.map(reader);
        return new TrackNode(typename, fragments);
      }
    }

    /**
     * Holds the Block data of one track node, with the same non-null rule as the album node
     * wrapper.
     */
    public static class Fragments {
      @NotNull
      final Block blockFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull Block blockFragment) {
        // Throws when no Block was read, so a TrackNode always has block data to return from
        // block().
        this.blockFragment = Utils.checkNotNull(blockFragment, "blockFragment == null");
      }

      @NotNull
      public Block block() {
        return this.blockFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Block's own marshaller decides which fields are written. This wrapper only passes it
            // to writeFragment.
            writer.writeFragment(blockFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("blockFragment=").append(blockFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.blockFragment.equals(that.blockFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // This hash depends only on the Block's hash code, mixed in after one multiply by
          // 1000003.
          h ^= blockFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Block.BlockMapper does the field reading for every track node.
         */
        final Block.BlockMapper blockFragmentMapper = new Block.BlockMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If readFragment returns null, the Fragments constructor throws on the next line
          // instead of storing a null Block.
          Block blockFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<Block>() {
            @Override
            public Block read(ResponseReader reader) {
              return blockFragmentMapper.map(reader);
            }
          });
          return new Fragments(blockFragment);
        }
      }
    }
  }

  /**
   * Picture book results. Same shape and rules as AlbumSearch, using DalteNixPageInfo and
   * DalteNixNode.
   */
  public static class DalteNixSearch {
    /**
     * The same four descriptors in the same index order as in AlbumSearch and TrackSearch, so
     * indexes 0 to 3 mean the same fields in all three.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive count, read by unboxing in the Mapper. It is not checked in the constructor and
     * not compared with the size of nodes.
     */
    final int totalCount;

    @NotNull
    final DalteNixPageInfo pageInfo;

    @NotNull
    final List<DalteNixNode> nodes;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename, pageInfo or nodes. An empty nodes list with any count is accepted.
     */
    public DalteNixSearch(@NotNull String typename, int totalCount,
        @NotNull DalteNixPageInfo pageInfo, @NotNull List<DalteNixNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    @NotNull
    public List<DalteNixNode> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          writer.writeInt(responseFields[1], totalCount);
          writer.writeObject(responseFields[2], pageInfo.marshaller());
          // The raw List items are cast to DalteNixNode. The element type of the nodes field keeps
          // those casts valid.
          writer.writeList(responseFields[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DalteNixNode) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The label matches the class name, as with the album and track search objects.
        StringBuilder builder = new StringBuilder("DalteNixSearch{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("totalCount=").append(totalCount).append(", ");
        builder.append("pageInfo=").append(pageInfo).append(", ");
        builder.append("nodes=").append(nodes);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixSearch) {
        DalteNixSearch that = (DalteNixSearch) o;
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same four-step mix as the other two search classes, so two searches with equal
      // content but different classes can share a hash while still being unequal.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Its page info and node mappers are built once here and reused across all nodes of one
     * response and across responses.
     */
    public static final class Mapper implements ResponseFieldMapper<DalteNixSearch> {
      final DalteNixPageInfo.Mapper pageInfoMapper = new DalteNixPageInfo.Mapper();

      final DalteNixNode.Mapper nodeMapper = new DalteNixNode.Mapper();

      @Override
      public DalteNixSearch map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        int totalCount = reader.readInt(responseFields[1]);
        DalteNixPageInfo pageInfo = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<DalteNixPageInfo>() {
          @Override
          public DalteNixPageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Produces one DalteNixNode for each array element, in server order. Each element is read
        // as an object through the node mapper.
        List<DalteNixNode> nodes = reader.readList(responseFields[3], new ResponseReader.ListReader<DalteNixNode>() {
          @Override
          public DalteNixNode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DalteNixNode>() {
              @Override
              public DalteNixNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // A missing typename, pageInfo or nodes surfaces as a NullPointerException from this call
        // through the constructor.
        return new DalteNixSearch(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Paging info for dalteNixSearch: the type name plus one PageInfoFragment, read from the same
   * JSON object, just like the other two page info classes.
   */
  public static class DalteNixPageInfo {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Its own PageInfoFragments class, so it never compares equal with the album or track wrapper.
     */
    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public DalteNixPageInfo(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename first, then the fragment fields written flat into the same object.
          writer.writeString(responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Prints as PageInfo2, not DalteNixPageInfo.
        StringBuilder builder = new StringBuilder("PageInfo2{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixPageInfo) {
        DalteNixPageInfo that = (DalteNixPageInfo) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<DalteNixPageInfo> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public DalteNixPageInfo map(ResponseReader reader) {
        // The same reader serves both steps, so __typename and the fragment fields come from one
        // pageInfo object.
        String typename = reader.readString(responseFields[0]);
        PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new DalteNixPageInfo(typename, fragments);
      }
    }

    /**
     * The page info fragment wrapper for dalteNixSearch, with the same non-null rule as the other
     * two.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment receives the fragment's marshaller and writes its fields into the
            // current object.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("pageInfoFragment=").append(pageInfoFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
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
          // Same arithmetic as the other wrappers: 1000003 XORed with the fragment's hash code.
          h ^= pageInfoFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // Throws through the constructor when readFragment yields null, so this page info always
          // has fragment data.
          PageInfoFragment pageInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One hit from dalteNixSearch, holding the type name and the Block data. Its Fragments class is
   * separate from those of the album and track nodes.
   */
  public static class DalteNixNode {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public DalteNixNode(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both parts must be non-null. A node missing its type name or its Block fails here.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // Writes the node as one flat object: __typename, then the Block fields.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // Prints as Node2, not DalteNixNode.
        StringBuilder builder = new StringBuilder("Node2{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixNode) {
        DalteNixNode that = (DalteNixNode) o;
        // Equal only when both the type name and the Block data match.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Reuses one Fragments.FragmentsMapper for every node read through this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<DalteNixNode> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public DalteNixNode map(ResponseReader reader) {
        String typename = reader.readString(responseFields[0]);
        Fragments fragments = fragmentsMapper.map(reader);
        return new DalteNixNode(typename, fragments);
      }
    }

    /**
     * Holds the Block data of one node of the third search.
     */
    public static class Fragments {
      @NotNull
      final Block blockFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull Block blockFragment) {
        this.blockFragment = Utils.checkNotNull(blockFragment, "blockFragment == null");
      }

      @NotNull
      public Block block() {
        // Returns the stored Block. This accessor is the only way outside code reaches a node's
        // block data.
        return this.blockFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Which fields are written is decided by Block's own marshaller, not by this wrapper.
            writer.writeFragment(blockFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("blockFragment=").append(blockFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.blockFragment.equals(that.blockFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= blockFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Block.BlockMapper does the field reading for every node of the third search.
         */
        final Block.BlockMapper blockFragmentMapper = new Block.BlockMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // Reads the Block spread with no type-name condition, from the same reader as the node's
          // __typename.
          Block blockFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<Block>() {
            @Override
            public Block read(ResponseReader reader) {
              return blockFragmentMapper.map(reader);
            }
          });
          // A null Block is rejected here by the constructor instead of being stored.
          return new Fragments(blockFragment);
        }
      }
    }
  }
}
