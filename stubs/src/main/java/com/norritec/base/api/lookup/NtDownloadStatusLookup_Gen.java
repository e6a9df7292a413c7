/*
 * Stand-in for the host framework: answers the checks of a value of NtDownloadStatusLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NtDownloadStatusLookup_Gen extends AbstractComponentLookup<NtDownloadStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "NT_DWN_STAT_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(NtDownloadStatusLookup.constants.PENDING);
	}
}
