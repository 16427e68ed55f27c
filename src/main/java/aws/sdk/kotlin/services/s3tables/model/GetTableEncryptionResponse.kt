/*
 * Wraps the encryption configuration returned for a table in one required field. The Builder's
 * value is passed to the private constructor, which throws if it is null. Calling correctErrors
 * before build supplies a default EncryptionConfiguration built through that type's own Builder.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableEncryptionResponse private constructor(builder: Builder) {
    /**
     * build throws IllegalArgumentException with this message when encryptionConfiguration was
     * never set.
     */
    public val encryptionConfiguration: EncryptionConfiguration = requireNotNull(builder.encryptionConfiguration) { "A non-null value must be provided for encryptionConfiguration" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableEncryptionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableEncryptionResponse(")
        append("encryptionConfiguration=$encryptionConfiguration")
        append(")")
    }

    override fun hashCode(): Int {
        var result = encryptionConfiguration.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableEncryptionResponse
        // Delegates to EncryptionConfiguration's equals, which compares kmsKeyArn and
        // sseAlgorithm.
        if (encryptionConfiguration != other.encryptionConfiguration) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableEncryptionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var encryptionConfiguration: EncryptionConfiguration? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableEncryptionResponse) : this() {
            this.encryptionConfiguration = x.encryptionConfiguration
        }

        @PublishedApi
        internal fun build(): GetTableEncryptionResponse = GetTableEncryptionResponse(this)

        internal fun correctErrors(): Builder {
            // The default comes from EncryptionConfiguration's correctErrors, which sets
            // sseAlgorithm to SdkUnknown("no value provided") and leaves kmsKeyArn null, so the
            // nested build passes its requireNotNull.
            if (encryptionConfiguration == null) encryptionConfiguration = EncryptionConfiguration.Builder().correctErrors().build()
            return this
        }
    }
}
