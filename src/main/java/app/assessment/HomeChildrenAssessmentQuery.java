/*
 * Defines a GraphQL query with no variables that fetches homeChildrenAssessment through
 * HomeChildrenAssessmentBaseInfoFragment and maps the reply into nested value classes.
 * HomeChildrenAssessmentDataMapper reads the optional top-level object and hands its reader to
 * HomeChildrenAssessmentInfoMapper. That mapper reads __typename and then has
 * HomeChildrenAssessmentFragmentsMapper build the base-info fragment. Marshalling runs the other
 * way: the data writes the object, then the info writes __typename and runs the fragment
 * marshaller on the same writer, so fragment fields land beside __typename rather than in a nested
 * object. Each class caches hashCode and toString lazily over its final fields.
 */
package app.assessment;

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

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.HomeChildrenAssessmentBaseInfoFragment;

public final class HomeChildrenAssessmentQuery implements ApolloOperation.Query<HomeChildrenAssessmentQuery.HomeChildrenAssessmentData, HomeChildrenAssessmentQuery.HomeChildrenAssessmentData, Operation.Variables> {
  /**
   * The fragment definitions follow the query because the spreads chain: the base-info fragment
   * spreads PopupFragment, which in turn spreads PopupButtonFragment and PopupImageFragment. A
   * GraphQL document must define every fragment it spreads, so removing any definition would leave
   * a spread unresolved.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query homeChildrenAssessment {\n"
          + "  homeChildrenAssessment {\n"
          + "    __typename\n"
          + "    ...HomeChildrenAssessmentBaseInfoFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment HomeChildrenAssessmentBaseInfoFragment on HomeChildrenAssessment {\n"
          + "  __typename\n"
          + "  isAssessment\n"
          + "  firstEntryImage\n"
          + "  firstEntryImageMD5\n"
          + "  firstEntryImageUrl\n"
          + "  popup {\n"
          + "    __typename\n"
          + "    ...PopupFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment PopupFragment on Popup {\n"
          + "  __typename\n"
          + "  id\n"
          + "  type\n"
          + "  title\n"
          + "  content\n"
          + "  isForce\n"
          + "  canBeClosed\n"
          + "  buttons {\n"
          + "    __typename\n"
          + "    ...PopupButtonFragment\n"
          + "  }\n"
          + "  image {\n"
          + "    __typename\n"
          + "    ...PopupImageFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment PopupButtonFragment on PopupButton {\n"
          + "  __typename\n"
          + "  type\n"
          + "  name\n"
          + "  url\n"
          + "}\n"
          + "fragment PopupImageFragment on PopupImage {\n"
          + "  __typename\n"
          + "  src\n"
          + "  url\n"
          + "}"
  );

  /**
   * Its name() returns the same operation name that QUERY_DOCUMENT declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "homeChildrenAssessment";
    }
  };

  /**
   * The document declares no variables, so the shared empty instance is used.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public ResponseFieldMapper<HomeChildrenAssessmentData> responseFieldMapper() {
    return new HomeChildrenAssessmentData.HomeChildrenAssessmentDataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer; the flags choose whether the body carries persisted-query
    // data and whether it carries the full multi-fragment QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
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
  public String operationId() {
    // Fixed identifier for this operation; it does not vary per instance.
    return "39d682f238f207f4a324e3839a2c9d761845658a337451e445d0150f5c6f0419";
  }

  @Override
  public HomeChildrenAssessmentData wrapData(HomeChildrenAssessmentData data) {
    // Data and wrapped type coincide, so the parsed data is returned unchanged.
    return data;
  }

  public static class HomeChildrenAssessmentInfo {
    /**
     * FIELDS[0] is the descriptor used to read and write __typename; the fragment's own fields are
     * handled by the fragment mapper and marshaller, not listed here.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
          };

    @NotNull
    final String typename;
    @NotNull
    private final HomeChildrenAssessmentFragments fragments;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public HomeChildrenAssessmentInfo(@NotNull String typename, @NotNull HomeChildrenAssessmentFragments homeChildrenAssessmentFragments) {
      // Both arguments are null-checked, so every instance has a typename and a fragments holder.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(homeChildrenAssessmentFragments, "fragments == null");
    }

    @NotNull
    public HomeChildrenAssessmentFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], HomeChildrenAssessmentInfo.this.typename);
          // Runs after __typename on the same writer, so the fragment's fields are written flat
          // into this object, matching how the mapper obtains them.
          HomeChildrenAssessmentInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof HomeChildrenAssessmentInfo) {
        HomeChildrenAssessmentInfo homeChildrenAssessment = (HomeChildrenAssessmentInfo) obj;
        // Equality needs both the typename and the fragments to match, and the fragments in turn
        // compare the base-info fragment.
        return this.typename.equals(homeChildrenAssessment.typename) && this.fragments.equals(homeChildrenAssessment.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Computed as ((h ^ 1000003) * 1000003) ^ f, where h is the typename hash and f is the
        // fragments hash, itself the base-info fragment hash ^ 1000003.
        this.cachedHashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode()));
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The label is the response field name, e.g. HomeChildrenAssessment{__typename=X,
        // fragments=Fragments{...}}.
        StringBuilder builder = new StringBuilder().append("HomeChildrenAssessment{").append("__typename=").append(this.typename).append(", ").append("fragments=").append(this.fragments).append("}");
        this.cachedToString = builder.toString();
      }
      return this.cachedToString;
    }

    public static final class HomeChildrenAssessmentInfoMapper implements ResponseFieldMapper<HomeChildrenAssessmentInfo> {
      /**
       * Created once per info mapper and reused for every map call.
       */
      final HomeChildrenAssessmentFragments.HomeChildrenAssessmentFragmentsMapper fragmentsMapper = new HomeChildrenAssessmentFragments.HomeChildrenAssessmentFragmentsMapper();

      @Override
      public HomeChildrenAssessmentInfo map(ResponseReader reader) {
        // The fragment is read from the same object as the typename.
        return new HomeChildrenAssessmentInfo(reader.readString(FIELDS[0]), fragmentsMapper.map(reader));
      }
    }

    /**
     * Holds the fragments spread on homeChildrenAssessment, which here is just the base-info
     * fragment.
     */
    public static class HomeChildrenAssessmentFragments {
      @NotNull
      final HomeChildrenAssessmentBaseInfoFragment homeChildrenAssessmentBaseInfoFragment;

      private transient volatile String cachedToString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public HomeChildrenAssessmentFragments(@NotNull HomeChildrenAssessmentBaseInfoFragment baseInfoFragment) {
        // A null fragment fails here with a message naming homeChildrenAssessmentBaseInfoFragment.
        this.homeChildrenAssessmentBaseInfoFragment = Utils.checkNotNull(baseInfoFragment, "homeChildrenAssessmentBaseInfoFragment == null");
      }

      @NotNull
      public HomeChildrenAssessmentBaseInfoFragment getHomeChildrenAssessmentBaseInfoFragment() {
        return this.homeChildrenAssessmentBaseInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the fragment's marshaller the current writer, so its fields are
            // written into the enclosing object.
            writer.writeFragment(homeChildrenAssessmentBaseInfoFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof HomeChildrenAssessmentFragments) {
          HomeChildrenAssessmentFragments fragments = (HomeChildrenAssessmentFragments) obj;
          return this.homeChildrenAssessmentBaseInfoFragment.equals(fragments.homeChildrenAssessmentBaseInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          // Computed as fragment hash ^ 1000003, e.g. a fragment hashing to 0 gives 1000003.
          this.cachedHashCode = ((this.homeChildrenAssessmentBaseInfoFragment.hashCode() ^ 1000003));
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          // Delegates to the fragment's own toString inside the Fragments{...} wrapper.
          this.cachedToString = "Fragments{" + "homeChildrenAssessmentBaseInfoFragment=" + this.homeChildrenAssessmentBaseInfoFragment + "}";
        }
        return this.cachedToString;
      }

      public static final class HomeChildrenAssessmentFragmentsMapper implements ResponseFieldMapper<HomeChildrenAssessmentFragments> {
        /**
         * Descriptor passed to readFragment; its condition list is empty, so reading the base-info
         * fragment has no type condition attached.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
              };
        final HomeChildrenAssessmentBaseInfoFragment.HomeChildrenAssessmentBaseInfoFragmentMapper homeChildrenAssessmentBaseInfoFragmentMapper = new HomeChildrenAssessmentBaseInfoFragment.HomeChildrenAssessmentBaseInfoFragmentMapper();

        @Override
        @NotNull
        public HomeChildrenAssessmentFragments map(ResponseReader reader) {
          // readFragment passes the current object's reader to the base-info mapper; its result
          // goes through the constructor's null check, so a null result throws there rather than
          // producing an empty holder.
          return new HomeChildrenAssessmentFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HomeChildrenAssessmentBaseInfoFragment>() {
            @Override
            public HomeChildrenAssessmentBaseInfoFragment read(ResponseReader reader) {
              return homeChildrenAssessmentBaseInfoFragmentMapper.map(reader);
            }
          }));
        }
      }
    }
  }

  public static class HomeChildrenAssessmentData implements Operation.Data {
    /**
     * The true flag marks homeChildrenAssessment as optional, so the parsed payload may be null.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forObject("homeChildrenAssessment", "homeChildrenAssessment", null, true, Collections.emptyList())
          };

    @Nullable
    final HomeChildrenAssessmentInfo homeChildrenAssessment;

    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public HomeChildrenAssessmentData(@Nullable HomeChildrenAssessmentInfo homeChildrenAssessmentInfo) {
      this.homeChildrenAssessment = homeChildrenAssessmentInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when absent; otherwise the info marshaller writes __typename and
          // the fragment fields.
          writer.writeObject(FIELDS[0], homeChildrenAssessment != null ? homeChildrenAssessment.marshaller() : null);
        }
      };
    }

    @Nullable
    public HomeChildrenAssessmentInfo getHomeChildrenAssessment() {
      return this.homeChildrenAssessment;
    }

    @Override
    public boolean equals(Object obj) {
      // Equal when both payloads are null or the payloads are equal; null against non-null is
      // unequal.
      boolean equal = true;
      if (obj == this) {
        return true;
      }
      if (obj instanceof HomeChildrenAssessmentData) {
        HomeChildrenAssessmentData other = (HomeChildrenAssessmentData) obj;
        HomeChildrenAssessmentInfo homeChildrenAssessmentInfo = this.homeChildrenAssessment;
        HomeChildrenAssessmentInfo otherInfo = other.homeChildrenAssessment;
        if (homeChildrenAssessmentInfo == null) {
          if (otherInfo != null) {
            equal = false;
          }
        } else if (homeChildrenAssessmentInfo.equals(otherInfo)) {
        } else {
          equal = false;
        }
        return equal;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        HomeChildrenAssessmentInfo homeChildrenAssessmentInfo = this.homeChildrenAssessment;
        // A null payload hashes to 0 ^ 1000003 = 1000003.
        this.cachedHashCode = ((homeChildrenAssessmentInfo == null ? 0 : homeChildrenAssessmentInfo.hashCode()) ^ 1000003);
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{" + "homeChildrenAssessment=" + this.homeChildrenAssessment + "}";
      }
      return this.cachedToString;
    }

    public static final class HomeChildrenAssessmentDataMapper implements ResponseFieldMapper<HomeChildrenAssessmentData> {
      /**
       * Created once per data mapper and reused for every map call.
       */
      final HomeChildrenAssessmentInfo.HomeChildrenAssessmentInfoMapper homeChildrenAssessmentMapper = new HomeChildrenAssessmentInfo.HomeChildrenAssessmentInfoMapper();

      @Override
      public HomeChildrenAssessmentData map(ResponseReader responseReader) {
        // readObject returns null for a null response value without calling the inner reader;
        // otherwise the info mapper builds the payload from the nested object's reader.
        return new HomeChildrenAssessmentData(responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<HomeChildrenAssessmentInfo>() {
          @Override
          public HomeChildrenAssessmentInfo read(ResponseReader reader) {
            return homeChildrenAssessmentMapper.map(reader);
          }
        }));
      }
    }
  }
}
