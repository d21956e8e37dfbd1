/*
 * Holds paging state from a GraphQL response: the type name, optional start and end cursors, and
 * flags for whether pages exist before and after. The fields table fixes each key's position. The
 * nested mapper reads those positions into the constructor, and marshaller writes them back in the
 * same order. Only typename is null-checked; the cursors may be null, and equals and hashCode both
 * treat a null cursor as a value of its own. toString and hashCode are cached after first use,
 * since nothing changes after construction.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PageInfoFragment {

		final static ResponseField[] fields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forString("startCursor", "startCursor", null, true, Collections.emptyList()),
				ResponseField.forString("endCursor", "endCursor", null, true, Collections.emptyList()),
				ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, Collections.emptyList()),
				ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList()) };

		@NotNull
		final String typename;

		@Nullable
		final String startCursor;

		@Nullable
		final String endCursor;

		final boolean hasPreviousPage;

		final boolean hasNextPage;

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * Separate from $hashCode because a computed hash of 0 is possible and could not serve as
		 * the "unset" marker.
		 */
		private transient volatile boolean $hashCodeMemoized;

		public PageInfoFragment(@NotNull String typename, 
		@Nullable String startCursor, 
		@Nullable String endCursor, 
		boolean hasPreviousPage, 
		boolean hasNextPage) {
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			// Cursors are stored without a check, so every caller of startCursor or endCursor must
			// handle null.
			this.startCursor = startCursor;
			this.endCursor = endCursor;
			this.hasPreviousPage = hasPreviousPage;
			this.hasNextPage = hasNextPage;
		}

		@Nullable
		public String startCursor() {
			return this.startCursor;
		}

		@Nullable
		public String endCursor() {
			return this.endCursor;
		}

		public boolean hasPreviousPage() {
			return this.hasPreviousPage;
		}

		public boolean hasNextPage() {
			return this.hasNextPage;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(fields[0], PageInfoFragment.this.typename);
					// Null cursors are passed to writeString unchanged.
					writer.writeString(fields[1], PageInfoFragment.this.startCursor);
					writer.writeString(fields[2], PageInfoFragment.this.endCursor);
					writer.writeBoolean(fields[3], PageInfoFragment.this.hasPreviousPage);
					writer.writeBoolean(fields[4], PageInfoFragment.this.hasNextPage);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "PageInfoFragment{"
				+ "__typename=" + this.typename + ", "
				+ "startCursor=" + this.startCursor + ", "
				+ "endCursor=" + this.endCursor + ", "
				+ "hasPreviousPage=" + this.hasPreviousPage + ", "
				+ "hasNextPage=" + this.hasNextPage
				+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof PageInfoFragment) {
				PageInfoFragment that = (PageInfoFragment) o;
				// Cursors compare null-safely: two nulls are equal, while a null and a non-null
				// are not. The booleans compare by value.
				return this.typename.equals(that.typename)
				&& ((this.startCursor == null) ? (that.startCursor == null) : this.startCursor.equals(that.startCursor))
				&& ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
				&& this.hasPreviousPage == that.hasPreviousPage
				&& this.hasNextPage == that.hasNextPage;
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= typename.hashCode();
				h *= 1000003;
				// A null cursor contributes 0, which keeps the hash consistent with equals
				// treating two nulls as equal.
				h ^= (startCursor == null) ? 0 : startCursor.hashCode();
				h *= 1000003;
				h ^= (endCursor == null) ? 0 : endCursor.hashCode();
				h *= 1000003;
				// Boolean.hashCode yields 1231 for true and 1237 for false, so each flag shifts
				// the hash noticeably instead of XORing in just 0 or 1.
				h ^= Boolean.valueOf(hasPreviousPage).hashCode();
				h *= 1000003;
				h ^= Boolean.valueOf(hasNextPage).hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class PageInfoFragmentMapper implements ResponseFieldMapper<PageInfoFragment> {
			@Override
			public PageInfoFragment map(ResponseReader reader) {
				final String typename = reader.readString(fields[0]);
				final String startCursor = reader.readString(fields[1]);
				final String endCursor = reader.readString(fields[2]);
				// The readBoolean result is unboxed here, so a missing flag throws at this line
				// rather than in the constructor.
				final boolean hasPreviousPage = reader.readBoolean(fields[3]);
				final boolean hasNextPage = reader.readBoolean(fields[4]);
				return new PageInfoFragment(typename, startCursor, endCursor, hasPreviousPage, hasNextPage);
			}
		}
}
