/*
 * Holds a bucket's maintenance settings, keyed by maintenance type, together with the bucket ARN;
 * both are required. The Builder gathers them, and build passes it to the private constructor,
 * which throws if either is null. Running correctErrors before build fills any missing field with
 * an empty value.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableBucketMaintenanceConfigurationResponse private constructor(builder: Builder) {
    public val configuration: Map<TableBucketMaintenanceType, TableBucketMaintenanceConfigurationValue> = requireNotNull(builder.configuration) { "A non-null value must be provided for configuration" }
    public val tableBucketArn: String = requireNotNull(builder.tableBucketArn) { "A non-null value must be provided for tableBucketArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableBucketMaintenanceConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableBucketMaintenanceConfigurationResponse(")
        append("configuration=$configuration,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: an empty map hashes to 0, so the result is 31 * 0 + tableBucketArn.hashCode(),
        // which is just the ARN's hash.
        var result = configuration.hashCode()
        result = 31 * result + (tableBucketArn.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableBucketMaintenanceConfigurationResponse
        // Map equality compares entries, not identity, so two responses built from separate maps
        // with the same entries are equal.
        if (configuration != other.configuration) return false
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableBucketMaintenanceConfigurationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var configuration: Map<TableBucketMaintenanceType, TableBucketMaintenanceConfigurationValue>? = null
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableBucketMaintenanceConfigurationResponse) : this() {
            this.configuration = x.configuration
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): GetTableBucketMaintenanceConfigurationResponse = GetTableBucketMaintenanceConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            // Assigns an empty map or an empty string only to fields that are still null, so
            // values already set survive and build no longer throws.
            if (configuration == null) configuration = emptyMap()
            if (tableBucketArn == null) tableBucketArn = ""
            return this
        }
    }
}
