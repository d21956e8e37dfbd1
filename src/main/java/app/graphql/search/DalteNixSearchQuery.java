/*
 * Describes one GraphQL search query for Apollo's Java runtime. It holds the query text, the
 * keyword and four paging inputs, and turns a JSON response back into immutable objects. A caller
 * builds the query with its inputs, and the runtime sends QUERY_DOCUMENT with the variables
 * written by Variables.marshaller(). The runtime reads the reply through responseFieldMapper(),
 * which starts at Data.DataMapper and descends through DalteNixSearch to PageInfo and each Node.
 * PageInfo and Node hold only a typename plus a wrapper that hands reading and writing to the
 * fragment classes PageInfoFragment and Block, which work on the same JSON object as their parent.
 * Each response class also has a marshaller that writes its fields in the order its mapper reads
 * them, and caches its hash code and string on first use.
 */
package app.graphql.search;

import ai.ling.api.ApolloOperation;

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

public final class DalteNixSearchQuery implements ApolloOperation.Query<DalteNixSearchQuery.Data, DalteNixSearchQuery.Data, DalteNixSearchQuery.Variables> {
  /**
   * Query text, minified once when the class loads and returned by queryDocument() on every call.
   * The $keyword variable is passed to the field's value argument, so the variable and argument
   * names differ. On the two course blocks, aliases rename originalPrice and discountPrice to
   * originalCash and discountCash, so responses carry the alias names. Only the top-level field
   * and the paging block are mapped by classes in this file; everything selected under nodes is
   * read by Block.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query dalteNixSearch($keyword: String!, $first: Int, $after: String, $last: Int, $before: String) {\n"
          + "  dalteNixSearch(first: $first, after: $after, last: $last, before: $before, value: $keyword) {\n"
          + "    __typename\n"
          + "    totalCount\n"
          + "    pageInfo {\n"
          + "      __typename\n"
          + "      ...PageInfoFragment\n"
          + "    }\n"
          + "    nodes {\n"
          + "      __typename\n"
          + "      ...BlockFragment\n"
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
          + "fragment BlockFragment on Block {\n"
          + "  __typename\n"
          + "  id\n"
          + "  type\n"
          + "  title\n"
          + "  subtitle\n"
          + "  coverUrl\n"
          + "  link\n"
          + "  status\n"
          + "  sourceFrom\n"
          + "  subscript\n"
          + "  ... on LargeImageWithTextBelowBlock {\n"
          + "    badge {\n"
          + "      __typename\n"
          + "      ...BadgeFragment\n"
          + "    }\n"
          + "    content\n"
          + "    authors {\n"
          + "      __typename\n"
          + "      ...AuthorFragment\n"
          + "    }\n"
          + "  }\n"
          + "  ... on TrackBlock {\n"
          + "    authors {\n"
          + "      __typename\n"
          + "      ...AuthorFragment\n"
          + "    }\n"
          + "  }\n"
          + "  ... on FunctionalAreaBlock {\n"
          + "    category\n"
          + "  }\n"
          + "  ... on MiddleImageBlock {\n"
          + "    content\n"
          + "    authors {\n"
          + "      __typename\n"
          + "      ...AuthorFragment\n"
          + "    }\n"
          + "    tags {\n"
          + "      __typename\n"
          + "      ...TagFragment\n"
          + "    }\n"
          + "  }\n"
          + "  ... on PlainTextBlock {\n"
          + "    button {\n"
          + "      __typename\n"
          + "      ...ButtonFragment\n"
          + "    }\n"
          + "  }\n"
          + "  ... on SmallImageBlock {\n"
          + "    button {\n"
          + "      __typename\n"
          + "      ...ButtonFragment\n"
          + "    }\n"
          + "  }\n"
          + "  ... on SkillBlock {\n"
          + "    badge {\n"
          + "      __typename\n"
          + "      ...BadgeFragment\n"
          + "    }\n"
          + "  }\n"
          + "  ... on CourseLargeImageBlock {\n"
          + "    ...CourseLargeImageBlockFragment\n"
          + "  }\n"
          + "  ... on CourseMiddleImageBlock {\n"
          + "    ...CourseMiddleImageBlockFragment\n"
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
          + "}");

  /**
   * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT, and one
   * shared anonymous instance serves every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "dalteNixSearch";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always hands out this same
   * instance.
   */
  private final Variables variables;

  /**
   * The value argument becomes the keyword variable, which QUERY_DOCUMENT declares as required.
   * All five arguments, including the four Input wrappers, must be non-null; Utils.checkNotNull
   * throws NullPointerException with the given message before Variables is built. To leave a
   * paging input out, pass an Input whose defined flag is false, such as Input.absent(), rather
   * than null.
   */
  public DalteNixSearchQuery(@NotNull String value, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    Utils.checkNotNull(value, "keyword == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(value, first, after, last, before);
  }

  @Override
  public String operationId() {
    // Fixed identifier string for this operation, returned unchanged on every call.
    return "c9c12bf729af21d3be265556e189f9bd5de6bf103c076ea15f73413ab39e1d65";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh DataMapper on each call, and its field initializers build the whole chain of
    // nested mappers down to PageInfoFragment and Block.
    return new Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withHeaders, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Hands the work entirely to Apollo's composer, which takes the document, name and variables
    // from this object through the methods above; withQueryDocument decides whether QUERY_DOCUMENT
    // goes into the body.
    return OperationRequestBodyComposer.compose(this, withHeaders, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    // Its contents are fixed after construction, because its fields are final and its map is
    // filled only in its constructor.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Paging block of the search result; the cursor and page flags are not held here but in the
   * PageInfoFragment reached through fragments().
   */
  public static class PageInfo {
    /**
     * Both entries describe the same non-null __typename string, and the marshaller and mapper
     * address only FIELDS[0].
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    /**
     * Filled on the first toString() call and reused afterwards; volatile lets other threads see
     * the string once it is written.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Written after cachedHashCode, so a thread that reads true here through the volatile field
     * also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename or fragments with NullPointerException, so every later method can
     * dereference both without checks.
     */
    public PageInfo(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfoFragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename, then lets the fragments write their fields into the same JSON object
     * rather than a nested one, mirroring the order PageInfoMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PageInfo.this.typename);
          PageInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      // Value equality over typename and fragments; because the check uses instanceof, a subclass
      // instance with the same values also compares equal.
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once from typename and fragments and then reused, so later changes inside objects
      // these fields point to are not reflected. Each step multiplies by 1000003 and XORs in one
      // field hash, and int overflow wraps silently; starting from 1, the first step gives 1000003
      // ^ typename.hashCode().
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first call and cached; the fragments part is whatever
      // PageInfoFragments.toString() returns.
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename first, then hands the same reader to the fragments mapper, so the
     * fragment's fields are taken from this same JSON object.
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        // If the reader yields a null typename or fragments, this constructor throws
        // NullPointerException and mapping of the whole response stops there.
        return new PageInfo(typename, fragments);
      }
    }

    /**
     * Wraps the single named fragment spread on pageInfo; the fragment's own fields are read and
     * written by PageInfoFragment itself.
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
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the parent object being written
            // instead of nesting them under a key.
            writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return pageInfoFragment;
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
          h ^= this.pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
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

      /**
       * One PageInfoFragmentMapper is created with this mapper and reused for every map() call.
       */
      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        /**
         * The fragment field is keyed on __typename and passes an empty condition list, so no type
         * condition limits when the fragment is read.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // The ObjectReader receives the reader for the current object, so PageInfoFragmentMapper
          // reads the fragment's fields at the pageInfo level.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment from readFragment makes this constructor throw NullPointerException.
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Top-level search result: total count, paging block and the list of result nodes, each marked
   * non-optional in FIELDS.
   */
  public static class DalteNixSearch {
    /**
     * Entries are addressed by position, 0 to 3, in both the marshaller and the mapper, so
     * inserting or reordering a field means updating both.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Primitive int, so it can never be null here; equals compares it with == and hashCode XORs in
     * its raw value.
     */
    final int totalCount;

    @NotNull
    final PageInfo pageInfo;

    /**
     * The constructor stores the list reference it is given without copying it, so anyone holding
     * that list shares it with this object.
     */
    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public DalteNixSearch(@NotNull String typename, int totalCount, @NotNull PageInfo pageInfo,
        @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    /**
     * Writes the four fields in FIELDS order; pageInfo becomes a nested object, and each node
     * becomes its own object in the list.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], DalteNixSearch.this.typename);
          writer.writeInt(FIELDS[1], DalteNixSearch.this.totalCount);
          writer.writeObject(FIELDS[2], DalteNixSearch.this.pageInfo.marshaller());
          writer.writeList(FIELDS[3], DalteNixSearch.this.nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // writeList passes the nodes list back as a raw List, so it is cast to List<Node>;
              // each node then writes its __typename and Block fields through its own marshaller.
              for (Node node : (List<Node>) items) {
                listItemWriter.writeObject(node.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<Node> nodes() {
      return nodes;
    }

    @NotNull
    public PageInfo pageInfo() {
      return pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixSearch) {
        DalteNixSearch that = (DalteNixSearch) o;
        // The list is compared with List.equals, so the same nodes in a different order are not
        // equal.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over four fields. totalCount enters as its raw value, so a
      // count of 5 flips the low bits 101 of the running hash. The list hash depends on node order
      // and is frozen at the first call.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.totalCount;
        h *= 1000003;
        h ^= this.pageInfo.hashCode();
        h *= 1000003;
        h ^= this.nodes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "DalteNixSearch{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one PageInfoMapper and one NodeMapper for its lifetime and reuses them for every node
     * in the list.
     */
    public static final class DalteNixSearchMapper implements ResponseFieldMapper<DalteNixSearch> {
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public DalteNixSearch map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readInt returns a boxed Integer that is unboxed into an int here, so a null totalCount
        // in the response throws NullPointerException.
        final int totalCount = reader.readInt(FIELDS[1]);
        final PageInfo pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // readList calls this ListReader once per element; each element is read as an object and
        // mapped by the shared nodeMapper, so the list keeps response order.
        final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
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
        // A null pageInfo or nodes from the reader fails the constructor's null checks.
        return new DalteNixSearch(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * One search result entry: its __typename plus the Block fragment that carries the block fields,
   * reached through fragments().book().
   */
  public static class Node {
    /**
     * As in PageInfo, only the first entry is used by the marshaller and the mapper.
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

    @NotNull
    public NodeFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Typename first, then the Block fields flattened into the same object, matching
          // NodeMapper's read order.
          writer.writeString(FIELDS[0], Node.this.typename);
          Node.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two nodes are equal only when their typenames match and their Block values are equal by
      // Block.equals.
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Includes the Block's own hashCode, taken once on the first call and kept even if that
      // Block later changes.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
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

    /**
     * Reads the typename, then passes the same reader to NodeFragmentsMapper, so Block reads its
     * fields from this same node object.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final NodeFragments fragments = fragmentsMapper.map(reader);
        return new Node(typename, fragments);
      }
    }

    /**
     * Holder for the Block fragment spread; the field is named blockFragment but its accessor is
     * book().
     */
    public static class NodeFragments {
      @NotNull
      final Block blockFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull Block blockFragment) {
        this.blockFragment = Utils.checkNotNull(blockFragment, "blockFragment == null");
      }

      /**
       * Only accessor for the Block; it returns the stored instance, never null because of the
       * constructor check.
       */
      @NotNull
      public Block book() {
        return blockFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The Block's marshaller writes its fields into the enclosing node object, not into a
            // nested one.
            writer.writeFragment(NodeFragments.this.blockFragment.marshaller());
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
          return this.blockFragment.equals(that.blockFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.blockFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "blockFragment=" + blockFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * Follows the same pattern as PageInfoFragmentsMapper, with one shared Block.BlockMapper and
       * a fragment field on __typename that has no conditions.
       */
      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        final Block.BlockMapper blockFragmentFieldMapper = new Block.BlockMapper();

        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // The ObjectReader receives the node-level reader, so BlockMapper reads from the node
          // object itself.
          final Block blockFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<Block>() {
            @Override
            public Block read(ResponseReader reader) {
              return blockFragmentFieldMapper.map(reader);
            }
          });
          // A null Block from readFragment makes this constructor throw NullPointerException.
          return new NodeFragments(blockFragment);
        }
      }
    }
  }

  /**
   * Root of the response; its single field is the only nullable one among the classes here.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map ties each schema argument to a query variable: first, after, last and
     * before map to variables of the same name, while value maps to keyword. The true flag marks
     * the field optional, which is why Data accepts null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("dalteNixSearch", "dalteNixSearch", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(5)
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
           .put("value", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "keyword")
            .build())
         .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response gives no search object, so callers must check before use.
     */
    @Nullable
    final DalteNixSearch dalteNixSearch;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable DalteNixSearch dalteNixSearch) {
      this.dalteNixSearch = dalteNixSearch;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null result is written as an explicit null object rather than being skipped.
          writer.writeObject(FIELDS[0], dalteNixSearch != null ? dalteNixSearch.marshaller() : null);
        }
      };
    }

    @Nullable
    public DalteNixSearch dalteNixSearch() {
      return dalteNixSearch;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison, so two Data objects with null results are equal.
        return (this.dalteNixSearch == null) ? (that.dalteNixSearch == null) : this.dalteNixSearch.equals(that.dalteNixSearch);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null result contributes 0, so its hash is (1 * 1000003) ^ 0 = 1000003.
        h ^= (dalteNixSearch == null) ? 0 : dalteNixSearch.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // String concatenation prints a null result as dalteNixSearch=null.
        cachedToString = "Data{"
          + "dalteNixSearch=" + dalteNixSearch
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created with each DataMapper, and responseFieldMapper() builds a new DataMapper every
       * call, so these mappers are not shared across calls.
       */
      final DalteNixSearch.DalteNixSearchMapper dalteNixSearchMapper = new DalteNixSearch.DalteNixSearchMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Whatever readObject returns, including null, is stored as it is, since the Data
        // constructor performs no null check.
        final DalteNixSearch dalteNixSearch = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<DalteNixSearch>() {
          @Override
          public DalteNixSearch read(ResponseReader reader) {
            return dalteNixSearchMapper.map(reader);
          }
        });
        return new Data(dalteNixSearch);
      }
    }
  }

  /**
   * Holds the inputs twice: as fields for the JSON writer in marshaller(), and as valueMap for valueMap(). Both
   * must use the same keys in the same order.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * The only input not wrapped in Input, so it is always present in both valueMap and the
     * marshaller output.
     */
    @NotNull
    private final String keyword;

    /**
     * Each Input carries a defined flag and a value; the flag decides whether the key appears at
     * all, while a defined Input may still hold null.
     */
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() yields keyword, first, after, last, before, the
     * same order marshaller() writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Nothing here rejects nulls; DalteNixSearchQuery checks all five first. A null Input would
     * throw NullPointerException at its first .b read.
     */
    Variables(@NotNull String keyword, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before) {
      this.keyword = keyword;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.valueMap.put("keyword", keyword);
      // Example: keyword "cat", first defined with 10 and the rest undefined gives valueMap
      // {keyword=cat, first=10}. A defined Input holding null would add its key with a null value.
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
          // Optional inputs are written only when they were explicitly set.
          writer.writeString("keyword", keyword);
          // Each check uses the same defined flag the constructor used for valueMap, so the
          // written keys and valueMap's keys always agree.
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
      // Returns a read-only view over the same map, not a copy; since the map is filled only in
      // the constructor, every call sees the same contents.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
