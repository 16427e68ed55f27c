/*
 * Holds the input for putting a replication configuration on a single table: a
 * TableReplicationConfiguration, the table ARN and a version token, all optional. A Builder
 * gathers them in a lambda given to the companion invoke or to copy, and build passes it to the
 * private constructor, which reads each field once.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableReplicationRequest private constructor(builder: Builder) {
    public val configuration: TableReplicationConfiguration? = builder.configuration
    public val tableArn: String? = builder.tableArn
    public val versionToken: String? = builder.versionToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableReplicationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableReplicationRequest(")
        append("configuration=$configuration,")
        append("tableArn=$tableArn,")
        append("versionToken=$versionToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, with each step multiplying by 31. With only tableArn
        // set, the result is its hash times 31; with none set, it is 0.
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (tableArn?.hashCode() ?: 0)
        result = 31 * result + (versionToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableReplicationRequest
        // configuration compares through its own equals, so that type decides whether two
        // configurations match.
        if (configuration != other.configuration) return false
        if (tableArn != other.tableArn) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableReplicationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var configuration: TableReplicationConfiguration? = null
        public var tableArn: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        // Fields are assigned by reference, so a copy shares its configuration object with the
        // source request.
        @PublishedApi
        internal constructor(x: PutTableReplicationRequest) : this() {
            this.configuration = x.configuration
            this.tableArn = x.tableArn
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): PutTableReplicationRequest = PutTableReplicationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
