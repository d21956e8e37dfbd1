/*
 * Defines a GraphQL query that fetches one album by id, together with one page of its tracks and
 * the connection's total count and paging cursors. Each track carries an id, a title and an
 * optional download link. The caller builds the query from an album id and four optional paging
 * inputs, and Variables turns them into the map and writer calls that go into the request body.
 * The response is parsed top-down by nested mappers: DataMapper, then AlbumMapper, then
 * TrackConnectionMapper, then the page-info and node mappers. Each mapper reads its fields in the
 * order of its FIELDS array and builds an immutable value object that can write itself back out in
 * the same order, caching its string form and hash code after first use.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert;
 * Variables carries the album id and paging inputs.
 */
public final class AlbumItemsQuery implements ApolloOperation.Query<AlbumItemsQuery.Data, AlbumItemsQuery.Data, AlbumItemsQuery.Variables> {
  /**
   * Minified once at class load. The text holds the album query plus the PageInfoFragment
   * definition it spreads, so the fragment's fields are requested. Renaming a field here must be
   * matched in the FIELDS arrays of the value classes below, or the mappers will look for keys the
   * response lacks.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query albumItemsId($id: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n"
        + "  album(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    trackConnection(first: $first, after: $after, last: $last, before: $before) {\n"
        + "      __typename\n"
        + "      totalCount\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ...PageInfoFragment\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        downloadUrl\n"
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
        + "}"
  );

  /**
   * Shared singleton whose name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "albumItemsId";
    }
  };

  private final Variables variables;

  /**
   * Only id is required, and each paging value is wrapped in Input so that leaving it out and
   * sending an explicit null stay distinct. The checks reject null wrappers, not null values
   * inside them; a first page might pass Input.fromNullable(20) for first and Input.absent() for
   * the other three.
   */
  public AlbumItemsQuery(@NotNull String id, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last,
      @NotNull Input<String> before) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // Built only after all checks pass, so a Variables instance never holds a null wrapper and can
    // read defined on each without null checks.
    variables = new AlbumItemsQuery.Variables(id, first, after, last, before);
  }

  @Override
  public String operationId() {
    return "8da8f7c3777c1eceeec31bb88d822b2090e609f4c2156379a13b57fcec61fc1d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates to the library composer, passing this operation so it can read its document and
   * variables; both flags are forwarded unchanged.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public AlbumItemsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new DataMapper on each call; each mapper builds its own chain of child mappers as
   * fields.
   */
  @Override
  public ResponseFieldMapper<AlbumItemsQuery.Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(AlbumItemsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the query's variables in two forms kept in step: valueMap for lookups by name, and the
   * marshaller for writing the request. Both always include id and include each paging input only
   * when it is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so the map lists variables in the same order the marshaller writes them;
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String id;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    Variables(@NotNull String id, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before) {
      this.id = id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // id goes in unconditionally since the query declares it as ID!.
      this.valueMap.put("id", id);
      // A defined Input whose value is null still adds an entry mapped to null, which is sent as
      // an explicit null. An absent Input adds nothing, leaving the argument unset. For example,
      // first = 10 with the other three absent gives the map {id, first=10}.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written through the ID custom scalar rather than as a plain string, so the
          // adapter registered for CustomType.ID decides its form in the request.
          writer.writeCustom("id", CustomType.ID, id);
          // These guards must stay identical to those in the constructor, or valueMap and the
          // request body would disagree about which variables were sent.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, not a copy; the map is filled only in the
      // constructor, so the view does not change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response, holding a single album that is null when the response carries
   * null for it.
   */
  public static class Data implements Operation.Data {
    /**
     * Lazily filled caches for toString and hashCode. They are volatile so a value written by one
     * thread is seen by others, and transient so they are not serialized.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    static final ResponseField[] FIELDS = {
      ResponseField.forObject("album", "album", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final Album album;

    public Data(@Nullable Album album) {
      this.album = album;
    }

    public @Nullable
    Album getAlbum() {
      return this.album;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null album is written as null instead of calling a marshaller on a missing object.
          writer.writeObject(FIELDS[0], album != null ? album.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, since the fields are final. Two threads racing here may both build
      // the string, which is harmless because they produce equal values.
      if (stringCache == null) {
        stringCache = "Data{"
          + "album=" + album
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both albums are null or the albums are equal by
        // Album.equals.
        return (this.album == null) ? (that.album == null) : this.album.equals(that.album);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Applies multiply-then-XOR over each field in turn, starting from 1. With a null album: h
        // = 1 * 1000003 = 1000003, and XOR 0 leaves 1000003. hashCodeValue is written before the
        // hashCodeComputed flag, so by volatile ordering any thread that sees the flag set also
        // sees the value.
        int h = 1;
        h *= 1000003;
        h ^= (album == null) ? 0 : album.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Parses the top-level response object; its single AlbumMapper is reused for every response
     * this instance maps.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Album.AlbumMapper albumFieldMapper = new Album.AlbumMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested album object to AlbumMapper through this callback, with the
        // inner reader scoped to the album's own fields.
        final Album album = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<Album>() {
          @Override
          public Album read(ResponseReader reader) {
            return albumFieldMapper.map(reader);
          }
        });
        return new Data(album);
      }
    }
  }

  /**
   * Holds an album id plus its track connection; typename and id are required, and the connection
   * may be null.
   */
  public static class Album {
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * Order matters because AlbumMapper reads and the marshaller writes by index, so FIELDS[1]
     * must stay the id custom-type field and FIELDS[2] the connection. The trackConnection entry
     * binds each of its four arguments to the query variable of the same name.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("trackConnection", "trackConnection", new UnmodifiableMapBuilder<String, Object>(4)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "first")
        .build())
      .put("after", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "after")
        .build())
      .put("last", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "last")
        .build())
      .put("before", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "before")
        .build())
      .build(), true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final TrackConnection trackConnection;

    /**
     * A null typename or id fails fast with the given message, so a response missing either field
     * cannot yield an Album.
     */
    public Album(@NotNull String typename, @NotNull String id,
        @Nullable TrackConnection trackConnection) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.trackConnection = trackConnection;
    }

    public @NotNull
    String getId() {
      return this.id;
    }

    public @Nullable
    TrackConnection getTrackConnection() {
      return this.trackConnection;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and it holds only
          // while FIELDS[1] is built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeObject(FIELDS[2], trackConnection != null ? trackConnection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Album{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "trackConnection=" + trackConnection
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Album) {
        Album that = (Album) o;
        // All three fields must match; trackConnection uses a null-safe comparison because it is
        // the only nullable one.
        return ((this.typename.equals(that.typename)) &&
          (this.id.equals(that.id))) &&
          ((this.trackConnection == null) ? (that.trackConnection == null) : this.trackConnection.equals(that.trackConnection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as Data, folding in typename, id and
      // trackConnection in that order, with 0 for a null connection.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (trackConnection == null) ? 0 : trackConnection.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class AlbumMapper implements ResponseFieldMapper<Album> {
      final TrackConnection.TrackConnectionMapper trackConnectionFieldMapper = new TrackConnection.TrackConnectionMapper();

      @Override
      public Album map(ResponseReader reader) {
        final String __typename = reader.readString(Album.FIELDS[0]);
        // The ID scalar comes back from the custom-type adapter as an Object and is cast to
        // String, so a ClassCastException results if the adapter for CustomType.ID yields another
        // type.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) Album.FIELDS[1]);
        final TrackConnection trackConnection = reader.readObject(Album.FIELDS[2], new ResponseReader.ObjectReader<TrackConnection>() {
          @Override
          public TrackConnection read(ResponseReader reader) {
            return trackConnectionFieldMapper.map(reader);
          }
        });
        // Fields are read in FIELDS order, and the constructor then rejects a null typename or id.
        return new Album(__typename, id, trackConnection);
      }
    }
  }

  /**
   * One page of an album's tracks: the total track count, cursors for moving between pages, and
   * the tracks on this page.
   */
  public static class TrackConnection {
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * None of these four is nullable, matching the constructor's null checks; the mapper and the
     * marshaller use indices 0 to 3 directly.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive int, so it cannot be null and always holds a number.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    /**
     * The nodes list is stored as given, not copied; only the list reference itself is checked for
     * null.
     */
    public TrackConnection(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public @NotNull
    List<Node> getNodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalCount);
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          // Writes each node as a nested object through its own marshaller, in list order. The raw
          // List parameter is cast back to Node because ListWriter is untyped.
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
      if (stringCache == null) {
        stringCache = "TrackConnection{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrackConnection) {
        TrackConnection that = (TrackConnection) o;
        // Equal when typename, count, page info and node lists all match. List.equals compares
        // nodes pairwise in order, so the same tracks in a different order are not equal.
        return ((this.typename.equals(that.typename)) &&
          (this.totalCount == that.totalCount)) &&
          ((this.pageInfo.equals(that.pageInfo)) &&
          (this.nodes.equals(that.nodes)));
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
        // totalCount is folded in as its own int value; for example, a count of 12 XORs 12 into
        // the running value after the multiply.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class TrackConnectionMapper implements ResponseFieldMapper<TrackConnection> {
      final PageInfo2.PageInfoMapper pageInfoFieldMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

      @Override
      public TrackConnection map(ResponseReader reader) {
        final String __typename = reader.readString(TrackConnection.FIELDS[0]);
        final int totalCount = reader.readInt(TrackConnection.FIELDS[1]);
        // The nested pageInfo object goes to PageInfoMapper, which reads both its typename and its
        // fragment fields from that one nested reader.
        final PageInfo2 pageInfo = reader.readObject(TrackConnection.FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // The ListReader is called once per list element, and NodeMapper reads each element as an
        // object, so the list keeps the response's order of tracks.
        final List<Node> nodes = reader.readList(TrackConnection.FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new TrackConnection(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Page-info wrapper holding its typename and the PageInfoFragment fields, reached through
   * Fragments rather than copied into this class.
   */
  public static class PageInfo2 {
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    /**
     * Both parts are required, so a missing typename or fragment set fails here.
     */
    public PageInfo2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into this same writer rather than as a nested
          // object, so they sit beside __typename in one pageInfo object, mirroring how they were
          // read.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return (this.typename.equals(that.typename)) &&
          (this.fragments.equals(that.fragments));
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String __typename = reader.readString(PageInfo2.FIELDS[0]);
        // The same reader is passed on, not a nested one, because the fragment's fields live
        // directly inside the pageInfo object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into pageInfo, which here is only PageInfoFragment.
     */
    public static class Fragments {
      private transient volatile String stringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      @NotNull
      final PageInfoFragment pageInfoFragment;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the enclosing object instead of adding
            // a new key.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.pageInfoFragment.equals(that.pageInfoFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      /**
       * Reads PageInfoFragment out of the current object; its own field list is declared at the
       * end of this class.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The fragment is read through a field keyed on __typename, and the callback hands the
          // same object's reader to PageInfoFragmentMapper.
          PageInfoFragment pageInfoFragment = reader.readFragment(Fragments.FragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }

        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
      }
    }
  }

  /**
   * One track on the page, with a required id and title and a download link that may be null.
   */
  public static class Node {
    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * downloadUrl is the only nullable field (the true flag) and is read through the URI custom
     * scalar; NodeMapper and the marshaller rely on these entries by index.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forCustomType("downloadUrl", "downloadUrl", null, true, CustomType.URI, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String title;

    @Nullable
    final URI downloadUrl;

    public Node(@NotNull String typename, @NotNull String id, @NotNull String title,
        @Nullable URI downloadUrl) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // downloadUrl is stored without a check since the query allows it to be null.
      this.title = Utils.checkNotNull(title, "title == null");
      this.downloadUrl = downloadUrl;
    }

    public @NotNull
    String getId() {
      return this.id;
    }

    public @NotNull
    String getTitle() {
      return this.title;
    }

    public @Nullable
    URI getDownloadUrl() {
      return this.downloadUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], title);
          // Custom scalars go through writeCustom, so the adapters registered for ID and URI turn
          // id and downloadUrl back into response values.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], downloadUrl);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "downloadUrl=" + downloadUrl
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return ((this.typename.equals(that.typename)) &&
          (this.id.equals(that.id))) &&
          ((this.title.equals(that.title)) &&
          ((this.downloadUrl == null) ? (that.downloadUrl == null) : this.downloadUrl.equals(that.downloadUrl)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in typename, id, title and downloadUrl in that order, with 0 for a null downloadUrl,
      // so a node without a link still gets a stable hash from its other three fields.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (downloadUrl == null) ? 0 : downloadUrl.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * Needs no child mappers because every Node field is a scalar.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString(Node.FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) Node.FIELDS[1]);
        final String title = reader.readString(Node.FIELDS[2]);
        // The cast to URI holds only if the adapter registered for CustomType.URI yields a
        // java.net.URI; otherwise it throws ClassCastException.
        final URI downloadUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) Node.FIELDS[3]);
        return new Node(__typename, id, title, downloadUrl);
      }
    }
  }
}
