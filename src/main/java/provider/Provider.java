package provider;

import app.callbacks2.Invoker1;

/** Computes the codec of one type: invoke(TypeToken) gives the Serializer, or null. */
public interface Provider extends Invoker1 {
}
