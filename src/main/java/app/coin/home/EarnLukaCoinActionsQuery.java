/*
 * Describes a GraphQL query without variables that requests earnCoinsActivities with the argument
 * number: 30, expanding each item through the EarnLukaCoinActionFragment fragment. Parsing flows
 * from responseFieldMapper to EarnLukaCoinActionsDataMapper. That mapper reads the list item by
 * item with EarnCoinsActivityMapper. EarnCoinsActivityMapper reads __typename and then lets
 * EarnCoinsActivityFragmentsMapper read the fragment's fields from the same reader. Writing runs
 * the reverse path through the marshallers, and each value class caches its hash code and string
 * form after first use.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.EarnLukaCoinActionFragment;

public final class EarnLukaCoinActionsQuery implements ApolloOperation.Query<EarnLukaCoinActionsQuery.Data,EarnLukaCoinActionsQuery.Data,Operation.Variables> {
    /**
     * The query spreads the fragment, so the fragment definition travels in the same document. Its
     * aliases, such as iconUrl, clickAction and routeUrl, are the names that appear in the reply.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query earnLukaCoinActions {\n  earnCoinsActivities(number: 30) {\n    __typename\n    ... EarnLukaCoinActionFragment\n  }\n}\nfragment EarnLukaCoinActionFragment on EarnCoinsActivity {\n  __typename\n  id\n  iconUrl: icon\n  name\n  rewardLukaCoinTotalNum: coins\n  rewardedLukaCoinNum: completedCoins\n  progressStyle\n  button {\n    __typename\n    name\n    status\n    clickAction: event {\n      __typename\n      id\n      ... on EventRedirect {\n        routeUrl: url\n      }\n      ... on EventPopup {\n        title\n        content\n        routeUrl: url\n      }\n      ... on EventSetting {\n        id\n        message\n      }\n    }\n  }\n}");

    public static final OperationName OPERATION_NAME = new  OperationName () {
        public String name() {
            return "earnLukaCoinActions";
        }
    };
    /**
     * Shared empty variables object, since the document declares no variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public EarnLukaCoinActionsQuery() {
    }

    /**
     * Fixed identifier that the request composer can send for persisted queries.
     */
    public String operationId() {
        return "6c89d70081d776b775766428921b3d85bc4d2122c42d3c6884f55bdc88d2d880";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Data is both the parsed and the wrapped type, so no conversion happens.
     */
    public Data wrapData(EarnLukaCoinActionsQuery.Data data) {
        return data;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.EarnLukaCoinActionsDataMapper();
    }

    public static class Data implements Operation.Data {
        /**
         * The argument number: 30 mirrors the literal 30 in QUERY_DOCUMENT, so changing one means
         * changing both. The list is marked optional, so a null list in the reply is accepted.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forList("earnCoinsActivities", "earnCoinsActivities", new UnmodifiableMapBuilder(1).put("number", Integer.valueOf(30)).build(), true, Collections.emptyList())};
        @Nullable
        final List<EarnCoinsActivity> earnCoinsActivities;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable List<EarnCoinsActivity> earnCoinsActivities) {
            this.earnCoinsActivities = earnCoinsActivities;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Each element is written as a nested object through its own marshaller, in
                    // list order.
                    writer.writeList(Data.FIELDS[0], Data.this.earnCoinsActivities, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                EarnCoinsActivity earnCoinsActivity = (EarnCoinsActivity)iterator.next();
                                listItemWriter.writeObject(earnCoinsActivity.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Nullable
        public List<EarnCoinsActivity> earnCoinsActivities() {
            return this.earnCoinsActivities;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof Data)) {
                return false;
            } else {
                Data that = (Data)o;
                // Relies on List.equals, so both element order and each element's equals decide
                // the result.
                return this.earnCoinsActivities == null?that.earnCoinsActivities == null: this.earnCoinsActivities.equals(that.earnCoinsActivities);
            }
        }

        /**
         * Example: with a null list, h = 1 * 1000003 ^ 0 = 1000003. A non-null list adds its
         * List.hashCode, which depends on every element.
         */
        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.earnCoinsActivities == null?0:this.earnCoinsActivities.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Data{earnCoinsActivities=" + this.earnCoinsActivities + "}";
            }

            return this.cachedToString;
        }

        public static final class EarnLukaCoinActionsDataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per data mapper and reused for every list element.
             */
            final EarnCoinsActivity.EarnCoinsActivityMapper earnCoinsActivitiesMapper = new EarnCoinsActivity.EarnCoinsActivityMapper();

            public EarnLukaCoinActionsDataMapper() {
            }

            public Data map(ResponseReader reader) {
                // readList calls the ListReader once per element, and each element is read as a
                // nested object by the shared activity mapper.
                List<EarnCoinsActivity> earnCoinsActivities = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<EarnCoinsActivity>() {
                    public EarnCoinsActivity read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<EarnCoinsActivity>() {
                            public EarnCoinsActivity read(ResponseReader reader) {
                                return EarnLukaCoinActionsDataMapper.this.earnCoinsActivitiesMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(earnCoinsActivities);
            }
        }
    }

    public static class EarnCoinsActivity   {
        /**
         * Index 0 is the __typename string that the mapper reads and the marshaller writes before
         * the fragment fields.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final EarnCoinsActivity.EarnCoinsActivityFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public EarnCoinsActivity(@NotNull String typename, @NotNull EarnCoinsActivity.EarnCoinsActivityFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public EarnCoinsActivity.EarnCoinsActivityFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes __typename first, then lets the fragments write their own fields into
                    // the same object without adding a nesting level.
                    writer.writeString(EarnCoinsActivity.FIELDS[0], EarnCoinsActivity.this.typename);
                    EarnCoinsActivity.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof EarnCoinsActivity)) {
                return false;
            } else {
                EarnCoinsActivity that = (EarnCoinsActivity)o;
                // Both parts must match; typename is never null, so its equals call cannot fail.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        /**
         * Folds typename and then fragments with multiply-then-XOR, covering the same fields
         * equals compares.
         */
        public int hashCode() {
            if(!this.hashCodeComputed) {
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

        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "EarnCoinsActivity{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        /**
         * Groups the fragment spreads of one activity; the query has exactly one spread,
         * EarnLukaCoinActionFragment.
         */
        public static class EarnCoinsActivityFragments {
            @NotNull
            final EarnLukaCoinActionFragment earnLukaCoinActionFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public EarnCoinsActivityFragments(@NotNull EarnLukaCoinActionFragment earnLukaCoinActionFragment) {
                this.earnLukaCoinActionFragment = Utils.checkNotNull(earnLukaCoinActionFragment, "earnLukaCoinActionFragment == null");
            }

            @NotNull
            public EarnLukaCoinActionFragment earnLukaCoinActionFragment() {
                return this.earnLukaCoinActionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // rather than a child object.
                        writer.writeFragment(EarnCoinsActivityFragments.this.earnLukaCoinActionFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else if(o instanceof EarnCoinsActivityFragments) {
                    EarnCoinsActivityFragments that = (EarnCoinsActivityFragments)o;
                    return this.earnLukaCoinActionFragment.equals(that.earnLukaCoinActionFragment);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if(!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.earnLukaCoinActionFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if(this.cachedToString == null) {
                    this.cachedToString = "Fragments{earnLukaCoinActionFragment=" + this.earnLukaCoinActionFragment + "}";
                }

                return this.cachedToString;
            }

            public static final class EarnCoinsActivityFragmentsMapper implements ResponseFieldMapper<EarnCoinsActivityFragments> {
                /**
                 * A fragment entry with no type conditions (empty list), which readFragment uses
                 * to read the fragment from the current object.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final EarnLukaCoinActionFragment.EarnLukaCoinActionFragmentMapper earnLukaCoinActionFragmentMapper = new EarnLukaCoinActionFragment.EarnLukaCoinActionFragmentMapper();

                public EarnCoinsActivityFragmentsMapper() {
                }

                @NotNull
                public EarnCoinsActivityFragments map(ResponseReader reader) {
                    EarnLukaCoinActionFragment earnLukaCoinActionFragment = reader.readFragment(EarnCoinsActivity.EarnCoinsActivityFragments.EarnCoinsActivityFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<EarnLukaCoinActionFragment>() {
                        public EarnLukaCoinActionFragment read(ResponseReader reader) {
                            return EarnCoinsActivityFragmentsMapper.this.earnLukaCoinActionFragmentMapper.map(reader);
                        }
                    });
                    return new EarnCoinsActivityFragments(earnLukaCoinActionFragment);
                }
            }
        }

        public static final class EarnCoinsActivityMapper implements ResponseFieldMapper<EarnCoinsActivity> {
            final EarnCoinsActivity.EarnCoinsActivityFragments.EarnCoinsActivityFragmentsMapper fragmentsMapper = new EarnCoinsActivity.EarnCoinsActivityFragments.EarnCoinsActivityFragmentsMapper();

            public EarnCoinsActivityMapper() {
            }

            /**
             * Both reads use the same reader because the fragment's fields sit in the same JSON
             * object as __typename.
             */
            public EarnCoinsActivity map(ResponseReader reader) {
                String typename = reader.readString(EarnCoinsActivity.FIELDS[0]);
                EarnCoinsActivity.EarnCoinsActivityFragments fragments = this.fragmentsMapper.map(reader);
                return new EarnCoinsActivity(typename, fragments);
            }
        }
    }
}
