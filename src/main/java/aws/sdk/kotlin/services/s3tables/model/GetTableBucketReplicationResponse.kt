/*
 * Pairs a table bucket's replication configuration with a version token; both are required once
 * built. The constructor takes each from the Builder and throws on null. correctErrors fills
 * missing fields first, building a default TableBucketReplicationConfiguration through that type's
 * own Builder and correctErrors.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableBucketReplicationResponse private constructor(builder: Builder) {
    public val configuration: TableBucketReplicationConfiguration = requireNotNull(builder.configuration) { "A non-null value must be provided for configuration" }
    public val versionToken: String = requireNotNull(builder.versionToken) { "A non-null value must be provided for versionToken" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableBucketReplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableBucketReplicationResponse(")
        append("configuration=$configuration,")
        append("versionToken=$versionToken")
        append(")")
    }

    override fun hashCode(): Int {
        var result = configuration.hashCode()
        // Example: if configuration hashes to h and versionToken to t, the result is 31 * h + t,
        // so the order of the fields affects the hash.
        result = 31 * result + (versionToken.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableBucketReplicationResponse
        // The nested comparison relies on TableBucketReplicationConfiguration's own equals.
        if (configuration != other.configuration) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableBucketReplicationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var configuration: TableBucketReplicationConfiguration? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableBucketReplicationResponse) : this() {
            this.configuration = x.configuration
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): GetTableBucketReplicationResponse = GetTableBucketReplicationResponse(this)

        internal fun correctErrors(): Builder {
            // Runs the nested type's correctErrors before its build, the same order used here, so
            // any defaults it sets are in place before that constructor checks its fields. A
            // configuration that is already set is kept.
            if (configuration == null) configuration = TableBucketReplicationConfiguration.Builder().correctErrors().build()
            if (versionToken == null) versionToken = ""
            return this
        }
    }
}
