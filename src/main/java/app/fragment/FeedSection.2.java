package app.fragment;

import ai.ling.api.type.BlockEnum;
import ai.ling.api.type.BlockSubscriptEnum;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.FeedTemplateEnum;
import ai.ling.api.type.PaymentLabelEnum;
import ai.ling.api.type.ShelfStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A feed section with its id, title, template and list of blocks. Each nested As* class is one
 * concrete Block shape, read from and written to a GraphQL response.
 */
public class FeedSection {
    /**
     * These caches are transient, so they are not serialized. A deserialized copy starts with null
     * and false and recomputes on first use.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    @NotNull
    final String __typename;
    @NotNull
    final String id;
    @NotNull
    final String title;
    @NotNull
    final FeedTemplateEnum template;
    @Nullable
    final String subtitle;
    @Nullable
    final String linkTitle;
    @Nullable
    final URI linkUrl;
    @NotNull
    final List<Block> blocks;

    /**
     * Block whose extra data comes from CourseMiddleImageBlockFragment as well as its own fields.
     * Equality, hashing and marshalling all include that fragment.
     */
    public static class AsCourseMiddleImageBlock implements Block {

        /**
         * Index order is the wire contract. marshal writes and the mapper reads by these
         * positions, so adding or moving an entry means changing both. The routerUrl entry has
         * response name "routerUrl" but field name "link", so its value sits under the key
         * routerUrl in the response.
         */
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;
        @NotNull
        final String id;
        @NotNull
        final BlockEnum type;
        @Nullable
        final String title;
        @Nullable
        final String subtitle;
        @Nullable
        final URI coverUrl;
        @NotNull
        final ShelfStatusEnum status;
        @Nullable
        final String sourceFrom;
        @Nullable
        final BlockSubscriptEnum subscript;
        @NotNull
        final URI routerUrl;
        @NotNull
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Every instance has non-null __typename, id, type, status, routerUrl and fragments; the
         * constructor throws NullPointerException otherwise. The remaining fields may be null.
         */
        public AsCourseMiddleImageBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @NotNull Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.title = title;
            this.subtitle = subtitle;
            this.coverUrl = coverUrl;
            this.status = Utils.checkNotNull(status, "status == null");
            this.sourceFrom = sourceFrom;
            this.subscript = subscript;
            this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @Override
        @NotNull
        public String id() {
            return id;
        }

        @Override
        @NotNull
        public BlockEnum type() {
            return type;
        }

        @Override
        @Nullable
        public String title() {
            return title;
        }

        @Override
        @Nullable
        public String getSubtitle() {
            return subtitle;
        }

        @Override
        @Nullable
        public URI getCoverUrl() {
            return coverUrl;
        }

        @Override
        @Nullable
        public BlockSubscriptEnum getSubscript() {
            return subscript;
        }

        @Override
        @NotNull
        public URI getRouterUrl() {
            return routerUrl;
        }

        @NotNull
        public Fragments fragments() {
            return fragments;
        }

        /**
         * The returned marshaller reads this instance's fields when marshal runs. It writes the
         * ten own fields in $responseFields order, then the fragment's fields into the same
         * writer.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    // type and status cannot be null after construction, so rawValue is called on
                    // them directly.
                    writer.writeString($responseFields[2], type.rawValue());
                    writer.writeString($responseFields[3], title);
                    writer.writeString($responseFields[4], subtitle);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], coverUrl);
                    writer.writeString($responseFields[6], status.rawValue());
                    writer.writeString($responseFields[7], sourceFrom);
                    // subscript is nullable, so a null is written as null rather than calling
                    // rawValue on it.
                    writer.writeString($responseFields[8], subscript != null ? subscript.rawValue() : null);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], routerUrl);
                    // Writing the fragment last puts its fields after the block's own fields in
                    // the output.
                    AsCourseMiddleImageBlock.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            // All fields are final, so the string built on the first call stays valid. A race can
            // only build it twice with the same content.
            if ($toString == null) {
                $toString = "AsCourseMiddleImageBlock{" + "__typename=" + __typename + ", " + "id=" + id + ", " + "type=" + type + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "coverUrl=" + coverUrl + ", " + "status=" + status + ", " + "sourceFrom=" + sourceFrom + ", " + "subscript=" + subscript + ", " + "routerUrl=" + routerUrl + ", " + "fragments=" + fragments + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsCourseMiddleImageBlock) {
                AsCourseMiddleImageBlock that = (AsCourseMiddleImageBlock) o;
                // Compares exactly the fields that hashCode mixes in, so equal objects have equal
                // hashes. A nullable field matches only when both sides are null or both are
                // equal.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle)) && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl)) && this.status.equals(that.status) && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom)) && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript)) && this.routerUrl.equals(that.routerUrl) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field is folded in as h = h * 1000003 ^ fieldHash, with null contributing
                // 0, and int overflow wraps. For example, 1 * 1000003 = 1000003, and if __typename
                // hashed to 5 the step gives 1000003 ^ 5 = 1000006. Order matters: mixing fields
                // in a different order yields different hash values.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
                h *= 1000003;
                h ^= (this.coverUrl == null) ? 0 : this.coverUrl.hashCode();
                h *= 1000003;
                h ^= this.status.hashCode();
                h *= 1000003;
                h ^= (this.sourceFrom == null) ? 0 : this.sourceFrom.hashCode();
                h *= 1000003;
                h ^= (this.subscript == null) ? 0 : this.subscript.hashCode();
                h *= 1000003;
                h ^= this.routerUrl.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // The hash is stored before the volatile flag is set. A thread that sees
                // $hashCodeMemoized as true therefore also sees the stored hash. Two threads may
                // both compute it, but with every field final they store the same value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class AsCourseMiddleImageBlockMapper implements ResponseFieldMapper<AsCourseMiddleImageBlock> {

            /**
             * One FragmentsMapper is created per block mapper and reused for every map call.
             */
            final FeedSection.AsCourseMiddleImageBlock.Fragments.FragmentsMapper fragmentsFieldMapper = new FeedSection.AsCourseMiddleImageBlock.Fragments.FragmentsMapper();

            @Override
            public FeedSection.AsCourseMiddleImageBlock map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The cast assumes the adapter for CustomType.ID yields a String. Any other type
                // throws ClassCastException here.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String typeRaw = reader.readString($responseFields[2]);
                // Only a present raw string is converted. A null stays null, so the constructor
                // rejects it instead of safeValueOf seeing null.
                final BlockEnum type = typeRaw != null ? BlockEnum.safeValueOf(typeRaw) : null;
                final String title = reader.readString($responseFields[3]);
                final String subtitle = reader.readString($responseFields[4]);
                final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final String statusRaw = reader.readString($responseFields[6]);
                final ShelfStatusEnum status = statusRaw != null ? ShelfStatusEnum.safeValueOf(statusRaw) : null;
                final String sourceFrom = reader.readString($responseFields[7]);
                final String subscriptRaw = reader.readString($responseFields[8]);
                final BlockSubscriptEnum subscript = subscriptRaw != null ? BlockSubscriptEnum.safeValueOf(subscriptRaw) : null;
                final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                // The fragment is read from the same reader and the same response object as the
                // block's own fields.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                // A required value missing from the response (__typename, id, type, status or
                // routerUrl) reaches the constructor as null. It then fails checkNotNull with a
                // NullPointerException naming that field. Nullable values pass through unchanged.
                return new FeedSection.AsCourseMiddleImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom,
                        subscript, routerUrl, fragments);
            }
        }

        /**
         * Wraps the fragment data attached to a course middle image block. The fragment must be
         * present, since the constructor rejects null.
         */
        public static class Fragments {

            @NotNull
            final CourseMiddleImageBlockFragment courseMiddleImageBlockFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull CourseMiddleImageBlockFragment courseMiddleImageBlockFragment) {
                this.courseMiddleImageBlockFragment = Utils.checkNotNull(courseMiddleImageBlockFragment, "courseMiddleImageBlockFragment == null");
            }

            @NotNull
            public CourseMiddleImageBlockFragment courseMiddleImageBlockFragment() {
                return courseMiddleImageBlockFragment;
            }

            /**
             * Delegates entirely to the fragment's own marshaller, so the fragment decides which
             * fields it writes.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(FeedSection.AsCourseMiddleImageBlock.Fragments.this.courseMiddleImageBlockFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{" + "courseMiddleImageBlockFragment=" + courseMiddleImageBlockFragment + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof FeedSection.AsCourseMiddleImageBlock.Fragments) {
                    FeedSection.AsCourseMiddleImageBlock.Fragments that = (FeedSection.AsCourseMiddleImageBlock.Fragments) o;
                    return this.courseMiddleImageBlockFragment.equals(that.courseMiddleImageBlockFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Same fold as the block hash with one field: 1 * 1000003 = 1000003, xored with
                // the fragment's hash.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.courseMiddleImageBlockFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<FeedSection.AsCourseMiddleImageBlock.Fragments> {

                /**
                 * The fragment is keyed on __typename with no conditions attached.
                 */
                final static ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final CourseMiddleImageBlockFragment.Mapper courseMiddleImageBlockFragmentFieldMapper = new CourseMiddleImageBlockFragment.Mapper();

                @Override
                @NotNull
                public FeedSection.AsCourseMiddleImageBlock.Fragments map(ResponseReader reader) {
                    // If readFragment yields null, the Fragments constructor throws
                    // NullPointerException.
                    CourseMiddleImageBlockFragment courseMiddleImageBlockFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CourseMiddleImageBlockFragment>() {
                        @Override
                        public CourseMiddleImageBlockFragment read(ResponseReader reader) {
                            return FeedSection.AsCourseMiddleImageBlock.Fragments.FragmentsMapper.this.courseMiddleImageBlockFragmentFieldMapper.map(reader);
                        }
                    });
                    return new FeedSection.AsCourseMiddleImageBlock.Fragments(courseMiddleImageBlockFragment);
                }
            }
        }
    }

    /**
     * Goods block that carries optional coin amounts, optional prices and a payment label besides
     * the common Block fields. It has no fragment part, so its mapper reads only its own fields.
     */
    public static class AsGoodsImageBlock implements Block {

        /**
         * Index order is the wire contract here too. Entries 0–9 match the course block's layout,
         * then come the four amounts at 10–13 and the payment label at 14. marshal and the mapper
         * both address them by index. routerUrl is likewise the response name for the field
         * "link".
         */
        final static ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("sourceFrom", "sourceFrom", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subscript", "subscript", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("routerUrl", "link", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("originalCoins", "originalCoins", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("discountCoins", "discountCoins", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("originalPrice", "originalPrice", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("discountPrice", "discountPrice", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("paymentLabel", "paymentLabel", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;
        @NotNull
        final String id;
        @NotNull
        final BlockEnum type;
        @Nullable
        final String title;
        @Nullable
        final String subtitle;
        @Nullable
        final URI coverUrl;
        @NotNull
        final ShelfStatusEnum status;
        @Nullable
        final String sourceFrom;
        @Nullable
        final BlockSubscriptEnum subscript;
        @NotNull
        final URI routerUrl;
        /**
         * Amounts are boxed Doubles, so an absent value stays null and is distinct from 0.0.
         * Callers must check for null before unboxing.
         */
        @Nullable
        final Double originalCoins;
        @Nullable
        final Double discountCoins;
        @Nullable
        final Double originalPrice;
        @Nullable
        final Double discountPrice;
        @Nullable
        final PaymentLabelEnum paymentLabel;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the five fields shared with every block are checked for null. All amounts and the
         * payment label are optional.
         */
        public AsGoodsImageBlock(@NotNull String __typename, @NotNull String id, @NotNull BlockEnum type, @Nullable String title, @Nullable String subtitle, @Nullable URI coverUrl, @NotNull ShelfStatusEnum status, @Nullable String sourceFrom, @Nullable BlockSubscriptEnum subscript, @NotNull URI routerUrl, @Nullable Double originalCoins, @Nullable Double discountCoins, @Nullable Double originalPrice, @Nullable Double discountPrice, @Nullable PaymentLabelEnum paymentLabel) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.type = Utils.checkNotNull(type, "type == null");
            this.title = title;
            this.subtitle = subtitle;
            this.coverUrl = coverUrl;
            this.status = Utils.checkNotNull(status, "status == null");
            this.sourceFrom = sourceFrom;
            this.subscript = subscript;
            this.routerUrl = Utils.checkNotNull(routerUrl, "routerUrl == null");
            this.originalCoins = originalCoins;
            this.discountCoins = discountCoins;
            this.originalPrice = originalPrice;
            this.discountPrice = discountPrice;
            this.paymentLabel = paymentLabel;
        }

        @Override
        @NotNull
        public String id() {
            return id;
        }

        @Override
        @NotNull
        public BlockEnum type() {
            return type;
        }

        @Nullable
        @Override
        public String title() {
            return title;
        }

        @Nullable
        @Override
        public String getSubtitle() {
            return subtitle;
        }

        @Nullable
        @Override
        public URI getCoverUrl() {
            return coverUrl;
        }

        @Nullable
        @Override
        public BlockSubscriptEnum getSubscript() {
            return subscript;
        }

        @NotNull
        @Override
        public URI getRouterUrl() {
            return routerUrl;
        }

        @Nullable
        public Double getOriginalCoins() {
            return originalCoins;
        }

        @Nullable
        public Double getDiscountCoins() {
            return discountCoins;
        }

        @Nullable
        public Double getOriginalPrice() {
            return originalPrice;
        }

        @Nullable
        public Double getDiscountPrice() {
            return discountPrice;
        }

        @Nullable
        public PaymentLabelEnum getPaymentLabel() {
            return paymentLabel;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], type.rawValue());
                    writer.writeString($responseFields[3], title);
                    writer.writeString($responseFields[4], subtitle);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], coverUrl);
                    writer.writeString($responseFields[6], status.rawValue());
                    writer.writeString($responseFields[7], sourceFrom);
                    writer.writeString($responseFields[8], subscript != null ? subscript.rawValue() : null);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], routerUrl);
                    // writeDouble receives the boxed value, so a null amount is written as null.
                    writer.writeDouble($responseFields[10], originalCoins);
                    writer.writeDouble($responseFields[11], discountCoins);
                    writer.writeDouble($responseFields[12], originalPrice);
                    writer.writeDouble($responseFields[13], discountPrice);
                    // paymentLabel is nullable, so a null is written as null rather than calling
                    // rawValue on it.
                    writer.writeString($responseFields[14], paymentLabel != null ? paymentLabel.rawValue() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGoodsImageBlock{" + "__typename=" + __typename + ", " + "id=" + id + ", " + "type=" + type + ", " + "title=" + title + ", " + "subtitle=" + subtitle + ", " + "coverUrl=" + coverUrl + ", " + "status=" + status + ", " + "sourceFrom=" + sourceFrom + ", " + "subscript=" + subscript + ", " + "routerUrl=" + routerUrl + ", " + "originalCoins=" + originalCoins + ", " + "discountCoins=" + discountCoins + ", " + "originalPrice=" + originalPrice + ", " + "discountPrice=" + discountPrice + ", " + "paymentLabel=" + paymentLabel + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGoodsImageBlock) {
                AsGoodsImageBlock that = (AsGoodsImageBlock) o;
                // Double.equals counts NaN as equal to NaN and 0.0 as different from -0.0. This
                // agrees with Double.hashCode used below, so equal blocks still hash alike.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.type.equals(that.type) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle)) && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl)) && this.status.equals(that.status) && ((this.sourceFrom == null) ? (that.sourceFrom == null) : this.sourceFrom.equals(that.sourceFrom)) && ((this.subscript == null) ? (that.subscript == null) : this.subscript.equals(that.subscript)) && this.routerUrl.equals(that.routerUrl) && ((this.originalCoins == null) ? (that.originalCoins == null) : this.originalCoins.equals(that.originalCoins)) && ((this.discountCoins == null) ? (that.discountCoins == null) : this.discountCoins.equals(that.discountCoins)) && ((this.originalPrice == null) ? (that.originalPrice == null) : this.originalPrice.equals(that.originalPrice)) && ((this.discountPrice == null) ? (that.discountPrice == null) : this.discountPrice.equals(that.discountPrice)) && ((this.paymentLabel == null) ? (that.paymentLabel == null) : this.paymentLabel.equals(that.paymentLabel));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Uses the same fold as the course block, over fifteen fields in declaration
                // order.
                int $hash = 1;
                $hash *= 1000003;
                $hash ^= __typename.hashCode();
                $hash *= 1000003;
                $hash ^= id.hashCode();
                $hash *= 1000003;
                $hash ^= type.hashCode();
                $hash *= 1000003;
                $hash ^= (title == null) ? 0 : title.hashCode();
                $hash *= 1000003;
                $hash ^= (subtitle == null) ? 0 : subtitle.hashCode();
                $hash *= 1000003;
                $hash ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
                $hash *= 1000003;
                $hash ^= status.hashCode();
                $hash *= 1000003;
                $hash ^= (sourceFrom == null) ? 0 : sourceFrom.hashCode();
                $hash *= 1000003;
                $hash ^= (subscript == null) ? 0 : subscript.hashCode();
                $hash *= 1000003;
                $hash ^= routerUrl.hashCode();
                $hash *= 1000003;
                $hash ^= (originalCoins == null) ? 0 : originalCoins.hashCode();
                $hash *= 1000003;
                $hash ^= (discountCoins == null) ? 0 : discountCoins.hashCode();
                $hash *= 1000003;
                $hash ^= (originalPrice == null) ? 0 : originalPrice.hashCode();
                $hash *= 1000003;
                $hash ^= (discountPrice == null) ? 0 : discountPrice.hashCode();
                $hash *= 1000003;
                $hash ^= (paymentLabel == null) ? 0 : paymentLabel.hashCode();
                $hashCode = $hash;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class AsGoodsImageBlockMapper implements ResponseFieldMapper<AsGoodsImageBlock> {
            @Override
            public AsGoodsImageBlock map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String typeRaw = reader.readString($responseFields[2]);
                final BlockEnum type = typeRaw != null ? BlockEnum.safeValueOf(typeRaw) : null;
                final String title = reader.readString($responseFields[3]);
                final String subtitle = reader.readString($responseFields[4]);
                final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final String statusRaw = reader.readString($responseFields[6]);
                final ShelfStatusEnum status = statusRaw != null ? ShelfStatusEnum.safeValueOf(statusRaw) : null;
                final String sourceFrom = reader.readString($responseFields[7]);

                final String subscriptRaw = reader.readString($responseFields[8]);
                final BlockSubscriptEnum subscript = subscriptRaw != null ? BlockSubscriptEnum.safeValueOf(subscriptRaw) : null;
                final URI routerUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                // readDouble returns a boxed value, so a missing amount arrives here as null.
                final Double originalCoins = reader.readDouble($responseFields[10]);
                final Double discountCoins = reader.readDouble($responseFields[11]);
                final Double originalPrice = reader.readDouble($responseFields[12]);
                final Double discountPrice = reader.readDouble($responseFields[13]);
                final String paymentLabelRaw = reader.readString($responseFields[14]);
                // A null raw label stays null, since the field is optional.
                final PaymentLabelEnum paymentLabel = paymentLabelRaw != null ? PaymentLabelEnum.safeValueOf(paymentLabelRaw) : null;

                // Any null among __typename, id, type, status or routerUrl throws
                // NullPointerException in the constructor. Null amounts, labels and texts are kept
                // as null.
                return new AsGoodsImageBlock(__typename, id, type, title, subtitle, coverUrl, status, sourceFrom,
                        subscript, routerUrl, originalCoins, discountCoins, originalPrice, discountPrice, paymentLabel);
            }
        }
    }
}
