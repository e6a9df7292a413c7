/*
 * Typed base for the page maintenance of CmPayDist entities. STRUCTURE names the row fields of the
 * page, including the PAY_AMT money field, and its DIST_ID header field. Each final method takes
 * the framework's generic DataElement, BusinessEntity and DataTransferObject arguments, casts them
 * to CmPayDist, CmPayDist_DTO or CmPayDist_Id, and calls the typed overload of the same name. A
 * subclass therefore overrides only the typed hooks, which do nothing by default.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class Cm_PayDist_Gen extends EntityPageMaintenance<CmPayDist> {
	static public interface DEFAULTS {		
		
	}
	/**
	 * Each field wraps its column name as a string key, so these names must match the keys the
	 * page's data elements carry; the row and the header both declare DIST_ID, but as different
	 * field kinds.
	 */
	static public interface STRUCTURE {
		static final StringRowField BILL_ID = new StringRowField("BILL_ID");
		static final StringRowField CHAR_OPT1 = new StringRowField("CHAR_OPT1");
		static final StringRowField CHAR_OPT2 = new StringRowField("CHAR_OPT2");
		static final StringRowField CHAR_OPT3 = new StringRowField("CHAR_OPT3");
		static final StringRowField DIST_ID = new StringRowField("DIST_ID");
		static final StringRowField DIST_STATUS = new StringRowField("DIST_STATUS");
		static final StringRowField FIN_YEAR_FLAG = new StringRowField("FIN_YEAR_FLAG");
		static final MoneyRowField PAY_AMT = new MoneyRowField("PAY_AMT");
		static final StringRowField PAY_ID = new StringRowField("PAY_ID");
		static final StringRowField SA_ID = new StringRowField("SA_ID");
		static public interface HEADER {
			static final StringHeaderField DIST_ID = new StringHeaderField("DIST_ID");
		}
	}	
	/**
	 * Declared final so this generic entry point cannot be overridden; an entity of any other type
	 * fails the cast with ClassCastException before any hook runs.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmPayDist) sourceEntity);
	}
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (CmPayDist_DTO) newDTO, (CmPayDist) originalEntity);
	}
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmPayDist) targetEntity);
	}
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmPayDist_DTO) newDTO);
	}
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmPayDist) newEntity);
	}
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmPayDist) targetEntity);
	}
	/**
	 * The parent id arrives as any EntityId of a CmPayDist supertype and is cast to CmPayDist_Id,
	 * so an id of another class fails here.
	 */
	protected final CmPayDist copyEntityRoot(final CmPayDist oldEntity,final Map<String,Object> overrideValueMapping,final EntityId<? super CmPayDist> overrideParentObject,final DataElementDefinition copyDefinition) {
		return copyEntityRoot(oldEntity,overrideValueMapping,(CmPayDist_Id) overrideParentObject,copyDefinition);
	}
	/**
	 * Empty hooks: a subclass overrides only the read, change, add or delete steps it needs.
	 */
	protected void afterReadRoot(DataElement targetElement, CmPayDist entString) {}
	protected void beforeChangeRoot(DataElement sourceElement, CmPayDist_DTO newEntityDTO, CmPayDist entString) {}
	protected void afterChangeRoot(DataElement sourceElement, CmPayDist entString) {}
	protected void beforeAddRoot(DataElement sourceElement, CmPayDist_DTO newEntityDTO) {}
	protected void afterAddRoot(DataElement sourceElement, CmPayDist newEntity) {}
	protected void aboutToDeleteRoot(DataElement sourceElement, CmPayDist entString) {}
	/**
	 * The default copy passes all four arguments to privateCopyEntity and casts its result back to
	 * CmPayDist.
	 */
	protected CmPayDist copyEntityRoot(final CmPayDist oldEntity,final Map<String,Object> overrideValueMapping,final CmPayDist_Id overrideParentObject,final DataElementDefinition copyDefinition) {
		return (CmPayDist) privateCopyEntity(oldEntity,overrideValueMapping,overrideParentObject,copyDefinition);
	}
}
