/*
 * Runs table bucket operations end to end through the shared client. The tests cover create, read
 * and delete; name rules; policies; storage class; encryption and metrics configurations;
 * maintenance configuration; replication version tokens; and untagging. Each test makes its own
 * uniquely named buckets, so no test relies on state left by another.
 */
import StandIn.client
import StandIn.unique
import aws.sdk.kotlin.services.s3tables.model.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TableBucketOperationsTest {
    /**
     * Sets a unique name first and then runs block, so a caller can add fields or override the
     * name. It returns only the new bucket's ARN.
     */
    private suspend fun newBucket(block: CreateTableBucketRequest.Builder.() -> Unit = {}): String =
        client.createTableBucket(CreateTableBucketRequest { name = unique("bucket"); block() }).arn

    @Test
    fun createdBucketReadsBackAndDeletedBucketIsGone() = runBlocking {
        val name = unique("bucket")
        val arn = client.createTableBucket(CreateTableBucketRequest { this.name = name }).arn
        val bucket = client.getTableBucket(GetTableBucketRequest { tableBucketArn = arn })
        assertEquals(name, bucket.name)
        assertEquals(arn, bucket.arn)
        // A bucket created through this API reports the Customer type.
        assertEquals(TableBucketType.Customer, bucket.type)
        client.deleteTableBucket(DeleteTableBucketRequest { tableBucketArn = arn })
        // After the delete, reading the same ARN must raise NotFoundException with status 404 and
        // "NotFoundException" as the error code.
        val e = assertThrows<NotFoundException> { runBlocking { client.getTableBucket(GetTableBucketRequest { tableBucketArn = arn }) } }
        assertEquals(404, e.statusCode)
        assertEquals("NotFoundException", e.errorCode)
    }

    @Test
    fun takenOrBlankNameIsRejected() = runBlocking {
        val name = unique("bucket")
        client.createTableBucket(CreateTableBucketRequest { this.name = name })
        // A second create with a name already taken must conflict instead of returning a second
        // bucket.
        assertThrows<ConflictException> { runBlocking { client.createTableBucket(CreateTableBucketRequest { this.name = name }) } }
        // A name consisting of a single space is rejected as a bad request.
        assertThrows<BadRequestException> { runBlocking { client.createTableBucket(CreateTableBucketRequest { this.name = " " }) } }
        // assertThrows returns the exception, which would otherwise become the value of
        // runBlocking and so the method's return value. Ending with Unit keeps the method
        // returning void, which JUnit Jupiter requires for a test method to run.
        Unit
    }

    @Test
    fun policyIsPutReadAndDeleted() = runBlocking {
        val arn = newBucket()
        client.putTableBucketPolicy(PutTableBucketPolicyRequest { tableBucketArn = arn; resourcePolicy = """{"Statement":[]}""" })
        // The policy reads back as exactly the string that was put.
        assertEquals("""{"Statement":[]}""", client.getTableBucketPolicy(GetTableBucketPolicyRequest { tableBucketArn = arn }).resourcePolicy)
        client.deleteTableBucketPolicy(DeleteTableBucketPolicyRequest { tableBucketArn = arn })
        // Once the policy is deleted, reading it is NotFound.
        assertThrows<NotFoundException> { runBlocking { client.getTableBucketPolicy(GetTableBucketPolicyRequest { tableBucketArn = arn }) } }
        Unit
    }

    @Test
    fun storageClassIsTheOneSentAtCreationElseStandard() = runBlocking {
        val tiered = newBucket { storageClassConfiguration = StorageClassConfiguration { storageClass = StorageClass.IntelligentTiering } }
        val plain = newBucket()
        assertEquals(StorageClass.IntelligentTiering, client.getTableBucketStorageClass(GetTableBucketStorageClassRequest { tableBucketArn = tiered }).storageClassConfiguration.storageClass)
        // A bucket created without storageClassConfiguration reports Standard.
        assertEquals(StorageClass.Standard, client.getTableBucketStorageClass(GetTableBucketStorageClassRequest { tableBucketArn = plain }).storageClassConfiguration.storageClass)
    }

    @Test
    fun encryptionAndMetricsConfigurationsArePutAndDeleted() = runBlocking {
        val arn = newBucket()
        client.putTableBucketEncryption(PutTableBucketEncryptionRequest {
            tableBucketArn = arn
            encryptionConfiguration = EncryptionConfiguration { sseAlgorithm = SSEAlgorithm.AwsKms; kmsKeyArn = "key-1" }
        })
        client.deleteTableBucketEncryption(DeleteTableBucketEncryptionRequest { tableBucketArn = arn })
        // A metrics configuration needs nothing beyond the bucket ARN. The put and both deletes
        // must succeed on an existing bucket.
        client.putTableBucketMetricsConfiguration(PutTableBucketMetricsConfigurationRequest { tableBucketArn = arn })
        client.deleteTableBucketMetricsConfiguration(DeleteTableBucketMetricsConfigurationRequest { tableBucketArn = arn })
        // Appending "-missing" gives an ARN that no bucket has, so the put must report
        // NotFoundException.
        assertThrows<NotFoundException> { runBlocking { client.putTableBucketMetricsConfiguration(PutTableBucketMetricsConfigurationRequest { tableBucketArn = "$arn-missing" }) } }
        Unit
    }

    @Test
    fun maintenanceConfigurationReadsBackUnderItsType() = runBlocking {
        val arn = newBucket()
        val value = TableBucketMaintenanceConfigurationValue {
            status = MaintenanceStatus.Enabled
            settings = TableBucketMaintenanceSettings.IcebergUnreferencedFileRemoval(IcebergUnreferencedFileRemovalSettings { unreferencedDays = 4; nonCurrentDays = 9 })
        }
        client.putTableBucketMaintenanceConfiguration(PutTableBucketMaintenanceConfigurationRequest {
            tableBucketArn = arn
            type = TableBucketMaintenanceType.IcebergUnreferencedFileRemoval
            this.value = value
        })
        val read = client.getTableBucketMaintenanceConfiguration(GetTableBucketMaintenanceConfigurationRequest { tableBucketArn = arn })
        assertEquals(arn, read.tableBucketArn)
        // The read returns a map from maintenance type to value. The value must equal what was
        // put, including both day counts and the status.
        assertEquals(mapOf(TableBucketMaintenanceType.IcebergUnreferencedFileRemoval to value), read.configuration)
    }

    @Test
    fun replicationPutIssuesANewVersionToken() = runBlocking {
        val arn = newBucket()
        val destination = newBucket()
        val configuration = TableBucketReplicationConfiguration {
            role = "replicator"
            rules = listOf(TableBucketReplicationRule { destinations = listOf(ReplicationDestination { destinationTableBucketArn = destination }) })
        }
        val first = client.putTableBucketReplication(PutTableBucketReplicationRequest { tableBucketArn = arn; this.configuration = configuration })
        // The second put passes the first token, and each put must return a new one.
        val second = client.putTableBucketReplication(PutTableBucketReplicationRequest { tableBucketArn = arn; this.configuration = configuration; versionToken = first.versionToken })
        assertNotEquals(first.versionToken, second.versionToken)
        val read = client.getTableBucketReplication(GetTableBucketReplicationRequest { tableBucketArn = arn })
        // The configuration reads back equal to what was sent, rules and destinations included,
        // together with the latest token.
        assertEquals(configuration, read.configuration)
        assertEquals(second.versionToken, read.versionToken)
    }

    @Test
    fun untaggingAResourceThatDoesNotExistIsNotFound() = runBlocking {
        val arn = newBucket { tags = mapOf("team" to "data") }
        // Removing an existing tag succeeds. The same call on an unknown ARN must be NotFound.
        client.untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("team") })
        assertThrows<NotFoundException> { runBlocking { client.untagResource(UntagResourceRequest { resourceArn = "$arn-missing"; tagKeys = listOf("team") }) } }
        Unit
    }
}
