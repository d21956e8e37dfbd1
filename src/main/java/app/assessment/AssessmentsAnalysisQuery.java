/*
 * Defines a GraphQL query with no variables that fetches the assessmentsAnalysis list and converts
 * each entry between a response and Java objects. The operation object supplies the query text,
 * name, identifier and request body, and responseFieldMapper hands the response reader to
 * AssessmentsAnalysisDataMapper. That mapper reads the nullable list; for each item,
 * AssessmentsAnalysisMapper reads __typename and then delegates the remaining fields to
 * AssessmentSubjectBaseInfoFragment through AssessmentsAnalysisFragmentsMapper. Marshallers walk
 * the same tree in the same order to write data back. Each value class caches its hashCode and
 * toString after first use, so the objects are treated as unchanging once built.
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
 * The operation's data type and its wrapped result type are both AssessmentsAnalysisData, so no
 * conversion step sits between parsing and the caller.
 */
public final class AssessmentsAnalysisQuery implements ApolloOperation.Query<AssessmentsAnalysisQuery.AssessmentsAnalysisData, AssessmentsAnalysisQuery.AssessmentsAnalysisData, Operation.Variables> {
  /**
   * The GraphQL query document
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
        "query assessmentsAnalysis {\n"
          + "  assessmentsAnalysis {\n"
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
      return "assessmentsAnalysis";
    }
  };

  /**
   * The query declares no arguments, so the shared empty variables instance is used and nothing
   * extra is serialized for them.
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
   * The identifier is a literal string and is not derived from queryDocument at runtime.
   */
  @Override
  public String operationId() {
    return "a0e685a675272d83e74309d0319c3ae5ba870fa82235f2354bd79c4e3542ce26";
  }

  /**
   * Delegates to the library composer; the two flags choose whether an automatic persisted-query
   * form is used and whether the full document text is included.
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
   * A new mapper is created per call; it holds only nested mappers and no per-response state.
   */
  @Override
  public ResponseFieldMapper<AssessmentsAnalysisData> responseFieldMapper() {
    return new AssessmentsAnalysisData.AssessmentsAnalysisDataMapper();
  }

  /**
   * Returns its argument unchanged, because the data class is also the wrapped result type.
   */
  @Override
  public AssessmentsAnalysisData wrapData(
      AssessmentsAnalysisData data) {
    return data;
  }

  /**
   * Root of the parsed response; the list is null when the server returns null for the field.
   */
  public static class AssessmentsAnalysisData implements Operation.Data {
    /**
     * 评估分析
     */
    @Nullable
    final List<AssessmentsAnalysis> assessmentsAnalysis;

    public AssessmentsAnalysisData(@Nullable List<AssessmentsAnalysis> assessmentsAnalysis) {
      this.assessmentsAnalysis = assessmentsAnalysis;
    }

    /**
     * Shared by the mapper and the marshaller: response name and field name are both
     * assessmentsAnalysis, with no arguments, optional set to true, and no conditions.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forList("assessmentsAnalysis", "assessmentsAnalysis", null, true, Collections.emptyList())
    };

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under responseFields[0]; each element writes itself as a nested object
          // through its own marshaller.
          writer.writeList(responseFields[0], assessmentsAnalysis, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list handed to this callback is the assessmentsAnalysis list passed just
              // above, so the unchecked cast matches its element type.
              for (AssessmentsAnalysis item : (List<AssessmentsAnalysis>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 评估分析
     */
    @Nullable
    public List<AssessmentsAnalysis> getAssessmentsAnalysis() {
      return this.assessmentsAnalysis;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AssessmentsAnalysisData) {
        AssessmentsAnalysisData that = (AssessmentsAnalysisData) o;
        // Two null lists count as equal; otherwise List.equals compares elements in order, which
        // relies on AssessmentsAnalysis.equals.
        return ((this.assessmentsAnalysis == null) ? (that.assessmentsAnalysis == null) : this.assessmentsAnalysis.equals(that.assessmentsAnalysis));
      }
      return false;
    }

    /**
     * Holds the cached hash; it is meaningful only while hashCodeComputed is true.
     */
    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      // Racing threads may each compute the value, but they store the same number, so the
      // unsynchronized cache still gives a consistent result. The list is kept by reference, so
      // changing it after the first call leaves this cached value stale.
      if (!hashCodeComputed) {
        int h = 1;
        // Example: a null list gives 1 * 1000003 ^ 0 = 1000003; otherwise the list's hash is XORed
        // into 1000003.
        h *= 1000003;
        h ^= (assessmentsAnalysis == null) ? 0 : assessmentsAnalysis.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      // Built once and then reused; it goes stale in the same way as hashCode if the list is
      // changed later.
      if (toString == null) {
        toString = "Data{"
          + "assessmentsAnalysis=" + assessmentsAnalysis
          + "}";
      }
      return toString;
    }

    /**
     * Turns the root response object into AssessmentsAnalysisData; the element mapper is created
     * once and reused for every list item.
     */
    public static final class AssessmentsAnalysisDataMapper implements ResponseFieldMapper<AssessmentsAnalysisData> {
      final AssessmentsAnalysis.AssessmentsAnalysisMapper assessmentsAnalysisMapper = new AssessmentsAnalysis.AssessmentsAnalysisMapper();

      @Override
      public AssessmentsAnalysisData map(ResponseReader reader) {
        // Each list item is read as a nested object and handed to the element mapper; the
        // descriptor passed to readList is the one that marks the field optional.
        final List<AssessmentsAnalysis> assessmentsAnalysis = reader.readList(responseFields[0], new ResponseReader.ListReader<AssessmentsAnalysis>() {
          @Override
          public AssessmentsAnalysis read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<AssessmentsAnalysis>() {
              @Override
              public AssessmentsAnalysis read(ResponseReader reader) {
                return assessmentsAnalysisMapper.map(reader);
              }
            });
          }
        });
        // The list is passed through as read, null included.
        return new AssessmentsAnalysisData(assessmentsAnalysis);
      }
    }
  }

  /**
   * One list entry: the object's __typename plus the subject fields carried in fragments.
   */
  public static class AssessmentsAnalysis {
    @NotNull
    final String typename;

    @NotNull
    private final AssessmentsAnalysisFragments fragments;

    /**
     * Both arguments are required; a null one makes checkNotNull throw with the given message, so
     * a response missing __typename fails during mapping.
     */
    public AssessmentsAnalysis(@NotNull String typename,
        @NotNull AssessmentsAnalysisFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull AssessmentsAnalysisFragments getFragments() {
      return this.fragments;
    }

    /**
     * Only the first descriptor is read or written, both times for __typename.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, and then the fragment's fields go into the same writer,
          // so they appear flat on this object rather than nested.
          writer.writeString(responseFields[0], AssessmentsAnalysis.this.typename);
          AssessmentsAnalysis.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AssessmentsAnalysis) {
        AssessmentsAnalysis that = (AssessmentsAnalysis) o;
        // typename and fragments are non-null by construction, so neither needs a null check here.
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
        h *= 1000003;
        // With two fields the hash is ((1000003 ^ typename.hashCode()) * 1000003) ^
        // fragments.hashCode(), and int overflow wraps silently.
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
        toString = "AssessmentsAnalysi{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toString;
    }

    /**
     * Order matters here: the same reader first supplies __typename and then the fragment's fields
     * from the same object.
     */
    public static final class AssessmentsAnalysisMapper implements ResponseFieldMapper<AssessmentsAnalysis> {
      final AssessmentsAnalysisFragments.AssessmentsAnalysisFragmentsMapper assessmentsAnalysisFragmentsMapper = new AssessmentsAnalysisFragments.AssessmentsAnalysisFragmentsMapper();

      @Override
      public AssessmentsAnalysis map(ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        // The fragment mapper reads from this same object, not from a nested one.
        final AssessmentsAnalysisFragments fragments = assessmentsAnalysisFragmentsMapper.map(reader);
        return new AssessmentsAnalysis(typename, fragments);
      }
    }

    /**
     * Wraps the shared subject fragment; callers reach the subject fields through
     * getAssessmentSubjectBaseInfoFragment.
     */
    public static class AssessmentsAnalysisFragments {
      @NotNull
      final AssessmentSubjectBaseInfoFragment assessmentSubjectBaseInfoFragment;

      public AssessmentsAnalysisFragments(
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
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // opening a new one.
            writer.writeFragment(AssessmentsAnalysisFragments.this.assessmentSubjectBaseInfoFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AssessmentsAnalysisFragments) {
          AssessmentsAnalysisFragments that = (AssessmentsAnalysisFragments) o;
          return this.assessmentSubjectBaseInfoFragment.equals(that.assessmentSubjectBaseInfoFragment);
        }
        return false;
      }

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * Uses the same lazy caching scheme as the outer classes, over the single fragment field.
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

      public static final class AssessmentsAnalysisFragmentsMapper implements ResponseFieldMapper<AssessmentsAnalysisFragments> {
        /**
         * Fragment descriptor keyed on __typename with an empty condition list; readFragment uses
         * it to read the fragment from the current object.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AssessmentSubjectBaseInfoFragment.AssessmentSubjectBaseInfoFragmentMapper assessmentSubjectBaseInfoFragmentMapper = new AssessmentSubjectBaseInfoFragment.AssessmentSubjectBaseInfoFragmentMapper();

        @Override
        @NotNull
        public AssessmentsAnalysisFragments map(ResponseReader reader) {
          // The nested fragment mapper does the field-by-field parsing; this callback only adapts
          // it to the ObjectReader interface.
          final AssessmentSubjectBaseInfoFragment assessmentSubjectBaseInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<AssessmentSubjectBaseInfoFragment>() {
            @Override
            public AssessmentSubjectBaseInfoFragment read(ResponseReader reader) {
              return assessmentSubjectBaseInfoFragmentMapper.map(reader);
            }
          });
          // If readFragment yields null, the constructor throws, so the fragment is required.
          return new AssessmentsAnalysisFragments(assessmentSubjectBaseInfoFragment);
        }
      }
    }
  }
}
