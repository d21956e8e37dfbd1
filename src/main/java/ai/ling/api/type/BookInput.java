/*
 * Carries optional book metadata as a GraphQL input object in which each field can be left out,
 * sent as null, or sent with a value. Every field is an Apollo Input wrapper that starts absent in
 * the Builder. The marshaller writes a field only when its wrapper is defined, so untouched fields
 * never reach the request. Most setters wrap a plain String with fromNullable, while
 * contentJsonMd5 takes a ready-made Input. build() does no checking, and equals and the cached
 * hash delegate to the wrappers' own equals and hashCode.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookInput implements com.apollographql.apollo.api.InputType {
  private final com.apollographql.apollo.api.Input<String> bookName;

  private final com.apollographql.apollo.api.Input<String> coverName;

  private final com.apollographql.apollo.api.Input<String> isbn;

  private final com.apollographql.apollo.api.Input<String> pressName;

  private final com.apollographql.apollo.api.Input<String> imageZipMd5;

  private final com.apollographql.apollo.api.Input<String> contentJsonMd5;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  BookInput(com.apollographql.apollo.api.Input<String> bookName,
      com.apollographql.apollo.api.Input<String> coverName,
      com.apollographql.apollo.api.Input<String> isbn,
      com.apollographql.apollo.api.Input<String> pressName,
      com.apollographql.apollo.api.Input<String> imageZipMd5,
      com.apollographql.apollo.api.Input<String> contentJsonMd5) {
    this.bookName = bookName;
    this.coverName = coverName;
    this.isbn = isbn;
    this.pressName = pressName;
    this.imageZipMd5 = imageZipMd5;
    this.contentJsonMd5 = contentJsonMd5;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        // defined is false only for a wrapper still at Input.absent(). Any setter call makes it
        // defined, and when its value is null, writeString writes an explicit null.
        if (bookName.defined) {
          writer.writeString("bookName", bookName.value);
        }
        if (coverName.defined) {
          writer.writeString("coverName", coverName.value);
        }
        if (isbn.defined) {
          // isbn is written as the ISBN custom scalar type rather than through writeString like
          // the other fields.
          writer.writeCustom("isbn", CustomType.ISBN, isbn.value != null ? isbn.value : null);
        }
        if (pressName.defined) {
          writer.writeString("pressName", pressName.value);
        }
        if (imageZipMd5.defined) {
          writer.writeString("imageZipMd5", imageZipMd5.value);
        }
        if (contentJsonMd5.defined) {
          writer.writeString("contentJsonMd5", contentJsonMd5.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookInput) {
      BookInput that = (BookInput) o;
      return this.bookName.equals(that.bookName)
       && this.coverName.equals(that.coverName)
       && this.isbn.equals(that.isbn)
       && this.pressName.equals(that.pressName)
       && this.imageZipMd5.equals(that.imageZipMd5)
       && this.contentJsonMd5.equals(that.contentJsonMd5);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This is the same cache-once scheme as the other inputs, applied over six wrappers. The hash
    // starts at 1, becomes 1000003, XORs in bookName's hash, then repeats the multiply and XOR for
    // each field in declaration order.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= bookName.hashCode();
      h *= 1000003;
      h ^= coverName.hashCode();
      h *= 1000003;
      h ^= isbn.hashCode();
      h *= 1000003;
      h ^= pressName.hashCode();
      h *= 1000003;
      h ^= imageZipMd5.hashCode();
      h *= 1000003;
      h ^= contentJsonMd5.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Every optional field starts absent so that an unset field is omitted from the marshalled
     * output instead of being sent as null.
     */
    private com.apollographql.apollo.api.Input<String> bookName = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> coverName = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> isbn = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> pressName = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> imageZipMd5 = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<String> contentJsonMd5 = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder bookName(@Nullable String bookName) {
      // fromNullable marks the field as defined even when bookName is null, so calling this with
      // null sends an explicit null rather than leaving the field out.
      this.bookName = com.apollographql.apollo.api.Input.fromNullable(bookName);
      return this;
    }

    public Builder coverName(@Nullable String coverName) {
      this.coverName = com.apollographql.apollo.api.Input.fromNullable(coverName);
      return this;
    }

    public Builder isbn(@Nullable String isbn) {
      this.isbn = com.apollographql.apollo.api.Input.fromNullable(isbn);
      return this;
    }

    public Builder pressName(@Nullable String pressName) {
      this.pressName = com.apollographql.apollo.api.Input.fromNullable(pressName);
      return this;
    }

    public Builder imageZipMd5(@Nullable String imageZipMd5) {
      this.imageZipMd5 = com.apollographql.apollo.api.Input.fromNullable(imageZipMd5);
      return this;
    }

    /**
     * Unlike the other setters, this one takes the Input wrapper itself. Passing Input.absent()
     * omits the field, and a defined wrapper sends its value. A null wrapper is rejected at once
     * with a NullPointerException rather than at build().
     */
    public Builder contentJsonMd5(@NotNull com.apollographql.apollo.api.Input<String> contentJsonMd5) {
      this.contentJsonMd5 = com.apollographql.apollo.api.internal.Utils.checkNotNull(contentJsonMd5, "contentJsonMd5 == null");
      return this;
    }

    /**
     * No field is required, so build() never throws. A builder with no setter called yields an
     * input whose marshaller writes nothing.
     */
    public BookInput build() {
      return new BookInput(bookName, coverName, isbn, pressName, imageZipMd5, contentJsonMd5);
    }
  }
}
