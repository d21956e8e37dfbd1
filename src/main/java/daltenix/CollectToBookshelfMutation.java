/*
 * Builds the GraphQL mutation that sends one ID and reads back a group object whose fields come
 * from a chain of fragments. The operation supplies the query text, its name and a root mapper. On
 * a reply, Data's mapper reads the collectToBookshelf object, and CollectToBookshelf's mapper
 * reads __typename and then lets FragmentsMapper read the same object as a
 * DalteNixGroupBaseFragment. The marshallers follow the same path backwards and write the
 * fragment's fields into the same object as __typename. The variables are fixed when the mutation
 * is constructed and are exposed both as a map and through a marshaller.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import app.fragment.DalteNixGroupBaseFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Apollo operation for the single-book collect mutation. The generic arguments use
 * Data as both the raw data type and the wrapped result, so the result needs no
 * conversion.
 */
public final class CollectToBookshelfMutation implements ApolloOperation.Mutation<CollectToBookshelfMutation.Data, CollectToBookshelfMutation.Data, CollectToBookshelfMutation.CollectToBookshelfVariables> {
  /**
   * The document carries the definition of every fragment reached from the spread, including
   * fragments nested inside other fragments, because GraphQL rejects a spread whose fragment is
   * not defined in the same document. Adding a field to a fragment therefore means editing its
   * text here as well.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CollectToBookShelf($id: ID!) {\n"
      + "  collectToBookshelf(id: $id) {\n"
      + "    __typename\n"
      + "    ...DalteNixGroupBaseFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixGroupBaseFragment on DalteNixGroup {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publishedAt\n"
      + "  currentDalteNix {\n"
      + "    __typename\n"
      + "    ...DalteNixBaseInfoFragment\n"
      + "    dalteNixModes {\n"
      + "      __typename\n"
      + "      ...DalteNixModeBaseFragment\n"
      + "    }\n"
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
      + "fragment DalteNixModeBaseFragment on DalteNixMode {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  officialReadingVoiceId\n"
      + "  currentVoice {\n"
      + "    __typename\n"
      + "    ...DalteNixVoiceBaseFragment\n"
      + "  }\n"
      + "  voices {\n"
      + "    __typename\n"
      + "    ...DalteNixVoiceBaseFragment\n"
      + "  }\n"
      + "  modeType\n"
      + "}"
  );

  /**
   * Matches the name after the mutation keyword, CollectToBookShelf with a capital S. This differs
   * from the field name collectToBookshelf used in Data's RESPONSE_FIELDS.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CollectToBookShelf";
    }
  };

  private final CollectToBookshelfVariables variables;

  /**
   * This is the only place that checks id for null before the variables object stores it; the
   * variables constructor does no check of its own.
   */
  public CollectToBookshelfMutation(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new CollectToBookshelfVariables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed identifier passed to the library along with the query text; the same value is
    // returned on every call.
    return "3f8da2fbd4fa4dd97ddc462845449fdccef9dbe975646955701200e4a377251a";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call; it creates its own object mapper, which in turn creates
    // its fragments mapper.
    return new Data.CollectToBookshelfDataMapper();
  }

  @Override
  public CollectToBookshelfVariables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean withDataFieldName, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
     // Delegates to the library composer and passes this operation, so the composer can read the
     // name and variables, and the query text when withQueryDocument is true.
     return OperationRequestBodyComposer.compose(this, withDataFieldName, withQueryDocument, scalarTypeAdapters);
  }

  public static final class CollectToBookshelfVariables extends Operation.Variables {
    /**
     * Filled only by the constructor with the single id entry; it is transient, so Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String id;

    CollectToBookshelfVariables(@NotNull String id) {
      this.id = id;
      // The key must equal the variable name "id" used in QUERY_DOCUMENT and in
      // Data's argument map.
      this.valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the single id variable tagged with the ID scalar type, so its value goes
          // through that scalar's adapter.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on every call, so callers cannot change the variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * The collectToBookshelf object. Apart from __typename, its contents come only through the
   * DalteNixGroupBaseFragment spread, which is why it holds a Fragments object instead of its
   * own fields.
   */
  public static class CollectToBookshelf {
    /**
     * Both entries describe __typename, and the marshaller and mapper below use only index 0. The
     * fragment's own fields are described by the fragment types, not in this array.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    /**
     * Holds what was read through the fragment spread; it is private and reached through
     * fragments().
     */
    private final @NotNull CollectToBookshelfMutation.CollectToBookshelf.Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public CollectToBookshelf(@NotNull String typename,
        @NotNull CollectToBookshelfMutation.CollectToBookshelf.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both values are required, so a reply that yields no fragment data fails here.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull CollectToBookshelfMutation.CollectToBookshelf.Fragments fragments(
        ) {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, and then the fragment marshaller writes its fields to the
          // same writer. Those fields end up next to __typename in one object rather than under a
          // nested key.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          final Fragments fragments = CollectToBookshelf.this.fragments;
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "CollectToBookshelf{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectToBookshelfMutation.CollectToBookshelf) {
        CollectToBookshelfMutation.CollectToBookshelf that = (CollectToBookshelfMutation.CollectToBookshelf) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // h = ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash. The value is stored
        // once, and the flag keeps a result of 0 from being recomputed.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Groups the fragment objects that are spread into CollectToBookshelf; here that is the single
     * DalteNixGroupBaseFragment.
     */
    public static class Fragments {
      final @NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
        this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
      }

      public @NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment(
          ) {
        return this.dalteNixGroupBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's output to the current object rather than opening a
            // new one.
            writer.writeFragment(dalteNixGroupBaseFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toString == null) {
          toString = "Fragments{"
            + "dalteNixGroupBaseFragment=" + dalteNixGroupBaseFragment
            + "}";
        }
        return toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CollectToBookshelfMutation.CollectToBookshelf.Fragments) {
          CollectToBookshelfMutation.CollectToBookshelf.Fragments that = (CollectToBookshelfMutation.CollectToBookshelf.Fragments) o;
          // Equality depends only on the wrapped fragment's own equals.
          return this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Computed once as (1 * 1000003) ^ the fragment's hash and reused on every later call.
          h ^= dalteNixGroupBaseFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * readFragment receives this __typename entry rather than a named field, because the
         * fragment's fields sit on the enclosing object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

        @Override
        public @NotNull CollectToBookshelf.Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor throws, because the fragment is
          // non-null.
          DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
            @Override
            public DalteNixGroupBaseFragment read(ResponseReader reader) {
              return dalteNixGroupBaseFragmentMapper.map(reader);
            }
          });
          return new CollectToBookshelf.Fragments(dalteNixGroupBaseFragment);
        }
      }
    }

    public static final class CollectToBookshelfMapper implements ResponseFieldMapper<CollectToBookshelf> {
      /**
       * One fragments mapper per object mapper, reused on every call to map.
       */
      final CollectToBookshelf.Fragments.FragmentsMapper fragmentsFieldMapper = new CollectToBookshelf.Fragments.FragmentsMapper();

      @Override
      public CollectToBookshelf map(ResponseReader reader) {
        // Both values are read from the same reader, because the fragment's fields sit at the same
        // level as __typename.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final CollectToBookshelf.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CollectToBookshelf(typename, fragments);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map ties the id argument to the id variable. The true flag marks
     * collectToBookshelf as optional, so Data may hold null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("collectToBookshelf", "collectToBookshelf", new UnmodifiableMapBuilder(1)
      .put("id", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
    .build(), true, Collections.emptyList())
    };

    final @Nullable CollectToBookshelfMutation.CollectToBookshelf collectToBookshelf;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable CollectToBookshelfMutation.CollectToBookshelf collectToBookshelf) {
      this.collectToBookshelf = collectToBookshelf;
    }

    public @Nullable CollectToBookshelfMutation.CollectToBookshelf collectToBookshelf(
        ) {
      return this.collectToBookshelf;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the object is null, the field is still written, with a null marshaller, instead
          // of being skipped.
          writer.writeObject(RESPONSE_FIELDS[0], collectToBookshelf != null ? collectToBookshelf.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectToBookshelfMutation.Data) {
        CollectToBookshelfMutation.Data that = (CollectToBookshelfMutation.Data) o;
        // The comparison handles null: two Data objects holding null are equal, and a null object
        // never equals a non-null one.
        return ((this.collectToBookshelf == null) ? (that.collectToBookshelf == null) : this.collectToBookshelf.equals(that.collectToBookshelf));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null result contributes 0, so a Data built with null hashes to 1000003.
        h ^= (collectToBookshelf == null) ? 0 : collectToBookshelf.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "collectToBookshelf=" + collectToBookshelf
          + "}";
      }
      return toString;
    }

    public static final class CollectToBookshelfDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data mapper and reused on every call to map.
       */
      final CollectToBookshelfMutation.CollectToBookshelf.CollectToBookshelfMapper collectToBookshelfFieldMapper = new CollectToBookshelfMutation.CollectToBookshelf.CollectToBookshelfMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject enters the collectToBookshelf object first, and then the nested mapper reads
        // __typename and the fragment from inside it.
        final CollectToBookshelfMutation.CollectToBookshelf collectToBookshelf = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CollectToBookshelfMutation.CollectToBookshelf>() {
          @Override
          public CollectToBookshelfMutation.CollectToBookshelf read(ResponseReader reader) {
            return collectToBookshelfFieldMapper.map(reader);
          }
        });
        return new Data(collectToBookshelf);
      }
    }
  }
}
