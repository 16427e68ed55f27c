/*
 * Immutable value with two optional day counts. It can only be made through the nested Builder.
 * The companion invoke runs a block on a fresh Builder, and copy runs it on a Builder preloaded
 * from an existing instance. build() then passes the builder to the private constructor, which
 * reads each field once with no check, so either field may be null.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IcebergUnreferencedFileRemovalSettings private constructor(builder: Builder) {
    public val nonCurrentDays: Int? = builder.nonCurrentDays
    public val unreferencedDays: Int? = builder.unreferencedDays

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IcebergUnreferencedFileRemovalSettings = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergUnreferencedFileRemovalSettings(")
        append("nonCurrentDays=$nonCurrentDays,")
        append("unreferencedDays=$unreferencedDays")
        append(")")
    }

    /**
     * Combines the two fields with the multiplier 31, treating null as 0; for nonCurrentDays = 2
     * and unreferencedDays = 5 the result is 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = nonCurrentDays?.hashCode() ?: 0
        result = 31 * result + (unreferencedDays?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as IcebergUnreferencedFileRemovalSettings
        if (nonCurrentDays != other.nonCurrentDays) return false
        if (unreferencedDays != other.unreferencedDays) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): IcebergUnreferencedFileRemovalSettings = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nonCurrentDays: Int? = null
        public var unreferencedDays: Int? = null

        // This constructor is internal but marked @PublishedApi so that copy, a public inline
        // function whose body is inlined into callers, may call it.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: IcebergUnreferencedFileRemovalSettings) : this() {
            this.nonCurrentDays = x.nonCurrentDays
            this.unreferencedDays = x.unreferencedDays
        }

        @PublishedApi
        internal fun build(): IcebergUnreferencedFileRemovalSettings = IcebergUnreferencedFileRemovalSettings(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
