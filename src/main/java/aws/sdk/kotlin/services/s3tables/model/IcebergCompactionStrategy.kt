/*
 * Maps compaction strategy strings to a closed set of singleton objects, with SdkUnknown keeping
 * any other string. fromValue converts from text, value converts back, and values() lists the
 * known objects only.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class IcebergCompactionStrategy {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive: "z-order" gives ZOrder, while "Z-ORDER" or
         * "zorder" give SdkUnknown with that text kept. value round-trips either way.
         */
        public fun fromValue(value: String): IcebergCompactionStrategy = when (value) {
            "auto" -> Auto
            "binpack" -> Binpack
            "sort" -> Sort
            "z-order" -> ZOrder
            else -> SdkUnknown(value)
        }

        public fun values(): List<IcebergCompactionStrategy> = values

        /**
         * Built on first use; SdkUnknown is never in this list.
         */
        private val values: List<IcebergCompactionStrategy> by lazy {
            listOf<IcebergCompactionStrategy>(
                Auto,
                Binpack,
                Sort,
                ZOrder
            )
        }
    }

    public object Auto : IcebergCompactionStrategy() {
        override val value: String = "auto"

        override fun toString(): String = "Auto"
    }

    public object Binpack : IcebergCompactionStrategy() {
        override val value: String = "binpack"

        override fun toString(): String = "Binpack"
    }

    public object Sort : IcebergCompactionStrategy() {
        override val value: String = "sort"

        override fun toString(): String = "Sort"
    }

    public object ZOrder : IcebergCompactionStrategy() {
        override val value: String = "z-order"

        override fun toString(): String = "ZOrder"
    }

    public data class SdkUnknown(override val value: String) : IcebergCompactionStrategy() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
