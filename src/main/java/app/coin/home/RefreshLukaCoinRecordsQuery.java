/*
 * Declares a GraphQL query that fetches a user object with its coin account and one page each of
 * coin income and payment records, and turns the response into nested, immutable value objects.
 * The query object holds variables built from the single "first" input and hands the document,
 * name, id and root mapper to the Apollo runtime. When a response arrives,
 * RefreshRecordsDataMapper reads the three top-level objects, and each one delegates to nested
 * mappers down to the shared fragment types. Record list items are split by __typename into typed
 * nodes or a typename-only fallback. Every response value class can write itself back through a
 * marshaller in the order it was read, and caches its toString and hashCode after the first call.
 */
package app.coin.home;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.fragment.CoinIncomeRecordFragment;
import app.fragment.CoinOutcomeRecord;
import app.fragment.LukaCoinUserProfileFragment;
import app.fragment.PageInfoFragment;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RefreshLukaCoinRecordsQuery implements ApolloOperation.Query<RefreshLukaCoinRecordsQuery.RefreshRecordsData, RefreshLukaCoinRecordsQuery.RefreshRecordsData, RefreshLukaCoinRecordsQuery.RefreshRecordsVariables> {
  /**
   * The full GraphQL text, minified once when the class loads. queryDocument returns it, and
   * composeRequestBody can place it into the request. Both coinsDetails selections take the same
   * $first value and differ only in the literal type argument, so the aliases incomeRecords and
   * outcomeRecords are what keep the two results apart in the response. The fragment definitions
   * must stay in this string because the selections spread them by name. The aliases inside them,
   * such as lukaCoinBalance for coins, are the keys the fragment mappers will find in the JSON.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query refreshLukaCoinRecords($first: Int) {\n"
      + "  user {\n"
      + "    __typename\n"
      + "    ... LukaCoinUserProfileFragment\n"
      + "  }\n"
      + "  incomeRecords: coinsDetails(first: $first, type: INCOME) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ... PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ... on CoinsIncomeInfo {\n"
      + "        ... LukaCoinIncomeRecordFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  outcomeRecords: coinsDetails(first: $first, type: PAYMENT) {\n"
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
      + "fragment LukaCoinUserProfileFragment on User {\n"
      + "  __typename\n"
      + "  nickname\n"
      + "  avatar\n"
      + "  coinsAccount {\n"
      + "    __typename\n"
      + "    lukaCoinBalance: coins\n"
      + "    lukaCoinIncomeOfToday: todayIncomeCoins\n"
      + "    lukaCoinOutcomeOfToday: todayPaymentCoins\n"
      + "  }\n"
      + "}\n"
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}\n"
      + "fragment LukaCoinIncomeRecordFragment on CoinsIncomeInfo {\n"
      + "  __typename\n"
      + "  cash\n"
      + "  coins\n"
      + "  url\n"
      + "  incomeDateTime: incomeTime\n"
      + "  incomeSourceName: name\n"
      + "  incomeSourceExtraInfo: subname\n"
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
      + "}");

  /**
   * Operation name sent alongside the request; it matches the name after the query keyword in
   * QUERY_DOCUMENT. Because it is a static constant, every instance reports the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "refreshLukaCoinRecords";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so the query's inputs cannot
   * change after construction.
   */
  private final RefreshRecordsVariables variables;

  /**
   * The Input wrapper itself must be non-null, but it may be absent or carry a null value.
   * RefreshRecordsVariables uses its defined flag to decide whether first is sent at all. For
   * example, Input.absent() leaves first out of the request body entirely.
   */
  public RefreshLukaCoinRecordsQuery(@NotNull Input<Integer> first) {
    Utils.checkNotNull(first, "first == null");
    variables = new RefreshRecordsVariables(first);
  }

  /**
   * Returns a fresh root mapper on each call. That mapper creates its child mappers as fields, so
   * one call gives a complete reader for the user, income and payment branches.
   */
  @Override public ResponseFieldMapper<RefreshRecordsData> responseFieldMapper() {
    return new RefreshRecordsData.RefreshRecordsDataMapper();
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates to the Apollo composer. The two flags choose whether the body carries the operation
   * id, the query text or both, and scalarTypeAdapters is used when writing the variables produced
   * by RefreshRecordsVariables' marshaller.
   */
  @Override public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public RefreshRecordsVariables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixed identifier, the same for every instance; the request composer includes it when automatic
   * persisted queries are requested.
   */
  @Override public String operationId() {
    return "272afcfa18b1e918a38b1ef207362ef7b5ace4b2c69df5afc1a4affec68abe1f";
  }

  /**
   * The data type and the wrapped type are both RefreshRecordsData here, so the parsed data passes
   * straight through without conversion.
   */
  @Override public RefreshRecordsData wrapData(RefreshRecordsData data) {
    return data;
  }

  /** income 记录页信息 */
  public static class IncomePageInfo {
    /**
     * The descriptor at index 0 is the non-nullable __typename string used by both the mapper and
     * the marshaller. The cursor and page flags are not listed here because PageInfoFragment's own
     * mapper reads them from the same JSON object.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final IncomePageInfo.IncomePageInfoFragments fragments;

    /**
     * Lazily built string. It is transient so the cache is not carried through Java serialization,
     * and volatile so a value built by one thread is seen fully built by others. Two racing
     * threads may both build it, which is harmless because both build the same text from the same
     * final fields.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode has been stored. Since both fields are volatile, any thread
     * that reads true here also sees the stored hash. A racing thread may recompute it, getting
     * the same number.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are checked at once, so a response missing __typename or its fragment data
     * fails here at construction rather than later during use.
     */
    public IncomePageInfo(@NotNull String typename,
        @NotNull IncomePageInfo.IncomePageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull IncomePageInfo.IncomePageInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment wrapper write its fields into the same writer.
     * The output is therefore one flat object, matching how the mapper read it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], IncomePageInfo.this.typename);
          IncomePageInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * The printed label is PageInfo rather than the class name, which matters when searching logs.
     */
    @Override public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "PageInfo{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    /**
     * Compares __typename and the fragment wrapper, so two page infos from different responses
     * with identical cursors and flags are equal. The instanceof test also rejects null.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IncomePageInfo) {
        IncomePageInfo that = (IncomePageInfo) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Multiply-then-xor fold starting from 1 with the prime 1000003. h becomes 1000003 and is
     * xored with the typename hash, then multiplied by 1000003 again (wrapping in int) and xored
     * with the fragments hash. It uses the same two fields as equals, so equal objects get equal
     * hashes.
     */
    @Override public int hashCode() {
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

    /**
     * Reads the object in two steps from the same reader: first __typename, then the fragment
     * mapper for the remaining page fields. The child mapper is created once per
     * IncomePageInfoMapper and reused on every call.
     */
    public static final class IncomePageInfoMapper implements ResponseFieldMapper<IncomePageInfo> {
      final IncomePageInfoFragments.IncomePageInfoFragmentsMapper incomePageInfoFragmentsFieldMapper = new IncomePageInfoFragments.IncomePageInfoFragmentsMapper();

      @Override
      public IncomePageInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final IncomePageInfoFragments fragments = incomePageInfoFragmentsFieldMapper.map(reader);
        return new IncomePageInfo(typename, fragments);
      }
    }

    /**
     * Holder for the PageInfoFragment spread inside pageInfo. It is kept apart from the typename
     * so the fragment can be handed on as a unit to code that only knows PageInfoFragment.
     */
    public static class IncomePageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public IncomePageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public @NotNull PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      /**
       * writeFragment puts the fragment's fields into the enclosing object instead of nesting them
       * under a key, mirroring readFragment in the mapper below.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override public void marshal(ResponseWriter writer) {
            writer.writeFragment(IncomePageInfoFragments.this.pageInfoFragment.marshaller());
          }
        };
      }

      @Override public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "pageInfoFragment=" + this.pageInfoFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof IncomePageInfoFragments) {
          IncomePageInfoFragments that = (IncomePageInfoFragments) o;
          return (this.pageInfoFragment.equals(that.pageInfoFragment));
        }
        return false;
      }

      /**
       * Same fold as the outer class but over one field, so the result is 1000003 xored with the
       * fragment's hash.
       */
      @Override public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.pageInfoFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      /**
       * The descriptor is a fragment with an empty condition list, so the spread is read whatever
       * the object's __typename is.
       */
      public static final class IncomePageInfoFragmentsMapper implements ResponseFieldMapper<IncomePageInfoFragments> {
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        /**
         * If the fragment reader gave null, the IncomePageInfoFragments constructor's null check
         * would reject it, so a page info without its fragment fields is not accepted.
         */
        @Override
        public @NotNull IncomePageInfoFragments map(ResponseReader reader) {
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new IncomePageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /** user 资料及金币账户信息 */
  public static class UserProfile {
    /**
     * Same layout as IncomePageInfo: index 0 describes __typename, while the fields selected by
     * the profile fragment in QUERY_DOCUMENT are read by the LukaCoinUserProfileFragment mapper
     * from the same object.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UserProfile.UserFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UserProfile(@NotNull String typename, @NotNull UserProfile.UserFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    UserProfile.UserFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the profile fragment's fields into the same object, in the order the
     * mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], UserProfile.this.typename);
          UserProfile.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The printed label is User, not the class name.
        this.cachedToString = "User{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfile) {
        UserProfile that = (UserProfile) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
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

    /**
     * Reads __typename and then the profile fragment from one reader. The child mapper is a field,
     * so it is shared across all calls on this instance.
     */
    public static final class UserProfileMapper implements ResponseFieldMapper<UserProfile> {
      final UserFragments.UserFragmentsMapper userOutcomeFragmentsFieldMapper = new UserFragments.UserFragmentsMapper();

      @Override
      public UserProfile map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final UserFragments fragments = userOutcomeFragmentsFieldMapper.map(reader);
        return new UserProfile(typename, fragments);
      }
    }

    /**
     * Wrapper around the profile fragment. Equality and hashing pass straight to
     * LukaCoinUserProfileFragment, so two users are equal only when that fragment's own equals
     * says so.
     */
    public static class UserFragments {
      @NotNull
      final LukaCoinUserProfileFragment lukaCoinUserProfileFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public UserFragments(@NotNull LukaCoinUserProfileFragment lukaCoinUserProfileFragment) {
        this.lukaCoinUserProfileFragment = Utils
            .checkNotNull(lukaCoinUserProfileFragment, "lukaCoinUserProfileFragment == null");
      }

      public @NotNull
      LukaCoinUserProfileFragment lukaCoinUserProfileFragment() {
        return this.lukaCoinUserProfileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(UserFragments.this.lukaCoinUserProfileFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "lukaCoinUserProfileFragment=" + this.lukaCoinUserProfileFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UserFragments) {
          UserFragments that = (UserFragments) o;
          return (this.lukaCoinUserProfileFragment.equals(that.lukaCoinUserProfileFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.lukaCoinUserProfileFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      /**
       * Unconditional fragment read. The user selection has no type condition in the query, so the
       * profile fragment is expected on every user object, and a null result is refused by the
       * UserFragments constructor.
       */
      public static final class UserFragmentsMapper implements ResponseFieldMapper<UserFragments> {
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LukaCoinUserProfileFragment.LukaCoinUserProfileFragmentMapper lukaCoinUserProfileFragmentFieldMapper = new LukaCoinUserProfileFragment.LukaCoinUserProfileFragmentMapper();

        @Override
        public @NotNull
        UserFragments map(ResponseReader reader) {
          final LukaCoinUserProfileFragment lukaCoinUserProfileFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<LukaCoinUserProfileFragment>() {
            @Override
            public LukaCoinUserProfileFragment read(ResponseReader reader) {
              return lukaCoinUserProfileFragmentFieldMapper.map(reader);
            }
          });
          return new UserFragments(lukaCoinUserProfileFragment);
        }
      }
    }
  }

  /** income */
  public static class IncomeCoinsInfoNode implements IncomeRecordNode {
    /**
     * Index 0 is the non-null __typename. The income fields come from the fragment mapper, and
     * this node is only built after IncomeRecordNodeMapper has matched the CoinsIncomeInfo type.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final IncomeCoinsInfoNode.IncomeCoinsInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public IncomeCoinsInfoNode(@NotNull String typename,
        @NotNull IncomeCoinsInfoNode.IncomeCoinsInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    IncomeCoinsInfoNode.IncomeCoinsInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * Implements the IncomeRecordNode marshaller so that list writing in IncomeRecords can treat
     * this node and IncomeInfoUnion alike. It writes __typename and then the income fragment's
     * fields into the same list item object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], IncomeCoinsInfoNode.this.typename);
          IncomeCoinsInfoNode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AsCoinsIncomeInfo{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IncomeCoinsInfoNode) {
        IncomeCoinsInfoNode that = (IncomeCoinsInfoNode) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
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

    /**
     * Reached from IncomeRecordNodeMapper only through readFragment, after the type condition has
     * matched. It reads __typename and delegates the rest to the fragment wrapper's mapper.
     */
    public static final class IncomeCoinsInfoNodeMapper implements ResponseFieldMapper<IncomeCoinsInfoNode> {
      final IncomeCoinsInfoFragments.IncomeCoinsInfoFragmentsMapper incomeCoinsInfoFragmentsFieldMapper = new IncomeCoinsInfoFragments.IncomeCoinsInfoFragmentsMapper();

      @Override
      public IncomeCoinsInfoNode map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final IncomeCoinsInfoFragments fragments = incomeCoinsInfoFragmentsFieldMapper.map(reader);
        return new IncomeCoinsInfoNode(typename, fragments);
      }
    }

    /**
     * Wrapper around the income record fragment. Equality and hashing rely on
     * CoinIncomeRecordFragment's own equals and hashCode, and a null fragment is refused at
     * construction.
     */
    public static class IncomeCoinsInfoFragments {
      @NotNull
      final CoinIncomeRecordFragment lukaCoinIncomeRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public IncomeCoinsInfoFragments(@NotNull CoinIncomeRecordFragment lukaCoinIncomeRecordFragment) {
        this.lukaCoinIncomeRecordFragment = Utils
            .checkNotNull(lukaCoinIncomeRecordFragment, "lukaCoinIncomeRecordFragment == null");
      }

      public @NotNull
      CoinIncomeRecordFragment coinIncomeRecordFragment() {
        return this.lukaCoinIncomeRecordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(IncomeCoinsInfoFragments.this.lukaCoinIncomeRecordFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "lukaCoinIncomeRecordFragment=" + this.lukaCoinIncomeRecordFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof IncomeCoinsInfoFragments) {
          IncomeCoinsInfoFragments that = (IncomeCoinsInfoFragments) o;
          return (this.lukaCoinIncomeRecordFragment.equals(that.lukaCoinIncomeRecordFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.lukaCoinIncomeRecordFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      /**
       * No type condition here, because the outer readFragment in IncomeRecordNodeMapper has
       * already filtered on CoinsIncomeInfo. This read runs for every item that reaches it.
       */
      public static final class IncomeCoinsInfoFragmentsMapper implements ResponseFieldMapper<IncomeCoinsInfoFragments> {
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CoinIncomeRecordFragment.Mapper lukaCoinIncomeRecordFragmentFieldMapper = new CoinIncomeRecordFragment.Mapper();

        @Override
        public @NotNull
        IncomeCoinsInfoFragments map(ResponseReader reader) {
          final CoinIncomeRecordFragment lukaCoinIncomeRecordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CoinIncomeRecordFragment>() {
            @Override
            public CoinIncomeRecordFragment read(ResponseReader reader) {
              return lukaCoinIncomeRecordFragmentFieldMapper.map(reader);
            }
          });
          return new IncomeCoinsInfoFragments(lukaCoinIncomeRecordFragment);
        }
      }
    }
  }

  /**
   * One paginated block of coinsDetails fetched with type INCOME. Its four descriptors are
   * non-nullable, and the constructor refuses a null pageInfo or nodes.
   */
  public static class IncomeRecords {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Primitive int. The mapper unboxes the value from readInt into it, so it has no null state,
     * and equals compares it with ==.
     */
    final int totalCount;

    @NotNull
    final IncomePageInfo pageInfo;

    /**
     * Items are either IncomeCoinsInfoNode or IncomeInfoUnion, chosen per item by
     * IncomeRecordNodeMapper. The list is stored as the reader returned it and handed out directly
     * by nodes().
     */
    @NotNull
    final List<IncomeRecordNode> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public IncomeRecords(@NotNull String typename, int totalCount,
        @NotNull IncomePageInfo pageInfo, @NotNull List<IncomeRecordNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public @NotNull
    IncomePageInfo pageInfo() {
      return this.pageInfo;
    }

    public @NotNull
    List<IncomeRecordNode> nodes() {
      return this.nodes;
    }

    /**
     * Writes fields in the same order as FIELDS and as the mapper reads them: typename, count, the
     * page-info object, then the node list.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], IncomeRecords.this.typename);
          writer.writeInt(FIELDS[1], IncomeRecords.this.totalCount);
          writer.writeObject(FIELDS[2], IncomeRecords.this.pageInfo.marshaller());
          // The list writer receives a raw List, so each item is cast back to IncomeRecordNode.
          // Whichever concrete node it is supplies its own marshaller, which is how typed and
          // fallback items are written in one loop.
          writer.writeList(FIELDS[3], IncomeRecords.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item: items) {
                listItemWriter.writeObject(((IncomeRecordNode) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "IncomeRecords{"
            + "__typename=" + this.typename + ", "
            + "totalCount=" + this.totalCount + ", "
            + "pageInfo=" + this.pageInfo + ", "
            + "nodes=" + this.nodes
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all four fields. nodes uses List.equals, so order matters: two lists with the
      // same records in a different order are not equal.
      if (o instanceof IncomeRecords) {
        IncomeRecords that = (IncomeRecords) o;
        return (this.typename.equals(that.typename))
            && (this.totalCount == that.totalCount)
            && (this.pageInfo.equals(that.pageInfo))
            && (this.nodes.equals(that.nodes));
      }
      return false;
    }

    /**
     * Four-step fold. h starts at 1, and for each of the typename hash, totalCount, the pageInfo
     * hash and the nodes hash, it is multiplied by 1000003 and then xored with the value. For
     * example, with totalCount 5 the second step flips the low bits of the product by 101 in
     * binary before the next multiplication spreads them.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.totalCount;
        h *= 1000003;
        h ^= this.pageInfo.hashCode();
        h *= 1000003;
        h ^= this.nodes.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Holds one page-info mapper and one node mapper. Both are reused for every record in the list
     * and on every call.
     */
    public static final class IncomeRecordsMapper implements ResponseFieldMapper<IncomeRecords> {
      final IncomePageInfo.IncomePageInfoMapper pageInfoFieldMapper = new IncomePageInfo.IncomePageInfoMapper();

      final IncomeRecordNode.IncomeRecordNodeMapper incomeRecordNodeFieldMapper = new IncomeRecordNode.IncomeRecordNodeMapper();

      @Override
      public IncomeRecords map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int totalCount = reader.readInt(FIELDS[1]);
        final IncomePageInfo pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<IncomePageInfo>() {
          @Override
          public IncomePageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readList calls this reader once per element of the nodes array. Each element is read as
        // an object and handed to IncomeRecordNodeMapper, which picks the concrete node type from
        // __typename.
        final List<IncomeRecordNode> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<IncomeRecordNode>() {
          @Override
          public IncomeRecordNode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<IncomeRecordNode>() {
              @Override
              public IncomeRecordNode read(ResponseReader reader) {
                return incomeRecordNodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new IncomeRecords(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Common type for income list items, so one list can hold both the typed CoinsIncomeInfo node
   * and the typename-only fallback. The only shared behaviour is writing itself back.
   */
  public interface IncomeRecordNode {
    ResponseFieldMarshaller marshaller();

    final class IncomeRecordNodeMapper implements ResponseFieldMapper<IncomeRecordNode> {
      /**
       * A fragment descriptor with a type condition on CoinsIncomeInfo, matching the inline
       * fragment "... on CoinsIncomeInfo" in the nodes selection of QUERY_DOCUMENT. If one is
       * changed without the other, matching items would fall through to the fallback.
       */
      final static ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
              ResponseField.Condition.typeCondition(new String[]{"CoinsIncomeInfo"})))
      };

      final IncomeCoinsInfoNode.IncomeCoinsInfoNodeMapper incomeCoinsInfoNodeFieldMapper = new IncomeCoinsInfoNode.IncomeCoinsInfoNodeMapper();

      final IncomeInfoUnion.IncomeInfoUnionMapper incomeInfoUnionFieldMapper = new IncomeInfoUnion.IncomeInfoUnionMapper();

      /**
       * Tries the typed path first. readFragment invokes the node mapper only when the item's
       * __typename satisfies the condition above, and yields null otherwise. An item typed
       * CoinsIncomeInfo becomes an IncomeCoinsInfoNode with its fragment filled; any other type
       * name ends as an IncomeInfoUnion holding just that name, so no list item is left null.
       */
      @Override
      public IncomeRecordNode map(ResponseReader reader) {
        IncomeCoinsInfoNode asCoinsIncomeInfo = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<IncomeCoinsInfoNode>() {
          @Override
          public IncomeCoinsInfoNode read(ResponseReader reader) {
            return incomeCoinsInfoNodeFieldMapper.map(reader);
          }
        });
        if (asCoinsIncomeInfo != null) {
          return asCoinsIncomeInfo;
        }
        // 不是 CoinsIncomeInfo 时只读 __typename
        return incomeInfoUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Fallback income list item for any __typename other than CoinsIncomeInfo. It keeps only the
   * type name, so callers that need record data must check for IncomeCoinsInfoNode first.
   */
  public static class IncomeInfoUnion implements IncomeRecordNode {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The type name is still required; a null here fails at construction.
     */
    public IncomeInfoUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], IncomeInfoUnion.this.typename);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AsCoinsInfoUnion{"
            + "__typename=" + this.typename
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IncomeInfoUnion) {
        IncomeInfoUnion that = (IncomeInfoUnion) o;
        return (this.typename.equals(that.typename));
      }
      return false;
    }

    /**
     * Single-field fold: the result is 1000003 xored with the typename hash. For a typename of "A"
     * (hash 65), 1000003 is 0xF4243, and xoring the low byte 0x43 with 0x41 leaves 0x02, giving
     * 999938.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads only __typename, through the single-entry FIELDS, from the list item object that the
     * node mapper received.
     */
    public static final class IncomeInfoUnionMapper implements ResponseFieldMapper<IncomeInfoUnion> {
      @Override
      public IncomeInfoUnion map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new IncomeInfoUnion(typename);
      }
    }
  }

  /**
   * Mirror of IncomeRecords for the coinsDetails block fetched with type PAYMENT. Its page info
   * and nodes use the outcome-side classes, so income and payment blocks never compare equal.
   */
  public static class OutcomeRecords {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    final int totalCount;

    @NotNull
    final OutcomePageInfo pageInfo;

    @NotNull
    final List<OutcomeRecordNode> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public OutcomeRecords(@NotNull String typename, int totalCount,
        @NotNull OutcomePageInfo pageInfo, @NotNull List<OutcomeRecordNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public @NotNull
    OutcomePageInfo pageInfo() {
      return this.pageInfo;
    }

    public @NotNull
    List<OutcomeRecordNode> nodes() {
      return this.nodes;
    }

    /**
     * Same write order as the income block. Each item is cast to OutcomeRecordNode so that typed
     * and fallback payment items each write themselves.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], OutcomeRecords.this.typename);
          writer.writeInt(FIELDS[1], OutcomeRecords.this.totalCount);
          writer.writeObject(FIELDS[2], OutcomeRecords.this.pageInfo.marshaller());
          writer.writeList(FIELDS[3], OutcomeRecords.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item: items) {
                listItemWriter.writeObject(((OutcomeRecordNode) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "OutcomeRecords{"
            + "__typename=" + this.typename + ", "
            + "totalCount=" + this.totalCount + ", "
            + "pageInfo=" + this.pageInfo + ", "
            + "nodes=" + this.nodes
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutcomeRecords) {
        OutcomeRecords that = (OutcomeRecords) o;
        return (this.typename.equals(that.typename))
            && (this.totalCount == that.totalCount)
            && (this.pageInfo.equals(that.pageInfo))
            && (this.nodes.equals(that.nodes));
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
        h ^= this.totalCount;
        h *= 1000003;
        h ^= this.pageInfo.hashCode();
        h *= 1000003;
        h ^= this.nodes.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Same reading order as the income mapper: __typename, totalCount, page info, then each node
     * through OutcomeRecordNodeMapper.
     */
    public static final class OutcomeRecordsMapper implements ResponseFieldMapper<OutcomeRecords> {
      final OutcomePageInfo.OutcomePageInfoMapper pageInfoFieldMapper = new OutcomePageInfo.OutcomePageInfoMapper();

      final OutcomeRecordNode.OutcomeRecordNodeMapper outcomeRecordNodeFieldMapper = new OutcomeRecordNode.OutcomeRecordNodeMapper();

      @Override
      public OutcomeRecords map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int totalCount = reader.readInt(FIELDS[1]);
        final OutcomePageInfo pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<OutcomePageInfo>() {
          @Override
          public OutcomePageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Called once per element of the nodes array; each element is read as an object and
        // classified by OutcomeRecordNodeMapper.
        final List<OutcomeRecordNode> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<OutcomeRecordNode>() {
          @Override
          public OutcomeRecordNode read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OutcomeRecordNode>() {
              @Override
              public OutcomeRecordNode read(ResponseReader reader) {
                return outcomeRecordNodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new OutcomeRecords(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Common type for payment list items, which are either PaymentCoinsInfoNode or OutcomeInfoUnion.
   */
  public interface OutcomeRecordNode {
    ResponseFieldMarshaller marshaller();

    final class OutcomeRecordNodeMapper implements ResponseFieldMapper<OutcomeRecordNode> {
      /**
       * The type condition names CoinsPaymentInfo, matching the inline fragment in the
       * outcomeRecords selection. Changing one without the other would route every payment item to
       * the fallback.
       */
      final static ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
              ResponseField.Condition.typeCondition(new String[]{"CoinsPaymentInfo"})))
      };

      final PaymentCoinsInfoNode.PaymentCoinsInfoNodeMapper paymentCoinsInfoNodeFieldMapper = new PaymentCoinsInfoNode.PaymentCoinsInfoNodeMapper();

      final OutcomeInfoUnion.OutcomeInfoUnionMapper outcomeInfoUnionFieldMapper = new OutcomeInfoUnion.OutcomeInfoUnionMapper();

      /**
       * Reading the typed branch first means an item whose __typename is CoinsPaymentInfo never
       * ends up as OutcomeInfoUnion. A null from readFragment is the only case that reaches the
       * fallback.
       */
      @Override
      public OutcomeRecordNode map(ResponseReader reader) {
        final PaymentCoinsInfoNode asCoinsPaymentInfo = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PaymentCoinsInfoNode>() {
          @Override
          public PaymentCoinsInfoNode read(ResponseReader reader) {
            return paymentCoinsInfoNodeFieldMapper.map(reader);
          }
        });
        if (asCoinsPaymentInfo != null) {
          return asCoinsPaymentInfo;
        }
        // 不是 CoinsPaymentInfo 时只读 __typename
        return outcomeInfoUnionFieldMapper.map(reader);
      }
    }
  }

  /**
   * Payment-side fallback item holding only __typename. Equality compares that name alone, so two
   * fallback items of the same type are equal whatever else the server sent.
   */
  public static class OutcomeInfoUnion implements OutcomeRecordNode {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public OutcomeInfoUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], OutcomeInfoUnion.this.typename);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The printed label is AsCoinsInfoUnion1, which tells it apart from the income fallback's
        // label in logs.
        this.cachedToString = "AsCoinsInfoUnion1{"
            + "__typename=" + this.typename
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutcomeInfoUnion) {
        OutcomeInfoUnion that = (OutcomeInfoUnion) o;
        return (this.typename.equals(that.typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class OutcomeInfoUnionMapper implements ResponseFieldMapper<OutcomeInfoUnion> {
      @Override
      public OutcomeInfoUnion map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new OutcomeInfoUnion(typename);
      }
    }
  }

  /**
   * Typed payment list item, built once the CoinsPaymentInfo condition has matched. Its payment
   * fields live in the wrapped CoinOutcomeRecord, reached through fragments().coinOutcomeRecord().
   */
  public static class PaymentCoinsInfoNode implements OutcomeRecordNode {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PaymentFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PaymentCoinsInfoNode(@NotNull String typename, @NotNull PaymentFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    PaymentFragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], PaymentCoinsInfoNode.this.typename);
          PaymentCoinsInfoNode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AsCoinsPaymentInfo{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PaymentCoinsInfoNode) {
        PaymentCoinsInfoNode that = (PaymentCoinsInfoNode) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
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

    /**
     * Reads __typename first, then the payment fragment from the same reader. The fragment mapper
     * is kept as a field and reused.
     */
    public static final class PaymentCoinsInfoNodeMapper implements ResponseFieldMapper<PaymentCoinsInfoNode> {
      final PaymentFragments.PaymentFragmentsMapper paymentFragmentsFieldMapper = new PaymentFragments.PaymentFragmentsMapper();

      @Override
      public PaymentCoinsInfoNode map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final PaymentFragments fragments = paymentFragmentsFieldMapper.map(reader);
        return new PaymentCoinsInfoNode(typename, fragments);
      }
    }

    /**
     * Wrapper around the payment fragment. equals and hashCode pass through to CoinOutcomeRecord,
     * and a null fragment is refused at construction.
     */
    public static class PaymentFragments {
      @NotNull
      final CoinOutcomeRecord lukaCoinOutcomeRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PaymentFragments(
          @NotNull CoinOutcomeRecord lukaCoinOutcomeRecordFragment) {
        this.lukaCoinOutcomeRecordFragment = Utils
            .checkNotNull(lukaCoinOutcomeRecordFragment, "lukaCoinOutcomeRecordFragment == null");
      }

      public @NotNull
      CoinOutcomeRecord coinOutcomeRecord() {
        return this.lukaCoinOutcomeRecordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(PaymentFragments.this.lukaCoinOutcomeRecordFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "lukaCoinOutcomeRecordFragment=" + this.lukaCoinOutcomeRecordFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PaymentFragments) {
          PaymentFragments that = (PaymentFragments) o;
          return (this.lukaCoinOutcomeRecordFragment.equals(that.lukaCoinOutcomeRecordFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.lukaCoinOutcomeRecordFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      /**
       * Unconditional read: OutcomeRecordNodeMapper has already checked the type, so here the
       * fragment mapper runs on every item that arrives.
       */
      public static final class PaymentFragmentsMapper implements ResponseFieldMapper<PaymentFragments> {
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CoinOutcomeRecord.CoinOutcomeRecordMapper lukaCoinOutcomeRecordFragmentFieldMapper = new CoinOutcomeRecord.CoinOutcomeRecordMapper();

        @Override
        public @NotNull
        PaymentFragments map(ResponseReader reader) {
          final CoinOutcomeRecord lukaCoinOutcomeRecordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CoinOutcomeRecord>() {
            @Override
            public CoinOutcomeRecord read(ResponseReader reader) {
              return lukaCoinOutcomeRecordFragmentFieldMapper.map(reader);
            }
          });
          return new PaymentFragments(lukaCoinOutcomeRecordFragment);
        }
      }
    }
  }

  /**
   * Page info for the payment block. It has the same shape as IncomePageInfo but is a separate
   * type, so an income and a payment page info never compare equal, even with the same cursors.
   */
  public static class OutcomePageInfo {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections
            .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final OutcomePageInfo.OutcomePageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public OutcomePageInfo(@NotNull String typename,
        @NotNull OutcomePageInfo.OutcomePageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull
    OutcomePageInfo.OutcomePageInfoFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], OutcomePageInfo.this.typename);
          OutcomePageInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The printed label is PageInfo1, which tells it apart from the income side's PageInfo
        // label.
        this.cachedToString = "PageInfo1{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OutcomePageInfo) {
        OutcomePageInfo that = (OutcomePageInfo) o;
        return (this.typename.equals(that.typename))
            && (this.fragments.equals(that.fragments));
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

    /**
     * Reads __typename, then the PageInfoFragment through the fragments mapper. The same mapper
     * instance serves every call.
     */
    public static final class OutcomePageInfoMapper implements ResponseFieldMapper<OutcomePageInfo> {
      final OutcomePageInfoFragments.OutcomePageInfoFragmentsMapper outcomePageInfoFragmentsFieldMapper = new OutcomePageInfoFragments.OutcomePageInfoFragmentsMapper();

      @Override
      public OutcomePageInfo map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final OutcomePageInfoFragments fragments = outcomePageInfoFragmentsFieldMapper.map(reader);
        return new OutcomePageInfo(typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment for the payment block; the cursors and page flags are read from
     * it.
     */
    public static class OutcomePageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public OutcomePageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils
            .checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public @NotNull
      PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(OutcomePageInfoFragments.this.pageInfoFragment.marshaller());
          }
        };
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OutcomePageInfoFragments) {
          OutcomePageInfoFragments that = (OutcomePageInfoFragments) o;
          return (this.pageInfoFragment.equals(that.pageInfoFragment));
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

      /**
       * Fragment read without a type condition; a null result is refused by the
       * OutcomePageInfoFragments constructor.
       */
      public static final class OutcomePageInfoFragmentsMapper implements ResponseFieldMapper<OutcomePageInfoFragments> {
        final static ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public @NotNull
        OutcomePageInfoFragments map(ResponseReader reader) {
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new OutcomePageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Root of the parsed response. It holds three objects that may each be null on their own, so
   * callers must check every accessor.
   */
  public static class RefreshRecordsData implements Operation.Data {
    /**
     * Each descriptor is nullable, since the fourth argument is true. The two record entries share
     * the server field coinsDetails but carry different response names, and the reader uses those
     * names as JSON keys. Their argument maps bind first to the operation variable of the same
     * name through kind Variable, and fix type to INCOME or PAYMENT, matching the query text.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("user", "user", null, true, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forObject("incomeRecords", "coinsDetails", new UnmodifiableMapBuilder(2)
            .put("first", new UnmodifiableMapBuilder(2)
                .put("kind", "Variable")
                .put("variableName", "first")
                .build())
            .put("type", "INCOME")
            .build(), true, Collections
            .<ResponseField.Condition>emptyList()),
        ResponseField.forObject("outcomeRecords", "coinsDetails", new UnmodifiableMapBuilder(2)
            .put("first", new UnmodifiableMapBuilder(2)
                .put("kind", "Variable")
                .put("variableName", "first")
                .build())
            .put("type", "PAYMENT")
            .build(), true, Collections
            .<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UserProfile user;

    @Nullable
    final IncomeRecords incomeRecords;

    @Nullable
    final OutcomeRecords outcomeRecords;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * No null checks here, unlike the nested classes, because each top-level field is declared
     * nullable.
     */
    public RefreshRecordsData(@Nullable UserProfile user,
        @Nullable IncomeRecords incomeRecords, @Nullable OutcomeRecords outcomeRecords) {
      this.user = user;
      this.incomeRecords = incomeRecords;
      this.outcomeRecords = outcomeRecords;
    }

    public @Nullable
    UserProfile user() {
      return this.user;
    }

    public @Nullable
    IncomeRecords incomeRecords() {
      return this.incomeRecords;
    }

    public @Nullable OutcomeRecords outcomeRecords() {
      return this.outcomeRecords;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing branch is passed to writeObject as a null marshaller instead of being
          // skipped, so each of the three fields is written even when its part is absent.
          writer.writeObject(FIELDS[0], RefreshRecordsData.this.user != null ? RefreshRecordsData.this.user.marshaller() : null);
          writer.writeObject(FIELDS[1], RefreshRecordsData.this.incomeRecords != null ? RefreshRecordsData.this.incomeRecords.marshaller() : null);
          writer.writeObject(FIELDS[2], RefreshRecordsData.this.outcomeRecords != null ? RefreshRecordsData.this.outcomeRecords.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
            + "user=" + this.user + ", "
            + "incomeRecords=" + this.incomeRecords + ", "
            + "outcomeRecords=" + this.outcomeRecords
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RefreshRecordsData) {
        RefreshRecordsData that = (RefreshRecordsData) o;
        // Null-aware comparison per field: two data objects are equal when each pair is either
        // both null or equal. For example, two responses that both lack user but have equal record
        // blocks compare equal.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
            && ((this.incomeRecords == null) ? (that.incomeRecords == null) : this.incomeRecords.equals(that.incomeRecords))
            && ((this.outcomeRecords == null) ? (that.outcomeRecords == null) : this.outcomeRecords.equals(that.outcomeRecords));
      }
      return false;
    }

    /**
     * Same fold as the nested classes, except that a null field contributes 0 to the xor and so
     * only passes through the multiplication. With all three parts null, the result is 1000003
     * cubed, wrapped to int.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (this.user == null) ? 0 : this.user.hashCode();
        h *= 1000003;
        h ^= (this.incomeRecords == null) ? 0 : this.incomeRecords.hashCode();
        h *= 1000003;
        h ^= (this.outcomeRecords == null) ? 0 : this.outcomeRecords.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Entry point of response parsing, created by responseFieldMapper(). It owns one mapper per
     * top-level branch.
     */
    public static final class RefreshRecordsDataMapper implements ResponseFieldMapper<RefreshRecordsData> {
      final UserProfile.UserProfileMapper userFieldMapper = new UserProfile.UserProfileMapper();

      final IncomeRecords.IncomeRecordsMapper incomeRecordsFieldMapper = new IncomeRecords.IncomeRecordsMapper();

      final OutcomeRecords.OutcomeRecordsMapper outcomeRecordsFieldMapper = new OutcomeRecords.OutcomeRecordsMapper();

      /**
       * Reads user, incomeRecords and outcomeRecords in FIELDS order, each through its own mapper.
       * Any of the three results may be null, and RefreshRecordsData accepts that.
       */
      @Override
      public RefreshRecordsData map(ResponseReader reader) {
        final UserProfile user = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UserProfile>() {
          @Override
          public UserProfile read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final IncomeRecords incomeRecords = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<IncomeRecords>() {
          @Override
          public IncomeRecords read(ResponseReader reader) {
            return incomeRecordsFieldMapper.map(reader);
          }
        });
        final OutcomeRecords outcomeRecords = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<OutcomeRecords>() {
          @Override
          public OutcomeRecords read(ResponseReader reader) {
            return outcomeRecordsFieldMapper.map(reader);
          }
        });
        return new RefreshRecordsData(user, incomeRecords, outcomeRecords);
      }
    }
  }

  /**
   * Holds the single optional first argument and exposes it both as a map and through a
   * marshaller. Both views apply the same defined check, so they agree on whether first is
   * present.
   */
  public static final class RefreshRecordsVariables extends Operation.Variables {
    /**
     * Kept for the marshaller, which rereads defined and value each time the request body is
     * written.
     */
    private final Input<Integer> first;

    /**
     * Insertion-ordered map filled once in the constructor. It is transient, so it is not part of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: instances come only from the RefreshLukaCoinRecordsQuery constructor, which
     * has already rejected a null Input.
     */
    RefreshRecordsVariables(Input<Integer> first) {
      this.first = first;
      // Only a defined Input enters the map. A defined Input holding null still adds the key with
      // a null value, while an absent one adds nothing. For example, a defined value of 20 gives
      // {first=20}, and Input.absent() gives an empty map.
      if (first.defined) {
        valueMap.put("first", first.value);
      }
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Writes first as an Int only when defined, so an absent input leaves the key out of the
          // variables JSON, matching valueMap.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
        }
      };
    }

    /**
     * Returns a read-only view of the map, so callers cannot add or remove variables through it.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
