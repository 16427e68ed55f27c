/*
 * Immutable record of a metadata location and a timestamp, both required. The private constructor
 * runs requireNotNull on each builder field, so build() throws IllegalArgumentException if either
 * was left null. Instances come from the companion invoke or from copy. copy seeds a Builder with
 * the current values before applying the block, so calling copy without a block returns an equal
 * instance.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class LastSuccessfulReplicatedUpdate private constructor(builder: Builder) {
    public val metadataLocation: String = requireNotNull(builder.metadataLocation) { "A non-null value must be provided for metadataLocation" }
    public val timestamp: Instant = requireNotNull(builder.timestamp) { "A non-null value must be provided for timestamp" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LastSuccessfulReplicatedUpdate = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LastSuccessfulReplicatedUpdate(")
        append("metadataLocation=$metadataLocation,")
        append("timestamp=$timestamp")
        append(")")
    }

    override fun hashCode(): Int {
        // Starts from metadataLocation's hash, then multiplies by 31 and adds timestamp's; neither
        // field can be null, so no 0 fallback is used.
        var result = metadataLocation.hashCode()
        result = 31 * result + (timestamp.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as LastSuccessfulReplicatedUpdate
        if (metadataLocation != other.metadataLocation) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): LastSuccessfulReplicatedUpdate = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metadataLocation: String? = null
        public var timestamp: Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: LastSuccessfulReplicatedUpdate) : this() {
            this.metadataLocation = x.metadataLocation
            this.timestamp = x.timestamp
        }

        @PublishedApi
        internal fun build(): LastSuccessfulReplicatedUpdate = LastSuccessfulReplicatedUpdate(this)

        // Fills each still-null required field, metadataLocation with an empty string and
        // timestamp with the instant at epoch second 0, so that a later build() passes its
        // requireNotNull checks; fields that are already set are kept.
        internal fun correctErrors(): Builder {
            if (metadataLocation == null) metadataLocation = ""
            if (timestamp == null) timestamp = Instant.fromEpochSeconds(0)
            return this
        }
    }
}
