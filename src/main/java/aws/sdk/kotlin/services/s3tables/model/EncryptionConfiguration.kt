/*
 * Pairs a required SSE algorithm with an optional KMS key ARN as an immutable value. The Builder
 * collects both fields, and build passes the Builder to the private constructor, which rejects a
 * null algorithm. Calling correctErrors before build fills that gap so build succeeds.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EncryptionConfiguration private constructor(builder: Builder) {
    public val kmsKeyArn: String? = builder.kmsKeyArn
    /**
     * build throws IllegalArgumentException with this message while the Builder's sseAlgorithm is
     * still null.
     */
    public val sseAlgorithm: SSEAlgorithm = requireNotNull(builder.sseAlgorithm) { "A non-null value must be provided for sseAlgorithm" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EncryptionConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EncryptionConfiguration(")
        append("kmsKeyArn=$kmsKeyArn,")
        append("sseAlgorithm=$sseAlgorithm")
        append(")")
    }

    override fun hashCode(): Int {
        var result = kmsKeyArn?.hashCode() ?: 0
        // Example: with kmsKeyArn null the first step gives 0, so the result equals
        // sseAlgorithm.hashCode(); a non-null ARN adds 31 times its own hash.
        result = 31 * result + (sseAlgorithm.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EncryptionConfiguration
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (sseAlgorithm != other.sseAlgorithm) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): EncryptionConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var kmsKeyArn: String? = null
        public var sseAlgorithm: SSEAlgorithm? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: EncryptionConfiguration) : this() {
            this.kmsKeyArn = x.kmsKeyArn
            this.sseAlgorithm = x.sseAlgorithm
        }

        @PublishedApi
        internal fun build(): EncryptionConfiguration = EncryptionConfiguration(this)

        internal fun correctErrors(): Builder {
            // Fills a missing algorithm with an SdkUnknown value so the requireNotNull in the
            // constructor passes; kmsKeyArn is left as it is, null or not.
            if (sseAlgorithm == null) sseAlgorithm = SSEAlgorithm.SdkUnknown("no value provided")
            return this
        }
    }
}
