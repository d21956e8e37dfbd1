/*
 * Models one GraphQL selection as a tree of immutable value classes: a top-level object with a
 * type name, an ID, an optional nested Child, a required Member list, an optional Robot list, an
 * int count, two optional DATETIME scalars held as strings, an optional UserVipCollection list and
 * an optional DeepReadVip object. Each class owns a static $responseFields table, a nested mapper
 * that turns a ResponseReader into a new instance, and a marshaller() that writes the same fields
 * back through a ResponseWriter using the same table indices. Parent mappers hold one mapper per
 * nested type and call it for each nested object or list item, so reading recurses down the tree
 * and writing recurses the same way through nested marshallers. Child, Robot1, UserVipCollection
 * and Member each wrap a fragments holder whose data sits at the same level as their __typename
 * rather than in a nested object. Every value class compares by value and caches its toString and
 * hashCode in volatile fields.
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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An immutable value built from a response by QuavoVexFragmentMapper and written back by
 * marshaller(). The __typename, id and members fields are always present; every other object or
 * list may be null.
 */
public class QuavoVexFragment2 {
    /**
     * Field descriptors shared by QuavoVexFragmentMapper and marshaller(); both address fields
     * only by index (0 __typename, 1 id, 2 child, 3 members, 4 robots, 5 pendingRequestCount, 6
     * and 7 the two visit times, 8 userVipCollection, 9 deepReadVip), so reading and writing stay
     * aligned only while those indices match the order in the static block.
     */
    static final ResponseField[] $responseFields;

    /**
     * GraphQL type name of the object, read and written as a plain string; required.
     */
    @NotNull
    final String __typename;
    /**
     * Read through the ID custom scalar but kept as a String; required, so the constructor rejects
     * null.
     */
    @NotNull
    final String id;
    /**
     * Null when the response has no child; marshaller() then writes a null object instead of
     * calling a nested marshaller.
     */
    @Nullable
    final Child child;
    /**
     * Required; the constructor keeps this exact list reference, so later changes to the passed
     * list show through this object.
     */
    @NotNull
    final List<Member> members;
    /**
     * Optional; may be null, unlike members.
     */
    @Nullable
    final List<Robot> robots;
    /**
     * Primitive, so it cannot hold null; its descriptor is marked non-optional to match.
     */
    final int pendingRequestCount;
    /**
     * DATETIME custom scalar kept as its string form; null when absent.
     */
    @Nullable
    final String viewerMemberLastVisitedAt;
    /**
     * Same DATETIME handling as viewerMemberLastVisitedAt, but written through descriptor index 7
     * instead of 6.
     */
    @Nullable
    final String viewerRobotLastVisitedAt;
    /**
     * Optional list whose elements each carry a UserVipBaseInfoFragment read at the element's own
     * level.
     */
    @Nullable
    final List<UserVipCollection> userVipCollection;
    /**
     * Optional nested object holding a status enum and an optional expiry time.
     */
    @Nullable
    final DeepReadVip deepReadVip;

    // Lazily computed toString and hashCode results
    private transient volatile String $toString;
    /**
     * Holds the cached hash only after $hashCodeMemoized is true; before that it is 0 and must not
     * be returned.
     */
    private transient volatile int $hashCode;
    /**
     * Written after $hashCode, so a reader that sees true also sees the stored hash through the
     * volatile write order.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for __typename, id and members through Utils.checkNotNull, each with its own
     * message; every other reference and the int are stored exactly as passed, so a null there is
     * accepted and later handled by the null-aware branches in marshaller, equals and hashCode.
     */
    public QuavoVexFragment2(@NotNull String __typename, @NotNull String id, @Nullable Child child, @NotNull List<Member> members, @Nullable List<Robot> robots, int pendingRequestCount, @Nullable String viewerMemberLastVisitedAt, @Nullable String viewerRobotLastVisitedAt, @Nullable List<UserVipCollection> userVipCollection, @Nullable DeepReadVip deepReadVip) {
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
        return child;
    }

    @NotNull
    public List<Member> members() {
        return members;
    }

    @Nullable
    public List<Robot> getRobots() {
        return robots;
    }

    public int getPendingRequestCount() {
        return pendingRequestCount;
    }

    @Nullable
    public String getViewerMemberLastVisitedAt() {
        return viewerMemberLastVisitedAt;
    }

    @Nullable
    public String getViewerRobotLastVisitedAt() {
        return viewerRobotLastVisitedAt;
    }

    @Nullable
    public List<UserVipCollection> getUserVipCollection() {
        return userVipCollection;
    }

    @Nullable
    public DeepReadVip getDeepReadVip() {
        return deepReadVip;
    }

    /**
     * Builds a new marshaller on each call that captures this instance's fields and writes them in
     * descriptor order 0 to 9; nested objects and list elements supply their own marshallers, so
     * one call writes the whole tree below this object.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                // The cast to CustomTypeField holds because index 1 is built with forCustomType;
                // replacing that entry with another descriptor kind would make this cast throw
                // ClassCastException.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                // A null child is written as a null object; otherwise the child's marshaller
                // writes its fields inside the nested object.
                writer.writeObject($responseFields[2], child != null ? child.marshaller() : null);
                // The writer calls this ListWriter with the list it was given; each element is
                // written as an object through its own marshaller, keeping list order.
                writer.writeList($responseFields[3], members, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        // The loop variable reuses the field's name and shadows it inside the
                        // loop; it holds one Member element.
                        for (Member members : (List<Member>) list) {
                            listItemWriter.writeObject(members.marshaller());
                        }
                    }
                });
                // robots may be null here and is handed to the writer as is, unlike members which
                // the constructor guarantees.
                writer.writeList($responseFields[4], robots, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Robot robots : (List<Robot>) list) {
                            listItemWriter.writeObject(robots.marshaller());
                        }
                    }
                });
                // Written from the primitive, so there is no null case for index 5.
                writer.writeInt($responseFields[5], pendingRequestCount);
                // Both visit times go through writeCustom with their DATETIME descriptors, so the
                // descriptor at indices 6 and 7 must stay a custom-type field for these casts.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], viewerMemberLastVisitedAt);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], viewerRobotLastVisitedAt);
                // Each UserVipCollection element writes its __typename followed by its fragment's
                // fields into the element object.
                writer.writeList($responseFields[8], userVipCollection, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (UserVipCollection userVipCollection : (List<UserVipCollection>) list) {
                            listItemWriter.writeObject(userVipCollection.marshaller());
                        }
                    }
                });
                // Same null handling as child at index 2: null writes a null object, otherwise the
                // nested marshaller writes status and expiry.
                writer.writeObject($responseFields[9], deepReadVip != null ? deepReadVip.marshaller() : null);
            }
        };
    }

    /**
     * Builds the string once and caches it; the check is unsynchronized, so two threads may both
     * build it and either result is stored. Because the lists are held by reference, the cached
     * text shows their contents as of the first call.
     */
    @Override
    public String toString() {
        if ($toString == null) {
            $toString = "QuavoVexFragment{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "child=" + child + ", "
                    + "members=" + members + ", "
                    + "robots=" + robots + ", "
                    + "pendingRequestCount=" + pendingRequestCount + ", "
                    + "viewerMemberLastVisitedAt=" + viewerMemberLastVisitedAt + ", "
                    + "viewerRobotLastVisitedAt=" + viewerRobotLastVisitedAt + ", "
                    + "userVipCollection=" + userVipCollection + ", "
                    + "deepReadVip=" + deepReadVip
                    + "}";
        }
        return $toString;
    }

    /**
     * Value equality over all ten fields; instanceof also accepts subclasses, since the class is
     * not final.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof QuavoVexFragment2) {
            QuavoVexFragment2 that = (QuavoVexFragment2) o;
            // __typename, id and members are compared directly because the constructor guarantees
            // they are non-null; each nullable field uses a ternary so two nulls count as equal
            // and a null against a value counts as different, and the int is compared with ==.
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && (this.child == null ? that.child == null : this.child.equals(that.child))
                    && this.members.equals(that.members)
                    && (this.robots == null ? that.robots == null : this.robots.equals(that.robots))
                    && this.pendingRequestCount == that.pendingRequestCount
                    && (this.viewerMemberLastVisitedAt == null ? that.viewerMemberLastVisitedAt == null : this.viewerMemberLastVisitedAt.equals(that.viewerMemberLastVisitedAt))
                    && (this.viewerRobotLastVisitedAt == null ? that.viewerRobotLastVisitedAt == null : this.viewerRobotLastVisitedAt.equals(that.viewerRobotLastVisitedAt))
                    && (this.userVipCollection == null ? that.userVipCollection == null : this.userVipCollection.equals(that.userVipCollection))
                    && (this.deepReadVip == null ? that.deepReadVip == null : this.deepReadVip.equals(that.deepReadVip));
        }
        return false;
    }

    /**
     * Same field order as equals, so equal objects give equal hashes; the result is computed once
     * and then served from the cache.
     */
    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Starting from 1, each step multiplies by 1000003 and then XORs in one field's hash,
            // so a field's position changes its weight; int overflow simply wraps. With one field
            // the result is 1000003 ^ field.hashCode().
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            // A null child contributes 0, but the multiply before it still runs, so every later
            // field keeps the same position whether child is null or not.
            h ^= (child == null) ? 0 : child.hashCode();
            h *= 1000003;
            h ^= members.hashCode();
            h *= 1000003;
            h ^= (robots == null) ? 0 : robots.hashCode();
            h *= 1000003;
            // The int is mixed in directly as its own hash; for example a count of 3 flips only
            // the low two bits of the running value.
            h ^= pendingRequestCount;
            h *= 1000003;
            h ^= (viewerMemberLastVisitedAt == null) ? 0 : viewerMemberLastVisitedAt.hashCode();
            h *= 1000003;
            h ^= (viewerRobotLastVisitedAt == null) ? 0 : viewerRobotLastVisitedAt.hashCode();
            h *= 1000003;
            h ^= (userVipCollection == null) ? 0 : userVipCollection.hashCode();
            h *= 1000003;
            h ^= (deepReadVip == null) ? 0 : deepReadVip.hashCode();
            // The value is stored before the flag; reversing these two writes could let another
            // thread see the flag set while $hashCode still reads 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds one mapper per nested type, created once and reused for every nested object and every
     * list element this mapper reads.
     */
    public static final class QuavoVexFragmentMapper implements ResponseFieldMapper<QuavoVexFragment2> {
        final Child.ChildMapper childFieldMapper = new Child.ChildMapper();

        final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

        final Robot.RobotMapper robotFieldMapper = new Robot.RobotMapper();

        final UserVipCollection.UserVipCollectionMapper userVipCollectionFieldMapper = new UserVipCollection.UserVipCollectionMapper();

        final DeepReadVip.DeepReadVipMapper deepReadVipFieldMapper = new DeepReadVip.DeepReadVipMapper();

        @Override
        public QuavoVexFragment2 map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The ID custom scalar comes back as a String; the cast relies on index 1 being a
            // custom-type descriptor.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            // The nested object is decoded by childFieldMapper, which reads the child's own
            // __typename and fragment.
            final Child child = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Child>() {
                @Override
                public Child read(ResponseReader reader) {
                    return childFieldMapper.map(reader);
                }
            });
            // Each list element is read as an object and decoded by the shared memberFieldMapper;
            // if the reader yields null for the whole list, the constructor's checkNotNull rejects
            // it.
            final List<Member> members = reader.readList($responseFields[3], new ResponseReader.ListReader<Member>() {
                @Override
                public Member read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Member>() {
                        @Override
                        public Member read(ResponseReader reader) {
                            return memberFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Same element decoding as members, through robotFieldMapper; a null list is kept as
            // null.
            final List<Robot> robots = reader.readList($responseFields[4], new ResponseReader.ListReader<Robot>() {
                @Override
                public Robot read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Robot>() {
                        @Override
                        public Robot read(ResponseReader reader) {
                            return robotFieldMapper.map(reader);
                        }
                    });
                }
            });
            // ResponseReader.readInt returns an Integer, which is unboxed into this int, so a null
            // value here would throw NullPointerException rather than become 0.
            final int pendingRequestCount = reader.readInt($responseFields[5]);
            // Both visit times are read through their DATETIME descriptors and kept as strings;
            // null stays null.
            final String viewerMemberLastVisitedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
            final String viewerRobotLastVisitedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
            // Each element is decoded by userVipCollectionFieldMapper, which reads the element's
            // __typename and its fragment from the same reader.
            final List<UserVipCollection> userVipCollection = reader.readList($responseFields[8], new ResponseReader.ListReader<UserVipCollection>() {
                @Override
                public UserVipCollection read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<UserVipCollection>() {
                        @Override
                        public UserVipCollection read(ResponseReader reader) {
                            return userVipCollectionFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Decoded by deepReadVipFieldMapper, which converts the status string to the enum.
            final DeepReadVip deepReadVip = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<DeepReadVip>() {
                @Override
                public DeepReadVip read(ResponseReader reader) {
                    return deepReadVipFieldMapper.map(reader);
                }
            });
            // Argument order must match the constructor's parameter order; the constructor then
            // enforces non-null for __typename, id and members.
            return new QuavoVexFragment2(__typename, id, child, members, robots, pendingRequestCount, viewerMemberLastVisitedAt, viewerRobotLastVisitedAt, userVipCollection, deepReadVip);
        }
    }

    static {
        // Each entry gives response name, field name, arguments (none here), whether the field is
        // optional, an optional scalar type and conditions (none). Optional false marks
        // __typename, id, members and pendingRequestCount as required; the position in this array
        // is the index used everywhere above.
        $responseFields = new ResponseField[] {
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
    }

    /**
     * One robots list element: its type name, a required nested robot object and a required
     * DATETIME creation time.
     */
    public static class Robot {
        /**
         * Robot's own descriptor table; inside Robot it hides the outer $responseFields, so
         * indices 0 to 2 here mean __typename, robot and createdAt.
         */
        static final ResponseField[] $responseFields;

        @NotNull
        final String __typename;
        @NotNull
        final Robot1 robot;
        @NotNull
        final String createdAt;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three fields are required and rejected with checkNotNull when null.
         */
        public Robot(@NotNull String __typename, @NotNull Robot1 robot, @NotNull String createdAt) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.robot = Utils.checkNotNull(robot, "robot == null");
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
        }

        @NotNull
        public Robot1 getRobot() {
            return robot;
        }

        @NotNull
        public String getCreatedAt() {
            return this.createdAt;
        }

        /**
         * Writes __typename, then the nested robot object through its own marshaller without a
         * null branch, since the constructor guarantees robot, then createdAt as a DATETIME custom
         * value.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], robot.marshaller());
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], createdAt);
                }
            };
        }

        /**
         * Cached after the first call, with the same unsynchronized check as the outer toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Robot{"
                        + "__typename=" + __typename + ", "
                        + "robot=" + robot + ", "
                        + "createdAt=" + createdAt
                        + "}";
            }
            return $toString;
        }

        /**
         * All three fields are non-null by construction, so they are compared with equals without
         * null branches.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Robot) {
                Robot that = (Robot) o;
                return this.__typename.equals(that.__typename)
                        && this.robot.equals(that.robot)
                        && this.createdAt.equals(that.createdAt);
            }
            return false;
        }

        /**
         * Three rounds of multiply-then-XOR: ((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c, with a,
         * b and c the hashes of __typename, robot and createdAt.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= robot.hashCode();
                h *= 1000003;
                h ^= createdAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reuses one Robot1 mapper for every robot object it decodes.
         */
        public static final class RobotMapper implements ResponseFieldMapper<Robot> {
            final Robot1.Robot1Mapper robot1FieldMapper = new Robot1.Robot1Mapper();

            @Override
            public Robot map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Robot1 robot = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Robot1>() {
                    @Override
                    public Robot1 read(ResponseReader reader) {
                        return robot1FieldMapper.map(reader);
                    }
                });
                // The cast relies on index 2 of Robot's table being the DATETIME custom-type
                // descriptor.
                final String createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                return new Robot(__typename, robot, createdAt);
            }
        }

        static {
            // All three descriptors are non-optional, matching the constructor's null checks.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forObject("robot", "robot", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList())
            };
        }
    }

    /**
     * One userVipCollection element: a type name plus a fragments holder whose data sits at the
     * element's own level.
     */
    public static class UserVipCollection {
        /**
         * UserVipCollection's own table; inside this class it hides the outer one, so index 0 is
         * this element's __typename.
         */
        static final ResponseField[] $responseFields;

        @NotNull
        final String __typename;
        @NotNull
        private final UserVipCollectionFragments fragments;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both fields are required and checked with checkNotNull.
         */
        public UserVipCollection(@NotNull String __typename, @NotNull UserVipCollectionFragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public UserVipCollectionFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then runs the fragments marshaller on the same writer, so the
         * fragment's fields land beside __typename inside the same object rather than in a nested
         * one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached after the first call; includes the fragments holder's own text.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UserVipCollection{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal only when both the type name and the fragments holder are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UserVipCollection) {
                UserVipCollection that = (UserVipCollection) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Two rounds: (1000003 ^ typenameHash) * 1000003 ^ fragmentsHash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Hands the fragments mapper the same reader instead of a nested object reader, matching
         * how marshaller() writes the fragment at the same level.
         */
        public static final class UserVipCollectionMapper implements ResponseFieldMapper<UserVipCollection> {
            final UserVipCollectionFragments.UserVipCollectionFragmentsMapper userVipCollectionFragmentsFieldMapper = new UserVipCollectionFragments.UserVipCollectionFragmentsMapper();

            @Override
            public UserVipCollection map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final UserVipCollectionFragments fragments = userVipCollectionFragmentsFieldMapper.map(reader);
                return new UserVipCollection(__typename, fragments);
            }
        }

        static {
            // Descriptors here are non-optional string fields; index 0 is the one this class reads
            // and writes for __typename.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            };
        }

        /**
         * Holds the single fragment of a UserVipCollection element; equality, hashing and writing
         * all delegate to that fragment.
         */
        public static class UserVipCollectionFragments {
            @NotNull
            final UserVipBaseInfoFragment userVipBaseInfoFragment;

            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required; null is rejected with checkNotNull.
             */
            public UserVipCollectionFragments(@NotNull UserVipBaseInfoFragment userVipBaseInfoFragment) {
                this.userVipBaseInfoFragment = Utils.checkNotNull(userVipBaseInfoFragment, "userVipBaseInfoFragment == null");
            }

            @NotNull
            public UserVipBaseInfoFragment getUserVipBaseInfoFragment() {
                return this.userVipBaseInfoFragment;
            }

            /**
             * writeFragment passes the fragment's marshaller so its fields are written into the
             * current object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(userVipBaseInfoFragment.marshaller());
                    }
                };
            }

            /**
             * Labels its output "Fragments", the same label used by the other fragments holders in
             * this file.
             */
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "userVipBaseInfoFragment=" + userVipBaseInfoFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Two holders are equal exactly when their fragments are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof UserVipCollectionFragments) {
                    UserVipCollectionFragments that = (UserVipCollectionFragments) o;
                    return this.userVipBaseInfoFragment.equals(that.userVipBaseInfoFragment);
                }
                return false;
            }

            /**
             * One round only, so the cached value is 1000003 ^ userVipBaseInfoFragment.hashCode().
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= userVipBaseInfoFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Keeps its own one-entry table: a fragment descriptor keyed on __typename, which
             * readFragment uses to locate the fragment data for the current object.
             */
            public static final class UserVipCollectionFragmentsMapper implements ResponseFieldMapper<UserVipCollectionFragments> {
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                final UserVipBaseInfoFragment.UserVipBaseInfoFragmentMapper userVipBaseInfoFragmentFieldMapper = new UserVipBaseInfoFragment.UserVipBaseInfoFragmentMapper();

                @Override
                @NotNull
                public UserVipCollectionFragments map(ResponseReader reader) {
                    // The ObjectReader hands the reader it receives to the shared
                    // UserVipBaseInfoFragment mapper; the resulting fragment then goes to the
                    // constructor, which rejects null.
                    UserVipBaseInfoFragment userVipBaseInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UserVipBaseInfoFragment>() {
                        @Override
                        public UserVipBaseInfoFragment read(ResponseReader reader) {
                            return userVipBaseInfoFragmentFieldMapper.map(reader);
                        }
                    });
                    return new UserVipCollectionFragments(userVipBaseInfoFragment);
                }
            }

        }
    }

    /**
     * The nested robot object inside a Robot element: a type name plus a fragments holder carrying
     * a RobotInfoFragment at the same level.
     */
    public static class Robot1 {
        /**
         * Robot1's own table; inside Robot1 it hides both the outer table and Robot's, so index 0
         * is Robot1's __typename.
         */
        static final ResponseField[] $responseFields;

        @NotNull
        final String __typename;
        @NotNull
        private final Robot1Fragments fragments;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both fields are required and checked with checkNotNull.
         */
        public Robot1(@NotNull String __typename, @NotNull Robot1Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Robot1Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the fragments holder write the RobotInfoFragment fields
         * into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached after the first call, as in the other value classes.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Robot1{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal only when type name and fragments holder are both equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Robot1) {
                Robot1 that = (Robot1) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Two rounds: (1000003 ^ typenameHash) * 1000003 ^ fragmentsHash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reuses one fragments mapper for every Robot1 it decodes.
         */
        public static final class Robot1Mapper implements ResponseFieldMapper<Robot1> {
            final Robot1Fragments.Robot1FragmentsMapper robot1FragmentsFieldMapper = new Robot1Fragments.Robot1FragmentsMapper();

            @Override
            public Robot1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Robot1Fragments fragments = robot1FragmentsFieldMapper.map(reader);
                return new Robot1(__typename, fragments);
            }
        }

        static {
            // Index 0 is the non-optional __typename descriptor read and written by this class.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            };
        }

        /**
         * Holds the single RobotInfoFragment of a Robot1; all behavior delegates to that fragment.
         */
        public static class Robot1Fragments {
            @NotNull
            final RobotInfoFragment robotInfoFragment;

            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required; null is rejected with checkNotNull.
             */
            public Robot1Fragments(@NotNull RobotInfoFragment robotInfoFragment) {
                this.robotInfoFragment = Utils.checkNotNull(robotInfoFragment, "robotInfoFragment == null");
            }

            @NotNull
            public RobotInfoFragment getRobotInfoFragment() {
                return this.robotInfoFragment;
            }

            /**
             * Writes the fragment's fields into the current object through writeFragment.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(robotInfoFragment.marshaller());
                    }
                };
            }

            /**
             * Cached after the first call.
             */
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "robotInfoFragment=" + robotInfoFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Equal exactly when the wrapped fragments are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Robot1Fragments) {
                    Robot1Fragments that = (Robot1Fragments) o;
                    return this.robotInfoFragment.equals(that.robotInfoFragment);
                }
                return false;
            }

            /**
             * Cached value is 1000003 ^ robotInfoFragment.hashCode().
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= robotInfoFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * One-entry fragment descriptor keyed on __typename, used by readFragment for the
             * current object.
             */
            public static final class Robot1FragmentsMapper implements ResponseFieldMapper<Robot1Fragments> {
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                final RobotInfoFragment.RobotInfoFragmentMapper robotInfoFragmentFieldMapper = new RobotInfoFragment.RobotInfoFragmentMapper();

                @Override
                @NotNull
                public Robot1Fragments map(ResponseReader reader) {
                    // Decodes the fragment with the shared RobotInfoFragment mapper; the
                    // constructor rejects a null result.
                    RobotInfoFragment robotInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RobotInfoFragment>() {
                        @Override
                        public RobotInfoFragment read(ResponseReader reader) {
                            return robotInfoFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Robot1Fragments(robotInfoFragment);
                }
            }

        }
    }

    /**
     * The optional child object of the top-level type: a type name plus a fragments holder
     * carrying a ChildFragment at the same level.
     */
    public static class Child {
        /**
         * Child's own table; inside Child it hides the outer table, so index 0 is the child's
         * __typename.
         */
        static final ResponseField[] $responseFields;

        @NotNull
        final String __typename;
        @NotNull
        private final ChildFragments fragments;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both fields are required and checked with checkNotNull; the optional part is the child
         * field of the outer object, not these.
         */
        public Child(@NotNull String __typename, @NotNull ChildFragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public ChildFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the ChildFragment fields into the same writer through the
         * fragments holder.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached after the first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Child{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal only when type name and fragments holder are both equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Child) {
                Child that = (Child) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Two rounds: (1000003 ^ typenameHash) * 1000003 ^ fragmentsHash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reuses one fragments mapper for every Child it decodes.
         */
        public static final class ChildMapper implements ResponseFieldMapper<Child> {
            final ChildFragments.ChildFragmentsMapper childFragmentsFieldMapper = new ChildFragments.ChildFragmentsMapper();

            @Override
            public Child map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final ChildFragments fragments = childFragmentsFieldMapper.map(reader);
                return new Child(__typename, fragments);
            }
        }

        static {
            // Index 0 is the non-optional __typename descriptor read and written by this class.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            };
        }

        /**
         * Holds the single ChildFragment of a Child; all behavior delegates to that fragment.
         */
        public static class ChildFragments {
            @NotNull
            final ChildFragment childFragment;

            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required; null is rejected with checkNotNull.
             */
            public ChildFragments(@NotNull ChildFragment childFragment) {
                this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
            }

            @NotNull
            public ChildFragment getChildFragment() {
                return this.childFragment;
            }

            /**
             * Writes the ChildFragment fields into the current object through writeFragment.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(childFragment.marshaller());
                    }
                };
            }

            /**
             * Cached after the first call.
             */
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "childFragment=" + childFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Equal exactly when the wrapped fragments are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ChildFragments) {
                    ChildFragments that = (ChildFragments) o;
                    return this.childFragment.equals(that.childFragment);
                }
                return false;
            }

            /**
             * Cached value is 1000003 ^ childFragment.hashCode().
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= childFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * One-entry fragment descriptor keyed on __typename, used by readFragment for the
             * current object.
             */
            public static final class ChildFragmentsMapper implements ResponseFieldMapper<ChildFragments> {
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                /**
                 * This ChildMapper is the one nested in ChildFragment, a different type from the
                 * Child.ChildMapper defined just above; it decodes the fragment itself.
                 */
                final ChildFragment.ChildMapper childFragmentFieldMapper = new ChildFragment.ChildMapper();

                @Override
                @NotNull
                public ChildFragments map(ResponseReader reader) {
                    // Decodes the fragment with that mapper; the constructor rejects a null
                    // result.
                    ChildFragment childFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ChildFragment>() {
                        @Override
                        public ChildFragment read(ResponseReader reader) {
                            return childFragmentFieldMapper.map(reader);
                        }
                    });
                    return new ChildFragments(childFragment);
                }
            }

        }
    }

    /**
     * One members list element: type name, DATETIME creation time, admin flag and a fragments
     * holder carrying a FamilyMemberFragment at the same level.
     */
    public static class Member {
        /**
         * Member's own table; inside Member it hides the outer table, so indices 0 to 2 are
         * __typename, createdAt and isAdmin.
         */
        static final ResponseField[] $responseFields;
        @NotNull
        final String __typename;
        @NotNull
        final String createdAt;
        /**
         * Primitive boolean, so it has no null state.
         */
        final boolean isAdmin;
        @NotNull
        private final MemberFragments fragments;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The three references are required and checked with checkNotNull; the boolean is stored
         * as passed.
         */
        public Member(@NotNull String __typename, @NotNull String createdAt, boolean isAdmin, @NotNull MemberFragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
            this.isAdmin = isAdmin;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public MemberFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, createdAt as a DATETIME custom value and isAdmin in that order, then
         * lets the fragments holder add the FamilyMemberFragment fields to the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], createdAt);
                    writer.writeBoolean($responseFields[2], isAdmin);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached after the first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Member{"
                        + "__typename=" + __typename + ", "
                        + "createdAt=" + createdAt + ", "
                        + "isAdmin=" + isAdmin + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * All references are non-null by construction and the boolean is compared with ==, so no
         * null branches are needed.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Member) {
                Member that = (Member) o;
                return this.__typename.equals(that.__typename)
                        && this.createdAt.equals(that.createdAt)
                        && this.isAdmin == that.isAdmin
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Four rounds of multiply-then-XOR; the boolean enters through Boolean.hashCode, which is
         * 1231 for true and 1237 for false, so only the admin flag differing still changes the
         * hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= createdAt.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(isAdmin).hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reuses one fragments mapper for every Member it decodes.
         */
        public static final class MemberMapper implements ResponseFieldMapper<Member> {
            final MemberFragments.MemberFragmentsMapper memberFragmentsFieldMapper = new MemberFragments.MemberFragmentsMapper();

            @Override
            public Member map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                // readBoolean returns a Boolean that is unboxed here, so a null value would throw
                // NullPointerException instead of becoming false.
                final boolean isAdmin = reader.readBoolean($responseFields[2]);
                final MemberFragments fragments = memberFragmentsFieldMapper.map(reader);
                return new Member(__typename, createdAt, isAdmin, fragments);
            }
        }

        static {
            // createdAt uses the DATETIME custom type and isAdmin is a non-optional boolean; their
            // positions are the indices used by the mapper and marshaller above.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList()),
                    ResponseField.forBoolean("isAdmin", "isAdmin", null, false, Collections.emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            };
        }

        /**
         * Holds the single FamilyMemberFragment of a Member; all behavior delegates to that
         * fragment.
         */
        public static class MemberFragments {
            @NotNull
            final FamilyMemberFragment familyMemberFragment;

            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required; null is rejected with checkNotNull.
             */
            public MemberFragments(@NotNull FamilyMemberFragment familyMemberFragment) {
                this.familyMemberFragment = Utils.checkNotNull(familyMemberFragment, "familyMemberFragment == null");
            }

            @NotNull
            public FamilyMemberFragment familyMemberFragment() {
                return this.familyMemberFragment;
            }

            /**
             * Writes the fragment's fields into the current Member object through writeFragment.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(familyMemberFragment.marshaller());
                    }
                };
            }

            /**
             * Cached after the first call.
             */
            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "familyMemberFragment=" + familyMemberFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Equal exactly when the wrapped fragments are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof MemberFragments) {
                    MemberFragments that = (MemberFragments) o;
                    return this.familyMemberFragment.equals(that.familyMemberFragment);
                }
                return false;
            }

            /**
             * Cached value is 1000003 ^ familyMemberFragment.hashCode().
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= familyMemberFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * One-entry fragment descriptor keyed on __typename, used by readFragment for the
             * current object.
             */
            public static final class MemberFragmentsMapper implements ResponseFieldMapper<MemberFragments> {
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                final FamilyMemberFragment.Mapper familyMemberFragmentFieldMapper = new FamilyMemberFragment.Mapper();

                @Override
                @NotNull
                public MemberFragments map(ResponseReader reader) {
                    // Decodes the fragment with the shared FamilyMemberFragment.Mapper; the
                    // constructor rejects a null result.
                    FamilyMemberFragment familyMemberFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FamilyMemberFragment>() {
                        @Override
                        public FamilyMemberFragment read(ResponseReader reader) {
                            return familyMemberFragmentFieldMapper.map(reader);
                        }
                    });
                    return new MemberFragments(familyMemberFragment);
                }
            }

        }
    }

    /**
     * The optional deepReadVip object: a type name, a required status enum and an optional
     * DATETIME expiry kept as a string.
     */
    public static class DeepReadVip {
        /**
         * DeepReadVip's own table; inside this class it hides the outer one, so indices 0 to 2 are
         * __typename, status and expiredAt.
         */
        static final ResponseField[] $responseFields;

        @NotNull
        final String __typename;
        /**
         * Held as a VipStatusEnum, but read and written as a plain string.
         */
        @NotNull
        final VipStatusEnum status;
        @Nullable
        final String expiredAt;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename and status are rejected when null; expiredAt may be null.
         */
        public DeepReadVip(@NotNull String __typename, @NotNull VipStatusEnum status, @Nullable String expiredAt) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.status = Utils.checkNotNull(status, "status == null");
            this.expiredAt = expiredAt;
        }

        @NotNull
        public VipStatusEnum getStatus() {
            return this.status;
        }

        @Nullable
        public String getExpiredAt() {
            return this.expiredAt;
        }

        /**
         * Writes __typename, then the status as its rawValue() string, then the expiry as a
         * DATETIME custom value; the mapper turns that string back into the enum.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], status.rawValue());
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], expiredAt);
                }
            };
        }

        /**
         * Cached after the first call; status appears through the enum's toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DeepReadVip{"
                        + "__typename=" + __typename + ", "
                        + "status=" + status + ", "
                        + "expiredAt=" + expiredAt
                        + "}";
            }
            return $toString;
        }

        /**
         * Status is compared with equals, which for enum constants means the same constant;
         * expiredAt uses a null-safe ternary.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeepReadVip) {
                DeepReadVip that = (DeepReadVip) o;
                return this.__typename.equals(that.__typename)
                        && this.status.equals(that.status)
                        && (this.expiredAt == null ? that.expiredAt == null : this.expiredAt.equals(that.expiredAt));
            }
            return false;
        }

        /**
         * Three rounds of multiply-then-XOR; a null expiredAt contributes 0. Enum hashCode is
         * identity-based, so this hash, and the outer one built from it, can differ between JVM
         * runs and should not be stored.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= status.hashCode();
                h *= 1000003;
                h ^= (expiredAt == null) ? 0 : expiredAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Needs no nested mappers because every field here is a scalar.
         */
        public static final class DeepReadVipMapper implements ResponseFieldMapper<DeepReadVip> {
            @Override
            public DeepReadVip map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final VipStatusEnum status;
                // The status is read as a string through a plain string descriptor, not an
                // enum-typed one.
                String statusStr = reader.readString($responseFields[1]);
                // A null string stays null, which the constructor's checkNotNull then rejects; any
                // other string is converted through VipStatusEnum.safeValueOf.
                status = statusStr == null ? null : VipStatusEnum.safeValueOf(statusStr);
                // The cast relies on index 2 being the DATETIME custom-type descriptor; null stays
                // null and is accepted.
                final String expiredAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                return new DeepReadVip(__typename, status, expiredAt);
            }
        }

        static {
            // __typename and status are non-optional while expiredAt is optional, matching the
            // constructor's null checks.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("status", "status", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("expiredAt", "expiredAt", null, true, CustomType.DATETIME, Collections.emptyList())
            };
        }
    }
}
