/*
 * Carries the input for putting a table record expiration configuration: a table ARN and a
 * TableRecordExpirationConfigurationValue, both optional. A Builder is filled in a lambda passed
 * to the companion invoke or to copy, and build hands it to the private constructor, which reads
 * each field once.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableRecordExpirationConfigurationRequest private constructor(builder: Builder) {
    public val tableArn: String? = builder.tableArn
    public val value: TableRecordExpirationConfigurationValue? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableRecordExpirationConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableRecordExpirationConfigurationRequest(")
        append("tableArn=$tableArn,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0. With only value set, the result is its hash; with only
        // tableArn set, it is the ARN's hash times 31.
        var result = tableArn?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableRecordExpirationConfigurationRequest
        if (tableArn != other.tableArn) return false
        // value compares through its own equals, so that type's definition decides whether two
        // requests match.
        if (value != other.value) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableRecordExpirationConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tableArn: String? = null
        public var value: TableRecordExpirationConfigurationValue? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PutTableRecordExpirationConfigurationRequest) : this() {
            this.tableArn = x.tableArn
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): PutTableRecordExpirationConfigurationRequest = PutTableRecordExpirationConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
