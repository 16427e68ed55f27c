/*
 * Holds a replication setup made of a role string and a list of rules, and both are required. The
 * constructor reads the Builder and throws IllegalArgumentException through requireNotNull if
 * either is still null. Callers must therefore set both before build, or call correctErrors first
 * to fill them. copy and invoke both go through the Builder.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TableReplicationConfiguration private constructor(builder: Builder) {
    public val role: String = requireNotNull(builder.role) { "A non-null value must be provided for role" }
    public val rules: List<TableReplicationRule> = requireNotNull(builder.rules) { "A non-null value must be provided for rules" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableReplicationConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TableReplicationConfiguration(")
        append("role=$role,")
        append("rules=$rules")
        append(")")
    }

    override fun hashCode(): Int {
        // Starts from role and folds in rules; the list hash depends on each
        // TableReplicationRule's own hashCode, in list order.
        var result = role.hashCode()
        result = 31 * result + (rules.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TableReplicationConfiguration
        if (role != other.role) return false
        if (rules != other.rules) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TableReplicationConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var role: String? = null
        public var rules: List<TableReplicationRule>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TableReplicationConfiguration) : this() {
            this.role = x.role
            this.rules = x.rules
        }

        @PublishedApi
        internal fun build(): TableReplicationConfiguration = TableReplicationConfiguration(this)

        // Fills a null role with an empty string and null rules with an empty list, so a following
        // build cannot fail on requireNotNull. Values already set are kept.
        internal fun correctErrors(): Builder {
            if (role == null) role = ""
            if (rules == null) rules = emptyList()
            return this
        }
    }
}
