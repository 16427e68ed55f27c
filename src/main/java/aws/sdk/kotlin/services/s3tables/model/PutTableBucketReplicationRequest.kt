/*
 * Holds the input for putting a table bucket replication configuration: a
 * TableBucketReplicationConfiguration, the bucket ARN and a version token, all optional. A Builder
 * collects them in a lambda given to the companion invoke or to copy, and build passes it to the
 * private constructor, which reads each field once. Equality and hashing delegate to each field,
 * so the configuration's own equals and hashCode decide how those values compare.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableBucketReplicationRequest private constructor(builder: Builder) {
    public val configuration: TableBucketReplicationConfiguration? = builder.configuration
    public val tableBucketArn: String? = builder.tableBucketArn
    public val versionToken: String? = builder.versionToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableBucketReplicationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableBucketReplicationRequest(")
        append("configuration=$configuration,")
        append("tableBucketArn=$tableBucketArn,")
        append("versionToken=$versionToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field. With only
        // configuration set, the result is its hash times 961; with only versionToken set, it is
        // that token's hash.
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        result = 31 * result + (versionToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableBucketReplicationRequest
        if (configuration != other.configuration) return false
        if (tableBucketArn != other.tableBucketArn) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableBucketReplicationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var configuration: TableBucketReplicationConfiguration? = null
        public var tableBucketArn: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        // The configuration is assigned by reference, so a copy shares the same configuration
        // object with its source.
        @PublishedApi
        internal constructor(x: PutTableBucketReplicationRequest) : this() {
            this.configuration = x.configuration
            this.tableBucketArn = x.tableBucketArn
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): PutTableBucketReplicationRequest = PutTableBucketReplicationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
