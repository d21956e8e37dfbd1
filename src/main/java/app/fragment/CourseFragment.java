/*
 * Represents a course record from a GraphQL response and converts it in both directions.
 * CourseMapper reads each field from a ResponseReader through the shared FIELDS table into a
 * CourseFragment, and marshaller() writes the same fields back through a ResponseWriter in the
 * same table order. The nested sign-in rule and course units each hold a typename plus a wrapper
 * around a single fragment, and the enclosing mapper and marshaller build and call their mappers
 * and marshallers. Enum fields travel as strings, converted with safeValueOf on read and rawValue
 * on write. Each class computes its toString text and hash code on first use and caches them in
 * transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CourseLearningStatusEnum;
import ai.ling.api.type.CourseSupportStatusEnum;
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

/**
 * All data fields are final and set once in the constructor, so only the three cache fields change
 * after construction; this is what makes caching toString and hashCode consistent.
 */
public class CourseFragment {

  static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forString("introduction", "introduction", null, true, Collections.emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forInt("unitTotal", "unitTotal", null, false, Collections.emptyList()), ResponseField.forInt("unitCompletedTotal", "unitCompletedTotal", null, false, Collections.emptyList()), ResponseField.forDouble("originalCash", "originalCash", null, true, Collections.emptyList()), ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.emptyList()), ResponseField.forDouble("actualCash", "actualCash", null, true, Collections.emptyList()), ResponseField.forDouble("actualCoins", "actualCoins", null, true, Collections.emptyList()), ResponseField.forBoolean("isPaid", "isPayment", null, false, Collections.emptyList()), ResponseField.forCustomType("link", "youzanGoodsUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forObject("signInRule", "signInRule", null, true, Collections.emptyList()), ResponseField.forList("courseUnits", "courseUnits", null, false, Collections.emptyList()), ResponseField.forString("appSupportStatus", "appSupportStatus", null, false, Collections.emptyList()), ResponseField.forString("robotSupportStatus", "robotSupportStatus", null, false, Collections.emptyList()), ResponseField.forBoolean("isBindCourse", "isBindCourse", null, false, Collections.emptyList())};

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  /**
   * Held as an enum, but read from and written to the response as a plain string.
   */
  @NotNull
  final CourseLearningStatusEnum status;

  @Nullable
  final String introduction;

  @Nullable
  final URI coverUrl;

  /**
   * A primitive int rather than a boxed Integer, so there is no null state; FIELDS marks it as
   * required.
   */
  final int unitTotal;

  final int unitCompletedTotal;

  /**
   * The four price fields are boxed Doubles, so an absent price stays null instead of becoming
   * 0.0.
   */
  @Nullable
  final Double originalCash;

  @Nullable
  final Double originalCoins;

  @Nullable
  final Double actualCash;

  @Nullable
  final Double actualCoins;

  /**
   * Filled from the response key isPayment, which FIELDS maps to this member.
   */
  final boolean isPaid;

  @Nullable
  final URI link;

  @Nullable
  final SignInRule signInRule;

  @NotNull
  final List<CourseUnit> courseUnits;

  @NotNull
  final CourseSupportStatusEnum appSupportStatus;

  @NotNull
  final CourseSupportStatusEnum robotSupportStatus;

  final boolean isBindCourse;

  /**
   * Built on the first toString call and then reused. Transient keeps it out of Java
   * serialization, and volatile makes a finished string visible to other threads.
   */
  private transient volatile String cachedString;

  /**
   * Meaningful only once hashCodeComputed is true; the separate flag lets a real hash of 0 be told
   * apart from one not yet computed.
   */
  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public CourseFragment(@NotNull String typename, @NotNull String id, @NotNull String name,
      @NotNull CourseLearningStatusEnum status, @Nullable String introduction,
      @Nullable URI coverUrl, int unitTotal, int unitCompletedTotal, @Nullable Double originalCash,
      @Nullable Double originalCoins, @Nullable Double actualCash, @Nullable Double actualCoins,
      boolean isPaid, @Nullable URI link, @Nullable SignInRule signInRule,
      @NotNull List<CourseUnit> courseUnits, @NotNull CourseSupportStatusEnum appSupportStatus,
      @NotNull CourseSupportStatusEnum robotSupportStatus, boolean isBindCourse) {
    // The required fields are checked here, while the nullable ones are stored as given.
    // CourseMapper passes null for status when the response lacks that string, so such a response
    // fails at this line rather than later.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.introduction = introduction;
    this.coverUrl = coverUrl;
    this.unitTotal = unitTotal;
    this.unitCompletedTotal = unitCompletedTotal;
    this.originalCash = originalCash;
    this.originalCoins = originalCoins;
    this.actualCash = actualCash;
    this.actualCoins = actualCoins;
    this.isPaid = isPaid;
    this.link = link;
    this.signInRule = signInRule;
    // An absent course-unit list is rejected just like the scalar required fields; an empty list
    // is accepted.
    this.courseUnits = Utils.checkNotNull(courseUnits, "courseUnits == null");
    this.appSupportStatus = Utils.checkNotNull(appSupportStatus, "appSupportStatus == null");
    this.robotSupportStatus = Utils.checkNotNull(robotSupportStatus, "robotSupportStatus == null");
    this.isBindCourse = isBindCourse;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Nullable
  public String introduction() {
    return this.introduction;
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

  @Nullable
  public Double originalCash() {
    return this.originalCash;
  }

  @Nullable
  public Double originalCoins() {
    return this.originalCoins;
  }

  @Nullable
  public Double actualCash() {
    return this.actualCash;
  }

  @Nullable
  public Double actualCoins() {
    return this.actualCoins;
  }

  public boolean isPaid() {
    return this.isPaid;
  }

  @Nullable
  public URI link() {
    return this.link;
  }

  @Nullable
  public SignInRule signInRule() {
    return this.signInRule;
  }

  @NotNull
  public List<CourseUnit> courseUnits() {
    return this.courseUnits;
  }

  public boolean isBindCourse() {
    return this.isBindCourse;
  }

  /**
   * Each call returns a new marshaller. It reads this object's final fields only when marshal runs
   * and writes them in FIELDS index order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], CourseFragment.this.typename);
        // Custom scalar fields need the CustomTypeField cast so the writer can apply the adapter
        // registered for that type.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CourseFragment.this.id);
        writer.writeString(FIELDS[2], CourseFragment.this.name);
        // The enum is written as its raw string, which is the inverse of the safeValueOf call in
        // CourseMapper.
        writer.writeString(FIELDS[3], CourseFragment.this.status.rawValue());
        writer.writeString(FIELDS[4], CourseFragment.this.introduction);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], CourseFragment.this.coverUrl);
        writer.writeInt(FIELDS[6], CourseFragment.this.unitTotal);
        writer.writeInt(FIELDS[7], CourseFragment.this.unitCompletedTotal);
        writer.writeDouble(FIELDS[8], CourseFragment.this.originalCash);
        writer.writeDouble(FIELDS[9], CourseFragment.this.originalCoins);
        writer.writeDouble(FIELDS[10], CourseFragment.this.actualCash);
        writer.writeDouble(FIELDS[11], CourseFragment.this.actualCoins);
        writer.writeBoolean(FIELDS[12], CourseFragment.this.isPaid);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[13], CourseFragment.this.link);
        // A missing sign-in rule is written as a null object. Otherwise its own marshaller writes
        // the typename and fragment fields inside that object.
        writer.writeObject(FIELDS[14], CourseFragment.this.signInRule != null ? CourseFragment.this.signInRule.marshaller() : null);
        // The writer passes the list back untyped, so it is cast to CourseUnit. Each unit then
        // writes its typename and fragment through its own marshaller.
        writer.writeList(FIELDS[15], CourseFragment.this.courseUnits, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (CourseUnit item : (List<CourseUnit>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeString(FIELDS[16], CourseFragment.this.appSupportStatus.rawValue());
        writer.writeString(FIELDS[17], CourseFragment.this.robotSupportStatus.rawValue());
        writer.writeBoolean(FIELDS[18], CourseFragment.this.isBindCourse);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both build the string at once. Every field is final, so both results are
    // equal and whichever assignment lands last is harmless. Nested objects contribute their own
    // cached toString text.
    if (this.cachedString == null) {
      this.cachedString = "CourseFragment{" +
        "__typename=" + this.typename + ", " +
        "id=" + this.id + ", " +
        "name=" + this.name + ", " +
        "status=" + this.status + ", " +
        "introduction=" + this.introduction + ", " +
        "coverUrl=" + this.coverUrl + ", " +
        "unitTotal=" + this.unitTotal + ", " +
        "unitCompletedTotal=" + this.unitCompletedTotal + ", " +
        "originalCash=" + this.originalCash + ", " +
        "originalCoins=" + this.originalCoins + ", " +
        "actualCash=" + this.actualCash + ", " +
        "actualCoins=" + this.actualCoins + ", " +
        "isPaid=" + this.isPaid + ", " +
        "link=" + this.link + ", " +
        "signInRule=" + this.signInRule + ", " +
        "courseUnits=" + this.courseUnits + ", " +
        "appSupportStatus=" + this.appSupportStatus + ", " +
        "robotSupportStatus=" + this.robotSupportStatus + ", " +
        "isBindCourse=" + this.isBindCourse +
        "}";
    }
    return this.cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CourseFragment) {
      CourseFragment that = (CourseFragment) o;
      // Every field takes part. Nullable fields use the null-safe ternary, so two nulls count as
      // equal. Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.status.equals(that.status)
       && ((this.introduction == null) ? (that.introduction == null) : this.introduction.equals(that.introduction))
       && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
       && this.unitTotal == that.unitTotal
       && this.unitCompletedTotal == that.unitCompletedTotal
       && ((this.originalCash == null) ? (that.originalCash == null) : this.originalCash.equals(that.originalCash))
       && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins))
       && ((this.actualCash == null) ? (that.actualCash == null) : this.actualCash.equals(that.actualCash))
       && ((this.actualCoins == null) ? (that.actualCoins == null) : this.actualCoins.equals(that.actualCoins))
       && this.isPaid == that.isPaid
       && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
       && ((this.signInRule == null) ? (that.signInRule == null) : this.signInRule.equals(that.signInRule))
       && this.courseUnits.equals(that.courseUnits)
       && this.appSupportStatus.equals(that.appSupportStatus)
       && this.robotSupportStatus.equals(that.robotSupportStatus)
       && this.isBindCourse == that.isBindCourse;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      // Before each field is mixed in, h is multiplied by 1000003, so swapping two field values
      // changes the hash. Overflow simply wraps in int arithmetic. For a single field: h = 1 *
      // 1000003 = 1000003, which is then XORed with that field's hash.
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      // A null nullable field contributes 0, matching equals, where two nulls compare equal.
      h ^= (this.introduction == null) ? 0 : this.introduction.hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      // An int field is its own hash, so it is XORed in directly.
      h ^= this.unitTotal;
      h *= 1000003;
      h ^= this.unitCompletedTotal;
      h *= 1000003;
      h ^= (this.originalCash == null) ? 0 : this.originalCash.hashCode();
      h *= 1000003;
      h ^= (this.originalCoins == null) ? 0 : this.originalCoins.hashCode();
      h *= 1000003;
      h ^= (this.actualCash == null) ? 0 : this.actualCash.hashCode();
      h *= 1000003;
      h ^= (this.actualCoins == null) ? 0 : this.actualCoins.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(this.isPaid).hashCode();
      h *= 1000003;
      h ^= (this.link == null) ? 0 : this.link.hashCode();
      h *= 1000003;
      h ^= (this.signInRule == null) ? 0 : this.signInRule.hashCode();
      h *= 1000003;
      // The list hash combines every element's hash, so it follows each CourseUnit's own cached
      // hashCode.
      h ^= this.courseUnits.hashCode();
      h *= 1000003;
      h ^= this.appSupportStatus.hashCode();
      h *= 1000003;
      h ^= this.robotSupportStatus.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isBindCourse).hashCode();
      // The hash is stored before the flag is raised. Since both fields are volatile, a thread
      // that sees the flag as true also sees the stored hash. With these two lines swapped,
      // another thread could return 0 before the hash is written.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  /**
   * Each mapper instance creates one nested mapper of each kind and reuses them for every map
   * call.
   */
  public static final class CourseMapper implements ResponseFieldMapper<CourseFragment> {
    final SignInRule.SignInRuleMapper signInRuleMapper = new SignInRule.SignInRuleMapper();

    final CourseUnit.CourseUnitMapper courseUnitMapper = new CourseUnit.CourseUnitMapper();

    @Override
    public CourseFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // The id is read through the adapter for the ID custom type, and the result is used as a
      // String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final CourseLearningStatusEnum status;
      String status_ = reader.readString(FIELDS[3]);
      // If the status string is absent, status becomes null, which the constructor then rejects. A
      // present string is converted with safeValueOf.
      status = status_ != null ? CourseLearningStatusEnum.safeValueOf(status_) : null;
      final String introduction = reader.readString(FIELDS[4]);
      // The custom-type read returns an Object, so it is cast to URI; link below is handled the
      // same way.
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
      final int unitTotal = reader.readInt(FIELDS[6]);
      final int unitCompletedTotal = reader.readInt(FIELDS[7]);
      final Double originalCash = reader.readDouble(FIELDS[8]);
      final Double originalCoins = reader.readDouble(FIELDS[9]);
      final Double actualCash = reader.readDouble(FIELDS[10]);
      final Double actualCoins = reader.readDouble(FIELDS[11]);
      final boolean isPaid = reader.readBoolean(FIELDS[12]);
      final URI link = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[13]);
      // The nested reader is passed to signInRuleMapper, which reads the typename and the sign-in
      // fragment from that nested object.
      final SignInRule signInRule = reader.readObject(FIELDS[14], new ResponseReader.ObjectReader<SignInRule>() {
        @Override
        public SignInRule read(ResponseReader reader) {
          return signInRuleMapper.map(reader);
        }
      });
      // The ListReader is called once per element. Each element is read as an object and mapped by
      // the shared courseUnitMapper.
      final List<CourseUnit> courseUnits = reader.readList(FIELDS[15], new ResponseReader.ListReader<CourseUnit>() {
        @Override
        public CourseUnit read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<CourseUnit>() {
            @Override
            public CourseUnit read(ResponseReader reader) {
              return courseUnitMapper.map(reader);
            }
          });
        }
      });
      final CourseSupportStatusEnum appSupportStatus;
      String appSupportStatus_ = reader.readString(FIELDS[16]);
      // The same null-or-safeValueOf conversion as status; a null here is likewise rejected by the
      // constructor.
      appSupportStatus = appSupportStatus_ != null ? CourseSupportStatusEnum.safeValueOf(appSupportStatus_) : null;
      final CourseSupportStatusEnum robotSupportStatus;
      String robotSupportStatus_ = reader.readString(FIELDS[17]);
      robotSupportStatus = robotSupportStatus_ != null ? CourseSupportStatusEnum.safeValueOf(robotSupportStatus_) : null;
      final boolean isBindCourse = reader.readBoolean(FIELDS[18]);
      // Every read happens before construction, so the constructor's null checks run against the
      // fully read values.
      return new CourseFragment(typename, id, name, status, introduction, coverUrl, unitTotal, unitCompletedTotal, originalCash, originalCoins, actualCash, actualCoins, isPaid, link, signInRule, courseUnits, appSupportStatus, robotSupportStatus, isBindCourse);
    }
  }

  /**
   * One course unit entry: its typename plus a wrapper around the course-units fragment, which
   * carries the unit's actual data.
   */
  public static class CourseUnit {

    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    @NotNull
    private final CourseUnitFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CourseUnit(@NotNull String typename, @NotNull CourseUnitFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CourseUnitFragments fragments() {
      return this.fragments;
    }

    /**
     * The typename is written first, then the fragment marshaller is run on the same writer. The
     * fragment's fields therefore land in the same object as the typename rather than in a nested
     * one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], CourseUnit.this.typename);
          CourseUnit.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "CourseUnit{" +
          "__typename=" + this.typename + ", " +
          "fragments=" + this.fragments +
          "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CourseUnit) {
        CourseUnit that = (CourseUnit) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class CourseUnitMapper implements ResponseFieldMapper<CourseUnit> {
      final CourseUnitFragments.CourseUnitFragmentsMapper courseUnitFragmentsMapper = new CourseUnitFragments.CourseUnitFragmentsMapper();

      @Override
      public CourseUnit map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragments mapper reads from the same reader as the typename, so the fragment's
        // fields are taken from this same response object.
        final CourseUnitFragments fragments = courseUnitFragmentsMapper.map(reader);
        return new CourseUnit(typename, fragments);
      }
    }

    /**
     * A wrapper holding the single fragment spread into a course unit; equality and hashing depend
     * only on that fragment.
     */
    public static class CourseUnitFragments {

      @NotNull
      final CourseUnitsFragment courseUnitsFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CourseUnitFragments(@NotNull CourseUnitsFragment courseUnitsFragment) {
        this.courseUnitsFragment = Utils.checkNotNull(courseUnitsFragment, "courseUnitsFragment == null");
      }

      @NotNull
      public CourseUnitsFragment courseUnitsFragment() {
        return this.courseUnitsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the fragment's marshaller to the writer, so the fragment's
            // fields are written into the current object.
            writer.writeFragment(CourseUnitFragments.this.courseUnitsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedString == null) {
          this.cachedString = "Fragments{" +
            "courseUnitsFragment=" + this.courseUnitsFragment +
            "}";
        }
        return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CourseUnitFragments) {
          CourseUnitFragments that = (CourseUnitFragments) o;
          return this.courseUnitsFragment.equals(that.courseUnitsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.courseUnitsFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class CourseUnitFragmentsMapper implements ResponseFieldMapper<CourseUnitFragments> {
        /**
         * A fragment-type entry keyed on __typename, which readFragment below uses to read the
         * fragment from the current object.
         */
        static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final CourseUnitsFragment.CourseUnitsFragmentMapper courseUnitsFragmentMapper = new CourseUnitsFragment.CourseUnitsFragmentMapper();

        @Override
        @NotNull
        public CourseUnitFragments map(ResponseReader reader) {
          // The fragment mapper reads from the reader readFragment provides. The result goes
          // straight to the constructor, which rejects null.
          final CourseUnitsFragment courseUnitsFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CourseUnitsFragment>() {
            @Override
            public CourseUnitsFragment read(ResponseReader reader) {
              return courseUnitsFragmentMapper.map(reader);
            }
          });
          return new CourseUnitFragments(courseUnitsFragment);
        }
      }
    }
  }

  /**
   * The course's sign-in rule, shaped like CourseUnit: a typename plus a wrapper around one
   * sign-in fragment.
   */
  public static class SignInRule {

    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    @NotNull
    final String typename;

    @NotNull
    private final SignInRuleFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SignInRule(@NotNull String typename, @NotNull SignInRuleFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public SignInRuleFragments fragments() {
      return this.fragments;
    }

    /**
     * As in CourseUnit, the typename and then the fragment fields are written on the same writer,
     * so they share one object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], SignInRule.this.typename);
          SignInRule.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "SignInRule{" +
          "__typename=" + this.typename + ", " +
          "fragments=" + this.fragments +
          "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignInRule) {
        SignInRule that = (SignInRule) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * The same multiply-then-XOR scheme as CourseFragment, over typename and fragments, cached
     * with the value stored before the flag.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Created once per CourseMapper, and therefore reused for every course that mapper reads.
     */
    public static final class SignInRuleMapper implements ResponseFieldMapper<SignInRule> {
      final SignInRuleFragments.SignInRuleFragmentsMapper signInRuleFragmentsMapper = new SignInRuleFragments.SignInRuleFragmentsMapper();

      @Override
      public SignInRule map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragments mapper reads from the same reader, so the fragment data comes from the
        // same object as the typename.
        final SignInRuleFragments fragments = signInRuleFragmentsMapper.map(reader);
        return new SignInRule(typename, fragments);
      }
    }

    /**
     * A wrapper holding only the sign-in fragment; its toString label is the generic "Fragments".
     */
    public static class SignInRuleFragments {

      @NotNull
      final SignInRuleFragment signInRuleFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public SignInRuleFragments(@NotNull SignInRuleFragment signInRuleFragment) {
        this.signInRuleFragment = Utils.checkNotNull(signInRuleFragment, "signInRuleFragment == null");
      }

      @NotNull
      public SignInRuleFragment signInRuleFragment() {
        return this.signInRuleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment runs the fragment's marshaller against the current object rather than
            // opening a nested one.
            writer.writeFragment(SignInRuleFragments.this.signInRuleFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedString == null) {
          this.cachedString = "Fragments{" +
            "signInRuleFragment=" + this.signInRuleFragment +
            "}";
        }
        return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SignInRuleFragments) {
          SignInRuleFragments that = (SignInRuleFragments) o;
          return this.signInRuleFragment.equals(that.signInRuleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.signInRuleFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class SignInRuleFragmentsMapper implements ResponseFieldMapper<SignInRuleFragments> {
        static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final SignInRuleFragment.SignInRuleFragmentMapper signInRuleFragmentMapper = new SignInRuleFragment.SignInRuleFragmentMapper();

        @Override
        @NotNull
        public SignInRuleFragments map(ResponseReader reader) {
          // The fragment is read through the __typename fragment entry by the shared
          // signInRuleFragmentMapper; a null result is rejected by the constructor.
          final SignInRuleFragment signInRuleFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SignInRuleFragment>() {
            @Override
            public SignInRuleFragment read(ResponseReader reader) {
              return signInRuleFragmentMapper.map(reader);
            }
          });
          return new SignInRuleFragments(signInRuleFragment);
        }
      }
    }
  }
}
