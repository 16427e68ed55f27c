/*
 * Models the result of putting a single table's replication configuration, where status and
 * versionToken are required strings. The private constructor runs requireNotNull on each builder
 * field, so build throws IllegalArgumentException with the field's name in the message when one is
 * missing. Calling correctErrors first defaults absent fields and lets build succeed.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableReplicationResponse private constructor(builder: Builder) {
    public val status: String = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val versionToken: String = requireNotNull(builder.versionToken) { "A non-null value must be provided for versionToken" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableReplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableReplicationResponse(")
        append("status=$status,")
        append("versionToken=$versionToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Both fields are non-null after construction, so the hash needs no null fallback. The
        // result is status's hash times 31 plus versionToken's hash.
        var result = status.hashCode()
        result = 31 * result + (versionToken.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableReplicationResponse
        if (status != other.status) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableReplicationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var status: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PutTableReplicationResponse) : this() {
            this.status = x.status
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): PutTableReplicationResponse = PutTableReplicationResponse(this)

        // Only null fields are replaced with empty strings; values already set stay, and the same
        // builder is returned for chaining into build.
        internal fun correctErrors(): Builder {
            if (status == null) status = ""
            if (versionToken == null) versionToken = ""
            return this
        }
    }
}
