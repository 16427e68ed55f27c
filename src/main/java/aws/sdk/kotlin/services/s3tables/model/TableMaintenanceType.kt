/*
 * Maps table maintenance type strings to IcebergCompaction and IcebergSnapshotManagement and keeps
 * any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableMaintenanceType {
    public abstract val value: String

    public companion object {
        /**
         * The match is exact and case-sensitive. icebergUnreferencedFileRemoval is not a table
         * type here, so it yields SdkUnknown(icebergUnreferencedFileRemoval).
         */
        public fun fromValue(value: String): TableMaintenanceType = when (value) {
            "icebergCompaction" -> IcebergCompaction
            "icebergSnapshotManagement" -> IcebergSnapshotManagement
            else -> SdkUnknown(value)
        }

        public fun values(): List<TableMaintenanceType> = values

        /**
         * Built once, on the first call to values(). It lists the two known types and never
         * SdkUnknown.
         */
        private val values: List<TableMaintenanceType> by lazy {
            listOf<TableMaintenanceType>(
                IcebergCompaction,
                IcebergSnapshotManagement
            )
        }
    }

    public object IcebergCompaction : TableMaintenanceType() {
        override val value: String = "icebergCompaction"

        override fun toString(): String = "IcebergCompaction"
    }

    public object IcebergSnapshotManagement : TableMaintenanceType() {
        override val value: String = "icebergSnapshotManagement"

        override fun toString(): String = "IcebergSnapshotManagement"
    }

    public data class SdkUnknown(override val value: String) : TableMaintenanceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
