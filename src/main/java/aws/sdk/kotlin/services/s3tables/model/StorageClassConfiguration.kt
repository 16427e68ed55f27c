/*
 * Holds one required StorageClass chosen through a Builder. build() passes the builder to the
 * private constructor, which throws IllegalArgumentException when the class is unset. copy()
 * rebuilds from a builder seeded with the current class.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StorageClassConfiguration private constructor(builder: Builder) {
    public val storageClass: StorageClass = requireNotNull(builder.storageClass) { "A non-null value must be provided for storageClass" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StorageClassConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StorageClassConfiguration(")
        append("storageClass=$storageClass")
        append(")")
    }

    override fun hashCode(): Int {
        // Delegates to the StorageClass hash, so equality and hashing follow that type: known
        // singletons compare by identity and SdkUnknown by its text.
        var result = storageClass.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as StorageClassConfiguration
        if (storageClass != other.storageClass) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StorageClassConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var storageClass: StorageClass? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StorageClassConfiguration) : this() {
            this.storageClass = x.storageClass
        }

        @PublishedApi
        internal fun build(): StorageClassConfiguration = StorageClassConfiguration(this)

        internal fun correctErrors(): Builder {
            // Patches a missing class with SdkUnknown(no value provided), so build() succeeds and
            // the placeholder stays distinguishable from Standard or IntelligentTiering.
            if (storageClass == null) storageClass = StorageClass.SdkUnknown("no value provided")
            return this
        }
    }
}
