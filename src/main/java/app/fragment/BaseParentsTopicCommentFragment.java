package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value for a comment: like count, date, like flag, and a polymorphic sender and message
 * built by their own mappers.
 */
public class BaseParentsTopicCommentFragment {
  /**
   * The marshaller and BaseParentsTopicCommentFragmentMapper use these entries by index, so order
   * and count must stay in step with both. The entries for likeCount and commentDate carry a
   * different second name ("likeTotal", "commentTime"); the Java fields follow the first name.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.b("id", "id", null, false, CustomType.ID, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.e("likeCount", "likeTotal", null, false, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.b("commentDate", "commentTime", null, false, CustomType.DATETIME, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.a("isLike", "isLike", null, false, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.g("sender", "sender", null, false, Collections.<ResponseField.c_2>emptyList()),
    ResponseField.g("message", "message", null, false, Collections.<ResponseField.c_2>emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  final int likeCount;

  /**
   * Declared with CustomType.DATETIME in FIELDS but held as a String; nothing here parses it.
   */
  @NotNull
  final String commentDate;

  final boolean isLike;

  @NotNull
  final Sender sender;

  @NotNull
  final Message message;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public BaseParentsTopicCommentFragment(@NotNull String type,@NotNull String id,int likeCount,@NotNull String commentDate,boolean isLike,@NotNull Sender sender,@NotNull Message message) {
    this.__typename = o_2.b(type, "__typename == null");
    this.id = o_2.b(id, "id == null");
    this.likeCount = likeCount;
    this.commentDate = o_2.b(commentDate, "commentDate == null");
    this.isLike = isLike;
    this.sender = o_2.b(sender, "sender == null");
    this.message = o_2.b(message, "message == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  public int likeCount() {
    return this.likeCount;
  }

  @NotNull
  public String commentDate() {
    return this.commentDate;
  }

  public boolean isLike() {
    return this.isLike;
  }

  @NotNull
  public Sender sender() {
    return this.sender;
  }

  @NotNull
  public Message message() {
    return this.message;
  }

  public k_2 marshaller() {
    return new k_2() {
      public void a(m_2 writer) {
        writer.b(FIELDS[0], __typename);
        writer.a((ResponseField.d_2) FIELDS[1], id);
        writer.d(FIELDS[2], likeCount);
        writer.a((ResponseField.d_2) FIELDS[3], commentDate);
        writer.f(FIELDS[4], isLike);
        // Nested objects are written by their own marshaller, which depends on the concrete Sender
        // or Message type.
        writer.e(FIELDS[5], sender.marshaller());
        writer.e(FIELDS[6], message.marshaller());
      }
    };
  }

  public String toString() {
    if ($toString == null) {
      $toString = "BaseParentsTopicCommentFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "likeCount=" + likeCount + ", "
        + "commentDate=" + commentDate + ", "
        + "isLike=" + isLike + ", "
        + "sender=" + sender + ", "
        + "message=" + message
        + "}";
    }
    return $toString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseParentsTopicCommentFragment) {
      BaseParentsTopicCommentFragment that = (BaseParentsTopicCommentFragment) o;
      return (this.__typename.equals(that.__typename))
       && (this.id.equals(that.id))
       && (this.likeCount == that.likeCount)
       && (this.commentDate.equals(that.commentDate))
       && (this.isLike == that.isLike)
       && (this.sender.equals(that.sender))
       && (this.message.equals(that.message));
    }
    return false;
  }

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // likeCount enters the hash as its raw int value; a count of 3 XORs in 3.
      h ^= likeCount;
      h *= 1000003;
      h ^= commentDate.hashCode();
      h *= 1000003;
      // Boolean hashCode is 1231 for true and 1237 for false, so isLike alters the hash in its low
      // bits.
      h ^= Boolean.valueOf(isLike).hashCode();
      h *= 1000003;
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= message.hashCode();
      // The hash is stored before the flag, and both are volatile. A thread seeing the flag true
      // also sees the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The mapper always returns one of two implementations, AsTextMessage or AsMessage.
   */
  public static interface Message {
    final class MessageMapper implements j_2<Message> {
      /**
       * Only "TextMessage" is listed, so only that type reaches AsTextMessageMapper. A new
       * concrete type needs an entry here and its own branch before the fallback.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.d("__typename", "__typename", Arrays.asList(
          ResponseField.c_2.b(
            new String[]{"TextMessage"})))
      };

      /**
       * The sub-mappers are built once per MessageMapper and reused for every read.
       */
      final AsTextMessage.AsTextMessageMapper asTextMessageMapper = new AsTextMessage.AsTextMessageMapper();

      final AsMessage.AsMessageMapper asMessageMapper = new AsMessage.AsMessageMapper();

      @Override
      public Message a(l_2 reader) {
        // A text message is read with its content; any other type falls back to the plain message
        final AsTextMessage asTextMessage = reader.f(FIELDS[0], new l_2.c_2<AsTextMessage>() {
          @Override
          public AsTextMessage a(l_2 reader) {
            return asTextMessageMapper.a(reader);
          }
        });
        if (asTextMessage != null) {
          return asTextMessage;
        }
        // The fallback keeps only __typename, so no other field of such a message is kept.
        return asMessageMapper.a(reader);
      }
    }

    k_2 marshaller();
  }

  /**
   * The mapper always returns one of two implementations, AsUser or AsCommentSender.
   */
  public static interface Sender {
    final class SenderMapper implements j_2<Sender> {
      /**
       * Only "User" is listed, so only that type reaches AsUserMapper. Every other sender type
       * ends in AsCommentSender.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.d("__typename", "__typename", Arrays.asList(
          ResponseField.c_2.b(
            new String[]{"User"})))
      };

      final AsUser.AsUserMapper asUserMapper = new AsUser.AsUserMapper();

      final AsCommentSender.AsCommentSenderMapper asCommentSenderMapper = new AsCommentSender.AsCommentSenderMapper();

      @Override
      public Sender a(l_2 reader) {
        // A user sender is read with its details; any other type falls back to the plain sender
        final AsUser asUser = reader.f(FIELDS[0], new l_2.c_2<AsUser>() {
          @Override
          public AsUser a(l_2 reader) {
            return asUserMapper.a(reader);
          }
        });
        if (asUser != null) {
          return asUser;
        }
        // The fallback keeps only __typename, so no id or name is kept for such a sender.
        return asCommentSenderMapper.a(reader);
      }
    }

    k_2 marshaller();
  }

  /**
   * Shape for any message not matched as text. Two of these are equal whenever their type names
   * match.
   */
  public static class AsMessage implements Message {
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsMessage(@NotNull String __typename) {
      this.__typename = o_2.b(__typename, "__typename == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(FIELDS[0], AsMessage.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMessage{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMessage) {
        AsMessage that = (AsMessage) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsMessageMapper implements j_2<AsMessage> {
      @Override
      public AsMessage a(l_2 reader) {
        final String __typename = reader.h(FIELDS[0]);
        return new AsMessage(
          __typename
        );
      }
    }
  }

  public static class AsTextMessage implements Message {
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("content", "content", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String content;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTextMessage(@NotNull String __typename, @NotNull String content) {
      this.__typename = o_2.b(__typename, "__typename == null");
      this.content = o_2.b(content, "content == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(FIELDS[0], AsTextMessage.this.__typename);
          writer.b(FIELDS[1], AsTextMessage.this.content);
        }
      };
    }

    @NotNull
    public String content() {
      return this.content;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTextMessage{"
          + "__typename=" + __typename + ", "
          + "content=" + content
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTextMessage) {
        AsTextMessage that = (AsTextMessage) o;
        return this.__typename.equals(that.__typename)
         && this.content.equals(that.content);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsTextMessageMapper implements j_2<AsTextMessage> {
      @Override
      public AsTextMessage a(l_2 reader) {
        final String __typename = reader.h(FIELDS[0]);
        final String content = reader.h(FIELDS[1]);
        return new AsTextMessage(
          __typename,
          content
        );
      }
    }
  }

  /**
   * Shape for any sender not matched as a user. Two of these are equal whenever their type names
   * match.
   */
  public static class AsCommentSender implements Sender {
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCommentSender(@NotNull String __typename) {
      this.__typename = o_2.b(__typename, "__typename == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(FIELDS[0], AsCommentSender.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCommentSender{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCommentSender) {
        AsCommentSender that = (AsCommentSender) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsCommentSenderMapper implements j_2<AsCommentSender> {
      @Override
      public AsCommentSender a(l_2 reader) {
        final String __typename = reader.h(FIELDS[0]);
        return new AsCommentSender(
          __typename
        );
      }
    }
  }

  /**
   * Sender matched as "User", with a required id and an optional nickname and avatar.
   */
  public static class AsUser implements Sender {
    /**
     * The fourth argument is true only for nickname and avatar, the two fields the constructor
     * accepts as null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.h("nickname", "nickname", null, true, Collections.<ResponseField.c_2>emptyList()),
      ResponseField.b("avatar", "avatar", null, true, CustomType.URI, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String nickname;

    @Nullable
    final URI avatar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsUser(@NotNull String __typename, @NotNull String id, @Nullable String nickname,
        @Nullable URI avatar) {
      this.__typename = o_2.b(__typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.nickname = nickname;
      this.avatar = avatar;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(FIELDS[0], AsUser.this.__typename);
          writer.a((ResponseField.d_2) FIELDS[1], AsUser.this.id);
          writer.b(FIELDS[2], AsUser.this.nickname);
          writer.a((ResponseField.d_2) FIELDS[3], AsUser.this.avatar);
        }
      };
    }

    @Nullable
    public URI avatar() {
      return this.avatar;
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsUser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "avatar=" + avatar
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsUser) {
        AsUser that = (AsUser) o;
        // A null nickname or avatar equals only another null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // A null nickname or avatar contributes 0 at its step, so the multiply by 1000003 still
        // runs.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsUserMapper implements j_2<AsUser> {
      @Override
      public AsUser a(l_2 reader) {
        final String __typename = reader.h(FIELDS[0]);
        // The casts assume the ID and URI custom types are read back as String and URI. Any other
        // type here makes the cast throw ClassCastException.
        final String id = (String) reader.e((ResponseField.d_2) FIELDS[1]);
        final String nickname = reader.h(FIELDS[2]);
        final URI avatar = (URI) reader.e((ResponseField.d_2) FIELDS[3]);
        return new AsUser(
          __typename,
          id,
          nickname,
          avatar
        );
      }
    }
  }

  /**
   * Reads one comment; sender and message are delegated to the polymorphic mappers held in the
   * fields below.
   */
  public static final class BaseParentsTopicCommentFragmentMapper implements j_2<BaseParentsTopicCommentFragment> {
    final Sender.SenderMapper senderMapper = new Sender.SenderMapper();

    final Message.MessageMapper messageMapper = new Message.MessageMapper();

    public BaseParentsTopicCommentFragment a(l_2 reader) {
      final String __typename = reader.h(FIELDS[0]);
      final String id = reader.e((ResponseField.d_2) FIELDS[1]);
      final int likeCount = reader.a(FIELDS[2]);
      final String commentDate = reader.e((ResponseField.d_2) FIELDS[3]);
      final boolean isLike = reader.c(FIELDS[4]);
      // Each nested object gets its own reader, which is handed to the shared mapper instance.
      final Sender sender = reader.b(FIELDS[5], new l_2.c_2<Sender>() {
        @Override
        public Sender a(l_2 reader) {
          return senderMapper.a(reader);
        }
      });
      final Message message = reader.b(FIELDS[6], new l_2.c_2<Message>() {
        @Override
        public Message a(l_2 reader) {
          return messageMapper.a(reader);
        }
      });
      return new BaseParentsTopicCommentFragment(
          __typename,
          id,
          likeCount,
          commentDate,
          isLike,
          sender,
          message
      );
    }
  }
}
