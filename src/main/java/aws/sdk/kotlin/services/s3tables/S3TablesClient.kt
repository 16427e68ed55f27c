/*
 * Sends S3 Tables operations to one configurable HTTP endpoint through the JDK HttpClient. Each
 * public operation pairs its request type with a matching serializer and deserializer and hands
 * all three to execute. execute turns the serializer's output into a JDK request, sends it,
 * suspends until the reply arrives, then wraps the status, headers and body for the deserializer.
 * The one HttpClient is the only state shared across calls, while each call gets its own
 * ExecutionContext, so operations carry no ordering requirement between them.
 */
package aws.sdk.kotlin.services.s3tables

import aws.sdk.kotlin.services.s3tables.model.*
import aws.sdk.kotlin.services.s3tables.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * endpointUrl is the base that every request path is appended to; any trailing slashes on it are
 * dropped at send time.
 */
public class S3TablesClient(public val endpointUrl: String) {
    /**
     * Created once with the client instance and reused by every operation it sends.
     */
    private val http = HttpClient.newHttpClient()

    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A fresh context per call is passed to both serialize and deserialize, so anything the
        // serializer records is visible when the same call's response is read.
        val context = ExecutionContext()
        val builder = serializer.serialize(context, input)
        // When the serialized body yields no bytes, the request is sent with an empty body
        // publisher instead of a zero-length array.
        val body = builder.body.bytes()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val request = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + builder.url.encodedPathAndQuery))
            .method(builder.method.name, body)
        // HttpRequest.Builder.header appends rather than replaces, so each entry from the
        // serialized headers is added as its own header line.
        builder.headers.entries.forEach { (name, value) -> request.header(name, value) }
        // sendAsync plus await suspends the coroutine instead of blocking a thread; the whole body
        // is read into a byte array, and the JDK client does not throw on non-2xx statuses, so
        // error replies also reach the deserializer.
        val response = http.sendAsync(request.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        // A zero-length body becomes null, so the deserializer and HttpBody both see an absent
        // payload rather than an empty array.
        val payload = response.body().takeIf { it.isNotEmpty() }
        // The JDK header map, name to list of values, is carried over unchanged into the runtime
        // Headers type.
        val received = HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), HttpBody.fromBytes(payload))
        // The original request builder is paired with the reply in an HttpCall; whatever the
        // deserializer returns or throws goes straight back to the caller, with no retry here.
        return deserializer.deserialize(context, HttpCall(builder, received), payload)
    }

    /**
     * Every operation below follows this shape: new serializer and deserializer instances per
     * call, no state kept between calls, and the response type fixed by the deserializer.
     */
    public suspend fun createTableBucket(input: CreateTableBucketRequest): CreateTableBucketResponse =
        execute(input, CreateTableBucketOperationSerializer(), CreateTableBucketOperationDeserializer())

    public suspend fun getTableBucket(input: GetTableBucketRequest): GetTableBucketResponse =
        execute(input, GetTableBucketOperationSerializer(), GetTableBucketOperationDeserializer())

    public suspend fun deleteTableBucket(input: DeleteTableBucketRequest): DeleteTableBucketResponse =
        execute(input, DeleteTableBucketOperationSerializer(), DeleteTableBucketOperationDeserializer())

    public suspend fun putTableBucketEncryption(input: PutTableBucketEncryptionRequest): PutTableBucketEncryptionResponse =
        execute(input, PutTableBucketEncryptionOperationSerializer(), PutTableBucketEncryptionOperationDeserializer())

    public suspend fun deleteTableBucketEncryption(input: DeleteTableBucketEncryptionRequest): DeleteTableBucketEncryptionResponse =
        execute(input, DeleteTableBucketEncryptionOperationSerializer(), DeleteTableBucketEncryptionOperationDeserializer())

    public suspend fun putTableBucketPolicy(input: PutTableBucketPolicyRequest): PutTableBucketPolicyResponse =
        execute(input, PutTableBucketPolicyOperationSerializer(), PutTableBucketPolicyOperationDeserializer())

    public suspend fun getTableBucketPolicy(input: GetTableBucketPolicyRequest): GetTableBucketPolicyResponse =
        execute(input, GetTableBucketPolicyOperationSerializer(), GetTableBucketPolicyOperationDeserializer())

    public suspend fun deleteTableBucketPolicy(input: DeleteTableBucketPolicyRequest): DeleteTableBucketPolicyResponse =
        execute(input, DeleteTableBucketPolicyOperationSerializer(), DeleteTableBucketPolicyOperationDeserializer())

    public suspend fun putTableBucketMetricsConfiguration(input: PutTableBucketMetricsConfigurationRequest): PutTableBucketMetricsConfigurationResponse =
        execute(input, PutTableBucketMetricsConfigurationOperationSerializer(), PutTableBucketMetricsConfigurationOperationDeserializer())

    public suspend fun deleteTableBucketMetricsConfiguration(input: DeleteTableBucketMetricsConfigurationRequest): DeleteTableBucketMetricsConfigurationResponse =
        execute(input, DeleteTableBucketMetricsConfigurationOperationSerializer(), DeleteTableBucketMetricsConfigurationOperationDeserializer())

    public suspend fun getTableBucketStorageClass(input: GetTableBucketStorageClassRequest): GetTableBucketStorageClassResponse =
        execute(input, GetTableBucketStorageClassOperationSerializer(), GetTableBucketStorageClassOperationDeserializer())

    public suspend fun putTableBucketMaintenanceConfiguration(input: PutTableBucketMaintenanceConfigurationRequest): PutTableBucketMaintenanceConfigurationResponse =
        execute(input, PutTableBucketMaintenanceConfigurationOperationSerializer(), PutTableBucketMaintenanceConfigurationOperationDeserializer())

    public suspend fun getTableBucketMaintenanceConfiguration(input: GetTableBucketMaintenanceConfigurationRequest): GetTableBucketMaintenanceConfigurationResponse =
        execute(input, GetTableBucketMaintenanceConfigurationOperationSerializer(), GetTableBucketMaintenanceConfigurationOperationDeserializer())

    public suspend fun putTableBucketReplication(input: PutTableBucketReplicationRequest): PutTableBucketReplicationResponse =
        execute(input, PutTableBucketReplicationOperationSerializer(), PutTableBucketReplicationOperationDeserializer())

    public suspend fun getTableBucketReplication(input: GetTableBucketReplicationRequest): GetTableBucketReplicationResponse =
        execute(input, GetTableBucketReplicationOperationSerializer(), GetTableBucketReplicationOperationDeserializer())

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        execute(input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())

    public suspend fun listTableBuckets(input: ListTableBucketsRequest): ListTableBucketsResponse =
        execute(input, ListTableBucketsOperationSerializer(), ListTableBucketsOperationDeserializer())

    public suspend fun listNamespaces(input: ListNamespacesRequest): ListNamespacesResponse =
        execute(input, ListNamespacesOperationSerializer(), ListNamespacesOperationDeserializer())

    public suspend fun listTables(input: ListTablesRequest): ListTablesResponse =
        execute(input, ListTablesOperationSerializer(), ListTablesOperationDeserializer())

    public suspend fun createTable(input: CreateTableRequest): CreateTableResponse =
        execute(input, CreateTableOperationSerializer(), CreateTableOperationDeserializer())

    public suspend fun getTable(input: GetTableRequest): GetTableResponse =
        execute(input, GetTableOperationSerializer(), GetTableOperationDeserializer())

    public suspend fun renameTable(input: RenameTableRequest): RenameTableResponse =
        execute(input, RenameTableOperationSerializer(), RenameTableOperationDeserializer())

    public suspend fun updateTableMetadataLocation(input: UpdateTableMetadataLocationRequest): UpdateTableMetadataLocationResponse =
        execute(input, UpdateTableMetadataLocationOperationSerializer(), UpdateTableMetadataLocationOperationDeserializer())

    public suspend fun putTablePolicy(input: PutTablePolicyRequest): PutTablePolicyResponse =
        execute(input, PutTablePolicyOperationSerializer(), PutTablePolicyOperationDeserializer())

    public suspend fun getTableEncryption(input: GetTableEncryptionRequest): GetTableEncryptionResponse =
        execute(input, GetTableEncryptionOperationSerializer(), GetTableEncryptionOperationDeserializer())

    public suspend fun putTableMaintenanceConfiguration(input: PutTableMaintenanceConfigurationRequest): PutTableMaintenanceConfigurationResponse =
        execute(input, PutTableMaintenanceConfigurationOperationSerializer(), PutTableMaintenanceConfigurationOperationDeserializer())

    public suspend fun getTableMaintenanceConfiguration(input: GetTableMaintenanceConfigurationRequest): GetTableMaintenanceConfigurationResponse =
        execute(input, GetTableMaintenanceConfigurationOperationSerializer(), GetTableMaintenanceConfigurationOperationDeserializer())

    public suspend fun getTableMaintenanceJobStatus(input: GetTableMaintenanceJobStatusRequest): GetTableMaintenanceJobStatusResponse =
        execute(input, GetTableMaintenanceJobStatusOperationSerializer(), GetTableMaintenanceJobStatusOperationDeserializer())

    public suspend fun putTableRecordExpirationConfiguration(input: PutTableRecordExpirationConfigurationRequest): PutTableRecordExpirationConfigurationResponse =
        execute(input, PutTableRecordExpirationConfigurationOperationSerializer(), PutTableRecordExpirationConfigurationOperationDeserializer())

    public suspend fun getTableRecordExpirationJobStatus(input: GetTableRecordExpirationJobStatusRequest): GetTableRecordExpirationJobStatusResponse =
        execute(input, GetTableRecordExpirationJobStatusOperationSerializer(), GetTableRecordExpirationJobStatusOperationDeserializer())

    public suspend fun putTableReplication(input: PutTableReplicationRequest): PutTableReplicationResponse =
        execute(input, PutTableReplicationOperationSerializer(), PutTableReplicationOperationDeserializer())

    public suspend fun getTableReplication(input: GetTableReplicationRequest): GetTableReplicationResponse =
        execute(input, GetTableReplicationOperationSerializer(), GetTableReplicationOperationDeserializer())

    public suspend fun getTableReplicationStatus(input: GetTableReplicationStatusRequest): GetTableReplicationStatusResponse =
        execute(input, GetTableReplicationStatusOperationSerializer(), GetTableReplicationStatusOperationDeserializer())
}
