/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package huam.hero.offline.roplix;

public final class R$mipmap
{
}
