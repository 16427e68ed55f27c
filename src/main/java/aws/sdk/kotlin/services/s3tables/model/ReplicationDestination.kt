/*
 * Holds one required destination table bucket ARN, collected through a mutable Builder whose
 * build() hands itself to the private constructor. The constructor throws IllegalArgumentException
 * if the ARN is still null. copy() starts from a builder seeded with the current ARN, so only what
 * the block changes differs. correctErrors() fills a missing ARN so that a later build() does not
 * throw.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ReplicationDestination private constructor(builder: Builder) {
    /**
     * Checked once, at construction; the message names the field when the builder left it unset.
     */
    public val destinationTableBucketArn: String = requireNotNull(builder.destinationTableBucketArn) { "A non-null value must be provided for destinationTableBucketArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReplicationDestination = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ReplicationDestination(")
        append("destinationTableBucketArn=$destinationTableBucketArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = destinationTableBucketArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ReplicationDestination
        if (destinationTableBucketArn != other.destinationTableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ReplicationDestination = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destinationTableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ReplicationDestination) : this() {
            this.destinationTableBucketArn = x.destinationTableBucketArn
        }

        @PublishedApi
        internal fun build(): ReplicationDestination = ReplicationDestination(this)

        internal fun correctErrors(): Builder {
            // An empty string passes requireNotNull, so build() after this succeeds even when no
            // ARN was ever set.
            if (destinationTableBucketArn == null) destinationTableBucketArn = ""
            return this
        }
    }
}
