/*
 * Describes one field in a sort order: a sort direction, a null ordering, an Int source id and a
 * transform string, all four required. The private constructor checks each with requireNotNull and
 * throws IllegalArgumentException on the first missing one. correctErrors on the Builder fills all
 * four beforehand so build() succeeds. Instances are compared and hashed over all four values.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IcebergSortField private constructor(builder: Builder) {
    public val direction: IcebergSortDirection = requireNotNull(builder.direction) { "A non-null value must be provided for direction" }
    public val nullOrder: IcebergNullOrder = requireNotNull(builder.nullOrder) { "A non-null value must be provided for nullOrder" }
    /**
     * sourceId is a nullable Int on the builder and becomes a plain Int here once checked.
     */
    public val sourceId: Int = requireNotNull(builder.sourceId) { "A non-null value must be provided for sourceId" }
    public val transform: String = requireNotNull(builder.transform) { "A non-null value must be provided for transform" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IcebergSortField = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergSortField(")
        append("direction=$direction,")
        append("nullOrder=$nullOrder,")
        append("sourceId=$sourceId,")
        append("transform=$transform")
        append(")")
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + (nullOrder.hashCode())
        // For example, with direction Asc, null order n, sourceId 3 and transform t, result =
        // ((h(Asc)*31 + h(n))*31 + 3)*31 + h(t).
        result = 31 * result + (sourceId.hashCode())
        result = 31 * result + (transform.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as IcebergSortField
        if (direction != other.direction) return false
        if (nullOrder != other.nullOrder) return false
        if (sourceId != other.sourceId) return false
        if (transform != other.transform) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): IcebergSortField = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var direction: IcebergSortDirection? = null
        public var nullOrder: IcebergNullOrder? = null
        public var sourceId: Int? = null
        public var transform: String? = null

        @PublishedApi
        internal constructor()
        // Seeds all four fields from an existing instance, so copy only changes what its block
        // sets.
        @PublishedApi
        internal constructor(x: IcebergSortField) : this() {
            this.direction = x.direction
            this.nullOrder = x.nullOrder
            this.sourceId = x.sourceId
            this.transform = x.transform
        }

        @PublishedApi
        internal fun build(): IcebergSortField = IcebergSortField(this)

        internal fun correctErrors(): Builder {
            // Each missing enum gets SdkUnknown with "no value provided", a missing sourceId
            // becomes 0 and a missing transform an empty string. After this, all four
            // requireNotNull checks pass.
            if (direction == null) direction = IcebergSortDirection.SdkUnknown("no value provided")
            if (nullOrder == null) nullOrder = IcebergNullOrder.SdkUnknown("no value provided")
            if (sourceId == null) sourceId = 0
            if (transform == null) transform = ""
            return this
        }
    }
}
