/*
 * Carries one assessment answer into a GraphQL request. Builder collects both strings, build()
 * rejects a missing one, and marshaller() writes them under the names id and optionSelectedNo.
 * Both fields are final, so equals and the lazily cached hashCode depend only on the two values.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * One answer of an assessment: the question id and the option the child chose.
 */
public final class AssessmentInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String id;

  private final @NotNull String optionSelectedNo;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  /**
   * Package-private, so outside code goes through Builder, whose build() ensures neither argument
   * is null.
   */
  AssessmentInput(@NotNull String id, @NotNull String optionSelectedNo) {
    this.id = id;
    this.optionSelectedNo = optionSelectedNo;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        // The id goes through the ID custom scalar, while optionSelectedNo is written as a plain
        // string.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeString("optionSelectedNo", optionSelectedNo);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssessmentInput) {
      AssessmentInput that = (AssessmentInput) o;
      return this.id.equals(that.id)
       && this.optionSelectedNo.equals(that.optionSelectedNo);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked step: from h = 1 the first multiply gives 1000003, and XOR with "a".hashCode() = 97
    // gives 999970; later multiplies overflow and wrap in int arithmetic.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= optionSelectedNo.hashCode();
      // The value is stored before the flag and both are volatile, so a thread that sees the flag
      // set also sees the value. Two threads racing here only compute the same number twice.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String id;

    private @NotNull String optionSelectedNo;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder optionSelectedNo(@NotNull String optionSelectedNo) {
      this.optionSelectedNo = optionSelectedNo;
      return this;
    }

    public AssessmentInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(optionSelectedNo, "optionSelectedNo == null");
      return new AssessmentInput(id, optionSelectedNo);
    }
  }
}
