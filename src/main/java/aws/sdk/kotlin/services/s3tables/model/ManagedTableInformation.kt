/*
 * Immutable wrapper around one optional ReplicationInformation. It is created through the Builder,
 * from the companion invoke or from copy, and build() passes the builder to the private
 * constructor. The field may be null and nothing is required, so correctErrors has nothing to
 * fill.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ManagedTableInformation private constructor(builder: Builder) {
    public val replicationInformation: ReplicationInformation? = builder.replicationInformation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ManagedTableInformation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ManagedTableInformation(")
        append("replicationInformation=$replicationInformation")
        append(")")
    }

    /**
     * Equals the nested object's hash, or 0 when it is null, so an instance with no replication
     * information hashes to 0.
     */
    override fun hashCode(): Int {
        var result = replicationInformation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ManagedTableInformation
        // Delegates to ReplicationInformation's own equals for the nested value.
        if (replicationInformation != other.replicationInformation) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ManagedTableInformation = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var replicationInformation: ReplicationInformation? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ManagedTableInformation) : this() {
            this.replicationInformation = x.replicationInformation
        }

        @PublishedApi
        internal fun build(): ManagedTableInformation = ManagedTableInformation(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
