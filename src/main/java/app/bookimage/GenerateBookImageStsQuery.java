/*
 * Describes a GraphQL query with no arguments that asks the server for a storage credential set
 * plus three download locations for a record book, and maps the JSON answer into immutable
 * objects. At the top, the query object supplies its id, minified document, name and empty
 * variables to the Apollo client runtime. A response is read by Data.DataMapper, which hands the
 * nested object to AppRecordBookStsMapper. That mapper picks AsAppRecordBookStsType when the
 * reported __typename is AppRecordBookStsType and otherwise falls back to AsSts. Each marshaller
 * writes the same fields back out in the order the mappers read them, and each value class caches
 * its toString and hashCode results.
 */
package app.bookimage;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.StsFragment;

public final class GenerateBookImageStsQuery implements ApolloOperation.Query<GenerateBookImageStsQuery.Data, GenerateBookImageStsQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() next to QUERY_DOCUMENT; treat it as bound to that exact document
   * text and keep the two in step when either is edited.
   */
  public static final String OPERATION_ID = "28eb469d2d07d5f5d6bc8056072f2c2c5cfcca6516afef7a0e006ec2a66d4913";

  /**
   * Minified once at class load. The aliases (contentJsonDownloadUrl: contentJsonPath and the
   * rest) become the JSON keys in the response, so they must match the response names in
   * AsAppRecordBookStsType.RESPONSE_FIELDS. StsFragment is spread inside the AppRecordBookStsType
   * inline fragment, so its fields are requested only for that concrete type.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userGenerateBookImageSts {\n" +
      "  appRecordBookSts {\n" +
      "    __typename\n" +
      "    ... on AppRecordBookStsType {\n" +
      "      ... StsFragment\n" +
      "      contentJsonDownloadUrl: contentJsonPath\n" +
      "      bookCoverUrl: coverPath\n" +
      "      imagesZipDownloadUrl: imagePath\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment StsFragment on Sts {\n" +
      "  __typename\n" +
      "  accessKeySecret\n" +
      "  accessKeyId\n" +
      "  expiration\n" +
      "  securityToken\n" +
      "  endpoint\n" +
      "  bucket\n" +
      "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userGenerateBookImageSts";
    }
  };

  /**
   * The document declares no variables, so the shared empty instance serves every request.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates entirely to Apollo's composer; the two flags are passed through unchanged, and
    // this class adds nothing of its own to the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // The raw and wrapped data types are both Data, so the parsed result is handed back unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper per call, and each mapper builds its own nested mappers once in its field
    // initialisers.
    return new Data.DataMapper();
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("appRecordBookSts", "appRecordBookSts", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AppRecordBookSts appRecordBookSts;

    /**
     * The field is final, so a cached string never goes stale; a race between threads can only
     * compute the same text twice.
     */
    private transient volatile String toStringVal;

    private transient volatile int hashCode;

    /**
     * Guards hashCode so a computed value of 0 is still treated as cached; both fields are
     * volatile, and a concurrent first call at worst recomputes the same number.
     */
    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable AppRecordBookSts appRecordBookSts) {
      this.appRecordBookSts = appRecordBookSts;
    }

    public @Nullable AppRecordBookSts getAppRecordBookSts() {
      return this.appRecordBookSts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the only entry in RESPONSE_FIELDS, so this pairs the field definition with
          // its value.
          writer.writeObject(RESPONSE_FIELDS[0], appRecordBookSts != null ? appRecordBookSts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringVal == null) {
        this.toStringVal =
          "Data{"
            + "appRecordBookSts=" + appRecordBookSts
            + "}";
      }
      return this.toStringVal;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.appRecordBookSts == null) ? (that.appRecordBookSts == null) : this.appRecordBookSts.equals(that.appRecordBookSts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        // Worked value: with a null appRecordBookSts the result is 1 * 1000003 ^ 0 = 1000003;
        // otherwise that constant is XORed with the child's hash.
        h *= 1000003;
        h ^= (this.appRecordBookSts == null) ? 0 : this.appRecordBookSts.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call, so mapping keeps no
       * per-response state here.
       */
      final AppRecordBookSts.AppRecordBookStsMapper appRecordBookStsMapper = new AppRecordBookSts.AppRecordBookStsMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback reaches the nested mapper with a reader positioned inside the
        // appRecordBookSts object; Data accepts whatever comes back, including null, since the
        // field is optional.
        final AppRecordBookSts appRecordBookSts = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<AppRecordBookSts>() {
          @Override
          public AppRecordBookSts read(ResponseReader reader) {
            return appRecordBookStsMapper.map(reader);
          }
        });
        return new Data(appRecordBookSts);
      }
    }
  }

  /**
   * Its two implementations in this file are AsAppRecordBookStsType, carrying the URLs and
   * credentials, and AsSts, carrying only __typename; callers tell them apart with instanceof.
   */
  public interface AppRecordBookSts {
    ResponseFieldMarshaller marshaller();

    final class AppRecordBookStsMapper implements ResponseFieldMapper<AppRecordBookSts> {
      /**
       * The type condition lists only AppRecordBookStsType, which is the single concrete type that
       * gets the full field set.
       */
      static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"AppRecordBookStsType"})
        }))
      };

      final AsAppRecordBookStsType.AsAppRecordBookStsTypeMapper asAppRecordBookStsTypeMapper = new AsAppRecordBookStsType.AsAppRecordBookStsTypeMapper();

      final AsSts.Mapper asStsMapper = new AsSts.Mapper();

      @Override
      public AppRecordBookSts map(ResponseReader reader) {
        // readFragment checks __typename against the condition above and invokes the callback only
        // on a match; otherwise this yields null.
        AsAppRecordBookStsType asAppRecordBookStsType = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<AsAppRecordBookStsType>() {
          @Override
          public AsAppRecordBookStsType read(ResponseReader reader) {
            return asAppRecordBookStsTypeMapper.map(reader);
          }
        });
        // A match wins outright; the fallback below runs only for any other type name.
        if (asAppRecordBookStsType != null) {
          return asAppRecordBookStsType;
        }
        // Any other concrete type only carries its __typename
        return asStsMapper.map(reader);
      }
    }
  }

  public static class AsAppRecordBookStsType implements AppRecordBookSts {
    /**
     * Each entry pairs a response key (the alias) with the schema field name. Indices 0 to 3 are
     * read and written in this order by the mapper and the marshaller, so reordering entries
     * changes which value lands in which field.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentJsonDownloadUrl", "contentJsonPath", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookCoverUrl", "coverPath", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imagesZipDownloadUrl", "imagePath", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String contentJsonDownloadUrl;

    @NotNull
    final String bookCoverUrl;

    @NotNull
    final String imagesZipDownloadUrl;

    /**
     * Holds the credential fields that come from the StsFragment spread, kept apart from this
     * type's own fields.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringVal;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public AsAppRecordBookStsType(@NotNull String typename,
        @NotNull String contentJsonDownloadUrl, @NotNull String bookCoverUrl,
        @NotNull String imagesZipDownloadUrl, @NotNull Fragments fragments) {
      // The mapper passes readString results straight in, so an absent or null value in the
      // response fails here rather than producing a half-built object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.contentJsonDownloadUrl = Utils.checkNotNull(contentJsonDownloadUrl, "contentJsonDownloadUrl == null");
      this.bookCoverUrl = Utils.checkNotNull(bookCoverUrl, "bookCoverUrl == null");
      this.imagesZipDownloadUrl = Utils.checkNotNull(imagesZipDownloadUrl, "imagesZipDownloadUrl == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String contentJsonDownloadUrl() {
      return this.contentJsonDownloadUrl;
    }

    public @NotNull String bookCoverUrl() {
      return this.bookCoverUrl;
    }

    public @NotNull String imagesZipDownloadUrl() {
      return this.imagesZipDownloadUrl;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the own fields in RESPONSE_FIELDS order, then lets the fragments marshaller add
          // the credential fields to the same object.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], contentJsonDownloadUrl);
          writer.writeString(RESPONSE_FIELDS[2], bookCoverUrl);
          writer.writeString(RESPONSE_FIELDS[3], imagesZipDownloadUrl);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringVal == null) {
        this.toStringVal =
          "AsAppRecordBookStsType{"
            + "__typename=" + typename + ", "
            + "contentJsonDownloadUrl=" + contentJsonDownloadUrl + ", "
            + "bookCoverUrl=" + bookCoverUrl + ", "
            + "imagesZipDownloadUrl=" + imagesZipDownloadUrl + ", "
            + "fragments=" + fragments
            + "}";
      }
      return this.toStringVal;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAppRecordBookStsType) {
        AsAppRecordBookStsType that = (AsAppRecordBookStsType) o;
        return this.typename.equals(that.typename)
         && this.contentJsonDownloadUrl.equals(that.contentJsonDownloadUrl)
         && this.bookCoverUrl.equals(that.bookCoverUrl)
         && this.imagesZipDownloadUrl.equals(that.imagesZipDownloadUrl)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds five fields into the hash, each step multiplying by 1000003 and XORing the next
      // field's hash. With a single field this would be 1000003 ^ typename.hashCode(); the same
      // pattern repeats for every field.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.contentJsonDownloadUrl.hashCode();
        h *= 1000003;
        h ^= this.bookCoverUrl.hashCode();
        h *= 1000003;
        h ^= this.imagesZipDownloadUrl.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class AsAppRecordBookStsTypeMapper implements ResponseFieldMapper<AsAppRecordBookStsType> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public AsAppRecordBookStsType map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String contentJsonDownloadUrl = reader.readString(RESPONSE_FIELDS[1]);
        final String bookCoverUrl = reader.readString(RESPONSE_FIELDS[2]);
        final String imagesZipDownloadUrl = reader.readString(RESPONSE_FIELDS[3]);
        // Uses the same reader positioned on the same JSON object, because the fragment fields sit
        // beside the own fields rather than in a nested object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new AsAppRecordBookStsType(typename, contentJsonDownloadUrl, bookCoverUrl, imagesZipDownloadUrl, fragments);
      }
    }

    /**
     * Wraps the optional StsFragment so that its credentials (key id, secret, token, expiration,
     * endpoint, bucket) can be reached through fragments().stsFragment().
     */
    public static class Fragments {
      @Nullable
      final StsFragment stsFragment;

      private transient volatile String toStringVal;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@Nullable StsFragment stsFragment) {
        this.stsFragment = stsFragment;
      }

      public @Nullable StsFragment stsFragment() {
        return this.stsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A missing fragment contributes nothing to the written output rather than writing a
            // null object.
            if (stsFragment != null) {
              writer.writeFragment(stsFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.toStringVal == null) {
          this.toStringVal =
            "Fragments{"
              + "stsFragment=" + stsFragment
              + "}";
        }
        return this.toStringVal;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.stsFragment == null) ? (that.stsFragment == null) : this.stsFragment.equals(that.stsFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (this.stsFragment == null) ? 0 : this.stsFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Lists four concrete type names; a __typename outside this list leaves stsFragment null
         * even though AsAppRecordBookStsType was chosen.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"AppAvatarStsType", "AppRecordBookStsType", "AppUserRecordVoiceStsType", "GalnoRioStsType"})
          }))
        };

        final StsFragment.Mapper stsFragmentMapper = new StsFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The callback runs only when the type condition matches, so the StsFragment mapper
          // never sees an object of another type.
          final StsFragment stsFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<StsFragment>() {
            @Override
            public StsFragment read(ResponseReader reader) {
              return stsFragmentMapper.map(reader);
            }
          });
          return new Fragments(stsFragment);
        }
      }
    }
  }

  /**
   * Fallback shape for any type other than AppRecordBookStsType: it keeps only the type name, so
   * callers cannot get URLs or credentials from it.
   */
  public static class AsSts implements AppRecordBookSts {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String toStringVal;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * As with AsAppRecordBookStsType, a missing __typename in the response is rejected here by
     * Utils.checkNotNull.
     */
    public AsSts(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringVal == null) {
        this.toStringVal =
          "AsSts{"
            + "__typename=" + typename
            + "}";
      }
      return this.toStringVal;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSts) {
        AsSts that = (AsSts) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsSts> {
      @Override
      public AsSts map(ResponseReader reader) {
        // Reads only __typename, so any other keys present in the object are not mapped.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        return new AsSts(typename);
      }
    }
  }
}
