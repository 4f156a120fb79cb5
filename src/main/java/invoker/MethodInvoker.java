package invoker;

import app.callbacks2.Invoker2;

/** Computes the codec of one type with type-argument codecs: invoke(TypeToken, List) gives the Serializer, or null. */
public interface MethodInvoker extends Invoker2 {
}
