/*
 * Holds the single optional table ARN sent when asking for a table's record expiration job status,
 * as an immutable value. The companion invoke and copy both fill a Builder, run the caller's block
 * on it and pass it to the private constructor, which reads the builder's field once. equals,
 * hashCode and toString compare and print that one field.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableRecordExpirationJobStatusRequest private constructor(builder: Builder) {
    public val tableArn: String? = builder.tableArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableRecordExpirationJobStatusRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableRecordExpirationJobStatusRequest(")
        append("tableArn=$tableArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = tableArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableRecordExpirationJobStatusRequest
        if (tableArn != other.tableArn) return false
        return true
    }

    /**
     * Starts from a builder seeded with this instance's ARN, so an empty block yields an equal but
     * distinct object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetTableRecordExpirationJobStatusRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tableArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableRecordExpirationJobStatusRequest) : this() {
            this.tableArn = x.tableArn
        }

        @PublishedApi
        internal fun build(): GetTableRecordExpirationJobStatusRequest = GetTableRecordExpirationJobStatusRequest(this)

        // Nothing needs filling here, since the only field may stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
