/*
 * Describes one table with six required fields: two Instants, a name, a namespace path as a list
 * of strings, an ARN string and a TableType. The constructor checks every field with
 * requireNotNull in declaration order. When several are null, build throws
 * IllegalArgumentException naming the first one, starting with createdAt. correctErrors fills
 * every null field beforehand, so an incomplete Builder can still produce an instance. copy and
 * invoke reuse the same Builder path.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class TableSummary private constructor(builder: Builder) {
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val modifiedAt: Instant = requireNotNull(builder.modifiedAt) { "A non-null value must be provided for modifiedAt" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val namespace: List<String> = requireNotNull(builder.namespace) { "A non-null value must be provided for namespace" }
    public val tableArn: String = requireNotNull(builder.tableArn) { "A non-null value must be provided for tableArn" }
    public val type: TableType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableSummary(")
        append("createdAt=$createdAt,")
        append("modifiedAt=$modifiedAt,")
        append("name=$name,")
        append("namespace=$namespace,")
        append("tableArn=$tableArn,")
        append("type=$type")
        append(")")
    }

    /**
     * Folds the six hashes in declaration order with factor 31; reordering these lines changes
     * every hash value, but equality stays the same.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + (modifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (namespace.hashCode())
        result = 31 * result + (tableArn.hashCode())
        result = 31 * result + (type.hashCode())
        return result
    }

    /**
     * Each field is compared with ==. For TableType, the named objects match by identity and
     * SdkUnknown matches by its value, since it is a data class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableSummary
        if (createdAt != other.createdAt) return false
        if (modifiedAt != other.modifiedAt) return false
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (tableArn != other.tableArn) return false
        if (type != other.type) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var modifiedAt: Instant? = null
        public var name: String? = null
        public var namespace: List<String>? = null
        public var tableArn: String? = null
        public var type: TableType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableSummary) : this() {
            this.createdAt = x.createdAt
            this.modifiedAt = x.modifiedAt
            this.name = x.name
            this.namespace = x.namespace
            this.tableArn = x.tableArn
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): TableSummary = TableSummary(this)

        // Null timestamps become Instant.fromEpochSeconds(0), null strings become empty strings,
        // and a null namespace becomes an empty list. A null type becomes SdkUnknown("no value
        // provided"), whose value property then reads "no value provided".
        internal fun correctErrors(): Builder {
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (modifiedAt == null) modifiedAt = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (namespace == null) namespace = emptyList()
            if (tableArn == null) tableArn = ""
            if (type == null) type = TableType.SdkUnknown("no value provided")
            return this
        }
    }
}
