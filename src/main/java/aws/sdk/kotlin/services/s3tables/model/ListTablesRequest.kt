/*
 * Immutable request with five optional inputs for listing tables: a continuation token, a maximum
 * table count, a namespace, a name prefix and a table bucket ARN. The Builder is the only way to
 * create one. The companion invoke configures a fresh Builder, while copy configures one preloaded
 * from an existing request. build() hands the Builder to the private constructor, which copies
 * each field unchecked, so any of them may be null.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTablesRequest private constructor(builder: Builder) {
    public val continuationToken: String? = builder.continuationToken
    public val maxTables: Int? = builder.maxTables
    public val namespace: String? = builder.namespace
    public val prefix: String? = builder.prefix
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTablesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTablesRequest(")
        append("continuationToken=$continuationToken,")
        append("maxTables=$maxTables,")
        append("namespace=$namespace,")
        append("prefix=$prefix,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    /**
     * Folds all five fields in declaration order, multiplying by 31 before each addition and using
     * 0 for null. With maxTables = 1 alone, the result is 1 * 31 * 31 * 31 = 29791.
     */
    override fun hashCode(): Int {
        var result = continuationToken?.hashCode() ?: 0
        result = 31 * result + (maxTables?.hashCode() ?: 0)
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field with == and stops at the first difference; the class check means
     * only another ListTablesRequest can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListTablesRequest
        if (continuationToken != other.continuationToken) return false
        if (maxTables != other.maxTables) return false
        if (namespace != other.namespace) return false
        if (prefix != other.prefix) return false
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListTablesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var continuationToken: String? = null
        public var maxTables: Int? = null
        public var namespace: String? = null
        public var prefix: String? = null
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListTablesRequest) : this() {
            this.continuationToken = x.continuationToken
            this.maxTables = x.maxTables
            this.namespace = x.namespace
            this.prefix = x.prefix
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): ListTablesRequest = ListTablesRequest(this)

        // Returns the builder unchanged, because no field is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
