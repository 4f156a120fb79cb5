package app.coroutines

/** The scope an actor runs in, and the job that ends it (kotlinx.coroutines). */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias JobHandle = kotlinx.coroutines.Job
