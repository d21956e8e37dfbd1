/*
 * Turns one assessment object from an Apollo GraphQL response into an immutable value and writes
 * it back out. AssessmentFragmentMapper reads a typename, a nested child object and six required
 * integers through the shared fields array, then builds the instance. The marshaller writes the
 * same values through the same array indexes, so the array order ties reading and writing
 * together. Child carries its own typename plus a ChildFragments holder, whose single
 * ChildFragment is read as a fragment from the same reader. Each level caches its hashCode and
 * toString after the first call, which relies on every value field being final.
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

public class AssessmentFragment {
    /**
     * Field descriptors in the order the mapper reads and the marshaller writes them. Both use
     * indexes 0 to 7 by position, so inserting or reordering an entry shifts every later index in
     * both places. Each entry is declared not optional (the false argument) and has no arguments
     * and no conditions.
     */
    static final ResponseField[] fields = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("child", "child", null, false, Collections.emptyList()),
            ResponseField.forInt("score", "score", null, false, Collections.emptyList()),
            ResponseField.forInt("times", "times", null, false, Collections.emptyList()),
            ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
            ResponseField.forInt("wordsCount", "wordsCount", null, false, Collections.emptyList()),
            ResponseField.forInt("sentencesCount", "sentencesCount", null, false, Collections.emptyList()),
            ResponseField.forInt("percentageComplete", "percentageComplete", null, false, Collections.emptyList())};
    @NotNull
    final String typename;
    @NotNull
    final Child child;
    final int score;
    final int times;
    final int duration;
    final int wordsCount;
    final int sentencesCount;
    final int percentageComplete;
    /**
     * Lazily filled caches for toString and hashCode. They are volatile so that a thread which
     * sees hashCodeComputed as true also sees the hash written before it.
     */
    private transient volatile String toStringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename or child with the quoted message. The integers are stored as given,
     * with no range check.
     */
    public AssessmentFragment(@NotNull String typename, @NotNull Child child, int score, int times, int duration, int wordsCount, int sentencesCount, int percentageComplete) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.child = Utils.checkNotNull(child, "child == null");
        this.score = score;
        this.times = times;
        this.duration = duration;
        this.wordsCount = wordsCount;
        this.sentencesCount = sentencesCount;
        this.percentageComplete = percentageComplete;
    }

    public int duration() {
        return this.duration;
    }

    /**
     * Returns a new marshaller that reads this instance's final fields when marshal runs. The
     * child is written as a nested object through its own marshaller, and the integers go out
     * under the same indexes the mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], typename);
                writer.writeObject(fields[1], child.marshaller());
                writer.writeInt(fields[2], score);
                writer.writeInt(fields[3], times);
                writer.writeInt(fields[4], duration);
                writer.writeInt(fields[5], wordsCount);
                writer.writeInt(fields[6], sentencesCount);
                writer.writeInt(fields[7], percentageComplete);
            }
        };
    }

    public int percentageComplete() {
        return this.percentageComplete;
    }

    public int score() {
        return this.score;
    }

    public int sentencesCount() {
        return this.sentencesCount;
    }

    public int times() {
        return this.times;
    }

    public int wordsCount() {
        return this.wordsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AssessmentFragment) {
            AssessmentFragment other = (AssessmentFragment) o;
            // Compares every field, including the nested child through its own equals. The
            // typename comes first, and the && chain stops at the first mismatch.
            return this.typename.equals(other.typename) && this.child.equals(other.child) && this.score == other.score && this.times == other.times && this.duration == other.duration && this.wordsCount == other.wordsCount && this.sentencesCount == other.sentencesCount && this.percentageComplete == other.percentageComplete;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computed once. The typename hash is XORed with 1000003, and each later field is folded
        // in as hash * 1000003 ^ field, with int overflow wrapping silently. Two threads may both
        // compute it on first use, but they store the same value because every input is final.
        // hashCodeCache is written before the flag, so a reader that sees the flag also sees the
        // hash.
        if (!this.hashCodeComputed) {
            int hash = this.typename.hashCode() ^ 1000003;
            hash = hash * 1000003 ^ this.child.hashCode();
            hash = hash * 1000003 ^ this.score;
            hash = hash * 1000003 ^ this.times;
            hash = hash * 1000003 ^ this.duration;
            hash = hash * 1000003 ^ this.wordsCount;
            hash = hash * 1000003 ^ this.sentencesCount;
            hash = hash * 1000003 ^ this.percentageComplete;
            this.hashCodeCache = hash;
            this.hashCodeComputed = true;
        }

        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        // Built on the first call only. A concurrent first call may build it twice, but both
        // builds give equal strings. The child is printed through its own cached toString.
        if (this.toStringCache == null) {
            this.toStringCache = "AssessmentFragment{__typename=" + this.typename + ", child=" + this.child + ", score=" + this.score + ", times=" + this.times + ", duration=" + this.duration + ", wordsCount=" + this.wordsCount + ", sentencesCount=" + this.sentencesCount + ", percentageComplete=" + this.percentageComplete + "}";
        }

        return this.toStringCache;
    }

    public static final class AssessmentFragmentMapper implements ResponseFieldMapper<AssessmentFragment> {
        /**
         * One ChildMapper is created per mapper instance and reused for every child object it
         * reads.
         */
        final Child.ChildMapper childMapper = new Child.ChildMapper();

        public AssessmentFragmentMapper() {
        }

        @Override
        public AssessmentFragment map(ResponseReader reader) {
            // Reads in array order. A null typename or child from the reader makes the constructor
            // throw, because both are required.
            ResponseField[] fields = AssessmentFragment.fields;
            String typename = reader.readString(fields[0]);
            // The child is a nested object, so readObject hands the callback a reader positioned
            // inside it, and the shared childMapper maps it.
            Child child = reader.readObject(fields[1], new ResponseReader.ObjectReader<Child>() {
                @Override
                public Child read(ResponseReader reader) {
                    return childMapper.map(reader);
                }
            });
            int score = reader.readInt(fields[2]);
            int times = reader.readInt(fields[3]);
            int duration = reader.readInt(fields[4]);
            int wordCount = reader.readInt(fields[5]);
            int sentenceCount = reader.readInt(fields[6]);
            int percentageComplete = reader.readInt(fields[7]);
            return new AssessmentFragment(typename, child, score, times, duration, wordCount, sentenceCount, percentageComplete);
        }
    }

    public static class Child {
        /**
         * Only index 0 is read and written, for the child's typename, which is read before the
         * fragments from the same reader.
         */
        static final ResponseField[] fields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final ChildFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public Child(@NotNull String typename, @NotNull ChildFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the typename, then lets the fragments marshaller write into this same
                    // writer. The fragment's fields therefore land on the child object itself
                    // rather than under a new key.
                    writer.writeString(fields[0], Child.this.typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Child) {
                    Child other = (Child) o;
                    return this.typename.equals(other.typename) && this.fragments.equals(other.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Same fold as the outer hashCode with two inputs: the typename hash XOR 1000003,
            // times 1000003, XOR the fragments hash.
            if (!this.hashCodeComputed) {
                int hash = this.typename.hashCode() ^ 1000003;
                hash = hash * 1000003 ^ this.fragments.hashCode();
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Child{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.toStringCache;
        }

        public static final class ChildMapper implements ResponseFieldMapper<Child> {
            final ChildFragments.ChildFragmentsMapper childFragmentsMapper = new ChildFragments.ChildFragmentsMapper();

            public ChildMapper() {
            }

            @Override
            public Child map(ResponseReader reader) {
                // The fragments are mapped from the very reader that supplied the typename, not
                // from a nested one, so both describe the same child object.
                String typename = reader.readString(Child.fields[0]);
                ChildFragments fragments = this.childFragmentsMapper.map(reader);
                return new Child(typename, fragments);
            }
        }

        public static class ChildFragments {
            @NotNull
            final ChildFragment childFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ChildFragments(@NotNull ChildFragment childFragment) {
                this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(childFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof ChildFragments) {
                        ChildFragments other = (ChildFragments) o;
                        return this.childFragment.equals(other.childFragment);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // With a single input the hash is just 1000003 XOR the fragment hash. For a
                    // fragment hash of 1 this gives 1000002, because 1000003 is odd and the XOR
                    // clears its low bit.
                    int hash = 1000003 ^ this.childFragment.hashCode();
                    this.hashCodeCache = hash;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Prints under the label Fragments rather than the class name, so log output
                    // shows that label.
                    this.toStringCache = "Fragments{childFragment=" + this.childFragment + "}";
                }

                return this.toStringCache;
            }

            public static final class ChildFragmentsMapper implements ResponseFieldMapper<ChildFragments> {
                static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final ChildFragment.ChildMapper childFragmentMapper = new ChildFragment.ChildMapper();

                public ChildFragmentsMapper() {
                }

                @Override
                @NotNull
                public ChildFragments map(ResponseReader reader) {
                    // Reads through the fragment descriptor, which has no type conditions, and
                    // maps the result with the one reused ChildFragment mapper. The constructor
                    // then rejects a null result.
                    ChildFragment childFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<ChildFragment>() {
                        @Override
                        public ChildFragment read(ResponseReader reader) {
                            return childFragmentMapper.map(reader);
                        }
                    });
                    return new ChildFragments(childFragment);
                }
            }
        }
    }
}
