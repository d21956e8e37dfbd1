/*
 * Packages a feedback submission, a category ID plus its text, as an immutable GraphQL input
 * object. Both fields are required: the Builder collects them, build() rejects either one if it is
 * still null, and marshaller() writes feedbackCategoryId as the ID custom scalar followed by
 * content as a string. equals and the lazily cached hashCode use both fields.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class FeedbackInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String feedbackCategoryId;

  private final @NotNull String content;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  FeedbackInput(@NotNull String feedbackCategoryId, @NotNull String content) {
    this.feedbackCategoryId = feedbackCategoryId;
    this.content = content;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        writer.writeCustom("feedbackCategoryId", CustomType.ID, feedbackCategoryId);
        writer.writeString("content", content);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedbackInput) {
      FeedbackInput that = (FeedbackInput) o;
      return this.feedbackCategoryId.equals(that.feedbackCategoryId)
       && this.content.equals(that.content);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With two fields the hash is ((1 * 1000003) ^ hash(feedbackCategoryId)) * 1000003 ^
    // hash(content), in wrapping int arithmetic, computed once. The flag is set after the value,
    // so a reader that sees the flag gets the stored hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= feedbackCategoryId.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String feedbackCategoryId;

    private @NotNull String content;

    Builder() {
    }

    /**
     * 反馈类型ID
     */
    public Builder feedbackCategoryId(@NotNull String feedbackCategoryId) {
      this.feedbackCategoryId = feedbackCategoryId;
      return this;
    }

    /**
     * 反馈内容：必填
     */
    public Builder content(@NotNull String content) {
      this.content = content;
      return this;
    }

    /**
     * The null checks run in declaration order, so when both fields are missing the
     * NullPointerException names feedbackCategoryId.
     */
    public FeedbackInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(feedbackCategoryId, "feedbackCategoryId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(content, "content == null");
      return new FeedbackInput(feedbackCategoryId, content);
    }
  }
}
