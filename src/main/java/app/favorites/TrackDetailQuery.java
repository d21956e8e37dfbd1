/*
 * Defines a GraphQL query that fetches one track by id, with its albums, authors, tags and
 * categories pulled in through nested fragments, plus the types that turn the response into Java
 * objects and back. A caller builds the query with a track id, which Variables holds both for the
 * value map and for the request writer. On a response, Data.DataMapper reads the nullable "track"
 * field, Track.TrackMapper reads __typename and passes the same reader to FragmentsMapper, which
 * hands off to TrackFragment's mapper. The marshallers walk the same chain to write an object back
 * out, and each value type caches its hash code and string on first use.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.TrackFragment;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackDetailQuery implements ApolloOperation.Query<TrackDetailQuery.Data, TrackDetailQuery.Data, TrackDetailQuery.Variables> {
  /**
   * Minified once when the class loads and returned unchanged by queryDocument(). Under GraphQL
   * rules every fragment spread must be defined in the same document, including those nested
   * inside TrackFragment such as TagFragment and CategoryFragment. An aliased field like
   * isKsMemberRes comes back under its alias, so the fragment mappers must read that key.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query trackDetail($trackId: ID!) {\n"
      + "  track(id: $trackId) {\n"
      + "    __typename\n"
      + "    ...TrackFragment\n"
      + "  }\n"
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
      + "}"
  );

  /**
   * One shared instance returned by name(); its value matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "trackDetail";
    }
  };

  private final Variables variables;

  /**
   * A null id fails here in checkNotNull before Variables is built, so a constructed query always
   * carries an id.
   */
  public TrackDetailQuery(@NotNull String trackId) {
    Utils.checkNotNull(trackId, "trackId == null");
    variables = new Variables(trackId);
  }

  /**
   * Returns a fresh mapper on each call; each mapper builds its own nested Track and Fragments
   * mappers.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer builds the JSON body from this operation's name and variables, adding
    // the document text or the operationId depending on the two flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return OPERATION;
  }

  @Override
  public String operationId() {
    return "9a2b7d7da500c74ee4a212df939b10f703677096e6138958737351724809c9fb";
  }

  /**
   * Identity, because this query uses the same Data class for both raw and wrapped data.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * The "track" argument "id" is bound to the "trackId" variable at request time rather than to
     * a literal. The true flag marks the field as nullable, so reading it may yield no Track.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("track", "track",
          new UnmodifiableMapBuilder<String, Object>(1)
            .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "trackId").build())
            .build(),
          true, Collections.emptyList())
    };

    @Nullable
    final Track track;

    /**
     * The three transient volatile caches are filled lazily. Two threads may both compute a value,
     * but they get the same result because the fields they read are final.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Track track) {
      this.track = track;
    }

    @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when there is no track; otherwise Track's marshaller writes
          // the nested object.
          writer.writeObject(FIELDS[0], track != null ? track.marshaller() : null);
        }
      };
    }

    @Nullable
    public Track getTrack() {
      return track;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects without a track are equal.
        return (track == null) ? (that.track == null) : track.equals(that.track);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag tells "not yet computed" apart from a hash that happens to be 0. With a
      // null track: h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (track == null) ? 0 : track.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "track=" + track
          + "}";
      }
      return toStringCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call on it.
       */
      final Track.TrackMapper trackMapper = new Track.TrackMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader runs only when the response holds an object for "track"; a JSON null
        // leaves track null.
        final Track track = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Track>() {
          @Override
          public Track read(ResponseReader reader) {
            return trackMapper.map(reader);
          }
        });
        return new TrackDetailQuery.Data(track);
      }
    }
  }

  /**
   * A track object from the response. Both typename and fragments are required and checked in the
   * constructor, so a Track never holds null for either.
   */
  public static class Track {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Track(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment fields are written into the same writer after __typename, so they appear
          // flat in the track's object rather than nested under a key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Track) {
        Track that = (Track) o;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so swapping
        // the order of the fields changes the result.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Track{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    public static final class TrackMapper implements ResponseFieldMapper<Track> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Track map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Fragments are read from the same reader, positioned on the track object, because the
        // fragment's fields sit directly in that object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Track(__typename, fragments);
      }
    }

    /**
     * Holds the TrackFragment view of the same track object; it is required and checked in the
     * constructor.
     */
    public static class Fragments {
      @NotNull
      final TrackFragment trackFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull TrackFragment trackFragment) {
        this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's own fields into the current object rather than
            // into a nested one.
            writer.writeFragment(trackFragment.marshaller());
          }
        };
      }

      @NotNull
      public TrackFragment getTrackFragment() {
        return trackFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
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
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "trackFragment=" + trackFragment
            + "}";
        }
        return toStringCache;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename with an empty condition list, so the fragment is read for every
         * track whatever its type name.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TrackFragment.TrackFragmentMapper trackFragmentAdapter = new TrackFragment.TrackFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor throws NullPointerException
          // through checkNotNull.
          final TrackFragment trackFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentAdapter.map(reader);
            }
          });
          return new Fragments(trackFragment);
        }
      }
    }
  }

  /**
   * The constructor is package-private, so instances come only through TrackDetailQuery, which has
   * already checked the id for null.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String trackId;

    /**
     * A LinkedHashMap keeps variables in insertion order; with a single entry the map is always
     * {trackId=<id>}.
     */
    private final transient Map<String, Object> variablesMap = new LinkedHashMap();

    Variables(@NotNull String trackId) {
      this.trackId = trackId;
      variablesMap.put("trackId", trackId);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the custom ID scalar, so it is encoded by whatever adapter ScalarTypeAdapters
          // holds for CustomType.ID.
          writer.writeCustom("trackId", CustomType.ID, trackId);
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // Callers get a read-only view; attempts to modify it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(variablesMap);
    }
  }
}
