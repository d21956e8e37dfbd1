/*
 * Defines one GraphQL query that pages through the user object's recordVoiceConnection, and
 * converts its JSON response into an immutable tree of Java objects and back. A caller builds the
 * query from four paging Inputs, which Variables stores and writes out. The Apollo runtime then
 * sends the minified QUERY_DOCUMENT or its operation id, and passes the response reader to the
 * mapper returned by responseFieldMapper. That mapper walks down from Data to User to
 * RecordVoiceConnection, then to Node and PageInfo2, and each level's mapper holds the next
 * level's mapper as a field. Node and PageInfo2 hand their content to fragment classes, which read
 * from the same JSON object, and every model class builds its toString and hashCode once and then
 * reuses them.
 */
package app.bookimage;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;
import app.fragment.UserGenerateBookVoiceFragment2;

/**
 * The query's result type and its wrapped type are both Data, so wrapData has nothing to unwrap;
 * the third type argument links the operation to its Variables class.
 */
public final class UserGenerateBookVoiceListQuery implements ApolloOperation.Query<UserGenerateBookVoiceListQuery.Data, UserGenerateBookVoiceListQuery.Data, UserGenerateBookVoiceListQuery.Variables> {
  /**
   * Built once, at class load. Minifying removes the whitespace and line breaks of the readable
   * text below before it is sent. The fragment definitions after the operation must stay in this
   * string, because the operation body spreads UserGenerateBookVoiceFragment and PageInfoFragment
   * by name, and those fragments spread further fragments defined here.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userGenerateBookVoiceList($first: Int, $after: String, $last: Int, $before: String) {\n"
        + "  user {\n"
        + "    __typename\n"
        + "    recordVoiceConnection(first: $first, after: $after, last: $last, before: $before) {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        ... UserGenerateBookVoiceFragment\n"
        + "      }\n"
        + "      totalCount\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ... PageInfoFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment UserGenerateBookVoiceFragment on UserRecordVoice {\n"
        + "  __typename\n"
        + "  id\n"
        + "  md5\n"
        + "  downloadUrl : voicePath\n"
        + "  updateDateTime : recordTime\n"
        + "  book {\n"
        + "    __typename\n"
        + "    ...DalteNixBaseInfoFragment\n"
        + "  }\n"
        + "  book {\n"
        + "    __typename\n"
        + "    ...UserGenerateBookFragment\n"
        + "  }\n"
        + "  owner {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment DalteNixBaseInfoFragment on DalteNix {\n"
        + "  __typename\n"
        + "  id\n"
        + "  encodedBookId\n"
        + "  name\n"
        + "  isbn\n"
        + "  coverUrl\n"
        + "  pageCount\n"
        + "  recommendation\n"
        + "  introduction\n"
        + "  status\n"
        + "  isInBookshelf\n"
        + "  isCollected\n"
        + "  isRobotRead\n"
        + "  recommendedPictureBooks {\n"
        + "    __typename\n"
        + "    ...RecommendedPictureBooksFragment\n"
        + "  }\n"
        + "  isSupportDeepReading\n"
        + "  isRecordBook\n"
        + "  publishedAt\n"
        + "  visiblePages {\n"
        + "    __typename\n"
        + "    ...DalteNixPageFragment\n"
        + "  }\n"
        + "  currentDalteNixMode {\n"
        + "    __typename\n"
        + "    officialReadingVoiceId\n"
        + "    currentVoice {\n"
        + "      __typename\n"
        + "      ...DalteNixVoiceBaseFragment\n"
        + "    }\n"
        + "  }\n"
        + "  dalteNixGroup {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  categories {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  deepReadBookExtend {\n"
        + "    __typename\n"
        + "    readingGains\n"
        + "    expandGame\n"
        + "  }\n"
        + "}\n"
        + "fragment UserGenerateBookFragment on RecordBook {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  isbn\n"
        + "  pressName\n"
        + "  uuid\n"
        + "  contentJsonDownloadUrl: contentJsonUrl\n"
        + "  bookCoverUrl: coverUrl\n"
        + "  imagesZipDownloadUrl: imageUrl\n"
        + "  isTrainCompleted\n"
        + "  trainingStatus: status\n"
        + "  updatedAt\n"
        + "  imageZipMd5\n"
        + "  contentJsonMd5\n"
        + "  userGenerateBookVoice : voice {\n"
        + "    __typename\n"
        + "    id\n"
        + "    md5\n"
        + "    downloadUrl : voicePath\n"
        + "    updateDateTime : recordTime\n"
        + "    owner {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment RecommendedPictureBooksFragment on DalteNixGroup {\n"
        + "  __typename\n"
        + "  id\n"
        + "  publishedAt\n"
        + "  currentDalteNix {\n"
        + "    __typename\n"
        + "    ...RecommendedPictureBooksInfoFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment RecommendedPictureBooksInfoFragment on DalteNix {\n"
        + "  __typename\n"
        + "  id\n"
        + "  encodedBookId\n"
        + "  name\n"
        + "  coverUrl\n"
        + "  status\n"
        + "  publishedAt\n"
        + "}\n"
        + "fragment DalteNixPageFragment on DalteNixPage {\n"
        + "  __typename\n"
        + "  id\n"
        + "  pageType\n"
        + "  pageNumber\n"
        + "  content\n"
        + "  currentVoiceUrl\n"
        + "  imageUrl\n"
        + "  cropScale\n"
        + "}\n"
        + "fragment DalteNixVoiceBaseFragment on DalteNixVoice {\n"
        + "  __typename\n"
        + "  id\n"
        + "  source\n"
        + "  mode\n"
        + "  modeName\n"
        + "  isFollowRead\n"
        + "  isPointRead\n"
        + "  voiceVersion\n"
        + "  voiceTag\n"
        + "  isFavorite\n"
        + "  contentSource\n"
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
   * This is the name the runtime reports for the operation, and it matches the name after the
   * query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userGenerateBookVoiceList";
    }
  };

  /**
   * Set once in the constructor and returned by variables(); it holds the paging values that the
   * request body will carry.
   */
  private final Variables variables;

  /**
   * The arguments follow GraphQL connection paging: first with after asks for items after a
   * cursor, and last with before asks for items before a cursor. Each argument must be an Input
   * object, so to leave a variable out, pass an absent Input rather than null.
   */
  public UserGenerateBookVoiceListQuery(@NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    // A null Input fails here, before Variables is built, and the message names the argument.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // Variables stores the Inputs and builds its name-to-value map now, so every later call to
    // variables() returns this same object.
    variables = new Variables(first, after, last, before);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this document, returned unchanged; the request composer can send it
    // in place of the full document text when persisted queries are in use.
    return "eb6bf0bf235b9613b8997c4b2ccf7af0d8b973ae15b9e1e990fd64dceea0af36";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UserGenerateBookVoiceListQuery.Data wrapData(UserGenerateBookVoiceListQuery.Data data) {
    // Identity, because Data serves as both the raw and the wrapped response type.
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, which reads the document, operation id, name and
    // variables from this object. The two flags decide whether the persisted-query extension is
    // included and whether the document text is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserGenerateBookVoiceListQuery.Data> responseFieldMapper() {
    // Returns a fresh DataMapper on each call. Each mapper creates its child mappers as fields, so
    // this one call builds the whole mapper chain down to the fragment mappers.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the connection's pageInfo object: its __typename plus the PageInfoFragment data. That
   * data is read from, and written to, the same JSON object rather than a nested one.
   */
  public static class PageInfo2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    /**
     * These three transient volatile fields cache toString and hashCode. Transient keeps them out
     * of serialized form, and volatile lets other threads see a value once it has been stored.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment marshaller add its fields to the same
     * writer, which mirrors the order in which PageInfoMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          PageInfo2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. Concurrent first calls may each build the
      // string, and the last write wins.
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
      // Returns true at once for the same instance; otherwise it is equal only to another
      // PageInfo2 with an equal typename and equal fragments.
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
      // hashCodeMemoized is written after cachedHashCode, and because both are volatile, a thread
      // that sees the flag as true also sees the stored hash.
      if (!hashCodeMemoized) {
        int h = 1;
        // Each field is mixed in by multiply-then-xor, starting from 1. With typename hash t and
        // fragments hash f, the result is ((1000003 ^ t) * 1000003) ^ f, so swapping the two field
        // values changes the hash; int overflow wraps silently.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads one pageInfo object; RecordVoiceConnectionMapper hands it a reader already positioned
     * on that object.
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsFieldMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragments mapper gets the same reader, so the fragment's fields come from the object
        // whose __typename was just read.
        final PageInfoFragments fragments = fragmentsFieldMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on pageInfo. The fragment is required, so construction
     * fails if it is null.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // opening a nested one.
            writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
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
        // With fragment hash f, the result is 1000003 ^ f; for example, f = 0 gives 1000003.
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * A fragment marker stored under the __typename key with no skip or include conditions;
         * the read it drives uses this same reader.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // The anonymous ObjectReader adapts the fragment mapper to the reader's callback. If it
          // yields null, the PageInfoFragments constructor rejects the value.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One element of the connection's nodes list: its __typename plus the
   * UserGenerateBookVoiceFragment2 data read from the same JSON object. It is built the same way
   * as PageInfo2.
   */
  public static class Node {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public NodeFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename first, then the fragment marshaller writes its fields into the same
     * object, which matches the order in which NodeMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          Node.this.fragments.marshaller().marshal(writer);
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
      // Returns true at once for the same instance; otherwise it compares typename and fragments,
      // so two nodes built from identical JSON are equal.
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // With typename hash t and fragments hash f, the result is ((1000003 ^ t) * 1000003) ^ f,
        // the same formula as PageInfo2.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * RecordVoiceConnectionMapper calls this once per list item, and one fragments mapper is
     * reused for every item.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper fragmentsFieldMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Uses the same reader as the typename read, so the fragment is taken from this node's own
        // object.
        final NodeFragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(typename, fragments);
      }
    }

    /**
     * Holds the node's one required fragment; equality, hash and toString all come from that
     * fragment alone.
     */
    public static class NodeFragments {
      @NotNull
      final UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public NodeFragments(@NotNull UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment) {
        this.userGenerateBookVoiceFragment = Utils.checkNotNull(userGenerateBookVoiceFragment, "userGenerateBookVoiceFragment == null");
      }

      @NotNull
      public UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment() {
        return this.userGenerateBookVoiceFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are merged into the node's object, not nested under a key of
            // their own.
            writer.writeFragment(NodeFragments.this.userGenerateBookVoiceFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "userGenerateBookVoiceFragment=" + userGenerateBookVoiceFragment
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
          return this.userGenerateBookVoiceFragment.equals(that.userGenerateBookVoiceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // The result is 1000003 ^ the fragment's hash, the same formula used by
          // PageInfoFragments.
          h ^= userGenerateBookVoiceFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        /**
         * A fragment marker with no conditions, so the mapper below is applied to the node's
         * current object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper userGenerateBookVoiceFragmentFieldMapper = new UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper();

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // If the fragment mapper yields null, the NodeFragments constructor rejects it, so each
          // Node always carries its fragment.
          final UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserGenerateBookVoiceFragment2>() {
            @Override
            public UserGenerateBookVoiceFragment2 read(ResponseReader reader) {
              return userGenerateBookVoiceFragmentFieldMapper.map(reader);
            }
          });
          return new NodeFragments(userGenerateBookVoiceFragment);
        }
      }
    }
  }

  /**
   * The root of the response, holding only the nullable user field.
   */
  public static class Data implements Operation.Data {
    /**
     * user is declared optional, so a response whose user is null produces Data with user null
     * instead of a read error.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    @Nullable
    final User user;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * There is no null check here, because user is optional in FIELDS, unlike the required fields
     * checked in the nested classes.
     */
    public Data(@Nullable User user) {
      this.user = user;
    }

    @Nullable
    public User user() {
      return this.user;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null user is written as an explicit null object instead of calling a marshaller on
          // it.
          writer.writeObject(FIELDS[0], Data.this.user != null ? Data.this.user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "user=" + user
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
        // Two Data objects whose users are both null are equal; when one user is null and the
        // other is not, they are not equal.
        return (this.user == null) ? (that.user == null) : this.user.equals(that.user);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null user contributes 0, so Data(null) hashes to 1 * 1000003 ^ 0 = 1000003.
        h ^= (user == null) ? 0 : user.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * The top-level mapper returned by responseFieldMapper; it holds the User mapper, which in
     * turn holds the mappers below it.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final User.UserMapper userFieldMapper = new User.UserMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only when a user object is present, and the nested mapping starts
        // from that object's reader.
        final User user = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new Data(user);
      }
    }
  }

  /**
   * One page of the connection: the nodes on it, the server's totalCount and the paging data in
   * pageInfo, whose cursors can be passed back as after or before in a new query.
   */
  public static class RecordVoiceConnection {
    /**
     * Indices 0 to 3 are referred to by position in both the mapper and the marshaller, so
     * inserting an entry shifts them. nodes, totalCount and pageInfo are declared non-optional.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()), 
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()), 
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Node> nodes;

    /**
     * A primitive int, so it has no null state, and equals compares it with ==.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public RecordVoiceConnection(@NotNull String typename, @NotNull List<Node> nodes,
        int totalCount, @NotNull PageInfo2 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The list is stored as passed, and nodes() returns that same reference.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    @NotNull
    public List<Node> nodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo2 pageInfo() {
      return this.pageInfo;
    }

    /**
     * Writes fields in FIELDS order: typename, the nodes list, totalCount and pageInfo.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each node is written as a nested object through its own marshaller; the unchecked cast
          // matches the List<Node> this class holds.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt(FIELDS[2], totalCount);
          writer.writeObject(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RecordVoiceConnection{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecordVoiceConnection) {
        RecordVoiceConnection that = (RecordVoiceConnection) o;
        // Compares all four fields; nodes uses List.equals, so order and element equality both
        // count.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        // totalCount is an int, so it is xored in directly with no hashCode call.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one NodeMapper for every list item and one PageInfoMapper, and both are reused across
     * calls.
     */
    public static final class RecordVoiceConnectionMapper implements ResponseFieldMapper<RecordVoiceConnection> {
      final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

      final PageInfo2.PageInfoMapper pageInfoFieldMapper = new PageInfo2.PageInfoMapper();

      @Override
      public RecordVoiceConnection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object and mapped by the shared NodeMapper, so nodes
        // keep the order in which they appear in the response.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after nodes, following FIELDS order, and unboxed into the int field.
        final int totalCount = reader.readInt(FIELDS[2]);
        final PageInfo2 pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        return new RecordVoiceConnection(typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * The user object, which carries the paged recordVoiceConnection.
   */
  public static class User {
    /**
     * The recordVoiceConnection arguments are references to variables, not literal values: each
     * entry names an operation variable that the library resolves from the operation's variables.
     * The four keys must stay in step with the query text and with the names used in Variables.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forObject("recordVoiceConnection", "recordVoiceConnection", new UnmodifiableMapBuilder<String, Object>(4)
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

    @Nullable
    final RecordVoiceConnection recordVoiceConnection;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * typename is required, but the connection may be null because FIELDS marks it as optional.
     */
    public User(@NotNull String typename, @Nullable RecordVoiceConnection recordVoiceConnection) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.recordVoiceConnection = recordVoiceConnection;
    }

    @Nullable
    public RecordVoiceConnection recordVoiceConnection() {
      return this.recordVoiceConnection;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null connection is written as null instead of calling a marshaller on it.
          writer.writeObject(FIELDS[1], recordVoiceConnection != null ? recordVoiceConnection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "User{"
          + "__typename=" + typename + ", "
          + "recordVoiceConnection=" + recordVoiceConnection
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // Compares typename and connection, and treats two null connections as equal.
        return this.typename.equals(that.typename)
         && (this.recordVoiceConnection == null ? that.recordVoiceConnection == null : this.recordVoiceConnection.equals(that.recordVoiceConnection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null connection contributes 0, so the hash is then (1000003 ^ typename hash) *
        // 1000003.
        h ^= (recordVoiceConnection == null) ? 0 : recordVoiceConnection.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the user object, then its connection; the connection mapper runs only if that field is
     * present.
     */
    public static final class UserMapper implements ResponseFieldMapper<User> {
      final RecordVoiceConnection.RecordVoiceConnectionMapper recordVoiceConnectionFieldMapper = new RecordVoiceConnection.RecordVoiceConnectionMapper();

      @Override
      public User map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final RecordVoiceConnection recordVoiceConnection = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<RecordVoiceConnection>() {
          @Override
          public RecordVoiceConnection read(ResponseReader reader) {
            return recordVoiceConnectionFieldMapper.map(reader);
          }
        });
        return new User(typename, recordVoiceConnection);
      }
    }
  }

  /**
   * Holds the four paging Inputs and exposes them in two ways: valueMap() for lookups by name, and
   * marshaller() for writing the request's variables JSON. Both skip every Input whose defined
   * flag is false.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order: first, after, last, before.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * The query constructor calls this after it has already rejected null Inputs, which is why the
     * defined flags below are read without null checks.
     */
    Variables(Input<Integer> first, Input<String> after, Input<Integer> last,
        Input<String> before) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // An undefined Input adds no key, and a defined one adds its value as it is. For example, if
      // only first is defined, as 10, then valueMap is {first=10}.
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
          // Writes only defined Inputs, in the same order as valueMap, as Int for first and last
          // and as String for the cursors, to match the $first: Int and $after: String
          // declarations in QUERY_DOCUMENT.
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
      // Returns a read-only view of the internal map, so callers cannot change the variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
