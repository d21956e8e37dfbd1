package app.favorites;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ResourceEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.i_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;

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
 * wrapped result type, so e() returns its argument unchanged. first/after and last/before are the
 * forward and backward cursor pairs. Their cursors come from pageInfo's endCursor and startCursor.
 */
public final class FavoritesQuery implements n_2<FavoritesQuery.Data, FavoritesQuery.Data, FavoritesQuery.Variables> {
  /**
   * This whole text is sent as the operation. GraphQL validation requires every fragment spread
   * here to be defined in this text, and every definition to be used. Adding a spread means
   * appending that fragment and any fragments it spreads in turn. Aliases such as isKsMemberRes:
   * isKaishuPay change the response key, so anything reading those fragments must use the alias,
   * not the schema field name.
   */
  public static final String OPERATION_DOCUMENT = com.apollographql.apollo.api.internal.h_2.a(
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
   * Must match the operation name in OPERATION_DOCUMENT, "query favorites".
   */
  public static final m_2 OPERATION_NAME = new m_2() {
    @Override
    public String name() {
      return "favorites";
    }
  };

  private final Variables variables;

  /**
   * The four paging wrappers are required objects even when paging is unused. A wrapper whose flag
   * is unset leaves its variable out, while childId and type are always sent.
   */
  public FavoritesQuery(@NotNull com.apollographql.apollo.api.i_2<Integer> first,
      @NotNull com.apollographql.apollo.api.i_2<String> after,
      @NotNull com.apollographql.apollo.api.i_2<Integer> last,
      @NotNull com.apollographql.apollo.api.i_2<String> before, @NotNull String childId,
      @NotNull ResourceEnum type) {
    o_2.b(first, "first == null");
    o_2.b(after, "after == null");
    o_2.b(last, "last == null");
    o_2.b(before, "before == null");
    o_2.b(childId, "childId == null");
    o_2.b(type, "type == null");
    variables = new Variables(first, after, last, before, childId, type);
  }

  @Override
  public String d() {
    return "6ca384fed3b80e5ddf1b7fede1149cf76fcc1ff5fc4d77a715ebd05b6e94f70c";
  }

  @Override
  public String b() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString c(boolean withErrors, boolean dataOnly, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.g_2.a(this, withErrors, dataOnly, scalarTypeAdapters);
  }

  @Override
  public FavoritesQuery.Variables f() {
    return variables;
  }

  @Override
  public m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Data e(Data data) {
    return data;
  }

  /**
   * Holds the six operation variables. The paging inputs stay wrapped so that "not given" remains
   * distinct from "given as null". childId and type are plain values and always present.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    private final i_2<Integer> firstInput;

    private final i_2<String> afterInput;

    private final i_2<Integer> lastInput;

    private final i_2<String> beforeInput;

    private final @NotNull String childId;

    private final @NotNull ResourceEnum type;

    /**
     * Insertion order is kept, so c() lists the variables in a fixed order: the set paging
     * entries, then childId, then type. Being transient, the map is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    Variables(i_2<Integer> firstInput, i_2<String> afterInput, i_2<Integer> lastInput,
        i_2<String> beforeInput, @NotNull String childId, @NotNull ResourceEnum type) {
      this.firstInput = firstInput;
      this.afterInput = afterInput;
      this.lastInput = lastInput;
      this.beforeInput = beforeInput;
      this.childId = childId;
      this.type = type;
      // A paging entry is added only when its wrapper's b flag is set. A set flag with a null a
      // still adds the key, with a null value. Example: first set to 20 and the other three unset
      // gives {first=20, childId, type}, three keys in all.
      if (firstInput.b) {
        variablesMap.put("first", firstInput.a);
      }
      if (afterInput.b) {
        variablesMap.put("after", afterInput.a);
      }
      if (lastInput.b) {
        variablesMap.put("last", lastInput.a);
      }
      if (beforeInput.b) {
        variablesMap.put("before", beforeInput.a);
      }
      // The required variables are added unconditionally and last.
      variablesMap.put("childId", childId);
      variablesMap.put("type", type);
    }

    /**
     * Writes the same keys in the same order as variablesMap. Keep the two in step when adding or
     * renaming a variable.
     */
    @Override
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {
          if (firstInput.b) {
            writer.f("first", firstInput.a);
          }
          if (afterInput.b) {
            writer.a("after", afterInput.a);
          }
          if (lastInput.b) {
            writer.f("last", lastInput.a);
          }
          if (beforeInput.b) {
            writer.a("before", beforeInput.a);
          }
          // childId is written through the ID custom type. type is written as its rawValue()
          // rather than as the enum constant.
          writer.b("childId", CustomType.ID, childId);
          writer.a("type", type.rawValue());
        }
      };
    }

    /**
     * Read-only view over the live map, so callers cannot add or drop variables.
     */
    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(variablesMap);
    }
  }

  /**
   * Root of the response. favorites is nullable because its field is declared optional (true) in
   * RESPONSE_FIELDS.
   */
  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * Each argument is bound by name to an operation variable ("kind": "Variable") rather than
     * given as a literal. Renaming a variable means changing the variableName here, the $name in
     * OPERATION_DOCUMENT and the Variables keys together.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("favorites", "favorites", new com.apollographql.apollo.api.internal.n_2<>(6)
        .b("first", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "first")
        .a())
        .b("after", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "after")
        .a())
        .b("last", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "last")
        .a())
        .b("before", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "before")
        .a())
        .b("childId", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "childId")
        .a())
        .b("type", new com.apollographql.apollo.api.internal.n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "type")
        .a())
      .a(), true, Collections.emptyList())
    };

    final @Nullable Favorites favorites;

    /**
     * The string and hash are cached lazily. All content fields are final, so a computed value
     * stays valid. A race between threads only recomputes the same value.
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
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // A null favorites is written as null rather than through a marshaller.
          writer.e(RESPONSE_FIELDS[0], favorites != null ? favorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        return ((this.favorites == null) ? (that.favorites == null) : this.favorites.equals(that.favorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then xor-ing, and int overflow
      // simply wraps. With favorites null: h = 1 * 1000003 = 1000003, and xor 0 leaves 1000003.
      // cachedHashCode is written before the volatile flag, so a thread that sees hashCodeComputed
      // true also sees the hash. Swapping these two writes could expose a 0 hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (favorites == null) ? 0 : favorites.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Builds Data from a response reader. The Favorites mapper is created once per DataMapper and
     * reused for every read.
     */
    public static final class DataMapper implements j_2<Data> {
      final Favorites.FavoritesMapper favoritesMapper = new Favorites.FavoritesMapper();

      @Override
      public Data a(l_2 reader) {
        final Favorites favorites = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<Favorites>() {
          @Override
          public Favorites a(l_2 reader) {
            return favoritesMapper.a(reader);
          }
        });
        return new Data(favorites);
      }
    }
  }

  public static class Favorites {
    /**
     * The mapper and the marshaller both index this array: 0 typename, 1 totalCount, 2 pageInfo, 3
     * nodes. Reordering it changes what each index reads and writes.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.e("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.g("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.f("nodes", "nodes", null, false, Collections.emptyList())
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
      this.typename = o_2.b(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = o_2.b(pageInfo, "pageInfo == null");
      this.nodes = o_2.b(nodes, "nodes == null");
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

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.d(RESPONSE_FIELDS[1], totalCount);
          writer.e(RESPONSE_FIELDS[2], pageInfo.marshaller());
          // Each node writes itself through its own marshaller, in list order.
          writer.h(RESPONSE_FIELDS[3], nodes, new com.apollographql.apollo.api.internal.m_2.b_2() {
            @Override
            public void a(List items, com.apollographql.apollo.api.internal.m_2.a_2 listItemWriter) {
              // The raw List is cast to List<Node>. Only the nodes field is ever passed here, so
              // the elements are Node.
              for (Iterator<Node> iterator = ((List<Node>) items).iterator(); iterator.hasNext();) {
                Node item = iterator.next();
                listItemWriter.a(item.marshaller());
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
        // totalCount is xor-ed in directly as an int, with no hashing step.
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

    public static final class FavoritesMapper implements j_2<Favorites> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      /**
       * Reads fields in RESPONSE_FIELDS order, the same order the marshaller writes them. Keep the
       * three aligned.
       */
      @Override
      public Favorites a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final int totalCount = reader.a(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.b(RESPONSE_FIELDS[2], new l_2.c_2<PageInfo2>() {
          @Override
          public PageInfo2 a(l_2 reader) {
            return pageInfoMapper.a(reader);
          }
        });
        // Each list element is read as a nested object and mapped by the shared nodeMapper.
        final List<Node> nodes = reader.d(RESPONSE_FIELDS[3], new l_2.b_2<Node>() {
          @Override
          public Node a(l_2.a_2 reader) {
            return reader.b(new l_2.c_2<Node>() {
              @Override
              public Node a(l_2 reader) {
                return nodeMapper.a(reader);
              }
            });
          }
        });
        return new Favorites(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Page cursor wrapper: its own typename plus the PageInfoFragment read from the same object.
   * toString labels it "PageInfo", not "PageInfo2".
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull PageInfoFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public @NotNull PageInfoFragments getFragments() {
      return fragments;
    }

    /**
     * The fragment's fields are written into the same writer as the typename, not as a nested
     * object.
     */
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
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

    /**
     * The fragment is read from the same reader right after the typename, with no nested object in
     * between.
     */
    public static final class PageInfoMapper implements j_2<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final PageInfoFragments fragments = fragmentsMapper.a(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    public static class PageInfoFragments {
      final @NotNull PageInfoFragment pageInfoFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = o_2.b(pageInfoFragment, "pageInfoFragment == null");
      }

      public @NotNull PageInfoFragment getPageInfoFragment() {
        return pageInfoFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(pageInfoFragment.marshaller());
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

      public static final class PageInfoFragmentsMapper implements j_2<PageInfoFragments> {
        /**
         * This __typename entry is separate from PageInfo2.RESPONSE_FIELDS and is only used to
         * read the fragment.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull PageInfoFragments a(l_2 reader) {
          // The result goes to a constructor that takes pageInfoFragment as @NotNull.
          final PageInfoFragment pageInfoFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<PageInfoFragment>() {
            @Override
            public PageInfoFragment a(l_2 reader) {
              return pageInfoFragmentMapper.a(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  public static class Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.g("track", "track", null, true, Collections.emptyList()),
      ResponseField.g("resource", "resource", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @Deprecated @Nullable Track track;

    final @Nullable Resource resource;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @NotNull String id,
        @Deprecated @Nullable Track track, @Nullable Resource resource) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.track = track;
      this.resource = resource;
    }

    public @Nullable Resource getResource() {
      return resource;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          // The cast relies on index 1 being the id field built with CustomType.ID. Moving it in
          // RESPONSE_FIELDS breaks this cast and the one in NodeMapper.
          writer.a((ResponseField.d_2) RESPONSE_FIELDS[1], id);
          writer.e(RESPONSE_FIELDS[2], track != null ? track.marshaller() : null);
          writer.e(RESPONSE_FIELDS[3], resource != null ? resource.marshaller() : null);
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
        // A null track or resource contributes 0 before the next multiply.
        h ^= (track == null) ? 0 : track.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NodeMapper implements j_2<Node> {
      final Track.TrackMapper trackMapper = new Track.TrackMapper();

      final Resource.ResourceMapper resourceMapper = new Resource.ResourceMapper();

      @Override
      public Node a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final String id = reader.e((ResponseField.d_2) RESPONSE_FIELDS[1]);
        // track is still read and stored even though it is deprecated, so equals, hashCode,
        // toString and the marshaller all cover it.
        final @Deprecated Track track = reader.b(RESPONSE_FIELDS[2], new l_2.c_2<Track>() {
          @Override
          public Track a(l_2 reader) {
            return trackMapper.a(reader);
          }
        });
        final Resource resource = reader.b(RESPONSE_FIELDS[3], new l_2.c_2<Resource>() {
          @Override
          public Resource a(l_2 reader) {
            return resourceMapper.a(reader);
          }
        });
        return new Node(typename, id, track, resource);
      }
    }
  }

  /**
   * Wrapper for the resource union: its own typename plus the FavUnionFragment data read from the
   * same object. The fragment is held as app.fragment.Resource, which shares its simple name with
   * this class, so it is always written fully qualified.
   */
  public static class Resource {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull ResourceFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Resource(@NotNull String typename, @NotNull ResourceFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public @NotNull ResourceFragments getFragments() {
      return fragments;
    }

    /**
     * Same layout as PageInfo2: the typename first, then the fragment's fields into the same
     * writer.
     */
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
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

    public static final class ResourceMapper implements j_2<Resource> {
      final ResourceFragments.ResourceFragmentsMapper fragmentsMapper = new ResourceFragments.ResourceFragmentsMapper();

      @Override
      public Resource a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final ResourceFragments fragments = fragmentsMapper.a(reader);
        return new Resource(typename, fragments);
      }
    }

    public static class ResourceFragments {
      final @NotNull app.fragment.Resource favUnionFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public ResourceFragments(@NotNull app.fragment.Resource favUnionFragment) {
        this.favUnionFragment = o_2.b(favUnionFragment, "favUnionFragment == null");
      }

      public @NotNull app.fragment.Resource getFavUnionFragment() {
        return favUnionFragment;
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(favUnionFragment.marshaller());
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

      public static final class ResourceFragmentsMapper implements j_2<ResourceFragments> {
        /**
         * This __typename entry is separate from Resource.RESPONSE_FIELDS and is only used to read
         * the union fragment.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final app.fragment.Resource.ResourceMapper favUnionFragmentMapper = new app.fragment.Resource.ResourceMapper();

        @Override
        public @NotNull ResourceFragments a(l_2 reader) {
          final app.fragment.Resource favUnionFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<app.fragment.Resource>() {
            @Override
            public app.fragment.Resource a(l_2 reader) {
              return favUnionFragmentMapper.a(reader);
            }
          });
          return new ResourceFragments(favUnionFragment);
        }
      }
    }
  }

  /**
   * Wrapper for the deprecated track field: its own typename plus the TrackFragment read from the
   * same object. It has no getters, so the data is reachable only through toString, equals,
   * hashCode and the marshaller.
   */
  public static class Track {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull TrackFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Track(@NotNull String typename, @NotNull TrackFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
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

    public static final class TrackMapper implements j_2<Track> {
      final TrackFragments.TrackFragmentsMapper fragmentsMapper = new TrackFragments.TrackFragmentsMapper();

      @Override
      public Track a(l_2 reader) {
        // Reads the typename first and then the fragment from the same reader, matching the write
        // order in marshaller().
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final TrackFragments fragments = fragmentsMapper.a(reader);
        return new Track(typename, fragments);
      }
    }

    public static class TrackFragments {
      final @NotNull TrackFragment trackFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public TrackFragments(@NotNull TrackFragment trackFragment) {
        this.trackFragment = o_2.b(trackFragment, "trackFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(com.apollographql.apollo.api.internal.m_2 writer) {
            writer.c(trackFragment.marshaller());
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

      public static final class TrackFragmentsMapper implements j_2<TrackFragments> {
        /**
         * This __typename entry is separate from Track.RESPONSE_FIELDS and is only used to read
         * TrackFragment.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

        @Override
        public @NotNull TrackFragments a(l_2 reader) {
          final TrackFragment trackFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<TrackFragment>() {
            @Override
            public TrackFragment a(l_2 reader) {
              return trackFragmentMapper.a(reader);
            }
          });
          return new TrackFragments(trackFragment);
        }
      }
    }
  }
}
