/*
 * Carries four optional strings used to identify a table: name, namespace, table ARN and table
 * bucket ARN. The code enforces no rule on which of them are set. The nested Builder collects
 * values, and build() copies them once into read-only properties. equals and hashCode cover all
 * four fields in declaration order.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val namespace: String? = builder.namespace
    public val tableArn: String? = builder.tableArn
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableRequest(")
        append("name=$name,")
        append("namespace=$namespace,")
        append("tableArn=$tableArn,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Worked case: with only tableArn set, name and namespace add 0 and tableBucketArn adds 0
        // after the last multiply. The result is 31 * tableArn.hashCode().
        var result = name?.hashCode() ?: 0
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (tableArn?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableRequest
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (tableArn != other.tableArn) return false
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    /**
     * Changing one field, e.g. copy { namespace = "other" }, keeps the other three from this
     * instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetTableRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var namespace: String? = null
        public var tableArn: String? = null
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableRequest) : this() {
            this.name = x.name
            this.namespace = x.namespace
            this.tableArn = x.tableArn
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): GetTableRequest = GetTableRequest(this)

        // No field is required, so nothing needs filling.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
