/*
 * Carries the inputs for removing tags from a resource: an ARN string and a list of tag keys, both
 * nullable. The constructor checks neither field, so build does not throw on missing values and
 * correctErrors leaves the Builder as is. copy assigns the original's tagKeys reference to the new
 * Builder rather than building a new list.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UntagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tagKeys: List<String>? = builder.tagKeys

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tagKeys=$tagKeys")
        append(")")
    }

    /**
     * With both fields null the result is 0. With resourceArn null and tagKeys = emptyList(), it
     * is 31*0 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = resourceArn?.hashCode() ?: 0
        result = 31 * result + (tagKeys?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as UntagResourceRequest
        if (resourceArn != other.resourceArn) return false
        if (tagKeys != other.tagKeys) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UntagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UntagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.tagKeys = x.tagKeys
        }

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)

        // There is nothing to default, because both fields accept null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
