// Stand-in for a library base class (obfuscated u6bb_2) that the SCAR adapter base keeps and other code extends.
package kotlin.jvm.internal;

public class u6bb_2 {
}
