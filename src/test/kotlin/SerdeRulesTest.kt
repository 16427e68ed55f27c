/*
 * Calls generated serde functions directly on JSON text and on hand-built HTTP calls, without a
 * server. It covers union decoding, rejection of null list elements and malformed timestamps,
 * mapping of error bodies to exception types, and path-label checks during request serialization.
 */
import aws.sdk.kotlin.services.s3tables.S3TablesClient
import aws.sdk.kotlin.services.s3tables.model.*
import aws.sdk.kotlin.services.s3tables.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeRulesTest {
    /**
     * Wraps a JSON literal in a JsonDeserializer so a document deserializer can read it directly.
     */
    private fun json(text: String) = JsonDeserializer(text.toByteArray())

    @Test
    fun maintenanceSettingsUnionReadsUnknownKeysAsSdkUnknownAndRejectsAnEmptyObject() {
        // A "__type" key placed before the real member is ignored, and the known variant is
        // returned with its settings.
        assertEquals(
            TableBucketMaintenanceSettings.IcebergUnreferencedFileRemoval(IcebergUnreferencedFileRemovalSettings { unreferencedDays = 3 }),
            deserializeTableBucketMaintenanceSettingsDocument(json("""{"__type":"x","icebergUnreferencedFileRemoval":{"unreferencedDays":3}}""")),
        )
        // An unknown key is read as SdkUnknown even when its value is nested, because the value is
        // skipped whole.
        assertEquals(TableBucketMaintenanceSettings.SdkUnknown, deserializeTableBucketMaintenanceSettingsDocument(json("""{"somethingNew":{"a":[1]}}""")))
        assertEquals(TableMaintenanceSettings.SdkUnknown, deserializeTableMaintenanceSettingsDocument(json("""{"somethingNew":1}""")))
        // An empty object has no member to choose, so it must throw rather than return a value.
        assertThrows<DeserializationException> { deserializeTableBucketMaintenanceSettingsDocument(json("{}")) }
    }

    @Test
    fun nullListElementsAndMalformedTimestampsAreRejected() {
        assertThrows<DeserializationException> { deserializeTableBucketReplicationRuleDocument(json("""{"destinations":[null]}""")) }
        assertThrows<DeserializationException> {
            // "yesterday" is not ISO 8601, so the nested job-status timestamp fails the whole
            // response body.
            deserializeGetTableMaintenanceJobStatusOperationBody(GetTableMaintenanceJobStatusResponse.Builder(), """{"status":{"icebergCompaction":{"status":"Failed","lastRunTimestamp":"yesterday"}}}""".toByteArray())
        }
    }

    /**
     * Builds an HttpCall with the given status code, no headers and the text as its body, as input
     * for the error-throwing functions.
     */
    private fun call(status: Int, body: String) =
        HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), Headers(emptyMap()), HttpBody.fromBytes(body.toByteArray())))

    @Test
    fun errorBodiesBecomeTypedOrPlainExceptions() {
        val body = """{"__type":"ConflictException","message":"taken"}"""
        // A "__type" that names a modeled error yields that exception type, carrying the message
        // and the 409 status.
        val typed = assertThrows<ConflictException> { throwGetTableBucketPolicyError(ExecutionContext(), call(409, body), body.toByteArray()) }
        assertEquals("taken", typed.message)
        assertEquals(409, typed.statusCode)
        // An unmodeled code, with the message under a capitalized "Message" key, falls back to the
        // base S3TablesException. The code and message are still read from the body.
        val unknown = """{"code":"SomethingElse","Message":"odd"}"""
        val plain = assertThrows<S3TablesException> { throwRenameTableError(ExecutionContext(), call(400, unknown), unknown.toByteArray()) }
        assertEquals(S3TablesException::class, plain::class)
        assertEquals("odd", plain.message)
        assertEquals("SomethingElse", plain.errorCode)
        // A body that is not JSON still yields S3TablesException. The parse failure is kept as its
        // cause, the error code stays null, and the HTTP status is kept.
        val unreadable = assertThrows<S3TablesException> { throwUntagResourceError(ExecutionContext(), call(500, "<html>"), "<html>".toByteArray()) }
        assertNotNull(unreadable.cause)
        assertNull(unreadable.errorCode)
        assertEquals(500, unreadable.statusCode)
    }

    @Test
    fun aNullPathLabelFailsBeforeAnythingIsSent() {
        // These calls only need to get as far as request serialization, where an unset path label
        // throws IllegalArgumentException.
        val client = S3TablesClient("http://127.0.0.1:1")
        assertThrows<IllegalArgumentException> { runBlocking { client.getTableBucket(GetTableBucketRequest { }) } }
        // The bucket and namespace are set but the name is not, so the last label check still
        // fails.
        assertThrows<IllegalArgumentException> { runBlocking { client.renameTable(RenameTableRequest { tableBucketArn = "arn"; namespace = "ns" }) } }
    }
}
