/*
 * Models a popup read from a GraphQL response. It carries text, an id, a type enum, two flags, an
 * optional list of buttons and an image. The nested types Button2 and Image each wrap a single
 * shared fragment (PopupButtonFragment or PopupImageFragment) through a ButtonFragments or
 * ImageFragments holder. PopupFragmentMapper reads the top-level fields by index, then hands each
 * button item to ButtonMapper and the image object to ImageMapper; each of those reads the
 * typename and then the fragment from the same reader. marshaller() walks the same tree in the
 * same order to write it back, and every class caches toString and hashCode on its final fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.PopupTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PopupFragment {
    /**
     * Filled by the first toString call; the value stays valid because no field changes after
     * construction.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    /**
     * Written after cachedHashCode, so a reader that sees true through this volatile flag also
     * sees the hash.
     */
    private transient volatile boolean hashCodeCached;
    @NotNull
    final String typename;
    @NotNull
    final String id;
    @NotNull
    final PopupTypeEnum type;
    @NotNull
    final String title;
    @NotNull
    final String content;
    final boolean isForce;
    final boolean canBeClosed;
    /**
     * The only nullable member: the constructor stores it without a check, and equals and hashCode
     * treat null as a distinct value.
     */
    @Nullable
    final List<Button2> buttons;
    @NotNull
    final Image image;
    /**
     * Nine descriptors indexed 0 to 8, in the order typename, id, type, title, content, isForce,
     * canBeClosed, buttons, image. The marshaller and PopupFragmentMapper both depend on these
     * positions.
     */
    static final ResponseField[] fields;
    
    public PopupFragment(@NotNull final String typename, @NotNull final String id, @NotNull final PopupTypeEnum type, @NotNull final String title, @NotNull final String content, final boolean isForce, final boolean canBeClosed, @Nullable final List<Button2> buttons, @NotNull final Image image) {
        super();
        // Rejects null for every reference field except buttons, so a response that is missing any
        // of them fails here rather than later.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.type = Utils.checkNotNull(type, "type == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.content = Utils.checkNotNull(content, "content == null");
        this.isForce = isForce;
        this.canBeClosed = canBeClosed;
        this.buttons = buttons;
        this.image = Utils.checkNotNull(image, "image == null");
    }
    
    @NotNull
    public String id() {
        return this.id;
    }
    
    @NotNull
    public PopupTypeEnum type() {
        return this.type;
    }
    
    @NotNull
    public String title() {
        return this.title;
    }
    
    @NotNull
    public String content() {
        return this.content;
    }
    
    public boolean isForce() {
        return this.isForce;
    }
    
    public boolean isCanBeClosed() {
        return this.canBeClosed;
    }
    
    @Nullable
    public List<Button2> buttons() {
        return this.buttons;
    }
    
    @NotNull
    public Image image() {
        return this.image;
    }
    
    /**
     * Writes the fields in index order. Scalars go straight to the writer, while buttons and image
     * delegate to their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(PopupFragment.fields[0], PopupFragment.this.typename);
                // id is declared with CustomType.ID, so it goes through writeCustom with the
                // descriptor cast to CustomTypeField. That cast matches how the descriptor is
                // built with forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField)PopupFragment.fields[1], PopupFragment.this.id);
                // The enum is sent as its raw string value, which is the form the mapper reads
                // back before converting it.
                writer.writeString(PopupFragment.fields[2], PopupFragment.this.type.rawValue());
                writer.writeString(PopupFragment.fields[3], PopupFragment.this.title);
                writer.writeString(PopupFragment.fields[4], PopupFragment.this.content);
                writer.writeBoolean(PopupFragment.fields[5], PopupFragment.this.isForce);
                writer.writeBoolean(PopupFragment.fields[6], PopupFragment.this.canBeClosed);
                // The ListWriter gets the list untyped and casts it back. Each button writes
                // itself as a nested object through its own marshaller.
                writer.writeList(PopupFragment.fields[7], PopupFragment.this.buttons, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List item, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final Button2 button : (List<Button2>) item) {
                            listItemWriter.writeObject(button.marshaller());
                        }
                    }
                });
                // Nested as an object, unlike the fragments inside Image, which are written into
                // the image's own object.
                writer.writeObject(PopupFragment.fields[8], PopupFragment.this.image.marshaller());
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            // Relies on the toString of the nested list, Button2 and Image, so the cached text
            // shows the full tree.
            this.cachedToString = "PopupFragment{__typename=" + this.typename + ", id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", content=" + this.content + ", isForce=" + this.isForce + ", canBeClosed=" + this.canBeClosed + ", buttons=" + this.buttons + ", image=" + this.image + "}";
        }
        return this.cachedToString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PopupFragment) {
            final PopupFragment that = (PopupFragment)o;
            // The buttons check is null-aware: two null lists are equal, and otherwise List.equals
            // compares the buttons in order using Button2.equals.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title) && this.content.equals(that.content) && this.isForce == that.isForce && this.canBeClosed == that.canBeClosed && ((this.buttons == null) ? (that.buttons == null) : this.buttons.equals(that.buttons)) && this.image.equals(that.image);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (!this.hashCodeCached) {
            // Mixes the nine fields in declaration order as h = h * 1000003 ^ field. The flags go
            // in through Boolean.hashCode, and a null buttons list contributes 0.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.type.hashCode();
            h *= 1000003;
            h ^= this.title.hashCode();
            h *= 1000003;
            h ^= this.content.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isForce).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.canBeClosed).hashCode();
            h *= 1000003;
            h ^= ((this.buttons == null) ? 0 : this.buttons.hashCode());
            h *= 1000003;
            h ^= this.image.hashCode();
            this.cachedHashCode = h;
            this.hashCodeCached = true;
        }
        return this.cachedHashCode;
    }
    
    static {
        // buttons is the only descriptor marked optional (true), which matches its @Nullable
        // field. id is tied to CustomType.ID so that a registered adapter converts it.
        fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList()), ResponseField.forBoolean("isForce", "isForce", null, false, Collections.emptyList()), ResponseField.forBoolean("canBeClosed", "canBeClosed", null, false, Collections.emptyList()), ResponseField.forList("buttons", "buttons", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, false, Collections.emptyList()) };
    }
    
    /**
     * One popup button: its typename plus the fields of PopupButtonFragment, held through
     * ButtonFragments.
     */
    public static class Button2
    {
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeCached;
        @NotNull
        final String typename;
        /**
         * Always present, since the constructor rejects null; it holds the one fragment for this
         * button.
         */
        @NotNull
        private final ButtonFragments fragments;
        /**
         * Only index 0 is read and written, by ButtonMapper and the marshaller; the fragment
         * itself is reached through ButtonFragments' own descriptor.
         */
        static final ResponseField[] fields;
        
        public Button2(@NotNull final String typename, @NotNull final ButtonFragments fragments) {
            super();
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }
        
        @NotNull
        public ButtonFragments fragments() {
            return this.fragments;
        }
        
        /**
         * Writes the typename and then lets the fragments write into the same writer, so the
         * fragment's fields sit beside __typename in one object rather than in a nested one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(Button2.fields[0], Button2.this.typename);
                    Button2.this.fragments.marshaller().marshal(writer);
                }
            };
        }
        
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Labels itself Button rather than Button2 in the text.
                this.cachedToString = "Button{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Button2) {
                final Button2 that = (Button2)o;
                // Two buttons are equal when the typename and the wrapped fragment are equal.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!this.hashCodeCached) {
                // Starting from 1 gives 1000003 ^ typename.hashCode(), which is then multiplied by
                // 1000003 and XORed with the fragments' hash.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCached = true;
            }
            return this.cachedHashCode;
        }
        
        static {
            fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
        }
        
        /**
         * Holder for the single PopupButtonFragment that a button spreads into its object.
         */
        public static class ButtonFragments
        {
            @NotNull
            final PopupButtonFragment popupButtonFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeCached;
            
            public ButtonFragments(@NotNull final PopupButtonFragment popupButtonFragment) {
                super();
                // Rejects null, so a ButtonFragments always carries a fragment for equals,
                // hashCode and the marshaller to use.
                this.popupButtonFragment = Utils.checkNotNull(popupButtonFragment, "popupButtonFragment == null");
            }
            
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        // Hands the fragment's own marshaller to writeFragment, which writes its
                        // fields into the current object.
                        writer.writeFragment(ButtonFragments.this.popupButtonFragment.marshaller());
                    }
                };
            }
            
            @NotNull
            public PopupButtonFragment popupButtonFragment() {
                return this.popupButtonFragment;
            }
            
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ButtonFragments) {
                    final ButtonFragments that = (ButtonFragments)o;
                    return this.popupButtonFragment.equals(that.popupButtonFragment);
                }
                return false;
            }
            
            @Override
            public int hashCode() {
                if (!this.hashCodeCached) {
                    // One step: 1000003 XORed with the fragment's hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.popupButtonFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeCached = true;
                }
                return this.cachedHashCode;
            }
            
            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{popupButtonFragment=" + this.popupButtonFragment + "}";
                }
                return this.cachedToString;
            }
            
            /**
             * Reads the wrapped fragment from the reader that ButtonMapper passes in, using a
             * fragment descriptor keyed on __typename.
             */
            public static final class ButtonFragmentsMapper implements ResponseFieldMapper<ButtonFragments>
            {
                /**
                 * Created once with this mapper and reused for every button it reads.
                 */
                final PopupButtonFragment.PopupButtonFragmentMapper popupButtonFragmentMapper;
                static final ResponseField[] fields;
                
                public ButtonFragmentsMapper() {
                    this.popupButtonFragmentMapper = new PopupButtonFragment.PopupButtonFragmentMapper();
                }
                
                @Override
                @NotNull
                public ButtonFragments map(final ResponseReader reader) {
                    // readFragment runs the ObjectReader against the given reader, and that
                    // ObjectReader delegates to the shared PopupButtonFragmentMapper.
                    final PopupButtonFragment popupButtonFragment = reader.readFragment(ButtonFragmentsMapper.fields[0], new ResponseReader.ObjectReader<PopupButtonFragment>() {
                        @Override
                        public PopupButtonFragment read(final ResponseReader reader) {
                            return ButtonFragmentsMapper.this.popupButtonFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment from the reader is rejected by the ButtonFragments
                    // constructor.
                    return new ButtonFragments(popupButtonFragment);
                }
                
                static {
                    // Built with forFragment under the __typename key and with no type conditions.
                    fields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
                }
            }
        }
        
        /**
         * Builds a Button2 from one list item's reader: the typename first, then the fragment from
         * the same reader.
         */
        public static final class ButtonMapper implements ResponseFieldMapper<Button2>
        {
            /**
             * One fragments mapper per ButtonMapper, created in the constructor and reused for
             * each item.
             */
            final ButtonFragments.ButtonFragmentsMapper buttonFragmentsMapper;
            
            public ButtonMapper() {
                this.buttonFragmentsMapper = new ButtonFragments.ButtonFragmentsMapper();
            }
            
            @Override
            public Button2 map(final ResponseReader reader) {
                // Uses index 0 of Button2.fields, the same index the Button2 marshaller writes to.
                final String __typename = reader.readString(Button2.fields[0]);
                // Passes the same reader through, because the fragment's fields belong to the
                // button's object.
                final ButtonFragments fragments = this.buttonFragmentsMapper.map(reader);
                return new Button2(__typename, fragments);
            }
        }
    }
    
    /**
     * The popup image: its typename plus the fields of PopupImageFragment, held through
     * ImageFragments, mirroring Button2.
     */
    public static class Image
    {
        @NotNull
        final String typename;
        /**
         * Never null after construction; it holds the one fragment for the image.
         */
        @NotNull
        private final ImageFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeCached;
        static final ResponseField[] fields;
        
        public Image(@NotNull final String typename, @NotNull final ImageFragments fragments) {
            super();
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }
        
        @NotNull
        public ImageFragments fragments() {
            return this.fragments;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes the typename, then the fragment fields into the same writer, so both
                    // land in the one image object.
                    writer.writeString(Image.fields[0], Image.this.typename);
                    Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }
        
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Image{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image) {
                final Image that = (Image)o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!this.hashCodeCached) {
                // Computed once from the typename and the fragments, in that order, as h = h *
                // 1000003 ^ field.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeCached = true;
            }
            return this.cachedHashCode;
        }
        
        static {
            // Only index 0 is used, by ImageMapper and the marshaller; the fragment is read
            // through ImageFragments' own descriptor.
            fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
        }
        
        /**
         * Holder for the single PopupImageFragment that the image spreads into its object.
         */
        public static class ImageFragments
        {
            @NotNull
            final PopupImageFragment popupImageFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeCached;
            
            public ImageFragments(@NotNull final PopupImageFragment popupImageFragment) {
                super();
                this.popupImageFragment = Utils.checkNotNull(popupImageFragment, "popupImageFragment == null");
            }
            
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        // writeFragment receives the fragment's marshaller and writes its fields
                        // into the current image object.
                        writer.writeFragment(ImageFragments.this.popupImageFragment.marshaller());
                    }
                };
            }
            
            @NotNull
            public PopupImageFragment popupImageFragment() {
                return this.popupImageFragment;
            }
            
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ImageFragments) {
                    final ImageFragments that = (ImageFragments)o;
                    return this.popupImageFragment.equals(that.popupImageFragment);
                }
                return false;
            }
            
            @Override
            public int hashCode() {
                if (!this.hashCodeCached) {
                    // One step: 1000003 XORed with the fragment's hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.popupImageFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeCached = true;
                }
                return this.cachedHashCode;
            }
            
            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{popupImageFragment=" + this.popupImageFragment + "}";
                }
                return this.cachedToString;
            }
            
            /**
             * Reads the wrapped image fragment from the reader that ImageMapper passes in.
             */
            public static final class ImageFragmentsMapper implements ResponseFieldMapper<ImageFragments>
            {
                /**
                 * Created once per mapper and reused for every image it reads.
                 */
                final PopupImageFragment.Mapper popupImageFragmentMapper;
                static final ResponseField[] fields;
                
                public ImageFragmentsMapper() {
                    this.popupImageFragmentMapper = new PopupImageFragment.Mapper();
                }
                
                @Override
                @NotNull
                public ImageFragments map(final ResponseReader reader) {
                    // The ObjectReader forwards the reader to the shared
                    // PopupImageFragment.Mapper.
                    final PopupImageFragment popupImageFragment = reader.readFragment(ImageFragmentsMapper.fields[0], new ResponseReader.ObjectReader<PopupImageFragment>() {
                        @Override
                        public PopupImageFragment read(final ResponseReader reader) {
                            return ImageFragmentsMapper.this.popupImageFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment is rejected by the ImageFragments constructor.
                    return new ImageFragments(popupImageFragment);
                }
                
                static {
                    // Fragment descriptor under the __typename key, with no type conditions.
                    fields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
                }
            }
        }
        
        /**
         * Builds an Image: the typename from index 0, then the fragment from the same reader.
         */
        public static final class ImageMapper implements ResponseFieldMapper<Image>
        {
            /**
             * Created in the constructor and reused for each image read.
             */
            final ImageFragments.ImageFragmentsMapper imageFragmentsMapper;
            
            public ImageMapper() {
                this.imageFragmentsMapper = new ImageFragments.ImageFragmentsMapper();
            }
            
            @Override
            public Image map(final ResponseReader reader) {
                final String __typename = reader.readString(Image.fields[0]);
                // Passes the same reader on, since the fragment's fields share the image's object.
                final ImageFragments fragments = this.imageFragmentsMapper.map(reader);
                return new Image(__typename, fragments);
            }
        }
    }
    
    /**
     * Entry point that turns a popup object in a response into a PopupFragment.
     */
    public static final class PopupFragmentMapper implements ResponseFieldMapper<PopupFragment>
    {
        /**
         * Child mappers are created once per PopupFragmentMapper and reused for every button and
         * image it reads.
         */
        final Button2.ButtonMapper buttonMapper;
        final Image.ImageMapper imageMapper;
        
        public PopupFragmentMapper() {
            this.buttonMapper = new Button2.ButtonMapper();
            this.imageMapper = new Image.ImageMapper();
        }
        
        @Override
        public PopupFragment map(final ResponseReader reader) {
            // Fields are read in index order, each through the descriptor that the marshaller
            // writes to.
            final String typename = reader.readString(PopupFragment.fields[0]);
            // The custom-type read returns Object, and the cast assumes the ID adapter yields a
            // String.
            final String id = (String)reader.readCustomType((ResponseField.CustomTypeField)PopupFragment.fields[1]);
            final String type = reader.readString(PopupFragment.fields[2]);
            // safeValueOf is called only when a string was read. A null type stays null and is
            // then rejected by the constructor.
            final PopupTypeEnum type2 = (type != null) ? PopupTypeEnum.safeValueOf(type) : null;
            final String title = reader.readString(PopupFragment.fields[3]);
            final String content = reader.readString(PopupFragment.fields[4]);
            final boolean isForce = reader.readBoolean(PopupFragment.fields[5]);
            final boolean canBeClosed = reader.readBoolean(PopupFragment.fields[6]);
            // Each list item is read as an object and mapped through the shared ButtonMapper.
            // buttons is the only field that may come back null.
            final List<Button2> buttons = reader.readList(PopupFragment.fields[7], new ResponseReader.ListReader<Button2>() {
                @Override
                public Button2 read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Button2>() {
                        @Override
                        public Button2 read(final ResponseReader reader) {
                            return PopupFragmentMapper.this.buttonMapper.map(reader);
                        }
                    });
                }
            });
            // The image is read as a nested object and mapped by ImageMapper.
            final Image image = reader.readObject(PopupFragment.fields[8], new ResponseReader.ObjectReader<Image>() {
                @Override
                public Image read(final ResponseReader reader) {
                    return PopupFragmentMapper.this.imageMapper.map(reader);
                }
            });
            // The constructor's null checks turn any missing required value into a failure at this
            // point.
            return new PopupFragment(typename, id, type2, title, content, isForce, canBeClosed, buttons, image);
        }
    }
}
