/*
 * Defines the GraphQL mutation that reports an earn-coins event for one action id, with an
 * optional related id, and turns the reply into immutable value objects. The constructor packs
 * both arguments into EarnCoinActionCompleteVariables, whose marshaller writes them into the
 * request body that composeRequestBody builds alongside queryDocument or operationId. On the way
 * back, responseFieldMapper gives Apollo a Data mapper. That mapper reads the reportEarnCoinsEvent
 * object, then its __typename, then the EarnLukaCoinActionFragment fields from that same object.
 * Each value class can write itself back in the same shape through a marshaller, and caches its
 * hash code and string form after first use.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.EarnLukaCoinActionFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class EarnCoinActionCompleteMutation implements ApolloOperation.Mutation<EarnCoinActionCompleteMutation.Data, EarnCoinActionCompleteMutation.Data, EarnCoinActionCompleteMutation.EarnCoinActionCompleteVariables> {
  /**
   * The text is minified before use, so only whitespace differs from the literal. The fragment
   * renames server fields with aliases: iconUrl for icon, rewardLukaCoinTotalNum for coins,
   * rewardedLukaCoinNum for completedCoins and clickAction for event. The fragment mapper has to
   * read those aliased names, not the server names. $earnCoinActionId is required, while
   * $relatedID may be left out.
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("mutation setEarnCoinActionAsCompleted($earnCoinActionId: ID!, $relatedID: ID) {\n"
      + "  reportEarnCoinsEvent(id: $earnCoinActionId, relatedId: $relatedID) {\n"
      + "    __typename\n"
      + "    ... EarnLukaCoinActionFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment EarnLukaCoinActionFragment on EarnCoinsActivity {\n"
      + "  __typename\n"
      + "  id\n"
      + "  iconUrl: icon\n"
      + "  name\n"
      + "  rewardLukaCoinTotalNum: coins\n"
      + "  rewardedLukaCoinNum: completedCoins\n"
      + "  progressStyle\n"
      + "  button {\n"
      + "    __typename\n"
      + "    name\n"
      + "    status\n"
      + "    clickAction: event {\n"
      + "      __typename\n"
      + "      id\n"
      + "      ... on EventRedirect {\n"
      + "        routeUrl: url\n"
      + "      }\n"
      + "      ... on EventPopup {\n"
      + "        title\n"
      + "        content\n"
      + "        routeUrl: url\n"
      + "      }\n"
      + "      ... on EventSetting {\n"
      + "        id\n"
      + "        message\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * A GraphQL server uses the operation name to pick which operation in the document to run, so
   * this string has to match the mutation name written in queryDocument.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "setEarnCoinActionAsCompleted";
    }
  };

  private final EarnCoinActionCompleteVariables variables;

  /**
   * Both arguments are rejected if null, so an absent relatedID must be passed as an Input holding
   * no value, such as Input.absent(), rather than as null.
   */
  public EarnCoinActionCompleteMutation(@NotNull String earnCoinActionId,
      @NotNull com.apollographql.apollo.api.Input<String> relatedID) {
    Utils.checkNotNull(earnCoinActionId, "earnCoinActionId == null");
    Utils.checkNotNull(relatedID, "relatedID == null");
    this.variables = new EarnCoinActionCompleteVariables(earnCoinActionId, relatedID);
  }

  /**
   * Returns the mapper that builds {@link Data} from the response.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<EarnCoinActionCompleteMutation.Data> responseFieldMapper() {
    // A new mapper is made on each call, and it carries its own nested event and fragment mappers.
    return new Data.EarnCoinActionCompleteDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer writes operationName and the marshalled variables. It adds the query text when
    // withQueryDocument is true, and the persisted-query extension carrying operationId() when
    // autoPersistQueries is true.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public EarnCoinActionCompleteVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // Identifier sent for automatic persisted queries; it has to be replaced whenever the query
    // text changes, or a server resolving by id would run different text.
    return "9dd0774306593a3c75c7239387dcb6e478edc29cd95eff05da0dd64b9c5522cf";
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Value object for the reportEarnCoinsEvent field: its __typename plus the fragment fields that
   * arrived on the same JSON object.
   */
  public static class ReportEarnCoinsEvent {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull EarnCoinActionFragments fragments;

    /**
     * These caches are filled lazily by toString and hashCode. Transient keeps them out of the
     * serialized form, and volatile lets other threads see a value once it is computed.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    /**
     * This flag is set only after cachedHashCode is written, and both are volatile, so a thread
     * that reads true also sees the finished hash. Two threads may both compute the hash first,
     * which does no harm because the fields it hashes are final.
     */
    private transient volatile boolean hashCodeComputed;

    public ReportEarnCoinsEvent(@NotNull String typename,
        @NotNull EarnCoinActionFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull EarnCoinActionFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment write its fields into the same writer. The
     * fragment fields therefore land beside __typename rather than in a nested object, which
     * mirrors how the mapper reads them.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReportEarnCoinsEvent) {
        ReportEarnCoinsEvent that = (ReportEarnCoinsEvent) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XORing in the field's hash. For
      // example, the first step turns 1 into 1000003 before typename's hash is XORed in. Overflow
      // simply wraps in int arithmetic.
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
      // Built on the first call only; all fields are final, so the cached text stays correct
      // afterwards.
      if (cachedString == null) {
        cachedString = "ReportEarnCoinsEvent{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class ReportEarnCoinsEventMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReportEarnCoinsEvent> {
      /**
       * One fragment mapper is created per event mapper and reused on every map call.
       */
      final EarnCoinActionFragments.EarnCoinActionFragmentsMapper fragmentsFieldMapper = new EarnCoinActionFragments.EarnCoinActionFragmentsMapper();

      @Override
      public ReportEarnCoinsEvent map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        // The fragment fields are read from the same object as the typename
        final EarnCoinActionFragments fragments = fragmentsFieldMapper.map(reader);
        return new ReportEarnCoinsEvent(
          typename,
          fragments
        );
      }
    }

    /**
     * Holds the fragments spread into reportEarnCoinsEvent; the query spreads only
     * EarnLukaCoinActionFragment, so that is its one field.
     */
    public static class EarnCoinActionFragments {
      final @NotNull EarnLukaCoinActionFragment earnLukaCoinActionFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public EarnCoinActionFragments(@NotNull EarnLukaCoinActionFragment earnLukaCoinActionFragment) {
        this.earnLukaCoinActionFragment = Utils.checkNotNull(earnLukaCoinActionFragment, "earnLukaCoinActionFragment == null");
      }

      public @NotNull EarnLukaCoinActionFragment earnLukaCoinActionFragment() {
        return this.earnLukaCoinActionFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
            writer.writeFragment(earnLukaCoinActionFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof EarnCoinActionFragments) {
          EarnCoinActionFragments that = (EarnCoinActionFragments) o;
          return this.earnLukaCoinActionFragment.equals(that.earnLukaCoinActionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= earnLukaCoinActionFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "earnLukaCoinActionFragment=" + earnLukaCoinActionFragment
            + "}";
        }
        return cachedString;
      }

      public static final class EarnCoinActionFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<EarnCoinActionFragments> {
        /**
         * A fragment pseudo-field keyed on __typename with an empty condition list, which
         * readFragment uses to read the fragment from the current object.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final EarnLukaCoinActionFragment.EarnLukaCoinActionFragmentMapper earnLukaCoinActionFragmentMapper = new EarnLukaCoinActionFragment.EarnLukaCoinActionFragmentMapper();

        @Override
        public @NotNull EarnCoinActionFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The fragment mapper reads from the same reader as the enclosing object, so aliased
          // fields such as iconUrl are looked up there. If no fragment value comes back, the
          // constructor's null check rejects it.
          final EarnLukaCoinActionFragment earnLukaCoinActionFragment = reader.readFragment(EarnCoinActionFragmentsMapper.responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<EarnLukaCoinActionFragment>() {
            @Override
            public EarnLukaCoinActionFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return earnLukaCoinActionFragmentMapper.map(reader);
            }
          });
          return new EarnCoinActionFragments(earnLukaCoinActionFragment);
        }
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The field's arguments point to operation variables by name: id to earnCoinActionId and
     * relatedId to relatedID. Apollo resolves their values from variables() when it needs them,
     * for instance to build the normalized cache key for this field. Renaming a variable means
     * changing both this map and queryDocument.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("reportEarnCoinsEvent", "reportEarnCoinsEvent", new UnmodifiableMapBuilder(2)
        .put("id", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "earnCoinActionId")
        .build())
        .put("relatedId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "relatedID")
          .build()
        )
        .build(),
        false,
        Collections.emptyList())
    };

    final @NotNull ReportEarnCoinsEvent reportEarnCoinsEvent;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull ReportEarnCoinsEvent reportEarnCoinsEvent) {
      this.reportEarnCoinsEvent = Utils.checkNotNull(reportEarnCoinsEvent, "reportEarnCoinsEvent == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes reportEarnCoinsEvent as a nested object under the same response field the
          // mapper reads, so marshalled data can be read back by EarnCoinActionCompleteDataMapper.
          writer.writeObject(responseFields[0], reportEarnCoinsEvent.marshaller());
        }
      };
    }

    public @NotNull ReportEarnCoinsEvent reportEarnCoinsEvent() {
      return this.reportEarnCoinsEvent;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.reportEarnCoinsEvent.equals(that.reportEarnCoinsEvent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= reportEarnCoinsEvent.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "reportEarnCoinsEvent=" + reportEarnCoinsEvent
          + "}";
      }
      return cachedString;
    }

    public static final class EarnCoinActionCompleteDataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final ReportEarnCoinsEvent.ReportEarnCoinsEventMapper reportEarnCoinsEventMapper = new ReportEarnCoinsEvent.ReportEarnCoinsEventMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject opens the nested reportEarnCoinsEvent object and passes a reader scoped to it
        // to ReportEarnCoinsEventMapper. A missing object would reach the Data constructor's null
        // check.
        final ReportEarnCoinsEvent reportEarnCoinsEvent = reader.readObject(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ReportEarnCoinsEvent>() {
          @Override
          public ReportEarnCoinsEvent read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return reportEarnCoinsEventMapper.map(reader);
          }
        });
        return new Data(reportEarnCoinsEvent);
      }
    }
  }

  public static final class EarnCoinActionCompleteVariables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion order keeps earnCoinActionId ahead of relatedID in valueMap(). This map backs
     * valueMap() only; the marshaller writes from the two fields.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<String, Object>();

    private final @NotNull String earnCoinActionId;

    private final com.apollographql.apollo.api.Input<String> relatedID;

    EarnCoinActionCompleteVariables(@NotNull String earnCoinActionId,
        com.apollographql.apollo.api.Input<String> relatedID) {
      this.earnCoinActionId = earnCoinActionId;
      this.relatedID = relatedID;
      this.variableValues.put("earnCoinActionId", earnCoinActionId);
      // Input.defined separates absent from an explicit null. Input.absent() leaves relatedID out
      // of the map entirely. An Input defined with a null value adds relatedID mapped to null,
      // which is then sent as an explicit null.
      if (relatedID.defined) {
        this.variableValues.put("relatedID", relatedID.value);
      }
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(final com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Both values go through the ID custom type, so the ScalarTypeAdapters passed to
          // composeRequestBody decide their JSON form.
          writer.writeCustom("earnCoinActionId", CustomType.ID, earnCoinActionId);
          // This must apply the same test as the constructor so that valueMap() and the serialized
          // variables agree on whether relatedID is present.
          if (relatedID.defined) {
            writer.writeCustom("relatedID", CustomType.ID, relatedID.value != null ? relatedID.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored variables cannot be changed through it.
      return Collections.unmodifiableMap(variableValues);
    }
  }
}
