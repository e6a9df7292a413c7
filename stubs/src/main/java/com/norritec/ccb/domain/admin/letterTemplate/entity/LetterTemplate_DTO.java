/*
 * Stand-in for the host framework: the values of a letter template, kept by property name.
 */
package com.norritec.ccb.domain.admin.letterTemplate.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class LetterTemplate_DTO extends AbstractDataTransferObject<LetterTemplate> {

	public LetterTemplate_Id getId() {
		return (LetterTemplate_Id) getAbstractId();
	}
}
