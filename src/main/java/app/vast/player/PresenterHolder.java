/*
 * Empty marker type; consumers cast a holder to PresenterTarget to reach its presenter.
 */
package app.vast.player;

public interface PresenterHolder {}
