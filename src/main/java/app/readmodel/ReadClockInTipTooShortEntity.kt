/*
 * Holds one descriptor string that only this class can set, and equals, hashCode and toString each
 * use that string alone, so equal instances always share a hash.
 */
package app.readmodel

/**
 * Tip shown when a clock-in is shorter than the minimum time.
 */
class ReadClockInTipTooShortEntity {

    var descriptor:String = ""
        private set

    /**
     * A same-reference check comes first, and any non-instance is unequal whatever it holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadClockInTipTooShortEntity) return false

        if (descriptor != other.descriptor) return false

        return true
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
        return "ReadClockInTipTooShortEntity(descriptor=$descriptor)"
    }


}
