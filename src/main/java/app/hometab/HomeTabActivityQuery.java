/*
 * Describes a parameterless GraphQL query that fetches a nullable list of home-tab activity
 * entries, turns its response into immutable value objects, and writes them back out. The query
 * text selects each entry's __typename plus the HomeTabActivityBaseInfoFragment fields, and the
 * nested mappers follow that shape. DataMapper reads the list, HomeTabActivityMapper reads each
 * item's __typename, and FragmentsMapper passes the same reader on to the fragment's own mapper.
 * The marshallers walk the same tree in the other direction. Each value class caches its hashCode
 * and toString after the first call, which depends on its fields never being reassigned.
 */
package app.hometab;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.HomeTabActivityBaseInfoFragment;

/**
 * Data is both the raw and the wrapped result type, so wrapData returns its argument unchanged;
 * the query takes no variables.
 */
public final class HomeTabActivityQuery
        implements ApolloOperation.Query<HomeTabActivityQuery.Data, HomeTabActivityQuery.Data, Operation.Variables> {
    /**
     * The text is minified once, when the class loads. The fragment definition must stay in this
     * document because the operation spreads it by name. The server returns only the fields
     * selected here, so anything the fragment mapper reads has to be listed in this fragment.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query homeTabActivity {\n"
            + "  homeTabActivity {\n"
            + "    __typename\n"
            + "    ...HomeTabActivityBaseInfoFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment HomeTabActivityBaseInfoFragment on HomeTabActivity {\n"
            + "  __typename\n"
            + "  type\n"
            + "  uri\n"
            + "  icon\n"
            + "  event\n"
            + "}");

    /**
     * Must agree with the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "homeTabActivity";
        }
    };

    /**
     * The query declares no arguments, so the shared empty variables object is used and no
     * variable values are serialized.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Fixed identifier for this exact query text, used by the request composer when queries are
     * sent by id. If QUERY_DOCUMENT is edited without updating it, the two no longer match.
     */
    public String operationId() {
        return "66abd04c2e52d6c5424d6ea146c441d2e8bb81f1f1b062a0bc8fa9b16b140e5a";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Delegates to the library composer; the two flags decide whether the body carries the
     * persisted-query id, the full document, or both.
     */
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns a new mapper on each call, and each mapper builds its own nested mappers.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    public Data wrapData(Data data) {
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * A single descriptor for the top-level list; the true flag marks it optional, so a null
         * or absent value becomes a null list.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forList("homeTabActivity", "homeTabActivity", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final List<HomeTabActivity> homeTabActivity;

        /**
         * Lazily filled caches. Volatile makes a value written by one thread visible to others,
         * and transient keeps them out of Java serialization.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * No null check here, because a null list is a valid result, unlike the non-null fields of
         * HomeTabActivity.
         */
        public Data(@Nullable List<HomeTabActivity> homeTabActivity) {
            this.homeTabActivity = homeTabActivity;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                // Writes the list under FIELDS[0], the same descriptor DataMapper reads, and
                // writes each element as a nested object through that element's own marshaller.
                public void marshal(ResponseWriter writer) {
                    writer.writeList(FIELDS[0], homeTabActivity, new ResponseWriter.ListWriter() {
                        public void write(List homeTabActivity, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Iterator iterator = homeTabActivity.iterator(); iterator.hasNext();) {
                                HomeTabActivity homeTabActivityItem = (HomeTabActivity) iterator.next();
                                listItemWriter.writeObject(homeTabActivityItem.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Nullable
        public List<HomeTabActivity> getHomeTabActivity() {
            return this.homeTabActivity;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects with null lists are equal. Otherwise List.equals compares the
                // elements in order, using HomeTabActivity.equals.
                return ((this.homeTabActivity == null) ? (that.homeTabActivity == null) : this.homeTabActivity.equals(that.homeTabActivity));
            }
            return false;
        }

        @Override public int hashCode() {
            // Computed only on the first call. With a null list, h is 1 * 1000003 ^ 0 = 1000003;
            // otherwise the list's hash is XORed into 1000003. Changes made later to the list
            // object are not seen, because the result is cached.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.homeTabActivity == null) ? 0 : this.homeTabActivity.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override public String toString() {
            if (cachedToString == null) {
                // Concatenation calls the list's toString, which in turn calls toString on each
                // HomeTabActivity.
                cachedToString = "Data{"
                        + "homeTabActivity=" + homeTabActivity
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One instance is reused for every list element this mapper reads.
             */
            final HomeTabActivity.HomeTabActivityMapper homeTabActivityMapper = new HomeTabActivity.HomeTabActivityMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Each item is read as a nested object and turned into a value by
                // homeTabActivityMapper. A null list from the reader is passed straight to the
                // Data constructor, which accepts it.
                final List<HomeTabActivity> homeTabActivity = reader.readList(FIELDS[0], new ResponseReader.ListReader<HomeTabActivity>() {
                    @Override
                    public HomeTabActivity read(ResponseReader.ListItemReader reader) {
                        return reader
                                .readObject(new ResponseReader.ObjectReader<HomeTabActivity>() {
                                    @Override
                                    public HomeTabActivity read(ResponseReader reader) {
                                        return homeTabActivityMapper.map(reader);
                                    }
                                });
                    }
                });
                return new Data(homeTabActivity);
            }
        }
    }

    public static class HomeTabActivity {
        /**
         * Only FIELDS[0] is read and written in this class; the fragment's fields are handled
         * through Fragments.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public HomeTabActivity(@NotNull String typename, @NotNull Fragments fragments) {
            // Both arguments are checked, so a null __typename fails here with this message
            // instead of later in equals or hashCode.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // __typename goes first, then the fragment writes its own fields into the same
                    // writer, so they sit beside __typename rather than under a separate key.
                    writer.writeString(FIELDS[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HomeTabActivity) {
                HomeTabActivity that = (HomeTabActivity) o;
                // No null checks are needed, because the constructor rejects null for both fields.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            // Starting from 1, h = ((1000003 ^ typename hash) * 1000003) ^ fragments hash. Int
            // overflow wraps without error.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override public String toString() {
            if (cachedToString == null) {
                cachedToString = "HomeTabActivity{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public static final class HomeTabActivityMapper implements ResponseFieldMapper<HomeTabActivity> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public HomeTabActivity map(ResponseReader reader) {
                // __typename and the fragment are read from the same reader at the same object
                // level, since the fragment's fields appear next to __typename in the response.
                String __typename = reader.readString(HomeTabActivity.FIELDS[0]);
                Fragments fragments = fragmentsMapper.map(reader);
                return new HomeTabActivity(__typename, fragments);
            }
        }

        /**
         * Groups the fragment data spread into each item; the fragment is required, so this is
         * never empty.
         */
        public static class Fragments {
            @NotNull
            final HomeTabActivityBaseInfoFragment homeTabActivityBaseInfoFragment;

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull HomeTabActivityBaseInfoFragment homeTabActivityBaseInfoFragment) {
                // Null is rejected here, so if the reader yields no fragment, mapping fails with
                // this message.
                this.homeTabActivityBaseInfoFragment = Utils.checkNotNull(homeTabActivityBaseInfoFragment, "homeTabActivityBaseInfoFragment == null");
            }

            @NotNull
            public HomeTabActivityBaseInfoFragment getHomeTabActivityBaseInfoFragment() {
                return this.homeTabActivityBaseInfoFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the enclosing object
                        // instead of nesting them.
                        writer.writeFragment(homeTabActivityBaseInfoFragment.marshaller());
                    }
                };
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.homeTabActivityBaseInfoFragment.equals(that.homeTabActivityBaseInfoFragment);
                }
                return false;
            }

            @Override public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Only one field contributes, giving h = 1000003 ^ the fragment's hash.
                    h ^= homeTabActivityBaseInfoFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                            + "homeTabActivityBaseInfoFragment=" + homeTabActivityBaseInfoFragment
                            + "}";
                }
                return cachedToString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The single descriptor passed to readFragment, with an empty condition list.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                };

                final HomeTabActivityBaseInfoFragment.HomeTabActivityBaseInfoFragmentMapper homeTabActivityBaseInfoFragmentMapper = new HomeTabActivityBaseInfoFragment.HomeTabActivityBaseInfoFragmentMapper();

                @NotNull
                @Override
                public Fragments map(ResponseReader reader) {
                    // The fragment mapper receives the item-level reader, so it reads the same
                    // fields HomeTabActivityMapper sees, not a nested object.
                    HomeTabActivityBaseInfoFragment homeTabActivityBaseInfoFragment =
                            reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HomeTabActivityBaseInfoFragment>() {
                                @Override
                                public HomeTabActivityBaseInfoFragment read(ResponseReader reader) {
                                    return homeTabActivityBaseInfoFragmentMapper.map(reader);
                                }
                            });
                    return new Fragments(homeTabActivityBaseInfoFragment);
                }
            }
        }
    }
}
