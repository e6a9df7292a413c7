/*
 * Describes a retrospective-effect record stored in CM_RTRO_SPECT and keyed by a bill segment,
 * together with the property metadata used to build conditions over it. The interface gives read
 * access to three money amounts, a status lookup and references to an account, service agreement,
 * bill, adjustment type and adjustment. Most references come as an id getter paired with a fetch
 * method that resolves the entity. The shared static properties holder maps each logical property
 * to its table and column. Other holders reach related entities by chaining through the lookOn
 * methods, and ReferenceProperty lets other entities refer to this one.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;

/** Extendable Business Entity */
@SuppressWarnings({"deprecation","rawtypes","unchecked"})
public interface CmRetrospectiveEffect extends CompositeKeyedBusinessEntity<CmRetrospectiveEffect>, SessionManagedEntity {

//Generated Properties
public static final EntityProperties properties = new EntityProperties();

public CmRetrospectiveEffect_Id getId();
// Resolves the bill segment that makes up the key returned by getId.
public com.norritec.ccb.domain.billing.billSegment.entity.BillSegment fetchIdBillSegment();

public com.norritec.base.api.datatypes.Money getCalculatedAmount();

public com.norritec.base.api.datatypes.Money getBsegTariffAmt();

public com.norritec.base.api.datatypes.Money getCurrentAmount();

public com.norritec.cm.api.lookup.RetroStatusFlgLookup getRetroStatusFlg();

// Unlike the other references, the account is returned directly as an entity, with no id getter or
// fetch method.
public com.norritec.ccb.domain.customerinfo.account.entity.Account getAccount();

public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id getServiceAgreementId();
public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement fetchServiceAgreement();

public com.norritec.ccb.domain.billing.bill.entity.Bill_Id getBillId();
public com.norritec.ccb.domain.billing.bill.entity.Bill fetchBill();

public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id getAdjustmentTypeId();
public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType fetchAdjustmentType();

public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id getAdjustmentId();
public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment fetchAdjustment();

public CmRetrospectiveEffect_DTO  getDTO();


// Holds one descriptor per persisted property. A holder built with a referencing property
// describes this entity as reached through that reference rather than as a root.
public class EntityProperties extends PropertyHolder<CmRetrospectiveEffect> {
	
	public EntityProperties (Property<CmRetrospectiveEffect> referencingProperty) {

		super(referencingProperty);
	}

	/**
	 * Only the static properties field uses this constructor, passing null because that holder is
	 * not reached through any other entity's reference.
	 */
	private EntityProperties() {
		
		super(null);
	}
	
	public String getEntityName() {
		
		return "cmRetrospectiveEffect";
	}
	
	public final Property[] getAllProperties() {
		
		// Returns a copy of the array, so callers cannot reorder or replace entries of the shared
		// ALL_PROPERTIES list.
		return ALL_PROPERTIES.clone();
	}
	
	/**
	 * The money properties map calculatedAmount to CALC_AMT, bsegTariffAmt to BSG_TRF_AMT and
	 * currentAmount to ADJ_AMT, so for currentAmount the logical name and the column differ.
	 */
	public final MoneyProperty calculatedAmount = new MoneyProperty(
		new SinglePropertyStaticMetadata(this, "calculatedAmount", "CM_RTRO_SPECT                 ", "CALC_AMT                      ", false ,15, 2));
	public final MoneyProperty bsegTariffAmt = new MoneyProperty(
		new SinglePropertyStaticMetadata(this, "bsegTariffAmt", "CM_RTRO_SPECT                 ", "BSG_TRF_AMT                   ", false ,15, 2));
	public final MoneyProperty currentAmount = new MoneyProperty(
		new SinglePropertyStaticMetadata(this, "currentAmount", "CM_RTRO_SPECT                 ", "ADJ_AMT                       ", false ,15, 2));
	public final LookupProperty<RetroStatusFlgLookup> retroStatusFlg = new LookupProperty<RetroStatusFlgLookup>(
		new SinglePropertyStaticMetadata(this, "retroStatusFlg", "CM_RTRO_SPECT                 ", "RTRO_STATUS_FLG               ", false ,4, 0));
	/**
	 * accountId is the one non-key reference whose last flag is false; serviceAgreementId, billId,
	 * adjustmentTypeId and adjustmentId pass true in that position.
	 */
	public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(this, "accountId", "CM_RTRO_SPECT                 ", "CMR_ACCT_FK ", "CM  ", false, false);

	 /** Associated property to account by reference accountId*/
	 public final Account.EntityProperties lookOnAccount() {
		// Each call returns a new holder chained to accountId, so properties taken from it
		// describe the account reached through this record's account reference.
		return new Account.EntityProperties(accountId);	
	}
	 public final ServiceAgreement.EntityProperties.ReferenceProperty serviceAgreementId = new ServiceAgreement.EntityProperties.ReferenceProperty(this, "serviceAgreementId", "CM_RTRO_SPECT                 ", "CMR_SA_ID_FK", "CM  ", false, true);

	 /** Associated property to ServiceAgreement by reference serviceAgreementId*/
	 public final ServiceAgreement.EntityProperties lookOnServiceAgreement() {
		return new ServiceAgreement.EntityProperties(serviceAgreementId);	
	}
	 public final Bill.EntityProperties.ReferenceProperty billId = new Bill.EntityProperties.ReferenceProperty(this, "billId", "CM_RTRO_SPECT                 ", "CMR_BILL_FK ", "CM  ", false, true);

	 /** Associated property to Bill by reference billId*/
	 public final Bill.EntityProperties lookOnBill() {
		return new Bill.EntityProperties(billId);	
	}
	 public final AdjustmentType.EntityProperties.ReferenceProperty adjustmentTypeId = new AdjustmentType.EntityProperties.ReferenceProperty(this, "adjustmentTypeId", "CM_RTRO_SPECT                 ", "CMR_ADJTP_FK", "CM  ", false, true);

	 /** Associated property to AdjustmentType by reference adjustmentTypeId*/
	 public final AdjustmentType.EntityProperties lookOnAdjustmentType() {
		return new AdjustmentType.EntityProperties(adjustmentTypeId);	
	}
	 public final Adjustment.EntityProperties.ReferenceProperty adjustmentId = new Adjustment.EntityProperties.ReferenceProperty(this, "adjustmentId", "CM_RTRO_SPECT                 ", "CMR_ADJID_FK", "CM  ", false, true);

	 /** Associated property to Adjustment by reference adjustmentId*/
	 public final Adjustment.EntityProperties lookOnAdjustment() {
		return new Adjustment.EntityProperties(adjustmentId);	
	}
	 /**
	  * Describes the composite key as a whole, while billSegmentId describes the column that holds
	  * it; both are listed in ALL_PROPERTIES.
	  */
	 public final IdProperty<CmRetrospectiveEffect> id = new IdProperty<CmRetrospectiveEffect>(this, "CM_RTRO_SPECT                 ", "CMR_BSEG_PK ", "CM  ");

	 /** Primary key physical property, reference billSegmentId */
	 public final BillSegment.EntityProperties.ReferenceProperty billSegmentId = new BillSegment.EntityProperties.ReferenceProperty(this, "billSegmentId", "CM_RTRO_SPECT                 ", "CMR_BSEG_FK ", "CM  ", true, false);

	 /** Associated property to BillSegment by reference billSegmentId*/
	 public final BillSegment.EntityProperties lookOnParentBillSegment() {
		return new BillSegment.EntityProperties(billSegmentId);	
	}
	/**
	 * Must stay below every property field: Java runs field initializers in source order, so
	 * moving this array higher would fill it with nulls.
	 */
	private final Property[] ALL_PROPERTIES = {
		calculatedAmount, bsegTariffAmt, currentAmount, retroStatusFlg, accountId, serviceAgreementId, 
		billId, adjustmentTypeId, adjustmentId, billSegmentId, id
		};

/**
 * Describes a reference from another entity to this one and stands for its new value; getOldValue
 * supplies the matching old value for change checks.
 */
public static class ReferenceProperty extends ReferencePropertyValue {
		
		private ReferencePropertyValue oldValue;
		
		public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
				String dbName, String owner, boolean isInPK, boolean isOptional){
			
			super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		}
		
		public ReferencePropertyValue getOldValue() {
			
			// The old-value descriptor is built on the first call from this descriptor's own
			// metadata and reused on later calls.
			if (oldValue==null)
				oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), 
												        getTableName(), getDbName(), getOwner(),
												        isPKForeignKeyProperty(), isOptionalFKProperty());
			return oldValue;
		}
		
		public Condition wasChanged() {
			
			// Builds a condition that holds when the current reference differs from its old value,
			// by negating the equality condition.
			return isEqualTo(getOldValue()).not(); 
			
		}

		/**
		 * Always returns false.
		 */
		public boolean isOldVersion() {
			return false;
		}

		/**
		 * Always returns true.
		 */
		
		public boolean isNewVersion() {
			return true;
		}
	}
	/**
	 * A reference descriptor that can be compared, as a condition, with another reference
	 * descriptor or with a concrete key.
	 */
	public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmRetrospectiveEffect> {
		
		public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, 
				String dbName, String owner, boolean isInPK, boolean isOptional){
			
			super (propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		}
		
		public Condition isEqualTo(ReferencePropertyValue otherProperty) {
			
			// Both overloads delegate to the inherited privateEqualTo; they only narrow what may
			// be compared to this entity's reference values and ids.
			return privateEqualTo(otherProperty);	
		}
		
		public Condition isEqualTo(CmRetrospectiveEffect_Id entityId) {
			
			return privateEqualTo(entityId);
		}
	}
}
}
