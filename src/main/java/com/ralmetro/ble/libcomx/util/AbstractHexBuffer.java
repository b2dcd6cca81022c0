/*
 * Tracks a read cursor over a byte array, limited to a window from posStart to posEnd, for
 * subclasses to build on. Positions passed to setPos, getPos and getChecksum count from the window
 * start, while absPos holds the index into the whole array. setBuffer resets the cursor to 0 and
 * makes the window the whole array. setPos and skip clamp the cursor into the window, and
 * calcChecksum adds up bytes as unsigned values.
 */
package com.ralmetro.ble.libcomx.util;

public abstract class AbstractHexBuffer {
    protected byte[] buffer;  /**< byte buffer */
    protected int absPos;    /**< absolute position in the buffer */
    protected int posStart;   /**< start of the range in the buffer */
    protected int posEnd;

    protected boolean bigEndian = false;

    public AbstractHexBuffer(){}

    /**
     * Shares the same byte array as that, so writes made through either object are seen by both;
     * only the cursor, the window and the endian flag are copied.
     */
    public AbstractHexBuffer(AbstractHexBuffer that) {
        buffer = that.buffer;
        absPos = that.absPos;
        posStart = that.posStart;
        posEnd = that.posEnd;
        bigEndian = that.bigEndian;
    }

    /*
     * @brief set relative position, offset = 0 - range_size.
     */
    public void setPos(int pos) {
        // ignore negative offset
        absPos = pos + posStart;
        // Clamps into the window: with posStart 10 and posEnd 20, setPos(-3) gives 10 and
        // setPos(15) gives 20.
        if (absPos < posStart){
            absPos = posStart;
        }
        // ignore offset exceed range
        if (absPos > posEnd) {
            absPos = posEnd;
        }
    }

    /**
     * @brief get current position
     */
    public int getPos() {
        return absPos - posStart;
    }

    /**
     * @brief set range of current buffer
     */
    public void setRange(int rangePos, int rangeSize) {
        // Only pulls the cursor up to the new start; a cursor past the new end is left where it
        // is.
        if (absPos < rangePos) {
            absPos = rangePos;
        }
        posStart = rangePos;
        posEnd = rangePos + rangeSize;

        // The window end is capped at the array length, so the buffer must be set before this runs
        // because buffer.length is read here.
        if(posEnd > buffer.length) {
            posEnd = buffer.length;
        }
    }

    public int getAbsPos() {
        return absPos;
    }

    public int getRangeSize() {
        return posEnd - posStart;
    }

    public int getRangePos() {
        return posStart;
    }

    public byte[] copyRangeBuffer() {
        byte[] tmp = new byte[getRangeSize()];
        System.arraycopy(buffer, posStart, tmp, 0, tmp.length);
        return tmp;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
        this.absPos = 0;
        setRange(0, buffer.length);
    }

    public int getRemainSize() {
        return posEnd - absPos;
    }

    public void setEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    public int getChecksum(int pos, int dataSize){
        // pos counts from the window start, and the end is capped at posEnd, so dataSize may
        // safely run past the window.
        int checksumStart = pos + posStart;
        int checksumEnd = checksumStart + dataSize;
        checksumEnd = checksumEnd > posEnd ? posEnd : checksumEnd;
        return calcChecksum(buffer, checksumStart, checksumEnd);
    }

    public static int calcChecksum(byte[] buffer, int startPos, int endPos) {
        int checksum = 0;
        if (buffer == null) {
            return 0;
        }
        endPos = endPos > buffer.length ? buffer.length : endPos;
        for (int i = startPos; i < endPos; ++i) {
            // Masking adds each byte as unsigned: 0xFF and 0x01 sum to 256, not 0.
            checksum += buffer[i] & 0xFF;
        }

        return checksum;
    }

    public void skip(int skip){
        // A negative skip moves the cursor back, and the result is clamped into the window just as
        // in setPos.
        absPos += skip;
        if (absPos < posStart) {
            absPos = posStart;
        }

        if(absPos>posEnd) {
            absPos = posEnd;
        }
    }

}
