/*
 * Marker type for close arguments; DialogHelper.closeExpandedAd casts it to ExpandParams, its only
 * implementation here.
 */
package com.smaato.sdk.richmedia.widget;

public interface CloseParams {}
