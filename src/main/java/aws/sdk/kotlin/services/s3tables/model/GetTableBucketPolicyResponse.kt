/*
 * Carries the resource policy text returned for a table bucket, which must be non-null once built.
 * Values flow from a Builder into the private constructor. Calling correctErrors before build
 * fills a missing policy so construction does not throw.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableBucketPolicyResponse private constructor(builder: Builder) {
    /**
     * build throws IllegalArgumentException with this message when resourcePolicy is unset and
     * correctErrors has not filled it.
     */
    public val resourcePolicy: String = requireNotNull(builder.resourcePolicy) { "A non-null value must be provided for resourcePolicy" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableBucketPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableBucketPolicyResponse(")
        append("resourcePolicy=$resourcePolicy")
        append(")")
    }

    override fun hashCode(): Int {
        // Equal policies give equal hashes, because the result is just the policy string's own
        // hash code.
        var result = resourcePolicy.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableBucketPolicyResponse
        if (resourcePolicy != other.resourcePolicy) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableBucketPolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourcePolicy: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableBucketPolicyResponse) : this() {
            this.resourcePolicy = x.resourcePolicy
        }

        @PublishedApi
        internal fun build(): GetTableBucketPolicyResponse = GetTableBucketPolicyResponse(this)

        internal fun correctErrors(): Builder {
            // Only a null policy is replaced, with an empty string; a policy that is already set,
            // even a blank one, is kept.
            if (resourcePolicy == null) resourcePolicy = ""
            return this
        }
    }
}
