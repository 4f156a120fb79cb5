/*
 * Label and detail row with a TestState, view type 2; the state may be null, as in the ad unit and
 * yield group info rows.
 */
package app.ui2;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

public final class InfoItem implements ListItem {
  public final String detail;
  public final TestState state;
  public final String title;

  public InfoItem(String str, String str2, TestState testState) {
    this.title = str;
    this.detail = str2;
    this.state = testState;
  }

  @Override
  public final int getViewType() {
    return 2;
  }
}
