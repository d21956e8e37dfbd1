/*
 * Builds a GraphQL query that takes no variables and asks for a list of splash screens, each
 * selected through SplashFragment, and turns the response into immutable value objects. Reading
 * runs from Data.DataMapper through SplashScreenMapper and FragmentsMapper down to
 * SplashFragment's own mapper, all on the same response reader. Writing goes the other way: Data's
 * marshaller writes the list, each SplashScreen writes its typename and then its fragment into the
 * same writer. Every value class caches its hash code and string form after the first call, which
 * is sound because all of their fields are final.
 */
package app.splash;

import ai.ling.api.ApolloOperation;

import app.fragment.SplashFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashQuery implements ApolloOperation.Query<SplashQuery.Data, SplashQuery.Data, Operation.Variables> {
  /**
   * The text is minified once, when the class loads, and queryDocument hands back that same
   * string; the root field name and the __typename field must match the ResponseField entries the
   * mappers read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query splash {\n"
      + "  splashScreens {\n"
      + "    __typename\n"
      + "    ...SplashFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment SplashFragment on SplashScreen {\n"
      + "  __typename\n"
      + "  id\n"
      + "  type\n"
      + "  sourceUrl\n"
      + "  linkUrl\n"
      + "  hasSkipButton\n"
      + "  hasAdvertisementFlag\n"
      + "  skipSeconds\n"
      + "  hasSkipButton\n"
      + "  validPeriodStart\n"
      + "  validPeriodEnd\n"
      + "  updatedAt\n"
      + "  popupType\n"
      + "}"
  );

  /**
   * The anonymous name returns the fixed string "splash", the same name the query document
   * declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "splash";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is used and returned by
   * variables().
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is built on every call; it creates its child mappers once and reuses them for
    // every list item it reads.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFieldWrapper, boolean withDataFieldWrapperOnError,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Building the body is left entirely to Apollo's composer, with both flags and the scalar
    // adapters passed through unchanged.
    return OperationRequestBodyComposer.compose(this, withDataFieldWrapper, withDataFieldWrapperOnError, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // A constant identifier string for this operation, returned unchanged on every call.
    return "68ca39c53208b2a5d35a56bd129b4daa6626480a6bbeb5a05c58abd2075375e0";
  }

  @Override
  public Data wrapData(Data data) {
    // The operation's raw data type and its result type are the same class, so no wrapping is
    // needed.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  public static class Data implements Operation.Data {
    /**
     * A single list field; the true flag marks it as nullable, and the empty condition list means
     * it is always read.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("splashScreens", "splashScreens", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries a null list.
     */
    @Nullable
    final List<SplashScreen> splashScreens;

    /**
     * These caches are transient so serialization skips them and volatile so a value written by
     * one thread is seen by others; two threads racing only compute the same value twice.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable List<SplashScreen> splashScreens) {
      this.splashScreens = splashScreens;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer hands each item its own marshaller, so the fields of every
          // SplashScreen are written as a nested object.
          writer.writeList(FIELDS[0], splashScreens, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast holds because the list passed to writeList is this object's own
              // list of SplashScreen.
              for (SplashScreen $item : (List<SplashScreen>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }
    @Nullable
    public List<SplashScreen> splashScreens() {
      return splashScreens;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The null-safe comparison makes two Data objects with null lists equal to each other.
        return ((this.splashScreens == null) ? (that.splashScreens == null) : this.splashScreens.equals(that.splashScreens));
      }
      return false;
    }

    @Override public int hashCode() {
      // Computed once and reused; for a null list the result is 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (splashScreens == null) ? 0 : splashScreens.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "splashScreens=" + splashScreens
          + "}";
      }
      return cachedString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One SplashScreenMapper is shared by every item of the list.
       */
      final SplashScreen.SplashScreenMapper splashScreensMapper = new SplashScreen.SplashScreenMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the shared mapper, so the list keeps
        // the response's order.
        final List<SplashScreen> splashScreens = reader.readList(FIELDS[0], new ResponseReader.ListReader<SplashScreen>() {
          @Override
          public SplashScreen read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<SplashScreen>() {
              @Override
              public SplashScreen read(ResponseReader reader) {
                return splashScreensMapper.map(reader);
              }
            });
          }
        });
        return new Data(splashScreens);
      }
    }
  }

  public static class SplashScreen {
    /**
     * Only FIELDS[0] is read and written; the false flag marks __typename as non-nullable.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SplashScreen(@NotNull String typename,
        @NotNull Fragments fragments) {
      // checkNotNull throws with the given message on null, so a response without __typename fails
      // here rather than later.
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
          writer.writeString(FIELDS[0], typename);
          // The typename is written first and the fragment's fields follow into the same writer,
          // mirroring the order in which the mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SplashScreen) {
        SplashScreen that = (SplashScreen) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same scheme as Data, chained over two fields: start at 1, then for each field multiply by
     * 1000003 and XOR in that field's hash.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override public String toString() {
      if (cachedString == null) {
        cachedString = "SplashScreen{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class SplashScreenMapper implements ResponseFieldMapper<SplashScreen> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public SplashScreen map(ResponseReader reader) {
        // Both the typename and the fragment are read from the same reader, because the fragment's
        // fields sit in the same JSON object as __typename.
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new SplashScreen(__typename, fragments);
      }
    }

    /**
     * Holds the SplashFragment parsed from the same response object as its enclosing SplashScreen.
     */
    public static class Fragments {
      @NotNull
      final SplashFragment splashFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull SplashFragment splashFragment) {
        // A null fragment is rejected here, so every Fragments holds a usable SplashFragment.
        this.splashFragment = Utils.checkNotNull(splashFragment, "splashFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // nesting them under a key.
            writer.writeFragment(splashFragment.marshaller());
          }
        };
      }

      @NotNull
      public SplashFragment splashFragment() {
        return this.splashFragment;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.splashFragment.equals(that.splashFragment);
        }
        return false;
      }

      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= splashFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "splashFragment=" + splashFragment
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        final SplashFragment.SplashFragmentMapper splashFragmentMapper = new SplashFragment.SplashFragmentMapper();

        /**
         * The fragment entry is keyed on __typename; readFragment uses it to read the fragment
         * from the current object.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor below throws through
          // checkNotNull.
          final SplashFragment splashFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SplashFragment>() {
            @Override
            public SplashFragment read(ResponseReader reader) {
              return splashFragmentMapper.map(reader);
            }
          });
          return new Fragments(splashFragment);
        }
      }
    }
  }
}
