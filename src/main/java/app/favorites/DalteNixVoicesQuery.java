package app.favorites;

import ai.ling.api.type.BookshelfSourceTypeEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.DalteNixModeEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.o_2;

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
public final class DalteNixVoicesQuery implements com.apollographql.apollo.api.n_2<DalteNixVoicesQuery.Data, DalteNixVoicesQuery.Data, DalteNixVoicesQuery.Variables> {
  /**
   * Returned by d(). This value sits beside QUERY_DOCUMENT but is not derived from it here, so
   * editing the document text leaves it unchanged unless it is edited as well.
   */
  public static final String OPERATION_ID = "1b7ad1138c7dc300511a8a18b1c39703c467b9c7e35446c46c65ce4ed655921f";

  /**
   * DalteNixVoiceFragment spreads PaymentInfoFragment, so all three fragment definitions must
   * stay in this one document. GraphQL rejects an operation that uses a fragment it does not
   * define. The aliases inside PaymentInfoFragment rename fields in the response, so readers see
   * keys such as actualPrice rather than actualCoins.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.h_2.a(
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
   * Must match the operation name written after "query" in QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
    @Override
    public String name() {
      return "dalteNixVoices";
    }
  };

  private final DalteNixVoicesQuery.Variables variables;

  /**
   * All five wrappers must be non-null, but the value inside each one may be unset. Only the
   * wrappers whose b flag is true reach the variable map and the serialized request. The others
   * are left out entirely rather than sent as null.
   */
  public DalteNixVoicesQuery(@NotNull com.apollographql.apollo.api.i_2<Integer> first,
      @NotNull com.apollographql.apollo.api.i_2<String> after,
      @NotNull com.apollographql.apollo.api.i_2<Integer> last,
      @NotNull com.apollographql.apollo.api.i_2<String> before,
      @NotNull com.apollographql.apollo.api.i_2<BookshelfSourceTypeEnum> sourceType) {
    o_2.b(first, "first == null");
    o_2.b(after, "after == null");
    o_2.b(last, "last == null");
    o_2.b(before, "before == null");
    o_2.b(sourceType, "sourceType == null");
    // Built once here. The query holds no other mutable state, so one instance returns the same
    // variables on every f() call.
    this.variables = new DalteNixVoicesQuery.Variables(first, after, last, before, sourceType);
  }

  @Override
  public String d() {
   return OPERATION_ID;
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DalteNixVoicesQuery.Data e(DalteNixVoicesQuery.Data data) {
    return data;
  }

  @Override
  public com.apollographql.apollo.api.internal.j_2<DalteNixVoicesQuery.Data> a() {
    return new DalteNixVoicesQuery.Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DalteNixVoicesQuery.Variables f() {
   return variables;
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
   return OPERATION_NAME;
  }

  /**
   * Root of the response. Its only field, bookshelves, is nullable, so a response without it still
   * produces a Data instance.
   */
  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.g("bookshelves", "bookshelves", new com.apollographql.apollo.api.internal.n_2<String, Object>(5)
          .b("first", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "first").a())
          .b("after", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "after").a())
          .b("last", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "last").a())
          .b("before", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "before").a())
          .b("sourceType", new com.apollographql.apollo.api.internal.n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "sourceType").a()).a(),true, Collections.emptyList())
    };

    @Nullable
    final Bookshelves bookshelves;

    /**
     * Lazily filled caches. Every field they depend on is final, so two threads that race here
     * compute identical values, and the race does no harm.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Bookshelves bookshelves) {
      this.bookshelves = bookshelves;
    }

    @Override
    public com.apollographql.apollo.api.internal.k_2 a() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // A missing bookshelves value is written as a null object, with no marshaller.
          writer.e(FIELDS[0], bookshelves != null ? bookshelves.marshaller() : null);
        }
      };
    }

    @Nullable
    public Bookshelves getBookshelves() {
      return this.bookshelves;
    }

    @Override
    public String toString() {
      // Built on first use and then reused, which is valid only because the fields never change
      // after construction.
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
        return ((this.bookshelves == null) ? (that.bookshelves == null) : this.bookshelves.equals(that.bookshelves));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized, and both are volatile. A thread that sees
      // the flag set therefore also sees the stored hash. Swapping the two writes could let
      // another thread return 0. Example: with bookshelves null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (bookshelves == null) ? 0 : bookshelves.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.j_2<Data> {
      final Bookshelves.BookshelvesMapper bookshelvesMapper = new Bookshelves.BookshelvesMapper();

      @Override
      public Data a(com.apollographql.apollo.api.internal.l_2 reader) {
        final Bookshelves bookshelves = reader.b(Data.FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<Bookshelves>() {
          @Override
          public Bookshelves a(com.apollographql.apollo.api.internal.l_2 reader) {
            return bookshelvesMapper.a(reader);
          }
        });
        return new Data(bookshelves);
      }
    }
  }

  /**
   * One page of bookshelf entries, with the total count and the cursor info for paging through the
   * rest.
   */
  public static class Bookshelves {
    /**
     * The marshaller and the mapper address these entries by index (0 to 3), so reordering the
     * array means updating every FIELDS[n] below.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.e("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.f("nodes", "nodes", null, false, Collections.emptyList()),
      ResponseField.g("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    final int totalCount;

    @NotNull
    final List<Node> nodes;

    @NotNull
    final PageInfo2 pageInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Bookshelves(@NotNull String typename, int totalCount, @NotNull List<Node> nodes,
        @NotNull PageInfo2 pageInfo) {
      // The three reference fields are checked because equals and hashCode dereference them
      // without null tests.
      this.typename = o_2.b(typename, "__typename == null");
      this.totalCount = totalCount;
      this.nodes = o_2.b(nodes, "nodes == null");
      this.pageInfo = o_2.b(pageInfo, "pageInfo == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.d(FIELDS[1], totalCount);
          // Nodes are written in list order, each through its own marshaller, so element order
          // survives a write and read round trip.
          writer.h(FIELDS[2], nodes, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.a(((Node) it.next()).marshaller());
              }
            }
          });
          writer.e(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    public int getTotalCount() {
      return this.totalCount;
    }

    @NotNull
    public List<Node> getNodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo2 getPageInfo() {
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
        // Compared directly, without null tests, because the constructor already checked these
        // fields.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.nodes.equals(that.nodes)
         && this.pageInfo.equals(that.pageInfo);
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
        // The int is XOR-ed in as is. Each step's multiply by 1000003 may overflow, and the hash
        // relies on Java's wrap-around int arithmetic.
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

    public static final class BookshelvesMapper implements com.apollographql.apollo.api.internal.j_2<Bookshelves> {
      final Node.BookshelfNodeMapper nodeMapper = new Node.BookshelfNodeMapper();

      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      @Override
      public Bookshelves a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(Bookshelves.FIELDS[0]);
        final int totalCount = reader.a(Bookshelves.FIELDS[1]);
        final List<Node> nodes = reader.d(Bookshelves.FIELDS[2], new com.apollographql.apollo.api.internal.l_2.b_2<Node>() {
          @Override
          public Node a(com.apollographql.apollo.api.internal.l_2.a_2 listItemReader) {
            return listItemReader.b(new com.apollographql.apollo.api.internal.l_2.c_2<Node>() {
              @Override
              public Node a(com.apollographql.apollo.api.internal.l_2 reader) {
                return nodeMapper.a(reader);
              }
            });
          }
        });
        final PageInfo2 pageInfo = reader.b(Bookshelves.FIELDS[3], new com.apollographql.apollo.api.internal.l_2.c_2<PageInfo2>() {
          @Override
          public PageInfo2 a(com.apollographql.apollo.api.internal.l_2 reader) {
            return pageInfoMapper.a(reader);
          }
        });
        return new Bookshelves(typename, totalCount, nodes, pageInfo);
      }
    }
  }

  /**
   * One bookshelf entry. Its dalteNixGroup is optional, so an entry can exist without any book
   * data.
   */
  public static class Node {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final DalteNixGroup2 dalteNixGroup;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Node(@NotNull String typename, @Nullable DalteNixGroup2 dalteNixGroup) {
      this.typename = o_2.b(typename, "__typename == null");
      // Left unchecked because the query marks dalteNixGroup optional.
      this.dalteNixGroup = dalteNixGroup;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.e(FIELDS[1], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
        }
      };
    }

    @Nullable
    public DalteNixGroup2 getDalteNixGroup() {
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
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class BookshelfNodeMapper implements com.apollographql.apollo.api.internal.j_2<Node> {
      final DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup2.DalteNixGroupMapper();

      @Override
      public Node a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(Node.FIELDS[0]);
        final DalteNixGroup2 dalteNixGroup = reader.b(Node.FIELDS[1], new com.apollographql.apollo.api.internal.l_2.c_2<DalteNixGroup2>() {
          @Override
          public DalteNixGroup2 a(com.apollographql.apollo.api.internal.l_2 reader) {
            return dalteNixGroupMapper.a(reader);
          }
        });
        return new Node(typename, dalteNixGroup);
      }
    }
  }

  /**
   * Group wrapper that holds the group id and its current picture book. Both are required.
   */
  public static class DalteNixGroup2 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.g("currentDalteNix", "currentDalteNix", null, false, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.currentDalteNix = o_2.b(currentDalteNix, "currentDalteNix == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          // id is declared with CustomType.ID. The cast to ResponseField.d_2 routes it through the
          // custom scalar path instead of the plain string path.
          writer.a((ResponseField.d_2) FIELDS[1], id);
          writer.e(FIELDS[2], currentDalteNix.marshaller());
        }
      };
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public CurrentDalteNix getCurrentDalteNix() {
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
        h ^= currentDalteNix.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixGroupMapper implements com.apollographql.apollo.api.internal.j_2<DalteNixGroup2> {
      final CurrentDalteNix.CurrentDalteNixMapper currentDalteNixMapper = new CurrentDalteNix.CurrentDalteNixMapper();

      @Override
      public DalteNixGroup2 a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(DalteNixGroup2.FIELDS[0]);
        // The cast assumes the adapter for CustomType.ID yields a String. Any other type fails
        // here with a ClassCastException.
        final String id = (String) reader.e((ResponseField.d_2) DalteNixGroup2.FIELDS[1]);
        final CurrentDalteNix currentDalteNix = reader.b(DalteNixGroup2.FIELDS[2], new com.apollographql.apollo.api.internal.l_2.c_2<CurrentDalteNix>() {
          @Override
          public CurrentDalteNix a(com.apollographql.apollo.api.internal.l_2 reader) {
            return currentDalteNixMapper.a(reader);
          }
        });
        return new DalteNixGroup2(typename, id, currentDalteNix);
      }
    }
  }

  /**
   * The current picture book of a group: identity, cover, shelf status, listen support, the active
   * reading mode, and the full list of modes.
   */
  public static class CurrentDalteNix {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("encodedBookId", "encodedBookId", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, false, Collections.emptyList()),
      ResponseField.b("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.h("status", "status", null, false, Collections.emptyList()),
      ResponseField.a("isSupportListenVoice", "isSupportListenVoice", null, false, Collections.emptyList()),
      ResponseField.g("currentDalteNixMode", "currentDalteNixMode", null, true, Collections.emptyList()),
      ResponseField.f("dalteNixModes", "dalteNixModes", null, true, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.encodedBookId = encodedBookId;
      this.name = o_2.b(name, "name == null");
      this.coverUrl = coverUrl;
      this.status = o_2.b(status, "status == null");
      this.isSupportListenVoice = isSupportListenVoice;
      this.currentDalteNixMode = currentDalteNixMode;
      this.dalteNixModes = dalteNixModes;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.a((ResponseField.d_2) FIELDS[1], id);
          writer.b(FIELDS[2], encodedBookId);
          writer.b(FIELDS[3], name);
          writer.a((ResponseField.d_2) FIELDS[4], coverUrl);
          // The enum is written as its raw string, the same form the mapper later reads back
          // through safeValueOf.
          writer.b(FIELDS[5], status.rawValue());
          writer.f(FIELDS[6], isSupportListenVoice);
          writer.e(FIELDS[7], currentDalteNixMode != null ? currentDalteNixMode.marshaller() : null);
          // dalteNixModes may be null here and is handed to the writer as is. The loop only
          // runs over a list that is present.
          writer.h(FIELDS[8], dalteNixModes, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.a(((DalteNixMode2) it.next()).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @Nullable
    public String getEncodedBookId() {
      return this.encodedBookId;
    }

    @NotNull
    public String getName() {
      return this.name;
    }

    @Nullable
    public URI getCoverUrl() {
      return this.coverUrl;
    }

    @NotNull
    public ShelfStatusEnum getStatus() {
      return this.status;
    }

    public boolean isSupportListenVoice() {
      return this.isSupportListenVoice;
    }

    @Nullable
    public CurrentDalteNixMode getCurrentDalteNixMode() {
      return this.currentDalteNixMode;
    }

    @Nullable
    public List<DalteNixMode2> getDalteNixModes() {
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
        // Boxing routes the boolean through Boolean.hashCode, which gives 1231 for true and 1237
        // for false.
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

    public static final class CurrentDalteNixMapper implements com.apollographql.apollo.api.internal.j_2<CurrentDalteNix> {
      final CurrentDalteNixMode.CurrentDalteNixModeMapper currentDalteNixModeMapper = new CurrentDalteNixMode.CurrentDalteNixModeMapper();

      final DalteNixMode2.DalteNixModeMapper dalteNixModeMapper = new DalteNixMode2.DalteNixModeMapper();

      @Override
      public CurrentDalteNix a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(CurrentDalteNix.FIELDS[0]);
        final String id = (String) reader.e((ResponseField.d_2) CurrentDalteNix.FIELDS[1]);
        final String encodedBookId = reader.h(CurrentDalteNix.FIELDS[2]);
        final String name = reader.h(CurrentDalteNix.FIELDS[3]);
        // The cast assumes the adapter registered for CustomType.URI produces a java.net.URI. Any
        // other type fails here with a ClassCastException.
        final URI coverUrl = (URI) reader.e((ResponseField.d_2) CurrentDalteNix.FIELDS[4]);
        final String statusStr = reader.h(CurrentDalteNix.FIELDS[5]);
        // The conversion is skipped on a null string. The null then reaches the constructor, where
        // the status check applies.
        final ShelfStatusEnum status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
        final boolean isSupportListenVoice = reader.c(CurrentDalteNix.FIELDS[6]);
        final CurrentDalteNixMode currentDalteNixMode = reader.b(CurrentDalteNix.FIELDS[7], new com.apollographql.apollo.api.internal.l_2.c_2<CurrentDalteNixMode>() {
          @Override
          public CurrentDalteNixMode a(com.apollographql.apollo.api.internal.l_2 reader) {
            return currentDalteNixModeMapper.a(reader);
          }
        });
        final List<DalteNixMode2> dalteNixModes = reader.d(CurrentDalteNix.FIELDS[8], new com.apollographql.apollo.api.internal.l_2.b_2<DalteNixMode2>() {
          @Override
          public DalteNixMode2 a(com.apollographql.apollo.api.internal.l_2.a_2 listItemReader) {
            return listItemReader.b(new com.apollographql.apollo.api.internal.l_2.c_2<DalteNixMode2>() {
              @Override
              public DalteNixMode2 a(com.apollographql.apollo.api.internal.l_2 reader) {
                return dalteNixModeMapper.a(reader);
              }
            });
          }
        });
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
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("name", "name", null, false, Collections.emptyList()),
      ResponseField.b("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.h("modeType", "modeType", null, false, Collections.emptyList()),
      ResponseField.g("currentVoice", "currentVoice", null, true, Collections.emptyList()),
      ResponseField.f("voices", "voices", null, true, Collections.emptyList())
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
    final CurrentVoice1 currentVoice;

    @Nullable
    final List<Voice1> voices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentDalteNixMode(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable String officialReadingVoiceId, @NotNull DalteNixModeEnum modeType,
        @Nullable CurrentVoice1 currentVoice, @Nullable List<Voice1> voices) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.name = o_2.b(name, "name == null");
      this.officialReadingVoiceId = officialReadingVoiceId;
      this.modeType = o_2.b(modeType, "modeType == null");
      this.currentVoice = currentVoice;
      this.voices = voices;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.a((ResponseField.d_2) FIELDS[1], id);
          writer.b(FIELDS[2], name);
          writer.a((ResponseField.d_2) FIELDS[3], officialReadingVoiceId);
          writer.b(FIELDS[4], modeType.rawValue());
          writer.e(FIELDS[5], currentVoice != null ? currentVoice.marshaller() : null);
          writer.h(FIELDS[6], voices, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.a(((Voice1) it.next()).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public String getName() {
      return this.name;
    }

    @Nullable
    public String getOfficialReadingVoiceId() {
      return this.officialReadingVoiceId;
    }

    @NotNull
    public DalteNixModeEnum getModeType() {
      return this.modeType;
    }

    @Nullable
    public CurrentVoice1 getCurrentVoice() {
      return this.currentVoice;
    }

    @Nullable
    public List<Voice1> getVoices() {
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
        h ^= (voices == null) ? 0 : voices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixModeMapper implements com.apollographql.apollo.api.internal.j_2<CurrentDalteNixMode> {
      final CurrentVoice1.CurrentDalteNixModeCurrentVoiceMapper currentVoiceMapper = new CurrentVoice1.CurrentDalteNixModeCurrentVoiceMapper();

      final Voice1.CurrentDalteNixModeVoiceMapper voiceMapper = new Voice1.CurrentDalteNixModeVoiceMapper();

      @Override
      public CurrentDalteNixMode a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(CurrentDalteNixMode.FIELDS[0]);
        final String id = (String) reader.e((ResponseField.d_2) CurrentDalteNixMode.FIELDS[1]);
        final String name = reader.h(CurrentDalteNixMode.FIELDS[2]);
        final String officialReadingVoiceId = (String) reader.e((ResponseField.d_2) CurrentDalteNixMode.FIELDS[3]);
        final String modeTypeStr = reader.h(CurrentDalteNixMode.FIELDS[4]);
        // Same null handling as status in CurrentDalteNixMapper. Conversion only runs on a
        // non-null string, and modeType is checked in the constructor.
        final DalteNixModeEnum modeType = modeTypeStr != null ? DalteNixModeEnum.safeValueOf(modeTypeStr) : null;
        final CurrentVoice1 currentVoice = reader.b(CurrentDalteNixMode.FIELDS[5], new com.apollographql.apollo.api.internal.l_2.c_2<CurrentVoice1>() {
          @Override
          public CurrentVoice1 a(com.apollographql.apollo.api.internal.l_2 reader) {
            return currentVoiceMapper.a(reader);
          }
        });
        final List<Voice1> voices = reader.d(CurrentDalteNixMode.FIELDS[6], new com.apollographql.apollo.api.internal.l_2.b_2<Voice1>() {
          @Override
          public Voice1 a(com.apollographql.apollo.api.internal.l_2.a_2 listItemReader) {
            return listItemReader.b(new com.apollographql.apollo.api.internal.l_2.c_2<Voice1>() {
              @Override
              public Voice1 a(com.apollographql.apollo.api.internal.l_2 reader) {
                return voiceMapper.a(reader);
              }
            });
          }
        });
        return new CurrentDalteNixMode(typename, id, name, officialReadingVoiceId, modeType, currentVoice, voices);
      }
    }
  }

  /**
   * Current voice of the active mode. Apart from __typename, its data sits entirely in Fragments.
   */
  public static class CurrentVoice1 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixVoicesQuery.CurrentVoice1.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CurrentVoice1(@NotNull String typename,
        @NotNull DalteNixVoicesQuery.CurrentVoice1.Fragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          // Fragment fields go into the same writer as __typename, so they are written into this
          // object and not under a nested key. This mirrors the inline spread in the query.
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.CurrentVoice1.Fragments getFragments() {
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixModeCurrentVoiceMapper implements com.apollographql.apollo.api.internal.j_2<CurrentVoice1> {
      final DalteNixVoicesQuery.CurrentVoice1.Fragments.CurrentDalteNixModeCurrentVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.CurrentVoice1.Fragments.CurrentDalteNixModeCurrentVoiceFragmentsMapper();

      @Override
      public CurrentVoice1 a(com.apollographql.apollo.api.internal.l_2 reader) {
        // The fragments mapper is given this same reader, so the fragment fields are read from the
        // current object.
        final String typename = reader.h(CurrentVoice1.FIELDS[0]);
        final DalteNixVoicesQuery.CurrentVoice1.Fragments fragments = fragmentsMapper.a(reader);
        return new CurrentVoice1(typename, fragments);
      }
    }

    /**
     * Holds the DalteNixVoiceFragment data for this voice. It is null when the reader returns
     * no fragment for the object.
     */
    public static class Fragments {
      @Nullable
      final DalteNixVoiceFragment2 dalteNixVoiceFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment) {
        this.dalteNixVoiceFragment = dalteNixVoiceFragment;
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            // A missing fragment writes nothing, so only __typename is written for this voice.
            if (dalteNixVoiceFragment != null) {
              writer.c(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 getDalteNixVoiceFragment() {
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
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class CurrentDalteNixModeCurrentVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.j_2<Fragments> {
        /**
         * The condition names DalteNixVoice, the type that DalteNixVoiceFragment is declared
         * on in QUERY_DOCUMENT. The fragment is read only under that condition.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 a(com.apollographql.apollo.api.internal.l_2 reader) {
              return dalteNixVoiceFragmentMapper.a(reader);
            }
          });
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * One entry of the active mode's voices list. It has the same layout and rules as CurrentVoice1.
   */
  public static class Voice1 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.Voice1.Fragments getFragments() {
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CurrentDalteNixModeVoiceMapper implements com.apollographql.apollo.api.internal.j_2<Voice1> {
      final DalteNixVoicesQuery.Voice1.Fragments.CurrentDalteNixModeVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.Voice1.Fragments.CurrentDalteNixModeVoiceFragmentsMapper();

      @Override
      public Voice1 a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(Voice1.FIELDS[0]);
        final DalteNixVoicesQuery.Voice1.Fragments fragments = fragmentsMapper.a(reader);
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

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            if (dalteNixVoiceFragment != null) {
              writer.c(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 getDalteNixVoiceFragment() {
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
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class CurrentDalteNixModeVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.j_2<Fragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 a(com.apollographql.apollo.api.internal.l_2 reader) {
              return dalteNixVoiceFragmentMapper.a(reader);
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
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("name", "name", null, false, Collections.emptyList()),
      ResponseField.b("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.h("modeType", "modeType", null, false, Collections.emptyList()),
      ResponseField.g("currentVoice", "currentVoice", null, true, Collections.emptyList()),
      ResponseField.f("voices", "voices", null, true, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.name = o_2.b(name, "name == null");
      this.officialReadingVoiceId = officialReadingVoiceId;
      this.modeType = o_2.b(modeType, "modeType == null");
      this.currentVoice = currentVoice;
      this.voices = voices;
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          writer.a((ResponseField.d_2) FIELDS[1], id);
          writer.b(FIELDS[2], name);
          writer.a((ResponseField.d_2) FIELDS[3], officialReadingVoiceId);
          writer.b(FIELDS[4], modeType.rawValue());
          writer.e(FIELDS[5], currentVoice != null ? currentVoice.marshaller() : null);
          writer.h(FIELDS[6], voices, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                listItemWriter.a(((Voice) it.next()).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public String getName() {
      return this.name;
    }

    @Nullable
    public String getOfficialReadingVoiceId() {
      return this.officialReadingVoiceId;
    }

    @NotNull
    public DalteNixModeEnum getModeType() {
      return this.modeType;
    }

    @Nullable
    public CurrentVoice getCurrentVoice() {
      return this.currentVoice;
    }

    @Nullable
    public List<Voice> getVoices() {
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
        h ^= (voices == null) ? 0 : voices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixModeMapper implements com.apollographql.apollo.api.internal.j_2<DalteNixMode2> {
      final CurrentVoice.DalteNixModeCurrentVoiceMapper currentVoiceMapper = new CurrentVoice.DalteNixModeCurrentVoiceMapper();

      final Voice.DalteNixModeVoiceMapper voiceMapper = new Voice.DalteNixModeVoiceMapper();

      @Override
      public DalteNixMode2 a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(DalteNixMode2.FIELDS[0]);
        final String id = (String) reader.e((ResponseField.d_2) DalteNixMode2.FIELDS[1]);
        final String name = reader.h(DalteNixMode2.FIELDS[2]);
        final String officialReadingVoiceId = (String) reader.e((ResponseField.d_2) DalteNixMode2.FIELDS[3]);
        final String modeTypeStr = reader.h(DalteNixMode2.FIELDS[4]);
        // Same conversion rule as the active mode: convert only a non-null string, and leave the
        // null check to the constructor.
        final DalteNixModeEnum modeType = modeTypeStr != null ? DalteNixModeEnum.safeValueOf(modeTypeStr) : null;
        final CurrentVoice currentVoice = reader.b(DalteNixMode2.FIELDS[5], new com.apollographql.apollo.api.internal.l_2.c_2<CurrentVoice>() {
          @Override
          public CurrentVoice a(com.apollographql.apollo.api.internal.l_2 reader) {
            return currentVoiceMapper.a(reader);
          }
        });
        final List<Voice> voices = reader.d(DalteNixMode2.FIELDS[6], new com.apollographql.apollo.api.internal.l_2.b_2<Voice>() {
          @Override
          public Voice a(com.apollographql.apollo.api.internal.l_2.a_2 listItemReader) {
            return listItemReader.b(new com.apollographql.apollo.api.internal.l_2.c_2<Voice>() {
              @Override
              public Voice a(com.apollographql.apollo.api.internal.l_2 reader) {
                return voiceMapper.a(reader);
              }
            });
          }
        });
        return new DalteNixMode2(typename, id, name, officialReadingVoiceId, modeType, currentVoice, voices);
      }
    }
  }

  /**
   * Current voice of a mode in dalteNixModes. It has the same structure as CurrentVoice1.
   */
  public static class CurrentVoice {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.CurrentVoice.Fragments getFragments() {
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixModeCurrentVoiceMapper implements com.apollographql.apollo.api.internal.j_2<CurrentVoice> {
      final DalteNixVoicesQuery.CurrentVoice.Fragments.DalteNixModeCurrentVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.CurrentVoice.Fragments.DalteNixModeCurrentVoiceFragmentsMapper();

      @Override
      public CurrentVoice a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(CurrentVoice.FIELDS[0]);
        final DalteNixVoicesQuery.CurrentVoice.Fragments fragments = fragmentsMapper.a(reader);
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

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            // As in the other voice Fragments, a null fragment writes nothing beyond the parent's
            // __typename.
            if (dalteNixVoiceFragment != null) {
              writer.c(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 getDalteNixVoiceFragment() {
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
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DalteNixModeCurrentVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.j_2<Fragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 a(com.apollographql.apollo.api.internal.l_2 reader) {
              return dalteNixVoiceFragmentMapper.a(reader);
            }
          });
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * One voice in a listed mode's voices. It has the same structure as Voice1.
   */
  public static class Voice {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixVoicesQuery.Voice.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Voice(@NotNull String typename, @NotNull DalteNixVoicesQuery.Voice.Fragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.Voice.Fragments getFragments() {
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DalteNixModeVoiceMapper implements com.apollographql.apollo.api.internal.j_2<Voice> {
      final DalteNixVoicesQuery.Voice.Fragments.DalteNixModeVoiceFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.Voice.Fragments.DalteNixModeVoiceFragmentsMapper();

      @Override
      public Voice a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(Voice.FIELDS[0]);
        final DalteNixVoicesQuery.Voice.Fragments fragments = fragmentsMapper.a(reader);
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

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            if (dalteNixVoiceFragment != null) {
              writer.c(dalteNixVoiceFragment.marshaller());
            }
          }
        };
      }

      @Nullable
      public DalteNixVoiceFragment2 getDalteNixVoiceFragment() {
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
          return ((this.dalteNixVoiceFragment == null) ? (that.dalteNixVoiceFragment == null) : this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (dalteNixVoiceFragment == null) ? 0 : dalteNixVoiceFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DalteNixModeVoiceFragmentsMapper implements com.apollographql.apollo.api.internal.j_2<Fragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.c_2[] {ResponseField.c_2.b(new String[] {"DalteNixVoice"})}))
        };

        final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

        @Override
        public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<DalteNixVoiceFragment2>() {
            @Override
            public DalteNixVoiceFragment2 a(com.apollographql.apollo.api.internal.l_2 reader) {
              return dalteNixVoiceFragmentMapper.a(reader);
            }
          });
          return new Fragments(dalteNixVoiceFragment);
        }
      }
    }
  }

  /**
   * Paging info for bookshelves. All of its fields come through PageInfoFragment.
   */
  public static class PageInfo2 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public com.apollographql.apollo.api.internal.k_2 marshaller() {
      return new com.apollographql.apollo.api.internal.k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(FIELDS[0], typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @NotNull
    public DalteNixVoicesQuery.PageInfo2.Fragments getFragments() {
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class PageInfoMapper implements com.apollographql.apollo.api.internal.j_2<PageInfo2> {
      final DalteNixVoicesQuery.PageInfo2.Fragments.PageInfoFragmentsMapper fragmentsMapper = new DalteNixVoicesQuery.PageInfo2.Fragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String typename = reader.h(PageInfo2.FIELDS[0]);
        final DalteNixVoicesQuery.PageInfo2.Fragments fragments = fragmentsMapper.a(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Unlike the voice fragments, pageInfoFragment is required and checked in the constructor.
     * equals and hashCode therefore use it without null tests.
     */
    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = o_2.b(pageInfoFragment, "pageInfoFragment == null");
      }

      public com.apollographql.apollo.api.internal.k_2 marshaller() {
        return new com.apollographql.apollo.api.internal.k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment getPageInfoFragment() {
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
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class PageInfoFragmentsMapper implements com.apollographql.apollo.api.internal.j_2<Fragments> {
        /**
         * No type condition here, in contrast to the voice fragment mappers, which list
         * DalteNixVoice.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          final PageInfoFragment pageInfoFragment = reader.f(FIELDS[0], new com.apollographql.apollo.api.internal.l_2.c_2<PageInfoFragment>() {
            @Override
            public PageInfoFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
              return pageInfoFragmentMapper.a(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * The query variables. Each one is kept as a wrapper, and the values that are set are also
   * copied into a map.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    /**
     * transient keeps the map out of Java serialization. LinkedHashMap keeps insertion order, so
     * c() lists the variables as first, after, last, before, sourceType.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final com.apollographql.apollo.api.i_2<Integer> first;

    private final com.apollographql.apollo.api.i_2<String> after;

    private final com.apollographql.apollo.api.i_2<Integer> last;

    private final com.apollographql.apollo.api.i_2<String> before;

    private final com.apollographql.apollo.api.i_2<BookshelfSourceTypeEnum> sourceType;

    Variables(com.apollographql.apollo.api.i_2<Integer> first,
        com.apollographql.apollo.api.i_2<String> after, com.apollographql.apollo.api.i_2<Integer> last,
        com.apollographql.apollo.api.i_2<String> before,
        com.apollographql.apollo.api.i_2<BookshelfSourceTypeEnum> sourceType) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.sourceType = sourceType;
      // A variable goes into the map only when its wrapper's b flag is true. Its value a may still
      // be null, and then it is stored as a null entry, which is not the same as an absent key.
      if (first.b) {
       this.valueMap.put("first", first.a);
      }
      if (after.b) {
       this.valueMap.put("after", after.a);
      }
      if (last.b) {
       this.valueMap.put("last", last.a);
      }
      if (before.b) {
       this.valueMap.put("before", before.a);
      }
      if (sourceType.b) {
       this.valueMap.put("sourceType", sourceType.a);
      }
    }

    @Override
    public com.apollographql.apollo.api.internal.e_2 b() {
      return new com.apollographql.apollo.api.internal.e_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.f_2 writer) throws IOException {
          // Uses the same flags and order as the map, so the serialized variables and c() always
          // contain the same names. The integer and string variables go through different writer
          // methods.
          if (first.b) {
            writer.f("first", first.a);
          }
          if (after.b) {
            writer.a("after", after.a);
          }
          if (last.b) {
            writer.f("last", last.a);
          }
          if (before.b) {
            writer.a("before", before.a);
          }
          if (sourceType.b) {
            // The enum is sent as its raw string. A null value whose flag is set is written as an
            // explicit null, not left out.
            writer.a("sourceType", sourceType.a != null ? sourceType.a.rawValue() : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view. The backing map is filled only in the constructor, so this
      // view never changes afterwards.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
