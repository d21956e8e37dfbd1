/*
 * Defines a GraphQL query for the Apollo Android runtime that fetches one page of bookshelf
 * entries, along with the immutable classes that hold the parsed response. A caller builds the
 * operation from five Input values, which Variables turns into both a value map and the variables
 * written into the request. The runtime sends QUERY_DOCUMENT and later hands the response to the
 * mapper returned by responseFieldMapper(). Parsing runs top-down: DataMapper reads bookshelves,
 * BookshelvesMapper reads popups, nodes and pageInfo, and each node descends through group,
 * current item, modes and voices. Each model class reads and writes its keys by index into its own
 * FIELDS array. The two voice fields are unions resolved by __typename, and popup, pageInfo and
 * payment info are read through shared fragment classes kept in small wrapper objects.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BookshelfSourceTypeEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;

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

import app.fragment.PageInfoFragment;
import app.fragment.PaymentInfoFragment;
import app.fragment.PopupFragment;

/**
 * 请求书架数据
 */
public final class BookShelfQuery implements ApolloOperation.Query<BookShelfQuery.Data, BookShelfQuery.Data, BookShelfQuery.Variables> {
    /**
     * Built once when the class loads. minify strips the layout whitespace, so the literal can be
     * indented for reading without changing what is sent. Each field selected here must have a
     * matching ResponseField entry in the class that reads it. The five $-variables must match the
     * keys that Variables writes. The aliases inside PaymentInfoFragment, such as actualPrice for
     * actualCoins, mean the response carries the alias names and not the schema names, because
     * GraphQL keys an aliased field by its alias.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query bookShelf($first: Int, $after: String, $last: Int, $before: String, $sourceType: BookshelfSourceTypeEnum) {\n"
                    + "  bookshelves(first: $first, after: $after, last: $last, before: $before, sourceType: $sourceType) {\n"
                    + "    __typename\n"
                    + "    totalCount\n"
                    + "    viewerLastVisitedAt\n"
                    + "    popup {\n"
                    + "      __typename\n"
                    + "      ...PopupFragment\n"
                    + "    }\n"
                    + "    nodes {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      createdAt\n"
                    + "      dalteNixGroup {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "        publishedAt\n"
                    + "        currentDalteNix {\n"
                    + "          __typename\n"
                    + "          id\n"
                    + "          encodedBookId\n"
                    + "          name\n"
                    + "          coverUrl\n"
                    + "          status\n"
                    + "          publishedAt\n"
                    + "          dalteNixModes {\n"
                    + "            __typename\n"
                    + "            id\n"
                    + "            officialReadingVoiceId\n"
                    + "            voices {\n"
                    + "              __typename\n"
                    + "              ... on DalteNixVoice {\n"
                    + "                id\n"
                    + "                isFollowRead\n"
                    + "                isPointRead\n"
                    + "                paymentInfo {\n"
                    + "                  __typename\n"
                    + "                  ...PaymentInfoFragment\n"
                    + "                }\n"
                    + "              }\n"
                    + "            }\n"
                    + "          }\n"
                    + "          currentDalteNixMode {\n"
                    + "            __typename\n"
                    + "            id\n"
                    + "            currentVoice {\n"
                    + "              __typename\n"
                    + "              ... on DalteNixVoice {\n"
                    + "                id\n"
                    + "                isFollowRead\n"
                    + "                isPointRead\n"
                    + "                paymentInfo {\n"
                    + "                  __typename\n"
                    + "                  ...PaymentInfoFragment\n"
                    + "                }\n"
                    + "              }\n"
                    + "            }\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "    pageInfo {\n"
                    + "      __typename\n"
                    + "      ...PageInfoFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment PopupFragment on Popup {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  type\n"
                    + "  title\n"
                    + "  content\n"
                    + "  isForce\n"
                    + "  canBeClosed\n"
                    + "  buttons {\n"
                    + "    __typename\n"
                    + "    ...PopupButtonFragment\n"
                    + "  }\n"
                    + "  image {\n"
                    + "    __typename\n"
                    + "    ...PopupImageFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment PopupButtonFragment on PopupButton {\n"
                    + "  __typename\n"
                    + "  type\n"
                    + "  name\n"
                    + "  url\n"
                    + "}\n"
                    + "fragment PopupImageFragment on PopupImage {\n"
                    + "  __typename\n"
                    + "  src\n"
                    + "  url\n"
                    + "}\n"
                    + "fragment PageInfoFragment on PageInfo {\n"
                    + "  __typename\n"
                    + "  startCursor\n"
                    + "  endCursor\n"
                    + "  hasPreviousPage\n"
                    + "  hasNextPage\n"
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
     * A single shared instance returned by name(). Its string is the same as the operation name
     * that follows the query keyword in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "bookShelf";
        }
    };

    /**
     * Set once in the constructor and never replaced, so one operation object always sends the
     * same variables. Fetching another page means building a new BookShelfQuery with other cursor
     * inputs.
     */
    private final BookShelfQuery.Variables variables;

    /**
     * Every argument must be a non-null Input wrapper, including a variable the caller wants to
     * leave out. A variable is left out by passing an Input whose defined flag is false, and
     * Variables then drops it. For example, first defined as 20 with the other four undefined
     * gives a value map that holds only first=20.
     */
    public BookShelfQuery(@NotNull Input<Integer> first,
                          @NotNull Input<String> after,
                          @NotNull Input<Integer> last,
                          @NotNull Input<String> before,
                          @NotNull Input<BookshelfSourceTypeEnum> sourceType) {
        // These checks all run before Variables is built, so a null wrapper throws
        // NullPointerException here with a message naming the argument, and no half-built
        // operation is left behind.
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        Utils.checkNotNull(sourceType, "sourceType == null");
        variables = new Variables(first, after, last, before, sourceType);
    }

    /**
     * Returns a new DataMapper on each call. That mapper creates its whole tree of child mappers
     * when it is constructed, so a call here costs one small object graph.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Returns the minified text computed at class load, not the indented literal above.
     */
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Passes this operation and the options given here unchanged to OperationRequestBodyComposer,
     * which builds the request body. This class adds nothing of its own to the body.
     */
    @NotNull
    public ByteString composeRequestBody(boolean withDataFieldWrapper, boolean includeTypeNamesWhenConditionalFieldNotMatch, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, withDataFieldWrapper, includeTypeNamesWhenConditionalFieldNotMatch, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a fixed identifier string. Nothing in this class derives it from QUERY_DOCUMENT, so
     * editing the query text leaves this value as it is.
     */
    public String operationId() {
        return "3b17c4e8e6ad82872a0804eb82b25d9f3b387425e681a50bbc9c18fbbd64880f";
    }

    /**
     * Returns its argument unchanged. The generic parameters of this operation make Data both the
     * data type and the wrapped type, so no conversion is needed.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Holds the pageInfo object of bookshelves: its __typename plus the fields spread in by
     * PageInfoFragment, kept inside a PageInfoFragments wrapper. In the response the fragment's
     * fields sit at the same level as __typename, so the mapper reads both from one reader instead
     * of opening a nested object.
     */
    public static class PageInfo2 {
        /**
         * FIELDS[0] describes the non-null __typename key. Both the mapper and the marshaller use
         * it, so the read side and the write side stay in step.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final PageInfoFragments fragments;
        /**
         * Lazily filled caches for toString and hashCode. transient marks them as outside any
         * serialized form. volatile makes a value written by one thread visible to the others.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * Set only after $hashCode has been written. Both fields are volatile, so a thread that
         * reads true here also sees the finished hash and never a stale zero.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required. The checks throw NullPointerException with the given message,
         * so a response that lacks __typename or the fragment fails at construction rather than at
         * some later use.
         */
        public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PageInfoFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then lets the fragment wrapper write its fields into the same
         * writer. The output is therefore flat, mirroring the way PageInfoMapper reads it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PageInfo2.FIELDS[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares __typename and the fragment wrapper. The wrapper's equality in turn depends on
         * PageInfoFragment.equals, which is defined outside this class.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.PageInfo2) {
                BookShelfQuery.PageInfo2 that = (BookShelfQuery.PageInfo2) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Computed once and then memoized. Starting from 1, each field is folded in as h = h *
         * 1000003 ^ fieldHash. Two threads may both compute it in a race, but they store the same
         * value because every field is final.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Built on the first call and cached afterwards. The label reads PageInfo, without the 2.
         * A race can build the string twice, which only repeats work because the result is the
         * same.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PageInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * The fragment mapper is created once per PageInfoMapper and reused for every pageInfo
         * this mapper reads.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<BookShelfQuery.PageInfo2> {
            final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

            public BookShelfQuery.PageInfo2 map(ResponseReader reader) {
                // __typename is read first, then the fragment is read from the same reader. Both
                // come from the object the runtime has already entered for pageInfo.
                String typename = reader.readString(BookShelfQuery.PageInfo2.FIELDS[0]);
                BookShelfQuery.PageInfo2.PageInfoFragments fragments = this.fragmentsMapper.map(reader);
                return new BookShelfQuery.PageInfo2(typename, fragments);
            }
        }

        /**
         * Wraps the single fragment spread on pageInfo. Keeping it in its own class lets the
         * fragment be read and written as one unit while the parent object stays flat.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required. If the fragment read produced null, this check throws.
             */
            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            /**
             * writeFragment gives the fragment's own marshaller to the writer, which writes those
             * fields into the current object rather than under a new key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BookShelfQuery.PageInfo2.PageInfoFragments) {
                    BookShelfQuery.PageInfo2.PageInfoFragments that = (BookShelfQuery.PageInfo2.PageInfoFragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h = h * 1000003 ^ this.pageInfoFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{pageInfoFragment=" + this.pageInfoFragment + "}";
                }

                return this.$toString;
            }

            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<BookShelfQuery.PageInfo2.PageInfoFragments> {
                /**
                 * A fragment field with no type conditions, so readFragment reads it for any
                 * __typename. The union mappers differ: their conditioned field skips objects of
                 * other types.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                public PageInfoFragments map(ResponseReader reader) {
                    // The callback's reader is scoped to the same pageInfo object, so
                    // PageInfoFragmentMapper sees the cursor and page flags selected by the
                    // fragment in QUERY_DOCUMENT.
                    PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {

                            return pageInfoFragmentMapper.map(reader);
                        }
                    });
                    // A null result from readFragment reaches the constructor check and throws
                    // there, rather than producing a wrapper with no fragment.
                    return new PageInfoFragments(pageInfoFragment);
                }
            }
        }
    }

    /**
     * Fallback case of DalteNixVoiceUnion1 for an object whose __typename is not
     * DalteNixVoice. It carries only the typename.
     */
    public static class AsDalteNixModeVoiceUnion1 implements DalteNixVoiceUnion1 {
        /**
         * Only __typename is described, because for an object that is not a DalteNixVoice the
         * query selects nothing else under currentVoice.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Used only in the fallback branch, so typename is the whole state, and two such voices
         * are told apart by their type name alone.
         */
        public AsDalteNixModeVoiceUnion1(@NotNull String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        /**
         * Writes back only __typename. A round trip of a fallback voice keeps the type name and
         * nothing more.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookShelfQuery.AsDalteNixModeVoiceUnion1.FIELDS[0], AsDalteNixModeVoiceUnion1.this.typename);
                }
            };
        }

        /**
         * Two fallback voices are equal exactly when their type names are equal. An
         * AsDalteNixVoice1 never matches, because the instanceof test fails.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.AsDalteNixModeVoiceUnion1) {
                BookShelfQuery.AsDalteNixModeVoiceUnion1 that = (BookShelfQuery.AsDalteNixModeVoiceUnion1) o;
                return this.typename.equals(that.typename);
            } else {
                return false;
            }
        }

        /**
         * With one field the hash is 1000003 ^ typename.hashCode(). For example, a typename of
         * "A", whose String hash is 65, gives 1000003 ^ 65 = 999938.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached on the first call. The label matches the class name here.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDalteNixModeVoiceUnion1{__typename=" + this.typename + "}";
            }

            return this.$toString;
        }

        /**
         * Holds no state. It reads from whatever reader it is handed, which
         * DalteNixVoiceUnion1Mapper passes in after the DalteNixVoice fragment read returned null.
         */
        public static final class AsDalteNixModeVoiceUnion1Mapper implements ResponseFieldMapper<BookShelfQuery.AsDalteNixModeVoiceUnion1> {
            public BookShelfQuery.AsDalteNixModeVoiceUnion1 map(ResponseReader reader) {
                // A missing __typename arrives as null and makes the constructor throw.
                String typename = reader.readString(BookShelfQuery.AsDalteNixModeVoiceUnion1.FIELDS[0]);
                return new BookShelfQuery.AsDalteNixModeVoiceUnion1(typename);
            }
        }
    }

    /**
     * The paymentInfo of a currentVoice. It has the same shape as PaymentInfo but is a separate
     * class, so values of the two are never equal and cannot be used in place of each other.
     */
    public static class PaymentInfo1 {
        /**
         * FIELDS[0] is the __typename key used by both the mapper and the marshaller. The
         * fragment's own fields are described by PaymentInfoFragment's mapper, not here.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final PaymentInfo1Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required and are checked for null. The wrapper holds the fragment, so
         * a null there means the fragment read failed.
         */
        public PaymentInfo1(@NotNull String typename, @NotNull PaymentInfo1Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PaymentInfo1Fragments fragments() {
            return this.fragments;
        }

        /**
         * Flat output: __typename and then the fragment's fields, matching the order in which
         * PaymentInfo1Mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PaymentInfo1.FIELDS[0], PaymentInfo1.this.typename);
                    PaymentInfo1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares the type name and the wrapped fragment, so two payment infos with equal
         * fragment data but different __typename are unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.PaymentInfo1) {
                BookShelfQuery.PaymentInfo1 that = (BookShelfQuery.PaymentInfo1) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Folds typename and then fragments into the hash, each step being h * 1000003 ^ partHash.
         * The memo flag keeps later calls from recomputing.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached after the first call. It prints the wrapper, which in turn prints the fragment.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PaymentInfo1{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Follows the same steps as PageInfoMapper: __typename from this reader, then the
         * wrapper's mapper on that same reader.
         */
        public static final class PaymentInfo1Mapper implements ResponseFieldMapper<BookShelfQuery.PaymentInfo1> {
            final PaymentInfo1.PaymentInfo1Fragments.PaymentInfo1FragmentsMapper fragmentsMapper = new PaymentInfo1.PaymentInfo1Fragments.PaymentInfo1FragmentsMapper();

            public BookShelfQuery.PaymentInfo1 map(ResponseReader reader) {
                String typename = reader.readString(BookShelfQuery.PaymentInfo1.FIELDS[0]);
                BookShelfQuery.PaymentInfo1.PaymentInfo1Fragments fragments = this.fragmentsMapper.map(reader);
                return new BookShelfQuery.PaymentInfo1(typename, fragments);
            }
        }

        /**
         * Wraps the PaymentInfoFragment spread. Its fields arrive under the alias names chosen in
         * the fragment text, such as actualPrice and priceLabel.
         */
        public static class PaymentInfo1Fragments {
            @NotNull
            final PaymentInfoFragment paymentInfoFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * Requires the fragment. A null from the fragment read throws here.
             */
            public PaymentInfo1Fragments(@NotNull PaymentInfoFragment paymentInfoFragment) {
                this.paymentInfoFragment = Utils.checkNotNull(paymentInfoFragment, "paymentInfoFragment == null");
            }

            /**
             * Delegates to the fragment's own marshaller through writeFragment, so the fields land
             * beside __typename and not under a new key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(PaymentInfo1Fragments.this.paymentInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PaymentInfoFragment paymentInfoFragment() {
                return this.paymentInfoFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BookShelfQuery.PaymentInfo1.PaymentInfo1Fragments) {
                    BookShelfQuery.PaymentInfo1.PaymentInfo1Fragments that = (BookShelfQuery.PaymentInfo1.PaymentInfo1Fragments) o;
                    return this.paymentInfoFragment.equals(that.paymentInfoFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h = h * 1000003 ^ this.paymentInfoFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{paymentInfoFragment=" + this.paymentInfoFragment + "}";
                }

                return this.$toString;
            }

            /**
             * An unconditioned fragment field, so the fragment is read whatever the object's
             * __typename is.
             */
            public static final class PaymentInfo1FragmentsMapper implements ResponseFieldMapper<BookShelfQuery.PaymentInfo1.PaymentInfo1Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final PaymentInfoFragment.PaymentInfoFragmentMapper paymentInfoFragmentMapper = new PaymentInfoFragment.PaymentInfoFragmentMapper();

                /**
                 * The inner reader is the one for this paymentInfo object, so the fragment mapper
                 * sees the aliased price and status fields directly.
                 */
                public PaymentInfo1Fragments map(ResponseReader reader) {
                    PaymentInfoFragment paymentInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PaymentInfoFragment>() {
                        @Override
                        public PaymentInfoFragment read(ResponseReader reader) {

                            return paymentInfoFragmentMapper.map(reader);
                        }
                    });
                    return new PaymentInfo1Fragments(paymentInfoFragment);
                }
            }
        }
    }

    /**
     * A currentVoice whose __typename matched DalteNixVoice. All of its fields are required.
     */
    public static class AsDalteNixVoice1 implements DalteNixVoiceUnion1 {
        /**
         * Indexes 0 to 4 are used by position in both the mapper and the marshaller, so an added
         * or reordered entry must be changed in all three places. All five entries are non-null,
         * and id uses the ID custom type and is read back as a String.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isFollowRead", "isFollowRead", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isPointRead", "isPointRead", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("paymentInfo", "paymentInfo", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        final boolean isFollowRead;
        final boolean isPointRead;
        @NotNull
        final PaymentInfo1 paymentInfo;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The two booleans have no null check because they are primitives. typename, id and
         * paymentInfo throw NullPointerException when null.
         */
        public AsDalteNixVoice1(@NotNull String typename, @NotNull String id, boolean isFollowRead, boolean isPointRead, @NotNull PaymentInfo1 paymentInfo) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.isFollowRead = isFollowRead;
            this.isPointRead = isPointRead;
            this.paymentInfo = Utils.checkNotNull(paymentInfo, "paymentInfo == null");
        }

        /**
         * Writes the five fields in FIELDS order, with paymentInfo written as a nested object
         * through its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AsDalteNixVoice1.FIELDS[0], AsDalteNixVoice1.this.typename);
                    // The cast is needed because writeCustom takes a CustomTypeField. FIELDS[1]
                    // was built with forCustomType, so it holds one.
                    writer.writeCustom((ResponseField.CustomTypeField) AsDalteNixVoice1.FIELDS[1], AsDalteNixVoice1.this.id);
                    writer.writeBoolean(AsDalteNixVoice1.FIELDS[2], AsDalteNixVoice1.this.isFollowRead);
                    writer.writeBoolean(AsDalteNixVoice1.FIELDS[3], AsDalteNixVoice1.this.isPointRead);
                    writer.writeObject(AsDalteNixVoice1.FIELDS[4], AsDalteNixVoice1.this.paymentInfo.marshaller());
                }
            };
        }

        @NotNull
        public String id() {
            return this.id;
        }

        public boolean isFollowRead() {
            return this.isFollowRead;
        }

        public boolean isPointRead() {
            return this.isPointRead;
        }

        @NotNull
        public PaymentInfo1 paymentInfo() {
            return this.paymentInfo;
        }

        /**
         * Compares all five fields. A fallback voice with the same typename is never equal to this
         * one, since the instanceof test fails.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.AsDalteNixVoice1) {
                BookShelfQuery.AsDalteNixVoice1 that = (BookShelfQuery.AsDalteNixVoice1) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && this.isFollowRead == that.isFollowRead && this.isPointRead == that.isPointRead && this.paymentInfo.equals(that.paymentInfo);
            } else {
                return false;
            }
        }

        /**
         * Booleans are boxed so that Boolean.hashCode can be used, which gives 1231 for true and
         * 1237 for false. For example, an isFollowRead of true folds in as h * 1000003 ^ 1231.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ Boolean.valueOf(this.isFollowRead).hashCode();
                h = h * 1000003 ^ Boolean.valueOf(this.isPointRead).hashCode();
                h = h * 1000003 ^ this.paymentInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached after the first call. It includes the nested paymentInfo's own string.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDalteNixVoice1{__typename=" + this.typename + ", id=" + this.id + ", isFollowRead=" + this.isFollowRead + ", isPointRead=" + this.isPointRead + ", paymentInfo=" + this.paymentInfo + "}";
            }

            return this.$toString;
        }

        /**
         * One PaymentInfo1Mapper per voice mapper, reused for every matching voice.
         */
        public static final class AsDalteNixVoice1Mapper implements ResponseFieldMapper<BookShelfQuery.AsDalteNixVoice1> {
            final PaymentInfo1.PaymentInfo1Mapper paymentInfoMapper = new PaymentInfo1.PaymentInfo1Mapper();

            public BookShelfQuery.AsDalteNixVoice1 map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // readCustomType returns whatever the ID adapter produced. The cast assumes that
                // value is a String, and anything else throws ClassCastException here.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // readBoolean returns a boxed Boolean, which is unboxed into a primitive here. A
                // null flag therefore throws NullPointerException on this line and never reaches
                // the constructor.
                boolean isFollowRead = reader.readBoolean(FIELDS[2]);
                boolean isPointRead = reader.readBoolean(FIELDS[3]);
                // paymentInfo is non-null in FIELDS. A null object read here is passed on and
                // rejected by the constructor.
                PaymentInfo1 paymentInfo = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<PaymentInfo1>() {
                    @Override
                    public PaymentInfo1 read(ResponseReader reader) {

                        return paymentInfoMapper.map(reader);
                    }
                });
                return new BookShelfQuery.AsDalteNixVoice1(typename, id, isFollowRead, isPointRead, paymentInfo);
            }
        }
    }

    /**
     * The type of currentDalteNixMode.currentVoice. Each instance is either an
     * AsDalteNixVoice1 or an AsDalteNixModeVoiceUnion1, and marshaller() is the only shared
     * member.
     */
    public interface DalteNixVoiceUnion1 {
        /**
         * Each case writes back its own fields, so a holder can serialize a voice without knowing
         * which case it has.
         */
        ResponseFieldMarshaller marshaller();

        /**
         * Holds one mapper per case. Both are created once and reused for every currentVoice.
         */
        final class DalteNixVoiceUnion1Mapper implements ResponseFieldMapper<BookShelfQuery.DalteNixVoiceUnion1> {
            /**
             * The type condition must match the "... on DalteNixVoice" inline fragment in
             * QUERY_DOCUMENT. If either side is renamed alone, every voice falls through to the
             * typename-only branch.
             */
            static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DalteNixVoice"})}))};
            /**
             * Handles the matching case. Its FIELDS describe the full DalteNixVoice selection,
             * including paymentInfo.
             */
            final AsDalteNixVoice1.AsDalteNixVoice1Mapper asDalteNixVoiceMapper = new AsDalteNixVoice1.AsDalteNixVoice1Mapper();
            final AsDalteNixModeVoiceUnion1.AsDalteNixModeVoiceUnion1Mapper asDalteNixModeVoiceUnion1Mapper = new AsDalteNixModeVoiceUnion1.AsDalteNixModeVoiceUnion1Mapper();

            /**
             * Tries the DalteNixVoice inline fragment first. The type-conditioned read gives
             * null when __typename is some other type, and only then does the typename-only
             * fallback run. Swapping the order would turn every voice into the fallback type and
             * drop id, isFollowRead, isPointRead and paymentInfo.
             */
            public BookShelfQuery.DalteNixVoiceUnion1 map(ResponseReader reader) {
                AsDalteNixVoice1 asDalteNixVoice = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsDalteNixVoice1>() {
                    @Override
                    public AsDalteNixVoice1 read(ResponseReader reader) {

                        return asDalteNixVoiceMapper.map(reader);
                    }
                });
                // Null here means the object's __typename did not satisfy the DalteNixVoice
                // condition; it does not mean the voice was missing. A voice that is missing
                // altogether never reaches this mapper.
                if (asDalteNixVoice != null) {
                    return asDalteNixVoice;
                } else {
                    // The fallback reads from the same reader, so it still sees the object's
                    // __typename after the conditioned read declined it.
                    BookShelfQuery.AsDalteNixModeVoiceUnion1 asDalteNixModeVoiceUnion1 = this.asDalteNixModeVoiceUnion1Mapper.map(reader);
                    return asDalteNixModeVoiceUnion1;
                }
            }
        }
    }

    /**
     * currentDalteNixMode of a picture book. Its currentVoice may be absent.
     */
    public static class CurrentDalteNixMode {
        /**
         * currentVoice is the only nullable entry, marked by the true flag passed to forObject.
         * typename and id are required.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("currentVoice", "currentVoice", null, true, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @Nullable
        final DalteNixVoiceUnion1 currentVoice;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * currentVoice is stored without a check, so null is a valid state. Callers must handle it
         * before reading a voice.
         */
        public CurrentDalteNixMode(@NotNull String typename, @NotNull String id, @Nullable DalteNixVoiceUnion1 currentVoice) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.currentVoice = currentVoice;
        }

        @Nullable
        public DalteNixVoiceUnion1 currentVoice() {
            return this.currentVoice;
        }

        /**
         * Writes typename, then id as a custom ID, then the voice.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentDalteNixMode.FIELDS[0], CurrentDalteNixMode.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentDalteNixMode.FIELDS[1], CurrentDalteNixMode.this.id);
                    // A null currentVoice is written as null. Otherwise whichever union case was
                    // chosen writes its own fields.
                    writer.writeObject(CurrentDalteNixMode.FIELDS[2], CurrentDalteNixMode.this.currentVoice != null ? CurrentDalteNixMode.this.currentVoice.marshaller() : null);
                }
            };
        }

        /**
         * Null-safe on currentVoice: two modes that both lack a current voice compare equal when
         * typename and id match.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.CurrentDalteNixMode) {
                BookShelfQuery.CurrentDalteNixMode that = (BookShelfQuery.CurrentDalteNixMode) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.currentVoice == null ? that.currentVoice == null : this.currentVoice.equals(that.currentVoice));
            } else {
                return false;
            }
        }

        /**
         * A null currentVoice contributes 0, so its step reduces to h * 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ (this.currentVoice == null ? 0 : this.currentVoice.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached on the first call. A null voice prints as the word null.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CurrentDalteNixMode{__typename=" + this.typename + ", id=" + this.id + ", currentVoice=" + this.currentVoice + "}";
            }

            return this.$toString;
        }

        /**
         * The union mapper is created once here and serves every currentVoice read by this mapper.
         */
        public static final class CurrentDalteNixModeMapper implements ResponseFieldMapper<CurrentDalteNixMode> {
            final DalteNixVoiceUnion1.DalteNixVoiceUnion1Mapper currentVoiceMapper = new DalteNixVoiceUnion1.DalteNixVoiceUnion1Mapper();

            public CurrentDalteNixMode map(ResponseReader reader) {
                String typename = reader.readString(CurrentDalteNixMode.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) CurrentDalteNixMode.FIELDS[1]);
                // The result is stored as it is, null included, because the constructor accepts a
                // null currentVoice.
                BookShelfQuery.DalteNixVoiceUnion1 currentVoice = reader.readObject(CurrentDalteNixMode.FIELDS[2], new ResponseReader.ObjectReader<DalteNixVoiceUnion1>() {
                    @Override
                    public DalteNixVoiceUnion1 read(ResponseReader reader) {

                        return currentVoiceMapper.map(reader);
                    }
                });
                return new CurrentDalteNixMode(typename, id, currentVoice);
            }
        }
    }

    /**
     * Fallback case of DalteNixVoiceUnion for an item of voices whose __typename is not
     * DalteNixVoice.
     */
    public static class AsDalteNixModeVoiceUnion implements DalteNixVoiceUnion {
        /**
         * Only __typename is described, matching the selection that remains for an item of voices
         * that is not a DalteNixVoice.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * typename is the entire state of the fallback case and must not be null.
         */
        public AsDalteNixModeVoiceUnion(@NotNull String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        /**
         * Writes back __typename alone, so a fallback item stays a fallback after a round trip.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AsDalteNixModeVoiceUnion.FIELDS[0], AsDalteNixModeVoiceUnion.this.typename);
                }
            };
        }

        /**
         * Equal only to another AsDalteNixModeVoiceUnion with the same type name. The voices-list
         * and currentVoice fallbacks never compare equal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.AsDalteNixModeVoiceUnion) {
                BookShelfQuery.AsDalteNixModeVoiceUnion that = (BookShelfQuery.AsDalteNixModeVoiceUnion) o;
                return this.typename.equals(that.typename);
            } else {
                return false;
            }
        }

        /**
         * Single-step hash: 1000003 ^ typename.hashCode(). A typename of "A" again gives 999938.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached on the first call. The label matches the class name.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDalteNixModeVoiceUnion{__typename=" + this.typename + "}";
            }

            return this.$toString;
        }

        /**
         * Holds no state. It is called on the same reader after the conditioned DalteNixVoice read
         * returned null.
         */
        public static final class AsDalteNixModeVoiceUnionMapper implements ResponseFieldMapper<BookShelfQuery.AsDalteNixModeVoiceUnion> {
            public BookShelfQuery.AsDalteNixModeVoiceUnion map(ResponseReader reader) {
                String typename = reader.readString(BookShelfQuery.AsDalteNixModeVoiceUnion.FIELDS[0]);
                return new BookShelfQuery.AsDalteNixModeVoiceUnion(typename);
            }
        }
    }

    /**
     * The paymentInfo of an item in voices. Its layout is the same as PaymentInfo1, but it is a
     * distinct class.
     */
    public static class PaymentInfo {
        /**
         * FIELDS[0] is the __typename key both the mapper and the marshaller use. The fragment's
         * fields are described elsewhere.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final PaymentInfoFragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. A missing fragment means the whole item fails here.
         */
        public PaymentInfo(@NotNull String typename, @NotNull PaymentInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PaymentInfoFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the fragment fields into the same writer, matching
         * PaymentInfoMapper's read order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PaymentInfo.FIELDS[0], PaymentInfo.this.typename);
                    PaymentInfo.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares typename and the fragment wrapper. It never equals a PaymentInfo1, because the
         * instanceof test is for this class.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.PaymentInfo) {
                BookShelfQuery.PaymentInfo that = (BookShelfQuery.PaymentInfo) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Two fold steps, typename then fragments, each of the form h * 1000003 ^ partHash,
         * computed once and memoized.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached after the first call.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PaymentInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * The fragments mapper is built once with this mapper and shared across items.
         */
        public static final class PaymentInfoMapper implements ResponseFieldMapper<PaymentInfo> {
            final PaymentInfoFragments.PaymentInfoFragmentsMapper fragmentsMapper = new PaymentInfoFragments.PaymentInfoFragmentsMapper();

            public PaymentInfo map(ResponseReader reader) {
                String typename = reader.readString(PaymentInfo.FIELDS[0]);
                PaymentInfoFragments fragments = this.fragmentsMapper.map(reader);
                return new PaymentInfo(typename, fragments);
            }
        }

        /**
         * Wraps the PaymentInfoFragment spread for voices items, the same way
         * PaymentInfo1Fragments does for currentVoice.
         */
        public static class PaymentInfoFragments {
            @NotNull
            final PaymentInfoFragment paymentInfoFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required, so a null fragment read throws here.
             */
            public PaymentInfoFragments(@NotNull PaymentInfoFragment paymentInfoFragment) {
                this.paymentInfoFragment = Utils.checkNotNull(paymentInfoFragment, "paymentInfoFragment == null");
            }

            /**
             * writeFragment writes the fragment's aliased fields into the current object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(PaymentInfoFragments.this.paymentInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PaymentInfoFragment paymentInfoFragment() {
                return this.paymentInfoFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BookShelfQuery.PaymentInfo.PaymentInfoFragments) {
                    BookShelfQuery.PaymentInfo.PaymentInfoFragments that = (BookShelfQuery.PaymentInfo.PaymentInfoFragments) o;
                    return this.paymentInfoFragment.equals(that.paymentInfoFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h = h * 1000003 ^ this.paymentInfoFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{paymentInfoFragment=" + this.paymentInfoFragment + "}";
                }

                return this.$toString;
            }

            public static final class PaymentInfoFragmentsMapper implements ResponseFieldMapper<BookShelfQuery.PaymentInfo.PaymentInfoFragments> {
                /**
                 * An unconditioned fragment field, so it is read for any __typename of the payment
                 * object.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final PaymentInfoFragment.PaymentInfoFragmentMapper paymentInfoFragmentMapper = new PaymentInfoFragment.PaymentInfoFragmentMapper();

                /**
                 * Runs the shared PaymentInfoFragmentMapper on this object's reader and wraps its
                 * result.
                 */
                public PaymentInfoFragments map(ResponseReader reader) {
                    PaymentInfoFragment paymentInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PaymentInfoFragment>() {
                        @Override
                        public PaymentInfoFragment read(ResponseReader reader) {

                            return paymentInfoFragmentMapper.map(reader);
                        }
                    });
                    return new PaymentInfoFragments(paymentInfoFragment);
                }
            }
        }
    }

    /**
     * An item of voices whose __typename matched DalteNixVoice. Its shape is the same as
     * AsDalteNixVoice1, but it is a separate type.
     */
    public static class AsDalteNixVoice implements DalteNixVoiceUnion {
        /**
         * Same five entries and positions as in AsDalteNixVoice1. The mapper and the marshaller
         * below index into this array, not that one.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isFollowRead", "isFollowRead", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isPointRead", "isPointRead", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("paymentInfo", "paymentInfo", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        final boolean isFollowRead;
        final boolean isPointRead;
        @NotNull
        final PaymentInfo paymentInfo;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Null checks cover typename, id and paymentInfo. The two primitive flags cannot be null
         * at this point.
         */
        public AsDalteNixVoice(@NotNull String typename, @NotNull String id, boolean isFollowRead, boolean isPointRead, @NotNull PaymentInfo paymentInfo) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.isFollowRead = isFollowRead;
            this.isPointRead = isPointRead;
            this.paymentInfo = Utils.checkNotNull(paymentInfo, "paymentInfo == null");
        }

        /**
         * Writes the five fields in FIELDS order, with paymentInfo nested through its own
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AsDalteNixVoice.FIELDS[0], AsDalteNixVoice.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) AsDalteNixVoice.FIELDS[1], AsDalteNixVoice.this.id);
                    writer.writeBoolean(AsDalteNixVoice.FIELDS[2], AsDalteNixVoice.this.isFollowRead);
                    writer.writeBoolean(AsDalteNixVoice.FIELDS[3], AsDalteNixVoice.this.isPointRead);
                    writer.writeObject(AsDalteNixVoice.FIELDS[4], AsDalteNixVoice.this.paymentInfo.marshaller());
                }
            };
        }

        @NotNull
        public String id() {
            return this.id;
        }

        public boolean isFollowRead() {
            return this.isFollowRead;
        }

        public boolean isPointRead() {
            return this.isPointRead;
        }

        @NotNull
        public PaymentInfo paymentInfo() {
            return this.paymentInfo;
        }

        /**
         * Compares all five fields. An AsDalteNixVoice1 with identical values is still unequal,
         * because the instanceof test is for this class.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.AsDalteNixVoice) {
                BookShelfQuery.AsDalteNixVoice that = (BookShelfQuery.AsDalteNixVoice) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && this.isFollowRead == that.isFollowRead && this.isPointRead == that.isPointRead && this.paymentInfo.equals(that.paymentInfo);
            } else {
                return false;
            }
        }

        /**
         * Boolean flags contribute 1231 for true or 1237 for false. For example, isPointRead false
         * folds in as h * 1000003 ^ 1237.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ Boolean.valueOf(this.isFollowRead).hashCode();
                h = h * 1000003 ^ Boolean.valueOf(this.isPointRead).hashCode();
                h = h * 1000003 ^ this.paymentInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached after the first call. It includes paymentInfo's string.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsDalteNixVoice{__typename=" + this.typename + ", id=" + this.id + ", isFollowRead=" + this.isFollowRead + ", isPointRead=" + this.isPointRead + ", paymentInfo=" + this.paymentInfo + "}";
            }

            return this.$toString;
        }

        /**
         * One PaymentInfoMapper per voice mapper, reused for every item.
         */
        public static final class AsDalteNixVoiceMapper implements ResponseFieldMapper<AsDalteNixVoice> {
            final PaymentInfo.PaymentInfoMapper paymentInfoMapper = new PaymentInfo.PaymentInfoMapper();

            public AsDalteNixVoice map(ResponseReader reader) {
                String typename = reader.readString(AsDalteNixVoice.FIELDS[0]);
                // The cast assumes the ID adapter returns a String.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AsDalteNixVoice.FIELDS[1]);
                // Same primitive-boolean rule as AsDalteNixVoice1Mapper: both flags must be
                // present in every DalteNixVoice.
                boolean isFollowRead = reader.readBoolean(AsDalteNixVoice.FIELDS[2]);
                boolean isPointRead = reader.readBoolean(AsDalteNixVoice.FIELDS[3]);
                // paymentInfo is required. A null read here is rejected by the constructor.
                PaymentInfo paymentInfo = reader.readObject(AsDalteNixVoice.FIELDS[4], new ResponseReader.ObjectReader<PaymentInfo>() {
                    @Override
                    public PaymentInfo read(ResponseReader reader) {

                        return paymentInfoMapper.map(reader);
                    }
                });
                return new AsDalteNixVoice(typename, id, isFollowRead, isPointRead, paymentInfo);
            }
        }
    }

    /**
     * The element type of dalteNixModes.voices. It is kept apart from DalteNixVoiceUnion1,
     * so the two cannot be used in place of each other.
     */
    public interface DalteNixVoiceUnion {
        /**
         * Lets any item of voices be written back without knowing its case.
         */
        ResponseFieldMarshaller marshaller();

        /**
         * Keeps one mapper per case, created once and reused for every list item.
         */
        final class DalteNixVoiceUnionMapper implements ResponseFieldMapper<BookShelfQuery.DalteNixVoiceUnion> {
            /**
             * Must match the "... on DalteNixVoice" selection under dalteNixModes.voices in
             * QUERY_DOCUMENT, just as the currentVoice mapper does for its own selection.
             */
            static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DalteNixVoice"})}))};
            /**
             * Handles items whose __typename satisfies the DalteNixVoice condition.
             */
            final AsDalteNixVoice.AsDalteNixVoiceMapper asDalteNixVoiceMapper = new AsDalteNixVoice.AsDalteNixVoiceMapper();
            final AsDalteNixModeVoiceUnion.AsDalteNixModeVoiceUnionMapper asDalteNixModeVoiceUnionMapper = new AsDalteNixModeVoiceUnion.AsDalteNixModeVoiceUnionMapper();

            /**
             * Same two-step decision as DalteNixVoiceUnion1Mapper. A non-null result from the
             * conditioned fragment wins; otherwise only __typename is kept.
             */
            public BookShelfQuery.DalteNixVoiceUnion map(ResponseReader reader) {
                AsDalteNixVoice asDalteNixVoice = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsDalteNixVoice>() {
                    @Override
                    public AsDalteNixVoice read(ResponseReader reader) {

                        return asDalteNixVoiceMapper.map(reader);
                    }
                });
                if (asDalteNixVoice != null) {
                    return asDalteNixVoice;
                } else {
                    // Reads the fallback from the same reader, so the item's __typename is still
                    // available.
                    AsDalteNixModeVoiceUnion asDalteNixModeVoiceUnion = this.asDalteNixModeVoiceUnionMapper.map(reader);
                    return asDalteNixModeVoiceUnion;
                }
            }
        }
    }

    /**
     * One entry of dalteNixModes. id is required; officialReadingVoiceId and voices may be
     * null.
     */
    public static class DalteNixMode2 {
        /**
         * voices is a nullable list and officialReadingVoiceId is a nullable ID. typename and id
         * are required.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("voices", "voices", null, true, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @Nullable
        final String officialReadingVoiceId;
        @Nullable
        final List<DalteNixVoiceUnion> voices;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The voices list is stored as the reference passed in, and no copy is made here.
         */
        public DalteNixMode2(@NotNull String typename, @NotNull String id, @Nullable String officialReadingVoiceId, @Nullable List<DalteNixVoiceUnion> voices) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.officialReadingVoiceId = officialReadingVoiceId;
            this.voices = voices;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        /**
         * Writes typename and id, then the nullable officialReadingVoiceId, then the voices list.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixMode2.FIELDS[0], DalteNixMode2.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[1], DalteNixMode2.this.id);
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[2], DalteNixMode2.this.officialReadingVoiceId);
                    // Each element is written by its own union case. A null element would throw
                    // NullPointerException at $item.marshaller().
                    writer.writeList(DalteNixMode2.FIELDS[3], DalteNixMode2.this.voices, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                DalteNixVoiceUnion $item = (DalteNixVoiceUnion) iterator.next();
                                listItemWriter.writeObject($item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Nullable
        public String officialReadingVoiceId() {
            return this.officialReadingVoiceId;
        }

        @Nullable
        public List<DalteNixVoiceUnion> voices() {
            return this.voices;
        }

        /**
         * List equality compares elements pairwise in order, so the same voices in a different
         * order make two modes unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.DalteNixMode2) {
                BookShelfQuery.DalteNixMode2 that = (BookShelfQuery.DalteNixMode2) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.officialReadingVoiceId == null ? that.officialReadingVoiceId == null : this.officialReadingVoiceId.equals(that.officialReadingVoiceId)) && (this.voices == null ? that.voices == null : this.voices.equals(that.voices));
            } else {
                return false;
            }
        }

        /**
         * The nullable officialReadingVoiceId and voices each contribute 0 when null. With both
         * null, the last two steps reduce to h * 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ (this.officialReadingVoiceId == null ? 0 : this.officialReadingVoiceId.hashCode());
                h = h * 1000003 ^ (this.voices == null ? 0 : this.voices.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // The printed label is "DalteNixMode", without the 2.
                this.$toString = "DalteNixMode{__typename=" + this.typename + ", id=" + this.id + ", officialReadingVoiceId=" + this.officialReadingVoiceId + ", voices=" + this.voices + "}";
            }

            return this.$toString;
        }

        /**
         * The union mapper for list items is created once and reused for every item.
         */
        public static final class DalteNixModeMapper implements ResponseFieldMapper<DalteNixMode2> {
            final DalteNixVoiceUnion.DalteNixVoiceUnionMapper voiceUnionMapper = new DalteNixVoiceUnion.DalteNixVoiceUnionMapper();

            public DalteNixMode2 map(ResponseReader reader) {
                String typename = reader.readString(DalteNixMode2.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[1]);
                // officialReadingVoiceId may be null, and the cast to String allows that.
                String officialReadingVoiceId = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[2]);
                // Each item is opened as an object and resolved by the union mapper, so one list
                // can hold both DalteNixVoice items and fallback items.
                List<DalteNixVoiceUnion> voices = reader.readList(DalteNixMode2.FIELDS[3], new ResponseReader.ListReader<DalteNixVoiceUnion>() {
                    public DalteNixVoiceUnion read(ResponseReader.ListItemReader listItemReader) {

                        return listItemReader.readObject(new ResponseReader.ObjectReader<DalteNixVoiceUnion>() {
                            @Override
                            public DalteNixVoiceUnion read(ResponseReader reader) {

                                return voiceUnionMapper.map(reader);
                            }
                        });
                    }
                });
                return new DalteNixMode2(typename, id, officialReadingVoiceId, voices);
            }
        }
    }

    /**
     * currentDalteNix of a group. typename, id, name and status are required, and the rest may
     * be null.
     */
    public static class CurrentDalteNix {
        /**
         * status is declared as a plain String field and turned into ShelfStatusEnum in the
         * mapper. coverUrl uses the URI custom type, and publishedAt uses DATETIME but is read
         * back as a String.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("dalteNixModes", "dalteNixModes", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("currentDalteNixMode", "currentDalteNixMode", null, true, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @Nullable
        final String encodedBookId;
        @NotNull
        final String name;
        @Nullable
        final URI coverUrl;
        @NotNull
        final ShelfStatusEnum status;
        @Nullable
        final String publishedAt;
        @Nullable
        final List<DalteNixMode2> dalteNixModes;
        @Nullable
        final BookShelfQuery.CurrentDalteNixMode currentDalteNixMode;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * typename, id, name and status are null-checked. The other five are stored as given,
         * lists included, with no copy.
         */
        public CurrentDalteNix(@NotNull String typename, @NotNull String id, @Nullable String encodedBookId, @NotNull String name, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String publishedAt, @Nullable List<DalteNixMode2> dalteNixModes, @Nullable BookShelfQuery.CurrentDalteNixMode currentDalteNixMode) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.encodedBookId = encodedBookId;
            this.name = Utils.checkNotNull(name, "name == null");
            this.coverUrl = coverUrl;
            this.status = Utils.checkNotNull(status, "status == null");
            this.publishedAt = publishedAt;
            this.dalteNixModes = dalteNixModes;
            this.currentDalteNixMode = currentDalteNixMode;
        }

        @Nullable
        public URI coverUrl() {
            return this.coverUrl;
        }

        @Nullable
        public BookShelfQuery.CurrentDalteNixMode currentDalteNixMode() {
            return this.currentDalteNixMode;
        }

        @Nullable
        public String encodedBookId() {
            return this.encodedBookId;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        /**
         * Writes the nine fields in FIELDS order. The positions must stay in line with the
         * mapper's reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentDalteNix.FIELDS[0], CurrentDalteNix.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentDalteNix.FIELDS[1], CurrentDalteNix.this.id);
                    // encodedBookId is nullable, so a null is written as null.
                    writer.writeString(CurrentDalteNix.FIELDS[2], CurrentDalteNix.this.encodedBookId);
                    writer.writeString(CurrentDalteNix.FIELDS[3], CurrentDalteNix.this.name);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentDalteNix.FIELDS[4], CurrentDalteNix.this.coverUrl);
                    // The enum is written as its raw string, which is the form the mapper reads.
                    writer.writeString(CurrentDalteNix.FIELDS[5], CurrentDalteNix.this.status.rawValue());
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentDalteNix.FIELDS[6], CurrentDalteNix.this.publishedAt);
                    // Each mode writes itself. A null entry in the list would throw at
                    // $item.marshaller().
                    writer.writeList(CurrentDalteNix.FIELDS[7], CurrentDalteNix.this.dalteNixModes, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                DalteNixMode2 $item = (DalteNixMode2) iterator.next();
                                listItemWriter.writeObject($item.marshaller());
                            }

                        }
                    });
                    // An absent currentDalteNixMode is written as null, matching its nullable
                    // declaration in FIELDS.
                    writer.writeObject(CurrentDalteNix.FIELDS[8], CurrentDalteNix.this.currentDalteNixMode != null ? CurrentDalteNix.this.currentDalteNixMode.marshaller() : null);
                }
            };
        }

        @NotNull
        public String name() {
            return this.name;
        }

        @Nullable
        public List<DalteNixMode2> dalteNixModes() {
            return this.dalteNixModes;
        }

        @Nullable
        public String publishedAt() {
            return this.publishedAt;
        }

        @NotNull
        public ShelfStatusEnum status() {
            return this.status;
        }

        /**
         * Null-safe comparisons on the five nullable fields. The required fields are compared
         * directly.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.CurrentDalteNix) {
                BookShelfQuery.CurrentDalteNix that = (BookShelfQuery.CurrentDalteNix) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.encodedBookId == null ? that.encodedBookId == null : this.encodedBookId.equals(that.encodedBookId)) && this.name.equals(that.name) && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl)) && this.status.equals(that.status) && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt)) && (this.dalteNixModes == null ? that.dalteNixModes == null : this.dalteNixModes.equals(that.dalteNixModes)) && (this.currentDalteNixMode == null ? that.currentDalteNixMode == null : this.currentDalteNixMode.equals(that.currentDalteNixMode));
            } else {
                return false;
            }
        }

        /**
         * Nine fold steps in field order. Each null field contributes 0, so for example a null
         * coverUrl step is just h * 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ (this.encodedBookId == null ? 0 : this.encodedBookId.hashCode());
                h = h * 1000003 ^ this.name.hashCode();
                h = h * 1000003 ^ (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
                h = h * 1000003 ^ this.status.hashCode();
                h = h * 1000003 ^ (this.publishedAt == null ? 0 : this.publishedAt.hashCode());
                h = h * 1000003 ^ (this.dalteNixModes == null ? 0 : this.dalteNixModes.hashCode());
                h = h * 1000003 ^ (this.currentDalteNixMode == null ? 0 : this.currentDalteNixMode.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached on the first call. It embeds the full strings of the modes and of the current
         * mode.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CurrentDalteNix{__typename=" + this.typename + ", id=" + this.id + ", encodedBookId=" + this.encodedBookId + ", name=" + this.name + ", coverUrl=" + this.coverUrl + ", status=" + this.status + ", publishedAt=" + this.publishedAt + ", dalteNixModes=" + this.dalteNixModes + ", currentDalteNixMode=" + this.currentDalteNixMode + "}";
            }

            return this.$toString;
        }

        /**
         * Both child mappers are built once with this mapper and reused for every item.
         */
        public static final class CurrentDalteNixMapper implements ResponseFieldMapper<CurrentDalteNix> {
            final DalteNixMode2.DalteNixModeMapper dalteNixModeMapper = new DalteNixMode2.DalteNixModeMapper();
            final BookShelfQuery.CurrentDalteNixMode.CurrentDalteNixModeMapper currentDalteNixModeMapper = new BookShelfQuery.CurrentDalteNixMode.CurrentDalteNixModeMapper();

            public BookShelfQuery.CurrentDalteNix map(ResponseReader reader) {
                String typename = reader.readString(BookShelfQuery.CurrentDalteNix.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) BookShelfQuery.CurrentDalteNix.FIELDS[1]);
                String encodedBookId = reader.readString(BookShelfQuery.CurrentDalteNix.FIELDS[2]);
                // name is required. A null here makes the constructor throw.
                String name = reader.readString(BookShelfQuery.CurrentDalteNix.FIELDS[3]);
                // The cast assumes the URI adapter returns java.net.URI, and a null coverUrl
                // passes through as null.
                URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) BookShelfQuery.CurrentDalteNix.FIELDS[4]);
                String statusValue = reader.readString(BookShelfQuery.CurrentDalteNix.FIELDS[5]);
                // A missing status leaves the value null, and the CurrentDalteNix constructor
                // then fails on its checkNotNull. A status string the enum does not know goes
                // through safeValueOf instead of valueOf, so it does not throw here.
                ShelfStatusEnum status = statusValue != null ? ShelfStatusEnum.safeValueOf(statusValue) : null;
                // The DATETIME value is cast to String, so the adapter is expected to yield the
                // raw text form.
                String publishedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) BookShelfQuery.CurrentDalteNix.FIELDS[6]);
                // dalteNixModes is nullable in FIELDS; a null list is stored as null, not as an
                // empty list.
                List<DalteNixMode2> dalteNixModes = reader.readList(BookShelfQuery.CurrentDalteNix.FIELDS[7], new ResponseReader.ListReader<DalteNixMode2>() {
                    public DalteNixMode2 read(ResponseReader.ListItemReader listItemReader) {

                        return listItemReader.readObject(new ResponseReader.ObjectReader<DalteNixMode2>() {
                            @Override
                            public DalteNixMode2 read(ResponseReader reader) {

                                return dalteNixModeMapper.map(reader);
                            }
                        });
                    }
                });
                // A null currentDalteNixMode is kept as null, which the constructor allows.
                BookShelfQuery.CurrentDalteNixMode currentDalteNixMode = reader.readObject(BookShelfQuery.CurrentDalteNix.FIELDS[8], new ResponseReader.ObjectReader<BookShelfQuery.CurrentDalteNixMode>() {
                    @Override
                    public BookShelfQuery.CurrentDalteNixMode read(ResponseReader reader) {

                        return currentDalteNixModeMapper.map(reader);
                    }
                });
                return new BookShelfQuery.CurrentDalteNix(typename, id, encodedBookId, name, coverUrl, status, publishedAt, dalteNixModes, currentDalteNixMode);
            }
        }
    }

    /**
     * dalteNixGroup of a bookshelf node. currentDalteNix is required, and publishedAt may be
     * null.
     */
    public static class DalteNixGroup2 {
        /**
         * currentDalteNix is a required object and publishedAt a nullable DATETIME read as a
         * String.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @Nullable
        final String publishedAt;
        @NotNull
        final BookShelfQuery.CurrentDalteNix currentDalteNix;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * typename and id are checked. publishedAt is stored as given.
         */
        public DalteNixGroup2(@NotNull String typename, @NotNull String id, @Nullable String publishedAt, @NotNull BookShelfQuery.CurrentDalteNix currentDalteNix) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.publishedAt = publishedAt;
            // currentDalteNix is required. A group without one fails here, although
            // BookshelfNode may carry no group at all.
            this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
        }

        @NotNull
        public BookShelfQuery.CurrentDalteNix currentDalteNix() {
            return this.currentDalteNix;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        /**
         * Writes typename, id and publishedAt, then nests currentDalteNix through its own
         * marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixGroup2.FIELDS[0], DalteNixGroup2.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[1], DalteNixGroup2.this.id);
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[2], DalteNixGroup2.this.publishedAt);
                    writer.writeObject(DalteNixGroup2.FIELDS[3], DalteNixGroup2.this.currentDalteNix.marshaller());
                }
            };
        }

        /**
         * Compares all four fields, null-safe only on publishedAt.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.DalteNixGroup2) {
                BookShelfQuery.DalteNixGroup2 that = (BookShelfQuery.DalteNixGroup2) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt)) && this.currentDalteNix.equals(that.currentDalteNix);
            } else {
                return false;
            }
        }

        /**
         * publishedAt contributes 0 when null. The other three fold in their own hashes.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ (this.publishedAt == null ? 0 : this.publishedAt.hashCode());
                h = h * 1000003 ^ this.currentDalteNix.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // The printed label is "DalteNixGroup", without the 2.
                this.$toString = "DalteNixGroup{__typename=" + this.typename + ", id=" + this.id + ", publishedAt=" + this.publishedAt + ", currentDalteNix=" + this.currentDalteNix + "}";
            }

            return this.$toString;
        }

        /**
         * The CurrentDalteNixMapper is built once here. It in turn builds the mode and voice
         * mappers below it.
         */
        public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup2> {
            final CurrentDalteNix.CurrentDalteNixMapper currentDalteNixMapper = new CurrentDalteNix.CurrentDalteNixMapper();

            public BookShelfQuery.DalteNixGroup2 map(ResponseReader reader) {
                String typename = reader.readString(DalteNixGroup2.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[1]);
                // A null publishedAt passes through the cast as null.
                String publishedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[2]);
                // A null currentDalteNix is returned as null here and then rejected by the
                // constructor check.
                BookShelfQuery.CurrentDalteNix currentDalteNix = reader.readObject(DalteNixGroup2.FIELDS[3], new ResponseReader.ObjectReader<BookShelfQuery.CurrentDalteNix>() {
                    @Override
                    public BookShelfQuery.CurrentDalteNix read(ResponseReader reader) {

                        return currentDalteNixMapper.map(reader);
                    }
                });
                return new BookShelfQuery.DalteNixGroup2(typename, id, publishedAt, currentDalteNix);
            }
        }
    }

    /**
     * One element of bookshelves.nodes. typename, id and createdAt are required, and
     * dalteNixGroup may be null.
     */
    public static class BookshelfNode {
        /**
         * createdAt is a required DATETIME read as a String. dalteNixGroup is the only nullable
         * field.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        final String id;
        @NotNull
        final String createdAt;
        @Nullable
        final BookShelfQuery.DalteNixGroup2 dalteNixGroup;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * typename, id and createdAt are required and throw NullPointerException when null.
         */
        public BookshelfNode(@NotNull String typename, @NotNull String id, @NotNull String createdAt, @Nullable BookShelfQuery.DalteNixGroup2 dalteNixGroup) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
            // dalteNixGroup may be null, so callers must check it before reaching the picture
            // book.
            this.dalteNixGroup = dalteNixGroup;
        }

        @NotNull
        public String createdAt() {
            return this.createdAt;
        }

        /**
         * Writes typename, id and createdAt, then the group.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookshelfNode.FIELDS[0], BookshelfNode.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) BookshelfNode.FIELDS[1], BookshelfNode.this.id);
                    writer.writeCustom((ResponseField.CustomTypeField) BookshelfNode.FIELDS[2], BookshelfNode.this.createdAt);
                    // An absent dalteNixGroup is written as null. Its FIELDS entry marks it
                    // nullable.
                    writer.writeObject(BookshelfNode.FIELDS[3], BookshelfNode.this.dalteNixGroup != null ? BookshelfNode.this.dalteNixGroup.marshaller() : null);
                }
            };
        }

        @Nullable
        public BookShelfQuery.DalteNixGroup2 dalteNixGroup() {
            return this.dalteNixGroup;
        }

        /**
         * Null-safe on dalteNixGroup only. Two nodes without a group are equal when the other
         * three fields match.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.BookshelfNode) {
                BookShelfQuery.BookshelfNode that = (BookShelfQuery.BookshelfNode) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && this.createdAt.equals(that.createdAt) && (this.dalteNixGroup == null ? that.dalteNixGroup == null : this.dalteNixGroup.equals(that.dalteNixGroup));
            } else {
                return false;
            }
        }

        /**
         * A null dalteNixGroup contributes 0 in the last step.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.id.hashCode();
                h = h * 1000003 ^ this.createdAt.hashCode();
                h = h * 1000003 ^ (this.dalteNixGroup == null ? 0 : this.dalteNixGroup.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * The printed label is Node, not BookshelfNode.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Node{__typename=" + this.typename + ", id=" + this.id + ", createdAt=" + this.createdAt + ", dalteNixGroup=" + this.dalteNixGroup + "}";
            }

            return this.$toString;
        }

        /**
         * The group mapper is built once and reused for every node in the list.
         */
        public static final class BookshelfNodeMapper implements ResponseFieldMapper<BookshelfNode> {
            final DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup2.DalteNixGroupMapper();

            public BookShelfQuery.BookshelfNode map(ResponseReader reader) {
                String typename = reader.readString(BookshelfNode.FIELDS[0]);
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) BookshelfNode.FIELDS[1]);
                // The DATETIME value is cast to String. A null fails the constructor check.
                String createdAt = (String) reader.readCustomType((ResponseField.CustomTypeField) BookshelfNode.FIELDS[2]);
                // A null group is kept as null, so the node is still built.
                BookShelfQuery.DalteNixGroup2 dalteNixGroup = reader.readObject(BookshelfNode.FIELDS[3], new ResponseReader.ObjectReader<BookShelfQuery.DalteNixGroup2>() {
                    @Override
                    public BookShelfQuery.DalteNixGroup2 read(ResponseReader reader) {

                        return dalteNixGroupMapper.map(reader);
                    }
                });
                return new BookShelfQuery.BookshelfNode(typename, id, createdAt, dalteNixGroup);
            }
        }
    }

    /**
     * Holds one popup entry: its __typename plus the PopupFragment fields, which in turn include
     * button and image fragments.
     */
    public static class Popup2 {
        /**
         * FIELDS[0] is the __typename key both the mapper and the marshaller use.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final PopupFragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required. A popup without its fragment fails here.
         */
        public Popup2(@NotNull String typename, @NotNull PopupFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PopupFragments fragments() {
            return this.fragments;
        }

        /**
         * Flat output: __typename and then the fragment's fields, as PopupMapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Popup2.FIELDS[0], Popup2.this.typename);
                    Popup2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares typename and the wrapped fragment.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.Popup2) {
                BookShelfQuery.Popup2 that = (BookShelfQuery.Popup2) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Two fold steps, typename then fragments, memoized after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * The printed label is Popup, not Popup2.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Popup{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * The fragments mapper is built once and reused for every popup in the list.
         */
        public static final class PopupMapper implements ResponseFieldMapper<Popup2> {
            final PopupFragments.PopupFragmentsMapper fragmentsMapper = new PopupFragments.PopupFragmentsMapper();

            public BookShelfQuery.Popup2 map(ResponseReader reader) {
                String typename = reader.readString(BookShelfQuery.Popup2.FIELDS[0]);
                BookShelfQuery.Popup2.PopupFragments fragments = this.fragmentsMapper.map(reader);
                return new BookShelfQuery.Popup2(typename, fragments);
            }
        }

        /**
         * Wraps the PopupFragment spread, keeping it readable and writable as one unit.
         */
        public static class PopupFragments {
            @NotNull
            final PopupFragment popupFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment is required. A null fragment read throws here.
             */
            public PopupFragments(@NotNull PopupFragment popupFragment) {
                this.popupFragment = Utils.checkNotNull(popupFragment, "popupFragment == null");
            }

            /**
             * Writes the fragment's fields into the popup object itself.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(PopupFragments.this.popupFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PopupFragment popupFragment() {
                return this.popupFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BookShelfQuery.Popup2.PopupFragments) {
                    BookShelfQuery.Popup2.PopupFragments that = (BookShelfQuery.Popup2.PopupFragments) o;
                    return this.popupFragment.equals(that.popupFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h = h * 1000003 ^ this.popupFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{popupFragment=" + this.popupFragment + "}";
                }

                return this.$toString;
            }

            public static final class PopupFragmentsMapper implements ResponseFieldMapper<Popup2.PopupFragments> {
                /**
                 * An unconditioned fragment field, so it is read for any popup __typename.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};
                final PopupFragment.PopupFragmentMapper popupFragmentMapper = new PopupFragment.PopupFragmentMapper();

                /**
                 * Runs PopupFragmentMapper on this popup's reader and wraps the result.
                 */
                public PopupFragments map(ResponseReader reader) {
                    PopupFragment popupFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PopupFragment>() {
                        @Override
                        public PopupFragment read(ResponseReader reader) {

                            return popupFragmentMapper.map(reader);
                        }
                    });
                    return new PopupFragments(popupFragment);
                }
            }
        }
    }

    /**
     * One page of the bookshelf: the total count, the viewer's last visit time, an optional list
     * of popups, the page's nodes and the paging cursors.
     */
    public static class Bookshelves {
        /**
         * popup is a nullable list read with forList. nodes and pageInfo are required, and
         * totalCount is a non-null Int.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("viewerLastVisitedAt", "viewerLastVisitedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("popup", "popup", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList())};
        @NotNull
        final String typename;
        /**
         * A primitive, so it always holds a number once built. A null in the response fails
         * earlier, in the mapper.
         */
        final int totalCount;
        @Nullable
        final String viewerLastVisitedAt;
        @Nullable
        final List<Popup2> popup;
        @NotNull
        final List<BookshelfNode> nodes;
        @NotNull
        final PageInfo2 pageInfo;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * typename, nodes and pageInfo are null-checked. The two lists are stored as given,
         * without copying.
         */
        public Bookshelves(@NotNull String typename, int totalCount, @Nullable String viewerLastVisitedAt, @Nullable List<Popup2> popup, @NotNull List<BookshelfNode> nodes, @NotNull PageInfo2 pageInfo) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.totalCount = totalCount;
            this.viewerLastVisitedAt = viewerLastVisitedAt;
            this.popup = popup;
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Writes the six fields in FIELDS order: scalars first, then the two lists, then pageInfo.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Bookshelves.FIELDS[0], Bookshelves.this.typename);
                    writer.writeInt(Bookshelves.FIELDS[1], Bookshelves.this.totalCount);
                    writer.writeCustom((ResponseField.CustomTypeField) Bookshelves.FIELDS[2], Bookshelves.this.viewerLastVisitedAt);
                    // Each popup writes itself. A null element would throw at $item.marshaller().
                    writer.writeList(Bookshelves.FIELDS[3], Bookshelves.this.popup, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                Popup2 $item = (Popup2) iterator.next();
                                listItemWriter.writeObject($item.marshaller());
                            }

                        }
                    });
                    // Each node writes itself, with its own nested group and the group's children.
                    writer.writeList(Bookshelves.FIELDS[4], Bookshelves.this.nodes, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                BookshelfNode $item = (BookshelfNode) iterator.next();
                                listItemWriter.writeObject($item.marshaller());
                            }

                        }
                    });
                    // pageInfo is required, so it is written unconditionally.
                    writer.writeObject(Bookshelves.FIELDS[5], Bookshelves.this.pageInfo.marshaller());
                }
            };
        }

        @NotNull
        public List<BookshelfNode> nodes() {
            return this.nodes;
        }

        @NotNull
        public PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        @Nullable
        public List<Popup2> popup() {
            return this.popup;
        }

        @Nullable
        public String viewerLastVisitedAt() {
            return this.viewerLastVisitedAt;
        }

        /**
         * Compares all six fields. The lists are compared element by element in order.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.Bookshelves) {
                BookShelfQuery.Bookshelves that = (BookShelfQuery.Bookshelves) o;
                return this.typename.equals(that.typename) && this.totalCount == that.totalCount && (this.viewerLastVisitedAt == null ? that.viewerLastVisitedAt == null : this.viewerLastVisitedAt.equals(that.viewerLastVisitedAt)) && (this.popup == null ? that.popup == null : this.popup.equals(that.popup)) && this.nodes.equals(that.nodes) && this.pageInfo.equals(that.pageInfo);
            } else {
                return false;
            }
        }

        /**
         * totalCount is folded in directly, with no hashCode call. For example, a totalCount of 3
         * makes that step h * 1000003 ^ 3.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.totalCount;
                h = h * 1000003 ^ (this.viewerLastVisitedAt == null ? 0 : this.viewerLastVisitedAt.hashCode());
                h = h * 1000003 ^ (this.popup == null ? 0 : this.popup.hashCode());
                h = h * 1000003 ^ this.nodes.hashCode();
                h = h * 1000003 ^ this.pageInfo.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached on the first call. It can be long, because it embeds every node string.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Bookshelves{__typename=" + this.typename + ", totalCount=" + this.totalCount + ", viewerLastVisitedAt=" + this.viewerLastVisitedAt + ", popup=" + this.popup + ", nodes=" + this.nodes + ", pageInfo=" + this.pageInfo + "}";
            }

            return this.$toString;
        }

        /**
         * The three child mappers are built once and reused for all list items.
         */
        public static final class BookshelvesMapper implements ResponseFieldMapper<Bookshelves> {
            final Popup2.PopupMapper popupMapper = new Popup2.PopupMapper();
            final BookshelfNode.BookshelfNodeMapper nodeMapper = new BookshelfNode.BookshelfNodeMapper();
            final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

            public BookShelfQuery.Bookshelves map(ResponseReader reader) {
                String typename = reader.readString(BookShelfQuery.Bookshelves.FIELDS[0]);
                // readInt returns a boxed Integer, which is unboxed into int here, so a null
                // totalCount throws NullPointerException on this line.
                int totalCount = reader.readInt(BookShelfQuery.Bookshelves.FIELDS[1]);
                // A null viewerLastVisitedAt passes through the cast as null.
                String viewerLastVisitedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) BookShelfQuery.Bookshelves.FIELDS[2]);
                List<Popup2> popup = reader.readList(BookShelfQuery.Bookshelves.FIELDS[3], new ResponseReader.ListReader<Popup2>() {
                    public BookShelfQuery.Popup2 read(ResponseReader.ListItemReader listItemReader) {

                        return listItemReader.readObject(new ResponseReader.ObjectReader<Popup2>() {
                            @Override
                            public Popup2 read(ResponseReader reader) {

                                return popupMapper.map(reader);
                            }
                        });
                    }
                });
                // If the nodes read gives null, the constructor check throws. An empty list is
                // kept and gives a page with no nodes.
                List<BookshelfNode> nodes = reader.readList(BookShelfQuery.Bookshelves.FIELDS[4], new ResponseReader.ListReader<BookshelfNode>() {
                    public BookShelfQuery.BookshelfNode read(ResponseReader.ListItemReader listItemReader) {

                        return listItemReader.readObject(new ResponseReader.ObjectReader<BookshelfNode>() {
                            @Override
                            public BookshelfNode read(ResponseReader reader) {

                                return nodeMapper.map(reader);
                            }
                        });
                    }
                });
                // pageInfo is required. A null read here is rejected by the constructor.
                BookShelfQuery.PageInfo2 pageInfo = reader.readObject(BookShelfQuery.Bookshelves.FIELDS[5], new ResponseReader.ObjectReader<BookShelfQuery.PageInfo2>() {
                    @Override
                    public BookShelfQuery.PageInfo2 read(ResponseReader reader) {

                        return pageInfoMapper.map(reader);
                    }
                });
                return new BookShelfQuery.Bookshelves(typename, totalCount, viewerLastVisitedAt, popup, nodes, pageInfo);
            }
        }
    }

    /**
     * Root of the response. bookshelves is its only field and may be null, so callers must check
     * it before reading any page data.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map ties each bookshelves argument to the query variable of the same name,
         * with kind set to Variable. These names must match both QUERY_DOCUMENT's $-variables and
         * the keys that Variables writes. The field is nullable, matching the Nullable bookshelves
         * below.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("bookshelves", "bookshelves", (new UnmodifiableMapBuilder(5)).put("first", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "after").build()).put("last", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "last").build()).put("before", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "before").build()).put("sourceType", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "sourceType").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};
        @Nullable
        final Bookshelves bookshelves;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * No check is made, because a null bookshelves is a valid response.
         */
        public Data(@Nullable Bookshelves bookshelves) {
            this.bookshelves = bookshelves;
        }

        /**
         * A null bookshelves is written as null. Otherwise the whole tree below it is written
         * through nested marshallers.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(Data.FIELDS[0], Data.this.bookshelves != null ? Data.this.bookshelves.marshaller() : null);
                }
            };
        }

        @Nullable
        public Bookshelves bookshelves() {
            return this.bookshelves;
        }

        /**
         * Null-safe on the single field, so two Data objects with no bookshelves are equal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookShelfQuery.Data) {
                BookShelfQuery.Data that = (BookShelfQuery.Data) o;
                return this.bookshelves == null ? that.bookshelves == null : this.bookshelves.equals(that.bookshelves);
            } else {
                return false;
            }
        }

        /**
         * With bookshelves null the hash is 1 * 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ (this.bookshelves == null ? 0 : this.bookshelves.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{bookshelves=" + this.bookshelves + "}";
            }

            return this.$toString;
        }

        /**
         * The BookshelvesMapper is built once here, and with it the mappers for every level below.
         */
        public static final class DataMapper implements ResponseFieldMapper<BookShelfQuery.Data> {
            final BookShelfQuery.Bookshelves.BookshelvesMapper bookshelvesMapper = new BookShelfQuery.Bookshelves.BookshelvesMapper();

            public BookShelfQuery.Data map(ResponseReader reader) {
                // readObject's result is passed straight to Data, null included.
                BookShelfQuery.Bookshelves bookshelves = reader.readObject(BookShelfQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<BookShelfQuery.Bookshelves>() {
                    @Override
                    public BookShelfQuery.Bookshelves read(ResponseReader reader) {

                        return bookshelvesMapper.map(reader);
                    }
                });
                return new BookShelfQuery.Data(bookshelves);
            }
        }
    }

    /**
     * Holds the five optional variables. valueMap and marshaller both include only those whose
     * Input is defined.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<Integer> firstInput;
        private final Input<String> afterInput;
        private final Input<Integer> lastInput;
        private final Input<String> beforeInput;
        private final Input<BookshelfSourceTypeEnum> sourceTypeInput;
        /**
         * LinkedHashMap keeps insertion order, so the map lists the defined variables in the fixed
         * order first, after, last, before, sourceType. transient marks it as outside any
         * serialized form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        /**
         * Package-private. BookShelfQuery's constructor calls it after its null checks, and a null
         * Input would throw at the first defined read below.
         */
        Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before, Input<BookshelfSourceTypeEnum> sourceType) {
            this.firstInput = first;
            this.afterInput = after;
            this.lastInput = last;
            this.beforeInput = before;
            this.sourceTypeInput = sourceType;
            // Only defined inputs are stored. A defined input whose value is null is stored as a
            // null entry, which LinkedHashMap allows, so the key is present with no value.
            if (first.defined) {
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

            if (sourceType.defined) {
                this.valueMap.put("sourceType", sourceType.value);
            }

        }

        /**
         * Writes the same defined inputs as valueMap holds and in the same order, but reads them
         * from the Input fields and not from the map.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The cast recovers the Integer that first was declared to hold. A defined
                    // null is passed on as null.
                    if (firstInput.defined) {
                        writer.writeInt("first", (Integer) firstInput.value);
                    }

                    if (afterInput.defined) {
                        writer.writeString("after", (String) afterInput.value);
                    }

                    if (lastInput.defined) {
                        writer.writeInt("last", (Integer) lastInput.value);
                    }

                    if (beforeInput.defined) {
                        writer.writeString("before", (String) beforeInput.value);
                    }

                    if (sourceTypeInput.defined) {
                        // The enum is written as its raw string. A defined null sourceType is
                        // written as a null string instead of being skipped.
                        writer.writeString("sourceType", sourceTypeInput.value != null ? ((BookshelfSourceTypeEnum) sourceTypeInput.value).rawValue() : null);
                    }

                }
            };
        }

        /**
         * Returns a read-only view over the map, so callers cannot add or remove variables. It is
         * a view, not a copy.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
