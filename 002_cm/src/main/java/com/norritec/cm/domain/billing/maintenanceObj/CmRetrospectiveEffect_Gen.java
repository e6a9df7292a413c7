package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;

/** Extendable Business Entity */

@SuppressWarnings({})
public abstract class CmRetrospectiveEffect_Gen extends AbstractBusinessEntity<CmRetrospectiveEffect> {

	// The cast holds only when the concrete subclass also implements CmRetrospectiveEffect.
	protected CmRetrospectiveEffect thisEntity() {
		return (CmRetrospectiveEffect) this;
	}
	// Generated Properties



	public CmRetrospectiveEffect_Id getId() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	// Every accessor in this class throws UnsupportedOperationException. A subclass that fails to
	// override one compiles but fails only when that method is called.
	public Money getCalculatedAmount() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public Money getBsegTariffAmt() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public Money getCurrentAmount() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public RetroStatusFlgLookup getRetroStatusFlg() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	// The account is returned as an entity, with no id getter. The other references each have an
	// id getter and a fetch method.
	public Account getAccount() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public ServiceAgreement_Id getServiceAgreementId() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	public ServiceAgreement fetchServiceAgreement() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public Bill_Id getBillId() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	public Bill fetchBill() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public AdjustmentType_Id getAdjustmentTypeId() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	public AdjustmentType fetchAdjustmentType() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}



	public Adjustment_Id getAdjustmentId() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	public Adjustment fetchAdjustment() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}





	// Two setDTO overloads, typed and generic. Both must be overridden, since either may be
	// called.
	public void setDTO(CmRetrospectiveEffect_DTO lowestDto) {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	public CmRetrospectiveEffect_DTO getDTO() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	public void setDTO(DataTransferObject<CmRetrospectiveEffect> dto) {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

	// Deletion fails the same way until overridden.
	public void delete() {
		//This method should be overridden by generated persistence code
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code" );
        
	}

}
