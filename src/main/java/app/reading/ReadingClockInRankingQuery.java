/*
 * Describes a GraphQL query, readingClockInRanking, which takes no variables and asks for a single
 * nullable object carrying the ReadingActivityFragment fields. The outer class exposes the
 * minified document, name and identifier, and has the Apollo composer build the request body.
 * Parsing runs from Data.DataMapper through Ranking.RankingMapper, which reads __typename, to
 * Fragments.FragmentsMapper, which calls ReadingActivityFragment's mapper on the same object.
 * Marshalling retraces that chain, each level writing its own part and passing the same writer
 * down. The result classes hold final fields and compute toString and hashCode once, on first use.
 */
package app.reading;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.ReadingActivityFragment;

public final class ReadingClockInRankingQuery implements ApolloOperation.Query<ReadingClockInRankingQuery.Data, ReadingClockInRankingQuery.Data, Operation.Variables> {
  /**
   * Minified once at class load. The document includes the fragment definition because the spread
   * ...ReadingActivityFragment cannot resolve without it.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query readingClockInRanking {\n"
      + "  readingClockInRanking {\n"
      + "    __typename\n"
      + "    ...ReadingActivityFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment ReadingActivityFragment on ReadingClockInActivity {\n"
      + "  __typename\n"
      + "  id\n"
      + "  isShow\n"
      + "  imageUrl\n"
      + "  linkUrl\n"
      + "  name\n"
      + "}");

  /**
   * One shared anonymous instance; its name string matches the operation declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "readingClockInRanking";
    }
  };

  /**
   * No variables are declared in the query, so the shared empty instance serves every call to
   * variables().
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed constant that does not vary by instance.
    return "5d23947f405a33fcbd8e4ba2b8957f0eb50c97805d430147afe8ab847ba19796";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ReadingClockInRankingQuery.Data wrapData(ReadingClockInRankingQuery.Data data) {
    return data;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInRankingQuery.Data> responseFieldMapper() {
    // A new, stateless mapper chain is built per call, so separate parses share nothing.
    return new ReadingClockInRankingQuery.Data.DataMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
     @NotNull ScalarTypeAdapters adapters) {
    // Hands this operation and both flags to the Apollo composer, which pulls what it needs from
    // the accessor methods above.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, adapters);
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag makes readingClockInRanking optional, so Data may hold null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("readingClockInRanking", "readingClockInRanking", null, true, Collections.emptyList())
    };

    @Nullable
    final Ranking readingClockInRanking;

    /**
     * transient keeps the cache fields out of serialized form; volatile makes one thread's writes
     * visible to others. A race only repeats an identical computation.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Ranking readingClockInRanking) {
      this.readingClockInRanking = readingClockInRanking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null ranking writes null rather than calling marshaller() on a missing object.
          writer.writeObject(RESPONSE_FIELDS[0], readingClockInRanking != null ? readingClockInRanking.marshaller() : null);
        }
      };
    }

    @Nullable
    public Ranking getReadingClockInRanking() {
      return this.readingClockInRanking;
    }

    @Override
    public String toString() {
      // Computed only on the first call; reuse holds because readingClockInRanking is final.
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "readingClockInRanking=" + readingClockInRanking
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingClockInRankingQuery.Data) {
        ReadingClockInRankingQuery.Data that = (ReadingClockInRankingQuery.Data) o;
        // Two Data objects with null rankings compare equal; a null and a present ranking never
        // do.
        return (this.readingClockInRanking == null) ? (that.readingClockInRanking == null) : this.readingClockInRanking.equals(that.readingClockInRanking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null ranking: 1 times 1000003 is 1000003, and XOR with 0 keeps 1000003. Setting the
      // flag after the hash means a reader that sees true also sees the stored value.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (readingClockInRanking == null) ? 0 : readingClockInRanking.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInRankingQuery.Data> {
      /**
       * Built once per DataMapper and shared across its map calls.
       */
      final Ranking.RankingMapper rankingMapper = new Ranking.RankingMapper();

      @Override
      public ReadingClockInRankingQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // When an object is present, the inner reader passes the nested reader to rankingMapper to
        // parse the fields one level down.
        final Ranking readingClockInRanking = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Ranking>() {
          @Override
          public Ranking read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return rankingMapper.map(reader);
          }
        });
        return new ReadingClockInRankingQuery.Data(readingClockInRanking);
      }
    }
  }

  /**
   * The readingClockInRanking result, carrying the ReadingActivityFragment fields.
   */
  public static class Ranking {
    /**
     * Entry 0 marks __typename as a required string (optional flag false), matching the
     * constructor's null check.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final ReadingClockInRankingQuery.Ranking.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Ranking(@NotNull String typename, @NotNull ReadingClockInRankingQuery.Ranking.Fragments fragments) {
      // A missing __typename or fragment makes checkNotNull throw with these messages, so the
      // failure shows up during parsing.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ReadingClockInRankingQuery.Ranking.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writing __typename first and then passing the same writer to the fragment puts the
          // fragment fields at this object's level.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "ReadingClockInRanking{"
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
      if (o instanceof ReadingClockInRankingQuery.Ranking) {
        ReadingClockInRankingQuery.Ranking that = (ReadingClockInRankingQuery.Ranking) o;
        // The constructor guarantees both fields are non-null, so no null guards are needed.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes h = (1000003 ^ typename hash) * 1000003, then XORs in the fragments hash; int
      // overflow in the multiply wraps around and is harmless for hashing.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class RankingMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInRankingQuery.Ranking> {
      final ReadingClockInRankingQuery.Ranking.Fragments.FragmentsMapper fragmentsMapper = new ReadingClockInRankingQuery.Ranking.Fragments.FragmentsMapper();

      @Override
      public ReadingClockInRankingQuery.Ranking map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // __typename and the fragment come from the same reader because they share one JSON
        // object.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final ReadingClockInRankingQuery.Ranking.Fragments fragments = fragmentsMapper.map(reader);
        return new ReadingClockInRankingQuery.Ranking(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment this selection spreads; the surrounding Ranking holds the
     * __typename.
     */
    public static class Fragments {
      @NotNull
      final ReadingActivityFragment readingActivityFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ReadingActivityFragment readingActivityFragment) {
        // The fragment is required, so a null from the mapper stops construction here.
        this.readingActivityFragment = Utils.checkNotNull(readingActivityFragment, "readingActivityFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's marshaller receives the current writer, so its fields merge into the
            // enclosing object.
            writer.writeFragment(readingActivityFragment.marshaller());
          }
        };
      }

      @NotNull
      public ReadingActivityFragment getReadingActivityFragment() {
        return this.readingActivityFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "readingActivityFragment=" + readingActivityFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ReadingClockInRankingQuery.Ranking.Fragments) {
          ReadingClockInRankingQuery.Ranking.Fragments that = (ReadingClockInRankingQuery.Ranking.Fragments) o;
          return (this.readingActivityFragment.equals(that.readingActivityFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= readingActivityFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInRankingQuery.Ranking.Fragments> {
        /**
         * Entry given to readFragment so it can find the fragment's fields on the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingActivityFragment.ReadingActivityFragmentMapper readingActivityFragmentMapper = new ReadingActivityFragment.ReadingActivityFragmentMapper();

        @Override
        @NotNull
        public ReadingClockInRankingQuery.Ranking.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The fragment is parsed by ReadingActivityFragment's own mapper; a null result makes
          // the constructor below throw.
          final ReadingActivityFragment readingActivityFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ReadingActivityFragment>() {
            @Override
            public ReadingActivityFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return readingActivityFragmentMapper.map(reader);
            }
          });
          return new ReadingClockInRankingQuery.Ranking.Fragments(readingActivityFragment);
        }
      }
    }
  }
}
