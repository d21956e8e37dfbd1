/*
 * Holds one course entry from a GraphQL response and converts it both ways between the response
 * and Java objects. CourseListFragmentMapper reads the thirteen entries of $responseFields through
 * a ResponseReader. It hands each element of courseUnits to CourseUnit.CourseUnitMapper and the
 * optional signInRule object to SignInRule.SignInRuleMapper, then passes every value to the
 * constructor, which rejects null for the required fields. marshaller() walks the same array in
 * the same index order to write the values back, and nested objects write themselves through their
 * own marshallers. All three classes keep their fields final and cache their hash code and string
 * form on first use.
 */
package app.fragment;

import ai.ling.api.type.CourseLearningStatusEnum;
import ai.ling.api.type.CourseSignInStatusEnum;
import ai.ling.api.type.CourseSupportStatusEnum;
import ai.ling.api.type.CourseUnitStatusEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseListFragment {
  /**
   * The marshaller and the mapper both address entries by index, from 0 for __typename to 12 for
   * signInRule, so inserting or moving an entry shifts every index used below. The fourth argument
   * marks a field as optional; here only coverUrl, link and signInRule are optional. Entry 7 is an
   * alias: it is read and written under the response key link while its schema field name is
   * different.
   */
  static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("unitTotal", "unitTotal", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("unitCompletedTotal", "unitCompletedTotal", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("link", "youzanGoodsUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("appSupportStatus", "appSupportStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("robotSupportStatus", "robotSupportStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isBindCourse", "isBindCourse", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("courseUnits", "courseUnits", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("signInRule", "signInRule", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Response type name; it has no public accessor but is written back on marshal and takes part in
   * equals, hashCode and toString.
   */
  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  /**
   * The mapper decodes this from the raw string at index 3, and the marshaller turns it back into
   * that string with rawValue().
   */
  @NotNull
  final CourseLearningStatusEnum status;

  /**
   * Null when the response has no cover; equals and hashCode treat two nulls as equal and hash
   * null as 0.
   */
  @Nullable
  final URI coverUrl;

  /**
   * Stored exactly as read; nothing in this class relates it to unitCompletedTotal.
   */
  final int unitTotal;

  final int unitCompletedTotal;

  @Nullable
  final URI link;

  @NotNull
  final CourseSupportStatusEnum appSupportStatus;

  @NotNull
  final CourseSupportStatusEnum robotSupportStatus;

  /**
   * Read and written under the response key isBindCourse, which is also the label toString uses.
   */
  final boolean bindCourse;

  /**
   * Required list whose element order counts in equals, since List.equals compares position by
   * position.
   */
  @NotNull
  final List<CourseUnit> courseUnits;

  @Nullable
  final SignInRule signInRule;

  /**
   * Lazily built string form, null until toString first runs.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value; it is only meaningful once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag because any int, including zero, can be a real hash, so $hashCode alone cannot
   * mark "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Each required reference goes through Utils.checkNotNull, which throws with the given message
   * when the value is null. A mapper that passes null for a missing or undecoded required value
   * therefore fails here instead of later. Nullable fields and primitives are stored as given.
   */
  public CourseListFragment(@NotNull String __typename, @NotNull String id, @NotNull String name,
      @NotNull CourseLearningStatusEnum status, @Nullable URI coverUrl, int unitTotal,
      int unitCompletedTotal, @Nullable URI link, @NotNull CourseSupportStatusEnum appSupportStatus,
      @NotNull CourseSupportStatusEnum robotSupportStatus, boolean bindCourse,
      @NotNull List<CourseUnit> courseUnits, @Nullable SignInRule signInRule) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.coverUrl = coverUrl;
    this.unitTotal = unitTotal;
    this.unitCompletedTotal = unitCompletedTotal;
    this.link = link;
    this.appSupportStatus = Utils.checkNotNull(appSupportStatus, "appSupportStatus == null");
    this.robotSupportStatus = Utils.checkNotNull(robotSupportStatus, "robotSupportStatus == null");
    this.bindCourse = bindCourse;
    this.courseUnits = Utils.checkNotNull(courseUnits, "courseUnits == null");
    this.signInRule = signInRule;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @NotNull
  public CourseLearningStatusEnum status() {
    return this.status;
  }

  @Nullable
  public URI coverUrl() {
    return this.coverUrl;
  }

  public int unitTotal() {
    return this.unitTotal;
  }

  public int unitCompletedTotal() {
    return this.unitCompletedTotal;
  }

  @NotNull
  public CourseSupportStatusEnum appSupportStatus() {
    return this.appSupportStatus;
  }

  @NotNull
  public CourseSupportStatusEnum robotSupportStatus() {
    return this.robotSupportStatus;
  }

  public boolean bindCourse() {
    return this.bindCourse;
  }

  @NotNull
  public List<CourseUnit> courseUnits() {
    return this.courseUnits;
  }

  @Nullable
  public SignInRule signInRule() {
    return this.signInRule;
  }

  /**
   * Returns a new marshaller on each call; it reads the fields only when marshal runs, and writes
   * them in $responseFields index order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CourseListFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], CourseListFragment.this.id);
        writer.writeString($responseFields[2], CourseListFragment.this.name);
        // Enums go out as their rawValue() strings, the same form the mapper decodes with
        // safeValueOf.
        writer.writeString($responseFields[3], CourseListFragment.this.status.rawValue());
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], CourseListFragment.this.coverUrl);
        writer.writeInt($responseFields[5], CourseListFragment.this.unitTotal);
        writer.writeInt($responseFields[6], CourseListFragment.this.unitCompletedTotal);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], CourseListFragment.this.link);
        writer.writeString($responseFields[8], CourseListFragment.this.appSupportStatus.rawValue());
        writer.writeString($responseFields[9], CourseListFragment.this.robotSupportStatus.rawValue());
        writer.writeBoolean($responseFields[10], CourseListFragment.this.bindCourse);
        // The list writer receives the untyped list and casts it back to CourseUnit; each element
        // then writes itself as a nested object through its own marshaller.
        writer.writeList($responseFields[11], CourseListFragment.this.courseUnits, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (CourseUnit $item : (List<CourseUnit>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // A missing signInRule is written as a null object, which avoids calling marshaller() on
        // null.
        writer.writeObject($responseFields[12], CourseListFragment.this.signInRule != null ? CourseListFragment.this.signInRule.marshaller() : null);
      }
    };
  }

  /**
   * Compares every field, typename included. Nullable fields use a null-aware check so that two
   * nulls match, and courseUnits relies on List.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CourseListFragment) {
      CourseListFragment that = (CourseListFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.status.equals(that.status)
       && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
       && this.unitTotal == that.unitTotal
       && this.unitCompletedTotal == that.unitCompletedTotal
       && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
       && this.appSupportStatus.equals(that.appSupportStatus)
       && this.robotSupportStatus.equals(that.robotSupportStatus)
       && this.bindCourse == that.bindCourse
       && this.courseUnits.equals(that.courseUnits)
       && ((this.signInRule == null) ? (that.signInRule == null) : this.signInRule.equals(that.signInRule));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * the field's hash, with null counted as 0. Int overflow wraps silently. The first step gives 1
   * * 1000003 = 1000003, which is then XORed with typename.hashCode(). The result is cached;
   * concurrent first calls may each compute and store it.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      // Primitive ints are XORed in directly as their own hash.
      h ^= unitTotal;
      h *= 1000003;
      h ^= unitCompletedTotal;
      h *= 1000003;
      h ^= (link == null) ? 0 : link.hashCode();
      h *= 1000003;
      h ^= appSupportStatus.hashCode();
      h *= 1000003;
      h ^= robotSupportStatus.hashCode();
      h *= 1000003;
      // Boxing lets Boolean.hashCode supply the contribution, which is 1231 for true and 1237 for
      // false.
      h ^= Boolean.valueOf(bindCourse).hashCode();
      h *= 1000003;
      h ^= courseUnits.hashCode();
      h *= 1000003;
      h ^= (signInRule == null) ? 0 : signInRule.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Built once and cached. Labels use the response keys, such as __typename and isBindCourse,
   * rather than the Java field names, and courseUnits is rendered through List.toString and so
   * through each CourseUnit.toString.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CourseListFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "status=" + status + ", "
        + "coverUrl=" + coverUrl + ", "
        + "unitTotal=" + unitTotal + ", "
        + "unitCompletedTotal=" + unitCompletedTotal + ", "
        + "link=" + link + ", "
        + "appSupportStatus=" + appSupportStatus + ", "
        + "robotSupportStatus=" + robotSupportStatus + ", "
        + "isBindCourse=" + bindCourse + ", "
        + "courseUnits=" + courseUnits + ", "
        + "signInRule=" + signInRule
        + "}";
    }
    return $toString;
  }

  /**
   * Turns a response into a CourseListFragment.
   */
  public static final class CourseListFragmentMapper implements ResponseFieldMapper<CourseListFragment> {
    /**
     * The two nested mappers are created once per CourseListFragmentMapper and reused for every
     * list element and sign-in object it reads.
     */
    final CourseUnit.CourseUnitMapper courseUnitFieldMapper = new CourseUnit.CourseUnitMapper();

    final SignInRule.SignInRuleMapper signInRuleFieldMapper = new SignInRule.SignInRuleMapper();

    /**
     * Reads the fields in array order into locals and builds the fragment. Any required value that
     * comes back null is rejected by the constructor's checks.
     */
    @Override
    public CourseListFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final CourseLearningStatusEnum status;
      {
        String status$string = reader.readString($responseFields[3]);
        // A null raw string gives a null status, which the constructor then rejects; a non-null
        // string is converted by safeValueOf.
        status = status$string != null ? CourseLearningStatusEnum.safeValueOf(status$string) : null;
      }
      final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
      final int unitTotal = reader.readInt($responseFields[5]);
      final int unitCompletedTotal = reader.readInt($responseFields[6]);
      final URI link = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
      final CourseSupportStatusEnum appSupportStatus;
      {
        String appSupportStatus$string = reader.readString($responseFields[8]);
        appSupportStatus = appSupportStatus$string != null ? CourseSupportStatusEnum.safeValueOf(appSupportStatus$string) : null;
      }
      final CourseSupportStatusEnum robotSupportStatus;
      {
        String robotSupportStatus$string = reader.readString($responseFields[9]);
        robotSupportStatus = robotSupportStatus$string != null ? CourseSupportStatusEnum.safeValueOf(robotSupportStatus$string) : null;
      }
      final boolean bindCourse = reader.readBoolean($responseFields[10]);
      // Each list item is read as a nested object and handed to the shared courseUnitFieldMapper.
      final List<CourseUnit> courseUnits = reader.readList($responseFields[11], new ResponseReader.ListReader<CourseUnit>() {
        @Override
        public CourseUnit read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<CourseUnit>() {
            @Override
            public CourseUnit read(ResponseReader reader) {
              return courseUnitFieldMapper.map(reader);
            }
          });
        }
      });
      // Delegates the nested object to signInRuleFieldMapper. Whatever the reader returns goes
      // straight to the constructor, which accepts null for this field.
      final SignInRule signInRule = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<SignInRule>() {
        @Override
        public SignInRule read(ResponseReader reader) {
          return signInRuleFieldMapper.map(reader);
        }
      });
      // The arguments follow the constructor's parameter order, which matches the index order of
      // $responseFields.
      return new CourseListFragment(__typename, id, name, status, coverUrl, unitTotal, unitCompletedTotal, link, appSupportStatus, robotSupportStatus, bindCourse, courseUnits, signInRule);
    }
  }

  /**
   * One element of courseUnits, holding the type name and a required unit status. CourseUnitMapper
   * reads it, and its marshaller writes it back as a nested object.
   */
  public static class CourseUnit {
    /**
     * Index 0 is __typename and index 1 is status; both are required.
     */
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final CourseUnitStatusEnum status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values must be non-null; a null status from the mapper fails here.
     */
    public CourseUnit(@NotNull String __typename, @NotNull CourseUnitStatusEnum status) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
    }

    @NotNull
    public CourseUnitStatusEnum status() {
      return this.status;
    }

    /**
     * Writes the type name, then the status as its rawValue() string, in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CourseUnit.this.typename);
          writer.writeString($responseFields[1], CourseUnit.this.status.rawValue());
        }
      };
    }

    /**
     * Two units are equal only when both the type name and the status match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CourseUnit) {
        CourseUnit that = (CourseUnit) o;
        return this.typename.equals(that.typename)
         && this.status.equals(that.status);
      }
      return false;
    }

    /**
     * Uses the same scheme as the outer class with two fields: ((1 * 1000003) ^
     * typename.hashCode()) * 1000003, then XOR status.hashCode(), computed once and cached.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on first use and cached; the label for typename is the response key __typename.
      if ($toString == null) {
        $toString = "CourseUnit{"
          + "__typename=" + typename + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    /**
     * Maps one list item. A missing status string becomes null and fails the constructor's check.
     */
    public static final class CourseUnitMapper implements ResponseFieldMapper<CourseUnit> {
      @Override
      public CourseUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CourseUnitStatusEnum status;
        {
          String status$string = reader.readString($responseFields[1]);
          status = status$string != null ? CourseUnitStatusEnum.safeValueOf(status$string) : null;
        }
        return new CourseUnit(__typename, status);
      }
    }
  }

  /**
   * Optional nested object with a required sign-in status and an optional flag for the current
   * day.
   */
  public static class SignInRule {
    /**
     * Only index 2, isTodaySignIn, is optional.
     */
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forBoolean("isTodaySignIn", "isTodaySignIn", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final CourseSignInStatusEnum status;

    /**
     * Kept as a boxed Boolean so that an absent value stays null instead of becoming false.
     */
    @Nullable
    final Boolean todaySignIn;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * typename and status are checked for null; todaySignIn may be null.
     */
    public SignInRule(@NotNull String __typename, @NotNull CourseSignInStatusEnum status,
        @Nullable Boolean todaySignIn) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.todaySignIn = todaySignIn;
    }

    @NotNull
    public CourseSignInStatusEnum status() {
      return this.status;
    }

    @Nullable
    public Boolean todaySignIn() {
      return this.todaySignIn;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], SignInRule.this.typename);
          writer.writeString($responseFields[1], SignInRule.this.status.rawValue());
          // writeBoolean receives the boxed value, so a null flag is written as null.
          writer.writeBoolean($responseFields[2], SignInRule.this.todaySignIn);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignInRule) {
        SignInRule that = (SignInRule) o;
        // todaySignIn is compared with a null-aware check, so two null flags count as equal.
        return this.typename.equals(that.typename)
         && this.status.equals(that.status)
         && ((this.todaySignIn == null) ? (that.todaySignIn == null) : this.todaySignIn.equals(that.todaySignIn));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        // A null flag contributes 0; otherwise Boolean.hashCode gives 1231 for true or 1237 for
        // false.
        h ^= (todaySignIn == null) ? 0 : todaySignIn.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; a null flag prints as "null".
        $toString = "SignInRule{"
          + "__typename=" + typename + ", "
          + "status=" + status + ", "
          + "isTodaySignIn=" + todaySignIn
          + "}";
      }
      return $toString;
    }

    public static final class SignInRuleMapper implements ResponseFieldMapper<SignInRule> {
      @Override
      public SignInRule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CourseSignInStatusEnum status;
        {
          String status$string = reader.readString($responseFields[1]);
          status = status$string != null ? CourseSignInStatusEnum.safeValueOf(status$string) : null;
        }
        // Read into a Boolean instead of a primitive so that a missing optional value can pass to
        // the constructor as null.
        final Boolean todaySignIn = reader.readBoolean($responseFields[2]);
        return new SignInRule(__typename, status, todaySignIn);
      }
    }
  }
}
