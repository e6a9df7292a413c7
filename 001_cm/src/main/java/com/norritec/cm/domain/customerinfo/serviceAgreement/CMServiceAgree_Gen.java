/*
 * Abstract base for an algorithm component that reads 48 soft parameters, at positions 0 to 47,
 * through one final getter each. Most getters return the raw string. The others turn the string
 * into the id of a CIS division, service type, characteristic type or service point type, load
 * that entity, and have the base class check that it exists. Each getter reports a missing value
 * using the parameter's name and position. validateParameterTypes calls every getter in position
 * order, so all parameters are checked in one pass, and concrete subclasses inherit the same
 * getters to read the values.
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
 * Declared abstract with every getter final, so a subclass can read the parameters but cannot
 * change where or how each one is read.
 */
public abstract class CMServiceAgree_Gen extends AbstractAlgorithmComponent implements CMServiceAgree {

  /**
   * Reads position 0 as a CIS division code, builds its id, loads the entity through that id, and
   * passes name, position, id and entity to validateSoftEntityExists before returning the entity.
   */
  public final CisDivision getCisDiv() {
	String parm11 = getSoftParameter(0);
	// A null value is reported under the name cisDiv and position 0. The name and position given
	// here must match this getter's own getSoftParameter index so the message points at the right
	// parameter.
	if (parm11 == null) {
		reportRequiredParameter("cisDiv", 0);
	}

	CisDivision_Id id = new CisDivision_Id(parm11);
	// The loaded entity goes unchecked to validateSoftEntityExists together with its id, so the
	// existence check, not this getter, decides how an unknown code is reported.
	CisDivision entityOut = (CisDivision) id.getEntity();
	validateSoftEntityExists("cisDiv", 0, id, entityOut);
	return (CisDivision) entityOut;
  }

  /**
   * Plain string parameter at position 1. It is returned exactly as stored, with no trimming and
   * no check of its content; only null is reported.
   */
  public final String getConTypPermantOrTemp() {
	String parm = getSoftParameter(1);
	if (parm == null) {
		reportRequiredParameter("conTypPermantOrTemp", 1);
	}
	return parm;
  }

  /**
   * Same lookup and existence check as getCisDiv, but position 2 is read as a service type code.
   */
  public final ServiceType getServiceType() {
	String parm22 = getSoftParameter(2);
	if (parm22 == null) {
		reportRequiredParameter("serviceType", 2);
	}

	ServiceType_Id id = new ServiceType_Id(parm22);
	ServiceType entityOut = (ServiceType) id.getEntity();
	validateSoftEntityExists("serviceType", 2, id, entityOut);
	return (ServiceType) entityOut;
  }

  /**
   * Positions 3 to 20 hold nine lmv pairs: the meter value of lmvN is at 1 + 2N and its unmeter
   * value right after it. For example, lmv4Meter is at 1 + 2 × 4 = 9 and lmv4Unmeter at 10. Each
   * is returned as the raw string after the null report.
   */
  public final String getLmv1Meter() {
	String parm = getSoftParameter(3);
	if (parm == null) {
		reportRequiredParameter("lmv1Meter", 3);
	}
	return parm;
  }

  public final String getLmv1Unmeter() {
	String parm = getSoftParameter(4);
	if (parm == null) {
		reportRequiredParameter("lmv1Unmeter", 4);
	}
	return parm;
  }

  public final String getLmv2Meter() {
	String parm = getSoftParameter(5);
	if (parm == null) {
		reportRequiredParameter("lmv2Meter", 5);
	}
	return parm;
  }

  public final String getLmv2Unmeter() {
	String parm = getSoftParameter(6);
	if (parm == null) {
		reportRequiredParameter("lmv2Unmeter", 6);
	}
	return parm;
  }

  public final String getLmv3Meter() {
	String parm = getSoftParameter(7);
	if (parm == null) {
		reportRequiredParameter("lmv3Meter", 7);
	}
	return parm;
  }

  public final String getLmv3Unmeter() {
	String parm = getSoftParameter(8);
	if (parm == null) {
		reportRequiredParameter("lmv3Unmeter", 8);
	}
	return parm;
  }

  public final String getLmv4Meter() {
	String parm = getSoftParameter(9);
	if (parm == null) {
		reportRequiredParameter("lmv4Meter", 9);
	}
	return parm;
  }

  public final String getLmv4Unmeter() {
	String parm = getSoftParameter(10);
	if (parm == null) {
		reportRequiredParameter("lmv4Unmeter", 10);
	}
	return parm;
  }

  public final String getLmv5Meter() {
	String parm = getSoftParameter(11);
	if (parm == null) {
		reportRequiredParameter("lmv5Meter", 11);
	}
	return parm;
  }

  public final String getLmv5Unmeter() {
	String parm = getSoftParameter(12);
	if (parm == null) {
		reportRequiredParameter("lmv5Unmeter", 12);
	}
	return parm;
  }

  public final String getLmv6Meter() {
	String parm = getSoftParameter(13);
	if (parm == null) {
		reportRequiredParameter("lmv6Meter", 13);
	}
	return parm;
  }

  public final String getLmv6Unmeter() {
	String parm = getSoftParameter(14);
	if (parm == null) {
		reportRequiredParameter("lmv6Unmeter", 14);
	}
	return parm;
  }

  public final String getLmv7Meter() {
	String parm = getSoftParameter(15);
	if (parm == null) {
		reportRequiredParameter("lmv7Meter", 15);
	}
	return parm;
  }

  public final String getLmv7Unmeter() {
	String parm = getSoftParameter(16);
	if (parm == null) {
		reportRequiredParameter("lmv7Unmeter", 16);
	}
	return parm;
  }

  public final String getLmv8Meter() {
	String parm = getSoftParameter(17);
	if (parm == null) {
		reportRequiredParameter("lmv8Meter", 17);
	}
	return parm;
  }

  public final String getLmv8Unmeter() {
	String parm = getSoftParameter(18);
	if (parm == null) {
		reportRequiredParameter("lmv8Unmeter", 18);
	}
	return parm;
  }

  public final String getLmv9Meter() {
	String parm = getSoftParameter(19);
	if (parm == null) {
		reportRequiredParameter("lmv9Meter", 19);
	}
	return parm;
  }

  public final String getLmv9Unmeter() {
	String parm = getSoftParameter(20);
	if (parm == null) {
		reportRequiredParameter("lmv9Unmeter", 20);
	}
	return parm;
  }

  /**
   * The hv pairs continue the same layout at positions 21 to 28, with hvN meter at 19 + 2N. So
   * hv3Meter is at 19 + 6 = 25 and hv3Unmeter at 26.
   */
  public final String getHv1Meter() {
	String parm = getSoftParameter(21);
	if (parm == null) {
		reportRequiredParameter("hv1Meter", 21);
	}
	return parm;
  }

  public final String getHv1Unmeter() {
	String parm = getSoftParameter(22);
	if (parm == null) {
		reportRequiredParameter("hv1Unmeter", 22);
	}
	return parm;
  }

  public final String getHv2Meter() {
	String parm = getSoftParameter(23);
	if (parm == null) {
		reportRequiredParameter("hv2Meter", 23);
	}
	return parm;
  }

  public final String getHv2Unmeter() {
	String parm = getSoftParameter(24);
	if (parm == null) {
		reportRequiredParameter("hv2Unmeter", 24);
	}
	return parm;
  }

  public final String getHv3Meter() {
	String parm = getSoftParameter(25);
	if (parm == null) {
		reportRequiredParameter("hv3Meter", 25);
	}
	return parm;
  }

  public final String getHv3Unmeter() {
	String parm = getSoftParameter(26);
	if (parm == null) {
		reportRequiredParameter("hv3Unmeter", 26);
	}
	return parm;
  }

  public final String getHv4Meter() {
	String parm = getSoftParameter(27);
	if (parm == null) {
		reportRequiredParameter("hv4Meter", 27);
	}
	return parm;
  }

  public final String getHv4Unmeter() {
	String parm = getSoftParameter(28);
	if (parm == null) {
		reportRequiredParameter("hv4Unmeter", 28);
	}
	return parm;
  }

  /**
   * The lmv10 pair sits at positions 29 and 30, after the hv pairs rather than next to lmv9 at 20,
   * so its index does not follow the lmvN formula. This getter reports its parameter under the
   * name lmv10nmeter.
   */
  public final String getLmv10nmeter() {
	String parm = getSoftParameter(29);
	if (parm == null) {
		reportRequiredParameter("lmv10nmeter", 29);
	}
	return parm;
  }

  public final String getLmv10Unmeter() {
	String parm = getSoftParameter(30);
	if (parm == null) {
		reportRequiredParameter("lmv10Unmeter", 30);
	}
	return parm;
  }

  /**
   * Position 31, returned as the raw string after the null report.
   */
  public final String getBillableSA() {
	String parm = getSoftParameter(31);
	if (parm == null) {
		reportRequiredParameter("billableSA", 31);
	}
	return parm;
  }

  /**
   * Positions 32 to 37 each name a characteristic type. Each getter loads it through
   * CharacteristicType_Id and validates that it exists, as getCisDiv does, reporting under a
   * capitalised name such as Metred at 32.
   */
  public final CharacteristicType getMetred() {
	String parmNum = getSoftParameter(32);
	if (parmNum == null) {
		reportRequiredParameter("Metred", 32);
	}

	CharacteristicType_Id id = new CharacteristicType_Id(parmNum);
	CharacteristicType entityOut = (CharacteristicType) id.getEntity();
	validateSoftEntityExists("Metred", 32, id, entityOut);
	return (CharacteristicType) entityOut;
  }

  public final CharacteristicType getLoadunit() {
	String parmNum = getSoftParameter(33);
	if (parmNum == null) {
		reportRequiredParameter("Loadunit", 33);
	}

	CharacteristicType_Id id = new CharacteristicType_Id(parmNum);
	CharacteristicType entityOut = (CharacteristicType) id.getEntity();
	validateSoftEntityExists("Loadunit", 33, id, entityOut);
	return (CharacteristicType) entityOut;
  }

  public final CharacteristicType getLoadvalue() {
	String parmNum = getSoftParameter(34);
	if (parmNum == null) {
		reportRequiredParameter("Loadvalue", 34);
	}

	CharacteristicType_Id id = new CharacteristicType_Id(parmNum);
	CharacteristicType entityOut = (CharacteristicType) id.getEntity();
	validateSoftEntityExists("Loadvalue", 34, id, entityOut);
	return (CharacteristicType) entityOut;
  }

  public final CharacteristicType getAugment() {
	String parmNum = getSoftParameter(35);
	if (parmNum == null) {
		reportRequiredParameter("Augment", 35);
	}

	CharacteristicType_Id id = new CharacteristicType_Id(parmNum);
	CharacteristicType entityOut = (CharacteristicType) id.getEntity();
	validateSoftEntityExists("Augment", 35, id, entityOut);
	return (CharacteristicType) entityOut;
  }

  public final CharacteristicType getSTTypecode() {
	String parmNum = getSoftParameter(36);
	if (parmNum == null) {
		reportRequiredParameter("STTypecode", 36);
	}

	CharacteristicType_Id id = new CharacteristicType_Id(parmNum);
	CharacteristicType entityOut = (CharacteristicType) id.getEntity();
	validateSoftEntityExists("STTypecode", 36, id, entityOut);
	return (CharacteristicType) entityOut;
  }

  public final CharacteristicType getLoctype() {
	String parmNum = getSoftParameter(37);
	if (parmNum == null) {
		reportRequiredParameter("Loctype", 37);
	}

	CharacteristicType_Id id = new CharacteristicType_Id(parmNum);
	CharacteristicType entityOut = (CharacteristicType) id.getEntity();
	validateSoftEntityExists("Loctype", 37, id, entityOut);
	return (CharacteristicType) entityOut;
  }

  /**
   * Positions 38 to 45 each name a service point type, loaded and validated through
   * ServicePointType_Id in the same way as the other entity parameters.
   */
  public final ServicePointType getMetSPTypUp2() {
	String parm = getSoftParameter(38);
	if (parm == null) {
		reportRequiredParameter("MetSPTypUp2", 38);
	}

	ServicePointType_Id id = new ServicePointType_Id(parm);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("MetSPTypUp2", 38, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getMetSPTypUp5() {
	String parm123 = getSoftParameter(39);
	if (parm123 == null) {
		reportRequiredParameter("MetSPTypUp5", 39);
	}

	ServicePointType_Id id = new ServicePointType_Id(parm123);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("MetSPTypUp5", 39, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getMetSPTypUp25() {
	String parm = getSoftParameter(40);
	if (parm == null) {
		reportRequiredParameter("MetSPTypUp25", 40);
	}

	ServicePointType_Id id = new ServicePointType_Id(parm);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("MetSPTypUp25", 40, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getMetSPTypUp50() {
	String parmString = getSoftParameter(41);
	if (parmString == null) {
		reportRequiredParameter("MetSPTypUp50", 41);
	}

	ServicePointType_Id id = new ServicePointType_Id(parmString);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("MetSPTypUp50", 41, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getMetSPTypAb50() {
	String parm = getSoftParameter(42);
	if (parm == null) {
		reportRequiredParameter("MetSPTypAb50", 42);
	}

	ServicePointType_Id id = new ServicePointType_Id(parm);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("MetSPTypAb50", 42, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getUnmetEPubLit() {
	String parmString = getSoftParameter(43);
	if (parmString == null) {
		reportRequiredParameter("UnmetEPubLit", 43);
	}

	ServicePointType_Id id = new ServicePointType_Id(parmString);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("UnmetEPubLit", 43, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getUnmetEPump() {
	String parm4 = getSoftParameter(44);
	if (parm4 == null) {
		reportRequiredParameter("UnmetEPump", 44);
	}

	ServicePointType_Id id = new ServicePointType_Id(parm4);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("UnmetEPump", 44, id, entityOut);
	return (ServicePointType) entityOut;
  }

  public final ServicePointType getUnmetLoadUp2() {
	String parm = getSoftParameter(45);
	if (parm == null) {
		reportRequiredParameter("UnmetLoadUp2", 45);
	}

	ServicePointType_Id id = new ServicePointType_Id(parm);
	ServicePointType entityOut = (ServicePointType) id.getEntity();
	validateSoftEntityExists("UnmetLoadUp2", 45, id, entityOut);
	return (ServicePointType) entityOut;
  }

  /**
   * The lmv11 pair comes last, at positions 46 and 47, the highest positions this class reads.
   */
  public final String getLmv11Meter() {
	String parm = getSoftParameter(46);
	if (parm == null) {
		reportRequiredParameter("lmv11Meter", 46);
	}
	return parm;
  }

  public final String getLmv11Unmeter() {
	String parm = getSoftParameter(47);
	if (parm == null) {
		reportRequiredParameter("lmv11Unmeter", 47);
	}
	return parm;
  }

  /**
   * Calls all 48 getters in position order, 0 through 47, and discards the results. Each call
   * performs that parameter's null report and, for entity parameters, its existence check, so a
   * new getter needs its own call added here too.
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
	getLmv11Meter();
	getLmv11Unmeter();
  }
}
