/*
 * Describes a GraphQL mutation that cancels a like on a comment, given its ID, and reads back the
 * comment's like state through CommentLikeFragment: its id, likeCount (an alias of likeTotal) and
 * isLike. The Apollo runtime sends the document with the single commentID variable, then
 * Data.Mapper reads the cancelCommentLike object, which may be null. CancelCommentLike.Mapper
 * reads __typename and passes the same reader on to Fragments.Mapper, which parses the fragment's
 * fields from that same JSON object with CommentLikeFragment.Mapper. Marshalling walks the chain
 * back: Data writes the object, CancelCommentLike writes __typename, and Fragments merges in the
 * fragment's own fields.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.CommentLikeFragment;

public final class CancelCommentLikeMutation
    implements ApolloOperation.Mutation<CancelCommentLikeMutation.Data, CancelCommentLikeMutation.Data, CancelCommentLikeMutation.Variables> {
  /**
   * The fragment definition is appended to the same document because the selection spreads
   * ...CommentLikeFragment, and a spread must be defined in the document sent. The likeCount alias
   * makes the reply carry the key likeCount even though the schema field is likeTotal.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation cancelCommentLike($commentID: ID!) {\n"
          + "  cancelCommentLike(commentId: $commentID) {\n"
          + "    __typename\n"
          + "    ...CommentLikeFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment CommentLikeFragment on Comment {\n"
          + "  __typename\n"
          + "  id\n"
          + "  likeCount: likeTotal\n"
          + "  isLike\n"
          + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "cancelCommentLike";
    }
  };

  private final Variables variables;

  /**
   * The only null check on the input happens here, since the Variables constructor has none.
   */
  public CancelCommentLikeMutation(@NotNull String commentId) {
    Utils.checkNotNull(commentId, "commentID == null");
    variables = new Variables(commentId);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  // Hash identifying this operation document.
  @Override public String operationId() {
    return "7506c4f2c9edb5f97be55b3751035ebf0602ecc45eaf4b5dd530c059b1140aa4";
  }

  @Override public Data wrapData(Data data) {
    return data;
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String commentId;

    Variables(@NotNull String commentId) {
      this.commentId = commentId;
      // The key uses the document's variable name commentID rather than the Java field name
      // commentId.
      valueMap.put("commentID", commentId);

    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the ID custom type, so the adapter registered for CustomType.ID controls how
          // the string is written.
          writer.writeCustom("commentID", CustomType.ID, Variables.this.commentId);
        }
      };
    }

    @Override public Map<String, Object> valueMap() {
      // Read-only view over the backing map, which is filled once in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks cancelCommentLike as optional, so a null in the reply is accepted; the
     * commentId argument points at the commentID variable rather than a literal value.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("cancelCommentLike", "cancelCommentLike", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("commentId", new UnmodifiableMapBuilder<String, Object>(2).put("kind",  "Variable").put("variableName",  "commentID").build())
                        .build(), true, Collections.emptyList())
    };

    @Nullable
    final CancelCommentLike cancelCommentLike;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Null is accepted here because the field is optional, so callers of cancelCommentLike() must
     * handle an absent result.
     */
    public Data(@Nullable CancelCommentLike cancelCommentLike) {
      this.cancelCommentLike = cancelCommentLike;
    }

    @Nullable
    public CancelCommentLike cancelCommentLike() {
      return this.cancelCommentLike;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the object is absent, null is passed instead of a marshaller, which avoids
          // dereferencing the missing value.
          writer.writeObject(FIELDS[0], cancelCommentLike != null ? cancelCommentLike.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware: two Data instances whose objects are both null compare equal, and null never
        // equals a present object.
        return (this.cancelCommentLike == null) ? (that.cancelCommentLike == null) : this.cancelCommentLike.equals(that.cancelCommentLike);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Null contributes 0, so an empty result hashes to (1 * 1000003) ^ 0 = 1000003.
        h ^= (cancelCommentLike == null) ? 0 : cancelCommentLike.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "cancelCommentLike=" + cancelCommentLike
            + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CancelCommentLike.Mapper cancelCommentLikeMapper = new CancelCommentLike.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The result may be null, and the Data constructor stores it as is.
        final CancelCommentLike cancelCommentLike = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CancelCommentLike>() {
          @Override
          public CancelCommentLike read(ResponseReader reader) {
            return cancelCommentLikeMapper.map(reader);
          }
        });
        return new Data(cancelCommentLike);
      }
    }
  }

  public static class CancelCommentLike {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CancelCommentLike.Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; the constructor rejects null for each.
     */
    public CancelCommentLike(@NotNull String typename,
        @NotNull CancelCommentLike.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public CancelCommentLike.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first from FIELDS[0]; the fragment's fields then go into the
          // same object, not into a nested one.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelCommentLike) {
        CancelCommentLike that = (CancelCommentLike) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Same two-step mix as the other result types: h = ((1 * 1000003) ^ typename.hashCode()) *
        // 1000003 ^ fragments.hashCode().
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "CancelCommentLike{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<CancelCommentLike> {
      final CancelCommentLike.Fragments.Mapper fragmentsMapper = new CancelCommentLike.Fragments.Mapper();

      @Override
      public CancelCommentLike map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment mapper gets the same reader, not a nested one, because the fragment's
        // fields sit in the same JSON object as __typename.
        final CancelCommentLike.Fragments fragments = fragmentsMapper.map(reader);
        return new CancelCommentLike(typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into this selection, here only CommentLikeFragment, which callers
     * reach through fragments().commentLikeFragment().
     */
    public static class Fragments {
      @NotNull
      final CommentLikeFragment commentLikeFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull CommentLikeFragment commentLikeFragment) {
        this.commentLikeFragment = Utils.checkNotNull(commentLikeFragment, "commentLikeFragment == null");
      }

      public CommentLikeFragment commentLikeFragment() {
        return this.commentLikeFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // creating a child field.
            writer.writeFragment(commentLikeFragment.marshaller());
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
          return this.commentLikeFragment.equals(that.commentLikeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With one field, h = 1000003 ^ commentLikeFragment.hashCode().
          h ^= commentLikeFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "commentLikeFragment=" + commentLikeFragment
              + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename with no conditions; map() reads the fragment
         * through it with readFragment.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CommentLikeFragment.Mapper commentLikeFragmentMapper = new CommentLikeFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null result is rejected by the Fragments constructor, so every Fragments built here
          // carries its CommentLikeFragment.
          final CommentLikeFragment commentLikeFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CommentLikeFragment>() {
            @Override
            public CommentLikeFragment read(ResponseReader reader) {
              return commentLikeFragmentMapper.map(reader);
            }
          });
          return new Fragments(commentLikeFragment);
        }
      }
    }
  }
}
