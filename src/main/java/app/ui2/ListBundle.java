/*
 * Groups a list of rows with an AppLog and an integer position so they can be passed together.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

public final class ListBundle {
  public final AppLog presenter;
  public final List items;
  public final int position;

  public ListBundle(ArrayList arrayList, AppLog appLog, int i) {
    this.items = arrayList;
    this.presenter = appLog;
    this.position = i;
  }
}
