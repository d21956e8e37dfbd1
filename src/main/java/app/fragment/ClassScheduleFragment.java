/*
 * Immutable model of a class schedule read from a GraphQL response: a schedule holds optional
 * courses, and each course points to a resource that is either an album or a bare typed
 * placeholder. ClassScheduleFragmentMapper reads the top fields and hands each course to
 * CourseMapper, which hands the resource to ResourceUnionMapper; that mapper tries the album
 * reading first and otherwise builds an AsResourceUnion. Each marshaller walks the same tree back
 * out, and each reader and writer pair addresses the shared static FIELDS arrays by index. The
 * four value classes lazily cache their toString and hashCode in volatile fields.
 */
package app.fragment;

import ai.ling.api.type.ClassScheduleStatusEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.WeekEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClassScheduleFragment {
  /**
   * Mapper and marshaller both address these by position, so reordering the entries would make
   * them read and write the wrong fields. The first argument is the key in the response and the
   * second is the schema field, so the list arrives under "courses" although the schema calls it
   * "content". Only that list is marked optional.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forList("courses", "content", null, true, Collections.<ResponseField.Condition>emptyList())
  };
  
  @NotNull
  final String typename;
  
  @NotNull
  final String id;
  
  @NotNull
  final String name;
  
  @NotNull
  final ClassScheduleStatusEnum status;
  
  @Nullable
  final List<Course> courses;
  
  /**
   * Built on first use; two threads racing here both build the same string from final fields, so
   * whichever write wins gives the same result.
   */
  private transient volatile String cachedToString;
  
  /**
   * The four required values go through checkNotNull, which fails with the given message on null.
   * The mapper passes null status and typename through unchecked, so this is where a missing value
   * in a response ends up rejected. The course list is stored as given, and it may be null.
   */
  public ClassScheduleFragment(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull ClassScheduleStatusEnum status, @Nullable List<Course> courses) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.courses = courses;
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
  public ClassScheduleStatusEnum status() {
    return this.status;
  }
  
  @Nullable
  public List<Course> courses() {
    return this.courses;
  }
  
  /**
   * Writes fields in the same order and with the same descriptors the mapper reads, so a
   * marshalled fragment can be read back into an equal instance.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(ClassScheduleFragment.FIELDS[0], ClassScheduleFragment.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField)ClassScheduleFragment.FIELDS[1], ClassScheduleFragment.this.id);
          writer.writeString(ClassScheduleFragment.FIELDS[2], ClassScheduleFragment.this.name);
          // The enum is written as its raw string because the mapper reads this field as a string
          // and converts it back through safeValueOf.
          writer.writeString(ClassScheduleFragment.FIELDS[3], ClassScheduleFragment.this.status.rawValue());
          // Each course is written as a nested object through that course's own marshaller,
          // mirroring the nested readObject in the mapper.
          writer.writeList(ClassScheduleFragment.FIELDS[4], ClassScheduleFragment.this.courses, new ResponseWriter.ListWriter() {
                @Override
                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                  // The cast is unchecked; it holds because items is this fragment's own courses
                  // list.
                  for (ClassScheduleFragment.Course course : (List<ClassScheduleFragment.Course>) items)
                    listItemWriter.writeObject(course.marshaller()); 
                }
              });
        }
      };
  }
  
  public String toString() {
    if (this.cachedToString == null)
      this.cachedToString = "ClassScheduleFragment{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", courses=" + this.courses + "}"; 
    return this.cachedToString;
  }
  
  /**
   * Two fragments are equal when all required fields match and the course lists are either both
   * null or equal by List.equals. A null list on one side and a non-null list on the other gives
   * false.
   */
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    if (object instanceof ClassScheduleFragment) {
      ClassScheduleFragment classScheduleFragment = (ClassScheduleFragment)object;
      // If any required field differs, control drops past the nested branch to the final return
      // false inside this block.
      if (this.typename.equals(classScheduleFragment.typename) && this.id.equals(classScheduleFragment.id) && this.name.equals(classScheduleFragment.name) && this.status.equals(classScheduleFragment.status))
        if (this.courses == null) {
          if (classScheduleFragment.courses == null)
            return true; 
        } else {
          if (this.courses.equals(classScheduleFragment.courses))
            return true; 
          return false;
        }  
      return false;
    } 
    return false;
  }
  
  /**
   * The hash is written before the flag below, and both are volatile, so a thread that sees the
   * flag set also sees the finished hash.
   */
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int typenameHash = this.typename.hashCode();
      int idHash = this.id.hashCode();
      int nameHash = this.name.hashCode();
      int statusHash = this.status.hashCode();
      int coursesHash = (this.courses == null) ? 0 : this.courses.hashCode();
      // 0xF4243 is 1000003 in decimal, the same multiplier used between fields. The typename hash
      // seeds the chain, and each later field is mixed in by multiplying by 1000003 and XOR-ing
      // its hash, with int overflow wrapping. A null course list adds 0.
      this.$hashCode = (((((typenameHash ^ 0xF4243) * 1000003 ^ idHash) * 1000003 ^ nameHash) * 1000003 ^ statusHash) * 1000003 ^ coursesHash);
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  /**
   * One mapper instance holds a single CourseMapper that it reuses for every course in the list
   * rather than creating one per item.
   */
  public static final class ClassScheduleFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ClassScheduleFragment> {
    final Course.CourseMapper courseMapper = new Course.CourseMapper();
    
    @Override
    public ClassScheduleFragment map(ResponseReader reader) {
      String typename = reader.readString(ClassScheduleFragment.FIELDS[0]);
      // The ID custom type is cast to String, so the reader's adapter for ID must produce a String
      // here or the cast throws ClassCastException.
      String id = (String)reader.readCustomType((ResponseField.CustomTypeField)ClassScheduleFragment.FIELDS[1]);
      String name = reader.readString(ClassScheduleFragment.FIELDS[2]);
      String statusValue = reader.readString(ClassScheduleFragment.FIELDS[3]);
      // A missing status stays null and is then rejected by the constructor. Only a present string
      // goes through safeValueOf.
      ClassScheduleStatusEnum classScheduleStatusEnum = (statusValue != null) ? ClassScheduleStatusEnum.safeValueOf(statusValue) : null;
      // Each list element is read as a nested object and mapped by the shared CourseMapper, which
      // keeps the per-item parsing in the Course class.
      List<Course> list = reader.readList(ClassScheduleFragment.FIELDS[4], new ResponseReader.ListReader<ClassScheduleFragment.Course>() {
            @Override
            public ClassScheduleFragment.Course read(ResponseReader.ListItemReader listItemReader) {
              return (ClassScheduleFragment.Course)listItemReader.readObject(new ResponseReader.ObjectReader<ClassScheduleFragment.Course>() {
                    @Override
                    public ClassScheduleFragment.Course read(ResponseReader objectReader) {
                      return ClassScheduleFragment.ClassScheduleFragmentMapper.this.courseMapper.map(objectReader);
                    }
                  });
            }
          });
      return new ClassScheduleFragment(typename, id, name, classScheduleStatusEnum, list);
    }
  }
  
  /**
   * One scheduled slot: a start and end time, a weekday and the resource taught. Every field is
   * required, so none of the methods below need null checks.
   */
  public static class Course {
    /**
     * The two time fields use the TIME custom type, and the resource is a nested object whose
     * concrete shape ResourceUnionMapper decides. Index order is shared by CourseMapper and the
     * marshaller.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forCustomType("endTime", "endTime", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("week", "week", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forObject("resource", "resource", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String typename;
    
    @NotNull
    final String startTime;
    
    @NotNull
    final String endTime;
    
    @NotNull
    final WeekEnum week;
    
    @NotNull
    final ResourceUnion resource;
    
    private transient volatile String cachedToString;
    
    /**
     * All five values are checked, so a response missing any of them makes CourseMapper fail while
     * it builds the course.
     */
    public Course(@NotNull String typename, @NotNull String startTime, @NotNull String endTime, @NotNull WeekEnum week, @NotNull ResourceUnion resource) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.startTime = com.apollographql.apollo.api.internal.Utils.checkNotNull(startTime, "startTime == null");
      this.endTime = com.apollographql.apollo.api.internal.Utils.checkNotNull(endTime, "endTime == null");
      this.week = com.apollographql.apollo.api.internal.Utils.checkNotNull(week, "week == null");
      this.resource = com.apollographql.apollo.api.internal.Utils.checkNotNull(resource, "resource == null");
    }
    
    @NotNull
    public String startTime() {
      return this.startTime;
    }
    
    @NotNull
    public String endTime() {
      return this.endTime;
    }
    
    @NotNull
    public WeekEnum week() {
      return this.week;
    }
    
    @NotNull
    public ResourceUnion resource() {
      return this.resource;
    }
    
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ClassScheduleFragment.Course.FIELDS[0], ClassScheduleFragment.Course.this.typename);
            writer.writeCustom((ResponseField.CustomTypeField)ClassScheduleFragment.Course.FIELDS[1], ClassScheduleFragment.Course.this.startTime);
            writer.writeCustom((ResponseField.CustomTypeField)ClassScheduleFragment.Course.FIELDS[2], ClassScheduleFragment.Course.this.endTime);
            writer.writeString(ClassScheduleFragment.Course.FIELDS[3], ClassScheduleFragment.Course.this.week.rawValue());
            // The resource writes itself through whichever ResourceUnion implementation it is, so
            // this code does not need to know whether it holds an album.
            writer.writeObject(ClassScheduleFragment.Course.FIELDS[4], ClassScheduleFragment.Course.this.resource.marshaller());
          }
        };
    }
    
    public String toString() {
      if (this.cachedToString == null)
        this.cachedToString = "Course{__typename=" + this.typename + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", week=" + this.week + ", resource=" + this.resource + "}"; 
      return this.cachedToString;
    }
    
    public boolean equals(Object object) {
      if (object == this)
        return true; 
      if (object instanceof Course) {
        Course course = (Course)object;
        // This is a negated OR of mismatches: the result is true only when all five fields are
        // equal.
        return !(!this.typename.equals(course.typename) || !this.startTime.equals(course.startTime) || !this.endTime.equals(course.endTime) || !this.week.equals(course.week) || !this.resource.equals(course.resource));
      } 
      return false;
    }
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int typenameHash = this.typename.hashCode();
        int startTimeHash = this.startTime.hashCode();
        int endTimeHash = this.endTime.hashCode();
        int weekHash = this.week.hashCode();
        int resourceHash = this.resource.hashCode();
        // Same scheme as the schedule hash: the typename hash XOR 1000003 seeds the value, then
        // each field is mixed in by multiplying by 1000003 and XOR-ing its hash.
        this.$hashCode = (((((typenameHash ^ 0xF4243) * 1000003 ^ startTimeHash) * 1000003 ^ endTimeHash) * 1000003 ^ weekHash) * 1000003 ^ resourceHash);
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class CourseMapper implements ResponseFieldMapper<ClassScheduleFragment.Course> {
      /**
       * Created once per CourseMapper and reused for each course's resource.
       */
      final ClassScheduleFragment.ResourceUnion.ResourceUnionMapper resourceUnionMapper = new ClassScheduleFragment.ResourceUnion.ResourceUnionMapper();
      
      @Override
      public ClassScheduleFragment.Course map(ResponseReader reader) {
        String typename = reader.readString(ClassScheduleFragment.Course.FIELDS[0]);
        // Both TIME values are cast to String, so the registered adapter for TIME must yield
        // strings.
        String startTime = (String)reader.readCustomType((ResponseField.CustomTypeField)ClassScheduleFragment.Course.FIELDS[1]);
        String endTime = (String)reader.readCustomType((ResponseField.CustomTypeField)ClassScheduleFragment.Course.FIELDS[2]);
        String weekValue = reader.readString(ClassScheduleFragment.Course.FIELDS[3]);
        // A missing week stays null and is rejected by the Course constructor. A present value is
        // converted through safeValueOf.
        WeekEnum weekEnum = (weekValue != null) ? WeekEnum.safeValueOf(weekValue) : null;
        // The resource object's own reader is handed to the union mapper, which chooses the
        // concrete type from its __typename.
        ClassScheduleFragment.ResourceUnion resourceUnion = (ClassScheduleFragment.ResourceUnion)reader.readObject(ClassScheduleFragment.Course.FIELDS[4], new ResponseReader.ObjectReader<ClassScheduleFragment.ResourceUnion>() {
              @Override
              public ClassScheduleFragment.ResourceUnion read(ResponseReader objectReader) {
                return ClassScheduleFragment.Course.CourseMapper.this.resourceUnionMapper.map(objectReader);
              }
            });
        return new ClassScheduleFragment.Course(typename, startTime, endTime, weekEnum, resourceUnion);
      }
    }
  }
  
  /**
   * Common type for the possible resource shapes. Callers only need marshaller, which lets Course
   * write whichever concrete form it holds.
   */
  public static interface ResourceUnion {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();
    
    public static final class ResourceUnionMapper implements ResponseFieldMapper<ClassScheduleFragment.ResourceUnion> {
      /**
       * The condition lists only "Album", so the first read in map() produces an AsAlbum for that
       * type name and null for any other.
       */
      static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "Album" }) })) };
      
      /**
       * Both sub-mappers are kept as fields so that one union mapper can serve every course
       * without further allocation.
       */
      final ClassScheduleFragment.AsAlbum.AsAlbumMapper asAlbumMapper = new ClassScheduleFragment.AsAlbum.AsAlbumMapper();
      
      final ClassScheduleFragment.AsResourceUnion.AsResourceUnionMapper asResourceUnionMapper = new ClassScheduleFragment.AsResourceUnion.AsResourceUnionMapper();
      
      @Override
      public ClassScheduleFragment.ResourceUnion map(ResponseReader reader) {
        // readFragment applies the type condition from FIELDS, so the album mapper runs only when
        // the condition matches.
        ClassScheduleFragment.AsAlbum asAlbum = (ClassScheduleFragment.AsAlbum)reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment.AsAlbum>() {
              @Override
              public ClassScheduleFragment.AsAlbum read(ResponseReader objectReader) {
                return ClassScheduleFragment.ResourceUnion.ResourceUnionMapper.this.asAlbumMapper.map(objectReader);
              }
            });
        if (asAlbum != null)
          return asAlbum; 
        // Resources that are not albums fall back to the generic union member.
        return this.asResourceUnionMapper.map(reader);
      }
    }
  }
  
  /**
   * Album form of a course resource: identity, display name, shelf status, a membership flag and
   * an optional cover image.
   */
  public static class AsAlbum implements ResourceUnion {
    /**
     * Two entries use response keys that differ from their schema fields: "name" is read from the
     * schema's "title", and the membership flag from a differently named schema field. coverUrl is
     * the only optional entry and uses the URI custom type.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("name", "title", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forBoolean("isKsMemberRes", "isKaishuPay", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String typename;
    
    @NotNull
    final String id;
    
    @NotNull
    final String name;
    
    @NotNull
    final ShelfStatusEnum status;
    
    /**
     * Stored as a primitive, so it always has a value; the mapper unboxes the read result, and a
     * null there would throw NullPointerException before construction.
     */
    final boolean isKsMember;
    
    @Nullable
    final URI coverUrl;
    
    private transient volatile String cachedToString;
    
    /**
     * Four reference fields are required. coverUrl may be null and is kept as given.
     */
    public AsAlbum(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull ShelfStatusEnum status, boolean isKsMember, @Nullable URI coverUrl) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
      this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
      this.isKsMember = isKsMember;
      this.coverUrl = coverUrl;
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
    public ShelfStatusEnum status() {
      return this.status;
    }
    
    public boolean isKsMember() {
      return this.isKsMember;
    }
    
    @Nullable
    public URI coverUrl() {
      return this.coverUrl;
    }
    
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ClassScheduleFragment.AsAlbum.FIELDS[0], ClassScheduleFragment.AsAlbum.this.typename);
            writer.writeCustom((ResponseField.CustomTypeField)ClassScheduleFragment.AsAlbum.FIELDS[1], ClassScheduleFragment.AsAlbum.this.id);
            writer.writeString(ClassScheduleFragment.AsAlbum.FIELDS[2], ClassScheduleFragment.AsAlbum.this.name);
            writer.writeString(ClassScheduleFragment.AsAlbum.FIELDS[3], ClassScheduleFragment.AsAlbum.this.status.rawValue());
            // Boxed because writeBoolean takes a Boolean.
            writer.writeBoolean(ClassScheduleFragment.AsAlbum.FIELDS[4], Boolean.valueOf(ClassScheduleFragment.AsAlbum.this.isKsMember));
            // A null cover is passed straight to the writer, matching the field's optional flag.
            writer.writeCustom((ResponseField.CustomTypeField)ClassScheduleFragment.AsAlbum.FIELDS[5], ClassScheduleFragment.AsAlbum.this.coverUrl);
          }
        };
    }
    
    public String toString() {
      if (this.cachedToString == null)
        this.cachedToString = "AsAlbum{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", isKsMemberRes=" + this.isKsMember + ", coverUrl=" + this.coverUrl + "}"; 
      return this.cachedToString;
    }
    
    public boolean equals(Object object) {
      if (object == this)
        return true; 
      if (object instanceof AsAlbum) {
        AsAlbum asAlbum = (AsAlbum)object;
        // The required fields and the flag must all match before the cover is compared. A null
        // cover equals only another null cover.
        if (this.typename.equals(asAlbum.typename) && this.id.equals(asAlbum.id) && this.name.equals(asAlbum.name) && this.status.equals(asAlbum.status) && this.isKsMember == asAlbum.isKsMember)
          if (this.coverUrl == null) {
            if (asAlbum.coverUrl == null)
              return true; 
          } else {
            if (this.coverUrl.equals(asAlbum.coverUrl))
              return true; 
            return false;
          }  
        return false;
      } 
      return false;
    }
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int typenameHash = this.typename.hashCode();
        int idHash = this.id.hashCode();
        int nameHash = this.name.hashCode();
        int statusHash = this.status.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag still changes the
        // mixed result.
        int isKsMemberHash = Boolean.valueOf(this.isKsMember).hashCode();
        int coverUrlHash = (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
        // Six fields are chained with the same 1000003 multiply-and-XOR as the other classes, and
        // a null cover adds 0.
        this.$hashCode = ((((((typenameHash ^ 0xF4243) * 1000003 ^ idHash) * 1000003 ^ nameHash) * 1000003 ^ statusHash) * 1000003 ^ isKsMemberHash) * 1000003 ^ coverUrlHash);
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class AsAlbumMapper implements ResponseFieldMapper<ClassScheduleFragment.AsAlbum> {
      @Override
      public ClassScheduleFragment.AsAlbum map(ResponseReader reader) {
        String typename = reader.readString(ClassScheduleFragment.AsAlbum.FIELDS[0]);
        // Read as Object and cast when the instance is built, so the ID adapter must produce a
        // String and the URI adapter a java.net.URI.
        Object id = reader.readCustomType((ResponseField.CustomTypeField)ClassScheduleFragment.AsAlbum.FIELDS[1]);
        String name = reader.readString(ClassScheduleFragment.AsAlbum.FIELDS[2]);
        String statusValue = reader.readString(ClassScheduleFragment.AsAlbum.FIELDS[3]);
        // A missing status stays null and is rejected by the constructor rather than here.
        ShelfStatusEnum shelfStatusEnum = (statusValue != null) ? ShelfStatusEnum.safeValueOf(statusValue) : null;
        boolean isKsMember = reader.readBoolean(ClassScheduleFragment.AsAlbum.FIELDS[4]).booleanValue();
        Object coverUrl = reader.readCustomType((ResponseField.CustomTypeField)ClassScheduleFragment.AsAlbum.FIELDS[5]);
        return new ClassScheduleFragment.AsAlbum(typename, (String)id, name, shelfStatusEnum, isKsMember, (URI)coverUrl);
      }
    }
  }
  
  /**
   * Fallback for any resource that did not match the album condition. It keeps only the type name,
   * so callers can tell which resource type was returned but get none of its data.
   */
  public static class AsResourceUnion implements ResourceUnion {
    /**
     * Only the type name is read and written for this form.
     */
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };
    
    @NotNull
    final String typename;
    
    private transient volatile String cachedToString;
    
    /**
     * The typename is required, so a fallback resource without __typename fails here.
     */
    public AsResourceUnion(@NotNull String typename) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }
    
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ClassScheduleFragment.AsResourceUnion.FIELDS[0], ClassScheduleFragment.AsResourceUnion.this.typename);
          }
        };
    }
    
    public String toString() {
      if (this.cachedToString == null)
        this.cachedToString = "AsResourceUnion{__typename=" + this.typename + "}"; 
      return this.cachedToString;
    }
    
    public boolean equals(Object object) {
      if (object == this)
        return true; 
      if (object instanceof AsResourceUnion) {
        AsResourceUnion asResourceUnion = (AsResourceUnion)object;
        // Equality depends on the typename alone, so two non-album resources of the same type
        // compare equal.
        return this.typename.equals(asResourceUnion.typename);
      } 
      return false;
    }
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int typenameHash = this.typename.hashCode();
        // With a single field the chain stops at the seed, for example a typename hash of 0 gives
        // 1000003.
        this.$hashCode = typenameHash ^ 0xF4243;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class AsResourceUnionMapper implements ResponseFieldMapper<ClassScheduleFragment.AsResourceUnion> {
      @Override
      public ClassScheduleFragment.AsResourceUnion map(ResponseReader reader) {
        // Reads from the same object reader that the album attempt was given, taking only
        // __typename.
        String typename = reader.readString(ClassScheduleFragment.AsResourceUnion.FIELDS[0]);
        return new ClassScheduleFragment.AsResourceUnion(typename);
      }
    }
  }
}
