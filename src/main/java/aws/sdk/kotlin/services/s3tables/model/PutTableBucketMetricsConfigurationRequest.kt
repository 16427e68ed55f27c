/*
 * Wraps the request input for putting a table bucket metrics configuration as an immutable value
 * with one optional field, tableBucketArn. Callers fill a mutable Builder inside a lambda given to
 * the companion invoke or to copy. build hands that builder to the private constructor, which
 * reads the field once, so later changes to the builder do not reach the built object.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableBucketMetricsConfigurationRequest private constructor(builder: Builder) {
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableBucketMetricsConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableBucketMetricsConfigurationRequest(")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    override fun hashCode(): Int {
        // A null ARN hashes as 0, so two requests with no ARN set have equal hashes and also
        // compare equal.
        var result = tableBucketArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableBucketMetricsConfigurationRequest
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableBucketMetricsConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PutTableBucketMetricsConfigurationRequest) : this() {
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): PutTableBucketMetricsConfigurationRequest = PutTableBucketMetricsConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
