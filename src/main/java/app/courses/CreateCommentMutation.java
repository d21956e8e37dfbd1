/*
 * Sends a GraphQL mutation that posts a text comment against a resource, and turns the server's
 * reply into immutable Java objects. The constructor checks both inputs and stores them in
 * Variables, whose marshaller writes them into the request body that composeRequestBody builds
 * around the minified query document. On the reply, DataMapper reads the top-level createComment
 * object and CommentMapper reads its scalar fields. CommentMapper hands the sender and message
 * objects to their own mappers, each of which first tries its fragment (User or TextMessage) and
 * otherwise falls back to a class holding only the type name. Every response class can write
 * itself back out through a marshaller, and caches its toString text and hash code after first
 * use.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged.
 */
public final class CreateCommentMutation implements ApolloOperation.Mutation<CreateCommentMutation.Data, CreateCommentMutation.Data, CreateCommentMutation.Variables> {
    /**
     * The query passes $commentID to the server argument resourceId and asks for commentTime under
     * the alias commentDate, so the JSON key is commentDate. The response names, argument names
     * and field order here must stay in step with the RESPONSE_FIELDS arrays and mappers below,
     * which index fields by position.
     */
    public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("mutation createComment($commentID: ID!, $content: String!) {\n" +
            "  createComment(resourceId: $commentID, content: $content) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    commentDate: commentTime\n" +
            "    sender {\n" +
            "      __typename\n" +
            "      ... on User {\n" +
            "        id\n" +
            "        avatar\n" +
            "        nickname\n" +
            "      }\n" +
            "    }\n" +
            "    message {\n" +
            "      __typename\n" +
            "      ... on TextMessage {\n" +
            "        content\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * A single shared anonymous instance; the name it returns matches the operation name written
     * in queryDocument.
     */
    public static final com.apollographql.apollo.api.OperationName operationName = new com.apollographql.apollo.api.OperationName() {
        @Override
        public String name() {
            return "createComment";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every call to variables() returns the
     * same object.
     */
    private final CreateCommentMutation.Variables variables;

    /**
     * Both arguments are checked here rather than in Variables, whose constructor does no checks
     * of its own.
     */
    public CreateCommentMutation(@NotNull String commentID, @NotNull String content) {
        Utils.checkNotNull(commentID, "commentID == null");
        Utils.checkNotNull(content, "content == null");
        variables = new Variables(commentID, content);
    }

    @Override
    public String queryDocument() {
        return queryDocument;
    }

    @Override
    public String operationId() {
        // A fixed string that does not depend on queryDocument, so editing the query text leaves
        // it unchanged.
        return "df41f5c2238785715c93e868b63e9a4c87afff0e6d9794e265465a8c95ff2cc8";
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is built on each call; each one creates its own nested mappers, which
        // are reused for every read made through it.
        return new Data.DataMapper();
    }

    @Override
    public com.apollographql.apollo.api.OperationName name() {
        return operationName;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean withTypenames, boolean withMetaData,
                             @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates the body building to the library composer, passing the typename and metadata
        // flags and the scalar adapters through unchanged. The adapters are what encode the
        // ID-typed commentID variable.
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withTypenames, withMetaData,
                scalarTypeAdapters);
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * Holds the two mutation inputs in two forms: as fields for the marshaller, and as a
     * name-to-value map for valueMap().
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, so the map always lists commentID before content.
         * It is transient, so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String commentID;

        @NotNull
        private final String content;

        /**
         * Package-private and unchecked, so the outer constructor's null checks are the only
         * guard. The map keys must match the $-variable names in queryDocument.
         */
        Variables(@NotNull String commentID, @NotNull String content) {
            this.commentID = commentID;
            this.content = content;
            this.valueMap.put("commentID", commentID);
            this.valueMap.put("content", content);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // commentID goes through CustomType.ID so that the scalar adapters decide its
                    // encoding, matching the ID! type the query declares; content is written as a
                    // plain string.
                    writer.writeCustom("commentID", CustomType.ID, commentID);
                    writer.writeString("content", content);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view. It still reflects the backing map, but that map is
            // filled only in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of the reply; it holds the one createComment object, which may be absent.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                com.apollographql.apollo.api.ResponseField.forObject("createComment", "createComment", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                        .put("resourceId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "commentID")
                                .build())
                        .put("content", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "content")
                                .build())
                        .build(), true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
        };

        @Nullable
        final Comment createComment;

        /**
         * Lazy caches for toString and hashCode. They are volatile so that a value written by one
         * thread is seen by others. If two threads race, both compute the same result, because the
         * inputs are final.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * No null check, because a missing createComment is a valid reply.
         */
        public Data(@Nullable Comment createComment) {
            this.createComment = createComment;
        }

        @Nullable
        public Comment createComment() {
            return this.createComment;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // When there is no comment, null is passed in place of a marshaller, so the
                    // writer records an empty createComment rather than skipping the field.
                    writer.writeObject(RESPONSE_FIELDS[0], createComment != null ? createComment.marshaller()
                            : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once; the nested Comment's own cached toString supplies its part of the text.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "createComment=" + createComment
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // The comparison is null-safe: two Data objects that both lack a comment are
                // equal.
                return ((this.createComment == null) ? (that.createComment == null)
                        : this.createComment.equals(that.createComment));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A separate flag is used instead of testing the cached value for zero, so that a hash
            // of 0 is still cached. For example, with createComment null: h = 1 × 1000003 =
            // 1000003, then XOR 0 leaves 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (createComment == null) ? 0 : createComment.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and shared by every map call, so nested mappers are not
             * rebuilt per response.
             */
            final Comment.CommentMapper commentMapper = new Comment.CommentMapper();

            public DataMapper() {
            }

            @Override
            public Data map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                // The anonymous ObjectReader maps the nested object through commentMapper. If the
                // field is null, the Data built here carries a null createComment.
                return new Data(reader.readObject(
                        RESPONSE_FIELDS[0],
                        new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Comment>() {
                            @Override
                            public Comment read(
                                    com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return commentMapper.map(reader);
                            }
                        }
                ));
            }
        }
    }

    /**
     * The created comment: id, timestamp, sender and message, all required by the constructor.
     */
    public static class Comment {
        /**
         * Order is significant: the marshaller and CommentMapper address these by index 0 to 4.
         * Index 2 pairs the response name commentDate with the server field commentTime. Every
         * entry is marked non-optional.
         */
        static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                        "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forCustomType("commentDate", "commentTime", null, false, CustomType.DATETIME, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forObject("sender", "sender", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forObject("message", "message", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String id;

        /**
         * Kept as a String even though the field is declared as the DATETIME custom type; the
         * mapper casts whatever the adapter returns to String.
         */
        @NotNull
        final String commentDate;

        /**
         * A User arrives as AsUser; any other sender type arrives as AsCommentSender.
         */
        @NotNull
        final CommentSender sender;

        @NotNull
        final Message2 message;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Every argument is checked with checkNotNull, which throws with the given message. A
         * reply missing any of these five fields therefore fails during mapping instead of
         * producing a partial Comment.
         */
        public Comment(@NotNull String typename, @NotNull String id, @NotNull String commentDate,
                       @NotNull CommentSender sender, @NotNull Message2 message) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.commentDate = Utils.checkNotNull(commentDate, "commentDate == null");
            this.sender = Utils.checkNotNull(sender, "sender == null");
            this.message = Utils.checkNotNull(message, "message == null");
        }

        @NotNull
        public String id() {
            return id;
        }

        @NotNull
        public String commentDate() {
            return commentDate;
        }

        @NotNull
        public CommentSender sender() {
            return sender;
        }

        @NotNull
        public Message2 message() {
            return message;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes in the same index order that CommentMapper reads.
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // The casts are needed because the array is typed as ResponseField, while
                    // writeCustom needs the custom-type form to pick a scalar adapter.
                    writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
                    writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[2], commentDate);
                    // sender and message are interface types, so each concrete variant writes its
                    // own fields through its marshaller.
                    writer.writeObject(RESPONSE_FIELDS[3], sender.marshaller());
                    writer.writeObject(RESPONSE_FIELDS[4], message.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // The text begins with "CreateComment{", not with the class name.
            if (cachedToString == null) {
                cachedToString = "CreateComment{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "commentDate=" + commentDate + ", "
                        + "sender=" + sender + ", "
                        + "message=" + message
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Comment) {
                Comment that = (Comment) o;
                // No null guards are needed, because the constructor has already rejected nulls
                // for all five fields.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.commentDate.equals(that.commentDate)
                        && this.sender.equals(that.sender)
                        && this.message.equals(that.message);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 and then XORs in the next field's hash. Int overflow
            // simply wraps, and the order of fields affects the result, so it must stay fixed for
            // equal objects to hash alike.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= commentDate.hashCode();
                h *= 1000003;
                h ^= sender.hashCode();
                h *= 1000003;
                h ^= message.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class CommentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Comment> {
            /**
             * Both nested mappers are built once and reused for every comment mapped by this
             * instance.
             */
            final CommentSender.CommentSenderMapper senderMapper = new CommentSender.CommentSenderMapper();

            final Message2.MessageMapper messageMapper = new Message2.MessageMapper();

            public CommentMapper() {
            }

            @Override
            public Comment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Java evaluates these arguments left to right, so the fields are read in
                // RESPONSE_FIELDS order. The two custom-type values are cast to String, so their
                // adapters must yield strings.
                return new Comment(reader.readString(RESPONSE_FIELDS[0]),
                        (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[1]),
                        (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[2]),
                        reader.readObject(RESPONSE_FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CommentSender>() {
                            @Override
                            public CommentSender read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return senderMapper.map(reader);
                            }
                        }),
                        reader.readObject(RESPONSE_FIELDS[4], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Message2>() {
                            @Override
                            public Message2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return messageMapper.map(reader);
                            }
                        }));
            }
        }
    }

    /**
     * Marshalling is the only shared contract; callers must test for AsUser to reach the user
     * fields.
     */
    public interface CommentSender {
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

        final class CommentSenderMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CommentSender> {
            /**
             * The single fragment field carries a type condition on User. readFragment returns
             * null when the condition does not match, and map uses that to choose the fallback.
             */
            static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                    com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                            new com.apollographql.apollo.api.ResponseField.Condition[]{
                                    com.apollographql.apollo.api.ResponseField.Condition.typeCondition(new String[]{"User"})}
                    ))
            };

            final AsUser.AsUserMapper asUserMapper = new AsUser.AsUserMapper();

            /**
             * Fallback mapper, used only when the User fragment yields nothing.
             */
            final AsCommentSender.AsCommentSenderMapper asCommentSenderMapper = new AsCommentSender.AsCommentSenderMapper();

            public CommentSenderMapper() {
            }

            @Override
            public CommentSender map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Senders that are not a User are read with only their type name
                CommentSender commentSender = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CommentSender>() {
                    @Override
                    public CommentSender read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return asUserMapper.map(reader);
                    }
                });
                // A non-null result means the sender matched User and was read in full by
                // asUserMapper.
                if (commentSender != null) {
                    return commentSender;
                }
                // The fallback reads from the same reader but takes only __typename, so every
                // non-User sender becomes an AsCommentSender carrying just its type name.
                return asCommentSenderMapper.map(reader);
            }
        }
    }

    /**
     * A sender matched as User. It carries the id plus an avatar and nickname, either of which may
     * be absent.
     */
    public static class AsUser implements CommentSender {
        static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("nickname", "nickname", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        /**
         * Holds the JSON field id; toString also labels it "id=".
         */
        @NotNull
        final String userId;

        @Nullable
        final URI avatar;

        @Nullable
        final String nickname;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public AsUser(@NotNull String typename, @NotNull String userId, @Nullable URI avatar, @Nullable String nickname) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The message says "id" because the value comes from the id field.
            this.userId = Utils.checkNotNull(userId, "id == null");
            this.avatar = avatar;
            this.nickname = nickname;
        }

        @Nullable
        public URI avatar() {
            return avatar;
        }

        @Nullable
        public String nickname() {
            return nickname;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[1], userId);
                    // avatar may be null, in which case null is passed to the writer.
                    writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[2], avatar);
                    writer.writeString(RESPONSE_FIELDS[3], nickname);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "AsUser{"
                        + "__typename=" + typename + ", "
                        + "id=" + userId + ", "
                        + "avatar=" + avatar + ", "
                        + "nickname=" + nickname
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsUser) {
                AsUser that = (AsUser) o;
                // typename and userId are compared directly because the constructor guarantees
                // them non-null; avatar and nickname go through null-safe comparisons.
                return this.typename.equals(that.typename)
                        && this.userId.equals(that.userId)
                        && ((this.avatar == null) ? (that.avatar == null)
                        : this.avatar.equals(that.avatar))
                        && ((this.nickname == null) ? (that.nickname == null)
                        : this.nickname.equals(that.nickname));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= userId.hashCode();
                h *= 1000003;
                // A null avatar or nickname contributes 0 to the XOR, so only the preceding
                // multiplication changes h.
                h ^= (avatar == null) ? 0 : avatar.hashCode();
                h *= 1000003;
                h ^= (nickname == null) ? 0 : nickname.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class AsUserMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsUser> {
            public AsUserMapper() {
            }

            @Override
            public AsUser map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // The avatar value is cast to URI, so the scalar adapter registered for
                // CustomType.URI must produce a java.net.URI.
                return new AsUser(reader.readString(RESPONSE_FIELDS[0]),
                        (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[1]),
                        (URI) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]));
            }
        }
    }

    /**
     * Fallback for any sender whose type is not User; only its __typename is kept.
     */
    public static class AsCommentSender implements CommentSender {
        static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null type name, so a sender without __typename fails mapping.
         */
        public AsCommentSender(@NotNull String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "AsCommentSender{"
                        + "__typename=" + typename
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsCommentSender) {
                AsCommentSender that = (AsCommentSender) o;
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // For example, h = (1 × 1000003) XOR typename.hashCode(), which is 1000003 ^
                // typename.hashCode().
                h ^= typename.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class AsCommentSenderMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsCommentSender> {
            public AsCommentSenderMapper() {
            }

            @Override
            public AsCommentSender map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads only the type name, even when the reply contains other sender fields.
                return new AsCommentSender(reader.readString(RESPONSE_FIELDS[0]));
            }
        }
    }

    /**
     * The comment body, using the same pattern as CommentSender: TextMessage is read in full and
     * any other type by its name alone.
     */
    public interface Message2 {
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

        final class MessageMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Message2> {
            /**
             * The type condition is on TextMessage; when it does not match, readFragment returns
             * null and the fallback mapper runs.
             */
            static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                            new com.apollographql.apollo.api.ResponseField.Condition[]{
                                    com.apollographql.apollo.api.ResponseField.Condition.typeCondition(new String[]{"TextMessage"})}
                    ))
            };

            final AsTextMessage.AsTextMessageMapper asTextMessageMapper = new AsTextMessage.AsTextMessageMapper();

            /**
             * Fallback mapper, used only when the TextMessage fragment yields nothing.
             */
            final AsMessage.AsMessageMapper asMessageMapper = new AsMessage.AsMessageMapper();


            public MessageMapper() {
            }

            @Override
            public Message2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Messages that are not a TextMessage are read with only their type name
                Message2 message = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsTextMessage>() {
                    @Override
                    public AsTextMessage read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return asTextMessageMapper.map(reader);
                    }
                });
                // Non-null means the message matched TextMessage and was read by
                // asTextMessageMapper.
                if (message != null) {
                    return message;
                }
                // Reads only __typename from the same reader, so every non-text message becomes an
                // AsMessage.
                return asMessageMapper.map(reader);
            }
        }
    }

    /**
     * A message matched as TextMessage. Both its type name and its text are required.
     */
    public static class AsTextMessage implements Message2 {
        /**
         * content is non-optional, in line with the constructor's null check, so a TextMessage
         * without text fails mapping.
         */
        static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("content", "content", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final String content;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Throws if either value is null, which stops a half-read message from being built.
         */
        public AsTextMessage(@NotNull String typename, @NotNull String content) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.content = Utils.checkNotNull(content, "content == null");
        }

        @NotNull
        public String content() {
            return content;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes typename first, then content, matching the order of RESPONSE_FIELDS.
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeString(RESPONSE_FIELDS[1], content);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "AsTextMessage{"
                        + "__typename=" + typename + ", "
                        + "content=" + content
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Both fields are non-null by construction, so they are compared directly.
            if (o instanceof AsTextMessage) {
                AsTextMessage that = (AsTextMessage) o;
                return this.typename.equals(that.typename)
                        && this.content.equals(that.content);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For example, h = ((1000003 ^ typename.hashCode()) × 1000003) ^ content.hashCode(),
            // with int overflow wrapping.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= content.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class AsTextMessageMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsTextMessage> {
            public AsTextMessageMapper() {
            }

            @Override
            public AsTextMessage map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the type name first and then the text, in RESPONSE_FIELDS order.
                return new AsTextMessage(reader.readString(RESPONSE_FIELDS[0]), reader.readString(RESPONSE_FIELDS[1]));
            }
        }
    }

    /**
     * Fallback for any message type other than TextMessage; it keeps only the type name.
     */
    public static class AsMessage implements Message2 {
        static final com.apollographql.apollo.api.ResponseField[] RESPONSE_FIELDS = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null type name, so a message without __typename fails mapping.
         */
        public AsMessage(@NotNull String typename) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "AsMessage{"
                        + "__typename=" + typename
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsMessage) {
                AsMessage that = (AsMessage) o;
                // Two fallback messages are equal when their type names match; nothing else is
                // stored to compare.
                return this.typename.equals(that.typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class AsMessageMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsMessage> {
            public AsMessageMapper() {
            }

            @Override
            public AsMessage map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Only __typename is read; any other message fields in the reply are ignored here.
                return new AsMessage(reader.readString(RESPONSE_FIELDS[0]));
            }
        }
    }
}
