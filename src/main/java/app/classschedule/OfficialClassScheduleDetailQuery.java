/*
 * Describes one GraphQL query for the Apollo client, which fetches one official class schedule by
 * id and turns the JSON response into a tree of immutable value objects. The caller builds the
 * query with an id, which goes into Variables. The library reads the query text, name and
 * variables to build the request, then parses the reply through responseFieldMapper(). That call
 * starts a chain of nested mappers: QueryDataMapper, then OfficialClassScheduleMapper, then
 * mappers for the tags, the courses and the resources page. Two of those mappers use an Album type
 * test to choose between an Album class and a class that keeps only the type name. Each value
 * class also has a marshaller that writes the same fields back in FIELDS order, along with equals,
 * a lazily cached hashCode and a lazily cached toString.
 */
package app.classschedule;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.WeekEnum;

import app.fragment.PageInfoFragment;
import app.fragment.TagFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * QueryData serves as both the parsed data type and the wrapped result type, which is why wrapData
 * can hand back its argument unchanged; Variables carries the single id argument.
 */
@SuppressWarnings("ALL")
public final class OfficialClassScheduleDetailQuery
    implements ApolloOperation.Query<OfficialClassScheduleDetailQuery.QueryData, OfficialClassScheduleDetailQuery.QueryData, OfficialClassScheduleDetailQuery.Variables> {
  /**
   * The query text sent to the server, minified by the library. Aliases such as categoryTag: tags,
   * courses: content, name: title and isKsMemberRes: isKaishuPay decide the JSON keys the reply
   * uses, and each FIELDS array below lists that alias as the response name and the schema name as
   * the field name. The two fragment definitions are appended because the query spreads both. The
   * page arguments on resources are literals here, and OfficialClassSchedule.FIELDS repeats them
   * as its argument map.
   */
  public static final String OPERATION_DEFINITION = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      "query fetchOfficialClassScheduleDetail($classScheduleId: ID!) {\n"
          + "  officialClassSchedule(id: $classScheduleId) {\n"
          + "    __typename\n"
          + "    id\n"
          + "    name\n"
          + "    ageTags {\n"
          + "      __typename\n"
          + "      ...TagFragment\n"
          + "    }\n"
          + "    categoryTag: tags {\n"
          + "      __typename\n"
          + "      ...TagFragment\n"
          + "    }\n"
          + "    recommendation\n"
          + "    courses: content {\n"
          + "      __typename\n"
          + "      startTime\n"
          + "      endTime\n"
          + "      week\n"
          + "      resource {\n"
          + "        __typename\n"
          + "        ... on Album {\n"
          + "          id\n"
          + "          name: title\n"
          + "          status\n"
          + "          isKsMemberRes: isKaishuPay\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "    resources(first: 20, after: null, last: 0, before: null) {\n"
          + "      __typename\n"
          + "      totalCount\n"
          + "      pageInfo {\n"
          + "        __typename\n"
          + "        ...PageInfoFragment\n"
          + "      }\n"
          + "      nodes {\n"
          + "        __typename\n"
          + "        resource {\n"
          + "          __typename\n"
          + "          ... on Album {\n"
          + "            id\n"
          + "            coverUrl\n"
          + "            title\n"
          + "            isKsMemberRes: isKaishuPay\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment TagFragment on Tag {\n"
          + "  __typename\n"
          + "  id\n"
          + "  value\n"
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
   * An anonymous OperationName whose name() returns the same string as the operation name in
   * OPERATION_DEFINITION.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "fetchOfficialClassScheduleDetail";
    }
  };

  /**
   * Built once by the constructor and returned unchanged by variables() on every call.
   */
  private final Variables variables;

  public OfficialClassScheduleDetailQuery(@NotNull String classScheduleId) {
    // This is the only null guard on the id, because the Variables constructor stores its argument
    // without checking it. A null here fails at once with the message "classScheduleId == null",
    // before any Variables object exists.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(classScheduleId, "classScheduleId == null");
    variables = new Variables(classScheduleId);
  }

  @Override
  public String operationId() {
    // A constant returned to the library on every call. Nothing in this class derives it from
    // OPERATION_DEFINITION, so editing the query text leaves it unchanged.
    return "d831843a2334960eb360a02d2adacb21f723eb698f94e466a2e28a79942efcba";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public QueryData wrapData(QueryData data) {
    // The data type and the wrapped type are the same class, so the parsed data is returned
    // unchanged.
    return data;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<QueryData> responseFieldMapper() {
    // Each call builds a fresh QueryDataMapper. That mapper creates its child mappers as fields,
    // so this one call sets up the whole parsing tree down to the fragment mappers.
    return new QueryData.QueryDataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and both flags unchanged to the library's composer, which reads the
    // query text, operation id, name and variables through the methods above.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The result for an entry in resources.nodes whose resource is not an Album. Only __typename is
   * requested for such types, so it is the only value kept. ResourceUnionMapper builds one of
   * these whenever the Album fragment read comes back null.
   */
  public static class OtherResourceVariant implements OfficialClassScheduleDetailQuery.ResourceUnion {
    /**
     * One non-optional string field. The marshaller and the mapper both use index 0, so the field
     * must stay first.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Filled on the first toString call. It is transient, so Java serialization skips it, and
     * volatile, so a string built on one thread is seen whole by other threads.
     */
    private transient volatile String toStringCache;

    /**
     * The cached hash, valid only once hashCodeComputed is true. A hash of 0 is a legal value,
     * which is why a separate flag is needed rather than testing the cache for 0.
     */
    private transient volatile int hashCodeCache;

    /**
     * Written after hashCodeCache. A thread that reads this volatile flag as true therefore also
     * sees the stored hash. If two threads race, both compute the same value from the final
     * fields, so the race does no harm.
     */
    private transient volatile boolean hashCodeComputed;

    public OtherResourceVariant(@NotNull String typename) {
      // checkNotNull rejects a null type name with the message "__typename == null" and otherwise
      // returns its argument, so the check and the assignment happen in one step.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      // Writes only __typename, mirroring FIELDS; the enclosing ResourceNode marshaller calls this
      // through the ResourceUnion interface.
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once and reused. Two threads may both build it, but both produce the
      // same string from final fields.
      if (toStringCache == null) {
        toStringCache = "AsResourceUnion1{"
          + "__typename=" + typename
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test keeps an OtherResource from ever equalling this class, even when both
      // hold the same type name, because they are unrelated classes.
      if (o instanceof OfficialClassScheduleDetailQuery.OtherResourceVariant) {
        OfficialClassScheduleDetailQuery.OtherResourceVariant that = (OfficialClassScheduleDetailQuery.OtherResourceVariant) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003 after the multiply. A type name of "A"
      // has hashCode 65, and 1000003 XOR 65 is 999938, which is cached and returned on every later
      // call.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * A stateless mapper that needs only the reader positioned on the resource object.
     */
    public static final class OtherResourceVariantMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.OtherResourceVariant> {
      @Override
      public OfficialClassScheduleDetailQuery.OtherResourceVariant map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The type name is read from the same object that the Album fragment test has just
        // declined, so this fallback sees the real __typename.
        final String __typename = reader.readString(FIELDS[0]);
        return new OfficialClassScheduleDetailQuery.OtherResourceVariant(__typename);
      }
    }
  }

  /**
   * The Album branch of a resources node, holding the fields from the inline fragment on Album
   * under nodes.resource. ResourceUnionMapper builds it when the object's __typename matches
   * Album.
   */
  public static class AlbumResourceDetail implements OfficialClassScheduleDetailQuery.ResourceUnion {
    @Nullable
    final URI coverUrl;

    @NotNull
    final String id;

    @NotNull
    final String title;

    /**
     * Holds the server's isKaishuPay field under its alias. It is a primitive, so it always has a
     * value once the object is built.
     */
    final boolean isKsMemberRes;

    /**
     * The order here is relied on by position: the marshaller and the mapper use indexes 0 to 4,
     * and indexes 1 and 2 are cast to CustomTypeField. Moving an entry off those indexes causes a
     * ClassCastException or writes the wrong value under a name. Index 4 maps the response key
     * isKsMemberRes to the schema field isKaishuPay.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public AlbumResourceDetail(@NotNull String typename, @NotNull String id, @Nullable URI coverUrl,
        @NotNull String title, boolean isKsMemberRes) {
      // The required fields go through checkNotNull in argument order, so a response missing both
      // id and title fails on id first.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.coverUrl = coverUrl;
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.isKsMemberRes = isKsMemberRes;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // id and coverUrl are written as custom scalars (ID and URI), so they go through the
          // library's scalar adapters rather than being written as plain strings.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], coverUrl);
          writer.writeString(FIELDS[3], title);
          writer.writeBoolean(FIELDS[4], isKsMemberRes);
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public URI coverUrl() {
      return this.coverUrl;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The label written here is fixed text independent of the class name, so anything matching
        // on toString output must use this prefix.
        toStringCache = "AsAlbum1{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "coverUrl=" + coverUrl + ", "
          + "title=" + title + ", "
          + "isKsMemberRes=" + isKsMemberRes
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.AlbumResourceDetail) {
        OfficialClassScheduleDetailQuery.AlbumResourceDetail that = (OfficialClassScheduleDetailQuery.AlbumResourceDetail) o;
        // coverUrl is the only member compared with a null test; the others are non-null by
        // construction, so equals on them cannot throw.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && this.title.equals(that.title)
         && this.isKsMemberRes == that.isKsMemberRes;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five multiply-XOR rounds, one per field in FIELDS order. A null coverUrl contributes 0,
      // and the boolean contributes Boolean's hash: 1231 for true and 1237 for false. With
      // typename "A", the second multiply already overflows int: 999938 times 1000003 wraps to
      // -786380154. The wrap-around is expected and still gives a deterministic result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isKsMemberRes).hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads the five fields in FIELDS order and hands them to the constructor, which rejects a
     * null typename, id or title.
     */
    public static final class AlbumResourceDetailMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.AlbumResourceDetail> {
      @Override
      public OfficialClassScheduleDetailQuery.AlbumResourceDetail map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType passes the raw value through the adapter registered for CustomType.ID;
        // the result is held as a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // The value goes through the adapter registered for CustomType.URI. This field is optional
        // in FIELDS, so a null value is stored as null.
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String title = reader.readString(FIELDS[3]);
        final boolean isKsMemberRes = reader.readBoolean(FIELDS[4]);
        return new OfficialClassScheduleDetailQuery.AlbumResourceDetail(__typename, id, coverUrl, title, isKsMemberRes);
      }
    }
  }

  /**
   * The common type for the two kinds of resources.nodes entries. Only marshaller() is shared, so
   * a caller needs an instanceof test against AlbumResourceDetail to reach the album fields.
   */
  public interface ResourceUnion  {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    final class ResourceUnionMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.ResourceUnion> {
      /**
       * The only branch condition is the type name Album, matching the single inline fragment on
       * Album under resources in the query text. A new inline fragment needs a new condition here
       * and a new branch in map().
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename",
          Arrays.asList(
            ResponseField.Condition.typeCondition(new String[]{"Album"})
          ))
      };

      /**
       * Created once per ResourceUnionMapper and reused for every node that mapper parses.
       */
      final OfficialClassScheduleDetailQuery.AlbumResourceDetail.AlbumResourceDetailMapper albumMapper = new OfficialClassScheduleDetailQuery.AlbumResourceDetail.AlbumResourceDetailMapper();

      final OfficialClassScheduleDetailQuery.OtherResourceVariant.OtherResourceVariantMapper otherMapper = new OfficialClassScheduleDetailQuery.OtherResourceVariant.OtherResourceVariantMapper();

      @Override
      public OfficialClassScheduleDetailQuery.ResourceUnion map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        OfficialClassScheduleDetailQuery.ResourceUnion resourceUnion;
        // The Album type condition in FIELDS decides the result: the library calls this
        // ObjectReader only when __typename is Album, and the null check below shows that any
        // other type name yields null.
        resourceUnion = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.AlbumResourceDetail>() {
              @Override
              public OfficialClassScheduleDetailQuery.AlbumResourceDetail read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return albumMapper.map(reader);
              }
            });
        // A non-null result means the Album branch matched, so that object is returned and the
        // fallback below never runs for an Album.
        if (resourceUnion != null) {
          return resourceUnion;
        }
        // Not an Album: keep only the type name.
        return otherMapper.map(reader);
      }
    }
  }

  /**
   * One entry of resources.nodes. It wraps an optional resource that may be an Album or another
   * type, held as a ResourceUnion.
   */
  public static class ResourceNode {
    /**
     * The resource entry is marked optional (true). That lets a node whose resource is null be
     * read, stored and written back as null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("resource", "resource", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final OfficialClassScheduleDetailQuery.ResourceUnion resource;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only the type name is checked, so a null resource is accepted as a normal value.
     */
    public ResourceNode(@NotNull String typename, @Nullable OfficialClassScheduleDetailQuery.ResourceUnion resource) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.resource = resource;
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // For a null resource, a null marshaller is written in its place. Otherwise the call
          // goes through the interface, so either union variant writes its own fields.
          writer.writeObject(FIELDS[1], resource != null ? resource.marshaller() : null);
        }
      };
    }

    @Nullable
    public OfficialClassScheduleDetailQuery.ResourceUnion resource() {
      return this.resource;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Node{"
          + "__typename=" + typename + ", "
          + "resource=" + resource
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.ResourceNode) {
        OfficialClassScheduleDetailQuery.ResourceNode that = (OfficialClassScheduleDetailQuery.ResourceNode) o;
        // Null-safe on resource, since that is the only member allowed to be null here.
        return this.typename.equals(that.typename)
         && ((this.resource == null) ? (that.resource == null) : this.resource.equals(that.resource));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With typename "A" and no resource: 1 becomes 1000003, XOR 65 gives 999938, and the next
      // multiply wraps to -786380154. XOR with 0 for the null resource leaves -786380154 as the
      // cached hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class ResourceNodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.ResourceNode> {
      /**
       * One union mapper per node mapper, shared across every element of the nodes list that this
       * mapper parses.
       */
      final OfficialClassScheduleDetailQuery.ResourceUnion.ResourceUnionMapper resourceMapper = new OfficialClassScheduleDetailQuery.ResourceUnion.ResourceUnionMapper();

      @Override
      public OfficialClassScheduleDetailQuery.ResourceNode map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The union mapper is called only when the reader has an object for resource. Because the
        // field is optional, a null resource passes through to the constructor as null.
        final OfficialClassScheduleDetailQuery.ResourceUnion resource = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.ResourceUnion>() {
          @Override
          public OfficialClassScheduleDetailQuery.ResourceUnion read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        return new OfficialClassScheduleDetailQuery.ResourceNode(__typename, resource);
      }
    }
  }

  /**
   * The page info of the resources connection. Its fields live in PageInfoFragment, reached
   * through fragments, while this class holds only the type name.
   */
  public static class PageInfoNode {
    /**
     * The marshaller and the mapper both read only FIELDS[0].
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Private and exposed through fragments(), which is the only way to reach startCursor,
     * endCursor and the page flags.
     */
    @NotNull
    private final OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PageInfoNode(@NotNull String typename,
        @NotNull OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's marshaller writes into this same writer, so the fragment's fields land
          // beside __typename in one object rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.PageInfoNode) {
        OfficialClassScheduleDetailQuery.PageInfoNode that = (OfficialClassScheduleDetailQuery.PageInfoNode) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class PageInfoNodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.PageInfoNode> {
      /**
       * Called with the same reader as __typename, so the fragment is read from the same JSON
       * object as the type name.
       */
      final OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public OfficialClassScheduleDetailQuery.PageInfoNode map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new OfficialClassScheduleDetailQuery.PageInfoNode(__typename, fragments);
      }
    }

    /**
     * A holder for the single fragment spread on pageInfo; equality, hash and text all come from
     * that fragment.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the enclosing
            // object.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return toStringCache;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments) {
          OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments that = (OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class PageInfoFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments> {
        /**
         * No type condition is attached, so the fragment is read for every pageInfo object
         * whatever its __typename.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename",
            Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          // The fragment read above goes straight into the constructor, whose null check rejects a
          // missing fragment.
          return new OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * The first page of the schedule's resources, with the server-reported totalCount, the page info
   * and the node list. The page size comes from the literal first: 20 in the query text, not from
   * anything chosen at run time.
   */
  public static class ResourceConnection {
    /**
     * An int read with readInt, so the server's count must fit in a Java int.
     */
    final int totalCount;

    @NotNull
    final OfficialClassScheduleDetailQuery.PageInfoNode pageInfo;

    @NotNull
    final List<OfficialClassScheduleDetailQuery.ResourceNode> nodes;

    /**
     * All four entries are required (false), and the constructor enforces the same rule with
     * checkNotNull on the three object values.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public ResourceConnection(@NotNull String typename, int totalCount,
        @NotNull OfficialClassScheduleDetailQuery.PageInfoNode pageInfo,
        @NotNull List<OfficialClassScheduleDetailQuery.ResourceNode> nodes) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
      // The list is stored as given, with no copy made here, so equals, hashCode and toString all
      // work on that same list object.
      this.nodes = com.apollographql.apollo.api.internal.Utils.checkNotNull(nodes, "nodes == null");
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalCount);
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          // The writer hands the list back as a raw List. The cast restores the element type, and
          // each node is written as an object through its own marshaller, so list order is kept.
          writer.writeList(FIELDS[3], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (OfficialClassScheduleDetailQuery.ResourceNode $item : (List<OfficialClassScheduleDetailQuery.ResourceNode>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * totalCount is a primitive, so the count is always present and no null test is needed.
     */
    @SuppressWarnings("WeakerAccess")
    public int totalCount() {
      return this.totalCount;
    }

    @NotNull
    public OfficialClassScheduleDetailQuery.PageInfoNode pageInfo() {
      return this.pageInfo;
    }

    @NotNull
    public List<OfficialClassScheduleDetailQuery.ResourceNode> nodes() {
      return this.nodes;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Resources{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.ResourceConnection) {
        OfficialClassScheduleDetailQuery.ResourceConnection that = (OfficialClassScheduleDetailQuery.ResourceConnection) o;
        // nodes are compared with List.equals, which checks element by element in order through
        // ResourceNode.equals. Two connections holding the same nodes in a different order are
        // therefore unequal.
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
        // The count is XORed in as a raw int, with no call to hashCode. A totalCount of 0 leaves h
        // unchanged at that step.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class ResourceConnectionMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.ResourceConnection> {
      /**
       * Child mappers are held for the life of this mapper, so parsing many connections reuses the
       * same instances.
       */
      final OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoNodeMapper pageInfoMapper = new OfficialClassScheduleDetailQuery.PageInfoNode.PageInfoNodeMapper();

      final OfficialClassScheduleDetailQuery.ResourceNode.ResourceNodeMapper nodeMapper = new OfficialClassScheduleDetailQuery.ResourceNode.ResourceNodeMapper();

      @Override
      public OfficialClassScheduleDetailQuery.ResourceConnection map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int totalCount = reader.readInt(FIELDS[1]);
        final OfficialClassScheduleDetailQuery.PageInfoNode pageInfo = reader.readObject(FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.PageInfoNode>() {
          @Override
          public OfficialClassScheduleDetailQuery.PageInfoNode read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list item is read as an object and passed to nodeMapper. The resulting list keeps
        // the reply's order and becomes the nodes value checked in the constructor.
        final List<OfficialClassScheduleDetailQuery.ResourceNode> nodes = reader.readList(FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<OfficialClassScheduleDetailQuery.ResourceNode>() {
          @Override
          public OfficialClassScheduleDetailQuery.ResourceNode read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.ResourceNode>() {
              @Override
              public OfficialClassScheduleDetailQuery.ResourceNode read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        return new OfficialClassScheduleDetailQuery.ResourceConnection(__typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * The fallback for a course's resource when it is not an Album. It holds only __typename and
   * implements CourseResource, which keeps it apart from OtherResourceVariant, the fallback used
   * under resources.
   */
  public static class OtherResource implements OfficialClassScheduleDetailQuery.CourseResource {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public OtherResource(@NotNull String typename) {
      // A null type name fails here with the message "__typename == null".
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes the single FIELDS entry, the same one that OtherResourceMapper reads.
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsResourceUnion{"
          + "__typename=" + typename
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // An OtherResourceVariant with the same type name produces the same hash as this class, but
      // equals still returns false because of this instanceof test.
      if (o instanceof OfficialClassScheduleDetailQuery.OtherResource) {
        OfficialClassScheduleDetailQuery.OtherResource that = (OfficialClassScheduleDetailQuery.OtherResource) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same single-round formula as OtherResourceVariant: type name "A" gives 999938.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OtherResourceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.OtherResource> {
      @Override
      public OfficialClassScheduleDetailQuery.OtherResource map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads the type name after the Album test on the same object has returned null.
        final String __typename = reader.readString(FIELDS[0]);
        return new OfficialClassScheduleDetailQuery.OtherResource(__typename);
      }
    }
  }

  /**
   * The Album branch of a course's resource: id, a name taken from the schema's title field, a
   * shelf status and the isKaishuPay flag under its alias.
   */
  public static class AlbumResource implements OfficialClassScheduleDetailQuery.CourseResource {
    /**
     * Index 2 maps the response key name to the schema field title, matching the name: title alias
     * in the course part of the query text. Index 3 reads status as a plain string, which the
     * mapper then converts to ShelfStatusEnum.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "title", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    /**
     * Stored as ShelfStatusEnum. The marshaller turns it back into a string with rawValue(), which
     * mirrors the safeValueOf conversion in the mapper.
     */
    @NotNull
    final ShelfStatusEnum status;

    final boolean isKsMemberRes;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * All four object arguments are checked, so a null status, including one produced by the
     * mapper below, fails here with the message "status == null".
     */
    public AlbumResource(@NotNull String typename, @NotNull String id, @NotNull String name,
        @NotNull ShelfStatusEnum status, boolean isKsMemberRes) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
      this.isKsMemberRes = isKsMemberRes;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // The enum is written as its raw string, so the written form matches the plain string
          // that index 3 reads.
          writer.writeString(FIELDS[3], status.rawValue());
          writer.writeBoolean(FIELDS[4], isKsMemberRes);
        }
      };
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public ShelfStatusEnum status() {
      return this.status;
    }

    /**
     * The only accessor for the flag among the Album classes shown here; equals, hashCode and the
     * marshaller also use it.
     */
    public boolean isKsMemberRes() {
      return this.isKsMemberRes;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsAlbum{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "status=" + status + ", "
          + "isKsMemberRes=" + isKsMemberRes
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.AlbumResource) {
        OfficialClassScheduleDetailQuery.AlbumResource that = (OfficialClassScheduleDetailQuery.AlbumResource) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.status.equals(that.status)
         && this.isKsMemberRes == that.isKsMemberRes;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds in FIELDS order. The enum's own hashCode is used for status, and true or false
      // adds 1231 or 1237 in the last round.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isKsMemberRes).hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class AlbumResourceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.AlbumResource> {
      @Override
      public OfficialClassScheduleDetailQuery.AlbumResource map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final String status = reader.readString(FIELDS[3]);
        final boolean isKsMemberRes = reader.readBoolean(FIELDS[4]);
        // The status string is converted through ShelfStatusEnum.safeValueOf. A null string is
        // passed on as null, which the constructor's status check then rejects.
        return new OfficialClassScheduleDetailQuery.AlbumResource(__typename, id, name, status != null ? ShelfStatusEnum.safeValueOf(status) : null, isKsMemberRes);
      }
    }
  }

  /**
   * The type of a course's resource. Like ResourceUnion it exposes only marshaller(), so a caller
   * needs an instanceof test against AlbumResource to reach the album's name or status.
   */
  public interface CourseResource  {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    final class CourseResourceMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.CourseResource> {
      /**
       * The single type condition on Album matches the one inline fragment under courses.resource
       * in the query text. Adding a fragment there needs a new condition here and a new branch in
       * map.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename",
          Arrays.asList(
            ResponseField.Condition.typeCondition(new String[]{"Album"})
          ))
      };

      final OfficialClassScheduleDetailQuery.AlbumResource.AlbumResourceMapper albumMapper = new OfficialClassScheduleDetailQuery.AlbumResource.AlbumResourceMapper();

      final OfficialClassScheduleDetailQuery.OtherResource.OtherResourceMapper otherMapper = new OfficialClassScheduleDetailQuery.OtherResource.OtherResourceMapper();

      @Override
      public OfficialClassScheduleDetailQuery.CourseResource map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        OfficialClassScheduleDetailQuery.CourseResource courseResource;
        // The library calls this reader only when __typename is Album; for any other type name
        // readFragment returns null and control falls through to otherMapper.
        courseResource = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.AlbumResource>() {
              @Override
              public OfficialClassScheduleDetailQuery.AlbumResource read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return albumMapper.map(reader);
              }
            });
        if (courseResource != null) {
          return courseResource;
        }
        // Not an Album: keep only the type name.
        return otherMapper.map(reader);
      }
    }
  }

  /**
   * One entry of the courses list: start and end times, a week value and a required resource. The
   * resource is either an AlbumResource or an OtherResource.
   */
  public static class ClassCourse {
    @NotNull
    final String endTime;

    @NotNull
    final WeekEnum week;

    @NotNull
    final OfficialClassScheduleDetailQuery.CourseResource resource;

    /**
     * startTime and endTime are TIME custom scalars, and the marshaller and mapper cast indexes 1
     * and 2 to CustomTypeField. resource is required (false), unlike the resource on ResourceNode.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.TIME, Collections.emptyList()),
      ResponseField.forCustomType("endTime", "endTime", null, false, CustomType.TIME, Collections.emptyList()),
      ResponseField.forString("week", "week", null, false, Collections.emptyList()),
      ResponseField.forObject("resource", "resource", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String startTime;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * All five arguments are checked, so a course with no resource object in the reply fails
     * during parsing instead of producing a partial course.
     */
    public ClassCourse(@NotNull String typename, @NotNull String startTime,
        @NotNull String endTime, @NotNull WeekEnum week,
        @NotNull OfficialClassScheduleDetailQuery.CourseResource resource) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.startTime = com.apollographql.apollo.api.internal.Utils.checkNotNull(startTime, "startTime == null");
      this.endTime = com.apollographql.apollo.api.internal.Utils.checkNotNull(endTime, "endTime == null");
      this.week = com.apollographql.apollo.api.internal.Utils.checkNotNull(week, "week == null");
      this.resource = com.apollographql.apollo.api.internal.Utils.checkNotNull(resource, "resource == null");
    }

    @NotNull
    public String startTime() {
      return this.startTime;
    }

    @NotNull
    public String endTime() {
      return this.endTime;
    }

    @NotNull
    public WeekEnum week() {
      return this.week;
    }

    @NotNull
    public OfficialClassScheduleDetailQuery.CourseResource resource() {
      return this.resource;
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Both times are written as custom scalars of type TIME through the scalar adapters, in
          // the same positions the mapper reads them from.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], endTime);
          // The week enum is written as its raw string, the reverse of the safeValueOf call in the
          // mapper.
          writer.writeString(FIELDS[3], week.rawValue());
          writer.writeObject(FIELDS[4], resource.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Course{"
          + "__typename=" + typename + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "week=" + week + ", "
          + "resource=" + resource
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.ClassCourse) {
        OfficialClassScheduleDetailQuery.ClassCourse that = (OfficialClassScheduleDetailQuery.ClassCourse) o;
        // Comparison stops at the first mismatch, in field order; all five members are non-null,
        // so no null test is needed.
        return this.typename.equals(that.typename)
         && this.startTime.equals(that.startTime)
         && this.endTime.equals(that.endTime)
         && this.week.equals(that.week)
         && this.resource.equals(that.resource);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds in FIELDS order. The resource's hash comes from whichever CourseResource
      // variant it holds, so an Album and an other-type resource usually change the course's hash
      // differently.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= startTime.hashCode();
        h *= 1000003;
        h ^= endTime.hashCode();
        h *= 1000003;
        h ^= week.hashCode();
        h *= 1000003;
        h ^= resource.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class ClassCourseMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.ClassCourse> {
      /**
       * One CourseResourceMapper per course mapper, reused for every course in the list.
       */
      final OfficialClassScheduleDetailQuery.CourseResource.CourseResourceMapper resourceMapper = new OfficialClassScheduleDetailQuery.CourseResource.CourseResourceMapper();

      @Override
      public OfficialClassScheduleDetailQuery.ClassCourse map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType passes the raw value through the adapter registered for CustomType.TIME;
        // the result is assigned as a String for both times.
        final String startTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String endTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String week = reader.readString(FIELDS[3]);
        final OfficialClassScheduleDetailQuery.CourseResource resource = reader.readObject(FIELDS[4], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.CourseResource>() {
          @Override
          public OfficialClassScheduleDetailQuery.CourseResource read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        // The week string is converted through WeekEnum.safeValueOf. A null string stays null and
        // fails the constructor's "week == null" check.
        return new OfficialClassScheduleDetailQuery.ClassCourse(__typename, startTime, endTime, week != null ? WeekEnum.safeValueOf(week) : null, resource);
      }
    }
  }

  /**
   * One entry of the list the query aliases as categoryTag (schema field tags). It holds the type
   * name plus a TagFragment inside fragments.
   */
  public static class CategoryTag {
    /**
     * The marshaller and the mapper use only FIELDS[0].
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * The tag's id and value are reached only through fragments().tagFragment(); this class stores
     * no tag data itself.
     */
    @NotNull
    private final OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public CategoryTag(@NotNull String typename,
        @NotNull OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes into the same writer, so id and value appear in the same JSON
          // object as __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "CategoryTag{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.CategoryTag) {
        OfficialClassScheduleDetailQuery.CategoryTag that = (OfficialClassScheduleDetailQuery.CategoryTag) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class CategoryTagMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.CategoryTag> {
      final OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments.CategoryTagFragmentsMapper fragmentsMapper = new OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments.CategoryTagFragmentsMapper();

      @Override
      public OfficialClassScheduleDetailQuery.CategoryTag map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The fragments mapper receives the same reader, so the TagFragment is read from the
        // object that supplied __typename.
        final OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments fragments = fragmentsMapper.map(reader);
        return new OfficialClassScheduleDetailQuery.CategoryTag(__typename, fragments);
      }
    }

    /**
     * Wraps the TagFragment spread under categoryTag. equals and hashCode depend only on that
     * fragment.
     */
    public static class CategoryTagFragments {
      @NotNull
      final TagFragment tagFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public CategoryTagFragments(@NotNull TagFragment tagFragment) {
        this.tagFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(tagFragment, "tagFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets TagFragment's own marshaller write its fields into the enclosing
            // tag object.
            writer.writeFragment(tagFragment.marshaller());
          }
        };
      }

      @NotNull
      public TagFragment tagFragment() {
        return this.tagFragment;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "tagFragment=" + tagFragment
            + "}";
        }
        return toStringCache;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments) {
          OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments that = (OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments) o;
          return this.tagFragment.equals(that.tagFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= tagFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class CategoryTagFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments> {
        /**
         * An empty condition list means the fragment is read for every tag object, whatever its
         * type name.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename",
            Collections.<ResponseField.Condition>emptyList())
        };

        final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

        @NotNull
        @Override
        public OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // A null fragment read here reaches the constructor, whose checkNotNull rejects it.
          final TagFragment tagFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<TagFragment>() {
            @Override
            public TagFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return tagFragmentMapper.map(reader);
            }
          });
          return new OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagFragments(tagFragment);
        }
      }
    }
  }

  /**
   * One entry of ageTags. It has the same shape as CategoryTag but is a separate class, so the
   * instanceof test in equals keeps an age tag from ever equalling a category tag with the same id
   * and value.
   */
  public static class AgeTag {
    /**
     * Only index 0 is read or written by the methods below.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public AgeTag(@NotNull String typename,
        @NotNull OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields straight after __typename into the same object rather
          // than a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AgeTag{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.AgeTag) {
        OfficialClassScheduleDetailQuery.AgeTag that = (OfficialClassScheduleDetailQuery.AgeTag) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class AgeTagMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.AgeTag> {
      /**
       * Held for the life of the mapper and reused for each element of the ageTags list.
       */
      final OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments.AgeTagFragmentsMapper fragmentsMapper = new OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments.AgeTagFragmentsMapper();

      @Override
      public OfficialClassScheduleDetailQuery.AgeTag map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments fragments = fragmentsMapper.map(reader);
        return new OfficialClassScheduleDetailQuery.AgeTag(__typename, fragments);
      }
    }

    /**
     * Wraps the TagFragment spread under ageTags; its text, hash and equality come only from that
     * fragment.
     */
    public static class AgeTagFragments {
      @NotNull
      final TagFragment tagFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public AgeTagFragments(@NotNull TagFragment tagFragment) {
        this.tagFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(tagFragment, "tagFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(tagFragment.marshaller());
          }
        };
      }

      @NotNull
      public TagFragment tagFragment() {
        return this.tagFragment;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "tagFragment=" + tagFragment
            + "}";
        }
        return toStringCache;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments) {
          OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments that = (OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments) o;
          return this.tagFragment.equals(that.tagFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= tagFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class AgeTagFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments> {
        /**
         * No type condition, so every age tag object is handed to TagFragment's mapper.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename",
            Collections.<ResponseField.Condition>emptyList())
        };

        final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

        @NotNull
        @Override
        public OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The result goes to the constructor, which rejects null with the message "tagFragment
          // == null".
          final TagFragment tagFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<TagFragment>() {
            @Override
            public TagFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return tagFragmentMapper.map(reader);
            }
          });
          return new OfficialClassScheduleDetailQuery.AgeTag.AgeTagFragments(tagFragment);
        }
      }
    }
  }

  /**
   * The schedule itself. typename, id and name are required. The tag lists, recommendation,
   * courses and resources are all optional, so each may be null when the reply omits it or sends
   * null.
   */
  public static class OfficialClassSchedule {
    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    @Nullable
    final List<OfficialClassScheduleDetailQuery.AgeTag> ageTags;

    /**
     * Filled from the response key categoryTag (schema field tags) and returned by categoryTag(),
     * so the field, the accessor and the response key do not share one name.
     */
    @Nullable
    final List<OfficialClassScheduleDetailQuery.CategoryTag> categoryTags;

    @Nullable
    final String recommendation;

    @Nullable
    final List<OfficialClassScheduleDetailQuery.ClassCourse> courses;

    @Nullable
    final OfficialClassScheduleDetailQuery.ResourceConnection resources;

    /**
     * Index 4 maps categoryTag to tags and index 6 maps courses to content, matching the aliases
     * in the query text. The argument map on index 7 repeats the literals first 20, after null,
     * last 0 and before null, so editing the page size in the query text alone leaves the two out
     * of step.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forList("ageTags", "ageTags", null, true, Collections.emptyList()),
      ResponseField.forList("categoryTag", "tags", null, true, Collections.emptyList()),
      ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()),
      ResponseField.forList("courses", "content", null, true, Collections.emptyList()),
      ResponseField.forObject("resources", "resources", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(4)
          .put("first", 20)
          .put("after", null)
          .put("last", 0)
          .put("before", null)
        .build(), true, Collections.emptyList())
    };

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename, id and name are checked. The remaining five are stored as given, null
     * included, and the lists are stored by reference.
     */
    public OfficialClassSchedule(@NotNull String typename, @NotNull String id, @NotNull String name,
        @Nullable List<OfficialClassScheduleDetailQuery.AgeTag> ageTags,
        @Nullable List<OfficialClassScheduleDetailQuery.CategoryTag> categoryTags,
        @Nullable String recommendation,
        @Nullable List<OfficialClassScheduleDetailQuery.ClassCourse> courses,
        @Nullable OfficialClassScheduleDetailQuery.ResourceConnection resources) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      this.ageTags = ageTags;
      this.categoryTags = categoryTags;
      this.recommendation = recommendation;
      this.courses = courses;
      this.resources = resources;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Nullable
    public List<OfficialClassScheduleDetailQuery.AgeTag> ageTags() {
      return this.ageTags;
    }

    @Nullable
    public List<OfficialClassScheduleDetailQuery.CategoryTag> categoryTag() {
      // Returns the categoryTags field under the name of the response key.
      return this.categoryTags;
    }

    @Nullable
    public String recommendation() {
      return this.recommendation;
    }

    @Nullable
    public List<OfficialClassScheduleDetailQuery.ClassCourse> courses() {
      return this.courses;
    }

    @Nullable
    public OfficialClassScheduleDetailQuery.ResourceConnection resources() {
      return this.resources;
    }

    @SuppressWarnings("WeakerAccess")
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // Each list is written through its own ListWriter. The writer hands the list back as a
          // raw List, so each loop casts it to the element type and writes every item as an object
          // through that item's marshaller.
          writer.writeList(FIELDS[3], ageTags, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (OfficialClassScheduleDetailQuery.AgeTag $item : (List<OfficialClassScheduleDetailQuery.AgeTag>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[4], categoryTags, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (OfficialClassScheduleDetailQuery.CategoryTag $item : (List<OfficialClassScheduleDetailQuery.CategoryTag>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString(FIELDS[5], recommendation);
          writer.writeList(FIELDS[6], courses, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (OfficialClassScheduleDetailQuery.ClassCourse $item : (List<OfficialClassScheduleDetailQuery.ClassCourse>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // resources is the only object field here that may be null, so a null is written in
          // place of a marshaller.
          writer.writeObject(FIELDS[7], resources != null ? resources.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "OfficialClassSchedule{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "ageTags=" + ageTags + ", "
          + "categoryTag=" + categoryTags + ", "
          + "recommendation=" + recommendation + ", "
          + "courses=" + courses + ", "
          + "resources=" + resources
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.OfficialClassSchedule) {
        OfficialClassScheduleDetailQuery.OfficialClassSchedule that = (OfficialClassScheduleDetailQuery.OfficialClassSchedule) o;
        // The five optional members each get a null-safe comparison; the three required ones are
        // compared directly.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.ageTags == null) ? (that.ageTags == null) : this.ageTags.equals(that.ageTags))
         && ((this.categoryTags == null) ? (that.categoryTags == null) : this.categoryTags.equals(that.categoryTags))
         && ((this.recommendation == null) ? (that.recommendation == null) : this.recommendation.equals(that.recommendation))
         && ((this.courses == null) ? (that.courses == null) : this.courses.equals(that.courses))
         && ((this.resources == null) ? (that.resources == null) : this.resources.equals(that.resources));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight rounds in FIELDS order. Each null optional member contributes 0, so a schedule with
      // only typename, id and name still gets a hash built from eight multiplies.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (ageTags == null) ? 0 : ageTags.hashCode();
        h *= 1000003;
        h ^= (categoryTags == null) ? 0 : categoryTags.hashCode();
        h *= 1000003;
        h ^= (recommendation == null) ? 0 : recommendation.hashCode();
        h *= 1000003;
        h ^= (courses == null) ? 0 : courses.hashCode();
        h *= 1000003;
        h ^= (resources == null) ? 0 : resources.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OfficialClassScheduleMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.OfficialClassSchedule> {
      /**
       * Four child mappers created with this mapper and reused for every schedule it parses. Each
       * one builds its own mappers in turn.
       */
      final OfficialClassScheduleDetailQuery.AgeTag.AgeTagMapper ageTagMapper = new OfficialClassScheduleDetailQuery.AgeTag.AgeTagMapper();

      final OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagMapper categoryTagMapper = new OfficialClassScheduleDetailQuery.CategoryTag.CategoryTagMapper();

      final OfficialClassScheduleDetailQuery.ClassCourse.ClassCourseMapper courseMapper = new OfficialClassScheduleDetailQuery.ClassCourse.ClassCourseMapper();

      final OfficialClassScheduleDetailQuery.ResourceConnection.ResourceConnectionMapper resourcesMapper = new OfficialClassScheduleDetailQuery.ResourceConnection.ResourceConnectionMapper();

      @Override
      public OfficialClassScheduleDetailQuery.OfficialClassSchedule map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        // Each tag in the list is read as an object and handed to ageTagMapper. Because the field
        // is optional, a missing list yields null rather than an empty list.
        final List<OfficialClassScheduleDetailQuery.AgeTag> ageTags = reader.readList(FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<OfficialClassScheduleDetailQuery.AgeTag>() {
          @Override
          public OfficialClassScheduleDetailQuery.AgeTag read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.AgeTag>() {
              @Override
              public OfficialClassScheduleDetailQuery.AgeTag read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return ageTagMapper.map(reader);
              }
            });
          }
        });
        // Uses the FIELDS entry whose response name is categoryTag, so the reply's categoryTag
        // array lands in categoryTags.
        final List<OfficialClassScheduleDetailQuery.CategoryTag> categoryTags = reader.readList(FIELDS[4], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<OfficialClassScheduleDetailQuery.CategoryTag>() {
          @Override
          public OfficialClassScheduleDetailQuery.CategoryTag read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.CategoryTag>() {
              @Override
              public OfficialClassScheduleDetailQuery.CategoryTag read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return categoryTagMapper.map(reader);
              }
            });
          }
        });
        final String recommendation = reader.readString(FIELDS[5]);
        // Each course is parsed by courseMapper. A course without its required resource or week
        // fails there, and the failure is raised from inside this list read.
        final List<OfficialClassScheduleDetailQuery.ClassCourse> courses = reader.readList(FIELDS[6], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<OfficialClassScheduleDetailQuery.ClassCourse>() {
          @Override
          public OfficialClassScheduleDetailQuery.ClassCourse read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.ClassCourse>() {
              @Override
              public OfficialClassScheduleDetailQuery.ClassCourse read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return courseMapper.map(reader);
              }
            });
          }
        });
        // The whole resources connection is parsed here. It can be null because index 7 is marked
        // optional.
        final OfficialClassScheduleDetailQuery.ResourceConnection resources = reader.readObject(FIELDS[7], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.ResourceConnection>() {
          @Override
          public OfficialClassScheduleDetailQuery.ResourceConnection read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return resourcesMapper.map(reader);
          }
        });
        // Arguments are passed in the constructor's order: the two tag lists before
        // recommendation, and courses before resources.
        return new OfficialClassScheduleDetailQuery.OfficialClassSchedule(__typename, id, name, ageTags, categoryTags, recommendation, courses, resources);
      }
    }
  }

  /**
   * The top of the parsed result: a single optional officialClassSchedule. The responseFieldMapper
   * chain starts here.
   */
  public static class QueryData implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The id argument is a variable reference, not a literal. The map names kind Variable and
     * variableName classScheduleId, so the library looks up the value under that key in
     * Variables.valueMap(), and the two names must match.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("officialClassSchedule", "officialClassSchedule", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "classScheduleId")
          .build()).build(), true, Collections.emptyList())
    };

    @Nullable
    final OfficialClassScheduleDetailQuery.OfficialClassSchedule officialClassSchedule;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public QueryData(@Nullable OfficialClassScheduleDetailQuery.OfficialClassSchedule officialClassSchedule) {
      // A null schedule is kept as null, and every later method of this class handles that case.
      this.officialClassSchedule = officialClassSchedule;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null schedule is written as a null object; otherwise the whole tree is written
          // through the schedule's marshaller.
          writer.writeObject(FIELDS[0], officialClassSchedule != null ? officialClassSchedule.marshaller() : null);
        }
      };
    }

    @Nullable
    public OfficialClassScheduleDetailQuery.OfficialClassSchedule officialClassSchedule() {
      return this.officialClassSchedule;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "officialClassSchedule=" + officialClassSchedule
          + "}";
      }
      return toStringCache;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassScheduleDetailQuery.QueryData) {
        OfficialClassScheduleDetailQuery.QueryData that = (OfficialClassScheduleDetailQuery.QueryData) o;
        // Two QueryData objects are equal when both schedules are null or the two schedules are
        // equal by OfficialClassSchedule.equals.
        return ((this.officialClassSchedule == null) ? (that.officialClassSchedule == null) : this.officialClassSchedule.equals(that.officialClassSchedule));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null schedule gives 1000003 XOR 0, so every QueryData with no schedule hashes to
        // 1000003.
        h ^= (officialClassSchedule == null) ? 0 : officialClassSchedule.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class QueryDataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OfficialClassScheduleDetailQuery.QueryData> {
      /**
       * Creating this mapper creates the whole mapper tree below it; responseFieldMapper() builds
       * a new one on each call.
       */
      final OfficialClassScheduleDetailQuery.OfficialClassSchedule.OfficialClassScheduleMapper scheduleMapper = new OfficialClassScheduleDetailQuery.OfficialClassSchedule.OfficialClassScheduleMapper();

      @Override
      public OfficialClassScheduleDetailQuery.QueryData map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads the optional top-level object through the schedule mapper. Its id argument was
        // resolved from the variables when the request was built, not during parsing.
        final OfficialClassScheduleDetailQuery.OfficialClassSchedule officialClassSchedule = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<OfficialClassScheduleDetailQuery.OfficialClassSchedule>() {
          @Override
          public OfficialClassScheduleDetailQuery.OfficialClassSchedule read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return scheduleMapper.map(reader);
          }
        });
        return new OfficialClassScheduleDetailQuery.QueryData(officialClassSchedule);
      }
    }
  }

  /**
   * Holds the single query variable. valueMap keeps it under the name used in the query text, valueMap()
   * hands out a read-only view, and marshaller() writes it typed as the ID custom scalar.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    @NotNull
    private final String classScheduleId;

    /**
     * Transient, so Java serialization skips it. Filled once by the constructor, and its key must
     * match the variableName in QueryData.FIELDS.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so callers go through the outer constructor, which has already rejected a
     * null id.
     */
    Variables(@NotNull String classScheduleId) {
      this.classScheduleId = classScheduleId;
      this.valueMap.put("classScheduleId", classScheduleId);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the value passes through the adapter registered
          // for CustomType.ID before it reaches the request.
          writer.writeCustom("classScheduleId", CustomType.ID, classScheduleId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map built in the constructor; any attempt to change the returned
      // map throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
