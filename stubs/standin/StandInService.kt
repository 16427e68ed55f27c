// Stand-in for the table-storage web service: a small in-memory server for the tests and the example.
package standin

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

private const val OWNER = "111122223333"
private const val DEFAULT_PORT = 8750
private val M = ObjectMapper()
private val BUCKET_TYPES = setOf("icebergUnreferencedFileRemoval")
private val TABLE_TYPES = setOf("icebergCompaction", "icebergSnapshotManagement")

private class ApiError(val status: Int, val type: String, message: String) : Exception(message)
private fun bad(m: String) = ApiError(400, "BadRequestException", m)
private fun notFound(m: String) = ApiError(404, "NotFoundException", m)
private fun conflict(m: String) = ApiError(409, "ConflictException", m)

private fun uuid() = UUID.randomUUID().toString()
private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
private fun dec(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)
private fun obj(vararg p: Pair<String, Any?>): ObjectNode = M.createObjectNode().apply {
    p.forEach { (k, v) -> if (v != null) set<JsonNode>(k, M.valueToTree<JsonNode>(v)) }
}
private fun ObjectNode.str(k: String): String? = get(k)?.takeIf { it.isTextual }?.asText()
private fun ObjectNode.node(k: String): ObjectNode? = get(k) as? ObjectNode
private fun ObjectNode.need(k: String): ObjectNode = node(k) ?: throw bad("$k is required")
private fun ObjectNode.needStr(k: String): String = str(k)?.takeIf { it.isNotBlank() } ?: throw bad("$k is required")
private fun disabled(v: JsonNode) = v.path("status").asText() == "disabled"

private class Repl(var config: ObjectNode? = null, var token: String? = null)
private class Namespace(val name: String) { val id = uuid(); val createdAt = now() }

private class Bucket(val name: String, val storage: ObjectNode?, val tags: MutableMap<String, String>) {
    val id = uuid()
    /**
     * Every ARN uses the fixed region word local and the OWNER account, whereas the web service's
     * ARNs carry the real region and account.
     */
    val arn = "arn:aws:s3tables:local:$OWNER:bucket/$name"
    val createdAt = now()
    var encryption: ObjectNode? = null
    var policy: String? = null
    var metrics = false
    val maintenance = sortedMapOf<String, JsonNode>()
    val replication = Repl()
    val namespaces = sortedMapOf<String, Namespace>()
}

private class Table(val bucket: Bucket, var namespace: String, var name: String, val format: String) {
    val arn = "${bucket.arn}/table/${uuid()}"
    val createdAt = now()
    var modifiedAt = createdAt
    var versionToken = uuid()
    var metadataLocation: String? = null
    var policy: String? = null
    val encryption = bucket.encryption
    val warehouse = "s3://${uuid()}--table-s3"
    val maintenance = sortedMapOf<String, JsonNode>()
    var expiration: ObjectNode? = null
    val replication = Repl()
    val tags = mutableMapOf<String, String>()
}

private class Req(val labels: List<String>, val query: Map<String, List<String>>, val body: ObjectNode) {
    operator fun get(i: Int) = labels[i]
    fun q(k: String) = query[k]?.firstOrNull()
    fun match(name: String) = name.startsWith(q("prefix") ?: "")
}

private class StandIn {
    val buckets = linkedMapOf<String, Bucket>()
    val tables = linkedMapOf<String, Table>()

    fun bucket(arn: String?) = buckets[arn ?: throw bad("tableBucketARN is required")] ?: throw notFound("table bucket not found: $arn")
    fun find(b: Bucket, ns: String, name: String) = tables.values.find { it.bucket === b && it.namespace == ns && it.name == name }
    fun table(bucketArn: String, ns: String, name: String) = find(bucket(bucketArn), ns, name) ?: throw notFound("table not found: $ns.$name")
    fun table(arn: String?) = tables[arn ?: throw bad("tableArn is required")] ?: throw notFound("table not found: $arn")
    fun tbl(r: Req) = table(r[0], r[1], r[2])

    fun summary(b: Bucket) = obj(
        "arn" to b.arn, "name" to b.name, "ownerAccountId" to OWNER, "createdAt" to b.createdAt,
        "tableBucketId" to b.id, "type" to "customer",
    )

    fun page(r: Req, maxKey: String, listKey: String, items: List<Pair<String, JsonNode>>): ObjectNode {
        val max = r.q(maxKey)?.let { it.toIntOrNull()?.takeIf { n -> n in 1..1000 } ?: throw bad("invalid $maxKey") } ?: 1000
        val after = r.q("continuationToken")?.let {
            try { String(Base64.getUrlDecoder().decode(it), Charsets.UTF_8) } catch (e: IllegalArgumentException) { throw bad("invalid continuationToken") }
        }
        val rest = items.sortedBy { it.first }.filter { after == null || it.first > after }
        val shown = rest.take(max)
        val token = if (rest.size > max) Base64.getUrlEncoder().withoutPadding().encodeToString(shown.last().first.toByteArray()) else null
        return obj(listKey to shown.map { it.second }, "continuationToken" to token)
    }

    fun checkToken(t: Table, body: ObjectNode) {
        body.str("versionToken")?.let { if (it != t.versionToken) throw conflict("versionToken does not match the current one") }
    }

    fun touch(t: Table) {
        t.versionToken = uuid()
        t.modifiedAt = now()
    }

    fun putMaintenance(map: MutableMap<String, JsonNode>, type: String, types: Set<String>, body: ObjectNode): ObjectNode {
        if (type !in types) throw bad("unknown maintenance type: $type")
        map[type] = body.need("value")
        return obj()
    }

    fun putRepl(rep: Repl, body: ObjectNode): ObjectNode {
        val cfg = body.need("configuration")
        rep.config = cfg
        rep.token = uuid()
        return obj("versionToken" to rep.token, "status" to "Completed")
    }

    fun getRepl(rep: Repl) = obj("configuration" to (rep.config ?: throw notFound("no replication configuration")), "versionToken" to rep.token)

    fun on(pattern: String, h: (Req) -> ObjectNode) = pattern to h

    val routes = listOf(
        on("PUT buckets") { r ->
            val name = r.body.needStr("name")
            // Any non-blank name is accepted; the web service also enforces bucket naming rules on
            // length and characters.
            if (buckets.values.any { it.name == name }) throw conflict("table bucket $name already exists")
            val tags = r.body.node("tags")?.properties()?.associate { it.key to it.value.asText() }.orEmpty()
            val b = Bucket(name, r.body.node("storageClassConfiguration"), tags.toMutableMap())
            b.encryption = r.body.node("encryptionConfiguration")
            buckets[b.arn] = b
            obj("arn" to b.arn)
        },
        on("GET buckets") { r ->
            page(r, "maxBuckets", "tableBuckets", buckets.values.filter { r.match(it.name) }.map { it.name to summary(it) })
        },
        on("GET buckets/{}") { r -> summary(bucket(r[0])) },
        on("DELETE buckets/{}") { r ->
            val b = bucket(r[0])
            if (tables.values.any { it.bucket === b }) throw conflict("table bucket ${b.name} still holds tables")
            buckets.remove(b.arn)
            obj()
        },
        on("PUT buckets/{}/encryption") { r -> bucket(r[0]).encryption = r.body.need("encryptionConfiguration"); obj() },
        on("DELETE buckets/{}/encryption") { r -> bucket(r[0]).encryption = null; obj() },
        on("PUT buckets/{}/policy") { r -> bucket(r[0]).policy = r.body.needStr("resourcePolicy"); obj() },
        on("GET buckets/{}/policy") { r -> obj("resourcePolicy" to (bucket(r[0]).policy ?: throw notFound("no table bucket policy"))) },
        on("DELETE buckets/{}/policy") { r -> bucket(r[0]).policy = null; obj() },
        on("PUT buckets/{}/metrics") { r -> bucket(r[0]).metrics = true; obj() },
        on("DELETE buckets/{}/metrics") { r -> bucket(r[0]).metrics = false; obj() },
        on("GET buckets/{}/storage-class") { r ->
            obj("storageClassConfiguration" to (bucket(r[0]).storage ?: obj("storageClass" to "STANDARD")))
        },
        on("PUT buckets/{}/maintenance/{}") { r -> putMaintenance(bucket(r[0]).maintenance, r[1], BUCKET_TYPES, r.body) },
        on("GET buckets/{}/maintenance") { r -> bucket(r[0]).let { obj("tableBucketARN" to it.arn, "configuration" to it.maintenance) } },
        on("PUT table-bucket-replication") { r -> putRepl(bucket(r.q("tableBucketARN")).replication, r.body) },
        on("GET table-bucket-replication") { r -> getRepl(bucket(r.q("tableBucketARN")).replication) },
        on("DELETE tag/{}") { r ->
            val tags = buckets[r[0]]?.tags ?: tables[r[0]]?.tags ?: throw notFound("resource not found: ${r[0]}")
            tags.keys.removeAll(r.query["tagKeys"].orEmpty().toSet())
            obj()
        },
        on("GET namespaces/{}") { r ->
            page(r, "maxNamespaces", "namespaces", bucket(r[0]).namespaces.values.filter { r.match(it.name) }.map {
                it.name to obj("namespace" to listOf(it.name), "createdAt" to it.createdAt, "createdBy" to OWNER, "ownerAccountId" to OWNER)
            })
        },
        on("GET tables/{}") { r ->
            val b = bucket(r[0])
            val ns = r.q("namespace")
            page(r, "maxTables", "tables", tables.values.filter { it.bucket === b && (ns == null || it.namespace == ns) && r.match(it.name) }.map {
                "${it.name}\u0000${it.namespace}" to obj(
                    "namespace" to listOf(it.namespace), "name" to it.name, "type" to "customer", "tableARN" to it.arn,
                    "createdAt" to it.createdAt, "modifiedAt" to it.modifiedAt,
                )
            })
        },
        on("PUT tables/{}/{}") { r ->
            val b = bucket(r[0])
            val ns = r[1].ifBlank { throw bad("namespace is required") }
            val name = r.body.needStr("name")
            // Any non-blank format is accepted here; the web service takes only ICEBERG.
            val format = r.body.needStr("format")
            if (find(b, ns, name) != null) throw conflict("table $ns.$name already exists")
            // The namespace is created on demand here, whereas the web service requires it to
            // exist and otherwise answers not found.
            b.namespaces.getOrPut(ns) { Namespace(ns) }
            val t = Table(b, ns, name, format)
            tables[t.arn] = t
            obj("tableARN" to t.arn, "versionToken" to t.versionToken)
        },
        on("GET get-table") { r ->
            val t = r.q("tableArn")?.let { table(it) } ?: table(
                r.q("tableBucketARN") ?: throw bad("tableArn or tableBucketARN is required"),
                r.q("namespace") ?: throw bad("namespace is required"),
                r.q("name") ?: throw bad("name is required"),
            )
            obj(
                "createdAt" to t.createdAt, "createdBy" to OWNER, "format" to t.format, "metadataLocation" to t.metadataLocation,
                "modifiedAt" to t.modifiedAt, "modifiedBy" to OWNER, "name" to t.name, "namespace" to listOf(t.namespace),
                "namespaceId" to t.bucket.namespaces[t.namespace]?.id, "ownerAccountId" to OWNER, "tableARN" to t.arn,
                "tableBucketId" to t.bucket.id, "type" to "customer", "versionToken" to t.versionToken, "warehouseLocation" to t.warehouse,
            )
        },
        on("PUT tables/{}/{}/{}/rename") { r ->
            val t = tbl(r)
            checkToken(t, r.body)
            val ns = (r.body.str("newNamespaceName") ?: t.namespace).ifBlank { throw bad("newNamespaceName is blank") }
            val name = (r.body.str("newName") ?: t.name).ifBlank { throw bad("newName is blank") }
            if (find(t.bucket, ns, name).let { it != null && it !== t }) throw conflict("table $ns.$name already exists")
            // The target namespace is likewise created on demand rather than required to exist.
            t.bucket.namespaces.getOrPut(ns) { Namespace(ns) }
            t.namespace = ns
            t.name = name
            touch(t)
            obj()
        },
        on("PUT tables/{}/{}/{}/metadata-location") { r ->
            val t = tbl(r)
            val location = r.body.needStr("metadataLocation")
            // A missing versionToken skips the check, whereas the web service requires one for
            // this call.
            checkToken(t, r.body)
            t.metadataLocation = location
            touch(t)
            obj("name" to t.name, "tableARN" to t.arn, "namespace" to listOf(t.namespace), "versionToken" to t.versionToken, "metadataLocation" to location)
        },
        on("PUT tables/{}/{}/{}/policy") { r -> tbl(r).policy = r.body.needStr("resourcePolicy"); obj() },
        on("GET tables/{}/{}/{}/encryption") { r ->
            obj("encryptionConfiguration" to (tbl(r).encryption ?: throw notFound("table has no encryption configuration")))
        },
        on("PUT tables/{}/{}/{}/maintenance/{}") { r -> putMaintenance(tbl(r).maintenance, r[3], TABLE_TYPES, r.body) },
        on("GET tables/{}/{}/{}/maintenance") { r -> tbl(r).let { obj("tableARN" to it.arn, "configuration" to it.maintenance) } },
        on("GET tables/{}/{}/{}/maintenance-job-status") { r ->
            val t = tbl(r)
            if (t.maintenance.isEmpty()) throw notFound("no maintenance configuration")
            obj("tableARN" to t.arn, "status" to t.maintenance.mapValues { obj("status" to if (disabled(it.value)) "Disabled" else "Not_Yet_Run") })
        },
        on("PUT table-record-expiration") { r -> table(r.q("tableArn")).expiration = r.body.need("value"); obj() },
        on("GET table-record-expiration-job-status") { r ->
            val v = table(r.q("tableArn")).expiration ?: throw notFound("no record expiration configuration")
            obj("status" to if (disabled(v)) "Disabled" else "NotYetRun")
        },
        on("PUT table-replication") { r -> putRepl(table(r.q("tableArn")).replication, r.body) },
        on("GET table-replication") { r -> getRepl(table(r.q("tableArn")).replication) },
        on("GET replication-status") { r ->
            val t = table(r.q("tableArn"))
            val cfg = t.replication.config ?: throw notFound("no replication configuration")
            obj("sourceTableArn" to t.arn, "destinations" to cfg.path("rules").flatMap { it.path("destinations") }.map {
                obj("destinationTableBucketArn" to it.path("destinationTableBucketARN").asText(), "replicationStatus" to "pending")
            })
        },
    )

    fun dispatch(method: String, segments: List<String>, query: Map<String, List<String>>, body: ObjectNode): ObjectNode {
        for ((pattern, handler) in routes) {
            val parts = pattern.split(' ', '/')
            if (parts[0] != method || parts.size - 1 != segments.size) continue
            val pairs = parts.drop(1).zip(segments)
            if (pairs.all { (p, s) -> p == "{}" || p == s }) {
                return handler(Req(pairs.filter { it.first == "{}" }.map { it.second }, query, body))
            }
        }
        throw notFound("no such route: $method /${segments.joinToString("/")}")
    }

    /**
     * No request signature or credentials are checked, unlike the web service, which rejects
     * unsigned requests.
     */
    fun handle(ex: HttpExchange) {
        val (status, out) = try {
            val segments = ex.requestURI.rawPath.split('/').drop(1).map(::dec)
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
                .groupBy({ dec(it.substringBefore('=')) }, { dec(it.substringAfter('=', "")) })
            val bytes = ex.requestBody.readBytes()
            val body = if (bytes.isEmpty()) obj() else M.readTree(bytes) as? ObjectNode ?: throw bad("request body must be a JSON object")
            200 to synchronized(this) { dispatch(ex.requestMethod, segments, query, body) }
        } catch (e: Exception) {
            val err = when (e) {
                is ApiError -> e
                is JsonProcessingException, is IllegalArgumentException -> bad(e.message ?: "bad request")
                else -> ApiError(500, "InternalServerErrorException", e.toString())
            }
            err.status to obj("__type" to err.type, "message" to err.message)
        }
        val bytes = M.writeValueAsBytes(out)
        ex.responseHeaders.set("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

fun startStandIn(port: Int): HttpServer {
    val service = StandIn()
    return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { service.handle(it) }
        start()
    }
}

fun main(args: Array<String>) {
    val server = startStandIn(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
    println("stand-in service listening on http://127.0.0.1:${server.address.port}")
    Thread.currentThread().join()
}
