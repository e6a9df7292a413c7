/*
 * Gives the entity's key, column getters, DTO methods and owning lists default bodies that throw
 * UnsupportedOperationException, so a concrete subclass has to override them. CmBillRevBills_Per
 * overrides the getters, getDTO, the DataTransferObject form of setDTO and getOwningLists.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class CmBillRevBills_Gen extends
	AbstractBusinessEntity<CmBillRevBills> {
    /**
     * The cast succeeds only in a subclass that also implements CmBillRevBills, such as
     * CmBillRevBills_Per; this class does not implement it itself.
     */
    protected CmBillRevBills thisEntity() {
	return (CmBillRevBills) this;
    }

    public CmBillRevBills_Id getId() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public String getBillRevBillsEx1() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public Date getStartDate() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public String getBillType() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public Date getEndDate() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public void setDTO(CmBillRevBills_DTO lowestDto) {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public CmBillRevBills_DTO getDTO() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<CmBillRevBills> dto) {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }

    /**
     * Must return the lists that own this entity; CmBillRevBills_Per returns the parent's child
     * list.
     */
    public List<SimpleEntityList<CmBillRevBills>> getOwningLists() {
	throw new UnsupportedOperationException(
		"This method should be overridden by generated persistence code");
    }
}
