/*
 * Runs a GraphQL query for one page of record books and turns the JSON reply into a tree of
 * immutable value objects. The constructor takes four cursor-paging inputs. Variables keeps the
 * inputs that are set, both as a map and through a marshaller, and the request body composer reads
 * them from there. On the reply path, DataMapper hands the reader down through RecordBooksMapper,
 * NodeMapper and PageInfoMapper to the two fragment mappers, each reading fields in the order of
 * its FIELDS array. Each marshaller writes the same fields back in the same order. Each value
 * class computes its hashCode and toString at most once per thread race and then caches them.
 */
package app.bookimage;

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
import app.fragment.UserGenerateBookFragment;

/**
 * Data is both the raw and the wrapped result type, so wrapData has nothing to convert and callers
 * get the mapped Data directly.
 */
public final class UserGenerateBookImageListQuery implements ApolloOperation.Query<UserGenerateBookImageListQuery.Data, UserGenerateBookImageListQuery.Data, UserGenerateBookImageListQuery.Variables> {
  /**
   * Minified once, when the class loads. The document holds the query and both fragment
   * definitions its spreads refer to. Aliases such as bookCoverUrl: coverUrl make the server
   * answer under the alias, so the fragment's reader must look up the alias names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userGenerateBookImageList($first: Int, $after: String, $last: Int, $before: String) {\n"
      + "  recordBooks(first: $first, after: $after, last: $last, before: $before) {\n"
      + "    __typename\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...UserGenerateBookFragment\n"
      + "    }\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ... PageInfoFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment UserGenerateBookFragment on RecordBook {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  isbn\n"
      + "  pressName\n"
      + "  uuid\n"
      + "  contentJsonDownloadUrl: contentJsonUrl\n"
      + "  bookCoverUrl: coverUrl\n"
      + "  imagesZipDownloadUrl: imageUrl\n"
      + "  isTrainCompleted\n"
      + "  trainingStatus: status\n"
      + "  updatedAt\n"
      + "  imageZipMd5\n"
      + "  contentJsonMd5\n"
      + "  userGenerateBookVoice : voice {\n"
      + "    __typename\n"
      + "    id\n"
      + "    md5\n"
      + "    downloadUrl : voicePath\n"
      + "    updateDateTime : recordTime\n"
      + "    owner {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}");

  /**
   * Must match the operation name inside QUERY_DOCUMENT, userGenerateBookImageList.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userGenerateBookImageList";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request made with this instance
   * sends the same variables.
   */
  private final Variables variables;

  /**
   * Every argument must be a non-null Input, checked here before Variables is built, but an Input
   * may be undefined. For example, a first of 20 with the other three undefined sends only {first:
   * 20} and leaves the server's defaults for the cursors.
   */
  public UserGenerateBookImageListQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new UserGenerateBookImageListQuery.Variables(first, after, last, before);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper per call; it creates its child mappers once and reuses them for every object it
    // maps.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public @NotNull
  ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer builds the JSON body from this operation's name and its variables
    // marshaller. The two flags decide whether the query document text and the persisted-query
    // data are included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UserGenerateBookImageListQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed string that is the same for every instance whatever its variables; it does not
    // depend on the Input values.
    return "2cbcb157edd2cd19a690ecf160a7d85d013f8618e1eeb30bb5f2efc87794496d";
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because Data already is the type handed to callers.
    return data;
  }

  /**
   * Exposes the paging arguments in two views that must agree: a value map and a marshaller that
   * writes the same keys. Both skip any Input that is not defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the insertion order first, after, last, before. Transient keeps the
     * map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Only defined inputs get an entry. A defined Input whose value is null still adds its key
      // with a null value, which LinkedHashMap allows, so the server receives an explicit null
      // rather than no argument.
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
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes only the defined inputs, in the same order as valueMap, so the request body and
      // valueMap list the same arguments.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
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
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The map itself is only filled in the constructor, so the
      // view does not change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the reply: holds the single recordBooks selection, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable object field. Each argument is a map of kind Variable with a variableName,
     * which tells the reader to take the argument value from the operation's variables instead of
     * a literal.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("recordBooks", "recordBooks", new UnmodifiableMapBuilder<String, Object>(4)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
            .put("variableName", "first").build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
            .put("variableName", "after").build())
        .put("last", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
            .put("variableName", "last").build())
        .put("before", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
            .put("variableName", "before").build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for recordBooks; FIELDS declares the field nullable.
     */
    @Nullable
    final RecordBooks recordBooks;

    /**
     * The three cache fields are volatile so a value written by one thread is seen by others. Two
     * threads may both compute the same value, which only costs repeated work.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable RecordBooks recordBooks) {
      this.recordBooks = recordBooks;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a JSON null for the field when recordBooks is null instead of calling a nested
          // marshaller.
          writer.writeObject(FIELDS[0], recordBooks != null ? recordBooks.marshaller() : null);
        }
      };
    }

    /**
     * 获取图书imagezip列表
     */
    @Nullable
    public RecordBooks recordBooks2() {
      return recordBooks;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects with null recordBooks are equal.
        return ((this.recordBooks == null) ? (that.recordBooks == null) : this.recordBooks.equals(that.recordBooks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // cachedHashCode is stored before hashCodeComputed is set, so a thread that sees the flag as
      // true also sees the finished hash. With recordBooks null: h = 1 * 1000003 = 1000003, and
      // XOR with 0 leaves 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (recordBooks == null) ? 0 : recordBooks.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first use from the final field and then reused.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "recordBooks=" + recordBooks
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for each reply it maps.
       */
      final RecordBooks.RecordBooksMapper recordBooksMapper = new RecordBooks.RecordBooksMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only when the reply holds an object for recordBooks; for a JSON
        // null the reader returns null and Data keeps a null field.
        final RecordBooks recordBooks = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<RecordBooks>() {
          @Override
          public RecordBooks read(ResponseReader reader) {
            return recordBooksMapper.map(reader);
          }
        });
        return new Data(recordBooks);
      }
    }
  }

  /**
   * One page of results: the nodes, the total count across all pages, and the paging cursors.
   */
  public static class RecordBooks {
    /**
     * The mapper and the marshaller both address these entries by index 0 to 3, so the order here
     * must match them. All four are declared non-null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Node> nodes;

    /**
     * A primitive int. The mapper unboxes the reader's Integer straight into it, which depends on
     * totalCount being declared non-null.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Each reference argument is checked and rejected with a NullPointerException carrying the
     * given message, so a page object always has a typename, a node list and paging info.
     */
    public RecordBooks(@NotNull String typename, @NotNull List<Node> nodes, int totalCount, @NotNull PageInfo2 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The writer passes the list back untyped. Each item is cast to Node and written as a
          // nested object through that node's own marshaller.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt(FIELDS[2], totalCount);
          // pageInfo is never null after the constructor checks, so its marshaller can be called
          // directly.
          writer.writeObject(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    @NotNull
    public List<Node> nodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo2 pageInfo() {
      return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecordBooks) {
        RecordBooks that = (RecordBooks) o;
        // Equality covers all four fields, typename included, and compares the node lists element
        // by element through Node.equals.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in a fixed order: multiply by 1000003, then XOR the next field's hash.
      // Changing the order changes the result, but equal objects still get equal hashes.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built once from the final fields. The node list is printed through each Node's own cached
      // toString.
      if (cachedToString == null) {
        cachedToString = "RecordBooks{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one child mapper for nodes and one for paging info, and reuses them for every page it
     * maps.
     */
    public static final class RecordBooksMapper implements ResponseFieldMapper<RecordBooks> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      @Override
      public RecordBooks map(ResponseReader reader) {
        // Reads in the same order as FIELDS; each read uses the entry's index to find the right
        // key.
        final String typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object and handed to the shared nodeMapper with a reader
        // positioned on that element.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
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
        final int totalCount = reader.readInt(FIELDS[2]);
        // pageInfo is read as a nested object; PageInfoMapper builds both its typename and its
        // fragment from the same nested reader.
        final PageInfo2 pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The constructor's null checks reject a reply that lacks typename, nodes or pageInfo.
        return new RecordBooks(typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * One record book in the list. Its data lives in the fragments holder, and only the typename is
   * read directly at this level.
   */
  public static class Node {
    /**
     * NodeMapper and the marshaller read and write the typename through FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are checked for null, so fragments() never returns null.
     */
    public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public NodeFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes into the same writer, so its fields end up beside __typename in
          // the node's JSON object rather than in a nested object.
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
        // Two nodes are equal only when both the typename and the fragment data match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes: typename hash, then fragments hash, each step multiplied
      // by 1000003 before the XOR.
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
      // The fragments part prints as Fragments{...} through the holder's own cached toString.
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        // The typename and the fragment are both read from the same reader, the node's own object,
        // so the fragment fields are looked up at the node level.
        final String typename = reader.readString(FIELDS[0]);
        final NodeFragments fragments = fragmentsMapper.map(reader);
        return new Node(typename, fragments);
      }
    }

    /**
     * Holds the book fragment read from a node's object; one is built for each node.
     */
    public static class NodeFragments {
      @NotNull
      final UserGenerateBookFragment userGenerateBookFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull UserGenerateBookFragment userGenerateBookFragment) {
        // Rejects a null fragment. NodeFragmentsMapper passes on whatever readFragment returns, so
        // a missing fragment fails here.
        this.userGenerateBookFragment = Utils.checkNotNull(userGenerateBookFragment, "userGenerateBookFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of adding
            // a new key.
            writer.writeFragment(userGenerateBookFragment.marshaller());
          }
        };
      }

      @NotNull
      public UserGenerateBookFragment userGenerateBookFragment() {
        return this.userGenerateBookFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          // Equality is delegated entirely to the fragment's equals.
          return this.userGenerateBookFragment.equals(that.userGenerateBookFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the hash is 1000003 XOR the fragment's hash.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= userGenerateBookFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "userGenerateBookFragment=" + userGenerateBookFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        /**
         * A fragment entry keyed on __typename with no conditions, so the fragment is mapped for
         * each node the reader visits.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per fragments mapper and reused for every node in a page.
         */
        final UserGenerateBookFragment.BookMapper userGenerateBookFragmentMapper = new UserGenerateBookFragment.BookMapper();

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // The mapper receives a reader over the node's object and builds the fragment from the
          // fields the fragment's selection names.
          final UserGenerateBookFragment userGenerateBookFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookFragment>() {
            @Override
            public UserGenerateBookFragment read(ResponseReader reader) {
              return userGenerateBookFragmentMapper.map(reader);
            }
          });
          return new NodeFragments(userGenerateBookFragment);
        }
      }
    }
  }

  /**
   * Paging info for the page. Like Node, it keeps only its typename directly and holds the cursor
   * data in a fragments object.
   */
  public static class PageInfo2 {
    /**
     * PageInfoMapper and the marshaller read and write the typename through FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are checked, so a PageInfo2 always carries a typename and a fragment holder.
     */
    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfoFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // As in Node, the fragment's fields are written into the same object as __typename.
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
        // Both typename and fragment data must match for two paging objects to be equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash of the typename, then of the fragments, with a multiply by 1000003 before each XOR.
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
      // Printed under the label PageInfo, with the fragment holder's own text inside.
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        // Typename and fragment come from the same nested pageInfo reader, so the cursor fields
        // are read at that level.
        final String typename = reader.readString(FIELDS[0]);
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Wraps the one paging fragment read from the pageInfo object.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        // A null fragment is rejected here, so pageInfoFragment() always returns an object.
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's cursor fields into the enclosing pageInfo object when writing.
            writer.writeFragment(pageInfoFragment.marshaller());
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
          // Equality is delegated to the paging fragment's equals.
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the hash is 1000003 XOR the fragment's hash, computed once and then
        // cached.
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
          // Uses the same Fragments{...} label as NodeFragments; only the inner field name tells
          // the two apart.
          cachedToString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * Same unconditioned fragment entry as in NodeFragmentsMapper, so the paging fragment is
         * read whenever pageInfo is mapped.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // The fragment mapper reads the cursor fields from the reader it is given, which is
          // positioned on the pageInfo object.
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
}
