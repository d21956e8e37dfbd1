/*
 * Defines a GraphQL query for the Apollo client that fetches one page of the course-typed home
 * feed and, only when isFirstLoad is true, also fetches the user's nested child record and the
 * home course list, then turns the JSON response into immutable value objects. The caller builds
 * the query from paging inputs and the isFirstLoad flag. Variables records which inputs were given
 * and writes them into the request, while QUERY_DOCUMENT, OPERATION_NAME and operationId identify
 * the operation. On a response, DataMapper walks the tree from Data into User, the HomeCourse list
 * and Home, and the nested Fragments classes pass whole objects to the shared fragment mappers.
 * Each value class also has a marshaller that writes the same fields back out through the same
 * ResponseField descriptors, plus cached toString and hashCode methods.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;

import app.fragment.CourseListFragment;
import app.fragment.FeedSection;
import app.fragment.PageInfoFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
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
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is used for both the response type and the wrapped type, which is why wrapData can return
 * its argument unchanged. Variables is the type that carries the inputs into the request.
 */
public final class VideoCourseHomepageQuery implements ApolloOperation.Query<VideoCourseHomepageQuery.Data, VideoCourseHomepageQuery.Data, VideoCourseHomepageQuery.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query videoCourseHomepageCompositeAPI($first: Int, $after: String, $isFirstLoad: Boolean!) {\n  user @include(if: $isFirstLoad) {\n    __typename\n    currentQuavoVex {\n      __typename\n      child {\n        __typename\n        id\n        nickname\n        avatar\n        gender: sex\n      }\n    }\n  }\n  homeCourses @include(if: $isFirstLoad) {\n    __typename\n    ...CourseListFragment\n  }\n  home(first: $first, after: $after, type: COURSE) {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n    totalCount\n    nodes {\n      __typename\n      ... FeedTemplateFragment\n    }\n  }\n}\nfragment CourseListFragment on Course {\n  __typename\n  id\n  name\n  status\n  coverUrl\n  unitTotal\n  unitCompletedTotal\n  link: youzanGoodsUrl\n  appSupportStatus\n  robotSupportStatus\n  isBindCourse\n  courseUnits {\n    __typename\n    status\n  }\n  signInRule {\n    __typename\n    status\n    isTodaySignIn\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment FeedTemplateFragment on Container {\n  __typename\n  id\n  name\n  templateNo\n  title\n  subtitle\n  more\n  blocks {\n    __typename\n    id\n    type\n    title\n    subtitle\n    coverUrl\n    status\n    sourceFrom\n    subscript\n    routerUrl: link\n    ... on LargeImageWithTextBelowBlock {\n      badge {\n        __typename\n        ...BadgeFragment\n      }\n      content\n      authors {\n        __typename\n        ...AuthorFragment\n      }\n    }\n    ... on TopBannerBlock {\n      __typename\n    }\n    ... on TrackBlock {\n      voiceUrl\n      authors {\n        __typename\n        ...AuthorFragment\n      }\n      albums {\n        __typename\n        id\n      }\n    }\n    ... on FunctionalAreaBlock {\n      category\n    }\n    ... on MiddleImageBlock {\n      content\n      authors {\n        __typename\n        ...AuthorFragment\n      }\n      tags {\n        __typename\n        ...TagFragment\n      }\n    }\n    ... on PlainTextBlock {\n      button {\n        __typename\n        ...ButtonFragment\n      }\n    }\n    ... on SmallImageBlock {\n      button {\n        __typename\n        ...ButtonFragment\n      }\n    }\n    ... on SkillBlock {\n      badge {\n        __typename\n        ...BadgeFragment\n      }\n    }\n    ... on CourseLargeImageBlock {\n      ...CourseLargeImageBlockFragment\n    }\n    ... on CourseMiddleImageBlock {\n      ...CourseMiddleImageBlockFragment\n    }\n    ... on GoodsImageBlock {\n      originalCoins\n      discountCoins\n      originalPrice\n      discountPrice\n      paymentLabel\n    }\n  }\n}\nfragment BadgeFragment on Badge {\n  __typename\n  badgeShape\n  text\n  textColor\n  textSize\n  backgroundColors\n  shadow\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment ButtonFragment on Button {\n  __typename\n  type\n  title\n  link\n  isDisable\n}\nfragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}\nfragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}");

    /**
     * The returned name must stay equal to the operation name written inside QUERY_DOCUMENT,
     * because both describe the same operation in the request.
     */
    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        public String name() {
            return "videoCourseHomepageCompositeAPI";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every call to variables() returns the
     * same instance with the same value map.
     */
    private final Variables variables;

    /**
     * first and after are wrapped in Input so that the caller can leave them out of the request
     * entirely rather than sending null. The wrappers themselves must not be null, which the two
     * checks enforce. isFirstLoad is a primitive because $isFirstLoad is declared Boolean! and
     * must always be sent.
     */
    public VideoCourseHomepageQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, boolean isFirstLoad) {
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        this.variables = new Variables(first, after, isFirstLoad);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * A fresh DataMapper is made on each call, and it builds its own child mappers. No mapper
     * state is shared between parses through this method.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * The body is composed from this operation's document, name, operation id and variables. The
     * two flags and the scalar adapters are passed straight through to the composer, which uses
     * the adapters to encode custom scalar values.
     */
    @NotNull
    public ByteString composeRequestBody(boolean autoPersist, boolean withoutOperationId, @NotNull ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersist, withoutOperationId, adapters);
    }

    public Variables variables() {
        return this.variables;
    }

    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * A fixed id string for this exact document. It has to change whenever QUERY_DOCUMENT changes,
     * or a server that looks queries up by id would run a different query.
     */
    public String operationId() {
        return "5b3659e1094b627a1edd6e33dd87c977b8817d7622295cdf5c9c4a230b5c1c51";
    }

    /**
     * Response data and wrapped data share the Data type, so no conversion is needed.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * This is the root of the parsed response. All three fields are nullable: user and homeCourses
     * are null whenever the request was sent with isFirstLoad false, and home is nullable as
     * declared by its descriptor.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("user", "user", null, true, Arrays.asList(new ResponseField.Condition[]{com.apollographql.apollo.api.ResponseField.Condition.booleanCondition("isFirstLoad", false)})), ResponseField.forList("homeCourses", "homeCourses", null, true, Arrays.asList(new ResponseField.Condition[]{com.apollographql.apollo.api.ResponseField.Condition.booleanCondition("isFirstLoad", false)})), ResponseField.forObject("home", "home", new UnmodifiableMapBuilder(3).put("first", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "first").build()).put("after", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "after").build()).put("type", "COURSE").build(), true, Collections.emptyList())};
        @Nullable
        final User user;
        @Nullable
        final List<HomeCourse> homeCourses;
        @Nullable
        final Home home;
        /**
         * These three fields hold lazily built results. They are transient so they stay out of
         * serialized form, and volatile so that a value written by one thread is seen by others.
         * The hashCodeComputed flag exists because 0 could be a real hash and so cannot mark the
         * hash as not yet computed.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * There is no null check, because any of the three parts can legitimately be missing from
         * a response.
         */
        public Data(@Nullable User user, @Nullable List<HomeCourse> homeCourses, @Nullable Home home) {
            this.user = user;
            this.homeCourses = homeCourses;
            this.home = home;
        }

        /**
         * The marshaller writes the fields in FIELDS order. Nested objects are written through
         * their own marshallers, and a null child is written as a null object rather than being
         * skipped.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(Data.FIELDS[0], Data.this.user != null ? Data.this.user.marshaller() : null);
                    // Each HomeCourse item writes itself through its own marshaller, so its
                    // typename and fragment fields land in one list element.
                    writer.writeList(Data.FIELDS[1], Data.this.homeCourses, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HomeCourse homeCourse : (List<HomeCourse>) items) {
                                listItemWriter.writeObject(homeCourse.marshaller());
                            }

                        }
                    });
                    writer.writeObject(Data.FIELDS[2], Data.this.home != null ? Data.this.home.marshaller() : null);
                }
            };
        }

        @Nullable
        public User user() {
            return this.user;
        }

        @Nullable
        public List<HomeCourse> homeCourses() {
            return this.homeCourses;
        }

        @Nullable
        public Home home() {
            return this.home;
        }

        /**
         * The string is built on first use and then reused. Because every field is final, the
         * cached text keeps matching the fields. Two threads may both build it at the same time,
         * but they produce equal strings.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{user=" + this.user + ", homeCourses=" + this.homeCourses + ", home=" + this.home + "}";
            }

            return this.cachedToString;
        }

        /**
         * Nullable fields are compared in a null-safe way: two nulls count as equal, and null
         * against non-null counts as unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Data) {
                    Data that = (Data) o;
                    return (this.user == null ? that.user == null : this.user.equals(that.user)) && (this.homeCourses == null ? that.homeCourses == null : this.homeCourses.equals(that.homeCourses)) && (this.home == null ? that.home == null : this.home.equals(that.home));
                } else {
                    return false;
                }
            }
        }

        /**
         * This uses the multiply-by-1000003 then XOR scheme, where a null field contributes 0. The
         * int multiplications overflow and wrap silently, which is expected. The result is stored
         * with hashCodeComputed set last. A reader that sees the flag before the value could only
         * happen without volatile, which these fields have.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.user == null ? 0 : this.user.hashCode();
                h *= 1000003;
                h ^= this.homeCourses == null ? 0 : this.homeCourses.hashCode();
                h *= 1000003;
                h ^= this.home == null ? 0 : this.home.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * The three child mappers are created once per DataMapper and reused for every nested
         * object and list item that this mapper parses.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final User.UserMapper userFieldMapper = new User.UserMapper();
            final HomeCourse.HomeCourseMapper homeCoursesFieldMapper = new HomeCourse.HomeCourseMapper();
            final Home.HomeMapper homeFieldMapper = new Home.HomeMapper();

            public DataMapper() {
            }

            @NotNull
            public Data map(ResponseReader reader) {
                // Each root field is read by its descriptor. When the key is absent or null, the
                // object reader is not given any data and the part stays null, which is how
                // skipped @include fields become null.
                return new Data((User) reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<User>() {
                    public User read(ResponseReader reader) {
                        return DataMapper.this.userFieldMapper.map(reader);
                    }
                }), reader.readList(Data.FIELDS[1], new ResponseReader.ListReader<HomeCourse>() {
                    public HomeCourse read(ResponseReader.ListItemReader reader) {
                        return (HomeCourse) reader.readObject(new ResponseReader.ObjectReader<HomeCourse>() {
                            public HomeCourse read(ResponseReader reader) {
                                return DataMapper.this.homeCoursesFieldMapper.map(reader);
                            }
                        });
                    }
                }), (Home) reader.readObject(Data.FIELDS[2], new ResponseReader.ObjectReader<Home>() {
                    public Home read(ResponseReader reader) {
                        return DataMapper.this.homeFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * The __typename is required, while currentQuavoVex may be absent.
     */
    public static class User {
        /**
         * Index 0 is __typename and index 1 is currentQuavoVex. The marshaller and the UserMapper
         * both rely on this order.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList())};
        @NotNull
        final String typename;
        @Nullable
        final CurrentQuavoVex currentQuavoVex;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * currentQuavoVex may be null. typename is required.
         */
        public User(@NotNull String typename, @Nullable CurrentQuavoVex currentQuavoVex) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.currentQuavoVex = currentQuavoVex;
        }

        @Nullable
        public CurrentQuavoVex currentQuavoVex() {
            return this.currentQuavoVex;
        }

        /**
         * The typename is written before the nested object. A null currentQuavoVex is written as a
         * null object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(User.FIELDS[0], User.this.typename);
                    writer.writeObject(User.FIELDS[1], User.this.currentQuavoVex != null ? User.this.currentQuavoVex.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "User{__typename=" + this.typename + ", currentQuavoVex=" + this.currentQuavoVex + "}";
            }

            return this.cachedToString;
        }

        /**
         * typename is compared directly because the constructor guarantees it is not null.
         * currentQuavoVex is compared null-safely.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof User) {
                    User that = (User) o;
                    return this.typename.equals(that.typename) && (this.currentQuavoVex == null ? that.currentQuavoVex == null : this.currentQuavoVex.equals(that.currentQuavoVex));
                } else {
                    return false;
                }
            }
        }

        /**
         * The hash follows the same 1000003 multiply-then-XOR pattern as Data. It starts from the
         * typename hash, and a null currentQuavoVex contributes 0.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.currentQuavoVex == null ? 0 : this.currentQuavoVex.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * UserMapper holds one CurrentQuavoVexMapper, which is reused for every user it parses.
         */
        public static final class UserMapper implements ResponseFieldMapper<User> {
            final CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexFieldMapper = new CurrentQuavoVex.CurrentQuavoVexMapper();

            public UserMapper() {
            }

            @NotNull
            public User map(ResponseReader reader) {
                // If __typename is missing, readString returns null and the User constructor's
                // check throws. A missing currentQuavoVex simply gives null.
                return new User(reader.readString(User.FIELDS[0]), (CurrentQuavoVex) reader.readObject(User.FIELDS[1], new ResponseReader.ObjectReader<CurrentQuavoVex>() {
                    public CurrentQuavoVex read(ResponseReader reader) {
                        return UserMapper.this.currentQuavoVexFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * CurrentQuavoVex is the object inside user in the document. It carries a required __typename
     * and an optional child.
     */
    public static class CurrentQuavoVex {
        /**
         * Index 0 is __typename and index 1 is child. Both the marshaller and
         * CurrentQuavoVexMapper index into this array.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("child", "child", null, true, Collections.emptyList())};
        @NotNull
        final String typename;
        @Nullable
        final Child child;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only the typename is checked for null, because the child may be absent from the
         * response.
         */
        public CurrentQuavoVex(@NotNull String typename, @Nullable Child child) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.child = child;
        }

        @Nullable
        public Child child() {
            return this.child;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentQuavoVex.FIELDS[0], CurrentQuavoVex.this.typename);
                    writer.writeObject(CurrentQuavoVex.FIELDS[1], CurrentQuavoVex.this.child != null ? CurrentQuavoVex.this.child.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CurrentQuavoVex{__typename=" + this.typename + ", child=" + this.child + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CurrentQuavoVex) {
                    CurrentQuavoVex that = (CurrentQuavoVex) o;
                    // typename is compared directly because the constructor guarantees it is not
                    // null. child is compared null-safely.
                    return this.typename.equals(that.typename) && (this.child == null ? that.child == null : this.child.equals(that.child));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.child == null ? 0 : this.child.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * A single ChildMapper is created here and reused for every child this mapper reads.
         */
        public static final class CurrentQuavoVexMapper implements ResponseFieldMapper<CurrentQuavoVex> {
            final Child.ChildMapper childFieldMapper = new Child.ChildMapper();

            public CurrentQuavoVexMapper() {
            }

            @NotNull
            public CurrentQuavoVex map(ResponseReader reader) {
                // The child reader runs only when the child key holds an object. Otherwise the
                // CurrentQuavoVex is built with a null child.
                return new CurrentQuavoVex(reader.readString(CurrentQuavoVex.FIELDS[0]), (Child) reader.readObject(CurrentQuavoVex.FIELDS[1], new ResponseReader.ObjectReader<Child>() {
                    public Child read(ResponseReader reader) {
                        return CurrentQuavoVexMapper.this.childFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Child holds the innermost profile fields. Of these, only __typename and id are required by
     * the constructor.
     */
    public static class Child {
        /**
         * id and avatar are custom scalars (CustomType.ID and CustomType.URI), so they use the
         * custom-scalar field form and are cast to ResponseField.CustomTypeField when read and written.
         * FIELDS[4] has the response name gender and the schema field sex, matching the alias
         * gender: sex.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()), ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forString("gender", "sex", null, true, Collections.emptyList())};
        @NotNull
        final String typename;
        /**
         * id is read as a custom scalar and kept as a String. It is checked for null because its
         * descriptor marks it as not optional.
         */
        @NotNull
        final String id;
        @Nullable
        final String nickname;
        @Nullable
        final URI avatar;
        /**
         * gender holds the enum form of the sex field. The raw string is converted on read and
         * converted back with rawValue() on write.
         */
        @Nullable
        final Sex gender;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * typename and id are checked for null here. nickname, avatar and gender are stored as
         * given, including null.
         */
        public Child(@NotNull String typename, @NotNull String id, @Nullable String nickname, @Nullable URI avatar, @Nullable Sex gender) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.nickname = nickname;
            this.avatar = avatar;
            this.gender = gender;
        }

        @Nullable
        public URI avatar() {
            return this.avatar;
        }

        @Nullable
        public String nickname() {
            return this.nickname;
        }

        /**
         * id and avatar are written with writeCustom, so the scalar adapters turn the String and
         * URI values back into their wire form.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Child.FIELDS[0], Child.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Child.FIELDS[1], Child.this.id);
                    writer.writeString(Child.FIELDS[2], Child.this.nickname);
                    writer.writeCustom((ResponseField.CustomTypeField) Child.FIELDS[3], Child.this.avatar);
                    // A null gender is written as a null string. Otherwise the enum's rawValue()
                    // is written, which keeps the value on the wire in the schema's spelling
                    // rather than the Java constant name.
                    writer.writeString(Child.FIELDS[4], Child.this.gender != null ? Child.this.gender.rawValue() : null);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Child{__typename=" + this.typename + ", id=" + this.id + ", nickname=" + this.nickname + ", avatar=" + this.avatar + ", gender=" + this.gender + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Child) {
                    Child that = (Child) o;
                    // The required typename and id are compared directly. The three optional
                    // fields are compared null-safely.
                    return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname)) && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar)) && (this.gender == null ? that.gender == null : this.gender.equals(that.gender));
                } else {
                    return false;
                }
            }
        }

        /**
         * All five fields are folded in with the same multiply-and-XOR step, and each null
         * optional field contributes 0. Because the order of the steps matters, listing the same
         * fields in a different order would give a different hash.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.nickname == null ? 0 : this.nickname.hashCode();
                h *= 1000003;
                h ^= this.avatar == null ? 0 : this.avatar.hashCode();
                h *= 1000003;
                h ^= this.gender == null ? 0 : this.gender.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * ChildMapper has no fields, so one instance can parse any number of children.
         */
        public static final class ChildMapper implements ResponseFieldMapper<Child> {
            public ChildMapper() {
            }

            @NotNull
            public Child map(ResponseReader reader) {
                String typename = reader.readString(Child.FIELDS[0]);
                // The read result is cast to String because the id custom scalar is held as a
                // String in this class. The avatar on the next line is cast to URI in the same
                // way.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) Child.FIELDS[1]);
                String nickname = reader.readString(Child.FIELDS[2]);
                URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) Child.FIELDS[3]);
                // The raw gender value is read once and mapped to the enum
                String genderRaw = reader.readString(Child.FIELDS[4]);
                // Sex.safeValueOf is called only when a raw value is present. A missing or null
                // gender stays null without any lookup.
                return new Child(typename, id, nickname, avatar, genderRaw != null ? Sex.safeValueOf(genderRaw) : null);
            }
        }
    }

    /**
     * Home is one page of the feed. Unlike the other root fields, its __typename, pageInfo,
     * totalCount and nodes are all required.
     */
    public static class Home {
        /**
         * The indexes are 0 for __typename, 1 for pageInfo, 2 for totalCount and 3 for nodes. All
         * four descriptors are marked not optional, which matches the non-null checks in the
         * constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final PageInfo2 pageInfo;
        /**
         * totalCount is a primitive int. The mapper passes the Integer from readInt into the
         * constructor, so a null value there would fail during unboxing with a
         * NullPointerException.
         */
        final int totalCount;
        @NotNull
        final List<Node> nodes;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * The checks make a page without pageInfo or nodes fail at construction rather than later
         * in code that uses it. An empty nodes list is accepted.
         */
        public Home(@NotNull String typename, @NotNull PageInfo2 pageInfo, int totalCount, @NotNull List<Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.totalCount = totalCount;
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
        }

        /**
         * pageInfo is marshalled without a null test because the constructor has already rejected
         * null. Each node in the list writes itself through Node's marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Home.FIELDS[0], Home.this.typename);
                    writer.writeObject(Home.FIELDS[1], Home.this.pageInfo.marshaller());
                    writer.writeInt(Home.FIELDS[2], Home.this.totalCount);
                    writer.writeList(Home.FIELDS[3], Home.this.nodes, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Node node : (List<Node>) items) {
                                listItemWriter.writeObject(node.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @NotNull
        public PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        @NotNull
        public List<Node> nodes() {
            return this.nodes;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Home{__typename=" + this.typename + ", pageInfo=" + this.pageInfo + ", totalCount=" + this.totalCount + ", nodes=" + this.nodes + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Home) {
                    Home that = (Home) o;
                    return this.typename.equals(that.typename) && this.pageInfo.equals(that.pageInfo) && this.totalCount == that.totalCount && this.nodes.equals(that.nodes);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                h *= 1000003;
                // The int is XORed in directly without hashing. For example, if h is 1000003 at
                // this point and totalCount is 3, h becomes 1000000, because 1000003 ends in the
                // binary bits 11 and XOR with 3 clears them.
                h ^= this.totalCount;
                h *= 1000003;
                h ^= this.nodes.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * HomeMapper holds one PageInfoMapper and one NodeMapper. The NodeMapper is reused for
         * every element of nodes.
         */
        public static final class HomeMapper implements ResponseFieldMapper<Home> {
            final PageInfo2.PageInfoMapper pageInfoFieldMapper = new PageInfo2.PageInfoMapper();
            final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

            public HomeMapper() {
            }

            @NotNull
            public Home map(ResponseReader reader) {
                // The arguments are evaluated left to right as Java requires: typename, then
                // pageInfo, then totalCount, then the nodes list, whose reader is called once per
                // list item.
                return new Home(reader.readString(Home.FIELDS[0]), (PageInfo2) reader.readObject(Home.FIELDS[1], new ResponseReader.ObjectReader<PageInfo2>() {
                    public PageInfo2 read(ResponseReader reader) {
                        return HomeMapper.this.pageInfoFieldMapper.map(reader);
                    }
                }), reader.readInt(Home.FIELDS[2]), reader.readList(Home.FIELDS[3], new ResponseReader.ListReader<Node>() {
                    public Node read(ResponseReader.ListItemReader reader) {
                        return (Node) reader.readObject(new ResponseReader.ObjectReader<Node>() {
                            public Node read(ResponseReader reader) {
                                return HomeMapper.this.nodeFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * Each Node is one feed entry. Apart from __typename, all of its content is kept in Fragments
     * as a FeedSection.
     */
    public static class Node {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final Node.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * fragments is required, so every node that is built carries a FeedSection.
         */
        public Node(@NotNull String typename, @NotNull Node.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Node.Fragments fragments() {
            return this.fragments;
        }

        /**
         * The typename is written first. The fragment's marshaller then writes its own fields into
         * the same writer, so they end up in the same JSON object as the typename rather than in a
         * nested one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Node.FIELDS[0], Node.this.typename);
                    Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Node) {
                    Node that = (Node) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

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
         * NodeMapper reads __typename itself. It then passes the same reader to the fragments
         * mapper, which reads the fragment's fields from the same object.
         */
        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final Node.Fragments.NodeFragmentsMapper fragmentsMapper = new Node.Fragments.NodeFragmentsMapper();

            public NodeMapper() {
            }

            @NotNull
            public Node map(ResponseReader reader) {
                String __typename = reader.readString(Node.FIELDS[0]);
                return new Node(__typename, this.fragmentsMapper.map(reader));
            }
        }

        /**
         * Fragments wraps the FeedSection that was parsed from the node's own fields.
         */
        public static class Fragments {
            @NotNull
            final FeedSection feedTemplateFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull FeedSection feedTemplateFragment) {
                this.feedTemplateFragment = Utils.checkNotNull(feedTemplateFragment, "feedTemplateFragment == null");
            }

            @NotNull
            public FeedSection feedTemplateFragment() {
                return this.feedTemplateFragment;
            }

            /**
             * writeFragment merges the fragment's fields into the enclosing object, which mirrors
             * how readFragment reads them.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.feedTemplateFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{feedTemplateFragment=" + this.feedTemplateFragment + "}";
                }

                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof Node.Fragments) {
                        Node.Fragments that = (Node.Fragments) o;
                        return this.feedTemplateFragment.equals(that.feedTemplateFragment);
                    } else {
                        return false;
                    }
                }
            }

            /**
             * With a single field the hash is 1000003 XOR the fragment's hash. For example, a
             * fragment hash of 3 gives 1000000.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.feedTemplateFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            /**
             * NodeFragmentsMapper uses a fragment-kind descriptor keyed on __typename, so the
             * reader can decide from the object's type whether the fragment applies before it
             * calls the FeedSection mapper.
             */
            public static final class NodeFragmentsMapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final FeedSection.FeedSectionMapper feedTemplateFragmentMapper = new FeedSection.FeedSectionMapper();

                public NodeFragmentsMapper() {
                }

                @NotNull
                public Node.Fragments map(ResponseReader reader) {
                    // The cast is needed because readFragment returns the generic reader result. A
                    // null result would be rejected by the Fragments constructor.
                    return new Fragments((FeedSection) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FeedSection>() {
                        public FeedSection read(ResponseReader reader) {
                            return NodeFragmentsMapper.this.feedTemplateFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * PageInfo2 is the page-info object under home. It has the same shape as Node: a __typename
     * plus Fragments, which holds a PageInfoFragment with the cursor and has-more fields.
     */
    public static class PageInfo2 {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final PageInfo2.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments must be non-null, so a pageInfo always carries its parsed fragment.
         */
        public PageInfo2(@NotNull String typename, @NotNull PageInfo2.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PageInfo2.Fragments fragments() {
            return this.fragments;
        }

        /**
         * The typename is written first, and the PageInfoFragment then writes its fields into the
         * same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PageInfo2.FIELDS[0], PageInfo2.this.typename);
                    PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof PageInfo2) {
                    PageInfo2 that = (PageInfo2) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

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
         * PageInfoMapper reads __typename and passes the same reader to the fragments mapper,
         * which builds the PageInfoFragment from the same JSON object.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
            final PageInfo2.Fragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.Fragments.PageInfoFragmentsMapper();

            public PageInfoMapper() {
            }

            @NotNull
            public PageInfo2 map(ResponseReader reader) {
                String __typename = reader.readString(PageInfo2.FIELDS[0]);
                return new PageInfo2(__typename, this.fragmentsMapper.map(reader));
            }
        }

        /**
         * Fragments holds the PageInfoFragment parsed from the pageInfo object's own fields.
         */
        public static class Fragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{pageInfoFragment=" + this.pageInfoFragment + "}";
                }

                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof PageInfo2.Fragments) {
                        PageInfo2.Fragments that = (PageInfo2.Fragments) o;
                        return this.pageInfoFragment.equals(that.pageInfoFragment);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.pageInfoFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            /**
             * This follows the same fragment-reading pattern as NodeFragmentsMapper, using a
             * PageInfoFragmentMapper that is created once and reused.
             */
            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfo2.Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                public PageInfoFragmentsMapper() {
                }

                @NotNull
                public PageInfo2.Fragments map(ResponseReader reader) {
                    // The generic reader result is cast to PageInfoFragment. A null result would
                    // be rejected by the Fragments constructor.
                    return new Fragments((PageInfoFragment) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        public PageInfoFragment read(ResponseReader reader) {
                            return PageInfoFragmentsMapper.this.pageInfoFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * HomeCourse is one element of the homeCourses list. Besides __typename, its data is kept as a
     * CourseListFragment inside Fragments.
     */
    public static class HomeCourse {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final HomeCourse.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * typename and fragments are both required, so a list element without a parsed course
         * fragment fails here.
         */
        public HomeCourse(@NotNull String typename, @NotNull HomeCourse.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public HomeCourse.Fragments fragments() {
            return this.fragments;
        }

        /**
         * The typename is written first, and the course fragment's fields then go into the same
         * list element.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(HomeCourse.FIELDS[0], HomeCourse.this.typename);
                    HomeCourse.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "HomeCourse{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof HomeCourse) {
                    HomeCourse that = (HomeCourse) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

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
         * HomeCourseMapper is shared by every item in the homeCourses list, because DataMapper
         * holds a single instance of it.
         */
        public static final class HomeCourseMapper implements ResponseFieldMapper<HomeCourse> {
            final HomeCourse.Fragments.HomeCourseFragmentsMapper fragmentsMapper = new HomeCourse.Fragments.HomeCourseFragmentsMapper();

            public HomeCourseMapper() {
            }

            @NotNull
            public HomeCourse map(ResponseReader reader) {
                // __typename is read before the fragment. The fragment reader then reads its
                // fields from the same element.
                String __typename = reader.readString(HomeCourse.FIELDS[0]);
                return new HomeCourse(__typename, this.fragmentsMapper.map(reader));
            }
        }

        /**
         * Fragments holds the CourseListFragment built from the list element's own fields.
         */
        public static class Fragments {
            @NotNull
            final CourseListFragment courseListFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull CourseListFragment courseListFragment) {
                this.courseListFragment = Utils.checkNotNull(courseListFragment, "courseListFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.courseListFragment.marshaller());
                    }
                };
            }

            @NotNull
            public CourseListFragment courseListFragment() {
                return this.courseListFragment;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{courseListFragment=" + this.courseListFragment + "}";
                }

                return this.cachedToString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof HomeCourse.Fragments) {
                        HomeCourse.Fragments that = (HomeCourse.Fragments) o;
                        return this.courseListFragment.equals(that.courseListFragment);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.courseListFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            /**
             * This follows the same pattern as the other fragments mappers, with one
             * CourseListFragmentMapper that is reused for every course element.
             */
            public static final class HomeCourseFragmentsMapper implements ResponseFieldMapper<HomeCourse.Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final CourseListFragment.CourseListFragmentMapper courseListFragmentMapper = new CourseListFragment.CourseListFragmentMapper();

                public HomeCourseFragmentsMapper() {
                }

                @NotNull
                public HomeCourse.Fragments map(ResponseReader reader) {
                    // The result is cast to CourseListFragment and passed to the constructor,
                    // which throws if the result is null.
                    return new Fragments((CourseListFragment) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CourseListFragment>() {
                        public CourseListFragment read(ResponseReader reader) {
                            return HomeCourseFragmentsMapper.this.courseListFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Variables holds the three operation inputs. It exposes them in two forms that are kept in
     * step: a read-only name-to-value map, and a marshaller that writes the request's variables
     * object.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * first and after keep their Input wrappers so that the defined flag, and not only the
         * value, decides whether each one is sent.
         */
        private final Input<Integer> first;
        private final Input<String> after;
        private final boolean isFirstLoad;
        /**
         * Insertion order is kept, so valueMap() lists first, after, isFirstLoad in that order whenever
         * the first two are present. The map is transient and is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * The constructor is package-private, so outside this package it is reached only through
         * the query's constructor, which has already checked that the wrappers are non-null.
         * Example: with first defined as 20, after left undefined and isFirstLoad true, the map is
         * {first=20, isFirstLoad=true}.
         */
        Variables(Input<Integer> first, Input<String> after, boolean isFirstLoad) {
            this.first = first;
            this.after = after;
            this.isFirstLoad = isFirstLoad;
            // An undefined input leaves no key at all. An input that is defined with a null value
            // puts a key that maps to null.
            if (first.defined) {
                this.valueMap.put("first", first.value);
            }

            if (after.defined) {
                this.valueMap.put("after", after.value);
            }

            // isFirstLoad is always put, because the document declares it as non-null and requires
            // it.
            this.valueMap.put("isFirstLoad", isFirstLoad);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The write order and the b-flag conditions mirror the constructor's map, so
                    // valueMap() and this writer cover the same variables. Changing one without the other
                    // makes them disagree.
                    if (Variables.this.first.defined) {
                        writer.writeInt("first", (Integer) Variables.this.first.value);
                    }

                    if (Variables.this.after.defined) {
                        writer.writeString("after", (String) Variables.this.after.value);
                    }

                    // The flag is written unconditionally, which matches the map, where it is also
                    // always present.
                    writer.writeBoolean("isFirstLoad", Variables.this.isFirstLoad);
                }
            };
        }

        /**
         * The map is wrapped for read-only access on each call, so callers cannot add or remove
         * variables.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
