/*
 * Stand-in for the host framework: the values of a navigation option, kept by property name.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class NavigationOption_DTO extends AbstractDataTransferObject<NavigationOption> {

	public NavigationOption_Id getId() {
		return (NavigationOption_Id) getAbstractId();
	}
}
