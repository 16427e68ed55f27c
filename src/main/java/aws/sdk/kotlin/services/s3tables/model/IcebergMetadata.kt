package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable model whose members are all optional, so building from an empty block gives an
 * instance with every field null.
 */
public class IcebergMetadata private constructor(builder: Builder) {
    /**
     * The partitioning configuration for an Iceberg table.
     */
    public val partitionSpec: IcebergPartitionSpec? = builder.partitionSpec
    /**
     * The table properties for an Iceberg table.
     */
    public val properties: Map<String, String>? = builder.properties
    /**
     * The schema of an Iceberg table.
     */
    public val schema: IcebergSchema? = builder.schema
    /**
     * The schema of an Iceberg table.
     */
    public val schemaV2: IcebergSchemaV2? = builder.schemaV2
    /**
     * The sort order of an Iceberg table.
     */
    public val writeOrder: IcebergSortOrder? = builder.writeOrder

    public companion object {
        /**
         * Runs the block on a fresh Builder and then builds, so any field the block leaves unset
         * stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): IcebergMetadata = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergMetadata(")
        append("partitionSpec=$partitionSpec,")
        append("properties=$properties,")
        append("schema=$schema,")
        append("schemaV2=$schemaV2,")
        append("writeOrder=$writeOrder")
        append(")")
    }

    override fun hashCode(): Int {
        // A null member adds 0. Each step multiplies by 31 in declaration order, so the result
        // agrees with equals.
        var result = partitionSpec?.hashCode() ?: 0
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (schema?.hashCode() ?: 0)
        result = 31 * result + (schemaV2?.hashCode() ?: 0)
        result = 31 * result + (writeOrder?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of another class never compares equal
        // even if its values match.
        if (other == null || this::class != other::class) return false

        other as IcebergMetadata

        if (partitionSpec != other.partitionSpec) return false
        if (properties != other.properties) return false
        if (schema != other.schema) return false
        if (schemaV2 != other.schemaV2) return false
        if (writeOrder != other.writeOrder) return false

        return true
    }

    /**
     * The builder starts from this instance, so only fields assigned in the block change. The same
     * properties map object is carried over, not duplicated.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IcebergMetadata = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The partitioning configuration for an Iceberg table.
         */
        public var partitionSpec: IcebergPartitionSpec? = null
        /**
         * The table properties for an Iceberg table.
         */
        public var properties: Map<String, String>? = null
        /**
         * The schema of an Iceberg table.
         */
        public var schema: IcebergSchema? = null
        /**
         * The schema of an Iceberg table.
         */
        public var schemaV2: IcebergSchemaV2? = null
        /**
         * The sort order of an Iceberg table.
         */
        public var writeOrder: IcebergSortOrder? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: IcebergMetadata) : this() {
            this.partitionSpec = x.partitionSpec
            this.properties = x.properties
            this.schema = x.schema
            this.schemaV2 = x.schemaV2
            this.writeOrder = x.writeOrder
        }

        @PublishedApi
        internal fun build(): IcebergMetadata = IcebergMetadata(this)

        /**
         * The partitioning configuration for an Iceberg table.
         */
        public fun partitionSpec(block: IcebergPartitionSpec.Builder.() -> Unit) {
            // Replaces any earlier partitionSpec with one built only from this block. Fields of
            // the previous value are not merged in.
            this.partitionSpec = IcebergPartitionSpec.invoke(block)
        }

        /**
         * The schema of an Iceberg table.
         */
        public fun schema(block: IcebergSchema.Builder.() -> Unit) {
            this.schema = IcebergSchema.invoke(block)
        }

        /**
         * The schema of an Iceberg table.
         */
        public fun schemaV2(block: IcebergSchemaV2.Builder.() -> Unit) {
            this.schemaV2 = IcebergSchemaV2.invoke(block)
        }

        /**
         * The sort order of an Iceberg table.
         */
        public fun writeOrder(block: IcebergSortOrder.Builder.() -> Unit) {
            this.writeOrder = IcebergSortOrder.invoke(block)
        }
        // Nothing is required here, so there are no defaults to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
