/*
 * Fetches one album by ID together with one page of its tracks, with paging and sorting passed as
 * variables. The constructor checks every argument and packs them into Variables, whose valueMap
 * and marshaller decide which values go into the request. On the way back, DataMapper reads the
 * album field and hands each nested object down a chain of mappers: AlbumMapper, then
 * TrackConnectionMapper, which uses PageInfoMapper and a single NodeMapper for every list item.
 * Each of these fills fragment holder classes from the shared fragment package. The marshallers
 * walk the same tree the other way to write a Data back out, using the same RESPONSE_FIELDS arrays
 * by position as the mappers.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.AlbumInfoFragmentForList;
import app.fragment.PageInfoFragment;
import app.fragment.TrackFragmentForAlbumList;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One album with a sorted page of its tracks: the album through AlbumInfoFragmentForList and each
 * track through TrackFragmentForAlbumList, the list forms of the album and track fragments.
 */
public final class AlbumQuery implements ApolloOperation.Query<AlbumQuery.Data, AlbumQuery.Data, AlbumQuery.Variables> {
  /**
   * Holds the query text plus every fragment it spreads, including AuthorFragment, which is spread
   * only inside the album and track fragments. The whitespace is compacted once when the class
   * loads, so every request carries the compact form.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query album($albumId: ID!, $first: Int, $after: String, $sortIndex: Int, $sortOrder: String) {\n"
        + "  album(id: $albumId) {\n"
        + "    __typename\n"
        + "    ...AlbumInfoFragmentForList\n"
        + "    trackConnection(first: $first, after: $after, sortIndex: $sortIndex, sortOrder: $sortOrder) {\n"
        + "      __typename\n"
        + "      totalCount\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ...PageInfoFragment\n"
        + "      }\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        ...TrackFragmentForAlbumList\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment AlbumInfoFragmentForList on Album {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  intro\n"
        + "  recommendation\n"
        + "  shortIntro\n"
        + "  coverUrl\n"
        + "  status\n"
        + "  sourceFromType\n"
        + "  isKsMemberRes: isKaishuPay\n"
        + "  isBoundAlbum\n"
        + "  isInClassSchedule\n"
        + "  categories {\n"
        + "    __typename\n"
        + "    parent {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "  authors {\n"
        + "    __typename\n"
        + "    ...AuthorFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TrackFragmentForAlbumList on Track {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  status\n"
        + "  isFavorite\n"
        + "  downloadUrl\n"
        + "  sourceFromType\n"
        + "  isKsMemberRes: isKaishuPay\n"
        + "  authors {\n"
        + "    __typename\n"
        + "    ...AuthorFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AuthorFragment on Author {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  coverUrl\n"
        + "  intro\n"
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
   * Name reported for this operation; it matches the name after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "album";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so one query object always
   * sends the same values.
   */
  private final AlbumQuery.Variables variables;

  /**
   * Every parameter must be non-null, even the optional ones: an omitted value is passed as an
   * Input that is not defined rather than as null, and checkNotNull fails fast with the given
   * message otherwise.
   */
  public AlbumQuery(@NotNull String albumId, @NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> sortIndex, @NotNull Input<String> sortOrder) {
    Utils.checkNotNull(albumId, "albumId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(sortIndex, "sortIndex == null");
    Utils.checkNotNull(sortOrder, "sortOrder == null");
    variables = new AlbumQuery.Variables(albumId, first, after, sortIndex, sortOrder);
  }

  /**
   * Fixed identifier for this exact query text, which composeRequestBody passes on through the
   * operation when persisted queries are used.
   */
  @Override
  public String operationId() {
    return "5ea8ba25a7bb6a188fa9eefe013c8e20f939ab49e9b59f22920bec7e7337c580";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the parsed and the wrapped type here, so the parsed data is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public AlbumQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh DataMapper on each call, so every response is read by its own mapper chain.
   */
  @Override
  public ResponseFieldMapper<AlbumQuery.Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * autoPersistQueries and withQueryDocument decide whether the body carries the operation
   * identifier, the full document or both; the variables are written through Variables.marshaller
   * using the given scalar adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * albumId is always sent; each paging and sorting variable only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String albumId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> sortIndex;

    private final Input<String> sortOrder;

    /**
     * Keeps insertion order, so albumId comes first and the others follow in declaration order;
     * transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String albumId, Input<Integer> first, Input<String> after, Input<Integer> sortIndex,
        Input<String> sortOrder) {
      this.albumId = albumId;
      this.first = first;
      this.after = after;
      this.sortIndex = sortIndex;
      this.sortOrder = sortOrder;
      // A defined Input whose value is null still adds a null entry, so the server sees an
      // explicit null, while an undefined one leaves the key out. For example, first defined as 20
      // with every other Input undefined gives {albumId=<id>, first=20}.
      this.valueMap.put("albumId", albumId);
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (sortIndex.defined) {
        this.valueMap.put("sortIndex", sortIndex.value);
      }
      if (sortOrder.defined) {
        this.valueMap.put("sortOrder", sortOrder.value);
      }
    }

    /**
     * Writes the same keys as valueMap in the same order from the same Input fields, so the
     * request body and valueMap stay in step; each call returns a new marshaller over this
     * object's fields.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // albumId goes through the ID custom scalar, so the adapter registered for ID formats
          // it; the other values are plain Int and String.
          writer.writeCustom("albumId", CustomType.ID, albumId);
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (sortIndex.defined) {
            writer.writeInt("sortIndex", sortIndex.value);
          }
          if (sortOrder.defined) {
            writer.writeString("sortOrder", sortOrder.value);
          }
        }
      };
    }

    /**
     * Read-only view over the live map; callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response: a single album, or null when the response holds none for the given ID.
   */
  public static class Data implements Operation.Data {
    /**
     * The album field's id argument refers to the albumId variable rather than a literal, and the
     * true flag marks the field optional, matching the nullable album.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("album", "album", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "albumId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Album album;

    public Data(@Nullable Album album) {
      this.album = album;
    }

    @Nullable
    public Album album() {
      return this.album;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null album is written as an explicit null instead of being skipped.
          writer.writeObject(RESPONSE_FIELDS[0], album != null ? album.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{album=" + album + "}";
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and used for the album object.
       */
      final Album.AlbumMapper albumMapper = new Album.AlbumMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Album parsing is delegated to albumMapper on the nested object's reader.
        final Album album = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Album>() {
          @Override
          public Album read(ResponseReader reader) {
            return albumMapper.map(reader);
          }
        });
        return new Data(album);
      }
    }
  }

  /**
   * An album with its optional track page; every album detail lives in the
   * AlbumInfoFragmentForList fragment, not in fields of this class.
   */
  public static class Album {
    /**
     * Order matters: the mapper and marshaller address these entries as 0, 1 and 2. Entry 1 binds
     * all four trackConnection arguments to the query variables of the same names. Entry 2 is a
     * fragment slot keyed on __typename, so its fields are read from this same object rather than
     * from a nested one.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("trackConnection", "trackConnection", new UnmodifiableMapBuilder<String, Object>(4)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "first").build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after").build())
        .put("sortIndex", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sortIndex").build())
        .put("sortOrder", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sortOrder").build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final TrackConnection trackConnection;

    @NotNull
    final Fragments fragments;

    /**
     * typename and fragments are required and fail with the given message when null;
     * trackConnection may be null.
     */
    public Album(@NotNull String typename, @Nullable TrackConnection trackConnection, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.trackConnection = trackConnection;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nullable
    public TrackConnection trackConnection() {
      return this.trackConnection;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], trackConnection != null ? trackConnection.marshaller() : null);
          // The fragment's fields are written into this album object beside __typename and
          // trackConnection, not under a separate key.
          writer.writeFragment(fragments.albumInfoFragmentForList.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "Album{__typename=" + typename + ", trackConnection=" + trackConnection + ", albumInfoFragmentForList="
          + fragments.albumInfoFragmentForList + "}";
    }

    /**
     * Wraps the one fragment spread on Album; the constructor rejects a null fragment, so a parsed
     * Album always carries its album info.
     */
    public static class Fragments {
      @NotNull
      final AlbumInfoFragmentForList albumInfoFragmentForList;

      public Fragments(@NotNull AlbumInfoFragmentForList albumInfoFragmentForList) {
        this.albumInfoFragmentForList = Utils.checkNotNull(albumInfoFragmentForList, "albumInfoFragmentForList == null");
      }

      @NotNull
      public AlbumInfoFragmentForList albumInfoFragmentForList() {
        return this.albumInfoFragmentForList;
      }
    }

    public static final class AlbumMapper implements ResponseFieldMapper<Album> {
      /**
       * Both child mappers are built once per AlbumMapper and reused each time map runs.
       */
      final TrackConnection.TrackConnectionMapper trackConnectionMapper = new TrackConnection.TrackConnectionMapper();

      final AlbumInfoFragmentForList.AlbumInfoMapper albumInfoMapper = new AlbumInfoFragmentForList.AlbumInfoMapper();

      @Override
      public Album map(ResponseReader reader) {
        // Fields are read in RESPONSE_FIELDS order: __typename, then the nested trackConnection
        // object, then the fragment from the same object.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final TrackConnection trackConnection = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<TrackConnection>() {
          @Override
          public TrackConnection read(ResponseReader reader) {
            return trackConnectionMapper.map(reader);
          }
        });
        final AlbumInfoFragmentForList albumInfo = reader.readFragment(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<AlbumInfoFragmentForList>() {
          @Override
          public AlbumInfoFragmentForList read(ResponseReader reader) {
            return albumInfoMapper.map(reader);
          }
        });
        // If the fragment came back null, Fragments throws here, so the whole album fails to parse
        // instead of yielding an Album without details.
        return new Album(typename, trackConnection, new Fragments(albumInfo));
      }
    }
  }

  /**
   * One page of an album's tracks: a total count, the paging cursors and the track nodes.
   */
  public static class TrackConnection {
    /**
     * totalCount and pageInfo are marked required (false) and nodes optional (true), matching the
     * nullability of the fields below.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    final int totalCount;

    @NotNull
    final PageInfo pageInfo;

    /**
     * May be null, so callers must check before iterating.
     */
    @Nullable
    final List<Node> nodes;

    public TrackConnection(@NotNull String typename, int totalCount, @NotNull PageInfo pageInfo, @Nullable List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = nodes;
    }

    public int totalCount() {
      return this.totalCount;
    }

    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], totalCount);
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          // Each node is written as its own object through that node's marshaller, in list order.
          writer.writeList(RESPONSE_FIELDS[3], nodes, new ResponseWriter.ListWriter<Node>() {
            @Override
            public void write(List<? extends Node> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "TrackConnection{__typename=" + typename + ", totalCount=" + totalCount + ", pageInfo=" + pageInfo
          + ", nodes=" + nodes + "}";
    }

    public static final class TrackConnectionMapper implements ResponseFieldMapper<TrackConnection> {
      /**
       * One PageInfoMapper and one NodeMapper serve every page this mapper reads; the NodeMapper
       * handles all items of the list.
       */
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public TrackConnection map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // readInt gives a boxed Integer that is unboxed when passed to the constructor, so a
        // missing totalCount throws there rather than defaulting to zero.
        final Integer totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo pageInfo = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list element is read as an object and handed to the shared nodeMapper, so the
        // resulting list keeps the response order.
        final List<Node> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Node>() {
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
        return new TrackConnection(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Paging cursors for the track page; the cursor and page flags are reached through
   * PageInfoFragment.
   */
  public static class PageInfo {
    /**
     * Entry 0 is __typename and entry 1 a fragment slot on the same object; PageInfoMapper and the
     * marshaller use them in that order.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    public PageInfo(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields share this object with __typename.
          writer.writeFragment(fragments.pageInfoFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "PageInfo{__typename=" + typename + ", pageInfoFragment=" + fragments.pageInfoFragment + "}";
    }

    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

      @Override
      public PageInfo map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<PageInfoFragment>() {
          @Override
          public PageInfoFragment read(ResponseReader reader) {
            return pageInfoFragmentMapper.map(reader);
          }
        });
        // A null fragment makes Fragments throw, so a PageInfo is either complete or the parse
        // fails.
        return new PageInfo(typename, new Fragments(pageInfoFragment));
      }
    }
  }

  /**
   * One track on the page; every track field comes from TrackFragmentForAlbumList.
   */
  public static class Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    public Node(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // Written into the node object itself, beside __typename.
          writer.writeFragment(fragments.trackFragmentForAlbumList.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      return "Node{__typename=" + typename + ", trackFragmentForAlbumList=" + fragments.trackFragmentForAlbumList + "}";
    }

    public static class Fragments {
      @NotNull
      final TrackFragmentForAlbumList trackFragmentForAlbumList;

      public Fragments(@NotNull TrackFragmentForAlbumList trackFragmentForAlbumList) {
        this.trackFragmentForAlbumList = Utils.checkNotNull(trackFragmentForAlbumList, "trackFragmentForAlbumList == null");
      }

      @NotNull
      public TrackFragmentForAlbumList trackFragmentForAlbumList() {
        return this.trackFragmentForAlbumList;
      }
    }

    /**
     * One instance serves every element of the nodes list through TrackConnectionMapper.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final TrackFragmentForAlbumList.TrackFragmentMapper trackFragmentMapper = new TrackFragmentForAlbumList.TrackFragmentMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final TrackFragmentForAlbumList track = reader.readFragment(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<TrackFragmentForAlbumList>() {
          @Override
          public TrackFragmentForAlbumList read(ResponseReader reader) {
            return trackFragmentMapper.map(reader);
          }
        });
        // Fragments rejects a null track fragment, so each node built here carries its track data.
        return new Node(typename, new Fragments(track));
      }
    }
  }
}
