/*
 * Pairs an optional day count with an optional MaintenanceStatus. Neither is required, so build()
 * never throws and correctErrors() returns the builder untouched. copy() seeds a builder with both
 * values, applies the block and builds a new instance.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TableRecordExpirationConfigurationValue private constructor(builder: Builder) {
    /**
     * Not checked: zero and negative counts are kept exactly as given.
     */
    public val days: Int? = builder.days
    public val status: MaintenanceStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableRecordExpirationConfigurationValue = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableRecordExpirationConfigurationValue(")
        append("days=$days,")
        append("status=$status")
        append(")")
    }

    /**
     * Example: days 7 with status null gives 7, then 31*7 + 0 = 217. With both fields null the
     * hash is 0.
     */
    override fun hashCode(): Int {
        var result = days?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableRecordExpirationConfigurationValue
        // Compared by value as Int?, so a null count is not equal to 0.
        if (days != other.days) return false
        if (status != other.status) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableRecordExpirationConfigurationValue = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var days: Int? = null
        public var status: MaintenanceStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableRecordExpirationConfigurationValue) : this() {
            this.days = x.days
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): TableRecordExpirationConfigurationValue = TableRecordExpirationConfigurationValue(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
