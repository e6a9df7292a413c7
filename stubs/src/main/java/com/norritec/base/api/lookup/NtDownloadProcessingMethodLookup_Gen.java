/*
 * Stand-in for the host framework: answers the checks of a value of NtDownloadProcessingMethodLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NtDownloadProcessingMethodLookup_Gen extends AbstractComponentLookup<NtDownloadProcessingMethodLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "NT_DWN_PROC_METH_FLG";
	}
}
