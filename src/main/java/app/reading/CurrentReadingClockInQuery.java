/*
 * Defines one GraphQL read operation for an Apollo client: the query text with four paging
 * variables, and a tree of response classes that each pair a mapper for reading a reply with a
 * marshaller for writing it back out. A caller builds the query from four Input wrappers;
 * composeRequestBody turns the name, variables and document into a request body, and
 * responseFieldMapper supplies the DataMapper that parses the reply. Parsing walks from Data
 * through the outer and the inner currentReadingClockIn objects to the activity, rule, child,
 * score and record list, and for each record down to its score, picture-book page, nodes, book
 * group and page info. At every level the mapper reads __typename first, then the level's own
 * fields, then passes the same reader to a Fragments mapper that reads the shared fragment spread
 * into that object. Each response class keeps its members in final fields and caches its hash code
 * and string form after first use.
 */
package app.reading;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.ReadingActivityFragment;
import app.fragment.ReadingClockInFragment;
import app.fragment.ReadingClockInRecordFragment;
import app.fragment.ReadingRuleFragment;
import app.fragment.ReadingScoreFragment;
import app.fragment.PageInfoFragment;
import app.fragment.DalteNixListBaseFragment;
import app.fragment.ChildFragment;

/**
 * Implements ApolloOperation.Query with Data as both of its first two type arguments and Variables
 * as the third, so a parsed reply needs no conversion before it is handed on. The nested types are
 * declared roughly from the deepest selection, the page info, up to Data, followed by Variables;
 * each mapper refers only to mappers of types beneath it in the reply tree, which is the order the
 * reply is read in.
 */
public final class CurrentReadingClockInQuery implements ApolloOperation.Query<CurrentReadingClockInQuery.Data, CurrentReadingClockInQuery.Data, CurrentReadingClockInQuery.Variables> {
    /**
     * The four variables are used only by pictureBooks, which sits under
     * readingRecords.readingScore. Every reading record therefore gets the same
     * first/after/last/before arguments; there is no way to page one record's books on its own.
     * The fragment definitions after the operation must cover every fragment spread in it,
     * including the nested DalteNixListBaseInfoFragment and PaymentInfoFragment. Removing one
     * while its spread remains leaves the document invalid. Aliases such as "gender: sex" and
     * "actualPrice: actualCoins" make the response carry the alias names, not the schema names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query currentReadingClockIn($first: Int, $after: String, $last: Int, $before: String) {\n"
            + "  currentReadingClockIn {\n"
            + "    __typename\n"
            + "    currentReadingClockIn {\n"
            + "      __typename\n"
            + "      ...ReadingClockInFragment\n"
            + "      readingActivity {\n"
            + "        __typename\n"
            + "        ...ReadingActivityFragment\n"
            + "      }\n"
            + "      readingRule {\n"
            + "        __typename\n"
            + "        ...ReadingRuleFragment\n"
            + "      }\n"
            + "      child {\n"
            + "        __typename\n"
            + "        ...ChildFragment\n"
            + "      }\n"
            + "      readingScore {\n"
            + "        __typename\n"
            + "        ...ReadingScoreFragment\n"
            + "      }\n"
            + "      readingRecords {\n"
            + "        __typename\n"
            + "        ...ReadingClockInRecordFragment\n"
            + "        readingScore {\n"
            + "          __typename\n"
            + "          ...ReadingScoreFragment\n"
            + "          pictureBooks(first: $first, after: $after, last: $last, before: $before) {\n"
            + "            __typename\n"
            + "            nodes {\n"
            + "              __typename\n"
            + "              dalteNixGroup {\n"
            + "                __typename\n"
            + "                ... DalteNixListBaseFragment\n"
            + "              }\n"
            + "              readingAt\n"
            + "            }\n"
            + "            totalCount\n"
            + "            pageInfo {\n"
            + "              __typename\n"
            + "              ...PageInfoFragment\n"
            + "            }\n"
            + "          }\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment ReadingClockInFragment on ReadingClockIn {\n"
            + "  __typename\n"
            + "  id\n"
            + "  startDate\n"
            + "  endDate\n"
            + "  usedPatchCount\n"
            + "  totalPatchCount\n"
            + "  remainingDays\n"
            + "  currentDays\n"
            + "  totalDays\n"
            + "  status\n"
            + "}\n"
            + "fragment ReadingActivityFragment on ReadingClockInActivity {\n"
            + "  __typename\n"
            + "  id\n"
            + "  isShow\n"
            + "  imageUrl\n"
            + "  linkUrl\n"
            + "  name\n"
            + "}\n"
            + "fragment ReadingRuleFragment on ReadingClockInRule {\n"
            + "  __typename\n"
            + "  id\n"
            + "  name\n"
            + "  ruleDesc\n"
            + "  days\n"
            + "  booksCount\n"
            + "}\n"
            + "fragment ChildFragment on Child {\n"
            + "  __typename\n"
            + "  id\n"
            + "  nickname\n"
            + "  avatar\n"
            + "  gender: sex\n"
            + "  birthday\n"
            + "  isJoinRanking\n"
            + "}\n"
            + "fragment ReadingScoreFragment on ReadingClockInScore {\n"
            + "  __typename\n"
            + "  concentration\n"
            + "  completion\n"
            + "  booksCount\n"
            + "  readTimes\n"
            + "  readDuration\n"
            + "  overPercentage\n"
            + "}\n"
            + "fragment ReadingClockInRecordFragment on ReadingClockInRecord {\n"
            + "  __typename\n"
            + "  id\n"
            + "  date\n"
            + "  currentDays\n"
            + "  status\n"
            + "}\n"
            + "fragment PageInfoFragment on PageInfo {\n"
            + "  __typename\n"
            + "  startCursor\n"
            + "  endCursor\n"
            + "  hasPreviousPage\n"
            + "  hasNextPage\n"
            + "}\n"
            + "fragment DalteNixListBaseFragment on DalteNixGroup {\n"
            + "  __typename\n"
            + "  id\n"
            + "  publishedAt\n"
            + "  currentDalteNix {\n"
            + "    __typename\n"
            + "    ...DalteNixListBaseInfoFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment DalteNixListBaseInfoFragment on DalteNix {\n"
            + "  __typename\n"
            + "  id\n"
            + "  encodedBookId\n"
            + "  name\n"
            + "  coverUrl\n"
            + "  status\n"
            + "  publishedAt\n"
            + "  dalteNixModes {\n"
            + "    __typename\n"
            + "    officialReadingVoiceId\n"
            + "    voices {\n"
            + "      __typename\n"
            + "      ... on DalteNixVoice {\n"
            + "        id\n"
            + "        isFollowRead\n"
            + "        isPointRead\n"
            + "        mode\n"
            + "        modeName\n"
            + "        source\n"
            + "        paymentInfo {\n"
            + "          __typename\n"
            + "          ...PaymentInfoFragment\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment PaymentInfoFragment on PaymentInfo {\n"
            + "  __typename\n"
            + "  actualPrice: actualCoins\n"
            + "  originPrice: originalCoins\n"
            + "  priceLabel: label\n"
            + "  listenVoicePaidStatus: listenStatus\n"
            + "  readVoicePaiedStatus: readingStatus\n"
            + "}");
    /**
     * The returned name equals the operation name declared in QUERY_DOCUMENT. GraphQL picks an
     * operation out of a document by that name, so renaming the operation in the text means
     * changing this string too. One anonymous instance is created when the class loads and shared
     * by every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "currentReadingClockIn";
        }
    };

    /**
     * Built once in the constructor and never replaced; it is the only per-instance state the
     * query object holds, so two queries of this class differ only by their variables.
     */
    private final CurrentReadingClockInQuery.Variables variables;

    /**
     * Takes each paging argument as an Input wrapper rather than a raw value, so a caller can
     * leave any of them out of the request entirely. Example: a defined first of 10 with the other
     * three undefined gives a query whose variables hold only first = 10, and the request carries
     * no value for after, last or before.
     */
    public CurrentReadingClockInQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
        // Checks run in parameter order, and the first null wrapper throws before Variables is
        // built, so no query object with a missing wrapper can exist. A wrapper that is present
        // but undefined passes these checks.
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        // The four wrappers go on in declaration order; Variables reads their defined flags at
        // once to fill its value map.
        variables = new CurrentReadingClockInQuery.Variables(first, after, last, before);
    }

    /**
     * Returns the text minified once, when the class was initialized, so repeated calls do no work
     * and always yield the same string.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Delegates to the library composer, passing this query so it can read the name, variables and
     * document through the methods below. The two flags choose whether the document text and the
     * persisted-query data go into the body; the scalar adapters are passed through for any custom
     * scalar values it writes.
     */
    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Returns the object built in the constructor, so the request body and any caller of
     * valueMap() see the same inputs.
     */
    @Override
    public CurrentReadingClockInQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns the shared static instance, so the name is the same for every query of this class,
     * whatever its variables.
     */
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * A fixed identifier string, independent of the variables, so every instance of this query
     * reports the same value to the request composer.
     */
    @Override
    public String operationId() {
        return "6a5a3da52d4e143eff3bef8faa9c8584297225f727600ec365c013d83e10c3a1";
    }

    /**
     * Starts the parse: the returned DataMapper reads the top-level object and hands each nested
     * object to the mapper of the level beneath it, down to the picture-book nodes and their page
     * info.
     */
    @Override
    public ResponseFieldMapper<CurrentReadingClockInQuery.Data> responseFieldMapper() {
        return new CurrentReadingClockInQuery.Data.DataMapper();
    }

    /**
     * Returns its argument unchanged, since the parsed type and the wrapped type of this query are
     * both Data.
     */
    @Override
    public CurrentReadingClockInQuery.Data wrapData(CurrentReadingClockInQuery.Data data) {
        return data;
    }

    /**
     * Holds the pageInfo object of one picture-book page. Apart from __typename, every value comes
     * from PageInfoFragment, kept in the fragments member and read from the same JSON object as
     * the typename.
     */
    public static class PageInfo2 {
        /**
         * Reads in two steps: __typename through fields[0], then the fragment, whose fields sit
         * beside __typename in the same object rather than in a nested one.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.PageInfo2> {
            /**
             * Created once with this mapper and reused for every pageInfo object it reads.
             */
            final CurrentReadingClockInQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.PageInfo2 map(ResponseReader reader) {
                // The field is declared non-optional, and the value goes into a constructor that
                // rejects null, so a pageInfo whose __typename is null cannot become a PageInfo2.
                String __typename = reader.readString(PageInfo2.fields[0]);
                // Passes the same reader, still on the same pageInfo object, so the fragment
                // mapper finds startCursor, endCursor and the page flags at this level.
                CurrentReadingClockInQuery.PageInfo2.PageInfoFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.PageInfo2(__typename, fragments);
            }
        }

        /**
         * Wraps the one fragment spread in the pageInfo selection. It has no __typename of its
         * own, so equality, hashing and printing depend on the fragment alone.
         */
        public static class PageInfoFragments {
            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.PageInfo2.PageInfoFragments> {
                /**
                 * One fragment-kind field with an empty condition list, so readFragment reads the
                 * fragment whatever __typename the object reports.
                 */
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once per Fragments mapper and reused for every object it reads.
                 */
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.PageInfo2.PageInfoFragments map(ResponseReader reader) {
                    // The anonymous ObjectReader adapts the fragment's own mapper to the callback
                    // shape that readFragment takes, receiving a reader for the current object.
                    PageInfoFragment pageInfoFragment = reader.readFragment(CurrentReadingClockInQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper.fields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {
                            return pageInfoFragmentMapper.map(reader);
                        }
                    });
                    // The constructor rejects null, so if readFragment yields no fragment the
                    // mapping fails here instead of producing an empty wrapper.
                    return new CurrentReadingClockInQuery.PageInfo2.PageInfoFragments(pageInfoFragment);
                }
            }

            @NotNull
            final PageInfoFragment pageInfoFragment;
            /**
             * Filled on the first toString call and reused afterwards; volatile makes a string
             * stored by one thread visible to the others.
             */
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            /**
             * hashCode stores hashCodeCache before it sets this flag; both are volatile, so a
             * thread that sees the flag true also sees the finished hash, never the default 0.
             */
            private transient volatile boolean hashCodeComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                // Null is refused at construction, so equals, hashCode and the marshaller can use
                // the field without checks.
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            /**
             * Returns a new marshaller on each call; it writes the fragment's fields into the
             * writer of the enclosing pageInfo object, the same level the mapper read them from.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(pageInfoFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                // Identity is tested first as a shortcut; otherwise two wrappers are equal exactly
                // when their fragments are equal, and any other type, or null, gives false.
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.PageInfo2.PageInfoFragments) {
                    CurrentReadingClockInQuery.PageInfo2.PageInfoFragments that = (CurrentReadingClockInQuery.PageInfo2.PageInfoFragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    // With h starting at 1 this is (1000003 * 1) ^ fragmentHash, since
                    // multiplication binds tighter than XOR; a fragment hash of 5 gives 1000003 ^
                    // 5 = 1000006.
                    h = 1000003 * h ^ this.pageInfoFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // The label is "Fragments", not the class name. Two threads racing here may
                    // each build the string; both results are equal, so whichever is stored is
                    // correct.
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("pageInfoFragment=").append(this.pageInfoFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * The mapper and the marshaller both reach __typename through index 0 of this array.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        /**
         * Never null; it joins the fragment in equals and hashCode, so two page infos with the
         * same fragment values but different typenames differ.
         */
        @NotNull
        final String typename;
        @NotNull
        private final CurrentReadingClockInQuery.PageInfo2.PageInfoFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public PageInfo2(@NotNull String typename, @NotNull CurrentReadingClockInQuery.PageInfo2.PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes __typename first and then lets the fragment wrapper add its fields to the same
         * writer, mirroring the mapper's two steps.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.PageInfo2.fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PageInfo2) {
                CurrentReadingClockInQuery.PageInfo2 that = (CurrentReadingClockInQuery.PageInfo2) o;
                // Both members are checked non-null in the constructor, so the comparison needs no
                // null guards.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // For two members the result is 1000003 * (1000003 ^ a) ^ b, computed in 32-bit
                // int arithmetic where overflow wraps silently; swapping a and b generally gives a
                // different hash.
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Prints the label "PageInfo", without the 2 of the class name.
                StringBuilder builder = new StringBuilder("PageInfo{");
                builder.append("__typename=").append(typename);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }

            return toStringCache;
        }
    }

    /**
     * This wraps the dalteNixGroup object of a node. Its content is entirely in
     * DalteNixListBaseFragment, reached through getFragments().
     */
    public static class DalteNixGroup2 {
        /**
         * Same two-step read as the other wrapper classes: the typename through fields[0], then
         * the list-base fragment from the same dalteNixGroup object.
         */
        public static final class DalteNixGroupMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.DalteNixGroup2> {
            /**
             * One fragments mapper per group mapper, reused for each group read.
             */
            final CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments.DalteNixGroupFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments.DalteNixGroupFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.DalteNixGroup2 map(ResponseReader reader) {
                // Non-optional field; a null typename fails the constructor's check.
                String __typename = reader.readString(CurrentReadingClockInQuery.DalteNixGroup2.fields[0]);
                // Uses the same reader, so the fragment's id, publishedAt and currentDalteNix are
                // read from the group object itself.
                CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.DalteNixGroup2(__typename, fragments);
            }
        }

        /**
         * This holds the one fragment spread in the dalteNixGroup selection. A new spread added
         * to the query needs a matching field, mapper, marshaller line, and
         * equals/hashCode/toString entries here.
         */
        public static class DalteNixGroupFragments {
            /**
             * Reads the single list-base fragment through an unconditioned fragment field; the
             * resulting wrapper is what DalteNixGroup2.getFragments() returns.
             */
            public static final class DalteNixGroupFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments> {
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * This fragment's mapper class is named plain Mapper, unlike PageInfoFragment,
                 * ReadingScoreFragment, ReadingRuleFragment and ReadingActivityFragment, whose
                 * mapper classes carry the fragment's name; the qualified name selects it.
                 */
                final DalteNixListBaseFragment.Mapper dalteNixListBaseFragmentMapper = new DalteNixListBaseFragment.Mapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments map(ResponseReader reader) {
                    // The callback receives a reader for the group object and passes it straight
                    // to the fragment's mapper; anything nested inside the fragment is read by
                    // that mapper.
                    DalteNixListBaseFragment dalteNixListBaseFragment = reader.readFragment(DalteNixGroupFragments.DalteNixGroupFragmentsMapper.fields[0], new ResponseReader.ObjectReader<DalteNixListBaseFragment>() {
                        @Override
                        public DalteNixListBaseFragment read(ResponseReader reader) {
                            return dalteNixListBaseFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment is rejected by the constructor, so a group always carries
                    // its list-base data.
                    return new CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments(dalteNixListBaseFragment);
                }
            }

            @NotNull
            final DalteNixListBaseFragment dalteNixListBaseFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            /**
             * Refuses null so that getDalteNixListBaseFragment() never returns null.
             */
            public DalteNixGroupFragments(@NotNull DalteNixListBaseFragment dalteNixListBaseFragment) {
                this.dalteNixListBaseFragment = Utils.checkNotNull(dalteNixListBaseFragment, "dalteNixListBaseFragment == null");
            }

            /**
             * The fragment's fields are written into the group object's writer, not into a nested
             * object, matching where the mapper found them.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(dalteNixListBaseFragment.marshaller());
                    }
                };
            }

            /**
             * Never null, because the constructor refuses null; a node's book data is reached
             * through Node.getDalteNixGroup(), then getFragments(), then this getter.
             */
            @NotNull
            public DalteNixListBaseFragment getDalteNixListBaseFragment() {
                return this.dalteNixListBaseFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments) {
                    CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments that = (CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments) o;
                    // Equal exactly when the wrapped fragments are equal; any other type gives
                    // false.
                    return this.dalteNixListBaseFragment.equals(that.dalteNixListBaseFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    // One member, so the hash is 1000003 ^ fragmentHash; a fragment hash of 1
                    // gives 1000002.
                    h = 1000003 * h ^ this.dalteNixListBaseFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Built once and reused; the label "Fragments" is shared by every fragments
                    // wrapper in this query, so the enclosing object's label tells them apart in
                    // output.
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("dalteNixListBaseFragment=").append(this.dalteNixListBaseFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * Index 0 is the typename field read and written for every group.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @NotNull
        private final CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both members are required; a group without a typename or fragment cannot be built.
         */
        public DalteNixGroup2(@NotNull String typename, @NotNull CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * The only route to the group's data, since the class itself holds nothing but the
         * typename and this wrapper.
         */
        @NotNull
        public CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the fragment's fields into the same writer, in the order the
         * mapper read them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.DalteNixGroup2.fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof DalteNixGroup2) {
                CurrentReadingClockInQuery.DalteNixGroup2 that = (CurrentReadingClockInQuery.DalteNixGroup2) o;
                // Compares typename and the wrapper; both are non-null by construction, so no null
                // guards are needed.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // Same two-member mix as the other wrappers: 1000003 * (1000003 ^ typenameHash) ^
                // fragmentsHash, with int overflow wrapping.
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                StringBuilder builder = new StringBuilder("DalteNixGroup{");
                builder.append("__typename=").append(typename);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                // The label printed is "DalteNixGroup", without the 2 in the class name.
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * This is one item of the pictureBooks page. dalteNixGroup and readingAt may both be null,
     * so a node can carry neither a book group nor a reading time.
     */
    public static class Node {
        /**
         * Reads the three fields in fields order: the typename, the optional book group through a
         * nested reader, and readingAt as a DATETIME custom scalar.
         */
        public static final class NodeMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.Node> {
            /**
             * Shared by every node this mapper reads, so a page of many nodes uses one group
             * mapper.
             */
            final CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new CurrentReadingClockInQuery.DalteNixGroup2.DalteNixGroupMapper();

            @Override
            public CurrentReadingClockInQuery.Node map(ResponseReader reader) {
                String __typename = reader.readString(CurrentReadingClockInQuery.Node.fields[0]);
                // When the reply holds null for dalteNixGroup, readObject returns null without
                // calling the nested reader, and the node is still built.
                CurrentReadingClockInQuery.DalteNixGroup2 dalteNixGroup = reader.readObject(CurrentReadingClockInQuery.Node.fields[1], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.DalteNixGroup2>() {
                    @Override
                    public CurrentReadingClockInQuery.DalteNixGroup2 read(ResponseReader reader) {
                        return dalteNixGroupMapper.map(reader);
                    }
                });
                // The cast needs the adapter registered for CustomType.DATETIME to produce a
                // String; any other type fails here with ClassCastException. A null readingAt
                // passes the cast and stays null.
                String readingAt = (String) reader.readCustomType((ResponseField.CustomTypeField) CurrentReadingClockInQuery.Node.fields[2]);
                return new CurrentReadingClockInQuery.Node(__typename, dalteNixGroup, readingAt);
            }
        }

        /**
         * The indexes matter: the mapper and marshaller use 1 for dalteNixGroup and 2 for
         * readingAt, and index 2 is cast to CustomTypeField, which only the forCustomType entry
         * satisfies.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList()),
                ResponseField.forCustomType("readingAt", "readingAt", null, true, CustomType.DATETIME, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @Nullable
        final CurrentReadingClockInQuery.DalteNixGroup2 dalteNixGroup;
        /**
         * Kept in whatever String form the DATETIME adapter returned; nothing here parses it into
         * a date.
         */
        @Nullable
        final String readingAt;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only the typename is checked; the two optional members are stored as given, null
         * included.
         */
        public Node(@NotNull String typename, @Nullable CurrentReadingClockInQuery.DalteNixGroup2 dalteNixGroup, @Nullable String readingAt) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.dalteNixGroup = dalteNixGroup;
            this.readingAt = readingAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.Node.fields[0], typename);
                    // A null dalteNixGroup is written as a null object rather than left out, so
                    // the field stays present in the output.
                    writer.writeObject(CurrentReadingClockInQuery.Node.fields[1], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
                    // Hands readingAt back through the same DATETIME field it was read from, so
                    // the adapter sees the same String form on the way out.
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentReadingClockInQuery.Node.fields[2], readingAt);
                }
            };
        }

        /**
         * May return null, so callers must check before calling getFragments() on the group.
         */
        @Nullable
        public CurrentReadingClockInQuery.DalteNixGroup2 getDalteNixGroup() {
            return this.dalteNixGroup;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Node) {
                CurrentReadingClockInQuery.Node that = (CurrentReadingClockInQuery.Node) o;
                // The optional members are compared null-safely: two nulls match, a null and a
                // value do not.
                return this.typename.equals(that.typename) && (this.dalteNixGroup == null ? that.dalteNixGroup == null : this.dalteNixGroup.equals(that.dalteNixGroup)) && (this.readingAt == null ? that.readingAt == null : this.readingAt.equals(that.readingAt));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // A null optional member contributes 0, so a node without a group hashes as one
                // whose group hash is 0 would; equals still separates them.
                h = 1000003 * h ^ (dalteNixGroup == null ? 0 : dalteNixGroup.hashCode());
                h = 1000003 * h ^ (readingAt == null ? 0 : readingAt.hashCode());
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Null members print as "null", which StringBuilder.append produces for a null
                // reference.
                StringBuilder builder = new StringBuilder("Node{");
                builder.append("__typename=").append(typename);
                builder.append(", dalteNixGroup=").append(dalteNixGroup);
                builder.append(", readingAt=").append(readingAt);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * Holds the paged pictureBooks result under one record's score: the nodes of the page,
     * totalCount and the page info with its cursors.
     */
    public static class PictureBooks {
        /**
         * Reads typename, nodes, totalCount and pageInfo in fields order, handing each list
         * element to the shared node mapper and the page info to its own mapper.
         */
        public static final class PictureBooksMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.PictureBooks> {
            /**
             * Reused for every element of the nodes list.
             */
            final CurrentReadingClockInQuery.Node.NodeMapper nodeMapper = new CurrentReadingClockInQuery.Node.NodeMapper();
            final CurrentReadingClockInQuery.PageInfo2.PageInfoMapper pageInfoMapper = new CurrentReadingClockInQuery.PageInfo2.PageInfoMapper();

            @Override
            public CurrentReadingClockInQuery.PictureBooks map(ResponseReader reader) {
                String __typename = reader.readString(PictureBooks.fields[0]);
                // The list reader is called for each element in turn, so nodes keeps the reply's
                // order; an empty array gives an empty list, which passes the constructor's null
                // check.
                List<CurrentReadingClockInQuery.Node> nodes = reader.readList(PictureBooks.fields[1], new ResponseReader.ListReader<CurrentReadingClockInQuery.Node>() {
                    @Override
                    public CurrentReadingClockInQuery.Node read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<CurrentReadingClockInQuery.Node>() {
                            @Override
                            public CurrentReadingClockInQuery.Node read(ResponseReader reader) {
                                return nodeMapper.map(reader);
                            }
                        });
                    }
                });
                // readInt returns an Integer that is unboxed into int here, so totalCount must be
                // present and non-null in the reply or this line throws.
                int totalCount = reader.readInt(PictureBooks.fields[2]);
                // pageInfo is required; the page info mapper reads its typename and the cursor
                // fragment from this nested object.
                CurrentReadingClockInQuery.PageInfo2 pageInfo = reader.readObject(PictureBooks.fields[3], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.PageInfo2>() {
                    @Override
                    public CurrentReadingClockInQuery.PageInfo2 read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                // Arguments follow the constructor's order; the constructor checks typename, nodes
                // and pageInfo for null.
                return new CurrentReadingClockInQuery.PictureBooks(__typename, nodes, totalCount, pageInfo);
            }
        }

        /**
         * The three data fields are all declared non-optional here, matching the constructor's
         * checks and the primitive totalCount.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @NotNull
        final List<CurrentReadingClockInQuery.Node> nodes;
        /**
         * Primitive, so never null; equals compares it with == and hashCode mixes in the value
         * itself. Nothing checks it against nodes.size().
         */
        final int totalCount;
        @NotNull
        final CurrentReadingClockInQuery.PageInfo2 pageInfo;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Stores the list as passed, without copying it; a later change to that list would not
         * update a hash or string already cached.
         */
        public PictureBooks(@NotNull String typename, @NotNull List<CurrentReadingClockInQuery.Node> nodes, int totalCount, @NotNull CurrentReadingClockInQuery.PageInfo2 pageInfo) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
            this.totalCount = totalCount;
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Writes the four fields in the order the mapper reads them; the list writer turns each
         * node into one nested object of the nodes array.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PictureBooks.fields[0], typename);
                    writer.writeList(PictureBooks.fields[1], nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // items is the nodes list handed to writeList just above, so every
                            // element is a Node; the raw iterator and cast are needed only because
                            // the ListWriter callback is untyped.
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                CurrentReadingClockInQuery.Node node = (CurrentReadingClockInQuery.Node) iterator.next();
                                listItemWriter.writeObject(node.marshaller());
                            }
                        }
                    });
                    // Written as a plain int, so totalCount is always present in the output.
                    writer.writeInt(PictureBooks.fields[2], totalCount);
                    // pageInfo is required, so its marshaller is called without a null check.
                    writer.writeObject(PictureBooks.fields[3], pageInfo.marshaller());
                }
            };
        }

        /**
         * Never null but may be empty; the list is returned as stored, not copied.
         */
        @NotNull
        public List<CurrentReadingClockInQuery.Node> getNodes() {
            return this.nodes;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PictureBooks) {
                CurrentReadingClockInQuery.PictureBooks that = (CurrentReadingClockInQuery.PictureBooks) o;
                // nodes.equals compares element by element in order, so the same books in a
                // different order make two pages unequal.
                return this.typename.equals(that.typename) && this.nodes.equals(that.nodes) && this.totalCount == that.totalCount && this.pageInfo.equals(that.pageInfo);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                h = 1000003 * h ^ nodes.hashCode();
                // totalCount enters as its own int value, which needs no hashCode call; a
                // totalCount of 0 leaves the product unchanged by the XOR.
                h = 1000003 * h ^ totalCount;
                h = 1000003 * h ^ pageInfo.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Nodes print through the list's toString, which calls each Node's cached
                // toString.
                StringBuilder builder = new StringBuilder("PictureBooks{");
                builder.append("__typename=").append(typename);
                builder.append(", nodes=").append(nodes);
                builder.append(", totalCount=").append(totalCount);
                builder.append(", pageInfo=").append(pageInfo);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * The score object under one reading record. It differs from ReadingScore, which sits on the
     * details object, by also carrying the paged pictureBooks field, which is why the two need
     * separate classes.
     */
    public static class ReadingScore1 {
        /**
         * Reads typename, then pictureBooks, then the score fragment, all from the same score
         * object; the fragment's values and pictureBooks are siblings in the reply.
         */
        public static final class ReadingScoreMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingScore1> {
            /**
             * Shared by every record whose score this mapper reads, as are the node and page info
             * mappers inside it.
             */
            final CurrentReadingClockInQuery.PictureBooks.PictureBooksMapper pictureBooksMapper = new CurrentReadingClockInQuery.PictureBooks.PictureBooksMapper();
            final CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments.ReadingScoreFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments.ReadingScoreFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.ReadingScore1 map(ResponseReader reader) {
                String __typename = reader.readString(CurrentReadingClockInQuery.ReadingScore1.fields[0]);
                // When pictureBooks is null in the reply, the PictureBooks mapper is never called
                // and the score is still built with a null page.
                CurrentReadingClockInQuery.PictureBooks pictureBooks = reader.readObject(CurrentReadingClockInQuery.ReadingScore1.fields[1], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.PictureBooks>() {
                    @Override
                    public CurrentReadingClockInQuery.PictureBooks read(ResponseReader reader) {
                        return pictureBooksMapper.map(reader);
                    }
                });
                // The same reader is still on the score object, so the fragment's concentration,
                // completion and other values are read beside pictureBooks.
                CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.ReadingScore1(__typename, pictureBooks, fragments);
            }
        }

        /**
         * A separate class from ReadingScore.ReadingScoreFragments though it wraps the same
         * fragment type; each equals tests for its own class, so instances of the two never
         * compare equal.
         */
        public static class ReadingScoreFragments {
            public static final class ReadingScoreFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments> {
                /**
                 * An unconditioned fragment field, so the score fragment is read for any typename.
                 */
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * The same fragment mapper type the details-level score uses, so both scores parse
                 * the fragment identically.
                 */
                final ReadingScoreFragment.ReadingScoreFragmentMapper readingScoreFragmentMapper = new ReadingScoreFragment.ReadingScoreFragmentMapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments map(ResponseReader reader) {
                    // The callback receives a reader for the score object and returns the fragment
                    // its mapper builds.
                    ReadingScoreFragment readingScoreFragment = reader.readFragment(ReadingScoreFragments.ReadingScoreFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ReadingScoreFragment>() {
                        @Override
                        public ReadingScoreFragment read(ResponseReader reader) {
                            return readingScoreFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment fails the constructor, so every ReadingScore1 has its score
                    // values.
                    return new CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments(readingScoreFragment);
                }
            }

            @NotNull
            final ReadingScoreFragment readingScoreFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ReadingScoreFragments(@NotNull ReadingScoreFragment readingScoreFragment) {
                this.readingScoreFragment = Utils.checkNotNull(readingScoreFragment, "readingScoreFragment == null");
            }

            /**
             * Writes the fragment's fields into the score object's writer, after the ReadingScore1
             * marshaller has written typename and pictureBooks.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(readingScoreFragment.marshaller());
                    }
                };
            }

            /**
             * Gives the scoring values; the picture-book page is reached through
             * ReadingScore1.getPictureBooks() instead.
             */
            @NotNull
            public ReadingScoreFragment getReadingScoreFragment() {
                return this.readingScoreFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments) {
                    CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments that = (CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments) o;
                    // Equal exactly when the wrapped fragments are equal.
                    return this.readingScoreFragment.equals(that.readingScoreFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // One member: the hash is 1000003 ^ fragmentHash, e.g. 1000002 for a fragment
                    // hash of 1.
                    h = 1000003 * h ^ this.readingScoreFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Built once; the label "Fragments" does not say which score class it came
                    // from.
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("readingScoreFragment=").append(this.readingScoreFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * Index 1 carries the argument map for pictureBooks: four entries, first, after, last and
         * before, each a two-entry map whose kind is Variable, so the argument values come from
         * the operation variables instead of being written inline. Each UnmodifiableMapBuilder is
         * sized to its map's entry count, 4 outer and 2 inner.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pictureBooks", "pictureBooks", (new UnmodifiableMapBuilder<String, Object>(4)).put("first", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "after").build()).put("last", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "last").build()).put("before", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "before").build()).build(), true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        /**
         * Declared optional in fields, so it is null when the reply holds null; code that reads
         * books must check getPictureBooks() first.
         */
        @Nullable
        final CurrentReadingClockInQuery.PictureBooks pictureBooks;
        @NotNull
        private final CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Checks typename and fragments; pictureBooks is stored as given, null included.
         */
        public ReadingScore1(@NotNull String typename, @Nullable CurrentReadingClockInQuery.PictureBooks pictureBooks, @NotNull CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pictureBooks = pictureBooks;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Never null; holds the score values this record's score reports.
         */
        @NotNull
        public CurrentReadingClockInQuery.ReadingScore1.ReadingScoreFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes typename, then pictureBooks as a nested object or an explicit null, then the
         * fragment's fields at this level, matching the mapper's order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.ReadingScore1.fields[0], typename);
                    writer.writeObject(CurrentReadingClockInQuery.ReadingScore1.fields[1], pictureBooks != null ? pictureBooks.marshaller() : null);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Null when the reply held no page for this score; check before reading nodes or
         * totalCount.
         */
        @Nullable
        public CurrentReadingClockInQuery.PictureBooks getPictureBooks() {
            return this.pictureBooks;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReadingScore1) {
                CurrentReadingClockInQuery.ReadingScore1 that = (CurrentReadingClockInQuery.ReadingScore1) o;
                // The optional page is compared null-safely; typename and fragments are required
                // and compared directly.
                return this.typename.equals(that.typename) && (this.pictureBooks == null ? that.pictureBooks == null : this.pictureBooks.equals(that.pictureBooks)) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // A null page adds 0, so the hash of a score without books depends on typename and
                // fragments alone.
                h = 1000003 * h ^ (pictureBooks == null ? 0 : pictureBooks.hashCode());
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // This label keeps the 1 of the class name, unlike the page info and book group
                // labels.
                StringBuilder builder = new StringBuilder("ReadingScore1{");
                builder.append("__typename=").append(typename);
                builder.append(", pictureBooks=").append(pictureBooks);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * One entry of readingRecords. Its own values come from the record fragment, and its
     * readingScore, when present, carries that record's picture-book page.
     */
    public static class ReadingRecord {
        /**
         * Reads typename, the optional score, then the record fragment, all from the record
         * object.
         */
        public static final class ReadingRecordMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingRecord> {
            /**
             * One score mapper serves every record in the list, and with it the picture-book, node
             * and page info mappers nested inside.
             */
            final CurrentReadingClockInQuery.ReadingScore1.ReadingScoreMapper readingScoreMapper = new CurrentReadingClockInQuery.ReadingScore1.ReadingScoreMapper();
            final CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments.ReadingRecordFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments.ReadingRecordFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.ReadingRecord map(ResponseReader reader) {
                // The typename is required; a null one fails the constructor below.
                String __typename = reader.readString(ReadingRecord.fields[0]);
                // A null readingScore skips the whole picture-book branch for this record, and the
                // record is still built.
                CurrentReadingClockInQuery.ReadingScore1 readingScore = reader.readObject(ReadingRecord.fields[1], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.ReadingScore1>() {
                    @Override
                    public CurrentReadingClockInQuery.ReadingScore1 read(ResponseReader reader) {
                        return readingScoreMapper.map(reader);
                    }
                });
                // Read after readingScore from the same record object; the fragment's id, date,
                // currentDays and status sit beside it.
                CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.ReadingRecord(__typename, readingScore, fragments);
            }
        }

        /**
         * Wraps the record fragment; its equality, hash and string depend on that fragment alone.
         */
        public static class ReadingRecordFragments {
            public static final class ReadingRecordFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments> {
                /**
                 * An unconditioned fragment field, so the record fragment is read whatever the
                 * typename.
                 */
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Like the list-base fragment, this fragment names its mapper class plain Mapper.
                 */
                final ReadingClockInRecordFragment.Mapper readingClockInRecordFragmentMapper = new ReadingClockInRecordFragment.Mapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments map(ResponseReader reader) {
                    // The callback hands the record object's reader to the fragment's mapper and
                    // returns its result.
                    ReadingClockInRecordFragment readingClockInRecordFragment = reader.readFragment(ReadingRecordFragments.ReadingRecordFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ReadingClockInRecordFragment>() {
                        @Override
                        public ReadingClockInRecordFragment read(ResponseReader reader) {
                            return readingClockInRecordFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment fails the constructor, so every record carries its own
                    // values.
                    return new CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments(readingClockInRecordFragment);
                }
            }

            @NotNull
            final ReadingClockInRecordFragment readingClockInRecordFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ReadingRecordFragments(@NotNull ReadingClockInRecordFragment readingClockInRecordFragment) {
                this.readingClockInRecordFragment = Utils.checkNotNull(readingClockInRecordFragment, "readingClockInRecordFragment == null");
            }

            /**
             * Writes the fragment's fields into the record object's writer, last, after typename
             * and readingScore.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(readingClockInRecordFragment.marshaller());
                    }
                };
            }

            /**
             * Never null; gives the record's own values, while its score is reached through
             * ReadingRecord.getReadingScore().
             */
            @NotNull
            public ReadingClockInRecordFragment getReadingClockInRecordFragment() {
                return this.readingClockInRecordFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments) {
                    CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments that = (CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments) o;
                    // Equal exactly when the wrapped record fragments are equal.
                    return this.readingClockInRecordFragment.equals(that.readingClockInRecordFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // One member, so the hash is 1000003 ^ fragmentHash.
                    h = 1000003 * h ^ this.readingClockInRecordFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("readingClockInRecordFragment=").append(this.readingClockInRecordFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }


        /**
         * The mapper and marshaller use index 0 for typename and index 1 for readingScore;
         * readingScore is declared optional.
         */
        final static ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("readingScore", "readingScore", null, true, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        /**
         * Null when the reply holds no score for the record; the picture-book page exists only
         * when this is present.
         */
        @Nullable
        final CurrentReadingClockInQuery.ReadingScore1 readingScore;
        @NotNull
        private final CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Stores the optional score as given and checks the required typename and fragments.
         */
        public ReadingRecord(@NotNull String typename, @Nullable CurrentReadingClockInQuery.ReadingScore1 readingScore, @NotNull CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.readingScore = readingScore;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Never null; the record's own values are reached here.
         */
        @NotNull
        public CurrentReadingClockInQuery.ReadingRecord.ReadingRecordFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes typename, the score or an explicit null, then the record fragment's fields, the
         * order the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.ReadingRecord.fields[0], typename);
                    writer.writeObject(CurrentReadingClockInQuery.ReadingRecord.fields[1], readingScore != null ? readingScore.marshaller() : null);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * May return null; check before calling getPictureBooks().
         */
        @Nullable
        public CurrentReadingClockInQuery.ReadingScore1 getReadingScore() {
            return this.readingScore;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReadingRecord) {
                CurrentReadingClockInQuery.ReadingRecord that = (CurrentReadingClockInQuery.ReadingRecord) o;
                // The optional score is compared null-safely; a record with no score equals only
                // another with no score and matching other members.
                return this.typename.equals(that.typename) && (this.readingScore == null ? that.readingScore == null : this.readingScore.equals(that.readingScore)) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // A null score contributes 0 to the mix, so a record without a score hashes from
                // typename and fragments only.
                h = 1000003 * h ^ (readingScore == null ? 0 : readingScore.hashCode());
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // The score prints through ReadingScore1's cached string, which includes the page
                // and its nodes, so this string grows with the page size.
                StringBuilder builder = new StringBuilder("ReadingRecord{");
                builder.append("__typename=").append(typename);
                builder.append(", readingScore=").append(readingScore);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * The score object directly on the details: typename plus the score fragment, with no picture
     * books. It is a different class from ReadingScore1 even though both wrap
     * ReadingScoreFragment.
     */
    public static class ReadingScore {
        /**
         * Two steps: the typename through fields[0], then the score fragment from the same object.
         */
        public static final class ReadingScoreMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingScore> {
            final CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments.ReadingScoreFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments.ReadingScoreFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.ReadingScore map(ResponseReader reader) {
                // Required; a null typename fails the constructor below.
                String __typename = reader.readString(CurrentReadingClockInQuery.ReadingScore.fields[0]);
                CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.ReadingScore(__typename, fragments);
            }
        }

        /**
         * Has the same shape as the wrapper inside ReadingScore1 but is a separate type, so values
         * cannot be passed between the two score classes.
         */
        public static class ReadingScoreFragments {
            public static final class ReadingScoreFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments> {
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * The same fragment mapper type as in ReadingScore1, so both scores parse
                 * identical fragment fields.
                 */
                final ReadingScoreFragment.ReadingScoreFragmentMapper readingScoreFragmentMapper = new ReadingScoreFragment.ReadingScoreFragmentMapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments map(ResponseReader reader) {
                    // The score object's reader goes straight to the fragment's mapper.
                    ReadingScoreFragment readingScoreFragment = reader.readFragment(ReadingScoreFragments.ReadingScoreFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ReadingScoreFragment>() {
                        @Override
                        public ReadingScoreFragment read(ResponseReader reader) {
                            return readingScoreFragmentMapper.map(reader);
                        }
                    });
                    return new CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments(readingScoreFragment);
                }
            }

            @NotNull
            final ReadingScoreFragment readingScoreFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ReadingScoreFragments(@NotNull ReadingScoreFragment readingScoreFragment) {
                this.readingScoreFragment = Utils.checkNotNull(readingScoreFragment, "readingScoreFragment == null");
            }

            /**
             * Writes the fragment's fields into the score object's writer, after the typename.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(readingScoreFragment.marshaller());
                    }
                };
            }

            /**
             * Never null; the details-level score values.
             */
            @NotNull
            public ReadingScoreFragment getReadingScoreFragment() {
                return this.readingScoreFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments) {
                    CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments that = (CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments) o;
                    return this.readingScoreFragment.equals(that.readingScoreFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h = 1000003 * h ^ this.readingScoreFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("readingScoreFragment=").append(this.readingScoreFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * Index 0 serves the typename in both the mapper and the marshaller.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @NotNull
        private final CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both members required; a score object missing either cannot be built.
         */
        public ReadingScore(@NotNull String typename, @NotNull CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Never null; the score values are reached through this wrapper.
         */
        @NotNull
        public CurrentReadingClockInQuery.ReadingScore.ReadingScoreFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the fragment's fields into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.ReadingScore.fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReadingScore) {
                CurrentReadingClockInQuery.ReadingScore that = (CurrentReadingClockInQuery.ReadingScore) o;
                // Both members are non-null by construction, so no null guards are needed.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // Two-member mix: 1000003 * (1000003 ^ typenameHash) ^ fragmentsHash in wrapping
                // int arithmetic.
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Prints the label "ReadingScore", which also names the class, so this score and
                // ReadingScore1 are told apart in output.
                StringBuilder builder = new StringBuilder("ReadingScore{");
                builder.append("__typename=").append(typename);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * Wraps the required child object of the details; its values all come from ChildFragment
     * through the fragments wrapper.
     */
    public static class Child {
        /**
         * Reads the typename, then the child fragment from the same child object.
         */
        public static final class ChildMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.Child> {
            final CurrentReadingClockInQuery.Child.ChildFragments.ChildFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.Child.ChildFragments.ChildFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.Child map(ResponseReader reader) {
                String __typename = reader.readString(CurrentReadingClockInQuery.Child.fields[0]);
                CurrentReadingClockInQuery.Child.ChildFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.Child(__typename, fragments);
            }
        }

        /**
         * Wraps the child fragment; equality, hash and string depend on it alone.
         */
        public static class ChildFragments {
            public static final class ChildFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.Child.ChildFragments> {
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * ChildFragment's mapper class is also named ChildMapper, the same simple name as
                 * the enclosing Child.ChildMapper, so the qualified name is needed to tell them
                 * apart.
                 */
                final ChildFragment.ChildMapper childFragmentMapper = new ChildFragment.ChildMapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.Child.ChildFragments map(ResponseReader reader) {
                    // The callback passes the child object's reader to the fragment's mapper,
                    // which reads nickname, avatar and the other child fields at this level.
                    ChildFragment childFragment = reader.readFragment(ChildFragments.ChildFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ChildFragment>() {
                        @Override
                        public ChildFragment read(ResponseReader reader) {
                            return childFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment fails the constructor, so every Child carries its fragment.
                    return new CurrentReadingClockInQuery.Child.ChildFragments(childFragment);
                }
            }

            @NotNull
            final ChildFragment childFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ChildFragments(@NotNull ChildFragment childFragment) {
                this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
            }

            /**
             * Never null; this is where the child's values are read.
             */
            @NotNull
            public ChildFragment getChildFragment() {
                return this.childFragment;
            }

            /**
             * Writes the fragment's fields into the child object's writer after its typename.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(childFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.Child.ChildFragments) {
                    CurrentReadingClockInQuery.Child.ChildFragments that = (CurrentReadingClockInQuery.Child.ChildFragments) o;
                    // Equal exactly when the child fragments are equal.
                    return this.childFragment.equals(that.childFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // One member, so the hash is 1000003 ^ childFragmentHash.
                    h = 1000003 * h ^ this.childFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("childFragment=").append(this.childFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * Index 0 is the typename field used by both mapper and marshaller.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @NotNull
        private final CurrentReadingClockInQuery.Child.ChildFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both members required.
         */
        public Child(@NotNull String typename, @NotNull CurrentReadingClockInQuery.Child.ChildFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CurrentReadingClockInQuery.Child.ChildFragments getFragments() {
            return fragments;
        }

        /**
         * Writes typename, then the child fragment's fields, into the same child object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.Child.fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CurrentReadingClockInQuery.Child) {
                CurrentReadingClockInQuery.Child that = (CurrentReadingClockInQuery.Child) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Labelled "Child"; the fragment prints inside it through its own cached string.
                StringBuilder builder = new StringBuilder("Child{");
                builder.append("__typename=").append(typename);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * Wraps the rule object of the details, which may be null; its values come from
     * ReadingRuleFragment.
     */
    public static class ReadingRule {
        /**
         * Reads the typename through fields[0], then the rule fragment from the same object.
         */
        public static final class ReadingRuleMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingRule> {
            final CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments.ReadingRuleFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments.ReadingRuleFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.ReadingRule map(ResponseReader reader) {
                // Required; a null fails the constructor.
                String __typename = reader.readString(ReadingRule.fields[0]);
                CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.ReadingRule(__typename, fragments);
            }
        }

        /**
         * Wraps the rule fragment alone.
         */
        public static class ReadingRuleFragments {
            public static final class ReadingRuleFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments> {
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * The rule fragment's mapper class carries the fragment's name,
                 * ReadingRuleFragmentMapper.
                 */
                final ReadingRuleFragment.ReadingRuleFragmentMapper readingRuleFragmentMapper = new ReadingRuleFragment.ReadingRuleFragmentMapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments map(ResponseReader reader) {
                    // The callback passes the rule object's reader to the fragment's mapper.
                    ReadingRuleFragment readingRuleFragment = reader.readFragment(ReadingRuleFragments.ReadingRuleFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ReadingRuleFragment>() {
                        @Override
                        public ReadingRuleFragment read(ResponseReader reader) {
                            return readingRuleFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment fails the constructor below.
                    return new CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments(readingRuleFragment);
                }
            }

            @NotNull
            final ReadingRuleFragment readingRuleFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ReadingRuleFragments(@NotNull ReadingRuleFragment readingRuleFragment) {
                this.readingRuleFragment = Utils.checkNotNull(readingRuleFragment, "readingRuleFragment == null");
            }

            /**
             * Writes the rule fragment's fields into the rule object's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(readingRuleFragment.marshaller());
                    }
                };
            }

            /**
             * Never null; gives the rule's name, description, days and book count as the fragment
             * selects them.
             */
            @NotNull
            public ReadingRuleFragment getReadingRuleFragment() {
                return this.readingRuleFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments) {
                    CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments that = (CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments) o;
                    // Equal exactly when the rule fragments are equal.
                    return this.readingRuleFragment.equals(that.readingRuleFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // One member: 1000003 ^ fragmentHash.
                    h = 1000003 * h ^ this.readingRuleFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("readingRuleFragment=").append(this.readingRuleFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * Index 0 serves the typename for mapper and marshaller.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @NotNull
        private final CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both members required, even though the rule itself is optional on the details.
         */
        public ReadingRule(@NotNull String typename, @NotNull CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CurrentReadingClockInQuery.ReadingRule.ReadingRuleFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes the typename, then the rule fragment's fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.ReadingRule.fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReadingRule) {
                CurrentReadingClockInQuery.ReadingRule that = (CurrentReadingClockInQuery.ReadingRule) o;
                // Both members non-null, compared directly.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // Same two-member mix as in the other wrapper classes.
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Labelled "ReadingRule", matching the class name.
                StringBuilder builder = new StringBuilder("ReadingRule{");
                builder.append("__typename=").append(typename);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }

    /**
     * Wraps the optional activity object of the details; its values come from
     * ReadingActivityFragment.
     */
    public static class ReadingActivity {
        /**
         * Reads the typename, then the activity fragment from the same object.
         */
        public static final class ReadingActivityMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingActivity> {
            final CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments.ReadingActivityFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments.ReadingActivityFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.ReadingActivity map(ResponseReader reader) {
                // Required; null fails the constructor.
                String __typename = reader.readString(ReadingActivity.fields[0]);
                CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments fragments = fragmentsMapper.map(reader);
                return new CurrentReadingClockInQuery.ReadingActivity(__typename, fragments);
            }
        }

        /**
         * Wraps the activity fragment alone.
         */
        public static class ReadingActivityFragments {
            public static final class ReadingActivityFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments> {
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * The activity fragment's mapper class carries the fragment's name.
                 */
                final ReadingActivityFragment.ReadingActivityFragmentMapper readingActivityFragmentMapper = new ReadingActivityFragment.ReadingActivityFragmentMapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments map(ResponseReader reader) {
                    // The field array is named through the mapper class alone, which resolves to
                    // the same static array as the qualified form used by the other wrappers.
                    ReadingActivityFragment readingActivityFragment = reader.readFragment(ReadingActivityFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ReadingActivityFragment>() {
                        @Override
                        public ReadingActivityFragment read(ResponseReader reader) {
                            return readingActivityFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment fails the constructor.
                    return new CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments(readingActivityFragment);
                }
            }

            @NotNull
            final ReadingActivityFragment readingActivityFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ReadingActivityFragments(@NotNull ReadingActivityFragment readingActivityFragment) {
                this.readingActivityFragment = Utils.checkNotNull(readingActivityFragment, "readingActivityFragment == null");
            }

            /**
             * Writes the activity fragment's fields into the activity object's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(readingActivityFragment.marshaller());
                    }
                };
            }

            /**
             * Never null; holds isShow, imageUrl, linkUrl and the other activity values.
             */
            @NotNull
            public ReadingActivityFragment getReadingActivityFragment() {
                return this.readingActivityFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments) {
                    CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments that = (CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments) o;
                    // Equal exactly when the activity fragments are equal.
                    return this.readingActivityFragment.equals(that.readingActivityFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // One member, so the hash is 1000003 ^ fragmentHash.
                    h = 1000003 * h ^ this.readingActivityFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("readingActivityFragment=").append(this.readingActivityFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        /**
         * Index 0 serves the typename.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @NotNull
        private final CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both members required.
         */
        public ReadingActivity(@NotNull String typename, @NotNull CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CurrentReadingClockInQuery.ReadingActivity.ReadingActivityFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes typename, then the activity fragment's fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.ReadingActivity.fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ReadingActivity) {
                CurrentReadingClockInQuery.ReadingActivity that = (CurrentReadingClockInQuery.ReadingActivity) o;
                // Both members non-null, compared directly.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // Same two-member mix as the other wrappers.
                h = 1000003 * h ^ fragments.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Labelled "ReadingActivity", matching the class name.
                StringBuilder builder = new StringBuilder("ReadingActivity{");
                builder.append("__typename=").append(typename);
                builder.append(", fragments=").append(fragments);
                builder.append("}");
                toStringCache = builder.toString();
            }
            return toStringCache;
        }
    }


    /**
     * The inner currentReadingClockIn object: its own values come from ReadingClockInFragment,
     * alongside five nested selections. child and readingRecords are required; readingActivity,
     * readingRule and readingScore may be null.
     */
    public static class CurrentReadingClockInDetails {
        /**
         * Reads seven parts strictly by index into fields: typename, readingActivity, readingRule,
         * child, readingScore, readingRecords, then the fragment. Each index used below must stay
         * in step with that array.
         */
        public static final class CurrentReadingClockInDetailsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.CurrentReadingClockInDetails> {
            /**
             * One mapper per nested type, created with this mapper and reused for every details
             * object it reads.
             */
            final CurrentReadingClockInQuery.ReadingActivity.ReadingActivityMapper readingActivityMapper = new CurrentReadingClockInQuery.ReadingActivity.ReadingActivityMapper();
            final CurrentReadingClockInQuery.ReadingRule.ReadingRuleMapper readingRuleMapper = new CurrentReadingClockInQuery.ReadingRule.ReadingRuleMapper();
            final CurrentReadingClockInQuery.Child.ChildMapper childMapper = new CurrentReadingClockInQuery.Child.ChildMapper();
            /**
             * Resolves to the nested CurrentReadingClockInQuery.ReadingScore, the details-level
             * score without picture books, not to ReadingScore1 or the fragment type.
             */
            final ReadingScore.ReadingScoreMapper readingScoreMapper = new ReadingScore.ReadingScoreMapper();
            /**
             * Shared by all records, and through it the score, page, node and page info mappers.
             */
            final ReadingRecord.ReadingRecordMapper readingRecordMapper = new ReadingRecord.ReadingRecordMapper();
            /**
             * Reads the clock-in fragment last, from the same details object.
             */
            final CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments.CurrentReadingClockInDetailsFragmentsMapper fragmentsMapper = new CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments.CurrentReadingClockInDetailsFragmentsMapper();

            @Override
            public CurrentReadingClockInQuery.CurrentReadingClockInDetails map(ResponseReader reader) {
                // Required; null fails the constructor.
                String __typename = reader.readString(CurrentReadingClockInDetails.fields[0]);
                // Optional; a null activity in the reply yields null without calling the activity
                // mapper.
                CurrentReadingClockInQuery.ReadingActivity readingActivity = reader.readObject(CurrentReadingClockInDetails.fields[1], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.ReadingActivity>() {
                    @Override
                    public CurrentReadingClockInQuery.ReadingActivity read(ResponseReader reader) {
                        return readingActivityMapper.map(reader);
                    }
                });
                // Optional like the activity.
                CurrentReadingClockInQuery.ReadingRule readingRule = reader.readObject(CurrentReadingClockInDetails.fields[2], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.ReadingRule>() {
                    @Override
                    public CurrentReadingClockInQuery.ReadingRule read(ResponseReader reader) {
                        return readingRuleMapper.map(reader);
                    }
                });
                // Declared non-optional; a null child reaches the constructor's check and fails
                // the whole parse.
                CurrentReadingClockInQuery.Child child = reader.readObject(CurrentReadingClockInDetails.fields[3], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.Child>() {
                    @Override
                    public CurrentReadingClockInQuery.Child read(ResponseReader reader) {
                        return childMapper.map(reader);
                    }
                });
                // This is the details-level score, read by ReadingScore's mapper, which reads no
                // pictureBooks.
                CurrentReadingClockInQuery.ReadingScore readingScore = reader.readObject(CurrentReadingClockInDetails.fields[4], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.ReadingScore>() {
                    @Override
                    public CurrentReadingClockInQuery.ReadingScore read(ResponseReader reader) {
                        return readingScoreMapper.map(reader);
                    }
                });
                // Each record is mapped in turn and fully, down to its score's picture-book nodes,
                // before the next one starts; the list keeps the reply's order.
                List<CurrentReadingClockInQuery.ReadingRecord> readingRecords = reader.readList(CurrentReadingClockInDetails.fields[5], new ResponseReader.ListReader<CurrentReadingClockInQuery.ReadingRecord>() {
                    @Override
                    public CurrentReadingClockInQuery.ReadingRecord read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<CurrentReadingClockInQuery.ReadingRecord>() {
                            @Override
                            public CurrentReadingClockInQuery.ReadingRecord read(ResponseReader reader) {
                                return readingRecordMapper.map(reader);
                            }
                        });
                    }
                });
                // The same reader is still on the details object, so the fragment's startDate,
                // endDate, day counts and status are read beside the nested selections.
                CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments fragments = fragmentsMapper.map(reader);
                // Arguments follow the constructor's parameter order, which matches the order of
                // reading.
                return new CurrentReadingClockInQuery.CurrentReadingClockInDetails(__typename, readingActivity, readingRule, child, readingScore, readingRecords, fragments);
            }
        }

        /**
         * Wraps the clock-in fragment alone; equality, hash and string depend on it.
         */
        public static class CurrentReadingClockInDetailsFragments {
            public static final class CurrentReadingClockInDetailsFragmentsMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments> {
                /**
                 * An unconditioned fragment field, read whatever the typename.
                 */
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * This fragment's mapper class is plain Mapper, like the record and list-base
                 * fragments.
                 */
                final ReadingClockInFragment.Mapper readingClockInFragmentMapper = new ReadingClockInFragment.Mapper();

                @NotNull
                @Override
                public CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments map(ResponseReader reader) {
                    // The callback passes the details object's reader to the fragment's mapper.
                    ReadingClockInFragment readingClockInFragment = reader.readFragment(CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments.CurrentReadingClockInDetailsFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ReadingClockInFragment>() {
                        @Override
                        public ReadingClockInFragment read(ResponseReader reader) {
                            return readingClockInFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment fails the constructor.
                    return new CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments(readingClockInFragment);
                }
            }

            @NotNull
            final ReadingClockInFragment readingClockInFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public CurrentReadingClockInDetailsFragments(@NotNull ReadingClockInFragment readingClockInFragment) {
                this.readingClockInFragment = Utils.checkNotNull(readingClockInFragment, "readingClockInFragment == null");
            }

            /**
             * Writes the fragment's fields into the details object's writer, last, after the
             * records.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(readingClockInFragment.marshaller());
                    }
                };
            }

            /**
             * Never null; holds the clock-in's dates, patch counts, day counts and status.
             */
            @NotNull
            public ReadingClockInFragment getReadingClockInFragment() {
                return this.readingClockInFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments) {
                    CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments that = (CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments) o;
                    // Equal exactly when the clock-in fragments are equal.
                    return this.readingClockInFragment.equals(that.readingClockInFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    // One member: 1000003 ^ fragmentHash.
                    h = 1000003 * h ^ this.readingClockInFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("readingClockInFragment=").append(this.readingClockInFragment);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }

                return this.toStringCache;
            }
        }

        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("readingActivity", "readingActivity", null, true, Collections.emptyList()),
                ResponseField.forObject("readingRule", "readingRule", null, true, Collections.emptyList()),
                ResponseField.forObject("child", "child", null, false, Collections.emptyList()),
                ResponseField.forObject("readingScore", "readingScore", null, true, Collections.emptyList()),
                ResponseField.forList("readingRecords", "readingRecords", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;
        @Nullable
        final CurrentReadingClockInQuery.ReadingActivity readingActivity;
        @Nullable
        final CurrentReadingClockInQuery.ReadingRule readingRule;
        /**
         * Required, so getChild() can return it without a check.
         */
        @NotNull
        final CurrentReadingClockInQuery.Child child;
        @Nullable
        final CurrentReadingClockInQuery.ReadingScore readingScore;
        /**
         * Required but may be empty; records appear in the reply's order.
         */
        @NotNull
        final List<CurrentReadingClockInQuery.ReadingRecord> readingRecords;
        @NotNull
        private final CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Stores the three optional objects as given and checks the four required values in
         * parameter order; the first null among them throws.
         */
        public CurrentReadingClockInDetails(@NotNull String typename, @Nullable CurrentReadingClockInQuery.ReadingActivity readingActivity, @Nullable CurrentReadingClockInQuery.ReadingRule readingRule, @NotNull CurrentReadingClockInQuery.Child child, @Nullable CurrentReadingClockInQuery.ReadingScore readingScore, @NotNull List<CurrentReadingClockInQuery.ReadingRecord> readingRecords, @NotNull CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.readingActivity = readingActivity;
            this.readingRule = readingRule;
            this.child = Utils.checkNotNull(child, "child == null");
            this.readingScore = readingScore;
            this.readingRecords = Utils.checkNotNull(readingRecords, "readingRecords == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Never null, unlike the activity, rule and score getters.
         */
        @NotNull
        public CurrentReadingClockInQuery.Child getChild() {
            return this.child;
        }

        /**
         * Never null; the clock-in's own values are reached here.
         */
        @NotNull
        public CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes the seven parts in the mapper's order: optional objects become explicit nulls,
         * child is always written as an object, each record becomes one array element, and the
         * fragment's fields come last.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.CurrentReadingClockInDetails.fields[0], typename);
                    writer.writeObject(CurrentReadingClockInQuery.CurrentReadingClockInDetails.fields[1], readingActivity != null ? readingActivity.marshaller() : null);
                    writer.writeObject(CurrentReadingClockInQuery.CurrentReadingClockInDetails.fields[2], readingRule != null ? readingRule.marshaller() : null);
                    writer.writeObject(CurrentReadingClockInQuery.CurrentReadingClockInDetails.fields[3], child.marshaller());
                    writer.writeObject(CurrentReadingClockInQuery.CurrentReadingClockInDetails.fields[4], readingScore != null ? readingScore.marshaller() : null);
                    writer.writeList(CurrentReadingClockInQuery.CurrentReadingClockInDetails.fields[5], readingRecords, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // items is readingRecords, passed to writeList just above, so each
                            // element is a ReadingRecord.
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                CurrentReadingClockInQuery.ReadingRecord readingRecord = (CurrentReadingClockInQuery.ReadingRecord) iterator.next();
                                // Each record's marshaller writes its typename, its score with the
                                // picture-book page, and its fragment, in that order.
                                listItemWriter.writeObject(readingRecord.marshaller());
                            }
                        }
                    });
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * May return null.
         */
        @Nullable
        public CurrentReadingClockInQuery.ReadingActivity getReadingActivity() {
            return this.readingActivity;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CurrentReadingClockInDetails) {
                CurrentReadingClockInQuery.CurrentReadingClockInDetails that = (CurrentReadingClockInQuery.CurrentReadingClockInDetails) o;
                // Checks all seven members, the three optional ones null-safely; the record list
                // is compared in order.
                return this.typename.equals(that.typename) && (this.readingActivity == null ? that.readingActivity == null : this.readingActivity.equals(that.readingActivity)) && (this.readingRule == null ? that.readingRule == null : this.readingRule.equals(that.readingRule)) && this.child.equals(that.child) && (this.readingScore == null ? that.readingScore == null : this.readingScore.equals(that.readingScore)) && this.readingRecords.equals(that.readingRecords) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Never null; returned as stored, not copied.
         */
        @NotNull
        public List<CurrentReadingClockInQuery.ReadingRecord> getReadingRecords() {
            return this.readingRecords;
        }

        @Nullable
        public CurrentReadingClockInQuery.ReadingRule getReadingRule() {
            return this.readingRule;
        }

        /**
         * May return null; this is the details-level score, without picture books, unlike the one
         * on each record.
         */
        @Nullable
        public CurrentReadingClockInQuery.ReadingScore getReadingScore() {
            return this.readingScore;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Written as h * 1000003, the same product as 1000003 * h elsewhere; each member's
                // place in this order affects the result.
                h = h * 1000003 ^ this.typename.hashCode();
                // A null optional member adds 0.
                h = h * 1000003 ^ (this.readingActivity == null ? 0 : this.readingActivity.hashCode());
                h = h * 1000003 ^ (this.readingRule == null ? 0 : this.readingRule.hashCode());
                h = h * 1000003 ^ this.child.hashCode();
                h = h * 1000003 ^ (this.readingScore == null ? 0 : this.readingScore.hashCode());
                h = h * 1000003 ^ this.readingRecords.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.hashCodeCache = h;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                // The label reads "CurrentReadingClockIn1", which matches neither this class's
                // name nor the label of the enclosing result class.
                StringBuilder builder = new StringBuilder("CurrentReadingClockIn1{");
                builder.append("__typename=").append(this.typename);
                builder.append(", readingActivity=").append(this.readingActivity);
                builder.append(", readingRule=").append(this.readingRule);
                builder.append(", child=").append(this.child);
                builder.append(", readingScore=").append(this.readingScore);
                builder.append(", readingRecords=").append(this.readingRecords);
                builder.append(", fragments=").append(this.fragments);
                builder.append("}");
                this.toStringCache = builder.toString();
            }

            return this.toStringCache;
        }
    }

    /**
     * The outer object of the top-level currentReadingClockIn field; it holds only its typename
     * and the same-named inner details object, which may be null.
     */
    public static class CurrentReadingClockInResult {
        /**
         * Reads the typename, then the inner object, whose mapper descends through the whole
         * details tree.
         */
        public static final class CurrentReadingClockInResultMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.CurrentReadingClockInResult> {
            /**
             * The member is named currentReadingClockInMapper though it maps
             * CurrentReadingClockInDetails; DataMapper uses the same name for the result mapper.
             */
            final CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsMapper currentReadingClockInMapper = new CurrentReadingClockInQuery.CurrentReadingClockInDetails.CurrentReadingClockInDetailsMapper();

            @Override
            public CurrentReadingClockInQuery.CurrentReadingClockInResult map(ResponseReader reader) {
                // Required; a null fails the constructor.
                String __typename = reader.readString(CurrentReadingClockInResult.fields[0]);
                // A null inner object in the reply yields null without calling the details mapper.
                CurrentReadingClockInQuery.CurrentReadingClockInDetails currentReadingClockIn = reader.readObject(CurrentReadingClockInResult.fields[1], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.CurrentReadingClockInDetails>() {
                    @Override
                    public CurrentReadingClockInQuery.CurrentReadingClockInDetails read(ResponseReader reader) {
                        return currentReadingClockInMapper.map(reader);
                    }
                });
                return new CurrentReadingClockInQuery.CurrentReadingClockInResult(__typename, currentReadingClockIn);
            }
        }

        /**
         * Index 1 is declared optional, matching the nullable member below.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("currentReadingClockIn", "currentReadingClockIn", null, true, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @Nullable
        final CurrentReadingClockInQuery.CurrentReadingClockInDetails currentReadingClockIn;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Checks only the typename; the inner object may be null.
         */
        public CurrentReadingClockInResult(@NotNull String typename, @Nullable CurrentReadingClockInQuery.CurrentReadingClockInDetails currentReadingClockIn) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.currentReadingClockIn = currentReadingClockIn;
        }

        /**
         * May return null; reaching the details takes a null check here and another on
         * Data.getCurrentReadingClockIn().
         */
        @Nullable
        public CurrentReadingClockInQuery.CurrentReadingClockInDetails getCurrentReadingClockIn() {
            return this.currentReadingClockIn;
        }

        /**
         * Writes the typename, then the inner object or an explicit null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentReadingClockInQuery.CurrentReadingClockInResult.fields[0], typename);
                    writer.writeObject(CurrentReadingClockInQuery.CurrentReadingClockInResult.fields[1], currentReadingClockIn != null ? currentReadingClockIn.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CurrentReadingClockInResult) {
                CurrentReadingClockInQuery.CurrentReadingClockInResult that = (CurrentReadingClockInQuery.CurrentReadingClockInResult) o;
                // The inner object is compared null-safely, so two results without details are
                // equal when their typenames match.
                return this.typename.equals(that.typename) && (this.currentReadingClockIn == null ? that.currentReadingClockIn == null : this.currentReadingClockIn.equals(that.currentReadingClockIn));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ typename.hashCode();
                // A null inner object adds 0, so the hash then equals 1000003 * (1000003 ^
                // typenameHash).
                h = 1000003 * h ^ (currentReadingClockIn == null ? 0 : currentReadingClockIn.hashCode());
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                // Labelled "CurrentReadingClockIn".
                StringBuilder builder = new StringBuilder("CurrentReadingClockIn{");
                builder.append("__typename=").append(typename);
                builder.append(", currentReadingClockIn=").append(currentReadingClockIn);
                builder.append("}");
                toStringCache = builder.toString();
            }

            return toStringCache;
        }
    }

    /**
     * Root of the parsed reply with one optional member; a reply whose currentReadingClockIn is
     * null still yields a Data whose getter returns null.
     */
    public static class Data implements Operation.Data {
        /**
         * First mapper in the chain: it reads one object and leaves everything beneath it to the
         * result mapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<CurrentReadingClockInQuery.Data> {
            /**
             * A new DataMapper, with its own chain of nested mappers, is created on each call to
             * responseFieldMapper().
             */
            final CurrentReadingClockInQuery.CurrentReadingClockInResult.CurrentReadingClockInResultMapper currentReadingClockInMapper = new CurrentReadingClockInQuery.CurrentReadingClockInResult.CurrentReadingClockInResultMapper();

            @Override
            public CurrentReadingClockInQuery.Data map(ResponseReader reader) {
                // A null top-level field gives null without calling the result mapper.
                CurrentReadingClockInQuery.CurrentReadingClockInResult currentReadingClockIn = reader.readObject(CurrentReadingClockInQuery.Data.fields[0], new ResponseReader.ObjectReader<CurrentReadingClockInQuery.CurrentReadingClockInResult>() {
                    @Override
                    public CurrentReadingClockInQuery.CurrentReadingClockInResult read(ResponseReader reader) {
                        return currentReadingClockInMapper.map(reader);
                    }
                });
                return new CurrentReadingClockInQuery.Data(currentReadingClockIn);
            }
        }

        /**
         * One optional object field, the only top-level selection in QUERY_DOCUMENT.
         */
        static final ResponseField[] fields = {
                ResponseField.forObject("currentReadingClockIn", "currentReadingClockIn", null, true, Collections.emptyList())
        };
        @Nullable
        final CurrentReadingClockInQuery.CurrentReadingClockInResult currentReadingClockIn;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * No null check, since the top-level result is optional.
         */
        public Data(@Nullable CurrentReadingClockInQuery.CurrentReadingClockInResult currentReadingClockIn) {
            this.currentReadingClockIn = currentReadingClockIn;
        }

        /**
         * Writes the root object; nested marshallers run depth first, so the output follows the
         * same tree the mappers built.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(CurrentReadingClockInQuery.Data.fields[0], currentReadingClockIn != null ? currentReadingClockIn.marshaller() : null);
                }
            };
        }

        /**
         * May return null; callers check here before reaching the details.
         */
        @Nullable
        public CurrentReadingClockInQuery.CurrentReadingClockInResult getCurrentReadingClockIn() {
            return this.currentReadingClockIn;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CurrentReadingClockInQuery.Data) {
                CurrentReadingClockInQuery.Data that = (CurrentReadingClockInQuery.Data) o;
                // With one optional member, two Data values with null results are equal.
                return this.currentReadingClockIn == null ? that.currentReadingClockIn == null : this.currentReadingClockIn.equals(that.currentReadingClockIn);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // With a null result h becomes 1000003 * 1 ^ 0 = 1000003, so every Data without a
                // result hashes to 1000003.
                h = 1000003 * h ^ (currentReadingClockIn == null ? 0 : currentReadingClockIn.hashCode());

                hashCodeCache = h;
                hashCodeComputed = true;
            }

            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                StringBuilder builder = new StringBuilder("Data{");
                builder.append("currentReadingClockIn=").append(currentReadingClockIn);
                builder.append("}");
                toStringCache = builder.toString();
            }

            return toStringCache;
        }
    }

    /**
     * Holds the four paging inputs of one query; the query constructor builds it after rejecting
     * null wrappers, and its own constructor is package-private.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * This map mirrors the defined inputs so valueMap() can return them without rebuilding. Its keys
         * must equal the variable names declared in QUERY_DOCUMENT and the variableName entries in
         * ReadingScore1.fields. A mismatch would send a value under a name the argument map never
         * refers to.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * The wrappers are kept beside valueMap because the marshaller re-reads their defined
         * flags and values instead of using the map.
         */
        private final Input<Integer> first;

        private final Input<String> after;

        private final Input<Integer> last;

        private final Input<String> before;

        /**
         * Adds each defined input to valueMap in the fixed order first, after, last, before; an
         * undefined input adds no key. Example: first defined as 5 and before defined as a cursor
         * string give a map with two keys, first then before, in that order.
         */
        Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            // A defined input whose value is null still adds its key, mapped to null.
            if (first.defined) {
                valueMap.put("first", first.value);
            }

            if (after.defined) {
                valueMap.put("after", after.value);
            }

            if (last.defined) {
                valueMap.put("last", last.value);
            }

            if (before.defined) {
                valueMap.put("before", before.value);
            }
        }

        /**
         * Returns a new marshaller over the four wrappers on each call; it writes straight from
         * them and does not read valueMap.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The marshaller repeats the constructor's defined checks in the same order,
                    // so the variables written here always match the keys in valueMap(). A defined Input
                    // with a null value is written as an explicit null, not skipped. The casts
                    // rely on the Input<Integer> and Input<String> types fixed by the constructor
                    // parameters.
                    if (first.defined) {
                        writer.writeInt("first", (Integer) first.value);
                    }

                    if (after.defined) {
                        writer.writeString("after", (String) after.value);
                    }

                    if (last.defined) {
                        writer.writeInt("last", (Integer) last.value);
                    }

                    if (before.defined) {
                        writer.writeString("before", (String) before.value);
                    }
                }
            };
        }

        /**
         * Returns an unmodifiable view on each call; callers cannot add or remove variables
         * through it, and since nothing changes the backing map after the constructor, every view
         * shows the same entries.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
