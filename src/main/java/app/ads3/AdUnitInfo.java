/*
 * Mutable record of four public ad-unit fields, with no methods or checks.
 */
package app.ads3;

public final class AdUnitInfo {
  public int slotIndex;
  public String label;
  public String adUnitId;
  public String placement;
}
