/*
 * Carries the input for putting a table bucket policy: an optional resource policy string and the
 * bucket ARN, both read once from a Builder when build calls the private constructor. Values are
 * set in a lambda passed to the companion invoke, or to copy, which seeds a new Builder from an
 * existing request so unchanged fields carry over.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableBucketPolicyRequest private constructor(builder: Builder) {
    public val resourcePolicy: String? = builder.resourcePolicy
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableBucketPolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableBucketPolicyRequest(")
        append("resourcePolicy=$resourcePolicy,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    /**
     * Null fields count as 0. With only tableBucketArn set, the result is 31 * 0 plus its hash,
     * which is just the ARN's hash.
     */
    override fun hashCode(): Int {
        var result = resourcePolicy?.hashCode() ?: 0
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableBucketPolicyRequest
        // Both fields must match, and comparison stops at the first difference.
        if (resourcePolicy != other.resourcePolicy) return false
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableBucketPolicyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourcePolicy: String? = null
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PutTableBucketPolicyRequest) : this() {
            this.resourcePolicy = x.resourcePolicy
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): PutTableBucketPolicyRequest = PutTableBucketPolicyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
