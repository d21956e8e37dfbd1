package query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.i_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.n_2;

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
import fragment.PageInfoFragment;

/**
 * Paged query over the PAYMENT slice of coinsDetails: first sets the page size and after is the
 * cursor to continue from. Each page comes back as OutcomeRecords.
 */
public final class CoinOutcomeRecordsQuery implements n_2<CoinOutcomeRecordsQuery.Data, CoinOutcomeRecordsQuery.Data, CoinOutcomeRecordsQuery.Variables> {
  /**
   * The alias outcomeRecords and the aliased fragment fields (outcomeDateTime, outcomeSourceName,
   * routeUrl) are the names the response is read by. Renaming one here means renaming the matching
   * RESPONSE_FIELDS entry and the mapper that reads it.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.h_2.a(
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

  public static final com.apollographql.apollo.api.m_2 OPERATION = new com.apollographql.apollo.api.m_2() {
    @Override
    public String name() {
      // Must match the operation name declared in QUERY_DOCUMENT.
      return "lukaCoinOutcomeRecords";
    }
  };

  private final CoinOutcomeRecordsQuery.Variables variables;

  /**
   * Both wrappers are required even when a variable is to be left out. Whether each one is sent is
   * decided per wrapper in Variables.
   */
  public CoinOutcomeRecordsQuery(@NotNull i_2<Integer> first,
      @NotNull i_2<String> after) {
    o_2.b(first, "first == null");
    o_2.b(after, "after == null");
    variables = new CoinOutcomeRecordsQuery.Variables(first, after);
  }

  @Override
  public j_2<CoinOutcomeRecordsQuery.Data> a() {
    return new CoinOutcomeRecordsQuery.Data.DataMapper();
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CoinOutcomeRecordsQuery.Variables f() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
    return OPERATION;
  }

  @Override
  public String d() {
    return "295dd32175341a6df305b10c7ddb7fab50ce461e5961a434241e6f67c363c5f3";
  }

  /**
   * Returns the parsed data unchanged; Data is both the parsed and the returned type.
   */
  @Override
  public Data e(Data data) {
    return data;
  }

  /**
   * The pageInfo object: its __typename plus the PageInfoFragment selection, both read from the
   * same response object.
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfo2.PageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename,
        @NotNull PageInfo2.PageInfoFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public PageInfo2.PageInfoFragments getFragments() {
      return fragments;
    }

    public k_2 marshaller3() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          // The fragment's fields go into the same object as __typename, mirroring how
          // PageInfoMapper reads them.
          fragments.marshaller().a(writer);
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

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        // cachedHashCode is written before the volatile flag, so a thread that sees
        // hashCodeComputed true also sees the stored hash. Swapping these two writes could let
        // another thread return 0. Racing threads may both compute it, each from the same final
        // fields.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first use and kept. Racing threads may each build it; they all read the same
      // final fields.
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements j_2<PageInfo2> {
      final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 a(l_2 reader) {
        // __typename comes from RESPONSE_FIELDS[0]. The fragment mapper then reads the fragment's
        // fields from this same reader, not from a nested object.
        String __typename = reader.h(RESPONSE_FIELDS[0]);
        PageInfo2.PageInfoFragments fragments = fragmentsMapper.a(reader);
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
        this.pageInfoFragment = o_2.b(pageInfoFragment, "pageInfoFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment getPageInfoFragment() {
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

      public static final class PageInfoFragmentsMapper implements j_2<PageInfo2.PageInfoFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.<ResponseField.c_2>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public PageInfo2.PageInfoFragments a(l_2 reader) {
          // This field has an empty condition list, unlike the one in NodeMapper, so the fragment
          // is read for whatever the pageInfo object is.
          PageInfoFragment pageInfoFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<PageInfoFragment>() {
            @Override
            public PageInfoFragment a(l_2 reader) {
              return pageInfoFragmentMapper.a(reader);
            }
          });
          return new PageInfo2.PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * The response name is the alias "outcomeRecords" and the field name is "coinsDetails". first
     * and after are sent as references to the operation variables, while type is the fixed literal
     * PAYMENT, matching the arguments in QUERY_DOCUMENT.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("outcomeRecords", "coinsDetails", new com.apollographql.apollo.api.internal.n_2<>(3)
        .b("first", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "first")
          .a())
        .b("after", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "after")
          .a())
        .b("type", "PAYMENT")
        .a(), true, Collections.<ResponseField.c_2>emptyList())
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
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // A null outcomeRecords is written as a null field, not skipped.
          writer.e(RESPONSE_FIELDS[0], outcomeRecords != null ? outcomeRecords.marshaller() : null);
        }
      };
    }

    @Nullable
    public OutcomeRecords getOutcomeRecords() {
      return outcomeRecords;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // outcomeRecords may be null; two Data instances with null outcomeRecords are equal.
        return (this.outcomeRecords == null) ? (that.outcomeRecords == null) : this.outcomeRecords.equals(that.outcomeRecords);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null outcomeRecords contributes 0. With no records, h = 1 * 1000003 ^ 0 = 1000003.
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

    public static final class DataMapper implements j_2<Data> {
      final OutcomeRecords.OutcomeRecordsMapper outcomeRecordsMapper = new OutcomeRecords.OutcomeRecordsMapper();

      @Override
      public Data a(l_2 reader) {
        OutcomeRecords outcomeRecords = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<OutcomeRecords>() {
          @Override
          public OutcomeRecords a(l_2 reader) {
            return outcomeRecordsMapper.a(reader);
          }
        });
        return new Data(outcomeRecords);
      }
    }
  }

  /**
   * One page of results: the total count, the paging fragment and the nodes of this page.
   */
  public static class OutcomeRecords {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.e("totalCount", "totalCount", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.g("pageInfo", "pageInfo", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.f("nodes", "nodes", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Primitive int, so this class has no state for a missing count.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public OutcomeRecords(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      this.typename = o_2.b(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = o_2.b(pageInfo, "pageInfo == null");
      this.nodes = o_2.b(nodes, "nodes == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(final m_2 writer) {
          // Indices must line up with RESPONSE_FIELDS (0 typename, 1 totalCount, 2 pageInfo, 3
          // nodes). OutcomeRecordsMapper reads by the same indices.
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.d(RESPONSE_FIELDS[1], totalCount);
          writer.e(RESPONSE_FIELDS[2], pageInfo.marshaller3());
          writer.h(RESPONSE_FIELDS[3], nodes, new m_2.b_2() {
            @Override
            public void a(List items, m_2.a_2 listItemWriter) {
              // items is the nodes list passed just above, so the cast holds. Each node writes
              // through its own marshaller, whichever Node implementation it is.
              for (Node item : (List<Node>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<Node> getNodes() {
      return nodes;
    }

    @NotNull
    public PageInfo2 getPageInfo() {
      return pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutcomeRecords) {
        OutcomeRecords that = (OutcomeRecords) o;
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

    public static final class OutcomeRecordsMapper implements j_2<OutcomeRecords> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public OutcomeRecords a(l_2 reader) {
        final String __typename = reader.h(RESPONSE_FIELDS[0]);
        final int totalCount = reader.a(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.b(RESPONSE_FIELDS[2], new l_2.c_2<PageInfo2>() {
          @Override
          public PageInfo2 a(l_2 reader) {
            return pageInfoMapper.a(reader);
          }
        });
        // Each list item is mapped by NodeMapper, so one page can mix AsCoinsPaymentInfo and
        // AsCoinsInfo entries.
        final List<Node> nodes = reader.d(RESPONSE_FIELDS[3], new l_2.b_2<Node>() {
          @Override
          public Node a(l_2.a_2 listItemReader) {
            return listItemReader.b(new l_2.c_2<Node>() {
              @Override
              public Node a(l_2 reader) {
                return nodeMapper.a(reader);
              }
            });
          }
        });
        return new OutcomeRecords(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * A node whose __typename is CoinsPaymentInfo: the type name plus the
   * LukaCoinOutcomeRecordFragment fields, held as a CoinOutcomeRecord.
   */
  public static class AsCoinsPaymentInfo implements CoinOutcomeRecordsQuery.Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final AsCoinsPaymentInfo.CoinsPaymentFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsCoinsPaymentInfo(@NotNull String typename,
        @NotNull AsCoinsPaymentInfo.CoinsPaymentFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public AsCoinsPaymentInfo.CoinsPaymentFragments getFragments() {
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

    public static final class AsCoinsPaymentInfoMapper implements j_2<AsCoinsPaymentInfo> {
      final AsCoinsPaymentInfo.CoinsPaymentFragments.CoinsPaymentFragmentsMapper fragmentsMapper = new AsCoinsPaymentInfo.CoinsPaymentFragments.CoinsPaymentFragmentsMapper();

      @Override
      public AsCoinsPaymentInfo a(l_2 reader) {
        String __typename = reader.h(RESPONSE_FIELDS[0]);
        AsCoinsPaymentInfo.CoinsPaymentFragments fragments = fragmentsMapper.a(reader);
        return new AsCoinsPaymentInfo(__typename, fragments);
      }
    }

    public static class CoinsPaymentFragments {
      @NotNull
      final CoinOutcomeRecord coinOutcomeRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CoinsPaymentFragments(@NotNull CoinOutcomeRecord coinOutcomeRecordFragment) {
        this.coinOutcomeRecordFragment = o_2.b(coinOutcomeRecordFragment, "lukaCoinOutcomeRecordFragment == null");
      }

      @NotNull
      public CoinOutcomeRecord getCoinOutcomeRecordFragment() {
        return coinOutcomeRecordFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(coinOutcomeRecordFragment.marshaller());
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

      public static final class CoinsPaymentFragmentsMapper implements j_2<AsCoinsPaymentInfo.CoinsPaymentFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.<ResponseField.c_2>emptyList())
        };

        final CoinOutcomeRecord.CoinOutcomeRecordMapper fragmentMapper = new CoinOutcomeRecord.CoinOutcomeRecordMapper();

        @NotNull
        @Override
        public AsCoinsPaymentInfo.CoinsPaymentFragments a(l_2 reader) {
          // Reads the fragment's fields from the enclosing node's reader. NodeMapper has already
          // matched the type, so this field carries no condition.
          CoinOutcomeRecord coinOutcomeRecordFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<CoinOutcomeRecord>() {
            @Override
            public CoinOutcomeRecord a(l_2 reader) {
              return fragmentMapper.a(reader);
            }
          });
          return new AsCoinsPaymentInfo.CoinsPaymentFragments(coinOutcomeRecordFragment);
        }
      }
    }
  }

  /**
   * Fallback node for any __typename other than CoinsPaymentInfo. It holds only the type name.
   */
  public static class AsCoinsInfo implements CoinOutcomeRecordsQuery.Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsCoinsInfo(@NotNull String typename) {
      this.typename = o_2.b(typename, "__typename == null");
    }

    @Override
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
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

    public static final class AsCoinsInfoMapper implements j_2<AsCoinsInfo> {
      @Override
      public AsCoinsInfo a(l_2 reader) {
        String __typename = reader.h(RESPONSE_FIELDS[0]);
        return new AsCoinsInfo(__typename);
      }
    }
  }

  /**
   * Common type for the entries of nodes. NodeMapper decides which implementation each entry
   * becomes, and both implementations write themselves back through marshaller().
   */
  public interface Node {
    k_2 marshaller();

    final class NodeMapper implements j_2<CoinOutcomeRecordsQuery.Node> {
      static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.d( "__typename","__typename", Arrays.<ResponseField.c_2>asList(
          ResponseField.c_2.b(new String[]{"CoinsPaymentInfo"})
        ))
      };

      final AsCoinsPaymentInfo.AsCoinsPaymentInfoMapper coinsPaymentInfoMapper = new AsCoinsPaymentInfo.AsCoinsPaymentInfoMapper();

      final AsCoinsInfo.AsCoinsInfoMapper asCoinsInfoMapper = new AsCoinsInfo.AsCoinsInfoMapper();

      @Override
      public CoinOutcomeRecordsQuery.Node a(l_2 reader) {
        // The condition list on RESPONSE_FIELDS[0] names only CoinsPaymentInfo, matching the
        // inline fragment in QUERY_DOCUMENT. A null result falls through to AsCoinsInfo. Reading
        // another union member needs the document, this list and a new branch above the fallback.
        AsCoinsPaymentInfo asCoinsPaymentInfo = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<AsCoinsPaymentInfo>() {
          @Override
          public AsCoinsPaymentInfo a(l_2 reader) {
            return coinsPaymentInfoMapper.a(reader);
          }
        });
        // Order matters: AsCoinsInfoMapper accepts any __typename, so it must stay last or it
        // would take payment nodes too.
        if (asCoinsPaymentInfo != null) {
          return asCoinsPaymentInfo;
        }
        // Any other member of the union only carries its __typename.
        return asCoinsInfoMapper.a(reader);
      }
    }
  }

  /**
   * valueMap is transient and is filled once from the two wrappers at construction; it is never
   * updated afterwards.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    private final i_2<Integer> first;

    private final i_2<String> after;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(i_2<Integer> first, i_2<String> after) {
      this.first = first;
      this.after = after;
      // An entry is added only when first.b is set, so an unset variable is left out of the map
      // instead of being stored. The LinkedHashMap keeps "first" ahead of "after".
      if (first.b) {
        valueMap.put("first", first.a);
      }
      if (after.b) {
        valueMap.put("after", after.a);
      }
    }

    @Override
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {
          // Same guards as the constructor. Keep both in step, or c() and the written variables
          // will disagree.
          if (first.b) {
            writer.f("first", first.a);
          }
          if (after.b) {
            writer.a("after", after.a);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Read-only view over valueMap; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
