package app.courses;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;

import app.fragment.CourseListFragment;
import app.fragment.FeedSection;
import app.fragment.PageInfoFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.i_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;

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
 * The selection in QUERY_DOCUMENT, the FIELDS arrays and the nested classes must describe the same
 * shape. A field added to the document needs a matching ResponseField entry, a matching class
 * member, and updates in its marshaller and mapper.
 */
public final class VideoCourseHomepageQuery implements com.apollographql.apollo.api.n_2<VideoCourseHomepageQuery.Data, VideoCourseHomepageQuery.Data, VideoCourseHomepageQuery.Variables> {
    public static final String QUERY_DOCUMENT = h_2.a("query videoCourseHomepageCompositeAPI($first: Int, $after: String, $isFirstLoad: Boolean!) {\n  user @include(if: $isFirstLoad) {\n    __typename\n    currentQuavoVex {\n      __typename\n      child {\n        __typename\n        id\n        nickname\n        avatar\n        gender: sex\n      }\n    }\n  }\n  homeCourses @include(if: $isFirstLoad) {\n    __typename\n    ...CourseListFragment\n  }\n  home(first: $first, after: $after, type: COURSE) {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n    totalCount\n    nodes {\n      __typename\n      ... FeedTemplateFragment\n    }\n  }\n}\nfragment CourseListFragment on Course {\n  __typename\n  id\n  name\n  status\n  coverUrl\n  unitTotal\n  unitCompletedTotal\n  link: youzanGoodsUrl\n  appSupportStatus\n  robotSupportStatus\n  isBindCourse\n  courseUnits {\n    __typename\n    status\n  }\n  signInRule {\n    __typename\n    status\n    isTodaySignIn\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment FeedTemplateFragment on Container {\n  __typename\n  id\n  name\n  templateNo\n  title\n  subtitle\n  more\n  blocks {\n    __typename\n    id\n    type\n    title\n    subtitle\n    coverUrl\n    status\n    sourceFrom\n    subscript\n    routerUrl: link\n    ... on LargeImageWithTextBelowBlock {\n      badge {\n        __typename\n        ...BadgeFragment\n      }\n      content\n      authors {\n        __typename\n        ...AuthorFragment\n      }\n    }\n    ... on TopBannerBlock {\n      __typename\n    }\n    ... on TrackBlock {\n      voiceUrl\n      authors {\n        __typename\n        ...AuthorFragment\n      }\n      albums {\n        __typename\n        id\n      }\n    }\n    ... on FunctionalAreaBlock {\n      category\n    }\n    ... on MiddleImageBlock {\n      content\n      authors {\n        __typename\n        ...AuthorFragment\n      }\n      tags {\n        __typename\n        ...TagFragment\n      }\n    }\n    ... on PlainTextBlock {\n      button {\n        __typename\n        ...ButtonFragment\n      }\n    }\n    ... on SmallImageBlock {\n      button {\n        __typename\n        ...ButtonFragment\n      }\n    }\n    ... on SkillBlock {\n      badge {\n        __typename\n        ...BadgeFragment\n      }\n    }\n    ... on CourseLargeImageBlock {\n      ...CourseLargeImageBlockFragment\n    }\n    ... on CourseMiddleImageBlock {\n      ...CourseMiddleImageBlockFragment\n    }\n    ... on GoodsImageBlock {\n      originalCoins\n      discountCoins\n      originalPrice\n      discountPrice\n      paymentLabel\n    }\n  }\n}\nfragment BadgeFragment on Badge {\n  __typename\n  badgeShape\n  text\n  textColor\n  textSize\n  backgroundColors\n  shadow\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment ButtonFragment on Button {\n  __typename\n  type\n  title\n  link\n  isDisable\n}\nfragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}\nfragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}");

    /**
     * The name returned here must stay equal to the operation name in QUERY_DOCUMENT,
     * videoCourseHomepageCompositeAPI.
     */
    public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
        public String name() {
            return "videoCourseHomepageCompositeAPI";
        }
    };

    private final Variables variables;

    public VideoCourseHomepageQuery(@NotNull i_2<Integer> first, @NotNull i_2<String> after, boolean isFirstLoad) {
        o_2.b(first, "first == null");
        o_2.b(after, "after == null");
        this.variables = new Variables(first, after, isFirstLoad);
    }

    public String b() {
        return QUERY_DOCUMENT;
    }

    @Override
    public j_2<Data> a() {
        // A fresh DataMapper is returned on each call. Each mapper builds its nested mappers once,
        // as fields.
        return new Data.DataMapper();
    }

    @NotNull
    public ByteString c(boolean autoPersist, boolean withoutOperationId, @NotNull ScalarTypeAdapters adapters) {
        return g_2.a(this, autoPersist, withoutOperationId, adapters);
    }

    public Variables f() {
        return this.variables;
    }

    public com.apollographql.apollo.api.m_2 name() {
        return OPERATION_NAME;
    }

    public String d() {
        return "5b3659e1094b627a1edd6e33dd87c977b8817d7622295cdf5c9c4a230b5c1c51";
    }

    /**
     * Returns its argument unchanged; both result type parameters of this operation are Data.
     */
    public Data e(Data data) {
        return data;
    }

    public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.g("user", "user", null, true, Arrays.asList(new ResponseField.c_2[]{com.apollographql.apollo.api.ResponseField.c_2.a("isFirstLoad", false)})), ResponseField.f("homeCourses", "homeCourses", null, true, Arrays.asList(new ResponseField.c_2[]{com.apollographql.apollo.api.ResponseField.c_2.a("isFirstLoad", false)})), ResponseField.g("home", "home", new n_2(3).b("first", new n_2(2).b("kind", "Variable").b("variableName", "first").a()).b("after", new n_2(2).b("kind", "Variable").b("variableName", "after").a()).b("type", "COURSE").a(), true, Collections.emptyList())};
        @Nullable
        final User user;
        @Nullable
        final List<HomeCourse> homeCourses;
        @Nullable
        final Home home;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable User user, @Nullable List<HomeCourse> homeCourses, @Nullable Home home) {
            this.user = user;
            this.homeCourses = homeCourses;
            this.home = home;
        }

        public k_2 a() {
            return new k_2() {
                public void a(m_2 writer) {
                    // An absent user is written as a null marshaller, keeping the field present
                    // but empty.
                    writer.e(Data.FIELDS[0], Data.this.user != null ? Data.this.user.marshaller() : null);
                    // Each HomeCourse writes itself through its own marshaller. A null homeCourses
                    // list is passed through as null.
                    writer.h(Data.FIELDS[1], Data.this.homeCourses, new m_2.b_2() {
                        public void a(List items, m_2.a_2 listItemWriter) {
                            for (HomeCourse homeCourse : (List<HomeCourse>) items) {
                                listItemWriter.a(homeCourse.marshaller());
                            }

                        }
                    });
                    writer.e(Data.FIELDS[2], Data.this.home != null ? Data.this.home.marshaller() : null);
                }
            };
        }

        @Nullable
        public User getUser() {
            return this.user;
        }

        @Nullable
        public List<HomeCourse> getHomeCourses() {
            return this.homeCourses;
        }

        @Nullable
        public Home getHome() {
            return this.home;
        }

        /**
         * The string is built once and reused. Two threads may both build it, which is harmless
         * because the results are equal.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{user=" + this.user + ", homeCourses=" + this.homeCourses + ", home=" + this.home + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Data) {
                    Data that = (Data) o;
                    // Nullable fields are compared null-safely, so two Data values that both lack
                    // user and homeCourses are equal when their home values are.
                    return (this.user == null ? that.user == null : this.user.equals(that.user)) && (this.homeCourses == null ? that.homeCourses == null : this.homeCourses.equals(that.homeCourses)) && (this.home == null ? that.home == null : this.home.equals(that.home));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Each step multiplies by 1000003 and XORs in the next field, with 0 for a null
                // one. With user and homeCourses both null, h is 1000003 after the first multiply
                // and has wrapped to -721379959 after the second, so overflow is expected.
                h *= 1000003;
                h ^= this.user == null ? 0 : this.user.hashCode();
                h *= 1000003;
                h ^= this.homeCourses == null ? 0 : this.homeCourses.hashCode();
                h *= 1000003;
                h ^= this.home == null ? 0 : this.home.hashCode();
                // The cache holds only while user, homeCourses and home stay unchanged. The
                // constructor stores the homeCourses list as given, so mutating that list
                // afterwards leaves a stale hash and toString.
                this.cachedHashCode = h;
                // cachedHashCode is written before the volatile hashCodeComputed flag, so a thread
                // that sees the flag set also sees the stored value. Swapping these two writes
                // could let another thread return 0. Two threads may still compute the hash at
                // once, which is harmless because both get the same number.
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public static final class DataMapper implements j_2<Data> {
            final User.UserMapper userFieldMapper = new User.UserMapper();
            final HomeCourse.HomeCourseMapper homeCoursesFieldMapper = new HomeCourse.HomeCourseMapper();
            final Home.HomeMapper homeFieldMapper = new Home.HomeMapper();

            public DataMapper() {
            }

            @NotNull
            public Data a(l_2 reader) {
                // Arguments follow FIELDS order: user, then homeCourses as a list of objects, then
                // home.
                return new Data((User) reader.b(Data.FIELDS[0], new l_2.c_2<User>() {
                    public User a(l_2 reader) {
                        return DataMapper.this.userFieldMapper.a(reader);
                    }
                }), reader.d(Data.FIELDS[1], new l_2.b_2<HomeCourse>() {
                    public HomeCourse a(l_2.a_2 reader) {
                        return (HomeCourse) reader.b(new l_2.c_2<HomeCourse>() {
                            public HomeCourse a(l_2 reader) {
                                return DataMapper.this.homeCoursesFieldMapper.a(reader);
                            }
                        });
                    }
                }), (Home) reader.b(Data.FIELDS[2], new l_2.c_2<Home>() {
                    public Home a(l_2 reader) {
                        return DataMapper.this.homeFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class User {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.g("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList())};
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
            this.typename = o_2.b(typename, "__typename == null");
            this.currentQuavoVex = currentQuavoVex;
        }

        @Nullable
        public CurrentQuavoVex getCurrentQuavoVex() {
            return this.currentQuavoVex;
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(User.FIELDS[0], User.this.typename);
                    writer.e(User.FIELDS[1], User.this.currentQuavoVex != null ? User.this.currentQuavoVex.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "User{__typename=" + this.typename + ", currentQuavoVex=" + this.currentQuavoVex + "}";
            }

            return this.cachedToString;
        }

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

        public static final class UserMapper implements j_2<User> {
            final CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexFieldMapper = new CurrentQuavoVex.CurrentQuavoVexMapper();

            public UserMapper() {
            }

            @NotNull
            public User a(l_2 reader) {
                return new User(reader.h(User.FIELDS[0]), (CurrentQuavoVex) reader.b(User.FIELDS[1], new l_2.c_2<CurrentQuavoVex>() {
                    public CurrentQuavoVex a(l_2 reader) {
                        return UserMapper.this.currentQuavoVexFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class CurrentQuavoVex {
        /**
         * child is nullable here, so a family loop without a child is accepted.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.g("child", "child", null, true, Collections.emptyList())};
        @NotNull
        final String typename;
        @Nullable
        final Child child;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public CurrentQuavoVex(@NotNull String typename, @Nullable Child child) {
            this.typename = o_2.b(typename, "__typename == null");
            this.child = child;
        }

        @Nullable
        public Child getChild() {
            return this.child;
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(CurrentQuavoVex.FIELDS[0], CurrentQuavoVex.this.typename);
                    writer.e(CurrentQuavoVex.FIELDS[1], CurrentQuavoVex.this.child != null ? CurrentQuavoVex.this.child.marshaller() : null);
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

        public static final class CurrentQuavoVexMapper implements j_2<CurrentQuavoVex> {
            final Child.ChildMapper childFieldMapper = new Child.ChildMapper();

            public CurrentQuavoVexMapper() {
            }

            @NotNull
            public CurrentQuavoVex a(l_2 reader) {
                return new CurrentQuavoVex(reader.h(CurrentQuavoVex.FIELDS[0]), (Child) reader.b(CurrentQuavoVex.FIELDS[1], new l_2.c_2<Child>() {
                    public Child a(l_2 reader) {
                        return CurrentQuavoVexMapper.this.childFieldMapper.a(reader);
                    }
                }));
            }
        }
    }

    public static class Child {
        /**
         * id and avatar are custom scalars (CustomType.ID and CustomType.URI), so they use the
         * custom-scalar field form and are cast to ResponseField.d_2 when read and written.
         * FIELDS[4] has the response name gender and the schema field sex, matching the alias
         * gender: sex.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.h("nickname", "nickname", null, true, Collections.emptyList()), ResponseField.b("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()), ResponseField.h("gender", "sex", null, true, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @Nullable
        final String nickname;
        @Nullable
        final URI avatar;
        @Nullable
        final Sex gender;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename and id are required. nickname, avatar and gender may each be null.
         */
        public Child(@NotNull String typename, @NotNull String id, @Nullable String nickname, @Nullable URI avatar, @Nullable Sex gender) {
            this.typename = o_2.b(typename, "__typename == null");
            this.id = o_2.b(id, "id == null");
            this.nickname = nickname;
            this.avatar = avatar;
            this.gender = gender;
        }

        @Nullable
        public URI getAvatar() {
            return this.avatar;
        }

        @Nullable
        public String getNickname() {
            return this.nickname;
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(Child.FIELDS[0], Child.this.typename);
                    // The field order here matches FIELDS and ChildMapper. The custom-scalar
                    // entries go through the typed write.
                    writer.a((ResponseField.d_2) Child.FIELDS[1], Child.this.id);
                    writer.b(Child.FIELDS[2], Child.this.nickname);
                    writer.a((ResponseField.d_2) Child.FIELDS[3], Child.this.avatar);
                    // A null gender is written as null. Otherwise the enum's rawValue() is written
                    // under the alias gender.
                    writer.b(Child.FIELDS[4], Child.this.gender != null ? Child.this.gender.rawValue() : null);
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
                    // typename and id are compared directly under their @NotNull contract. The
                    // nullable fields use null-safe checks.
                    return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname)) && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar)) && (this.gender == null ? that.gender == null : this.gender.equals(that.gender));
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

        public static final class ChildMapper implements j_2<Child> {
            public ChildMapper() {
            }

            @NotNull
            public Child a(l_2 reader) {
                String typename = reader.h(Child.FIELDS[0]);
                String id = (String) reader.e((ResponseField.d_2) Child.FIELDS[1]);
                String nickname = reader.h(Child.FIELDS[2]);
                URI avatar = (URI) reader.e((ResponseField.d_2) Child.FIELDS[3]);
                // The raw gender value is read once and mapped to the enum
                String genderRaw = reader.h(Child.FIELDS[4]);
                // A missing gender stays null without calling Sex.safeValueOf.
                return new Child(typename, id, nickname, avatar, genderRaw != null ? Sex.safeValueOf(genderRaw) : null);
            }
        }
    }

    public static class Home {
        /**
         * Every Home field is declared non-optional, in line with the checks in the constructor.
         * totalCount is read as an int, and nodes is a list of objects.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.g("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.e("totalCount", "totalCount", null, false, Collections.emptyList()), ResponseField.f("nodes", "nodes", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final PageInfo2 pageInfo;
        final int totalCount;
        @NotNull
        final List<Node> nodes;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * pageInfo and nodes are required, but nodes may be empty. totalCount is a primitive, so
         * it cannot be null.
         */
        public Home(@NotNull String typename, @NotNull PageInfo2 pageInfo, int totalCount, @NotNull List<Node> nodes) {
            this.typename = o_2.b(typename, "__typename == null");
            this.pageInfo = o_2.b(pageInfo, "pageInfo == null");
            this.totalCount = totalCount;
            this.nodes = o_2.b(nodes, "nodes == null");
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(Home.FIELDS[0], Home.this.typename);
                    writer.e(Home.FIELDS[1], Home.this.pageInfo.marshaller());
                    writer.d(Home.FIELDS[2], Home.this.totalCount);
                    // Each Node writes itself through its own marshaller. The order of nodes is
                    // preserved.
                    writer.h(Home.FIELDS[3], Home.this.nodes, new m_2.b_2() {
                        public void a(List items, m_2.a_2 listItemWriter) {
                            for (Node node : (List<Node>) items) {
                                listItemWriter.a(node.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @NotNull
        public PageInfo2 getPageInfo() {
            return this.pageInfo;
        }

        @NotNull
        public List<Node> getNodes() {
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
                    // totalCount is compared by value. The other fields are required, so they are
                    // compared without null guards.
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
                // totalCount is XORed in directly, because it is already an int.
                h ^= this.totalCount;
                h *= 1000003;
                h ^= this.nodes.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public static final class HomeMapper implements j_2<Home> {
            final PageInfo2.PageInfoMapper pageInfoFieldMapper = new PageInfo2.PageInfoMapper();
            final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

            public HomeMapper() {
            }

            @NotNull
            public Home a(l_2 reader) {
                // Fields are read in FIELDS order: __typename, pageInfo, totalCount, then nodes.
                return new Home(reader.h(Home.FIELDS[0]), (PageInfo2) reader.b(Home.FIELDS[1], new l_2.c_2<PageInfo2>() {
                    public PageInfo2 a(l_2 reader) {
                        return HomeMapper.this.pageInfoFieldMapper.a(reader);
                    }
                }), reader.a(Home.FIELDS[2]), reader.d(Home.FIELDS[3], new l_2.b_2<Node>() {
                    public Node a(l_2.a_2 reader) {
                        return (Node) reader.b(new l_2.c_2<Node>() {
                            public Node a(l_2 reader) {
                                return HomeMapper.this.nodeFieldMapper.a(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    public static class Node {
        /**
         * Only FIELDS[0] is read and written in this class. The section's own fields come in
         * through Fragments.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final Node.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Node(@NotNull String typename, @NotNull Node.Fragments fragments) {
            this.typename = o_2.b(typename, "__typename == null");
            this.fragments = o_2.b(fragments, "fragments == null");
        }

        @NotNull
        public Node.Fragments getFragments() {
            return this.fragments;
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(Node.FIELDS[0], Node.this.typename);
                    // Fragment fields are written into the same writer as __typename, matching the
                    // flat shape the mapper reads.
                    Node.this.fragments.marshaller().a(writer);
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

        public static final class NodeMapper implements j_2<Node> {
            final Node.Fragments.NodeFragmentsMapper fragmentsMapper = new Node.Fragments.NodeFragmentsMapper();

            public NodeMapper() {
            }

            @NotNull
            public Node a(l_2 reader) {
                // The same reader is handed to the fragments mapper. The FeedTemplateFragment
                // spread has no nesting level of its own, so its fields sit in the same object as
                // __typename.
                String __typename = reader.h(Node.FIELDS[0]);
                return new Node(__typename, this.fragmentsMapper.a(reader));
            }
        }

        public static class Fragments {
            @NotNull
            final FeedSection feedTemplateFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            /**
             * A Node always carries its FeedSection. There is no path in which the spread is left
             * empty.
             */
            public Fragments(@NotNull FeedSection feedTemplateFragment) {
                this.feedTemplateFragment = o_2.b(feedTemplateFragment, "feedTemplateFragment == null");
            }

            @NotNull
            public FeedSection getFeedTemplateFragment() {
                return this.feedTemplateFragment;
            }

            public k_2 marshaller() {
                return new k_2() {
                    public void a(m_2 writer) {
                        writer.c(Fragments.this.feedTemplateFragment.marshaller());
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
                        // Equality delegates entirely to FeedSection.
                        return this.feedTemplateFragment.equals(that.feedTemplateFragment);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one field the hash is 1000003 XOR the fragment's hash. For example, a
                    // fragment hash of 0 gives 1000003.
                    h ^= this.feedTemplateFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public static final class NodeFragmentsMapper implements j_2<Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.d("__typename", "__typename", Collections.emptyList())};
                final FeedSection.FeedSectionMapper feedTemplateFragmentMapper = new FeedSection.FeedSectionMapper();

                public NodeFragmentsMapper() {
                }

                @NotNull
                public Node.Fragments a(l_2 reader) {
                    // The FeedSection is built from the current object through the
                    // __typename-keyed field, not from a nested object.
                    return new Fragments((FeedSection) reader.f(FIELDS[0], new l_2.c_2<FeedSection>() {
                        public FeedSection a(l_2 reader) {
                            return NodeFragmentsMapper.this.feedTemplateFragmentMapper.a(reader);
                        }
                    }));
                }
            }
        }
    }

    public static class PageInfo2 {
        /**
         * Only FIELDS[0] is used here. The cursor and page fields come from PageInfoFragment
         * through Fragments.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final PageInfo2.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public PageInfo2(@NotNull String typename, @NotNull PageInfo2.Fragments fragments) {
            this.typename = o_2.b(typename, "__typename == null");
            this.fragments = o_2.b(fragments, "fragments == null");
        }

        @NotNull
        public PageInfo2.Fragments getFragments() {
            return this.fragments;
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(PageInfo2.FIELDS[0], PageInfo2.this.typename);
                    PageInfo2.this.fragments.marshaller().a(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                // The label reads PageInfo, after the field name, not PageInfo2.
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

        public static final class PageInfoMapper implements j_2<PageInfo2> {
            final PageInfo2.Fragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.Fragments.PageInfoFragmentsMapper();

            public PageInfoMapper() {
            }

            @NotNull
            public PageInfo2 a(l_2 reader) {
                String __typename = reader.h(PageInfo2.FIELDS[0]);
                // __typename is read first. The same reader then supplies the PageInfoFragment
                // fields from the same object.
                return new PageInfo2(__typename, this.fragmentsMapper.a(reader));
            }
        }

        public static class Fragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = o_2.b(pageInfoFragment, "pageInfoFragment == null");
            }

            public k_2 marshaller() {
                return new k_2() {
                    public void a(m_2 writer) {
                        writer.c(Fragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment getPageInfoFragment() {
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

            public static final class PageInfoFragmentsMapper implements j_2<PageInfo2.Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.d("__typename", "__typename", Collections.emptyList())};
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                public PageInfoFragmentsMapper() {
                }

                @NotNull
                public PageInfo2.Fragments a(l_2 reader) {
                    // PageInfoFragment is mapped from the current pageInfo object, matching the
                    // ...PageInfoFragment spread.
                    return new Fragments((PageInfoFragment) reader.f(FIELDS[0], new l_2.c_2<PageInfoFragment>() {
                        public PageInfoFragment a(l_2 reader) {
                            return PageInfoFragmentsMapper.this.pageInfoFragmentMapper.a(reader);
                        }
                    }));
                }
            }
        }
    }

    public static class HomeCourse {
        /**
         * Only FIELDS[0] is used here. The course fields come from CourseListFragment through
         * Fragments.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final HomeCourse.Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public HomeCourse(@NotNull String typename, @NotNull HomeCourse.Fragments fragments) {
            this.typename = o_2.b(typename, "__typename == null");
            this.fragments = o_2.b(fragments, "fragments == null");
        }

        @NotNull
        public HomeCourse.Fragments getFragments() {
            return this.fragments;
        }

        public k_2 marshaller() {
            return new k_2() {
                public void a(m_2 writer) {
                    writer.b(HomeCourse.FIELDS[0], HomeCourse.this.typename);
                    // Fragment fields go into the same writer as __typename, matching the flat
                    // shape the mapper reads.
                    HomeCourse.this.fragments.marshaller().a(writer);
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

        public static final class HomeCourseMapper implements j_2<HomeCourse> {
            final HomeCourse.Fragments.HomeCourseFragmentsMapper fragmentsMapper = new HomeCourse.Fragments.HomeCourseFragmentsMapper();

            public HomeCourseMapper() {
            }

            @NotNull
            public HomeCourse a(l_2 reader) {
                // __typename is read first. The same reader then supplies the CourseListFragment
                // fields from the same object.
                String __typename = reader.h(HomeCourse.FIELDS[0]);
                return new HomeCourse(__typename, this.fragmentsMapper.a(reader));
            }
        }

        public static class Fragments {
            @NotNull
            final CourseListFragment courseListFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull CourseListFragment courseListFragment) {
                this.courseListFragment = o_2.b(courseListFragment, "courseListFragment == null");
            }

            public k_2 marshaller() {
                return new k_2() {
                    public void a(m_2 writer) {
                        writer.c(Fragments.this.courseListFragment.marshaller());
                    }
                };
            }

            @NotNull
            public CourseListFragment getCourseListFragment() {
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
                        // Equality delegates entirely to CourseListFragment.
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

            public static final class HomeCourseFragmentsMapper implements j_2<HomeCourse.Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.d("__typename", "__typename", Collections.emptyList())};
                final CourseListFragment.CourseListFragmentMapper courseListFragmentMapper = new CourseListFragment.CourseListFragmentMapper();

                public HomeCourseFragmentsMapper() {
                }

                @NotNull
                public HomeCourse.Fragments a(l_2 reader) {
                    // Each homeCourses item is mapped to a CourseListFragment from the item's own
                    // object.
                    return new Fragments((CourseListFragment) reader.f(FIELDS[0], new l_2.c_2<CourseListFragment>() {
                        public CourseListFragment a(l_2 reader) {
                            return HomeCourseFragmentsMapper.this.courseListFragmentMapper.a(reader);
                        }
                    }));
                }
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
        private final i_2<Integer> first;
        private final i_2<String> after;
        private final boolean isFirstLoad;
        /**
         * Insertion order is kept, so c() lists first, after, isFirstLoad in that order whenever
         * the first two are present. The map is transient and is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(i_2<Integer> first, i_2<String> after, boolean isFirstLoad) {
            this.first = first;
            this.after = after;
            this.isFirstLoad = isFirstLoad;
            // first and after are put into the map only when their b flag is set. isFirstLoad is a
            // primitive and is always put, matching its Boolean! declaration in QUERY_DOCUMENT.
            if (first.b) {
                this.valueMap.put("first", first.a);
            }

            if (after.b) {
                this.valueMap.put("after", after.a);
            }

            this.valueMap.put("isFirstLoad", isFirstLoad);
        }

        /**
         * Only variables present in the map are written, under the same names as in
         * QUERY_DOCUMENT: first, after and isFirstLoad.
         */
        public e_2 b() {
            return new e_2() {
                public void a(f_2 writer) throws IOException {
                    // The write order and the b-flag conditions mirror the constructor's map, so
                    // c() and this writer cover the same variables. Changing one without the other
                    // makes them disagree.
                    if (Variables.this.first.b) {
                        writer.f("first", (Integer) Variables.this.first.a);
                    }

                    if (Variables.this.after.b) {
                        writer.a("after", (String) Variables.this.after.a);
                    }

                    // isFirstLoad is always written, because the document declares it Boolean! and
                    // uses it in both @include directives.
                    writer.e("isFirstLoad", Variables.this.isFirstLoad);
                }
            };
        }

        public Map<String, Object> c() {
            // Callers get a read-only view. The map is never modified after construction, so the
            // view does not change either.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
