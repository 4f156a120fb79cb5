// Stand-in for com.kwai.network.library.switchconfig.model.AllianceSwitchModel (Kwai ads SDK).
package com.kwai.network.library.switchconfig.model;

public class AllianceSwitchModel {
}
