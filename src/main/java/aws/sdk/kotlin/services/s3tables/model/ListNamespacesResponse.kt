/*
 * Immutable page of namespace summaries plus an optional continuation token. The namespaces list
 * is required: the private constructor calls requireNotNull on it, so build() throws
 * IllegalArgumentException when it is null, while an empty list is accepted. The list reference is
 * taken from the builder as given.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListNamespacesResponse private constructor(builder: Builder) {
    public val continuationToken: String? = builder.continuationToken
    public val namespaces: List<NamespaceSummary> = requireNotNull(builder.namespaces) { "A non-null value must be provided for namespaces" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListNamespacesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListNamespacesResponse(")
        append("continuationToken=$continuationToken,")
        append("namespaces=$namespaces")
        append(")")
    }

    override fun hashCode(): Int {
        var result = continuationToken?.hashCode() ?: 0
        result = 31 * result + (namespaces.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListNamespacesResponse
        // Compares the lists with ==, so two responses whose lists hold equal elements in the same
        // order are equal.
        if (continuationToken != other.continuationToken) return false
        if (namespaces != other.namespaces) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListNamespacesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var continuationToken: String? = null
        public var namespaces: List<NamespaceSummary>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListNamespacesResponse) : this() {
            this.continuationToken = x.continuationToken
            // Copies the reference, so an instance made by copy shares the original's list unless
            // the block assigns a new one.
            this.namespaces = x.namespaces
        }

        @PublishedApi
        internal fun build(): ListNamespacesResponse = ListNamespacesResponse(this)

        // Replaces a null namespaces list with an empty one so a later build() does not fail; the
        // optional token is left as it is.
        internal fun correctErrors(): Builder {
            if (namespaces == null) namespaces = emptyList()
            return this
        }
    }
}
