/*
 * Builds the GraphQL mutation that adds items to the favorites list, and turns the server's reply
 * into immutable Java objects. The constructor wraps the input in Variables, which the request
 * composer serializes under the key items next to the minified query document. On the way back,
 * DataMapper reads the favoriteItems list and hands each element to FavoriteItemMapper, which
 * passes the optional track and resource objects to TrackMapper and ResourceMapper. Those mappers
 * read their fragment fields from the same reader level through TrackFragmentsMapper and
 * ResourceFragmentsMapper. Each response class can write itself back through a marshaller that
 * uses the same FIELDS positions as its mapper, and it caches toString and hashCode after the
 * first call.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ResourceListInput;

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

import app.fragment.TrackFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Its only state is the immutable variables object; every other member returns a constant or a
 * fresh mapper, so repeated calls to its methods see the same state.
 */
public final class CollectToFavoritesMutation implements ApolloOperation.Mutation<CollectToFavoritesMutation.Data, CollectToFavoritesMutation.Data, CollectToFavoritesMutation.Variables> {
  /**
   * The document defines every fragment it spreads, directly or through other fragments, because
   * GraphQL rejects a spread whose fragment is not in the same document. The alias favoriteItems
   * on collectToFavorite is the key the response arrives under, and Data.FIELDS reads exactly that
   * key, so renaming one requires renaming the other.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation collectToFavorites($items: FavoriteInput!) {\n" +
      "  favoriteItems: collectToFavorite(favoriteList: $items) {\n" +
      "    __typename\n" +
      "    id\n" +
      "    track {\n" +
      "      __typename\n" +
      "      ...TrackFragment\n" +
      "    }\n" +
      "    resource {\n" +
      "      __typename\n" +
      "      ...FavUnionFragment\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment TrackFragment on Track {\n" +
      "  __typename\n" +
      "  ...TrackBaseInfoFragment\n" +
      "  albums {\n" +
      "    __typename\n" +
      "    ...AlbumProfileFragment\n" +
      "  }\n" +
      "  authors {\n" +
      "    __typename\n" +
      "    ...AuthorFragment\n" +
      "  }\n" +
      "  status\n" +
      "  tags {\n" +
      "    __typename\n" +
      "    ...TagFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment TrackBaseInfoFragment on Track {\n" +
      "  __typename\n" +
      "  id\n" +
      "  title\n" +
      "  voiceTitle\n" +
      "  intro\n" +
      "  duration\n" +
      "  status\n" +
      "  isFavorite\n" +
      "  coverUrl\n" +
      "  downloadUrl\n" +
      "  sourceFromType\n" +
      "  isKsMemberRes: isKaishuPay\n" +
      "  audioExtendInfo {\n" +
      "    __typename\n" +
      "    audioType\n" +
      "    targetUrl\n" +
      "  }\n" +
      "}\n" +
      "fragment AlbumProfileFragment on Album {\n" +
      "  __typename\n" +
      "  ...AlbumBaseInfoFragment\n" +
      "  authors {\n" +
      "    __typename\n" +
      "    ...AuthorFragment\n" +
      "  }\n" +
      "  tags {\n" +
      "    __typename\n" +
      "    ...TagFragment\n" +
      "  }\n" +
      "  status\n" +
      "  categories {\n" +
      "    __typename\n" +
      "    ...CategoryFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment AlbumBaseInfoFragment on Album {\n" +
      "  __typename\n" +
      "  id\n" +
      "  title\n" +
      "  voiceTitle\n" +
      "  intro\n" +
      "  recommendation\n" +
      "  shortIntro\n" +
      "  coverUrl\n" +
      "  status\n" +
      "  sourceFromType\n" +
      "  isKsMemberRes: isKaishuPay\n" +
      "  isBoundAlbum\n" +
      "  trackCount\n" +
      "  isInClassSchedule\n" +
      "}\n" +
      "fragment AuthorFragment on Author {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  coverUrl\n" +
      "  intro\n" +
      "}\n" +
      "fragment TagFragment on Tag {\n" +
      "  __typename\n" +
      "  id\n" +
      "  value\n" +
      "}\n" +
      "fragment CategoryFragment on Category {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  coverUrl\n" +
      "  ctype\n" +
      "  backgroundColor\n" +
      "  parent {\n" +
      "    __typename\n" +
      "    id\n" +
      "    name\n" +
      "    ctype\n" +
      "  }\n" +
      "  subCategories {\n" +
      "    __typename\n" +
      "    id\n" +
      "    name\n" +
      "    ctype\n" +
      "  }\n" +
      "  resources {\n" +
      "    __typename\n" +
      "    totalCount\n" +
      "  }\n" +
      "}\n" +
      "fragment FavUnionFragment on ResourceUnion {\n" +
      "  __typename\n" +
      "  ... on Track {\n" +
      "    ... TrackFragment\n" +
      "  }\n" +
      "  ... on DalteNixVoice {\n" +
      "    ... DalteNixVoiceFragment\n" +
      "    dalteNixMode {\n" +
      "      __typename\n" +
      "      officialReadingVoiceId\n" +
      "      name\n" +
      "    }\n" +
      "    dalteNix {\n" +
      "      __typename\n" +
      "      id\n" +
      "      encodedBookId\n" +
      "      name\n" +
      "      dalteNixGroup {\n" +
      "        __typename\n" +
      "        id\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment DalteNixVoiceFragment on DalteNixVoice {\n" +
      "  __typename\n" +
      "  id\n" +
      "  source\n" +
      "  previewVoiceUrls\n" +
      "  mode\n" +
      "  modeName\n" +
      "  isFollowRead\n" +
      "  isPointRead\n" +
      "  voiceVersion\n" +
      "  voiceTag\n" +
      "  isFavorite\n" +
      "  contentSource\n" +
      "  status\n" +
      "  paymentInfo {\n" +
      "    __typename\n" +
      "    ... PaymentInfoFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment PaymentInfoFragment on PaymentInfo {\n" +
      "  __typename\n" +
      "  actualPrice: actualCoins\n" +
      "  originPrice: originalCoins\n" +
      "  priceLabel: label\n" +
      "  listenVoicePaidStatus: listenStatus\n" +
      "  readVoicePaiedStatus: readingStatus\n" +
      "}");

  /**
   * Must match the operation name declared at the top of QUERY_DOCUMENT, because the request body
   * names the operation with this value.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "collectToFavorites";
    }
  };

  /**
   * Set once in the constructor and never replaced; variables() hands out this same instance on
   * every call.
   */
  private final CollectToFavoritesMutation.Variables variables;

  public CollectToFavoritesMutation(@NotNull ResourceListInput items) {
    // A null items argument is rejected here with the message items == null before Variables is
    // built, so Variables can rely on a non-null input whose marshaller it calls later.
    Utils.checkNotNull(items, "items == null");
    variables =  new CollectToFavoritesMutation.Variables(items);
  }

  @Override
  public ResponseFieldMapper<CollectToFavoritesMutation.Data> responseFieldMapper() {
    // A new mapper per call; it holds only nested mapper instances and no per-response state.
    return new CollectToFavoritesMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The library composer builds the JSON body from this operation's name(), variables() and,
   * depending on the two flags, queryDocument() and operationId().
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CollectToFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Fixed identifier returned unchanged on every call; the composer may use it when persisted
    // queries are requested through autoPersistQueries.
    return "ee50b363823b282d6746255d9306c07d8a9a2bcff0c08b820952884b35bf5bea";
  }

  /**
   * Data is both the response data type and the wrapped result type in the interface parameters,
   * so no conversion is needed.
   */
  @Override
  public CollectToFavoritesMutation.Data wrapData(CollectToFavoritesMutation.Data data) {
    return data;
  }

  /**
   * Keeps the input twice: once in valueMap for callers that inspect variables as a map, and once
   * as a field for the marshaller that writes the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull ResourceListInput input;

    Variables(@NotNull ResourceListInput input) {
      this.input = input;
      // The key items must equal the $items variable in QUERY_DOCUMENT and the variableName in
      // Data.FIELDS, or the variable would not bind to the favoriteList argument.
      this.valueMap.put("items", input);

    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object through its own marshaller, under the same key the
          // value map uses.
          writer.writeObject("items", input.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Top-level response holder; favoriteItems may be null because FIELDS marks the list as
   * nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry reads the list under its alias favoriteItems, records the server field
     * collectToFavorite, and binds its favoriteList argument to the items variable; the true flag
     * marks the list optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("favoriteItems", "collectToFavorite", new UnmodifiableMapBuilder<String, Object>(1)
        .put("favoriteList", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "items")
        .build()
      ).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<FavoriteItem> favoriteItems;

    /**
     * These three fields cache derived values: transient so Java serialization skips them,
     * volatile so a value written by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<FavoriteItem> favoriteItems) {
      // The list reference is stored as given, with no null check, matching the nullable field.
      this.favoriteItems = favoriteItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeList visits the list through the ListWriter below, and each element writes itself
          // as a nested object.
          writer.writeList(FIELDS[0], favoriteItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(List listItem, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to FavoriteItem; the list handed in is
              // favoriteItems, so every element has that type.
              for (FavoriteItem $item : (List<FavoriteItem>) listItem) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public @Nullable List<FavoriteItem> favoriteItems() {
      return this.favoriteItems;
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the field is final, so the reference in the
      // string never changes.
      if ($toString == null) {
        $toString = "Data{"
          + "favoriteItems=" + favoriteItems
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
        // Null-aware comparison: two null lists are equal, a null list never equals a non-null
        // one, and otherwise List.equals compares elements in order.
        return (this.favoriteItems == null) ? (that.favoriteItems == null) : this.favoriteItems.equals(that.favoriteItems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. With a null list the result is 1 * 1000003 ^ 0 = 1000003;
      // otherwise it is 1000003 XOR the list's hash. The flag is written after the value, so a
      // reader that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (favoriteItems == null) ? 0 : favoriteItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One FavoriteItemMapper is created per DataMapper and reused for every list element.
       */
      final CollectToFavoritesMutation.FavoriteItem.FavoriteItemMapper favoriteItemMapper = new CollectToFavoritesMutation.FavoriteItem.FavoriteItemMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object and passed to favoriteItemMapper; the resulting
        // list, or null, goes straight into the Data constructor.
        final List<FavoriteItem> favoriteItems = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<FavoriteItem>() {
          @Override
          public FavoriteItem read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<FavoriteItem>() {
              @Override
              public FavoriteItem read(ResponseReader reader) {
                return favoriteItemMapper.map(reader);
              }
            });
          }
        });
        return new Data(favoriteItems);
      }
    }
  }

  public static class FavoriteItem {
    /**
     * Position is part of the contract: the marshaller and FavoriteItemMapper both address these
     * entries by index 0 to 3, so inserting or reordering entries must update both. __typename and
     * id are required; track and resource are optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("track", "track", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("resource", "resource", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @Deprecated @Nullable Track track;

    final @Nullable Resource resource;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null typename or id with a message naming the field; track and resource are kept
     * as given, null included.
     */
    public FavoriteItem(@NotNull String typename, @NotNull String id, @Deprecated @Nullable Track track,
        @Nullable Resource resource) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.track = track;
      this.resource = resource;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // id is written as the ID custom type, so the scalar adapters decide its JSON form.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // Absent children are passed as null marshallers instead of calling marshaller() on a
          // null reference.
          writer.writeObject(FIELDS[2], track != null ? track.marshaller() : null);
          writer.writeObject(FIELDS[3], resource != null ? resource.marshaller() : null);
        }
      };
    }

    /**
     * The public accessor for the union data; callers go on through
     * getFragments().getFavUnionFragment().
     */
    public @Nullable Resource getResource() {
      return this.resource;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FavoriteItem{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "track=" + track + ", "
          + "resource=" + resource
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FavoriteItem) {
        FavoriteItem that = (FavoriteItem) o;
        // typename and id are compared directly because the constructor guarantees they are
        // non-null; track and resource use null-aware checks.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.track == null ? that.track == null : this.track.equals(that.track))
         && (this.resource == null ? that.resource == null : this.resource.equals(that.resource));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in order by multiplying by 1000003 and XORing in its hash, with 0 for a
      // null child. With track and resource both null the result is ((((1000003 ^ t) * 1000003) ^
      // i) * 1000003) * 1000003, where t and i are the hashes of typename and id, and int overflow
      // wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (track == null) ? 0 : track.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class FavoriteItemMapper implements ResponseFieldMapper<FavoriteItem> {
      /**
       * Child mappers are created once per FavoriteItemMapper and shared across all list elements
       * it maps.
       */
      final CollectToFavoritesMutation.Track.TrackMapper trackMapper = new CollectToFavoritesMutation.Track.TrackMapper();

      final CollectToFavoritesMutation.Resource.ResourceMapper resourceMapper = new CollectToFavoritesMutation.Resource.ResourceMapper();

      @Override
      public FavoriteItem map(ResponseReader reader) {
        // Fields are read in FIELDS order. If the reader yields null for __typename or id, the
        // constructor below rejects it.
        final String typename = reader.readString(FavoriteItem.FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FavoriteItem.FIELDS[1]);
        // The nested reader runs for the track object and turns it into a Track through the shared
        // trackMapper.
        final Track track = reader.readObject(FavoriteItem.FIELDS[2], new ResponseReader.ObjectReader<Track>() {
          @Override
          public Track read(ResponseReader reader) {
            return trackMapper.map(reader);
          }
        });
        final Resource resource = reader.readObject(FavoriteItem.FIELDS[3], new ResponseReader.ObjectReader<Resource>() {
          @Override
          public Resource read(ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        // track and resource may be null here; only typename and id are checked by the
        // constructor.
        return new FavoriteItem(typename, id, track, resource);
      }
    }
  }

  /**
   * Wraps the nested track object, whose fields beyond __typename come entirely from the
   * TrackFragment spread.
   */
  public static class Track {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    private final @NotNull TrackFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Track(@NotNull String typename, @NotNull TrackFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields go into the same writer as __typename, so they land at the same JSON
          // level rather than under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Track{"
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
      if (o instanceof Track) {
        Track that = (Track) o;
        // Both fields are non-null by construction, so plain equals calls are enough.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same folding as FavoriteItem: ((1000003 ^ hash(typename)) * 1000003) ^ hash(fragments),
      // with int overflow wrapping.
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

    public static final class TrackMapper implements ResponseFieldMapper<Track> {
      final TrackFragments.TrackFragmentsMapper fragmentsMapper = new TrackFragments.TrackFragmentsMapper();

      @Override
      public Track map(ResponseReader reader) {
        final String typename = reader.readString(Track.FIELDS[0]);
        // The fragment mapper reads from the same reader because the ...TrackFragment spread
        // places its fields directly on the track object.
        final TrackFragments fragments = fragmentsMapper.map(reader);
        return new Track(typename, fragments);
      }
    }

    /**
     * Holds the typed view produced by the TrackFragment spread; it is required, so a Track cannot
     * be built without it.
     */
    public static class TrackFragments {
      final @NotNull TrackFragment trackFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public TrackFragments(@NotNull TrackFragment trackFragment) {
        this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the object currently being
            // written.
            writer.writeFragment(trackFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "trackFragment=" + trackFragment
            + "}";
        }
        return $toString;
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A single fold: 1000003 XOR the fragment's hash.
          h ^= trackFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class TrackFragmentsMapper implements ResponseFieldMapper<TrackFragments> {
        /**
         * A fragment field with no type conditions makes the spread apply to every track object,
         * matching the unconditional ...TrackFragment in the document.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

        @Override
        public TrackFragments map(ResponseReader reader) {
          // The fragment is read from the current object level and its result goes to the required
          // constructor argument, which rejects null.
          TrackFragment trackFragment = reader.readFragment(TrackFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentMapper.map(reader);
            }
          });
          return new TrackFragments(trackFragment);
        }
      }
    }
  }

  /**
   * Wraps the nested resource object, a ResourceUnion whose Track and DalteNixVoice branches are
   * covered by the FavUnionFragment spread in the document.
   */
  public static class Resource {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String typename;

    private final @NotNull ResourceFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Resource(@NotNull String typename, @NotNull ResourceFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Gives callers the parsed union data; the returned object is never null, because the
     * constructor checks it.
     */
    public @NotNull ResourceFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // As with Track, the union fragment's fields are written at the same level as
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Resource{"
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
      if (o instanceof Resource) {
        Resource that = (Resource) o;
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

    public static final class ResourceMapper implements ResponseFieldMapper<Resource> {
      final ResourceFragments.ResourceFragmentsMapper fragmentsMapper = new ResourceFragments.ResourceFragmentsMapper();

      @Override
      public Resource map(ResponseReader reader) {
        final String typename = reader.readString(Resource.FIELDS[0]);
        // Union fragment fields are read from the same reader level as __typename, just as for
        // tracks.
        final ResourceFragments fragments = fragmentsMapper.map(reader);
        return new Resource(typename, fragments);
      }
    }

    public static class ResourceFragments {
      /**
       * Holds the parsed FavUnionFragment data; it is required, so every Resource carries union
       * data.
       */
      final @NotNull app.fragment.Resource favUnionFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public ResourceFragments(@NotNull app.fragment.Resource favUnionFragment) {
        // Rejects a null fragment with the message favUnionFragment == null.
        this.favUnionFragment = Utils.checkNotNull(favUnionFragment, "favUnionFragment == null");
      }

      public app.fragment.Resource getFavUnionFragment() {
        return this.favUnionFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(favUnionFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "favUnionFragment=" + favUnionFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ResourceFragments) {
          ResourceFragments that = (ResourceFragments) o;
          // Equality depends only on the wrapped fragment object.
          return this.favUnionFragment.equals(that.favUnionFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A single fold: 1000003 XOR the fragment's hash.
          h ^= favUnionFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ResourceFragmentsMapper implements ResponseFieldMapper<ResourceFragments> {
        /**
         * As for tracks, the fragment field has no type conditions, so every resource object read
         * here is passed to favUnionFragmentMapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * This also uses the qualified app.fragment.Resource, since the unqualified name inside this
         * file refers to the nested Resource.
         */
        final app.fragment.Resource.ResourceMapper favUnionFragmentMapper = new app.fragment.Resource.ResourceMapper();

        @Override
        public ResourceFragments map(ResponseReader reader) {
          // The fully qualified type keeps this reader producing the fragment class rather than
          // the enclosing Resource.
          app.fragment.Resource favUnionFragment = reader.readFragment(ResourceFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<app.fragment.Resource>() {
            @Override
            public app.fragment.Resource read(ResponseReader reader) {
              return favUnionFragmentMapper.map(reader);
            }
          });
          // A null from the fragment reader would be rejected by the constructor, so a
          // ResourceFragments always carries union data.
          return new ResourceFragments(favUnionFragment);
        }
      }
    }
  }
}
