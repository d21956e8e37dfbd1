/*
 * Maps one GraphQL response object into an immutable tree of Java values, and writes that tree
 * back out, using Apollo's ResponseReader and ResponseWriter.
 * QuavoVexWithoutMemberFragmentMapper.map reads the top-level fields in the order of FIELDS and
 * hands each nested object or list element to the matching nested mapper: ChildMapper,
 * MemberMapper (which uses UserMapper), RobotMapper (which uses Robot1Mapper),
 * UserVipCollectionMapper and DeepReadVipMapper. Child, Robot1 and UserVipCollection pass the same
 * reader on to a Fragments.Mapper, which parses a separately defined fragment type from that same
 * level of the response. Each marshaller() walks the tree the same way in reverse. Every nested
 * type repeats one pattern: a FIELDS table, final fields checked in the constructor, a marshaller,
 * and a toString and hashCode that are each computed once and cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.VipStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuavoVexWithoutMemberFragment {
  /**
   * Field descriptors in response order. Both the marshaller and the mapper look fields up by
   * position (FIELDS[0] through FIELDS[9]), so inserting or reordering an entry means updating
   * both index sets. The boolean argument marks whether the field may be absent: only child,
   * robots, the two visit timestamps, userVipCollection and deepReadVip are nullable here.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forObject("child", "child", null, true, Collections.emptyList()),
    ResponseField.forList("members", "members", null, false, Collections.emptyList()),
    ResponseField.forList("robots", "robots", null, true, Collections.emptyList()),
    ResponseField.forInt("pendingRequestCount", "pendingRequestCount", null, false, Collections.emptyList()),
    ResponseField.forCustomType("viewerMemberLastVisitedAt", "viewerMemberLastVisitedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forCustomType("viewerRobotLastVisitedAt", "viewerRobotLastVisitedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.forList("userVipCollection", "userVipCollection", null, true, Collections.emptyList()),
    ResponseField.forObject("deepReadVip", "deepReadVip", null, true, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @Nullable
  final Child child;

  @NotNull
  final List<Member> members;

  @Nullable
  final List<Robot> robots;

  final int pendingRequestCount;

  @Nullable
  final String viewerMemberLastVisitedAt;

  @Nullable
  final String viewerRobotLastVisitedAt;

  @Nullable
  final List<UserVipCollection> userVipCollection;

  @Nullable
  final DeepReadVip deepReadVip;

  /**
   * Caches the string built by toString(). Every field is final, so the string is built once; but
   * members and the other lists are stored by reference, so later changes to those lists are not
   * reflected in the cached text.
   */
  private transient volatile String $toString;

  /**
   * Holds the computed hash and is only read once $hashCodeMemoized is true; it is written first,
   * so a volatile read of the flag also makes this value visible.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored. If two threads race, both compute the same value from the final
   * fields, so the duplicate work does no harm.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename, id and members are checked for null, and a null one fails at once with the
   * "... == null" message. The other reference fields may be null, matching the nullable flags in
   * FIELDS. pendingRequestCount is a primitive and so always has a value.
   */
  public QuavoVexWithoutMemberFragment(@NotNull String __typename, @NotNull String id,
      @Nullable Child child, @NotNull List<Member> members, @Nullable List<Robot> robots,
      int pendingRequestCount, @Nullable String viewerMemberLastVisitedAt,
      @Nullable String viewerRobotLastVisitedAt, @Nullable List<UserVipCollection> userVipCollection,
      @Nullable DeepReadVip deepReadVip) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.child = child;
    this.members = Utils.checkNotNull(members, "members == null");
    this.robots = robots;
    this.pendingRequestCount = pendingRequestCount;
    this.viewerMemberLastVisitedAt = viewerMemberLastVisitedAt;
    this.viewerRobotLastVisitedAt = viewerRobotLastVisitedAt;
    this.userVipCollection = userVipCollection;
    this.deepReadVip = deepReadVip;
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @Nullable
  public Child getChild() {
    return this.child;
  }

  @NotNull
  public List<Member> getMembers() {
    // Returns the stored list itself, not a copy. Changing it through this reference also changes
    // what equals, hashCode and marshalling see, although the cached toString and hashCode values
    // stay as they were first computed.
    return this.members;
  }

  @Nullable
  public List<Robot> getRobots() {
    return this.robots;
  }

  public int getPendingRequestCount() {
    return this.pendingRequestCount;
  }

  @Nullable
  public String getViewerMemberLastVisitedAt() {
    return this.viewerMemberLastVisitedAt;
  }

  @Nullable
  public String getViewerRobotLastVisitedAt() {
    return this.viewerRobotLastVisitedAt;
  }

  /**
   * Returns a writer callback instead of writing immediately; nothing is written until the caller
   * invokes marshal with a ResponseWriter. The writes follow FIELDS order, and each nested object
   * or list element is written by asking that element for its own marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[1], QuavoVexWithoutMemberFragment.this.id);
        // child is nullable, so a null child is passed as a null marshaller rather than
        // dereferenced; the same guard is used for deepReadVip below.
        writer.writeObject(FIELDS[2], QuavoVexWithoutMemberFragment.this.child != null ? QuavoVexWithoutMemberFragment.this.child.marshaller() : null);
        // Each Member is written as a nested object through its own marshaller, in list order. The
        // members field is declared non-nullable, and the constructor has already ensured the list
        // reference is not null.
        writer.writeList(FIELDS[3], QuavoVexWithoutMemberFragment.this.members, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
              Member item = (Member)iterator.next();
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        // robots may be null because the constructor does not check it; how a null list is written
        // is left to the ResponseWriter.
        writer.writeList(FIELDS[4], QuavoVexWithoutMemberFragment.this.robots, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
              Robot item = (Robot)iterator.next();
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        // The primitive count is boxed because writeInt takes an Integer.
        writer.writeInt(FIELDS[5], Integer.valueOf(QuavoVexWithoutMemberFragment.this.pendingRequestCount));
        // Both timestamps are custom DATETIME scalars held as plain Strings and written through
        // the CustomTypeField cast of their descriptors, which is why the cast is needed here and
        // in the mapper.
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[6], QuavoVexWithoutMemberFragment.this.viewerMemberLastVisitedAt);
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[7], QuavoVexWithoutMemberFragment.this.viewerRobotLastVisitedAt);
        writer.writeList(FIELDS[8], QuavoVexWithoutMemberFragment.this.userVipCollection, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
              QuavoVexWithoutMemberFragment.UserVipCollection item = (QuavoVexWithoutMemberFragment.UserVipCollection)iterator.next();
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeObject(FIELDS[9], QuavoVexWithoutMemberFragment.this.deepReadVip != null ? QuavoVexWithoutMemberFragment.this.deepReadVip.marshaller() : null);
      }
    };
  }

  /**
   * Builds the description once from every field, with nested objects printed through their own
   * toString, and returns the cached copy on later calls.
   */
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "QuavoVexWithoutMemberFragment{__typename=" + this.__typename + ", id=" + this.id + ", child=" + this.child + ", members=" + this.members + ", robots=" + this.robots + ", pendingRequestCount=" + this.pendingRequestCount + ", viewerMemberLastVisitedAt=" + this.viewerMemberLastVisitedAt + ", viewerRobotLastVisitedAt=" + this.viewerRobotLastVisitedAt + ", userVipCollection=" + this.userVipCollection + ", deepReadVip=" + this.deepReadVip + "}";
    }
    return this.$toString;
  }

  /**
   * Compares every field. Nullable fields are equal only when both are null or both are equal, and
   * lists use List.equals, so the same members in a different order make two instances unequal.
   * The instanceof test means null or any other type returns false.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof QuavoVexWithoutMemberFragment) {
      QuavoVexWithoutMemberFragment that = (QuavoVexWithoutMemberFragment)o;
      return (this.__typename.equals(that.__typename) && this.id
        .equals(that.id) && (this.child == null ? that.child == null : this.child
        .equals(that.child)) && this.members
        .equals(that.members) && (this.robots == null ? that.robots == null : this.robots
        .equals(that.robots)) && this.pendingRequestCount == that.pendingRequestCount && (this.viewerMemberLastVisitedAt == null ? that.viewerMemberLastVisitedAt == null : this.viewerMemberLastVisitedAt
        .equals(that.viewerMemberLastVisitedAt)) && (this.viewerRobotLastVisitedAt == null ? that.viewerRobotLastVisitedAt == null : this.viewerRobotLastVisitedAt
        .equals(that.viewerRobotLastVisitedAt)) && (this.userVipCollection == null ? that.userVipCollection == null : this.userVipCollection
        .equals(that.userVipCollection)) && (this.deepReadVip == null ? that.deepReadVip == null : this.deepReadVip
        .equals(that.deepReadVip)));
    }
    return false;
  }

  /**
   * Combines the field hashes in declaration order: h starts at 1, and for each field it is
   * multiplied by 1000003 and then XORed with the field's hash, with 0 used for null fields. Int
   * multiplication wraps on overflow, which is expected. For example, the first step gives 1 *
   * 1000003 = 1000003, which is then XORed with __typename's hash. The result is cached, so the
   * first call fixes the value.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.child == null) ? 0 : this.child.hashCode();
      h *= 1000003;
      h ^= this.members.hashCode();
      h *= 1000003;
      h ^= (this.robots == null) ? 0 : this.robots.hashCode();
      h *= 1000003;
      // The int is XORed in directly, since an int's own value is its hash.
      h ^= this.pendingRequestCount;
      h *= 1000003;
      h ^= (this.viewerMemberLastVisitedAt == null) ? 0 : this.viewerMemberLastVisitedAt.hashCode();
      h *= 1000003;
      h ^= (this.viewerRobotLastVisitedAt == null) ? 0 : this.viewerRobotLastVisitedAt.hashCode();
      h *= 1000003;
      h ^= (this.userVipCollection == null) ? 0 : this.userVipCollection.hashCode();
      h *= 1000003;
      h ^= (this.deepReadVip == null) ? 0 : this.deepReadVip.hashCode();
      // The hash must be stored before the flag is set, so that another thread that sees the flag
      // as true also sees a finished hash.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Holds one nested mapper per object type in this tree. The mappers keep no per-response state,
   * so one instance can be reused for every map call.
   */
  public static final class QuavoVexWithoutMemberFragmentMapper implements ResponseFieldMapper<QuavoVexWithoutMemberFragment> {
    final QuavoVexWithoutMemberFragment.Child.ChildMapper childFieldMapper = new QuavoVexWithoutMemberFragment.Child.ChildMapper();

    final QuavoVexWithoutMemberFragment.Member.MemberMapper memberFieldMapper = new QuavoVexWithoutMemberFragment.Member.MemberMapper();

    final QuavoVexWithoutMemberFragment.Robot.RobotMapper robotFieldMapper = new QuavoVexWithoutMemberFragment.Robot.RobotMapper();

    final QuavoVexWithoutMemberFragment.UserVipCollection.UserVipCollectionMapper userVipCollectionFieldMapper = new QuavoVexWithoutMemberFragment.UserVipCollection.UserVipCollectionMapper();

    final QuavoVexWithoutMemberFragment.DeepReadVip.DeepReadVipMapper deepReadVipFieldMapper = new QuavoVexWithoutMemberFragment.DeepReadVip.DeepReadVipMapper();

    /**
     * Builds the whole object in one constructor call. Java evaluates arguments left to right, so
     * the reads happen in FIELDS order. A missing required value fails: a null __typename, id or
     * members list is rejected by the constructor, and a null pendingRequestCount fails when
     * intValue() unboxes it.
     */
    public QuavoVexWithoutMemberFragment map(ResponseReader reader) {
      return new QuavoVexWithoutMemberFragment(reader.readString(QuavoVexWithoutMemberFragment.FIELDS[0]), (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.FIELDS[1]), reader.<QuavoVexWithoutMemberFragment.Child>readObject(QuavoVexWithoutMemberFragment.FIELDS[2], new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.Child>() {
        public QuavoVexWithoutMemberFragment.Child read(ResponseReader reader) {
          return QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper.this.childFieldMapper.map(reader);
        }
      }), reader.readList(QuavoVexWithoutMemberFragment.FIELDS[3], new ResponseReader.ListReader<QuavoVexWithoutMemberFragment.Member>() {
        // Called once per element of the members list; each element is read as a nested object and
        // converted by the shared memberFieldMapper.
        public QuavoVexWithoutMemberFragment.Member read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.<QuavoVexWithoutMemberFragment.Member>readObject(new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.Member>() {
            public QuavoVexWithoutMemberFragment.Member read(ResponseReader reader) {
              return QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper.this.memberFieldMapper.map(reader);
            }
          });
        }
      }), reader.readList(QuavoVexWithoutMemberFragment.FIELDS[4], new ResponseReader.ListReader<QuavoVexWithoutMemberFragment.Robot>() {
        // Reads each robots element the same way, through robotFieldMapper.
        public QuavoVexWithoutMemberFragment.Robot read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.<QuavoVexWithoutMemberFragment.Robot>readObject(new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.Robot>() {
            public QuavoVexWithoutMemberFragment.Robot read(ResponseReader reader) {
              return QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper.this.robotFieldMapper.map(reader);
            }
          });
        }
      }), reader.readInt(QuavoVexWithoutMemberFragment.FIELDS[5]).intValue(), (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.FIELDS[6]), (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.FIELDS[7]), reader.readList(QuavoVexWithoutMemberFragment.FIELDS[8], new ResponseReader.ListReader<QuavoVexWithoutMemberFragment.UserVipCollection>() {
        // Reads each userVipCollection element through userVipCollectionFieldMapper. Those
        // elements themselves carry only __typename plus an embedded fragment.
        public QuavoVexWithoutMemberFragment.UserVipCollection read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.<QuavoVexWithoutMemberFragment.UserVipCollection>readObject(new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.UserVipCollection>() {
            public QuavoVexWithoutMemberFragment.UserVipCollection read(ResponseReader reader) {
              return QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper.this.userVipCollectionFieldMapper.map(reader);
            }
          });
        }
      }), reader.<QuavoVexWithoutMemberFragment.DeepReadVip>readObject(QuavoVexWithoutMemberFragment.FIELDS[9], new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.DeepReadVip>() {
        // deepReadVip is read as a single nullable nested object and converted by
        // deepReadVipFieldMapper.
        public QuavoVexWithoutMemberFragment.DeepReadVip read(ResponseReader reader) {
          return QuavoVexWithoutMemberFragment.QuavoVexWithoutMemberFragmentMapper.this.deepReadVipFieldMapper.map(reader);
        }
      }));
    }
  }

  /**
   * One element of the robots list: a required nested robot object plus a required DATETIME
   * createdAt, all checked for null in the constructor.
   */
  public static class Robot {
    /**
     * Positions 0 to 2 are used by both the marshaller and RobotMapper.map, so the order must stay
     * aligned with the constructor arguments.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("robot", "robot", null, false, Collections.emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Robot1 robot;

    @NotNull
    final String createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Robot(@NotNull String __typename, @NotNull Robot1 robot, @NotNull String createdAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.robot = Utils.checkNotNull(robot, "robot == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    }

    @NotNull
    public Robot1 getRobot() {
      return this.robot;
    }

    @NotNull
    public String getCreatedAt() {
      return this.createdAt;
    }

    /**
     * Because the constructor rejects a null robot, its marshaller is called directly here, with
     * no null guard as in the parent's child field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.Robot.this.__typename);
          writer.writeObject(FIELDS[1], QuavoVexWithoutMemberFragment.Robot.this.robot.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField)FIELDS[2], QuavoVexWithoutMemberFragment.Robot.this.createdAt);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Robot{__typename=" + this.__typename + ", robot=" + this.robot + ", createdAt=" + this.createdAt + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Robot) {
        Robot that = (Robot)o;
        return (this.__typename.equals(that.__typename) && this.robot
          .equals(that.robot) && this.createdAt
          .equals(that.createdAt));
      }
      return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR scheme as the outer class, over three required fields, so
     * no null branch is needed.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.robot.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Converts one robots list element, delegating the nested robot object to a reused
     * Robot1Mapper.
     */
    public static final class RobotMapper implements ResponseFieldMapper<Robot> {
      final QuavoVexWithoutMemberFragment.Robot1.Robot1Mapper robot1FieldMapper = new QuavoVexWithoutMemberFragment.Robot1.Robot1Mapper();

      /**
       * Reads __typename, then the nested robot object, then createdAt; the left-to-right argument
       * order matches FIELDS positions 0, 1 and 2.
       */
      public QuavoVexWithoutMemberFragment.Robot map(ResponseReader reader) {
        return new QuavoVexWithoutMemberFragment.Robot(reader.readString(QuavoVexWithoutMemberFragment.Robot.FIELDS[0]), reader.<QuavoVexWithoutMemberFragment.Robot1>readObject(QuavoVexWithoutMemberFragment.Robot.FIELDS[1], new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.Robot1>() {
          public QuavoVexWithoutMemberFragment.Robot1 read(ResponseReader reader) {
            return QuavoVexWithoutMemberFragment.Robot.RobotMapper.this.robot1FieldMapper.map(reader);
          }
        }), (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.Robot.FIELDS[2]));
      }
    }
  }

  /**
   * A wrapper holding the object's __typename and a Fragments holder. The fragment's data is read
   * from and written to the same response level as __typename, not from a nested object.
   */
  public static class Robot1 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required. The Fragments instance is built by Robot1Mapper from the same
     * reader before this constructor runs.
     */
    public Robot1(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.Robot1.this.__typename);
          // The fragment marshaller writes into the same writer rather than a nested one, so the
          // fragment's fields appear alongside __typename in the output.
          QuavoVexWithoutMemberFragment.Robot1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Robot1{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Robot1) {
        Robot1 that = (Robot1)o;
        return (this.__typename.equals(that.__typename) && this.fragments
          .equals(that.fragments));
      }
      return false;
    }

    /**
     * Two-field hash: 1000003 XOR the __typename hash, multiplied by 1000003, then XOR the
     * fragments hash.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Robot1Mapper implements ResponseFieldMapper<Robot1> {
      final QuavoVexWithoutMemberFragment.Robot1.Fragments.Mapper fragmentsFieldMapper = new QuavoVexWithoutMemberFragment.Robot1.Fragments.Mapper();

      /**
       * __typename is read first and then the same reader is handed to the Fragments mapper, so
       * the fragment parses the fields of this very object.
       */
      public QuavoVexWithoutMemberFragment.Robot1 map(ResponseReader reader) {
        return new QuavoVexWithoutMemberFragment.Robot1(reader.readString(QuavoVexWithoutMemberFragment.Robot1.FIELDS[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Holds the RobotBaseInfoFragment parsed from the enclosing robot object. equals and hashCode
     * depend on that fragment alone.
     */
    public static class Fragments {
      @NotNull
      final RobotBaseInfoFragment robotBaseInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RobotBaseInfoFragment robotBaseInfoFragment) {
        this.robotBaseInfoFragment = Utils.checkNotNull(robotBaseInfoFragment, "robotBaseInfoFragment == null");
      }

      @NotNull
      public RobotBaseInfoFragment getRobotBaseInfoFragment() {
        return this.robotBaseInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the current output object
            // instead of writing a named field.
            writer.writeFragment(QuavoVexWithoutMemberFragment.Robot1.Fragments.this.robotBaseInfoFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{robotBaseInfoFragment=" + this.robotBaseInfoFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.robotBaseInfoFragment.equals(that.robotBaseInfoFragment);
        }
        return false;
      }

      /**
       * With a single field, the hash is 1000003 XOR the fragment's hash. For example, if the
       * fragment hashes to 5, the result is 1000003 ^ 5 = 1000006.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.robotBaseInfoFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename, used by readFragment to decide whether the
         * fragment applies to the current object.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RobotBaseInfoFragment.Mapper robotBaseInfoFragmentFieldMapper = new RobotBaseInfoFragment.Mapper();

        @NotNull
        public QuavoVexWithoutMemberFragment.Robot1.Fragments map(ResponseReader reader) {
          // readFragment passes a reader positioned on the current object to the callback, and the
          // callback delegates to RobotBaseInfoFragment.Mapper. The result is passed on to the
          // Fragments constructor, which rejects null.
          RobotBaseInfoFragment robotBaseInfoFragment = (RobotBaseInfoFragment)reader.<RobotBaseInfoFragment>readFragment(FIELDS[0], new ResponseReader.ObjectReader<RobotBaseInfoFragment>() {
                public RobotBaseInfoFragment read(ResponseReader reader) {
                  return QuavoVexWithoutMemberFragment.Robot1.Fragments.Mapper.this.robotBaseInfoFragmentFieldMapper.map(reader);
                }
              });
          return new QuavoVexWithoutMemberFragment.Robot1.Fragments(robotBaseInfoFragment);
        }
      }
    }
  }

  /**
   * A nested user reference holding only __typename and a required custom ID scalar, which is
   * stored as a String.
   */
  public static class User {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.User.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)FIELDS[1], QuavoVexWithoutMemberFragment.User.this.id);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "User{__typename=" + this.__typename + ", id=" + this.id + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof User) {
        User that = (User)o;
        return (this.__typename.equals(that.__typename) && this.id
          .equals(that.id));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class UserMapper implements ResponseFieldMapper<User> {
      public QuavoVexWithoutMemberFragment.User map(ResponseReader reader) {
        // The ID arrives as a custom type and is cast to String; a null value is rejected by the
        // constructor.
        return new QuavoVexWithoutMemberFragment.User(reader.readString(QuavoVexWithoutMemberFragment.User.FIELDS[0]), (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.User.FIELDS[1]));
      }
    }
  }

  /**
   * The deepReadVip object: a required status enum and an optional DATETIME expiry stored as a
   * String.
   */
  public static class DeepReadVip {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forCustomType("expiredAt", "expiredAt", null, true, CustomType.DATETIME, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Held as the VipStatusEnum value, but read and written as its raw string form, as the
     * marshaller and mapper show.
     */
    @NotNull
    final VipStatusEnum status;

    @Nullable
    final String expiredAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeepReadVip(@NotNull String __typename, @NotNull VipStatusEnum status,
        @Nullable String expiredAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.expiredAt = expiredAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(QuavoVexWithoutMemberFragment.DeepReadVip.FIELDS[0], QuavoVexWithoutMemberFragment.DeepReadVip.this.__typename);
          // The enum is converted back to its raw string through rawValue(), because FIELDS[1] is
          // declared as a String field.
          writer.writeString(QuavoVexWithoutMemberFragment.DeepReadVip.FIELDS[1], QuavoVexWithoutMemberFragment.DeepReadVip.this.status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.DeepReadVip.FIELDS[2], QuavoVexWithoutMemberFragment.DeepReadVip.this.expiredAt);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "DeepReadVip{__typename=" + this.__typename + ", status=" + this.status + ", expiredAt=" + this.expiredAt + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof DeepReadVip) {
        DeepReadVip that = (DeepReadVip)o;
        return (this.__typename.equals(that.__typename) && this.status
          .equals(that.status) && (this.expiredAt == null ? that.expiredAt == null : this.expiredAt
          .equals(that.expiredAt)));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        // A missing expiredAt contributes 0 to the XOR, so a null expiry hashes the same as a
        // string whose hash is 0.
        h ^= (this.expiredAt == null) ? 0 : this.expiredAt.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class DeepReadVipMapper implements ResponseFieldMapper<DeepReadVip> {
      /**
       * The steps are spelled out to convert the status. The raw string is read, and only a
       * non-null string is passed to VipStatusEnum.safeValueOf. A null string leaves status null,
       * which the constructor then rejects with "status == null".
       */
      public QuavoVexWithoutMemberFragment.DeepReadVip map(ResponseReader reader) {
        String __typename = reader.readString(QuavoVexWithoutMemberFragment.DeepReadVip.FIELDS[0]);
        String statusStr = reader.readString(QuavoVexWithoutMemberFragment.DeepReadVip.FIELDS[1]);
        VipStatusEnum status = statusStr != null ? VipStatusEnum.safeValueOf(statusStr) : null;
        String expiredAt = (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.DeepReadVip.FIELDS[2]);
        return new QuavoVexWithoutMemberFragment.DeepReadVip(__typename, status, expiredAt);
      }
    }
  }

  /**
   * One element of the members list: a nested user, a required DATETIME createdAt and a primitive
   * isAdmin flag.
   */
  public static class Member {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forBoolean("isAdmin", "isAdmin", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final User user;

    @NotNull
    final String createdAt;

    /**
     * A primitive, so it can never be null, and it is compared with == in equals.
     */
    final boolean isAdmin;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member(@NotNull String __typename, @NotNull User user, @NotNull String createdAt,
        boolean isAdmin) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.isAdmin = isAdmin;
    }

    @NotNull
    public User getUser() {
      return this.user;
    }

    @NotNull
    public String getCreatedAt() {
      return this.createdAt;
    }

    public boolean isAdmin() {
      return this.isAdmin;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.Member.this.__typename);
          writer.writeObject(FIELDS[1], QuavoVexWithoutMemberFragment.Member.this.user.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField)FIELDS[2], QuavoVexWithoutMemberFragment.Member.this.createdAt);
          // Boxed because writeBoolean takes a Boolean.
          writer.writeBoolean(FIELDS[3], Boolean.valueOf(QuavoVexWithoutMemberFragment.Member.this.isAdmin));
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Member{__typename=" + this.__typename + ", user=" + this.user + ", createdAt=" + this.createdAt + ", isAdmin=" + this.isAdmin + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Member) {
        Member that = (Member)o;
        return (this.__typename.equals(that.__typename) && this.user
          .equals(that.user) && this.createdAt
          .equals(that.createdAt) && this.isAdmin == that.isAdmin);
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so the last step XORs the running
        // h (already multiplied by 1000003) with one of those two values.
        h ^= Boolean.valueOf(this.isAdmin).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Converts one members element and reuses a single UserMapper for the nested user object.
     */
    public static final class MemberMapper implements ResponseFieldMapper<Member> {
      final QuavoVexWithoutMemberFragment.User.UserMapper userFieldMapper = new QuavoVexWithoutMemberFragment.User.UserMapper();

      public QuavoVexWithoutMemberFragment.Member map(ResponseReader reader) {
        // Arguments are read in FIELDS order. A null isAdmin would fail when booleanValue()
        // unboxes it, and a null user or createdAt fails in the constructor.
        return new QuavoVexWithoutMemberFragment.Member(reader.readString(QuavoVexWithoutMemberFragment.Member.FIELDS[0]), reader.<QuavoVexWithoutMemberFragment.User>readObject(QuavoVexWithoutMemberFragment.Member.FIELDS[1], new ResponseReader.ObjectReader<QuavoVexWithoutMemberFragment.User>() {
              public QuavoVexWithoutMemberFragment.User read(ResponseReader reader) {
                return QuavoVexWithoutMemberFragment.Member.MemberMapper.this.userFieldMapper.map(reader);
              }
            }), (String)reader.readCustomType((ResponseField.CustomTypeField)QuavoVexWithoutMemberFragment.Member.FIELDS[2]), reader.readBoolean(QuavoVexWithoutMemberFragment.Member.FIELDS[3]).booleanValue());
      }
    }
  }

  /**
   * One element of userVipCollection: only __typename plus a Fragments holder for a
   * UserVipBaseInfoFragment parsed from the same response level.
   */
  public static class UserVipCollection {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required. The fragments are supplied by UserVipCollectionMapper from the same
     * reader that produced __typename.
     */
    public UserVipCollection(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.UserVipCollection.this.__typename);
          // Writes the fragment's fields into the same writer, so they appear next to __typename,
          // mirroring how the mapper reads them.
          QuavoVexWithoutMemberFragment.UserVipCollection.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "UserVipCollection{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof UserVipCollection) {
        UserVipCollection that = (UserVipCollection)o;
        return (this.__typename.equals(that.__typename) && this.fragments
          .equals(that.fragments));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class UserVipCollectionMapper implements ResponseFieldMapper<UserVipCollection> {
      final QuavoVexWithoutMemberFragment.UserVipCollection.Fragments.Mapper fragmentsFieldMapper = new QuavoVexWithoutMemberFragment.UserVipCollection.Fragments.Mapper();

      /**
       * Reads __typename, then passes the same reader to the Fragments mapper so the fragment
       * fields come from this element.
       */
      public QuavoVexWithoutMemberFragment.UserVipCollection map(ResponseReader reader) {
        return new QuavoVexWithoutMemberFragment.UserVipCollection(reader.readString(QuavoVexWithoutMemberFragment.UserVipCollection.FIELDS[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Holds the embedded UserVipBaseInfoFragment. Equality and hashing depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final UserVipBaseInfoFragment userVipBaseInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UserVipBaseInfoFragment userVipBaseInfoFragment) {
        this.userVipBaseInfoFragment = Utils.checkNotNull(userVipBaseInfoFragment, "userVipBaseInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(QuavoVexWithoutMemberFragment.UserVipCollection.Fragments.this.userVipBaseInfoFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{userVipBaseInfoFragment=" + this.userVipBaseInfoFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.userVipBaseInfoFragment.equals(that.userVipBaseInfoFragment);
        }
        return false;
      }

      /**
       * The hash is 1000003 XOR the fragment's hash. For example, a fragment hash of 5 gives
       * 1000006.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.userVipBaseInfoFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment descriptor used by readFragment to decide whether the fragment applies,
         * keyed on __typename.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final UserVipBaseInfoFragment.UserVipBaseInfoFragmentMapper userVipBaseInfoFragmentFieldMapper = new UserVipBaseInfoFragment.UserVipBaseInfoFragmentMapper();

        @NotNull
        public QuavoVexWithoutMemberFragment.UserVipCollection.Fragments map(ResponseReader reader) {
          // Delegates parsing to UserVipBaseInfoFragment.UserVipBaseInfoFragmentMapper. A null
          // result is rejected by the Fragments constructor.
          UserVipBaseInfoFragment userVipBaseInfoFragment = (UserVipBaseInfoFragment)reader.<UserVipBaseInfoFragment>readFragment(FIELDS[0], new ResponseReader.ObjectReader<UserVipBaseInfoFragment>() {
                public UserVipBaseInfoFragment read(ResponseReader reader) {
                  return QuavoVexWithoutMemberFragment.UserVipCollection.Fragments.Mapper.this.userVipBaseInfoFragmentFieldMapper.map(reader);
                }
              });
          return new QuavoVexWithoutMemberFragment.UserVipCollection.Fragments(userVipBaseInfoFragment);
        }
      }
    }
  }

  /**
   * The optional child object of the outer type, holding __typename and a Fragments holder for a
   * ChildFragment parsed at the same level.
   */
  public static class Child {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required here; the outer class, not this one, allows the child as a whole to
     * be absent.
     */
    public Child(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], QuavoVexWithoutMemberFragment.Child.this.__typename);
          // Writes the ChildFragment's fields into the same writer, so they sit beside __typename
          // instead of under a nested key.
          QuavoVexWithoutMemberFragment.Child.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Child{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Child) {
        Child that = (Child)o;
        return (this.__typename.equals(that.__typename) && this.fragments
          .equals(that.fragments));
      }
      return false;
    }

    /**
     * Two-field hash with no null branches, because the constructor guarantees that both fields
     * are non-null.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class ChildMapper implements ResponseFieldMapper<Child> {
      final QuavoVexWithoutMemberFragment.Child.Fragments.Mapper fragmentsFieldMapper = new QuavoVexWithoutMemberFragment.Child.Fragments.Mapper();

      public QuavoVexWithoutMemberFragment.Child map(ResponseReader reader) {
        // Reads __typename first and then hands the same reader to the Fragments mapper, keeping
        // the fragment data on this object's level.
        return new QuavoVexWithoutMemberFragment.Child(reader.readString(QuavoVexWithoutMemberFragment.Child.FIELDS[0]), this.fragmentsFieldMapper.map(reader));
      }
    }

    /**
     * Holds the ChildFragment parsed from the child object. Its equals and hashCode depend on that
     * fragment alone.
     */
    public static class Fragments {
      @NotNull
      final ChildFragment childFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ChildFragment childFragment) {
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      @NotNull
      public ChildFragment getChildFragment() {
        return this.childFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's marshalled fields into the current object rather
            // than adding a named field.
            writer.writeFragment(QuavoVexWithoutMemberFragment.Child.Fragments.this.childFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{childFragment=" + this.childFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.childFragment.equals(that.childFragment);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // The result is 1000003 XOR childFragment.hashCode(). For example, a fragment hash of 5
          // gives 1000006.
          h ^= this.childFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment descriptor passed to readFragment, keyed on __typename like the other two
         * Fragments mappers.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ChildFragment.ChildMapper childFragmentFieldMapper = new ChildFragment.ChildMapper();

        @NotNull
        public QuavoVexWithoutMemberFragment.Child.Fragments map(ResponseReader reader) {
          // Parsing is delegated to ChildFragment.ChildMapper, which is a different mapper from
          // this file's Child.ChildMapper. A null result makes the Fragments constructor throw
          // "childFragment == null".
          ChildFragment childFragment = (ChildFragment)reader.<ChildFragment>readFragment(FIELDS[0], new ResponseReader.ObjectReader<ChildFragment>() {
                public ChildFragment read(ResponseReader reader) {
                  return QuavoVexWithoutMemberFragment.Child.Fragments.Mapper.this.childFragmentFieldMapper.map(reader);
                }
              });
          return new QuavoVexWithoutMemberFragment.Child.Fragments(childFragment);
        }
      }
    }
  }
}
