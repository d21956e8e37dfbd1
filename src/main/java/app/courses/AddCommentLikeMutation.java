/*
 * Builds the GraphQL request that calls addCommentLike for one comment ID, and turns the response
 * back into typed objects. The constructor stores the ID in Variables, whose marshaller and
 * valueMap supply it to the request body that composeRequestBody assembles from the document text.
 * On the way back, responseFieldMapper starts a chain of mappers, Data to AddCommentLike to
 * Fragments to CommentLikeFragment, each reading its own fields from the shared reader. The value
 * classes compute hashCode and toString once and cache them, which relies on their fields being
 * final.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.CommentLikeFragment;

public final class AddCommentLikeMutation implements ApolloOperation.Mutation<AddCommentLikeMutation.Data, AddCommentLikeMutation.Data, AddCommentLikeMutation.Variables> {
  /**
   * The fragment definition is sent in the same document so the server can resolve the spread; the
   * alias makes the server return likeTotal under the key likeCount.
   */
  public static final String OPERATION_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("mutation addCommentLike($commentID: ID!) {\n"
      + "  addCommentLike(commentId: $commentID) {\n"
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

  /**
   * The returned name matches the operation name written in OPERATION_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "addCommentLike";
    }
  };

  private final AddCommentLikeMutation.Variables variables;

  public AddCommentLikeMutation(@NotNull String commentID) {
    // A null ID fails here, before any Variables object exists, with the message "commentID ==
    // null".
    com.apollographql.apollo.api.internal.Utils.checkNotNull(commentID, "commentID == null");
    variables = new AddCommentLikeMutation.Variables(commentID);
  }

  /**
   * The fixed identifier is returned unchanged; the request composer reads it through this method.
   */
  @Override
  public String operationId() {
    return "c159b9f1b9552484c349d49cb3face9036c1fa992257871cd8c944c5a01c5054";
  }

  @Override
  public AddCommentLikeMutation.Data wrapData(AddCommentLikeMutation.Data data) {
    return data;
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public AddCommentLikeMutation.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All body building is delegated; the two flags decide whether the document text and
    // persisted-query data are included.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<AddCommentLikeMutation.Data> responseFieldMapper() {
    // A fresh mapper is built per call, and it builds the nested AddCommentLike and Fragments
    // mappers in turn.
    return new AddCommentLikeMutation.Data.DataMapper();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * A single nullable object field whose commentId argument is declared as a Variable reference,
     * so its value is taken from the variable named commentID rather than from a literal.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("addCommentLike", "addCommentLike", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("commentId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "commentID")
        .build()).build(), true, Collections.emptyList())
    };

    /**
     * Null when the server returns null for addCommentLike.
     */
    @Nullable final AddCommentLike addCommentLike;

    public Data(@Nullable AddCommentLike addCommentLike) {
      this.addCommentLike = addCommentLike;
    }

    @Nullable
    public AddCommentLike addCommentLike() {
      return this.addCommentLike;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes an explicit null when there is no result, rather than skipping the field.
          writer.writeObject(RESPONSE_FIELDS[0], addCommentLike != null ? addCommentLike.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof AddCommentLikeMutation.Data) {
        AddCommentLikeMutation.Data that = (AddCommentLikeMutation.Data) obj;
        // Two Data objects with null results count as equal.
        return (this.addCommentLike == null) ? (that.addCommentLike == null) : this.addCommentLike.equals(that.addCommentLike);
      }
      return false;
    }

    /**
     * The hash is computed lazily on first use; two threads may both compute it, but both store
     * the same value.
     */
    private transient volatile int cachedHash;

    private transient volatile boolean hashComputed;

    @Override
    public int hashCode() {
      if (!hashComputed) {
        cachedHash = 1;
        // With a null result the hash is 1 * 1000003 XOR 0 = 1000003.
        cachedHash *= 1000003;
        cachedHash ^= (addCommentLike == null) ? 0 : addCommentLike.hashCode();
        hashComputed = true;
      }
      return cachedHash;
    }

    private transient volatile String cachedString;

    @Override
    public String toString() {
      // Built once and reused, since the field it prints never changes.
      if (cachedString == null) {
        cachedString = "Data{"
          + "addCommentLike=" + addCommentLike
          + "}";
      }
      return cachedString;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AddCommentLikeMutation.Data> {
      final AddCommentLikeMutation.AddCommentLike.AddCommentLikeMapper addCommentLikeMapper = new AddCommentLikeMutation.AddCommentLike.AddCommentLikeMapper();

      @Override
      public AddCommentLikeMutation.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The reader hands the nested object to addCommentLikeMapper; a null field leaves
        // addCommentLike null in the resulting Data.
        final AddCommentLikeMutation.AddCommentLike addCommentLike = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AddCommentLikeMutation.AddCommentLike>() {
          @Override
          public AddCommentLikeMutation.AddCommentLike read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return addCommentLikeMapper.map(reader);
          }
        });
        return new AddCommentLikeMutation.Data(addCommentLike);
      }
    }
  }

  public static class AddCommentLike {
    /**
     * Both entries describe __typename, and this class reads and writes only index 0.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull final AddCommentLikeMutation.AddCommentLike.Fragments fragments;

    public AddCommentLike(@NotNull String typename,
        @NotNull AddCommentLikeMutation.AddCommentLike.Fragments fragments) {

      // Both values are required, so a response that lacks the typename or fragment data fails
      // here.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public AddCommentLikeMutation.AddCommentLike.Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment's fields are written into the same object right after __typename,
          // mirroring how map reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof AddCommentLikeMutation.AddCommentLike) {
        AddCommentLikeMutation.AddCommentLike that = (AddCommentLikeMutation.AddCommentLike) obj;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile int cachedHash;

    private transient volatile boolean hashComputed;

    @Override
    public int hashCode() {
      if (!hashComputed) {
        cachedHash = 1;
        // Two rounds of multiply and XOR, first over typename and then over fragments, so both
        // fields affect the result.
        cachedHash *= 1000003;
        cachedHash ^= typename.hashCode();
        cachedHash *= 1000003;
        cachedHash ^= fragments.hashCode();
        hashComputed = true;
      }
      return cachedHash;
    }

    private transient volatile String cachedString;

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AddCommentLike{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class AddCommentLikeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AddCommentLikeMutation.AddCommentLike> {
      final AddCommentLikeMutation.AddCommentLike.Fragments.FragmentsMapper fragmentsMapper = new AddCommentLikeMutation.AddCommentLike.Fragments.FragmentsMapper();

      @Override
      public AddCommentLikeMutation.AddCommentLike map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The typename is read first, and then the fragment mapper reads its fields from the same
        // reader, because the fragment's fields sit at the same level as __typename.
        String typename = reader.readString(RESPONSE_FIELDS[0]);
        final AddCommentLikeMutation.AddCommentLike.Fragments fragments = fragmentsMapper.map(reader);
        return new AddCommentLikeMutation.AddCommentLike(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Holds the parsed CommentLikeFragment, which carries id, likeCount and isLike.
       */
      @NotNull final CommentLikeFragment commentLikeFragment;

      public Fragments(@NotNull CommentLikeFragment commentLikeFragment) {

        this.commentLikeFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(commentLikeFragment, "commentLikeFragment == null");
      }

      public CommentLikeFragment commentLikeFragment() {
        return this.commentLikeFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment writes its own fields through its own marshaller into the enclosing
            // object.
            writer.writeFragment(commentLikeFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof AddCommentLikeMutation.AddCommentLike.Fragments) {
          AddCommentLikeMutation.AddCommentLike.Fragments that = (AddCommentLikeMutation.AddCommentLike.Fragments) obj;
          return this.commentLikeFragment.equals(that.commentLikeFragment);
        }
        return false;
      }

      private transient volatile int cachedHash;

      private transient volatile boolean hashComputed;

      @Override
      public int hashCode() {
        if (!hashComputed) {
          cachedHash = 1;
          cachedHash *= 1000003;
          // Uses the same 1000003 multiply and XOR scheme as the outer classes, over the single
          // fragment field.
          cachedHash ^= commentLikeFragment.hashCode();
          hashComputed = true;
        }
        return cachedHash;
      }

      private transient volatile String cachedString;

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "commentLikeFragment=" + commentLikeFragment
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AddCommentLikeMutation.AddCommentLike.Fragments> {
        /**
         * A fragment entry keyed on __typename with no type conditions, which readFragment uses to
         * read the fragment's fields.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CommentLikeFragment.Mapper commentLikeFragmentMapper = new CommentLikeFragment.Mapper();

        @Override
        @NotNull
        public AddCommentLikeMutation.AddCommentLike.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {

          // The reader passes itself to the ObjectReader, so CommentLikeFragment.Mapper reads from
          // the current object.
          final CommentLikeFragment commentLikeFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CommentLikeFragment>() {
            @Override
            public CommentLikeFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return commentLikeFragmentMapper.map(reader);
            }
          });
          // A null fragment result is rejected by the Fragments constructor.
          return new AddCommentLikeMutation.AddCommentLike.Fragments(commentLikeFragment);
        }
      }
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * The Java field is named commentId, but the GraphQL variable it fills is commentID.
     */
    @NotNull private final String commentId;

    /**
     * A LinkedHashMap keeps insertion order; transient keeps it out of serialized state, and it
     * holds the same single entry that marshaller writes.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String commentId) {
      this.commentId = commentId;
      // The key must match the variable name $commentID in OPERATION_DOCUMENT, or the server
      // receives no value for it.
      this.valueMap.put("commentID", commentId);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // Sent as the custom ID scalar, so the scalar adapters passed to composeRequestBody
          // decide its JSON form.
          writer.writeCustom("commentID", CustomType.ID, commentId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored value cannot be replaced from outside.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
