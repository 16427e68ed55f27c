/*
 * Represents a reply with no fields. Every instance equals every other, and the class-based
 * hashCode keeps equal instances hashing alike.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteTableBucketPolicyResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteTableBucketPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = "DeleteTableBucketPolicyResponse()"

    override fun hashCode(): Int = javaClass.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        return true
    }

    /**
     * Just makes a new, equal instance, since there are no fields to carry over.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteTableBucketPolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DeleteTableBucketPolicyResponse) : this()

        @PublishedApi
        internal fun build(): DeleteTableBucketPolicyResponse = DeleteTableBucketPolicyResponse(this)

        // No fields exist to default.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
