/*
 * Groups a list of sort fields under an Int order id, both required, as an immutable value. The
 * private constructor rejects a null for either with IllegalArgumentException, and correctErrors
 * can fill an empty list and id 0 first. The list is stored as the builder held it, and equality
 * and hashing follow its elements in order.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IcebergSortOrder private constructor(builder: Builder) {
    public val fields: List<IcebergSortField> = requireNotNull(builder.fields) { "A non-null value must be provided for fields" }
    public val orderId: Int = requireNotNull(builder.orderId) { "A non-null value must be provided for orderId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IcebergSortOrder = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergSortOrder(")
        append("fields=$fields,")
        append("orderId=$orderId")
        append(")")
    }

    override fun hashCode(): Int {
        // An empty list hashes to 1 under List.hashCode, so an order with no fields and id 0
        // hashes to 31*1+0 = 31.
        var result = fields.hashCode()
        result = 31 * result + (orderId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as IcebergSortOrder
        if (fields != other.fields) return false
        if (orderId != other.orderId) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): IcebergSortOrder = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var fields: List<IcebergSortField>? = null
        public var orderId: Int? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: IcebergSortOrder) : this() {
            // Assigns the same list reference the source instance holds, so both share it.
            this.fields = x.fields
            this.orderId = x.orderId
        }

        @PublishedApi
        internal fun build(): IcebergSortOrder = IcebergSortOrder(this)

        internal fun correctErrors(): Builder {
            if (fields == null) fields = emptyList()
            if (orderId == null) orderId = 0
            return this
        }
    }
}
