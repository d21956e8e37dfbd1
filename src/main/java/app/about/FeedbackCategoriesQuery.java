/*
 * Defines a GraphQL query for the list of feedback categories and turns its response into
 * immutable value objects, and back into a response. The Apollo runtime builds the request from
 * queryDocument, variables and composeRequestBody, then parses the reply with the mapper from
 * responseFieldMapper. FeedbackCategoriesDataMapper reads the root list and passes each element to
 * FeedbackCategoryMapper. That mapper reads __typename, then lets FeedbackCategoryFragmentsMapper
 * parse FeedbackCategoryFragment from the same object. The marshaller methods walk the same tree
 * to write it back out, and each value class caches its hash code and string after first use.
 */
package app.about;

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
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.FeedbackCategoryFragment;

/**
 * Apollo query that fetches the list of feedback categories.
 */
public final class FeedbackCategoriesQuery implements ApolloOperation.Query<FeedbackCategoriesQuery.Data, FeedbackCategoriesQuery.Data, Operation.Variables> {
  /**
   * The query declares no variables, so variables() returns this shared empty instance on every
   * call.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * The mappers below read the root list by the key feedbackCategories and the fragment fields
   * from the same object, so any change to this selection needs matching FIELDS entries and mapper
   * reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query feedbackCategories {\n"
      + "  feedbackCategories {\n"
      + "    __typename\n"
      + "    ...FeedbackCategoryFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment FeedbackCategoryFragment on FeedbackCategory {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "}");

  /**
   * name() returns this value, which matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "feedbackCategories";
    }
  };

  @Override public String operationId() {
    // Constant identifier for this operation, returned unchanged on every call.
    return "403ce66d8f8229e27eafcd2ceed521b907dd6002eff5499acea904e28752ddbc";
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * The wrapped type and the parsed type are the same class, so the parsed value passes through
   * unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @NotNull
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a new mapper, and that mapper builds its own child mappers, so separate
    // parses share no mapper instances.
    return new Data.FeedbackCategoriesDataMapper();
  }

  @NotNull
  @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composes the body from this operation, and the two flags control what it
    // includes.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The response root fields of this query.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry describes the root list, and both the mapper and the marshaller use it at
     * index 0. forList with nullable true lets a null list from the server reach the constructor
     * as null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("feedbackCategories", "feedbackCategories", null, true, Collections.emptyList())
    };

    @Nullable
    final List<FeedbackCategory> feedbackCategories;

    /**
     * These three caches are transient and filled lazily, from the single final field only.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Stores the list as given, and null stands for a response without the list.
     */
    public Data(@Nullable List<FeedbackCategory> feedbackCategories) {
      this.feedbackCategories = feedbackCategories;
    }

    @Nullable
    public List<FeedbackCategory> feedbackCategories() {
      return feedbackCategories;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, in the order the list holds.
          writer.writeList(FIELDS[0], feedbackCategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter receives a raw List, and here it is the feedbackCategories list passed
              // to writeList above, so the cast matches.
              for (FeedbackCategory item : (List<FeedbackCategory>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both lists are null, or when the lists are equal element
        // by element.
        return ((this.feedbackCategories == null) ? (that.feedbackCategories == null) : this.feedbackCategories.equals(that.feedbackCategories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and reused after that. Example: with a null list, h = 1 *
      // 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (feedbackCategories == null) ? 0 : feedbackCategories.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on the first call from the list's own toString, then returned as is.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "feedbackCategories=" + feedbackCategories
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one FeedbackCategoryMapper and reuses it for every list element.
     */
    public static final class FeedbackCategoriesDataMapper implements ResponseFieldMapper<Data> {
      final FeedbackCategory.FeedbackCategoryMapper feedbackCategoryMapper = new FeedbackCategory.FeedbackCategoryMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once for each element. Each element is an object, so it
        // is opened with readObject and parsed by the category mapper.
        final List<FeedbackCategory> feedbackCategories = reader.readList(FIELDS[0], new ResponseReader.ListReader<FeedbackCategory>() {
          @Override
          public FeedbackCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FeedbackCategory>() {
              @Override
              public FeedbackCategory read(ResponseReader reader) {
                return feedbackCategoryMapper.map(reader);
              }
            });
          }
        });
        return new Data(feedbackCategories);
      }
    }
  }

  /**
   * One element of the root list, holding the __typename string plus the fields carried by
   * FeedbackCategoryFragment.
   */
  public static class FeedbackCategory {
    /**
     * The mapper and the marshaller read and write only index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final FeedbackCategoryFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public FeedbackCategory(@NotNull String typename, @NotNull FeedbackCategoryFragments fragments) {
      // FIELDS marks __typename as non-nullable, so a missing typename or fragments wrapper fails
      // here with the given message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public FeedbackCategoryFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // typename is written first. The fragment then writes its fields into the same writer,
          // so they sit beside __typename in one object rather than nested under a key.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeedbackCategory) {
        FeedbackCategory that = (FeedbackCategory) o;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "FeedbackCategory{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class FeedbackCategoryMapper implements ResponseFieldMapper<FeedbackCategory> {
      final FeedbackCategoryFragments.FeedbackCategoryFragmentsMapper fragmentsMapper = new FeedbackCategoryFragments.FeedbackCategoryFragmentsMapper();

      @Override
      public FeedbackCategory map(ResponseReader reader) {
        // typename and the fragment are read from the same reader, so the fragment sees this
        // object's own fields.
        String typename = reader.readString(FIELDS[0]);
        FeedbackCategoryFragments fragments = fragmentsMapper.map(reader);
        return new FeedbackCategory(typename, fragments);
      }
    }

    /**
     * Wrapper around the parsed fragment, whose field is never null once the constructor has
     * returned.
     */
    public static class FeedbackCategoryFragments {
      @NotNull
      final FeedbackCategoryFragment feedbackCategoryFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public FeedbackCategoryFragments(@NotNull FeedbackCategoryFragment feedbackCategoryFragment) {
        this.feedbackCategoryFragment = Utils.checkNotNull(feedbackCategoryFragment, "feedbackCategoryFragment == null");
      }

      @NotNull
      public FeedbackCategoryFragment feedbackCategoryFragment() {
        return this.feedbackCategoryFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the current object instead of under a
            // new key.
            writer.writeFragment(feedbackCategoryFragment.marshaller());
          }
        };
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FeedbackCategoryFragments) {
          FeedbackCategoryFragments that = (FeedbackCategoryFragments) o;
          return this.feedbackCategoryFragment.equals(that.feedbackCategoryFragment);
        }
        return false;
      }

      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= feedbackCategoryFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "feedbackCategoryFragment=" + feedbackCategoryFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FeedbackCategoryFragmentsMapper implements ResponseFieldMapper<FeedbackCategoryFragments> {
        /**
         * Passed to readFragment so the fragment is read from the current object.
         */
        final static ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final FeedbackCategoryFragment.Mapper feedbackCategoryFragmentMapper = new FeedbackCategoryFragment.Mapper();

        @NotNull
        @Override public FeedbackCategoryFragments map(ResponseReader reader) {
          // The fragment's own Mapper reads its fields from this reader. The
          // FeedbackCategoryFragments constructor rejects a null result.
          FeedbackCategoryFragment feedbackCategoryFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FeedbackCategoryFragment>() {
            @Override
            public FeedbackCategoryFragment read(ResponseReader reader) {
              return feedbackCategoryFragmentMapper.map(reader);
            }
          });

          return new FeedbackCategoryFragments(feedbackCategoryFragment);
        }
      }
    }
  }
}
