// Stand-in for the app's GraphQL server, which can't be had here: an HTTP server on 127.0.0.1 that answers
// `<base>/graphql` (guests, sign-in) and `<base>/graphql/mobile` (Authorization: Bearer <token>) with
// graphql-java against schema.graphqls, reading and changing the Store seeded from data.json, and that
// keeps the objects the app's OSS client puts and gets (`<base>/<bucket>/<key>`) for the STS answers it
// hands out, and the assessment's result page that submitAssessment answers (`<base>/vip/assessment_result`).
// Payments answer unpaid unless a test says otherwise (setPaymentAnswer).
package server

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLError
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherResult
import graphql.language.BooleanValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLEnumType
import graphql.schema.GraphQLList
import graphql.schema.GraphQLNonNull
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLOutputType
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLSchema
import graphql.schema.GraphQLType
import graphql.schema.GraphQLTypeUtil
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.InterfaceWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.UnionWiringEnvironment
import graphql.schema.idl.WiringFactory
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import java.util.UUID

class GraphQLServerStandIn(dir: File = File("stubs/server")) {

    /** An error the app reads from `errors[0].extensions.code` (BusinessErrorCode or a plain one). */
    class ApiError(val code: Int, message: String) : RuntimeException(message)

    private class Session(val userId: String?, val guest: Boolean, val expiresAt: Long)

    val store = Store(File(dir, "data.json"))
    private val schemaText = File(dir, "schema.graphqls").readText()
    private val gson = GsonBuilder().serializeNulls().create()
    private val sessions = HashMap<String, Session>()
    private val latestToken = HashMap<String, String>()
    private val captchas = HashMap<String, String>()
    /** The object store; the seed's pictures (`http://127.0.0.1/<bucket>/...png`) are the placeholder beside this file. */
    private val objects = HashMap<String, ByteArray>().apply {
        val picture = File(dir, "placeholder.png").readBytes()
        Regex("http://127\\.0\\.0\\.1(/[^\"]+\\.png)").findAll(File(dir, "data.json").readText()).forEach { put(it.groupValues[1], picture) }
    }
    private var http: HttpServer? = null
    private lateinit var schema: GraphQLSchema
    private lateinit var graphQL: GraphQL
    private var paid = false
    var baseUrl = ""
        private set

    /** Binds a free port of 127.0.0.1 and returns the base URL that the app's `endpoint` setting takes. */
    fun start(): String {
        schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schemaText), wiring())
        graphQL = GraphQL.newGraphQL(schema).build()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            try {
                when (exchange.requestURI.path) {
                    "/graphql" -> answerGraphQL(exchange, false)
                    "/graphql/mobile" -> answerGraphQL(exchange, true)
                    "/vip/assessment_result" -> answerAssessmentResult(exchange)
                    else -> answerObject(exchange)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                reply(exchange, 500, "text/plain", (t.message ?: "error").toByteArray())
            }
        }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}"
        log("listening on $baseUrl")
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Test only: what the payment and purchase checks answer from now on (unpaid until a test sets it). */
    fun setPaymentAnswer(paid: Boolean) {
        this.paid = paid
    }

    /** The captcha last "sent" to a phone number, as the log shows it to the user. */
    fun captchaSentTo(phone: String): String? = synchronized(this) { captchas[phone] }

    private fun log(line: String) = println("[graphql stand-in] $line")

    // ---- HTTP

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray, headers: Map<String, String> = emptyMap()) {
        exchange.responseHeaders.add("Content-Type", type)
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val empty = exchange.requestMethod == "HEAD" || status == 204
        exchange.sendResponseHeaders(status, if (empty) -1 else body.size.toLong())
        if (!empty) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    private fun answerGraphQL(exchange: HttpExchange, mobile: Boolean) {
        val request: Map<String, Any?> = gson.fromJson(
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            object : TypeToken<Map<String, Any?>>() {}.type
        )
        val result: Map<String, Any?> = try {
            val session = if (mobile) sessionOf(exchange.requestHeaders.getFirst("Authorization")) else null
            @Suppress("UNCHECKED_CAST")
            val input = ExecutionInput.newExecutionInput(request["query"] as String)
                .operationName(request["operationName"] as String?)
                .variables((request["variables"] as Map<String, Any?>?) ?: emptyMap())
                .graphQLContext(if (session != null) mapOf<Any, Any>("session" to session) else emptyMap())
                .build()
            synchronized(this) { graphQL.execute(input).toSpecification() }
        } catch (e: ApiError) {
            mapOf("errors" to listOf(mapOf("message" to e.message, "extensions" to mapOf("code" to e.code))))
        }
        // The seed's addresses (http://127.0.0.1/...) are this server's own.
        reply(exchange, 200, "application/json", gson.toJson(plain(result)).replace("http://127.0.0.1/", "$baseUrl/").toByteArray())
    }

    /** Plain maps and lists, which Gson writes without reflection. */
    private fun plain(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap()) { it.key.toString() to plain(it.value) }
        is Iterable<*> -> v.mapTo(ArrayList()) { plain(it) }
        else -> v
    }

    /** The assessment's result page that submitAssessment answers (`?child_id=..&score=..`): the child's score. */
    private fun answerAssessmentResult(exchange: HttpExchange) {
        val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        val child = synchronized(this) { store[query["child_id"]]?.get("nickname") } ?: "Your child"
        val page = "<html><head><title>Assessment result</title></head><body><p>$child's score: ${query["score"]}</p></body></html>"
        reply(exchange, 200, "text/html; charset=utf-8", page.toByteArray())
    }

    /** The OSS object store: PUT, GET, HEAD and DELETE of `/<bucket>/<key>`. */
    private fun answerObject(exchange: HttpExchange) {
        val key = exchange.requestURI.path
        val headers = mapOf("x-oss-request-id" to UUID.randomUUID().toString())
        when (exchange.requestMethod) {
            "PUT", "POST" -> {
                val bytes = exchange.requestBody.readBytes()
                synchronized(objects) { objects[key] = bytes }
                log("stored object $key (${bytes.size} bytes)")
                reply(exchange, 200, "text/plain", ByteArray(0), headers + ("ETag" to "\"${hex(md5(bytes)).uppercase()}\""))
            }
            "DELETE" -> {
                synchronized(objects) { objects.remove(key) }
                reply(exchange, 204, "text/plain", ByteArray(0), headers)
            }
            else -> {
                val bytes = synchronized(objects) { objects[key] }
                if (bytes == null) {
                    val error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>"
                    reply(exchange, 404, "application/xml", error.toByteArray(), headers)
                } else {
                    reply(exchange, 200, "application/octet-stream", bytes, headers + ("ETag" to "\"${hex(md5(bytes)).uppercase()}\""))
                }
            }
        }
    }

    // ---- tokens

    private fun sessionOf(authorization: String?): Session {
        val token = authorization?.removePrefix("Bearer")?.trim()
        if (token.isNullOrEmpty()) throw ApiError(10002, "no token")
        val session = synchronized(this) { sessions[token] } ?: throw ApiError(10003, "unknown token")
        if (session.expiresAt <= System.currentTimeMillis() / 1000) throw ApiError(10001, "token expired")
        if (session.userId != null && latestToken[session.userId] != token) throw ApiError(10005, "signed in on another device")
        return session
    }

    /** A JWT-shaped token (the app reads `type` and `exp` from its payload). */
    private fun newToken(userId: String?, guest: Boolean): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val expiresAt = System.currentTimeMillis() / 1000 + 30 * 24 * 3600
        val payload = gson.toJson(mapOf("sub" to (userId ?: ""), "type" to if (guest) "GUEST" else "USER", "exp" to expiresAt, "jti" to UUID.randomUUID().toString()))
        val token = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + "." + enc.encodeToString(md5(payload.toByteArray()))
        sessions[token] = Session(userId, guest, expiresAt)
        if (userId != null) latestToken[userId] = token
        return token
    }

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    // ---- schema wiring

    private fun wiring(): RuntimeWiring {
        val resolver = TypeResolver { env ->
            val name = (env.getObject<Any?>() as? Map<*, *>)?.get("__typename") as? String
            val abstract = GraphQLTypeUtil.unwrapAll(env.fieldType)
            name?.let { env.schema.getObjectType(it) }
                ?: if (abstract is graphql.schema.GraphQLUnionType) abstract.types.first() as GraphQLObjectType
                else env.schema.getImplementations(abstract as graphql.schema.GraphQLInterfaceType).first()
        }
        val fetcher = DataFetcher { env -> fetch(env) }
        val builder = RuntimeWiring.newRuntimeWiring().wiringFactory(object : WiringFactory {
            override fun providesTypeResolver(environment: InterfaceWiringEnvironment) = true
            override fun getTypeResolver(environment: InterfaceWiringEnvironment) = resolver
            override fun providesTypeResolver(environment: UnionWiringEnvironment) = true
            override fun getTypeResolver(environment: UnionWiringEnvironment) = resolver
            override fun getDefaultDataFetcher(environment: FieldWiringEnvironment) = fetcher
        })
        listOf("URI", "DateTime", "Time", "Region", "Date", "Color", "ISBN", "UUID", "Timezone", "Locale").forEach { name ->
            builder.scalar(GraphQLScalarType.newScalar().name(name).coercing(PlainScalar).build())
        }
        return builder.build()
    }

    /** The custom scalars travel as their text. */
    private object PlainScalar : Coercing<Any, Any> {
        @Deprecated("graphql-java") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult.toString()
        @Deprecated("graphql-java") override fun parseValue(input: Any): Any = input
        @Deprecated("graphql-java") override fun parseLiteral(input: Any): Any = when (input) {
            is StringValue -> input.value
            is IntValue -> input.value.toString()
            is FloatValue -> input.value.toString()
            is BooleanValue -> input.isValue.toString()
            else -> input.toString()
        }
    }

    // ---- fetching

    private fun fetch(env: DataFetchingEnvironment): Any? = try {
        val value = when (env.parentType.let { (it as GraphQLObjectType).name }) {
            "Query" -> rootQuery(env)
            "Mutation" -> mutate(env)
            // a book is collected when its group is on the signed-in parent's shelf
            else -> if (env.field.name == "isCollected" && me(env) != null) onShelf(env) else (env.getSource<Any?>() as? Map<*, *>)?.get(env.field.name)
        }
        fit(env.fieldType, value, env.arguments)
    } catch (e: ApiError) {
        val error: GraphQLError = GraphqlErrorBuilder.newError(env).message(e.message).extensions(mapOf("code" to e.code)).build()
        DataFetcherResult.newResult<Any?>().error(error).build()
    }

    private fun onShelf(env: DataFetchingEnvironment): Boolean {
        val group = (env.getSource<Any?>() as Map<*, *>)["dalteNixGroup"]
        return (me(env)!!["bookshelves"] as? List<*>).orEmpty().any { store.sameObject((store.deref(it) as? Map<*, *>)?.get("dalteNixGroup"), group) }
    }

    private val paging = setOf("first", "after", "last", "before", "page", "pageSize", "number")

    /** Fits a stored value to the field's type: references followed, lists filtered and paged, non-null gaps zeroed. */
    private fun fit(type: GraphQLOutputType, raw: Any?, args: Map<String, Any?>): Any? {
        val bare = GraphQLTypeUtil.unwrapNonNull(type)
        val value = store.deref(raw) ?: return if (type is GraphQLNonNull) zero(bare) else null
        if (bare is GraphQLList) {
            val list = filter((value as? List<*> ?: listOf(value)).map { store.deref(it) }, args, false)
            val first = (args["first"] as? Number)?.toInt() ?: (args["number"] as? Number)?.toInt()
            return if (first != null) list.take(first) else list
        }
        if (bare is GraphQLObjectType && bare.getFieldDefinition("nodes") != null && value is List<*>) {
            return connection(filter(value.map { store.deref(it) }, args, false), args)
        }
        return value
    }

    private fun connection(items: List<Any?>, args: Map<String, Any?>): Obj {
        val pageSize = (args["pageSize"] as? Number)?.toInt()
        val start = (args["after"] as? String)?.toIntOrNull()?.plus(1)
            ?: (args["page"] as? Number)?.toInt()?.let { (it - 1).coerceAtLeast(0) * (pageSize ?: items.size) } ?: 0
        val count = (args["first"] as? Number)?.toInt() ?: pageSize ?: items.size
        val page = items.drop(start).take(count)
        return mutableMapOf(
            "nodes" to page,
            "edges" to page.mapIndexed { i, node -> mapOf("cursor" to "${start + i}", "node" to node) },
            "totalCount" to items.size,
            "pageInfo" to mapOf(
                "hasNextPage" to (start + page.size < items.size), "hasPreviousPage" to (start > 0),
                "startCursor" to "$start", "endCursor" to "${start + page.size - 1}"
            )
        )
    }

    /** Keeps the items whose fields match the arguments (a blank one keeps all); `value`/`keyword` search names and titles. */
    private fun filter(items: List<Any?>, args: Map<String, Any?>, strict: Boolean): List<Any?> {
        var out = items
        for ((key, arg) in args) {
            if (arg == null || arg == "" || key in paging) continue
            if (key == "value" || key == "keyword") {
                out = out.filter { o -> listOf("name", "title").any { ((o as? Map<*, *>)?.get(it) as? String)?.contains(arg.toString(), true) == true } }
            } else if (strict || out.any { (it as? Map<*, *>)?.containsKey(key) == true && sameKind(it[key], arg) }) {
                out = out.filter { matches((it as? Map<*, *>)?.get(key), arg) }
            }
        }
        return out
    }

    /** An enum argument (home(type: STORY)) filters only a field of its own enum, not another enum of the same name. */
    private fun sameKind(field: Any?, arg: Any?): Boolean {
        val enums = schema.allTypesAsList.filterIsInstance<GraphQLEnumType>()
        val kind = enums.filter { e -> e.values.any { it.name == arg } }
        return kind.isEmpty() || kind.any { e -> e.values.any { it.name == field } }
    }

    private fun matches(field: Any?, arg: Any?): Boolean {
        val value = store.deref(field)
        return when {
            arg is List<*> -> arg.any { matches(value, it) }
            value is List<*> -> value.any { matches(it, arg) }
            value is Map<*, *> -> value["id"]?.toString() == arg.toString() || value["value"]?.toString() == arg.toString()
            else -> value?.toString() == arg.toString()
        }
    }

    /** The value a non-null field takes when the store holds none for it. */
    private fun zero(type: GraphQLType): Any? = when (type) {
        is GraphQLList -> emptyList<Any>()
        is GraphQLEnumType -> type.values.first().name
        is GraphQLScalarType -> when (type.name) {
            "Int" -> 0
            "Float" -> 0.0
            "Boolean" -> false
            "DateTime" -> Instant.now().toString()
            "Date" -> LocalDate.now().toString()
            "Time" -> "00:00"
            "Region" -> "CN"
            else -> ""
        }
        else -> mutableMapOf<String, Any?>()
    }

    private fun me(env: DataFetchingEnvironment): Obj? {
        val session = env.graphQlContext.get<Session?>("session") ?: return null
        return store[session.userId]
    }

    private fun account(env: DataFetchingEnvironment): Obj = me(env) ?: throw ApiError(10003, "sign in first")

    private fun typeName(type: GraphQLType) = (GraphQLTypeUtil.unwrapAll(type) as graphql.schema.GraphQLNamedType).name

    /** Whether a stored object can stand as a value of the type (itself, or a member of the interface/union). */
    private fun fits(obj: Any?, type: GraphQLType): Boolean {
        val name = (obj as? Map<*, *>)?.get("__typename") ?: return false
        val bare = GraphQLTypeUtil.unwrapAll(type)
        return when (bare) {
            is GraphQLObjectType -> bare.name == name
            is graphql.schema.GraphQLInterfaceType -> schema.getImplementations(bare).any { it.name == name }
            is graphql.schema.GraphQLUnionType -> bare.types.any { it.name == name }
            else -> false
        }
    }

    private fun rootQuery(env: DataFetchingEnvironment): Any? {
        val name = env.field.name
        val args = env.arguments
        val me = me(env)
        when {
            name == "checkCaptcha" -> return mapOf("result" to (captchas[args["name"]] == args["captcha"]))
            name == "registered" -> return mapOf("result" to (userByMobile(args["mobile"]) != null))
            // a parent looked up by phone (invite, apply to join): one not registered is an error, as at sign-in
            name == "user" && !(args["mobile"] as? String).isNullOrEmpty() -> return userByMobile(args["mobile"]) ?: throw ApiError(300010052, "this phone number is not registered")
            name.endsWith("Sts") -> return sts(env)
            name.endsWith("Search") -> return search(name.removeSuffix("Search"), args["value"].toString())
            // the albums bound to the robot are kept with the parent (collectToBoundAlbum): those of the category
            name == "boundAlbums" -> return (me?.get(name) as? List<*>).orEmpty().filter { matches((store.deref(it) as Map<*, *>)["categories"], args["categoryId"]) }
            // the parent's clock-in page: the current one (if any) and its history
            name == "currentReadingClockIn" -> return me?.get(name).let { mapOf(name to it, "readingClockIns" to listOfNotNull(it)) }
            // a temporary id of the signed-in parent, by which a robot set up over Bluetooth or sound binds to them
            name == "tempUser" -> return mutableMapOf<String, Any?>("__typename" to "TempUser", "user" to store.ref(account(env))).also { store.add(it) }
            // the set-up sound of the Wi-Fi details and the temporary id, under this server's address
            name == "sinVoice" -> return mapOf("voiceUrl" to "$baseUrl/media/audio/sinvoice_${args["tempId"]}.mp3")
        }
        // by an argument that names a stored object: that object, or its field of this name
        args.entries.filter { typeName(env.fieldDefinition.getArgument(it.key).type) == "ID" }.firstNotNullOfOrNull { store[it.value] }?.let { obj ->
            return if (fits(obj, env.fieldType)) obj else obj[name]
        }
        if (me != null && (me.containsKey(name) || fits(me, env.fieldType) && args.values.all { it == null })) {
            return me[name] ?: me
        }
        // A root field seeded per value of its argument (home(type:), rootCategory(categoryType:)): that value's entries.
        val seeded = store.query[name]
        if (seeded is Map<*, *> && !seeded.containsKey("__typename")) return args.values.firstNotNullOfOrNull { seeded[it] } ?: emptyList<Any?>()
        if (store.query.containsKey(name)) return seeded
        if (args.values.all { it == null }) return null
        // A list no one keeps (searchTracksByTags): the stored objects of its nodes' kind that match the arguments.
        (GraphQLTypeUtil.unwrapAll(env.fieldType) as? GraphQLObjectType)?.getFieldDefinition("nodes")?.let { return filter(store.all(typeName(it.type)), args, true) }
        val found = filter(store.all(typeName(env.fieldType)), args, true)
        return if (GraphQLTypeUtil.unwrapNonNull(env.fieldType) is GraphQLList) found else found.firstOrNull()
    }

    /** albumSearch, trackSearch, dalteNixSearch (picture-book groups): the kind's objects whose title or name holds the words, as blocks linking to them. */
    private fun search(kind: String, words: String): List<Obj> {
        val type = if (kind == "dalteNix") "DalteNixGroup" else kind.replaceFirstChar { it.uppercase() }
        return store.all(type).mapNotNull { obj ->
            val shown = if (type == "DalteNixGroup") store.deref(obj["currentDalteNix"]) as Map<*, *> else obj
            val title = (shown["title"] ?: shown["name"]).toString()
            if (!title.contains(words, ignoreCase = true)) return@mapNotNull null
            mutableMapOf<String, Any?>(
                "__typename" to if (type == "Track") "TrackBlock" else "MiddleImageBlock", "id" to obj["id"], "title" to title,
                "type" to if (type == "Track") "TRACK" else "MIDDLE_IMAGE", "link" to when (type) {
                    "Track" -> "luka://native/story/track_detail?id=${obj["id"]}"
                    "Album" -> "luka://native/story/album_detail?id=${obj["id"]}"
                    else -> "luka://native/picture_book/picture_book_detail?id=${obj["id"]}"
                }, "coverUrl" to shown["coverUrl"], "status" to shown["status"]
            )
        }
    }

    private fun userByMobile(mobile: Any?) = store.all("User").firstOrNull { it["mobile"] == mobile }

    private fun sts(env: DataFetchingEnvironment): Obj {
        val me = me(env)
        val bare = GraphQLTypeUtil.unwrapAll(env.fieldType)
        val kinds = when (bare) {
            is graphql.schema.GraphQLInterfaceType -> schema.getImplementations(bare).map { it.name }
            is graphql.schema.GraphQLUnionType -> bare.types.map { it.name }
            else -> listOf(typeName(bare))
        }
        val concrete = kinds.firstOrNull { it.startsWith(env.field.name, ignoreCase = true) } ?: kinds.first()
        // the chat's voices are put and fetched under one path of the parent's
        val folder = "users/${me?.get("id") ?: "guest"}/${if (concrete == "GalnoRioStsType") "galnoRio" else UUID.randomUUID()}"
        return mutableMapOf<String, Any?>(
            "__typename" to concrete,
            "accessKeyId" to UUID.randomUUID().toString(), "accessKeySecret" to UUID.randomUUID().toString(),
            "securityToken" to UUID.randomUUID().toString(), "expiration" to Instant.now().plusSeconds(3600).toString(),
            "endpoint" to baseUrl, "bucket" to (store.query["ossBucket"] ?: "media"),
        ).apply {
            // The app puts its files under these paths as key prefixes (avatarPath + "user/...", recordVoicePath + "book_<id>/...").
            listOf("path", "contentJsonPath", "coverPath", "imagePath", "voicePath", "avatarPath", "recordVoicePath", "uploadPath").forEach { put(it, "$folder/") }
        }
    }

    // ---- mutations

    private val updates = listOf("update", "set", "toggle", "open", "unlock", "report", "approve", "reject", "assessment", "submit", "checkGoods")
    private val appends = listOf("collect", "add", "create", "join", "bind", "invite", "import", "publish", "upload")
    private val removals = listOf("delete", "remove", "cancel", "kickout", "leave", "unbind")

    /** A class schedule's content from its mutation's classScheduleContent argument. */
    private fun scheduleContent(args: Map<String, Any?>) = (args["classScheduleContent"] as List<*>).map { it as Map<*, *> }.map {
        mutableMapOf<String, Any?>("__typename" to "ClassScheduleContent", "startTime" to it["startTime"], "endTime" to it["endTime"], "week" to it["week"], "resource" to "@${it["courseId"]}")
    }

    private fun mutate(env: DataFetchingEnvironment): Any? {
        val name = env.field.name
        val args = env.arguments
        when (name) {
            "sendCaptcha" -> {
                val code = (100000 + (Math.random() * 900000).toInt()).toString()
                captchas[args["name"] as String] = code
                log("captcha for ${args["region"]} ${args["name"]}: $code")
                return mapOf("result" to true)
            }
            "signUp" -> {
                checkCaptcha(args)
                if (userByMobile(args["name"]) != null) throw ApiError(400, "this phone number is registered already")
                val user = mutableMapOf<String, Any?>(
                    "__typename" to "User", "mobile" to args["name"], "region" to args["region"], "password" to args["password"],
                    "nickname" to args["name"], "familyLoops" to mutableListOf<Any?>()
                )
                store.add(user)
                return token(user["id"] as String)
            }
            "signIn" -> {
                val user = userByMobile(args["name"])
                if (user == null) {
                    val deviceId = args["name"] as String
                    val signature = Base64.getEncoder().encodeToString(hex(md5(deviceId.toByteArray())).toByteArray())
                    if (args["password"] != signature) throw ApiError(300010052, "this phone number is not registered")
                    return mapOf("token" to newToken(null, true), "tokenType" to "APP")
                }
                if (user["password"] != args["password"]) throw ApiError(400, "wrong password")
                return token(user["id"] as String)
            }
            "resetPassword" -> {
                checkCaptcha(args)
                val user = userByMobile(args["name"]) ?: throw ApiError(300010052, "this phone number is not registered")
                user["password"] = args["password"]
                return token(user["id"] as String)
            }
            "signOut" -> {
                sessions.values.removeIf { it.userId == account(env)["id"] }
                return mapOf("result" to true)
            }
            "deleteUser" -> {
                // The account goes: its sessions, its places in families and its record.
                val me = account(env)
                sessions.values.removeIf { it.userId == me["id"] }
                (me["familyLoops"] as? List<*>).orEmpty().forEach { family -> ((store.deref(family) as Map<*, *>)["members"] as MutableList<*>).removeIf { store.sameObject((it as Map<*, *>)["user"], me) } }
                store.remove(me["id"] as String)
                return mapOf("result" to true)
            }
            "checkPassword" -> return mapOf("result" to (account(env)["password"] == args["password"]))
            "updateUserPassword" -> {
                val me = account(env)
                if (me["password"] != args["password"]) throw ApiError(400, "wrong password")
                me["password"] = args["newPassword"]
                return mapOf("result" to true)
            }
            "updateFingerReading" -> {
                // The switch is the robot's finger reading's openWordFingerReading, as the app reads it back.
                val reading = part(store[args["robotId"]] ?: throw ApiError(400, "no such robot"), env.fieldType) ?: throw ApiError(400, "no finger reading")
                reading["openWordFingerReading"] = args["fingerReading"]
                return reading
            }
            "updateRobotLanguage" -> {
                // The robot's language becomes the one of its supported languages that the id names.
                val info = args["languageInfo"] as Map<*, *>
                val robot = store[info["robotId"]] ?: throw ApiError(400, "no such robot")
                robot["currentLanguage"] = (robot["supportedLanguages"] as? List<*>).orEmpty()
                    .firstOrNull { (it as Map<*, *>)["id"] == info["languageId"] } ?: throw ApiError(400, "no such language")
                return mapOf("currentLanguage" to robot["currentLanguage"])
            }
            "createQuavoVex" -> {
                val me = account(env)
                val child = (args["childInfo"] as Map<*, *>).entries.associate { it.key as String to it.value }.toMutableMap()
                child["__typename"] = "Child"
                val role = role(args["memberRoleName"])
                    ?: mutableMapOf("__typename" to "Role", "name" to args["memberRoleName"])
                val family = mutableMapOf<String, Any?>(
                    "__typename" to "QuavoVex", "child" to store.add(child), "robots" to mutableListOf<Any?>(),
                    "members" to mutableListOf<Any?>(mutableMapOf("__typename" to "Member", "isAdmin" to true, "role" to role, "user" to store.ref(me), "createdAt" to Instant.now().toString())),
                    "pendingRequests" to mutableListOf<Any?>()
                )
                val ref = store.add(family)
                me["currentQuavoVex"] = ref
                @Suppress("UNCHECKED_CAST")
                (me.getOrPut("familyLoops") { mutableListOf<Any?>() } as MutableList<Any?>).add(ref)
                return family
            }
            "bindCourse" -> {
                // A course added to a family (its child): bound from then on, for that family too.
                val course = store[args["courseId"]] ?: throw ApiError(400, "no such course")
                course["isBindCourse"] = true
                @Suppress("UNCHECKED_CAST")
                (course["courseBindFamilyLoops"] as? List<*>).orEmpty().map { it as Obj }
                    .filter { store.sameObject(it["child"], "@${args["childId"]}") }.forEach { it["status"] = "BOUND" }
                return mapOf("id" to course["id"])
            }
            "joinQuavoVex" -> {
                // A request to join waits in the family's pending requests until a member processes it.
                val family = store[args["quavoVexId"]] ?: throw ApiError(400, "no such family")
                val role = role(args["role"])
                val request = mutableMapOf<String, Any?>(
                    "__typename" to "QuavoVexRequest", "applicant" to store.ref(account(env)), "quavoVex" to store.ref(family),
                    "role" to role, "status" to "APPLY", "createdAt" to Instant.now().toString()
                )
                @Suppress("UNCHECKED_CAST")
                val pending = family.getOrPut("pendingRequests") { mutableListOf<Any?>() } as MutableList<Any?>
                pending.add(store.add(request))
                family["pendingRequestCount"] = pending.size
                // The family's admins are told of it.
                val notice = store.add(mutableMapOf<String, Any?>("__typename" to "QuavoVexJoinRequestNotification", "pendingRequest" to store.ref(request), "quavoVex" to store.ref(family), "createdAt" to Instant.now().toString()))
                @Suppress("UNCHECKED_CAST")
                (family["members"] as List<*>).map { it as Map<*, *> }.filter { it["isAdmin"] == true }
                    .forEach { ((store.deref(it["user"]) as Obj).getOrPut("notifications") { mutableListOf<Any?>() } as MutableList<Any?>).add(notice) }
                return request
            }
            "setCurrentQuavoVex" -> {
                // The family the parent's app works in from then on.
                val family = store[args["quavoVexId"]] ?: throw ApiError(400, "no such family")
                account(env)["currentQuavoVex"] = store.ref(family)
                return family
            }
            "inviteUserToQuavoVex" -> {
                // The invited parent is a member from then on, in the role given, and is told by whom.
                val family = store[args["quavoVexId"]] ?: throw ApiError(400, "no such family")
                val user = store[args["userId"]] ?: throw ApiError(400, "no such user")
                val role = role(args["role"])
                @Suppress("UNCHECKED_CAST")
                val members = family["members"] as MutableList<Any?>
                val inviter = members.map { it as Map<*, *> }.first { store.sameObject(it["user"], account(env)) }
                members.add(mutableMapOf("__typename" to "Member", "isAdmin" to false, "role" to role, "user" to store.ref(user), "createdAt" to Instant.now().toString()))
                @Suppress("UNCHECKED_CAST")
                (user.getOrPut("familyLoops") { mutableListOf<Any?>() } as MutableList<Any?>).add(store.ref(family))
                val notice = mutableMapOf<String, Any?>("__typename" to "QuavoVexInvitationNotification", "quavoVex" to store.ref(family), "processedBy" to inviter, "createdAt" to Instant.now().toString())
                @Suppress("UNCHECKED_CAST")
                (user.getOrPut("notifications") { mutableListOf<Any?>() } as MutableList<Any?>).add(store.add(notice))
                return family
            }
            "setNotificationProcessed" -> {
                // A processed notification leaves the user's list.
                (account(env)["notifications"] as? MutableList<*>)?.removeIf { store.sameObject(it, args["id"]) }
                return mapOf("id" to args["id"])
            }
            "kickoutUserFromQuavoVex" -> {
                // The user leaves the family's members and the family leaves the user's families.
                val family = store[args["quavoVexId"]] ?: throw ApiError(400, "no such family")
                val user = store[args["userId"]] ?: throw ApiError(400, "no such user")
                (family["members"] as MutableList<*>).removeIf { store.sameObject((it as Map<*, *>)["user"], user) }
                (user["familyLoops"] as? MutableList<*>)?.removeIf { store.sameObject(it, family) }
                return family
            }
            "updateMemberRole" -> {
                // The signed-in member's role in the family of the child.
                val family = store.all("QuavoVex").firstOrNull { store.sameObject(it["child"], args["childId"]) } ?: throw ApiError(400, "no such child")
                val member = (family["members"] as List<*>).map { it as Obj }.firstOrNull { store.sameObject(it["user"], account(env)) } ?: throw ApiError(400, "not a member")
                member["role"] = role(args["role"])
                return member
            }
            "rejectQuavoVexJoinRequest", "approveQuavoVexJoinRequest" -> {
                // The request leaves the family's pending ones; an approved applicant becomes a member.
                val request = store[args["requestId"]] ?: throw ApiError(400, "no such request")
                val family = store.deref(request["quavoVex"]) as Obj
                @Suppress("UNCHECKED_CAST")
                val pending = family["pendingRequests"] as MutableList<Any?>
                pending.removeIf { store.sameObject(it, request) }
                family["pendingRequestCount"] = pending.size
                if (name == "rejectQuavoVexJoinRequest") {
                    request["status"] = "DISAGREE"
                    return request
                }
                request["status"] = "AGREE"
                request["processedBy"] = store.ref(account(env))
                @Suppress("UNCHECKED_CAST")
                (family["members"] as MutableList<Any?>).add(mutableMapOf(
                    "__typename" to "Member", "isAdmin" to false, "role" to request["role"], "user" to request["applicant"], "createdAt" to Instant.now().toString()
                ))
                @Suppress("UNCHECKED_CAST")
                ((store.deref(request["applicant"]) as Obj).getOrPut("familyLoops") { mutableListOf<Any?>() } as MutableList<Any?>).add(store.ref(family))
                return mapOf("id" to request["id"], "quavoVex" to family)
            }
            "createClassSchedule" -> {
                // The robot's own class schedule: the albums named, each at its week day and time.
                val robot = store[args["robotId"]] ?: throw ApiError(400, "no such robot")
                val schedule = mutableMapOf<String, Any?>("__typename" to "ClassSchedule", "name" to "", "content" to scheduleContent(args))
                robot["classSchedule"] = store.add(schedule)
                return schedule
            }
            "updateClassSchedule" -> {
                // The schedule's albums, in place: those named, each at its week day and time.
                val schedule = store[args["id"]] ?: throw ApiError(400, "no such class schedule")
                schedule["content"] = scheduleContent(args)
                return schedule
            }
            "importClassSchedule" -> {
                // The robot's class schedule becomes a copy of the official one.
                val official = store[args["id"]] ?: throw ApiError(400, "no such class schedule")
                val robot = store[args["robotId"]] ?: throw ApiError(400, "no such robot")
                val content = (official["content"] as? List<*>).orEmpty().map { (it as Map<*, *>).toMutableMap().apply { this["__typename"] = "ClassScheduleContent" } }
                val schedule = mutableMapOf<String, Any?>("__typename" to "ClassSchedule", "name" to official["name"], "content" to content)
                robot["classSchedule"] = store.add(schedule)
                return schedule
            }
            "createReadingClockIn" -> {
                // The child's clock-in of a rule: it starts on the chosen day and runs the rule's days.
                val input = args["readingInfo"] as Map<*, *>
                val rule = store[input["ruleId"]] ?: throw ApiError(400, "no such rule")
                val me = account(env)
                val days = (rule["days"] as Number).toInt()
                val start = LocalDate.parse(input["startDate"].toString().take(10))
                val clockIn = mutableMapOf<String, Any?>(
                    "__typename" to "ReadingClockIn", "child" to (store.deref(me["currentQuavoVex"]) as Obj)["child"], "readingRule" to store.ref(rule),
                    "startDate" to start.toString(), "endDate" to start.plusDays(days - 1L).toString(), "totalDays" to days,
                    "remainingDays" to maxOf(0, start.toEpochDay() - LocalDate.now().toEpochDay()).toInt(),
                    "status" to if (start.isAfter(LocalDate.now())) "START_SOON" else "IN_PROGRESS", "readingRecords" to mutableListOf<Any?>()
                )
                me["currentReadingClockIn"] = store.add(clockIn)
                return mapOf("currentReadingClockIn" to clockIn)
            }
            "joinChildRanking", "cancelChildRanking" -> {
                // The child of the parent's current family joins or leaves the reading rankings.
                val family = store.deref(account(env)["currentQuavoVex"]) as Obj
                (store.deref(family["child"]) as Obj)["isJoinRanking"] = name == "joinChildRanking"
                return family
            }
            "addCommentLike", "cancelCommentLike" -> {
                // The parent's like of a comment: its mark and its like count.
                val comment = store[args["commentId"]] ?: throw ApiError(400, "no such comment")
                val like = name == "addCommentLike"
                if (comment["isLike"] != like) comment["likeTotal"] = ((comment["likeTotal"] as? Number)?.toInt() ?: 0) + if (like) 1 else -1
                comment["isLike"] = like
                return comment
            }
            "createComment" -> {
                // The parent's comment on a topic, or reply to a comment, listed under what it answers.
                val target = store[args["resourceId"]] ?: throw ApiError(400, "no such topic or comment")
                val comment = mutableMapOf<String, Any?>(
                    "__typename" to "Comment", "sender" to store.ref(account(env)), "message" to mapOf("__typename" to "TextMessage", "content" to args["content"]),
                    "commentTime" to Instant.now().toString(), "commentTotal" to 0, "isLike" to false, "likeTotal" to 0
                )
                @Suppress("UNCHECKED_CAST")
                (target.getOrPut("comments") { mutableListOf<Any?>() } as MutableList<Any?>).add(store.add(comment))
                return comment
            }
            "updateIndividuationStatus" -> {
                account(env)["individuationStatus"] = args["status"]
                return mapOf("result" to true)
            }
            "signInEarnCoinsEvent" -> {
                // The daily check-in: once a day, 10 coins (the seed's open day has no date: a Date the store lacks is today).
                val me = account(env)
                @Suppress("UNCHECKED_CAST")
                val days = me.getOrPut("signInActivityStatus") { mutableListOf<Any?>() } as MutableList<Any?>
                days.firstOrNull { (it as Map<*, *>)["date"] == LocalDate.now().toString() }?.let { return it }
                earn(me, 10.0, "Daily sign-in")
                return mutableMapOf<String, Any?>("__typename" to "SignInActivityStatus", "date" to LocalDate.now().toString(), "status" to true, "coins" to 10).also { days.add(it) }
            }
            "reportEarnCoinsEvent" -> {
                // A task done: the parent's own copy of the tasks has it complete, its coins earned once.
                val me = account(env)
                val tasks = me.getOrPut("earnCoinsActivities") { gson.fromJson(gson.toJson(store.query["earnCoinsActivities"]), List::class.java) } as List<*>
                @Suppress("UNCHECKED_CAST")
                val task = tasks.firstOrNull { (it as Map<*, *>)["id"] == args["id"] } as? Obj ?: throw ApiError(400, "no such task")
                @Suppress("UNCHECKED_CAST")
                val button = task["button"] as Obj
                if (button["status"] != "COMPLETE") earn(me, (task["coins"] as Number).toDouble() - (task["completedCoins"] as Number).toDouble(), task["name"])
                task["completedCoins"] = task["coins"]
                button["status"] = "COMPLETE"
                return task
            }
            "uploadGalnoRioMsg" -> {
                // A chat message from the parent's app to the family's device.
                val input = args["galnoRioMsgInput"] as Map<*, *>
                val body = (input["audio"] as? Map<*, *>)?.let { it + ("__typename" to "GalnoRioAudioMsg") } ?: mapOf("__typename" to "GalnoRioTextMsg", "text" to input["text"])
                val msg = mutableMapOf<String, Any?>(
                    "__typename" to "UploadGalnoRioMsg", "createdAt" to chatTime.format(java.util.Date()),
                    "sender" to mapOf("type" to "APP", "operator" to store.ref(account(env))),
                    "receiver" to mapOf("type" to "DEVICE", "operator" to "@${input["receiverId"]}"),
                    "message" to body + ("type" to input["messageType"])
                )
                @Suppress("UNCHECKED_CAST")
                (store.query.getOrPut("galnoRioMsgs") { mutableListOf<Any?>() } as MutableList<Any?>).add(store.add(msg))
                return msg
            }
            "createRecordBook", "updateRecordBook" -> {
                // A parent's own book takes its input's bookName as its name and is stamped with the time (as the app's
                // book mapper parses it); a new one is in training until its voice comes.
                val book = (if (name == "createRecordBook") append(env) else update(env)) as Obj
                book["name"] = book.remove("bookName") ?: book["name"]
                book["updatedAt"] = chatTime.format(java.util.Date())
                book.putIfAbsent("status", "IN_TRAINING")
                return book
            }
            "createUserRecordVoice" -> {
                // A parent's voice for a book: its zip was put under the voice STS path, "<path>book_<bookId>/<md5>.zip".
                val me = account(env)
                val key = synchronized(objects) { objects.keys.firstOrNull { it.endsWith("/book_${args["bookId"]}/${args["md5"]}.zip") } }
                    ?: throw ApiError(400, "no voice uploaded")
                val voice = mutableMapOf<String, Any?>(
                    "__typename" to "UserRecordVoice", "book" to "@${args["bookId"]}", "owner" to store.ref(me),
                    "md5" to args["md5"], "recordTime" to Instant.now().toString(), "voicePath" to baseUrl + key
                )
                @Suppress("UNCHECKED_CAST")
                (me.getOrPut("recordVoiceConnection") { mutableListOf<Any?>() } as MutableList<Any?>).add(store.add(voice))
                return voice
            }
            "submitAssessment" -> {
                // The child's answers scored against the questions' right options; the result is a web page of the score.
                val answers = args["assessments"] as List<*>
                val right = answers.count { (it as Map<*, *>)["optionSelectedNo"] == store[it["id"]]?.get("rightOptionNo") }
                return mapOf("url" to "http://127.0.0.1/vip/assessment_result?child_id=${args["childId"]}&score=${right * 100 / answers.size.coerceAtLeast(1)}")
            }
            "createOrder", "pay", "createRechargeOrder" -> return order(env)
            "updateDalteNixMode" -> {
                // The voice the robot reads a book in: the book's current mode, and that mode's current voice.
                val book = store[args["id"]] ?: throw ApiError(400, "no such book")
                val mode = store[args["mode_id"]] ?: throw ApiError(400, "no such mode")
                book["currentDalteNixMode"] = store.ref(mode)
                mode["currentVoice"] = store.ref(store[args["voice_id"]] ?: throw ApiError(400, "no such voice"))
                return store.deref(book["dalteNixGroup"])
            }
            "checkGoodsOrderResult" -> {
                val order = store[args["orderSn"]] ?: throw ApiError(400, "no such order")
                order["orderStatus"] = if (paid) "PAY_SUCCESS" else "PAY_INIT"
                return order
            }
            "checkPaymentResult" -> {
                val order = store[args["orderSn"]] ?: throw ApiError(400, "no such order")
                order["rechargeStatus"] = if (paid) "SUCCESS" else "OBLIGATION"
                return order
            }
        }
        return when {
            updates.any { name.startsWith(it) } -> update(env)
            appends.any { name.startsWith(it) } -> append(env)
            removals.any { name.startsWith(it) } -> remove(env)
            else -> update(env)
        }
    }

    /** The chat's time stamps, with the zone offset as the app's micro-chat parser reads it (+0800). */
    private val chatTime = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    private fun checkCaptcha(args: Map<String, Any?>) {
        if (captchas[args["name"]] != args["captcha"]) throw ApiError(400, "wrong captcha")
        captchas.remove(args["name"])
    }

    /** Coins the parent earns: the balance and today's income grow, and the income record heads the records. */
    @Suppress("UNCHECKED_CAST")
    private fun earn(me: Obj, coins: Double, name: Any?) {
        val account = me["coinsAccount"] as Obj
        account["coins"] = (account["coins"] as Number).toDouble() + coins
        account["todayIncomeCoins"] = (account["todayIncomeCoins"] as Number).toDouble() + coins
        (me.getOrPut("coinsDetails") { mutableListOf<Any?>() } as MutableList<Any?>)
            .add(0, mutableMapOf("__typename" to "CoinsIncomeInfo", "type" to "INCOME", "name" to name, "coins" to coins, "incomeTime" to Instant.now().toString()))
    }

    /** The role of the store's roles that bears the name, as a reference. */
    private fun role(name: Any?) = (store.query["roles"] as List<*>).firstOrNull { (store.deref(it) as Map<*, *>)["name"] == name }

    private fun token(userId: String) = mapOf("token" to newToken(userId, false), "tokenType" to "APP")

    /** An order for goods or coins: it stays unpaid until a check finds it paid (setPaymentAnswer). */
    private fun order(env: DataFetchingEnvironment): Any? {
        val me = account(env)
        val args = env.arguments
        @Suppress("UNCHECKED_CAST")
        val goods = (args["goods"] as? List<Map<String, Any?>>)?.map { g -> g.values.firstNotNullOfOrNull { store[it] } }?.firstOrNull()
            ?: store[args["rechargeGradientId"]] ?: store[args["productId"]]
        // A voice paid in coins (pay) is a goods order named after its book, at its payment info's coins.
        val book = store.deref(goods?.get("dalteNix")) as? Map<*, *>
        val info = goods?.get("paymentInfo") as? Map<*, *>
        val coins = goods?.get("coins") ?: goods?.get("actualCoins") ?: info?.get("actualCoins")
        val order = mutableMapOf<String, Any?>(
            "__typename" to if (env.field.name == "pay") "OrderDetail" else typeName(env.fieldType), "orderStatus" to "PAY_INIT", "rechargeStatus" to "OBLIGATION",
            "paymentChannel" to (args["paymentChannel"] ?: "IAP"), "goodsName" to (goods?.get("name") ?: goods?.get("title") ?: book?.get("name") ?: ""),
            "goodsIcon" to (goods?.get("coverUrl") ?: book?.get("coverUrl")), "goodsCount" to 1, "isFeedback" to false, "payTime" to null,
            "actualCash" to goods?.get("price"), "actualCoins" to coins, "coins" to coins, "originalCoins" to (goods?.get("originalCoins") ?: info?.get("originalCoins") ?: coins),
            "goodsSubname" to (goods?.get("modeName") ?: goods?.get("introduction")),
            "cashInfo" to goods?.get("cashInfo"), "presentCoins" to goods?.get("presentCoins"), "rechargeDateTime" to Instant.now().toString()
        )
        val ref = store.add(order)
        order["orderSn"] = order["id"]
        @Suppress("UNCHECKED_CAST")
        (me.getOrPut("orders") { mutableListOf<Any?>() } as MutableList<Any?>).add(ref)
        return if (GraphQLTypeUtil.unwrapNonNull(env.fieldType) is GraphQLList) listOf(order) else order
    }

    /** The arguments with input objects spread out, and the stored objects they name. */
    private fun flat(args: Map<String, Any?>): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        args.forEach { (k, v) -> if (v is Map<*, *>) v.forEach { (ik, iv) -> out[ik as String] = iv } else out[k] = v }
        return out
    }

    private fun isIdKey(key: String) = key == "id" || key.endsWith("Id") || key.endsWith("ID") || key.endsWith("_id") || key == "idSet"

    private fun owner(env: DataFetchingEnvironment, values: Map<String, Any?>): Obj =
        listOf("childId", "robotId", "quavoVexId", "courseId", "resourceId").firstNotNullOfOrNull { store[values[it]] } ?: account(env)

    private fun update(env: DataFetchingEnvironment): Any? {
        val values = flat(env.arguments)
        val named = values.entries.filter { isIdKey(it.key) }.mapNotNull { store[it.value] }
        val obj = named.firstOrNull { part(it, env.fieldType) != null } ?: named.firstOrNull() ?: account(env)
        val target = part(obj, env.fieldType) ?: newPart(obj, env) ?: wrappedPart(obj, env) ?: obj
        values.forEach { (k, v) -> if (k != "id" && (!isIdKey(k) || target.containsKey(k))) target[k] = v }
        return answer(target, env)
    }

    /** The part of an object that a mutation of another type changes (a robot's light setting, ...). */
    private fun part(obj: Obj, type: GraphQLOutputType): Obj? {
        if (fits(obj, type)) return obj
        for (v in obj.values) {
            val items = (v as? List<*>) ?: listOf(v)
            items.map { store.deref(it) }.firstOrNull { fits(it, type) }?.let {
                @Suppress("UNCHECKED_CAST")
                return it as Obj
            }
        }
        return null
    }

    /** The part of the object that an answer wrapping it (a robot's night mode, ...) names by its field. */
    @Suppress("UNCHECKED_CAST")
    private fun wrappedPart(obj: Obj, env: DataFetchingEnvironment): Obj? =
        (GraphQLTypeUtil.unwrapAll(env.fieldType) as? GraphQLObjectType)?.fieldDefinitions
            ?.firstNotNullOfOrNull { store.deref(obj[it.name]).takeIf { v -> fits(v, it.type) } } as Obj?

    /** A setting the object lacks yet (a robot's automatic listening, ...), added where its kind are kept. */
    @Suppress("UNCHECKED_CAST")
    private fun newPart(obj: Obj, env: DataFetchingEnvironment): Obj? {
        val type = GraphQLTypeUtil.unwrapAll(env.fieldType) as? GraphQLObjectType ?: return null
        if (type.name.equals(env.field.name, ignoreCase = true)) return null
        val part = mutableMapOf<String, Any?>("__typename" to type.name)
        val list = obj["extendFunctions"] as? MutableList<Any?>
        if (list != null) list.add(part) else obj[type.name.replaceFirstChar { it.lowercase() }] = part
        return part
    }

    /** The list of the owner that a collect/add or delete/remove mutation names (collectToBookshelf: bookshelves). */
    @Suppress("UNCHECKED_CAST")
    private fun ownerList(owner: Obj, mutation: String): MutableList<Any?> {
        val noun = mutation.replaceFirst(Regex("^[a-z]+(To|From)?"), "").replace("Batch", "").replaceFirstChar { it.lowercase() }
        val key = listOf(noun, noun + "s", noun.removeSuffix("f") + "ves", noun.removeSuffix("y") + "ies", noun + "es")
            .firstOrNull { owner[it] is List<*> } ?: (noun + "s")
        return owner.getOrPut(key) { mutableListOf<Any?>() } as MutableList<Any?>
    }

    private fun append(env: DataFetchingEnvironment): Any? {
        val values = flat(env.arguments)
        val owner = owner(env, values)
        val list = ownerList(owner, env.field.name)
        val ids = listOf("idSet", "tracks", "dalteNixVoices").flatMap { values[it] as? List<*> ?: emptyList() }.ifEmpty { listOfNotNull(values["id"]) }
        val added: List<Any?> = if (ids.isNotEmpty()) {
            ids.mapNotNull { store[it] }.onEach { obj -> if (list.none { store.sameObject(it, obj) || names(it, obj) }) list.add(itemFor(list, obj)) }
        } else {
            val obj = values.toMutableMap()
            obj["__typename"] = typeName(env.fieldType)
            obj["createdAt"] = Instant.now().toString()
            list.add(store.add(obj))
            listOf(obj)
        }
        return answerAll(added, env)
    }

    /** Whether a list item is a node naming the object (a favourites or bookshelf node). */
    private fun names(item: Any?, obj: Obj) = (store.deref(item) as? Map<*, *>)?.values?.any { it is String && it.startsWith("@") && store.sameObject(it, obj) } == true

    /** The object's reference, or a new node naming it where the list holds nodes (favourites: {resource, track}). */
    private fun itemFor(list: List<Any?>, obj: Obj): Any? {
        val node = list.map { store.deref(it) }.firstOrNull { (it as? Map<*, *>)?.get("__typename").toString().endsWith("Node") } as? Map<*, *>
            ?: return store.ref(obj)
        val item = node.entries.associateTo(mutableMapOf<String, Any?>()) { (k, v) -> k as String to if (v is String && v.startsWith("@")) store.ref(obj) else null }
        item.remove("id")
        item["__typename"] = node["__typename"]
        item["createdAt"] = Instant.now().toString()
        return store.add(item)
    }

    private fun remove(env: DataFetchingEnvironment): Any? {
        val values = flat(env.arguments)
        val owner = owner(env, values)
        val ids = listOf("idSet", "tracks", "dalteNixVoices").flatMap { values[it] as? List<*> ?: emptyList() }
            .ifEmpty { listOfNotNull(values["id"] ?: values["robotId"] ?: values["userId"] ?: values["quavoVexId"]) }
        val removed = ids.mapNotNull { store[it] }
        val list = ownerList(owner, env.field.name)
        list.removeIf { item -> removed.any { store.sameObject(item, it) || names(item, it) } }
        if (owner === me(env)) owner.values.forEach { v -> if (v is MutableList<*>) v.removeIf { item -> removed.any { store.sameObject(item, it) || names(item, it) } } }
        return answerAll(removed.ifEmpty { listOf(owner) }, env)
    }

    private fun answerAll(objects: List<Any?>, env: DataFetchingEnvironment): Any? =
        if (GraphQLTypeUtil.unwrapNonNull(env.fieldType) is GraphQLList) objects.map { answer(it, env) } else objects.firstOrNull()?.let { answer(it, env) }

    private fun fitsLeaf(value: Any?, type: GraphQLOutputType): Boolean {
        val bare = GraphQLTypeUtil.unwrapAll(type)
        return bare !is GraphQLEnumType || bare.values.any { it.name == value }
    }

    /** The mutation's answer: the changed object, or an answer of the mutation's own type built from it. */
    private fun answer(target: Any?, env: DataFetchingEnvironment): Any? {
        if (fits(target, env.fieldType)) return target
        val type = GraphQLTypeUtil.unwrapAll(env.fieldType) as? GraphQLObjectType
            ?: throw ApiError(400, "no such ${typeName(env.fieldType)}")
        val source = target as? Map<*, *> ?: emptyMap<String, Any?>()
        val out = LinkedHashMap<String, Any?>()
        for (field in type.fieldDefinitions) {
            out[field.name] = when {
                fits(source, field.type) -> source
                source.containsKey(field.name) && fitsLeaf(source[field.name], field.type) -> source[field.name]
                field.name == "result" || field.name == "success" -> true
                field.name == "ids" -> listOfNotNull(source["id"])
                else -> null
            }
        }
        return out
    }
}
