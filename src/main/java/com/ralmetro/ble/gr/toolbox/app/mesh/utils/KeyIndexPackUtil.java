/*
 * Packs 12-bit key indexes into bytes and back: each pair takes 3 bytes little-endian with the
 * first index in the low 12 bits, and an odd trailing index takes 2 bytes. Indexes are collected
 * with addKey and serialized by pack(), while the static pack and unpack overloads work on single
 * values or arrays directly.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import java.util.ArrayList;

/**
 * 密钥索引打包工具：每个密钥索引占12bit，
 * 每两个密钥索引打包成3个字节，剩余的单个密钥索引打包成2个字节。
 */

public class KeyIndexPackUtil {
    private ArrayList<Integer> keyList;  // 密钥链表

    public KeyIndexPackUtil() {
        keyList = new ArrayList<>();
    }

    //
    // 添加一个密匙的索引值，该方法返回this，因此可以在一条语句内连续添加多个密钥
    //
    public KeyIndexPackUtil addKey(int keyIndex) {
        keyList.add(keyIndex);
        return this;
    }

    //
    // 将添加的多个密钥索引打包成数组返回
    //
    public byte[] pack() {
        int keyCount = keyList.size();   // 要放到字节数据的密钥数量
        // 3 bytes per pair plus 2 for an odd leftover; e.g. 3 keys give 5 bytes, no keys an empty
        // array.
        byte[] buffer = new byte[(keyCount / 2) * 3 + (keyCount % 2) * 2];
        int pos = 0;
        for (int i = 0; i < keyCount; ) {
            if (keyCount - i >= 2) {     // 剩余的密钥不少于2个，按每两个打包处理
                pack(keyList.get(i), keyList.get(i + 1), buffer, pos);
                pos += 3;
                i += 2;
            } else {  // 只剩下一个密钥，单独打包成2个字节
                pack(keyList.get(i), buffer, pos);
                pos += 2;
                i++;
            }
        }
        return buffer;
    }

    //
    // 将两个密钥索引放入指定数组中
    //
    public static void pack(int key0, int key1, byte[] buffer, int pos) {
        // Bits above 12 of each index are dropped; e.g. key0 0x123, key1 0x456 form 0x456123,
        // stored as 0x23, 0x61, 0x45.
        int tmp = (key0 & 0xFFF)
                | ((key1 & 0xFFF) << 12);
        buffer[pos] = (byte) (tmp & 0xFF);
        tmp >>= 8;
        buffer[pos + 1] = (byte) (tmp & 0xFF);
        tmp >>= 8;
        buffer[pos + 2] = (byte) (tmp & 0xFF);
    }

    //
    // 将两个密钥索引打包成数组返回
    //
    public static byte[] pack(int key0, int key1) {
        byte[] buffer = new byte[3];
        pack(key0, key1, buffer, 0);
        return buffer;
    }

    //
    // 将单个密钥索引放入指定数组中
    //
    public static void pack(int key, byte[] buffer, int pos) {
        // The second byte holds only the top 4 bits of the index, so its upper nibble is 0.
        int tmp = (key & 0xFFF);
        buffer[pos++] = (byte) (tmp & 0xFF);
        tmp >>= 8;
        buffer[pos++] = (byte) (tmp & 0xFF);
    }

    //
    // 将单个密钥索引打包成数组返回
    //
    public static byte[] pack(int key) {
        byte[] buffer = new byte[2];
        pack(key, buffer, 0);
        return buffer;
    }

    //
    // 从数组的pos位置到结尾解包出密钥索引
    //
    public static ArrayList<Integer> unpack(byte[] buffer, int pos) {
        // buffer must not be null, because its length is read before the overload's null check.
        return unpack(buffer, pos, buffer.length - pos);
    }

    //
    // 从数组开始位置pos以len长度的区域内解包出密钥索引
    //
    public static ArrayList<Integer> unpack(byte[] buffer, int pos, int len) {
        ArrayList<Integer> keyList = new ArrayList<>();
        // Fewer than 2 usable bytes yield an empty list; a len reaching past the array is trimmed
        // to its end.
        if (buffer == null || len < 2 || pos < 0 || buffer.length - pos < 2) {
            return keyList;
        }

        int endPos = pos + len;
        if (endPos > buffer.length) {
            endPos = buffer.length;
        }
        for (int i = pos; i < endPos; ) {
            int remainLen = endPos - i;
            // Takes 3-byte pairs greedily, then one 2-byte single, ignoring a lone last byte; e.g.
            // 5 bytes give three indexes, while 4 bytes give two and drop the last byte.
            if (remainLen >= 3) {
                // 剩余的数据不少于3字节，可以有效解包双密钥数据
                int tmp = ((buffer[i + 2] & 0xFF) << 8);
                tmp = (tmp | (buffer[i + 1] & 0xFF)) << 8;
                tmp = (tmp | (buffer[i] & 0xFF));
                keyList.add(tmp & 0xFFF);
                keyList.add((tmp >> 12) & 0xFFF);
                i += 3;
            } else if (remainLen == 2) {
                // 可以有效解包单密钥数据
                int tmp = ((buffer[i + 1] & 0xFF) << 8);
                tmp = (tmp | (buffer[i] & 0xFF));
                keyList.add(tmp & 0xFFF);
                i += 2;
            } else {
                break;
            }
        }
        return keyList;
    }
}
