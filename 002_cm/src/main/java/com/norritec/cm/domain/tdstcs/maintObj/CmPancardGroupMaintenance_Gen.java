/*
 * Adapts the generic EntityPageMaintenance lifecycle to cmPancardGroup. The framework calls the
 * final root methods with loosely typed BusinessEntity and DataTransferObject arguments. Each one
 * casts its arguments and forwards them to an overload typed with CmPancardGroup or
 * CmPancardGroup_DTO, which a subclass overrides to add behaviour. STRUCTURE names the page's
 * header field and its row fields: one per column of the entity, plus PAN_GRP_ID. Copying follows
 * the same split and ends in privateCopyEntity unless a subclass overrides it.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmPancardGroupMaintenance_Gen extends EntityPageMaintenance<CmPancardGroup> 
{

	//----------------------------------------------------------
	//	Default Structure Fields
	//----------------------------------------------------------
	public static interface STRUCTURE{
		
		/**
		 * PAN_GRP_ID is both the header key and a row field; it matches the field name that
		 * CmPancardGroup_Id reports.
		 */
		public static interface HEADER {
			public static final StringHeaderField PAN_GRP_ID = new StringHeaderField("PAN_GRP_ID");
		}

		/**
		 * Row fields are named after the database columns used in CmPancardGroup.EntityProperties,
		 * not after the Java properties; for example, ACCT_ID carries accountId and USER_ID
		 * carries user.
		 */
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public static final StringRowField BO_DEFN_AREA = new StringRowField("BO_DEFN_AREA");
		public static final StringRowField CIRCLE_NAME = new StringRowField("CIRCLE_NAME");
		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
		public static final DateRowField EFFDT = new DateRowField("EFFDT");
		public static final DateRowField EXPIRE_DT = new DateRowField("EXPIRE_DT");
		public static final StringRowField EXPIRE_USER = new StringRowField("EXPIRE_USER");
		public static final StringRowField FINANCIAL_YEAR = new StringRowField("FINANCIAL_YEAR");
		public static final StringRowField NAME = new StringRowField("NAME");
		public static final StringRowField PAN_CARD = new StringRowField("PAN_CARD");
		public static final StringRowField PAN_GRP_ID = new StringRowField("PAN_GRP_ID");
		public static final StringRowField SDO_ID = new StringRowField("SDO_ID");
		public static final StringRowField SDO_NAME = new StringRowField("SDO_NAME");
		public static final StringRowField TDS_TCS_EXEMPT_FLAG = new StringRowField("TDS_TCS_EXEMPT_FLAG");
		public static final StringRowField USER_ID = new StringRowField("USER_ID");
	}

	/**
	 * Empty: this page declares no default values.
	 */
	public static interface DEFAULTS {}

	//----------------------------------------------------------
	//	Final Methods: Root
	//----------------------------------------------------------
	final protected void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity){
	// The cast selects the CmPancardGroup overload. Without it, the call would resolve to this
	// same method and recurse endlessly. A source entity of any other type fails here with
	// ClassCastException.
	this.afterReadRoot(targetElement, (CmPancardGroup)sourceEntity);
}
/**
 * Casts both the DTO and the original entity, so an override receives the typed new values next to
 * the entity as it was before the change.
 */
final protected void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity){
	this.beforeChangeRoot(sourceElement, (CmPancardGroup_DTO)newDTO, (CmPancardGroup)originalEntity);
}
final protected void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity){
	this.afterChangeRoot(sourceElement, (CmPancardGroup)targetEntity);
}
final protected void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO){
	this.beforeAddRoot(sourceElement, (CmPancardGroup_DTO)newDTO);
}
final protected void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity){
	this.afterAddRoot(sourceElement, (CmPancardGroup)newEntity);
}
final protected void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity){
	this.aboutToDeleteRoot(sourceElement, (CmPancardGroup)targetEntity);
}
/**
 * Final, so every copy enters through this cast. newId must be a CmPancardGroup_Id, or the cast
 * throws.
 */
final protected CmPancardGroup copyEntityRoot(CmPancardGroup original, Map<String, Object> newIdFields, EntityId<? super CmPancardGroup> newId, DataElementDefinition childDefinition){
	return (CmPancardGroup) this.copyEntityRoot(original, newIdFields, (CmPancardGroup_Id)newId, childDefinition);
}

	//----------------------------------------------------------
	//	Overridable Methods: Root
	//----------------------------------------------------------
	protected void afterReadRoot(DataElement targetElement, CmPancardGroup sourceCmPancardGroup){}

	/**
	 * The override points below are empty by default. The before hooks receive the new DTO already
	 * cast to CmPancardGroup_DTO.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, CmPancardGroup_DTO newDTO, CmPancardGroup originalCmPancardGroup){}

	protected void afterChangeRoot(DataElement sourceElement, CmPancardGroup targetCmPancardGroup){}

	protected void beforeAddRoot(DataElement sourceElement, CmPancardGroup_DTO newDTO){}

	protected void afterAddRoot(DataElement sourceElement, CmPancardGroup newCmPancardGroup){}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmPancardGroup targetCmPancardGroup){}

	/**
	 * By default the copy is delegated to privateCopyEntity with the typed id. An override can
	 * change how the copy is made, while the final wrapper above still does the casting.
	 */
	protected CmPancardGroup copyEntityRoot(CmPancardGroup originalCmPancardGroup, Map<String, Object> newIdFields, CmPancardGroup_Id newId, DataElementDefinition childDefinition){
		return (CmPancardGroup) this.privateCopyEntity( originalCmPancardGroup, newIdFields, newId,  childDefinition);
	}

}
