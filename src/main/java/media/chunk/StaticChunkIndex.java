/*
 * Implements EventDispatcher as a fixed single-entry index: every time maps to the same chunk
 * list, index lookups yield -1, time lookups yield 0, and the size is always 1.
 */
package media.chunk;

import media.EventDispatcher;

import java.util.List;

final class StaticChunkIndex implements EventDispatcher {
    private final List<media.ClickAdapter> chunks;

    public StaticChunkIndex(List<media.ClickAdapter> chunks) {
        this.chunks = chunks;
    }

    @Override
    public List<media.ClickAdapter> getChunks(long timeUs) {
        return chunks;
    }

    @Override
    public int getChunkIndex(long timeUs) {
        return -1;
    }

    @Override
    public long getTimeUs(int chunk) {
        return 0;
    }

    @Override
    public int getSize() {
        return 1;
    }

}
