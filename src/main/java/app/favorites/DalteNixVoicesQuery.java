/*
 * Builds one paged GraphQL request for bookshelf entries and decodes the answer into a tree of
 * immutable response objects covering books, reading modes and voices. A caller passes five Input
 * wrappers to the constructor, which packs them into Variables. composeRequestBody then hands the
 * whole operation, with its fixed id and minified document, to the Apollo body composer, and
 * Variables contributes only the inputs marked as defined. On the way back, responseFieldMapper
 * yields a DataMapper, and each mapper reads its own class's FIELDS in array order, handing nested
 * objects and list items to child mappers it created once. The voice and page-info wrappers read
 * their contents as fragments from the same reader level as their __typename. Each response class
 * has only final fields, caches toString and hashCode in volatile fields, and has a marshaller()
 * that writes the fields back in the order they were read.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BookshelfSourceTypeEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.DalteNixModeEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;
import app.fragment.DalteNixVoiceFragment2;

/**
 * Response model and request wrapper for the dalteNixVoices query. The nested classes mirror
 * the selection sets in QUERY_DOCUMENT one to one. Each mapper reads only the fields listed in its
 * class's FIELDS array, so a field added to the query text without a matching ResponseField,
 * constructor argument and mapper line is fetched but never read.
 */
public final class DalteNixVoicesQuery implements ApolloOperation.Query<DalteNixVoicesQuery.Data, DalteNixVoicesQuery.Data, DalteNixVoicesQuery.Variables> {
  /**
   * Returned by operationId(). This value sits beside QUERY_DOCUMENT but is not derived from it here, so
   * editing the document text leaves it unchanged unless it is edited as well.
   */
  public static final String OPERATION_ID = "1b7ad1138c7dc300511a8a18b1c39703c467b9c7e35446c46c65ce4ed655921f";

  /**
   * DalteNixVoiceFragment spreads PaymentInfoFragment, so all three fragment definitions must
   * stay in this one document. GraphQL rejects an operation that uses a fragment it does not
   * define. The aliases inside PaymentInfoFragment rename fields in the response, so readers see
   * keys such as actualPrice rather than actualCoins.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query dalteNixVoices($first: Int, $after: String, $last: Int, $before: String, $sourceType: BookshelfSourceTypeEnum) {\n"
        + "  bookshelves(first: $first, after: $after, last: $last, before: $before, sourceType: $sourceType) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      dalteNixGroup {\n"
        + "        __typename\n"
        + "        id\n"
        + "        currentDalteNix {\n"
        + "          __typename\n"
        + "          id\n"
        + "          encodedBookId\n"
        + "          name\n"
        + "          coverUrl\n"
        + "          status\n"
        + "          isSupportListenVoice\n"
        + "          currentDalteNixMode {\n"
        + "            __typename\n"
        + "            id\n"
        + "            name\n"
        + "            officialReadingVoiceId\n"
        + "            modeType\n"
        + "            currentVoice {\n"
        + "              __typename\n"
        + "              ... DalteNixVoiceFragment\n"
        + "            }\n"
        + "            voices {\n"
        + "              __typename\n"
        + "              ... DalteNixVoiceFragment\n"
        + "            }\n"
        + "          }\n"
        + "          dalteNixModes {\n"
        + "            __typename\n"
        + "            id\n"
        + "            name\n"
        + "            officialReadingVoiceId\n"
        + "            modeType\n"
        + "            currentVoice {\n"
        + "              __typename\n"
        + "              ... DalteNixVoiceFragment\n"
        + "            }\n"
        + "            voices {\n"
        + "              __typename\n"
        + "              ... DalteNixVoiceFragment\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfoFragment\n"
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
   * One shared anonymous instance is returned by name() for every query object. Its value has to
   * equal the name after the query keyword in QUERY_DOCUMENT, because GraphQL looks up the
   * operation to run by that name, so rename both together.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      // Returns a literal rather than parsing QUERY_DOCUMENT, so this is the only place the
      // operation name exists in Java form.
      return "dalteNixVoices";
    }
  };

  /**
   * Assigned once in the constructor and handed out unchanged by variables(), so every request
   * built from this instance carries the Input values fixed at construction.
   */
  private final DalteNixVoicesQuery.Variables variables;

  /**
   * Each argument is an Input wrapper, not a raw value. Input.absent() leaves the variable out of
   * the request entirely, while Input.fromNullable(null) sends it with an explicit null. The
   * wrappers themselves must not be null.
   */
  public DalteNixVoicesQuery(@NotNull com.apollographql.apollo.api.Input<Integer> first,
      @NotNull com.apollographql.apollo.api.Input<String> after,
      @NotNull com.apollographql.apollo.api.Input<Integer> last,
      @NotNull com.apollographql.apollo.api.Input<String> before,
      @NotNull com.apollographql.apollo.api.Input<BookshelfSourceTypeEnum> sourceType) {
    // These checks run before Variables is built because its constructor reads .defined on every
    // wrapper. Without them a missing wrapper would fail there with a bare NullPointerException
    // that does not say which argument was at fault.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(sourceType, "sourceType == null");
    // Built once here. The query holds no other mutable state, so one instance returns the same
    // variables on every variables() call.
    this.variables = new DalteNixVoicesQuery.Variables(first, after, last, before, sourceType);
  }

  @Override
  public String operationId() {
   return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DalteNixVoicesQuery.Data wrapData(DalteNixVoicesQuery.Data data) {
    // Data is both the raw and the wrapped type in this query's signature, so the parsed object is
    // passed through with no conversion.
    return data;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNixVoicesQuery.Data> responseFieldMapper() {
    // Returns a new DataMapper on each call. That mapper builds its whole chain of child mappers
    // once, and one parse then reuses that chain for every list item and nested object.
    return new DalteNixVoicesQuery.Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Pure delegation. The composer pulls the name, id, document and variables from this operation
    // through the accessors in this class, and the two flags decide whether the document text and
    // the persisted-query data go into the body.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DalteNixVoicesQuery.Variables variables() {
   return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
   return OPERATION_NAME;
  }

  /**
   * Root of the decoded response. Its single field is bookshelves, which may be null because its
   * FIELDS entry is marked optional.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Each argument entry pairs kind Variable with a variableName, so the field's arguments point
     * at the operation's variables by name instead of holding literal values. Those names have to
     * match the keys Variables puts in its valueMap. The true flag marks the field as nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("bookshelves", "bookshelves", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(5)
          .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first").build())
          .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after").build())
          .put("last", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last").build())
          .put("before", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before").build())
          .put("sourceType", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sourceType").build()).build(),true, Collections.emptyList())
    };

    @Nullable
    final Bookshelves bookshelves;

    /**
     * Stays null until the first toString call builds the string; later calls return the cached
     * value.
     */
    private volatile String $toString;

    /**
     * Read only after $hashCodeMemoized is true. Keeping the flag separate means a hash that
     * happens to compute to zero is cached as well, instead of being recomputed each time.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes a null bookshelves without checking, because the response may carry null for this
     * optional field.
     */
    public Data(@Nullable Bookshelves bookshelves) {
      this.bookshelves = bookshelves;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes null for a missing bookshelves instead of calling marshaller() on it. FIELDS[0]
          // gives the writer the response name and argument layout so it can place the value.
          writer.writeObject(FIELDS[0], bookshelves != null ? bookshelves.marshaller() : null);
        }
      };
    }

    @Nullable
    public Bookshelves bookshelves() {
      return this.bookshelves;
    }

    @Override
    public String toString() {
      // On first use two threads may both build the string. Both build it from the same final
      // fields, so whichever volatile write lands last stores an equal value.
      if ($toString == null) {
        $toString = "Data{"
          + "bookshelves=" + bookshelves
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both have null bookshelves, or when their bookshelves
        // are equal field by field.
        return ((this.bookshelves == null) ? (that.bookshelves == null) : this.bookshelves.equals(that.bookshelves));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with bookshelves null: h = 1 × 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. That value is stored and the flag is set so it is not computed again.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (bookshelves == null) ? 0 : bookshelves.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Its only state is the final child mapper, so one DataMapper can parse several responses in
     * turn.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final Bookshelves.BookshelvesMapper bookshelvesMapper = new Bookshelves.BookshelvesMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // When the bookshelves value is null the reader returns null and never calls the nested
        // mapper. Otherwise it passes BookshelvesMapper a reader scoped to that object.
        final Bookshelves bookshelves = reader.readObject(Data.FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Bookshelves>() {
          @Override
          public Bookshelves read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return bookshelvesMapper.map(reader);
          }
        });
        // Built last, after the whole subtree has been decoded, so a failure anywhere below stops
        // the parse before any Data exists.
        return new Data(bookshelves);
      }
    }
  }

  /**
   * One page of bookshelf entries: the count reported by the server, the entries in response
   * order, and the cursor block. All four fields are required, and the constructor rejects a null
   * typename, nodes or pageInfo.
   */
  public static class Bookshelves {
    /**
     * The mapper and the marshaller both address these entries by index. Adding or reordering an
     * entry means updating every FIELDS[i] use in both.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Kept as a primitive. The mapper unboxes the reader's Integer result, so a null totalCount in
     * the response fails with a NullPointerException before the constructor runs.
     */
    final int totalCount;

    @NotNull
    final List<Node> nodes;

    @NotNull
    final PageInfo2 pageInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts nodes as given, without copying it, so the list that equals and hashCode work from
     * is the one the caller passed in.
     */
    public Bookshelves(@NotNull String typename, int totalCount, @NotNull List<Node> nodes,
        @NotNull PageInfo2 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalCount);
          // Each node writes itself through its own marshaller. The ListWriter callback receives a
          // raw List and casts every item to Node, so nodes must hold only Node objects.
          writer.writeList(FIELDS[2], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.writeObject(((Node) it.next()).marshaller());
              }
            }
          });
          // Called without a null check because the constructor has already guaranteed that
          // pageInfo is present.
          writer.writeObject(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    public int totalCount() {
      return this.totalCount;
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
    public String toString() {
      if ($toString == null) {
        $toString = "Bookshelves{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Bookshelves) {
        Bookshelves that = (Bookshelves) o;
        // Equality covers all four fields. nodes is compared in order, element by element, through
        // List.equals, so the same entries in a different order are not equal.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.nodes.equals(that.nodes)
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs one multiply-and-XOR round per field, in declaration order. After the first round h =
      // 1000003 ^ typename.hashCode(), and later multiplications wrap around on int overflow,
      // which Java defines and a hash tolerates.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class BookshelvesMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Bookshelves> {
      /**
       * Created once per BookshelvesMapper and reused for every element of the nodes list.
       */
      final Node.BookshelfNodeMapper nodeMapper = new Node.BookshelfNodeMapper();

      /**
       * A second child mapper, used only for the single pageInfo object.
       */
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      @Override
      public Bookshelves map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(Bookshelves.FIELDS[0]);
        final int totalCount = reader.readInt(Bookshelves.FIELDS[1]);
        // The outer ListReader runs once per array element and reads that element as an object, so
        // the node mapper sees a reader scoped to one entry. An empty array gives an empty list. A
        // null nodes value comes back as null and is rejected by the constructor check.
        final List<Node> nodes = reader.readList(Bookshelves.FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Node>() {
          @Override
          public Node read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // Decodes pageInfo through PageInfoMapper. A null value here comes back as null and fails
        // the non-null check in the constructor.
        final PageInfo2 pageInfo = reader.readObject(Bookshelves.FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The reads above follow the FIELDS order. Only this constructor call enforces the
        // non-null rules, so invalid data is rejected after every field has been read.
        return new Bookshelves(typename, totalCount, nodes, pageInfo);
      }
    }
  }

  /**
   * One bookshelf entry. Its dalteNixGroup is optional, so an entry can exist without any book
   * data.
   */
  public static class Node {
    /**
     * Only __typename is required. The true flag on the second entry is what lets the reader
     * return null for the group.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final DalteNixGroup2 dalteNixGroup;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks typename only. Together with the nullable group, a Node can be built from nothing
     * more than a type name.
     */
    public Node(@NotNull String typename, @Nullable DalteNixGroup2 dalteNixGroup) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Left unchecked because the query marks dalteNixGroup optional.
      this.dalteNixGroup = dalteNixGroup;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes null for a missing group rather than dereferencing it, mirroring the optional
          // flag in FIELDS.
          writer.writeObject(FIELDS[1], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
        }
      };
    }

    @Nullable
    public DalteNixGroup2 dalteNixGroup() {
      return this.dalteNixGroup;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + typename + ", "
          + "dalteNixGroup=" + dalteNixGroup
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // A node with a group and a node without one are never equal, because the null-aware
        // comparison requires both sides to be null or both present.
        return this.typename.equals(that.typename)
         && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // With no group the second round XORs 0, so the result is (1000003 ^ typename.hashCode())
        // × 1000003, wrapped to int.
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one group mapper and reuses it for every node the surrounding list produces.
     */
    public static final class BookshelfNodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Node> {
      final DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup2.DalteNixGroupMapper();

      @Override
      public Node map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(Node.FIELDS[0]);
        // Null or absent groups give null here without calling the group mapper, matching the
        // nullable constructor parameter.
        final DalteNixGroup2 dalteNixGroup = reader.readObject(Node.FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixGroup2>() {
          @Override
          public DalteNixGroup2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return dalteNixGroupMapper.map(reader);
          }
        });
        return new Node(typename, dalteNixGroup);
      }
    }
  }

  /**
   * Group level under an entry. Both id and currentDalteNix are required, so a present group
   * always carries a book.
   */
  public static class DalteNixGroup2 {
    /**
     * id is declared with CustomType.ID, so it is read and written through the scalar adapters
     * rather than as a plain string.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final CurrentDalteNix currentDalteNix;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DalteNixGroup2(@NotNull String typename, @NotNull String id,
        @NotNull CurrentDalteNix currentDalteNix) {
      // All three checks run in field order. The first null found names its field in the exception
      // message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // id is declared with CustomType.ID. The cast to ResponseField.CustomTypeField routes it through the
          // custom scalar path instead of the plain string path.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // currentDalteNix is written directly, since the constructor has already rejected null.
          writer.writeObject(FIELDS[2], currentDalteNix.marshaller());
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public CurrentDalteNix currentDalteNix() {
      return this.currentDalteNix;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DalteNixGroup{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "currentDalteNix=" + currentDalteNix
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixGroup2) {
        DalteNixGroup2 that = (DalteNixGroup2) o;
        // Equality needs equal typename, id and currentDalteNix. Since currentDalteNix.equals goes
        // down the whole subtree, comparing two groups can be costly for books with many voices.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.currentDalteNix.equals(that.currentDalteNix);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // currentDalteNix.hashCode walks the same subtree once and then caches its own result, so
        // later group hashes reuse it.
        h ^= currentDalteNix.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixGroupMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNixGroup2> {
      /**
       * Created once per group mapper and shared by all groups decoded through it.
       */
      final CurrentDalteNix.CurrentDalteNixMapper currentDalteNixMapper = new CurrentDalteNix.CurrentDalteNixMapper();

      @Override
      public DalteNixGroup2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(DalteNixGroup2.FIELDS[0]);
        // The cast assumes the adapter for CustomType.ID produces a String. Any other result type
        // fails here with a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[1]);
        final CurrentDalteNix currentDalteNix = reader.readObject(DalteNixGroup2.FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentDalteNix>() {
          @Override
          public CurrentDalteNix read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return currentDalteNixMapper.map(reader);
          }
        });
        // A null id or currentDalteNix read above is rejected at this point by the constructor
        // checks.
        return new DalteNixGroup2(typename, id, currentDalteNix);
      }
    }
  }

  /**
   * Book data inside a group: identity, display fields, shelf status, a listen-support flag, the
   * active mode and the full list of modes. encodedBookId, coverUrl, currentDalteNixMode and
   * dalteNixModes may be null; the rest are required.
   */
  public static class CurrentDalteNix {
    /**
     * Nine entries. status is declared as a plain string and converted to ShelfStatusEnum in the
     * mapper. coverUrl, like id, goes through the custom scalar path, with CustomType.URI.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isSupportListenVoice", "isSupportListenVoice", null, false, Collections.emptyList()),
      ResponseField.forObject("currentDalteNixMode", "currentDalteNixMode", null, true, Collections.emptyList()),
      ResponseField.forList("dalteNixModes", "dalteNixModes", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String encodedBookId;

    @NotNull
    final String name;

    @Nullable
    final URI coverUrl;

    @NotNull
    final ShelfStatusEnum status;

    /**
     * Primitive field, so it cannot hold null. A missing value fails during unboxing in the mapper
     * instead of here.
     */
    final boolean isSupportListenVoice;

    @Nullable
    final CurrentDalteNixMode currentDalteNixMode;

    @Nullable
    final List<DalteNixMode2> dalteNixModes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentDalteNix(@NotNull String typename, @NotNull String id,
        @Nullable String encodedBookId, @NotNull String name, @Nullable URI coverUrl,
        @NotNull ShelfStatusEnum status, boolean isSupportListenVoice,
        @Nullable CurrentDalteNixMode currentDalteNixMode,
        @Nullable List<DalteNixMode2> dalteNixModes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // encodedBookId, coverUrl, currentDalteNixMode and dalteNixModes are stored unchecked,
      // matching the true flags on those FIELDS entries.
      this.encodedBookId = encodedBookId;
      this.name = Utils.checkNotNull(name, "name == null");
      this.coverUrl = coverUrl;
      this.status = Utils.checkNotNull(status, "status == null");
      this.isSupportListenVoice = isSupportListenVoice;
      this.currentDalteNixMode = currentDalteNixMode;
      this.dalteNixModes = dalteNixModes;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], encodedBookId);
          writer.writeString(FIELDS[3], name);
          // coverUrl is a URI object and goes out through the URI adapter, not through
          // writeString.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], coverUrl);
          // Writes the enum's raw string, the reverse of the safeValueOf conversion in the mapper.
          // status is never null after construction, so rawValue() is called directly.
          writer.writeString(FIELDS[5], status.rawValue());
          writer.writeBoolean(FIELDS[6], isSupportListenVoice);
          // The active mode is optional, so null is written as is instead of calling marshaller()
          // on it.
          writer.writeObject(FIELDS[7], currentDalteNixMode != null ? currentDalteNixMode.marshaller() : null);
          // dalteNixModes may be null here and is handed to the writer as is. The loop only
          // runs over a list that is present.
          writer.writeList(FIELDS[8], dalteNixModes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.writeObject(((DalteNixMode2) it.next()).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String encodedBookId() {
      return this.encodedBookId;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Nullable
    public URI coverUrl() {
      return this.coverUrl;
    }

    @NotNull
    public ShelfStatusEnum status() {
      return this.status;
    }

    public boolean isSupportListenVoice() {
      return this.isSupportListenVoice;
    }

    @Nullable
    public CurrentDalteNixMode currentDalteNixMode() {
      return this.currentDalteNixMode;
    }

    @Nullable
    public List<DalteNixMode2> dalteNixModes() {
      return this.dalteNixModes;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentDalteNix{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "encodedBookId=" + encodedBookId + ", "
          + "name=" + name + ", "
          + "coverUrl=" + coverUrl + ", "
          + "status=" + status + ", "
          + "isSupportListenVoice=" + isSupportListenVoice + ", "
          + "currentDalteNixMode=" + currentDalteNixMode + ", "
          + "dalteNixModes=" + dalteNixModes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentDalteNix) {
        CurrentDalteNix that = (CurrentDalteNix) o;
        // All nine fields take part. The four optional ones use the null-aware form, and
        // isSupportListenVoice compares as a primitive.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
         && this.name.equals(that.name)
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && this.status.equals(that.status)
         && this.isSupportListenVoice == that.isSupportListenVoice
         && ((this.currentDalteNixMode == null) ? (that.currentDalteNixMode == null) : this.currentDalteNixMode.equals(that.currentDalteNixMode))
         && ((this.dalteNixModes == null) ? (that.dalteNixModes == null) : this.dalteNixModes.equals(that.dalteNixModes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (encodedBookId == null) ? 0 : encodedBookId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two books that differ only
        // in this flag almost always get different hashes.
        h ^= Boolean.valueOf(isSupportListenVoice).hashCode();
        h *= 1000003;
        h ^= (currentDalteNixMode == null) ? 0 : currentDalteNixMode.hashCode();
        h *= 1000003;
        h ^= (dalteNixModes == null) ? 0 : dalteNixModes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentDalteNix> {
      /**
       * Keeps separate mappers for the single active mode and for the list of modes, because they
       * build different classes: CurrentDalteNixMode and DalteNixMode2.
       */
      final CurrentDalteNixMode.CurrentDalteNixModeMapper currentDalteNixModeMapper = new CurrentDalteNixMode.CurrentDalteNixModeMapper();

      final DalteNixMode2.DalteNixModeMapper dalteNixModeMapper = new DalteNixMode2.DalteNixModeMapper();

      @Override
      public CurrentDalteNix map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(CurrentDalteNix.FIELDS[0]);
        // Same cast rule as in DalteNixGroupMapper: the ID adapter must yield a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) CurrentDalteNix.FIELDS[1]);
        final String encodedBookId = reader.readString(CurrentDalteNix.FIELDS[2]);
        final String name = reader.readString(CurrentDalteNix.FIELDS[3]);
        // The cast needs the adapter registered for CustomType.URI to return java.net.URI. A null
        // coverUrl passes through the cast as null.
        final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) CurrentDalteNix.FIELDS[4]);
        final String statusStr = reader.readString(CurrentDalteNix.FIELDS[5]);
        // Converts only a non-null string. A null status stays null and is then rejected by the
        // constructor, because status is required.
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        // readBoolean returns a boxed value. Assigning it to the primitive unboxes it, so a null
        // in the response throws NullPointerException on this line.
        final boolean isSupportListenVoice = reader.readBoolean(CurrentDalteNix.FIELDS[6]);
        final CurrentDalteNixMode currentDalteNixMode = reader.readObject(CurrentDalteNix.FIELDS[7], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentDalteNixMode>() {
          @Override
          public CurrentDalteNixMode read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return currentDalteNixModeMapper.map(reader);
          }
        });
        // dalteNixModes is optional, so a null array yields a null list, which the constructor
        // accepts. An empty array yields an empty list.
        final List<DalteNixMode2> dalteNixModes = reader.readList(CurrentDalteNix.FIELDS[8], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<DalteNixMode2>() {
          @Override
          public DalteNixMode2 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixMode2>() {
              @Override
              public DalteNixMode2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return dalteNixModeMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor's parameter order, not the FIELDS order, and the two
        // happen to match here. Keep them aligned when adding a field.
        return new CurrentDalteNix(typename, id, encodedBookId, name, coverUrl, status, isSupportListenVoice, currentDalteNixMode, dalteNixModes);
      }
    }
  }

  /**
   * Reading mode that is currently active for the book, with its current voice and the list of
   * available voices. It has the same shape as DalteNixMode2 but uses CurrentVoice1 and Voice1
   * for its children.
   */
  public static class CurrentDalteNixMode {
    /**
     * officialReadingVoiceId is an optional ID, so it uses the custom scalar path and may be null.
     * modeType is declared as a string and converted in the mapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("modeType", "modeType", null, false, Collections.emptyList()),
      ResponseField.forObject("currentVoice", "currentVoice", null, true, Collections.emptyList()),
      ResponseField.forList("voices", "voices", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    @Nullable
    final String officialReadingVoiceId;

    /**
     * Required. The mapper converts the raw string to DalteNixModeEnum, and the constructor
     * rejects a null result.
     */
    @NotNull
    final DalteNixModeEnum modeType;

    @Nullable
    final CurrentVoice1 currentVoice;

    @Nullable
    final List<Voice1> voices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentDalteNixMode(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable String officialReadingVoiceId, @NotNull DalteNixModeEnum modeType,
        @Nullable CurrentVoice1 currentVoice, @Nullable List<Voice1> voices) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      // officialReadingVoiceId, currentVoice and voices are stored without checks because their
      // FIELDS entries are optional.
      this.officialReadingVoiceId = officialReadingVoiceId;
      this.modeType = Utils.checkNotNull(modeType, "modeType == null");
      this.currentVoice = currentVoice;
      this.voices = voices;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // Passed to writeCustom as is, so a null officialReadingVoiceId goes through the same
          // custom path as the required id.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], officialReadingVoiceId);
          // modeType is guaranteed non-null by the constructor, so rawValue() is called without a
          // guard.
          writer.writeString(FIELDS[4], modeType.rawValue());
          writer.writeObject(FIELDS[5], currentVoice != null ? currentVoice.marshaller() : null);
          // The cast in the loop requires every element of voices to be a Voice1, the type this
          // class's mapper produces.
          writer.writeList(FIELDS[6], voices, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.writeObject(((Voice1) it.next()).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Nullable
    public String officialReadingVoiceId() {
      return this.officialReadingVoiceId;
    }

    @NotNull
    public DalteNixModeEnum modeType() {
      return this.modeType;
    }

    @Nullable
    public CurrentVoice1 currentVoice() {
      return this.currentVoice;
    }

    @Nullable
    public List<Voice1> voices() {
      return this.voices;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentDalteNixMode{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "officialReadingVoiceId=" + officialReadingVoiceId + ", "
          + "modeType=" + modeType + ", "
          + "currentVoice=" + currentVoice + ", "
          + "voices=" + voices
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentDalteNixMode) {
        CurrentDalteNixMode that = (CurrentDalteNixMode) o;
        // Seven fields are compared; the three optional ones use the null-aware form.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.officialReadingVoiceId == null) ? (that.officialReadingVoiceId == null) : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
         && this.modeType.equals(that.modeType)
         && ((this.currentVoice == null) ? (that.currentVoice == null) : this.currentVoice.equals(that.currentVoice))
         && ((this.voices == null) ? (that.voices == null) : this.voices.equals(that.voices));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // A missing officialReadingVoiceId contributes 0 to the XOR, so only the multiplications
        // change h in that round.
        h ^= (officialReadingVoiceId == null) ? 0 : officialReadingVoiceId.hashCode();
        h *= 1000003;
        h ^= modeType.hashCode();
        h *= 1000003;
        h ^= (currentVoice == null) ? 0 : currentVoice.hashCode();
        h *= 1000003;
        h ^= (voices == null) ? 0 : voices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixModeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentDalteNixMode> {
      /**
       * Built once per mode mapper and used for the single current voice. The voice list has its
       * own mapper on the next field.
       */
      final CurrentVoice1.CurrentDalteNixModeCurrentVoiceMapper currentVoiceMapper = new CurrentVoice1.CurrentDalteNixModeCurrentVoiceMapper();

      final Voice1.CurrentDalteNixModeVoiceMapper voiceMapper = new Voice1.CurrentDalteNixModeVoiceMapper();

      @Override
      public CurrentDalteNixMode map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(CurrentDalteNixMode.FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) CurrentDalteNixMode.FIELDS[1]);
        final String name = reader.readString(CurrentDalteNixMode.FIELDS[2]);
        // Cast to String as for id. The value is optional, so a null passes through unchanged.
        final String officialReadingVoiceId = (String) reader.readCustomType((ResponseField.CustomTypeField) CurrentDalteNixMode.FIELDS[3]);
        final String modeTypeStr = reader.readString(CurrentDalteNixMode.FIELDS[4]);
        // Same null handling as status in CurrentDalteNixMapper. Conversion only runs on a
        // non-null string, and modeType is checked in the constructor.
        final DalteNixModeEnum modeType = modeTypeStr != null ? DalteNixModeEnum.safeValueOf(modeTypeStr) : null;
        // A null currentVoice returns null without calling the voice mapper.
        final CurrentVoice1 currentVoice = reader.readObject(CurrentDalteNixMode.FIELDS[5], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentVoice1>() {
          @Override
          public CurrentVoice1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return currentVoiceMapper.map(reader);
          }
        });
        // Each element is decoded by the Voice1 mapper. A null array stays null, which is allowed
        // because voices is optional.
        final List<Voice1> voices = reader.readList(CurrentDalteNixMode.FIELDS[6], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Voice1>() {
          @Override
          public Voice1 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Voice1>() {
              @Override
              public Voice1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return voiceMapper.map(reader);
              }
            });
          }
        });
        // Rejects a null typename, id, name or modeType. The optional values are passed through as
        // read.
        return new CurrentDalteNixMode(typename, id, name, officialReadingVoiceId, modeType, currentVoice, voices);
      }
    }
  }

  /**
   * Current voice of the active mode. It holds only __typename plus a Fragments object that
   * carries the spread DalteNixVoiceFragment data.
   */
  public static class CurrentVoice1 {
    /**
     * Only FIELDS[0] is used, by both the mapper and the marshaller. The fragment entry lives in
     * the Fragments mapper's own FIELDS.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required, but its content may still be empty: Fragments allows a null fragment when the type
     * condition does not match.
     */
    @NotNull
    private final DalteNixVoicesQuery.CurrentVoice1.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentVoice1(@NotNull String typename,
        @NotNull DalteNixVoicesQuery.CurrentVoice1.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields are written into the same object as __typename, not under a nested
          // key, which mirrors the flat layout the fragment spread produces in the response.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.CurrentVoice1.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentVoice{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentVoice1) {
        CurrentVoice1 that = (CurrentVoice1) o;
        // Equality goes through Fragments, so two voices with the same typename but different
        // fragment data are not equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Worked case with an empty Fragments: its hash is 1000003, so h = (1000003 ^
        // typename.hashCode()) × 1000003 ^ 1000003, wrapped to int.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixModeCurrentVoiceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentVoice1> {
      /**
       * Created once per voice mapper and passed the same reader that produced __typename.
       */
      final DalteNixVoicesQuery.CurrentVoice1.Fragments.CurrentDalteNixModeCurrentVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.CurrentVoice1.Fragments.CurrentDalteNixModeCurrentVoiceFragmentsMapper();

      @Override
      public CurrentVoice1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // __typename is read first, then the same reader goes to the fragments mapper, because a
        // fragment spread's fields sit on this object and not in a child.
        final String typename = reader.readString(CurrentVoice1.FIELDS[0]);
        final DalteNixVoicesQuery.CurrentVoice1.Fragments fragments = fragmentsMapper.map(reader);
        return new CurrentVoice1(typename, fragments);
      }
    }

    /**
     * Holds the DalteNixVoiceFragment data for this voice. It is null when the reader returns
     * no fragment for the object.
     */
    public static class Fragments {
      /**
       * Null when the object's __typename did not match the DalteNixVoice condition.
       */
      @Nullable
      final DalteNixVoiceFragment2 dalteNixVoiceFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment) {
        this.dalteNixVoiceFragment = dalteNixVoiceFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Writes nothing beyond __typename when the fragment did not match. The outer
            // marshaller has already written __typename.
            if (dalteNixVoiceFragment != null) {
              writer.writeFragment(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
        return this.dalteNixVoiceFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixVoiceFragment=" + dalteNixVoiceFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Two Fragments with null fragments compare equal, so empty voices with equal typenames
          // are equal.
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a null fragment: h = 1 × 1000003 = 1000003, XOR 0, so an empty Fragments always
          // hashes to 1000003.
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class CurrentDalteNixModeCurrentVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * The condition names DalteNixVoice, the type that DalteNixVoiceFragment is declared
         * on in QUERY_DOCUMENT. The fragment is read only under that condition.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})}))
        };

        /**
         * Shared by every voice this fragments mapper decodes. It builds DalteNixVoiceFragment2
         * from the spread fields.
         */
        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The reader compares the object's __typename with the type condition and calls the
          // fragment mapper only on a match. On any other type name, dalteNixVoiceFragment stays
          // null.
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return dalteNixVoiceFragmentMapper.map(reader);
            }
          });
          // No check here: a missing fragment is a valid state, unlike in PageInfo2.
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * One element of the active mode's voices list. It has the same layout and reading path as
   * CurrentVoice1, with its own Fragments and mapper classes so that each response position has
   * its own types.
   */
  public static class Voice1 {
    /**
     * Only the first entry is used. The fragment entry is declared in
     * CurrentDalteNixModeVoiceFragmentsMapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixVoicesQuery.Voice1.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Voice1(@NotNull String typename,
        @NotNull DalteNixVoicesQuery.Voice1.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // fragments must be present even when it is empty, so fragments() never returns null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the fragment's fields flat into the same object, right after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.Voice1.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Voice{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Voice1) {
        Voice1 that = (Voice1) o;
        // Compares typename and fragment data, so a list of these voices is equal only when each
        // pair matches in order.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Folds in the fragments hash last. That hash is 1000003 whenever the fragment is missing.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixModeVoiceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Voice1> {
      final DalteNixVoicesQuery.Voice1.Fragments.CurrentDalteNixModeVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.Voice1.Fragments.CurrentDalteNixModeVoiceFragmentsMapper();

      @Override
      public Voice1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads __typename and then hands the same reader to the fragments mapper. The reader is
        // still positioned on this list element.
        final String typename = reader.readString(Voice1.FIELDS[0]);
        final DalteNixVoicesQuery.Voice1.Fragments fragments = fragmentsMapper.map(reader);
        return new Voice1(typename, fragments);
      }
    }

    public static class Fragments {
      @Nullable
      final DalteNixVoiceFragment2 dalteNixVoiceFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment) {
        this.dalteNixVoiceFragment = dalteNixVoiceFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Skips the fragment write when the type condition did not match during parsing.
            if (dalteNixVoiceFragment != null) {
              writer.writeFragment(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
        return this.dalteNixVoiceFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixVoiceFragment=" + dalteNixVoiceFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Null-aware comparison, so two unmatched fragments count as equal.
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Worked case: a null fragment gives exactly 1000003, as in CurrentVoice1.Fragments.
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Holds the DalteNixVoice type condition and the fragment mapper for one list element at a
       * time.
       */
      public static final class CurrentDalteNixModeVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * The type condition repeats the type DalteNixVoiceFragment is declared on in
         * QUERY_DOCUMENT. Changing either means changing both.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Calls the fragment mapper only when this element's __typename is DalteNixVoice;
          // otherwise the result is null.
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return dalteNixVoiceFragmentMapper.map(reader);
            }
          });
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * One entry of dalteNixModes. It matches CurrentDalteNixMode field for field and uses
   * CurrentVoice and Voice for its children, so changes to one class usually need the same change
   * in the other.
   */
  public static class DalteNixMode2 {
    /**
     * Same seven entries in the same order as CurrentDalteNixMode.FIELDS, so index-based code in
     * both classes lines up.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("modeType", "modeType", null, false, Collections.emptyList()),
      ResponseField.forObject("currentVoice", "currentVoice", null, true, Collections.emptyList()),
      ResponseField.forList("voices", "voices", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    @Nullable
    final String officialReadingVoiceId;

    @NotNull
    final DalteNixModeEnum modeType;

    @Nullable
    final CurrentVoice currentVoice;

    @Nullable
    final List<Voice> voices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DalteNixMode2(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable String officialReadingVoiceId, @NotNull DalteNixModeEnum modeType,
        @Nullable CurrentVoice currentVoice, @Nullable List<Voice> voices) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.officialReadingVoiceId = officialReadingVoiceId;
      // modeType is the only required enum. A value the mapper could not turn into an enum shows
      // up here as null and is rejected.
      this.modeType = Utils.checkNotNull(modeType, "modeType == null");
      this.currentVoice = currentVoice;
      this.voices = voices;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], officialReadingVoiceId);
          // Writes modeType back as its raw string. The constructor check guarantees it is
          // non-null.
          writer.writeString(FIELDS[4], modeType.rawValue());
          writer.writeObject(FIELDS[5], currentVoice != null ? currentVoice.marshaller() : null);
          // The loop casts every element to Voice, the type DalteNixModeVoiceMapper produces, not
          // to Voice1.
          writer.writeList(FIELDS[6], voices, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.writeObject(((Voice) it.next()).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Nullable
    public String officialReadingVoiceId() {
      return this.officialReadingVoiceId;
    }

    @NotNull
    public DalteNixModeEnum modeType() {
      return this.modeType;
    }

    @Nullable
    public CurrentVoice currentVoice() {
      return this.currentVoice;
    }

    @Nullable
    public List<Voice> voices() {
      return this.voices;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DalteNixMode{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "officialReadingVoiceId=" + officialReadingVoiceId + ", "
          + "modeType=" + modeType + ", "
          + "currentVoice=" + currentVoice + ", "
          + "voices=" + voices
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixMode2) {
        DalteNixMode2 that = (DalteNixMode2) o;
        // Field-for-field comparison. The optional officialReadingVoiceId, currentVoice and voices
        // are treated as equal when both sides are null.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.officialReadingVoiceId == null) ? (that.officialReadingVoiceId == null) : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
         && this.modeType.equals(that.modeType)
         && ((this.currentVoice == null) ? (that.currentVoice == null) : this.currentVoice.equals(that.currentVoice))
         && ((this.voices == null) ? (that.voices == null) : this.voices.equals(that.voices));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (officialReadingVoiceId == null) ? 0 : officialReadingVoiceId.hashCode();
        h *= 1000003;
        h ^= modeType.hashCode();
        h *= 1000003;
        h ^= (currentVoice == null) ? 0 : currentVoice.hashCode();
        h *= 1000003;
        // The voices list hash comes from List.hashCode over its elements, so element order
        // changes the result.
        h ^= (voices == null) ? 0 : voices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixModeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNixMode2> {
      /**
       * Built once per DalteNixModeMapper, which itself lives once in each CurrentDalteNixMapper
       * and serves every entry of dalteNixModes.
       */
      final CurrentVoice.DalteNixModeCurrentVoiceMapper currentVoiceMapper = new CurrentVoice.DalteNixModeCurrentVoiceMapper();

      final Voice.DalteNixModeVoiceMapper voiceMapper = new Voice.DalteNixModeVoiceMapper();

      @Override
      public DalteNixMode2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(DalteNixMode2.FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[1]);
        final String name = reader.readString(DalteNixMode2.FIELDS[2]);
        final String officialReadingVoiceId = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[3]);
        final String modeTypeStr = reader.readString(DalteNixMode2.FIELDS[4]);
        // As in the active-mode mapper, a null string stays null and only the constructor decides
        // that modeType is missing.
        final DalteNixModeEnum modeType = modeTypeStr != null ? DalteNixModeEnum.safeValueOf(modeTypeStr) : null;
        final CurrentVoice currentVoice = reader.readObject(DalteNixMode2.FIELDS[5], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentVoice>() {
          @Override
          public CurrentVoice read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return currentVoiceMapper.map(reader);
          }
        });
        // A null voices array is kept as null, an empty one becomes an empty list, and each
        // element goes through DalteNixModeVoiceMapper.
        final List<Voice> voices = reader.readList(DalteNixMode2.FIELDS[6], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Voice>() {
          @Override
          public Voice read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Voice>() {
              @Override
              public Voice read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return voiceMapper.map(reader);
              }
            });
          }
        });
        // Rejects a null typename, id, name or modeType. The other values pass through as read.
        return new DalteNixMode2(typename, id, name, officialReadingVoiceId, modeType, currentVoice, voices);
      }
    }
  }

  /**
   * Current voice of a mode in dalteNixModes. It has the same structure as CurrentVoice1.
   */
  public static class CurrentVoice {
    /**
     * Only FIELDS[0] is used here. The DalteNixVoice fragment entry is in
     * DalteNixModeCurrentVoiceFragmentsMapper.FIELDS.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixVoicesQuery.CurrentVoice.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentVoice(@NotNull String typename,
        @NotNull DalteNixVoicesQuery.CurrentVoice.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Rejects a null Fragments. An empty Fragments, with a null fragment inside, is still
      // accepted.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the fragment fields into this same object after __typename, matching how the
          // reader took them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.CurrentVoice.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentVoice1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentVoice) {
        CurrentVoice that = (CurrentVoice) o;
        // Equality needs both typename and fragment data to match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // The last round folds in the fragments hash, which is 1000003 for an empty fragment.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixModeCurrentVoiceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentVoice> {
      /**
       * Created once and shared by every current voice across the list of modes.
       */
      final DalteNixVoicesQuery.CurrentVoice.Fragments.DalteNixModeCurrentVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.CurrentVoice.Fragments.DalteNixModeCurrentVoiceFragmentsMapper();

      @Override
      public CurrentVoice map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The same reader serves both __typename and the fragment, because both are fields of one
        // object.
        final String typename = reader.readString(CurrentVoice.FIELDS[0]);
        final DalteNixVoicesQuery.CurrentVoice.Fragments fragments = fragmentsMapper.map(reader);
        return new CurrentVoice(typename, fragments);
      }
    }

    public static class Fragments {
      @Nullable
      final DalteNixVoiceFragment2 dalteNixVoiceFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment) {
        this.dalteNixVoiceFragment = dalteNixVoiceFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Writes nothing extra when no fragment was matched during parsing.
            if (dalteNixVoiceFragment != null) {
              writer.writeFragment(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
        return this.dalteNixVoiceFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixVoiceFragment=" + dalteNixVoiceFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Null-aware, so two empty fragments are equal.
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // An empty fragment hashes to 1000003, the same as in the other voice Fragments classes.
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DalteNixModeCurrentVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * Holds the same DalteNixVoice type condition as the other voice fragment mappers.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Runs the fragment mapper only if __typename matches DalteNixVoice; otherwise the
          // fragment is null.
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return dalteNixVoiceFragmentMapper.map(reader);
            }
          });
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * Element of a listed mode's voices. It repeats the Voice1 structure with its own nested
   * classes.
   */
  public static class Voice {
    /**
     * Only FIELDS[0] is read or written. The fragment condition lives in
     * DalteNixModeVoiceFragmentsMapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixVoicesQuery.Voice.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Voice(@NotNull String typename, @NotNull DalteNixVoicesQuery.Voice.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A non-null Fragments is required, but the fragment inside it may be absent.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields go into this same object, directly after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.Voice.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Voice1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Voice) {
        Voice that = (Voice) o;
        // Two voices are equal only when typename and fragment data both match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Combines the typename and fragments hashes in two wrapping rounds.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixModeVoiceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Voice> {
      final DalteNixVoicesQuery.Voice.Fragments.DalteNixModeVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.Voice.Fragments.DalteNixModeVoiceFragmentsMapper();

      @Override
      public Voice map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads __typename, then passes the unchanged reader on so the fragment fields can be
        // found on the same object.
        final String typename = reader.readString(Voice.FIELDS[0]);
        final DalteNixVoicesQuery.Voice.Fragments fragments = fragmentsMapper.map(reader);
        return new Voice(typename, fragments);
      }
    }

    public static class Fragments {
      @Nullable
      final DalteNixVoiceFragment2 dalteNixVoiceFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment) {
        this.dalteNixVoiceFragment = dalteNixVoiceFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Writes the fragment only if one was matched while parsing.
            if (dalteNixVoiceFragment != null) {
              writer.writeFragment(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
        return this.dalteNixVoiceFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixVoiceFragment=" + dalteNixVoiceFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Treats two missing fragments as equal.
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A missing fragment gives a hash of 1000003.
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DalteNixModeVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * Same DalteNixVoice type condition as in the other three voice fragment mappers.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Calls the fragment mapper only for objects whose __typename is DalteNixVoice.
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return dalteNixVoiceFragmentMapper.map(reader);
            }
          });
          // Wraps whatever the reader returned, null included. The Fragments constructor does not
          // check it.
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * Cursor block of the page. All of its data beyond __typename comes from the PageInfoFragment
   * spread held in Fragments.
   */
  public static class PageInfo2 {
    /**
     * Only the first entry is used. The fragment is read through PageInfoFragmentsMapper.FIELDS.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixVoicesQuery.PageInfo2.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PageInfo2(@NotNull String typename,
        @NotNull DalteNixVoicesQuery.PageInfo2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Rejects a null Fragments. Fragments in turn rejects a null PageInfoFragment, so a built
      // PageInfo2 always holds fragment data.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the PageInfoFragment fields into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.PageInfo2.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        // Equality rests on typename and the cursor data inside the fragment.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Folds in the fragment hash, which here always comes from a real PageInfoFragment.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class PageInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PageInfo2> {
      final DalteNixVoicesQuery.PageInfo2.Fragments.PageInfoFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.PageInfo2.Fragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads __typename and then passes the same reader to the fragments mapper, as the voice
        // wrappers do.
        final String typename = reader.readString(PageInfo2.FIELDS[0]);
        final DalteNixVoicesQuery.PageInfo2.Fragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Unlike the voice Fragments classes, the fragment here is required. The constructor below
       * rejects null.
       */
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Written without a null guard, since the constructor has already ensured the fragment
            // exists.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Compares the fragments directly. Null handling is not needed because the field cannot
          // be null.
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Worked form: h = 1000003 ^ pageInfoFragment.hashCode().
          h ^= pageInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class PageInfoFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * No type condition here, in contrast to the voice fragment mappers, which list
         * DalteNixVoice.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per fragments mapper and reused for every page this mapper decodes.
         */
        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // With an empty condition list, the reader runs the fragment mapper whenever pageInfo is
          // present. The result is then checked for null by the Fragments constructor.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          // A null result from the reader fails here with the message pageInfoFragment == null.
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Holds the five Input wrappers. Both the JSON writer output and valueMap are built from each
   * wrapper's defined flag.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * transient keeps the map out of Java serialization. LinkedHashMap keeps insertion order, so
     * valueMap() lists the variables as first, after, last, before, sourceType.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Kept for the marshaller, which re-reads each wrapper's defined flag and value when the
     * request is serialized.
     */
    private final com.apollographql.apollo.api.Input<Integer> first;

    private final com.apollographql.apollo.api.Input<String> after;

    private final com.apollographql.apollo.api.Input<Integer> last;

    private final com.apollographql.apollo.api.Input<String> before;

    private final com.apollographql.apollo.api.Input<BookshelfSourceTypeEnum> sourceType;

    /**
     * Package-private, so outside code gets a Variables only through the query constructor, which
     * has already rejected null wrappers.
     */
    Variables(com.apollographql.apollo.api.Input<Integer> first,
        com.apollographql.apollo.api.Input<String> after, com.apollographql.apollo.api.Input<Integer> last,
        com.apollographql.apollo.api.Input<String> before,
        com.apollographql.apollo.api.Input<BookshelfSourceTypeEnum> sourceType) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.sourceType = sourceType;
      // Worked case: first = Input.fromNullable(20), after = Input.fromNullable(null), and the
      // other three Input.absent(). This gives valueMap {first=20, after=null}: a defined null is
      // kept as a key, and an absent input is left out.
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
      if (sourceType.defined) {
       this.valueMap.put("sourceType", sourceType.value);
      }
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Uses the same flags and order as the map, so the serialized variables and valueMap() always
          // contain the same names. The integer and string variables go through different writer
          // methods.
          if (first.defined) {
            // writeInt takes the boxed Integer straight from the wrapper, so no unboxing happens
            // here even when a defined value is null.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            // Cursor strings pass through unchanged. This class does not check or parse their
            // content.
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
          if (sourceType.defined) {
            // The enum goes out as its raw string. A defined null is passed on as null instead of
            // calling rawValue() on it.
            writer.writeString("sourceType", sourceType.value != null ? sourceType.value.rawValue() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map. Nothing writes to the map after the constructor,
      // so the view does not change.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
