/*
 * Builds the lukaCoinCreditList query, which takes no variables, and maps its response into a
 * nullable list of RechargeGradient entries. responseFieldMapper() starts
 * LukaCoinCreditListDataMapper, which reads the rechargeGradient list and maps each element
 * through RechargeGradientMapper; that mapper reads __typename and passes the same reader to
 * RechargeGradientFragmentsMapper, which hands the fragment fields to LukaCoinCreditFragment's
 * mapper. The marshallers walk the same path in reverse: the list, then each element's __typename,
 * then its fragment fields. Each result object keeps final fields and caches its toString and
 * hashCode.
 */
package app.graphql;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.LukaCoinCreditFragment;

/**
 * A query with no variables. Both data type arguments are LukaCoinCreditListData, so wrapData() returns
 * its argument unchanged.
 */
public final class LukaCoinCreditListQuery implements ApolloOperation.Query<LukaCoinCreditListQuery.LukaCoinCreditListData, LukaCoinCreditListQuery.LukaCoinCreditListData, Operation.Variables> {
  /**
   * Requests rechargeGradient with each entry spread through LukaCoinCreditFragment, which in turn
   * spreads PriceFrament over cashInfo. The aliases (collectionId: id, creditId: productId,
   * lukaCoinCredit: coins, extraFreeLukaCoin: presentCoins, currencyType: currency) make the
   * response carry the alias as the key, so code reading those fields looks them up by alias. No
   * variables are declared, which is why variables() returns the shared empty set.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query lukaCoinCreditList {\n"
      + "  rechargeGradient {\n"
      + "    __typename\n"
      + "    ... LukaCoinCreditFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment LukaCoinCreditFragment on RechargeGradient {\n"
      + "  __typename\n"
      + "  collectionId: id\n"
      + "  creditId: productId\n"
      + "  lukaCoinCredit: coins\n"
      + "  extraFreeLukaCoin: presentCoins\n"
      + "  cashInfo {\n"
      + "    __typename\n"
      + "    ... PriceFrament\n"
      + "  }\n"
      + "}\n"
      + "fragment PriceFrament on CashInfo {\n"
      + "  __typename\n"
      + "  price\n"
      + "  originPrice\n"
      + "  currencyType: currency\n"
      + "  timeUnit\n"
      + "  timeCount\n"
      + "}");

  /**
   * Returns the operation name exactly as written after the query keyword in QUERY_DOCUMENT;
   * name() hands out this one shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "lukaCoinCreditList";
    }
  };

  /**
   * The query declares no variables, so every instance shares the static Operation.EMPTY_VARIABLES instead of building
   * its own.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer pulls the document, id, name and the empty variables from this object; the two
    // flags decide whether the document text and the persisted-query data are included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed constant on every call; it is not computed from QUERY_DOCUMENT here, so
    // editing the document leaves it as it is.
    return "1275d46777596b056fd6881db675c46bc379385b242ccb581b9e3e294e235d1b";
  }

  @Override
  public LukaCoinCreditListData wrapData(LukaCoinCreditListData data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<LukaCoinCreditListData> responseFieldMapper() {
    // A new mapper chain per call; the mappers keep only their child mappers, no per-response
    // state.
    return new LukaCoinCreditListData.LukaCoinCreditListDataMapper();
  }

  /**
   * One element of the rechargeGradient list: its __typename plus the LukaCoinCreditFragment
   * fields, which share the same JSON object instead of sitting under a nested key.
   */
  public static class RechargeGradient {
    /**
     * Index 0 describes the non-null __typename string that RechargeGradientMapper reads and
     * marshaller() writes.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final RechargeGradient.RechargeGradientFragments fragments;

    /**
     * Caches for toString() and hashCode(); transient so serialization skips them, volatile so
     * values stored by one thread are seen by others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is stored, so a reader that sees it true sees the hash; racing
     * threads compute the same value from the final fields.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * The mapper passes read results straight in, so a null __typename or fragments value from a
     * response fails here through Utils.checkNotNull.
     */
    public RechargeGradient(@NotNull String typename, @NotNull RechargeGradient.RechargeGradientFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public RechargeGradient.RechargeGradientFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written before the fragment fields, matching the order in which
          // RechargeGradientMapper reads them.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and then reused; both fields are final, so the text stays accurate.
      if (this.cachedToString == null) {
        this.cachedToString = "RechargeGradient{"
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
      // instanceof rather than a class check, so a subclass instance with equal fields also
      // compares equal.
      if (o instanceof RechargeGradient) {
        RechargeGradient that = (RechargeGradient) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Multiply by 1000003, XOR the typename hash, multiply again, XOR the fragments hash, with
        // int overflow wrapping; both hashes 0 give 1000006000009 wrapped to -721379959.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class RechargeGradientMapper implements ResponseFieldMapper<RechargeGradient> {
      /**
       * Created once per RechargeGradientMapper and reused for every list element it maps.
       */
      final RechargeGradientFragments.RechargeGradientFragmentsMapper fragmentsMapper = new RechargeGradientFragments.RechargeGradientFragmentsMapper();

      @Override
      public RechargeGradient map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The same reader serves both steps: __typename first, then the fragment fields of the
        // same object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final RechargeGradientFragments fragments = fragmentsMapper.map(reader);
        return new RechargeGradient(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on each list element; equality and hashing depend only on
     * the LukaCoinCreditFragment value.
     */
    public static class RechargeGradientFragments {
      @NotNull
      final LukaCoinCreditFragment lukaCoinCreditFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public RechargeGradientFragments(@NotNull LukaCoinCreditFragment lukaCoinCreditFragment) {
        this.lukaCoinCreditFragment = Utils.checkNotNull(lukaCoinCreditFragment, "lukaCoinCreditFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's marshaller writes its fields into the enclosing element object, not
            // under a key of its own.
            writer.writeFragment(lukaCoinCreditFragment.marshaller());
          }
        };
      }

      @NotNull
      public LukaCoinCreditFragment getLukaCoinCreditFragment() {
        return this.lukaCoinCreditFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
          + "lukaCoinCreditFragment=" + lukaCoinCreditFragment
          + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof RechargeGradientFragments) {
          RechargeGradientFragments that = (RechargeGradientFragments) o;
          return this.lukaCoinCreditFragment.equals(that.lukaCoinCreditFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          // One field, so the hash is 1000003 XOR the fragment's hash; a fragment hash of 0 gives
          // 1000003.
          h *= 1000003;
          h ^= this.lukaCoinCreditFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class RechargeGradientFragmentsMapper implements ResponseFieldMapper<RechargeGradientFragments> {
        /**
         * A fragment entry keyed by __typename with no type conditions, used by readFragment in
         * map() to run the callback on the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final LukaCoinCreditFragment.LukaCoinCreditFragmentMapper lukaCoinCreditFragmentMapper = new LukaCoinCreditFragment.LukaCoinCreditFragmentMapper();

        @Override
        @NotNull
        public RechargeGradientFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The same reader is handed to LukaCoinCreditFragmentMapper. The result must be present,
          // because the constructor passes it through Utils.checkNotNull.
          final LukaCoinCreditFragment lukaCoinCreditFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<LukaCoinCreditFragment>() {
            @Override
            public LukaCoinCreditFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return lukaCoinCreditFragmentMapper.map(reader);
            }
          });
          return new RechargeGradientFragments(lukaCoinCreditFragment);
        }
      }
    }
  }

  public static class LukaCoinCreditListData implements Operation.Data {
    /**
     * The optional flag is true, so the list may be null in the response, which is why the field
     * and the constructor accept null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forList("rechargeGradient", "rechargeGradient", null, true, Collections.emptyList())
    };

    @Nullable
    final List<LukaCoinCreditListQuery.RechargeGradient> rechargeGradient;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * No null check here, unlike the other constructors, because the rechargeGradient field is
     * optional.
     */
    public LukaCoinCreditListData(@Nullable List<LukaCoinCreditListQuery.RechargeGradient> rechargeGradient) {
      this.rechargeGradient = rechargeGradient;
    }

    @Nullable
    public List<LukaCoinCreditListQuery.RechargeGradient> getRechargeGradient() {
      return this.rechargeGradient;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Each element is cast to RechargeGradient and written as a nested object through its
          // marshaller, in list order.
          writer.writeList(RESPONSE_FIELDS[0], rechargeGradient, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items$item : items) {
                listItemWriter.writeObject(((LukaCoinCreditListQuery.RechargeGradient) items$item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "rechargeGradient=" + rechargeGradient
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LukaCoinCreditListData) {
        LukaCoinCreditListData that = (LukaCoinCreditListData) o;
        // Two null lists are equal and a null list never equals a non-null one; otherwise
        // List.equals compares elements pairwise in order.
        return (this.rechargeGradient == null) ? (that.rechargeGradient == null) : this.rechargeGradient.equals(that.rechargeGradient);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null list contributes 0, so data without a list hashes to 1 × 1000003 XOR 0 = 1000003.
        h ^= (rechargeGradient == null) ? 0 : rechargeGradient.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class LukaCoinCreditListDataMapper implements ResponseFieldMapper<LukaCoinCreditListData> {
      /**
       * Shared by every element of every list this mapper reads.
       */
      final RechargeGradient.RechargeGradientMapper rechargeGradientMapper = new RechargeGradient.RechargeGradientMapper();

      @Override
      public LukaCoinCreditListData map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readList calls this ListReader once per element; each element is read as a nested object
        // and mapped by the shared RechargeGradientMapper.
        final List<LukaCoinCreditListQuery.RechargeGradient> rechargeGradient = reader.readList(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<LukaCoinCreditListQuery.RechargeGradient>() {
          @Override
          public LukaCoinCreditListQuery.RechargeGradient read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<LukaCoinCreditListQuery.RechargeGradient>() {
              @Override
              public LukaCoinCreditListQuery.RechargeGradient read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return rechargeGradientMapper.map(reader);
              }
            });
          }
        });
        // The list is passed on as the reader returned it, null included, since this constructor
        // accepts null.
        return new LukaCoinCreditListData(rechargeGradient);
      }
    }
  }
}
