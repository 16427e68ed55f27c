/*
 * Carries a single required source table ARN. A Builder collects it, and build() passes the
 * builder to the private constructor, which throws IllegalArgumentException if the ARN is still
 * null. copy() rebuilds from a builder seeded with the current ARN.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ReplicationInformation private constructor(builder: Builder) {
    public val sourceTableArn: String = requireNotNull(builder.sourceTableArn) { "A non-null value must be provided for sourceTableArn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReplicationInformation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ReplicationInformation(")
        append("sourceTableArn=$sourceTableArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Hash and equality depend on the ARN alone, so two instances with the same ARN string are
        // interchangeable in sets and maps.
        var result = sourceTableArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ReplicationInformation
        if (sourceTableArn != other.sourceTableArn) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ReplicationInformation = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var sourceTableArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ReplicationInformation) : this() {
            this.sourceTableArn = x.sourceTableArn
        }

        @PublishedApi
        internal fun build(): ReplicationInformation = ReplicationInformation(this)

        internal fun correctErrors(): Builder {
            // Replaces only a null ARN. An ARN that is already set is kept exactly as it is, even
            // if it is empty.
            if (sourceTableArn == null) sourceTableArn = ""
            return this
        }
    }
}
