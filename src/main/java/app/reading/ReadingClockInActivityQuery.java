/*
 * Describes a GraphQL query, readingClockInActivity, which takes no variables and asks for one
 * nullable object whose fields come from ReadingActivityFragment. The outer class supplies the
 * minified document, the operation name and identifier, and builds the request body through the
 * Apollo composer. Parsing runs top-down: Data.DataMapper reads the root field and hands the
 * nested object to Activity2.ActivityMapper. That mapper reads __typename, then lets
 * Fragments.FragmentsMapper build the fragment through ReadingActivityFragment's own mapper.
 * Marshalling walks the same chain back, with each level writing its own fields and delegating to
 * the next. The result classes keep their data in final fields and cache toString and hashCode
 * lazily.
 */
package app.reading;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.ReadingActivityFragment;

public final class ReadingClockInActivityQuery implements ApolloOperation.Query<ReadingClockInActivityQuery.Data, ReadingClockInActivityQuery.Data, Operation.Variables> {
  /**
   * Built once when the class loads; the minifier strips the newlines and indentation of the
   * readable text. The fragment definition travels in the same document because GraphQL requires
   * every spread, here ...ReadingActivityFragment, to have its definition present.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query readingClockInActivity {\n"
      + "  readingClockInActivity {\n"
      + "    __typename\n"
      + "    ...ReadingActivityFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment ReadingActivityFragment on ReadingClockInActivity {\n"
      + "  __typename\n"
      + "  id\n"
      + "  isShow\n"
      + "  imageUrl\n"
      + "  linkUrl\n"
      + "  name\n"
      + "}");

  /**
   * A single anonymous instance, so every query object returns the same OperationName, whose text
   * matches the operation declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "readingClockInActivity";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is kept and variables() has
   * nothing to serialize.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A constant, returned unchanged on every call and not derived from any instance state.
    return "eb0ed4f5469605d9aee0e100298c0f736520c29f3f05aebbaa04daf2b50c38d0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ReadingClockInActivityQuery.Data wrapData(ReadingClockInActivityQuery.Data data) {
    return data;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInActivityQuery.Data> responseFieldMapper() {
    return new ReadingClockInActivityQuery.Data.DataMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
     @NotNull ScalarTypeAdapters adapters) {
    // Passes this operation and both flags straight to the Apollo composer, which reads the
    // document, name and empty variables through the methods above.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, adapters);
  }

  /**
   * Root of the response, holding the single top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag marks readingClockInActivity as optional, which is why the field and the
     * constructor accept null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("readingClockInActivity", "readingClockInActivity", null, true, Collections.emptyList())
    };

    @Nullable
    final Activity2 readingClockInActivity;

    /**
     * The three cache fields are transient, so they stay out of serialized form, and volatile, so
     * other threads see their writes; if two threads race, both compute the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Activity2 readingClockInActivity) {
      this.readingClockInActivity = readingClockInActivity;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A missing activity passes null instead of calling marshaller() on it, which would
          // throw a NullPointerException.
          writer.writeObject(RESPONSE_FIELDS[0], readingClockInActivity != null ? readingClockInActivity.marshaller() : null);
        }
      };
    }

    @Nullable
    public Activity2 getReadingClockInActivity() {
      return this.readingClockInActivity;
    }

    @Override
    public String toString() {
      // Built only on the first call and reused afterwards; the cache stays correct because
      // readingClockInActivity is final.
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "readingClockInActivity=" + readingClockInActivity
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingClockInActivityQuery.Data) {
        ReadingClockInActivityQuery.Data that = (ReadingClockInActivityQuery.Data) o;
        // Null-aware comparison: two Data objects whose activities are both null are equal, and
        // null never equals a present activity.
        return (this.readingClockInActivity == null) ? (that.readingClockInActivity == null) : this.readingClockInActivity.equals(that.readingClockInActivity);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null activity: h starts at 1, the multiply makes it 1000003, and XOR with 0
      // leaves 1000003. cachedHashCode is written before the flag, so a thread that sees
      // hashCodeComputed as true also sees the stored hash.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (readingClockInActivity == null) ? 0 : readingClockInActivity.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInActivityQuery.Data> {
      /**
       * Created once per DataMapper and reused for every map call.
       */
      final ReadingClockInActivityQuery.Activity2.ActivityMapper activityMapper = new ReadingClockInActivityQuery.Activity2.ActivityMapper();

      @Override
      public ReadingClockInActivityQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // For a present object, the inner reader hands the nested reader to activityMapper, which
        // parses the fields one level down.
        final ReadingClockInActivityQuery.Activity2 readingClockInActivity = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ReadingClockInActivityQuery.Activity2>() {
          @Override
          public ReadingClockInActivityQuery.Activity2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return activityMapper.map(reader);
          }
        });
        return new ReadingClockInActivityQuery.Data(readingClockInActivity);
      }
    }
  }

  /**
   * The readingClockInActivity result, carrying the ReadingActivityFragment fields.
   */
  public static class Activity2 {
    /**
     * Entry 0 describes __typename as a required string; the false flag matches the constructor's
     * null check.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final ReadingClockInActivityQuery.Activity2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Activity2(@NotNull String typename, @NotNull ReadingClockInActivityQuery.Activity2.Fragments fragments) {
      // checkNotNull throws with the given message on null, so a response lacking __typename or
      // the fragment fails at construction, not on later use.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ReadingClockInActivityQuery.Activity2.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written first, then the fragment marshaller writes into the same writer,
          // so its fields sit beside __typename instead of under a nested key.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "ReadingClockInActivity{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingClockInActivityQuery.Activity2) {
        ReadingClockInActivityQuery.Activity2 that = (ReadingClockInActivityQuery.Activity2) o;
        // Both fields are non-null by construction, so equals is called on them directly without
        // null guards.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of mixing: h = (1000003 ^ typename hash) * 1000003, then XOR with the fragments
      // hash. The multiply can overflow and wrap around, which a hash allows.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class ActivityMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInActivityQuery.Activity2> {
      final ReadingClockInActivityQuery.Activity2.Fragments.FragmentsMapper fragmentsMapper = new ReadingClockInActivityQuery.Activity2.Fragments.FragmentsMapper();

      @Override
      public ReadingClockInActivityQuery.Activity2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Both reads use the same reader because the fragment's fields lie in the same JSON object
        // as __typename.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final ReadingClockInActivityQuery.Activity2.Fragments fragments = fragmentsMapper.map(reader);
        return new ReadingClockInActivityQuery.Activity2(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread into this selection; Activity2 carries the __typename
     * alongside it.
     */
    public static class Fragments {
      @NotNull
      final ReadingActivityFragment readingActivityFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ReadingActivityFragment readingActivityFragment) {
        // A fragment is required here, so a null from the mapper stops construction with this
        // message.
        this.readingActivityFragment = Utils.checkNotNull(readingActivityFragment, "readingActivityFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment gives the fragment's marshaller the current writer, so the fragment
            // fields land on the enclosing object.
            writer.writeFragment(readingActivityFragment.marshaller());
          }
        };
      }

      @NotNull
      public ReadingActivityFragment getReadingActivityFragment() {
        return this.readingActivityFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "readingActivityFragment=" + readingActivityFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ReadingClockInActivityQuery.Activity2.Fragments) {
          ReadingClockInActivityQuery.Activity2.Fragments that = (ReadingClockInActivityQuery.Activity2.Fragments) o;
          return (this.readingActivityFragment.equals(that.readingActivityFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= readingActivityFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInActivityQuery.Activity2.Fragments> {
        /**
         * Entry handed to readFragment to locate the fragment's fields on the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingActivityFragment.ReadingActivityFragmentMapper readingActivityFragmentMapper = new ReadingActivityFragment.ReadingActivityFragmentMapper();

        @Override
        @NotNull
        public ReadingClockInActivityQuery.Activity2.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The inner reader parses the fragment with ReadingActivityFragment's own mapper; if
          // that yields null, the Fragments constructor below throws.
          final ReadingActivityFragment readingActivityFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ReadingActivityFragment>() {
            @Override
            public ReadingActivityFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return readingActivityFragmentMapper.map(reader);
            }
          });
          return new ReadingClockInActivityQuery.Activity2.Fragments(readingActivityFragment);
        }
      }
    }
  }
}
