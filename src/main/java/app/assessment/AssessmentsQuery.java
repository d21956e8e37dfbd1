/*
 * Defines a GraphQL query with no variables that fetches the assessments list, each entry an
 * AssessmentSubject, and maps it both ways between response and objects. responseFieldMapper
 * starts parsing at AssessmentsDataMapper, which reads the optional list. For each element,
 * AssessmentMapper reads __typename and then passes the same reader to AssessmentFragmentsMapper,
 * which delegates to AssessmentSubjectBaseInfoFragment's mapper. Marshallers repeat that order
 * when writing. Value classes cache hashCode and toString lazily, so their contents are expected
 * to stay unchanged once built.
 */
package app.assessment;

import ai.ling.api.ApolloOperation;

import app.fragment.AssessmentSubjectBaseInfoFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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

/**
 * The data type and the wrapped result type are both AssessmentsData, so parsed data reaches the
 * caller without a wrapping step.
 */
public final class AssessmentsQuery implements ApolloOperation.Query<AssessmentsQuery.AssessmentsData, AssessmentsQuery.AssessmentsData, Operation.Variables> {
  /**
   * The GraphQL query document
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
        "query assessments {\n"
          + "  assessments {\n"
          + "    __typename\n"
          + "    ...AssessmentSubjectBaseInfoFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment AssessmentSubjectBaseInfoFragment on AssessmentSubject {\n"
          + "  __typename\n"
          + "  id\n"
          + "  subjectType\n"
          + "  subjectContent\n"
          + "  clickType\n"
          + "  subjectImagesUrl\n"
          + "  subjectAudioUrl\n"
          + "  optionsType\n"
          + "  options {\n"
          + "    __typename\n"
          + "    ...AssessmentOptionsUnionBaseInfoFragment\n"
          + "  }\n"
          + "  answerAnalysis\n"
          + "  assessmentResultCheckOptionNo\n"
          + "}\n"
          + "fragment AssessmentOptionsUnionBaseInfoFragment on AssessmentOptionsUnion {\n"
          + "  __typename\n"
          + "  ... on AssessmentWordOption {\n"
          + "    ...AssessmentWordOptionBaseInfoFragment\n"
          + "  }\n"
          + "  ... on AssessmentImageOption {\n"
          + "    ...AssessmentImageOptionBaseInfoFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment AssessmentWordOptionBaseInfoFragment on AssessmentWordOption {\n"
          + "  __typename\n"
          + "  optionNo\n"
          + "  optionContent\n"
          + "}\n"
          + "fragment AssessmentImageOptionBaseInfoFragment on AssessmentImageOption {\n"
          + "  __typename\n"
          + "  optionNo\n"
          + "  optionImageUrl\n"
          + "}"
      );

  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "assessments";
    }
  };

  /**
   * The query takes no arguments, so the library's shared empty variables are returned.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  /**
   * The identifier is a literal string and is not recomputed from queryDocument.
   */
  @Override
  public String operationId() {
    return "cc04008d11ffe28d9b75a4a0b543a589f54941245534c26932239a4d4dd624fe";
  }

  /**
   * The library composer builds the body; autoPersistQueries and withQueryDocument decide whether
   * the persisted-query form is used and whether the document text is sent.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh mapper whose only state is its nested mappers.
   */
  @Override
  public ResponseFieldMapper<AssessmentsData> responseFieldMapper() {
    return new AssessmentsData.AssessmentsDataMapper();
  }

  /**
   * Returns the data unchanged, since no separate wrapper type exists.
   */
  @Override
  public AssessmentsData wrapData(
      AssessmentsData data) {
    return data;
  }

  /**
   * Root of the parsed response; assessments is null when the server sends null for the field.
   */
  public static class AssessmentsData implements Operation.Data {
    /**
     * 评估
     */
    @Nullable
    final List<Assessment> assessments;

    public AssessmentsData(@Nullable List<Assessment> assessments) {
      this.assessments = assessments;
    }

    /**
     * One descriptor for the assessments field, with no arguments, marked optional, with no
     * conditions; both the mapper and the marshaller index it as [0].
     */
    static final ResponseField[] responseFields = {
        ResponseField.forList("assessments", "assessments", null, true, Collections.emptyList())
    };

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as a nested object through its own marshaller, in list order.
          writer.writeList(responseFields[0], assessments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw items are the assessments list passed to writeList, so casting to
              // List<Assessment> holds.
              for (Assessment item : (List<Assessment>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 评估
     */
    @Nullable
    public List<Assessment> getAssessments() {
      return this.assessments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AssessmentsData) {
        AssessmentsData that = (AssessmentsData) o;
        // Null-safe: two null lists are equal; otherwise elements are compared pairwise through
        // Assessment.equals.
        return ((this.assessments == null) ? (that.assessments == null) : this.assessments.equals(that.assessments));
      }
      return false;
    }

    /**
     * Cached hash value, valid only after hashCodeComputed becomes true.
     */
    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      // Concurrent callers may compute the hash twice, but they get the same number each time. The
      // list is stored by reference, so mutating it after the first call leaves the cache stale.
      if (!hashCodeComputed) {
        int h = 1;
        // Example: with assessments null, the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (assessments == null) ? 0 : assessments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      // Computed on first use and then reused, so later changes to the list are not reflected.
      if (toString == null) {
        toString = "Data{"
          + "assessments=" + assessments
          + "}";
      }
      return toString;
    }

    /**
     * Maps the root object into AssessmentsData, reusing one AssessmentMapper for every element.
     */
    public static final class AssessmentsDataMapper implements ResponseFieldMapper<AssessmentsData> {
      final Assessment.AssessmentMapper assessmentMapper = new Assessment.AssessmentMapper();

      @Override
      public AssessmentsData map(ResponseReader reader) {
        // readList applies the optional descriptor; each item is opened as a nested object and
        // given to assessmentMapper.
        final List<Assessment> assessments = reader.readList(responseFields[0], new ResponseReader.ListReader<Assessment>() {
          @Override
          public Assessment read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Assessment>() {
              @Override
              public Assessment read(ResponseReader reader) {
                return assessmentMapper.map(reader);
              }
            });
          }
        });
        // The list goes through as read, null included.
        return new AssessmentsData(assessments);
      }
    }
  }

  /**
   * One element of the list: its __typename and the subject fragment.
   */
  public static class Assessment {
    @NotNull
    final String typename;

    @NotNull
    private final AssessmentFragments fragments;

    /**
     * A null argument makes checkNotNull throw with the quoted message, so the mapper fails fast
     * on a missing __typename or fragment.
     */
    public Assessment(@NotNull String typename, @NotNull AssessmentFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull AssessmentFragments getFragments() {
      return this.fragments;
    }

    /**
     * Only index 0 is used, for reading and writing __typename.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename and then the fragment's fields into the same writer, keeping them on
          // one flat object.
          writer.writeString(responseFields[0], Assessment.this.typename);
          Assessment.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Assessment) {
        Assessment that = (Assessment) o;
        // Both fields are guaranteed non-null by the constructor, so equals is called on them
        // directly.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Example: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode(),
        // computed in int arithmetic that wraps on overflow.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Assessment{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toString;
    }

    /**
     * Reads __typename before the fragment; both come from the same object reader, so the fragment
     * mapper sees the same fields.
     */
    public static final class AssessmentMapper implements ResponseFieldMapper<Assessment> {
      final AssessmentFragments.AssessmentFragmentsMapper assessmentFragmentsMapper = new AssessmentFragments.AssessmentFragmentsMapper();

      @Override
      public Assessment map(ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        final AssessmentFragments fragments = assessmentFragmentsMapper.map(reader);
        return new Assessment(typename, fragments);
      }
    }

    /**
     * Holds the shared subject fragment that carries all of an assessment's data fields.
     */
    public static class AssessmentFragments {
      @NotNull
      final AssessmentSubjectBaseInfoFragment assessmentSubjectBaseInfoFragment;

      public AssessmentFragments(
          @NotNull AssessmentSubjectBaseInfoFragment assessmentSubjectBaseInfoFragment) {
        this.assessmentSubjectBaseInfoFragment = Utils.checkNotNull(assessmentSubjectBaseInfoFragment, "assessmentSubjectBaseInfoFragment == null");
      }

      public @NotNull AssessmentSubjectBaseInfoFragment getAssessmentSubjectBaseInfoFragment(
          ) {
        return this.assessmentSubjectBaseInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's marshaller writes into the current object, not into a nested one.
            writer.writeFragment(AssessmentFragments.this.assessmentSubjectBaseInfoFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AssessmentFragments) {
          AssessmentFragments that = (AssessmentFragments) o;
          return this.assessmentSubjectBaseInfoFragment.equals(that.assessmentSubjectBaseInfoFragment);
        }
        return false;
      }

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * Same lazy, unsynchronized cache as the enclosing classes, over one field.
       */
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= assessmentSubjectBaseInfoFragment.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      private transient volatile String toString;

      @Override
      public String toString() {
        if (toString == null) {
          toString = "Fragments{"
            + "assessmentSubjectBaseInfoFragment=" + assessmentSubjectBaseInfoFragment
            + "}";
        }
        return toString;
      }

      public static final class AssessmentFragmentsMapper implements ResponseFieldMapper<AssessmentFragments> {
        /**
         * Keyed on __typename with no type conditions; readFragment uses it to read the fragment
         * from the current object.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AssessmentSubjectBaseInfoFragment.AssessmentSubjectBaseInfoFragmentMapper assessmentSubjectBaseInfoFragmentMapper = new AssessmentSubjectBaseInfoFragment.AssessmentSubjectBaseInfoFragmentMapper();

        @Override
        @NotNull
        public AssessmentFragments map(ResponseReader reader) {
          // The adapter forwards the reader to the subject fragment mapper, which does the
          // field-level parsing.
          final AssessmentSubjectBaseInfoFragment assessmentSubjectBaseInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AssessmentSubjectBaseInfoFragment>() {
            @Override
            public AssessmentSubjectBaseInfoFragment read(ResponseReader reader) {
              return assessmentSubjectBaseInfoFragmentMapper.map(reader);
            }
          });
          // If readFragment returns null, the constructor throws, so a missing fragment stops
          // mapping.
          return new AssessmentFragments(assessmentSubjectBaseInfoFragment);
        }
      }
    }
  }
}
