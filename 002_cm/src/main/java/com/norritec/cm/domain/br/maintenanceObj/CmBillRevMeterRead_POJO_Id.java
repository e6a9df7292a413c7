package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
* This one holds the meter reads entered for a bill revision.
* 
* This BO has an owner-owned relationship with CmBillRev
*
*/
public class CmBillRevMeterRead_POJO_Id extends HibernatePOJOCompositeId {
	/**
	 * Setting the parent POJO also replaces the parent id. Setting only the id leaves the cached
	 * POJO as it was.
	 */
	private CmBillRev_POJO _billRevision_;
	private CmBillRev_POJO_Id _billRevision_Id;
	/**
	 *  Register that gets the read
	 */
	private String _registerId;

	public CmBillRev_POJO getBillRevision_(){
		return _billRevision_;
	}

	protected void setBillRevision_(CmBillRev_POJO aValue){
		_billRevision_ = aValue;
		if(aValue == null){
			_billRevision_Id = null;
		}
		else{
			_billRevision_Id = aValue.getId();
		}
	}

	protected void setBillRevision_Id(CmBillRev_POJO_Id anId){
		_billRevision_Id = anId;
	}

	public CmBillRev_POJO_Id getBillRevision_Id(){
		return _billRevision_Id;
	}

	/**
	 * Register that gets the read
	 */
	public String getRegisterId(){
		return _registerId;
	}

	/**
	 * Register that gets the read
	 */
	protected void setRegisterId(String aValue){
		// Upper-cased like CmBillRevMeterRead_Id, so both hold the register id in the same case.
		_registerId=validateAndFormatStringComponent("REG_ID                        ",aValue,10);
		_registerId = _registerId == null ? null : _registerId.toUpperCase();
	}

	public String getEntityName(){
		return "cmBillRevMeterRead";
	}

	public String[] getManyToOneProperties(){
		return new String[]{"billRevision_Id"};
	}

	public String[] getSimpleProperties(){
		return new String[]{"registerId"};
	}

}
