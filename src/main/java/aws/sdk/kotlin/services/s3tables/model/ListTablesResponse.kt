/*
 * Immutable page of table summaries with an optional continuation token. The private constructor
 * runs requireNotNull on tables, so build() throws IllegalArgumentException when the list is null,
 * while an empty list is valid. toString, hashCode and equals all cover both fields.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTablesResponse private constructor(builder: Builder) {
    public val continuationToken: String? = builder.continuationToken
    public val tables: List<TableSummary> = requireNotNull(builder.tables) { "A non-null value must be provided for tables" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTablesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTablesResponse(")
        append("continuationToken=$continuationToken,")
        append("tables=$tables")
        append(")")
    }

    override fun hashCode(): Int {
        var result = continuationToken?.hashCode() ?: 0
        result = 31 * result + (tables.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListTablesResponse
        if (continuationToken != other.continuationToken) return false
        if (tables != other.tables) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListTablesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var continuationToken: String? = null
        public var tables: List<TableSummary>? = null

        @PublishedApi
        internal constructor()
        // Takes the original's list reference, so a copy shares the same tables list unless the
        // block assigns a new one.
        @PublishedApi
        internal constructor(x: ListTablesResponse) : this() {
            this.continuationToken = x.continuationToken
            this.tables = x.tables
        }

        @PublishedApi
        internal fun build(): ListTablesResponse = ListTablesResponse(this)

        // Gives a null tables field an empty list so that the next build() passes its
        // requireNotNull check.
        internal fun correctErrors(): Builder {
            if (tables == null) tables = emptyList()
            return this
        }
    }
}
