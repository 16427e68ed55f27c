/*
 * Wraps the storage class settings returned for a table bucket in one required field. build passes
 * the Builder to the private constructor, which throws if storageClassConfiguration is null.
 * Running correctErrors before build supplies a default built through StorageClassConfiguration's
 * own Builder.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableBucketStorageClassResponse private constructor(builder: Builder) {
    /**
     * The nested value is stored as given; equality and hashing for this response rely on
     * StorageClassConfiguration's equals and hashCode.
     */
    public val storageClassConfiguration: StorageClassConfiguration = requireNotNull(builder.storageClassConfiguration) { "A non-null value must be provided for storageClassConfiguration" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableBucketStorageClassResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetTableBucketStorageClassResponse(")
        append("storageClassConfiguration=$storageClassConfiguration")
        append(")")
    }

    override fun hashCode(): Int {
        var result = storageClassConfiguration.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetTableBucketStorageClassResponse
        if (storageClassConfiguration != other.storageClassConfiguration) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetTableBucketStorageClassResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var storageClassConfiguration: StorageClassConfiguration? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetTableBucketStorageClassResponse) : this() {
            this.storageClassConfiguration = x.storageClassConfiguration
        }

        @PublishedApi
        internal fun build(): GetTableBucketStorageClassResponse = GetTableBucketStorageClassResponse(this)

        internal fun correctErrors(): Builder {
            // The nested Builder's correctErrors runs before its build, so that type can fill its
            // own required fields before its constructor checks them. A value already set here is
            // kept.
            if (storageClassConfiguration == null) storageClassConfiguration = StorageClassConfiguration.Builder().correctErrors().build()
            return this
        }
    }
}
