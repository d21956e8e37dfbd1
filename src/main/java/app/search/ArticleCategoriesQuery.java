/*
 * Fetches the list of article categories with a GraphQL query that takes no variables, and
 * converts between the server response and model objects with final fields. The query object
 * supplies the minified document, operation name, identifier and a DataMapper. The Apollo runtime
 * uses that mapper to build Data, which holds a nullable list of ArticleCategory values. Each
 * ArticleCategory is read by taking its __typename first and then handing the same reader to
 * FragmentsMapper, which builds the ArticleCategoryFragment. Marshalling follows the same path in
 * reverse. Data, ArticleCategory and Fragments each cache their hash code and string form after
 * first use.
 */
package app.search;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.ArticleCategoryFragment;

public final class ArticleCategoriesQuery implements ApolloOperation.Query<ArticleCategoriesQuery.Data, ArticleCategoriesQuery.Data, Operation.Variables> {
    /**
     * The document also declares the fragment, because the selection spreads
     * ArticleCategoryFragment. Minifying happens once, at class load, and strips the newlines and
     * indentation from the text that is sent.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query articleCategories {\n  articleCategories {\n    __typename\n    ... ArticleCategoryFragment\n  }\n}\nfragment ArticleCategoryFragment on ArticleCategory {\n  __typename\n  id\n  name\n}");

    /**
     * Held as a constant so name() returns the same instance on every call. The string matches the
     * operation name declared in the document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "articleCategories";
        }
    };

    /**
     * The query takes no arguments, so variables() always returns the shared empty instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * A new mapper is built on each call. It creates its own nested mapper chain, and that chain
     * is then reused for every item of the list.
     */
    @Override
    public ResponseFieldMapper<ArticleCategoriesQuery.Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to Apollo's composer, which reads this object's document, identifier, name and
        // variables. The two flags decide whether the document text, the identifier or both go
        // into the request body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Constant identifier for this operation, returned alongside the document text above.
        return "2aca4b22fb65b83f6198b7011f58569a7e657f0945f598868411621062d8e455";
    }

    @Override
    public ArticleCategoriesQuery.Data wrapData(ArticleCategoriesQuery.Data data) {
        // The result type and the wrapped type are both Data, so the value passes through
        // unchanged.
        return data;
    }

    /**
     * Root of the response. It holds only the top-level articleCategories field.
     */
    public static class Data implements Operation.Data {
        /**
         * The fourth argument marks the list as optional, so the server may send null for it. The
         * mapper and the marshaller both use this single entry, so reading and writing share one
         * response key.
         */
        static final ResponseField[] fields = {
            ResponseField.forList("articleCategories", "articleCategories", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final List<ArticleCategory> articleCategories;

        /**
         * Lazily filled caches. Transient keeps them out of serialized form, and volatile makes a
         * stored value visible to other threads.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        /**
         * A separate flag is needed because a computed hash may be 0, which could not otherwise be
         * told apart from "not yet computed".
         */
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable List<ArticleCategory> articleCategories) {
            this.articleCategories = articleCategories;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller()  {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list under fields[0]. Each element becomes a nested object
                    // through its own marshaller, which emits __typename and then the fragment
                    // fields.
                    writer.writeList(Data.fields[0], articleCategories, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The callback receives a raw List, so it is cast back to the
                            // ArticleCategory elements passed in above.
                            for (ArticleCategory $item : (List<ArticleCategory>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Nullable
        public List<ArticleCategory> getArticleCategories() {
            return this.articleCategories;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-aware comparison: two Data with null lists are equal, and a null list never
                // equals a non-null one, even an empty list.
                return ((this.articleCategories == null) ? (that.articleCategories == null) : this.articleCategories.equals(that.articleCategories));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with a null list, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves
            // 1000003. Later calls return the stored value without recomputing.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (articleCategories == null) ? 0 : articleCategories.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The string is built on the first call and reused afterwards.
            if (cachedToString == null) {
                cachedToString = "Data{"
                    + "articleCategories=" + articleCategories
                    + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One ArticleCategoryMapper is shared by every list element this mapper reads.
             */
            final ArticleCategory.ArticleCategoryMapper articleCategoryMapper = new ArticleCategory.ArticleCategoryMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readList calls the inner reader once per element. Each element is read as an
                // object and delegated to articleCategoryMapper.
                final List<ArticleCategory> articleCategories = reader.readList(Data.fields[0], new ResponseReader.ListReader<ArticleCategory>() {
                    @Override
                    public ArticleCategory read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<ArticleCategory>() {
                            @Override
                            public ArticleCategory read(ResponseReader reader) {
                                return articleCategoryMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(articleCategories);
            }
        }
    }

    /**
     * One element of the list: its __typename plus the fragment data grouped in Fragments.
     */
    public static class ArticleCategory {
        // Only the first entry is read and written.
        static final ResponseField[] fields = {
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

        public ArticleCategory(@NotNull String typename, @NotNull Fragments fragments) {
            // Both arguments are required. checkNotNull throws with the given message, so a
            // response missing __typename or fragment data fails here rather than later.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller()  {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename is written first, and then the fragment fields go into the same
                    // writer. The output object is therefore flat, not nested under a fragments
                    // key.
                    writer.writeString(fields[0], typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ArticleCategory) {
                ArticleCategory that = (ArticleCategory) o;
                // Both fields are non-null by construction, so they are compared directly without
                // null checks.
                return this.typename.equals(that.typename)
                    && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-and-XOR chain as Data, but over two fields: h = ((1000003 ^
            // typename.hashCode()) * 1000003) ^ fragments.hashCode().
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

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "ArticleCategory{"
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments
                    + "}";
            }
            return cachedToString;
        }

        public static final class ArticleCategoryMapper implements ResponseFieldMapper<ArticleCategory> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public ArticleCategory map(ResponseReader reader) {
                // The type name is read first. The same reader then goes to FragmentsMapper, which
                // reads the fragment fields from this same response object.
                String __typename = reader.readString(fields[0]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new ArticleCategory(__typename, fragments);
            }
        }

        /**
         * Groups the fragment spreads of one element. Here it carries only
         * ArticleCategoryFragment.
         */
        public static class Fragments {
            @NotNull
            final ArticleCategoryFragment articleCategoryFragment;

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull ArticleCategoryFragment articleCategoryFragment) {
                this.articleCategoryFragment = Utils.checkNotNull(articleCategoryFragment, "articleCategoryFragment == null");
            }

            @NotNull
            public ArticleCategoryFragment getArticleCategoryFragment() {
                return this.articleCategoryFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller()  {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the enclosing object
                        // instead of writing a nested one.
                        writer.writeFragment(Fragments.this.articleCategoryFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.articleCategoryFragment.equals(that.articleCategoryFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= articleCategoryFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                        + "articleCategoryFragment=" + articleCategoryFragment
                        + "}";
                }
                return cachedToString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Entry describing the fragment spread. readFragment takes it together with the
                 * object reader below.
                 */
                static final ResponseField[] fields = {
                    ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ArticleCategoryFragment.ArticleCategoryFragmentMapper articleCategoryFragmentMapper = new ArticleCategoryFragment.ArticleCategoryFragmentMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // The fragment's mapper reads id and name from reader2, which covers the same
                    // response object as the enclosing ArticleCategory.
                    ArticleCategoryFragment articleCategoryFragment = reader.readFragment(FragmentsMapper.fields[0], new ResponseReader.ObjectReader<ArticleCategoryFragment>() {
                        @Override
                        public ArticleCategoryFragment read(ResponseReader reader2) {
                            return articleCategoryFragmentMapper.map(reader2);
                        }
                    });
                    // The constructor requires a non-null fragment, so a null result from
                    // readFragment makes it throw.
                    return new Fragments(articleCategoryFragment);
                }
            }
        }
    }
}
