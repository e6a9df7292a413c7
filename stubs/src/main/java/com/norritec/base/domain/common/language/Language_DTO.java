/*
 * Stand-in for the host framework: the values of a language, kept by property name.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Language_DTO extends AbstractDataTransferObject<Language> {

	public Language_Id getId() {
		return (Language_Id) getAbstractId();
	}
}
