/*
 * Reads the algorithm's 48 positional soft parameters (indexes 0 to 47) and turns some of them
 * into configuration entities. Each accessor reads one fixed position with getSoftParameter and
 * reports it as required when the value is null. String-valued parameters are returned as read.
 * Entity-valued ones are wrapped in their typed id, loaded with getEntity and checked with
 * validateSoftEntityExists. validateParameterTypes runs every accessor once, so every parameter is
 * checked in a single pass, and the abstract class leaves the rest of CMServiceAgreeMV to
 * subclasses.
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
 * Accessors for the soft parameters of the algorithm.
 */
public abstract class CMServiceAgreeMV_Gen  extends AbstractAlgorithmComponent implements CMServiceAgreeMV {

	/**
	 * Accessor method for parameter: CisDiv.
	 */
	public final CisDivision getCisDiv() {
		// Position 0 is read. The same index and the label "cisDiv" are passed to both report
		// calls, so any message points at this slot.
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("cisDiv", 0);
		}

		// The raw string becomes a typed id. The entity lookup happens only through getEntity, and
		// validateSoftEntityExists is then given the id, the loaded entity, the label and the
		// index so it can report a value that does not resolve.
		CisDivision_Id id = new CisDivision_Id(idValue);
		CisDivision cisDiv = (CisDivision) id.getEntity();
		validateSoftEntityExists("cisDiv", 0, id, cisDiv);

		return cisDiv;
	}

	/**
	 * Accessor method for parameter: lookup-value - Permant or Temp.
	 */
	public final String getConTypPermantOrTemp() {
		// Position 1 is a plain string with no entity lookup. After the null check, the method
		// returns whatever getSoftParameter gave.
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("conTypPermantOrTemp", 1);
		}

		return result;
	}

	/**
	 * Accessor method for parameter: Serv Type.
	 */
	public final ServiceType getServiceType() {
		// Position 2 follows the same wrap, load and validate steps as the division at position 0,
		// but with ServiceType_Id.
		String idValue = getSoftParameter(2);

		if (idValue == null) {
			reportRequiredParameter("serviceType", 2);
		}

		ServiceType_Id id = new ServiceType_Id(idValue);
		ServiceType serviceType = (ServiceType) id.getEntity();
		validateSoftEntityExists("serviceType", 2, id, serviceType);

		return serviceType;
	}

	/**
	 * Positions 3 to 20 hold nine Meter/Unmeter pairs. For N from 1 to 9, lmvN Meter sits at 2N+1
	 * and its Unmeter at 2N+2; for example, lmv1 is 3/4 and lmv9 is 19/20.
	 */
	public final String getLmv1Meter() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("lmv1Meter", 3);
		}
		return result;
	}

	/**
	 * Each Unmeter index is its Meter index plus one. These string accessors only check for null
	 * and return the value.
	 */
	public final String getLmv1Unmeter() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("lmv1Unmeter", 4);
		}
		return result;
	}

	public final String getLmv2Meter() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("lmv2Meter", 5);
		}
		return result;
	}

	public final String getLmv2Unmeter() {
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("lmv2Unmeter", 6);
		}
		return result;
	}

	public final String getLmv3Meter() {
		String result = getSoftParameter(7);
		if (result == null) {
			reportRequiredParameter("lmv3Meter", 7);
		}
		return result;
	}

	public final String getLmv3Unmeter() {
		String result = getSoftParameter(8);
		if (result == null) {
			reportRequiredParameter("lmv3Unmeter", 8);
		}
		return result;
	}

	public final String getLmv4Meter() {
		String result = getSoftParameter(9);
		if (result == null) {
			reportRequiredParameter("lmv4Meter", 9);
		}
		return result;
	}

	public final String getLmv4Unmeter() {
		String result = getSoftParameter(10);
		if (result == null) {
			reportRequiredParameter("lmv4Unmeter", 10);
		}
		return result;
	}

	public final String getLmv5Meter() {
		String result = getSoftParameter(11);
		if (result == null) {
			reportRequiredParameter("lmv5Meter", 11);
		}
		return result;
	}

	public final String getLmv5Unmeter() {
		String result = getSoftParameter(12);
		if (result == null) {
			reportRequiredParameter("lmv5Unmeter", 12);
		}
		return result;
	}

	public final String getLmv6Meter() {
		String result = getSoftParameter(13);
		if (result == null) {
			reportRequiredParameter("lmv6Meter", 13);
		}
		return result;
	}

	public final String getLmv6Unmeter() {
		String result = getSoftParameter(14);
		if (result == null) {
			reportRequiredParameter("lmv6Unmeter", 14);
		}
		return result;
	}

	public final String getLmv7Meter() {
		String result = getSoftParameter(15);
		if (result == null) {
			reportRequiredParameter("lmv7Meter", 15);
		}
		return result;
	}

	public final String getLmv7Unmeter() {
		String result = getSoftParameter(16);
		if (result == null) {
			reportRequiredParameter("lmv7Unmeter", 16);
		}
		return result;
	}

	public final String getLmv8Meter() {
		String result = getSoftParameter(17);
		if (result == null) {
			reportRequiredParameter("lmv8Meter", 17);
		}
		return result;
	}

	public final String getLmv8Unmeter() {
		String result = getSoftParameter(18);
		if (result == null) {
			reportRequiredParameter("lmv8Unmeter", 18);
		}
		return result;
	}

	public final String getLmv9Meter() {
		String result = getSoftParameter(19);
		if (result == null) {
			reportRequiredParameter("lmv9Meter", 19);
		}
		return result;
	}

	public final String getLmv9Unmeter() {
		String result = getSoftParameter(20);
		if (result == null) {
			reportRequiredParameter("lmv9Unmeter", 20);
		}
		return result;
	}

	/**
	 * The hv pairs continue directly after lmv9. hvN Meter sits at 19+2N and Unmeter at 20+2N, so
	 * hv1 is 21/22 and hv4 is 27/28.
	 */
	public final String getHv1Meter() {
		String result = getSoftParameter(21);
		if (result == null) {
			reportRequiredParameter("hv1Meter", 21);
		}
		return result;
	}

	public final String getHv1Unmeter() {
		String result = getSoftParameter(22);
		if (result == null) {
			reportRequiredParameter("hv1Unmeter", 22);
		}
		return result;
	}

	public final String getHv2Meter() {
		String result = getSoftParameter(23);
		if (result == null) {
			reportRequiredParameter("hv2Meter", 23);
		}
		return result;
	}

	public final String getHv2Unmeter() {
		String result = getSoftParameter(24);
		if (result == null) {
			reportRequiredParameter("hv2Unmeter", 24);
		}
		return result;
	}

	public final String getHv3Meter() {
		String result = getSoftParameter(25);
		if (result == null) {
			reportRequiredParameter("hv3Meter", 25);
		}
		return result;
	}

	public final String getHv3Unmeter() {
		String result = getSoftParameter(26);
		if (result == null) {
			reportRequiredParameter("hv3Unmeter", 26);
		}
		return result;
	}

	public final String getHv4Meter() {
		String result = getSoftParameter(27);
		if (result == null) {
			reportRequiredParameter("hv4Meter", 27);
		}
		return result;
	}

	public final String getHv4Unmeter() {
		String result = getSoftParameter(28);
		if (result == null) {
			reportRequiredParameter("hv4Unmeter", 28);
		}
		return result;
	}

	/**
	 * Position 29 comes after hv4, so the lmv sequence is not contiguous: the 2N+1 pattern would
	 * give 21, but lmv10 is at 29/30 and lmv11 is at 46/47. The label passed to the report call,
	 * "lmv10nmeter", matches the method name as written.
	 */
	public final String getLmv10nmeter() {
		String result = getSoftParameter(29);
		if (result == null) {
			reportRequiredParameter("lmv10nmeter", 29);
		}
		return result;
	}

	public final String getLmv10Unmeter() {
		String result = getSoftParameter(30);
		if (result == null) {
			reportRequiredParameter("lmv10Unmeter", 30);
		}
		return result;
	}

	/**
	 * Position 31 is the last string parameter before the entity block. Positions 32 to 45 are all
	 * resolved to entities.
	 */
	public final String getBillableSA() {
		String result = getSoftParameter(31);
		if (result == null) {
			reportRequiredParameter("billableSA", 31);
		}
		return result;
	}

	/**
	 * Accessor method for parameter: CT for Meter.
	 */
	public final CharacteristicType getMetred() {
		// Positions 32 to 37 are characteristic types. Their labels start with a capital letter
		// ("Metred", "Loadunit"), unlike the labels of the earlier parameters.
		String idValue = getSoftParameter(32);

		if (idValue == null) {
			reportRequiredParameter("Metred", 32);
		}

		// The id is built from the string read at position 32. The loaded entity, which may be
		// absent, is handed to validateSoftEntityExists before it is returned.
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType metred = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Metred", 32, id, metred);

		return metred;
	}

	/**
	 * Accessor method for parameter: CT type for Load unit.
	 */
	public final CharacteristicType getLoadunit() {
		// Position 33 follows the same characteristic-type pattern as position 32, only the index
		// and label change.
		String idValue = getSoftParameter(33);

		if (idValue == null) {
			reportRequiredParameter("Loadunit", 33);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType loadunit = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Loadunit", 33, id, loadunit);

		return loadunit;
	}

	/**
	 * Accessor method for parameter: CT type for Load value.
	 */
	public final CharacteristicType getLoadvalue() {
		String idValue = getSoftParameter(34);

		if (idValue == null) {
			reportRequiredParameter("Loadvalue", 34);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType loadvalue = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Loadvalue", 34, id, loadvalue);

		return loadvalue;
	}

	/**
	 * Accessor method for parameter: CT type for Augment.
	 */
	public final CharacteristicType getAugment() {
		String idValue = getSoftParameter(35);

		if (idValue == null) {
			reportRequiredParameter("Augment", 35);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType augment = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Augment", 35, id, augment);

		return augment;
	}

	/**
	 * Accessor method for parameter: CT for ST TypeCode.
	 */
	public final CharacteristicType getSTTypecode() {
		// Position 36 is resolved through CharacteristicType_Id like the other characteristic
		// types. The local name stTypecode differs from the label "STTypecode" only in case.
		String idValue = getSoftParameter(36);

		if (idValue == null) {
			reportRequiredParameter("STTypecode", 36);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType stTypecode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("STTypecode", 36, id, stTypecode);

		return stTypecode;
	}

	/**
	 * Accessor method for parameter: CT for Loc Type.
	 */
	public final CharacteristicType getLoctype() {
		String idValue = getSoftParameter(37);

		if (idValue == null) {
			reportRequiredParameter("Loctype", 37);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType loctype = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Loctype", 37, id, loctype);

		return loctype;
	}

	/**
	 * Accessor method for parameter: SPTyp Met Up2.
	 */
	public final ServicePointType getMetSPTypUp2() {
		// Positions 38 to 45 are service point types. Each is resolved through ServicePointType_Id
		// and checked for existence in the same way as the characteristic types.
		String idValue = getSoftParameter(38);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp2", 38);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType metSPTypUp2 = (ServicePointType) id.getEntity();
		validateSoftEntityExists("MetSPTypUp2", 38, id, metSPTypUp2);

		return metSPTypUp2;
	}

	/**
	 * Accessor method for parameter: SPTyp Met Up5.
	 */
	public final ServicePointType getMetSPTypUp5() {
		String idValue = getSoftParameter(39);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp5", 39);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType metSPTypUp5 = (ServicePointType) id.getEntity();
		validateSoftEntityExists("MetSPTypUp5", 39, id, metSPTypUp5);

		return metSPTypUp5;
	}

	/**
	 * Accessor method for parameter: SPTyp Met Up25.
	 */
	public final ServicePointType getMetSPTypUp25() {
		String idValue = getSoftParameter(40);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp25", 40);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType metSPTypUp25 = (ServicePointType) id.getEntity();
		validateSoftEntityExists("MetSPTypUp25", 40, id, metSPTypUp25);

		return metSPTypUp25;
	}

	/**
	 * Accessor method for parameter: SPTyp Met Up50.
	 */
	public final ServicePointType getMetSPTypUp50() {
		// Position 41 continues the metered service point types (Up2, Up5, Up25, Up50, Ab50 at
		// positions 38 to 42). Positions 43 to 45 then hold the Unmet types.
		String idValue = getSoftParameter(41);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp50", 41);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType metSPTypUp50 = (ServicePointType) id.getEntity();
		validateSoftEntityExists("MetSPTypUp50", 41, id, metSPTypUp50);

		return metSPTypUp50;
	}

	/**
	 * Accessor method for parameter: SPTyp Met Ab50.
	 */
	public final ServicePointType getMetSPTypAb50() {
		String idValue = getSoftParameter(42);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypAb50", 42);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType metSPTypAb50 = (ServicePointType) id.getEntity();
		validateSoftEntityExists("MetSPTypAb50", 42, id, metSPTypAb50);

		return metSPTypAb50;
	}

	/**
	 * Accessor method for parameter: SPTyp Unmet EPub Litng.
	 */
	public final ServicePointType getUnmetEPubLit() {
		String idValue = getSoftParameter(43);

		if (idValue == null) {
			reportRequiredParameter("UnmetEPubLit", 43);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType unmetEPubLit = (ServicePointType) id.getEntity();
		validateSoftEntityExists("UnmetEPubLit", 43, id, unmetEPubLit);

		return unmetEPubLit;
	}

	/**
	 * Accessor method for parameter: SPTyp Unmet E Pump.
	 */
	public final ServicePointType getUnmetEPump() {
		String idValue = getSoftParameter(44);

		if (idValue == null) {
			reportRequiredParameter("UnmetEPump", 44);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType unmetEPump = (ServicePointType) id.getEntity();
		validateSoftEntityExists("UnmetEPump", 44, id, unmetEPump);

		return unmetEPump;
	}

	/**
	 * Accessor method for parameter: SPTyp Unmet Load UP2.
	 */
	public final ServicePointType getUnmetLoadUp2() {
		// Position 45 is the last entity parameter. Only the two lmv11 strings follow it.
		String idValue = getSoftParameter(45);

		if (idValue == null) {
			reportRequiredParameter("UnmetLoadUp2", 45);
		}

		ServicePointType_Id id = new ServicePointType_Id(idValue);
		ServicePointType unmetLoadUp2 = (ServicePointType) id.getEntity();
		validateSoftEntityExists("UnmetLoadUp2", 45, id, unmetLoadUp2);

		return unmetLoadUp2;
	}

	/**
	 * lmv11 is placed after the entity block, at positions 46 and 47. So adding a parameter by
	 * name order would not match its real position.
	 */
	public final String getLmv11Meter() {
		String result = getSoftParameter(46);
		if (result == null) {
			reportRequiredParameter("lmv11Meter", 46);
		}
		return result;
	}

	public final String getLmv11Unmeter() {
		String result = getSoftParameter(47);
		if (result == null) {
			reportRequiredParameter("lmv11Unmeter", 47);
		}
		return result;
	}

	/**
	 * Every accessor is called in ascending index order from 0 to 47, and each result is thrown
	 * away. The only effect is that each null check and each entity-existence check runs. A new
	 * parameter accessor is checked here only if a call to it is added to this list.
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
		// The final two calls cover positions 46 and 47. They close the sequence, so every index
		// from 0 to 47 is visited exactly once.
		getLmv11Meter();
		getLmv11Unmeter();
	}
}
