/*
 * Holds one article record read from a GraphQL response: its type name, id, title and two URIs,
 * all of them required. The static fields table fixes where each response key sits. The nested
 * mapper reads those positions through a ResponseReader into the constructor, and marshaller
 * writes them back through a ResponseWriter at the same indexes. Instances never change after
 * construction, so toString and hashCode build their result once and cache it in transient fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ArticleFragment {

		/**
		 * The mapper and the marshaller both look up entries by index, so slot 0 must stay
		 * __typename and any reordering means changing both. Each false marks a field as
		 * non-nullable. The id and URI entries are built with forCustomType, which is why they are
		 * cast to CustomTypeField wherever they are used.
		 */
		final static ResponseField[] fields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
				ResponseField.forString("title", "title", null, false, Collections.emptyList()),
				ResponseField.forCustomType("coverUrl", "coverUrl", null, false, CustomType.URI, Collections.emptyList()),
				ResponseField.forCustomType("webUrl", "webUrl", null, false, CustomType.URI, Collections.emptyList()) };

		@NotNull
		final String typename;

		@NotNull
		final String id;

		@NotNull
		final String title;

		@NotNull
		final URI coverUrl;

		@NotNull
		final URI webUrl;

		/**
		 * Filled on the first toString call. Every field it reads is final, so two threads that
		 * both see null simply build the same string.
		 */
		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * Kept apart from $hashCode because 0 is a legal hash, so a zero value cannot mean "not
		 * yet computed".
		 */
		private transient volatile boolean $hashCodeMemoized;

		public ArticleFragment(@NotNull String typename, 
		@NotNull String id, 
		@NotNull String title, 
		@NotNull URI coverUrl, 
		@NotNull URI webUrl) {
			// Each checkNotNull rejects a null argument with the quoted message, so a response
			// lacking any of these five values fails here rather than yielding a half-filled
			// object.
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			this.title = Utils.checkNotNull(title, "title == null");
			this.coverUrl = Utils.checkNotNull(coverUrl, "coverUrl == null");
			this.webUrl = Utils.checkNotNull(webUrl, "webUrl == null");
		}

		@NotNull
		public String id() {
			return this.id;
		}

		@NotNull
		public String title() {
			return this.title;
		}

		@NotNull
		public URI coverUrl() {
			return this.coverUrl;
		}

		@NotNull
		public URI webUrl() {
			return this.webUrl;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(fields[0], ArticleFragment.this.typename);
					// The cast holds only while entry 1 comes from forCustomType; the writer
					// converts the value through the CustomType.ID mapping.
					writer.writeCustom((ResponseField.CustomTypeField) fields[1], ArticleFragment.this.id);
					writer.writeString(fields[2], ArticleFragment.this.title);
					writer.writeCustom((ResponseField.CustomTypeField) fields[3], ArticleFragment.this.coverUrl);
					writer.writeCustom((ResponseField.CustomTypeField) fields[4], ArticleFragment.this.webUrl);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "ArticleFragment{"
				+ "__typename=" + this.typename + ", "
				+ "id=" + this.id + ", "
				+ "title=" + this.title + ", "
				+ "coverUrl=" + this.coverUrl + ", "
				+ "webUrl=" + this.webUrl
				+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof ArticleFragment) {
				ArticleFragment that = (ArticleFragment) o;
				// Every field is compared with equals and none needs a null guard, since the
				// constructor forbids nulls.
				return this.typename.equals(that.typename)
				&& this.id.equals(that.id)
				&& this.title.equals(that.title)
				&& this.coverUrl.equals(that.coverUrl)
				&& this.webUrl.equals(that.webUrl);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				// Starting from 1, the first multiply gives 1000003 before the typename hash is
				// XORed in. Each later field goes through the same multiply-then-XOR step, and int
				// overflow wraps silently.
				int h = 1;
				h *= 1000003;
				h ^= typename.hashCode();
				h *= 1000003;
				h ^= id.hashCode();
				h *= 1000003;
				h ^= title.hashCode();
				h *= 1000003;
				h ^= coverUrl.hashCode();
				h *= 1000003;
				h ^= webUrl.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class ArticleFragmentMapper implements ResponseFieldMapper<ArticleFragment> {
			@Override
			public ArticleFragment map(ResponseReader reader) {
				// Reads follow the table's index order. The id and both URIs come back through the
				// custom type mappings for CustomType.ID and CustomType.URI, and a null for any
				// value makes the constructor fail.
				final String typename = reader.readString(fields[0]);
				final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
				final String title = reader.readString(fields[2]);
				final URI coverUrl = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
				final URI webUrl = reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
				return new ArticleFragment(typename, id, title, coverUrl, webUrl);
			}
		}
}
