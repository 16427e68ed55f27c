/*
 * Represents a reply with no fields. Any two instances are equal, hashCode is taken from the
 * class, and toString prints only the empty type form.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteTableBucketMetricsConfigurationResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteTableBucketMetricsConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = "DeleteTableBucketMetricsConfigurationResponse()"

    override fun hashCode(): Int = javaClass.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        return true
    }

    /**
     * Only produces a fresh instance equal to this one, since there are no fields for the block to
     * set.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteTableBucketMetricsConfigurationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteTableBucketMetricsConfigurationResponse) : this()

        @PublishedApi
        internal fun build(): DeleteTableBucketMetricsConfigurationResponse = DeleteTableBucketMetricsConfigurationResponse(this)

        // No fields exist to default, so the builder is returned unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
