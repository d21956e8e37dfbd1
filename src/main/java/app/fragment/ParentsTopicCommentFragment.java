/*
 * Maps a comment-thread object from an Apollo GraphQL response into an immutable value and back.
 * The top-level mapper reads a typename, a required comment total and an optional list of reply
 * objects. It then maps a BaseParentsTopicCommentFragment from the same reader as the fragments
 * part, and the marshaller writes those values in the same order. Each ReplyComment repeats this
 * shape on a smaller scale: a typename plus a fragments holder wrapping its own
 * BaseParentsTopicCommentFragment. Every class compares all its fields in equals and caches
 * hashCode and toString on first use; the reply list is the only field allowed to be null.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ParentsTopicCommentFragment {
    /**
     * Descriptors used by position: 0 is the typename, 1 is commentTotal and 2 is replyComments.
     * The true argument on index 2 marks the list as optional, so it may be absent.
     */
    static final ResponseField[] fields = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("commentTotal", "commentTotal", null, false, Collections.emptyList()),
            ResponseField.forList("replyComments", "replyComments", null, true, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
    @NotNull
    final String typename;
    final int commentTotal;
    @Nullable
    final List<ReplyComment> replyComments;
    @NotNull
    private final ParentsTopicCommentFragments fragments;
    private transient volatile String toStringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    /**
     * typename and fragments are required and checked. replyComments is stored as passed, so null
     * stays null, and the caller's list is kept by reference rather than copied.
     */
    public ParentsTopicCommentFragment(@NotNull String typename, int commentTotal, @Nullable List<ReplyComment> replyComments, @NotNull ParentsTopicCommentFragments fragments) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.commentTotal = commentTotal;
        this.replyComments = replyComments;
        this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public int commentTotal() {
        return this.commentTotal;
    }

    @NotNull
    public ParentsTopicCommentFragments fragments() {
        return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], typename);
                writer.writeInt(fields[1], commentTotal);
                // Writes the list through a callback that walks it and writes each ReplyComment as
                // a nested object through that reply's own marshaller.
                writer.writeList(fields[2], replyComments, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            ReplyComment replyComment = (ReplyComment) iterator.next();
                            listItemWriter.writeObject(replyComment.marshaller());
                        }

                    }
                });
                // The fragments are written last into this same writer, so their fields merge into
                // this object rather than forming a nested one.
                fragments.marshaller().marshal(writer);
            }
        };
    }

    @Nullable
    public List<ReplyComment> replyComments() {
        return this.replyComments;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ParentsTopicCommentFragment) {
                ParentsTopicCommentFragment other = (ParentsTopicCommentFragment) o;
                // typename and commentTotal are checked first. Only when both match does the
                // labeled block decide on the reply lists.
                if (this.typename.equals(other.typename) && this.commentTotal == other.commentTotal) {
                    // Leaving the block with break means the lists match: either both are null, or
                    // this list equals the other under List.equals, which requires the same size
                    // and pairwise equal replies. Falling through to the return means one list is
                    // null and the other is not, or they differ. For example, if this list is null
                    // and the other is an empty list, the code falls through and returns false.
                    replyCommentsMatch:
                    {
                        if (this.replyComments == null) {
                            if (other.replyComments == null) {
                                break replyCommentsMatch;
                            }
                        } else if (this.replyComments.equals(other.replyComments)) {
                            break replyCommentsMatch;
                        }

                        return false;
                    }

                    // The fragments are compared only after the reply lists agree.
                    return this.fragments.equals(other.fragments);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003 and XOR fold as the other classes. A null reply list
        // contributes 0, while an empty list contributes 1 under the List hashCode contract.
        if (!this.hashCodeComputed) {
            int hash = this.typename.hashCode() ^ 1000003;
            hash = hash * 1000003 ^ this.commentTotal;
            hash = hash * 1000003 ^ (this.replyComments == null ? 0 : this.replyComments.hashCode());
            hash = hash * 1000003 ^ this.fragments.hashCode();
            this.hashCodeCache = hash;
            this.hashCodeComputed = true;
        }

        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        // Cached after the first call. The reply list prints through its own toString, which for
        // standard lists prints each reply's cached toString.
        if (this.toStringCache == null) {
            this.toStringCache = "ParentsTopicCommentFragment{__typename=" + this.typename + ", commentTotal=" + this.commentTotal + ", replyComments=" + this.replyComments + ", fragments=" + this.fragments + "}";
        }

        return this.toStringCache;
    }

    public static class ReplyComment {
        /**
         * Only index 0 is used, for the reply's typename.
         */
        static final ResponseField[] fields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final ReplyCommentFragments fragments;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public ReplyComment(@NotNull String typename, @NotNull ReplyCommentFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public ReplyCommentFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the typename first. The fragments then write into the same writer, so
                    // the base fragment's fields sit on the reply object itself.
                    writer.writeString(fields[0], ReplyComment.this.typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof ReplyComment) {
                    ReplyComment other = (ReplyComment) o;
                    return this.typename.equals(other.typename) && this.fragments.equals(other.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The typename hash XOR 1000003, times 1000003, XOR the fragments hash, computed
                // once and cached.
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
                this.toStringCache = "ReplyComment{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.toStringCache;
        }

        public static final class ReplyCommentMapper implements ResponseFieldMapper<ReplyComment> {
            /**
             * One fragments mapper per ReplyCommentMapper, reused for every reply in a list.
             */
            final ReplyCommentFragments.ReplyCommentFragmentsMapper fragmentsMapper = new ReplyCommentFragments.ReplyCommentFragmentsMapper();

            public ReplyCommentMapper() {
            }

            @Override
            public ReplyComment map(ResponseReader reader) {
                // Reads the typename, then maps the fragments from the same reader, so both come
                // from one reply object.
                String typename = reader.readString(ReplyComment.fields[0]);
                ReplyCommentFragments fragments = this.fragmentsMapper.map(reader);
                return new ReplyComment(typename, fragments);
            }
        }

        public static class ReplyCommentFragments {
            @NotNull
            final BaseParentsTopicCommentFragment baseParentsTopicCommentFragment;
            private transient volatile String toStringCache;
            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            public ReplyCommentFragments(@NotNull BaseParentsTopicCommentFragment baseParentsTopicCommentFragment) {
                this.baseParentsTopicCommentFragment = Utils.checkNotNull(baseParentsTopicCommentFragment, "baseParentsTopicCommentFragment == null");
            }

            @NotNull
            public BaseParentsTopicCommentFragment baseParentsTopicCommentFragment() {
                return this.baseParentsTopicCommentFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(baseParentsTopicCommentFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof ReplyCommentFragments) {
                        ReplyCommentFragments other = (ReplyCommentFragments) o;
                        return this.baseParentsTopicCommentFragment.equals(other.baseParentsTopicCommentFragment);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // A single input, so the hash is 1000003 XOR the base fragment's hash.
                    int hash = 1000003 ^ this.baseParentsTopicCommentFragment.hashCode();
                    this.hashCodeCache = hash;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    this.toStringCache = "Fragments{baseParentsTopicCommentFragment=" + this.baseParentsTopicCommentFragment + "}";
                }

                return this.toStringCache;
            }

            public static final class ReplyCommentFragmentsMapper implements ResponseFieldMapper<ReplyCommentFragments> {
                /**
                 * Fragment descriptor with no type conditions. readFragment uses it to hand the
                 * callback a reader for the base fragment, which the reused mapper turns into the
                 * wrapped value.
                 */
                static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final BaseParentsTopicCommentFragment.BaseParentsTopicCommentFragmentMapper baseFragmentMapper = new BaseParentsTopicCommentFragment.BaseParentsTopicCommentFragmentMapper();

                public ReplyCommentFragmentsMapper() {
                }

                @Override
                @NotNull
                public ReplyCommentFragments map(ResponseReader reader) {
                    BaseParentsTopicCommentFragment baseParentsTopicCommentFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<BaseParentsTopicCommentFragment>() {
                        @Override
                        public BaseParentsTopicCommentFragment read(ResponseReader reader) {
                            return baseFragmentMapper.map(reader);
                        }
                    });
                    return new ReplyCommentFragments(baseParentsTopicCommentFragment);
                }
            }
        }
    }

    /**
     * Same wrapper shape as ReplyCommentFragments but used for the top-level object. It holds the
     * required base fragment and writes it into the enclosing writer.
     */
    public static class ParentsTopicCommentFragments {
        @NotNull
        final BaseParentsTopicCommentFragment baseParentsTopicCommentFragment;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public ParentsTopicCommentFragments(@NotNull BaseParentsTopicCommentFragment baseParentsTopicCommentFragment) {
            this.baseParentsTopicCommentFragment = Utils.checkNotNull(baseParentsTopicCommentFragment, "baseParentsTopicCommentFragment == null");
        }

        @NotNull
        public BaseParentsTopicCommentFragment baseParentsTopicCommentFragment() {
            return this.baseParentsTopicCommentFragment;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeFragment(baseParentsTopicCommentFragment.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof ParentsTopicCommentFragments) {
                    ParentsTopicCommentFragments other = (ParentsTopicCommentFragments) o;
                    return this.baseParentsTopicCommentFragment.equals(other.baseParentsTopicCommentFragment);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = 1000003 ^ this.baseParentsTopicCommentFragment.hashCode();
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Fragments{baseParentsTopicCommentFragment=" + this.baseParentsTopicCommentFragment + "}";
            }

            return this.toStringCache;
        }

        public static final class ParentsTopicCommentFragmentsMapper implements ResponseFieldMapper<ParentsTopicCommentFragments> {
            static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            final BaseParentsTopicCommentFragment.BaseParentsTopicCommentFragmentMapper baseFragmentMapper = new BaseParentsTopicCommentFragment.BaseParentsTopicCommentFragmentMapper();

            public ParentsTopicCommentFragmentsMapper() {
            }

            @Override
            @NotNull
            public ParentsTopicCommentFragments map(ResponseReader reader) {
                // Maps the base fragment for the top-level object. The constructor rejects a null
                // result.
                BaseParentsTopicCommentFragment baseParentsTopicCommentFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<BaseParentsTopicCommentFragment>() {
                    @Override
                    public BaseParentsTopicCommentFragment read(ResponseReader reader) {
                        return baseFragmentMapper.map(reader);
                    }
                });
                return new ParentsTopicCommentFragments(baseParentsTopicCommentFragment);
            }
        }
    }

    public static final class ParentsTopicCommentFragmentMapper implements ResponseFieldMapper<ParentsTopicCommentFragment> {
        /**
         * Both sub-mappers are built once with this mapper and reused across map calls.
         */
        final ReplyComment.ReplyCommentMapper replyCommentMapper = new ReplyComment.ReplyCommentMapper();
        final ParentsTopicCommentFragments.ParentsTopicCommentFragmentsMapper fragmentsMapper = new ParentsTopicCommentFragments.ParentsTopicCommentFragmentsMapper();

        public ParentsTopicCommentFragmentMapper() {
        }

        @Override
        public ParentsTopicCommentFragment map(ResponseReader reader) {
            ResponseField[] fields = ParentsTopicCommentFragment.fields;
            String typename = reader.readString(fields[0]);
            int commentTotal = reader.readInt(fields[1]);
            // Each list item is read as a nested object and mapped by the shared
            // ReplyCommentMapper. Because the field is optional, the whole list may come back
            // null, which the constructor accepts.
            List<ReplyComment> replyComments = reader.readList(fields[2], new ResponseReader.ListReader<ReplyComment>() {
                @Override
                public ReplyComment read(ResponseReader.ListItemReader listReader) {
                    return listReader.readObject(new ResponseReader.ObjectReader<ReplyComment>() {
                        @Override
                        public ReplyComment read(ResponseReader reader) {
                            return ParentsTopicCommentFragmentMapper.this.replyCommentMapper.map(reader);
                        }
                    });
                }
            });
            // The fragments are mapped last, from the same reader as the top-level fields,
            // matching the marshaller's order.
            ParentsTopicCommentFragments fragments = this.fragmentsMapper.map(reader);
            return new ParentsTopicCommentFragment(typename, commentTotal, replyComments, fragments);
        }
    }
}
