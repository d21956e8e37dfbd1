/*
 * Defines a GraphQL query for the Apollo runtime that fetches one page of sentences for a book id
 * using cursor paging arguments, and turns the JSON reply into an immutable object tree. The
 * constructor packs the five arguments into Variables, whose value map and marshaller both carry
 * only the paging inputs marked defined, plus bookId, which is always present. On a reply,
 * DataMapper reads the top-level field and hands it down a chain of mappers:
 * FollowReadingSentencesMapper reads typename, the nodes list, pageInfo and totalCount, while
 * NodeMapper and PageInfoMapper each read a typename and pass the same reader to a fragment
 * mapper. Each reply class also has a marshaller that writes it back in the same field order, and
 * caches its hashCode and toString after first use.
 */
package app.daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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
import app.fragment.SentenceFragment;

public final class FollowReadingSentencesQuery implements ApolloOperation.Query<FollowReadingSentencesQuery.Data, FollowReadingSentencesQuery.Data, FollowReadingSentencesQuery.Variables> {
  /**
   * Full query text sent to the server, including the fragment definitions it spreads. Nodes use
   * SentenceFragment, which itself spreads WordFragment, and pageInfo uses PageInfoFragment, so
   * all three definitions must travel with the query. QueryDocumentMinifier processes the text
   * once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query followReadingSentences($first: Int, $after: String, $last: Int, $before: String, $bookId: ID!) {\n"
      + "  followReadingSentences(first: $first, after: $after, last: $last, before: $before, id:$bookId) {\n"
      + "    __typename\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...SentenceFragment\n"
      + "    }\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfoFragment\n"
      + "    }\n"
      + "    totalCount\n"
      + "  }\n"
      + "}\n"
      + "fragment SentenceFragment on Sentence {\n"
      + "  __typename\n"
      + "  sentence\n"
      + "  score\n"
      + "  playUrl\n"
      + "  display\n"
      + "  words {\n"
      + "    __typename\n"
      + "    ...WordFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment WordFragment on Word {\n"
      + "  __typename\n"
      + "  word\n"
      + "  score\n"
      + "  level\n"
      + "  display\n"
      + "}\n"
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}");

  /**
   * Operation name given to the runtime; it matches the name declared at the top of
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "followReadingSentences";
    }
  };

  private final FollowReadingSentencesQuery.Variables variables;

  /**
   * Input wrappers let a caller tell an omitted paging argument from one that is set, even when it
   * is set to null. Each wrapper must itself be non-null; use an absent Input rather than null.
   * bookId is required by the query, so it is a plain String. A null argument fails here with the
   * matching message before Variables is built.
   */
  public FollowReadingSentencesQuery(@NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last,
      @NotNull Input<String> before, @NotNull String bookId) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(bookId, "bookId == null");
    variables = new FollowReadingSentencesQuery.Variables(first, after, last, before, bookId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // Returns a fixed literal identifier for this operation; it does not depend on the variables.
    return "258a63833b497d5c5d8b2019eca1f5289f8f5b0251cf9abc698fb7855097ee26";
  }

  @Override
  @NotNull
  public ResponseFieldMapper<FollowReadingSentencesQuery.Data> responseFieldMapper() {
    // Each call returns a fresh DataMapper, which creates its nested mappers once and reuses them
    // for everything that instance parses.
    return new FollowReadingSentencesQuery.Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Hands this whole operation, the caller's two flags and the scalar adapters to the runtime's
    // composer; the body is not assembled here by hand.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public FollowReadingSentencesQuery.Data wrapData(FollowReadingSentencesQuery.Data data) {
    // Data serves as both the raw and the wrapped type for this operation, so the parsed value is
    // returned unchanged.
    return data;
  }

  @Override
  public FollowReadingSentencesQuery.Variables variables(){
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the query arguments in two matching forms, a map and a marshaller for the request body.
   * Both skip paging inputs that are not defined, so omitted ones never reach the server, but an
   * Input defined with a null value is still sent as null.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the arguments in the order they are put below; transient keeps the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    @NotNull
    private final String bookId;

    Variables(Input<Integer> first, Input<String> after, Input<Integer> last,
        Input<String> before, @NotNull String bookId) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.bookId = bookId;
      // Only defined inputs are added. For example, first = Input.fromNullable(20) with after,
      // last and before absent gives a map holding first=20 and bookId, in that order.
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
      // bookId is put unconditionally because the query declares it as a non-null ID.
      this.valueMap.put("bookId", bookId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the arguments after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys as valueMap and in the same order. The fields are read at marshal
      // time, and they are final, so the output matches the map.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (Variables.this.first.defined) {
            writer.writeInt("first", Variables.this.first.value);
          }
          if (Variables.this.after.defined) {
            writer.writeString("after", Variables.this.after.value);
          }
          if (Variables.this.last.defined) {
            writer.writeInt("last", Variables.this.last.value);
          }
          if (Variables.this.before.defined) {
            writer.writeString("before", Variables.this.before.value);
          }
          // bookId goes through the CustomType.ID scalar, so its encoding is decided by the
          // adapter registered for that type rather than by writeString.
          writer.writeCustom("bookId", CustomType.ID, Variables.this.bookId);
        }
      };
    }
  }

  /**
   * Paging block of the reply. It holds its own typename plus the fields of PageInfoFragment,
   * which are read from the same JSON object rather than from a nested key.
   */
  public static class PageInfo2 {
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Response typename, which PageInfoMapper reads first and the marshaller writes first.
     */
    @NotNull
    final String typename;
    @NotNull
    private final PageInfo2.PageInfoFragments fragments;

    /**
     * Lazily filled caches. The object never changes after construction, so if two threads race,
     * the worst case is computing the same value twice.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfo2.PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfo2.PageInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename first and then lets the fragment write its own fields into the same writer,
     * mirroring the order in which PageInfoMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], PageInfo2.this.typename);
          PageInfo2.this.fragments.marshaller().marshal(writer);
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
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. Start at 1, multiply by 1000003, XOR in the typename hash t,
      // multiply again and XOR in the fragments hash f, which gives ((1000003 ^ t) * 1000003) ^ f.
      // Field order changes the result. The flag is set after the value, so a thread that sees the
      // flag as true also sees the stored hash.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and reused; the fields are final, so the cached text stays
      // accurate.
      if (this.cachedToString == null) {
        this.cachedToString = "PageInfo{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }
      return this.cachedToString;
    }

    /**
     * Reads typename and then passes the same reader to the fragments mapper, so the fragment's
     * fields come from the pageInfo object itself.
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        String __typename = reader.readString(PageInfo2.fields[0]);
        PageInfo2.PageInfoFragments fragments = this.fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Wraps the PageInfoFragment spread into pageInfo, keeping fragment data apart from the
     * object's own typename.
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
            // writeFragment lets the fragment's marshaller add its fields to the current object
            // instead of nesting them under a separate key.
            writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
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
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.pageInfoFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
                  + "pageInfoFragment=" + this.pageInfoFragment
                  + "}";
        }
        return this.cachedToString;
      }

      /**
       * Builds the wrapper by reading PageInfoFragment from the current object through a fragment
       * descriptor keyed on __typename.
       */
      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfo2.PageInfoFragments> {
        static final ResponseField[] fields = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per mapper and reused for every pageInfo it reads.
         */
        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @SuppressWarnings("unchecked")
        @NotNull
        @Override
        public PageInfo2.PageInfoFragments map(ResponseReader reader) {
          // The fragment is required. If readFragment yields null, the PageInfoFragments
          // constructor throws with pageInfoFragment == null, so a malformed page block fails
          // here.
          final PageInfoFragment pageInfoFragment = reader.readFragment(PageInfoFragments.PageInfoFragmentsMapper.fields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new PageInfo2.PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Root of the reply. It holds the single top-level field, which may be null, for example when
   * the server returns no result for the id.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each query argument to the variable that supplies it; note that the
     * server argument id comes from the variable bookId. The true flag marks the field as
     * optional, which matches the nullable field below.
     */
    static final ResponseField[] fields = {
            ResponseField.forObject("followReadingSentences", "followReadingSentences", new UnmodifiableMapBuilder<String, Object>(5)
                    .put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "first").build())
                    .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after").build())
                    .put("last", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "last").build())
                    .put("before", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "before").build())
                    .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "bookId").build())
                    .build(), true, Collections.emptyList())
    };

    @Nullable
    final FollowReadingSentencesQuery.FollowReadingSentences followReadingSentences;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable FollowReadingSentencesQuery.FollowReadingSentences followReadingSentences) {
      this.followReadingSentences = followReadingSentences;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the field is null, a null marshaller is passed instead of calling one on a
          // missing object.
          writer.writeObject(Data.fields[0], followReadingSentences != null ? followReadingSentences.marshaller() : null);
        }
      };
    }

    @Nullable
    public FollowReadingSentencesQuery.FollowReadingSentences followReadingSentences() {
      return followReadingSentences;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FollowReadingSentencesQuery.Data) {
        FollowReadingSentencesQuery.Data that = (FollowReadingSentencesQuery.Data) o;
        // Null-aware comparison: two Data objects whose field is null are equal.
        return (this.followReadingSentences == null ? that.followReadingSentences == null : this.followReadingSentences.equals(that.followReadingSentences));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0, so every Data with a null field has the same hash.
        h ^= (followReadingSentences == null) ? 0 : followReadingSentences.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
                + "followReadingSentences=" + followReadingSentences
                + "}";
      }
      return cachedToString;
    }

    /**
     * Entry point for parsing. It reads the top-level object and delegates its contents to one
     * FollowReadingSentencesMapper that is kept for the life of this mapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<FollowReadingSentencesQuery.Data> {
      final FollowReadingSentencesQuery.FollowReadingSentences.FollowReadingSentencesMapper followReadingSentencesMapper = new FollowReadingSentencesQuery.FollowReadingSentences.FollowReadingSentencesMapper();

      @Override
      public FollowReadingSentencesQuery.Data map(ResponseReader reader) {
        // readObject takes a callback, so the nested mapper runs on a reader scoped to that
        // object. A null in the reply gives null here, which the Data constructor accepts.
        final FollowReadingSentencesQuery.FollowReadingSentences followReadingSentences = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<FollowReadingSentencesQuery.FollowReadingSentences>() {
          @Override
          public FollowReadingSentencesQuery.FollowReadingSentences read(ResponseReader reader) {
            return followReadingSentencesMapper.map(reader);
          }
        });
        return new FollowReadingSentencesQuery.Data(followReadingSentences);
      }
    }
  }

  /**
   * One page of results: the sentence nodes, the paging block and the totalCount value the server
   * reports.
   */
  public static class FollowReadingSentences {
    /**
     * Read and write order: typename, nodes, pageInfo, totalCount. The false flag marks all four
     * as required.
     */
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
            ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
            ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final List<FollowReadingSentencesQuery.Node> nodes;
    @NotNull
    final FollowReadingSentencesQuery.PageInfo2 pageInfo;
    /**
     * Primitive int because the field is required; the reply has no way to represent a missing
     * count here.
     */
    final int totalCount;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public FollowReadingSentences(@NotNull String typename, @NotNull List<FollowReadingSentencesQuery.Node> nodes, @NotNull FollowReadingSentencesQuery.PageInfo2 pageInfo, int totalCount) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The list is stored as given, not copied, so changing it afterwards would also change
      // equals and the cached hash and text.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FollowReadingSentences.fields[0], FollowReadingSentences.this.typename);
          // Writes the nodes as a list in their stored order, one object per node through that
          // node's own marshaller.
          writer.writeList(FollowReadingSentences.fields[1], FollowReadingSentences.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              // The cast is unchecked because ListWriter receives a raw List. The only list passed
              // in is this.nodes, which holds Node items.
              for (FollowReadingSentencesQuery.Node item : (List<FollowReadingSentencesQuery.Node>) items) {
                itemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeObject(FollowReadingSentences.fields[2], FollowReadingSentences.this.pageInfo.marshaller());
          writer.writeInt(FollowReadingSentences.fields[3], FollowReadingSentences.this.totalCount);
        }
      };
    }

    @NotNull
    public List<FollowReadingSentencesQuery.Node> nodes() {
      return nodes;
    }

    @NotNull
    public FollowReadingSentencesQuery.PageInfo2 pageInfo() {
      return pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FollowReadingSentencesQuery.FollowReadingSentences) {
        FollowReadingSentencesQuery.FollowReadingSentences that = (FollowReadingSentencesQuery.FollowReadingSentences) o;
        // Equality covers all four fields, so two pages with equal nodes but different totalCount
        // values are not equal.
        return this.typename.equals(that.typename)
                && this.nodes.equals(that.nodes)
                && this.pageInfo.equals(that.pageInfo)
                && this.totalCount == that.totalCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.nodes.hashCode();
        h *= 1000003;
        h ^= this.pageInfo.hashCode();
        h *= 1000003;
        // totalCount is XORed in directly as an int, with no hashing step.
        h ^= this.totalCount;
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "FollowReadingSentences{"
                + "__typename=" + typename + ", "
                + "nodes=" + nodes + ", "
                + "pageInfo=" + pageInfo + ", "
                + "totalCount=" + totalCount
                + "}";
      }
      return cachedToString;
    }

    public static final class FollowReadingSentencesMapper implements ResponseFieldMapper<FollowReadingSentencesQuery.FollowReadingSentences> {
      /**
       * Both nested mappers are created once per FollowReadingSentencesMapper and reused for every
       * node and every page it reads.
       */
      final FollowReadingSentencesQuery.Node.NodeMapper nodeMapper = new FollowReadingSentencesQuery.Node.NodeMapper();

      final FollowReadingSentencesQuery.PageInfo2.PageInfoMapper pageInfoMapper = new FollowReadingSentencesQuery.PageInfo2.PageInfoMapper();

      @Override
      public FollowReadingSentencesQuery.FollowReadingSentences map(ResponseReader reader) {
        final String __typename = reader.readString(FollowReadingSentencesQuery.FollowReadingSentences.fields[0]);
        // readList calls the ListReader once per array element, and each element is read as an
        // object by the shared NodeMapper. A page of 10 sentences therefore calls nodeMapper.map
        // 10 times, and an empty array gives an empty list.
        final List<FollowReadingSentencesQuery.Node> nodes = reader.readList(FollowReadingSentencesQuery.FollowReadingSentences.fields[1], new ResponseReader.ListReader<FollowReadingSentencesQuery.Node>() {
          @Override
          public FollowReadingSentencesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FollowReadingSentencesQuery.Node>() {
              @Override
              public FollowReadingSentencesQuery.Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // pageInfo is required. If the reply has null here, the constructor below throws with
        // pageInfo == null.
        final FollowReadingSentencesQuery.PageInfo2 pageInfo = reader.readObject(FollowReadingSentencesQuery.FollowReadingSentences.fields[2], new ResponseReader.ObjectReader<FollowReadingSentencesQuery.PageInfo2>() {
          @Override
          public FollowReadingSentencesQuery.PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The boxed value from readInt is unboxed into an int, so a null count would throw a
        // NullPointerException here.
        final int totalCount = reader.readInt(FollowReadingSentencesQuery.FollowReadingSentences.fields[3]);
        return new FollowReadingSentencesQuery.FollowReadingSentences(__typename, nodes, pageInfo, totalCount);
      }
    }
  }

  /**
   * One sentence in the page. Like PageInfo2, it holds a typename plus fragment fields read from
   * the same JSON object, here from SentenceFragment.
   */
  public static class Node {
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    private final FollowReadingSentencesQuery.Node.NodeFragments fragments;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @NotNull FollowReadingSentencesQuery.Node.NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public FollowReadingSentencesQuery.Node.NodeFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes typename and then the sentence fragment's fields into the same object, the order
     * NodeMapper reads them in.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Node.fields[0], FollowReadingSentencesQuery.Node.this.typename);
          FollowReadingSentencesQuery.Node.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FollowReadingSentencesQuery.Node) {
        FollowReadingSentencesQuery.Node that = (FollowReadingSentencesQuery.Node) o;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Node{"
                + "__typename=" + this.typename + ", "
                + "fragments=" + this.fragments
                + "}";
      }
      return this.cachedToString;
    }

    /**
     * Reads typename and then passes the same reader to the fragments mapper, so the sentence
     * fields come from this node's object.
     */
    public static final class NodeMapper implements ResponseFieldMapper<FollowReadingSentencesQuery.Node> {
      final FollowReadingSentencesQuery.Node.NodeFragments.NodeFragmentsMapper fragmentsMapper = new FollowReadingSentencesQuery.Node.NodeFragments.NodeFragmentsMapper();

      @Override
      public FollowReadingSentencesQuery.Node map(ResponseReader reader) {
        final String __typename = reader.readString(FollowReadingSentencesQuery.Node.fields[0]);
        final FollowReadingSentencesQuery.Node.NodeFragments fragments = fragmentsMapper.map(reader);
        return new FollowReadingSentencesQuery.Node(__typename, fragments);
      }
    }

    /**
     * Wraps the SentenceFragment spread into each node, separate from the node's own typename.
     */
    public static class NodeFragments {
      @NotNull
      final SentenceFragment sentenceFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull SentenceFragment sentenceFragment) {
        this.sentenceFragment = Utils.checkNotNull(sentenceFragment, "sentenceFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(FollowReadingSentencesQuery.Node.NodeFragments.this.sentenceFragment.marshaller());
          }
        };
      }

      @NotNull
      public SentenceFragment sentenceFragment() {
        return this.sentenceFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FollowReadingSentencesQuery.Node.NodeFragments) {
          FollowReadingSentencesQuery.Node.NodeFragments that = (FollowReadingSentencesQuery.Node.NodeFragments) o;
          return this.sentenceFragment.equals(that.sentenceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.sentenceFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
                  + "sentenceFragment=" + this.sentenceFragment
                  + "}";
        }
        return this.cachedToString;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<FollowReadingSentencesQuery.Node.NodeFragments> {
        static final ResponseField[] fields = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per mapper and reused for every node in the list.
         */
        final SentenceFragment.Mapper sentenceFragmentMapper = new SentenceFragment.Mapper();

        @SuppressWarnings("unchecked")
        @NotNull
        @Override
        public FollowReadingSentencesQuery.Node.NodeFragments map(ResponseReader reader) {
          // The fragment is required. If readFragment yields null, the NodeFragments constructor
          // throws with sentenceFragment == null, which fails the whole node list.
          final SentenceFragment sentenceFragment = reader.readFragment(FollowReadingSentencesQuery.Node.NodeFragments.NodeFragmentsMapper.fields[0], new ResponseReader.ObjectReader<SentenceFragment>() {
            @Override
            public SentenceFragment read(ResponseReader reader) {
              return sentenceFragmentMapper.map(reader);
            }
          });
          return new FollowReadingSentencesQuery.Node.NodeFragments(sentenceFragment);
        }
      }
    }
  }
}
