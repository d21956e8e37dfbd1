/*
 * Reads one book object from a GraphQL response into a tree of immutable value objects, and writes
 * that tree back out. DalteNixBaseInfoFragmentMapper reads the fields in responseFields index
 * order. It hands each nested object or list item to the mapper for that class, then passes
 * everything to a constructor that rejects missing required values. Each nested class pairs a
 * static responseFields array with a mapper that reads those indexes and a marshaller() that
 * writes the same indexes to a ResponseWriter. RecommendedDalteNix, CurrentVoice and VisiblePage
 * keep __typename plus a fragments holder, whose fields are read and written at the same object
 * level as that __typename. Every model class caches its hashCode and toString in volatile fields
 * on first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import app.fragment.DalteNixBaseInfoFragment.Category2.CategoryMapper;
import app.fragment.DalteNixBaseInfoFragment.CurrentDalteNixMode.CurrentDalteNixModeMapper;
import app.fragment.DalteNixBaseInfoFragment.CurrentVoice.CurrentVoiceFragments.CurrentVoiceFragmentsMapper;
import app.fragment.DalteNixBaseInfoFragment.CurrentVoice.CurrentVoiceMapper;
import app.fragment.DalteNixBaseInfoFragment.DeepReadBookExtend2.DeepReadBookExtendMapper;
import app.fragment.DalteNixBaseInfoFragment.DalteNixGroup2.DalteNixGroupMapper;
import app.fragment.DalteNixBaseInfoFragment.RecommendedDalteNix.RecommendedDalteNixFragments.RecommendedDalteNixFragmentsMapper;
import app.fragment.DalteNixBaseInfoFragment.RecommendedDalteNix.RecommendedDalteNixMapper;
import app.fragment.DalteNixBaseInfoFragment.VisiblePage.VisiblePageFragments.VisiblePageFragmentsMapper;
import app.fragment.DalteNixBaseInfoFragment.VisiblePage.VisiblePageMapper;
import app.fragment.DalteNixPageFragment.DalteNixPageMapper;
import app.fragment.DalteNixVoiceFragment.DalteNixVoiceFragmentMapper;
import app.fragment.RecommendedPictureBooksFragment.RecommendedPictureBooksFragmentMapper;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model of the DalteNixBaseInfo GraphQL fragment: scalar book data plus recommended books,
 * visible pages, reading mode, group, categories and deep-reading extras. All members are final.
 * Instances come from DalteNixBaseInfoFragmentMapper and are written back by marshaller().
 */
public class DalteNixBaseInfoFragment {

    /**
     * The mapper and marshaller use this array by index. Adding, removing or reordering an entry
     * shifts every later index and pairs values with the wrong field names. Entries 1, 4, 5 and 16
     * carry a CustomType and are cast to ResponseField.CustomTypeField wherever they are used.
     */
    static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("isbn", "isbn", null, false, CustomType.ISBN, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("pageCount", "pageCount", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("recommendation", "recommendation", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("introduction", "introduction", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isInBookshelf", "isInBookshelf", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isCollected", "isCollected", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isRobotRead", "isRobotRead", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("recommendedPictureBooks", "recommendedPictureBooks", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isSupportDeepReading", "isSupportDeepReading", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isRecordBook", "isRecordBook", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("visiblePages", "visiblePages", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("currentDalteNixMode", "currentDalteNixMode", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("categories", "categories", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("deepReadBookExtend", "deepReadBookExtend", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Filled from __typename at index 0 and written back unchanged by marshal. The constructor
     * rejects null here, so a response object without __typename fails construction with the
     * message "__typename == null" before any other check runs.
     */
    final @NotNull String typeName;
    /**
     * Holds the GraphQL field id at index 1, an ID custom type; there is no field called bookId.
     * The mapper casts the adapted value to String, and toString and equals treat it like any
     * other required string.
     */
    final @NotNull String bookId;
    final @Nullable String encodedBookId;
    final @NotNull String name;
    final @NotNull String isbn;
    /**
     * The mapper casts the CustomType.URI adapter result straight to URI. Whatever adapter is
     * registered for that type must therefore yield a java.net.URI, or mapping throws
     * ClassCastException on this field.
     */
    final @Nullable URI coverUrl;
    /**
     * Boxed, so an absent pageCount is kept as null rather than turned into 0. The marshaller
     * passes the same Integer to writeInt, and equals and hashCode treat null as a distinct value.
     */
    final @Nullable Integer pageCount;
    final @Nullable String recommendation;
    final @Nullable String introduction;
    /**
     * Required enum. The mapper builds it from the raw string at index 9, and the marshaller
     * writes status.rawValue() back, so the text on the wire goes through rawValue and not through
     * toString or name.
     */
    final @NotNull ShelfStatusEnum status;
    final boolean isInBookshelf;
    final boolean isCollected;
    final boolean isRobotRead;
    /**
     * Nullable list of wrapper items, each holding a __typename and a
     * RecommendedPictureBooksFragment. Null and an empty list are different states: equals matches
     * a null list only to another null list.
     */
    final @Nullable List<RecommendedDalteNix> recommendedPictureBooks;
    final boolean isSupportDeepReading;
    final boolean isRecordBook;
    /**
     * The DATETIME custom value is cast to String by the mapper, so the adapter for that type must
     * produce a String. No date parsing happens in this class, and comparisons are plain string
     * comparisons.
     */
    final @Nullable String publishedAt;
    /**
     * hashCode and toString cache their results. If this list or any stored list is changed after
     * either has run, the cached values keep describing the old contents, so treat every list as
     * fixed once the fragment is built.
     */
    final @Nullable List<VisiblePage> visiblePages;
    final @Nullable CurrentDalteNixMode currentDalteNixMode;
    final @Nullable DalteNixGroup2 dalteNixGroup;
    /**
     * Required list. A null list from the reader makes the constructor throw "categories == null",
     * while an empty list is accepted and round-trips as an empty list through marshal.
     */
    final @NotNull List<Category2> categories;
    final @Nullable DeepReadBookExtend2 deepReadBookExtend;

    /**
     * Built once by toString; null means it has not been built yet. Being volatile, a string
     * published by one thread is seen whole by others, and two threads racing on the first call
     * just build equal strings.
     */
    private transient volatile String cachedToString;
    /**
     * Holds the hash once hashCodeComputed is true. A separate flag is needed because 0 is a legal
     * hash value and so cannot serve as a "not yet computed" marker.
     */
    private transient volatile int cachedHashCode;
    /**
     * Set only after cachedHashCode is stored. Because both fields are volatile, a thread that
     * reads true here also sees the stored hash and never a stale 0.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Required parameters go through Utils.checkNotNull with a message naming the GraphQL field. Nullable ones
     * are stored as passed. Lists are kept by reference and are not copied.
     */
    public DalteNixBaseInfoFragment(@NotNull String typeName, @NotNull String bookId, @Nullable String encodedBookId, @NotNull String name, @NotNull String isbn, @Nullable URI coverUrl, @Nullable Integer pageCount, @Nullable String recommendation, @Nullable String introduction, @NotNull ShelfStatusEnum status, boolean isInBookshelf, boolean isCollected, boolean isRobotRead, @Nullable List<RecommendedDalteNix> recommendedPictureBooks, boolean isSupportDeepReading, boolean isRecordBook, @Nullable String publishedAt, @Nullable List<VisiblePage> visiblePages, @Nullable CurrentDalteNixMode currentDalteNixMode, @Nullable DalteNixGroup2 dalteNixGroup, @NotNull List<Category2> categories, @Nullable DeepReadBookExtend2 deepReadBookExtend) {
        // The checks run in field order, so when several required arguments are null the message
        // names the first one reached. For example, with both name and isbn null the exception
        // reads "name == null", and isbn is never checked.
        this.typeName = Utils.checkNotNull(typeName, "__typename == null");
        this.bookId = Utils.checkNotNull(bookId, "id == null");
        this.encodedBookId = encodedBookId;
        this.name = Utils.checkNotNull(name, "name == null");
        this.isbn = Utils.checkNotNull(isbn, "isbn == null");
        this.coverUrl = coverUrl;
        this.pageCount = pageCount;
        this.recommendation = recommendation;
        this.introduction = introduction;
        // The mapper passes null here when the status string is missing from the response. A
        // fragment without status therefore fails at construction, and no instance with a null
        // status can exist.
        this.status = Utils.checkNotNull(status, "status == null");
        this.isInBookshelf = isInBookshelf;
        this.isCollected = isCollected;
        this.isRobotRead = isRobotRead;
        this.recommendedPictureBooks = recommendedPictureBooks;
        this.isSupportDeepReading = isSupportDeepReading;
        this.isRecordBook = isRecordBook;
        this.publishedAt = publishedAt;
        this.visiblePages = visiblePages;
        this.currentDalteNixMode = currentDalteNixMode;
        this.dalteNixGroup = dalteNixGroup;
        // Categories is the only required list, and it is checked last among the required values.
        // A response that is otherwise complete but lacks categories still fails here.
        this.categories = Utils.checkNotNull(categories, "categories == null");
        this.deepReadBookExtend = deepReadBookExtend;
    }

    /**
     * 书籍 ID
     */
    public @NotNull String bookId() {
        return bookId;
    }

    /**
     * 编码后的书籍 ID
     */
    public @Nullable String encodedBookId() {
        return encodedBookId;
    }

    public @NotNull String name() {
        return name;
    }

    public @NotNull String isbn() {
        return isbn;
    }

    public @Nullable URI coverUrl() {
        return coverUrl;
    }

    public @Nullable Integer pageCount() {
        return pageCount;
    }

    public @Nullable String recommendation() {
        return recommendation;
    }

    public @Nullable String introduction() {
        return introduction;
    }

    /**
     * 绘本上架状态
     */
    public @NotNull ShelfStatusEnum status() {
        return status;
    }

    public boolean isInBookshelf() {
        return isInBookshelf;
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * 机器人是否支持对绘本进行点读
     */
    public boolean isRobotRead() {
        return isRobotRead;
    }

    /**
     * 该绘本推荐的其它绘本列表
     */
    public @Nullable List<RecommendedDalteNix> recommendedPictureBooks() {
        // Unlike categories(), this may return null, so callers must test it before iterating. An
        // empty list and a missing list are both possible and are not equal.
        return recommendedPictureBooks;
    }

    public boolean isSupportDeepReading() {
        return isSupportDeepReading;
    }

    public boolean isRecordBook() {
        return isRecordBook;
    }

    /**
     * 出版时间
     */
    public @Nullable String publishedAt() {
        return publishedAt;
    }

    /**
     * 可视页面列表
     */
    public @Nullable List<VisiblePage> visiblePages() {
        return visiblePages;
    }

    public @Nullable CurrentDalteNixMode currentDalteNixMode() {
        return currentDalteNixMode;
    }

    public @Nullable DalteNixGroup2 dalteNixGroup() {
        return dalteNixGroup;
    }

    /**
     * 绘本分类的列表
     */
    public @NotNull List<Category2> categories() {
        // Never null, because the constructor checks it, so callers can iterate without a null
        // test. The list may still be empty, and it is the same list object that was passed to the
        // constructor.
        return categories;
    }

    public @Nullable DeepReadBookExtend2 deepReadBookExtend() {
        return deepReadBookExtend;
    }

    public boolean equals(Object o) {
        // Identity shortcut: comparing a fragment with itself returns at once, without walking the
        // nested lists and objects field by field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check. Other types fall through to the final false.
        if (o instanceof DalteNixBaseInfoFragment) {
            DalteNixBaseInfoFragment that = (DalteNixBaseInfoFragment) o;
            // All 22 fields are compared in declaration order, stopping at the first difference.
            // Nullable fields use a null-safe ternary, so two nulls match and null never equals a
            // value. Lists use List.equals, so the same items in a different order make two
            // fragments unequal.
            return this.typeName.equals(that.typeName)
                    && this.bookId.equals(that.bookId)
                    && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
                    && this.name.equals(that.name)
                    && this.isbn.equals(that.isbn)
                    && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
                    && ((this.pageCount == null) ? (that.pageCount == null) : this.pageCount.equals(that.pageCount))
                    && ((this.recommendation == null) ? (that.recommendation == null) : this.recommendation.equals(that.recommendation))
                    && ((this.introduction == null) ? (that.introduction == null) : this.introduction.equals(that.introduction))
                    && this.status.equals(that.status)
                    && this.isInBookshelf == that.isInBookshelf
                    && this.isCollected == that.isCollected
                    && this.isRobotRead == that.isRobotRead
                    && ((this.recommendedPictureBooks == null) ? (that.recommendedPictureBooks == null) : this.recommendedPictureBooks.equals(that.recommendedPictureBooks))
                    && this.isSupportDeepReading == that.isSupportDeepReading
                    && this.isRecordBook == that.isRecordBook
                    && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
                    && ((this.visiblePages == null) ? (that.visiblePages == null) : this.visiblePages.equals(that.visiblePages))
                    && ((this.currentDalteNixMode == null) ? (that.currentDalteNixMode == null) : this.currentDalteNixMode.equals(that.currentDalteNixMode))
                    && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup))
                    && this.categories.equals(that.categories)
                    && ((this.deepReadBookExtend == null) ? (that.deepReadBookExtend == null) : this.deepReadBookExtend.equals(that.deepReadBookExtend));
        }
        return false;
    }

    public int hashCode() {
        // The first call walks every nested list and object and pays for their hashes. Later calls
        // return the cached number. Concurrent first calls may both compute, but they yield the
        // same result from the same final fields.
        if (!hashCodeComputed) {
            // Each field is folded in as h = (h * 1000003) ^ fieldHash, and int overflow simply
            // wraps. Starting from 1, the first multiply gives 1000003; a first field hash of 5
            // would then give 1000003 ^ 5 = 1000006.
            int h = 1;
            h *= 1000003;
            h ^= typeName.hashCode();
            h *= 1000003;
            h ^= bookId.hashCode();
            h *= 1000003;
            // A null nullable field contributes 0. A null encodedBookId and one whose hashCode
            // happens to be 0 therefore hash alike, but equals still tells them apart.
            h ^= (encodedBookId == null) ? 0 : encodedBookId.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= isbn.hashCode();
            h *= 1000003;
            h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
            h *= 1000003;
            h ^= (pageCount == null) ? 0 : pageCount.hashCode();
            h *= 1000003;
            h ^= (recommendation == null) ? 0 : recommendation.hashCode();
            h *= 1000003;
            h ^= (introduction == null) ? 0 : introduction.hashCode();
            h *= 1000003;
            h ^= status.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false. Each flag therefore always
            // changes h, and flipping one flag changes the final hash.
            h ^= Boolean.valueOf(isInBookshelf).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(isCollected).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(isRobotRead).hashCode();
            h *= 1000003;
            // List.hashCode depends on item order and calls hashCode on each item. That also fills
            // each RecommendedDalteNix item's own cache as a side effect.
            h ^= (recommendedPictureBooks == null) ? 0 : recommendedPictureBooks.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(isSupportDeepReading).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(isRecordBook).hashCode();
            h *= 1000003;
            h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
            h *= 1000003;
            h ^= (visiblePages == null) ? 0 : visiblePages.hashCode();
            h *= 1000003;
            h ^= (currentDalteNixMode == null) ? 0 : currentDalteNixMode.hashCode();
            h *= 1000003;
            h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
            h *= 1000003;
            h ^= categories.hashCode();
            h *= 1000003;
            h ^= (deepReadBookExtend == null) ? 0 : deepReadBookExtend.hashCode();
            // The hash is stored before the flag is set. A reader that sees the flag true has
            // therefore already had this value published to it.
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    public String toString() {
        // The string is built at most once per race and then reused. Nested objects and list items
        // contribute their own cached toString output through append.
        if (cachedToString == null) {
            StringBuilder sb = new StringBuilder("DalteNixBaseInfoFragment{");
            sb.append("__typename=").append(typeName).append(", ");
            // Labelled id to match the GraphQL field name, not the Java field bookId, so searching
            // logs for "bookId=" finds nothing.
            sb.append("id=").append(bookId).append(", ");
            sb.append("encodedBookId=").append(encodedBookId).append(", ");
            sb.append("name=").append(name).append(", ");
            sb.append("isbn=").append(isbn).append(", ");
            sb.append("coverUrl=").append(coverUrl).append(", ");
            sb.append("pageCount=").append(pageCount).append(", ");
            sb.append("recommendation=").append(recommendation).append(", ");
            sb.append("introduction=").append(introduction).append(", ");
            sb.append("status=").append(status).append(", ");
            sb.append("isInBookshelf=").append(isInBookshelf).append(", ");
            sb.append("isCollected=").append(isCollected).append(", ");
            sb.append("isRobotRead=").append(isRobotRead).append(", ");
            sb.append("recommendedPictureBooks=").append(recommendedPictureBooks).append(", ");
            sb.append("isSupportDeepReading=").append(isSupportDeepReading).append(", ");
            sb.append("isRecordBook=").append(isRecordBook).append(", ");
            sb.append("publishedAt=").append(publishedAt).append(", ");
            sb.append("visiblePages=").append(visiblePages).append(", ");
            sb.append("currentDalteNixMode=").append(currentDalteNixMode).append(", ");
            sb.append("dalteNixGroup=").append(dalteNixGroup).append(", ");
            sb.append("categories=").append(categories).append(", ");
            // The last field has no trailing ", " separator. A field added after it must move the
            // separator, or the output runs two entries together.
            sb.append("deepReadBookExtend=").append(deepReadBookExtend);
            sb.append("}");
            cachedToString = sb.toString();
        }
        return cachedToString;
    }

    /**
     * Returns a new marshaller object on each call. It captures this fragment and reads its final
     * fields only when marshal runs, so it can be created early and used later with the same
     * result.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                // Fields are written in responseFields order. The CustomTypeField casts here match those in
                // the mapper, index for index.
                writer.writeString(responseFields[0], typeName);
                // index 1 is written as the ID custom type, matching how the mapper reads it;
                // writing it with writeString would bypass the custom type adapter.
                writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], bookId);
                writer.writeString(responseFields[2], encodedBookId);
                writer.writeString(responseFields[3], name);
                writer.writeCustom((ResponseField.CustomTypeField) responseFields[4], isbn);
                // coverUrl goes out through the URI custom type at index 5, the reverse of the
                // mapper's cast to URI.
                writer.writeCustom((ResponseField.CustomTypeField) responseFields[5], coverUrl);
                // pageCount is written as the same boxed Integer, so null is handed to the writer
                // as null rather than as 0.
                writer.writeInt(responseFields[6], pageCount);
                writer.writeString(responseFields[7], recommendation);
                writer.writeString(responseFields[8], introduction);
                // The enum is written as its raw string, the inverse of the mapper's conversion at
                // index 9. Status is never null here, since the constructor checked it.
                writer.writeString(responseFields[9], status.rawValue());
                writer.writeBoolean(responseFields[10], isInBookshelf);
                writer.writeBoolean(responseFields[11], isCollected);
                writer.writeBoolean(responseFields[12], isRobotRead);
                // Each item is written as an object through its own marshaller. That marshaller
                // emits the item's __typename and then its fragment's fields into the same item
                // object.
                writer.writeList(responseFields[13], recommendedPictureBooks, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : items) {
                            listItemWriter.writeObject(((RecommendedDalteNix) item).marshaller());
                        }
                    }
                });
                writer.writeBoolean(responseFields[14], isSupportDeepReading);
                writer.writeBoolean(responseFields[15], isRecordBook);
                // publishedAt is written through the DATETIME custom type at index 16 as the same
                // String the mapper produced.
                writer.writeCustom((ResponseField.CustomTypeField) responseFields[16], publishedAt);
                // Each visible page is written with its own marshaller, which emits __typename and
                // then the page fragment's fields beside it.
                writer.writeList(responseFields[17], visiblePages, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : items) {
                            listItemWriter.writeObject(((VisiblePage) item).marshaller());
                        }
                    }
                });
                // A null nested object is passed on as a null marshaller rather than calling
                // marshaller() on it. The same pattern applies to dalteNixGroup and
                // deepReadBookExtend below.
                writer.writeObject(responseFields[18], currentDalteNixMode != null ? currentDalteNixMode.marshaller() : null);
                writer.writeObject(responseFields[19], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
                // categories cannot be null here, because the constructor checked it, so the
                // writer always receives a list, possibly empty. Each item writes __typename, id
                // and name.
                writer.writeList(responseFields[20], categories, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : items) {
                            listItemWriter.writeObject(((Category2) item).marshaller());
                        }
                    }
                });
                // Last entry, index 21; a null deepReadBookExtend is handed over as a null
                // marshaller.
                writer.writeObject(responseFields[21], deepReadBookExtend != null ? deepReadBookExtend.marshaller() : null);
            }
        };
    }

    /**
     * List item type for recommendedPictureBooks. It keeps the item's __typename and a fragments
     * holder with the RecommendedPictureBooksFragment read from the same item object.
     */
    public static class RecommendedDalteNix {

        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        /**
         * Private, but exposed through fragments(). equals, hashCode and toString all include it
         * alongside typeName.
         */
        private final @NotNull RecommendedDalteNixFragments fragments;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public RecommendedDalteNix(@NotNull String typeName, @NotNull RecommendedDalteNixFragments fragments) {
            // Both values are required. A null fragments holder cannot reach the constructor from
            // the mapper, because the holder's own constructor throws first when the fragment is
            // missing.
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull RecommendedDalteNixFragments fragments() {
            return fragments;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecommendedDalteNix) {
                RecommendedDalteNix that = (RecommendedDalteNix) o;
                // Two items are equal only when both the typename and the whole wrapped fragment
                // are equal. This is what List.equals relies on when comparing outer fragments.
                return this.typeName.equals(that.typeName)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder("RecommendedDalteNix{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("fragments=").append(fragments);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    // Writes the fragment's fields into this same writer after __typename. They
                    // appear as siblings of __typename in one object rather than as a nested
                    // object, which mirrors how the mapper reads them.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        public static final class RecommendedDalteNixMapper implements ResponseFieldMapper<RecommendedDalteNix> {
            /**
             * Created once per item mapper and reused for every list item. Its only fields are a
             * static array and another mapper, so sharing it across items carries no per-item
             * state.
             */
            final RecommendedDalteNixFragmentsMapper recommendedDalteNixFragmentsMapper = new RecommendedDalteNixFragmentsMapper();

            @Override
            public RecommendedDalteNix map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                // Passes the same reader, not a nested one, because the fragment's fields sit on
                // the item object that also holds __typename.
                RecommendedDalteNixFragments fragments = recommendedDalteNixFragmentsMapper.map(reader);
                return new RecommendedDalteNix(__typename, fragments);
            }
        }

        /**
         * Holds the single fragment spread on a recommended item. It has no __typename of its own
         * and no responseFields array outside its mapper.
         */
        public static class RecommendedDalteNixFragments {
            final @NotNull
            RecommendedPictureBooksFragment recommendedPictureBooksFragment;

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public RecommendedDalteNixFragments(@NotNull RecommendedPictureBooksFragment recommendedPictureBooksFragment) {
                // Required: if readFragment returns null, construction fails here. The exception
                // propagates out of the item mapper and stops mapping of the whole outer fragment.
                this.recommendedPictureBooksFragment = Utils.checkNotNull(recommendedPictureBooksFragment, "recommendedPictureBooksFragment == null");
            }

            public @NotNull
            RecommendedPictureBooksFragment recommendedPictureBooksFragment() {
                return this.recommendedPictureBooksFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof RecommendedDalteNixFragments) {
                    RecommendedDalteNixFragments that = (RecommendedDalteNixFragments) o;
                    // Equality is entirely that of the wrapped fragment, so two holders around
                    // equal fragments are equal even if they are distinct objects.
                    return this.recommendedPictureBooksFragment.equals(that.recommendedPictureBooksFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one always-present field, the hash is (1 * 1000003) ^ fragmentHash.
                    h ^= recommendedPictureBooksFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public String toString() {
                if (cachedToString == null) {
                    // Labelled "Fragments{" like the other fragment holders. The enclosing class's
                    // label is what tells them apart in logs.
                    StringBuilder sb = new StringBuilder("Fragments{");
                    sb.append("recommendedPictureBooksFragment=").append(recommendedPictureBooksFragment);
                    sb.append("}");
                    cachedToString = sb.toString();
                }
                return cachedToString;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // Delegates all output to the fragment's marshaller through writeFragment;
                        // this holder writes nothing of its own.
                        writer.writeFragment(recommendedPictureBooksFragment.marshaller());
                    }
                };
            }

            public static final class RecommendedDalteNixFragmentsMapper implements ResponseFieldMapper<RecommendedDalteNixFragments> {
                /**
                 * Declared in this mapper and shadowing the outer item class's array of the same
                 * name. Inside map below, responseFields means this one-entry array.
                 */
                static final ResponseField[] responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * One fragment mapper per holder mapper, reused for every recommended item mapped
                 * through it.
                 */
                final RecommendedPictureBooksFragmentMapper recommendedPictureBooksFragmentFieldMapper = new RecommendedPictureBooksFragmentMapper();

                @Override
                public @NotNull
                RecommendedDalteNixFragments map(ResponseReader reader) {
                    // The ObjectReader callback only delegates to the fragment mapper with the
                    // reader that readFragment supplies. Any null result is caught by the holder's
                    // constructor.
                    RecommendedPictureBooksFragment recommendedPictureBooksFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<RecommendedPictureBooksFragment>() {
                        @Override
                        public RecommendedPictureBooksFragment read(ResponseReader reader) {
                            return recommendedPictureBooksFragmentFieldMapper.map(reader);
                        }
                    });
                    return new RecommendedDalteNixFragments(recommendedPictureBooksFragment);
                }
            }

        }
    }

    /**
     * Nested object for currentDalteNixMode: an optional voice ID plus an optional CurrentVoice.
     * Each is null when the response leaves it out.
     */
    public static class CurrentDalteNixMode {

        /**
         * Indexes 0 to 2 are used in the same way by the mapper and marshal. Index 1 is an ID
         * custom type and is cast to CustomTypeField in both places.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("currentVoice", "currentVoice", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        final @Nullable String officialReadingVoiceId;
        final @Nullable CurrentVoice currentVoice;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typeName is checked. Both voice values may be null independently, so a mode with
         * neither an ID nor a voice is valid.
         */
        public CurrentDalteNixMode(@NotNull String typeName, @Nullable String officialReadingVoiceId, @Nullable CurrentVoice currentVoice) {
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            this.officialReadingVoiceId = officialReadingVoiceId;
            this.currentVoice = currentVoice;
        }

        /**
         * @return 官方朗读语音 ID
         */
        public @Nullable String officialReadingVoiceId() {
            return officialReadingVoiceId;
        }

        public @Nullable CurrentVoice currentVoice() {
            return currentVoice;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CurrentDalteNixMode) {
                CurrentDalteNixMode that = (CurrentDalteNixMode) o;
                // Both nullable values use the null-safe comparison, so a mode with no voice
                // equals another mode with no voice when the other fields match.
                return this.typeName.equals(that.typeName)
                        && ((this.officialReadingVoiceId == null) ? (that.officialReadingVoiceId == null) : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
                        && ((this.currentVoice == null) ? (that.currentVoice == null) : this.currentVoice.equals(that.currentVoice));
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= (officialReadingVoiceId == null) ? 0 : officialReadingVoiceId.hashCode();
                h *= 1000003;
                h ^= (currentVoice == null) ? 0 : currentVoice.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder("CurrentDalteNixMode{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("officialReadingVoiceId=").append(officialReadingVoiceId).append(", ");
                sb.append("currentVoice=").append(currentVoice);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    // The nullable ID goes out through the ID custom type at index 1, matching the
                    // mapper's cast at that index.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], officialReadingVoiceId);
                    writer.writeObject(responseFields[2], currentVoice != null ? currentVoice.marshaller() : null);
                }
            };
        }

        public static final class CurrentDalteNixModeMapper implements ResponseFieldMapper<CurrentDalteNixMode> {
            /**
             * Built once per mode mapper and reused each time a currentVoice object is read.
             */
            final CurrentVoiceMapper currentVoiceFieldMapper = new CurrentVoiceMapper();

            @Override
            public CurrentDalteNixMode map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                // officialReadingVoiceId is an ID custom type, so it is read with the same CustomTypeField
                // cast as the other ID fields.
                String officialReadingVoiceId = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                // readObject gives the callback a reader for the nested currentVoice object.
                // coordinateReader is only a parameter name, and the voice mapper reads __typename
                // and the fragment from it.
                CurrentVoice currentVoice = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<CurrentVoice>() {
                    @Override
                    public CurrentVoice read(ResponseReader coordinateReader) {
                        return currentVoiceFieldMapper.map(coordinateReader);
                    }
                });
                // The argument order is typeName, voice ID, voice. The two nullable values pass
                // straight through without checks.
                return new CurrentDalteNixMode(__typename, officialReadingVoiceId, currentVoice);
            }
        }
    }

    /**
     * Voice currently selected for the book. Its data sits in a DalteNixVoiceFragment that may
     * be absent.
     */
    public static class CurrentVoice {

        /**
         * Index 0 is read and written as this object's __typename. The voice fragment's fields
         * come through CurrentVoiceFragments at the same object level.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        private final @NotNull
        CurrentVoiceFragments fragments;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public CurrentVoice(@NotNull String typeName, @NotNull CurrentVoiceFragments fragments) {
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            // fragments is required even though the fragment inside it may be null. The mapper
            // always builds a holder, so a voice with no matching fragment still constructs.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull CurrentVoiceFragments fragments() {
            return fragments;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CurrentVoice) {
                CurrentVoice that = (CurrentVoice) o;
                return this.typeName.equals(that.typeName)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder("CurrentVoice{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("fragments=").append(fragments);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    // When the holder has no fragment, the holder's marshaller writes nothing, so
                    // this voice object comes out with only __typename.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        public static final class CurrentVoiceMapper implements ResponseFieldMapper<CurrentVoice> {
            /**
             * Reused for every voice read through this mapper. Its only fields are a static array
             * and a fragment mapper.
             */
            final CurrentVoiceFragmentsMapper currentVoiceFragmentsMapper = new CurrentVoiceFragmentsMapper();

            @Override
            public CurrentVoice map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                // The same reader is handed on, so the conditional fragment is read from this
                // voice object's own fields.
                CurrentVoiceFragments currentVoiceFragments = currentVoiceFragmentsMapper.map(reader);
                return new CurrentVoice(__typename, currentVoiceFragments);
            }
        }

        public static class CurrentVoiceFragments {

            /**
             * Null when the conditional fragment yields nothing. equals, hashCode, toString and
             * the marshaller each handle that case.
             */
            final @Nullable DalteNixVoiceFragment dalteNixVoiceBaseFragment;

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public CurrentVoiceFragments(@Nullable DalteNixVoiceFragment dalteNixVoiceBaseFragment) {
                // No null check, unlike the other fragment holders, because an absent voice
                // fragment is an accepted state here.
                this.dalteNixVoiceBaseFragment = dalteNixVoiceBaseFragment;
            }

            public @Nullable DalteNixVoiceFragment dalteNixVoiceBaseFragment() {
                return this.dalteNixVoiceBaseFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof CurrentVoiceFragments) {
                    CurrentVoiceFragments that = (CurrentVoiceFragments) o;
                    // Null-safe comparison: two holders without a fragment are equal, and one with
                    // a fragment never equals one without.
                    return ((this.dalteNixVoiceBaseFragment == null) ? (that.dalteNixVoiceBaseFragment == null) : this.dalteNixVoiceBaseFragment.equals(that.dalteNixVoiceBaseFragment));
                }
                return false;
            }

            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Null maps to 0, so a holder without a fragment always hashes to 1000003,
                    // that is (1 * 1000003) ^ 0.
                    h ^= (dalteNixVoiceBaseFragment == null) ? 0 : dalteNixVoiceBaseFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public String toString() {
                if (cachedToString == null) {
                    StringBuilder sb = new StringBuilder("Fragments{");
                    // A missing fragment prints as "dalteNixVoiceBaseFragment=null", through
                    // StringBuilder's handling of null.
                    sb.append("dalteNixVoiceBaseFragment=").append(dalteNixVoiceBaseFragment);
                    sb.append("}");
                    cachedToString = sb.toString();
                }
                return cachedToString;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The field is read once into a local, and the null test and the call both
                        // use it. When it is null, writeFragment is never called and nothing is
                        // written.
                        DalteNixVoiceFragment $dalteNixVoiceBaseFragment = dalteNixVoiceBaseFragment;
                        if ($dalteNixVoiceBaseFragment != null) {
                            writer.writeFragment($dalteNixVoiceBaseFragment.marshaller());
                        }
                    }
                };
            }

            public static final class CurrentVoiceFragmentsMapper implements ResponseFieldMapper<CurrentVoiceFragments> {
                /**
                 * Unlike the other fragment mappers, this entry carries a condition list naming
                 * DalteNixVoice, and the fragment it yields may be null.
                 */
                static final ResponseField[] responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"DalteNixVoice"})}))
                };

                final DalteNixVoiceFragmentMapper dalteNixVoiceBaseFragmentFieldMapper = new DalteNixVoiceFragmentMapper();

                @Override
                public @NotNull
                CurrentVoiceFragments map(ResponseReader reader) {
                    // The result may be null, and it goes to the constructor unchecked, which the
                    // holder allows.
                    DalteNixVoiceFragment dalteNixVoiceBaseFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<DalteNixVoiceFragment>() {
                        @Override
                        public DalteNixVoiceFragment read(ResponseReader reader) {
                            return dalteNixVoiceBaseFragmentFieldMapper.map(reader);
                        }
                    });
                    return new CurrentVoiceFragments(dalteNixVoiceBaseFragment);
                }
            }

        }
    }

    /**
     * Group reference made of a typename and a required ID. Both are checked in the constructor,
     * so a group object in the response must carry both.
     */
    public static class DalteNixGroup2 {

        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        final @NotNull String id;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public DalteNixGroup2(@NotNull String typeName, @NotNull String id) {
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            // A missing group id fails with "id == null", the same message Category2 and the
            // top-level ID check use. Only the stack trace tells these apart.
            this.id = Utils.checkNotNull(id, "id == null");
        }

        /**
         * 绘本分组的 ID
         */
        public @NotNull String id() {
            return id;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNixGroup2) {
                DalteNixGroup2 that = (DalteNixGroup2) o;
                // Groups compare by typename and id only; there are no other fields.
                return this.typeName.equals(that.typeName)
                        && this.id.equals(that.id);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder("DalteNixGroup{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("id=").append(id);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    // id goes out through the ID custom type at index 1, matching the mapper's
                    // cast at the same index.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
                }
            };
        }

        public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup2> {
            @Override
            public DalteNixGroup2 map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                // The ID adapter's value is cast to String, so that adapter must return a String
                // here, as it must for every ID field in this file.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                return new DalteNixGroup2(__typename, id);
            }
        }
    }

    /**
     * One entry of the required categories list. All three of its fields are required, so a
     * category missing its name fails the whole outer fragment.
     */
    public static class Category2 {

        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        final @NotNull String id;
        final @NotNull String name;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Category2(@NotNull String typeName, @NotNull String id, @NotNull String name) {
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            // Checked in order after typeName, so an item with both id and name null reports "id
            // == null".
            this.id = Utils.checkNotNull(id, "id == null");
            this.name = Utils.checkNotNull(name, "name == null");
        }

        /**
         * 分类 ID
         */
        public @NotNull String id() {
            return id;
        }

        /**
         * 分类名称
         */
        public @NotNull String name() {
            return name;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Category2) {
                Category2 that = (Category2) o;
                // Categories compare by typename, id and name. Two entries with the same id but
                // different names are unequal, and so are the outer fragments holding them.
                return this.typeName.equals(that.typeName)
                        && this.id.equals(that.id)
                        && this.name.equals(that.name);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                // The label drops the class name's "2", so a log search for "Category2{" finds
                // nothing. DalteNixGroup2 and DeepReadBookExtend2 behave the same way.
                StringBuilder sb = new StringBuilder("Category{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("id=").append(id).append(", ");
                sb.append("name=").append(name);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    // Written in index order: index 1 uses the ID custom type and index 2 a plain
                    // string, the same split the mapper uses.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
                    writer.writeString(responseFields[2], name);
                }
            };
        }

        public static final class CategoryMapper implements ResponseFieldMapper<Category2> {
            @Override
            public Category2 map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                // Same String cast on the ID custom type as in the group and top-level mappers.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                String name = reader.readString(responseFields[2]);
                return new Category2(__typename, id, name);
            }
        }
    }

    /**
     * Optional deep-reading extras: a nullable text and a nullable list of URIs. Only typeName is
     * required.
     */
    public static class DeepReadBookExtend2 {

        /**
         * Index 2 is a list of custom URI scalars. Its items go through CustomType.URI directly,
         * in both the mapper and marshal, rather than through an entry in this array.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("readingGains", "readingGains", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("expandGame", "expandGame", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        final @Nullable String readingGains;
        /**
         * Stored as passed, like the outer lists. Null and empty stay distinct for equals and
         * hashCode.
         */
        final @Nullable List<URI> expandGame;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public DeepReadBookExtend2(@NotNull String typeName, @Nullable String readingGains, @Nullable List<URI> expandGame) {
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            this.readingGains = readingGains;
            // No check: a null expandGame is legal and is handed to writeList as null when
            // marshalling.
            this.expandGame = expandGame;
        }

        public @Nullable String readingGains() {
            return readingGains;
        }

        public @Nullable List<URI> expandGame() {
            return expandGame;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeepReadBookExtend2) {
                DeepReadBookExtend2 that = (DeepReadBookExtend2) o;
                return this.typeName.equals(that.typeName)
                        && ((this.readingGains == null) ? (that.readingGains == null) : this.readingGains.equals(that.readingGains))
                        && ((this.expandGame == null) ? (that.expandGame == null) : this.expandGame.equals(that.expandGame));
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= (readingGains == null) ? 0 : readingGains.hashCode();
                h *= 1000003;
                // List.hashCode is order-sensitive, so the same URIs in another order give another
                // hash.
                h ^= (expandGame == null) ? 0 : expandGame.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder("DeepReadBookExtend{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("readingGains=").append(readingGains).append(", ");
                sb.append("expandGame=").append(expandGame);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    writer.writeString(responseFields[1], readingGains);
                    writer.writeList(responseFields[2], expandGame, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // Each item is written through the URI custom type, matching the
                                // mapper's per-item readCustomType.
                                listItemWriter.writeCustom(CustomType.URI, item);
                            }
                        }
                    });
                }
            };
        }

        public static final class DeepReadBookExtendMapper implements ResponseFieldMapper<DeepReadBookExtend2> {
            @Override
            public DeepReadBookExtend2 map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                String readingGains = reader.readString(responseFields[1]);
                // Each element is read with its own ListItemReader and converted through the URI
                // adapter. A null list from the reader passes to the constructor unchecked.
                List<URI> expandGame = reader.readList(responseFields[2], new ResponseReader.ListReader<URI>() {
                    @Override
                    public URI read(ResponseReader.ListItemReader listItemReader) {
                        // The adapter result is cast to URI, so the URI adapter must return URI
                        // objects, or mapping throws ClassCastException here.
                        return (URI) listItemReader.readCustomType(CustomType.URI);
                    }
                });
                return new DeepReadBookExtend2(__typename, readingGains, expandGame);
            }
        }
    }


    /**
     * One visible page. Its data is held as a required DalteNixPageFragment inside fragments.
     */
    public static class VisiblePage {
        /**
         * Index 0 serves as this page's __typename. The page fragment's fields are read and
         * written beside it through VisiblePageFragments.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String typeName;
        private final @NotNull
        VisiblePageFragments fragments;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public VisiblePage(@NotNull String typeName, @NotNull VisiblePageFragments fragments) {
            this.typeName = Utils.checkNotNull(typeName, "__typename == null");
            // A null holder cannot come from the mapper, because the holder's own constructor
            // already rejects a missing page fragment.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull VisiblePageFragments fragments() {
            return fragments;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof VisiblePage) {
                VisiblePage that = (VisiblePage) o;
                return this.typeName.equals(that.typeName)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public String toString() {
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder("VisiblePage{");
                sb.append("__typename=").append(typeName).append(", ");
                sb.append("fragments=").append(fragments);
                sb.append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], typeName);
                    // The page fragment's fields follow __typename in the same writer, not in a
                    // nested object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        public static final class VisiblePageMapper implements ResponseFieldMapper<VisiblePage> {
            /**
             * Built once per page mapper and reused for every page in the visiblePages list.
             */
            final VisiblePageFragmentsMapper fragmentsFieldMapper = new VisiblePageFragmentsMapper();

            @Override
            public VisiblePage map(ResponseReader reader) {
                String __typename = reader.readString(responseFields[0]);
                // Reads the page fragment from this same reader, since its fields sit on the page
                // object itself.
                VisiblePageFragments fragments = fragmentsFieldMapper.map(reader);
                return new VisiblePage(__typename, fragments);
            }
        }

        public static class VisiblePageFragments {
            /**
             * Required: every visible page must carry a DalteNixPageFragment, unlike the voice
             * holder, where the fragment is optional.
             */
            final @NotNull DalteNixPageFragment dalteNixPageFragment;

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public VisiblePageFragments(@NotNull DalteNixPageFragment dalteNixPageFragment) {
                // A null page fragment from the mapper fails here. That stops mapping of the
                // visiblePages list and of the outer fragment.
                this.dalteNixPageFragment = Utils.checkNotNull(dalteNixPageFragment, "dalteNixPageFragment == null");
            }

            public @NotNull DalteNixPageFragment dalteNixPageFragment() {
                return this.dalteNixPageFragment;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof VisiblePageFragments) {
                    VisiblePageFragments that = (VisiblePageFragments) o;
                    return this.dalteNixPageFragment.equals(that.dalteNixPageFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one always-present field, the hash is (1 * 1000003) ^ pageFragmentHash.
                    h ^= dalteNixPageFragment.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            public String toString() {
                if (cachedToString == null) {
                    StringBuilder sb = new StringBuilder("Fragments{");
                    sb.append("dalteNixPageFragment=").append(dalteNixPageFragment);
                    sb.append("}");
                    cachedToString = sb.toString();
                }
                return cachedToString;
            }

            public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        // Delegates all output to the page fragment's marshaller; this holder adds
                        // nothing of its own.
                        writer.writeFragment(dalteNixPageFragment.marshaller());
                    }
                };
            }

            public static final class VisiblePageFragmentsMapper implements ResponseFieldMapper<VisiblePageFragments> {
                /**
                 * Declared in this mapper and shadowing VisiblePage.responseFields. Inside map,
                 * index 0 is this single fragment entry.
                 */
                static final ResponseField[] responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final DalteNixPageMapper dalteNixPageFragmentFieldMapper = new DalteNixPageMapper();

                @Override
                public @NotNull
                VisiblePageFragments map(ResponseReader reader) {
                    // The callback only delegates to the page mapper; the constructor below
                    // rejects a null result.
                    DalteNixPageFragment dalteNixPageFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<DalteNixPageFragment>() {
                        @Override
                        public DalteNixPageFragment read(ResponseReader reader) {
                            return dalteNixPageFragmentFieldMapper.map(reader);
                        }
                    });
                    return new VisiblePageFragments(dalteNixPageFragment);
                }
            }

        }
    }

    /**
     * Entry point for turning one response object into a DalteNixBaseInfoFragment. Its only fields
     * are child mappers, so one instance can map many responses in turn.
     */
    public static final class DalteNixBaseInfoFragmentMapper implements ResponseFieldMapper<DalteNixBaseInfoFragment> {
        /**
         * The child mappers are built once here and shared by every list item and nested object
         * this mapper reads.
         */
        final RecommendedDalteNixMapper recommendedDalteNixFieldMapper = new RecommendedDalteNixMapper();
        final VisiblePageMapper visiblePageFieldMapper = new VisiblePageMapper();
        final CurrentDalteNixModeMapper asDalteNixModeFieldMapper = new CurrentDalteNixModeMapper();
        final DalteNixGroupMapper dalteNixGroupFieldMapper = new DalteNixGroupMapper();
        final CategoryMapper categoryFieldMapper = new CategoryMapper();
        final DeepReadBookExtendMapper deepReadBookExtendFieldMapper = new DeepReadBookExtendMapper();

        @Override
        public DalteNixBaseInfoFragment map(ResponseReader reader) {
            // Reads follow responseFields index order 0 to 21, mirroring marshal. When adding a
            // field, keep the index used here, the index in marshal and the constructor argument
            // position aligned.
            final String typeName = reader.readString(responseFields[0]);
            // ID custom type: the adapter's result is cast to String, as for isbn at index 4.
            final String bookId = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
            final String encodedBookId = reader.readString(responseFields[2]);
            final String name = reader.readString(responseFields[3]);
            final String isbn = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[4]);
            // A coverUrl that is absent stays null through the cast, since casting null to URI is
            // allowed.
            final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) responseFields[5]);
            final Integer pageCount = reader.readInt(responseFields[6]);
            final String recommendation = reader.readString(responseFields[7]);
            final String introduction = reader.readString(responseFields[8]);
            final ShelfStatusEnum status;
            String value = reader.readString(responseFields[9]);
            // A missing status string becomes null, which the constructor then rejects with
            // "status == null". A present string is converted by ShelfStatusEnum.safeValueOf.
            status = value != null ? ShelfStatusEnum.safeValueOf(value) : null;
            final boolean isInBookshelf = reader.readBoolean(responseFields[10]);
            final boolean isCollected = reader.readBoolean(responseFields[11]);
            final boolean isRobotRead = reader.readBoolean(responseFields[12]);
            // Each list item is read through the shared recommendedDalteNixFieldMapper. The
            // visiblePages and categories lists below work the same way with their own mappers.
            final List<RecommendedDalteNix> recommendedPictureBooks = reader.readList(responseFields[13], new ResponseReader.ListReader<RecommendedDalteNix>() {
                @Override
                public RecommendedDalteNix read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<RecommendedDalteNix>() {
                        @Override
                        public RecommendedDalteNix read(ResponseReader coordinateReader) {
                            return recommendedDalteNixFieldMapper.map(coordinateReader);
                        }
                    });
                }
            });
            final boolean isSupportDeepReading = reader.readBoolean(responseFields[14]);
            final boolean isRecordBook = reader.readBoolean(responseFields[15]);
            // DATETIME is cast to String, which the publishedAt field type requires.
            final String publishedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[16]);
            // Each page is read as an object with its own sub-reader and mapped by the shared page
            // mapper.
            final List<VisiblePage> visiblePages = reader.readList(responseFields[17], new ResponseReader.ListReader<VisiblePage>() {
                @Override
                public VisiblePage read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<VisiblePage>() {
                        @Override
                        public VisiblePage read(ResponseReader coordinateReader) {
                            return visiblePageFieldMapper.map(coordinateReader);
                        }
                    });
                }
            });
            // The local is named asDalteNixMode, but it fills the currentDalteNixMode
            // argument.
            final CurrentDalteNixMode asDalteNixMode = reader.readObject(responseFields[18], new ResponseReader.ObjectReader<CurrentDalteNixMode>() {
                @Override
                public CurrentDalteNixMode read(ResponseReader coordinateReader) {
                    return asDalteNixModeFieldMapper.map(coordinateReader);
                }
            });
            // The group is read through its own sub-reader. A null group object passes on as null,
            // because the field is nullable.
            final DalteNixGroup2 dalteNixGroup = reader.readObject(responseFields[19], new ResponseReader.ObjectReader<DalteNixGroup2>() {
                @Override
                public DalteNixGroup2 read(ResponseReader coordinateReader) {
                    return dalteNixGroupFieldMapper.map(coordinateReader);
                }
            });
            // If the reader returns null for categories, the constructor throws; an empty list
            // passes.
            final List<Category2> categories = reader.readList(responseFields[20], new ResponseReader.ListReader<Category2>() {
                @Override
                public Category2 read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Category2>() {
                        @Override
                        public Category2 read(ResponseReader coordinateReader) {
                            return categoryFieldMapper.map(coordinateReader);
                        }
                    });
                }
            });
            // Last read, index 21. The extras object may be absent and is then passed on as null.
            final DeepReadBookExtend2 deepReadBookExtend = reader.readObject(responseFields[21], new ResponseReader.ObjectReader<DeepReadBookExtend2>() {
                @Override
                public DeepReadBookExtend2 read(ResponseReader coordinateReader) {
                    return deepReadBookExtendFieldMapper.map(coordinateReader);
                }
            });
            // Arguments must follow the constructor's parameter order. Neighbouring parameters
            // share String (encodedBookId, name, isbn, recommendation, introduction) or boolean,
            // so a swap still compiles and silently stores data in the wrong field.
            return new DalteNixBaseInfoFragment(typeName, bookId, encodedBookId, name, isbn, coverUrl, pageCount, recommendation, introduction, status, isInBookshelf, isCollected, isRobotRead, recommendedPictureBooks, isSupportDeepReading, isRecordBook, publishedAt, visiblePages, asDalteNixMode, dalteNixGroup, categories, deepReadBookExtend);
        }
    }
}
