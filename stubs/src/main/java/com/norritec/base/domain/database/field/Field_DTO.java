/*
 * Stand-in for the host framework: the values of a field, kept by property name.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Field_DTO extends AbstractDataTransferObject<Field> {

	public Field_Id getId() {
		return (Field_Id) getAbstractId();
	}
}
