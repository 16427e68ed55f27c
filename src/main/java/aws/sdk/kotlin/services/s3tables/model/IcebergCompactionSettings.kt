/*
 * Holds two optional compaction settings, a strategy and an Int target file size, as an immutable
 * value built through a nested Builder. Neither is required, so build() never throws and
 * correctErrors changes nothing. Equality, hashing and printing cover both fields.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IcebergCompactionSettings private constructor(builder: Builder) {
    public val strategy: IcebergCompactionStrategy? = builder.strategy
    public val targetFileSizeMb: Int? = builder.targetFileSizeMb

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IcebergCompactionSettings = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergCompactionSettings(")
        append("strategy=$strategy,")
        append("targetFileSizeMb=$targetFileSizeMb")
        append(")")
    }

    override fun hashCode(): Int {
        var result = strategy?.hashCode() ?: 0
        // For example, strategy null and targetFileSizeMb 512 gives 31*0 + 512.hashCode(), which
        // is 512, since an Int hashes to its own value.
        result = 31 * result + (targetFileSizeMb?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as IcebergCompactionSettings
        if (strategy != other.strategy) return false
        if (targetFileSizeMb != other.targetFileSizeMb) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): IcebergCompactionSettings = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var strategy: IcebergCompactionStrategy? = null
        // No range check is made here, so any Int, including zero or a negative one, is accepted
        // as set.
        public var targetFileSizeMb: Int? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: IcebergCompactionSettings) : this() {
            this.strategy = x.strategy
            this.targetFileSizeMb = x.targetFileSizeMb
        }

        @PublishedApi
        internal fun build(): IcebergCompactionSettings = IcebergCompactionSettings(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
