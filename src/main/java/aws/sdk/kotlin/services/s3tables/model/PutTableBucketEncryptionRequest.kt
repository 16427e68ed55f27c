/*
 * Immutable request pairing an optional encryption configuration with an optional table bucket
 * ARN. It is assembled through the Builder, either from the companion invoke or from copy, which
 * first loads the current values. build() passes the builder to the private constructor without
 * checks, so both fields may be null.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutTableBucketEncryptionRequest private constructor(builder: Builder) {
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val tableBucketArn: String? = builder.tableBucketArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutTableBucketEncryptionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutTableBucketEncryptionRequest(")
        append("encryptionConfiguration=$encryptionConfiguration,")
        append("tableBucketArn=$tableBucketArn")
        append(")")
    }

    /**
     * Mixes the configuration's hash, or 0 if it is null, with the ARN's hash using the multiplier
     * 31. When only the ARN is set, the result is just the ARN string's hash.
     */
    override fun hashCode(): Int {
        var result = encryptionConfiguration?.hashCode() ?: 0
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PutTableBucketEncryptionRequest
        // Depends on EncryptionConfiguration's own equals for the nested value.
        if (encryptionConfiguration != other.encryptionConfiguration) return false
        if (tableBucketArn != other.tableBucketArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutTableBucketEncryptionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var tableBucketArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PutTableBucketEncryptionRequest) : this() {
            this.encryptionConfiguration = x.encryptionConfiguration
            this.tableBucketArn = x.tableBucketArn
        }

        @PublishedApi
        internal fun build(): PutTableBucketEncryptionRequest = PutTableBucketEncryptionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
