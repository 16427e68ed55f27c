/*
 * Immutable request carrying three optional inputs for listing table buckets: a continuation
 * token, a maximum bucket count and a name prefix. It is built through the Builder, either fresh
 * via the companion invoke or seeded from an instance via copy. build() passes the builder to the
 * private constructor, which reads each field without checks, so all three may be null.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTableBucketsRequest private constructor(builder: Builder) {
    public val continuationToken: String? = builder.continuationToken
    public val maxBuckets: Int? = builder.maxBuckets
    public val prefix: String? = builder.prefix

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTableBucketsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTableBucketsRequest(")
        append("continuationToken=$continuationToken,")
        append("maxBuckets=$maxBuckets,")
        append("prefix=$prefix")
        append(")")
    }

    /**
     * Hashes the token, maxBuckets and prefix in that order, with a multiplier of 31 and 0 for
     * null. With maxBuckets = 3 alone, the result is (0 * 31 + 3) * 31 = 93.
     */
    override fun hashCode(): Int {
        var result = continuationToken?.hashCode() ?: 0
        result = 31 * result + (maxBuckets?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListTableBucketsRequest
        if (continuationToken != other.continuationToken) return false
        if (maxBuckets != other.maxBuckets) return false
        if (prefix != other.prefix) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListTableBucketsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var continuationToken: String? = null
        public var maxBuckets: Int? = null
        public var prefix: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListTableBucketsRequest) : this() {
            this.continuationToken = x.continuationToken
            this.maxBuckets = x.maxBuckets
            this.prefix = x.prefix
        }

        @PublishedApi
        internal fun build(): ListTableBucketsRequest = ListTableBucketsRequest(this)

        // Returns the builder unchanged, since no field here is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
