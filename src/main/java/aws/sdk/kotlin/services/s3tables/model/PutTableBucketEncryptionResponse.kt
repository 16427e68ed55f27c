/*
 * Response object with no fields, built through the same Builder pattern as the other models, so
 * callers can use the companion invoke or copy even though there is nothing to set. Any two
 * instances are equal. hashCode returns the class's hash, so equal instances share one value.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableBucketEncryptionResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableBucketEncryptionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = "PutTableBucketEncryptionResponse()"

    override fun hashCode(): Int = javaClass.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableBucketEncryptionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        // Used by copy; there is no state to transfer from x.
        @PublishedApi
        internal constructor(x: PutTableBucketEncryptionResponse) : this()

        @PublishedApi
        internal fun build(): PutTableBucketEncryptionResponse = PutTableBucketEncryptionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
