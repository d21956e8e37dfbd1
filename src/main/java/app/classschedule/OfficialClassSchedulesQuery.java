/*
 * Defines a paginated GraphQL query for official class schedules and the immutable response model
 * it decodes into. Callers build the query from four Input paging arguments, and Variables keeps
 * only the defined ones, both as a name-to-value map and as a marshaller that writes them into the
 * request. On a response, Data.Mapper reads the root object and hands each level down to
 * OfficialClassSchedules.Mapper, Node.Mapper and the tag and page-info mappers. Each mapper pulls
 * fields by index from its class's FIELDS array, so the array order and the read order must match.
 * Every model class can write itself back out through a marshaller in that same field order, and
 * caches its hash and string form after first use.
 */
package app.classschedule;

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

import app.fragment.PageInfoFragment;
import app.fragment.TagFragment;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both the parsed type and the type handed to callers are Data, because wrapData returns its
 * argument unchanged. Apart from its static members, an instance holds only its Variables, which
 * are fixed at construction.
 */
public final class OfficialClassSchedulesQuery implements ApolloOperation.Query<OfficialClassSchedulesQuery.Data, OfficialClassSchedulesQuery.Data, OfficialClassSchedulesQuery.Variables> {
   /**
    * The minified text includes the PageInfoFragment and TagFragment definitions it spreads, so
    * the server gets every fragment it references in one document. The alias categoryTag: tags
    * makes the response key categoryTag while the schema field stays tags, which is why
    * Node.FIELDS[5] carries both names.
    */
   public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query fetchOfficialClassSchedules($first: Int, $after: String, $last: Int, $before: String) {\n  officialClassSchedules(first: $first, after: $after, last: $last, before: $before) {\n    __typename\n    nodes {\n      __typename\n      id\n      name\n      coverUrl\n      ageTags {\n        __typename\n        ...TagFragment\n      }\n      categoryTag: tags {\n        __typename\n        ...TagFragment\n      }\n    }\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}");
   /**
    * A single shared instance: name() returns this same object for every query, carrying the
    * operation name written in the query text.
    */
   public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
         return "fetchOfficialClassSchedules";
      }
   };
   /**
    * Built once in the constructor and returned as-is by variables(), so both its value map and
    * its marshaller reflect the arguments given at construction.
    */
   private final OfficialClassSchedulesQuery.Variables variables;

   /**
    * Each argument must be an Input wrapper, never null itself. Input.absent() leaves that
    * variable out of the request, while a defined Input holding null sends an explicit null. In
    * the query text, first/after page forward and last/before page backward.
    */
   public OfficialClassSchedulesQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
      // These checks run before Variables is built, so a null wrapper fails here with a named
      // message rather than later when the Variables constructor reads its defined flag.
      Utils.checkNotNull(first, "first == null");
      Utils.checkNotNull(after, "after == null");
      Utils.checkNotNull(last, "last == null");
      Utils.checkNotNull(before, "before == null");
      this.variables = new OfficialClassSchedulesQuery.Variables(first, after, last, before);
   }

   @Override
   public ResponseFieldMapper<OfficialClassSchedulesQuery.Data> responseFieldMapper() {
      // Returns a new mapper on each call. That mapper builds its child mappers once and reuses
      // them for every object it reads.
      return new OfficialClassSchedulesQuery.Data.Mapper();
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   /**
    * Body assembly is left to the library composer. The two flags decide whether the query text
    * and the operation identifier go into the body, and scalarTypeAdapters is passed through to
    * encode values.
    */
   @Override
   @NotNull
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   @Override
   public OfficialClassSchedulesQuery.Variables variables() {
      return this.variables;
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   /**
    * A fixed identifier returned for this operation. composeRequestBody passes the whole query to
    * the library composer, which can use it together with, or in place of, the document text.
    */
   @Override
   public String operationId() {
      return "fad156cf151c8db3ac0c98e316e04fcd77a1df30357273adc57757b8216bc704";
   }

   /**
    * Identity: the parsed Data is already the type callers receive, so nothing needs wrapping.
    */
   @Override
   public OfficialClassSchedulesQuery.Data wrapData(OfficialClassSchedulesQuery.Data data) {
      return data;
   }

   /**
    * Holds the four paging inputs in two forms that must agree: valueMap for callers that read
    * variables by name, and the marshaller that writes them into the request body. Both include
    * only the inputs whose defined flag is set.
    */
   public static final class Variables extends Operation.Variables {
      /**
       * Marked transient, so default Java serialization of Variables skips the map. LinkedHashMap
       * keeps the insertion order first, after, last, before, and valueMap() iterates in that
       * order.
       */
      private final transient Map<String, Object> valueMap;
      private final Input<Integer> first;
      private final Input<String> after;
      private final Input<Integer> last;
      private final Input<String> before;

      Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
         this.valueMap = new LinkedHashMap<>();
         this.first = first;
         this.after = after;
         this.last = last;
         this.before = before;
         // Only defined inputs are recorded, and a defined input with a null value still gets a
         // key mapped to null. Example: Input.fromNullable(10) for first with the other three
         // absent gives a map of just {first=10}.
         if(first.defined) {
            this.valueMap.put("first", first.value);
         }

         if(after.defined) {
            this.valueMap.put("after", after.value);
         }

         if(last.defined) {
            this.valueMap.put("last", last.value);
         }

         if(before.defined) {
            this.valueMap.put("before", before.value);
         }

      }

      @Override
      public InputFieldMarshaller marshaller() {
         // Writes the same defined inputs as the constructor's map, in the same order, but reads
         // the wrapped values directly rather than from valueMap. A change to one side must be
         // made on the other as well.
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // writeInt for first and last and writeString for after and before match the Int
               // and String types declared for these variables in QUERY_DOCUMENT.
               if(Variables.this.first.defined) {
                  writer.writeInt("first", (Integer)Variables.this.first.value);
               }

               if(Variables.this.after.defined) {
                  writer.writeString("after", (String)Variables.this.after.value);
               }

               if(Variables.this.last.defined) {
                  writer.writeInt("last", (Integer)Variables.this.last.value);
               }

               if(Variables.this.before.defined) {
                  writer.writeString("before", (String)Variables.this.before.value);
               }

            }
         };
      }

      @Override
      public Map<String, Object> valueMap() {
         // A read-only view over the map, so callers cannot add or remove variables. Nothing in
         // Variables changes the map after its constructor finishes.
         return Collections.unmodifiableMap(this.valueMap);
      }
   }

   /**
    * The root of the response: one nullable officialClassSchedules object, written and read
    * through FIELDS[0].
    */
   public static class Data implements Operation.Data {
      /**
       * Filled in by the static block below. Its only entry, index 0, is the one both the
       * marshaller and Mapper use.
       */
      static final ResponseField[] FIELDS;
      @Nullable
      final OfficialClassSchedulesQuery.OfficialClassSchedules officialClassSchedules;
      /**
       * These transient volatile fields cache the toString and hashCode results on first use. Two
       * threads calling at once may both compute the value, but each computes it from the same
       * final field.
       */
      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      public Data(@Nullable OfficialClassSchedulesQuery.OfficialClassSchedules officialClassSchedules) {
         this.officialClassSchedules = officialClassSchedules;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // A null officialClassSchedules leads to a null marshaller being passed to
               // writeObject, instead of calling marshaller() on null.
               ResponseField field = Data.FIELDS[0];
               ResponseFieldMarshaller schedulesMarshaller;
               if(Data.this.officialClassSchedules != null) {
                  schedulesMarshaller = Data.this.officialClassSchedules.marshaller();
               } else {
                  schedulesMarshaller = null;
               }

               // The field is always written, with either the nested marshaller or null.
               writer.writeObject(field, schedulesMarshaller);
            }
         };
      }

      @Nullable
      public OfficialClassSchedulesQuery.OfficialClassSchedules officialClassSchedules() {
         return this.officialClassSchedules;
      }

      @Override
      public boolean equals(Object o) {
         // Two Data objects are equal when both hold null or when their schedules are equal. Every
         // other case, including a null or non-Data argument, falls through to result = false.
         boolean same = true;
         boolean result = true;
         if(o == this) {
            result = same;
         } else {
            if(o instanceof OfficialClassSchedulesQuery.Data) {
               OfficialClassSchedulesQuery.Data that = (OfficialClassSchedulesQuery.Data)o;
               OfficialClassSchedulesQuery.OfficialClassSchedules schedules = this.officialClassSchedules;
               OfficialClassSchedulesQuery.OfficialClassSchedules otherSchedules = that.officialClassSchedules;
               if(schedules == null) {
                  if(otherSchedules == null) {
                     return same;
                  }
               } else if(schedules.equals(otherSchedules)) {
                  return same;
               }
            }

            result = false;
         }

         return result;
      }

      @Override
      public int hashCode() {
         // cachedHash is written before hashComputed and both are volatile, so a thread that sees
         // hashComputed as true also sees the stored hash.
         if(!this.hashComputed) {
            OfficialClassSchedulesQuery.OfficialClassSchedules schedules = this.officialClassSchedules;
            int schedulesHash;
            if(schedules == null) {
               schedulesHash = 0;
            } else {
               schedulesHash = schedules.hashCode();
            }

            // Example: with officialClassSchedules null, schedulesHash is 0 and the cached hash is
            // 0 ^ 1000003 = 1000003.
            this.cachedHash = schedulesHash ^ 1000003;
            this.hashComputed = true;
         }

         return this.cachedHash;
      }

      @Override
      public String toString() {
         if(this.cachedString == null) {
            // Built once from the nested object's own toString, which is itself cached.
            this.cachedString = "Data{officialClassSchedules=" + this.officialClassSchedules + "}";
         }

         return this.cachedString;
      }

      static {
         // Each argument value is a map with kind Variable and a variableName. This tells the
         // library to take first, after, last and before from this operation's variables rather
         // than from literal values. The true argument marks the field as optional, matching the
         // @Nullable field.
         FIELDS = new ResponseField[]{ResponseField.forObject("officialClassSchedules", "officialClassSchedules", (new UnmodifiableMapBuilder<String, Object>(4)).put("first", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "after").build()).put("last", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "last").build()).put("before", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "before").build()).build(), true, Collections.emptyList())};
      }

      public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.Data> {
         /**
          * Created once per Mapper and reused on every map call.
          */
         final OfficialClassSchedulesQuery.OfficialClassSchedules.Mapper officialClassSchedulesMapper = new OfficialClassSchedulesQuery.OfficialClassSchedules.Mapper();

         @Override
         public OfficialClassSchedulesQuery.Data map(ResponseReader reader) {
            // Reads FIELDS[0] as a nested object and hands that object's reader to the child
            // mapper, whose result becomes the single Data field.
            return new OfficialClassSchedulesQuery.Data(reader.readObject(OfficialClassSchedulesQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<OfficialClassSchedulesQuery.OfficialClassSchedules>() {
               @Override
               public OfficialClassSchedulesQuery.OfficialClassSchedules read(ResponseReader objectReader) {
                  return Mapper.this.officialClassSchedulesMapper.map(objectReader);
               }
            }));
         }
      }
   }

   /**
    * One page of results: the list of schedule nodes plus the cursor information needed to request
    * the neighbouring page. All three fields are required, so the constructor rejects null for
    * each.
    */
   public static class OfficialClassSchedules {
      static final ResponseField[] FIELDS;
      @NotNull
      final String __typename;
      @NotNull
      final List<OfficialClassSchedulesQuery.Node> nodes;
      @NotNull
      final OfficialClassSchedulesQuery.PageInfo2 pageInfo;
      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      public OfficialClassSchedules(@NotNull String __typename, @NotNull List<OfficialClassSchedulesQuery.Node> nodes, @NotNull OfficialClassSchedulesQuery.PageInfo2 pageInfo) {
         // checkNotNull returns its argument, so each check and its assignment share one line. A
         // missing value fails here, with the field's name in the message.
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.nodes = Utils.checkNotNull(nodes, "nodes == null");
         this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // Writes __typename, nodes and pageInfo in FIELDS order, using the same indexes
               // that Mapper reads.
               ResponseField[] fields = OfficialClassSchedules.FIELDS;
               writer.writeString(fields[0], OfficialClassSchedules.this.__typename);
               writer.writeList(fields[1], OfficialClassSchedules.this.nodes, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                     // The raw List parameter is cast back to Node, and each node writes itself as
                     // an object through its own marshaller.
                     for (OfficialClassSchedulesQuery.Node node : (List<OfficialClassSchedulesQuery.Node>) items) {
                        listItemWriter.writeObject(node.marshaller());
                     }

                  }
               });
               // pageInfo is written last, matching its index 2 in FIELDS.
               writer.writeObject(fields[2], OfficialClassSchedules.this.pageInfo.marshaller());
            }
         };
      }

      @NotNull
      public List<OfficialClassSchedulesQuery.Node> nodes() {
         return this.nodes;
      }

      @NotNull
      public OfficialClassSchedulesQuery.PageInfo2 pageInfo() {
         return this.pageInfo;
      }

      /**
       * Compares __typename, then nodes, then pageInfo, stopping at the first mismatch. No null
       * checks are needed because the constructor forbids null in all three.
       */
      @Override
      public boolean equals(Object o) {
         boolean same = true;
         boolean result = true;
         if(o == this) {
            result = same;
         } else {
            if(o instanceof OfficialClassSchedulesQuery.OfficialClassSchedules) {
               OfficialClassSchedulesQuery.OfficialClassSchedules that = (OfficialClassSchedulesQuery.OfficialClassSchedules)o;
               String typename = this.__typename;
               String otherTypename = that.__typename;
               if(typename.equals(otherTypename)) {
                  List<OfficialClassSchedulesQuery.Node> nodeList = this.nodes;
                  List<OfficialClassSchedulesQuery.Node> otherNodeList = that.nodes;
                  if(nodeList.equals(otherNodeList)) {
                     OfficialClassSchedulesQuery.PageInfo2 info = this.pageInfo;
                     OfficialClassSchedulesQuery.PageInfo2 otherInfo = that.pageInfo;
                     if(info.equals(otherInfo)) {
                        return same;
                     }
                  }
               }
            }

            result = false;
         }

         return result;
      }

      @Override
      public int hashCode() {
         if(!this.hashComputed) {
            // Folds the three hashes with the multiplier 1000003: h = 1000003 * (1000003 *
            // (1000003 ^ t) ^ n) ^ p, using the same fields as equals. The nodes term comes from
            // List.hashCode, which combines each Node's cached hash in list order.
            this.cachedHash = (1000003 * (1000003 * (1000003 ^ this.__typename.hashCode()) ^ this.nodes.hashCode()) ^ this.pageInfo.hashCode());
            this.hashComputed = true;
         }

         return this.cachedHash;
      }

      @Override
      public String toString() {
         if(this.cachedString == null) {
            this.cachedString = "OfficialClassSchedules{__typename=" + this.__typename + ", nodes=" + this.nodes + ", pageInfo=" + this.pageInfo + "}";
         }

         return this.cachedString;
      }

      static {
         // The order here fixes the indexes used by marshaller and Mapper: 0 is __typename, 1 is
         // nodes, 2 is pageInfo. The false arguments mark all three as non-optional.
         FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())};
      }

      /**
       * Reads the fields in FIELDS order and builds the object in one constructor call. Each list
       * item is read as an object and passed to the shared nodeMapper, and pageInfo goes to
       * pageInfoMapper.
       */
      public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.OfficialClassSchedules> {
         final OfficialClassSchedulesQuery.Node.Mapper nodeMapper = new OfficialClassSchedulesQuery.Node.Mapper();
         final OfficialClassSchedulesQuery.PageInfo2.Mapper pageInfoMapper = new OfficialClassSchedulesQuery.PageInfo2.Mapper();

         @Override
         public OfficialClassSchedulesQuery.OfficialClassSchedules map(ResponseReader reader) {
            ResponseField[] fields = OfficialClassSchedulesQuery.OfficialClassSchedules.FIELDS;
            // The reads are arguments to one constructor call, so Java evaluates them left to
            // right: __typename, then the node list, then pageInfo.
            return new OfficialClassSchedulesQuery.OfficialClassSchedules(reader.readString(fields[0]), reader.readList(fields[1], new ResponseReader.ListReader<OfficialClassSchedulesQuery.Node>() {
               @Override
               public OfficialClassSchedulesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<OfficialClassSchedulesQuery.Node>() {
                     @Override
                     public OfficialClassSchedulesQuery.Node read(ResponseReader nodeReader) {
                        return Mapper.this.nodeMapper.map(nodeReader);
                     }
                  });
               }
            }), reader.readObject(fields[2], new ResponseReader.ObjectReader<OfficialClassSchedulesQuery.PageInfo2>() {
               @Override
               public OfficialClassSchedulesQuery.PageInfo2 read(ResponseReader pageInfoReader) {
                  return Mapper.this.pageInfoMapper.map(pageInfoReader);
               }
            }));
         }
      }
   }

   /**
    * Wraps the pageInfo object, whose only selection besides __typename is the PageInfoFragment
    * spread. The cursor fields therefore live inside fragments rather than on this class.
    */
   public static class PageInfo2 {
      /**
       * FIELDS[0] gives the __typename field used by both the marshaller and Mapper.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
      @NotNull
      final String __typename;
      @NotNull
      private final OfficialClassSchedulesQuery.PageInfo2.Fragments fragments;
      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      /**
       * Both values are required. The fragment holder must be present even though its fields come
       * from the same response object.
       */
      public PageInfo2(@NotNull String __typename, @NotNull OfficialClassSchedulesQuery.PageInfo2.Fragments fragments) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      @NotNull
      public OfficialClassSchedulesQuery.PageInfo2.Fragments fragments() {
         return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // The fragment writes its fields into the same writer after __typename, so in the
               // output they sit beside __typename in one object, not under a nested key.
               writer.writeString(PageInfo2.FIELDS[0], PageInfo2.this.__typename);
               PageInfo2.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         boolean result = true;
         if(o == this) {
            result = true;
         } else {
            if(o instanceof OfficialClassSchedulesQuery.PageInfo2) {
               OfficialClassSchedulesQuery.PageInfo2 that = (OfficialClassSchedulesQuery.PageInfo2)o;
               String typename = this.__typename;
               String otherTypename = that.__typename;
               // Equal when __typename matches and the fragment holders are equal. The holders in
               // turn compare the wrapped PageInfoFragment.
               return typename.equals(otherTypename) && this.fragments.equals(that.fragments)?result:false;
            } else {
               return false;
            }
         }

         return result;
      }

      @Override
      public int hashCode() {
         if(!this.hashComputed) {
            // Same scheme as the other classes: 1000003 * (1000003 ^ typenameHash) ^
            // fragmentsHash.
            this.cachedHash = (1000003 * (1000003 ^ this.__typename.hashCode()) ^ this.fragments.hashCode());
            this.hashComputed = true;
         }

         return this.cachedHash;
      }

      @Override
      public String toString() {
         if(this.cachedString == null) {
            // The label shows the GraphQL type name PageInfo rather than the class name.
            this.cachedString = "PageInfo{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
         }

         return this.cachedString;
      }

      /**
       * Holds the fragment spread on pageInfo, so PageInfoFragment stays a separate reusable type
       * instead of having its fields copied here.
       */
      public static class Fragments {
         @NotNull
         final PageInfoFragment pageInfoFragment;
         private transient volatile String cachedString;
         private transient volatile int cachedHash;
         private transient volatile boolean hashComputed;

         public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
            this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               @Override
               public void marshal(ResponseWriter writer) {
                  // writeFragment merges the fragment's fields into the current object rather than
                  // adding a new named field.
                  writer.writeFragment(Fragments.this.pageInfoFragment.marshaller());
               }
            };
         }

         @NotNull
         public PageInfoFragment pageInfoFragment() {
            return this.pageInfoFragment;
         }

         @Override
         public boolean equals(Object o) {
            boolean same = true;
            boolean result = true;
            if(o == this) {
               result = same;
            } else {
               if(o instanceof OfficialClassSchedulesQuery.PageInfo2.Fragments) {
                  OfficialClassSchedulesQuery.PageInfo2.Fragments that = (OfficialClassSchedulesQuery.PageInfo2.Fragments)o;
                  PageInfoFragment fragment = this.pageInfoFragment;
                  PageInfoFragment otherFragment = that.pageInfoFragment;
                  return fragment.equals(otherFragment)?same:false;
               }

               result = false;
            }

            return result;
         }

         @Override
         public int hashCode() {
            if(!this.hashComputed) {
               // Example: if pageInfoFragment hashes to 1, the result is 1000003 ^ 1 = 1000002.
               this.cachedHash = (1000003 ^ this.pageInfoFragment.hashCode());
               this.hashComputed = true;
            }

            return this.cachedHash;
         }

         @Override
         public String toString() {
            if(this.cachedString == null) {
               this.cachedString = "Fragments{pageInfoFragment=" + this.pageInfoFragment + "}";
            }

            return this.cachedString;
         }

         public static final class Mapper implements ResponseFieldMapper<Fragments> {
            /**
             * A fragment entry keyed on __typename with no conditions. readFragment uses it to
             * read the fragment from the current object.
             */
            static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

            @Override
            @NotNull
            public OfficialClassSchedulesQuery.PageInfo2.Fragments map(ResponseReader reader) {
               // The reader passed in belongs to the pageInfo object, so PageInfoFragment reads
               // startCursor, endCursor and the page flags at that same level.
               return new Fragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                  @Override
                  public PageInfoFragment read(ResponseReader fragmentReader) {
                     return Mapper.this.pageInfoFragmentMapper.map(fragmentReader);
                  }
               }));
            }
         }
      }

      public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.PageInfo2> {
         final OfficialClassSchedulesQuery.PageInfo2.Fragments.Mapper fragmentsMapper = new OfficialClassSchedulesQuery.PageInfo2.Fragments.Mapper();

         @Override
         public OfficialClassSchedulesQuery.PageInfo2 map(ResponseReader reader) {
            // The same reader is used first for __typename and then by fragmentsMapper, because
            // the fragment's fields sit in the pageInfo object itself, not in a child.
            return new OfficialClassSchedulesQuery.PageInfo2(reader.readString(OfficialClassSchedulesQuery.PageInfo2.FIELDS[0]), this.fragmentsMapper.map(reader));
         }
      }
   }

   /**
    * One entry of a node's categoryTag list, which is the aliased tags field. It holds __typename
    * plus a TagFragment carrying id and value.
    */
   public static class CategoryTag {
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
      @NotNull
      final String __typename;
      @NotNull
      private final OfficialClassSchedulesQuery.CategoryTag.Fragments fragments;
      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      public CategoryTag(@NotNull String __typename, @NotNull OfficialClassSchedulesQuery.CategoryTag.Fragments fragments) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      @NotNull
      public OfficialClassSchedulesQuery.CategoryTag.Fragments getFragments() {
         return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // Fragment fields are written straight after __typename into the same tag object.
               writer.writeString(CategoryTag.FIELDS[0], CategoryTag.this.__typename);
               CategoryTag.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         boolean result = true;
         if(o == this) {
            result = true;
         } else {
            if(o instanceof OfficialClassSchedulesQuery.CategoryTag) {
               OfficialClassSchedulesQuery.CategoryTag that = (OfficialClassSchedulesQuery.CategoryTag)o;
               String typename = this.__typename;
               String otherTypename = that.__typename;
               // Equal only when both __typename and the TagFragment holder match. A
               // non-CategoryTag argument returns false at once.
               return typename.equals(otherTypename) && this.fragments.equals(that.fragments)?result:false;
            } else {
               return false;
            }
         }

         return result;
      }

      @Override
      public int hashCode() {
         if(!this.hashComputed) {
            // Combines __typename and the fragment holder with the 1000003 multiplier, like
            // PageInfo2 and AgeTag.
            this.cachedHash = (1000003 * (1000003 ^ this.__typename.hashCode()) ^ this.fragments.hashCode());
            this.hashComputed = true;
         }

         return this.cachedHash;
      }

      @Override
      public String toString() {
         if(this.cachedString == null) {
            this.cachedString = "CategoryTag{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
         }

         return this.cachedString;
      }

      /**
       * Holds the TagFragment spread for a category tag. It has the same shape as
       * AgeTag.Fragments, but is a distinct class, so the two never compare equal to each other.
       */
      public static class Fragments {
         @NotNull
         final TagFragment tagFragment;
         private transient volatile String cachedString;
         private transient volatile int cachedHash;
         private transient volatile boolean hashComputed;

         public Fragments(@NotNull TagFragment tagFragment) {
            this.tagFragment = Utils.checkNotNull(tagFragment, "tagFragment == null");
         }

         /**
          * tagFragment() and getTagFragment() both return this same field.
          */
         public @NotNull TagFragment tagFragment() {
            return this.tagFragment;
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               @Override
               public void marshal(ResponseWriter writer) {
                  writer.writeFragment(Fragments.this.tagFragment.marshaller());
               }
            };
         }

         @NotNull
         public TagFragment getTagFragment() {
            return this.tagFragment;
         }

         @Override
         public boolean equals(Object o) {
            boolean same = true;
            boolean result = true;
            if(o == this) {
               result = same;
            } else {
               if(o instanceof OfficialClassSchedulesQuery.CategoryTag.Fragments) {
                  OfficialClassSchedulesQuery.CategoryTag.Fragments that = (OfficialClassSchedulesQuery.CategoryTag.Fragments)o;
                  TagFragment fragment = this.tagFragment;
                  TagFragment otherFragment = that.tagFragment;
                  return fragment.equals(otherFragment)?same:false;
               }

               result = false;
            }

            return result;
         }

         @Override
         public int hashCode() {
            if(!this.hashComputed) {
               // Depends only on the wrapped TagFragment, matching equals.
               this.cachedHash = (1000003 ^ this.tagFragment.hashCode());
               this.hashComputed = true;
            }

            return this.cachedHash;
         }

         @Override
         public String toString() {
            if(this.cachedString == null) {
               this.cachedString = "Fragments{tagFragment=" + this.tagFragment + "}";
            }

            return this.cachedString;
         }

         public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.CategoryTag.Fragments> {
            static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            /**
             * Created once per Mapper and reused for every tag in the list.
             */
            final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

            @Override
            @NotNull
            public OfficialClassSchedulesQuery.CategoryTag.Fragments map(ResponseReader reader) {
               // Reads the TagFragment fields from the tag object's own reader through the
               // fragment entry, then wraps the result in a holder.
               return new OfficialClassSchedulesQuery.CategoryTag.Fragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TagFragment>() {
                  @Override
                  public TagFragment read(ResponseReader fragmentReader) {
                     return Mapper.this.tagFragmentMapper.map(fragmentReader);
                  }
               }));
            }
         }
      }

      public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.CategoryTag> {
         final OfficialClassSchedulesQuery.CategoryTag.Fragments.Mapper fragmentsMapper = new OfficialClassSchedulesQuery.CategoryTag.Fragments.Mapper();

         @Override
         public OfficialClassSchedulesQuery.CategoryTag map(ResponseReader reader) {
            // One reader serves both reads: __typename first, then the fragment fields from the
            // same tag object.
            return new OfficialClassSchedulesQuery.CategoryTag(reader.readString(OfficialClassSchedulesQuery.CategoryTag.FIELDS[0]), this.fragmentsMapper.map(reader));
         }
      }
   }

   /**
    * One schedule entry. __typename, id and name are required and null-checked; coverUrl and both
    * tag lists are optional. equals, hashCode and toString each handle a null optional field on
    * its own.
    */
   public static class Node {
      /**
       * Indexes 0 to 5 fix the order used by marshaller and Mapper. id and coverUrl are custom
       * scalars mapped through CustomType.ID and CustomType.URI. The last entry has response name
       * categoryTag but schema field name tags, matching the alias in QUERY_DOCUMENT.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forList("ageTags", "ageTags", null, true, Collections.emptyList()), ResponseField.forList("categoryTag", "tags", null, true, Collections.emptyList())};
      @NotNull
      final String __typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @Nullable
      final URI coverUrl;
      @Nullable
      final List<OfficialClassSchedulesQuery.AgeTag> ageTags;
      @Nullable
      final List<OfficialClassSchedulesQuery.CategoryTag> categoryTag;
      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      /**
       * Optional values are stored as given with no check, so null and an empty list stay
       * distinct.
       */
      public Node(@NotNull String __typename, @NotNull String id, @NotNull String name, @Nullable URI coverUrl, @Nullable List<OfficialClassSchedulesQuery.AgeTag> ageTags, @Nullable List<OfficialClassSchedulesQuery.CategoryTag> categoryTag) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.coverUrl = coverUrl;
         this.ageTags = ageTags;
         this.categoryTag = categoryTag;
      }

      @Nullable
      public List<OfficialClassSchedulesQuery.CategoryTag> categoryTag() {
         return this.categoryTag;
      }

      @Nullable
      public List<OfficialClassSchedulesQuery.AgeTag> ageTags() {
         return this.ageTags;
      }

      /**
       * Returns the same list as categoryTag(), including when it is null.
       */
      @Nullable
      public List<OfficialClassSchedulesQuery.CategoryTag> getCategoryTags() {
         return this.categoryTag;
      }

      @Nullable
      public URI coverUrl() {
         return this.coverUrl;
      }

      @NotNull
      public String id() {
         return this.id;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               ResponseField[] fields = Node.FIELDS;
               writer.writeString(fields[0], Node.this.__typename);
               // id and coverUrl go through writeCustom so the scalar adapters convert them. The
               // casts are needed because FIELDS is typed as plain ResponseField.
               writer.writeCustom((ResponseField.CustomTypeField)fields[1], Node.this.id);
               writer.writeString(fields[2], Node.this.name);
               writer.writeCustom((ResponseField.CustomTypeField)fields[3], Node.this.coverUrl);
               // Each tag is written through its own marshaller, which emits __typename followed
               // by the TagFragment fields.
               writer.writeList(fields[4], Node.this.ageTags, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                     for (OfficialClassSchedulesQuery.AgeTag ageTag : (List<OfficialClassSchedulesQuery.AgeTag>) items) {
                        listItemWriter.writeObject(ageTag.marshaller());
                     }

                  }
               });
               writer.writeList(fields[5], Node.this.categoryTag, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                     for (OfficialClassSchedulesQuery.CategoryTag tag : (List<OfficialClassSchedulesQuery.CategoryTag>) items) {
                        listItemWriter.writeObject(tag.marshaller());
                     }

                  }
               });
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if(o == this) {
            return true;
         }
         if(o instanceof OfficialClassSchedulesQuery.Node) {
            OfficialClassSchedulesQuery.Node that = (OfficialClassSchedulesQuery.Node)o;
            // Required fields are compared directly. Each optional field counts as equal only when
            // both sides are null, or both are non-null and equal. Example: two Nodes that differ
            // only in one coverUrl being null are unequal.
            if(this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name)) {
               URI cover = this.coverUrl;
               if(cover == null ? that.coverUrl == null : cover.equals(that.coverUrl)) {
                  List<OfficialClassSchedulesQuery.AgeTag> ages = this.ageTags;
                  if(ages == null ? that.ageTags == null : ages.equals(that.ageTags)) {
                     List<OfficialClassSchedulesQuery.CategoryTag> categories = this.categoryTag;
                     List<OfficialClassSchedulesQuery.CategoryTag> otherCategories = that.categoryTag;
                     if(categories == null ? otherCategories == null : categories.equals(otherCategories)) {
                        return true;
                     }
                  }
               }
            }
            return false;
         }
         return false;
      }

      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public int hashCode() {
         if(!this.hashComputed) {
            // Each field's hash is XORed in and then multiplied by 1000003, with null optional
            // fields contributing 0.
            int hash = (((this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.name.hashCode()) * 1000003;
            URI cover = this.coverUrl;
            hash = (hash ^ (cover == null ? 0 : cover.hashCode())) * 1000003;
            List<OfficialClassSchedulesQuery.AgeTag> ages = this.ageTags;
            hash = (hash ^ (ages == null ? 0 : ages.hashCode())) * 1000003;
            List<OfficialClassSchedulesQuery.CategoryTag> categories = this.categoryTag;
            // The final categoryTag term is XORed in without a trailing multiply.
            this.cachedHash = hash ^ (categories != null ? categories.hashCode() : 0);
            this.hashComputed = true;
         }

         return this.cachedHash;
      }

      @Override
      public String toString() {
         if(this.cachedString == null) {
            this.cachedString = "Node{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", coverUrl=" + this.coverUrl + ", ageTags=" + this.ageTags + ", categoryTag=" + this.categoryTag + "}";
         }

         return this.cachedString;
      }

      /**
       * Builds a Node from six reads in FIELDS order. The two list readers hand each item object
       * to the shared ageTagMapper or categoryTagMapper.
       */
      public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.Node> {
         final OfficialClassSchedulesQuery.AgeTag.Mapper ageTagMapper = new OfficialClassSchedulesQuery.AgeTag.Mapper();
         final OfficialClassSchedulesQuery.CategoryTag.Mapper categoryTagMapper = new OfficialClassSchedulesQuery.CategoryTag.Mapper();

         @Override
         public OfficialClassSchedulesQuery.Node map(ResponseReader reader) {
            ResponseField[] fields = OfficialClassSchedulesQuery.Node.FIELDS;
            // readCustomType returns Object. The casts to String and URI rely on the adapters
            // registered for CustomType.ID and CustomType.URI returning those types.
            return new OfficialClassSchedulesQuery.Node(reader.readString(fields[0]), (String)reader.readCustomType((ResponseField.CustomTypeField)fields[1]), reader.readString(fields[2]), (URI)reader.readCustomType((ResponseField.CustomTypeField)fields[3]), reader.readList(fields[4], new ResponseReader.ListReader<OfficialClassSchedulesQuery.AgeTag>() {
               @Override
               public OfficialClassSchedulesQuery.AgeTag read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<OfficialClassSchedulesQuery.AgeTag>() {
                     @Override
                     public OfficialClassSchedulesQuery.AgeTag read(ResponseReader ageTagReader) {
                        return Mapper.this.ageTagMapper.map(ageTagReader);
                     }
                  });
               }
            }), reader.readList(fields[5], new ResponseReader.ListReader<OfficialClassSchedulesQuery.CategoryTag>() {
               @Override
               public OfficialClassSchedulesQuery.CategoryTag read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<OfficialClassSchedulesQuery.CategoryTag>() {
                     @Override
                     public OfficialClassSchedulesQuery.CategoryTag read(ResponseReader categoryTagReader) {
                        return Mapper.this.categoryTagMapper.map(categoryTagReader);
                     }
                  });
               }
            }));
         }
      }
   }

   /**
    * One entry of a node's ageTags list, built the same way as CategoryTag: __typename plus a
    * TagFragment, written and read at the same object level.
    */
   public static class AgeTag {
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
      @NotNull
      final String __typename;
      @NotNull
      private final OfficialClassSchedulesQuery.AgeTag.Fragments fragments;
      private transient volatile String cachedString;
      private transient volatile int cachedHash;
      private transient volatile boolean hashComputed;

      public AgeTag(@NotNull String __typename, @NotNull OfficialClassSchedulesQuery.AgeTag.Fragments fragments) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      @NotNull
      public OfficialClassSchedulesQuery.AgeTag.Fragments fragments() {
         return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // __typename comes first, then the fragment writes id and value into the same
               // object.
               writer.writeString(AgeTag.FIELDS[0], AgeTag.this.__typename);
               AgeTag.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         boolean result = true;
         if(o == this) {
            result = true;
         } else {
            if(o instanceof OfficialClassSchedulesQuery.AgeTag) {
               OfficialClassSchedulesQuery.AgeTag that = (OfficialClassSchedulesQuery.AgeTag)o;
               String typename = this.__typename;
               String otherTypename = that.__typename;
               // Equal only when __typename and the fragment holders match, using the same rules
               // as CategoryTag.
               return typename.equals(otherTypename) && this.fragments.equals(that.fragments)?result:false;
            } else {
               return false;
            }
         }

         return result;
      }

      @Override
      public int hashCode() {
         if(!this.hashComputed) {
            // Example: h = 1000003 * (1000003 ^ typenameHash) ^ fragmentsHash, the same scheme
            // used for PageInfo2 and CategoryTag.
            this.cachedHash = (1000003 * (1000003 ^ this.__typename.hashCode()) ^ this.fragments.hashCode());
            this.hashComputed = true;
         }

         return this.cachedHash;
      }

      @Override
      public String toString() {
         if(this.cachedString == null) {
            this.cachedString = "AgeTag{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
         }

         return this.cachedString;
      }

      /**
       * Holds the TagFragment spread for an age tag. It is structured like CategoryTag.Fragments
       * but is a separate class.
       */
      public static class Fragments {
         @NotNull
         final TagFragment tagFragment;
         private transient volatile String cachedString;
         private transient volatile int cachedHash;
         private transient volatile boolean hashComputed;

         public Fragments(@NotNull TagFragment tagFragment) {
            this.tagFragment = Utils.checkNotNull(tagFragment, "tagFragment == null");
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               @Override
               public void marshal(ResponseWriter writer) {
                  writer.writeFragment(Fragments.this.tagFragment.marshaller());
               }
            };
         }

         @NotNull
         public TagFragment tagFragment() {
            return this.tagFragment;
         }

         @Override
         public boolean equals(Object o) {
            boolean same = true;
            boolean result = true;
            if(o == this) {
               result = same;
            } else {
               if(o instanceof OfficialClassSchedulesQuery.AgeTag.Fragments) {
                  OfficialClassSchedulesQuery.AgeTag.Fragments that = (OfficialClassSchedulesQuery.AgeTag.Fragments)o;
                  TagFragment fragment = this.tagFragment;
                  TagFragment otherFragment = that.tagFragment;
                  return fragment.equals(otherFragment)?same:false;
               }

               result = false;
            }

            return result;
         }

         @Override
         public int hashCode() {
            if(!this.hashComputed) {
               // Example: a TagFragment hashing to 0 gives 1000003 ^ 0 = 1000003.
               this.cachedHash = (1000003 ^ this.tagFragment.hashCode());
               this.hashComputed = true;
            }

            return this.cachedHash;
         }

         @Override
         public String toString() {
            if(this.cachedString == null) {
               this.cachedString = "Fragments{tagFragment=" + this.tagFragment + "}";
            }

            return this.cachedString;
         }

         public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.AgeTag.Fragments> {
            static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            /**
             * Created once per Mapper and reused for every age tag in the list.
             */
            final TagFragment.TagFragmentMapper tagFragmentMapper = new TagFragment.TagFragmentMapper();

            @Override
            @NotNull
            public OfficialClassSchedulesQuery.AgeTag.Fragments map(ResponseReader reader) {
               // Reads the TagFragment fields from the age tag's own reader through the fragment
               // entry and wraps the result.
               return new OfficialClassSchedulesQuery.AgeTag.Fragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TagFragment>() {
                  @Override
                  public TagFragment read(ResponseReader fragmentReader) {
                     return Mapper.this.tagFragmentMapper.map(fragmentReader);
                  }
               }));
            }
         }
      }

      public static final class Mapper implements ResponseFieldMapper<OfficialClassSchedulesQuery.AgeTag> {
         final OfficialClassSchedulesQuery.AgeTag.Fragments.Mapper fragmentsMapper = new OfficialClassSchedulesQuery.AgeTag.Fragments.Mapper();

         @Override
         public OfficialClassSchedulesQuery.AgeTag map(ResponseReader reader) {
            // The same reader serves __typename and then the fragment fields, since both live in
            // the age tag object itself.
            return new OfficialClassSchedulesQuery.AgeTag(reader.readString(OfficialClassSchedulesQuery.AgeTag.FIELDS[0]), this.fragmentsMapper.map(reader));
         }
      }
   }
}
