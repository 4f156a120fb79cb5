/*
 * Pairs a Transformer with the input type it accepts and the output type it produces, for
 * type-based lookup.
 */
package media.text.cues;

public final class TransformerEntry {
    public final Class inputType;
    public final Class outputType;
    public final Transformer transformer;

    public TransformerEntry(Class input, Class output, Transformer transformer) {
        this.inputType = input;
        this.outputType = output;
        this.transformer = transformer;
    }
}
