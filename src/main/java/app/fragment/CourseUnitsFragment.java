/*
 * Represents one course unit as an immutable value and converts it to and from an Apollo GraphQL
 * response, including a nullable list of nested parts. CourseUnitsFragmentMapper reads FIELDS in
 * index order, turns the status string into CourseUnitStatusEnum and passes each list element to
 * Part.PartMapper. Part.PartMapper reads the part's type name and hands the same reader to
 * Fragments.FragmentsMapper, which builds the embedded CourseUnitPart. marshaller follows the same
 * path in reverse, writing status as its raw string and each part through its own marshaller.
 * Equality and hashing cover all fields, with null-aware handling of the three optional ones.
 */
package app.fragment;

import ai.ling.api.type.CourseUnitStatusEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseUnitsFragment {
  /**
   * marshal and map both rely on the index order here. coverUrl, starScore and parts carry true
   * for the optional flag and are the only fields allowed to be null. status is sent as a plain
   * string and converted to the enum on read.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forDouble("starScore", "starScore", null, true, Collections.emptyList()),
      ResponseField.forList("parts", "parts", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  @Nullable
  final URI coverUrl;

  @NotNull
  final CourseUnitStatusEnum status;

  @Nullable
  final Double starScore;

  @Nullable
  final List<Part> parts;

  private transient volatile String toStringValue;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  /**
   * Only typename, id, name and status are null-checked. coverUrl, starScore and parts are stored
   * as given, and parts keeps the reference that was passed in, not a copy.
   */
  public CourseUnitsFragment(@NotNull String typename, @NotNull String id, @NotNull String name,
      @Nullable URI coverUrl, @NotNull CourseUnitStatusEnum status, @Nullable Double starScore,
      @Nullable List<Part> parts) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.coverUrl = coverUrl;
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.starScore = starScore;
    this.parts = parts;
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
  public URI coverUrl() {
    return this.coverUrl;
  }

  @NotNull
  public CourseUnitStatusEnum status() {
    return this.status;
  }

  @Nullable
  public Double starScore() {
    return this.starScore;
  }

  @Nullable
  public List<Part> parts() {
    return this.parts;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], CourseUnitsFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CourseUnitsFragment.this.id);
        writer.writeString(FIELDS[2], CourseUnitsFragment.this.name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], CourseUnitsFragment.this.coverUrl);
        // The constructor guarantees status is non-null, so rawValue() is called without a check,
        // and the enum goes over the wire as its raw string.
        writer.writeString(FIELDS[4], CourseUnitsFragment.this.status.rawValue());
        writer.writeDouble(FIELDS[5], CourseUnitsFragment.this.starScore);
        // Each Part is written as a nested object through its own marshaller, which emits the
        // part's type name and then its CourseUnitPart fragment fields. The list arrives untyped
        // in the ListWriter callback, which is why it is cast to List<Part>.
        writer.writeList(FIELDS[6], CourseUnitsFragment.this.parts, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (Part $item : (List<Part>) list) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if (this.toStringValue == null) {
      this.toStringValue = "CourseUnitsFragment{"
        + "__typename=" + this.typename + ", "
        + "id=" + this.id + ", "
        + "name=" + this.name + ", "
        + "coverUrl=" + this.coverUrl + ", "
        + "status=" + this.status + ", "
        + "starScore=" + this.starScore + ", "
        + "parts=" + this.parts
        + "}";
    }
    return this.toStringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CourseUnitsFragment) {
      CourseUnitsFragment that = (CourseUnitsFragment) o;
      // Required fields are compared with equals directly. For the three optional ones, two nulls
      // count as equal and null against non-null counts as different. Because the check uses
      // instanceof, an instance of a subclass can compare equal to this one.
      return (this.typename.equals(that.typename))
       && (this.id.equals(that.id))
       && (this.name.equals(that.name))
       && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
       && (this.status.equals(that.status))
       && ((this.starScore == null) ? (that.starScore == null) : this.starScore.equals(that.starScore))
       && ((this.parts == null) ? (that.parts == null) : this.parts.equals(that.parts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds in each field in turn: multiply by 1000003, then XOR the field's hash,
    // letting int overflow wrap. Starting from 1, the first step gives 1000003 ^
    // typename.hashCode(). A null optional field contributes 0, but the multiply still shifts the
    // earlier bits. The flag is set only after hashCodeValue is stored, so a thread that reads the
    // volatile flag as true also sees the stored value.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= (this.starScore == null) ? 0 : this.starScore.hashCode();
      h *= 1000003;
      h ^= (this.parts == null) ? 0 : this.parts.hashCode();
      this.hashCodeValue = h;
      this.hashCodeComputed = true;
    }
    return this.hashCodeValue;
  }

  /**
   * One element of the parts list: a type name plus the fields of the CourseUnitPart fragment. The
   * fragment data is held in Fragments, which keeps it apart from the part's own fields.
   */
  public static class Part {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Part(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], Part.this.typename);
          // The fragment's fields are written into the same writer right after __typename, so they
          // land in this part's object and not in a nested child.
          Part.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringValue == null) {
        this.toStringValue = "Part{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Part) {
        Part that = (Part) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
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
        this.hashCodeValue = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeValue;
    }

    public static final class PartMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Part> {
      /**
       * Created once per PartMapper and reused for every part that this mapper reads.
       */
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Part map(ResponseReader reader) {
        String __typename = reader.readString(FIELDS[0]);
        // The same reader is passed on, so the fragment is read from this part's own object and
        // not from a child field.
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Part(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragment data embedded in a Part. Its only member is the required
     * CourseUnitPart, and equality, hashing and toString all delegate to it.
     */
    public static class Fragments {
      @NotNull
      final CourseUnitPart courseUnitPartFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull CourseUnitPart courseUnitPartFragment) {
        this.courseUnitPartFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(courseUnitPartFragment, "courseUnitPartFragment == null");
      }

      @NotNull
      public CourseUnitPart courseUnitPartFragment() {
        return this.courseUnitPartFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(Fragments.this.courseUnitPartFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toStringValue == null) {
          this.toStringValue = "Fragments{"
            + "courseUnitPartFragment=" + this.courseUnitPartFragment
            + "}";
        }
        return this.toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.courseUnitPartFragment.equals(that.courseUnitPartFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.courseUnitPartFragment.hashCode();
          this.hashCodeValue = h;
          this.hashCodeComputed = true;
        }
        return this.hashCodeValue;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * The single fragment descriptor passed to readFragment. It is named __typename and
         * carries no conditions.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CourseUnitPart.CourseUnitPartMapper courseUnitPartFragmentFieldMapper = new CourseUnitPart.CourseUnitPartMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The anonymous ObjectReader forwards to courseUnitPartFragmentFieldMapper. The result
          // must be non-null, because the Fragments constructor rejects null.
          CourseUnitPart courseUnitPartFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CourseUnitPart>() {
            @Override
            public CourseUnitPart read(ResponseReader reader) {
              return courseUnitPartFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(courseUnitPartFragment);
        }
      }
    }
  }

  public static final class CourseUnitsFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CourseUnitsFragment> {
    /**
     * Created once per mapper and shared by every list element read in map.
     */
    final Part.PartMapper partMapper = new Part.PartMapper();

    @Override
    public CourseUnitsFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      // readCustomType is generic, and the explicit cast to URI matches the declared type of
      // coverUrl. A null result for this optional field passes through the cast as null.
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String statusValue = reader.readString(FIELDS[4]);
      // A null string skips safeValueOf and leaves status null, which the constructor then rejects
      // with "status == null". A non-null string is converted by CourseUnitStatusEnum.safeValueOf.
      final CourseUnitStatusEnum status = statusValue != null ? CourseUnitStatusEnum.safeValueOf(statusValue) : null;
      final Double starScore = reader.readDouble(FIELDS[5]);
      // Each list item is read as a nested object and handed to the shared partMapper, giving one
      // Part per element in response order.
      final List<Part> parts = reader.readList(FIELDS[6], new ResponseReader.ListReader<Part>() {
        @Override
        public Part read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Part>() {
            @Override
            public Part read(ResponseReader reader) {
              return partMapper.map(reader);
            }
          });
        }
      });
      return new CourseUnitsFragment(__typename, id, name, coverUrl, status, starScore, parts);
    }
  }
}
