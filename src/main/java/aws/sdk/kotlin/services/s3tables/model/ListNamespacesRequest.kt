/*
 * Immutable request holding four optional inputs for listing namespaces: a continuation token, a
 * page size, a prefix and a table bucket ARN. It is built through the companion invoke or through
 * copy. Both run a block on a Builder and call build(), which passes the builder to the private
 * constructor. That constructor checks no field, so every field may be null.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListNamespacesRequest private constructor(builder: Builder) {
    public val continuationToken: String? = builder.continuationToken
    public val maxNamespaces: Int? = builder.maxNamespaces
    public val prefix: String? = builder.prefix
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListNamespacesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListNamespacesRequest(")
        append("continuationToken=$continuationToken,")
        append("maxNamespaces=$maxNamespaces,")
        append("prefix=$prefix,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    /**
     * Folds the four fields in declaration order: each step multiplies by 31 and adds the next
     * field's hash, or 0 for null. With only maxNamespaces = 10 set, the result is (0 * 31 + 10) *
     * 31 * 31 = 9610.
     */
    override fun hashCode(): Int {
        var result = continuationToken?.hashCode() ?: 0
        result = 31 * result + (maxNamespaces?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListNamespacesRequest
        if (continuationToken != other.continuationToken) return false
        if (maxNamespaces != other.maxNamespaces) return false
        if (prefix != other.prefix) return false
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListNamespacesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var continuationToken: String? = null
        public var maxNamespaces: Int? = null
        public var prefix: String? = null
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        // Copies every field across, so copy starts from this instance's values and the block
        // overrides only what it assigns.
        @PublishedApi
        internal constructor(x: ListNamespacesRequest) : this() {
            this.continuationToken = x.continuationToken
            this.maxNamespaces = x.maxNamespaces
            this.prefix = x.prefix
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): ListNamespacesRequest = ListNamespacesRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
