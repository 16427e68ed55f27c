/*
 * Holds an immutable Iceberg partition specification made of a required list of partition fields
 * and an optional spec ID. The nested Builder is the only way to create one: the companion invoke
 * starts from an empty builder, and copy seeds the builder from an existing instance; both apply
 * the caller's block and end in build. build passes the builder to the private constructor, which
 * throws IllegalArgumentException if fields is still null. correctErrors can run before build and
 * swaps a null field list for an empty one. Equality, hashing and toString all cover both
 * properties.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Represents a partition specification in Iceberg.</p>
 */
public class IcebergPartitionSpec private constructor(builder: Builder) {
    /**
     * <p>A list of partition fields in the partition specification.</p>
     */
    public val fields: List<aws.sdk.kotlin.services.s3tables.model.IcebergPartitionField> = requireNotNull(builder.fields) { "A non-null value must be provided for fields" }
    /**
     * <p>The ID of the partition specification.</p>
     */
    public val specId: kotlin.Int? = builder.specId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.IcebergPartitionSpec = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergPartitionSpec(")
        append("fields=$fields,")
        append("specId=$specId")
        append(")")
    }

    /**
     * Hashes combine in declaration order with multiplier 31, and a null specId adds 0. For
     * example, a fields hash of 5 with specId 2 gives 31*5+2 = 157.
     */
    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + (specId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IcebergPartitionSpec

        if (fields != other.fields) return false
        if (specId != other.specId) return false

        return true
    }

    /**
     * The builder is seeded with this instance's values before the block runs, so a block that
     * sets only specId keeps the same fields list reference. An empty block returns a new object
     * that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3tables.model.IcebergPartitionSpec = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * <p>A list of partition fields in the partition specification.</p>
         */
        public var fields: kotlin.collections.List<aws.sdk.kotlin.services.s3tables.model.IcebergPartitionField>? = null
        /**
         * <p>The ID of the partition specification.</p>
         */
        public var specId: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3tables.model.IcebergPartitionSpec) : this() {
            this.fields = x.fields
            this.specId = x.specId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3tables.model.IcebergPartitionSpec = IcebergPartitionSpec(this)

        // Only fields gets a default, because specId is optional and may stay null. The method
        // returns the same builder, so it can be chained straight into build.
        internal fun correctErrors(): Builder {
            if (fields == null) fields = emptyList()
            return this
        }
    }
}
