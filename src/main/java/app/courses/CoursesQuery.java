/*
 * Describes one paged GraphQL read of courses and turns its response into immutable Java objects,
 * and those objects back into response fields. CoursesQuery holds the query text, the operation
 * name and a Variables object built once from the optional first and after arguments. The client
 * gets Data.Mapper from responseFieldMapper(); it reads downward through Courses.Mapper,
 * PageInfo2.PageInfoMapper, Fragments.Mapper and CourseNodeMapper, and each mapper reads its
 * fields in the order of its class's FIELDS array. Each response class also has a marshaller that
 * writes the same fields back in that same order. The response objects cache their hash code and
 * string form after the first call.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.PageInfoFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoursesQuery implements ApolloOperation.Query<CoursesQuery.Data, CoursesQuery.Data, CoursesQuery.Variables> {
    /**
     * Minified once, when the class is loaded, and shared by every instance. The fragment
     * definition sits in the same text because the spread inside pageInfo refers to it. The alias
     * courseDetailUrl: webUrl makes the response key courseDetailUrl, which is the response name
     * that CourseNode.FIELDS[9] uses.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      "query courses($first: Int, $after: String) {\n"
        + "  courses(first: $first, after: $after) {\n"
        + "    __typename\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfoFragment\n"
        + "    }\n"
        + "    totalCount\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      introduction\n"
        + "      coverUrl\n"
        + "      originalCash\n"
        + "      originalCoins\n"
        + "      actualCash\n"
        + "      actualCoins\n"
        + "      courseDetailUrl: webUrl\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment PageInfoFragment on PageInfo {\n"
        + "  __typename\n"
        + "  startCursor\n"
        + "  endCursor\n"
        + "  hasPreviousPage\n"
        + "  hasNextPage\n"
        + "}"
    );

    /**
     * One shared instance for all queries of this class. The name it returns is the same as the
     * name after the query keyword in QUERY_DOCUMENT.
     */
    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        @Override
        public String name() {
            return "courses";
        }
    };

    /**
     * Built once in the constructor and returned as is by variables().
     */
    private final CoursesQuery.Variables variables;

    /**
     * Both Input objects must be non-null; checkNotNull throws a NullPointerException with the
     * given message otherwise. To leave an argument out, pass an Input whose defined flag is
     * false, not null.
     */
    public CoursesQuery(@NotNull com.apollographql.apollo.api.Input<Integer> first, @NotNull com.apollographql.apollo.api.Input<String> after) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(first, "first == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(after, "after == null");
        // The Variables object is built here only, so every later call to variables() returns this
        // same object with the same value map.
        variables = new Variables(first, after);
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<CoursesQuery.Data> responseFieldMapper() {
        // Returns a new mapper on each call. Each mapper creates its child mappers in field
        // initializers, so each call gets its own fresh tree of mappers.
        return new CoursesQuery.Data.Mapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public @NotNull
    ByteString composeRequestBody(boolean cacheHeaders, boolean autoPersistQueries, @NotNull
        ScalarTypeAdapters scalarTypeAdapters) {
        // Passes this query, both flags and the scalar adapters unchanged to the library's body
        // composer, which reads the document, name and variables through the methods of this
        // class.
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, cacheHeaders, autoPersistQueries, scalarTypeAdapters);
    }

    @Override
    public CoursesQuery.Variables variables() {
        return variables;
    }

    @Override
    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Returns a fixed identifier string that is the same for every instance, whatever the
        // variables hold.
        return "f1b064e87449e0b0eb4bfd06f74840c8b81979b6f8dffc221661ccede3876c16";
    }

    @Override
    public CoursesQuery.Data wrapData(CoursesQuery.Data data) {
        // The response data type and the wrapped data type are both Data, so the data is returned
        // unchanged.
        return data;
    }

    /**
     * Holds the connection object: page info, total count and the list of course nodes. All four
     * values are required, and the constructor rejects null for the three reference fields.
     */
    public static class Courses {
        /**
         * The marshaller writes by these indexes and Mapper reads by them, so their order must
         * match. The fourth argument, false, marks each field as required.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
          ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
          ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final CoursesQuery.PageInfo2 pageInfo;

        final int totalCount;

        @NotNull
        final List<CoursesQuery.CourseNode> nodes;

        /**
         * Caches for toString() and hashCode(). Transient keeps them out of serialized form;
         * volatile makes a value stored by one thread visible to others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * totalCount is a primitive and is stored directly. The other three arguments are passed
         * through Utils.checkNotNull with their field names as messages.
         */
        public Courses(@NotNull String typename, @NotNull CoursesQuery.PageInfo2 pageInfo, int totalCount, @NotNull List<CoursesQuery.CourseNode> nodes) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.totalCount = totalCount;
            this.nodes = com.apollographql.apollo.api.internal.Utils.checkNotNull(nodes, "nodes == null");
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Courses.this.typename);
                    // Writes pageInfo as a nested object through its own marshaller, not as flat
                    // fields.
                    writer.writeObject(FIELDS[1], Courses.this.pageInfo.marshaller());
                    writer.writeInt(FIELDS[2], Courses.this.totalCount);
                    // The list writer receives a raw List, so it casts back to CourseNode and
                    // writes each element, in list order, as an object through that node's
                    // marshaller.
                    writer.writeList(FIELDS[3], Courses.this.nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            for (CoursesQuery.CourseNode $item : (List<CoursesQuery.CourseNode>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @NotNull
        public CoursesQuery.PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        @NotNull
        public List<CoursesQuery.CourseNode> nodes() {
            return this.nodes;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoursesQuery.Courses) {
                CoursesQuery.Courses that = (CoursesQuery.Courses) o;
                // The constructor guarantees non-null typename, pageInfo and nodes, so calling
                // equals on them directly cannot throw. List equality compares elements in order,
                // so the same nodes in another order are not equal.
                return this.typename.equals(that.typename) && this.pageInfo.equals(that.pageInfo) && this.totalCount == that.totalCount && this.nodes.equals(that.nodes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and then reused. Each step multiplies by 1000003 and then XORs in the
            // next field hash, so field order changes the result. Overflow wraps around silently.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                // totalCount is a primitive int, so its value is XORed in directly instead of
                // through a hashCode call.
                h ^= totalCount;
                h *= 1000003;
                h ^= nodes.hashCode();
                // The value is stored before the flag is set. A thread that sees the flag as true,
                // through the volatile read, also sees the stored value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterward. Nested objects appear through their
            // own toString output.
            if ($toString == null) {
                $toString = "Courses{"
                  + "__typename=" + typename + ", "
                  + "pageInfo=" + pageInfo + ", "
                  + "totalCount=" + totalCount + ", "
                  + "nodes=" + nodes
                  + "}";
            }
            return $toString;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CoursesQuery.Courses> {
            /**
             * Both child mappers are created once per Mapper and reused for every call, including
             * once for each element of the nodes list.
             */
            final CoursesQuery.PageInfo2.PageInfoMapper pageInfoMapper = new CoursesQuery.PageInfo2.PageInfoMapper();

            final CoursesQuery.CourseNode.CourseNodeMapper nodeMapper = new CoursesQuery.CourseNode.CourseNodeMapper();

            @Override
            public CoursesQuery.Courses map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the fields in FIELDS order: typename, then the nested pageInfo object,
                // then totalCount, then the list.
                final String typename = reader.readString(FIELDS[0]);
                final CoursesQuery.PageInfo2 pageInfo = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CoursesQuery.PageInfo2>() {
                    @Override
                    public CoursesQuery.PageInfo2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                final int totalCount = reader.readInt(FIELDS[2]);
                // For each list element, readObject gives nodeMapper a reader scoped to that
                // element, so the result list holds one CourseNode per element, in response order.
                final List<CoursesQuery.CourseNode> nodes = reader.readList(FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<CoursesQuery.CourseNode>() {
                    @Override
                    public CoursesQuery.CourseNode read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CoursesQuery.CourseNode>() {
                            @Override
                            public CoursesQuery.CourseNode read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return nodeMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor rejects a null typename, pageInfo or nodes with a
                // NullPointerException, so a response missing any of them fails here.
                return new CoursesQuery.Courses(typename, pageInfo, totalCount, nodes);
            }
        }
    }

    /**
     * Root of the response. Its only field is courses, which may be null.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * The argument map links the courses field arguments first and after to the query
         * variables of the same names. Each is marked by kind Variable. The true flag marks
         * courses as optional, which matches the nullable field below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forObject("courses", "courses", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
            .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "first")
              .build())
            .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "after")
              .build())
            .build(), true, Collections.emptyList())
        };

        @Nullable
        final CoursesQuery.Courses courses;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable CoursesQuery.Courses courses) {
            this.courses = courses;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // When courses is null, a null object is written instead of calling a
                    // marshaller.
                    writer.writeObject(FIELDS[0], courses != null ? courses.marshaller() : null);
                }
            };
        }

        @Nullable
        public CoursesQuery.Courses courses() {
            return this.courses;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoursesQuery.Data) {
                CoursesQuery.Data that = (CoursesQuery.Data) o;
                // Two Data objects that both hold null courses are equal. A null on one side only
                // gives false.
                return ((this.courses == null) ? (that.courses == null) : this.courses.equals(that.courses));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Example: with courses null, h = 1 * 1000003 = 1000003, then 1000003 XOR 0 =
                // 1000003, so that value is cached.
                h ^= (courses == null) ? 0 : courses.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                  + "courses=" + courses
                  + "}";
            }
            return $toString;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CoursesQuery.Data> {
            final CoursesQuery.Courses.Mapper coursesFieldMapper = new CoursesQuery.Courses.Mapper();

            @Override
            public CoursesQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Because the field is optional, the reader may return null, and Data stores that
                // null as is.
                final CoursesQuery.Courses courses = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CoursesQuery.Courses>() {
                    @Override
                    public CoursesQuery.Courses read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return coursesFieldMapper.map(reader);
                    }
                });
                return new CoursesQuery.Data(courses);
            }
        }
    }

    /**
     * Holds the pageInfo object as its typename plus a Fragments wrapper around the fields that
     * the PageInfoFragment spread selects.
     */
    public static class PageInfo2 {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final CoursesQuery.PageInfo2.Fragments fragments;

        private transient volatile String stringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        public PageInfo2(@NotNull String typename, @NotNull CoursesQuery.PageInfo2.Fragments fragments) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CoursesQuery.PageInfo2.Fragments fragments() {
            return this.fragments;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], CoursesQuery.PageInfo2.this.typename);
                    // The fragment marshaller writes into the same writer, not into a nested
                    // object, so the fragment fields sit at the same level as __typename, as the
                    // spread does in the query text.
                    CoursesQuery.PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (stringValue == null) {
                stringValue = "PageInfo{"
                  + "__typename=" + typename + ", "
                  + "fragments=" + fragments
                  + "}";
            }
            return stringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoursesQuery.PageInfo2) {
                CoursesQuery.PageInfo2 that = (CoursesQuery.PageInfo2) o;
                // Both fields are non-null after construction, so equals is called on them
                // directly.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as the other classes, over typename and then
            // fragments, computed once and cached.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        /**
         * Wraps the single PageInfoFragment that the pageInfo selection spreads. The constructor
         * rejects null.
         */
        public static class Fragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // Writes the fragment's fields into the enclosing object instead of under
                        // a field name of their own.
                        writer.writeFragment(pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof CoursesQuery.PageInfo2.Fragments) {
                    CoursesQuery.PageInfo2.Fragments that = (CoursesQuery.PageInfo2.Fragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= pageInfoFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                      + "pageInfoFragment=" + pageInfoFragment
                      + "}";
                }
                return $toString;
            }

            public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CoursesQuery.PageInfo2.Fragments> {
                /**
                 * One fragment entry keyed on __typename. readFragment uses it to read the
                 * fragment from the current object.
                 */
                final static ResponseField[] FIELDS = new ResponseField[] {
                  ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                @Override
                public @NotNull CoursesQuery.PageInfo2.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    // The fragment mapper reads startCursor, endCursor and the two page flags from
                    // the same object as pageInfo. The result goes to a constructor that throws if
                    // it is null.
                    PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                            return pageInfoFragmentMapper.map(reader);
                        }
                    });
                    return new CoursesQuery.PageInfo2.Fragments(pageInfoFragment);
                }
            }
        }

        public static final class PageInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CoursesQuery.PageInfo2> {
            final CoursesQuery.PageInfo2.Fragments.Mapper fragmentsFieldMapper = new CoursesQuery.PageInfo2.Fragments.Mapper();

            @Override
            public CoursesQuery.PageInfo2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads typename first and then hands the same reader, not a nested one, to the
                // fragments mapper, because the fragment fields sit directly inside the pageInfo
                // object.
                final String typename = reader.readString(FIELDS[0]);
                final CoursesQuery.PageInfo2.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new CoursesQuery.PageInfo2(typename, fragments);
            }
        }
    }

    /**
     * Holds the two optional query arguments and the map of the ones that are set.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final com.apollographql.apollo.api.Input<Integer> first;

        private final com.apollographql.apollo.api.Input<String> after;

        /**
         * A LinkedHashMap keeps insertion order, so first, when present, always comes before
         * after. Transient keeps it out of serialized form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(com.apollographql.apollo.api.Input<Integer> first, com.apollographql.apollo.api.Input<String> after) {
            this.first = first;
            this.after = after;
            // An argument is added only when its Input is defined. Example: first defined with 10
            // and after not defined gives {first=10}. A defined Input that holds null adds its key
            // mapped to null.
            if (first.defined) {
                valueMap.put("first", first.value);
            }
            if (after.defined) {
                valueMap.put("after", after.value);
            }
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // These conditions must stay identical to the ones in the constructor.
                    // Otherwise the written variables and the map from valueMap() would list different
                    // keys.
                    if (first.defined) {
                        // The key strings match the variable names $first and $after declared in
                        // QUERY_DOCUMENT.
                        writer.writeInt("first", (Integer) first.value);
                    }
                    if (after.defined) {
                        writer.writeString("after", (String) after.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view. The map is filled only in the constructor, so the view
            // does not change after that.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * One course node. typename, id, name and courseDetailUrl are required; the introduction, the
     * cover URL and the four price values may be null.
     */
    public static class CourseNode {
        /**
         * The fourth argument marks a field as optional, which is true only for introduction,
         * coverUrl and the four price fields. id is read as the custom type ID and both URLs as
         * URI. The last entry uses the response name courseDetailUrl for the query field webUrl.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          ResponseField.forString("name", "name", null, false, Collections.emptyList()),
          ResponseField.forString("introduction", "introduction", null, true, Collections.emptyList()),
          ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
          ResponseField.forDouble("originalCash", "originalCash", null, true, Collections.emptyList()),
          ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.emptyList()),
          ResponseField.forDouble("actualCash", "actualCash", null, true, Collections.emptyList()),
          ResponseField.forDouble("actualCoins", "actualCoins", null, true, Collections.emptyList()),
          ResponseField.forCustomType("courseDetailUrl", "webUrl", null, false, CustomType.URI, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String id;

        @NotNull
        final String name;

        @Nullable
        final String introduction;

        @Nullable
        final URI coverUrl;

        @Nullable
        final Double originalCash;

        @Nullable
        final Double originalCoins;

        @Nullable
        final Double actualCash;

        @Nullable
        final Double actualCoins;

        @NotNull
        final URI courseDetailUrl;

        private transient volatile String stringValue;

        private transient volatile int hashCodeValue;

        private transient volatile boolean hashCodeComputed;

        public CourseNode(@NotNull String typename, @NotNull String id, @NotNull String name,
            @Nullable String introduction, @Nullable URI coverUrl, @Nullable Double originalCash,
            @Nullable Double originalCoins, @Nullable Double actualCash,
            @Nullable Double actualCoins, @NotNull URI courseDetailUrl) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
            this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
            // These six fields are stored as given, null included, matching their @Nullable
            // declarations. Only typename, id, name and courseDetailUrl go through Utils.checkNotNull.
            this.introduction = introduction;
            this.coverUrl = coverUrl;
            this.originalCash = originalCash;
            this.originalCoins = originalCoins;
            this.actualCash = actualCash;
            this.actualCoins = actualCoins;
            this.courseDetailUrl = com.apollographql.apollo.api.internal.Utils.checkNotNull(courseDetailUrl, "courseDetailUrl == null");
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        @Nullable
        public String introduction() {
            return this.introduction;
        }

        @Nullable
        public URI coverUrl() {
            return this.coverUrl;
        }

        @Nullable
        public Double originalCash() {
            return this.originalCash;
        }

        @Nullable
        public Double originalCoins() {
            return this.originalCoins;
        }

        @Nullable
        public Double actualCash() {
            return this.actualCash;
        }

        @Nullable
        public Double actualCoins() {
            return this.actualCoins;
        }

        @NotNull
        public URI courseDetailUrl() {
            return this.courseDetailUrl;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(FIELDS[0], CoursesQuery.CourseNode.this.typename);
                    // The cast is valid because FIELDS[1], FIELDS[4] and FIELDS[9] were created
                    // with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CoursesQuery.CourseNode.this.id);
                    writer.writeString(FIELDS[2], CoursesQuery.CourseNode.this.name);
                    // Nullable values, from here through actualCoins, go to the writer as they
                    // are, null included.
                    writer.writeString(FIELDS[3], CoursesQuery.CourseNode.this.introduction);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], CoursesQuery.CourseNode.this.coverUrl);
                    writer.writeDouble(FIELDS[5], CoursesQuery.CourseNode.this.originalCash);
                    writer.writeDouble(FIELDS[6], CoursesQuery.CourseNode.this.originalCoins);
                    writer.writeDouble(FIELDS[7], CoursesQuery.CourseNode.this.actualCash);
                    writer.writeDouble(FIELDS[8], CoursesQuery.CourseNode.this.actualCoins);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[9], CoursesQuery.CourseNode.this.courseDetailUrl);
                }
            };
        }

        @Override
        public String toString() {
            if (stringValue == null) {
                stringValue = "Node{"
                  + "__typename=" + typename + ", "
                  + "id=" + id + ", "
                  + "name=" + name + ", "
                  + "introduction=" + introduction + ", "
                  + "coverUrl=" + coverUrl + ", "
                  + "originalCash=" + originalCash + ", "
                  + "originalCoins=" + originalCoins + ", "
                  + "actualCash=" + actualCash + ", "
                  + "actualCoins=" + actualCoins + ", "
                  + "courseDetailUrl=" + courseDetailUrl
                  + "}";
            }
            return stringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoursesQuery.CourseNode) {
                CoursesQuery.CourseNode that = (CoursesQuery.CourseNode) o;
                // Double.equals compares bit patterns, so NaN equals NaN, but 0.0 and -0.0 are not
                // equal. A null price equals only another null.
                return this.typename.equals(that.typename)
                  && this.id.equals(that.id)
                  && this.name.equals(that.name)
                  && ((this.introduction == null) ? (that.introduction == null) : this.introduction.equals(that.introduction))
                  && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
                  && ((this.originalCash == null) ? (that.originalCash == null) : this.originalCash.equals(that.originalCash))
                  && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins))
                  && ((this.actualCash == null) ? (that.actualCash == null) : this.actualCash.equals(that.actualCash))
                  && ((this.actualCoins == null) ? (that.actualCoins == null) : this.actualCoins.equals(that.actualCoins))
                  && this.courseDetailUrl.equals(that.courseDetailUrl);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Chains all ten fields in declaration order. A null field adds 0, but its multiply
            // step still runs, so each field's position still affects the result.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= (introduction == null) ? 0 : introduction.hashCode();
                h *= 1000003;
                h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
                h *= 1000003;
                h ^= (originalCash == null) ? 0 : originalCash.hashCode();
                h *= 1000003;
                h ^= (originalCoins == null) ? 0 : originalCoins.hashCode();
                h *= 1000003;
                h ^= (actualCash == null) ? 0 : actualCash.hashCode();
                h *= 1000003;
                h ^= (actualCoins == null) ? 0 : actualCoins.hashCode();
                h *= 1000003;
                h ^= courseDetailUrl.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        public static final class CourseNodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CoursesQuery.CourseNode> {
            @Override
            public CoursesQuery.CourseNode map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the fields in FIELDS order. readCustomType returns the type of the
                // variable it is assigned to, so id comes back as a String and both URLs as URI.
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String name = reader.readString(FIELDS[2]);
                final String introduction = reader.readString(FIELDS[3]);
                final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                final Double originalCash = reader.readDouble(FIELDS[5]);
                final Double originalCoins = reader.readDouble(FIELDS[6]);
                final Double actualCash = reader.readDouble(FIELDS[7]);
                final Double actualCoins = reader.readDouble(FIELDS[8]);
                final URI courseDetailUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
                // The constructor throws a NullPointerException if typename, id, name or
                // courseDetailUrl came back null. The six nullable values are stored as read.
                return new CoursesQuery.CourseNode(typename, id, name, introduction, coverUrl, originalCash, originalCoins, actualCash, actualCoins, courseDetailUrl);
            }
        }
    }
}
