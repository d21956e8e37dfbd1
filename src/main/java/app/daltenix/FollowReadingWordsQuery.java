/*
 * Defines a GraphQL query that fetches one page of words for a given id, with paging cursors and a
 * total count, and turns the response into immutable value objects. The constructor freezes the
 * arguments into Variables, which supplies both the value map and the request-body writer. The
 * library then reads the response through responseFieldMapper: DataMapper hands off to
 * FollowReadingWordsMapper, which uses NodeMapper for each list item and PageInfoMapper for the
 * page info, and those two pass the same reader to fragment mappers. Each marshaller reverses that
 * path to write objects back out. Each value class caches its toString and hashCode on first use.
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

import app.fragment.WordFragment;
import app.fragment.PageInfoFragment;

/**
 * Data is both the raw and the wrapped result type in this signature, so no conversion step
 * exists. An instance is immutable once built because its variables are fixed in the constructor.
 */
public final class FollowReadingWordsQuery implements ApolloOperation.Query<FollowReadingWordsQuery.Data, FollowReadingWordsQuery.Data, FollowReadingWordsQuery.Variables> {
  /**
   * Minified once when the class loads. Both fragment definitions must stay in this text because
   * the selection spreads them. The field names here must match the FIELDS arrays and mappers
   * below, or the reader would look for keys the server was never asked to send. The paging
   * arguments are nullable, while id is declared ID! and so is required.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query followReadingWords($first: Int, $after: String, $last: Int, $before: String, $id: ID!) {\n"
        + "  followReadingWords(first: $first, after: $after, last: $last, before: $before, id:$id) {\n"
        + "    __typename\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ...WordFragment\n"
        + "    }\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfoFragment\n"
        + "    }\n"
        + "    totalCount\n"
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
        + "}"
  );

  /**
   * A single shared instance. Its name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "followReadingWords";
    }
  };

  private final Variables variables;

  /**
   * Every wrapper must be non-null even when its value is left out. An omitted argument is passed
   * as an absent Input rather than as null, which checkNotNull would reject with the given
   * message. id is a plain String because the document marks it required.
   */
  public FollowReadingWordsQuery(@NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last,
      @NotNull Input<String> before, @NotNull String id) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(id, "id == null");
    // Variables records which inputs are defined as it is built, and it writes from those same
    // inputs later.
    variables = new Variables(first, after, last, before, id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed literal returned as this operation's identifier. It is the same for every instance,
    // whatever the variables.
    return "b2e8aa236ae5506bd43b81b834674e2aa5ec94a424345f03ab64d134abdf0004";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFieldWrapper, boolean includeQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates body building to the library, passing this operation, so its variables and name
    // feed the payload. The two flags decide whether the document text is included and whether the
    // result is wrapped in a data field.
    return OperationRequestBodyComposer.compose(this, withDataFieldWrapper, includeQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is made on each call. It is the entry point that reads the top-level field and
    // descends through the nested mappers.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Returns its argument, since the wrapped type here is Data itself.
    return data;
  }

  /**
   * Root of the response. It holds one field, which may be null because FIELDS marks it optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Each of the five arguments is passed as a reference to a variable by name, not as a literal,
     * so the values come from Variables when the request is made. The true flag marks the field
     * optional, which is why followReadingWords may be null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("followReadingWords", "followReadingWords", new UnmodifiableMapBuilder<String, Object>(5)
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
            .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "id")
                .build())
            .build(), true, Collections.emptyList())
    };

    @Nullable
    final FollowReadingWords followReadingWords;

    /**
     * These three transient volatile fields form a lazy cache shared by toString and hashCode.
     * They are skipped by Java serialization and recomputed on first use afterwards. If two
     * threads race, both compute from the same final fields.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable FollowReadingWords followReadingWords) {
      this.followReadingWords = followReadingWords;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null. Otherwise the child's own marshaller writes its
          // fields under this key.
          writer.writeObject(FIELDS[0], followReadingWords != null ? followReadingWords.marshaller() : null);
        }
      };
    }

    @Nullable
    public FollowReadingWords followReadingWords() {
      return this.followReadingWords;
    }

    @Override
    public String toString() {
      // Built on the first call only. Later calls return the same string instance.
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
        + "followReadingWords=" + followReadingWords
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
        // A null-aware comparison: two Data objects with null children are equal.
        return ((this.followReadingWords == null) ? (that.followReadingWords == null) : this.followReadingWords.equals(that.followReadingWords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Worked example: with followReadingWords null, h = 1 * 1000003 = 1000003, then ^ 0 leaves
        // 1000003, so every Data with a null child hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (followReadingWords == null) ? 0 : followReadingWords.hashCode();
        // The hash is stored before the flag is set. Both fields are volatile, so a thread that
        // sees the flag as true also sees the stored hash and never the default 0.
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call. It keeps no per-response state.
       */
      final FollowReadingWords.FollowReadingWordsMapper followReadingWordsFieldMapper = new FollowReadingWords.FollowReadingWordsMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader builds the child from the nested object. When the field is null in the
        // response, the result is null, which matches the optional field.
        FollowReadingWords followReadingWords = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<FollowReadingWords>() {
          @Override
          public FollowReadingWords read(ResponseReader reader) {
            return followReadingWordsFieldMapper.map(reader);
          }
        });
        return new Data(followReadingWords);
      }
    }
  }

  /**
   * One page of results: the word nodes, the paging info and the overall count.
   */
  public static class FollowReadingWords {
    /**
     * All four fields are non-optional. The marshaller and mapper address them by position, so the
     * order of the entries must not change.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Node> nodes;

    @NotNull
    final FollowReadingWordsQuery.PageInfo2 pageInfo;

    final int totalCount;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public FollowReadingWords(@NotNull String typename, @NotNull List<Node> nodes,
        @NotNull PageInfo2 pageInfo, int totalCount) {
      // Rejects null for the three reference fields, so a response missing one of them fails here
      // with a message naming the field.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the list in its current order, each item through its own marshaller. Every
          // element must be non-null, since item.marshaller() is called on each one.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter writer) {
              for (Node item : (List<Node>) items) {
                writer.writeObject(item.marshaller());
              }
            }
          });
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          writer.writeInt(FIELDS[3], totalCount);
        }
      };
    }

    @NotNull
    public List<Node> nodes() {
      return nodes;
    }

    @NotNull
    public PageInfo2 pageInfo() {
      return pageInfo;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "FollowReadingWords{"
        + "__typename=" + typename + ", "
        + "nodes=" + nodes + ", "
        + "pageInfo=" + pageInfo + ", "
        + "totalCount=" + totalCount
        + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FollowReadingWords) {
        FollowReadingWords that = (FollowReadingWords) o;
        // List equality is positional, so the same words in a different order compare unequal.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.pageInfo.equals(that.pageInfo)
         && this.totalCount == that.totalCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash.
        // Overflow wraps in int arithmetic, which is harmless for hashing. totalCount is XOR-ed in
        // directly as its int value.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= totalCount;
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class FollowReadingWordsMapper implements ResponseFieldMapper<FollowReadingWords> {
      /**
       * Both child mappers are created once and reused for every list item and every map call.
       */
      final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

      final PageInfo2.PageInfoMapper pageInfoFieldMapper = new PageInfo2.PageInfoMapper();

      @Override
      public FollowReadingWords map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object and handed to the node mapper, so the list keeps
        // the order the server sent.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        final PageInfo2 pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Fields are read in the same order as FIELDS, by index. The constructor then enforces the
        // non-null rules.
        final int totalCount = reader.readInt(FIELDS[3]);
        return new FollowReadingWords(__typename, nodes, pageInfo, totalCount);
      }
    }
  }

  /**
   * One word in the list: its typename, plus fragment data that is read from the same JSON object,
   * not from a nested one.
   */
  public static class Node {
    /**
     * Only index 0 is read and written by this class.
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
          // The typename is written first. Then the fragment writes its fields directly into this
          // same object, not under a separate key.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public NodeFragments fragments() {
      return fragments;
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
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper nodeFragmentsFieldMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The same reader is passed on, so the fragment reads the word fields from the node's own
        // object.
        final NodeFragments fragments = nodeFragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the required WordFragment spread into each node.
     */
    public static class NodeFragments {
      @NotNull
      final WordFragment wordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull WordFragment wordFragment) {
        this.wordFragment = Utils.checkNotNull(wordFragment, "wordFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object that is being
            // written.
            writer.writeFragment(wordFragment.marshaller());
          }
        };
      }

      @NotNull
      public WordFragment wordFragment() {
        return wordFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
          + "wordFragment=" + wordFragment
          + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return this.wordFragment.equals(that.wordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= wordFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        /**
         * The type-condition list is empty, so the fragment is read for every node, whatever its
         * typename.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final WordFragment.WordFragmentMapper wordFragmentFieldMapper = new WordFragment.WordFragmentMapper();

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // The fragment is required: if the reader yields null, the NodeFragments constructor
          // throws.
          final WordFragment wordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<WordFragment>() {
            @Override
            public WordFragment read(ResponseReader reader) {
              return wordFragmentFieldMapper.map(reader);
            }
          });
          return new NodeFragments(wordFragment);
        }
      }
    }
  }

  /**
   * Paging info for the page. It follows the same typename-plus-fragment pattern as Node, using
   * PageInfoFragment.
   */
  public static class PageInfo2 {
    /**
     * As in Node, only index 0 is used by the marshaller and mapper.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename goes first. The fragment's cursor and flag fields are then written into
          // the same object.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public PageInfoFragments fragments() {
      return fragments;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The label is "PageInfo", which matches the schema type rather than this class's name.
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
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsFieldMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Shares the reader so that the cursor fields are read from the pageInfo object itself.
        final PageInfoFragments fragments = pageInfoFragmentsFieldMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        // Required: a null fragment from the mapper fails here.
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's fields into the enclosing pageInfo object.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return pageInfoFragment;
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
          h ^= pageInfoFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * The type-condition list is empty, so the fragment is always read.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // Delegates to the fragment's own mapper, which reads the cursors and flags listed in
          // QUERY_DOCUMENT.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * Holds the arguments. It exposes them both as a map and as a writer for the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    @NotNull
    private final String id;

    /**
     * LinkedHashMap keeps the insertion order first, after, last, before, id. The map is
     * transient, so it is not serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    Variables(Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before, @NotNull String id) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.id = id;
      // Optional inputs are only included when they were explicitly defined.
      if (first.defined) {
        // Defined is true for any explicitly supplied Input, including one holding null, which
        // puts a null value. Example: first set to 20 with the other three absent gives {first=20,
        // id=<id>}.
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
      // id is always added, and it comes last.
      valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The same defined checks as the constructor, so the written body carries exactly the
          // keys in valueMap.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", (String) after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) before.value);
          }
          // id goes through the adapter for the ID custom scalar rather than being written as a
          // plain string, so the registered adapter decides its JSON form.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot alter the arguments through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
