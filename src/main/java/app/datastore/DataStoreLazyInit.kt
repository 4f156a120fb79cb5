package app.datastore

import android.content.Context
import app.cache.EnumSchemaHolder
import app.cache.SchemaBuilder
import app.callbacks2.Invoker0
import app.factory.SchemaFactory
import app.schema.FieldDescriptor
import app.schema.SchemaOptions
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Several no-argument lambdas sharing one class; [id] picks the body that runs.
 * Body 0 resolves the preferences file under the app's files directory,
 * the others build a descriptor.
 */
class DataStoreLazyInit(val id: Int, val first: Any?, val second: Any?) : Lambda<Any>(0), Invoker0 {
    /**
     * The casts of first and second depend on id: body 0 needs a Context and a DataSpec, and a
     * mismatched pair throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val context = first as Context
                val name = (second as DataSpec).name
                val fileName = name + ".preferences_pb"
                // The application context's files directory is used, so any Context passed here
                // gives the same path.
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            1 -> createDescriptor()
            else -> createDescriptor()
        }
    }

    /**
     * Id 1 expects first to be an EnumSchemaHolder and second a String; every other id expects the
     * reverse order.
     */
    fun createDescriptor(): FieldDescriptor {
        return when (id) {
            1 -> {
                val holder = first as EnumSchemaHolder
                // A cached descriptor is returned as is; a built one is not stored back on holder,
                // so each uncached call builds a new one.
                var descriptor = holder.cachedDescriptor as FieldDescriptor?
                // Without a cached descriptor, build one listing every enum constant
                if (descriptor == null) {
                    val serialName = second as String
                    val values = holder.values as Array<Enum<*>>
                    // The builder is sized to the constant count, so an enum with no constants
                    // yields a descriptor with zero elements.
                    val builder = SchemaBuilder(serialName, values.size)
                    descriptor = builder
                    for (value in values) {
                        builder.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> SchemaBuilder.build(
                first as String,
                SchemaOptions.INSTANCE,
                arrayOf<FieldDescriptor>(),
                SchemaFactory(second as EnumSchemaHolder, 14)
            )
        }
    }
}
