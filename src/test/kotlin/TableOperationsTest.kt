/*
 * Runs table operations end to end in namespace "sales" of a bucket made for each test. The tests
 * cover lookup by ARN and by name, a missing bucket, version-token checks on rename and
 * metadata-location updates, encryption taken from the bucket, maintenance and record-expiration
 * job status, and replication status. Tables come from newTable with fixed Iceberg metadata, and
 * get re-reads a table by ARN after each change.
 */
import StandIn.client
import StandIn.unique
import aws.sdk.kotlin.services.s3tables.model.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TableOperationsTest {
    /**
     * JUnit Jupiter creates a new instance of the test class for each test method by default. So
     * every test gets its own bucket, created by a blocking call during construction.
     */
    private val bucketArn = runBlocking { client.createTableBucket(CreateTableBucketRequest { name = unique("bucket") }).arn }

    /**
     * Every table uses namespace "sales" and Iceberg format. Its metadata has a one-field schema
     * (id, long, required) and a write order sorting field 1 ascending with nulls first. The name
     * defaults to a unique one.
     */
    private suspend fun newTable(tableName: String = unique("table")): CreateTableResponse = client.createTable(CreateTableRequest {
        tableBucketArn = bucketArn
        namespace = "sales"
        name = tableName
        format = OpenTableFormat.Iceberg
        metadata = TableMetadata.Iceberg(IcebergMetadata {
            schema { fields = listOf(SchemaField { name = "id"; type = "long"; required = true }) }
            writeOrder { orderId = 1; fields = listOf(IcebergSortField { sourceId = 1; transform = "identity"; direction = IcebergSortDirection.Asc; nullOrder = IcebergNullOrder.NullsFirst }) }
        })
    })

    private suspend fun get(tableArn: String) = client.getTable(GetTableRequest { this.tableArn = tableArn })

    @Test
    fun createdTableIsFoundByArnAndByName() = runBlocking {
        val created = newTable("orders")
        val byArn = get(created.tableArn)
        val byName = client.getTable(GetTableRequest { tableBucketArn = bucketArn; namespace = "sales"; name = "orders" })
        // Lookup by ARN and lookup by bucket, namespace and name must return equal responses.
        assertEquals(byArn, byName)
        assertEquals(created.versionToken, byArn.versionToken)
        // The namespace reads back as a list even though one string was sent.
        assertEquals(listOf("sales"), byArn.namespace)
        assertEquals(OpenTableFormat.Iceberg, byArn.format)
        assertEquals(TableType.Customer, byArn.type)
    }

    @Test
    fun tableInABucketThatDoesNotExistIsNotFound() {
        assertThrows<NotFoundException> {
            // The bucket ARN plus "-missing" names no bucket, so creating a table in it must be
            // NotFound.
            runBlocking { client.createTable(CreateTableRequest { tableBucketArn = "$bucketArn-missing"; namespace = "sales"; name = "t"; format = OpenTableFormat.Iceberg }) }
        }
    }

    @Test
    fun renameAndMetadataLocationCheckTheVersionToken() = runBlocking {
        val oldName = unique("table")
        val created = newTable(oldName)
        // A stale version token must be rejected with ConflictException, both here and for the
        // metadata-location update below.
        assertThrows<ConflictException> {
            runBlocking { client.renameTable(RenameTableRequest { tableBucketArn = bucketArn; namespace = "sales"; name = oldName; newName = "renamed"; versionToken = "stale" }) }
        }
        assertThrows<ConflictException> {
            runBlocking { client.updateTableMetadataLocation(UpdateTableMetadataLocationRequest { tableBucketArn = bucketArn; namespace = "sales"; name = oldName; metadataLocation = "s3://x/1.json"; versionToken = "stale" }) }
        }
        // Neither rejected call may change the table's name or version token.
        assertEquals(oldName, get(created.tableArn).name)
        assertEquals(created.versionToken, get(created.tableArn).versionToken)
        val newName = unique("renamed")
        client.renameTable(RenameTableRequest { tableBucketArn = bucketArn; namespace = "sales"; name = oldName; this.newName = newName; versionToken = created.versionToken })
        // Reading by the original ARN after the rename shows that the ARN is unchanged by
        // renaming.
        val renamed = get(created.tableArn)
        assertEquals(newName, renamed.name)
        val updated = client.updateTableMetadataLocation(UpdateTableMetadataLocationRequest {
            // Uses the token read after the rename rather than created.versionToken. The update
            // must then issue a new token and store the new location.
            tableBucketArn = bucketArn; namespace = "sales"; name = newName; metadataLocation = "s3://x/2.json"; versionToken = renamed.versionToken
        })
        assertNotEquals(renamed.versionToken, updated.versionToken)
        assertEquals("s3://x/2.json", get(created.tableArn).metadataLocation)
    }

    @Test
    fun tableTakesItsBucketsEncryptionAndAcceptsAPolicy() = runBlocking {
        val configuration = EncryptionConfiguration { sseAlgorithm = SSEAlgorithm.Aes256 }
        // Encryption is set on the bucket before the table exists, and the table must later report
        // the same configuration.
        client.putTableBucketEncryption(PutTableBucketEncryptionRequest { tableBucketArn = bucketArn; encryptionConfiguration = configuration })
        val name = unique("table")
        newTable(name)
        // Putting a table policy only has to succeed; it is not read back.
        client.putTablePolicy(PutTablePolicyRequest { tableBucketArn = bucketArn; namespace = "sales"; this.name = name; resourcePolicy = "{}" })
        assertEquals(configuration, client.getTableEncryption(GetTableEncryptionRequest { tableBucketArn = bucketArn; namespace = "sales"; this.name = name }).encryptionConfiguration)
    }

    @Test
    fun maintenanceConfigurationAndJobStatusFollowWhatWasPut() = runBlocking {
        val name = unique("table")
        newTable(name)
        val request = GetTableMaintenanceJobStatusRequest { tableBucketArn = bucketArn; namespace = "sales"; this.name = name }
        // Before any maintenance configuration is put, the job status call must be NotFound.
        assertThrows<NotFoundException> { runBlocking { client.getTableMaintenanceJobStatus(request) } }
        val compaction = TableMaintenanceConfigurationValue {
            status = MaintenanceStatus.Enabled
            settings = TableMaintenanceSettings.IcebergCompaction(IcebergCompactionSettings { strategy = IcebergCompactionStrategy.ZOrder; targetFileSizeMb = 256 })
        }
        val snapshots = TableMaintenanceConfigurationValue {
            status = MaintenanceStatus.Disabled
            settings = TableMaintenanceSettings.IcebergSnapshotManagement(IcebergSnapshotManagementSettings { minSnapshotsToKeep = 2 })
        }
        // One put per maintenance type; both entries must appear together in the map that is read
        // back.
        for ((type, value) in listOf(TableMaintenanceType.IcebergCompaction to compaction, TableMaintenanceType.IcebergSnapshotManagement to snapshots)) {
            client.putTableMaintenanceConfiguration(PutTableMaintenanceConfigurationRequest { tableBucketArn = bucketArn; namespace = "sales"; this.name = name; this.type = type; this.value = value })
        }
        val configuration = client.getTableMaintenanceConfiguration(GetTableMaintenanceConfigurationRequest { tableBucketArn = bucketArn; namespace = "sales"; this.name = name }).configuration
        assertEquals(mapOf(TableMaintenanceType.IcebergCompaction to compaction, TableMaintenanceType.IcebergSnapshotManagement to snapshots), configuration)
        val status = client.getTableMaintenanceJobStatus(request).status
        // Enabled compaction reports NotYetRun, and disabled snapshot management reports Disabled.
        assertEquals(JobStatus.NotYetRun, status[TableMaintenanceJobType.IcebergCompaction]?.status)
        assertEquals(JobStatus.Disabled, status[TableMaintenanceJobType.IcebergSnapshotManagement]?.status)
    }

    @Test
    fun recordExpirationJobStatusFollowsTheConfiguration() = runBlocking {
        val tableArn = newTable().tableArn
        // Each pass overwrites the configuration of the same table, and the job status must follow
        // the latest one. Enabled gives NotYetRun, then Disabled gives Disabled.
        for ((status, expected) in listOf(MaintenanceStatus.Enabled to TableRecordExpirationJobStatus.NotYetRun, MaintenanceStatus.Disabled to TableRecordExpirationJobStatus.Disabled)) {
            client.putTableRecordExpirationConfiguration(PutTableRecordExpirationConfigurationRequest {
                this.tableArn = tableArn
                value = TableRecordExpirationConfigurationValue { this.status = status; days = 30 }
            })
            assertEquals(expected, client.getTableRecordExpirationJobStatus(GetTableRecordExpirationJobStatusRequest { this.tableArn = tableArn }).status)
        }
    }

    @Test
    fun replicationConfigurationAndStatusReadBack() = runBlocking {
        val tableArn = newTable().tableArn
        val configuration = TableReplicationConfiguration {
            role = "replicator"
            // The destination ARN is a plain string and is not tied to any bucket created in this
            // test.
            rules = listOf(TableReplicationRule { destinations = listOf(ReplicationDestination { destinationTableBucketArn = "dest-bucket" }) })
        }
        val put = client.putTableReplication(PutTableReplicationRequest { this.tableArn = tableArn; this.configuration = configuration })
        val read = client.getTableReplication(GetTableReplicationRequest { this.tableArn = tableArn })
        assertEquals(configuration, read.configuration)
        assertEquals(put.versionToken, read.versionToken)
        val status = client.getTableReplicationStatus(GetTableReplicationStatusRequest { this.tableArn = tableArn })
        assertEquals(tableArn, status.sourceTableArn)
        // Right after the put, each destination is reported by its ARN with a Pending status.
        assertEquals(listOf("dest-bucket" to ReplicationStatus.Pending), status.destinations.map { it.destinationTableBucketArn to it.replicationStatus })
    }
}
