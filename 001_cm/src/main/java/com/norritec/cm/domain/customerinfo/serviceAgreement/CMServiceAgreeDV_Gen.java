/*
 * Reads the algorithm's soft parameters by fixed position, 0 through 47, and returns each one
 * either as its raw string (32 getters) or as the entity the string identifies (16 getters: a CIS
 * division, a service type, six characteristic types and eight service point types). Every getter
 * follows the same path: it fetches the value with getSoftParameter and calls
 * reportRequiredParameter with a label and the position when the value is null. Entity getters
 * then build the typed Id, load the entity and pass both to validateSoftEntityExists. No field
 * stores a result, so each call repeats the read and the lookup. validateParameterTypes calls all
 * 48 getters in ascending position order, so every position is checked in one pass.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

/**
 * Abstract, so a concrete subclass is needed to run it; the getters are final, so a subclass reads
 * parameters only through this fixed position-to-getter mapping and cannot change how a value is
 * checked.
 */
public abstract class CMServiceAgreeDV_Gen extends
		AbstractAlgorithmComponent implements CMServiceAgreeDV {

		/**
		 * Position 0, resolved to a CisDivision; the same label and position go to both the
		 * required-parameter report and the existence check, so either problem is tied to
		 * parameter 0.
		 */
		public final CisDivision getCisDiv() {
			// The index, not the label, selects which configured value is read, so renaming the
			// label leaves the read unchanged while changing the index reads a different
			// parameter.
			String parmValue = getSoftParameter(0);
			if (parmValue == null) {
				reportRequiredParameter("cisDiv", 0);
			}
				
			// The raw string is wrapped unchanged in the typed Id; getEntity then looks it up, and
			// the cast narrows the result to CisDivision.
			CisDivision_Id id = new CisDivision_Id(parmValue);
			CisDivision entity = (CisDivision)id.getEntity();
			// Receives the label, position 0, the Id and whatever getEntity returned; the entity
			// is returned only after this call.
			validateSoftEntityExists("cisDiv", 0, id, entity);
			return entity;
		}

		/**
		 * Position 1, returned as the raw string; unlike the entity getters, nothing here checks
		 * that the value matches any code.
		 */
		public final String getConTypPermantOrTemp() {
			String parmValue = getSoftParameter(1) ;
			if (parmValue == null) {
				reportRequiredParameter("conTypPermantOrTemp",1);
			}
			return parmValue;	
		}
		
		/**
		 * Position 2, resolved to a ServiceType in the same steps getCisDiv uses for position 0:
		 * ServiceType_Id, getEntity, then validateSoftEntityExists with the label serviceType.
		 */
		public final ServiceType getServiceType() {
			String parmValue = getSoftParameter(2);
			if (parmValue == null) {
				reportRequiredParameter("serviceType", 2);
			}
				
			ServiceType_Id id = new ServiceType_Id(parmValue);
			ServiceType entity = (ServiceType)id.getEntity();
			validateSoftEntityExists("serviceType", 2, id, entity);
			return entity;
		}

		/**
		 * Positions 3 to 20 pair up by number: lmvN Meter sits at 2N+1 and lmvN Unmeter at 2N+2.
		 * For example, lmv4Meter is at 9 and lmv4Unmeter at 10.
		 */
		public final String getLmv1Meter() {
			String parmValue = getSoftParameter(3) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv1Meter",3);
			}
			return parmValue;	
		}

		public final String getLmv1Unmeter() {
			String parmValue = getSoftParameter(4) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv1Unmeter",4);
			}
			return parmValue;	
		}

		public final String getLmv2Meter() {
			String parmValue = getSoftParameter(5) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv2Meter",5);
			}
			return parmValue;	
		}

		public final String getLmv2Unmeter() {
			String parmValue = getSoftParameter(6) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv2Unmeter",6);
			}
			return parmValue;	
		}

		public final String getLmv3Meter() {
			String parmValue = getSoftParameter(7) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv3Meter",7);
			}
			return parmValue;	
		}

		public final String getLmv3Unmeter() {
			String parmValue = getSoftParameter(8) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv3Unmeter",8);
			}
			return parmValue;	
		}

		public final String getLmv4Meter() {
			String parmValue = getSoftParameter(9) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv4Meter",9);
			}
			return parmValue;	
		}

		public final String getLmv4Unmeter() {
			String parmValue = getSoftParameter(10) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv4Unmeter",10);
			}
			return parmValue;	
		}

		public final String getLmv5Meter() {
			String parmValue = getSoftParameter(11) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv5Meter",11);
			}
			return parmValue;	
		}
		
		public final String getLmv5Unmeter() {
			String parmValue = getSoftParameter(12) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv5Unmeter",12);
			}
			return parmValue;	
		}

		public final String getLmv6Meter() {
			String parmValue = getSoftParameter(13) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv6Meter",13);
			}
			return parmValue;	
		}

		public final String getLmv6Unmeter() {
			String parmValue = getSoftParameter(14) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv6Unmeter",14);
			}
			return parmValue;	
		}

		public final String getLmv7Meter() {
			String parmValue = getSoftParameter(15) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv7Meter",15);
			}
			return parmValue;	
		}

		public final String getLmv7Unmeter() {
			String parmValue = getSoftParameter(16) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv7Unmeter",16);
			}
			return parmValue;	
		}
		
		public final String getLmv8Meter() {
			String parmValue = getSoftParameter(17) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv8Meter",17);
			}
			return parmValue;	
		}

		public final String getLmv8Unmeter() {
			String parmValue = getSoftParameter(18) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv8Unmeter",18);
			}
			return parmValue;	
		}

		public final String getLmv9Meter() {
			String parmValue = getSoftParameter(19) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv9Meter",19);
			}
			return parmValue;	
		}

		public final String getLmv9Unmeter() {
			String parmValue = getSoftParameter(20) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv9Unmeter",20);
			}
			return parmValue;	
		}

		/**
		 * Positions 21 to 28 hold the hv pairs after lmv9: hvN Meter is at 2N+19 and hvN Unmeter
		 * at 2N+20, so hv3Meter is 25 and hv4Unmeter is 28.
		 */
		public final String getHv1Meter() {
			String parmValue = getSoftParameter(21) ;
			if (parmValue == null) {
				reportRequiredParameter("hv1Meter",21);
			}
			return parmValue;	
		}

		public final String getHv1Unmeter() {
			String parmValue = getSoftParameter(22) ;
			if (parmValue == null) {
				reportRequiredParameter("hv1Unmeter",22);
			}
			return parmValue;	
		}

		public final String getHv2Meter() {
			String parmValue = getSoftParameter(23) ;
			if (parmValue == null) {
				reportRequiredParameter("hv2Meter",23);
			}
			return parmValue;	
		}

		public final String getHv2Unmeter() {
			String parmValue = getSoftParameter(24) ;
			if (parmValue == null) {
				reportRequiredParameter("hv2Unmeter",24);
			}
			return parmValue;	
		}

		public final String getHv3Meter() {
			String parmValue = getSoftParameter(25) ;
			if (parmValue == null) {
				reportRequiredParameter("hv3Meter",25);
			}
			return parmValue;	
		}

		public final String getHv3Unmeter() {
			String parmValue = getSoftParameter(26) ;
			if (parmValue == null) {
				reportRequiredParameter("hv3Unmeter",26);
			}
			return parmValue;	
		}

		public final String getHv4Meter() {
			String parmValue = getSoftParameter(27) ;
			if (parmValue == null) {
				reportRequiredParameter("hv4Meter",27);
			}
			return parmValue;	
		}

		public final String getHv4Unmeter() {
			String parmValue = getSoftParameter(28) ;
			if (parmValue == null) {
				reportRequiredParameter("hv4Unmeter",28);
			}
			return parmValue;	
		}

		/**
		 * Positions 29 and 30 hold the lmv10 pair, which follows the hv pairs rather than lmv9, so
		 * the 2N+1 rule of the earlier lmv pairs does not apply here; it would give 21, which is
		 * hv1Meter.
		 */
		public final String getLmv10nmeter() {
			String parmValue = getSoftParameter(29) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv10nmeter",29);
			}
			return parmValue;	
		}

		public final String getLmv10Unmeter() {
			String parmValue = getSoftParameter(30) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv10Unmeter",30);
			}
			return parmValue;	
		}

		/**
		 * Position 31, the last plain string before the entity-typed block that runs from 32 to
		 * 45.
		 */
		public final String getBillableSA() {
			String parmValue = getSoftParameter(31) ;
			if (parmValue == null) {
				reportRequiredParameter("billableSA",31);
			}
			return parmValue;	
		}
		/**
		 * Positions 32 to 37 resolve to CharacteristicType through CharacteristicType_Id. Their
		 * labels begin with a capital (Metred at 32, Loctype at 37), and those exact labels go to
		 * both reportRequiredParameter and validateSoftEntityExists.
		 */
		public final CharacteristicType getMetred() {
			String parmValue = getSoftParameter(32);
			if (parmValue == null) {
				reportRequiredParameter("Metred", 32);
			}
				
			CharacteristicType_Id id = new CharacteristicType_Id(parmValue);
			CharacteristicType entity = (CharacteristicType)id.getEntity();
			validateSoftEntityExists("Metred", 32, id, entity);
			return entity;
		}
		public final CharacteristicType getLoadunit() {
			String parmValue = getSoftParameter(33);
			if (parmValue == null) {
				reportRequiredParameter("Loadunit", 33);
			}
				
			CharacteristicType_Id id = new CharacteristicType_Id(parmValue);
			CharacteristicType entity = (CharacteristicType)id.getEntity();
			validateSoftEntityExists("Loadunit", 33, id, entity);
			return entity;
		}
		public final CharacteristicType getLoadvalue() {
			String parmValue = getSoftParameter(34);
			if (parmValue == null) {
				reportRequiredParameter("Loadvalue", 34);
			}
				
			CharacteristicType_Id id = new CharacteristicType_Id(parmValue);
			CharacteristicType entity = (CharacteristicType)id.getEntity();
			validateSoftEntityExists("Loadvalue", 34, id, entity);
			return entity;
		}
		public final CharacteristicType getAugment() {
			String parmValue = getSoftParameter(35);
			if (parmValue == null) {
				reportRequiredParameter("Augment", 35);
			}
				
			CharacteristicType_Id id = new CharacteristicType_Id(parmValue);
			CharacteristicType entity = (CharacteristicType)id.getEntity();
			validateSoftEntityExists("Augment", 35, id, entity);
			return entity;
		}
		public final CharacteristicType getSTTypecode() {
			String parmValue = getSoftParameter(36);
			if (parmValue == null) {
				reportRequiredParameter("STTypecode", 36);
			}
				
			CharacteristicType_Id id = new CharacteristicType_Id(parmValue);
			CharacteristicType entity = (CharacteristicType)id.getEntity();
			validateSoftEntityExists("STTypecode", 36, id, entity);
			return entity;
		}
		public final CharacteristicType getLoctype() {
			String parmValue = getSoftParameter(37);
			if (parmValue == null) {
				reportRequiredParameter("Loctype", 37);
			}
				
			CharacteristicType_Id id = new CharacteristicType_Id(parmValue);
			CharacteristicType entity = (CharacteristicType)id.getEntity();
			validateSoftEntityExists("Loctype", 37, id, entity);
			return entity;
		}
		/**
		 * Positions 38 to 42 resolve to ServicePointType; the five getters differ only in label
		 * and position, from MetSPTypUp2 at 38 through MetSPTypAb50 at 42.
		 */
		public final ServicePointType getMetSPTypUp2() {
			String parmValue = getSoftParameter(38);
			if (parmValue == null) {
				reportRequiredParameter("MetSPTypUp2", 38);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("MetSPTypUp2", 38, id, entity);
			return entity;
		}
		public final ServicePointType getMetSPTypUp5() {
			String parmValue = getSoftParameter(39);
			if (parmValue == null) {
				reportRequiredParameter("MetSPTypUp5", 39);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("MetSPTypUp5", 39, id, entity);
			return entity;
		}
		public final ServicePointType getMetSPTypUp25() {
			String parmValue = getSoftParameter(40);
			if (parmValue == null) {
				reportRequiredParameter("MetSPTypUp25", 40);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("MetSPTypUp25", 40, id, entity);
			return entity;
		}
		public final ServicePointType getMetSPTypUp50() {
			String parmValue = getSoftParameter(41);
			if (parmValue == null) {
				reportRequiredParameter("MetSPTypUp50", 41);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("MetSPTypUp50", 41, id, entity);
			return entity;
		}
		public final ServicePointType getMetSPTypAb50() {
			String parmValue = getSoftParameter(42);
			if (parmValue == null) {
				reportRequiredParameter("MetSPTypAb50", 42);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("MetSPTypAb50", 42, id, entity);
			return entity;
		}

		/**
		 * Positions 43 to 45 are three more ServicePointType lookups, with the same Id, getEntity
		 * and existence-check steps as 38 to 42.
		 */
		public final ServicePointType getUnmetEPubLit() {
			String parmValue = getSoftParameter(43);
			if (parmValue == null) {
				reportRequiredParameter("UnmetEPubLit", 43);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("UnmetEPubLit", 43, id, entity);
			return entity;
		}
		public final ServicePointType getUnmetEPump() {
			String parmValue = getSoftParameter(44);
			if (parmValue == null) {
				reportRequiredParameter("UnmetEPump", 44);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("UnmetEPump", 44, id, entity);
			return entity;
		}
		public final ServicePointType getUnmetLoadUp2() {
			String parmValue = getSoftParameter(45);
			if (parmValue == null) {
				reportRequiredParameter("UnmetLoadUp2", 45);
			}
				
			ServicePointType_Id id = new ServicePointType_Id(parmValue);
			ServicePointType entity = (ServicePointType)id.getEntity();
			validateSoftEntityExists("UnmetLoadUp2", 45, id, entity);
			return entity;
		}

		/**
		 * Positions 46 and 47, the lmv11 pair, come after the entity block, so like lmv10 they sit
		 * outside the 2N+1 numbering of lmv1 to lmv9; they are the highest positions read.
		 */
		public final String getLmv11Meter() {
			String parmValue = getSoftParameter(46) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv11Meter",46);
			}
			return parmValue;	
		}

		public final String getLmv11Unmeter() {
			String parmValue = getSoftParameter(47) ;
			if (parmValue == null) {
				reportRequiredParameter("lmv11Unmeter",47);
			}
			return parmValue;	
		}
		
	/**
	 * Calls each getter and discards the result, because only the checks inside the getters matter
	 * here. A getter added for a new position must also be called here, or this method leaves that
	 * position unchecked.
	 */
	protected final void validateParameterTypes() {
			// Call order follows position order exactly, 0 through 47, rather than grouping the
			// getters by return type.
			this.getCisDiv();
			this.getConTypPermantOrTemp();
			this.getServiceType();
			this.getLmv1Meter();
			this.getLmv1Unmeter();
			this.getLmv2Meter();
			this.getLmv2Unmeter();
			this.getLmv3Meter();
			this.getLmv3Unmeter();
			this.getLmv4Meter();
			this.getLmv4Unmeter();
			this.getLmv5Meter();
			this.getLmv5Unmeter();
			this.getLmv6Meter();
			this.getLmv6Unmeter();
			this.getLmv7Meter();
			this.getLmv7Unmeter();
			this.getLmv8Meter();
			this.getLmv8Unmeter();
			this.getLmv9Meter();
			this.getLmv9Unmeter();
			this.getHv1Meter();
			this.getHv1Unmeter();
			this.getHv2Meter();
			this.getHv2Unmeter();
			this.getHv3Meter();
			this.getHv3Unmeter();
			this.getHv4Meter();
			this.getHv4Unmeter();
			// The lmv10 pair is checked after hv4 because its positions are 29 and 30, even though
			// its number follows lmv9.
			this.getLmv10nmeter();
			this.getLmv10Unmeter();
			this.getBillableSA();
			// From here through getUnmetLoadUp2, each call also performs an entity lookup, 14 in
			// total for positions 32 to 45.
			this.getMetred();
			this.getLoadunit();
			this.getLoadvalue();
			this.getAugment();
			this.getSTTypecode();
			this.getLoctype();
			this.getMetSPTypUp2();
			this.getMetSPTypUp5();
			this.getMetSPTypUp25();
			this.getMetSPTypUp50();
			this.getMetSPTypAb50();
			this.getUnmetEPubLit();
			this.getUnmetEPump();
			this.getUnmetLoadUp2();
			// The final string pair, positions 46 and 47, closes the walk; no position above 47 is
			// read.
			this.getLmv11Meter();
			this.getLmv11Unmeter();
		}
	  
	}
