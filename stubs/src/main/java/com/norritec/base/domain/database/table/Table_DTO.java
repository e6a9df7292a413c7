/*
 * Stand-in for the host framework: the values of a table, kept by property name.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class Table_DTO extends AbstractDataTransferObject<Table> {

	public Table_Id getId() {
		return (Table_Id) getAbstractId();
	}
}
