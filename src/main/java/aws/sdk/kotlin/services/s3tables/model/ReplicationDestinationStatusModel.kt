/*
 * Describes replication state for one destination, with two required fields
 * (destinationTableBucketArn and replicationStatus) and three optional ones. Values are made
 * through the Builder, either fresh via invoke or seeded from an existing instance via copy.
 * build() passes the builder to the private constructor, which copies each field and throws
 * IllegalArgumentException if either required one is missing. correctErrors() patches those two
 * fields with placeholders, so a builder run through it always builds. Equality and hashing cover
 * all five fields in declaration order.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ReplicationDestinationStatusModel private constructor(builder: Builder) {
    public val destinationTableArn: String? = builder.destinationTableArn
    public val destinationTableBucketArn: String = requireNotNull(builder.destinationTableBucketArn) { "A non-null value must be provided for destinationTableBucketArn" }
    public val failureMessage: String? = builder.failureMessage
    public val lastSuccessfulReplicatedUpdate: LastSuccessfulReplicatedUpdate? = builder.lastSuccessfulReplicatedUpdate
    /**
     * May be an SdkUnknown carrying an unrecognised string, so code matching on it needs a branch
     * for that case as well as the three known statuses.
     */
    public val replicationStatus: ReplicationStatus = requireNotNull(builder.replicationStatus) { "A non-null value must be provided for replicationStatus" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReplicationDestinationStatusModel = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ReplicationDestinationStatusModel(")
        append("destinationTableArn=$destinationTableArn,")
        append("destinationTableBucketArn=$destinationTableBucketArn,")
        append("failureMessage=$failureMessage,")
        append("lastSuccessfulReplicatedUpdate=$lastSuccessfulReplicatedUpdate,")
        append("replicationStatus=$replicationStatus")
        append(")")
    }

    /**
     * Folds the fields with factor 31 in declaration order, and a null optional counts as 0. With
     * every optional null, the result is 29791 * hash(bucketArn) + hash(status), which wraps on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = destinationTableArn?.hashCode() ?: 0
        result = 31 * result + (destinationTableBucketArn.hashCode())
        result = 31 * result + (failureMessage?.hashCode() ?: 0)
        result = 31 * result + (lastSuccessfulReplicatedUpdate?.hashCode() ?: 0)
        result = 31 * result + (replicationStatus.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class before the cast below, so the cast cannot
        // fail.
        if (other == null || this::class != other::class) return false
        other as ReplicationDestinationStatusModel
        if (destinationTableArn != other.destinationTableArn) return false
        if (destinationTableBucketArn != other.destinationTableBucketArn) return false
        if (failureMessage != other.failureMessage) return false
        if (lastSuccessfulReplicatedUpdate != other.lastSuccessfulReplicatedUpdate) return false
        if (replicationStatus != other.replicationStatus) return false
        return true
    }

    /**
     * Seeds a Builder with all five current fields, applies the block and rebuilds. Required
     * fields therefore stay set unless the block nulls them, in which case build() throws.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ReplicationDestinationStatusModel = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destinationTableArn: String? = null
        public var destinationTableBucketArn: String? = null
        public var failureMessage: String? = null
        public var lastSuccessfulReplicatedUpdate: LastSuccessfulReplicatedUpdate? = null
        public var replicationStatus: ReplicationStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ReplicationDestinationStatusModel) : this() {
            this.destinationTableArn = x.destinationTableArn
            this.destinationTableBucketArn = x.destinationTableBucketArn
            this.failureMessage = x.failureMessage
            this.lastSuccessfulReplicatedUpdate = x.lastSuccessfulReplicatedUpdate
            this.replicationStatus = x.replicationStatus
        }

        @PublishedApi
        internal fun build(): ReplicationDestinationStatusModel = ReplicationDestinationStatusModel(this)

        internal fun correctErrors(): Builder {
            if (destinationTableBucketArn == null) destinationTableBucketArn = ""
            // The SdkUnknown placeholder with text no value provided keeps a patched status apart
            // from a real completed, failed or pending one.
            if (replicationStatus == null) replicationStatus = ReplicationStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
