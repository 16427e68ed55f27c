/*
 * Immutable page of table bucket summaries with an optional continuation token. tableBuckets is
 * required: requireNotNull in the private constructor makes build() throw IllegalArgumentException
 * when it is null, though an empty list passes. Instances come from the companion invoke or from
 * copy, which starts a Builder from the current values and shares the same list reference.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTableBucketsResponse private constructor(builder: Builder) {
    public val continuationToken: String? = builder.continuationToken
    public val tableBuckets: List<TableBucketSummary> = requireNotNull(builder.tableBuckets) { "A non-null value must be provided for tableBuckets" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTableBucketsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTableBucketsResponse(")
        append("continuationToken=$continuationToken,")
        append("tableBuckets=$tableBuckets")
        append(")")
    }

    /**
     * With a null token the result is just tableBuckets.hashCode(), since 31 * 0 adds nothing.
     */
    override fun hashCode(): Int {
        var result = continuationToken?.hashCode() ?: 0
        result = 31 * result + (tableBuckets.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListTableBucketsResponse
        if (continuationToken != other.continuationToken) return false
        if (tableBuckets != other.tableBuckets) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListTableBucketsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var continuationToken: String? = null
        public var tableBuckets: List<TableBucketSummary>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListTableBucketsResponse) : this() {
            this.continuationToken = x.continuationToken
            this.tableBuckets = x.tableBuckets
        }

        @PublishedApi
        internal fun build(): ListTableBucketsResponse = ListTableBucketsResponse(this)

        // Sets a null tableBuckets to an empty list so build() can succeed; a null token stays
        // null.
        internal fun correctErrors(): Builder {
            if (tableBuckets == null) tableBuckets = emptyList()
            return this
        }
    }
}
