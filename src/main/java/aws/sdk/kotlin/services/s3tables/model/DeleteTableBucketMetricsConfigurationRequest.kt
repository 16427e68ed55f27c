/*
 * Holds the one input for removing a bucket's metrics configuration, the bucket ARN, nullable
 * here. Instances come from a Builder set by a DSL block or seeded from another request via copy,
 * and equals, hashCode and toString consider only that ARN.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteTableBucketMetricsConfigurationRequest private constructor(builder: Builder) {
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteTableBucketMetricsConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteTableBucketMetricsConfigurationRequest(")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Uses the ARN's hash, or 0 when the ARN is null.
        var result = tableBucketArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DeleteTableBucketMetricsConfigurationRequest
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    /**
     * Seeds a builder with the current ARN; the block may replace it or clear it to null.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteTableBucketMetricsConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteTableBucketMetricsConfigurationRequest) : this() {
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): DeleteTableBucketMetricsConfigurationRequest = DeleteTableBucketMetricsConfigurationRequest(this)

        // Nothing here needs a default, so the builder is returned unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
