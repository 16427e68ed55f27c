/*
 * Maps maintenance job type strings to three known singletons and keeps any other string in
 * SdkUnknown, so the text can be read back unchanged through value.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class TableMaintenanceJobType {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact and case-sensitive: icebergCompaction gives IcebergCompaction, while
         * the input IcebergCompaction gives SdkUnknown(IcebergCompaction). Unlike
         * TableMaintenanceType, this set also accepts icebergUnreferencedFileRemoval.
         */
        public fun fromValue(value: String): TableMaintenanceJobType = when (value) {
            "icebergCompaction" -> IcebergCompaction
            "icebergSnapshotManagement" -> IcebergSnapshotManagement
            "icebergUnreferencedFileRemoval" -> IcebergUnreferencedFileRemoval
            else -> SdkUnknown(value)
        }

        public fun values(): List<TableMaintenanceJobType> = values

        /**
         * A lazily built list of the three known values, in the same order that fromValue checks
         * them; SdkUnknown is never included.
         */
        private val values: List<TableMaintenanceJobType> by lazy {
            listOf<TableMaintenanceJobType>(
                IcebergCompaction,
                IcebergSnapshotManagement,
                IcebergUnreferencedFileRemoval
            )
        }
    }

    public object IcebergCompaction : TableMaintenanceJobType() {
        override val value: String = "icebergCompaction"

        override fun toString(): String = "IcebergCompaction"
    }

    public object IcebergSnapshotManagement : TableMaintenanceJobType() {
        override val value: String = "icebergSnapshotManagement"

        override fun toString(): String = "IcebergSnapshotManagement"
    }

    public object IcebergUnreferencedFileRemoval : TableMaintenanceJobType() {
        override val value: String = "icebergUnreferencedFileRemoval"

        override fun toString(): String = "IcebergUnreferencedFileRemoval"
    }

    public data class SdkUnknown(override val value: String) : TableMaintenanceJobType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
