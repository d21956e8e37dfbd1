/*
 * Defines a paged GraphQL query that fetches one official class schedule by id and returns one
 * page of its resources, with page cursors and, for resources of type Album, their id, cover URL,
 * title and a boolean flag. The constructor packs the id and four optional paging inputs into
 * Variables, whose marshaller and value map supply them to the request. Responses become immutable
 * objects through a chain of nested mappers: DataMapper, then OfficialClassScheduleMapper, then
 * ResourcesMapper, which branches into PageInfoMapper and NodeMapper, and NodeMapper hands each
 * resource to ResourceMapper. Each result class also has a marshaller that writes its fields back
 * in the order of its fieldsDefinition array, plus value-based equals, a cached hashCode and a
 * cached toString.
 */
package app.classschedule;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;

public final class FetchMoreClassScheduleCoursesQuery implements ApolloOperation.Query<FetchMoreClassScheduleCoursesQuery.Data, FetchMoreClassScheduleCoursesQuery.Data, FetchMoreClassScheduleCoursesQuery.Variables> {
  /**
   * The document declares classScheduleId as required (ID!), while first, after, last and before
   * are nullable and are passed straight through as the paging arguments of resources, in the
   * usual cursor-connection style where the cursors come from PageInfoFragment. The fragment text
   * follows the query so the document is self-contained. The alias on the Album flag means the
   * response carries it under isKsMemberRes, which is the response name AlbumFragment reads.
   * Minify runs once, when the class is loaded.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query fetchMoreClassScheduleCourses($classScheduleId: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n"
      + "  officialClassSchedule(id: $classScheduleId) {\n"
      + "    __typename\n"
      + "    resources(first: $first, after: $after, last: $last, before: $before) {\n"
      + "      __typename\n"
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
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}");

  /**
   * name() returns the same string as the operation name inside queryDocument, so the two are kept
   * equal when either is edited.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "fetchMoreClassScheduleCourses";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final Variables variables;

  /**
   * Every parameter must be non-null, including the Input wrappers; an argument that should be
   * left out is passed as an Input that is not defined, not as null. Each checkNotNull throws with
   * its message before Variables is built, so no partly built query is returned.
   */
  public FetchMoreClassScheduleCoursesQuery(@NotNull String classScheduleId,
      @NotNull Input<Integer> first,
      @NotNull Input<String> after,
      @NotNull Input<Integer> last,
      @NotNull Input<String> before) {
    Utils.checkNotNull(classScheduleId, "classScheduleId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(classScheduleId, first, after, last, before);
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withTypename, boolean withFragments, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, which builds the request body from this operation's
    // document, name and variables under the given flags; the scalar adapters are needed to write
    // the ID-typed classScheduleId.
    return OperationRequestBodyComposer.compose(this, withTypename, withFragments, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // A fixed identifier returned unchanged by every instance; it is not computed at runtime from
    // queryDocument, so editing the document does not change this value.
    return "3ea7ca136df3a88813a4be180925cbec4d4b1a1110a7e37603fbbba66be8fa15";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh DataMapper per call; the mapper tree under it holds only child mappers and keeps no
    // per-response state.
    return new Data.DataMapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped result type, so the data is returned as is.
    return data;
  }

  /**
   * Album variant of a node's resource, produced by ResourceMapper when the resource's __typename
   * is Album. Its data fields are final and, except coverUrl, non-null; the volatile fields below
   * only cache values derived from them.
   */
  public static class AlbumFragment implements Resource {
    /**
     * The marshaller and the mapper address these entries by index 0 to 4, so the order must not
     * change. coverUrl is the only optional entry. Entry 4 has the response name isKsMemberRes and
     * a different server field name; reading and writing use the response name, so the aliased key
     * is the one found in the response.
     */
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final URI coverUrl;

    @NotNull
    final String title;

    /**
     * Holds the aliased boolean; it has no accessor, so outside this package it shows only through
     * equals, hashCode, toString and the marshaller.
     */
    final boolean isKsMember;

    /**
     * Lazy caches: toString and hashCode compute once and store their result here. transient keeps
     * them out of serialized form, and volatile makes a value written by one thread visible to
     * others. Two racing threads may both compute, but they store the same value because every
     * data field is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode is stored, so a thread that reads true here also sees the
     * stored hash through volatile ordering rather than the default 0.
     */
    private transient volatile boolean hashCodeMemoized;

    /**
     * coverUrl is the only argument that may be null; a null typename, id or title makes
     * checkNotNull throw with the named message.
     */
    public AlbumFragment(@NotNull String typename, @NotNull String id, @Nullable URI coverUrl,
                         @NotNull String title, boolean isKsMember) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.coverUrl = coverUrl;
      this.title = Utils.checkNotNull(title, "title == null");
      this.isKsMember = isKsMember;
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
    public ResponseFieldMarshaller marshaller() {
      // Writes the five fields in fieldsDefinition order; id and coverUrl go through writeCustom,
      // so the registered ID and URI scalar adapters convert them for output.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fieldsDefinition[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fieldsDefinition[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) fieldsDefinition[2], coverUrl);
          writer.writeString(fieldsDefinition[3], title);
          writer.writeBoolean(fieldsDefinition[4], isKsMember);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Labels the instance AsAlbum and shows the flag under its response name isKsMemberRes
        // rather than the Java field name.
        cachedToString = "AsAlbum{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "coverUrl=" + coverUrl + ", "
            + "title=" + title + ", "
            + "isKsMemberRes=" + isKsMember
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumFragment) {
        AlbumFragment that = (AlbumFragment) o;
        // Compares every field; coverUrl needs its own null branch because it is the only nullable
        // one.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
            && this.title.equals(that.title)
            && this.isKsMember == that.isKsMember;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, so
      // field order changes the result, and int overflow simply wraps. A null coverUrl contributes
      // 0, and the flag contributes 1231 for true or 1237 for false, the fixed Boolean hash codes.
      if (!hashCodeMemoized) {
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
        h ^= Boolean.valueOf(isKsMember).hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class AlbumFragmentMapper implements ResponseFieldMapper<AlbumFragment> {
      @Override
      public AlbumFragment map(ResponseReader reader) {
        // Reads the fields in definition order from the current resource object. id and coverUrl
        // are converted by the adapters registered for the ID and URI scalars, and the URI adapter
        // has to yield java.net.URI for the assignment to hold. Missing typename, id or title are
        // not caught here but by the constructor's checks.
        final String typename = reader.readString(fieldsDefinition[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fieldsDefinition[1]);
        final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) fieldsDefinition[2]);
        final String title = reader.readString(fieldsDefinition[3]);
        final boolean isKsMember = reader.readBoolean(fieldsDefinition[4]);
        return new AlbumFragment(typename, id, coverUrl, title, isKsMember);
      }
    }
  }

  /**
   * Fallback variant for a resource whose __typename is not Album; it keeps only the type name, so
   * callers can tell what the resource was but get none of its other data.
   */
  public static class ResourceUnionFragment implements Resource {
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Throws if typename, the only field, is null.
     */
    public ResourceUnionFragment(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fieldsDefinition[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsResourceUnion{"
            + "__typename=" + typename
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ResourceUnionFragment) {
        ResourceUnionFragment that = (ResourceUnionFragment) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field the hash is simply 1000003 XOR typename.hashCode().
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class ResourceUnionFragmentMapper implements ResponseFieldMapper<ResourceUnionFragment> {
      @Override
      public ResourceUnionFragment map(ResponseReader reader) {
        final String typename = reader.readString(fieldsDefinition[0]);
        return new ResourceUnionFragment(typename);
      }
    }
  }

  /**
   * The pageInfo object of a page: it keeps __typename, and the PageInfoFragment fields sit in
   * fragments, although in the response they arrive in the same object rather than nested under a
   * key.
   */
  public static class PageInfo2 {
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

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
     * Writes __typename, then lets the fragment write its own fields into the same object,
     * matching the order PageInfoMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fieldsDefinition[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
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
      if (!hashCodeMemoized) {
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

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(fieldsDefinition[0]);
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread on pageInfo; the fragment is required, so every instance
     * carries a PageInfoFragment.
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

      /**
       * writeFragment writes the fragment's fields at the current level, not under a key of their
       * own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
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
         * This fragment field has no type conditions, so readFragment applies the PageInfoFragment
         * mapper to every pageInfo object whatever its __typename.
         */
        static final ResponseField[] fieldsDefinition = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public PageInfoFragments map(ResponseReader reader) {
          final PageInfoFragment pageInfoFragment = reader.readFragment(fieldsDefinition[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Result of officialClassSchedule(id:); resources is nullable, matching its optional field
   * definition, so a schedule can come back with no page at all.
   */
  public static class OfficialClassSchedule2 {
    /**
     * The argument map binds each paging argument of resources to the operation variable of the
     * same name; the library resolves them from Variables, so a different first, after, last or
     * before gives a different field key.
     */
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("resources", "resources", new UnmodifiableMapBuilder(4)
        .put("first", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("last", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "last")
        .build())
        .put("before", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "before")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Resources2 resources;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public OfficialClassSchedule2(@NotNull String typename, @Nullable Resources2 resources) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.resources = resources;
    }

    @Nullable
    public Resources2 resources() {
      return this.resources;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fieldsDefinition[0], typename);
          // A null resources is passed to writeObject as a null marshaller instead of being
          // dereferenced.
          writer.writeObject(fieldsDefinition[1], resources != null ? resources.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "OfficialClassSchedule{"
            + "__typename=" + typename + ", "
            + "resources=" + resources
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OfficialClassSchedule2) {
        OfficialClassSchedule2 that = (OfficialClassSchedule2) o;
        return this.typename.equals(that.typename)
            && (this.resources == null ? that.resources == null : this.resources.equals(that.resources));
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
        h ^= (resources == null) ? 0 : resources.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class OfficialClassScheduleMapper implements ResponseFieldMapper<OfficialClassSchedule2> {
      final Resources2.ResourcesMapper resourcesMapper = new Resources2.ResourcesMapper();

      @Override
      public OfficialClassSchedule2 map(ResponseReader reader) {
        final String typename = reader.readString(fieldsDefinition[0]);
        // The inner reader runs only when the field holds an object; otherwise resources stays
        // null and the constructor accepts that.
        final Resources2 resources = reader.readObject(fieldsDefinition[1], new ResponseReader.ObjectReader<Resources2>() {
          @Override
          public Resources2 read(ResponseReader reader) {
            return resourcesMapper.map(reader);
          }
        });
        return new OfficialClassSchedule2(typename, resources);
      }
    }
  }

  /**
   * One item of the nodes list; its resource may be null and, when present, is an AlbumFragment or
   * a ResourceUnionFragment as chosen by ResourceMapper.
   */
  public static class Node {
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("resource", "resource", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Resource resource;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Node(@NotNull String typename, @Nullable Resource resource) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.resource = resource;
    }

    @Nullable
    public Resource resource() {
      return this.resource;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fieldsDefinition[0], typename);
          writer.writeObject(fieldsDefinition[1], resource != null ? resource.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
            + "__typename=" + typename + ", "
            + "resource=" + resource
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
            && (this.resource == null ? that.resource == null : this.resource.equals(that.resource));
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
        h ^= (resource == null) ? 0 : resource.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      /**
       * One ResourceMapper is reused for every node in the list, which works because mappers keep
       * no state between calls.
       */
      final Resource.ResourceMapper resourceMapper = new Resource.ResourceMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(fieldsDefinition[0]);
        final Resource resource = reader.readObject(fieldsDefinition[1], new ResponseReader.ObjectReader<Resource>() {
          @Override
          public Resource read(ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        return new Node(typename, resource);
      }
    }
  }

  /**
   * Common type for the resource union; callers test instanceof AlbumFragment to reach album
   * fields, since the interface itself exposes only the marshaller.
   */
  public interface Resource {

    ResponseFieldMarshaller marshaller();

    final class ResourceMapper implements ResponseFieldMapper<Resource> {
      /**
       * The type condition limits this fragment read to objects whose __typename is Album; for any
       * other type readFragment yields null and map falls through to the plain variant.
       */
      static final ResponseField[] fieldsDefinition = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"Album"})
        }))
      };

      final AlbumFragment.AlbumFragmentMapper albumFragmentMapper = new AlbumFragment.AlbumFragmentMapper();

      final ResourceUnionFragment.ResourceUnionFragmentMapper resourceUnionFragmentMapper = new ResourceUnionFragment.ResourceUnionFragmentMapper();

      @Override
      public Resource map(ResponseReader reader) {
        // The Album attempt must come first: the fallback reads only __typename and accepts any
        // type, so trying it first would also take Albums and drop their fields.
        AlbumFragment albumFragment = reader.readFragment(fieldsDefinition[0], new ResponseReader.ObjectReader<AlbumFragment>() {
          @Override
          public AlbumFragment read(ResponseReader reader) {
            return albumFragmentMapper.map(reader);
          }
        });
        if (albumFragment != null) {
          return albumFragment;
        }
        // Not an Album: read it as the plain union member.
        return resourceUnionFragmentMapper.map(reader);
      }
    }
  }

  /**
   * One page of resources: pageInfo and the nodes list are both required, and the constructor
   * throws if either is null.
   */
  public static class Resources2 {
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Resources2(@NotNull String typename, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    @NotNull
    public PageInfo2 pageInfo() {
      return this.pageInfo;
    }

    @NotNull
    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then pageInfo, then each node through its own marshaller in list
          // order; the list is cast to List<Node> because the writer callback receives a raw List.
          writer.writeString(fieldsDefinition[0], typename);
          writer.writeObject(fieldsDefinition[1], pageInfo.marshaller());
          writer.writeList(fieldsDefinition[2], nodes, new ResponseWriter.ListWriter() {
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
      if (cachedToString == null) {
        cachedToString = "Resources{"
            + "__typename=" + typename + ", "
            + "pageInfo=" + pageInfo + ", "
            + "nodes=" + nodes
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Resources2) {
        Resources2 that = (Resources2) o;
        // nodes are compared with List.equals, so two pages are equal only when they hold equal
        // nodes in the same order.
        return this.typename.equals(that.typename)
            && this.pageInfo.equals(that.pageInfo)
            && this.nodes.equals(that.nodes);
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // nodes.hashCode follows the List contract and so depends on order as well as contents;
        // since the hash is cached, the list is not expected to change after construction.
        h ^= nodes.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class ResourcesMapper implements ResponseFieldMapper<Resources2> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Resources2 map(ResponseReader reader) {
        // Reads typename, pageInfo and nodes in definition order; each list item is read as an
        // object and mapped by the shared NodeMapper.
        final String typename = reader.readString(fieldsDefinition[0]);
        final PageInfo2 pageInfo = reader.readObject(fieldsDefinition[1], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final List<Node> nodes = reader.readList(fieldsDefinition[2], new ResponseReader.ListReader<Node>() {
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
        return new Resources2(typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Holds the arguments twice: as typed fields for the marshaller that writes the request, and as
   * valueMap for code that needs plain values by name.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String classScheduleId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists classScheduleId first and then
     * whichever of first, after, last and before are defined, in that order; transient leaves it
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(@NotNull String classScheduleId, Input<Integer> first,
        Input<String> after, Input<Integer> last,
        Input<String> before) {
      this.classScheduleId = classScheduleId;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // classScheduleId always goes in; each Input is added only when defined, and a defined Input
      // is added even if its value is null. For example, first defined as 10 with the other three
      // undefined gives a map of classScheduleId and first=10 only.
      this.valueMap.put("classScheduleId", classScheduleId);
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
      // Follows the same rules as valueMap: undefined inputs are skipped entirely, while a defined
      // one is written even if its value is null. classScheduleId is written through the ID scalar
      // adapter.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("classScheduleId", CustomType.ID, classScheduleId);
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", (String) after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) before.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the map rather than a copy, so callers cannot change the
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response; officialClassSchedule is null when the response holds no schedule for
   * the id.
   */
  public static class Data implements Operation.Data {
    /**
     * The id argument is bound to the classScheduleId variable, so the field key for
     * officialClassSchedule changes with the id passed to the constructor.
     */
    static final ResponseField[] fieldsDefinition = {
      ResponseField.forObject("officialClassSchedule", "officialClassSchedule", new UnmodifiableMapBuilder(1)
        .put("id", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "classScheduleId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final OfficialClassSchedule2 officialClassSchedule;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable OfficialClassSchedule2 officialClassSchedule) {
      this.officialClassSchedule = officialClassSchedule;
    }

    @Nullable
    public OfficialClassSchedule2 officialClassSchedule() {
      return this.officialClassSchedule;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // As in the nested classes, a null schedule is written as a null marshaller rather than
          // dereferenced.
          writer.writeObject(fieldsDefinition[0], officialClassSchedule != null ? officialClassSchedule.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "officialClassSchedule=" + officialClassSchedule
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
        return (this.officialClassSchedule == null ? that.officialClassSchedule == null : this.officialClassSchedule.equals(that.officialClassSchedule));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (officialClassSchedule == null) ? 0 : officialClassSchedule.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final OfficialClassSchedule2.OfficialClassScheduleMapper officialClassScheduleMapper = new OfficialClassSchedule2.OfficialClassScheduleMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Entry point of parsing: reads the one root field, and only when it holds an object does
        // the nested chain run down to the page, its nodes and their resources.
        final OfficialClassSchedule2 officialClassSchedule = reader.readObject(fieldsDefinition[0], new ResponseReader.ObjectReader<OfficialClassSchedule2>() {
          @Override
          public OfficialClassSchedule2 read(ResponseReader reader) {
            return officialClassScheduleMapper.map(reader);
          }
        });
        return new Data(officialClassSchedule);
      }
    }
  }
}
