package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * name, sourceId and transform are required. Construction throws IllegalArgumentException if any
 * of them is null, while fieldId may stay null.
 */
public class IcebergPartitionField private constructor(builder: Builder) {
    /**
     * An integer unique ID used as partition field id. This value, combined with the transform, uniquely identifies a partition across all partition specifications.
     */
    public val fieldId: Int? = builder.fieldId
    /**
     * The name of the partition field.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * An integer that identifies the source field in the table schema.
     */
    public val sourceId: kotlin.Int = requireNotNull(builder.sourceId) { "A non-null value must be provided for sourceId" }
    /**
     * A transformation applied to the source field before partitioning. Options include `identity`, `year`, `month`, `day`, `hour`, `void`, or `bucket[N]`.
     */
    public val transform: kotlin.String = requireNotNull(builder.transform) { "A non-null value must be provided for transform" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IcebergPartitionField = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergPartitionField(")
        append("fieldId=$fieldId,")
        append("name=$name,")
        append("sourceId=$sourceId,")
        append("transform=$transform")
        append(")")
    }

    override fun hashCode(): Int {
        // A null fieldId hashes like fieldId 0. The two instances may share a hash code, but
        // equals still tells them apart.
        var result = fieldId ?: 0
        result = 31 * result + (name.hashCode())
        result = 31 * result + (sourceId.hashCode())
        result = 31 * result + (transform.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IcebergPartitionField

        if (fieldId != other.fieldId) return false
        if (name != other.name) return false
        if (sourceId != other.sourceId) return false
        if (transform != other.transform) return false

        return true
    }

    /**
     * The result is validated again on build, so setting name, sourceId or transform to null in
     * the block makes copy throw.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IcebergPartitionField = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * An integer unique ID used as partition field id. This value, combined with the transform, uniquely identifies a partition across all partition specifications.
         */
        public var fieldId: Int? = null
        /**
         * The name of the partition field.
         */
        public var name: kotlin.String? = null
        /**
         * An integer that identifies the source field in the table schema.
         */
        public var sourceId: kotlin.Int? = null
        /**
         * A transformation applied to the source field before partitioning. Options include `identity`, `year`, `month`, `day`, `hour`, `void`, or `bucket[N]`.
         */
        public var transform: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: IcebergPartitionField) : this() {
            this.fieldId = x.fieldId
            this.name = x.name
            this.sourceId = x.sourceId
            this.transform = x.transform
        }

        @PublishedApi
        internal fun build(): IcebergPartitionField = IcebergPartitionField(this)

        // Missing required values are replaced with "" or 0 so that build does not throw.
        // Afterwards these defaults cannot be told apart from values that were really empty or
        // zero.
        internal fun correctErrors(): Builder = apply {
            if (name == null) name = ""
            if (sourceId == null) sourceId = 0
            if (transform == null) transform = ""
        }
    }
}
