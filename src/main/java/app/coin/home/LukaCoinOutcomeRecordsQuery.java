/*
 * Describes one GraphQL query that fetches a page of coin payment records and converts between the
 * JSON response and immutable Java objects in both directions. The query reads the coinsDetails
 * field with type fixed to PAYMENT and aliases it as outcomeRecords. On the request side it holds
 * the query text, a fixed operation name and id, and a Variables object built from the optional
 * first and after inputs. On the response side, DataMapper reads outcomeRecords through
 * OutcomeRecordsMapper, which reads totalCount, then pageInfo through PageInfoMapper, then each
 * entry of nodes through NodeMapper, which picks AsCoinsPaymentInfo or the AsCoinsInfo fallback by
 * __typename. Each value type has a marshaller that writes the same fields in the same order its
 * mapper reads them, and caches its hash code and string form after first use.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.CoinOutcomeRecord;
import app.fragment.PageInfoFragment;

/**
 * Data serves as both the raw response type and the wrapped result type, which is why wrapData can
 * return its argument unchanged.
 */
public final class LukaCoinOutcomeRecordsQuery implements ApolloOperation.Query<LukaCoinOutcomeRecordsQuery.Data, LukaCoinOutcomeRecordsQuery.Data, LukaCoinOutcomeRecordsQuery.Variables> {
  /**
   * The response names here (outcomeRecords, pageInfo, nodes, and the aliased fragment fields)
   * must match the RESPONSE_FIELDS arrays below, because the readers and writers address fields by
   * those names. The payment type is fixed in the text, so only first and after vary between
   * requests. The page info spread asks for endCursor and hasNextPage, which give the cursor to
   * pass as after when fetching the next page.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query lukaCoinOutcomeRecords($first: Int, $after: String) {\n"
      + "  outcomeRecords: coinsDetails(first: $first, after: $after, type: PAYMENT) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ... PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ... on CoinsPaymentInfo {\n"
      + "        ... LukaCoinOutcomeRecordFragment\n"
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
      + "fragment LukaCoinOutcomeRecordFragment on CoinsPaymentInfo {\n"
      + "  __typename\n"
      + "  cash\n"
      + "  coins\n"
      + "  outcomeDateTime: paymentTime\n"
      + "  outcomeSourceName: name\n"
      + "  routeUrl: url\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    name\n"
      + "    type\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returned by name(); the string matches the operation name after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "lukaCoinOutcomeRecords";
    }
  };

  /**
   * Built once in the constructor, so every variables() call returns this same instance.
   */
  private final LukaCoinOutcomeRecordsQuery.Variables variables;

  /**
   * Both arguments must be non-null Input wrappers, or the checks below fail. A variable is left
   * out by passing an Input that is not defined, not by passing null.
   */
  public LukaCoinOutcomeRecordsQuery(@NotNull Input<Integer> first,
      @NotNull Input<String> after) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new LukaCoinOutcomeRecordsQuery.Variables(first, after);
  }

  /**
   * Returns a fresh DataMapper on each call. The mapper's only state is its nested mappers, which
   * it creates when it is constructed.
   */
  @Override
  public ResponseFieldMapper<LukaCoinOutcomeRecordsQuery.Data> responseFieldMapper() {
    return new LukaCoinOutcomeRecordsQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates entirely to the library composer and passes this operation so the composer can read
   * its name, id, document and variables. The two flags decide what the request body carries.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public LukaCoinOutcomeRecordsQuery.Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION;
  }

  /**
   * Fixed identifier for the operation; it does not depend on the variables, so every page request
   * reports the same value.
   */
  @Override
  public String operationId() {
    return "295dd32175341a6df305b10c7ddb7fab50ce461e5961a434241e6f67c363c5f3";
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Holds the pageInfo object: its __typename plus the shared PageInfoFragment fields, which sit
   * in a separate fragments holder rather than as direct fields.
   */
  public static class PageInfo2 {
    /**
     * Only the first entry is read or written in this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfo2.PageInfoFragments fragments;

    /**
     * This and the next two fields are caches only. They are excluded from equals, and their
     * transient modifier keeps them out of Java serialization. Since the object is immutable, two
     * threads racing to fill one compute the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode is stored, so the flag, not the value, marks completion. A
     * hash that happens to be 0 is therefore still cached.
     */
    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename,
        @NotNull PageInfo2.PageInfoFragments fragments) {
      // Null typename or fragments fails here, so every PageInfo2 has both parts.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfo2.PageInfoFragments fragments() {
      return fragments;
    }

    /**
     * Writes __typename, then has the fragments holder write the fragment's fields into the same
     * writer. The output is one flat object, matching how PageInfoMapper reads both from one
     * reader.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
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
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash. With
     * a typename hash t and a fragments hash f the result is ((1000003 ^ t) * 1000003) ^ f,
     * computed with int overflow.
     */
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads __typename first, then hands the same reader to the fragments mapper, mirroring the
     * order used by marshaller().
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        PageInfo2.PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Wraps the shared PageInfoFragment so a caller reaches the cursors through
     * fragments().pageInfoFragment().
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        // Rejects a null fragment, so pageInfoFragment() never returns null for a constructed
        // instance.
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

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return pageInfoFragment;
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

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfo2.PageInfoFragments> {
        /**
         * The fragment entry has no type conditions, so the fragment is read for every pageInfo
         * object whatever its __typename.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public PageInfo2.PageInfoFragments map(ResponseReader reader) {
          // Reads the fragment's fields from the same object that supplied __typename; the nested
          // fragment mapper does the field-by-field work.
          PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * Root of the response. Its only field is the aliased outcomeRecords connection, which may be
   * absent.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("outcomeRecords", "coinsDetails", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3)
        .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
          .build())
        .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
          .build())
        .put("type", "PAYMENT")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final OutcomeRecords outcomeRecords;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable OutcomeRecords outcomeRecords) {
      this.outcomeRecords = outcomeRecords;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null outcomeRecords is written as a null field, and no marshaller is called.
          writer.writeObject(RESPONSE_FIELDS[0], outcomeRecords != null ? outcomeRecords.marshaller() : null);
        }
      };
    }

    @Nullable
    public OutcomeRecords outcomeRecords() {
      return outcomeRecords;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects whose outcomeRecords are both null compare equal.
        return (this.outcomeRecords == null) ? (that.outcomeRecords == null) : this.outcomeRecords.equals(that.outcomeRecords);
      }
      return false;
    }

    /**
     * Worked case: with outcomeRecords null, h becomes 1 * 1000003 ^ 0 = 1000003, so every Data
     * without records shares that hash.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (outcomeRecords == null) ? 0 : outcomeRecords.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "outcomeRecords=" + outcomeRecords
          + "}";
      }
      return cachedToString;
    }

    /**
     * Entry point returned by responseFieldMapper(). It reads the single root field and hands its
     * contents to OutcomeRecordsMapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final OutcomeRecords.OutcomeRecordsMapper outcomeRecordsMapper = new OutcomeRecords.OutcomeRecordsMapper();

      @Override
      public Data map(ResponseReader reader) {
        OutcomeRecords outcomeRecords = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<OutcomeRecords>() {
          @Override
          public OutcomeRecords read(ResponseReader reader) {
            return outcomeRecordsMapper.map(reader);
          }
        });
        // Data accepts null here, unlike the nested constructors, so an absent outcomeRecords
        // still yields a Data object.
        return new Data(outcomeRecords);
      }
    }
  }

  /**
   * One page of payment records: __typename, totalCount, pageInfo and the node list, all marked
   * non-optional in RESPONSE_FIELDS.
   */
  public static class OutcomeRecords {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive int, so equals compares it with == and hashCode XORs the int itself in place of
     * a hash.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename, pageInfo or nodes. The list reference is stored as given, so
     * nodes() returns that same list object.
     */
    public OutcomeRecords(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    /**
     * Writes fields in RESPONSE_FIELDS order: __typename, totalCount, pageInfo as a nested object,
     * then each node through its own marshaller, whichever Node implementation it is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], totalCount);
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          writer.writeList(RESPONSE_FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The writer passes the list back untyped. The cast holds because the list handed to
              // writeList is this object's nodes.
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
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
    public PageInfo2 pageInfo() {
      return pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutcomeRecords) {
        OutcomeRecords that = (OutcomeRecords) o;
        // Node lists are compared with List.equals, so the same records in a different order make
        // two pages unequal.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    /**
     * Uses the same multiply-by-1000003 and XOR chain as the other types, over four fields in
     * declaration order, so reordering the steps changes the hash.
     */
    @Override
    public int hashCode() {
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "OutcomeRecords{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    /**
     * The nested mappers are created once per OutcomeRecordsMapper and reused for every node in
     * the list.
     */
    public static final class OutcomeRecordsMapper implements ResponseFieldMapper<OutcomeRecords> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public OutcomeRecords map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final int totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list item is read as an object and handed to NodeMapper, which decides its concrete
        // type; the resulting list follows the response order.
        final List<Node> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        return new OutcomeRecords(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Node variant for entries whose __typename is CoinsPaymentInfo. Besides __typename, it carries
   * the payment record fragment.
   */
  public static class AsCoinsPaymentInfo implements LukaCoinOutcomeRecordsQuery.Node {
    /**
     * Only the first entry is read or written in this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Kept private and exposed through fragments(); the record data itself is
     * fragments().coinOutcomeRecord().
     */
    @NotNull
    private final AsCoinsPaymentInfo.CoinsPaymentFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsCoinsPaymentInfo(@NotNull String typename,
        @NotNull AsCoinsPaymentInfo.CoinsPaymentFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Uses the same flat layout as PageInfo2: __typename, then the fragment's fields written into
     * the same writer.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public AsCoinsPaymentInfo.CoinsPaymentFragments fragments() {
      return fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCoinsPaymentInfo) {
        AsCoinsPaymentInfo that = (AsCoinsPaymentInfo) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsCoinsPaymentInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * NodeMapper calls this after the CoinsPaymentInfo type condition matched. It reads
     * __typename, then the fragment from the same reader.
     */
    public static final class AsCoinsPaymentInfoMapper implements ResponseFieldMapper<AsCoinsPaymentInfo> {
      final AsCoinsPaymentInfo.CoinsPaymentFragments.CoinsPaymentFragmentsMapper fragmentsMapper = new AsCoinsPaymentInfo.CoinsPaymentFragments.CoinsPaymentFragmentsMapper();

      @Override
      public AsCoinsPaymentInfo map(ResponseReader reader) {
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        AsCoinsPaymentInfo.CoinsPaymentFragments fragments = fragmentsMapper.map(reader);
        return new AsCoinsPaymentInfo(__typename, fragments);
      }
    }

    /**
     * Holds the CoinOutcomeRecord fragment read from one CoinsPaymentInfo node.
     */
    public static class CoinsPaymentFragments {
      @NotNull
      final CoinOutcomeRecord coinOutcomeRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CoinsPaymentFragments(@NotNull CoinOutcomeRecord coinOutcomeRecordFragment) {
        this.coinOutcomeRecordFragment = Utils.checkNotNull(coinOutcomeRecordFragment, "lukaCoinOutcomeRecordFragment == null");
      }

      @NotNull
      public CoinOutcomeRecord coinOutcomeRecord() {
        return coinOutcomeRecordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(coinOutcomeRecordFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsCoinsPaymentInfo.CoinsPaymentFragments) {
          AsCoinsPaymentInfo.CoinsPaymentFragments that = (AsCoinsPaymentInfo.CoinsPaymentFragments) o;
          return this.coinOutcomeRecordFragment.equals(that.coinOutcomeRecordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= coinOutcomeRecordFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "lukaCoinOutcomeRecordFragment=" + coinOutcomeRecordFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class CoinsPaymentFragmentsMapper implements ResponseFieldMapper<AsCoinsPaymentInfo.CoinsPaymentFragments> {
        /**
         * This entry has no type conditions, so the fragment is read whenever this mapper runs;
         * NodeMapper has already chosen the type before it gets here.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CoinOutcomeRecord.CoinOutcomeRecordMapper fragmentMapper = new CoinOutcomeRecord.CoinOutcomeRecordMapper();

        @NotNull
        @Override
        public AsCoinsPaymentInfo.CoinsPaymentFragments map(ResponseReader reader) {
          CoinOutcomeRecord coinOutcomeRecordFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CoinOutcomeRecord>() {
            @Override
            public CoinOutcomeRecord read(ResponseReader reader) {
              return fragmentMapper.map(reader);
            }
          });
          // A null fragment from the read above fails the constructor's non-null check.
          return new AsCoinsPaymentInfo.CoinsPaymentFragments(coinOutcomeRecordFragment);
        }
      }
    }
  }

  /**
   * Fallback Node variant for any __typename other than CoinsPaymentInfo. It keeps only the type
   * name and no record data.
   */
  public static class AsCoinsInfo implements LukaCoinOutcomeRecordsQuery.Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename; equals and hashCode depend on this single field.
     */
    public AsCoinsInfo(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCoinsInfo) {
        AsCoinsInfo that = (AsCoinsInfo) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsCoinsInfoUnion{"
          + "__typename=" + typename
          + "}";
      }
      return cachedToString;
    }

    public static final class AsCoinsInfoMapper implements ResponseFieldMapper<AsCoinsInfo> {
      @Override
      public AsCoinsInfo map(ResponseReader reader) {
        String __typename = reader.readString(RESPONSE_FIELDS[0]);
        return new AsCoinsInfo(__typename);
      }
    }
  }

  /**
   * Common type for list entries. NodeMapper produces only AsCoinsPaymentInfo or AsCoinsInfo, so
   * callers test with instanceof to reach the payment data.
   */
  public interface Node {
    ResponseFieldMarshaller marshaller();

    /**
     * Tries the payment variant first and falls back to the type-name-only variant, so every list
     * entry maps to some Node.
     */
    final class NodeMapper implements ResponseFieldMapper<LukaCoinOutcomeRecordsQuery.Node> {
      /**
       * The type condition limits this fragment read to objects whose __typename is
       * CoinsPaymentInfo. For other types the read returns null and the reader below is not
       * called.
       */
      static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forFragment( "__typename","__typename", Arrays.<ResponseField.Condition>asList(
          ResponseField.Condition.typeCondition(new String[]{"CoinsPaymentInfo"})
        ))
      };

      final AsCoinsPaymentInfo.AsCoinsPaymentInfoMapper coinsPaymentInfoMapper = new AsCoinsPaymentInfo.AsCoinsPaymentInfoMapper();

      final AsCoinsInfo.AsCoinsInfoMapper asCoinsInfoMapper = new AsCoinsInfo.AsCoinsInfoMapper();

      @Override
      public LukaCoinOutcomeRecordsQuery.Node map(ResponseReader reader) {
        AsCoinsPaymentInfo asCoinsPaymentInfo = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<AsCoinsPaymentInfo>() {
          @Override
          public AsCoinsPaymentInfo read(ResponseReader reader) {
            return coinsPaymentInfoMapper.map(reader);
          }
        });
        // A non-null result means the type condition matched, so the payment variant is returned
        // and the fallback mapper does not run.
        if (asCoinsPaymentInfo != null) {
          return asCoinsPaymentInfo;
        }
        // Any other member of the union only carries its __typename.
        return asCoinsInfoMapper.map(reader);
      }
    }
  }

  /**
   * Variable values for one request. A variable whose Input is not defined is left out of both
   * valueMap() and the written variables.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * Insertion-ordered, so first comes before after when both are present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: instances come from the query constructor, which has already rejected null
     * Input wrappers.
     */
    Variables(Input<Integer> first, Input<String> after) {
      this.first = first;
      this.after = after;
      // A defined Input with a null value still goes into the map as an explicit null. For
      // example, a defined first holding null gives first=null, while an undefined first adds no
      // entry.
      if (first.defined) {
        valueMap.put("first", first.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same guards as the constructor. Keep both in step, or valueMap() and the written variables
          // will disagree.
          if (first.defined) {
            // An explicit null value reaches the writer as null, matching the null entry that the
            // constructor puts in valueMap.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot change the variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
