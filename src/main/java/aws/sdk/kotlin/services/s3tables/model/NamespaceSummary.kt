/*
 * Immutable summary of one namespace: its creation time, its creator, its name parts as a list and
 * its owner account ID, all required. The private constructor applies requireNotNull to every
 * builder field in declaration order, so build() throws IllegalArgumentException naming the first
 * null one. copy seeds a Builder with all four values, so overriding one field keeps the rest.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class NamespaceSummary private constructor(builder: Builder) {
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val createdBy: String = requireNotNull(builder.createdBy) { "A non-null value must be provided for createdBy" }
    /**
     * Held as a list of strings rather than a single string; an empty list still passes the null
     * check.
     */
    public val namespace: List<String> = requireNotNull(builder.namespace) { "A non-null value must be provided for namespace" }
    public val ownerAccountId: String = requireNotNull(builder.ownerAccountId) { "A non-null value must be provided for ownerAccountId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NamespaceSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("NamespaceSummary(")
        append("createdAt=$createdAt,")
        append("createdBy=$createdBy,")
        append("namespace=$namespace,")
        append("ownerAccountId=$ownerAccountId")
        append(")")
    }

    /**
     * Starts from createdAt's hash, then for each later field multiplies by 31 and adds that
     * field's hash; no field can be null here, so no 0 fallback is needed.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + (createdBy.hashCode())
        result = 31 * result + (namespace.hashCode())
        result = 31 * result + (ownerAccountId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as NamespaceSummary
        if (createdAt != other.createdAt) return false
        if (createdBy != other.createdBy) return false
        if (namespace != other.namespace) return false
        if (ownerAccountId != other.ownerAccountId) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): NamespaceSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var createdBy: String? = null
        public var namespace: List<String>? = null
        public var ownerAccountId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: NamespaceSummary) : this() {
            this.createdAt = x.createdAt
            this.createdBy = x.createdBy
            this.namespace = x.namespace
            this.ownerAccountId = x.ownerAccountId
        }

        @PublishedApi
        internal fun build(): NamespaceSummary = NamespaceSummary(this)

        // Fills each null field with an empty or zero default: epoch second 0 for createdAt, empty
        // strings for createdBy and ownerAccountId, and an empty list for namespace. A later
        // build() then cannot fail its checks, and values that are already set stay as they are.
        internal fun correctErrors(): Builder {
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (createdBy == null) createdBy = ""
            if (namespace == null) namespace = emptyList()
            if (ownerAccountId == null) ownerAccountId = ""
            return this
        }
    }
}
