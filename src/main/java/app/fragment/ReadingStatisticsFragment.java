/*
 * Holds reading totals from a GraphQL response: counts of days, times, duration and books, each a
 * required int, plus the type name. The fields table fixes the key order that both the nested
 * mapper and marshaller walk, so reads and writes line up index for index. Values are stored as
 * given with no range check, so zero or negative counts pass through unchanged. toString and
 * hashCode are computed once and cached, which relies on every field being final.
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

public class ReadingStatisticsFragment {

		/**
		 * All five entries are non-nullable. The four counters use forInt, matching the readInt
		 * and writeInt calls at indexes 1 to 4.
		 */
		final static ResponseField[] fields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forInt("totalDays", "totalDays", null, false, Collections.emptyList()),
				ResponseField.forInt("totalTimes", "totalTimes", null, false, Collections.emptyList()),
				ResponseField.forInt("totalDuration", "totalDuration", null, false, Collections.emptyList()),
				ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()) };

		@NotNull
		final String typename;

		final int totalDays;

		final int totalTimes;

		final int totalDuration;

		final int booksCount;

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * A separate flag is needed because the hash itself can be 0.
		 */
		private transient volatile boolean $hashCodeMemoized;

		public ReadingStatisticsFragment(@NotNull String typename, 
		int totalDays, 
		int totalTimes, 
		int totalDuration, 
		int booksCount) {
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			// The counters are copied without checks; typename is the only value rejected when
			// null.
			this.totalDays = totalDays;
			this.totalTimes = totalTimes;
			this.totalDuration = totalDuration;
			this.booksCount = booksCount;
		}

		public int totalDays() {
			return this.totalDays;
		}

		public int totalTimes() {
			return this.totalTimes;
		}

		public int totalDuration() {
			return this.totalDuration;
		}

		public int booksCount() {
			return this.booksCount;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(fields[0], ReadingStatisticsFragment.this.typename);
					writer.writeInt(fields[1], ReadingStatisticsFragment.this.totalDays);
					writer.writeInt(fields[2], ReadingStatisticsFragment.this.totalTimes);
					writer.writeInt(fields[3], ReadingStatisticsFragment.this.totalDuration);
					writer.writeInt(fields[4], ReadingStatisticsFragment.this.booksCount);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				// Built only once per instance; later calls return the same string.
				$toString = "ReadingStatisticsFragment{"
				+ "__typename=" + this.typename + ", "
				+ "totalDays=" + this.totalDays + ", "
				+ "totalTimes=" + this.totalTimes + ", "
				+ "totalDuration=" + this.totalDuration + ", "
				+ "booksCount=" + this.booksCount
				+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof ReadingStatisticsFragment) {
				ReadingStatisticsFragment that = (ReadingStatisticsFragment) o;
				// Ints compare with ==, and typename needs no null guard because the constructor
				// forbids null.
				return this.typename.equals(that.typename)
				&& this.totalDays == that.totalDays
				&& this.totalTimes == that.totalTimes
				&& this.totalDuration == that.totalDuration
				&& this.booksCount == that.booksCount;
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
				// Ints are XORed in directly rather than through a hash method. For example, a
				// totalDays of 0 leaves h equal to the product from the line before.
				h ^= totalDays;
				h *= 1000003;
				h ^= totalTimes;
				h *= 1000003;
				h ^= totalDuration;
				h *= 1000003;
				h ^= booksCount;
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class ReadingStatisticsFragmentMapper implements ResponseFieldMapper<ReadingStatisticsFragment> {
			@Override
			public ReadingStatisticsFragment map(ResponseReader reader) {
				final String typename = reader.readString(fields[0]);
				// readInt hands back an Integer that is unboxed here, so a null counter throws at
				// this point.
				final int totalDays = reader.readInt(fields[1]);
				final int totalTimes = reader.readInt(fields[2]);
				final int totalDuration = reader.readInt(fields[3]);
				final int booksCount = reader.readInt(fields[4]);
				return new ReadingStatisticsFragment(typename, totalDays, totalTimes, totalDuration, booksCount);
			}
		}
}
