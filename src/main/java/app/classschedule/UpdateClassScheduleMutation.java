/*
 * Sends a GraphQL mutation carrying a list of course inputs and one class schedule ID, then parses
 * the returned schedule. The constructor checks both inputs and stores them in the variables
 * object. Its marshaller writes the list item by item, each item through its own marshaller,
 * followed by the ID. Parsing runs from the Data mapper through the UpdateClassSchedule mapper to
 * ClassScheduleFragment's mapper, all reading one response object. The marshallers write the
 * parsed tree back out along the same path. The result object is required: Data rejects null.
 */
package app.classschedule;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.ClassScheduleContentInput;
import ai.ling.api.type.CustomType;

import app.fragment.ClassScheduleFragment;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class UpdateClassScheduleMutation
		implements ApolloOperation.Mutation<UpdateClassScheduleMutation.Data, UpdateClassScheduleMutation.Data, UpdateClassScheduleMutation.UpdateClassScheduleVariables> {
	/**
	 * Minified once at class load. The fragment aliases several fields (courses for content, name
	 * for title and others), so the response keys the fragment mapper reads are the alias names,
	 * not the schema names. The inline "... on Album" part selects its fields only for resources
	 * of that type.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateClassSchedule($courses: [ClassScheduleContentInput!]!, $classScheduleId: ID!) {\n  updateClassSchedule(classScheduleContent: $courses, id: $classScheduleId) {\n    __typename\n    ... ClassScheduleFragment\n  }\n}\nfragment ClassScheduleFragment on ClassSchedule {\n  __typename\n  id\n  name\n  status\n  courses: content {\n    __typename\n    startTime\n    endTime\n    week\n    resource {\n      __typename\n      ... on Album {\n        id\n        name: title\n        status\n        isKsMemberRes: isKaishuPay\n        coverUrl\n      }\n    }\n  }\n}");
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "updateClassSchedule";
		}
	};
	private final UpdateClassScheduleMutation.UpdateClassScheduleVariables variables;

	/**
	 * Both inputs are checked here, but the list's items are not; a null item later becomes a null
	 * entry when the variables are marshalled.
	 */
	public UpdateClassScheduleMutation(@NotNull List<ClassScheduleContentInput> courses, @NotNull String classScheduleId) {
		Utils.checkNotNull(courses, "courses == null");
		Utils.checkNotNull(classScheduleId, "classScheduleId == null");
		this.variables = new UpdateClassScheduleMutation.UpdateClassScheduleVariables(courses, classScheduleId);
	}

	@Override
	public ResponseFieldMapper<UpdateClassScheduleMutation.Data> responseFieldMapper() {
		return new UpdateClassScheduleMutation.Data.UpdateClassScheduleDataMapper();
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	@NotNull
	public ByteString composeRequestBody(boolean includeDeferred, boolean includeStreamed, @NotNull ScalarTypeAdapters adapters) {
		// Hands this operation to the library composer, which builds the body from this class's
		// document, name, operationId and variables.
		return OperationRequestBodyComposer.compose(this, includeDeferred, includeStreamed, adapters);
	}

	@Override
	public UpdateClassScheduleMutation.UpdateClassScheduleVariables variables() {
		return this.variables;
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	@Override
	public String operationId() {
		return "100d4b881aab62bdd2cd1788407da3841326825de9b35eaacab8da132efa485a";
	}

	@Override
	public UpdateClassScheduleMutation.Data wrapData(UpdateClassScheduleMutation.Data data) {
		// No conversion is needed, since the parsed and wrapped types are the same Data class.
		return data;
	}

	/**
	 * Parsed form of the updateClassSchedule object: __typename plus the ClassScheduleFragment
	 * fields, which live in the fragments holder.
	 */
	public static class UpdateClassSchedule {
		/**
		 * Only FIELDS[0], the required __typename string, is read or written by this class and its
		 * mapper.
		 */
		static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
		@NotNull
		final String typename;
		@NotNull
		private final UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments fragments;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public UpdateClassSchedule(@NotNull String typename, @NotNull UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments fragments) {
			// Nulls are rejected up front, which lets equals and hashCode use both fields
			// directly.
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}

		@NotNull
		public UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments fragments() {
			return this.fragments;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Writes __typename, then lets the fragment write its fields into the same
					// object, matching the flat read order of UpdateClassScheduleMapper.
					writer.writeString(UpdateClassScheduleMutation.UpdateClassSchedule.FIELDS[0], UpdateClassSchedule.this.typename);
					UpdateClassScheduleMutation.UpdateClassSchedule.this.fragments.getFragmentsMarshaller().marshal(writer);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if(o == this) {
				return true;
			} else {
				if(o instanceof UpdateClassScheduleMutation.UpdateClassSchedule) {
					UpdateClassScheduleMutation.UpdateClassSchedule that = (UpdateClassScheduleMutation.UpdateClassSchedule)o;
					// Both __typename and the fragment holder must match.
					return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
				} else {
					return false;
				}
			}
		}

		@Override
		public int hashCode() {
			if(!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				// Worked example: 1 × 1000003 = 1000003, XOR the typename hash, multiply by
				// 1000003 again, then XOR the fragments hash.
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				// Storing the hash before raising the volatile flag means any thread that sees the
				// flag also sees the finished value.
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}

			return this.cachedHashCode;
		}

		@Override
		public String toString() {
			if(this.cachedToString == null) {
				this.cachedToString = "UpdateClassSchedule{__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}";
			}

			return this.cachedToString;
		}

		public static final class UpdateClassScheduleMapper implements ResponseFieldMapper<UpdateClassScheduleMutation.UpdateClassSchedule> {
			final UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments.UpdateClassScheduleFragmentsMapper fragmentsMapper = new UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments.UpdateClassScheduleFragmentsMapper();

			@Override
			public UpdateClassScheduleMutation.UpdateClassSchedule map(ResponseReader reader) {
				// __typename is read before the fragment, and both come from the same reader and
				// so from the same response object.
				String typename = reader.readString(UpdateClassScheduleMutation.UpdateClassSchedule.FIELDS[0]);
				UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments fragments = this.fragmentsMapper.map(reader);
				return new UpdateClassScheduleMutation.UpdateClassSchedule(typename, fragments);
			}
		}

		public static class UpdateClassScheduleFragments {
			@NotNull
			final ClassScheduleFragment classScheduleFragment;
			private transient volatile String cachedToString;
			private transient volatile int cachedHashCode;
			private transient volatile boolean hashCodeComputed;

			public UpdateClassScheduleFragments(@NotNull ClassScheduleFragment classScheduleFragment) {
				this.classScheduleFragment = Utils.checkNotNull(classScheduleFragment, "classScheduleFragment == null");
			}

			@NotNull
			public ClassScheduleFragment classScheduleFragment() {
				return this.classScheduleFragment;
			}

			public ResponseFieldMarshaller getFragmentsMarshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						// The fragment's own marshaller writes its fields at the current object
						// level.
						writer.writeFragment(UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments.this.classScheduleFragment.marshaller());
					}
				};
			}

			@Override
			public boolean equals(Object o) {
				if(o == this) {
					return true;
				} else {
					if(o instanceof UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments) {
						UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments that = (UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments)o;
						return this.classScheduleFragment.equals(that.classScheduleFragment);
					} else {
						return false;
					}
				}
			}

			@Override
			public int hashCode() {
				if(!this.hashCodeComputed) {
					int h = 1;
					h *= 1000003;
					h ^= this.classScheduleFragment.hashCode();
					this.cachedHashCode = h;
					this.hashCodeComputed = true;
				}

				return this.cachedHashCode;
			}

			@Override
			public String toString() {
				if(this.cachedToString == null) {
					this.cachedToString = "Fragments{classScheduleFragment=" + this.classScheduleFragment + "}";
				}

				return this.cachedToString;
			}

			public static final class UpdateClassScheduleFragmentsMapper implements ResponseFieldMapper<UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments> {
				final ClassScheduleFragment.ClassScheduleFragmentMapper classScheduleFragmentMapper = new ClassScheduleFragment.ClassScheduleFragmentMapper();
				/**
				 * Fragment descriptor with an empty condition list; the fragment mapper then reads
				 * from the reader it is handed.
				 */
				static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

				@Override
				@NotNull
				public UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments map(ResponseReader reader) {
					ClassScheduleFragment classScheduleFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment>() {
						@Override
						public ClassScheduleFragment read(ResponseReader reader) {
							return classScheduleFragmentMapper.map(reader);
						}
					});
					return new UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleFragments(classScheduleFragment);
				}
			}
		}
	}

	/**
	 * Top-level result. updateClassSchedule must be present: the descriptor is marked non-optional
	 * and the constructor rejects null, so a reply without this object fails while Data is built.
	 */
	public static class Data implements Operation.Data {
		@NotNull
		final UpdateClassScheduleMutation.UpdateClassSchedule updateClassSchedule;
		/**
		 * Maps schema argument classScheduleContent to variable $courses and id to
		 * $classScheduleId; the false flag marks the field as required.
		 */
		static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("updateClassSchedule", "updateClassSchedule", (new UnmodifiableMapBuilder(2)).put("classScheduleContent", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "courses").build()).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "classScheduleId").build()).build(), false, Collections.emptyList())};
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Data(@NotNull UpdateClassScheduleMutation.UpdateClassSchedule updateClassSchedule) {
			this.updateClassSchedule = Utils.checkNotNull(updateClassSchedule, "updateClassSchedule == null");
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// No null check is needed here, because the constructor guarantees a value.
					writer.writeObject(UpdateClassScheduleMutation.Data.FIELDS[0], Data.this.updateClassSchedule.marshaller());
				}
			};
		}

		@NotNull
		public UpdateClassScheduleMutation.UpdateClassSchedule updateClassSchedule() {
			return this.updateClassSchedule;
		}

		@Override
		public boolean equals(Object o) {
			if(o == this) {
				return true;
			} else {
				if(o instanceof UpdateClassScheduleMutation.Data) {
					UpdateClassScheduleMutation.Data that = (UpdateClassScheduleMutation.Data)o;
					return this.updateClassSchedule.equals(that.updateClassSchedule);
				} else {
					return false;
				}
			}
		}

		@Override
		public int hashCode() {
			if(!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				// Worked example: 1 becomes 1000003 and is XORed with the result's hash. The field
				// is never null, so no 0 fallback is needed.
				h ^= this.updateClassSchedule.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}

			return this.cachedHashCode;
		}

		@Override
		public String toString() {
			if(this.cachedToString == null) {
				this.cachedToString = "Data{updateClassSchedule=" + this.updateClassSchedule + "}";
			}

			return this.cachedToString;
		}

		public static final class UpdateClassScheduleDataMapper implements ResponseFieldMapper<UpdateClassScheduleMutation.Data> {
			final UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleMapper updateClassScheduleMapper = new UpdateClassScheduleMutation.UpdateClassSchedule.UpdateClassScheduleMapper();

			@Override
			public UpdateClassScheduleMutation.Data map(ResponseReader reader) {
				UpdateClassScheduleMutation.UpdateClassSchedule updateClassSchedule = reader.readObject(UpdateClassScheduleMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<UpdateClassScheduleMutation.UpdateClassSchedule>() {
					@Override
					public UpdateClassScheduleMutation.UpdateClassSchedule read(ResponseReader reader) {
						return updateClassScheduleMapper.map(reader);
					}
				});
				return new UpdateClassScheduleMutation.Data(updateClassSchedule);
			}
		}
	}

	/**
	 * Holds the two inputs twice: as typed fields for the marshaller, and as entries in valueMap
	 * for valueMap().
	 */
	public static final class UpdateClassScheduleVariables extends Operation.Variables {
		@NotNull
		private final List<ClassScheduleContentInput> courses;
		@NotNull
		private final String classScheduleId;
		/**
		 * Insertion order is kept, so valueMap() lists courses first and then classScheduleId.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap();

		/**
		 * Package-private, so it is reached only through the mutation constructor, which has
		 * already rejected nulls. The list is stored as given, so changes the caller makes to it
		 * afterwards show up when the body is marshalled.
		 */
		UpdateClassScheduleVariables(@NotNull List<ClassScheduleContentInput> courses, @NotNull String classScheduleId) {
			this.courses = courses;
			this.classScheduleId = classScheduleId;
			this.valueMap.put("courses", courses);
			this.valueMap.put("classScheduleId", classScheduleId);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					// The list is written through a ListWriter callback, which walks courses in
					// their list order when the writer invokes it.
					writer.writeList("courses", new InputFieldWriter.ListWriter() {
						@Override
						public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
							for (ClassScheduleContentInput course : UpdateClassScheduleMutation.UpdateClassScheduleVariables.this.courses) {
								// Each non-null item writes itself through its own marshaller, and
								// a null item becomes a null entry. An empty list runs the loop
								// zero times and adds no items.
								listItemWriter.writeObject(course != null?course.marshaller():null);
							}
						}
					});
					// The ID goes last, written as the custom ID scalar.
					writer.writeCustom("classScheduleId", CustomType.ID, UpdateClassScheduleMutation.UpdateClassScheduleVariables.this.classScheduleId);
				}
			};
		}

		@Override
		public Map<String, Object> valueMap() {
			// The map itself is read-only, but the course list inside it is the same list object
			// the caller passed in.
			return Collections.unmodifiableMap(this.valueMap);
		}
	}
}
