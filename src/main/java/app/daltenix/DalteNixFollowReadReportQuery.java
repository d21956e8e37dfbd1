/*
 * Defines one GraphQL query that loads a book's follow-reading state and its latest assessment
 * report by book id, and turns the JSON answer into immutable Java objects. The query object holds
 * its Variables, supplies the minified query text and a fixed operation id, and hands Apollo a
 * Data.DataMapper. Reading then goes down from Data to DalteNix, then to CurrentFollowReadingInfo
 * and CurrentAssessmentReport, and from there to Assessment, AbilityAnalysis, Word, Sentence and
 * Share, with each nested Mapper building its child before the parent's constructor runs. Each
 * model type also has a marshaller that writes the same fields back through the same
 * RESPONSE_FIELDS array, so reading and writing share field positions that must stay aligned.
 */
package app.daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.AbilityAnalysisFragment;
import app.fragment.AssessmentFragment;
import app.fragment.FollowReadingInfoFragment;
import app.fragment.SentenceFragment;
import app.fragment.WordFragment;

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
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DalteNixFollowReadReportQuery implements ApolloOperation.Query<DalteNixFollowReadReportQuery.Data, DalteNixFollowReadReportQuery.Data, DalteNixFollowReadReportQuery.Variables> {
  /**
   * Minified once when the class loads, so the text sent is the compact form and not the readable
   * layout below. The operation is followed by every fragment it spreads, including ChildFragment,
   * which is reached only through AssessmentFragment; a GraphQL document that spreads a fragment
   * it does not define is invalid, so a new spread needs its definition appended here too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query dalteNixFollowReadReport($bookId: ID!) {\n"
      + "  dalteNix(id: $bookId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    encodedBookId\n"
      + "    currentFollowReadingInfo {\n"
      + "      __typename\n"
      + "      ...FollowReadingInfoFragment\n"
      + "    }\n"
      + "    currentAssessmentReport {\n"
      + "      __typename\n"
      + "      assessment {\n"
      + "        __typename\n"
      + "        ...AssessmentFragment\n"
      + "      }\n"
      + "      abilityAnalysis {\n"
      + "        __typename\n"
      + "        ...AbilityAnalysisFragment\n"
      + "      }\n"
      + "      words {\n"
      + "        __typename\n"
      + "        ...WordFragment\n"
      + "      }\n"
      + "      sentences {\n"
      + "        __typename\n"
      + "        ...SentenceFragment\n"
      + "      }\n"
      + "      share {\n"
      + "        __typename\n"
      + "        ... on ImageTextShare {\n"
      + "          title\n"
      + "          cover\n"
      + "          url\n"
      + "          describe\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment FollowReadingInfoFragment on FollowReadingInfo {\n"
      + "  __typename\n"
      + "  score\n"
      + "  percentageComplete\n"
      + "  latestFollowReadingTime\n"
      + "}\n"
      + "fragment AssessmentFragment on Assessment {\n"
      + "  __typename\n"
      + "  child {\n"
      + "    __typename\n"
      + "    ...ChildFragment\n"
      + "  }\n"
      + "  score\n"
      + "  times\n"
      + "  duration\n"
      + "  wordsCount\n"
      + "  sentencesCount\n"
      + "  percentageComplete\n"
      + "}\n"
      + "fragment ChildFragment on Child {\n"
      + "  __typename\n"
      + "  id\n"
      + "  nickname\n"
      + "  avatar\n"
      + "  gender: sex\n"
      + "  birthday\n"
      + "  isJoinRanking\n"
      + "}\n"
      + "fragment AbilityAnalysisFragment on AbilityAnalysis {\n"
      + "  __typename\n"
      + "  percentageIntegrity\n"
      + "  percentageFluency\n"
      + "  percentageAccuracy\n"
      + "  sentencesScore\n"
      + "  wordsScore\n"
      + "  analysisText\n"
      + "}\n"
      + "fragment WordFragment on Word {\n"
      + "  __typename\n"
      + "  word\n"
      + "  score\n"
      + "  level\n"
      + "  display\n"
      + "}\n"
      + "fragment SentenceFragment on Sentence {\n"
      + "  __typename\n"
      + "  sentence\n"
      + "  score\n"
      + "  playUrl\n"
      + "  display\n"
      + "  words {\n"
      + "    __typename\n"
      + "    ...WordFragment\n"
      + "  }\n"
      + "}");

  /**
   * Returns the same name as the one written after "query" in QUERY_DOCUMENT; keep the two in step
   * when renaming the operation.
   */
  public static final OperationName OPERATION_DEFINITION = new OperationName() {
    @Override
    public String name() {
      return "dalteNixFollowReadReport";
    }
  };

  /**
   * Built once in the constructor and handed out unchanged by variables(), so every request made
   * from this instance carries the same bookId.
   */
  private final Variables variables;

  /**
   * The null check sits here because the Variables constructor stores bookId without checking it;
   * this constructor is the only guard in this file against a null id.
   */
  public DalteNixFollowReadReportQuery(@NotNull String bookId) {
    Utils.checkNotNull(bookId, "bookId == null");
    variables = new Variables(bookId);
  }

  /**
   * Gives the minified text, the same string that composeRequestBody can place in the request body
   * when asked to include the query document.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Passes both flags and the scalar adapters through unchanged to Apollo's composer, which reads
   * this object's name, id, query text and variables to build the body.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A fixed 64-character hex string. Nothing here computes it from QUERY_DOCUMENT at runtime, so
   * editing the query text leaves this value as it is.
   */
  @Override
  public String operationId() {
    return "29b9e4987438442d470e05a3d68a5c71d5d1776567c3ef0773bc6b865db63a60";
  }

  /**
   * A new DataMapper per call; it only holds child mappers, so no parsing state carries over from
   * one response to the next.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_DEFINITION;
  }

  /**
   * Data serves as both the raw and the wrapped data type in the generic parameters, so the parsed
   * object is passed through with no conversion.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * The share field of a report is polymorphic; readers get an AsImageTextShare when the server
   * sends an ImageTextShare and an AsShare otherwise, and callers tell them apart by their runtime
   * type.
   */
  public interface Share {
    ResponseFieldMarshaller marshaller();

    final class ShareMapper implements ResponseFieldMapper<Share> {
      /**
       * One fragment field whose type condition names ImageTextShare; the reader applies it only
       * when the object's __typename matches that name, and otherwise readFragment yields null,
       * which drives the fallback below.
       */
      static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"ImageTextShare"})))
      };

      /**
       * Both variant mappers are created with the ShareMapper and reused for every share it reads;
       * they keep no state between calls.
       */
      final AsImageTextShare.Mapper asImageTextShareMapper = new AsImageTextShare.Mapper();

      final AsShare.Mapper asShareMapper = new AsShare.Mapper();

      @Override
      public Share map(ResponseReader responseReader) {
        // The fragment reads from the same object as the share itself, so title, cover, url and
        // describe are looked up beside __typename rather than in a nested object.
        AsImageTextShare asImageTextShare = responseReader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<AsImageTextShare>() {
          @Override
          public AsImageTextShare read(ResponseReader reader) {
            return asImageTextShareMapper.map(reader);
          }
        });
        // Any share type other than ImageTextShare is read as the plain share
        if (asImageTextShare != null) return asImageTextShare;
        return asShareMapper.map(responseReader);
      }
    }
  }

  /**
   * Share variant for an ImageTextShare, carrying the four fields that the inline fragment in
   * QUERY_DOCUMENT selects.
   */
  public static class AsImageTextShare implements Share {
    /**
     * Positions matter: the marshaller and Mapper both use indexes 0 to 4, so a new field has to
     * go in at the same index in all three places. The fourth argument marks a field optional;
     * only __typename and url are required here.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("cover", "cover", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("url", "url", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("describe", "describe", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String title;

    @Nullable
    final URI cover;

    @NotNull
    final URI url;

    @Nullable
    final String describe;

    /**
     * The three cache fields are transient, so they do not enter a serialized form, and volatile,
     * so a value stored by one thread is seen by the others. If two threads race, both compute the
     * same result from the same final fields, so the last write changes nothing.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * A response without url, or without __typename, fails here with the given message rather than
     * yielding an object whose required field is null; title, cover and describe may be null.
     */
    public AsImageTextShare(@NotNull String typename, @Nullable String title, @Nullable URI cover, @NotNull URI url, @Nullable String describe) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.cover = cover;
      this.url = Utils.checkNotNull(url, "url == null");
      this.describe = describe;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public URI cover() {
      return this.cover;
    }

    @NotNull
    public URI url() {
      return this.url;
    }

    @Nullable
    public String describe() {
      return this.describe;
    }

    /**
     * A fresh marshaller per call; it reads this object's fields only when marshal runs, in the
     * same order as RESPONSE_FIELDS.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], AsImageTextShare.this.typename);
          writer.writeString(RESPONSE_FIELDS[1], AsImageTextShare.this.title);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // produced for this entry; cover may be null, while url is non-null by construction.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[2], AsImageTextShare.this.cover);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], AsImageTextShare.this.url);
          writer.writeString(RESPONSE_FIELDS[4], AsImageTextShare.this.describe);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused; since every field is final, the cached text never goes
      // stale.
      if (this.cachedToString == null) {
        this.cachedToString = "AsImageTextShare{"
            + "__typename=" + this.typename + ", "
            + "title=" + this.title + ", "
            + "cover=" + this.cover + ", "
            + "url=" + this.url + ", "
            + "describe=" + this.describe
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsImageTextShare) {
        AsImageTextShare that = (AsImageTextShare) o;
        // The three optional fields are compared null-safely, so two shares that both lack a title
        // count as equal on that field.
        return this.typename.equals(that.typename)
            && (this.title == null ? that.title == null : this.title.equals(that.title))
            && (this.cover == null ? that.cover == null : this.cover.equals(that.cover))
            && this.url.equals(that.url)
            && (this.describe == null ? that.describe == null : this.describe.equals(that.describe));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
      // that field's hash, with a null field giving 0. Overflow wraps silently as Java int
      // arithmetic does, and reordering the steps changes the hash but not equality.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.cover == null) ? 0 : this.cover.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (this.describe == null) ? 0 : this.describe.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads the five fields in index order and casts both custom values to URI, which holds only
     * if the adapter registered for CustomType.URI returns java.net.URI; the constructor then
     * rejects a missing url.
     */
    public static final class Mapper implements ResponseFieldMapper<AsImageTextShare> {
      @Override
      public AsImageTextShare map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String title = reader.readString(RESPONSE_FIELDS[1]);
        final URI cover = (URI) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[2]);
        final URI url = (URI) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String describe = reader.readString(RESPONSE_FIELDS[4]);
        return new AsImageTextShare(typename, title, cover, url, describe);
      }
    }
  }

  /**
   * Fallback share for any __typename other than ImageTextShare; it keeps only the type name,
   * since QUERY_DOCUMENT selects no other fields for those types.
   */
  public static class AsShare implements Share {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Only __typename is required, and it is the sole field, so a share object without it fails
     * here.
     */
    public AsShare(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], AsShare.this.typename);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AsShare{"
            + "__typename=" + this.typename
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsShare) {
        AsShare that = (AsShare) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a typename whose hashCode is 65, h goes 1, then 1 times 1000003 is
      // 1000003, then 1000003 XOR 65 is 999938, because only the low bits 0x43 and 0x41 differ.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads __typename from the share object; ShareMapper calls this only after the ImageTextShare
     * fragment came back null.
     */
    public static final class Mapper implements ResponseFieldMapper<AsShare> {
      @Override
      public AsShare map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        return new AsShare(typename);
      }
    }
  }

  /**
   * One assessment report. Assessment, abilityAnalysis and share are required objects, while words
   * and sentences are optional lists.
   */
  public static class CurrentAssessmentReport {
    /**
     * Index order is shared by the marshaller and Mapper below: 0 typename, 1 assessment, 2
     * abilityAnalysis, 3 words, 4 sentences, 5 share. The list entries are marked optional, so the
     * whole list may be absent.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("assessment", "assessment", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("abilityAnalysis", "abilityAnalysis", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("words", "words", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("sentences", "sentences", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("share", "share", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Assessment assessment;

    @NotNull
    final AbilityAnalysis abilityAnalysis;

    @Nullable
    final List<Word> words;

    @Nullable
    final List<Sentence> sentences;

    @NotNull
    final Share share;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Lists are stored by reference as given. Since toString and hashCode cache their first
     * result, a list changed after that point is not reflected in them.
     */
    public CurrentAssessmentReport(@NotNull String typename, @NotNull Assessment assessment, @NotNull AbilityAnalysis abilityAnalysis, @Nullable List<Word> words, @Nullable List<Sentence> sentences, @NotNull Share share) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.assessment = Utils.checkNotNull(assessment, "assessment == null");
      this.abilityAnalysis = Utils.checkNotNull(abilityAnalysis, "abilityAnalysis == null");
      this.words = words;
      this.sentences = sentences;
      this.share = Utils.checkNotNull(share, "share == null");
    }

    @NotNull
    public Assessment assessment() {
      return this.assessment;
    }

    @NotNull
    public AbilityAnalysis abilityAnalysis() {
      return this.abilityAnalysis;
    }

    @Nullable
    public List<Word> words() {
      return this.words;
    }

    @Nullable
    public List<Sentence> sentences() {
      return this.sentences;
    }

    @NotNull
    public Share share() {
      return this.share;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], CurrentAssessmentReport.this.typename);
          writer.writeObject(RESPONSE_FIELDS[1], CurrentAssessmentReport.this.assessment.marshaller());
          writer.writeObject(RESPONSE_FIELDS[2], CurrentAssessmentReport.this.abilityAnalysis.marshaller());
          // Each element of the words list is written as a nested object through its own
          // marshaller; the raw List from the writer is cast back to List<Word> because ListWriter
          // is untyped.
          writer.writeList(RESPONSE_FIELDS[3], CurrentAssessmentReport.this.words, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Word item : (List<Word>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Same per-element scheme as words, but for sentences; each sentence's marshaller in
          // turn writes its merged SentenceFragment fields.
          writer.writeList(RESPONSE_FIELDS[4], CurrentAssessmentReport.this.sentences, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Sentence item : (List<Sentence>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Share is an interface, so the runtime variant decides what is written:
          // AsImageTextShare writes five fields, AsShare only __typename.
          writer.writeObject(RESPONSE_FIELDS[5], CurrentAssessmentReport.this.share.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "CurrentAssessmentReport{"
            + "__typename=" + this.typename + ", "
            + "assessment=" + this.assessment + ", "
            + "abilityAnalysis=" + this.abilityAnalysis + ", "
            + "words=" + this.words + ", "
            + "sentences=" + this.sentences + ", "
            + "share=" + this.share
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentAssessmentReport) {
        CurrentAssessmentReport that = (CurrentAssessmentReport) o;
        // Required fields compare directly; the two lists compare null-safely through List.equals,
        // which checks elements pairwise in order.
        return this.typename.equals(that.typename)
            && this.assessment.equals(that.assessment)
            && this.abilityAnalysis.equals(that.abilityAnalysis)
            && (this.words == null ? that.words == null : this.words.equals(that.words))
            && (this.sentences == null ? that.sentences == null : this.sentences.equals(that.sentences))
            && this.share.equals(that.share);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-and-XOR scheme as the share types, over six fields; an absent
      // list adds 0 while an empty list adds the hash of an empty list, so the two cases hash
      // differently.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.assessment.hashCode();
        h *= 1000003;
        h ^= this.abilityAnalysis.hashCode();
        h *= 1000003;
        h ^= (this.words == null) ? 0 : this.words.hashCode();
        h *= 1000003;
        h ^= (this.sentences == null) ? 0 : this.sentences.hashCode();
        h *= 1000003;
        h ^= this.share.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Holds one mapper per child type, created once and reused for every report this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentAssessmentReport> {
      final Assessment.Mapper assessmentMapper = new Assessment.Mapper();

      final AbilityAnalysis.Mapper abilityAnalysisMapper = new AbilityAnalysis.Mapper();

      final Word.WordMapper wordMapper = new Word.WordMapper();

      final Sentence.SentenceMapper sentenceMapper = new Sentence.SentenceMapper();

      final Share.ShareMapper shareMapper = new Share.ShareMapper();

      @Override
      public CurrentAssessmentReport map(ResponseReader reader) {
        // Fields are read in index order, and each child object is fully built before the report's
        // constructor runs.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Assessment assessment = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Assessment>() {
          @Override
          public Assessment read(ResponseReader reader) {
            return assessmentMapper.map(reader);
          }
        });
        final AbilityAnalysis abilityAnalysis = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<AbilityAnalysis>() {
          @Override
          public AbilityAnalysis read(ResponseReader reader) {
            return abilityAnalysisMapper.map(reader);
          }
        });
        // The list reader is called once per array element; each element is read as an object and
        // mapped through the shared wordMapper.
        final List<Word> words = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Word>() {
          @Override
          public Word read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Word>() {
              @Override
              public Word read(ResponseReader reader) {
                return wordMapper.map(reader);
              }
            });
          }
        });
        // Sentences are read the same way as words, each through the shared sentenceMapper.
        final List<Sentence> sentences = reader.readList(RESPONSE_FIELDS[4], new ResponseReader.ListReader<Sentence>() {
          @Override
          public Sentence read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Sentence>() {
              @Override
              public Sentence read(ResponseReader reader) {
                return sentenceMapper.map(reader);
              }
            });
          }
        });
        // ShareMapper decides between the ImageTextShare variant and the plain AsShare for this
        // object.
        final Share share = reader.readObject(RESPONSE_FIELDS[5], new ResponseReader.ObjectReader<Share>() {
          @Override
          public Share read(ResponseReader reader) {
            return shareMapper.map(reader);
          }
        });
        // If the response lacked assessment, abilityAnalysis or share, the constructor's checks
        // throw here, so a report never exists without them.
        return new CurrentAssessmentReport(typename, assessment, abilityAnalysis, words, sentences, share);
      }
    }
  }

  /**
   * This is the root of the response. dalteNix is null when the server returns no book for the
   * given id.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map states that the id argument comes from the operation variable named bookId;
     * that name has to match both $bookId in QUERY_DOCUMENT and the key Variables puts into its
     * valueMap. The field itself is optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject("dalteNix", "dalteNix", new UnmodifiableMapBuilder<String, Object>(1)
            .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "bookId")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final DalteNix dalteNix;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * No null check on purpose: a null dalteNix is a valid outcome of this query.
     */
    public Data(@Nullable DalteNix dalteNix) {
      this.dalteNix = dalteNix;
    }

    @Nullable
    public DalteNix dalteNix() {
      return this.dalteNix;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // dalteNix is nullable in the response, for example when no book matches the id. In
          // that case null is passed instead of a marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], dalteNix != null ? dalteNix.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
            + "dalteNix=" + this.dalteNix
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with no book compare equal; otherwise equality goes down into DalteNix.
        return (this.dalteNix == null) ? (that.dalteNix == null) : this.dalteNix.equals(that.dalteNix);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: with no book, h is 1 times 1000003 XOR 0, so the hash is 1000003.
        h ^= (dalteNix == null) ? 0 : dalteNix.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Entry point returned by responseFieldMapper(); it owns the DalteNix mapper, which owns the
     * mappers for everything below it.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final DalteNix.Mapper dalteNixMapper = new DalteNix.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through its own reader and handed to dalteNixMapper, which
        // then builds the whole tree beneath it.
        final DalteNix dalteNix = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DalteNix>() {
          @Override
          public DalteNix read(ResponseReader reader) {
            return dalteNixMapper.map(reader);
          }
        });
        return new Data(dalteNix);
      }
    }
  }

  /**
   * Holds the query's single variable, bookId, in two forms: a field for marshalling and a map for
   * lookups by name.
   */
  public static final class Variables extends Operation.Variables {

    @NotNull
    private final String bookId;

    /**
     * LinkedHashMap keeps insertion order; it is filled once in the constructor with bookId as its
     * only key, and transient keeps it out of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so only this file can build Variables; it stores bookId without a null
     * check and relies on the query constructor for that.
     */
    Variables(@NotNull String bookId) {
      this.bookId = bookId;
      this.valueMap.put("bookId", bookId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type, so the adapter registered for CustomType.ID decides how
          // the string appears in the request.
          writer.writeCustom("bookId", CustomType.ID, bookId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // An unmodifiable view over the same map, so callers can read bookId by name but any put
      // through the view throws.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Wrapper for the abilityAnalysis object: its own __typename plus a Fragments holder whose
   * fields come from the same JSON object.
   */
  public static class AbilityAnalysis {
    /**
     * Index 0 is the __typename entry used by both the marshaller and the Mapper below.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final AbilityAnalysis.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public AbilityAnalysis(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], AbilityAnalysis.this.typename);
          // The fragment's fields go through the same writer right after __typename, so they land
          // as siblings in this object rather than under a nested key.
          AbilityAnalysis.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AbilityAnalysis{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AbilityAnalysis) {
        AbilityAnalysis that = (AbilityAnalysis) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads __typename first, then passes the same reader to the fragments mapper so that the
     * fragment's fields are taken from this object.
     */
    public static final class Mapper implements ResponseFieldMapper<AbilityAnalysis> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public AbilityAnalysis map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new AbilityAnalysis(typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread that QUERY_DOCUMENT places on abilityAnalysis; the fragment
     * instance is required.
     */
    public static class Fragments {

      @NotNull
      final AbilityAnalysisFragment abilityAnalysisFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull AbilityAnalysisFragment abilityAnalysisFragment) {
        this.abilityAnalysisFragment = Utils.checkNotNull(abilityAnalysisFragment, "abilityAnalysisFragment == null");
      }

      @NotNull
      public AbilityAnalysisFragment abilityAnalysisFragment() {
        return this.abilityAnalysisFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object, which mirrors
            // how Fragments.Mapper reads them from that same object.
            writer.writeFragment(Fragments.this.abilityAnalysisFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "abilityAnalysisFragment=" + this.abilityAnalysisFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.abilityAnalysisFragment.equals(that.abilityAnalysisFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.abilityAnalysisFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field with no type condition, so the fragment is read whatever the object's
         * __typename is.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AbilityAnalysisFragment.AbilityAnalysisFragmentMapper abilityAnalysisFragmentMapper = new AbilityAnalysisFragment.AbilityAnalysisFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // If the reader yields no fragment, the Fragments constructor throws, so an
          // AbilityAnalysis always carries its fragment data.
          AbilityAnalysisFragment abilityAnalysisFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<AbilityAnalysisFragment>() {
            @Override
            public AbilityAnalysisFragment read(ResponseReader reader) {
              return abilityAnalysisFragmentMapper.map(reader);
            }
          });
          return new Fragments(abilityAnalysisFragment);
        }
      }
    }
  }

  /**
   * Wrapper for the currentFollowReadingInfo object, built the same way as AbilityAnalysis:
   * __typename plus a Fragments holder with the FollowReadingInfoFragment fields.
   */
  public static class CurrentFollowReadingInfo {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CurrentFollowReadingInfo.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are required; DalteNix is the one that allows this whole object to be absent.
     */
    public CurrentFollowReadingInfo(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], CurrentFollowReadingInfo.this.typename);
          // Writes __typename and then the merged fragment fields into the same object, in that
          // order.
          CurrentFollowReadingInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "CurrentFollowReadingInfo{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentFollowReadingInfo) {
        CurrentFollowReadingInfo that = (CurrentFollowReadingInfo) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Its fragments mapper is created once and reused; map reads __typename and then the fragment
     * from the same reader.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentFollowReadingInfo> {
      final CurrentFollowReadingInfo.Fragments.Mapper fragmentsMapper = new CurrentFollowReadingInfo.Fragments.Mapper();

      @Override
      public CurrentFollowReadingInfo map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final CurrentFollowReadingInfo.Fragments fragments = fragmentsMapper.map(reader);
        return new CurrentFollowReadingInfo(typename, fragments);
      }
    }

    /**
     * Holds the FollowReadingInfoFragment that the query spreads on currentFollowReadingInfo; the
     * fragment instance is required.
     */
    public static class Fragments {
      @NotNull
      final FollowReadingInfoFragment followReadingInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull FollowReadingInfoFragment followReadingInfoFragment) {
        this.followReadingInfoFragment = Utils.checkNotNull(followReadingInfoFragment, "followReadingInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(Fragments.this.followReadingInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "followReadingInfoFragment=" + this.followReadingInfoFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.followReadingInfoFragment.equals(that.followReadingInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.followReadingInfoFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so FollowReadingInfoFragment is read for any __typename of this
         * object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FollowReadingInfoFragment.Mapper followReadingInfoFragmentMapper = new FollowReadingInfoFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null fragment here makes the Fragments constructor throw.
          FollowReadingInfoFragment followReadingInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<FollowReadingInfoFragment>() {
            @Override
            public FollowReadingInfoFragment read(ResponseReader reader) {
              return followReadingInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(followReadingInfoFragment);
        }
      }
    }
  }

  /**
   * The book object returned for the requested id. The type name and id are required;
   * encodedBookId, the follow-reading info and the assessment report may each be absent.
   */
  public static class DalteNix {
    /**
     * Indexes shared by marshaller and Mapper: 0 typename, 1 id as the ID custom type, 2
     * encodedBookId, 3 follow-reading info, 4 assessment report; the last three are optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("currentFollowReadingInfo", "currentFollowReadingInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("currentAssessmentReport", "currentAssessmentReport", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String encodedBookId;

    @Nullable
    final CurrentFollowReadingInfo currentFollowReadingInfo;

    @Nullable
    final CurrentAssessmentReport currentAssessmentReport;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Only typename and id are checked, so a book with no report or no follow-reading data is
     * still a valid object.
     */
    public DalteNix(@NotNull String typename, @NotNull String id, @Nullable String encodedBookId, @Nullable CurrentFollowReadingInfo currentFollowReadingInfo, @Nullable CurrentAssessmentReport currentAssessmentReport) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.encodedBookId = encodedBookId;
      this.currentFollowReadingInfo = currentFollowReadingInfo;
      this.currentAssessmentReport = currentAssessmentReport;
    }

    @Nullable
    public CurrentAssessmentReport currentAssessmentReport() {
      return this.currentAssessmentReport;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], DalteNix.this.typename);
          // id goes through the ID custom-type entry, so it is written by the ID scalar adapter
          // rather than as a plain string field.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], DalteNix.this.id);
          writer.writeString(RESPONSE_FIELDS[2], DalteNix.this.encodedBookId);
          // The two optional children get a marshaller only when present; otherwise null is
          // written for the field.
          writer.writeObject(RESPONSE_FIELDS[3], DalteNix.this.currentFollowReadingInfo != null ? DalteNix.this.currentFollowReadingInfo.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[4], DalteNix.this.currentAssessmentReport != null ? DalteNix.this.currentAssessmentReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "DalteNix{"
            + "__typename=" + this.typename + ", "
            + "id=" + this.id + ", "
            + "encodedBookId=" + this.encodedBookId + ", "
            + "currentFollowReadingInfo=" + this.currentFollowReadingInfo + ", "
            + "currentAssessmentReport=" + this.currentAssessmentReport
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNix) {
        DalteNix that = (DalteNix) o;
        // The id and typename compare directly; the three optional parts compare null-safely, with
        // two absent values counting as equal.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && (this.encodedBookId == null ? that.encodedBookId == null : this.encodedBookId.equals(that.encodedBookId))
            && (this.currentFollowReadingInfo == null ? that.currentFollowReadingInfo == null : this.currentFollowReadingInfo.equals(that.currentFollowReadingInfo))
            && (this.currentAssessmentReport == null ? that.currentAssessmentReport == null : this.currentAssessmentReport.equals(that.currentAssessmentReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same five-step scheme as the other types, in field declaration order; each absent optional
      // part adds 0 after its multiply step.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.encodedBookId == null) ? 0 : this.encodedBookId.hashCode();
        h *= 1000003;
        h ^= (this.currentFollowReadingInfo == null) ? 0 : this.currentFollowReadingInfo.hashCode();
        h *= 1000003;
        h ^= (this.currentAssessmentReport == null) ? 0 : this.currentAssessmentReport.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Owns the mappers for the two optional children; they are created once and reused for every
     * book this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<DalteNix> {
      final CurrentFollowReadingInfo.Mapper currentFollowReadingInfoMapper = new CurrentFollowReadingInfo.Mapper();

      final CurrentAssessmentReport.Mapper currentAssessmentReportMapper = new CurrentAssessmentReport.Mapper();

      @Override
      public DalteNix map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The cast assumes the adapter registered for CustomType.ID yields a String; an adapter
        // returning another type would fail here with a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String encodedBookId = reader.readString(RESPONSE_FIELDS[2]);
        // Both children are read as nested objects through their own mappers and may come back
        // null, which the constructor accepts.
        final CurrentFollowReadingInfo currentFollowReadingInfo = reader.readObject(RESPONSE_FIELDS[3], new ResponseReader.ObjectReader<CurrentFollowReadingInfo>() {
          @Override
          public CurrentFollowReadingInfo read(ResponseReader reader) {
            return currentFollowReadingInfoMapper.map(reader);
          }
        });
        final CurrentAssessmentReport currentAssessmentReport = reader.readObject(RESPONSE_FIELDS[4], new ResponseReader.ObjectReader<CurrentAssessmentReport>() {
          @Override
          public CurrentAssessmentReport read(ResponseReader reader) {
            return currentAssessmentReportMapper.map(reader);
          }
        });
        // Every child is fully built before the book, so a failure in any nested constructor stops
        // the whole DalteNix from being created.
        return new DalteNix(typename, id, encodedBookId, currentFollowReadingInfo, currentAssessmentReport);
      }
    }
  }

  /**
   * Wrapper for a report's assessment: __typename plus the AssessmentFragment fields, which in
   * turn include the child data from ChildFragment.
   */
  public static class Assessment {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Assessment.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are required; CurrentAssessmentReport also requires the assessment itself.
     */
    public Assessment(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], Assessment.this.typename);
          // The fragment fields follow __typename in the same object, matching how the Mapper
          // below reads them.
          Assessment.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Assessment{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Assessment) {
        Assessment that = (Assessment) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * Reads __typename, then hands the same reader to the fragments mapper so that
     * AssessmentFragment sees this object's fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Assessment> {
      final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

      @Override
      public Assessment map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Assessment(typename, fragments);
      }
    }

    /**
     * Holds the AssessmentFragment spread on assessment; the fragment instance is required.
     */
    public static class Fragments {
      @NotNull
      final AssessmentFragment assessmentFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull AssessmentFragment assessmentFragment) {
        this.assessmentFragment = Utils.checkNotNull(assessmentFragment, "assessmentFragment == null");
      }

      @NotNull
      public AssessmentFragment assessmentFragment() {
        return this.assessmentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(Fragments.this.assessmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "assessmentFragment=" + this.assessmentFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.assessmentFragment.equals(that.assessmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.assessmentFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so the fragment is read whatever __typename the assessment has.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AssessmentFragment.AssessmentFragmentMapper assessmentFragmentMapper = new AssessmentFragment.AssessmentFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null fragment makes the Fragments constructor throw.
          AssessmentFragment assessmentFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<AssessmentFragment>() {
            @Override
            public AssessmentFragment read(ResponseReader reader) {
              return assessmentFragmentMapper.map(reader);
            }
          });
          return new Fragments(assessmentFragment);
        }
      }
    }
  }

  /**
   * One element of a report's words list: __typename plus the WordFragment fields read from the
   * same object.
   */
  public static class Word {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Word.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are required, even though the list that holds words may itself be absent.
     */
    public Word(@NotNull String typename, @NotNull Word.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Word.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], Word.this.typename);
          // Writes __typename and then the merged WordFragment fields into the current list
          // element.
          Word.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Word{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Word) {
        Word that = (Word) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Worked order for two fields: h becomes ((1 times 1000003) XOR typename hash) times
        // 1000003, then XOR the fragments hash, all in wrapping int arithmetic.
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * The mapper CurrentAssessmentReport.Mapper uses for each words element; it reads __typename,
     * then the fragment from the same reader.
     */
    public static final class WordMapper implements ResponseFieldMapper<Word> {
      final Word.Fragments.Mapper fragmentsMapper = new Word.Fragments.Mapper();

      @Override
      public Word map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Word.Fragments fragments = fragmentsMapper.map(reader);
        return new Word(typename, fragments);
      }
    }

    /**
     * Holds the WordFragment for one word; the fragment instance is required.
     */
    public static class Fragments {
      @NotNull
      final WordFragment wordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull WordFragment wordFragment) {
        this.wordFragment = Utils.checkNotNull(wordFragment, "wordFragment == null");
      }

      @NotNull
      public WordFragment wordFragment() {
        return this.wordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(Fragments.this.wordFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "wordFragment=" + this.wordFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.wordFragment.equals(that.wordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.wordFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so WordFragment is read for every word element.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final WordFragment.WordFragmentMapper wordFragmentMapper = new WordFragment.WordFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null fragment here makes the Fragments constructor throw, which also aborts reading
          // the enclosing words list.
          WordFragment wordFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<WordFragment>() {
            @Override
            public WordFragment read(ResponseReader reader) {
              return wordFragmentMapper.map(reader);
            }
          });
          return new Fragments(wordFragment);
        }
      }
    }
  }

  /**
   * One element of a report's sentences list: __typename plus the SentenceFragment fields, which
   * also include that sentence's own word list.
   */
  public static class Sentence {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Sentence.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * Both arguments are required; the sentences list that holds these may itself be absent.
     */
    public Sentence(@NotNull String typename, @NotNull Sentence.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Sentence.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], Sentence.this.typename);
          // Writes __typename, then the merged SentenceFragment fields into the same list element.
          Sentence.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Sentence{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sentence) {
        Sentence that = (Sentence) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.cachedHashCode;
    }

    /**
     * The mapper CurrentAssessmentReport.Mapper uses for each sentences element; __typename is
     * read first, then the fragment from the same reader.
     */
    public static final class SentenceMapper implements ResponseFieldMapper<Sentence> {
      final Sentence.Fragments.Mapper fragmentsMapper = new Sentence.Fragments.Mapper();

      @Override
      public Sentence map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Sentence.Fragments fragments = fragmentsMapper.map(reader);
        return new Sentence(typename, fragments);
      }
    }

    /**
     * Holds the SentenceFragment for one sentence; the fragment instance is required.
     */
    public static class Fragments {
      @NotNull
      final SentenceFragment sentenceFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull SentenceFragment sentenceFragment) {
        this.sentenceFragment = Utils.checkNotNull(sentenceFragment, "sentenceFragment == null");
      }

      @NotNull
      public SentenceFragment sentenceFragment() {
        return this.sentenceFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(Fragments.this.sentenceFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "sentenceFragment=" + this.sentenceFragment
              + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sentenceFragment.equals(that.sentenceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.sentenceFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so SentenceFragment is read for every sentence element.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SentenceFragment.Mapper sentenceFragmentMapper = new SentenceFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // A null fragment makes the Fragments constructor throw, which aborts reading the
          // sentences list and the report that holds it.
          SentenceFragment sentenceFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<SentenceFragment>() {
            @Override
            public SentenceFragment read(ResponseReader reader) {
              return sentenceFragmentMapper.map(reader);
            }
          });
          return new Fragments(sentenceFragment);
        }
      }
    }
  }
}
