/*
 * Defines one GraphQL query operation for the Apollo runtime: the query text, the caller's
 * variables, and a tree of immutable response classes whose mappers read a response and whose
 * marshallers write it back. A caller builds the query with a robot id, a first-page flag and two
 * optional paging inputs. The runtime then asks it for its document, id, variables and request
 * body, and later passes a response reader to DataMapper. DataMapper walks down through
 * KsMembership2, Home, PageInfo2, Node and their fragment holders. The membership object is
 * requested only when isFirstPage is true, so Data.ksMembership can be null while home is filled.
 * Each response class caches its string and hash code on first use.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.FeedSection;
import app.fragment.KsMembershipOfDeviceFragment;
import app.fragment.PageInfoFragment;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert, and
 * Variables carries the inputs.
 */
public final class HomeFeedQuery implements ApolloOperation.Query<HomeFeedQuery.Data, HomeFeedQuery.Data, HomeFeedQuery.Variables> {
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query kSMembershipFeedData($robotId: ID!, $isFirstPage: Boolean!, $first: Int, $after: String) {\n"
      + "  ksMembership: kaishuUser(robotId: $robotId) @include(if: $isFirstPage) {\n"
      + "    __typename\n"
      + "    ...KsMembershipOfDeviceFragment\n"
      + "  }\n"
      + "  home(first: $first, after: $after, type: KAISHU) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ... FeedTemplateFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment KsMembershipOfDeviceFragment on User {\n"
      + "  __typename\n"
      + "  id\n"
      + "  mobile\n"
      + "  nickname\n"
      + "  avatar\n"
      + "  membership: kaishuAccount {\n"
      + "    __typename\n"
      + "    isValid: isVip\n"
      + "    expireAt\n"
      + "  }\n"
      + "  currentQuavoVex {\n"
      + "    __typename\n"
      + "    members {\n"
      + "      __typename\n"
      + "      user {\n"
      + "        __typename\n"
      + "        id\n"
      + "      }\n"
      + "      role {\n"
      + "        __typename\n"
      + "        ... RoleFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment RoleFragment on Role {\n"
      + "  __typename\n"
      + "  name\n"
      + "  localizedName\n"
      + "}\n"
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}\n"
      + "fragment FeedTemplateFragment on Container {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  templateNo\n"
      + "  title\n"
      + "  subtitle\n"
      + "  more\n"
      + "  blocks {\n"
      + "    __typename\n"
      + "    id\n"
      + "    type\n"
      + "    title\n"
      + "    subtitle\n"
      + "    coverUrl\n"
      + "    status\n"
      + "    sourceFrom\n"
      + "    subscript\n"
      + "    routerUrl: link\n"
      + "    ... on LargeImageWithTextBelowBlock {\n"
      + "      badge {\n"
      + "        __typename\n"
      + "        ...BadgeFragment\n"
      + "      }\n"
      + "      content\n"
      + "      authors {\n"
      + "        __typename\n"
      + "        ...AuthorFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on TopBannerBlock {\n"
      + "      __typename\n"
      + "    }\n"
      + "    ... on TrackBlock {\n"
      + "      voiceUrl\n"
      + "      authors {\n"
      + "        __typename\n"
      + "        ...AuthorFragment\n"
      + "      }\n"
      + "      albums {\n"
      + "        __typename\n"
      + "        id\n"
      + "      }\n"
      + "    }\n"
      + "    ... on FunctionalAreaBlock {\n"
      + "      category\n"
      + "    }\n"
      + "    ... on MiddleImageBlock {\n"
      + "      content\n"
      + "      authors {\n"
      + "        __typename\n"
      + "        ...AuthorFragment\n"
      + "      }\n"
      + "      tags {\n"
      + "        __typename\n"
      + "        ...TagFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on PlainTextBlock {\n"
      + "      button {\n"
      + "        __typename\n"
      + "        ...ButtonFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on SmallImageBlock {\n"
      + "      button {\n"
      + "        __typename\n"
      + "        ...ButtonFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on SkillBlock {\n"
      + "      badge {\n"
      + "        __typename\n"
      + "        ...BadgeFragment\n"
      + "      }\n"
      + "    }\n"
      + "    ... on CourseLargeImageBlock {\n"
      + "      ...CourseLargeImageBlockFragment\n"
      + "    }\n"
      + "    ... on CourseMiddleImageBlock {\n"
      + "      ...CourseMiddleImageBlockFragment\n"
      + "    }\n"
      + "    ... on GoodsImageBlock {\n"
      + "      originalCoins\n"
      + "      discountCoins\n"
      + "      originalPrice\n"
      + "      discountPrice\n"
      + "      paymentLabel\n"
      + "    }\n"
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
   * Returns the same name that is declared at the top of QUERY_DOCUMENT; if either one is renamed,
   * the other must be renamed too or they disagree.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "kSMembershipFeedData";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(); the query object holds no
   * other state.
   */
  private final HomeFeedQuery.Variables variables;

  /**
   * robotId and isFirstPage are always sent. first and after are Input wrappers so that a caller
   * can leave either one out entirely, for example by passing an absent after when requesting the
   * first page.
   */
  public HomeFeedQuery(@NotNull String robotId, boolean isFirstPage,
      @NotNull Input<Integer> first,
      @NotNull Input<String> after) {
    Utils.checkNotNull(robotId, "robotId == null");
    // Both wrappers must be non-null because Variables reads their defined flag; a missing value
    // is expressed by an absent Input, never by a null wrapper.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new HomeFeedQuery.Variables(robotId, isFirstPage, first, after);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // Returned unchanged as the operation id, which the request body composer uses when persisted
    // queries are enabled.
    return "dd4c567f95e79dd57e21fdbb618a21f38a5fa3bc3c34ed88f2edbcc54fe15fdd";
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates body building: autoPersistQueries and withQueryDocument select whether the id, the
    // document text or both go into the body, and scalarTypeAdapters encode custom scalars such as
    // the ID-typed robotId.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public HomeFeedQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh DataMapper on each call. That mapper creates its child mappers once and
    // reuses them for every object it maps, including every node in the list.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the result type, so it is passed through unchanged.
    return data;
  }

  /**
   * Root of the response: one optional membership object and one optional home page, read and
   * written through the two FIELDS entries in index order.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("ksMembership", "kaishuUser", new UnmodifiableMapBuilder(1).put("robotId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "robotId").build()).build(), true, Arrays.<ResponseField.Condition>asList(ResponseField.Condition.booleanCondition("isFirstPage", false))),
      ResponseField.forObject("home", "home", new UnmodifiableMapBuilder(3).put("first", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "first").build()).put("after", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "after").build()).put("type", "KAISHU").build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null whenever the membership field was skipped, as on any request made with isFirstPage
     * false.
     */
    @Nullable
    final KsMembership2 ksMembership;

    @Nullable
    final Home home;

    /**
     * Lazily filled caches. volatile makes a value written by one thread visible to others, and
     * transient keeps these fields out of Java serialization.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode has been written, so a thread that reads true also sees the
     * stored hash. Two threads may both compute the hash, but they get the same number because the
     * fields are final.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable KsMembership2 ksMembership, @Nullable Home home) {
      this.ksMembership = ksMembership;
      this.home = home;
    }

    @Nullable
    public KsMembership2 getKsMembership() {
      return this.ksMembership;
    }

    @Nullable
    public Home getHome() {
      return this.home;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each child writes through its own marshaller, or null when it is absent, under the
          // same descriptor that the mapper reads with.
          writer.writeObject(FIELDS[0], ksMembership != null ? ksMembership.marshaller() : null);
          writer.writeObject(FIELDS[1], home != null ? home.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; the cached text stays accurate as long as the child objects
      // do not change after construction.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "ksMembership=" + ksMembership + ", "
          + "home=" + home
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects with both parts null are equal, and a null part
        // never equals a present one.
        return ((this.ksMembership == null) ? (that.ksMembership == null) : this.ksMembership.equals(that.ksMembership))
         && ((this.home == null) ? (that.home == null) : this.home.equals(that.home));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as every class in this file: start at 1, and for each field multiply by
      // 1000003 and XOR in the field's hash, counting null as 0; int overflow wraps silently. With
      // both fields null: 1 * 1000003 = 1000003, then 1000003 * 1000003 = 1000006000009, which
      // wraps to -721379959, and XOR 0 leaves -721379959.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (ksMembership == null) ? 0 : ksMembership.hashCode();
        h *= 1000003;
        h ^= (home == null) ? 0 : home.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused on every map call.
       */
      final KsMembership2.KsMembershipMapper ksMembershipMapper = new KsMembership2.KsMembershipMapper();

      final Home.HomeMapper homeMapper = new Home.HomeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Because both fields of Data are nullable, a skipped or null object in the response
        // simply leaves ksMembership or home as null here.
        final KsMembership2 ksMembership = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<KsMembership2>() {
          @Override
          public KsMembership2 read(ResponseReader reader) {
            return ksMembershipMapper.map(reader);
          }
        });
        final Home home = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Home>() {
          @Override
          public Home read(ResponseReader reader) {
            return homeMapper.map(reader);
          }
        });
        // No null checks here, since the Data constructor accepts null for both parts.
        return new Data(ksMembership, home);
      }
    }
  }

  /**
   * Wraps the membership object: its __typename plus the KsMembershipOfDeviceFragment data, which
   * is read from that same object and kept in a separate fragments holder.
   */
  public static class KsMembership2 {
    /**
     * Only entry 0 is read and written by this class.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final KsMembershipFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public KsMembership2(@NotNull String typename, @NotNull KsMembershipFragments fragments) {
      // Both arguments are required, and a null in either one throws here, so every KsMembership2
      // has both; equals and hashCode below rely on that.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public KsMembershipFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename is written first, then the fragment writes its own fields into this same
          // writer, so the fragment data lands in this object rather than in a nested one.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "KsMembership{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KsMembership2) {
        KsMembership2 that = (KsMembership2) o;
        // No null checks are needed because the constructor guarantees that both fields are set.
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
        // With typename hash t and fragments hash f, the result is ((1000003 ^ t) * 1000003) ^ f,
        // wrapped to int.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class KsMembershipMapper implements ResponseFieldMapper<KsMembership2> {
      final KsMembershipFragments.KsMembershipFragmentsMapper fragmentsMapper = new KsMembershipFragments.KsMembershipFragmentsMapper();

      @Override
      public KsMembership2 map(ResponseReader reader) {
        // The same reader is then handed to the fragments mapper, so the fragment is read from
        // this object's own fields and not from a nested object.
        final String __typename = reader.readString(FIELDS[0]);
        final KsMembershipFragments fragments = fragmentsMapper.map(reader);
        return new KsMembership2(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread on the membership object; equality and hashing go through
     * that fragment alone.
     */
    public static class KsMembershipFragments {
      @NotNull
      final KsMembershipOfDeviceFragment ksMembershipOfDeviceFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public KsMembershipFragments(@NotNull KsMembershipOfDeviceFragment ksMembershipOfDeviceFragment) {
        this.ksMembershipOfDeviceFragment = Utils.checkNotNull(ksMembershipOfDeviceFragment, "ksMembershipOfDeviceFragment == null");
      }

      @NotNull
      public KsMembershipOfDeviceFragment getKsMembershipOfDeviceFragment() {
        return this.ksMembershipOfDeviceFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's marshaller writes its fields into the enclosing object that is being
            // written.
            writer.writeFragment(ksMembershipOfDeviceFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "ksMembershipOfDeviceFragment=" + ksMembershipOfDeviceFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof KsMembershipFragments) {
          KsMembershipFragments that = (KsMembershipFragments) o;
          return this.ksMembershipOfDeviceFragment.equals(that.ksMembershipOfDeviceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // The result is 1000003 ^ the fragment's hash; for example, a fragment hash of 0 gives
          // 1000003.
          h ^= ksMembershipOfDeviceFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class KsMembershipFragmentsMapper implements ResponseFieldMapper<KsMembershipFragments> {
        /**
         * Descriptor passed to readFragment; it carries no conditions.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final KsMembershipOfDeviceFragment.KsMembershipOfDeviceFragmentMapper ksMembershipOfDeviceFragmentMapper = new KsMembershipOfDeviceFragment.KsMembershipOfDeviceFragmentMapper();

        @Override
        @NotNull
        public KsMembershipFragments map(ResponseReader reader) {
          // readFragment hands the same reader on, so the fragment mapper sees the membership
          // object's fields.
          final KsMembershipOfDeviceFragment ksMembershipOfDeviceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<KsMembershipOfDeviceFragment>() {
            @Override
            public KsMembershipOfDeviceFragment read(ResponseReader reader) {
              return ksMembershipOfDeviceFragmentMapper.map(reader);
            }
          });
          // A null fragment would throw in the KsMembershipFragments constructor, so a membership
          // object without the fragment fails here.
          return new KsMembershipFragments(ksMembershipOfDeviceFragment);
        }
      }
    }
  }

  /**
   * One page of the feed: total count, page info, and the list of nodes on this page.
   */
  public static class Home {
    /**
     * Indices 0 to 3 are shared by HomeMapper and the marshaller, so both must stay in step with
     * this array; all four fields are non-nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive int, so it has no null state; equals compares it with == and hashCode XORs it in
     * directly.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Home(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      // An empty list passes this check and means a page with no nodes.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    @NotNull
    public PageInfo2 getPageInfo() {
      return this.pageInfo;
    }

    @NotNull
    public List<Node> getNodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalCount);
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          // Each node is written as its own object, in list order, through the item writer; the
          // raw List parameter is cast back to List<Node>.
          writer.writeList(FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Home{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Home) {
        Home that = (Home) o;
        // List equality compares nodes position by position, so the same nodes in a different
        // order make two pages unequal.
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
        // totalCount is XORed in unchanged. For example, with typename hash t and totalCount 5, h
        // becomes ((1000003 ^ t) * 1000003) ^ 5 before the next multiply.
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

    public static final class HomeMapper implements ResponseFieldMapper<Home> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Home map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readInt yields a boxed value that is unboxed into an int here, so a missing count would
        // surface as a NullPointerException rather than as zero.
        final int totalCount = reader.readInt(FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The ListReader is called once for each element, and every element is read as an object
        // through the shared nodeMapper, so the response order is kept.
        final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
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
        // The Home constructor checks every non-nullable argument, so a missing typename, pageInfo
        // or nodes list fails here.
        return new Home(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Same wrapper pattern as KsMembership2, here around PageInfoFragment; only entry 0 of FIELDS is
   * used.
   */
  public static class PageInfo2 {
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

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfoFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into the same object, after the typename.
          fragments.marshaller().marshal(writer);
        }
      };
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

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        // The typename is read first, then the same reader goes to the fragments mapper for the
        // PageInfoFragment fields.
        final String __typename = reader.readString(FIELDS[0]);
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment spread on pageInfo; equality and hashing depend on that fragment
     * alone.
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

      @NotNull
      public PageInfoFragment getPageInfoFragment() {
        return this.pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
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
          // The result is 1000003 ^ the fragment's hash.
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // The fragment mapper receives the page info object's own reader, not a nested one.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          // A null fragment is rejected by the constructor, so every PageInfoFragments has one.
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One feed node: its __typename plus the section data mapped by FeedSection's mapper.
   */
  public static class Node {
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

    public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public NodeFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename, then lets the FeedSection data write itself into the same node
          // object.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Two nodes are equal only if both the typename and the section data match.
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

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      /**
       * Every node in a page goes through this one fragments mapper, because HomeMapper keeps a
       * single nodeMapper.
       */
      final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        // The typename is read first, then the same reader is passed on to read the section fields
        // of this node.
        final String __typename = reader.readString(FIELDS[0]);
        final NodeFragments fragments = fragmentsMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    public static class NodeFragments {
      /**
       * Named after FeedTemplateFragment in the query text, but typed and mapped as FeedSection.
       */
      @NotNull
      final FeedSection feedTemplateFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull FeedSection feedTemplateFragment) {
        this.feedTemplateFragment = Utils.checkNotNull(feedTemplateFragment, "feedTemplateFragment == null");
      }

      @NotNull
      public FeedSection getFeedTemplateFragment() {
        return this.feedTemplateFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The section's own marshaller writes its fields straight into the node object.
            writer.writeFragment(feedTemplateFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "feedTemplateFragment=" + feedTemplateFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return this.feedTemplateFragment.equals(that.feedTemplateFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // The result is 1000003 ^ the section's hash, cached after the first call.
          h ^= feedTemplateFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FeedSection.FeedSectionMapper feedTemplateFragmentMapper = new FeedSection.FeedSectionMapper();

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // FeedSection's mapper reads the section fields from this node's reader.
          final FeedSection feedTemplateFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FeedSection>() {
            @Override
            public FeedSection read(ResponseReader reader) {
              return feedTemplateFragmentMapper.map(reader);
            }
          });
          // A null section would throw in the constructor, so each mapped node carries its
          // section.
          return new NodeFragments(feedTemplateFragment);
        }
      }
    }
  }

  /**
   * Holds the operation inputs in two forms that must agree: a map served by valueMap and a
   * marshaller that writes the same values into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order keeps the keys as robotId, isFirstPage, first, after; transient keeps the
     * map out of Java serialization.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    @NotNull
    private final String robotId;

    private final boolean isFirstPage;

    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * Called from the HomeFeedQuery constructor, which has already rejected null arguments;
     * first.defined below would throw on a null wrapper.
     */
    Variables(@NotNull String robotId, boolean isFirstPage,
        Input<Integer> first,
        Input<String> after) {
      this.robotId = robotId;
      this.isFirstPage = isFirstPage;
      this.first = first;
      this.after = after;
      this.variableValues.put("robotId", robotId);
      this.variableValues.put("isFirstPage", isFirstPage);
      // An absent Input leaves its key out entirely, while a defined one is put even when its
      // value is null, so "not given" and an explicit null stay distinct in the map.
      if (first.defined) {
        this.variableValues.put("first", first.value);
      }
      if (after.defined) {
        this.variableValues.put("after", after.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // robotId is written through the custom-scalar path for ID, so the adapter registered
          // for that scalar encodes it.
          writer.writeCustom("robotId", CustomType.ID, robotId);
          // isFirstPage is always written, because the document declares $isFirstPage as a
          // non-null Boolean and the @include condition depends on it.
          writer.writeBoolean("isFirstPage", isFirstPage);
          // Uses the same defined checks as the constructor, so the written fields match valueMap
          // key for key.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }
}
