package ai.ling.lib.skel.extension

/**
 * Sign extension is masked off; 0x1234 gives 0x12, and -2 (0xFFFE) gives 0xFF.
 */
fun Short.higherByte(): Byte {
    return (toInt() shr 8 and 0xFF).toByte()
}

/**
 * Keeps the low eight bits, so 0x1234 gives 0x34.
 */
fun Short.lowerByte(): Byte {
    return (toInt() and 0xFF).toByte()
}

/**
 * The first byte is the higher one, as [higherByte] gives it; {0x12, 0x34} gives 0x1234.
 */
fun ByteArray.toShort(): Short {
    return ((this[0].toInt() and 0xFF shl 8) or (this[1].toInt() and 0xFF)).toShort()
}
