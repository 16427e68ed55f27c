/*
 * Immutable request made of an optional table bucket ARN, a maintenance type and a configuration
 * value. All three are nullable because the private constructor reads them unchecked. The Builder
 * is the only way to create one: the companion invoke applies a block to a fresh Builder, and copy
 * applies it to one preloaded with this request's fields. build() then passes the result to the
 * private constructor.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableBucketMaintenanceConfigurationRequest private constructor(builder: Builder) {
    public val tableBucketArn: String? = builder.tableBucketArn
    public val type: TableBucketMaintenanceType? = builder.type
    public val value: TableBucketMaintenanceConfigurationValue? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableBucketMaintenanceConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableBucketMaintenanceConfigurationRequest(")
        append("tableBucketArn=$tableBucketArn,")
        append("type=$type,")
        append("value=$value")
        append(")")
    }

    /**
     * Folds the ARN, type and value in that order, multiplying by 31 and adding 0 for each null;
     * with all three null the result is 0.
     */
    override fun hashCode(): Int {
        var result = tableBucketArn?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableBucketMaintenanceConfigurationRequest
        if (tableBucketArn != other.tableBucketArn) return false
        // Relies on the equals of TableBucketMaintenanceType and
        // TableBucketMaintenanceConfigurationValue for the two nested fields.
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableBucketMaintenanceConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tableBucketArn: String? = null
        public var type: TableBucketMaintenanceType? = null
        public var value: TableBucketMaintenanceConfigurationValue? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PutTableBucketMaintenanceConfigurationRequest) : this() {
            this.tableBucketArn = x.tableBucketArn
            this.type = x.type
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): PutTableBucketMaintenanceConfigurationRequest = PutTableBucketMaintenanceConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
