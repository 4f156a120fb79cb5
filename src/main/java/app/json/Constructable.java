package app.json;

/** Makes a new instance of one type (the object constructors that a JSON type adapter uses). */
public interface Constructable {
    Object construct();
}
