/*
 * Defines one GraphQL query operation for the Apollo client: it fetches a single synoLor object by
 * id together with one cursor-paged slice of its resources. The constructor packs the id and four
 * paging inputs into Variables. Apollo builds the request body from this object, using the query
 * text, the operation id and those variables. The JSON response is read top-down by
 * Data.DataMapper, which hands each nested object to its own mapper and finally to the fragment
 * mappers in app.fragment. Each response class's marshaller writes the same tree back out in the
 * same field order. The response classes are immutable once built and lazily cache their toString
 * and hashCode.
 */
package app.synolor;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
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
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.AlbumProfileFragment;
import app.fragment.AuthorFragment;
import app.fragment.PageInfoFragment;
import app.fragment.DalteNixListBaseFragment;
import app.fragment.SynoLorBaseInfoFragment;
import app.fragment.TrackFragment;

/**
 * Data is used both as the raw response type and as the wrapped result type, which is why wrapData
 * further down can return its argument unchanged.
 */
public final class SynoLorQuery implements ApolloOperation.Query<SynoLorQuery.Data, SynoLorQuery.Data, SynoLorQuery.Variables> {
    /**
     * Minified once, when the class is initialised. The text contains every fragment that the
     * query reaches, directly or through other fragments, so the server needs nothing else to
     * resolve it. Aliases such as showPayView for isPay must match the response names used in the
     * FIELDS arrays below; otherwise the readers look up keys that are not in the JSON. If a field
     * is added or removed here, the matching FIELDS entries, constructors, marshallers and mappers
     * need the same change, in the same index order.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query synoLor($id: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n  synoLor(id: $id) {\n    __typename\n    id\n    showPayView: isPay\n    title\n    intro\n    recommendation\n    shortIntro\n    coverUrl\n    publishedAt\n    author {\n      __typename\n      ...AuthorFragment\n    }\n    resources(first: $first, after: $after, last: $last, before: $before) {\n      __typename\n      totalCount\n      pageInfo {\n        __typename\n        ...PageInfoFragment\n      }\n      nodes {\n        __typename\n        ...AlbumProfileFragment\n        ...TrackFragment\n        ...DalteNixListBaseFragment\n        ...SynoLorBaseInfoFragment\n      }\n    }\n  }\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment AlbumProfileFragment on Album {\n  __typename\n  ...AlbumBaseInfoFragment\n  authors {\n    __typename\n    ...AuthorFragment\n  }\n  tags {\n    __typename\n    ...TagFragment\n  }\n  status\n  categories {\n    __typename\n    ...CategoryFragment\n  }\n}\nfragment TrackFragment on Track {\n  __typename\n  ...TrackBaseInfoFragment\n  albums {\n    __typename\n    ...AlbumProfileFragment\n  }\n  authors {\n    __typename\n    ...AuthorFragment\n  }\n  status\n  tags {\n    __typename\n    ...TagFragment\n  }\n}\nfragment DalteNixListBaseFragment on DalteNixGroup {\n  __typename\n  id\n  publishedAt\n  currentDalteNix {\n    __typename\n    ...DalteNixListBaseInfoFragment\n  }\n}\nfragment SynoLorBaseInfoFragment on SynoLor {\n  __typename\n  id\n  title\n  intro\n  recommendation\n  shortIntro\n  coverUrl\n  publishedAt\n  author {\n    __typename\n    ...AuthorFragment\n  }\n}\nfragment AlbumBaseInfoFragment on Album {\n  __typename\n  id\n  title\n  voiceTitle\n  intro\n  recommendation\n  shortIntro\n  coverUrl\n  status\n  sourceFromType\n  isKsMemberRes: isKaishuPay\n  isBoundAlbum\n  trackCount\n  isInClassSchedule\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment CategoryFragment on Category {\n  __typename\n  id\n  name\n  coverUrl\n  ctype\n  backgroundColor\n  parent {\n    __typename\n    id\n    name\n    ctype\n  }\n  subCategories {\n    __typename\n    id\n    name\n    ctype\n  }\n  resources {\n    __typename\n    totalCount\n  }\n}\nfragment TrackBaseInfoFragment on Track {\n  __typename\n  id\n  title\n  voiceTitle\n  intro\n  duration\n  status\n  isFavorite\n  coverUrl\n  downloadUrl\n  sourceFromType\n  isKsMemberRes: isKaishuPay\n  audioExtendInfo {\n    __typename\n    audioType\n    targetUrl\n  }\n}\nfragment DalteNixListBaseInfoFragment on DalteNix {\n  __typename\n  id\n  encodedBookId\n  name\n  coverUrl\n  status\n  publishedAt\n  dalteNixModes {\n    __typename\n    officialReadingVoiceId\n    voices {\n      __typename\n      ... on DalteNixVoice {\n        id\n        isFollowRead\n        isPointRead\n        mode\n        modeName\n        source\n        paymentInfo {\n          __typename\n          ...PaymentInfoFragment\n        }\n      }\n    }\n  }\n}\nfragment PaymentInfoFragment on PaymentInfo {\n  __typename\n  actualPrice: actualCoins\n  originPrice: originalCoins\n  priceLabel: label\n  listenVoicePaidStatus: listenStatus\n  readVoicePaiedStatus: readingStatus\n}");
    /**
     * A single shared instance returned by name(). The string must equal the operation name
     * declared in QUERY_DOCUMENT ("query synoLor").
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "synoLor";
        }
    };
    /**
     * Built once in the constructor from the caller's arguments and returned as-is by variables(),
     * so every request made with this query object sends the same variable values.
     */
    private final Variables variables;
    /**
     * Root of the response tree. It holds the one top-level field, which the schema marks
     * nullable, so a response that has no matching object yields a Data whose synoLor is null
     * rather than failing.
     */
    public static class Data implements Operation.Data {
        /**
         * The single root field. Its argument map binds the "id" argument to the variable named
         * "id" (kind "Variable"), so the value comes from Variables.valueMap rather than being
         * fixed here. The mapper and the marshaller both refer to this entry by index 0.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("synoLor", "synoLor", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};
        @Nullable
        final SynoLor2 synoLor;
        /**
         * The three transient volatile fields hold lazily computed results. If two threads race,
         * both may compute the value, but the fields they use are final, so both compute the same
         * result.
         */
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        /**
         * A separate flag is needed because 0 is a legal hash value and cannot mark "not yet
         * computed".
         */
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable SynoLor2 synoLor) {
            this.synoLor = synoLor;
        }

        @Nullable
        public SynoLor2 synoLor() {
            return this.synoLor;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // The marshaller is created on each call and reads the current Data through Data.this,
            // so it writes exactly what the mapper produced.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField responseField = FIELDS[0];
                    SynoLor2 synoLor2 = Data.this.synoLor;
                    // A missing synoLor is written as a null object instead of calling a
                    // marshaller on null.
                    writer.writeObject(responseField, synoLor2 != null ? synoLor2.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Computed on first use and then reused; the string shows nested objects through their
            // own cached toString.
            if (this.toStringCache == null) {
                this.toStringCache = "Data{synoLor=" + this.synoLor + "}";
            }
            return this.toStringCache;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                SynoLor2 synoLor2 = this.synoLor;
                SynoLor2 synoLor22 = data.synoLor;
                // Null-safe comparison: two Data objects that both lack synoLor are equal.
                return synoLor2 == null ? synoLor22 == null : synoLor2.equals(synoLor22);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                SynoLor2 synoLor2 = this.synoLor;
                // Follows the same XOR-then-multiply scheme as the other classes. For example, a
                // Data with a null synoLor hashes to 0 ^ 1000003 = 1000003.
                this.hashCodeCache = (synoLor2 == null ? 0 : synoLor2.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Holds one child mapper, which is reused for every map call. Apollo gets a fresh
         * DataMapper from responseFieldMapper() for each use.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final SynoLor2.SynoLorMapper synoLorMapper = new SynoLor2.SynoLorMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The anonymous ObjectReader hands the nested JSON object for the synoLor field to
                // the shared SynoLorMapper. Its result becomes the only constructor argument of
                // Data.
                return new Data((SynoLor2) responseReader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<SynoLor2>() {
                    @Override
                    public SynoLor2 read(ResponseReader responseReader2) {
                        return DataMapper.this.synoLorMapper.map(responseReader2);
                    }
                }));
            }
        }
    }

    /**
     * The synoLor object itself: scalar details plus a nullable author and a nullable page of
     * resources.
     */
    public static class SynoLor2 {
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forBoolean("showPayView", "isPay", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("intro", "intro", null, true, Collections.emptyList()), ResponseField.forString("recommendation", "recommendation", null, true, Collections.emptyList()), ResponseField.forString("shortIntro", "shortIntro", null, true, Collections.emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.forObject("author", "author", null, true, Collections.emptyList()), ResponseField.forObject("resources", "resources", new UnmodifiableMapBuilder<String, Object>(4).put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "first").build()).put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after").build()).put("last", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "last").build()).put("before", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "before").build()).build(), true, Collections.emptyList())};
        @Nullable
        final Author author;
        @Nullable
        final URI coverUrl;
        @NotNull
        final String id;
        @Nullable
        final String intro;
        @Nullable
        final String publishedAt;
        @Nullable
        final String recommendation;
        @Nullable
        final Resources2 resources;
        /**
         * A primitive, because isPay is declared non-optional; the mapper unboxes the Boolean it
         * reads.
         */
        final boolean showPayView;
        @Nullable
        final String shortIntro;
        @NotNull
        final String title;
        @NotNull
        final String typename;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename, id and title are checked. Utils.checkNotNull throws with the given
         * message on null, so a response lacking any of them fails here. Every other argument is
         * stored as passed, null included.
         */
        public SynoLor2(@NotNull String typename, @NotNull String id, boolean showPayView, @NotNull String title, @Nullable String intro, @Nullable String recommendation, @Nullable String shortIntro, @Nullable URI coverUrl, @Nullable String publishedAt, @Nullable Author author, @Nullable Resources2 resources) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.showPayView = showPayView;
            this.title = Utils.checkNotNull(title, "title == null");
            this.intro = intro;
            this.recommendation = recommendation;
            this.shortIntro = shortIntro;
            this.coverUrl = coverUrl;
            this.publishedAt = publishedAt;
            this.author = author;
            this.resources = resources;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        /**
         * Exposes the value the server sends as isPay, under the alias name that the query gives
         * it.
         */
        public boolean isShowPayView() {
            return this.showPayView;
        }

        @NotNull
        public String title() {
            return this.title;
        }

        @Nullable
        public String intro() {
            return this.intro;
        }

        @Nullable
        public String recommendation() {
            return this.recommendation;
        }

        /**
         * Holds a java.net.URI rather than a String, because the mapper reads this field through
         * the URI custom scalar adapter.
         */
        @Nullable
        public URI coverUrl() {
            return this.coverUrl;
        }

        @Nullable
        public String publishedAt() {
            return this.publishedAt;
        }

        @Nullable
        public Author author() {
            return this.author;
        }

        @Nullable
        public Resources2 resources() {
            return this.resources;
        }

        /**
         * Writes the fields strictly in FIELDS index order; each write call's kind (string,
         * custom, boolean, object) must match how that entry was built.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFieldArr = FIELDS;
                    writer.writeString(responseFieldArr[0], SynoLor2.this.typename);
                    // The cast is needed because writeCustom takes a CustomTypeField. Entries 1, 7
                    // and 8 were built with forCustomType, so the casts hold.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[1], (Object) SynoLor2.this.id);
                    // Boxed because the writer takes a Boolean; the primitive can never be null
                    // here.
                    writer.writeBoolean(responseFieldArr[2], Boolean.valueOf(SynoLor2.this.showPayView));
                    writer.writeString(responseFieldArr[3], SynoLor2.this.title);
                    writer.writeString(responseFieldArr[4], SynoLor2.this.intro);
                    writer.writeString(responseFieldArr[5], SynoLor2.this.recommendation);
                    writer.writeString(responseFieldArr[6], SynoLor2.this.shortIntro);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[7], (Object) SynoLor2.this.coverUrl);
                    // publishedAt is kept as a String but written through the DATETIME custom
                    // type, so the registered scalar adapter decides how it is serialised.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFieldArr[8], (Object) SynoLor2.this.publishedAt);
                    ResponseField responseField = responseFieldArr[9];
                    Author author = SynoLor2.this.author;
                    // Nested objects are written through their own marshallers, and a null author
                    // becomes a JSON null.
                    writer.writeObject(responseField, author != null ? author.marshaller() : null);
                    ResponseField responseField2 = responseFieldArr[10];
                    Resources2 resources2 = SynoLor2.this.resources;
                    // Resources recurse further, down through PageInfo2 and each Node, via their
                    // own marshallers.
                    writer.writeObject(responseField2, resources2 != null ? resources2.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.toStringCache == null) {
                // The label reads "SynoLor", not the class name, and the string includes the full
                // nested author and resources text, so it can be long for big pages.
                this.toStringCache = "SynoLor{__typename=" + this.typename + ", id=" + this.id + ", showPayView=" + this.showPayView + ", title=" + this.title + ", intro=" + this.intro + ", recommendation=" + this.recommendation + ", shortIntro=" + this.shortIntro + ", coverUrl=" + this.coverUrl + ", publishedAt=" + this.publishedAt + ", author=" + this.author + ", resources=" + this.resources + "}";
            }
            return this.toStringCache;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SynoLor2) {
                SynoLor2 synoLor2 = (SynoLor2) obj;
                // Required fields are compared first with plain equals, since they are never null.
                // Any mismatch falls through to the false at the end of this branch.
                if (this.typename.equals(synoLor2.typename) && this.id.equals(synoLor2.id) && this.showPayView == synoLor2.showPayView && this.title.equals(synoLor2.title)) {
                    String intro = this.intro;
                    // The nullable fields are compared one by one: both null counts as equal, and
                    // null against non-null returns false immediately.
                    if (intro == null) {
                        if (synoLor2.intro != null) {
                            return false;
                        }
                    } else if (!intro.equals(synoLor2.intro)) {
                        return false;
                    }
                    String recommendation = this.recommendation;
                    if (recommendation == null) {
                        if (synoLor2.recommendation != null) {
                            return false;
                        }
                    } else if (!recommendation.equals(synoLor2.recommendation)) {
                        return false;
                    }
                    String shortIntro = this.shortIntro;
                    if (shortIntro == null) {
                        if (synoLor2.shortIntro != null) {
                            return false;
                        }
                    } else if (!shortIntro.equals(synoLor2.shortIntro)) {
                        return false;
                    }
                    URI coverUrl = this.coverUrl;
                    if (coverUrl == null) {
                        if (synoLor2.coverUrl != null) {
                            return false;
                        }
                    } else if (!coverUrl.equals(synoLor2.coverUrl)) {
                        return false;
                    }
                    String publishedAt = this.publishedAt;
                    // Written as a single condition: the nested author and resources comparisons
                    // run only when publishedAt matches; otherwise the method returns false below.
                    if (publishedAt == null ? synoLor2.publishedAt == null : publishedAt.equals(synoLor2.publishedAt)) {
                        Author author = this.author;
                        if (author == null) {
                            if (synoLor2.author != null) {
                                return false;
                            }
                        } else if (!author.equals(synoLor2.author)) {
                            return false;
                        }
                        Resources2 resources2 = this.resources;
                        Resources2 thatResources = synoLor2.resources;
                        // The last comparison decides the result directly, with the same null
                        // handling as the fields above.
                        return resources2 == null ? thatResources == null : resources2.equals(thatResources);
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Starts with 1000003, XORs in each field and multiplies by 1000003 before the
                // next one, in field order. int overflow simply wraps. Reordering fields changes
                // the hash but not equality.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ Boolean.valueOf(this.showPayView).hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003;
                String intro = this.intro;
                // Starts at 0 so that a null resources field adds nothing to the final XOR,
                // matching how the nullable fields above each contribute 0.
                int resourcesHash = 0;
                int hashCode2 = (hashCode ^ (intro == null ? 0 : intro.hashCode())) * 1000003;
                String recommendation = this.recommendation;
                int hashCode3 = (hashCode2 ^ (recommendation == null ? 0 : recommendation.hashCode())) * 1000003;
                String shortIntro = this.shortIntro;
                int hashCode4 = (hashCode3 ^ (shortIntro == null ? 0 : shortIntro.hashCode())) * 1000003;
                URI coverUrl = this.coverUrl;
                int hashCode5 = (hashCode4 ^ (coverUrl == null ? 0 : coverUrl.hashCode())) * 1000003;
                String publishedAt = this.publishedAt;
                int hashCode6 = (hashCode5 ^ (publishedAt == null ? 0 : publishedAt.hashCode())) * 1000003;
                Author author = this.author;
                int hashCode7 = (hashCode6 ^ (author == null ? 0 : author.hashCode())) * 1000003;
                Resources2 resources2 = this.resources;
                if (resources2 != null) {
                    resourcesHash = resources2.hashCode();
                }
                // The last field is XORed in without a trailing multiply, the same closing step
                // used by every hashCode in this query.
                this.hashCodeCache = hashCode7 ^ resourcesHash;
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Keeps one child mapper per nested object type, so their own child mappers are built once
         * per SynoLorMapper rather than once per row.
         */
        public static final class SynoLorMapper implements ResponseFieldMapper<SynoLor2> {
            final Author.AuthorMapper authorMapper = new Author.AuthorMapper();
            final Resources2.ResourcesMapper resourcesMapper = new Resources2.ResourcesMapper();

            @Override
            public SynoLor2 map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = SynoLor2.FIELDS;
                // Reads each field by FIELDS index, in constructor argument order. A null isPay
                // would throw NullPointerException when unboxed. A null __typename, id or title is
                // rejected by the constructor. The URI and String casts rely on the scalar
                // adapters registered for the URI and DATETIME custom types.
                return new SynoLor2(responseReader.readString(responseFieldArr[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]), responseReader.readBoolean(responseFieldArr[2]).booleanValue(), responseReader.readString(responseFieldArr[3]), responseReader.readString(responseFieldArr[4]), responseReader.readString(responseFieldArr[5]), responseReader.readString(responseFieldArr[6]), (URI) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[7]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[8]), (Author) responseReader.readObject(responseFieldArr[9], new ResponseReader.ObjectReader<Author>() {
                    @Override
                    public Author read(ResponseReader responseReader2) {
                        // The author object is mapped by AuthorMapper from its own nested reader.
                        return SynoLorMapper.this.authorMapper.map(responseReader2);
                    }
                }), (Resources2) responseReader.readObject(responseFieldArr[10], new ResponseReader.ObjectReader<Resources2>() {
                    @Override
                    public Resources2 read(ResponseReader responseReader2) {
                        // The resources object is mapped by ResourcesMapper; Apollo supplies the
                        // paging arguments from Variables when it resolves this field.
                        return SynoLorMapper.this.resourcesMapper.map(responseReader2);
                    }
                }));
            }
        }
    }

    /**
     * Wraps an author object as its __typename plus the AuthorFragment data read from the same
     * JSON object.
     */
    public static class Author {
        /**
         * Index 0 supplies the __typename entry used by AuthorMapper and the marshaller.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final Fragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both parts are required. A response author without __typename, or fragment data that
         * fails to map, is rejected by these checks.
         */
        public Author(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Author.this.typename);
                    // The fragment writes into the same writer as the typename, so its fields sit
                    // beside __typename in one object, matching how the ...AuthorFragment spread
                    // is laid out in the query.
                    Author.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Author{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Author) {
                Author author = (Author) obj;
                // Equality depends on the typename and on AuthorFragment.equals.
                return this.typename.equals(author.typename) && this.fragments.equals(author.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public static final class AuthorMapper implements ResponseFieldMapper<Author> {
            final Fragments.AuthorFragmentsMapper fragmentsMapper = new Fragments.AuthorFragmentsMapper();

            @Override
            public Author map(ResponseReader responseReader) {
                // The fragment mapper gets the same reader as this object, because a spread's
                // fields live in the same JSON object, not in a nested one.
                return new Author(responseReader.readString(Author.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * Holds the single fragment spread that the query applies to author.
         */
        public static class Fragments {
            @NotNull
            final AuthorFragment authorFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull AuthorFragment authorFragment) {
                // AuthorFragment is required here, so Fragments is never built without it.
                this.authorFragment = (AuthorFragment) Utils.checkNotNull(authorFragment, "authorFragment == null");
            }

            @NotNull
            public AuthorFragment authorFragment() {
                return this.authorFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // instead of opening a nested one.
                        writer.writeFragment(Fragments.this.authorFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.toStringCache == null) {
                    this.toStringCache = "Fragments{authorFragment=" + this.authorFragment + "}";
                }
                return this.toStringCache;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    Fragments fragments = (Fragments) obj;
                    return this.authorFragment.equals(fragments.authorFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // For example, the result is AuthorFragment's hash XOR 1000003, with no
                    // multiply step since there is only one field.
                    this.hashCodeCache = this.authorFragment.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            /**
             * Maps the ...AuthorFragment spread of an author object.
             */
            public static final class AuthorFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry with an empty condition list, unlike the node fragments below,
                 * where each entry carries a type condition.
                 */
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader responseReader) {
                    // readFragment hands the shared reader to AuthorFragmentMapper, which reads
                    // the fragment's fields (id, name, coverUrl, intro in the query) from the
                    // current object.
                    return new Fragments((AuthorFragment) responseReader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorFragment>() {
                        @Override
                        public AuthorFragment read(ResponseReader responseReader2) {
                            return AuthorFragmentsMapper.this.authorFragmentMapper.map(responseReader2);
                        }
                    }));
                }
            }
        }
    }

    /**
     * One page of resources: the total count, cursor details in pageInfo, and the nodes in this
     * page.
     */
    public static class Resources2 {
        /**
         * All four entries are non-optional, so every Resources2 has a typename, a count, page
         * info and a list, which may be empty.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())};
        @NotNull
        final List<Node> nodes;
        @NotNull
        final PageInfo2 pageInfo;
        final int totalCount;
        @NotNull
        final String typename;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * pageInfo and nodes are checked for null; the list is kept as passed in, so its contents
         * at the first toString or hashCode call are what the caches reflect.
         */
        public Resources2(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo, @NotNull List<Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.totalCount = totalCount;
            this.pageInfo = (PageInfo2) Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.nodes = (List<Node>) Utils.checkNotNull(nodes, "nodes == null");
        }

        /**
         * The server's total across all pages, not the size of nodes; with paging, nodes.size()
         * can be smaller.
         */
        public int totalCount() {
            return this.totalCount;
        }

        @NotNull
        public PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        @NotNull
        public List<Node> nodes() {
            return this.nodes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFieldArr = FIELDS;
                    writer.writeString(responseFieldArr[0], Resources2.this.typename);
                    // Boxed for the writer; the primitive is always present because totalCount is
                    // required.
                    writer.writeInt(responseFieldArr[1], Integer.valueOf(Resources2.this.totalCount));
                    writer.writeObject(responseFieldArr[2], Resources2.this.pageInfo.marshaller());
                    // The ListWriter gets the node list and writes each node as an object through
                    // its own marshaller, keeping list order.
                    writer.writeList(responseFieldArr[3], Resources2.this.nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // A raw Iterator, so each element is cast back to Node; only Node
                            // instances are stored here.
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                listItemWriter.writeObject(((Node) it.next()).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Resources{__typename=" + this.typename + ", totalCount=" + this.totalCount + ", pageInfo=" + this.pageInfo + ", nodes=" + this.nodes + "}";
            }
            return this.toStringCache;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Resources2) {
                Resources2 resources2 = (Resources2) obj;
                // List.equals compares element by element in order, so the same nodes in a
                // different order are not equal.
                return this.typename.equals(resources2.typename) && this.totalCount == resources2.totalCount && this.pageInfo.equals(resources2.pageInfo) && this.nodes.equals(resources2.nodes);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Combines typename, totalCount, pageInfo and nodes in that order; for example,
                // the totalCount step XORs the raw int, so a count of 0 changes nothing at that
                // step.
                this.hashCodeCache = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.totalCount) * 1000003) ^ this.pageInfo.hashCode()) * 1000003) ^ this.nodes.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        /**
         * Holds the two child mappers used for every page read.
         */
        public static final class ResourcesMapper implements ResponseFieldMapper<Resources2> {
            final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Resources2 map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Resources2.FIELDS;
                // Reads fields in FIELDS order. intValue() unboxes the required totalCount, so a
                // null count throws NullPointerException here. pageInfo is read as a nested
                // object, and nodes as a list.
                return new Resources2(responseReader.readString(responseFieldArr[0]), responseReader.readInt(responseFieldArr[1]).intValue(), (PageInfo2) responseReader.readObject(responseFieldArr[2], new ResponseReader.ObjectReader<PageInfo2>() {
                    @Override
                    public PageInfo2 read(ResponseReader responseReader2) {
                        return ResourcesMapper.this.pageInfoMapper.map(responseReader2);
                    }
                }), responseReader.readList(responseFieldArr[3], new ResponseReader.ListReader<Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader listItemReader) {
                        // Each list item is read as an object and passed to the shared NodeMapper,
                        // giving one Node per JSON element in the same order.
                        return (Node) listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
                            @Override
                            public Node read(ResponseReader responseReader2) {
                                return ResourcesMapper.this.nodeMapper.map(responseReader2);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * One entry of the nodes list. It can be an album, a track, a DalteNixGroup or another
     * SynoLor; its __typename decides which of the fragments in NodeFragments get filled.
     */
    public static class Node {
        /**
         * Index 0 supplies the __typename entry read and written for each node.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final NodeFragments fragments;
        @NotNull
        final String typename;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both parts are required, but the NodeFragments may itself have all four fragments null,
         * when __typename names none of the four types.
         */
        public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (NodeFragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public NodeFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Node.this.typename);
                    // Writes __typename and then whichever fragments are present into the same
                    // object, so the flattened fields stay beside the type name.
                    Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Node) {
                Node node = (Node) obj;
                return this.typename.equals(node.typename) && this.fragments.equals(node.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

            @Override
            public Node map(ResponseReader responseReader) {
                // The typename and the fragments are read from the same reader, because the
                // fragment fields sit in the node's own JSON object.
                return new Node(responseReader.readString(Node.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * One nullable slot per fragment spread in the query's nodes selection. A slot is filled
         * only when the node's __typename meets that fragment's type condition in
         * NodeFragmentsMapper.FIELDS.
         */
        public static class NodeFragments {
            @Nullable
            final AlbumProfileFragment albumProfileFragment;
            @Nullable
            final DalteNixListBaseFragment dalteNixListBaseFragment;
            @Nullable
            final SynoLorBaseInfoFragment synoLorBaseInfoFragment;
            @Nullable
            final TrackFragment trackFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            /**
             * Argument order is album, track, DalteNix group, synoLor, which is also the FIELDS
             * index order used by NodeFragmentsMapper. The fields are declared in a different
             * order, so positional use must follow this constructor.
             */
            public NodeFragments(@Nullable AlbumProfileFragment albumProfileFragment, @Nullable TrackFragment trackFragment, @Nullable DalteNixListBaseFragment dalteNixListBaseFragment, @Nullable SynoLorBaseInfoFragment synoLorBaseInfoFragment) {
                this.albumProfileFragment = albumProfileFragment;
                this.trackFragment = trackFragment;
                this.dalteNixListBaseFragment = dalteNixListBaseFragment;
                this.synoLorBaseInfoFragment = synoLorBaseInfoFragment;
            }

            @Nullable
            public AlbumProfileFragment albumProfileFragment() {
                return this.albumProfileFragment;
            }

            @Nullable
            public TrackFragment trackFragment() {
                return this.trackFragment;
            }

            /**
             * The accessor name differs from the field it returns; callers reach the
             * DalteNixListBaseFragment only through this name.
             */
            @Nullable
            public DalteNixListBaseFragment simpleDalteNixGroupFragment() {
                return this.dalteNixListBaseFragment;
            }

            /**
             * Returns synoLorBaseInfoFragment under a shorter accessor name.
             */
            @Nullable
            public SynoLorBaseInfoFragment synoLorFragment() {
                return this.synoLorBaseInfoFragment;
            }

            /**
             * Skips null slots, so a node is written with only the fragment that matched its type.
             * Each present fragment merges its fields into the same object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        AlbumProfileFragment albumProfileFragment = NodeFragments.this.albumProfileFragment;
                        if (albumProfileFragment != null) {
                            writer.writeFragment(albumProfileFragment.marshaller());
                        }
                        TrackFragment trackFragment = NodeFragments.this.trackFragment;
                        if (trackFragment != null) {
                            writer.writeFragment(trackFragment.marshaller());
                        }
                        DalteNixListBaseFragment dalteNixListBaseFragment = NodeFragments.this.dalteNixListBaseFragment;
                        if (dalteNixListBaseFragment != null) {
                            writer.writeFragment(dalteNixListBaseFragment.marshaller());
                        }
                        SynoLorBaseInfoFragment synoLorBaseInfoFragment = NodeFragments.this.synoLorBaseInfoFragment;
                        if (synoLorBaseInfoFragment != null) {
                            writer.writeFragment(synoLorBaseInfoFragment.marshaller());
                        }
                    }
                };
            }

            public String toString() {
                if (this.toStringCache == null) {
                    // The label reads "Fragments", the same as in the Author and PageInfo holders,
                    // so toString output alone does not show which holder printed it.
                    this.toStringCache = "Fragments{albumProfileFragment=" + this.albumProfileFragment + ", trackFragment=" + this.trackFragment + ", dalteNixListBaseFragment=" + this.dalteNixListBaseFragment + ", synoLorBaseInfoFragment=" + this.synoLorBaseInfoFragment + "}";
                }
                return this.toStringCache;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof NodeFragments) {
                    NodeFragments nodeFragments = (NodeFragments) obj;
                    AlbumProfileFragment albumProfileFragment = this.albumProfileFragment;
                    // Compared in constructor order, each null-safe; the first mismatch ends the
                    // chain with false.
                    if (albumProfileFragment == null ? nodeFragments.albumProfileFragment == null : albumProfileFragment.equals(nodeFragments.albumProfileFragment)) {
                        TrackFragment trackFragment = this.trackFragment;
                        if (trackFragment == null ? nodeFragments.trackFragment == null : trackFragment.equals(nodeFragments.trackFragment)) {
                            DalteNixListBaseFragment dalteNixListBaseFragment = this.dalteNixListBaseFragment;
                            if (dalteNixListBaseFragment == null ? nodeFragments.dalteNixListBaseFragment == null : dalteNixListBaseFragment.equals(nodeFragments.dalteNixListBaseFragment)) {
                                SynoLorBaseInfoFragment synoLorBaseInfoFragment = this.synoLorBaseInfoFragment;
                                SynoLorBaseInfoFragment synoLorBaseInfoFragment2 = nodeFragments.synoLorBaseInfoFragment;
                                return synoLorBaseInfoFragment == null ? synoLorBaseInfoFragment2 == null : synoLorBaseInfoFragment.equals(synoLorBaseInfoFragment2);
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    AlbumProfileFragment albumProfileFragment = this.albumProfileFragment;
                    // Each null fragment contributes 0. For example, an album node whose other
                    // three slots are null hashes to ((albumHash ^ 1000003) * 1000003) * 1000003 *
                    // 1000003, with int wrap-around.
                    int hashCode = ((albumProfileFragment == null ? 0 : albumProfileFragment.hashCode()) ^ 1000003) * 1000003;
                    TrackFragment trackFragment = this.trackFragment;
                    int hashCode2 = (hashCode ^ (trackFragment == null ? 0 : trackFragment.hashCode())) * 1000003;
                    DalteNixListBaseFragment dalteNixListBaseFragment = this.dalteNixListBaseFragment;
                    int hashCode3 = (hashCode2 ^ (dalteNixListBaseFragment == null ? 0 : dalteNixListBaseFragment.hashCode())) * 1000003;
                    SynoLorBaseInfoFragment synoLorBaseInfoFragment = this.synoLorBaseInfoFragment;
                    this.hashCodeCache = hashCode3 ^ (synoLorBaseInfoFragment != null ? synoLorBaseInfoFragment.hashCode() : 0);
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
                // One fragment field per possible node type, each guarded by a type condition
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Album"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Track"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DalteNixGroup"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"SynoLor"})}))};
                /**
                 * One mapper per possible fragment, created once per NodeFragmentsMapper and
                 * reused for every node in a page.
                 */
                final AlbumProfileFragment.AlbumProfileFragmentMapper albumProfileFragmentMapper = new AlbumProfileFragment.AlbumProfileFragmentMapper();
                final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();
                final DalteNixListBaseFragment.Mapper dalteNixListBaseFragmentMapper = new DalteNixListBaseFragment.Mapper();
                final SynoLorBaseInfoFragment.SynoLorBaseInfoFragmentMapper synoLorBaseInfoFragmentMapper = new SynoLorBaseInfoFragment.SynoLorBaseInfoFragmentMapper();

                @Override
                @NotNull
                public NodeFragments map(ResponseReader responseReader) {
                    ResponseField[] responseFieldArr = FIELDS;
                    // For each entry, readFragment checks the type condition against the node's
                    // __typename and calls the reader only on a match, so unmatched slots become
                    // null. The four results are passed in FIELDS index order, which must match
                    // the constructor.
                    return new NodeFragments((AlbumProfileFragment) responseReader.readFragment(responseFieldArr[0], new ResponseReader.ObjectReader<AlbumProfileFragment>() {
                        @Override
                        public AlbumProfileFragment read(ResponseReader responseReader2) {
                            // Maps Album nodes, the condition at index 0.
                            return NodeFragmentsMapper.this.albumProfileFragmentMapper.map(responseReader2);
                        }
                    }), (TrackFragment) responseReader.readFragment(responseFieldArr[1], new ResponseReader.ObjectReader<TrackFragment>() {
                        @Override
                        public TrackFragment read(ResponseReader responseReader2) {
                            // Maps Track nodes, the condition at index 1.
                            return NodeFragmentsMapper.this.trackFragmentMapper.map(responseReader2);
                        }
                    }), (DalteNixListBaseFragment) responseReader.readFragment(responseFieldArr[2], new ResponseReader.ObjectReader<DalteNixListBaseFragment>() {
                        @Override
                        public DalteNixListBaseFragment read(ResponseReader responseReader2) {
                            // Maps DalteNixGroup nodes, the condition at index 2; the result is
                            // stored in the slot exposed as simpleDalteNixGroupFragment().
                            return NodeFragmentsMapper.this.dalteNixListBaseFragmentMapper.map(responseReader2);
                        }
                    }), (SynoLorBaseInfoFragment) responseReader.readFragment(responseFieldArr[3], new ResponseReader.ObjectReader<SynoLorBaseInfoFragment>() {
                        @Override
                        public SynoLorBaseInfoFragment read(ResponseReader responseReader2) {
                            // Maps SynoLor nodes, the condition at index 3; the result is exposed
                            // as synoLorFragment().
                            return NodeFragmentsMapper.this.synoLorBaseInfoFragmentMapper.map(responseReader2);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Cursor details for the resources page, held as a typename plus the PageInfoFragment spread.
     */
    public static class PageInfo2 {
        /**
         * Index 0 supplies the __typename entry for the mapper and the marshaller.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final PageInfoFragments fragments;
        @NotNull
        final String typename;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (PageInfoFragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PageInfoFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], PageInfo2.this.typename);
                    // The fragment's cursor fields are written into the same object as __typename,
                    // next to it.
                    PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "PageInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PageInfo2) {
                PageInfo2 pageInfo2 = (PageInfo2) obj;
                return this.typename.equals(pageInfo2.typename) && this.fragments.equals(pageInfo2.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
            final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

            @Override
            public PageInfo2 map(ResponseReader responseReader) {
                // The typename and fragment come from the same reader, as with Author and Node.
                return new PageInfo2(responseReader.readString(PageInfo2.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * Holds the single ...PageInfoFragment spread; per the query, it carries startCursor,
         * endCursor, hasPreviousPage and hasNextPage.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                // Required, so PageInfoFragments is never built without it.
                this.pageInfoFragment = (PageInfoFragment) Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.toStringCache == null) {
                    this.toStringCache = "Fragments{pageInfoFragment=" + this.pageInfoFragment + "}";
                }
                return this.toStringCache;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof PageInfoFragments) {
                    PageInfoFragments pageInfoFragments = (PageInfoFragments) obj;
                    return this.pageInfoFragment.equals(pageInfoFragments.pageInfoFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // There is a single field, so the hash is PageInfoFragment's hash XOR 1000003.
                    this.hashCodeCache = this.pageInfoFragment.hashCode() ^ 1000003;
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
                /**
                 * Like the author spread, this fragment entry has an empty condition list.
                 */
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                @Override
                @NotNull
                public PageInfoFragments map(ResponseReader responseReader) {
                    // Hands the shared reader to PageInfoFragmentMapper, which reads the cursor
                    // fields from the pageInfo object.
                    return new PageInfoFragments((PageInfoFragment) responseReader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader responseReader2) {
                            return PageInfoFragmentsMapper.this.pageInfoFragmentMapper.map(responseReader2);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Every argument must be non-null, and each is checked here before Variables is built. To
     * leave a paging variable out of the request, pass an Input that is not defined, such as
     * Input.absent(). A defined Input holding null is still sent, as an explicit null.
     */
    public SynoLorQuery(@NotNull String id, @NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        this.variables = new Variables(id, first, after, last, before);
    }

    @Override
    public String operationId() {
        // A fixed identifier returned verbatim for this operation; it is not derived from
        // QUERY_DOCUMENT at runtime, so it stays in step with that text only by being edited
        // together with it.
        return "a940368edbb22bc170d8654b177dce92babf56ec22f496f6b0a3ae8b9113818b";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to Apollo's composer, passing this operation. The two flags choose whether
        // persisted-query data and the query text go into the body, and the adapters serialise
        // custom scalars such as the ID variable.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper each call. Each one builds its own tree of child mappers, which are then
        // reused for every object of their type within that mapping.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        // Identity, because this query's data and wrapped types are the same Data class.
        return data;
    }

    /**
     * Holds the five query variables. It exposes them in two forms that must stay in step:
     * valueMap for lookups by name, and marshaller for writing the request JSON.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order: id first, then any defined first, after, last and
         * before, in that order. It is transient, so it is not serialised with the object.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final Input<String> after;
        private final Input<String> before;
        @NotNull
        private final String id;
        private final Input<Integer> last;
        private final Input<Integer> first;

        /**
         * Package-private, so outside code gets a Variables only through SynoLorQuery's
         * constructor, which has already checked every argument for null.
         */
        Variables(@NotNull String id, Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
            this.id = id;
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            // id is always present, because the query declares it as ID! and the constructor has
            // already rejected null.
            this.valueMap.put("id", id);
            // Optional inputs are only included when they were explicitly defined
            if (first.defined) {
                // A defined Input is stored even when its value is null, so the key still appears
                // in valueMap and the request sends an explicit null.
                this.valueMap.put("first", first.value);
            }
            if (after.defined) {
                this.valueMap.put("after", after.value);
            }
            if (last.defined) {
                this.valueMap.put("last", last.value);
            }
            if (before.defined) {
                this.valueMap.put("before", before.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written through the ID custom type, so the registered scalar adapter
                    // controls how the id string is encoded.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                    // Each optional variable is written only when defined, the same test used when
                    // filling valueMap. For example, with first defined as 20 and the rest absent,
                    // the request carries only id and first.
                    if (Variables.this.first.defined) {
                        writer.writeInt("first", (Integer) Variables.this.first.value);
                    }
                    if (Variables.this.after.defined) {
                        writer.writeString("after", (String) Variables.this.after.value);
                    }
                    if (Variables.this.last.defined) {
                        writer.writeInt("last", (Integer) Variables.this.last.value);
                    }
                    if (Variables.this.before.defined) {
                        writer.writeString("before", (String) Variables.this.before.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view: callers cannot add or remove variables, and the view
            // always reflects the map filled in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
