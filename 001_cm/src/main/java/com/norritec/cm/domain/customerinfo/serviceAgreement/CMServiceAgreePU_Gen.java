/*
 * Reads the soft parameters configured for an algorithm by fixed position and returns them to
 * subclasses as typed values. Each getter fetches one slot from getSoftParameter and reports that
 * parameter as required when the slot is null. For entity-typed slots, the getter also turns the
 * raw id into an entity and checks that the entity exists before returning it. Slots 0 to 47 each
 * belong to exactly one getter, so the slot numbers here and in validateParameterTypes must stay
 * in step with the configured parameter order. validateParameterTypes calls every getter once, in
 * slot order, so a single call checks all slots.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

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
 * Abstract: subclasses supply the logic declared through CMServiceAgreePU and inherit these
 * getters. Every getter is final, so no subclass can change which name belongs to which slot.
 */
public abstract class CMServiceAgreePU_Gen extends AbstractAlgorithmComponent implements
		CMServiceAgreePU {

	public CMServiceAgreePU_Gen() {
	}

	/**
	 * Slot 0 holds a CIS division code. The code is wrapped in a CisDivision_Id and resolved with
	 * getEntity, and the result is checked under the name "cisDiv" and slot 0, so any report
	 * points at the configured parameter.
	 */
	public final CisDivision getCisDiv() {
		String wid = getSoftParameter(0);
		// The name and slot passed to reportRequiredParameter repeat the slot read above. Changing
		// one without the other would make the report name the wrong parameter.
		if (wid == null) {
			reportRequiredParameter("cisDiv", 0);
		}
		CisDivision_Id idObj = new CisDivision_Id(wid);
		CisDivision widEntity = idObj.getEntity();
		// validateSoftEntityExists gets both the id object and the looked-up entity, so it can
		// tell which configured value failed to resolve.
		validateSoftEntityExists("cisDiv", 0, idObj, widEntity);
		return widEntity;
	}

	/**
	 * Slot 1 is a plain string and is returned as configured, with no lookup or format check.
	 * Callers must compare it against the expected codes themselves.
	 */
	public final String getConTypPermantOrTemp() {
		String wid = getSoftParameter(1);
		if (wid == null) {
			reportRequiredParameter("conTypPermantOrTemp", 1);
		}
		return wid;
	}

	/**
	 * Slot 2 follows the same id-to-entity path as getCisDiv, using ServiceType_Id instead.
	 */
	public final ServiceType getServiceType() {
		String wid = getSoftParameter(2);
		if (wid == null) {
			reportRequiredParameter("serviceType", 2);
		}
		ServiceType_Id idObj = new ServiceType_Id(wid);
		ServiceType widEntity = idObj.getEntity();
		validateSoftEntityExists("serviceType", 2, idObj, widEntity);
		return widEntity;
	}

	/**
	 * Slots 3 to 20 come in pairs: lmvN Meter sits at slot 2N+1 and lmvN Unmeter at the next slot.
	 * For example, lmv4Meter is slot 9 and lmv4Unmeter is slot 10. All of them are returned as raw
	 * strings.
	 */
	public final String getLmv1Meter() {
		String wid = getSoftParameter(3);
		if (wid == null) {
			reportRequiredParameter("lmv1Meter", 3);
		}
		return wid;
	}

	public final String getLmv1Unmeter() {
		String wid = getSoftParameter(4);
		if (wid == null) {
			reportRequiredParameter("lmv1Unmeter", 4);
		}
		return wid;
	}

	public final String getLmv2Meter() {
		String wid = getSoftParameter(5);
		if (wid == null) {
			reportRequiredParameter("lmv2Meter", 5);
		}
		return wid;
	}

	public final String getLmv2Unmeter() {
		String wid = getSoftParameter(6);
		if (wid == null) {
			reportRequiredParameter("lmv2Unmeter", 6);
		}
		return wid;
	}

	public final String getLmv3Meter() {
		String wid = getSoftParameter(7);
		if (wid == null) {
			reportRequiredParameter("lmv3Meter", 7);
		}
		return wid;
	}

	public final String getLmv3Unmeter() {
		String wid = getSoftParameter(8);
		if (wid == null) {
			reportRequiredParameter("lmv3Unmeter", 8);
		}
		return wid;
	}

	public final String getLmv4Meter() {
		String wid = getSoftParameter(9);
		if (wid == null) {
			reportRequiredParameter("lmv4Meter", 9);
		}
		return wid;
	}

	public final String getLmv4Unmeter() {
		String wid = getSoftParameter(10);
		if (wid == null) {
			reportRequiredParameter("lmv4Unmeter", 10);
		}
		return wid;
	}

	public final String getLmv5Meter() {
		String wid = getSoftParameter(11);
		if (wid == null) {
			reportRequiredParameter("lmv5Meter", 11);
		}
		return wid;
	}

	public final String getLmv5Unmeter() {
		String wid = getSoftParameter(12);
		if (wid == null) {
			reportRequiredParameter("lmv5Unmeter", 12);
		}
		return wid;
	}

	public final String getLmv6Meter() {
		String wid = getSoftParameter(13);
		if (wid == null) {
			reportRequiredParameter("lmv6Meter", 13);
		}
		return wid;
	}

	public final String getLmv6Unmeter() {
		String wid = getSoftParameter(14);
		if (wid == null) {
			reportRequiredParameter("lmv6Unmeter", 14);
		}
		return wid;
	}

	public final String getLmv7Meter() {
		String wid = getSoftParameter(15);
		if (wid == null) {
			reportRequiredParameter("lmv7Meter", 15);
		}
		return wid;
	}

	public final String getLmv7Unmeter() {
		String wid = getSoftParameter(16);
		if (wid == null) {
			reportRequiredParameter("lmv7Unmeter", 16);
		}
		return wid;
	}

	public final String getLmv8Meter() {
		String wid = getSoftParameter(17);
		if (wid == null) {
			reportRequiredParameter("lmv8Meter", 17);
		}
		return wid;
	}

	public final String getLmv8Unmeter() {
		String wid = getSoftParameter(18);
		if (wid == null) {
			reportRequiredParameter("lmv8Unmeter", 18);
		}
		return wid;
	}

	public final String getLmv9Meter() {
		String wid = getSoftParameter(19);
		if (wid == null) {
			reportRequiredParameter("lmv9Meter", 19);
		}
		return wid;
	}

	public final String getLmv9Unmeter() {
		String wid = getSoftParameter(20);
		if (wid == null) {
			reportRequiredParameter("lmv9Unmeter", 20);
		}
		return wid;
	}

	/**
	 * The hv pairs continue the numbering from slot 21: hvN Meter is slot 19 + 2N, so hv1Meter is
	 * 21 and hv4Unmeter is 28.
	 */
	public final String getHv1Meter() {
		String wid = getSoftParameter(21);
		if (wid == null) {
			reportRequiredParameter("hv1Meter", 21);
		}
		return wid;
	}

	public final String getHv1Unmeter() {
		String wid = getSoftParameter(22);
		if (wid == null) {
			reportRequiredParameter("hv1Unmeter", 22);
		}
		return wid;
	}

	public final String getHv2Meter() {
		String wid = getSoftParameter(23);
		if (wid == null) {
			reportRequiredParameter("hv2Meter", 23);
		}
		return wid;
	}

	public final String getHv2Unmeter() {
		String wid = getSoftParameter(24);
		if (wid == null) {
			reportRequiredParameter("hv2Unmeter", 24);
		}
		return wid;
	}

	public final String getHv3Meter() {
		String wid = getSoftParameter(25);
		if (wid == null) {
			reportRequiredParameter("hv3Meter", 25);
		}
		return wid;
	}

	public final String getHv3Unmeter() {
		String wid = getSoftParameter(26);
		if (wid == null) {
			reportRequiredParameter("hv3Unmeter", 26);
		}
		return wid;
	}

	public final String getHv4Meter() {
		String wid = getSoftParameter(27);
		if (wid == null) {
			reportRequiredParameter("hv4Meter", 27);
		}
		return wid;
	}

	public final String getHv4Unmeter() {
		String wid = getSoftParameter(28);
		if (wid == null) {
			reportRequiredParameter("hv4Unmeter", 28);
		}
		return wid;
	}

	/**
	 * Slots 29 and 30 hold the tenth lmv pair. The reported name "lmv10nmeter" matches this
	 * getter's name, so a missing value is reported under that spelling.
	 */
	public final String getLmv10nmeter() {
		String wid = getSoftParameter(29);
		if (wid == null) {
			reportRequiredParameter("lmv10nmeter", 29);
		}
		return wid;
	}

	public final String getLmv10Unmeter() {
		String wid = getSoftParameter(30);
		if (wid == null) {
			reportRequiredParameter("lmv10Unmeter", 30);
		}
		return wid;
	}

	/**
	 * Slot 31 is the last plain-string slot before the entity-typed block at slots 32 to 45.
	 */
	public final String getBillableSA() {
		String wid = getSoftParameter(31);
		if (wid == null) {
			reportRequiredParameter("billableSA", 31);
		}
		return wid;
	}

	/**
	 * Slots 32 to 37 are characteristic types, each resolved through CharacteristicType_Id and
	 * checked with validateSoftEntityExists. Their reported names start with a capital letter,
	 * unlike the earlier slots.
	 */
	public final CharacteristicType getMetred() {
		String wid = getSoftParameter(32);
		if (wid == null) {
			reportRequiredParameter("Metred", 32);
		}
		CharacteristicType_Id idObj = new CharacteristicType_Id(wid);
		CharacteristicType widEntity = idObj.getEntity();
		validateSoftEntityExists("Metred", 32, idObj, widEntity);
		return widEntity;
	}

	public final CharacteristicType getLoadunit() {
		String wid = getSoftParameter(33);
		if (wid == null) {
			reportRequiredParameter("Loadunit", 33);
		}
		CharacteristicType_Id idObj = new CharacteristicType_Id(wid);
		CharacteristicType widEntity = idObj.getEntity();
		validateSoftEntityExists("Loadunit", 33, idObj, widEntity);
		return widEntity;
	}

	public final CharacteristicType getLoadvalue() {
		String wid = getSoftParameter(34);
		if (wid == null) {
			reportRequiredParameter("Loadvalue", 34);
		}
		CharacteristicType_Id idObj = new CharacteristicType_Id(wid);
		CharacteristicType widEntity = idObj.getEntity();
		validateSoftEntityExists("Loadvalue", 34, idObj, widEntity);
		return widEntity;
	}

	public final CharacteristicType getAugment() {
		String wid = getSoftParameter(35);
		if (wid == null) {
			reportRequiredParameter("Augment", 35);
		}
		CharacteristicType_Id idObj = new CharacteristicType_Id(wid);
		CharacteristicType widEntity = idObj.getEntity();
		validateSoftEntityExists("Augment", 35, idObj, widEntity);
		return widEntity;
	}

	public final CharacteristicType getSTTypecode() {
		String wid = getSoftParameter(36);
		if (wid == null) {
			reportRequiredParameter("STTypecode", 36);
		}
		CharacteristicType_Id idObj = new CharacteristicType_Id(wid);
		CharacteristicType widEntity = idObj.getEntity();
		validateSoftEntityExists("STTypecode", 36, idObj, widEntity);
		return widEntity;
	}

	public final CharacteristicType getLoctype() {
		String wid = getSoftParameter(37);
		if (wid == null) {
			reportRequiredParameter("Loctype", 37);
		}
		CharacteristicType_Id idObj = new CharacteristicType_Id(wid);
		CharacteristicType widEntity = idObj.getEntity();
		validateSoftEntityExists("Loctype", 37, idObj, widEntity);
		return widEntity;
	}

	/**
	 * Slots 38 to 45 are service point types resolved through ServicePointType_Id. The five
	 * MetSPTyp slots come first (38 to 42), then the three Unmet slots (43 to 45).
	 */
	public final ServicePointType getMetSPTypUp2() {
		String wid = getSoftParameter(38);
		if (wid == null) {
			reportRequiredParameter("MetSPTypUp2", 38);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("MetSPTypUp2", 38, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getMetSPTypUp5() {
		String wid = getSoftParameter(39);
		if (wid == null) {
			reportRequiredParameter("MetSPTypUp5", 39);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("MetSPTypUp5", 39, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getMetSPTypUp25() {
		String wid = getSoftParameter(40);
		if (wid == null) {
			reportRequiredParameter("MetSPTypUp25", 40);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("MetSPTypUp25", 40, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getMetSPTypUp50() {
		String wid = getSoftParameter(41);
		if (wid == null) {
			reportRequiredParameter("MetSPTypUp50", 41);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("MetSPTypUp50", 41, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getMetSPTypAb50() {
		String wid = getSoftParameter(42);
		if (wid == null) {
			reportRequiredParameter("MetSPTypAb50", 42);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("MetSPTypAb50", 42, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getUnmetEPubLit() {
		String wid = getSoftParameter(43);
		if (wid == null) {
			reportRequiredParameter("UnmetEPubLit", 43);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("UnmetEPubLit", 43, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getUnmetEPump() {
		String wid = getSoftParameter(44);
		if (wid == null) {
			reportRequiredParameter("UnmetEPump", 44);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("UnmetEPump", 44, idObj, widEntity);
		return widEntity;
	}

	public final ServicePointType getUnmetLoadUp2() {
		String wid = getSoftParameter(45);
		if (wid == null) {
			reportRequiredParameter("UnmetLoadUp2", 45);
		}
		ServicePointType_Id idObj = new ServicePointType_Id(wid);
		ServicePointType widEntity = idObj.getEntity();
		validateSoftEntityExists("UnmetLoadUp2", 45, idObj, widEntity);
		return widEntity;
	}

	/**
	 * The eleventh lmv pair sits at slots 46 and 47, after the entity block, so it does not follow
	 * the 2N+1 pattern used for pairs one to nine.
	 */
	public final String getLmv11Meter() {
		String wid = getSoftParameter(46);
		if (wid == null) {
			reportRequiredParameter("lmv11Meter", 46);
		}
		return wid;
	}

	public final String getLmv11Unmeter() {
		String wid = getSoftParameter(47);
		if (wid == null) {
			reportRequiredParameter("lmv11Unmeter", 47);
		}
		return wid;
	}

	/**
	 * Calls every getter in slot order 0 to 47 and discards the results, so each required check
	 * and each entity lookup runs once. A getter added for a new slot needs a matching call here,
	 * or its slot is never checked by this method.
	 */
	protected final void validateParameterTypes() {
		getCisDiv();
		getConTypPermantOrTemp();
		getServiceType();
		getLmv1Meter();
		getLmv1Unmeter();
		getLmv2Meter();
		getLmv2Unmeter();
		getLmv3Meter();
		getLmv3Unmeter();
		getLmv4Meter();
		getLmv4Unmeter();
		getLmv5Meter();
		getLmv5Unmeter();
		getLmv6Meter();
		getLmv6Unmeter();
		getLmv7Meter();
		getLmv7Unmeter();
		getLmv8Meter();
		getLmv8Unmeter();
		getLmv9Meter();
		getLmv9Unmeter();
		getHv1Meter();
		getHv1Unmeter();
		getHv2Meter();
		getHv2Unmeter();
		getHv3Meter();
		getHv3Unmeter();
		getHv4Meter();
		getHv4Unmeter();
		getLmv10nmeter();
		getLmv10Unmeter();
		getBillableSA();
		getMetred();
		getLoadunit();
		getLoadvalue();
		getAugment();
		getSTTypecode();
		getLoctype();
		getMetSPTypUp2();
		getMetSPTypUp5();
		getMetSPTypUp25();
		getMetSPTypUp50();
		getMetSPTypAb50();
		getUnmetEPubLit();
		getUnmetEPump();
		getUnmetLoadUp2();
		// The eleventh lmv pair is called last, matching its position at slots 46 and 47.
		getLmv11Meter();
		getLmv11Unmeter();
	}

}
