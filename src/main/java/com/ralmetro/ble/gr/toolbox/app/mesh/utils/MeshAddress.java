/*
 * Classifies an int as a kind of 16-bit mesh address by testing its high bits with masks, and
 * combines those tests to decide which group addresses may be assigned or subscribed to. All
 * methods are static and keep no state.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

/**
 * Bluetooth mesh 地址包括三种：单播地址（Unicast Address）、组地址（Group Address）和虚拟地址（Virtual Address）
 * 该类用来辅助运算，通过数值来判断其属于哪种地址类型
 */

public class MeshAddress {
    //
    // 单播地址：
    // 单播地址范围是0x0001-0x7FFF，值为“0”表示地址未分配
    //
    public static final int UNASSIGNED = 0x0000;

    //
    // 虚拟地址：
    // 虚拟地址范围是0x8000-0xBFFF
    //

    //
    // 组地址：
    // 组地址范围是0xC000-0xFFFF，其中0xFF00-0xFFFF为固定的组地址
    // 下面值定义一些固定的组地址
    //
    public static final int ALL_PROXIES = 0xFFFC;  // 包括所有Proxy功能网元组地址
    public static final int ALL_FRIENDS = 0xFFFD;  // 包括所有Friend功能网元组地址
    public static final int ALL_RELAYS = 0xFFFE;   // 包括所有中继功能网元组地址
    public static final int ALL_NODES = 0xFFFF;    // 包括所有网元的组地址


    // rule: 判断给定数字是否合法的地址的存储范围，取决于存储地址的单元尺寸（16bit）
    public static boolean isValidAddress(int address) {
        // True only for 0 through 0xFFFF; negatives and larger values fail.
        return ((address & 0xFFFF) == address);
    }

    // rule: 判断给定数字是否是“未分配”的地址
    public static boolean isUnassignedAddress(int address) {
        return (address == UNASSIGNED);
    }

    // rule: 判断给定数字是否是单播地址
    public static boolean isUnicastAddress(int address) {
        // Bit 15 and every higher bit must be clear and the value nonzero, so 0x7FFF passes while
        // 0 and 0x8000 fail.
        return (address != UNASSIGNED) && ((address & 0xFFFF8000) == 0);
    }

    // rule: 判断给定数字是否是虚拟的地址
    public static boolean isVirtualAddress(int address) {
        // The top two of the 16 bits must be 10 with nothing above bit 15, giving 0x8000 through
        // 0xBFFF.
        return ((address & 0xFFFFC000) == 0x00008000);
    }

    // rule: 判断给定数字是否是组的地址
    public static boolean isGroupAddress(int address) {
        // The top two of the 16 bits must be 11, giving 0xC000 through 0xFFFF.
        return ((address & 0xFFFFC000) == 0x0000C000);
    }

    // rule: 判断给定数字是否是固定的组地址
    public static boolean isFixedGroupAddress(int address) {
        return ((address & 0xFFFFFF00) == 0x0000FF00);
    }

    // rule: 判断给定数字是否是“RFU”的固定组地址
    public static boolean isRfuFixedGroupAddress(int address) {
        // Covers 0xFF00 through 0xFFFB, since 251 is 0xFB, which sits just below the named ALL_
        // constants.
        return ((address & 0xFFFFFF00) == 0x0000FF00)
                && ((address & 0xFF) <= 251);
    }

    // rule: 判断给定数字是否是用户可分配的组地址
    public static boolean isAssignableGroupAddress(int address) {
        return isGroupAddress(address) && !isFixedGroupAddress(address);
    }

    // rule: 判断给定数字是否是可以有效订阅的组地址
    public static boolean isValidSubscriptionGroupAddress(int address) {
        // Excludes 0xFF00 through 0xFFFB and ALL_NODES, so ALL_PROXIES, ALL_FRIENDS and ALL_RELAYS
        // stay valid.
        return isGroupAddress(address) && !isRfuFixedGroupAddress(address)
                && (address != ALL_NODES);
    }
}
