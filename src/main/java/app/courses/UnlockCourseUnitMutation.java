/*
 * Builds a GraphQL mutation that unlocks one course unit and maps the returned course into Java
 * objects; the server describes that course through CourseFragment and its nested fragments. The
 * constructor checks both ids and keeps them in Variables, which the request composer writes as ID
 * scalars. Parsing runs DataMapper, then UnlockCourseUnitMapper for __typename, then
 * FragmentsMapper, which hands the same reader to CourseFragment.CourseMapper. The unlocked course
 * is required at each level, so a missing object fails when Data, UnlockCourseUnit or Fragments is
 * constructed. Response objects cache their hash code and string form after first use.
 */
package app.courses;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import app.fragment.CourseFragment;

public final class UnlockCourseUnitMutation implements ApolloOperation.Mutation<UnlockCourseUnitMutation.Data, UnlockCourseUnitMutation.Data, UnlockCourseUnitMutation.Variables> {
  /**
   * The document carries the mutation plus each fragment it spreads. CourseFragment spreads
   * SignInRuleFragment and CourseUnitsFragment, CourseUnitsFragment spreads
   * CourseUnitPartFragment, and CourseUnitPartFragment spreads VideoResourceFragment, so dropping
   * one definition leaves a spread with no definition. The inline fragments on CourseUnitPart
   * select extra fields only for the matching concrete part types. isPaid, link and
   * popularityValue are aliases, so responses use those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation unlockCourseUnit($courseID: ID!, $courseUnitID: ID!) {\n"

    + "  unlockCourseUnit(courseId: $courseID, courseUnitId: $courseUnitID) {\n"

    + "    __typename\n"

    + "    ...CourseFragment\n"

    + "  }\n"

    + "}\n"

    + "fragment CourseFragment on Course {\n"

    + "  __typename\n"

    + "  id\n"

    + "  name\n"

    + "  status\n"

    + "  introduction\n"

    + "  coverUrl\n"

    + "  unitTotal\n"

    + "  unitCompletedTotal\n"

    + "  originalCash\n"

    + "  originalCoins\n"

    + "  actualCash\n"

    + "  actualCoins\n"

    + "  isPaid: isPayment\n"

    + "  link: youzanGoodsUrl\n"

    + "  signInRule {\n"

    + "    __typename\n"

    + "    ...SignInRuleFragment\n"

    + "  }\n"

    + "  courseUnits {\n"

    + "    __typename\n"

    + "    ...CourseUnitsFragment\n"

    + "  }\n"

    + "  appSupportStatus\n"

    + "  robotSupportStatus\n"

    + "  isBindCourse\n"

    + "}\n"

    + "fragment SignInRuleFragment on CourseSignInRule {\n"

    + "  __typename\n"

    + "  status\n"

    + "  startDate\n"

    + "  endDate\n"

    + "  period\n"

    + "  days\n"

    + "  rewardCoins\n"

    + "  isTodaySignIn\n"

    + "}\n"

    + "fragment CourseUnitsFragment on CourseUnit {\n"

    + "  __typename\n"

    + "  id\n"

    + "  name\n"

    + "  coverUrl\n"

    + "  status\n"

    + "  starScore\n"

    + "  parts {\n"

    + "    __typename\n"

    + "    ...CourseUnitPartFragment\n"

    + "  }\n"

    + "}\n"

    + "fragment CourseUnitPartFragment on CourseUnitPart {\n"

    + "  __typename\n"

    + "  id\n"

    + "  name\n"

    + "  status\n"

    + "  ... on PartParentReading {\n"

    + "    content\n"

    + "  }\n"

    + "  ... on PartCourseUnitReport {\n"

    + "    starScore\n"

    + "    reportUrl\n"

    + "  }\n"

    + "  ... on PartVideo {\n"

    + "    videoResources {\n"

    + "      __typename\n"

    + "      ...VideoResourceFragment\n"

    + "    }\n"

    + "    videoUrl\n"

    + "    isProgressBarDrag\n"

    + "  }\n"

    + "  ... on PartAudio {\n"

    + "    audioUrl\n"

    + "    isProgressBarDrag\n"

    + "  }\n"

    + "  ... on PartInteractionTraining {\n"

    + "    starScore\n"

    + "    content\n"

    + "    audioUrl\n"

    + "  }\n"

    + "  ... on PartParentZone {\n"

    + "    popularityValue: hotTotal\n"

    + "  }\n"

    + "}\n"

    + "fragment VideoResourceFragment on VideoResource {\n"

    + "  __typename\n"

    + "  definitionCode\n"

    + "  definitionName\n"

    + "  url\n"

    + "}"

  );

  /**
   * The name returned here is the one the mutation declares inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "unlockCourseUnit";
    }
  };

  private final UnlockCourseUnitMutation.Variables variables;

  /**
   * A null id fails here, before Variables is built, so a request never carries a missing ID!
   * variable.
   */
  public UnlockCourseUnitMutation(@NotNull String courseID, @NotNull String courseUnitID) {
    Utils.checkNotNull(courseID, "courseID == null");
    Utils.checkNotNull(courseUnitID, "courseUnitID == null");
    variables = new UnlockCourseUnitMutation.Variables(courseID, courseUnitID);
  }

  @Override
  public ResponseFieldMapper<UnlockCourseUnitMutation.Data> responseFieldMapper() {
    return new UnlockCourseUnitMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Hands serialization to Apollo's composer, passing this operation so it can read the query
   * document, operation id and variables. The flags are passed through unchanged.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public UnlockCourseUnitMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return "b2a8b973ef93a4bbd111902cd4f13c2861b5c115b32209010c7ae728b46ef58c";
  }

  /**
   * The response type and the wrapped type are both Data, so wrapping is the identity.
   */
  @Override
  public UnlockCourseUnitMutation.Data wrapData(UnlockCourseUnitMutation.Data data) {
    return data;
  }

  /**
   * Root of the response. unlockCourseUnit is declared non-optional by the false argument, and the
   * constructor enforces this by rejecting null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument maps tell Apollo to fill courseId from the courseID variable and courseUnitId
     * from courseUnitID. These names must match the keys in Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("unlockCourseUnit", "unlockCourseUnit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("courseId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseID")
          .build())
        .put("courseUnitId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "courseUnitID")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final UnlockCourseUnit unlockCourseUnit;

    /**
     * These caches are skipped by serialization. They are safe to recompute because every input
     * field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull UnlockCourseUnitMutation.UnlockCourseUnit unlockCourseUnit) {
      this.unlockCourseUnit = Utils.checkNotNull(unlockCourseUnit, "unlockCourseUnit == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null guard is needed here, since the constructor guarantees a child object.
          writer.writeObject($responseFields[0], unlockCourseUnit.marshaller());
        }
      };
    }

    @NotNull
    public UnlockCourseUnitMutation.UnlockCourseUnit unlockCourseUnit() {
      return unlockCourseUnit;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnlockCourseUnitMutation.Data) {
        UnlockCourseUnitMutation.Data that = (UnlockCourseUnitMutation.Data) o;
        return this.unlockCourseUnit.equals(that.unlockCourseUnit);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field, h = 1000003 ^ unlockCourseUnit.hashCode(), computed once and then returned
      // from the cache.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= unlockCourseUnit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "unlockCourseUnit=" + unlockCourseUnit
          + "}";
      }
      return $toString;
    }

    /**
     * responseFieldMapper() creates a fresh instance on each call. It keeps one child mapper that
     * it reuses for the nested object.
     */
    public static final class DataMapper implements ResponseFieldMapper<UnlockCourseUnitMutation.Data> {
      final UnlockCourseUnitMutation.UnlockCourseUnit.UnlockCourseUnitMapper unlockCourseUnitFieldMapper = new UnlockCourseUnitMutation.UnlockCourseUnit.UnlockCourseUnitMapper();

      @Override
      public UnlockCourseUnitMutation.Data map(ResponseReader reader) {
        // The ObjectReader forwards the reader scoped to the nested object. If the server sent
        // null, the Data constructor throws.
        final UnlockCourseUnitMutation.UnlockCourseUnit unlockCourseUnit = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UnlockCourseUnitMutation.UnlockCourseUnit>() {
          @Override
          public UnlockCourseUnitMutation.UnlockCourseUnit read(ResponseReader reader) {
            return unlockCourseUnitFieldMapper.map(reader);
          }
        });
        return new UnlockCourseUnitMutation.Data(unlockCourseUnit);
      }
    }
  }

  /**
   * The unlocked course as returned: its own __typename, plus a Fragments holder that carries the
   * parsed CourseFragment.
   */
  public static class UnlockCourseUnit {
    /**
     * The marshaller and the mapper use only index 0, for __typename. The fragment's fields are
     * read and written through Fragments rather than through this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final UnlockCourseUnit.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnlockCourseUnit(@NotNull String typename, @NotNull UnlockCourseUnit.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes __typename first, then lets Fragments write the fragment's fields through the same
     * writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public UnlockCourseUnit.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnlockCourseUnitMutation.UnlockCourseUnit) {
        UnlockCourseUnitMutation.UnlockCourseUnit that = (UnlockCourseUnitMutation.UnlockCourseUnit) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-and-XOR mixing runs over typename and then fragments, so the result
      // depends on both in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The string embeds the Fragments string, which in turn embeds the CourseFragment string,
      // all cached on first use.
      if ($toString == null) {
        $toString = "UnlockCourseUnit{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class UnlockCourseUnitMapper implements ResponseFieldMapper<UnlockCourseUnitMutation.UnlockCourseUnit> {
      final UnlockCourseUnitMutation.UnlockCourseUnit.Fragments.FragmentsMapper fragmentsFieldMapper = new UnlockCourseUnitMutation.UnlockCourseUnit.Fragments.FragmentsMapper();

      /**
       * Reads __typename, then passes the same reader, not a nested one, so the fragment mapper
       * reads its fields at this same object level.
       */
      @Override
      public UnlockCourseUnitMutation.UnlockCourseUnit map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final UnlockCourseUnit.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UnlockCourseUnitMutation.UnlockCourseUnit(typename, fragments);
      }
    }

    /**
     * Keeps fragment data apart from the selection's own fields. The only fragment spread here is
     * CourseFragment.
     */
    public static class Fragments {
      @NotNull
      final CourseFragment courseFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CourseFragment courseFragment) {
        this.courseFragment = Utils.checkNotNull(courseFragment, "courseFragment == null");
      }

      /**
       * Delegates all writing to the CourseFragment marshaller through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(courseFragment.marshaller());
          }
        };
      }

      @NotNull
      public CourseFragment courseFragment() {
        return this.courseFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UnlockCourseUnitMutation.UnlockCourseUnit.Fragments) {
          UnlockCourseUnitMutation.UnlockCourseUnit.Fragments that = (UnlockCourseUnitMutation.UnlockCourseUnit.Fragments) o;
          return this.courseFragment.equals(that.courseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One field gives h = 1000003 ^ courseFragment.hashCode(), computed once and then returned
        // from the cache.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= courseFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "courseFragment=" + courseFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Turns the current object level into a Fragments holder by running the CourseFragment
       * mapper over it.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<UnlockCourseUnitMutation.UnlockCourseUnit.Fragments> {
        /**
         * The fragment field is keyed on __typename and has an empty condition list, so no type
         * condition is attached to the read.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One CourseMapper per FragmentsMapper, reused on every map call.
         */
        final CourseFragment.CourseMapper courseFragmentFieldMapper = new CourseFragment.CourseMapper();

        @Override
        @NotNull
        public UnlockCourseUnitMutation.UnlockCourseUnit.Fragments map(ResponseReader reader) {
          // The result goes straight to the Fragments constructor, which throws if readFragment
          // returned null.
          CourseFragment courseFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CourseFragment>() {
            @Override
            public CourseFragment read(ResponseReader reader) {
              return courseFragmentFieldMapper.map(reader);
            }
          });
          return new UnlockCourseUnitMutation.UnlockCourseUnit.Fragments(courseFragment);
        }
      }
    }
  }

  /**
   * Holds the two ids as typed fields for the input marshaller and in an insertion-ordered map for
   * valueMap().
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String courseID;

    @NotNull
    private final String courseUnitID;

    /**
     * A LinkedHashMap keeps courseID ahead of courseUnitID, so valueMap() iterates in declaration
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private, so the outer constructor creates it only after its null checks, and no
     * check is repeated here.
     */
    Variables(@NotNull String courseID, @NotNull String courseUnitID) {
      this.courseID = courseID;
      this.courseUnitID = courseUnitID;
      this.valueMap.put("courseID", courseID);
      this.valueMap.put("courseUnitID", courseUnitID);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written with the ID custom scalar type, matching the ID! variable
          // declarations in QUERY_DOCUMENT.
          writer.writeCustom("courseID", CustomType.ID, courseID);
          writer.writeCustom("courseUnitID", CustomType.ID, courseUnitID);
        }
      };
    }

    /**
     * Returns a read-only view of a map that is filled only in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
