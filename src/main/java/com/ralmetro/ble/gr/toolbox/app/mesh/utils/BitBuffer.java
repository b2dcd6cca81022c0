/*
 * Reads and writes bit fields inside a byte array, limited to a window from startPos to endPos.
 * getValue, setValue and getBytes take bit offsets from startPos. Their one- and three-argument
 * forms use an internal cursor, so successive calls read or write consecutive little-endian fields
 * until resetBitStream rewinds it. Invalid or out-of-window arguments make reads return 0 and
 * writes do nothing. The byte-array methods instead throw when the position is not on a byte
 * boundary.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

/**
 * 这个类提供按bit访问字节数组的方法
 */

public class BitBuffer {
    private byte[] buffer;   // 指定bit读/写的作用字节数组
    private int startPos;      // bit作用的区域在数组buffer内的起始位置
    private int bitStreamPos;  // 这个指针记录下一次按bit访问的bit位置，该指针仅在有序地按bit位访问这个数组的情况下使用
    private int endPos;        // bit作用的区域在数组buffer内的结束位置
    private boolean useBigEndian;  // 是否使用大尾端模式

    /**
     * A null array becomes an empty one so later length checks hold; the window starts as the
     * whole array.
     */
    public BitBuffer(byte[] buffer) {
        this.buffer = buffer;
        if (this.buffer == null) {
            this.buffer = new byte[0];
        }
        this.startPos = 0;
        this.bitStreamPos = 0;
        this.endPos = this.buffer.length;
        this.useBigEndian = false;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Only endPos follows the new array; startPos and the cursor are kept.
     */
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
        if (this.buffer == null) {
            this.buffer = new byte[0];
        }
        this.endPos = this.buffer.length;
    }

    /**
     * Negative start or length become 0 and the end is trimmed to the array; e.g. start 4, length
     * 10 on an 8-byte array gives the window 4..8.
     */
    public BitBuffer setRange(int start, int length) {
        if (length < 0) {
            length = 0;
        }
        this.startPos = start < 0 ? 0 : start;
        this.endPos = this.startPos + length;
        if (this.endPos > buffer.length) {
            this.endPos = buffer.length;
        }
        return this;
    }

    public BitBuffer clearBuffer() {
        for (int idx = startPos; idx < endPos; idx++) {
            buffer[idx] = 0;
        }
        return this;
    }

    public BitBuffer setEndian(boolean useBigEndian) {
        this.useBigEndian = useBigEndian;
        return this;
    }

    // 提供对bit掩码的操作
    public static int bitMask(int bitCount) {
        // Counts of 32 or more return all ones because Java masks shift distances, so 1 << 32
        // would equal 1; e.g. bitCount 5 gives 0x1F.
        if (bitCount < 1) {
            return 0;
        } else if (bitCount == 1) {
            return 1;
        } else if (bitCount < 32) {
            return (1 << bitCount) - 1;
        }
        return 0xFFFFFFFF;
    }

    // 提供对一个int类型数值内的bit访问
    public static int getBitValue(int originVal, int startBit, int bitCount) {
        // A count below 1 still extracts one bit; e.g. originVal 0xB4, startBit 2, bitCount 3
        // gives (0xB4 >> 2) & 7 = 0x2D & 7 = 5.
        int mask = bitMask(bitCount < 1 ? 1 : bitCount);
        if (startBit < 0) {
            startBit = bitCount + 32;
        }
        if (startBit < 0) {
            startBit = 0;
        }
        int val = originVal >> startBit;
        return val & mask;
    }

    //
    // 从一个字节内从指定的位置（从该字节最低位到最高位，0-7）开始取出指定数量的bit
    //
    public int getBitInByte(int bytePos, int startBit, int bitCount) {
        // bytePos is an absolute array index, not offset by startPos, and only the upper window
        // end is checked.
        if (bytePos < 0 || startBit < 0 || bitCount < 1 || bytePos >= endPos) {
            return 0;  // 参数错误，或者已经超过了数组范围
        }

        int tmp = buffer[bytePos] & 0xFF;    // 去除数组内byte符号位的影响
        if (startBit > 0) {
            tmp >>= startBit;
        }
        // e.g. byte 0xB6 with startBit 3, bitCount 4: 0xB6 >> 3 = 0x16, masked with 0x0F gives 6.
        int bitMask = ((1 << bitCount) - 1) & 0xFF;
        return (tmp & bitMask);
    }

    //
    // 从指定的bit位置开始读出指定bit长度的字节
    //
    public int getBytes(int bitPos, int bitCount, byte[] targetBuffer, int targetPos) {
        // The whole byte span must fit both the window and the target, otherwise nothing is copied
        // and 0 is returned.
        int bytePos = startPos + (bitPos >> 3);   // 将bit位置转为字节位置
        int byteCount = (bitCount + 7) >> 3;  // 实际需要的字节数量
        int bytePosEnd = bytePos + byteCount;
        if (bitPos < 0 || bitCount < 1 || bytePos >= endPos || targetBuffer == null) {
            return 0;  // 参数错误，或者已经超过了数组范围
        }

        if (bytePosEnd > endPos) {
            return 0;
        }

        if (targetPos + byteCount > targetBuffer.length) {
            return 0;
        }

        int targetBytePos = targetPos;
        // Whole bytes are copied as-is, then the last 1 to 8 bits come from the low end of the
        // next byte and are ORed into the target, so bits already set there stay set; e.g.
        // bitCount 12 copies one byte and ORs in 4 bits.
        while (bitCount > 8) {
            bitCount -= 8;
            targetBuffer[targetBytePos] = buffer[bytePos];
            bytePos++;
            targetBytePos++;
        }
        if (bitCount > 0) {
            targetBuffer[targetBytePos] |= getBitInByte(bytePos, 0, bitCount);
        }

        return (targetBytePos - targetPos) * 8 + bitCount;
    }

    //
    // 从指定的bit位置开始读出指定bit长度的数值，按指定的使用大小尾端模式解释，小尾端模式使用位操作时起始位置是从0到向上递增
    //
    public int getValue(int bitPos, int bitCount, boolean useBigEndian) {
        int bytePos = startPos + (bitPos >> 3);   // 将bit位置转为字节位置
        if (bitPos < 0 || bitCount < 1 || bytePos >= endPos) {
            return 0;  // 参数错误，或者已经超过了数组范围
        }

        int startBit = bitPos & 7;        // 起始bit在字节内的位置，0-7
        if (startBit != 0) {  // bit起始位置不是从字节边界开始
            // A field crossing a byte boundary is split: bits up to the end of this byte form the
            // low part, the rest is read recursively from the next boundary; e.g. bitPos 6,
            // bitCount 4 takes 2 bits here and 2 from the next byte, little-endian giving (high <<
            // 2) | low.
            if (startBit + bitCount > 8) {
                // 要读取的bit数量跨越字节的边界，需要使用递归的方式读取更高一个字节的内容
                int lowBitCount = 8 - startBit;  // 从本字节结束的bit数量
                int lowValue = getBitInByte(bytePos, startBit, lowBitCount);
                int highBitCount = bitCount - lowBitCount;
                int highValue = getValue(bitPos + lowBitCount, highBitCount, useBigEndian);
                // 拼接从较低字节和较高字节读出的bit结果
                if (useBigEndian) {
                    return (lowValue << highBitCount) | highValue;
                }
                return (highValue << lowBitCount) | lowValue;
            } else {
                return getBitInByte(bytePos, startBit, bitCount);  // 操作的bit均在当前字节内
            }
        } else {  // bit起始位置是从字节边界开始
            // Full bytes are shifted in with the first byte most significant, stopping early at
            // the window end.
            int resultValue = 0;
            int byteCount = 0;    // 实际需要的字节数量
            // getValue按bit值读取，这里逐个字节取出，然后拼接成更大的数值
            while (bitCount > 8) {
                bitCount -= 8;
                resultValue <<= 8;
                resultValue |= (buffer[bytePos] & 0xFF);  // 去除数组内byte符号位的影响
                bytePos++;
                byteCount++;
                if (bytePos >= endPos) {
                    bitCount = 0;
                    break;
                }
            }
            if (bitCount > 0) {
                resultValue = useBigEndian
                        ? (resultValue << bitCount)
                        : (resultValue << 8);  // 大尾端左移bit数量，小尾端则是左移1字节
                byteCount++;
                resultValue |= getBitInByte(bytePos, startBit, bitCount);
            }
            if (useBigEndian) {
                return resultValue;  // 大尾端不在需要处理
            } else {
                // 小尾端模式有点麻烦，数值值整体上就是反序的，每字节内的bit还是是从高位往低位排序的
                int oldValue = resultValue;
                resultValue = 0;
                // 为了保持反序时不丢失字节，按照上面计算的来处理
                // TODO: 按照当前的算法，bit数量不是8的倍数反序后会有一些差别
                for (int i = 0; i < byteCount; i++) {
                    resultValue <<= 8;
                    resultValue |= (oldValue & 0xFF);
                    oldValue >>= 8;
                }
            }
            return resultValue;
        }
    }

    //
    // 从指定的bit位置开始写入指定bit长度的数值，仅支持小尾端模式，小尾端模式使用位操作时起始位置是从0到向上递增
    //
    public void setValue(int bitPos, int bitCount, boolean useBigEndian, int setVal) {
        int bytePos = startPos + (bitPos >> 3);   // 将bit位置转为字节位置
        if (bitPos < 0 || bitCount < 1 || bytePos >= endPos) {
            return;  // 参数错误，或者已经超过了数组范围
        }
        if (bitCount > 32) {
            bitCount = 32;
        }

        int startBit = bitPos & 7;        // 起始bit在字节内的位置，0-7
        // 大尾端模式不做写入
        if (!useBigEndian) { // 小尾端实现计算结果更方便些，因此先对小尾端处理
            // Each pass writes as many low bits of setVal as fit from startBit to the byte's top,
            // then recurses on the next byte with the shifted value until bitCount is 0; e.g.
            // bitPos 6, bitCount 4, setVal 0b1011 puts 0b11 in bits 6-7 of one byte and 0b10 in
            // bits 0-1 of the next.
            int lowBitCount = 8 - startBit;  // 本字节可写入的bit数量
            if (lowBitCount > bitCount) {
                lowBitCount = bitCount;
            }
            bitCount -= lowBitCount;
            int lowBitMask = (1 << lowBitCount) - 1;
            int lowBitVal = (setVal & lowBitMask) << startBit;  // 这些bit对应的数值
            setVal = setVal >> lowBitCount;
            // 当前字节中bit需要与原有值合并
            int oldMask = ((lowBitMask << startBit) ^ 0xFF) & 0xFF;
            buffer[bytePos] = (byte)(((buffer[bytePos] & 0xFF) & oldMask) | lowBitVal);
            setValue(bitPos + lowBitCount, bitCount, useBigEndian, setVal);
        }
    }

    //
    // 从指定的bit位置开始写入指定长度的字节，bit位置不是字节边界时抛出异常
    //
    public void setBytes(int bitPos, byte[] srcBuffer, int srcPos, int length) {
        // The byte index comes from bitPos alone, without startPos, and copying stops at the
        // window end or source end, so fewer than length bytes may be written.
        int bytePos = (bitPos >> 3);   // 将bit位置转为字节位置
        if ((bitPos & 7) != 0) {
            throw new IllegalStateException(
                    "Error bit position which is not a multiple of 8, while read byte array. now bit position is " + bitPos);
        }
        if (srcBuffer == null) {
            return;
        }

        for (int i = 0; i < length; i++) {
            if (bytePos >= endPos || srcPos >= srcBuffer.length) {
                break;
            }
            buffer[bytePos] = srcBuffer[srcPos];
            bytePos++;
            srcPos++;
        }
    }

    //
    // 复位内部的bit访问指针
    //
    public void resetBitStream() {
        bitStreamPos = 0;
    }

    //
    // 从当前位置读取指定bit数量的数值
    //
    public int getValue(int bitCount) {
        // Cursor reads are little-endian and advance by bitCount even when the read returns 0 for
        // bad input.
        int val = getValue(bitStreamPos, bitCount, false);
        bitStreamPos += bitCount;
        return val;
    }

    //
    // 从当前位置读取指定bit数量的字节，如果当前位置不是字节边界则抛出异常
    //
    public void getBytes(int bitCount, byte[] targetBuffer, int targetPos) {
        int bitPosition = bitStreamPos;
        if ((bitPosition & 7) != 0) {
            throw new IllegalStateException(
                    "Error bit position which is not a multiple of 8, while read byte array. now bit position is " + bitStreamPos);
        }
        // The cursor moves by the bits actually read, so a failed copy that returns 0 leaves it in
        // place.
        int length = getBytes(bitPosition, bitCount, targetBuffer, targetPos);
        bitStreamPos = bitPosition + length;
    }

    //
    // 从当前位置写入指定bit数量的数值
    //
    public void setValue(int bitCount, int setVal) {
        // Writes little-endian at the cursor and advances by bitCount even if the write was
        // skipped.
        setValue(bitStreamPos, bitCount, false, setVal);
        bitStreamPos += bitCount;
    }
}
