/*
 * Orders meter configurations by effective date-time, newest first. A later date compares as
 * smaller, so sorting puts the most recent configuration at index 0, and equal dates compare as 0.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;

import java.util.Comparator;

class CompareMtrCfg implements Comparator<MeterConfiguration> {

	@Override
	public int compare(MeterConfiguration o1, MeterConfiguration o2) {

		int comparison = 0;

		if (o1.getEffectiveDateTime().compareTo(o2.getEffectiveDateTime()) > 0) {
			comparison = -1;
		} else if (o1.getEffectiveDateTime().compareTo(o2.getEffectiveDateTime()) < 0) {
			comparison = 1;
		} else {
			comparison = 0;
		}
		return comparison;
	}
}
